/*
 * An embeddable value with three string attributes and a one-to-one link to EntityB1 that is owned
 * by EntityB1's entityA side (mappedBy). It implements the PersistenceCapable contract directly so
 * that an attached StateManager can see every read and write. The public getters and setters go
 * through static pcGet/pcSet helpers: with no manager they touch the field directly, and otherwise
 * they report the access or hand the old and new values to the manager. Fields are addressed by an
 * absolute index, pcInheritedFieldCount plus the field's position in pcFieldNames, and the switch
 * tables, metadata arrays and pcGetManagedFieldCount must all keep that same order.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Has no identity of its own: every object-id hook below is empty or returns null.
 */
@Embeddable
public class Embed_MappedToOne
        implements PersistenceCapable {

    // attributes
    protected String name1;
    protected String name2;
    protected String name3;

    // mappedBy property
    @OneToOne(mappedBy = "entityA")
    protected EntityB1 bm;

    /**
     * The public no-arg constructor is needed because pcNewInstance and the static registration
     * both create instances through it.
     */
    public Embed_MappedToOne() {

    }

    public String getName1() {
        return pcGetname1(this);
    }

    public void setName1(String name1) {
        pcSetname1(this, name1);
    }

    public String getName2() {
        return pcGetname2(this);
    }

    public void setName2(String name2) {
        pcSetname2(this, name2);
    }

    public String getName3() {
        return pcGetname3(this);
    }

    public void setName3(String name3) {
        pcSetname3(this, name3);
    }
    
    /**
     * The accessor names differ from the field, but the metadata knows this relation only as "bm",
     * at local index 0.
     */
    public void setMappedEntityB(EntityB1 b1) {
    	pcSetbm(this, b1);
    }
    
    public EntityB1 getMappedEntityB() {
    	return pcGetbm(this);
    }
    
    /**
     * Returns a fixed constant, and nothing in this class reads it.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Nulls all four managed fields, including the relation. pcNewInstance calls it only when
     * clear is true.
     */
    protected void pcClearFields() {
        bm = null;
        name1 = null;
        name2 = null;
        name3 = null;
    }
    /**
     * Works as a factory: the receiver is only a prototype and its own state is untouched. Because
     * pcCopyKeyFieldsFromObjectId is empty, oid has no effect on the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Embed_MappedToOne result = new Embed_MappedToOne();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Embed_MappedToOne result = new Embed_MappedToOne();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Must match the length of pcFieldNames and the number of cases in each switch, which is 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }
    
    /**
     * Pulls one field's new value from the manager. For example, idx 2 minus an inherited count of
     * 0 gives case 2, so name2 is set. A negative index or one of 4 and above throws
     * IllegalArgumentException, and a null pcStateManager ends in a NullPointerException.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.bm = (EntityB1) pcStateManager.replaceObjectField(this, idx);
                return;
            case 1:
                this.name1 = (String) pcStateManager.replaceStringField(this, idx);
                return;
            case 2:
                this.name2 = (String) pcStateManager.replaceStringField(this, idx);
                return;
            case 3:
                this.name3 = (String) pcStateManager.replaceStringField(this, idx);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Indexes are handled in array order, so a bad index throws only after the earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] idx) {
        for (int i = 0; i < idx.length; i++)
            pcReplaceField(idx[i]);
    }
    
    /**
     * This is the reverse of pcReplaceField: it hands the field's current value to the manager and
     * does not change the field.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, idx, this.bm);
                return;
            case 1:
                pcStateManager.providedStringField(this, idx, this.name1);
                return;
            case 2:
                pcStateManager.providedStringField(this, idx, this.name2);
                return;
            case 3:
                pcStateManager.providedStringField(this, idx, this.name3);
                return;
        }
        throw new IllegalArgumentException();
    }
    public void pcProvideFields(int[] idx) {
        for (int i = 0; i < idx.length; i++)
            pcProvideField(idx[i]);
    }
    
    /**
     * Copies the raw field value from obj without involving any manager, using the same index
     * mapping and bounds as pcReplaceField.
     */
    protected void pcCopyField(Embed_MappedToOne obj, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.bm = obj.bm;
                return;
            case 1:
                this.name1 = obj.name1;
                return;
            case 2:
                this.name2 = obj.name2;
                return;
            case 3:
                this.name3 = obj.name3;
                return;
        }
        throw new IllegalArgumentException();
    }
    /**
     * Both objects must share one manager, and it must be non-null. The identity check comes
     * first, so a mismatch throws IllegalArgumentException even when this instance is unmanaged.
     * An argument of another class fails the cast.
     */
    public void pcCopyFields(Object o, int[] idx) {
        Embed_MappedToOne obj = (Embed_MappedToOne) o;
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < idx.length; i++)
            pcCopyField(obj, idx[i]);
    }
    /**
     * When no manager is attached, these queries return null or false rather than failing.
     */
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets RedefinitionHelper run its dirty check on the manager before the dirty flag is
        // read.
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
    /**
     * Marking a field dirty does nothing on an unmanaged instance.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }
    /**
     * A managed instance stores whatever its current manager returns from replaceStateManager,
     * which need not be sm. Only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {  
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) {
    }
    public void pcCopyKeyFieldsFromObjectId(Object o) {
    }
    public Object pcNewObjectIdInstance() {
        return null;
    }
    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }
    
    /**
     * Reports the read at index 0 before returning the field, so the manager can act on the access
     * first.
     */
    protected static final EntityB1 pcGetbm(Embed_MappedToOne inst) {
        if (inst.pcStateManager == null)
            return inst.bm;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.bm;
    }

    /**
     * When a manager is attached, the setter does not assign bm itself. It passes the old value,
     * the new value and a 0 argument to settingObjectField.
     */
    protected static final void pcSetbm(Embed_MappedToOne inst, EntityB1 val) {
        if (inst.pcStateManager == null) {
            inst.bm = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.bm, val, 0);
    }

    /**
     * This follows the same pattern as pcGetbm, using index 1.
     */
    protected static final String pcGetname1(Embed_MappedToOne inst) {
        if (inst.pcStateManager == null)
            return inst.name1;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.name1;
    }
    
    /**
     * The field is assigned directly only when the instance is unmanaged. Otherwise the change
     * goes to the manager at index 1.
     */
    protected static final void pcSetname1(Embed_MappedToOne inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name1 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name1, val, 0);
    }
    
    protected static final String pcGetname2(Embed_MappedToOne inst) {
        if (inst.pcStateManager == null)
            return inst.name2;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.name2;
    }
    
    protected static final void pcSetname2(Embed_MappedToOne inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name2 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name2, val, 0);
    }
    
    protected static final String pcGetname3(Embed_MappedToOne inst) {
        if (inst.pcStateManager == null)
            return inst.name3;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.name3;
    }
    
    protected static final void pcSetname3(Embed_MappedToOne inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name3 = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 3, inst.name3, val, 0);
    }
    
    /**
     * Returns one of three results. An attached manager answers directly. Without one, a detached
     * state that is null or DESERIALIZED gives null, meaning unknown, and any other detached state
     * gives TRUE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) return Boolean.TRUE;
            else return Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() == null)
           || (this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            if (pcisDetachedStateDefinitive()) return Boolean.FALSE;
            else return null;
        } else
            return Boolean.TRUE;
    }
    
    /**
     * Because this is always false, pcIsDetached never returns FALSE for an unmanaged instance.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object detachedState) {
        this.pcDetachedState = detachedState;
    }
    
    /**
     * This is zero because there is no persistent superclass, so local and absolute field indexes
     * are equal.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in this array fixes each field's index: bm 0, name1 1, name2 2, name3 3.
     */
    private static String[] pcFieldNames = new String[] {
        "bm", "name1", "name2", "name3"
    };
    /**
     * Parallel to pcFieldNames: entry i gives the declared type of field i.
     */
    private static Class[] pcFieldTypes = new Class[] {
        EntityB1.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
    };
    /**
     * Per-field flag bytes, also parallel to pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26, 26, 26, 26
    };
    private static Class pcPCSuperclass = null;
    static {
        // Runs once when the class loads. It registers the metadata arrays and a prototype
        // instance made with the public constructor.
        PCRegistry.register(Embed_MappedToOne.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new Embed_MappedToOne());
    }
    /**
     * A null value means the instance is unmanaged. It is transient, so a serialized copy arrives
     * without a manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * An opaque value that pcIsDetached inspects. It is transient, so it is not serialized with
     * the instance.
     */
    private transient Object pcDetachedState;
}
