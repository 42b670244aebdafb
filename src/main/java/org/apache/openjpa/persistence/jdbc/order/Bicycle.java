/*
 * Holds a bicycle's brand and model as an embeddable value, with the two string fields mapped to
 * the bike_brand and bike_model columns, and implements PersistenceCapable by hand so OpenJPA can
 * manage it. The public getters and setters go through static pcGet/pcSet helpers. These touch the
 * fields directly when no StateManager is attached, and otherwise report each read or write to the
 * attached manager. The manager moves values in and out through pcReplaceField and pcProvideField,
 * which map a field index (offset by pcInheritedFieldCount, here 0) to brand at 0 and model at 1,
 * matching the order of pcFieldNames. Metadata is registered with PCRegistry once, when the class
 * loads.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embedded class.
 */
@SuppressWarnings("serial")
@Embeddable
public class Bicycle implements PersistenceCapable {

    @Column(name ="bike_brand")
    private String brand;
    
    @Column(name ="bike_model")
    private String model;
    
    /**
     * No-argument constructor, used by both pcNewInstance overloads and by the static registration
     * to create blank instances.
     */
    public Bicycle() {
    }

    /**
     * Writes the fields directly rather than through the pcSet helpers; no state manager can be
     * attached during construction, so there is nothing to report.
     */
    public Bicycle(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }

    /**
     * Set the brand
     */
    public void setBrand(String brand) {
        // Going through pcSetbrand means that, once the object is managed, the change is handed to
        // the state manager instead of being written here.
        pcSetbrand(this, brand);
    }

    /**
     * Get the brand
     */
    public String getBrand() {
        return pcGetbrand(this);
    }

    /**
     * Set the model
     */
    public void setModel(String model) {
        pcSetmodel(this,model);
    }

    /**
     * Get the model
     */
    public String getModel() {
        return pcGetmodel(this);
    }
    
    /**
     * Two bicycles are equal when brand and model both match, with null matching null through
     * Objects.equals. Values are read through the getters, so a managed instance reports these
     * accesses. Any object that is not a Bicycle, including null, gives false.
     */
    public boolean equals(Object o) {
        if (o instanceof Bicycle) {
            Bicycle b = (Bicycle) o;
            return java.util.Objects.equals(this.getBrand(), b.getBrand()) && java.util.Objects.equals(this.getModel(), b.getModel());
            
            
        } else return false;
    }

    // PCEnhancer-generated code

    private static int pcInheritedFieldCount = 0;
    /**
     * Field names in index order; positions 0 and 1 must line up with the switch cases in
     * pcReplaceField, pcProvideField and pcCopyField, and with the entries of pcFieldTypes and
     * pcFieldFlags.
     */
    private static String[] pcFieldNames = new String[] {
        "brand", "model" 
    };
    private static Class[] pcFieldTypes = new Class[] { 
        java.lang.String.class, java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[] { 
        26, 26
    };
    private static Class pcPCSuperclass = null;

    /**
     * Null while the object is unmanaged, and every pc method checks it, falling back to plain
     * field access or a default answer; being transient, it is not serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read and written only through pcGetDetachedState and pcSetDetachedState, and consulted by
     * pcIsDetached.
     */
    private transient java.lang.Object pcDetachedState;

    static {
        // Runs once at class load and hands the metadata arrays and a prototype instance to
        // PCRegistry; the null argument is where ColDefTestElement passes its entity name.
        PCRegistry.register(
            Bicycle.class, 
            pcFieldNames, 
            pcFieldTypes,
            pcFieldFlags, 
            pcPCSuperclass, 
            null, 
            new Bicycle());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Called by pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
        brand = null;
        model = null;
    }

    /**
     * Builds a fresh instance bound to sm. The oid goes to pcCopyKeyFieldsFromObjectId, which is
     * empty here, so for Bicycle the oid has no effect on the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        Bicycle result = new Bicycle();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        Bicycle result = new Bicycle();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames, which is 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;

    }

    /**
     * Pulls a new value for one field from the state manager. For example, index 1 minus
     * pcInheritedFieldCount 0 gives case 1, so model is replaced. A negative index, or one of 2 or
     * more, throws IllegalArgumentException. With no manager attached, the call on pcStateManager
     * throws NullPointerException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                brand = (java.lang.String) pcStateManager.replaceStringField(
                    this, index);
                return;
            case 1:
                model = (java.lang.String) pcStateManager.replaceStringField(
                    this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; an invalid index stops the loop, leaving the earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current value of the indexed field to the
     * manager, using the same index mapping and the same exceptions.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedStringField(this, index, brand);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, model);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies a value straight from another Bicycle's field, with no state manager calls, using the
     * same index mapping as pcReplaceField.
     */
    protected void pcCopyField(Bicycle sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                brand = sm.brand;
                return;
            case 1:
                model = sm.model;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one non-null state manager. A different manager gives
     * IllegalArgumentException, while two unmanaged objects pass the first check and then hit
     * IllegalStateException. A non-Bicycle argument fails the cast with ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        Bicycle sm = (Bicycle) fromObject;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
            throw new IllegalStateException();
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager
            .getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * With no manager the object counts as clean; otherwise RedefinitionHelper.dirtyCheck runs on
     * the manager before its dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(s);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides what gets installed: its replaceStateManager result becomes the
     * new manager and may differ from sm. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Bicycle has no key fields, so the four key-copy methods do nothing, and both
     * pcNewObjectIdInstance overloads return null.
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fs, java.lang.Object fs1) {
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object fs) {
    }

    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer fc, java.lang.Object fc1) {
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object fc) {
    }

    public java.lang.Object pcNewObjectIdInstance() {
        return null;
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object fc) {
        return null;
    }

    /**
     * Without a manager the field is returned as is. With one, accessingField is called first with
     * the field's absolute index, so the manager can act before the value is read.
     */
    private final static java.lang.String pcGetbrand(Bicycle sm) {
        if (sm.pcStateManager == null) {
            return sm.brand;
        }
        int i = pcInheritedFieldCount + 0;
        sm.pcStateManager.accessingField(i);
        return sm.brand;
    }

    /**
     * When managed, the field is not assigned here; the manager receives the object, index 0, and
     * the old and new values, and any write-back has to come from it.
     */
    private final static void pcSetbrand(Bicycle sm, java.lang.String val) {
        if (sm.pcStateManager == null) {
            sm.brand = val;
            return;
        }
        sm.pcStateManager.settingStringField(sm,
            pcInheritedFieldCount + 0, sm.brand, val, 0);
    }

    private final static java.lang.String pcGetmodel(Bicycle sm) {
        if (sm.pcStateManager == null) {
            return sm.model;
        }
        int i = pcInheritedFieldCount + 1;
        sm.pcStateManager.accessingField(i);
        return sm.model;
    }

    private final static void pcSetmodel(Bicycle sm, java.lang.String val) {
        if (sm.pcStateManager == null) {
            sm.model = val;
            return;
        }
        sm.pcStateManager.settingStringField(sm,
            pcInheritedFieldCount + 1, sm.model, val, 0);
    }

    /**
     * When a manager is attached, its answer decides TRUE or FALSE. When unmanaged, a detached
     * state other than null or PersistenceCapable.DESERIALIZED gives TRUE. Otherwise, because
     * pcisDetachedStateDefinitive returns false, the result is null (unknown) rather than FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;

        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else
            return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
