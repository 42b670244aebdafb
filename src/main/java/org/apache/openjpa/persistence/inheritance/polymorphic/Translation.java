/*
 * Defines a concrete entity, stored in the TRANSLATIONS table, whose one managed field points back
 * to its owning Translatable. Access goes through the static pcGettranslatable and
 * pcSettranslatable helpers, which touch the field directly when no state manager is attached and
 * otherwise notify it. The pc* methods subtract pcInheritedFieldCount from an absolute field index
 * to reach this class's single field, and pass lower indexes up to BaseEntity. Unlike
 * Translatable, it registers an instance with PCRegistry and can create fresh instances for a
 * state manager.
 */
package org.apache.openjpa.persistence.inheritance.polymorphic;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name="TRANSLATIONS")
public class Translation extends BaseEntity implements PersistenceCapable {
    @ManyToOne(cascade = CascadeType.PERSIST)
    private Translatable translatable;
    
    public Translatable getTranslatable() {
        return pcGettranslatable(this);
    }
    
    /**
     * Goes through pcSettranslatable so that a managed instance reports the change to its state
     * manager.
     */
    public void setTranslatable(Translatable translatable) {
        pcSettranslatable(this, translatable);
    }
    
    // enhanced
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        translatable = null;
    }

    /**
     * Builds a fresh instance, optionally resets its fields, and assigns the given state manager
     * directly without calling pcReplaceStateManager.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Translation result = new Translation();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        Translation result = new Translation();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Hands oid to pcCopyKeyFieldsFromObjectId only after the state manager has been set.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Adds this class's one managed field to the count that BaseEntity reports.
        return 1 + org.apache.openjpa.persistence.inheritance.polymorphic.BaseEntity.pcGetManagedFieldCount() /* 1 */;
    }

    public void pcReplaceField(int fieldIndex) {
        // For example, with an inherited count of 1, index 1 maps to i = 0 (translatable) and
        // index 0 is delegated to BaseEntity, so negative results never reach the switch.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // Casts the state manager's value to Translatable, which requires pcStateManager
                // to be non-null.
                translatable = (org.apache.openjpa.persistence.inheritance.polymorphic.Translatable) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // Hands the current reference to the state manager under its absolute index.
                pcStateManager.providedObjectField(this, fieldIndex, translatable);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(org.apache.openjpa.persistence.inheritance.polymorphic.Translation fi, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fi, fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // Copies the reference only, so both instances then point at the same
                // Translatable.
                translatable = fi.translatable;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        org.apache.openjpa.persistence.inheritance.polymorphic.Translation fi = (org.apache.openjpa.persistence.inheritance.polymorphic.Translation) fromObject;
        // Both instances must share one non-null state manager: differing managers throw
        // IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
        if (fi.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(fi, fieldIndices[i]);
        }
    }

    public Class pcGetIDOwningClass() {
        return org.apache.openjpa.persistence.inheritance.polymorphic.Translation.class;
    }

    protected transient boolean pcVersionInit;
    /**
     * Read once during class initialisation, this offset places the translatable field after the
     * fields counted by BaseEntity.
     */
    private static int pcInheritedFieldCount = BaseEntity.pcGetManagedFieldCount();

    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass = org.apache.openjpa.persistence.inheritance.polymorphic.BaseEntity.class;

    static {
        pcFieldNames = new String[] { "translatable" };
        pcFieldTypes = new Class[] { org.apache.openjpa.persistence.inheritance.polymorphic.Translatable.class };
        pcFieldFlags = new byte[] { 10 };
        // Unlike the abstract Translatable, this class passes a real instance, so the registry
        // holds a concrete object of this class.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.polymorphic.Translation.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Translation",
                new org.apache.openjpa.persistence.inheritance.polymorphic.Translation());
    }

    private static final org.apache.openjpa.persistence.inheritance.polymorphic.Translatable pcGettranslatable(org.apache.openjpa.persistence.inheritance.polymorphic.Translation inst) {
        if (inst.pcStateManager == null) {
            return inst.translatable;
        }
        // When managed, reports the absolute index as accessed before returning the field.
        int result = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(result);
        return inst.translatable;
    }

    private static final void pcSettranslatable(org.apache.openjpa.persistence.inheritance.polymorphic.Translation inst, org.apache.openjpa.persistence.inheritance.polymorphic.Translatable val) {
        if (inst.pcStateManager == null) {
            inst.translatable = val;
            return;
        }
        // Hands the old and new values to the state manager rather than assigning the field here.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.translatable, val, 0);
    }

}
