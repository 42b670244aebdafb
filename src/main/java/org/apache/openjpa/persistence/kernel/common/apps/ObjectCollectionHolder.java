/*
 * An entity, mapped to table objchol, that holds an int primary key and a HashSet and implements
 * PersistenceCapable by hand. The public accessors go through static pcGet and pcSet helpers.
 * These bypass the StateManager when none is attached and otherwise report each read and each
 * change to it. Managed field 0 is hashSet and field 1 is id, following pcFieldNames, and every
 * index switch and key-field method relies on that numbering. Object identity is an IntId built
 * from id, and pcNewInstance with an oid copies the key back into id.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "objchol")
public class ObjectCollectionHolder implements PersistenceCapable {

    /**
     * The primary key, at managed index 1. IntId object ids are built from it and copied back into
     * it.
     */
    @Id
    private int id;

    /**
     * Starts as an empty set, but pcClearFields sets it to null, so a cleared instance has no set
     * until setHashSet is called.
     */
    private HashSet hashSet = new HashSet();

    public void setHashSet(HashSet s) {
        pcSethashSet(this, s);
    }

    public HashSet getHashSet() {
        return pcGethashSet(this);
    }

    /**
     * Changes the returned set in place. The getter reports an access, but the setter is not
     * called, so the manager receives no settingObjectField for the addition.
     */
    public void addToHashSet(Object o) {
        getHashSet().add(o);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    ////////////////////////////////////////////
    // methods required by PersistenceCapable //
    ////////////////////////////////////////////

    protected void pcClearFields() {
        // Resets both fields to Java defaults. After this, addToHashSet throws
        // NullPointerException until a set is assigned.
        hashSet = null;
        id = 0;
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Position 0 is hashSet and position 1 is id, matching the switch cases and
     * pcGetManagedFieldCount returning 2. Reordering one of these means reordering all of them.
     */
    private static String[] pcFieldNames =
        new String[]{"hashSet", "id"};
    private static Class[] pcFieldTypes =
        new Class[]{HashSet.class, Integer.TYPE};
    private static byte[] pcFieldFlags = new byte[]{21, 26};
    private static Class pcPCSuperclass = null;

    static {
        // Runs once, when the class is loaded, and registers the metadata together with a freshly
        // constructed instance.
        PCRegistry.register(ObjectCollectionHolder.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ObjectCollectionHolder", new ObjectCollectionHolder());
    }

    /**
     * Null while unmanaged. Every pc* query checks it before delegating.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

        /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() !=
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
  // When there is no manager and no detached state, the answer depends on
  // pcisDetachedStateDefinitive. Because that returns false, this path yields null rather than
  // FALSE.
  return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
    }

  /**
   * Always evaluates to false.
   */
  private boolean pcisDetachedStateDefinitive() {
    return false || (false);
  }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Methods required by <code>PersistenceCapable</code>.
     */
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : 
            pcStateManager.getGenericContext();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The dirty check runs on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : 
            pcStateManager.isTransactional();
    }



    public boolean pcSerializing () {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

     public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

      public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

   public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
         // When a manager is attached, its replaceStateManager result becomes the new manager.
         // Only an unmanaged instance stores sm directly.
         if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads that copy toward an object id throw InternalException on every call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier,
        Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Casts the oid to IntId, so any other type throws ClassCastException. The key is handed to
     * the consumer under absolute index 1, which is id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
        Object oid) {
        IntId o = (IntId) oid;
        fieldConsumer.storeIntField(1 + pcInheritedFieldCount,
            o.getId());
    }

    /**
     * Assigns id directly rather than through pcSetid, so no manager is notified.
     */
    public void pcCopyKeyFieldsFromObjectId(Object objectId) {
        IntId o = (IntId) objectId;
        this.id = o.getId();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ObjectCollectionHolder result =
            new ObjectCollectionHolder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        ObjectCollectionHolder result =
            new ObjectCollectionHolder();
        // Clearing runs before the key copy. With clear true, the result has id taken from oid and
        // a null hashSet; with clear false, it keeps the initial empty set.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * The argument is cast to String and used as the key's text form. A non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(ObjectCollectionHolder.class,
            (String) oid);
    }

    /**
     * Reads id directly, bypassing pcGetid. For example, id 7 yields an IntId for this class
     * holding 7.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(ObjectCollectionHolder.class,
            id);
    }

    /**
     * Copies by reference, so after copying index 0 both instances share the same HashSet. Indices
     * other than 0 and 1 throw IllegalArgumentException.
     */
    protected void pcCopyField(ObjectCollectionHolder from, int index) {
        switch (index - pcInheritedFieldCount) {
            case 0:
                this.hashSet = from.hashSet;
                break;
            case 1:
                this.id = from.id;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        // Both instances must share the same manager, and that manager must be non-null. Two
        // unmanaged instances pass the first check and fail the second.
        if (pcStateManager != ((ObjectCollectionHolder) fromObject)
            .pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcCopyField((ObjectCollectionHolder) fromObject, fieldIndices[i]);
        }
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                // Index 0 is reported as an object field and index 1 as an int field. Both cases
                // need a non-null manager.
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.hashSet);
                break;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcProvideField(fieldIndices[i]);
        }
    }

    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                // The manager's value is cast to HashSet, so a value of another type throws
                // ClassCastException here.
                this.hashSet = (HashSet) pcStateManager.replaceObjectField(this,
                    fieldIndex);
                break;
            case 1:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * With a manager, accessingField(0) is called before the field is returned.
     */
    private static final HashSet pcGethashSet(ObjectCollectionHolder inst) {
        if (inst.pcStateManager == null) {
            return inst.hashSet;
        }
        inst.pcStateManager.accessingField(
            pcInheritedFieldCount + 0);
        return inst.hashSet;
    }

    private static final void pcSethashSet(ObjectCollectionHolder inst, 
        HashSet val) {
        if (inst.pcStateManager == null) {
            inst.hashSet = val;
            return;
        }
        // The field is not assigned here when managed. The old and new sets go to the manager,
        // which decides the stored value.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.hashSet, val, 0);
    }

    private static final int pcGetid(ObjectCollectionHolder inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        // Reports an access to index 1 before returning id.
        inst.pcStateManager.accessingField(
            pcInheritedFieldCount + 1);
        return inst.id;
    }

    private static final void pcSetid(ObjectCollectionHolder inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // Passes the old and new id values to the manager without writing the field itself.
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 1, inst.id, val, 0);
    }

}
