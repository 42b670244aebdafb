/*
 * Makes an entity readable and writable by OpenJPA through the PersistenceCapable contract, with
 * an int id plus a name and two embedded objects. Each persistent value has a fixed absolute
 * index: embedField 0, embedProp 1, mid 2, name 3. That is the order of pcFieldNames and of every
 * switch, and it is offset by pcInheritedFieldCount, which is 0 here. Public getters and setters
 * go through the attached StateManager when there is one, and straight to the backing fields when
 * there is none. The pc-prefixed protected accessors touch the fields directly, so the contract
 * methods use them to move values without notifying anyone.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * <P>Property access entity with a field access id and two embeddables,
 * one using property access and one using field access.</P>
 */

@Entity @Access(AccessType.PROPERTY)
@NamedQueries(
        { 
        // Paths use the property names embedProp and embedField taken from the getters, while the
        // id is reached as mid because it is mapped by field.
        @NamedQuery(name="MixedMultEmbedEntity.query", 
            query="SELECT fs FROM MixedMultEmbedEntity fs WHERE "
                + "fs.mid = :id AND fs.name = :name AND "
                + "fs.embedProp.firstName = :firstName AND "
                + "fs.embedProp.lastName = :lastName AND "
                + "fs.embedField.fName = :fName AND "
                + "fs.embedField.lName = :lName"),
        @NamedQuery(name="MixedMultEmbedEntity.badQuery1", 
            query="SELECT fs FROM MixedMultEmbedEntity fs WHERE "
                + "fs.mid = :id AND fs.name = :name AND "
                + "fs.epa = :epa"),
        @NamedQuery(name="MixedMultEmbedEntity.badQuery2", 
            query="SELECT fs FROM MixedMultEmbedEntity fs WHERE "
                + "fs.mid = :id AND fs.name = :name AND "
                + "fs.embedProp = :epa AND "
                + "fs.embedField.firstName = :firstName AND "
                + "fs.embedField.lName = :lastName")

        })
public class MixedMultEmbedEntity implements PersistenceCapable
{

    // Field-access id at absolute index 2; it is also the only value turned into and read back
    // from an IntId object id.
    @Id @GeneratedValue @Access(AccessType.FIELD)
    private int mid;
   
    // Index 3; the persistent property is "name" from getName/setName, not this field.
    private String name;

    // Backing fields for the embedProp (index 1) and embedField (index 0) properties; JPQL names
    // them by the property names, as the first named query does.
    private EmbedPropAccess epa;
    private EmbedFieldAccess efa;

    // default constructor, required by OpenJPA

    public MixedMultEmbedEntity() {
    }


    // Goes through pcSetmid, so a managed instance reports the change to its state manager instead
    // of writing mid directly.
    public void setId(int id)
    {
        pcSetmid(this, id);
    }

    // Marked transient so property access does not map a second "id" property beside the mid
    // field.
    @Transient
    public int getId()
    {
        return pcGetmid(this);
    }

    // Direct field access without state-manager notification; used by the contract methods and by
    // the public accessors once the state manager has been told.
    protected void pcsetName(String name)
    {
        this.name = name;
    }
 

    protected String pcgetName() 
    {
        return name;
    }

    protected EmbedPropAccess pcgetEmbedProp()
    {
        return epa;
    }

    protected void pcsetEmbedProp(EmbedPropAccess ep)
    {
        epa = ep;
    }

    protected EmbedFieldAccess pcgetEmbedField()
    {
        return efa;
    }

    protected void pcsetEmbedField(EmbedFieldAccess ef)
    {
        efa = ef;
    }

    // Compares the embeddables, id and name through the public getters, so a managed instance
    // reports each read; a null embeddable or name on this side throws NullPointerException rather
    // than returning false.
    public boolean equals(Object obj) {
        if (obj instanceof MixedMultEmbedEntity) {
            MixedMultEmbedEntity ps = (MixedMultEmbedEntity) obj;
            return this.getEmbedProp().equals(ps.getEmbedProp()) &&
                this.getEmbedField().equals(ps.getEmbedField()) &&
                this.getId() == ps.getId() && 
                this.getName().equals(ps.getName());
        }
        return false;
    }



    // OPENJPA enhancement related bytecode added below this point
    //
    //

    /* enhanced fields follow */
    private static int pcInheritedFieldCount = 0;
    // These three arrays must stay aligned index by index with each other and with the switch
    // cases below; pcGetManagedFieldCount must equal their length.
    private static String[] pcFieldNames = {"embedField", "embedProp", "mid", "name"};
    private static Class[] pcFieldTypes = {EmbedFieldAccess.class, EmbedPropAccess.class, int.class, String.class};
    private static byte[] pcFieldFlags = {10, 10, 26, 26};
    private static Class pcPCSuperclass = null;

    /* static initializer method */
    static {
        // Registers the field metadata and a prototype instance with PCRegistry when the class
        // loads.
        PCRegistry.register(MixedMultEmbedEntity.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "MixedMultEmbedEntity", new MixedMultEmbedEntity());
    }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /* clears the managed fields of this class */
    protected void pcClearFields() {
        // Resets every managed value to its Java default, so pcNewInstance with clear=true yields
        // null embeddables, mid 0 and a null name.
        this.pcsetEmbedField(null);
        this.pcsetEmbedProp(null);
        this.mid = 0;
        this.pcsetName(null);
    }

    /* called from StateManager to make a new instance. */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
                                            boolean clear) {
        MixedMultEmbedEntity inst = new MixedMultEmbedEntity();

        if (clear) {
            inst.pcClearFields();
        }

        // The state manager is assigned directly, not through pcReplaceStateManager, because the
        // new instance has none yet; the id is copied after clearing so it survives.
        inst.pcStateManager = sm;
        inst.pcCopyKeyFieldsFromObjectId(oid);

        return (PersistenceCapable) inst;
    }

    /* called from StateManager to make a new instance. */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        MixedMultEmbedEntity inst = new MixedMultEmbedEntity();

        if (clear) {
            inst.pcClearFields();
        }

        inst.pcStateManager = sm;

        return (PersistenceCapable) inst;
    }

    /* returns the number of managed fields in this class and its
    * superclasses.
    */
    protected static int pcGetManagedFieldCount() {
        // Total of this class's four fields, since there is no persistent superclass.
        return 4;
    }

    /* replace the field in the given index (relative to this class) with
    * the given value from the state manager.
    */
    public void pcReplaceField(int index) {
        // Converts an absolute index to one relative to this class; with an offset of 0, index 2
        // stays 2 and selects mid. Requires a non-null state manager, because every case reads
        // from it.
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                this.pcsetEmbedField((EmbedFieldAccess) pcStateManager.
                        replaceObjectField(this,
                                index + pcInheritedFieldCount));

                return;
            case 1:
                this.pcsetEmbedProp((EmbedPropAccess) pcStateManager.
                        replaceObjectField(this,
                                index + pcInheritedFieldCount));

                return;
            case 2:
                this.mid = pcStateManager.replaceIntField(this,
                        index + pcInheritedFieldCount);

                return;
            case 3:
                this.pcsetName((String) pcStateManager.replaceStringField(this,
                        index + pcInheritedFieldCount));

                return;

        }
        // Reached for any index above 3.
        throw new IllegalArgumentException();
    }

    /* replace the fields in with the given indexes (relative to this class)
    * with the appropriate values from the state manager.
    */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }

    /* give the value of the the given field back to the state manager.
    */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        // Mirror of pcReplaceField: each case pushes the current value to the state manager under
        // the same absolute index.
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this,
                        index + pcInheritedFieldCount, this.pcgetEmbedField());

                return;
            case 1:
                pcStateManager.providedObjectField(this,
                        index + pcInheritedFieldCount, this.pcgetEmbedProp());

                return;
            case 2:
                pcStateManager.providedIntField(this,
                        index + pcInheritedFieldCount, this.mid);

                return;
            case 3:
                pcStateManager.providedStringField(this,
                        index + pcInheritedFieldCount, this.pcgetName());

                return;

        }
        throw new IllegalArgumentException();
    }

    /* give the value of the fields back to the state manager.
    */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }

    /* copy the given field (relative to this class) from the given instance.
    */
    protected void pcCopyField(MixedMultEmbedEntity inst, int index) {
        index -= pcInheritedFieldCount;

        if (index < 0) {
            throw new IllegalArgumentException();
        }

        switch (index) {
            case 0:
                // Copies the embeddable references as they are; both instances then share the same
                // embedded objects.
                this.pcsetEmbedField(inst.pcgetEmbedField());

                return;
            case 1:
                this.pcsetEmbedProp(inst.pcgetEmbedProp());

                return;
            case 2:
                this.mid = inst.mid;

                return;
            case 3:
                this.pcsetName(inst.pcgetName());

                return;

        }
        throw new IllegalArgumentException();
    }

    /* copy the fields (relative to this class) from the given argument. */
    public void pcCopyFields(Object inst, int[] fields) {
        MixedMultEmbedEntity p = (MixedMultEmbedEntity) inst;

        // Both instances must share one state manager, and it must be non-null. Two unmanaged
        // instances pass the first check and fail the second with IllegalStateException.
        if (p.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(p, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isDeleted();
    }

    // Unmanaged instances report not dirty; otherwise RedefinitionHelper.dirtyCheck runs on the
    // state manager before isDirty is asked.
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }

        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }


    /**
     * Copy the key fields from the given object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;

        // The id is stored under absolute index 2 so the consumer routes it to mid; an oid that is
        // not an IntId throws ClassCastException.
        fc.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Not supported for this class.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    /**
     * Not supported for this class.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Copy the key fields from the given object id instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;

        this.mid = o.getId();
    }

    /**
     * Create a new object id instance.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String; any other type throws ClassCastException.
        return new IntId(MixedMultEmbedEntity.class,
                (java.lang.String) obj);
    }

    /**
     * Create a new object id instance.
     */
    public Object pcNewObjectIdInstance() {
        // Builds the id from the raw mid without notifying the state manager, so an unset id gives
        // an IntId of 0.
        return new IntId(MixedMultEmbedEntity.class,
                this.mid);
    }

    /**
     * Sets the state manager for this instance.  If the instance's
     * state manager is already set, it is asked to replace itself.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // When already managed, the current state manager decides what the new one is, and its
        // return value is stored.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Return the version for this instance.  If the instance is
     * unmanaged, return null.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }

        return (Object) pcStateManager.getVersion();
    }

    protected transient StateManager pcStateManager;

    @Embedded
    public EmbedFieldAccess getEmbedField()
    {
        if (pcStateManager == null) {
            return pcgetEmbedField();
        }
        // Tells the state manager about the read first; the backing field is read only after that
        // call returns.
        pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return pcgetEmbedField(); 
    }

    public void setEmbedField(EmbedFieldAccess n)
    {
        if (pcStateManager == null) {
            pcsetEmbedField(n);
        } else {
            // The value is not stored here; it is handed to the state manager together with the
            // old value under absolute index 0.
            pcStateManager.settingObjectField(this, 0 + pcInheritedFieldCount, 
                pcgetEmbedField(), n, (byte)0);
        }
    }

    @Embedded
    public EmbedPropAccess getEmbedProp()
    {
        if (pcStateManager == null) {
            return pcgetEmbedProp();
        }
        pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return pcgetEmbedProp(); 
    }

    public void setEmbedProp(EmbedPropAccess n)
    {
        if (pcStateManager == null) {
            pcsetEmbedProp(n);
        } else {
            pcStateManager.settingObjectField(this, 1 + pcInheritedFieldCount, 
                pcgetEmbedProp(), n, (byte)0);
        }
    }

    // Static helper for the field-mapped id; same pattern as the property getters, reporting a
    // read of index 2 before returning mid.
    private final static int pcGetmid(MixedMultEmbedEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.mid;
        }

        int field = 2 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(field);

        return (int) inst.mid;
    }

    private final static void pcSetmid(MixedMultEmbedEntity inst, int newValue) {
        if (inst.pcStateManager == null) {
            inst.mid = newValue;

            return;
        }

        // Passes the old and new id to the state manager under index 2 instead of assigning mid.
        inst.pcStateManager.settingIntField(inst,
                2 + pcInheritedFieldCount, inst.mid, newValue, (byte) 0);
    }


    public String getName()
    {
        if (pcStateManager == null) {
            return pcgetName();
        }
        pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return pcgetName(); 
    }

    public void setName(String n)
    {
        if (pcStateManager == null) {
            pcsetName(n);
        } else {
            pcStateManager.settingStringField(this, 3 + pcInheritedFieldCount, 
                pcgetName(), n, (byte)0);
        }
    }
     
 
    // Gives three answers. A managed instance defers to its state manager. An unmanaged one counts
    // as detached if it holds detached state other than the DESERIALIZED marker, or if its id is
    // non-zero. Otherwise it returns null for "unknown": for example, a new unmanaged instance
    // with mid 0 and no detached state returns null because pcisDetachedStateDefinitive returns
    // false.
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (mid != 0)
            return Boolean.TRUE;
        else if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private transient Object pcDetachedState;

}
