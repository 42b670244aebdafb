/*
 * Defines an abstract entity, stored with table-per-class inheritance, that holds a set of
 * Translation objects and creates that set on first use. Reads and writes of the set go through
 * the static pcGettranslations and pcSettranslations helpers, which touch the field directly when
 * no state manager is attached and otherwise notify it. The pc* methods subtract
 * pcInheritedFieldCount from an absolute field index to reach this class's single field, and pass
 * lower indexes up to BaseEntity. Because the class is abstract, it registers with PCRegistry
 * without an instance and refuses pcNewInstance.
 */
package org.apache.openjpa.persistence.inheritance.polymorphic;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToMany;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public abstract class Translatable extends BaseEntity implements PersistenceCapable {
    @OneToMany(mappedBy = "translatable", cascade = CascadeType.PERSIST)
    private Set<Translation> translations;

    /**
     * Creates the set through the setter helper and then reads it back through the getter instead
     * of keeping the new HashSet, because with a state manager attached the setter hands the value
     * over rather than assigning it.
     */
    public void addTranslation(Translation translation) {
        if (pcGettranslations(this) == null) {
            pcSettranslations(this, new HashSet<Translation>());
        }
        pcGettranslations(this).add(translation);
    }
    
    public Set<Translation> getTranslations() {
        // Returns a read-only view, which is empty while translations is null, for example
        // before any add.
        Set<Translation> translations = pcGettranslations(this);
        return translations == null ? Collections.<Translation>emptySet() : Collections.unmodifiableSet(translations);
    }
    
    // enhanced
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        translations = null;
    }

    /**
     * The class is abstract, so no instance can be built, and both overloads throw UserException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        throw new org.apache.openjpa.util.UserException();
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        throw new org.apache.openjpa.util.UserException();
    }

    protected static int pcGetManagedFieldCount() {
        // Adds this class's one managed field to the count that BaseEntity reports.
        return 1 + org.apache.openjpa.persistence.inheritance.polymorphic.BaseEntity.pcGetManagedFieldCount() /* 1 */;
    }

    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index to a local one; for example, with an inherited count of 1,
        // index 1 gives i = 0 (translations) and index 0 goes to BaseEntity.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // The new value comes from the state manager, so pcStateManager must be non-null
                // before this is called.
                translations = (java.util.Set) pcStateManager.replaceObjectField(this, fieldIndex);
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
                // Pushes the current set to the state manager under its absolute index.
                pcStateManager.providedObjectField(this, fieldIndex, translations);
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

    protected void pcCopyField(org.apache.openjpa.persistence.inheritance.polymorphic.Translatable fi, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fi, fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                // Shares the same Set reference rather than copying its elements.
                translations = fi.translations;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        org.apache.openjpa.persistence.inheritance.polymorphic.Translatable fi = (org.apache.openjpa.persistence.inheritance.polymorphic.Translatable) fromObject;
        // Copying is allowed only between instances that share one non-null state manager:
        // differing managers throw IllegalArgumentException, and two unmanaged instances throw
        // IllegalStateException.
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
        return org.apache.openjpa.persistence.inheritance.polymorphic.Translatable.class;
    }

    protected transient boolean pcVersionInit;
    /**
     * Read once during class initialisation, this offset fixes where this class's field index
     * starts.
     */
    private static int pcInheritedFieldCount = BaseEntity.pcGetManagedFieldCount();

    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass = org.apache.openjpa.persistence.inheritance.polymorphic.BaseEntity.class;

    static {
        pcFieldNames = new String[] { "translations" };
        pcFieldTypes = new Class[] { java.util.Set.class };
        pcFieldFlags = new byte[] { 5 };
        // Registers the field metadata with a null instance, since an abstract class cannot be
        // instantiated.
        PCRegistry.register(org.apache.openjpa.persistence.inheritance.polymorphic.Translatable.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Translatable", null);
    }

    private static final java.util.Set pcGettranslations(org.apache.openjpa.persistence.inheritance.polymorphic.Translatable inst) {
        if (inst.pcStateManager == null) {
            return inst.translations;
        }
        // When managed, reports the absolute index as accessed before returning the field value.
        int result = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(result);
        return inst.translations;
    }

    private static final void pcSettranslations(org.apache.openjpa.persistence.inheritance.polymorphic.Translatable inst, java.util.Set val) {
        if (inst.pcStateManager == null) {
            inst.translations = val;
            return;
        }
        // Passes the old and new values to the state manager instead of writing the field here.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.translations, val, 0);
    }

}
