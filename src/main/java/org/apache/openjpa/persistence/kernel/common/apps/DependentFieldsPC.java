/*
 * Defines a self-referencing test entity that holds each relation shape twice, once plain and once
 * marked dependent, and implements PersistenceCapable directly so the OpenJPA kernel can manage
 * it. Public getters and setters go through private static pcGet/pcSet helpers, which touch the
 * field directly while no StateManager is attached and otherwise notify the attached one. The
 * kernel moves state in and out by absolute field number through pcReplaceField, pcProvideField
 * and pcCopyField. Those numbers index the static pcFieldNames, pcFieldTypes and pcFieldFlags
 * arrays, which are registered with PCRegistry when the class initializes. Identity is a LongId
 * built from pk.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Dependent;
import org.apache.openjpa.persistence.ElementDependent;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.ElementJoinColumn;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.persistence.jdbc.KeyColumn;

/**
 *
 * Common Persistence-Capable Class for use JPA Kernel test cases
 *
 */
@Entity
@Table(name = "DEPFIELDPC")
public class DependentFieldsPC implements PersistenceCapable {
    /**
     * Generated with the AUTO strategy and left at 0 until persistence or setPK assigns it; this
     * is field number 8, the only key field, and pcIsDetached tests it against zero.
     */
    @Id
    @Column(name = "ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long pk;

    /**
     * Plain lazy reference: persisting this entity cascades persist to the target, but unlike
     * dependentRelation it carries no dependent marker.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    private DependentFieldsPC relation = null;
    
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @ForeignKey
    private DependentFieldsPC owner              = null;

    /**
     * Starts as an empty list, so a new instance's getList can be added to without a null check.
     */
    @ManyToMany(cascade = CascadeType.PERSIST)
    private List<DependentFieldsPC> list = new ArrayList<>();

    /**
     * Map keys are stored in the depfpc column, and persisting this entity cascades persist to the
     * map values.
     */
    @PersistentMap(elementCascade = CascadeType.PERSIST)
    @KeyColumn(name = "depfpc")
    private Map<String, DependentFieldsPC> map = new HashMap<>();

    // Dependent fields
    @ManyToOne(fetch = FetchType.LAZY, cascade = CascadeType.PERSIST)
    @Dependent
    private DependentFieldsPC dependentRelation = null;
    
    /**
     * Same join-table shape as list, but each element is marked dependent on this object.
     */
    @ManyToMany(cascade = CascadeType.PERSIST)
    @ElementDependent
    private List<DependentFieldsPC> dependentList = new ArrayList<>();

    /**
     * Inverse side mapped by owner, so adding an element here alone does not set the stored link;
     * the element's owner must point back at this object.
     */
    @OneToMany(mappedBy = "owner", cascade = CascadeType.PERSIST)
    @ElementDependent
    private List<DependentFieldsPC> dependentMappedList = new ArrayList<>();

    /**
     * Foreign-key list: the link is kept in the element's own DEP_INV_KEY column, which holds the
     * parent's ID, rather than in a join table.
     */
    @OneToMany(cascade = CascadeType.PERSIST)
    @ElementDependent
    @ElementJoinColumn(name = "DEP_INV_KEY", referencedColumnName = "ID")
    private List<DependentFieldsPC> dependentInverseKeyList = new ArrayList<>();

    /**
     * Dependent counterpart of map, keyed through the depmap column.
     */
    @PersistentMap(elementCascade = CascadeType.PERSIST)
    @ElementDependent
    @KeyColumn(name = "depmap")
    private Map<String, DependentFieldsPC> dependentMap= new HashMap<>();

    /**
     * Zero because pcPCSuperclass is null, so an absolute field number equals its local index;
     * every switch and accessor still subtracts or adds it.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Alphabetical order here fixes the field numbers: index i matches case i in every switch and
     * the offset in every pcGet/pcSet helper, so adding or reordering a field means updating all
     * of them, the two parallel arrays and pcGetManagedFieldCount together.
     */
    private static String[] pcFieldNames = {
        "dependentInverseKeyList", "dependentList", "dependentMap",
            "dependentMappedList", "dependentRelation", "list", "map",
            "owner", "pk", "relation"
    };
    /**
     * Parallel to pcFieldNames; pk is the primitive long, given as Long.TYPE rather than
     * Long.class.
     */
    private static Class[] pcFieldTypes = {
        java.util.List.class, java.util.List.class, java.util.Map.class,
            java.util.List.class, org.apache.openjpa.persistence.
            kernel.common.apps.DependentFieldsPC.class, java.util.List.class, java.util.Map.class,
            org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC.class,
            Long.TYPE, org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC.class
    };
    /**
     * One flag per field, parallel to pcFieldNames, so index 8 belongs to pk.
     */
    private static byte[] pcFieldFlags = {
        5, 5, 5, 5, 5, 5, 5, 5, 26, 5
    };
    /**
     * Null means no persistent superclass, which is what makes pcInheritedFieldCount zero.
     */
    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Static initializers above run first in textual order, so the arrays are filled before
        // registration; the prototype from the no-arg constructor gives the kernel an instance
        // whose pcNewInstance can create more.
        org.apache.openjpa.enhance.PCRegistry.register(
            org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "DependentFieldsPC",
            new org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC());
    }

    /**
     * Transient so it is not serialized; while it is null every helper falls back to plain field
     * access and the status methods return their unmanaged defaults.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * Opaque to this class; it is only stored and returned here, and pcIsDetached inspects it when
     * no state manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * Reads through pcGetpk so a managed instance reports the access before returning pk.
     */
    public long getPK() {
        return pcGetpk(this);
    }

    public void setPK(long pk) {
        pcSetpk(this, pk);
    }

    public DependentFieldsPC getRelation() {
        return pcGetrelation(this);
    }

    public void setRelation(DependentFieldsPC relation) {
        pcSetrelation(this, relation);
    }

    public DependentFieldsPC getOwner() {
        return pcGetowner(this);
    }

    public void setOwner(DependentFieldsPC owner) {
        pcSetowner(this, owner);
    }

    /**
     * Returns the field itself, not a copy; with no setter for the collections, callers change
     * them in place through these getters.
     */
    public List getList() {
        return pcGetlist(this);
    }

    public Map getMap() {
        return pcGetmap(this);
    }

    public DependentFieldsPC getDependentRelation() {
        return pcGetdependentRelation(this);
    }

    public void setDependentRelation(DependentFieldsPC relation) {
        pcSetdependentRelation(this, relation);
    }

    public List getDependentList() {
        return pcGetdependentList(this);
    }

    public List getDependentMappedList() {
        return pcGetdependentMappedList(this);
    }

    public List getDependentInverseKeyList() {
        return pcGetdependentInverseKeyList(this);
    }

    public Map getDependentMap() {
        return pcGetdependentMap(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, including the collections the field
     * initializers had set to empty containers.
     */
    protected void pcClearFields() {
        dependentInverseKeyList = null;
        dependentList = null;
        dependentMap = null;
        dependentMappedList = null;
        dependentRelation = null;
        list = null;
        map = null;
        owner = null;
        pk = 0L;
        relation = null;
    }

    /**
     * The oid must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId throws
     * ClassCastException; for LongId 42 and clear true the result has null collections, this state
     * manager and pk 42.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        DependentFieldsPC pc = new DependentFieldsPC();

        if (clear) {
            pc.pcClearFields();
        }

        pc.pcStateManager = sm;
        pc.pcCopyKeyFieldsFromObjectId(oid);

        return pc;
    }

    /**
     * Same as the other overload but leaves pk at its default, or at 0 when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        DependentFieldsPC pc = new DependentFieldsPC();

        if (clear) {
            pc.pcClearFields();
        }

        pc.pcStateManager = sm;

        return pc;
    }
    
    /**
     * Must equal the length of the three field arrays, ten entries each.
     */
    protected static int pcGetManagedFieldCount() {
        return 10;
    }

    /**
     * Pulls a new value from the state manager into one field; for fieldNumber 8, i is 8 and pk is
     * set via replaceLongField, while a negative i or one above 9 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                dependentInverseKeyList =
                    (java.util.List) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 1:
                dependentList =
                    (java.util.List) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 2:
                dependentMap =
                    (java.util.Map) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 3:
                dependentMappedList =
                    (java.util.List) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 4:
                dependentRelation =
                    (org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC) pcStateManager.replaceObjectField(this, fieldNumber);

                return;
            case 5:
                list = (java.util.List) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 6:
                map = (java.util.Map) pcStateManager.replaceObjectField(this,
                        fieldNumber);

                return;
            case 7:
                owner =
                    (org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC) pcStateManager.replaceObjectField(this, fieldNumber);

                return;
            case 8:
                pk = pcStateManager.replaceLongField(this, fieldNumber);

                return;
            case 9:
                relation =
                    (org.apache.openjpa.persistence.kernel.common.apps.DependentFieldsPC) pcStateManager.replaceObjectField(this, fieldNumber);

                return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Processes numbers in array order and stops at the first invalid one, leaving earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        int length = fieldNumbers.length;

        for (int i = 0; i < length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Hands the current value of one field to the state manager; pk goes through providedLongField
     * because it is primitive, the rest through providedObjectField.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber,
                    dependentInverseKeyList);

                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldNumber,
                    dependentList);

                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldNumber,
                    dependentMap);

                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldNumber,
                    dependentMappedList);

                return;
            case 4:
                pcStateManager.providedObjectField(this, fieldNumber,
                    dependentRelation);

                return;
            case 5:
                pcStateManager.providedObjectField(this, fieldNumber, list);

                return;
            case 6:
                pcStateManager.providedObjectField(this, fieldNumber, map);

                return;
            case 7:
                pcStateManager.providedObjectField(this, fieldNumber, owner);

                return;
            case 8:
                pcStateManager.providedLongField(this, fieldNumber, pk);

                return;
            case 9:
                pcStateManager.providedObjectField(this, fieldNumber, relation);

                return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        int length = fieldNumbers.length;

        for (int i = 0; i < length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies references only, so after copying a collection field both instances share the same
     * list or map object.
     */
    protected void pcCopyField(DependentFieldsPC pc, int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                dependentInverseKeyList = pc.dependentInverseKeyList;

                return;
            case 1:
                dependentList = pc.dependentList;

                return;
            case 2:
                dependentMap = pc.dependentMap;

                return;
            case 3:
                dependentMappedList = pc.dependentMappedList;

                return;
            case 4:
                dependentRelation = pc.dependentRelation;

                return;
            case 5:
                list = pc.list;

                return;
            case 6:
                map = pc.map;

                return;
            case 7:
                owner = pc.owner;

                return;
            case 8:
                pk = pc.pk;

                return;
            case 9:
                relation = pc.relation;

                return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager: if only this one is managed the first
     * check throws IllegalArgumentException, and if both are unmanaged the references match and
     * IllegalStateException follows.
     */
    public void pcCopyFields(Object fromObject, int[] fieldNumbers) {
        DependentFieldsPC pc = (DependentFieldsPC) fromObject;

        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (pcStateManager == null) {
            throw new IllegalStateException();
        }

        int length = fieldNumbers.length;

        for (int i = 0; i < length; i++) {
            pcCopyField(pc, fieldNumbers[i]);
        }
    }

    /**
     * Like the status methods below, answers with a neutral default (null or false) when unmanaged
     * and otherwise asks the state manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before reading isDirty, so the
     * answer reflects that check.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }

        return pcStateManager.serializing();
    }

    /**
     * Silently ignored on an unmanaged instance.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }

        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }

        return pcStateManager.getVersion();
    }

    /**
     * An attached state manager decides what replaces it and its return value is stored; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);

            return;
        }

        pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs,
        Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes pk to the consumer under its absolute field number, 8 plus the inherited count,
     * instead of assigning the field.
     */
    public void pcCopyKeyFieldsFromObjectId(
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fc.storeLongField(8 + pcInheritedFieldCount, o.getId());
    }

    /**
     * Assigns pk directly without notifying any state manager; pcNewInstance calls this right
     * after attaching sm.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        this.pk = o.getId();
    }

    /**
     * Builds the identity from its string form; a non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.LongId(DependentFieldsPC.class, (String) o);
    }

    /**
     * Uses the current pk, so an instance that was never given an id yields a LongId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.LongId(DependentFieldsPC.class, this.pk);
    }

    /**
     * Getter pattern shared by every helper below: an unmanaged instance returns the field at
     * once, and a managed one first calls accessingField with the absolute number so the state
     * manager can act before the field is read.
     */
    private static final List pcGetdependentInverseKeyList(
        DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.dependentInverseKeyList;
        }

        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);

        return inst.dependentInverseKeyList;
    }

    /**
     * Setter pattern shared below: an unmanaged instance assigns directly; a managed one does not
     * assign here but passes the old and new values to the state manager, which can write the
     * field back through pcReplaceField.
     */
    private static final void pcSetdependentInverseKeyList(
        DependentFieldsPC inst, List val) {
        if (inst.pcStateManager == null) {
            inst.dependentInverseKeyList = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.dependentInverseKeyList, val, 0);
    }

    private static final List pcGetdependentList(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.dependentList;
        }

        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);

        return inst.dependentList;
    }

    private static final void pcSetdependentList(DependentFieldsPC inst, List val) {
        if (inst.pcStateManager == null) {
            inst.dependentList = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.dependentList, val, 0);
    }

    private static final Map pcGetdependentMap(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.dependentMap;
        }

        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);

        return inst.dependentMap;
    }

    private static final void pcSetdependentMap(DependentFieldsPC inst, Map val) {
        if (inst.pcStateManager == null) {
            inst.dependentMap = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2,
            inst.dependentMap, val, 0);
    }

    private static final List pcGetdependentMappedList(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.dependentMappedList;
        }

        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);

        return inst.dependentMappedList;
    }

    private static final void pcSetdependentMappedList(DependentFieldsPC inst,
        List val) {
        if (inst.pcStateManager == null) {
            inst.dependentMappedList = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3,
            inst.dependentMappedList, val, 0);
    }

    private static final DependentFieldsPC pcGetdependentRelation(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.dependentRelation;
        }

        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);

        return inst.dependentRelation;
    }

    private static final void pcSetdependentRelation(DependentFieldsPC inst,
        DependentFieldsPC val) {
        if (inst.pcStateManager == null) {
            inst.dependentRelation = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4,
            inst.dependentRelation, val, 0);
    }

    private static final List pcGetlist(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.list;
        }

        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);

        return inst.list;
    }

    private static final void pcSetlist(DependentFieldsPC inst, List val) {
        if (inst.pcStateManager == null) {
            inst.list = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5,
            inst.list, val, 0);
    }

    private static final Map pcGetmap(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.map;
        }

        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);

        return inst.map;
    }

    private static final void pcSetmap(DependentFieldsPC inst, Map val) {
        if (inst.pcStateManager == null) {
            inst.map = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6,
            inst.map, val, 0);
    }

    private static final DependentFieldsPC pcGetowner(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.owner;
        }

        int field = pcInheritedFieldCount + 7;
        inst.pcStateManager.accessingField(field);

        return inst.owner;
    }

    private static final void pcSetowner(DependentFieldsPC inst,
        DependentFieldsPC val) {
        if (inst.pcStateManager == null) {
            inst.owner = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 7,
            inst.owner, val, 0);
    }

    /**
     * Same pattern with field number 8 and a primitive long.
     */
    private static final long pcGetpk(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.pk;
        }

        int field = pcInheritedFieldCount + 8;
        inst.pcStateManager.accessingField(field);

        return inst.pk;
    }

    /**
     * Uses settingLongField because pk is primitive; on a managed instance the field changes only
     * as the state manager decides.
     */
    private static final void pcSetpk(DependentFieldsPC inst, long val) {
        if (inst.pcStateManager == null) {
            inst.pk = val;

            return;
        }

        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 8,
            inst.pk, val, 0);
    }

    private static final DependentFieldsPC pcGetrelation(DependentFieldsPC inst) {
        if (inst.pcStateManager == null) {
            return inst.relation;
        }

        int field = pcInheritedFieldCount + 9;
        inst.pcStateManager.accessingField(field);

        return inst.relation;
    }

    private static final void pcSetrelation(DependentFieldsPC inst,
        DependentFieldsPC val) {
        if (inst.pcStateManager == null) {
            inst.relation = val;

            return;
        }

        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 9,
            inst.relation, val, 0);
    }
    
    /**
     * Returns whatever the kernel stored through pcSetDetachedState, or null if nothing was
     * stored.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * With a state manager its answer wins; otherwise a non-null detached state other than
     * DESERIALIZED gives TRUE, then a nonzero pk gives TRUE, so pk 5 with null state is TRUE,
     * while pk 0 with null or DESERIALIZED state returns null, meaning undetermined.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }

            return Boolean.FALSE;
        }

        if ((pcGetDetachedState() != null) &&
                (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }

        if (pk != 0) {
            return Boolean.TRUE;
        }

        if (!pcisDetachedStateDefinitive()) {
            return null;
        }

        return Boolean.FALSE;
    }

    /**
     * Always false, so pcIsDetached answers null instead of FALSE whenever the earlier checks find
     * nothing.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
}
