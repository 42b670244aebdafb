package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Bi_1ToM_FK implements PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;
    private String name;

    /**
     * No join table: mappedBy makes the bi1mfk field on EntityC_B1MFK the owning side, so this
     * list is the inverse view.
     */
    @OneToMany(mappedBy = "bi1mfk", fetch = FetchType.EAGER)
    private List<EntityC_B1MFK> entityCs = null;

    public long getId() {
        return (pcGetid(this));
    }

    public String getName() {
        return (pcGetname(this));
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public List<EntityC_B1MFK> getEntityCs() {
        return (pcGetentityCs(this));
    }

    public void setEntityCs(List<EntityC_B1MFK> entityCs) {
        pcSetentityCs(this, entityCs);
    }

    @Override
    public int hashCode() {
        // Depends only on the name and throws NullPointerException when the name is null.
        // Instances that are equal by equals share a name, so they also share this hash.
        return pcGetname(this).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares name and list size, and compares element content only for one-element lists.
        // Two lists of the same size 2 or more count as equal whatever they hold. A null name or
        // null list on either side raises NullPointerException.
        if (!(obj instanceof Bi_1ToM_FK))
            return false;
        Bi_1ToM_FK other = (Bi_1ToM_FK) obj;
        if (!pcGetname(other).equals(pcGetname(this)))
            return false;
        if (pcGetentityCs(other).size() != pcGetentityCs(this).size())
            return false;
        // Size 1 on both sides (sizes already matched) compares the single elements by name. For
        // example, elements named "x" and "y" make the instances unequal.
        if (pcGetentityCs(other).size() == 1 && !((EntityC_B1MFK) pcGetentityCs(other).get(0)).getName().equals(((EntityC_B1MFK) pcGetentityCs(this).get(0)).getName()))
            return false;
        return true;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every persistent field to its Java default before pcNewInstance binds a StateManager
     * and copies the key.
     */
    protected void pcClearFields() {
        this.entityCs = null;
        this.id = 0;
        this.name = null;
    }

    /**
     * oid must be a LongId; the id is loaded after the fields are cleared, so it survives.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clearFields) {
        Bi_1ToM_FK p = new Bi_1ToM_FK();
        if (clearFields)
            p.pcClearFields();
        p.pcStateManager = sm;
        p.pcCopyKeyFieldsFromObjectId(oid);
        return p;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
        Bi_1ToM_FK p = new Bi_1ToM_FK();
        if (clearFields)
            p.pcClearFields();
        p.pcStateManager = sm;
        return p;
    }

    /**
     * Must equal the length of the three metadata arrays and the number of switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Null means unmanaged: the helpers use raw fields and the state queries answer false or null.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Zero because pcPCSuperclass is null, so absolute and local field numbers coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The positions in these parallel arrays define the indexes used by every switch and helper,
     * so they must stay aligned. The list is registered by its raw List type.
     */
    private static String[] pcFieldNames = new String[] { "entityCs", "id",
            "name" };
    private static Class[] pcFieldTypes = new Class[] { List.class, long.class,
            String.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26 };
    private static Class pcPCSuperclass = null;

    /**
     * Stores the value the StateManager supplies. For example, field 0 replaces entityCs with
     * whatever List it returns. Indexes outside 0 to 2 throw IllegalArgumentException.
     */
    public void pcReplaceField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.entityCs = (List) this.pcStateManager.replaceObjectField(
                        this, field);
                break;
            case 1:
                this.id = this.pcStateManager.replaceLongField(this, field);
                break;
            case 2:
                this.name = (String) this.pcStateManager.replaceStringField(
                        this, field);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Processes in array order; the first invalid index stops the loop after the earlier fields
     * were replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands raw values to the StateManager without an accessingField call.
     */
    public void pcProvideField(int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, field,
                        this.entityCs);
                break;
            case 1:
                this.pcStateManager.providedLongField(this, field, this.id);
                break;
            case 2:
                this.pcStateManager
                        .providedStringField(this, field, this.name);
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
     * Copies raw values with no notification. The entityCs list reference is shared between both
     * instances.
     */
    protected void pcCopyField(Bi_1ToM_FK source, int field) {
        int i = field - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.entityCs = source.entityCs;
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
     * Both checks run before any copy. The source must share this instance's non-null
     * StateManager, and a source of another class throws ClassCastException.
     */
    public void pcCopyFields(Object source, int[] fields) {
        Bi_1ToM_FK p = (Bi_1ToM_FK) source;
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
     * An unmanaged instance always reports not dirty. When managed, dirtyCheck runs before isDirty
     * is read.
     */
    public boolean pcIsDirty() {
        boolean b = false;
        if (this.pcStateManager == null) {
            b = false;
        } else {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            b =  sm.isDirty();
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
     * Ignored while unmanaged.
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
     * Once managed, the current StateManager chooses its replacement. Only an unmanaged instance
     * adopts sm directly.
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
        return new LongId(Bi_1ToM_FK.class, (String) key);
    }

    /**
     * Builds the identity from the raw id without reporting an access.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Bi_1ToM_FK.class, this.id);
    }

    /**
     * Calls accessingField before returning the raw list so the StateManager can load or record
     * it. Unmanaged instances return the field as is, possibly null.
     */
    private static final List pcGetentityCs(Bi_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.entityCs;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.entityCs;
    }

    /**
     * When managed, the StateManager receives the old and new lists and performs the write itself.
     */
    private static final void pcSetentityCs(Bi_1ToM_FK instance, List val) {
        if (instance.pcStateManager == null)
            instance.entityCs = val;
        else
            instance.pcStateManager.settingObjectField(instance,
                    pcInheritedFieldCount + 0, instance.entityCs, val, 0);
    }

    private static final long pcGetid(Bi_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.id;
    }

    private static final void pcSetid(Bi_1ToM_FK instance, long val) {
        if (instance.pcStateManager == null)
            instance.id = val;
        else
            instance.pcStateManager.settingLongField(instance,
                    pcInheritedFieldCount + 1, instance.id, val, 0);
    }

    private static final String pcGetname(Bi_1ToM_FK instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return instance.name;
    }

    private static final void pcSetname(Bi_1ToM_FK instance, String val) {
        if (instance.pcStateManager == null)
            instance.name = val;
        else
            instance.pcStateManager.settingStringField(instance,
                    pcInheritedFieldCount + 2, instance.name, val, 0);
    }

    static {
        // Runs once at class load, registering the metadata and a prototype instance under the
        // alias "Bi_1ToM_FK".
        PCRegistry.register(Bi_1ToM_FK.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "Bi_1ToM_FK", new Bi_1ToM_FK());
    }

    /**
     * Three-valued. An unmanaged instance is detached if it holds detached state other than
     * DESERIALIZED, or else if its id is non-zero. Otherwise the answer is null. For example, a
     * fresh instance with id 0 yields null. FALSE comes only from a managed instance that its
     * StateManager reports as not detached.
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
     * The constant false makes the unmanaged branch of pcIsDetached end in null instead of FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores any object; pcIsDetached treats the DESERIALIZED marker as not proving detachment.
     */
    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

}
