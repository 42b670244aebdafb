/*
 * Child is a JPA entity stored in table zchild, with a generated String id, a name and a lazily
 * fetched many-to-one Parent, and it implements PersistenceCapable so the persistence runtime can
 * drive its state. Every public accessor goes through a static pcGet or pcSet helper. That helper
 * talks to the attached StateManager when one is set, and reads or writes the raw field when it is
 * null. The runtime addresses fields by number: 0 is id, 1 is name and 2 is parent, in
 * pcReplaceField, pcProvideField, pcCopyField and the static metadata arrays alike, so all of them
 * must keep that order. The static initializer registers the metadata and a prototype instance
 * with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name = "zchild")
public class Child
    implements PersistenceCapable {
    /**
     * The value is assigned by the persistence provider, and pcNewObjectIdInstance wraps it in a
     * StringId tagged with Child.class.
     */
    @Id
    @GeneratedValue
    private String id;

    private String name;

    /**
     * Because getParent calls accessingField before reading this field, the state manager is told
     * of every read and can fill the field first.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    private Parent parent;

    public String getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String city) {
        // The parameter is stored as name; when the entity is managed the field is not assigned
        // here but handed to the state manager.
        pcSetname(this, city);
    }

    public Parent getParent() {
        return pcGetparent(this);
    }

    /**
     * Package-private, so only code in this package can change the owning Parent.
     */
    void setParent(Parent owner) {
        pcSetparent(this, owner);
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected void pcClearFields() {
        // Called by pcNewInstance only when clear is true, before the state manager and key fields
        // are set.
        id = null;
        name = null;
        parent = null;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            Object oid, boolean clear) {
        // Order matters: clear first, then attach the state manager, then copy the key, so the id
        // from oid is not wiped by pcClearFields.
        Child child = new Child();
        if (clear)
            child.pcClearFields();
        child.pcStateManager = pcStateManager;
        // The oid must be a StringId; another type fails the cast with ClassCastException, and a
        // null oid fails on getId.
        child.pcCopyKeyFieldsFromObjectId(oid);
        return child;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            boolean clear) {
        Child child = new Child();
        if (clear)
            child.pcClearFields();
        child.pcStateManager = pcStateManager;
        return child;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // switch cases below.
        return 3;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcReplaceField(int fieldNumber) {
        // Converts the absolute field number into this class's own index; with
        // pcInheritedFieldCount at 0, field 2 gives index 2, which is parent.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                // The state manager supplies the new value and this class stores it into the raw
                // field without further notification.
                this.id = (String) this.pcStateManager.
                        replaceStringField(this, fieldNumber);
                break;
            case 1:
                this.name = (String) this.pcStateManager.
                        replaceStringField(this, fieldNumber);
                break;
            case 2:
                this.parent = (Parent) this.pcStateManager.
                        replaceObjectField(this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcReplaceFields(int[] fieldNumbers) {
        // Fields are replaced in array order; an empty array does nothing.
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcReplaceField(fieldNumbers[idx]);
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcProvideField(int fieldNumber) {
        // The reverse of pcReplaceField: it pushes the current raw value of one field to the state
        // manager.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.pcStateManager.providedStringField(this, fieldNumber,
                        this.id);
                break;
            case 1:
                this.pcStateManager.providedStringField(this, fieldNumber,
                        this.name);
                break;
            case 2:
                this.pcStateManager.providedObjectField(this, fieldNumber,
                        this.parent);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcProvideFields(int[] fieldNumbers) {
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcProvideField(fieldNumbers[idx]);
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    protected void pcCopyField(Child child, int fieldNumber) {
        // Copies the raw value straight from the other instance, with no accessingField or setting
        // call on either state manager.
        int relativeIndex = fieldNumber - pcInheritedFieldCount;
        if (relativeIndex < 0)
            throw new IllegalArgumentException();
        switch (relativeIndex) {
            case 0:
                this.id = child.id;
                break;
            case 1:
                this.name = child.name;
                break;
            case 2:
                this.parent = child.parent;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    @Override
    public void pcCopyFields(Object other, int[] fieldNumbers) {
        Child child = (Child) other;
        // Both instances must share one state manager; if both have none, this check passes and
        // the next one throws IllegalStateException instead.
        if (child.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int idx = 0; idx < fieldNumbers.length; idx++) {
            pcCopyField(child, fieldNumbers[idx]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        // An unmanaged instance has no context and answers null.
        return this.pcStateManager == null ? null : pcStateManager.
            getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return this.pcStateManager == null ? null : pcStateManager.
            fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        // Without a state manager the instance reports not deleted; the status methods below
        // follow the same rule.
        return this.pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The redefinition dirty check runs on the state manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : pcStateManager.
            isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : pcStateManager.
            isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : pcStateManager.
            serializing();
    }

    @Override
    public void pcDirty(String field) {
        // Marking a field dirty on an unmanaged instance is silently ignored.
        if (this.pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing state manager decides which manager replaces it, and its return value
        // becomes the new one; only a first assignment takes sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        StringId id = (StringId) oid;
        // The id goes to the consumer under its absolute field number, here 0 plus the inherited
        // count.
        consumer.storeStringField(0 + pcInheritedFieldCount, id.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        StringId id = (StringId) oid;
        this.id = id.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // The oid must be a String, or the cast throws ClassCastException.
        return new StringId(Child.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new StringId(Child.class, this.id);
    }

    /**
     * Zero means no persistent superclass contributes fields, so absolute and relative field
     * numbers are the same.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names, types and flags are parallel arrays indexed by relative field number.
     */
    private static String[] pcFieldNames = new String[]{"id", "name",
        "parent"};

    private static Class[] pcFieldTypes = new Class[]{java.lang.String.class,
        java.lang.String.class, Parent.class};

    private static byte[] pcFieldFlags = new byte[]{26, 26, 5,};

    /**
     * Never assigned, so PCRegistry receives null as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // This block follows the static metadata fields in the source, so they are already
        // initialized when register reads them; moving it above them would pass nulls.
        PCRegistry.register(Child.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Child", new Child());
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final String pcGetid(Child inst) {
        // When unmanaged the raw field is returned directly; otherwise the state manager hears of
        // the read first, and the field is read only afterwards so any value it loaded is
        // returned.
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetid(Child inst, String val) {
        // When managed, this helper does not assign the field; it passes the old and new values to
        // the state manager, and the field changes only if the state manager writes it back.
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        } else
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 0, inst.id, val, 0);
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final String pcGetname(Child inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetname(Child inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        } else
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 1, inst.name, val, 0);
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final Parent pcGetparent(Child inst) {
        if (inst.pcStateManager == null)
            return inst.parent;
        // Field number 2 in absolute terms is parent, matching case 2 in pcReplaceField and
        // pcProvideField.
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.parent;
    }

    /**
     * This method is for internal use only. It is used by the enhancer.
     */
    private static final void pcSetparent(Child inst, Parent val) {
        if (inst.pcStateManager == null) {
            inst.parent = val;
            return;
        } else
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount
                + 2, inst.parent, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // A state manager's answer takes priority over everything checked below.
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;

        // A stored detached state other than the DESERIALIZED marker counts as detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // An unmanaged instance with an id set, for example "c1", is reported as detached.
        if (this.id != null && !"".equals(this.id))
            return Boolean.TRUE;
        // Since pcisDetachedStateDefinitive returns false, an instance with no id falls through to
        // null, meaning neither detached nor attached.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }

    /**
     * Transient, so an instance read back by Java serialization has no state manager and behaves
     * as unmanaged.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;
}
