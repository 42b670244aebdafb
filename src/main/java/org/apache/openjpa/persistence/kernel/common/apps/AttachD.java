/*
 * Defines an entity stored in table K_ATTACHD that implements the PersistenceCapable contract
 * directly, so that a StateManager can track every managed field. Each public getter and setter
 * calls a static pcGet/pcSet helper. When no StateManager is attached, the helper reads or writes
 * the field directly; otherwise it reports the access or change to the manager first. The manager
 * moves values in and out by field index through pcProvideField and pcReplaceField, using the
 * order of pcFieldNames. Detachment and Java serialization are tracked through the transient
 * pcDetachedState field.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.KeyColumn;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "K_ATTACHD")
@FetchGroups({
// The "all" fetch group covers the collection, map and embedded fields. Four of them give an
// explicit recursionDepth of 0, while pcStringMap keeps the annotation's default depth.
@FetchGroup(name = "all", attributes = {
@FetchAttribute(name = "bs", recursionDepth = 0),
@FetchAttribute(name = "pcStringMap"),
@FetchAttribute(name = "bigIntegerPCMap", recursionDepth = 0),
@FetchAttribute(name = "embeddedE", recursionDepth = 0),
@FetchAttribute(name = "embeddedA", recursionDepth = 0) })
})
public class AttachD implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    // The identity is a single int, which matches the IntId object ids built by
    // pcNewObjectIdInstance and read back in pcCopyKeyFieldsFromObjectId.
    @Id
    @Column(name = "D_ID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    // version is absent from pcFieldNames, so the StateManager never provides or replaces it by
    // index; only getVersion reads it.
    private Object version;

    // No public setter exists; id is filled through pcReplaceField or pcCopyKeyFieldsFromObjectId,
    // and this read reports access to field index 8 when managed.
    public int getId() {
        return pcGetid(this);
    }

    @Basic
    private String dstr;

    // When managed, pcSetdstr does not assign the field itself; it hands the old and new value to
    // the StateManager.
    public void setDstr(String dstr) {
        pcSetdstr(this, dstr);
    }

    public String getDstr() {
        return pcGetdstr(this);
    }

    @Basic
    private int dint;

    public void setDint(int dint) {
        pcSetdint(this, dint);
    }

    public int getDint() {
        return pcGetdint(this);
    }

    @Basic
    private double ddbl;

    public void setDdbl(double ddbl) {
        pcSetddbl(this, ddbl);
    }

    public double getDdbl() {
        return pcGetddbl(this);
    }

    @ManyToOne(cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private AttachA a;

    public AttachA getA() {
        return pcGeta(this);
    }

    public void setA(AttachA a) {
        pcSeta(this, a);
    }

    // mappedBy makes AttachB's "ds" the owning side of this many-to-many, and the set starts empty
    // rather than null for new instances.
    @ManyToMany(mappedBy = "ds", cascade = { CascadeType.PERSIST, CascadeType.MERGE })
    private Set<AttachB> bs = new HashSet<AttachB>();

    // Takes a raw Set; when unmanaged, the given set is stored as is, so the caller and this
    // entity share it.
    public void setBs(Set bs) {
        pcSetbs(this, bs);
    }

    public Set getBs() {
        return pcGetbs(this);
    }

    // Keys are AttachA entities that cascade on persist and merge; values are plain strings, and
    // the key column is named "strngmap".
    @PersistentMap(keyCascade = { CascadeType.PERSIST,CascadeType.MERGE } )
    @KeyColumn(name ="strngmap")
    private Map<AttachA, String> pcStringMap = new HashMap<AttachA, String>();

    public void setPcStringMap(Map pcStringMap) {
        pcSetpcStringMap(this, pcStringMap);
    }

    public Map getPcStringMap() {
        return pcGetpcStringMap(this);
    }

    // TreeMap keeps the BigInteger keys sorted; the AttachF values cascade on persist and merge.
    @PersistentMap(elementCascade = { CascadeType.PERSIST, CascadeType.MERGE })
    @KeyColumn(name ="intmap")
    private TreeMap<BigInteger, AttachF> bigIntegerPCMap = new TreeMap<BigInteger, AttachF>();

    // Accepts only a TreeMap, matching the field's declared type in pcFieldTypes.
    public void setBigIntegerPCMap(TreeMap bigIntegerPCMap) {
        pcSetbigIntegerPCMap(this, bigIntegerPCMap);
    }

    public TreeMap getBigIntegerPCMap() {
        return pcGetbigIntegerPCMap(this);
    }

    @Embedded
    private AttachE embeddedE;

    public void setEmbeddedE(AttachE embeddedE) {
        pcSetembeddedE(this, embeddedE);
    }

    public AttachE getEmbeddedE() {
        return pcGetembeddedE(this);
    }

    // The same AttachA type is used both as the many-to-one target a and as this embedded value;
    // they are separate fields at indexes 0 and 6.
    @Embedded
    private AttachA embeddedA;

    public void setEmbeddedA(AttachA embeddedA) {
        pcSetembeddedA(this, embeddedA);
    }

    public AttachA getEmbeddedA() {
        return pcGetembeddedA(this);
    }

    // Returns the raw field without notifying any StateManager, unlike pcGetVersion, which asks
    // the manager.
    public Object getVersion() {
        return this.version;
    }

    /******* OpenJPA code *********************************/

    private static int pcInheritedFieldCount = 0;

    // Names in alphabetical order; a name's position is its relative field index, used by every
    // switch and pcGet/pcSet helper below (for example "dint" is 4 and "id" is 8). Reordering
    // requires changing all of them together, plus pcFieldTypes and pcFieldFlags.
    private static String[] pcFieldNames = new String[] { "a",
                                           "bigIntegerPCMap",
                                           "bs",
                                           "ddbl",
                                           "dint",
                                           "dstr",
                                           "embeddedA",
                                           "embeddedE",
                                           "id",
                                           "pcStringMap" };

    // Parallel to pcFieldNames: entry i is the declared type of field i, so bs is registered as
    // Set and pcStringMap as Map, even though they are initialised as HashSet and HashMap.
    private static Class[] pcFieldTypes = new Class[] { org.apache.openjpa.persistence.kernel.common.apps.AttachA.class,
                                           java.util.TreeMap.class,
                                           java.util.Set.class,
                                           double.class,
                                           int.class,
                                           java.lang.String.class,
                                           org.apache.openjpa.persistence.kernel.common.apps.AttachA.class,
                                           org.apache.openjpa.persistence.kernel.common.apps.AttachE.class,
                                           int.class,
                                           java.util.Map.class };

    // Per-field flag bytes parallel to pcFieldNames, passed unchanged to PCRegistry. The map and
    // collection entries at indexes 1, 2 and 9 carry values different from the others.
    private static byte[] pcFieldFlags = new byte[] { 26,
                                           21,
                                           5,
                                           26,
                                           26,
                                           26,
                                           26,
                                           26,
                                           26,
                                           5 };

    // No persistence-capable superclass is registered, consistent with pcInheritedFieldCount being
    // 0, so absolute and relative field indexes are equal.
    private static Class pcPCSuperclass = null;

    static {
        // Registers the field metadata when the class loads, together with a prototype instance on
        // which pcNewInstance can be called. Building the prototype runs the field initializers,
        // so it holds empty collections.
        PCRegistry.register(AttachD.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "AttachD",
                new AttachD());
    }

    // Transient, so it is never serialized. Null means unmanaged, and every pc method below checks
    // for null before delegating.
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets all ten managed fields to Java defaults, including nulling the initialised
    // collections; version and pcDetachedState are left untouched.
    protected void pcClearFields() {
        this.a = null;
        this.bigIntegerPCMap = null;
        this.bs = null;
        this.ddbl = 0;
        this.dint = 0;
        this.dstr = null;
        this.embeddedA = null;
        this.embeddedE = null;
        this.id = 0;
        this.pcStringMap = null;
    }

    // Creates an instance, optionally cleared, attaches sm and copies id from oid. oid must be an
    // IntId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException; a null oid
    // fails with NullPointerException on getId.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        AttachD result = new AttachD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Same as the other overload, but id stays at 0 because no object id is applied.
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        AttachD result = new AttachD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Must equal the length of pcFieldNames (10), since indexes 0 to 9 are the only ones the
    // switches accept.
    protected static int pcGetManagedFieldCount() {
        return 10;
    }

    // Loads one field from the StateManager. The absolute index is made relative by subtracting
    // pcInheritedFieldCount; for example, field 4 gives i = 4, and dint takes the result of
    // replaceIntField. A negative i, or an i above 9, throws IllegalArgumentException.
    public void pcReplaceField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            // Object values are cast to the declared type, so a wrongly typed value from the
            // manager fails with ClassCastException.
            this.a = (AttachA) pcStateManager.replaceObjectField(this, field);
            return;
        case 1:
            this.bigIntegerPCMap =
                    (java.util.TreeMap) pcStateManager.replaceObjectField(this,
                            field);
            return;
        case 2:
            this.bs = (Set) pcStateManager.replaceObjectField(this,
                    field);
            return;
        case 3:
            this.ddbl = pcStateManager.replaceDoubleField(this, field);
            return;
        case 4:
            this.dint = pcStateManager.replaceIntField(this, field);
            return;
        case 5:
            this.dstr = pcStateManager.replaceStringField(this, field);
            return;
        case 6:
            this.embeddedA =
                    (AttachA) pcStateManager.replaceObjectField(this, field);
            return;
        case 7:
            this.embeddedE =
                    (AttachE) pcStateManager.replaceObjectField(this, field);
            return;
        case 8:
            this.id = pcStateManager.replaceIntField(this, field);
            return;
        case 9:
            this.pcStringMap =
                    (java.util.Map) pcStateManager.replaceObjectField(this,
                            field);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    // Replaces fields in array order; an invalid index throws partway through, leaving the earlier
    // fields already replaced.
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    // The reverse of pcReplaceField: passes the current raw value to the StateManager through the
    // provided method matching the field's type, with the same index checks.
    public void pcProvideField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, field, this.a);
            return;
        case 1:
            pcStateManager.providedObjectField(this, field,
                    this.bigIntegerPCMap);
            return;
        case 2:
            pcStateManager.providedObjectField(this, field, this.bs);
            return;
        case 3:
            pcStateManager.providedDoubleField(this, field, this.ddbl);
            return;
        case 4:
            pcStateManager.providedIntField(this, field, this.dint);
            return;
        case 5:
            pcStateManager.providedStringField(this, field, this.dstr);
            return;
        case 6:
            pcStateManager.providedObjectField(this, field, this.embeddedA);
            return;
        case 7:
            pcStateManager.providedObjectField(this, field, this.embeddedE);
            return;
        case 8:
            pcStateManager.providedIntField(this, field, this.id);
            return;
        case 9:
            pcStateManager.providedObjectField(this, field, this.pcStringMap);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    // Provides fields in array order; an invalid index stops the loop with
    // IllegalArgumentException.
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    // Copies raw references, so maps, sets and embedded objects become shared between src and this
    // rather than duplicated.
    protected void pcCopyField(AttachD src, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.a = src.a;
            return;
        case 1:
            this.bigIntegerPCMap = src.bigIntegerPCMap;
            return;
        case 2:
            this.bs = src.bs;
            return;
        case 3:
            this.ddbl = src.ddbl;
            return;
        case 4:
            this.dint = src.dint;
            return;
        case 5:
            this.dstr = src.dstr;
            return;
        case 6:
            this.embeddedA = src.embeddedA;
            return;
        case 7:
            this.embeddedE = src.embeddedE;
            return;
        case 8:
            this.id = src.id;
            return;
        case 9:
            this.pcStringMap = src.pcStringMap;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    // The manager check comes first. If both managers are null they compare equal, so the second
    // check throws IllegalStateException. Different managers throw IllegalArgumentException, and a
    // non-AttachD source throws ClassCastException.
    public void pcCopyFields(Object fromObject, int[] fields) {
        AttachD src = (AttachD) fromObject;
        if (src.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(src, fields[i]);
    }

    // Like the lifecycle queries below, this returns a neutral value (null or false) when
    // unmanaged, and otherwise delegates to the manager.
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    // Runs RedefinitionHelper.dirtyCheck on the manager before asking whether the instance is
    // dirty.
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    // A silent no-op when unmanaged, so marking an unmanaged instance dirty has no effect.
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    // When a manager is already attached, its replaceStateManager result becomes the new manager;
    // only an unmanaged instance takes sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    // Both overloads always throw InternalException, so key fields are never written into an
    // object id through this class.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    // Stores id under absolute index 8 plus pcInheritedFieldCount, matching the position of "id"
    // in pcFieldNames.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(8 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    // Builds an IntId from a String; an oid of any other type fails the cast with
    // ClassCastException.
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(AttachD.class, (String) oid);
    }

    // Reads id directly, without notifying the manager; for example, an id of 7 yields an IntId
    // for AttachD with value 7.
    public Object pcNewObjectIdInstance() {
        return new IntId(AttachD.class, this.id);
    }

    // Getter pattern: when unmanaged, returns the field directly. When managed, it calls
    // accessingField for index 0 first, giving the manager a chance to act before the field is
    // read.
    private static final AttachA pcGeta(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.a;
        int field = pcInheritedFieldCount + 0;
        sm.accessingField(field);
        return inst.a;
    }

    // Setter pattern: when managed, it passes the field index, the old value, the new value and
    // mode 0 to settingObjectField, and never assigns the field itself.
    private static final void pcSeta(AttachD inst, AttachA val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.a = val;
            return;
        }
        sm.settingObjectField(inst,pcInheritedFieldCount + 0,
                inst.a,
                val,
                0);
    }

    // Index 1; returns the TreeMap field, reporting access first when managed.
    private static final java.util.TreeMap pcGetbigIntegerPCMap(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.bigIntegerPCMap;
        int field = pcInheritedFieldCount + 1;
        sm.accessingField(field);
        return inst.bigIntegerPCMap;
    }

    // Index 1; the map is handed to the manager as an object field.
    private static final void pcSetbigIntegerPCMap(AttachD inst,
            java.util.TreeMap val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.bigIntegerPCMap = val;
            return;
        }
        sm.settingObjectField(inst,
                pcInheritedFieldCount + 1, inst.bigIntegerPCMap,
                val,
                0);
    }

    // Index 2; same getter pattern as a.
    private static final Set pcGetbs(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.bs;
        int field = pcInheritedFieldCount + 2;
        sm.accessingField(field);
        return inst.bs;
    }

    // Index 2; same setter pattern, using settingObjectField.
    private static final void pcSetbs(AttachD inst, Set val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.bs = val;
            return;
        }
        sm.settingObjectField(inst, pcInheritedFieldCount+ 2,
                inst.bs,
                val,
                0);
    }

    // Index 3; a primitive double, so it returns 0.0 after pcClearFields.
    private static final double pcGetddbl(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.ddbl;
        int field = pcInheritedFieldCount + 3;
        sm.accessingField(field);
        return inst.ddbl;
    }

    // Index 3; uses settingDoubleField, so the double is never boxed.
    private static final void pcSetddbl(AttachD inst, double val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.ddbl = val;
            return;
        }
        sm.settingDoubleField(inst,pcInheritedFieldCount + 3,
                inst.ddbl,
                val,
                0);
    }

    // Index 4; same getter pattern, for an int.
    private static final int pcGetdint(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.dint;
        int field = pcInheritedFieldCount + 4;
        sm.accessingField(field);
        return inst.dint;
    }

    // Index 4; passes old and new ints to settingIntField.
    private static final void pcSetdint(AttachD inst, int val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.dint = val;
            return;
        }
        sm.settingIntField(inst,pcInheritedFieldCount + 4,
                inst.dint,
                val,
                0);
    }

    // Index 5; may return null.
    private static final String pcGetdstr(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.dstr;
        int field = pcInheritedFieldCount + 5;
        sm.accessingField(field);
        return inst.dstr;
    }

    // Index 5; uses settingStringField.
    private static final void pcSetdstr(AttachD inst, String val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.dstr = val;
            return;
        }
        sm.settingStringField(inst, pcInheritedFieldCount + 5,
                inst.dstr,
                val,
                0);
    }

    // Index 6; the embedded AttachA.
    private static final AttachA pcGetembeddedA(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.embeddedA;
        int field = pcInheritedFieldCount + 6;
        sm.accessingField(field);
        return inst.embeddedA;
    }

    // Index 6; same object setter pattern.
    private static final void pcSetembeddedA(AttachD inst, AttachA val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.embeddedA = val;
            return;
        }
        sm.settingObjectField(inst,pcInheritedFieldCount + 6,
                inst.embeddedA,
                val,
                0);
    }

    // Index 7; the embedded AttachE.
    private static final AttachE pcGetembeddedE(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.embeddedE;
        int field = pcInheritedFieldCount + 7;
        sm.accessingField(field);
        return inst.embeddedE;
    }

    // Index 7; same object setter pattern.
    private static final void pcSetembeddedE(AttachD inst, AttachE val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.embeddedE = val;
            return;
        }
        sm.settingObjectField(inst,pcInheritedFieldCount + 7,
                inst.embeddedE,
                val,
                0);
    }

    // Index 8; backs the public getId.
    private static final int pcGetid(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.id;
        int field = pcInheritedFieldCount + 8;
        sm.accessingField(field);
        return inst.id;
    }

    // Index 8; same int setter pattern as dint.
    private static final void pcSetid(AttachD inst, int val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.id = val;
            return;
        }
        sm.settingIntField(inst, pcInheritedFieldCount + 8,
                inst.id,
                val,
                0);
    }

    // Index 9, the last managed field.
    private static final java.util.Map pcGetpcStringMap(AttachD inst) {
        StateManager sm = inst.pcStateManager;
        if (sm == null)
            return inst.pcStringMap;
        int field = pcInheritedFieldCount + 9;
        sm.accessingField(field);
        return inst.pcStringMap;
    }

    // Index 9; passes the old and new map to settingObjectField.
    private static final void pcSetpcStringMap(AttachD inst, java.util.Map val) {
        StateManager sm = inst.pcStateManager;
        if (sm == null) {
            inst.pcStringMap = val;
            return;
        }
        sm.settingObjectField(inst, pcInheritedFieldCount + 9,
                inst.pcStringMap,
                val,
                0);
    }

    // Transient marker holding detachment information; readObject sets it to DESERIALIZED.
    private transient Object pcDetachedState;

    // Returns three values: TRUE, FALSE, or null when unknown. A managed instance defers to the
    // manager. An unmanaged one is TRUE if its detached state is set to something other than
    // DESERIALIZED, or if id is nonzero.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // For example, a deserialized copy with id 12 returns TRUE here, while a new instance with
        // id 0 goes on to the next checks.
        if (this.id != 0)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an unmanaged instance that reaches this
        // point with id 0 yields null.
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    /******************* Serialization methods ****************/
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Asks whether the manager is serializing before writing, then clears the detached state
        // after the default write when it is.
        boolean resetDetach = pcSerializing();
        out.defaultWriteObject();
        if (resetDetach)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Set before defaultReadObject; because pcDetachedState is transient the stream does not
        // overwrite it, so pcIsDetached later falls back to checking id.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
