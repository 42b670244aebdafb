/*
 * Maps a RECURSIVE_ENTITY row keyed by the pair (id, name), with a one-to-one link to another row
 * of the same table. The class implements PersistenceCapable itself, so each public getter and
 * setter reads or writes its field directly when no state manager is attached, and otherwise
 * routes through the StateManager. The four persistent fields share one numbering, 0 to 3 plus
 * pcInheritedFieldCount, and that numbering must line up across the accessors, the provide,
 * replace and copy switches, and the static metadata arrays. A static block registers that
 * metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.OneToOne;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.SqlResultSetMappings;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

/**
 * One flat row fills a chain of entities. T0_ID and T0_NAME fill this entity's key, and each
 * further column pair fills the key one relation deeper, so a single native query populates three
 * levels of relation.
 */
@SqlResultSetMappings({ @SqlResultSetMapping(name = "SQLSelectsChainedRelation", entities = { @EntityResult(entityClass = RecursiveEntityWithCompositeId.class, fields = {
        @FieldResult(name = "id", column = "T0_ID"),
        @FieldResult(name = "name", column = "T0_NAME"),
        @FieldResult(name = "relation.id", column = "T0_REL_ID"),
        @FieldResult(name = "relation.name", column = "T0_REL_NAME"),
        @FieldResult(name = "relation.relation.id", column = "T1_REL_ID"),
        @FieldResult(name = "relation.relation.name", column = "T1_REL_NAME"),
        @FieldResult(name = "relation.relation.relation.id", column = "T2_REL_ID"),
        @FieldResult(name = "relation.relation.relation.name", column = "T2_REL_NAME") }) }) })
@Entity
@IdClass(CompositeId.class)
@Table(name = "RECURSIVE_ENTITY")
public class RecursiveEntityWithCompositeId implements PersistenceCapable {

    // id and name together are the key that matches CompositeId; the pcCopyKeyFields methods read
    // and write only these two, at indices 0 and 1.
    private Integer id;
    private String  name;

    // Index 3. It is primitive, so pcClearFields resets it to 0 rather than null.
    private int     value;

    // Index 2. It refers to another row of the same table through the RELATION_ID and
    // RELATION_NAME join columns.
    private RecursiveEntityWithCompositeId relation;

    // Null means the instance is unmanaged; every accessor and status method tests this first.
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    // Nothing in this class assigns this, so it stays 0 and the absolute field indices are simply
    // 0 to 3.
    private static int pcInheritedFieldCount;

    @Id
    @Column(name = "ID")
    public Integer getId() {
        // When unmanaged, the getter reads the field directly. Otherwise accessingField runs
        // before the read, which gives the manager the chance to load the field first.
        if (pcStateManager == null) {
            return pcgetId();
        }
        int field = pcInheritedFieldCount + 0;
        pcStateManager.accessingField(field);
        return pcgetId();
    }

    public void setId(final Integer newId) {
        if (pcStateManager == null) {
            pcsetId(newId);
            return;
        }
        // The manager receives both the old and the new value; this method does not write the
        // field itself when managed.
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, pcgetId(), newId, 0);
    }

    @Id
    @Column(name = "NAME")
    public String getName() {
        if (pcStateManager == null) {
            return pcgetName();
        }
        int field = pcInheritedFieldCount + 1;
        pcStateManager.accessingField(field);
        return pcgetName();
    }

    public void setName(final String newName) {
        if (pcStateManager == null) {
            pcsetName(newName);
            return;
        }
        // Same pattern as setId, but with the String variant of the manager call and index 1.
        pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, pcgetName(), newName, 0);
    }

    @OneToOne(cascade = CascadeType.ALL)
    @JoinColumns({ @JoinColumn(name = "RELATION_ID", referencedColumnName = "ID"),
            @JoinColumn(name = "RELATION_NAME", referencedColumnName = "NAME") })
    public RecursiveEntityWithCompositeId getRelation() {
        if (pcStateManager == null) {
            return pcgetRelation();
        }
        int field = pcInheritedFieldCount + 2;
        pcStateManager.accessingField(field);
        return pcgetRelation();
    }

    public void setRelation(final RecursiveEntityWithCompositeId newRelation) {
        if (pcStateManager == null) {
            pcsetRelation(newRelation);
            return;
        }
        pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2, pcgetRelation(), newRelation, 0);
    }

    @Column(name = "VALUE")
    public int getValue() {
        if (pcStateManager == null) {
            return pcgetValue();
        }
        int field = pcInheritedFieldCount + 3;
        pcStateManager.accessingField(field);
        return pcgetValue();
    }

    public void setValue(final int newValue) {
        if (pcStateManager == null) {
            pcsetValue(newValue);
            return;
        }
        // A primitive field uses the int-typed call, so no boxing is involved.
        pcStateManager.settingIntField(this, pcInheritedFieldCount + 3, pcgetValue(), newValue, 0);
    }

    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager == null) {
            // The DESERIALIZED marker is excluded, so an instance that was only deserialized is
            // not reported as detached by this test.
            if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            }
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            }
            return null;
        }
        return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // This always returns false, so an unmanaged instance with no detached state reports null
        // (unknown) rather than FALSE.
        return false;
    }

    @Override
    public void pcSetDetachedState(final Object detachedState) {
        pcDetachedState = detachedState;
    }

    @Override
    public void pcCopyFields(final Object other, final int[] fieldIndices) {
        final RecursiveEntityWithCompositeId id = (RecursiveEntityWithCompositeId) other;
        // Both instances must share the same manager, and it must be non-null. Different managers
        // raise IllegalArgumentException; two unmanaged instances raise IllegalStateException.
        if (id.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(id, fieldIndices[i]);
        }
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        // oid must be an ObjectId that wraps a CompositeId, or the casts throw ClassCastException.
        // The key fields are written directly, with no manager involved.
        final CompositeId id = (CompositeId) ((ObjectId) oid).getId();
        this.pcsetId(id.getId());
        this.pcsetName(id.getName());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer, final Object oid) {
        final CompositeId id = (CompositeId) ((ObjectId) oid).getId();
        // Instead of setting fields, this variant hands the key values to the consumer at their
        // absolute indices.
        consumer.storeObjectField(0 + RecursiveEntityWithCompositeId.pcInheritedFieldCount, id.getId());
        consumer.storeStringField(1 + RecursiveEntityWithCompositeId.pcInheritedFieldCount, id.getName());
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        // This goes the other way from the methods above: it mutates the CompositeId held inside
        // oid.
        final CompositeId id = (CompositeId) ((ObjectId) oid).getId();
        id.setId(this.pcgetId());
        id.setName(this.pcgetName());
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, final Object oid) {
        final CompositeId id = (CompositeId) ((ObjectId) oid).getId();
        // The cast to Integer holds because index 0 is the Integer id field.
        id.setId((Integer) supplier
                .fetchObjectField(0 + RecursiveEntityWithCompositeId.pcInheritedFieldCount));
        id.setName(supplier
                .fetchStringField(1 + RecursiveEntityWithCompositeId.pcInheritedFieldCount));
    }

    @Override
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // The dirty check runs first so that isDirty reflects whatever it found.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new ObjectId(RecursiveEntityWithCompositeId.class, new CompositeId());
    }

    @Override
    public Object pcNewObjectIdInstance(final Object key) {
        // key must be a String, which is passed to CompositeId's String constructor; any other
        // type throws ClassCastException.
        return new ObjectId(RecursiveEntityWithCompositeId.class, new CompositeId((String) key));
    }

    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    @Override
    public void pcReplaceStateManager(final StateManager stateManager) throws SecurityException {
        // An instance that is already managed lets its current manager choose the replacement, and
        // whatever that returns is stored. Only an unmanaged instance takes the argument directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
            this.pcStateManager = stateManager;
        }
    }

    @Override
    public void pcProvideField(final int fieldIndex) {
        // The local index is the absolute index minus the offset. For example, index 2 gives 2 and
        // selects relation. A negative result or one above 3 throws. This method needs a non-null
        // manager.
        final int j = fieldIndex - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
        switch (j) {
            case 0:
                // Each typed provided call must match the field's declared kind: Object for id and
                // relation, String for name, int for value.
                pcStateManager.providedObjectField(this, fieldIndex, pcgetId());
                break;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, pcgetName());
                break;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, pcgetRelation());
                break;
            case 3:
                pcStateManager.providedIntField(this, fieldIndex, pcgetValue());
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] fieldIndices) {
        // Fields are handed over in array order. An invalid index throws partway, after the
        // earlier fields have already been provided.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    @Override
    public void pcReplaceField(final int fieldIndex) {
        final int j = fieldIndex - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
        switch (j) {
            case 0:
                // The value comes from the manager and is stored through the raw setter. Each cast
                // assumes the manager returns the field's declared type.
                pcsetId((Integer) pcStateManager.replaceObjectField(this, fieldIndex));
                break;
            case 1:
                pcsetName((String) pcStateManager.replaceStringField(this, fieldIndex));
                break;
            case 2:
                pcsetRelation((RecursiveEntityWithCompositeId) pcStateManager.replaceObjectField(this, fieldIndex));
                break;
            case 3:
                pcsetValue(pcStateManager.replaceIntField(this, fieldIndex));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] fieldIndices) {
        // Fields are processed in array order, so a bad index stops the loop with the earlier
        // fields already replaced.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    private static Class pcPCSuperclass;
    // These are parallel arrays indexed by local field number. Their order must match the switch
    // cases and pcGetManagedFieldCount.
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 10, 26 };
    private static String[] pcFieldNames = new String[] { "id", "name", "relation", "value" };
    private static Class[] pcFieldTypes = new Class[] { Integer.class, String.class,
            RecursiveEntityWithCompositeId.class, Integer.TYPE };

    protected static int pcGetManagedFieldCount() {
        // This count of 4 must equal the length of the metadata arrays and the number of switch
        // cases.
        return 4;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object id,
            final boolean clear) {
        // After the optional clear, the manager is assigned directly rather than through
        // pcReplaceStateManager. The key fields are then copied from id, which must be an ObjectId
        // wrapping a CompositeId.
        RecursiveEntityWithCompositeId object = new RecursiveEntityWithCompositeId();
        if (clear) {
            object.pcClearFields();
        }
        object.pcStateManager = sm;
        object.pcCopyKeyFieldsFromObjectId(id);
        return object;
    }

    protected void pcClearFields() {
        // All four fields go back to Java defaults: null for the objects and 0 for value.
        this.pcsetId(null);
        this.pcsetName(null);
        this.pcsetRelation(null);
        this.pcsetValue(0);
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm,
            final boolean clear) {
        // Unlike the other overload, this one copies no key fields, so id and name stay at their
        // defaults.
        RecursiveEntityWithCompositeId object = new RecursiveEntityWithCompositeId();
        if (clear) {
            object.pcClearFields();
        }
        object.pcStateManager = sm;
        return object;
    }

    static
    {
        // Static initializers run in text order, so the metadata arrays declared above are filled
        // before this runs. pcPCSuperclass is never assigned, so null is registered. A fresh
        // instance is passed along with the metadata.
        PCRegistry.register(RecursiveEntityWithCompositeId.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "RecursiveEntityWithCompositeId", new RecursiveEntityWithCompositeId());
    }

    protected Integer pcgetId() {
        // The raw accessors skip the manager; the provide, replace and copy paths use them so that
        // the manager's own callbacks do not go through accessingField or the setting calls again.
        return this.id;
    }

    protected String pcgetName() {
        return this.name;
    }

    protected int pcgetValue() {
        return this.value;
    }

    protected RecursiveEntityWithCompositeId pcgetRelation() {
        return this.relation;
    }

    protected void pcsetId(final Integer newId) {
        this.id = newId;
    }

    protected void pcsetName(final String newName) {
        this.name = newName;
    }

    protected void pcsetValue(final int newValue) {
        this.value = newValue;
    }

    protected void pcsetRelation(final RecursiveEntityWithCompositeId newRelation) {
        this.relation = newRelation;
    }

    protected void pcCopyField(final RecursiveEntityWithCompositeId source, final int fieldIndex) {
        // This uses the same offset and range rules as pcProvideField. For relation, only the
        // reference is copied, so both instances end up pointing at the same related object.
        final int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcsetId(source.pcgetId());
                break;
            case 1:
                pcsetName(source.pcgetName());
                break;
            case 2:
                pcsetRelation(source.pcgetRelation());
                break;
            case 3:
                pcsetValue(source.pcgetValue());
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

}
