/*
 * Defines an entity subclass that adds one persistent field, name, on top of
 * AbstractMappedAppIdSuper and implements PersistenceCapable by hand, so a StateManager can
 * mediate every read and write of that field. Field indexes are absolute: this class's only field
 * sits at pcInheritedFieldCount, which is the superclass's managed count, and any lower index is
 * passed up to the superclass methods. The getter and setter go through static
 * pcGetname/pcSetname, which touch the raw field when no StateManager is attached and otherwise
 * notify it. Field metadata is registered with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ConcreteMappedAppIdSub
    extends AbstractMappedAppIdSuper
    implements PersistenceCapable {

    private String name;

    /**
     * Reads through pcGetname, so an attached StateManager hears of the access before the value is
     * returned.
     */
    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    ///////////////
    // PersistenceCapable implementation
    ///////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Calls the superclass first so inherited fields are reset as well, then clears name.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        name = null;
    }

    /**
     * The owner is attached before the key fields are copied from oid, and the clear runs only
     * when flag is true.
     */
    public PersistenceCapable pcNewInstance(StateManager owner, Object oid,
        boolean flag) {
        ConcreteMappedAppIdSub result = new ConcreteMappedAppIdSub();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = owner;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager owner,
        boolean flag) {
        ConcreteMappedAppIdSub result = new ConcreteMappedAppIdSub();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = owner;
        return result;
    }

    /**
     * If the superclass managed 2 fields, this returns 3, and name would have absolute index 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + AbstractMappedAppIdSuper.pcGetManagedFieldCount();
    }

    /**
     * With an inherited count of 2, index 2 gives relative 0 and replaces name, index 1 goes to
     * the superclass, and index 3 throws.
     */
    public void pcReplaceField(int index) {
        int relative = index - pcInheritedFieldCount;
        // indexes below the inherited count belong to the superclass
        if (relative < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (relative) {
        case 0:
            name = (String) pcStateManager.replaceStringField(this,
                index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indexes are handled in order, so an invalid one throws after earlier ones were already
     * replaced.
     */
    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            pcReplaceField(index[i]);
    }

    /**
     * Same index split as pcReplaceField, but it hands the current name to the state manager
     * instead of taking a new value.
     */
    public void pcProvideField(int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (relative) {
        case 0:
            pcStateManager.providedStringField(this,
                index, name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            pcProvideField(index[i]);
    }

    /**
     * Copies directly from another instance of this class, and lower indexes are delegated to the
     * superclass copy.
     */
    protected void pcCopyField(ConcreteMappedAppIdSub from, int index) {
        int relative = index - pcInheritedFieldCount;
        if (relative < 0) {
            super.pcCopyField(from, index);
            return;
        }
        switch (relative) {
        case 0:
            name = from.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The mismatch check runs first, so two unmanaged instances pass it and then hit
     * IllegalStateException; a source of another type fails the cast.
     */
    public void pcCopyFields(Object from, int[] index) {
        ConcreteMappedAppIdSub cl = (ConcreteMappedAppIdSub) from;
        if (cl.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < index.length; i++)
            pcCopyField(cl, index[i]);
    }

    public Class pcGetIDOwningClass() {
        return ConcreteMappedAppIdSub.class;
    }

    //////////////////////////////////////
    // Static methods for field access
    //////////////////////////////////////

    private static int pcInheritedFieldCount = AbstractMappedAppIdSuper.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = AbstractMappedAppIdSuper.class;

    static {
        // These arrays run in parallel: position 0 describes name, matching relative index 0 in
        // the switch methods.
        pcFieldNames = new String[]{ "name" };
        pcFieldTypes = new Class[]{ String.class };
        pcFieldFlags = new byte[]{ 26 };
        // Runs after pcInheritedFieldCount is set, because static initializers run in textual
        // order.
        PCRegistry.register(ConcreteMappedAppIdSub.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ConcreteMappedAppIdSub", new ConcreteMappedAppIdSub());
    }

    private static final String pcGetname(ConcreteMappedAppIdSub inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.name;
    }

    /**
     * When managed, the state manager receives both the old and the new value and performs the
     * assignment; this method does not write name itself.
     */
    private static final void pcSetname(ConcreteMappedAppIdSub inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.name, val, 0);
    }
}
