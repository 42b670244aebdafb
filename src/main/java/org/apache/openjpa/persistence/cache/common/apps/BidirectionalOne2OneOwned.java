package org.apache.openjpa.persistence.cache.common.apps;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class BidirectionalOne2OneOwned implements PersistenceCapable
{
    @Id
    private long id;

    private String name;

    /**
     * This is the inverse side. The foreign key belongs to the "owned" field of
     * BidirectionalOne2OneOwner, so changing only this field does not change the stored link.
     */
    @OneToOne(mappedBy = "owned")
    private BidirectionalOne2OneOwner owner;

    @Version
    private int version;

    //-----------------------------------------------------------
    // <--- OpenJPA-enhanced methods --->
    //-----------------------------------------------------------


    public long getId() {
        return pcGetid(this);
    }

    public void setId(final long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String name) {
        pcSetname(this, name);
    }

    public BidirectionalOne2OneOwner getOwner() {
        return pcGetowner(this);
    }

    public void setOwner(final BidirectionalOne2OneOwner owner) {
        pcSetowner(this, owner);
    }

    public int getVersion() {
        return pcGetversion(this);
    }
    
    @Override
    public String toString() {
        // Goes through the access helpers, so on a managed instance printing reports access to id
        // and name.
        return getClass().getSimpleName() + ":" + pcGetid(this) + ":" + pcGetname(this);
    }

	/**
     * This method is for internal use only.
     *
     * @exclude
     */
    public int pcGetEnhancementContractVersion() {
        return 2;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException cnfe) {
            // Turns the checked exception into an Error, so static field initializers can call
            // this without a try block.
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    protected void pcClearFields() {
        // Resets every field to its Java default but leaves pcVersionInit untouched.
        id = 0;
        name = null;
        owner = null;
        version = 0;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, Object oid,
        final boolean clear) {
        // Fields are cleared before the state manager is attached. The key is then copied from
        // oid, which must be a LongId or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        final BidirectionalOne2OneOwned result = new BidirectionalOne2OneOwned();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public PersistenceCapable pcNewInstance(final StateManager sm,
        final boolean clear) {
        final BidirectionalOne2OneOwned result = new BidirectionalOne2OneOwned();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the number of entries in pcFieldNames and the switch cases.
        return 4;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcReplaceField(final int index) {
        // The index is absolute across the class hierarchy. Subtracting the inherited count gives
        // the local slot 0 to 3, which must follow the order of pcFieldNames; reordering either
        // one sends values to the wrong field.
        final int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, index);
            break;
        case 1:
            this.name = (String) pcStateManager.replaceStringField(this, index);
            break;
        case 2:
            this.owner = (BidirectionalOne2OneOwner) pcStateManager.replaceObjectField(this,
                index);
            break;
        case 3:
            this.version = pcStateManager.replaceIntField(this, index);
            // Records that the version came from the state manager, so pcIsDetached treats a
            // version of 0 as real.
            this.pcVersionInit = true;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcReplaceFields(final int[] fields) {
        // An invalid index throws partway through, and fields replaced before it stay replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
     public void pcProvideField(final int index) {
         final int i = index - pcInheritedFieldCount;
         if (i < 0)
             throw new IllegalArgumentException();
         switch (i) {
         case 0:
             pcStateManager.providedLongField(this, index, this.id);
             break;
         case 1:
             pcStateManager.providedStringField(this, index, this.name);
             break;
         case 2:
             pcStateManager.providedObjectField(this, index, this.owner);
             break;
         case 3:
             pcStateManager.providedIntField(this, index, this.version);
             break;
         default:
             throw new IllegalArgumentException();
         }
     }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcProvideFields(final int[] fields) {
        // An invalid index throws partway through, after earlier fields were already provided.
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    protected void pcCopyField(final BidirectionalOne2OneOwned from, final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.id = from.id;
            break;
        case 1:
            this.name = from.name;
            break;
        case 2:
            this.owner = from.owner;
            break;
        case 3:
            this.version = from.version;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcCopyFields(final Object other, final int[] fields) {
        final BidirectionalOne2OneOwned o = (BidirectionalOne2OneOwned) other;
        // Both instances must share one state manager. The mismatch check runs first, so a
        // managed/unmanaged pair gets IllegalArgumentException and two unmanaged ones get
        // IllegalStateException.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public Object pcGetGenericContext() {
        // Instances with no state manager answer null or false here instead of throwing.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        final StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public Object pcGetVersion() {
        // An unmanaged instance reports its own field boxed. A managed one reports whatever
        // version the state manager holds.
        if (pcStateManager == null)
            return new Integer(version);
        return pcStateManager.getVersion();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public synchronized void pcReplaceStateManager(final StateManager sm)
        throws SecurityException {
        // An existing manager decides what replaces it, and the result it returns is stored. Only
        // an unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        // pcCopyKeyFieldsToObjectId must be overridden in instance
        // with actual pk field(s)
        throw new InternalException();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        // this method must be overridden in instance
        // with actual pk field(s)
        throw new InternalException();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // Hands the id to the consumer at absolute index 0 instead of writing the field. The oid
        // must be a LongId.
        LongId o = (LongId) oid;
        fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        id = o.getId();
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(ownedClass != null ? ownedClass : (ownedClass = classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwned")), (String) o);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    public Object pcNewObjectIdInstance() {
        // Builds the identity from this class and the current id, so id 5 gives a LongId for this
        // class with value 5. The class is looked up once and cached in ownedClass.
        return new LongId(ownedClass != null ? ownedClass : (ownedClass = classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwned")), id);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final long pcGetid(final BidirectionalOne2OneOwned inst) {
        // Unmanaged instances read the field directly. Managed ones first report the access, so
        // the state manager can load the field before it is returned.
        if (inst.pcStateManager == null)
            return inst.id;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.id;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final void pcSetid(final BidirectionalOne2OneOwned inst,
        final long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // A managed setter does not assign the field itself. The state manager receives the old
        // and new values and writes back through pcReplaceField.
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0,
            inst.id, val, 0);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final String pcGetname(final BidirectionalOne2OneOwned inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.name;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final void pcSetname(final BidirectionalOne2OneOwned inst,
        final String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
            inst.name, val, 0);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final BidirectionalOne2OneOwner pcGetowner(final BidirectionalOne2OneOwned inst) {
        if (inst.pcStateManager == null)
            return inst.owner;
        int i = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(i);
        return inst.owner;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final void pcSetowner(final BidirectionalOne2OneOwned inst,
        final BidirectionalOne2OneOwner val) {
        if (inst.pcStateManager == null) {
            inst.owner = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
            inst.owner, val, 0);
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final int pcGetversion(final BidirectionalOne2OneOwned inst) {
        if (inst.pcStateManager == null)
            return inst.version;
        int i = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(i);
        return inst.version;
    }

    /**
     * This method is for internal use only.
     *
     * @exclude
     */
    private static final void pcSetversion(final BidirectionalOne2OneOwned inst,
        final int val) {
        if (inst.pcStateManager == null) {
            inst.version = val;
            inst.pcVersionInit = true;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3,
            inst.version, val, 0);
    }

    //-----------------------------------------------------------
    // <--- OpenJPA-enhanced fields, and detached handling --->
    //-----------------------------------------------------------

    static Class ownerClass;
    static Class ownedClass;
    static Class stringClass;
    /**
     * Nothing here assigns this, so it stays 0 and absolute indexes equal local ones. For example,
     * pcGetname asks the state manager about index 0 + 1 = 1.
     */
    private static int pcInheritedFieldCount;
    private static Class pcPCSuperclass;
    /**
     * Entry i of the flags, types and names arrays describes the same field as switch case i.
     */
    private static byte[] pcFieldFlags = { 26, 26, 10, 21, };
    private static Class[] pcFieldTypes = { long.class, (stringClass != null ? stringClass
        : (stringClass = classForName("java.lang.String"))),
        (ownerClass != null ? ownerClass : (ownerClass = classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwner"))),
        int.class, };

    private static String[] pcFieldNames = { "id", "name", "owner", "version", };
    private transient Object pcDetachedState;
    static {
        // Static initializers run in textual order, so the name, type and flag arrays above are
        // already set when this block registers them. Moving this block above them would register
        // nulls.
        PCRegistry.register((ownedClass != null ? ownedClass
            : (ownedClass = classForName("org.apache.openjpa.persistence.cache.common.apps.BidirectionalOne2OneOwned"))),
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "BidirectionalOne2OneOwned", new BidirectionalOne2OneOwned());
    }

    /**
     * Transient, so a deserialized instance starts unmanaged and pcIsDetached falls back to its
     * own checks.
     */
    protected transient StateManager pcStateManager;
    protected transient boolean pcVersionInit;

   /**
    * This method is for internal use only.
    *
    * @exclude
    */
   public Boolean pcIsDetached()
   {
      if (pcStateManager != null) {
         if (pcStateManager.isDetached())
            return Boolean.TRUE;
         else
            return Boolean.FALSE;
      } else {
         // With no state manager, detachment is inferred. Detached state other than the
         // DESERIALIZED marker counts as detached.
         if ((pcGetDetachedState() != null)
            && (pcGetDetachedState() != DESERIALIZED))
            return Boolean.TRUE;
         else {
            // A new instance never persisted has version 0 and pcVersionInit false, so it answers
            // FALSE. An instance whose version was replaced or set answers TRUE even when the
            // version is 0.
            if (version != 0)
               return Boolean.TRUE;
            if (this.pcVersionInit) {
               return Boolean.TRUE;
            }
            return Boolean.FALSE;
         }
      }
   }

   /**
    * This method is for internal use only.
    *
    * @exclude
    */
   public Object pcGetDetachedState()
   {
      return this.pcDetachedState;
   }

   /**
    * This method is for internal use only.
    *
    * @exclude
    */
   public void pcSetDetachedState(Object state)
   {
      this.pcDetachedState = state;
   }
}
