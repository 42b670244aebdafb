/*
 * Entity in the AttachA hierarchy, stored with discriminator value ATTACH_B. It adds three scalar
 * fields, a many-to-many set of AttachD and a String-to-Integer map, and implements the
 * PersistenceCapable contract for all five by hand. Public getters and setters delegate to static
 * helpers. These helpers use fields directly when no state manager is attached and otherwise
 * report reads and writes to pcStateManager with absolute indices. Those indices are
 * pcInheritedFieldCount plus a local offset from 0 to 4 in pcFieldNames order, and the replace,
 * provide and copy methods send negative offsets to AttachA. Custom writeObject and readObject
 * adjust the detached state around default Java serialization.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.KeyColumn;

@Entity
@DiscriminatorValue(value = "ATTACH_B")
@FetchGroups({
    // The fetch group named all lists ds and stringIntMap, each with recursionDepth 0, as
    // attributes loaded when that group is active.
    @FetchGroup(name = "all", attributes = {
        @FetchAttribute(name = "ds", recursionDepth = 0),
        @FetchAttribute(name = "stringIntMap", recursionDepth = 0) })
})
public class AttachB extends AttachA implements PersistenceCapable {
    private static final long serialVersionUID = 1L;
    // Local offsets follow pcFieldNames, which is alphabetical rather than declaration order: bdbl
    // is 0, bint 1, bstr 2, ds 3 and stringIntMap 4.
    private String bstr;
    private int bint;
    private double bdbl;

    // Persist and merge on an AttachB cascade to its AttachD elements; other operations, such as
    // remove, are not cascaded.
    @ManyToMany(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private Set<AttachD> ds = new HashSet<AttachD>();

    // Map keys are stored in the column named strngmap. The TreeMap keeps keys sorted in memory
    // until a set or replace swaps in another Map.
    @PersistentMap
    @KeyColumn(name = "strngmap")
    private Map<String, Integer> stringIntMap = new TreeMap<String, Integer>();

    public void setBstr(String s) {
        pcSetbstr(this, s);
    }

    public String getBstr() {
        return pcGetbstr(this);
    }

    public void setBint(int i) {
        pcSetbint(this, i);
    }

    public int getBint() {
        return pcGetbint(this);
    }

    public void setBdbl(double d) {
        pcSetbdbl(this, d);
    }

    public double getBdbl() {
        return pcGetbdbl(this);
    }

    // Takes a raw Set, so element types are not checked here, and the given set replaces the field
    // rather than being merged into it.
    public void setDs(Set set) {
        pcSetds(this, set);
    }

    public Set getDs() {
        return pcGetds(this);
    }

    public void setStringIntMap(Map map) {
        pcSetstringIntMap(this, map);
    }

    public Map getStringIntMap() {
        return pcGetstringIntMap(this);
    }

    // Enhancement contract methods
    private static int pcInheritedFieldCount = AttachA.pcGetManagedFieldCount();
    // Parallel arrays by local offset. Entries 3 and 4 are the Object-typed fields handled by
    // settingObjectField, replaceObjectField and providedObjectField. The length 5 must match
    // pcGetManagedFieldCount and the switch cases.
    private static String[] pcFieldNames = new String[] { "bdbl", "bint", "bstr", "ds", "stringIntMap" };
    private static Class[] pcFieldTypes = new Class[] { double.class, int.class, java.lang.String.class, java.util.Set.class, java.util.Map.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 5, 5 };
    private static Class pcPCSuperclass = AttachA.class;
    protected transient boolean pcVersionInit;

    static {
        // The prototype built here runs the field initializers, so it holds a new empty HashSet
        // and TreeMap; pcInheritedFieldCount is already assigned by textual order.
        PCRegistry.register(AttachB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AttachB",
            new AttachB());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    private static final void pcSetbdbl(AttachB inst, double val) {
        if (inst.pcStateManager == null) {
            inst.bdbl = val;
            return;
        }
        // Offset 0 is bdbl. When managed, the field is not assigned here; the current and new
        // doubles go to the state manager.
        inst.pcStateManager.settingDoubleField(inst, pcInheritedFieldCount + 0, inst.bdbl, val, 0);
    }

    private static final double pcGetbdbl(AttachB inst) {
        if (inst.pcStateManager == null)
            return inst.bdbl;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.bdbl;
    }

    private static final void pcSetbint(AttachB inst, int val) {
        if (inst.pcStateManager == null) {
            inst.bint = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.bint, val, 0);
    }

    private static final int pcGetbint(AttachB inst) {
        if (inst.pcStateManager == null)
            return inst.bint;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.bint;
    }

    private static final void pcSetbstr(AttachB inst, String val) {
        if (inst.pcStateManager == null) {
            inst.bstr = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.bstr, val, 0);
    }

    private static final String pcGetbstr(AttachB inst) {
        if (inst.pcStateManager == null)
            return inst.bstr;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.bstr;
    }

    private static final void pcSetds(AttachB inst, Set val) {
        if (inst.pcStateManager == null) {
            inst.ds = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.ds, val, 0);
    }

    private static final Set pcGetds(AttachB inst) {
        if (inst.pcStateManager == null)
            return inst.ds;
        // Reports the access first and then returns the live field, so changes made to the
        // returned Set act directly on this entity's collection.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.ds;
    }

    private static final void pcSetstringIntMap(AttachB inst, Map val) {
        if (inst.pcStateManager == null) {
            inst.stringIntMap = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst.stringIntMap, val, 0);
    }

    private static final Map pcGetstringIntMap(AttachB inst) {
        if (inst.pcStateManager == null)
            return inst.stringIntMap;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.stringIntMap;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        // Unlike a freshly constructed instance, a cleared one has null ds and stringIntMap, so
        // code using pcNewInstance with clear = true cannot assume the collections exist.
        this.bdbl = 0.0D;
        this.bint = 0;
        this.bstr = null;
        this.ds = null;
        this.stringIntMap = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        AttachB result = new AttachB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Key fields come from oid only after optional clearing and after the state manager is
        // attached, so clearing cannot undo them.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AttachB result = new AttachB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 5 + AttachA.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Absolute to local offset. If AttachA manages 4 fields, index 7 gives i = 3 and replaces
        // ds, index 9 gives i = 5 and throws, and index 2 goes to AttachA.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.bdbl = this.pcStateManager.replaceDoubleField(this, index);
            return;
        case 1:
            this.bint = this.pcStateManager.replaceIntField(this, index);
            return;
        case 2:
            this.bstr = (java.lang.String) this.pcStateManager.replaceStringField(this, index);
            return;
        case 3:
            // Values from the state manager are cast to Set or Map with no further element checks.
            this.ds = (java.util.Set) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 4:
            this.stringIntMap = (java.util.Map) this.pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        case 0:
            // Each case passes the current value through the typed method for its field; both
            // collections are passed as Objects.
            this.pcStateManager.providedDoubleField(this, index, this.bdbl);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, index, this.bint);
            return;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.bstr);
            return;
        case 3:
            this.pcStateManager.providedObjectField(this, index, this.ds);
            return;
        case 4:
            this.pcStateManager.providedObjectField(this, index, this.stringIntMap);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(AttachB inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(inst, index);
            return;
        }
        switch (i) {
        case 0:
            this.bdbl = inst.bdbl;
            return;
        case 1:
            this.bint = inst.bint;
            return;
        case 2:
            this.bstr = inst.bstr;
            return;
        case 3:
            // Shares the Set and Map references with inst rather than copying contents, so later
            // changes through either instance are seen by both.
            this.ds = inst.ds;
            return;
        case 4:
            this.stringIntMap = inst.stringIntMap;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object o, int[] fields) {
        // A non-AttachB argument throws ClassCastException here. Two null managers pass the
        // identity check and then fail with IllegalStateException.
        AttachB inst = (AttachB) o;
        if (inst.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(inst, fields[i]);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // pcSerializing is called once, before the default field data is written, and its result
        // is kept. The detached state is set to null afterwards only if that result was true.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    /**
     * Set detached state to DESERIALIZED to indicate this instance has been
     * deserialized.
     */
    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // The detached-state marker is set before defaultReadObject restores the serialized
        // fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
