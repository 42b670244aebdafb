package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Bi_1To1_JT implements PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;
    private String name;

    @OneToOne
    @JoinTable(name = "Bi11JT_C", joinColumns = { @JoinColumn(name = "B_ID", referencedColumnName = "ID") }, inverseJoinColumns = { @JoinColumn(name = "C_ID", referencedColumnName = "ID") })
    private EntityC_B11JT entityC;

    public long getId() {
        return (pcGetid(this));
    }

    public String getName() {
        return (pcGetname(this));
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public EntityC_B11JT getEntityC() {
        return (pcGetentityC(this));
    }

    public void setEntityC(EntityC_B11JT entityC) {
        pcSetentityC(this, entityC);
    }

    @Override
    public int hashCode() {
        // The id is narrowed to its low 32 bits. For example, name "a" (hash 97) with id 5 gives
        // 102. A null name raises NullPointerException.
        return pcGetname(this).hashCode() + (int) pcGetid(this);
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their names and ids match and the linked entities have the
        // same id; the linked objects themselves are not compared. A null name on the other
        // instance raises NullPointerException.
        if (!(obj instanceof Bi_1To1_JT))
            return false;
        Bi_1To1_JT other = (Bi_1To1_JT) obj;
        if (!pcGetname(other).equals(pcGetname(this)))
            return false;
        if (pcGetid(other) != pcGetid(this))
            return false;
        // Both links null counts as equal; exactly one null counts as unequal, which also keeps
        // the getId calls below from seeing null.
        if (pcGetentityC(other) == null && pcGetentityC(this) == null)
            return true;
        if (pcGetentityC(other) == null || pcGetentityC(this) == null)
            return false;
        if (pcGetentityC(other).getId() != pcGetentityC(this).getId())
            return false;
        return true;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every persistent field to its Java default. pcNewInstance calls it before anything
     * else so that the key copied afterwards is not wiped.
     */
    protected void pcClearFields() {
        this.entityC = null;
        this.id = 0;
        this.name = null;
    }

    /**
     * Builds a managed copy bound to sm and loads its id from oid. oid must be a LongId, otherwise
     * the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFields) {
        Bi_1To1_JT p = new Bi_1To1_JT();
        if (clearFields)
            p.pcClearFields();
        p.pcStateManager = sm;
        p.pcCopyKeyFieldsFromObjectId(oid);
        return p;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
        Bi_1To1_JT p = new Bi_1To1_JT();
        if (clearFields)
            p.pcClearFields();
        p.pcStateManager = sm;
        return p;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
     * switch cases below.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Null means unmanaged: every pc* accessor then works on the raw fields, and the state queries
     * answer false or null.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Zero because pcPCSuperclass is null. Absolute field numbers therefore equal the local
     * indexes 0 to 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in these parallel arrays defines the field index used by every switch and
     * helper. Reordering one array without the others and the switch cases would mismatch names,
     * types and values.
     */
    private static String[] pcFieldNames =
        new String[] { "entityC", "id", "name" };
    private static Class[] pcFieldTypes =
        new Class[] { EntityC_B11JT.class, long.class, String.class
        };
    private static byte[] pcFieldFlags =
        new byte[] { 10, 26, 26
        };
    private static Class pcPCSuperclass = null;

    /**
     * Asks the StateManager for the field's new value and stores it raw. For example, field 2
     * gives i = 2 and replaces name. Indexes below 0 or above 2 throw IllegalArgumentException. A
     * null pcStateManager fails with NullPointerException.
     */
    public void pcReplaceField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.entityC =
                (EntityC_B11JT) this.pcStateManager.replaceObjectField(this, field);
            break;
        case 1:
            this.id = this.pcStateManager.replaceLongField(this, field);
            break;
        case 2:
            this.name =
                (String) this.pcStateManager.replaceStringField(this, field);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Processes the indexes in array order. An invalid index stops the loop, and fields earlier in
     * the array stay replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands the raw value to the StateManager without calling accessingField, so the read itself
     * is not reported as an access.
     */
    public void pcProvideField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this, field, this.entityC);
            break;
        case 1:
            this.pcStateManager.providedLongField(this, field, this.id);
            break;
        case 2:
            this.pcStateManager.providedStringField(this, field, this.name);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copies raw values with no StateManager notification. The entityC reference is shared, not
     * cloned.
     */
    protected void pcCopyField(Bi_1To1_JT source, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.entityC = source.entityC;
            break;
        case 1:
            this.id = source.id;
            break;
        case 2:
            this.name = source.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both checks run before any field is copied. The source must share this instance's
     * StateManager, and that StateManager must be non-null. A source of another class throws
     * ClassCastException at the cast.
     */
    public void pcCopyFields(Object source, int[] fields) {
        Bi_1To1_JT p = (Bi_1To1_JT) source;
        if (p.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(p, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        Object g = null;
        if (this.pcStateManager == null)
            g = null;
        else
            g = this.pcStateManager.getGenericContext();
        return g;
    }

    public Object pcFetchObjectId() {
        Object id = null;
        if (this.pcStateManager == null)
            id = null;
        else
            id = this.pcStateManager.fetchObjectId();
        return id;
    }

    public boolean pcIsDeleted() {
        boolean b = false;
        if (this.pcStateManager == null)
            b = false;
        else
            b = this.pcStateManager.isDeleted();
        return b;
    }

    /**
     * An unmanaged instance always reports not dirty. When managed, RedefinitionHelper.dirtyCheck
     * runs on the StateManager before its isDirty result is read.
     */
    public boolean pcIsDirty() {
        boolean b = false;
        if (this.pcStateManager == null) {
            b = false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            b = sm.isDirty();
        }
        return b;
    }

    public boolean pcIsNew() {
        boolean b = false;
        if (this.pcStateManager == null)
            b = false;
        else
            b = this.pcStateManager.isNew();
        return b;
    }

    public boolean pcIsPersistent() {
        boolean b = false;
        if (this.pcStateManager == null)
            b = false;
        else
            b = this.pcStateManager.isPersistent();
        return b;
    }

    public boolean pcIsTransactional() {
        boolean b = false;
        if (this.pcStateManager == null)
            b = false;
        else
            b = this.pcStateManager.isTransactional();
        return b;
    }

    public boolean pcSerializing() {
        boolean b = false;
        if (this.pcStateManager == null)
            b = false;
        else
            b = this.pcStateManager.serializing();
        return b;
    }

    /**
     * Silently ignored while unmanaged.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        Object v = null;
        if (this.pcStateManager == null)
            v = null;
        else
            v = this.pcStateManager.getVersion();
        return v;
    }

    /**
     * Once managed, the current StateManager decides what replaces it and may keep itself. Only an
     * unmanaged instance adopts sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException on every call.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the LongId value to the consumer as absolute field 1, the id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId o = (LongId) oid;
        consumer.storeLongField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        this.id = o.getId();
    }

    /**
     * key must be a String, otherwise this throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key) {
        return new LongId(Bi_1To1_JT.class, (String) key);
    }

    /**
     * Builds the identity from the raw id without reporting an access.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Bi_1To1_JT.class, this.id);
    }

    /**
     * The helpers use this pattern: call accessingField first so the StateManager can load or
     * record the field, then return the raw value. Unmanaged instances skip the call.
     */
    private static final EntityC_B11JT pcGetentityC(Bi_1To1_JT instance) {
        if (instance.pcStateManager == null)
            return instance.entityC;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.entityC;
    }

    /**
     * When managed, the field is not assigned here. The StateManager receives the old and new
     * values and does the write.
     */
    private static final void pcSetentityC(Bi_1To1_JT instance,
            EntityC_B11JT val) {
        if (instance.pcStateManager == null)
            instance.entityC = val;
        else
            instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 0, instance.entityC, val, 0);
    }

    private static final long pcGetid(Bi_1To1_JT instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.id;
    }

    private static final void pcSetid(Bi_1To1_JT instance, long val) {
        if (instance.pcStateManager == null)
            instance.id = val;
        else
            instance.pcStateManager.settingLongField(instance,
                pcInheritedFieldCount + 1, instance.id, val, 0);
    }

    private static final String pcGetname(Bi_1To1_JT instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.name;
    }

    private static final void pcSetname(Bi_1To1_JT instance, String val) {
        if (instance.pcStateManager == null)
            instance.name = val;
        else
            instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 2, instance.name, val, 0);
    }

    static {
        // Runs once at class load. It registers the field metadata plus a prototype instance under
        // the alias "Bi_1To1_JT".
        PCRegistry.register(Bi_1To1_JT.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Bi_1To1_JT", new Bi_1To1_JT());
    }

    /**
     * Returns a three-valued answer. An unmanaged instance is detached if it holds detached state
     * other than DESERIALIZED, or else if its id is non-zero. Otherwise the answer is null,
     * because pcisDetachedStateDefinitive returns false. For example, new Bi_1To1_JT() with id 0
     * yields null. FALSE is returned only by a managed instance whose StateManager says it is not
     * detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager == null) {
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                return Boolean.TRUE;
            if (id != 0) 
                return Boolean.TRUE; 
            if (!pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        } else if (pcStateManager.isDetached())
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    /**
     * The constant false makes the unmanaged branch of pcIsDetached return null instead of FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores any object, including the DESERIALIZED marker, which pcIsDetached treats as not
     * proving detachment.
     */
    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

}
