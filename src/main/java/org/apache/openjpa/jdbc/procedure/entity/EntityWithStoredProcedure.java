/*
 * An entity with a long key and a String name that declares five named stored-procedure queries
 * and two result-set mappings, "mapping1" for this class and "mapping2" for the nested Mapping2.
 * It implements PersistenceCapable itself: the public getters and setters go through static
 * pcGet/pcSet helpers that use the raw fields when no StateManager is attached, and otherwise tell
 * the StateManager about each read and hand each write to it. The StateManager moves values in and
 * out by absolute field index (0 for id, 1 for name) through pcReplaceField and pcProvideField,
 * and the status queries ask it or fall back to false or null when it is absent. A static block
 * registers field metadata and a prototype instance with PCRegistry when the class loads. Mapping2
 * repeats the same layout for the second mapping.
 */
package org.apache.openjpa.jdbc.procedure.entity;

import java.util.Objects;

import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.NamedStoredProcedureQueries;
import jakarta.persistence.NamedStoredProcedureQuery;
import jakarta.persistence.ParameterMode;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.SqlResultSetMappings;
import jakarta.persistence.StoredProcedureParameter;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Parameters declared without a mode are IN, the JPA default, so "inParams" takes two IN values,
 * "x2" one IN and one OUT, and "inout" a single INOUT P. "mapping" lists two result-set mappings,
 * which JPA applies in order to the procedure's result sets: the first set becomes this class and
 * the second becomes Mapping2.
 */
@Entity
@NamedStoredProcedureQueries(
    value = {
        @NamedStoredProcedureQuery(
            name = "EntityWithStoredProcedure.simple",
            procedureName = "TESTSIMPLE"),
        @NamedStoredProcedureQuery(
            name = "EntityWithStoredProcedure.inParams",
            procedureName = "TESTINS",
            parameters = {
                @StoredProcedureParameter(name = "SOME_NUMBER", type = Integer.class),
                @StoredProcedureParameter(name = "SOME_STRING", type = String.class)}),
        @NamedStoredProcedureQuery(
            name = "EntityWithStoredProcedure.x2",
            procedureName = "XTWO",
            parameters = {
                @StoredProcedureParameter(name = "SOME_NUMBER", type = Integer.class),
                @StoredProcedureParameter(name = "RESULT", type = Integer.class, mode = ParameterMode.OUT)}),
        @NamedStoredProcedureQuery(
            name = "EntityWithStoredProcedure.inout",
            procedureName = "XINOUT",
            parameters = {
                @StoredProcedureParameter(name = "P", type = Integer.class, mode = ParameterMode.INOUT)}),
        @NamedStoredProcedureQuery(
            name = "EntityWithStoredProcedure.mapping",
            procedureName = "MAPPING",
            resultSetMappings = {"mapping1", "mapping2"}),
        })
@SqlResultSetMappings(
    value = {
        @SqlResultSetMapping(
            name = "mapping1",
            entities = {@EntityResult(entityClass = EntityWithStoredProcedure.class)}),
        @SqlResultSetMapping(
            name = "mapping2",
            entities = {@EntityResult(entityClass = EntityWithStoredProcedure.Mapping2.class)})
        })
public class EntityWithStoredProcedure implements PersistenceCapable {

    // Primary key and managed field 0. Every accessor reads it through pcGetid so a managed
    // instance is told about the access.
    @Id
    private long id;
    // Managed field 1. The pc helpers address it by index pcInheritedFieldCount + 1.
    private String name;

    // Used by both pcNewInstance overloads and by the static block to build the registry
    // prototype.
    public EntityWithStoredProcedure() {
    }

    // Assigns the fields directly. This matches pcSetid and pcSetname because a new object has no
    // StateManager yet.
    public EntityWithStoredProcedure(final long id, final String name) {
        this.id = id;
        this.name = name;
    }

    // When managed, the StateManager is told before the value is returned, so it can load the
    // field first.
    public long getId() {
        return pcGetid(this);
    }

    // When managed, the field is not written here; the StateManager gets the old and new value and
    // decides what to store.
    public void setId(final long id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String name) {
        pcSetname(this, name);
    }

    // Both sides are read through pcGetid and pcGetname, so a managed instance may load the fields
    // before they are compared. Either name may be null.
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact class comparison means that a Mapping2 is never equal to this class, even with
        // the same id and name.
        if (o == null || getClass() != o.getClass()) return false;

        final EntityWithStoredProcedure that = (EntityWithStoredProcedure)o;
        return pcGetid(this) == pcGetid(that)
            && Objects.equals(pcGetname(this), pcGetname(that));
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits of the id onto the low 32 bits: id 5 gives 5, and id 1L << 32
        // gives 1.
        int result = (int)(pcGetid(this) ^ (pcGetid(this) >>> 32));
        // A null name contributes 0, which matches equals treating two null names as equal.
        result = 31 * result + Objects.hashCode(pcGetname(this));
        return result;
    }

    /*
     * PersistenceCapable implementation:
     * =======>
     */
    private static int pcInheritedFieldCount = 0;

    // Field names in index order. Position k must match case k in every switch below, and
    // pcGetManagedFieldCount must equal the length.
    private static String[] pcFieldNames = new String[]{"id", "name"};

    // Types parallel to pcFieldNames, in the same order.
    private static Class[] pcFieldTypes = new Class[]{long.class, String.class};

    // One flag byte per field, parallel to pcFieldNames, passed as is to PCRegistry.
    private static byte[] pcFieldFlags = new byte[]{26, 26};

    // No persistence-capable superclass. That is why pcInheritedFieldCount is 0 and absolute
    // indices equal local ones.
    private static Class pcPCSuperclass = null;

    // Null means the instance is unmanaged and every pc method takes its fallback path. It is
    // transient, so serialization never carries it.
    protected transient StateManager pcStateManager;

    // Opaque marker that pcIsDetached inspects when no StateManager is attached.
    private transient Object pcDetachedState;

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets the fields to the Java defaults, 0 and null. It is called only when pcNewInstance is
    // asked to clear.
    protected void pcClearFields() {
        this.id = 0;
        this.name = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final EntityWithStoredProcedure result = new EntityWithStoredProcedure();
        // Clearing happens before the key copy, so the id from oid survives. The oid must be a
        // LongId or the cast in pcCopyKeyFieldsFromObjectId fails.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable)result;
    }

    @Override
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        // With no oid the id keeps the constructor default of 0.
        final EntityWithStoredProcedure result = new EntityWithStoredProcedure();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return (PersistenceCapable)result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must stay equal to pcFieldNames.length, which is 2.
        return 2;
    }

    @Override
    public void pcReplaceField(final int index) {
        // Converts an absolute index to a local one: index 1 minus 0 inherited gives 1, which is
        // name. A negative result would belong to a superclass, and there is none, so it is
        // rejected.
        final int i = index - EntityWithStoredProcedure.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                // Requires an attached StateManager, or a NullPointerException follows. The
                // StateManager supplies the value that is stored.
                this.id = this.pcStateManager.replaceLongField(this, index);
                return;
            case 1:
                this.name = this.pcStateManager.replaceStringField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(final int[] ids) {
        // Processes indices in array order. A bad index throws partway, and fields replaced before
        // it stay replaced.
        for (int i = 0; i < ids.length; i++) {
            this.pcReplaceField(ids[i]);
        }
    }

    @Override
    public void pcProvideField(final int index) {
        // Pushes the raw field value to the StateManager with no access notification, which is the
        // reverse direction of pcReplaceField.
        final int i = index - EntityWithStoredProcedure.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedLongField((PersistenceCapable)this, index, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField((PersistenceCapable)this, index, this.name);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(final int[] ids) {
        for (int i = 0; i < ids.length; i++) {
            this.pcProvideField(ids[i]);
        }
    }

    // Copies raw values from another instance with no StateManager calls. Index checks match
    // pcReplaceField.
    protected void pcCopyField(final EntityWithStoredProcedure obj, final int index) {
        final int i = index - EntityWithStoredProcedure.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = obj.id;
                return;
            case 1:
                this.name = obj.name;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(final Object obj, final int[] ids) {
        // A non-entity argument fails the cast. Both instances must share one StateManager, and it
        // must be non-null: two unmanaged instances pass the first check and then fail the second.
        final EntityWithStoredProcedure o = (EntityWithStoredProcedure)obj;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ids.length; i++) {
            this.pcCopyField(o, ids[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    // Like the other status queries, an unmanaged instance reports false, or null for references,
    // instead of failing.
    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        final StateManager sm = this.pcStateManager;
        // RedefinitionHelper.dirtyCheck gets the StateManager before isDirty is asked, so anything
        // it records is part of the answer.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    @Override
    public void pcDirty(final String fieldName) {
        // Marking a field dirty on an unmanaged instance does nothing.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        // An attached StateManager chooses its own replacement through its return value. Only an
        // unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
        // Both overloads throw InternalException unconditionally; ids are built by
        // pcNewObjectIdInstance instead.
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object oid) {
        // The oid must be a LongId. Its value goes to the consumer as field 0, the id.
        final LongId o = (LongId)oid;
        fc.storeLongField(0 + EntityWithStoredProcedure.pcInheritedFieldCount, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        // Writes the raw field without notifying any StateManager. pcNewInstance relies on this
        // while wiring a fresh instance.
        this.id = ((LongId)oid).getId();
    }

    @Override
    public Object pcNewObjectIdInstance(final Object oid) {
        // Builds the id from its string form, so oid must be a String.
        return new LongId(EntityWithStoredProcedure.class, (String)oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the raw id, not pcGetid, so there is no access notification: id 42 gives a LongId
        // for this class holding 42.
        return new LongId(EntityWithStoredProcedure.class, this.id);
    }

    private static final long pcGetid(final EntityWithStoredProcedure instance) {
        // Fast path for unmanaged instances, with no notification.
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        final int n = EntityWithStoredProcedure.pcInheritedFieldCount + 0;
        // Notifying before the read lets the StateManager load or track field 0 before the raw
        // value is returned.
        instance.pcStateManager.accessingField(n);
        return instance.id;
    }

    private static final void pcSetid(final EntityWithStoredProcedure instance, final long n) {
        if (instance.pcStateManager == null) {
            instance.id = n;
            return;
        }
        // The StateManager receives the old value instance.id and the new value n. Any change to
        // the field comes back only through the StateManager.
        instance.pcStateManager.settingLongField((PersistenceCapable)instance, EntityWithStoredProcedure.pcInheritedFieldCount + 0, instance.id, n, 0);
    }

    private static final String pcGetname(final EntityWithStoredProcedure instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        final int n = EntityWithStoredProcedure.pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(n);
        return instance.name;
    }

    private static final void pcSetname(final EntityWithStoredProcedure instance, final String s) {
        if (instance.pcStateManager == null) {
            instance.name = s;
            return;
        }
        // Same handoff as pcSetid for field 1; the name field is not assigned here.
        instance.pcStateManager.settingStringField((PersistenceCapable)instance, EntityWithStoredProcedure.pcInheritedFieldCount + 1, instance.name, s, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // A managed instance takes the StateManager's answer as TRUE or FALSE.
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // With no StateManager and either no detached state or the DESERIALIZED marker, the state
        // is unknown. Because pcisDetachedStateDefinitive returns false, this branch yields null.
        // Any other detached-state object means TRUE.
        if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
            return this.pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
        }
        return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Always false, so pcIsDetached never returns FALSE for an unmanaged instance.
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(final Object detachedState) {
        this.pcDetachedState = detachedState;
    }

    static {
        // Runs on class load. The metadata arrays are declared above this block, so they are
        // already set when register reads them. The prototype comes from the no-arg constructor.
        PCRegistry.register(
            EntityWithStoredProcedure.class,
            EntityWithStoredProcedure.pcFieldNames,
            EntityWithStoredProcedure.pcFieldTypes,
            EntityWithStoredProcedure.pcFieldFlags,
            EntityWithStoredProcedure.pcPCSuperclass,
            "EntityWithStoredProcedure",
            (PersistenceCapable)new EntityWithStoredProcedure());
    }

    /*
     * <======
     * PersistenceCapable implementation.
     */

    @Entity
    public static class Mapping2 implements PersistenceCapable {

        /**
         * Key and field 0 of the entity built from the second result set of "mapping". Mapping2
         * defines no constructor, so the implicit public no-arg one serves pcNewInstance and the
         * static block.
         */
        @Id
        private long id;
        private String name;

        /**
         * Mapping2 has no equals or hashCode, so two instances compare by identity.
         */
        public long getId() {
            return pcGetid(this);
        }

        public void setId(final long id) {
            // As in the outer class, a managed write goes only to the StateManager.
            pcSetid(this, id);
        }

        public String getName() {
            return pcGetname(this);
        }

        public void setName(final String name) {
            pcSetname(this, name);
        }

        /*
         * PersistenceCapable implementation:
         * =======>
         */
        private static int pcInheritedFieldCount = 0;

        /**
         * Must line up with the switch cases below and with pcGetManagedFieldCount.
         */
        private static String[] pcFieldNames = new String[]{"id", "name"};

        private static Class[] pcFieldTypes = new Class[]{long.class, String.class};

        private static byte[] pcFieldFlags = new byte[]{26, 26};

        /**
         * No superclass, so indices start at 0.
         */
        private static Class pcPCSuperclass = null;

        /**
         * Separate from the outer class's field; each instance has its own.
         */
        protected transient StateManager pcStateManager;

        private transient Object pcDetachedState;

        @Override
        public int pcGetEnhancementContractVersion() {
            return 255933283;
        }

        protected void pcClearFields() {
            this.id = 0;
            this.name = null;
        }

        @Override
        public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid,
            final boolean clear) {
            final Mapping2 result = new Mapping2();
            // Clears before copying the key from oid, so the key survives.
            if (clear) {
                result.pcClearFields();
            }
            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(oid);
            return (PersistenceCapable)result;
        }

        @Override
        public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
            final Mapping2 result = new Mapping2();
            if (clear) {
                result.pcClearFields();
            }
            result.pcStateManager = sm;
            return (PersistenceCapable)result;
        }

        protected static int pcGetManagedFieldCount() {
            return 2;
        }

        @Override
        public void pcReplaceField(final int index) {
            // Same index scheme as the outer class: absolute index minus 0.
            final int i = index - Mapping2.pcInheritedFieldCount;
            if (i < 0) {
                throw new IllegalArgumentException();
            }
            switch (i) {
                case 0:
                    // Needs an attached StateManager.
                    this.id = this.pcStateManager.replaceLongField(this, index);
                    return;
                case 1:
                    this.name = this.pcStateManager.replaceStringField(this, index);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public void pcReplaceFields(final int[] ids) {
            for (int i = 0; i < ids.length; i++) {
                this.pcReplaceField(ids[i]);
            }
        }

        @Override
        public void pcProvideField(final int index) {
            final int i = index - Mapping2.pcInheritedFieldCount;
            if (i < 0) {
                throw new IllegalArgumentException();
            }
            switch (i) {
                case 0:
                    // Sends the raw id with no access notification.
                    this.pcStateManager.providedLongField((PersistenceCapable)this, index, this.id);
                    return;
                case 1:
                    this.pcStateManager.providedStringField((PersistenceCapable)this, index, this.name);
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public void pcProvideFields(final int[] ids) {
            for (int i = 0; i < ids.length; i++) {
                this.pcProvideField(ids[i]);
            }
        }

        protected void pcCopyField(final Mapping2 obj, final int index) {
            final int i = index - Mapping2.pcInheritedFieldCount;
            if (i < 0) {
                throw new IllegalArgumentException();
            }
            switch (i) {
                case 0:
                    // Raw copy from obj, no StateManager involved.
                    this.id = obj.id;
                    return;
                case 1:
                    this.name = obj.name;
                    return;
                default:
                    throw new IllegalArgumentException();
            }
        }

        @Override
        public void pcCopyFields(final Object obj, final int[] ids) {
            final Mapping2 o = (Mapping2)obj;
            // Both instances must share the same non-null StateManager.
            if (o.pcStateManager != this.pcStateManager) {
                throw new IllegalArgumentException();
            }
            if (this.pcStateManager == null) {
                throw new IllegalStateException();
            }
            for (int i = 0; i < ids.length; i++) {
                this.pcCopyField(o, ids[i]);
            }
        }

        @Override
        public Object pcGetGenericContext() {
            if (this.pcStateManager == null) {
                return null;
            }
            return this.pcStateManager.getGenericContext();
        }

        @Override
        public Object pcFetchObjectId() {
            if (this.pcStateManager == null) {
                return null;
            }
            return this.pcStateManager.fetchObjectId();
        }

        @Override
        public boolean pcIsDeleted() {
            if (this.pcStateManager == null) {
                return false;
            }
            return this.pcStateManager.isDeleted();
        }

        @Override
        public boolean pcIsDirty() {
            if (this.pcStateManager == null) {
                return false;
            }
            final StateManager sm = this.pcStateManager;
            // The dirty check runs before isDirty, as in the outer class.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }

        @Override
        public boolean pcIsNew() {
            if (this.pcStateManager == null) {
                return false;
            }
            return this.pcStateManager.isNew();
        }

        @Override
        public boolean pcIsPersistent() {
            if (this.pcStateManager == null) {
                return false;
            }
            return this.pcStateManager.isPersistent();
        }

        @Override
        public boolean pcIsTransactional() {
            if (this.pcStateManager == null) {
                return false;
            }
            return this.pcStateManager.isTransactional();
        }

        public boolean pcSerializing() {
            if (this.pcStateManager == null) {
                return false;
            }
            return this.pcStateManager.serializing();
        }

        @Override
        public void pcDirty(final String fieldName) {
            if (this.pcStateManager == null) {
                // No-op when unmanaged.
                return;
            }
            this.pcStateManager.dirty(fieldName);
        }

        @Override
        public StateManager pcGetStateManager() {
            return this.pcStateManager;
        }

        @Override
        public Object pcGetVersion() {
            if (this.pcStateManager == null) {
                return null;
            }
            return this.pcStateManager.getVersion();
        }

        @Override
        public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
            // An attached StateManager decides its successor.
            if (this.pcStateManager != null) {
                this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            } else {
                this.pcStateManager = sm;
            }
        }

        @Override
        public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs, final Object oid) {
            // Throws unconditionally; ids come from pcNewObjectIdInstance.
            throw new InternalException();
        }

        @Override
        public void pcCopyKeyFieldsToObjectId(final Object oid) {
            throw new InternalException();
        }

        public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc, final Object oid) {
            final LongId o = (LongId)oid;
            // The oid must be a LongId, stored as field 0.
            fc.storeLongField(0 + Mapping2.pcInheritedFieldCount, o.getId());
        }

        @Override
        public void pcCopyKeyFieldsFromObjectId(final Object oid) {
            // Direct write used while building a fresh instance.
            this.id = ((LongId)oid).getId();
        }

        @Override
        public Object pcNewObjectIdInstance(final Object oid) {
            // Expects the string form of the id.
            return new LongId(Mapping2.class, (String)oid);
        }

        @Override
        public Object pcNewObjectIdInstance() {
            // The id class is Mapping2, so a Mapping2 and an outer instance with the same number
            // get different ids.
            return new LongId(Mapping2.class, this.id);
        }

        private static final long pcGetid(final Mapping2 instance) {
            if (instance.pcStateManager == null) {
                return instance.id;
            }
            final int n = Mapping2.pcInheritedFieldCount + 0;
            // Notifies before the raw read so the StateManager can load field 0.
            instance.pcStateManager.accessingField(n);
            return instance.id;
        }

        private static final void pcSetid(final Mapping2 instance, final long n) {
            if (instance.pcStateManager == null) {
                instance.id = n;
                return;
            }
            // The StateManager receives the old and new id; the field is not assigned here.
            instance.pcStateManager.settingLongField((PersistenceCapable)instance, Mapping2.pcInheritedFieldCount + 0, instance.id, n, 0);
        }

        private static final String pcGetname(final Mapping2 instance) {
            if (instance.pcStateManager == null) {
                return instance.name;
            }
            final int n = Mapping2.pcInheritedFieldCount + 1;
            // Notification for field 1 before returning name.
            instance.pcStateManager.accessingField(n);
            return instance.name;
        }

        private static final void pcSetname(final Mapping2 instance, final String s) {
            if (instance.pcStateManager == null) {
                instance.name = s;
                return;
            }
            // The new name reaches the field only through the StateManager.
            instance.pcStateManager.settingStringField((PersistenceCapable)instance, Mapping2.pcInheritedFieldCount + 1, instance.name, s, 0);
        }

        @Override
        public Boolean pcIsDetached() {
            if (this.pcStateManager != null) {
                return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
            }
            // Returns null (unknown) for missing or DESERIALIZED state and TRUE for any other
            // detached state.
            if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
                return this.pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
            }
            return Boolean.TRUE;
        }

        private boolean pcisDetachedStateDefinitive() {
            // Always false, so the FALSE branch above is never taken.
            return false;
        }

        @Override
        public Object pcGetDetachedState() {
            return this.pcDetachedState;
        }

        @Override
        public void pcSetDetachedState(final Object detachedState) {
            this.pcDetachedState = detachedState;
        }

        static {
            // Registers under the binary nested-class name. The metadata statics above are already
            // set when this block runs.
            PCRegistry.register(
                Mapping2.class,
                Mapping2.pcFieldNames,
                Mapping2.pcFieldTypes,
                Mapping2.pcFieldFlags,
                Mapping2.pcPCSuperclass,
                "EntityWithStoredProcedure$Mapping2",
                (PersistenceCapable)new Mapping2());
        }

        /*
         * <======
         * PersistenceCapable implementation.
         */
    }
}
