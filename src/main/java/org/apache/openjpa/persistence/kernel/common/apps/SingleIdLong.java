/*
 * Persistent class holding a long key and a string that carries out the PersistenceCapable
 * contract itself, so the runtime can manage it through a StateManager. The public getters and
 * setters go through private static accessors. These touch the fields directly while no
 * StateManager is attached, and otherwise report each read or write to it. The StateManager moves
 * values in and out by absolute field index through the replace, provide and copy methods, where
 * index 0 is pk and 1 is str, in the same order as the name and type arrays. A static initializer
 * registers those arrays and a new instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.LongId;

@Entity
public class SingleIdLong implements SingleId, PersistenceCapable {
  
    /**
     * Accepts only LongId as the identity class; any other class, including ShortId, gives false.
     */
    @Override
  public boolean correctIdClass(Class cls) {
        return LongId.class.equals(cls);
    }
        /**
         * Reads pk through pcGetpk, so a managed read is still reported, then turns it into
         * decimal text, e.g. pk 42 gives "42" and -7 gives "-7".
         */
        @Override
    public String getPkString() {
        return "" + pcGetpk(this);
    }


    /**
     * Managed field index 0; user code reaches it only through pcGetpk and pcSetpk.
     */
    private long pk;
    private String str;


    public long getPk() {
        return pcGetpk(this);
    }

    public void setPk(long pk) {
        pcSetpk(this, pk);
    }

    @Override
  public String getString() {
        return pcGetstr(this);
    }

    @Override
  public void setString(String s) {
        pcSetstr(this, s);
    }



    /**
     * Required PersistenceCapable variables.
     */
    private static int pcInheritedFieldCount = 0;

    
    /**
     * Never assigned here, so it stays null and is registered as the superclass value.
     */
    private static Class pcPCSuperclass;

    /**
     * Required PersistenceCapable methods.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Instance factories.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Clearing comes before attaching the StateManager, so the reset writes raw fields and
        // reports nothing; the key copy then runs with the manager already set.
        SingleIdLong result = new SingleIdLong();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the factory above but without an object id, so only the optional clear and the
     * StateManager binding happen.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear) {
        SingleIdLong result = new SingleIdLong();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Resets both fields to Java defaults (0 and null) without telling any StateManager.
     */
    protected void pcClearFields() {
        pk = 0;
        str = null;
    }

    /**
     * Field names and types.
     */
    private static String[] pcFieldNames = new String[] { "pk", "str" };
    /**
     * Entry i of the name, type and flag arrays describes one field, and i is also the switch case
     * used by the replace, provide and copy methods; pk's slot must stay long to match
     * replaceLongField.
     */
    private static Class[] pcFieldTypes = new Class[] { long.class, String.class };
    private static byte[] pcFieldFlags = new byte[] {26, 26 };
    
    /**
     * Must equal the array lengths and the number of switch cases, or field indexes will fall
     * outside the handled range.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Required PC field accessors.
     */
    public void pcReplaceField(int index) {
        // The index is absolute, so the inherited count (0) is subtracted: index 1 becomes case 1
        // and str takes the value the StateManager returns; a negative or unknown index throws,
        // and a null StateManager fails on dereference.
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.pk = this.pcStateManager.replaceLongField(this, index);
            return;
        case 1:
            this.str = (String) this.pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        // The reverse of pcReplaceField: the current value is pushed to the StateManager, e.g.
        // index 0 sends pk through providedLongField.
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.pcStateManager.providedLongField(this, index, this.pk);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.str);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies one field straight from another instance with no StateManager callbacks, using the
     * same index mapping as pcReplaceField.
     */
    protected void pcCopyField(SingleIdLong obj, int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch (field) {
        case 0:
            this.pk = obj.pk;
            return;
        case 1:
            this.str = obj.str;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same non-null StateManager: a different one throws
     * IllegalArgumentException, and both null throws IllegalStateException; e.g. fields {1} copies
     * only str.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        SingleIdLong objects = (SingleIdLong) obj;
        if (objects.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
        if (this.pcStateManager == null) throw new IllegalStateException();
        for (int i = 0; i < fields.length; ++i)
            pcCopyField(objects, fields[i]);
    }


    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Unmanaged instances are never dirty; otherwise RedefinitionHelper's dirty check runs on the
     * StateManager before the flag is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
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

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing StateManager decides on the swap, and whatever it returns is kept; with none
     * attached, sm is stored as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) this.pcStateManager = this.pcStateManager
            .replaceStateManager(sm);
        else this.pcStateManager = sm;
    }

    /**
     * Required pcCopyKeyFields methods.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {}
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {}

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {}
    public void pcCopyKeyFieldsFromObjectId(Object oid) {}

    public Object pcNewObjectIdInstance() {
        return null;
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Static field accessors.
     */
    private static final long pcGetpk(SingleIdLong obj) {
        // Unmanaged reads return the raw field; managed reads first report field index 0 to the
        // StateManager.
        if (obj.pcStateManager == null) {
            return obj.pk;
        }
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField(field);
        return obj.pk;
    }

    /**
     * When managed, the field is not assigned here; the StateManager receives the old and new
     * value with the absolute index and the final 0 argument.
     */
    private static final void pcSetpk(SingleIdLong obj, long val) {
        if (obj.pcStateManager == null) {
            obj.pk = val;
            return;
        }
        obj.pcStateManager.settingLongField(obj, pcInheritedFieldCount + 0, obj.pk, val, 0);
    }

    /**
     * Same pattern as pcGetpk for index 1.
     */
    private static final String pcGetstr(SingleIdLong obj) {
        if (obj.pcStateManager == null) {
            return obj.str;
        }
        int field = pcInheritedFieldCount + 1;
        obj.pcStateManager.accessingField(field);
        return obj.str;
    }

    /**
     * Same pattern as pcSetpk for index 1, passing the current and new string.
     */
    private static final void pcSetstr(SingleIdLong obj, String val) {
        if (obj.pcStateManager == null) {
            obj.str = val;
            return;
        }
        obj.pcStateManager.settingStringField(obj, pcInheritedFieldCount + 1, obj.str, val, 0);
    }

    /**
     * With a StateManager its answer wins; without one, the instance counts as detached only when
     * the stored detached state is neither null nor the DESERIALIZED marker.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        }
        return ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
            ? Boolean.FALSE
            : Boolean.TRUE;
    }
    public Object pcGetDetachedState(){
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object state){
        pcDetachedState = state;
    }
    
    /**
     * Registers the class metadata with the PCRegistry.
     */
    static {
        // Runs after the static array initializers above it, because Java runs them in textual
        // order, so the arrays are already filled when registered under the alias "SingleIdLong".
        PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.SingleIdLong.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "SingleIdLong",
            new org.apache.openjpa.persistence.kernel.common.apps.SingleIdLong());
    }

}
