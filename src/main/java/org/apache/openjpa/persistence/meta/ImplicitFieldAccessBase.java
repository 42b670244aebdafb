/*
 * Defines a JPA entity with nine persistent fields (a string, a primitive int, a boxed int, a
 * one-to-one reference and five to-many collections or maps) whose access goes through an OpenJPA
 * StateManager when one is attached. The public getters and setters delegate to private static
 * pcGet/pcSet helpers. These helpers read or write the field directly when no manager is attached,
 * and otherwise notify the manager. The manager addresses fields by absolute index through
 * pcReplaceField, pcProvideField and pcCopyField. Each of those subtracts the superclass's managed
 * field count and dispatches on the remainder. The name, type and flag arrays are registered with
 * PCRegistry at class initialization, and their order must match the case numbers and offsets used
 * throughout.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Persistent state lives in the private fields below, and the persistent accessors never touch
 * them directly, so every managed read and write goes through the static pcGet/pcSet helpers.
 */
@Entity
public class ImplicitFieldAccessBase extends ImplicitFieldAccessMappedSuperclass implements PersistenceCapable {
     private String f0;
     private int primitiveInt;
     private Integer boxedInt;
     /**
      * The two maps further down differ only in key type: one is keyed by an entity, the other by
      * Integer.
      */
     @OneToOne
     private ExplicitFieldAccess one2oneRelation;
     @OneToMany
     private Collection<ExplicitFieldAccess> collectionRelation;
     @OneToMany
     private List<ExplicitFieldAccess> listRelation;
     @OneToMany
     private Set<ExplicitFieldAccess> setRelation;
     @ManyToMany
     private Map<ExplicitPropertyAccess, ExplicitFieldAccess> mapRelationKeyPC;
     @ManyToMany
     private Map<Integer, ExplicitFieldAccess> mapRelationKeyBasic;

    /**
     * Delegates to pcGetf0 so that an attached state manager is told of the read; the other
     * persistent getters follow the same pattern, each with its own index offset.
     */
    public String getF0() {
        return pcGetf0(this);
    }

    /**
     * Delegates to pcSetf0, which writes the field itself only when no state manager is attached.
     */
    public void setF0(String f0) {
        pcSetf0(this, f0);
    }

    public int getPrimitiveInt() {
        return pcGetprimitiveInt(this);
    }

    public void setPrimitiveInt(int primitiveInt) {
        pcSetprimitiveInt(this, primitiveInt);
    }

    public Integer getBoxedInt() {
        return pcGetboxedInt(this);
    }

    public void setBoxedInt(Integer boxedInt) {
        pcSetboxedInt(this, boxedInt);
    }

    public ExplicitFieldAccess getOne2oneRelation() {
        return pcGetone2oneRelation(this);
    }

    public void setOne2oneRelation(ExplicitFieldAccess one2oneRelation) {
        pcSetone2oneRelation(this, one2oneRelation);
    }

    public Collection<ExplicitFieldAccess> getCollectionRelation() {
        return pcGetcollectionRelation(this);
    }

    public void setCollectionRelation(Collection<ExplicitFieldAccess> collectionRelation) {
        pcSetcollectionRelation(this, collectionRelation);
    }

    public List<ExplicitFieldAccess> getListRelation() {
        return pcGetlistRelation(this);
    }

    public void setListRelation(List<ExplicitFieldAccess> listRelation) {
        pcSetlistRelation(this, listRelation);
    }

    public Set<ExplicitFieldAccess> getSetRelation() {
        return pcGetsetRelation(this);
    }

    public void setSetRelation(Set<ExplicitFieldAccess> setRelation) {
        pcSetsetRelation(this, setRelation);
    }

    public Map<ExplicitPropertyAccess, ExplicitFieldAccess> getMapRelationKeyPC() {
        return pcGetmapRelationKeyPC(this);
    }

    public void setMapRelationKeyPC(Map<ExplicitPropertyAccess, ExplicitFieldAccess> mapRelationKeyPC) {
        pcSetmapRelationKeyPC(this, mapRelationKeyPC);
    }

    public Map<Integer, ExplicitFieldAccess> getMapRelationKeyBasic() {
        return pcGetmapRelationKeyBasic(this);
    }

    public void setMapRelationKeyBasic(Map<Integer, ExplicitFieldAccess> mapRelationKeyBasic) {
        pcSetmapRelationKeyBasic(this, mapRelationKeyBasic);
    }

    /**
     * Not backed by a field and absent from pcFieldNames, so this value never takes part in the
     * index-based methods; it always returns 42, and setTransient discards its argument.
     */
    public int getTransient() {
        return 42;
    }

    public void setTransient(int t) {
    }


    /**
     * The no-argument constructor is needed because the static initializer and both pcNewInstance
     * overloads create instances with it.
     */
    public ImplicitFieldAccessBase() {
        super();
    }

    /**
     * Inherited Fields.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.meta.ImplicitFieldAccessMappedSuperclass.pcGetManagedFieldCount();
    /**
     * Field names.
     */
    private static String[] pcFieldNames = { "boxedInt", "collectionRelation",
        "f0", "listRelation", "mapRelationKeyBasic", "mapRelationKeyPC",
        "one2oneRelation", "primitiveInt", "setRelation" };
    /**
     * Field types.
     */
    private static Class[] pcFieldTypes = { java.lang.Integer.class,
        java.util.Collection.class, java.lang.String.class, java.util.List.class,
        java.util.Map.class, java.util.Map.class,
        ExplicitFieldAccess.class, int.class, java.util.Set.class };
    /**
     * Field flags.
     */
    private static byte[] pcFieldFlags = { 26, 5, 26, 5,
    		5, 5, 10, 26, 5,  };
    /**
     * Persistence-capable superclass.
     */
    private static Class pcPCSuperclass = ImplicitFieldAccessMappedSuperclass.class;

    protected transient boolean pcVersionInit;

    /**
     * Registers the field metadata of this class.
     */
    static {
        // Static initializers run in textual order, so pcInheritedFieldCount and the three
        // metadata arrays are already set when this block registers them; moving the block above
        // their declarations would register nulls. A fresh instance is passed along with the type
        // alias.
        PCRegistry.register(ImplicitFieldAccessBase.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ImplicitFieldAccessBase", new ImplicitFieldAccessBase());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Superclass fields are cleared first, then each of this class's fields is reset to its Java
     * default: null for references and 0 for primitiveInt.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        boxedInt = null;
        collectionRelation = null;
        f0 = null;
        listRelation = null;
        mapRelationKeyBasic = null;
        mapRelationKeyPC = null;
        one2oneRelation = null;
        primitiveInt = 0;
        setRelation = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
        boolean g) {
        // With g true, pcClearFields runs before the manager is attached. Key fields are copied
        // from obj only after that, so the clearing step cannot wipe them.
        ImplicitFieldAccessBase result = new ImplicitFieldAccessBase ();
        if (g) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean g) {
        // Same as the overload above, but no key fields are copied from an object id.
        ImplicitFieldAccessBase result = new ImplicitFieldAccessBase ();
        if (g) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Managed field count, including inherited fields.
     */
    protected static int pcGetManagedFieldCount() {
        // 9 is the length of pcFieldNames; for example, if the superclass reports 4 managed
        // fields, this returns 13, and indexes 4 through 12 belong to this class.
        return 9 + org.apache.openjpa.persistence.meta.ImplicitFieldAccessMappedSuperclass.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Indexes are absolute across the hierarchy. With 4 inherited fields, index 6 gives i = 2
        // and replaces f0, while index 3 gives i = -1 and goes to the superclass.
        int i = index - pcInheritedFieldCount;
        if (i<0) {
            super.pcReplaceField(index);
            return;
        }
        // Case numbers follow the order of pcFieldNames, which is alphabetical. Adding or renaming
        // a field means renumbering these cases, the other two switches and the pcGet/pcSet
        // offsets together.
        switch (i) {
        case 0:
            this.boxedInt = (java.lang.Integer) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 1:
            this.collectionRelation = (java.util.Collection) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 2:
            // f0 and primitiveInt use the typed replaceStringField and replaceIntField calls;
            // every other field goes through replaceObjectField and is cast back to its declared
            // type.
            this.f0 = (java.lang.String) pcStateManager.replaceStringField(
                this, index);
            return;
        case 3:
            this.listRelation = (java.util.List) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 4:
            this.mapRelationKeyBasic = (java.util.Map) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 5:
            this.mapRelationKeyPC = (java.util.Map) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 6:
            this.one2oneRelation = (ExplicitFieldAccess) pcStateManager
                .replaceObjectField(this, index);
            return;
        case 7:
            this.primitiveInt = pcStateManager.replaceIntField(this, index);
            return;
        case 8:
            this.setRelation = (java.util.Set) pcStateManager
                .replaceObjectField(this, index);
            return;
        default:
            // Reached for any index at or beyond the inherited count plus 9, since no field of
            // this class has that position.
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        // Replaces fields one at a time in array order; an invalid entry throws only after earlier
        // entries have already been replaced.
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: instead of pulling a value from the manager, it hands the current
     * field value to it, using the same index arithmetic and typed calls.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i<0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, boxedInt);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, collectionRelation);
            return;
        case 2:
            pcStateManager.providedStringField(this, index, f0);
            return;
        case 3:
            pcStateManager.providedObjectField(this, index, listRelation);
            return;
        case 4:
            pcStateManager
                .providedObjectField(this, index, mapRelationKeyBasic);
            return;
        case 5:
            pcStateManager.providedObjectField(this, index, mapRelationKeyPC);
            return;
        case 6:
            pcStateManager.providedObjectField(this, index, one2oneRelation);
            return;
        case 7:
            pcStateManager.providedIntField(this, index, primitiveInt);
            return;
        case 8:
            pcStateManager.providedObjectField(this, index, setRelation);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        // Provides each listed index in order; a duplicated index is simply provided again.
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies the field reference itself, so after a copy both instances share the same collection,
     * map or related object; the index is resolved as in pcReplaceField.
     */
    protected void pcCopyField(ImplicitFieldAccessBase inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i<0) {
            super.pcCopyField(inst, index);
            return;
        }
        switch (i) {
        case 0:
            this.boxedInt = inst.boxedInt;
            return;
        case 1:
            this.collectionRelation = inst.collectionRelation;
            return;
        case 2:
            this.f0 = inst.f0;
            return;
        case 3:
            this.listRelation = inst.listRelation;
            return;
        case 4:
            this.mapRelationKeyBasic = inst.mapRelationKeyBasic;
            return;
        case 5:
            this.mapRelationKeyPC = inst.mapRelationKeyPC;
            return;
        case 6:
            this.one2oneRelation = inst.one2oneRelation;
            return;
        case 7:
            this.primitiveInt = inst.primitiveInt;
            return;
        case 8:
            this.setRelation = inst.setRelation;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObj, int[] fieldNumbers) {
        // A fromObj of an unrelated class fails here with ClassCastException before either check
        // below runs.
        ImplicitFieldAccessBase other = (ImplicitFieldAccessBase) fromObj;
        // Copying is allowed only between instances held by the same state manager, and that
        // manager must be non-null; both checks run before any field is touched.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(other, fieldNumbers[i]);
        }
    }

    /**
     * Returns this class itself rather than its persistence-capable superclass.
     */
    public Class pcGetIDOwningClass() {
        return org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase.class;
    }

    /**
     * Without a state manager, the field is read directly. With one, accessingField receives the
     * absolute index (inherited count plus 0) before the read, so the manager sees the access
     * first.
     */
    private static final java.lang.Integer pcGetboxedInt(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.boxedInt;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.boxedInt;
    }

    /**
     * When managed, the setter does not assign the field. It passes the current value, the new
     * value and the absolute index to settingObjectField, and any write is left to the manager.
     */
    private static final void pcSetboxedInt(ImplicitFieldAccessBase inst,
        java.lang.Integer val) {
        if (inst.pcStateManager == null) {
            inst.boxedInt = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
            inst.boxedInt, val, 0);
    }

    private static final java.util.Collection pcGetcollectionRelation(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.collectionRelation;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.collectionRelation;
    }

    private static final void pcSetcollectionRelation(
        ImplicitFieldAccessBase inst, java.util.Collection val) {
        if (inst.pcStateManager == null) {
            inst.collectionRelation = val;
            return;
        }
        // Only the collection reference is replaced through this path; changes made to the
        // collection object itself do not pass through this setter.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst.collectionRelation, val, 0);
    }

    private static final java.lang.String pcGetf0(ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.f0;
        }
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.f0;
    }

    private static final void pcSetf0(ImplicitFieldAccessBase inst,
        java.lang.String val) {
        if (inst.pcStateManager == null) {
            inst.f0 = val;
            return;
        }
        // String fields go through settingStringField rather than the object variant; the trailing
        // 0 is passed the same way by every setter here.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
            inst.f0, val, 0);
    }

    private static final java.util.List pcGetlistRelation(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.listRelation;
        }
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.listRelation;
    }

    private static final void pcSetlistRelation(ImplicitFieldAccessBase inst,
        java.util.List val) {
        if (inst.pcStateManager == null) {
            inst.listRelation = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 3, inst.listRelation, val, 0);
    }

    private static final java.util.Map pcGetmapRelationKeyBasic(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.mapRelationKeyBasic;
        }
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.mapRelationKeyBasic;
    }

    private static final void pcSetmapRelationKeyBasic(
        ImplicitFieldAccessBase inst, java.util.Map val) {
        if (inst.pcStateManager == null) {
            inst.mapRelationKeyBasic = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 4, inst.mapRelationKeyBasic, val, 0);
    }

    private static final java.util.Map pcGetmapRelationKeyPC(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.mapRelationKeyPC;
        }
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.mapRelationKeyPC;
    }

    private static final void pcSetmapRelationKeyPC(
        ImplicitFieldAccessBase inst, java.util.Map val) {
        if (inst.pcStateManager == null) {
            inst.mapRelationKeyPC = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 5, inst.mapRelationKeyPC, val, 0);
    }

    private static final ExplicitFieldAccess pcGetone2oneRelation(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.one2oneRelation;
        }
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.one2oneRelation;
    }

    private static final void pcSetone2oneRelation(ImplicitFieldAccessBase inst,
        ExplicitFieldAccess val) {
        if (inst.pcStateManager == null) {
            inst.one2oneRelation = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 6, inst.one2oneRelation, val, 0);
    }

    /**
     * primitiveInt uses offset 7, matching case 7 of the switches and its position in
     * pcFieldNames.
     */
    private static final int pcGetprimitiveInt(ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.primitiveInt;
        }
        int field = pcInheritedFieldCount + 7;
        inst.pcStateManager.accessingField(field);
        return inst.primitiveInt;
    }

    private static final void pcSetprimitiveInt(ImplicitFieldAccessBase inst,
        int val) {
        if (inst.pcStateManager == null) {
            inst.primitiveInt = val;
            return;
        }
        // settingIntField receives the old and new values as plain ints, with no boxing.
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 7,
            inst.primitiveInt, val, 0);
    }

    private static final java.util.Set pcGetsetRelation(
        ImplicitFieldAccessBase inst) {
        if (inst.pcStateManager == null) {
            return inst.setRelation;
        }
        // Offset 8 is the last of this class's fields, one less than the 9 added in
        // pcGetManagedFieldCount.
        int field = pcInheritedFieldCount + 8;
        inst.pcStateManager.accessingField(field);
        return inst.setRelation;
    }

    private static final void pcSetsetRelation(ImplicitFieldAccessBase inst,
        java.util.Set val) {
        if (inst.pcStateManager == null) {
            inst.setRelation = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 8, inst.setRelation, val, 0);
    }
}
