/*
 * Defines a cached entity for a part built from other parts, holding an assembly cost, a mass
 * increment, an assembly time and a one-to-many collection of Usage rows that point back to it.
 * Public getters and setters never touch the fields directly; they call static pc accessors, which
 * read or write the field as-is when no StateManager is attached and otherwise route the access
 * through that manager. The manager moves values in and out by absolute field index through
 * pcProvideField and pcReplaceField, and indexes below pcInheritedFieldCount are passed up to
 * Part. A static block registers this class's field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityManager;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataCache;

@Entity
@DataCache
public class PartComposite extends Part implements PersistenceCapable {

    /**
     * This is the inverse side of the relation, because mappedBy names Usage's parent field as the
     * owner, so changing this collection alone does not link or unlink a Usage.
     */
    @OneToMany(mappedBy = "parent")
    Collection<Usage> partsUsed = new ArrayList<Usage>();

    double assemblyCost;

    double massIncrement;

    /**
     * The four-argument constructor never sets this, so it stays 0.0 until setAssemblyTime is
     * called.
     */
    double assemblyTime;

    public PartComposite() {
    }

    public PartComposite(final int papartno, final String paname,
            final double paAssemblyCost, final double paMassIncrement) {
        // partno, name and inventory are inherited from Part and are assigned directly here rather
        // than through the tracked setters.
        partno = papartno;
        name = paname;
        assemblyCost = paAssemblyCost;
        massIncrement = paMassIncrement;
        inventory = 0;
    }

    /**
     * Links sub under this part by creating and persisting a Usage that carries quantity. The
     * partsUsed collection on this instance is left unchanged by the call. Returning this lets
     * calls be chained.
     */
    public PartComposite addSubPart(final EntityManager em, final int quantity,
            final Part sub) {
        final Usage usage = new Usage(this, quantity, sub);
        em.persist(usage);

        return this;
    }

    /**
     * Every public getter and setter delegates to the matching static pc accessor, so reads and
     * writes are reported to any attached state manager.
     */
    public double getAssemblyCost() {
        return pcGetassemblyCost(this);
    }

    public void setAssemblyCost(final double assemblyCost) {
        pcSetassemblyCost(this, assemblyCost);
    }

    public double getMassIncrement() {
        return pcGetmassIncrement(this);
    }

    public void setMassIncrement(final double massIncrement) {
        pcSetmassIncrement(this, massIncrement);
    }

    @Override
    public String toString() {
        return "PartComposite:" + Part.pcGetpartno(this) + " name:+" + Part.pcGetname(this) + " assemblyCost:"
                + pcGetassemblyCost(this) + " massIncrement:" + pcGetmassIncrement(this);
    }

    public Collection<Usage> getPartsUsed() {
        return pcGetpartsUsed(this);
    }

    public void setPartsUsed(final Collection<Usage> partsUsed) {
        pcSetpartsUsed(this, partsUsed);
    }

    public double getAssemblyTime() {
        return pcGetassemblyTime(this);
    }

    public void setAssemblyTime(final double assemblyTime) {
        pcSetassemblyTime(this, assemblyTime);
    }

// ======== pc overrides ========


    /**
     * PRE-DEFINED -- Return value indicating this class's PC contract
     * version.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets Part's fields first, then this class's four managed fields to Java defaults.
     * partsUsed becomes null rather than an empty list, so code that reads it after a clear must
     * allow for null.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        assemblyCost = 0.0d;
        assemblyTime = 0.0d;
        massIncrement = 0.0d;
        partsUsed = null;
    }

    /**
     * Clearing, when asked, runs before the key fields are copied from oid, so the clear cannot
     * wipe the key values.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm,
            final Object oid, final boolean clear) {
        final PartComposite result = new PartComposite();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload but without an object id, so key fields keep whatever the
     * constructor or the clear left.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm,
            final boolean clear) {
        final PartComposite result = new PartComposite();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Local index equals absolute index minus this count. For example, if Part reported 3,
     * absolute index 5 gives local index 2, which is massIncrement.
     */
    private static int pcInheritedFieldCount = Part.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = Part.class;
    protected transient boolean pcVersionInit;

    // register the managed field metadata of this class
    static {
        // The three arrays are parallel, and entry i describes local index i in every switch
        // below: 0 assemblyCost, 1 assemblyTime, 2 massIncrement, 3 partsUsed. This order differs
        // from the declaration order of the fields.
        pcFieldNames = new String[]{"assemblyCost", "assemblyTime", "massIncrement", "partsUsed"};
        pcFieldTypes = new Class[]{double.class, double.class, double.class, Collection.class};
        pcFieldFlags = new byte[]{26, 26, 26, 5};
        PCRegistry.register(PartComposite.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PartComposite", new PartComposite());
    }

    /**
     * Must equal Part's count plus the length of pcFieldNames, so adding a managed field means
     * changing this constant, the arrays and every switch together.
     */
    protected static int pcGetManagedFieldCount() {
        return 4 + Part.pcGetManagedFieldCount();
    }

    /**
     * Pulls one field's value from the state manager into this instance. Negative local indexes go
     * to Part, and local indexes above 3 throw IllegalArgumentException.
     */
    public void pcReplaceField(final int field) {
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (idx) {
        case 0:
            assemblyCost = pcStateManager.replaceDoubleField(this, field);
            break;
        case 1:
            assemblyTime = pcStateManager.replaceDoubleField(this, field);
            break;
        case 2:
            massIncrement = pcStateManager.replaceDoubleField(this, field);
            break;
        case 3:
            // Unchecked cast: the manager returns Object, and the element type is not verified
            // here.
            partsUsed = (Collection<Usage>) pcStateManager.replaceObjectField(
                    this, field);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are replaced in array order. An empty array does nothing, and a bad index stops the
     * loop with the earlier fields already replaced.
     */
    public void pcReplaceFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Works in the reverse direction of pcReplaceField by handing the current value to the state
     * manager, with the same index split and the same exception for unknown local indexes.
     */
    public void pcProvideField(final int field) {
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (idx) {
        case 0:
            pcStateManager.providedDoubleField(this, field, assemblyCost);
            break;
        case 1:
            pcStateManager.providedDoubleField(this, field, assemblyTime);
            break;
        case 2:
            pcStateManager.providedDoubleField(this, field, massIncrement);
            break;
        case 3:
            pcStateManager.providedObjectField(this, field, partsUsed);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies by plain assignment, so for partsUsed both instances end up sharing one collection
     * object.
     */
    protected void pcCopyField(final PartComposite objPC, final int field) {
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcCopyField(objPC, field);
            return;
        }
        switch (idx) {
        case 0:
            assemblyCost = objPC.assemblyCost;
            break;
        case 1:
            assemblyTime = objPC.assemblyTime;
            break;
        case 2:
            massIncrement = objPC.massIncrement;
            break;
        case 3:
            partsUsed = objPC.partsUsed;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same state manager, or IllegalArgumentException is thrown. If
     * both have none, the first check passes and IllegalStateException follows.
     */
    public void pcCopyFields(final Object obj, final int[] fields) {
        final PartComposite objPC = (PartComposite) obj;
        if (objPC.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(objPC, fields[i]);
        }
    }

// accessors
    static final double pcGetassemblyCost(final PartComposite objPC) {
        // With no manager the field is read as-is. Otherwise accessingField is called with the
        // absolute index before the read, so the manager sees every access.
        if (objPC.pcStateManager == null) {
            return objPC.assemblyCost;
        }
        final int field = pcInheritedFieldCount + 0;
        objPC.pcStateManager.accessingField(field);
        return objPC.assemblyCost;
    }

    static final void pcSetassemblyCost(final PartComposite objPC,
            final double val) {
        // With a manager attached, the field is not assigned here; the manager receives the
        // absolute index and both the current and new values, and any write comes from it.
        if (objPC.pcStateManager == null) {
            objPC.assemblyCost = val;
            return;
        }
        objPC.pcStateManager.settingDoubleField(objPC, pcInheritedFieldCount
                + 0, objPC.assemblyCost, val, 0);
    }

// accessors
    static final double pcGetassemblyTime(final PartComposite objPC) {
        // Same pattern as the assemblyCost accessors, using local offset 1.
        if (objPC.pcStateManager == null) {
            return objPC.assemblyTime;
        }
        final int field = pcInheritedFieldCount + 1;
        objPC.pcStateManager.accessingField(field);
        return objPC.assemblyTime;
    }

    static final void pcSetassemblyTime(final PartComposite objPC,
            final double val) {
        if (objPC.pcStateManager == null) {
            objPC.assemblyTime = val;
            return;
        }
        objPC.pcStateManager.settingDoubleField(objPC, pcInheritedFieldCount
                + 1, objPC.assemblyTime, val, 0);
    }

    /**
     * Same pattern, using local offset 2.
     */
    static final double pcGetmassIncrement(final PartComposite objPC) {
        if (objPC.pcStateManager == null) {
            return objPC.massIncrement;
        }
        final int field = pcInheritedFieldCount + 2;
        objPC.pcStateManager.accessingField(field);
        return objPC.massIncrement;
    }

    static final void pcSetmassIncrement(final PartComposite objPC,
            final double val) {
        if (objPC.pcStateManager == null) {
            objPC.massIncrement = val;
            return;
        }
        objPC.pcStateManager.settingDoubleField(objPC, pcInheritedFieldCount
                + 2, objPC.massIncrement, val, 0);
    }

    /**
     * Returns the raw collection reference, so callers that change it change the entity's own
     * collection.
     */
    static final Collection pcGetpartsUsed(final PartComposite objPC) {
        if (objPC.pcStateManager == null) {
            return objPC.partsUsed;
        }
        final int field = pcInheritedFieldCount + 3;
        objPC.pcStateManager.accessingField(field);
        return objPC.partsUsed;
    }

    static final void pcSetpartsUsed(final PartComposite objPC,
            final Collection val) {
        // Same pattern, using local offset 3 and the object-field call on the manager.
        if (objPC.pcStateManager == null) {
            objPC.partsUsed = val;
            return;
        }
        objPC.pcStateManager.settingObjectField(objPC, pcInheritedFieldCount
                + 3, objPC.partsUsed, val, 0);
    }
}
