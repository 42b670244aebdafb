/*
 * An entity with one int field that implements the PersistenceCapable contract by hand, so that a
 * StateManager can track and supply the field's value. The public accessors go through the static
 * helpers pcGetmismatch and pcSetmismatch. These helpers use the field directly when no manager is
 * attached, and otherwise report the read or write to the manager. The static initializer
 * registers the field metadata with PCRegistry. An attached manager then works with absolute field
 * indices through pcNewInstance, pcProvideField, pcReplaceField and pcCopyFields. Lifecycle
 * queries delegate to the manager and answer false or null while none is attached.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class NonMappedInterfaceImpl 
    implements NonMappedInterface, PersistenceCapable {

    /**
     * The only managed field, at absolute index pcInheritedFieldCount + 0, which is 0. The public
     * accessors reach it only through the pcGet and pcSet helpers.
     */
    private      int     mismatch         = 0;

    public int getIntField() {
        return pcGetmismatch(this);
    }

    public void setIntField(int i) {
        pcSetmismatch(this, i);
    }

    /**
     * Offset subtracted in every index switch and added in the helpers. It is zero because
     * pcPCSuperclass is null, so absolute index 0 is local case 0.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel arrays: entry i of names, types and flags describes managed field i. They must keep
     * the same length and order as the switch cases and as pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames =
        new String[]{"mismatch"};
    private static Class [] pcFieldTypes =
        new Class []{Integer.TYPE};
    private static byte[] pcFieldFlags = new byte []{26};
    private static Class pcPCSuperclass = null;

    static {
        // Runs once, when the class is loaded, and passes the metadata arrays and a freshly
        // constructed instance to PCRegistry.
        PCRegistry.register(NonMappedInterfaceImpl.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "NonMappedInterfaceImpl", new NonMappedInterfaceImpl());
    }

    /**
     * Null while the instance is unmanaged, and each pc* method checks it before delegating. Being
     * transient, it is not written by Java serialization.
     */
    protected transient StateManager pcStateManager;
    private   transient Object       pcDetachedState;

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
        // The dirty check runs on the manager before isDirty is read, so the returned flag comes
        // after that check.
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

   /**
    * When a manager is already attached, the current manager's replaceStateManager result is
    * stored, and that result may differ from sm. Only an unmanaged instance takes sm directly.
    */
   public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
         if (pcStateManager != null) {
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Resets the field to the Java default 0. pcNewInstance calls it when clear is true.
     */
    protected void pcClearFields() {
        mismatch = 0;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier,
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer,
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Assigns sm directly instead of going through pcReplaceStateManager. Clearing, when
     * requested, happens before the manager is set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        NonMappedInterfaceImpl result = new NonMappedInterfaceImpl();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        NonMappedInterfaceImpl result = new NonMappedInterfaceImpl();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * With no key fields there is no object id to build, so both overloads return null.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * The index is absolute. After subtracting pcInheritedFieldCount, only 0 is valid, and any
     * other index, for example 1, throws IllegalArgumentException.
     */
    protected void pcCopyField(NonMappedInterfaceImpl from, int index) {
        switch (index - pcInheritedFieldCount) {
            case 0:
                this.mismatch = from.mismatch;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        // Both instances must share the same manager, checked first. For two unmanaged instances
        // the managers match, so the null check below throws IllegalStateException.
        if (pcStateManager != ((NonMappedInterfaceImpl) fromObject)
            .pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; ++i) {
            pcCopyField((NonMappedInterfaceImpl) fromObject, fieldIndices[i]);
        }
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
            case 0:
                // Passes the current value to the manager, which therefore must be non-null when
                // this is called.
                pcStateManager.providedIntField(this, fieldIndex, this.mismatch);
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
                // Overwrites the field with whatever value the manager supplies for this index.
                this.mismatch = pcStateManager.replaceIntField(this, 
                    fieldIndex);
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
     * With a manager attached, accessingField is called before the field is read, so the manager
     * hears of the access before the value is returned.
     */
    private static final int pcGetmismatch(NonMappedInterfaceImpl inst) {
        if (inst.pcStateManager == null) {
            return inst.mismatch;
        }
        inst.pcStateManager.accessingField(
            pcInheritedFieldCount + 0);
        return inst.mismatch;
    }

    /**
     * When managed, this method never assigns the field itself. settingIntField receives the
     * instance, the index, the old value and the new value, so any change comes from the manager.
     */
    private static final void pcSetmismatch(NonMappedInterfaceImpl inst, 
        int val) {
        if (inst.pcStateManager == null) {
            inst.mismatch = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 
            pcInheritedFieldCount + 0, inst.mismatch, val, 0);
    }

  /**
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    public Boolean pcIsDetached() {
        // A managed instance defers to the manager. An unmanaged one counts as detached only if it
        // holds detached state other than the DESERIALIZED marker; with null state the answer is
        // FALSE.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() !=
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
  return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
