/*
 * Adds a long key field to the IdClassTestMSC mapped superclass and ties it to the nested
 * IdClassEntityId through OpenJPA's ObjectId wrapper. Each pc method subtracts
 * pcInheritedFieldCount and hands negative results to the superclass. The pcCopyKeyFields methods
 * move the key between the entity and the wrapped IdClassEntityId. pcNewObjectIdInstance creates
 * that wrapper either empty or parsed from a string.
 */
package org.apache.openjpa.persistence.inheritance.mappedsuperclass.idclass;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Entity over IdClassTestMSC, keyed through an id class. Its own field id takes absolute index 1,
 * after the inherited version.
 */
@Entity
@IdClass(IdClassEntity.IdClassEntityId.class)
public class IdClassEntity extends IdClassTestMSC implements PersistenceCapable {

    @Id
    private long id;

    public long getId() {
        return pcGetid(this);
    }

    public void setId(long id) {
        pcSetid(this, id);
    }

    /**
     * The id class: its field has the name and type of the entity's key field.
     */
    public static class IdClassEntityId implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        public long id;

        public IdClassEntityId() {
        }

        /**
         * Parses decimal text, so non-numeric input throws NumberFormatException. toString
         * produces the same form: for id 42, toString gives "42", and new IdClassEntityId("42")
         * equals the original.
         */
        public IdClassEntityId(String str) {
            this.id = Long.parseLong(str);
        }

        /**
         * equals and hashCode both depend only on id, so two key objects with the same value match
         * as map keys.
         */
        public int hashCode() {
            return Long.hashCode(id);
        }

        public String toString() {
            return String.valueOf(id);
        }

        public boolean equals(Object obj) {
            return obj instanceof IdClassEntityId && ((IdClassEntityId) obj).id == id;
        }
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        id = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // Fields are cleared before the manager is attached. The key is copied from oid last, so
        // the clear cannot erase it; oid must be an ObjectId wrapping an IdClassEntityId.
        IdClassEntity result = new IdClassEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        IdClassEntity result = new IdClassEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // One own field plus the superclass's count; a further subclass would number its own
        // fields from this total.
        return 1 + IdClassTestMSC.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int fieldIndex) {
        // For example, with one inherited field, index 1 gives i = 0 and replaces id, index 0 goes
        // to the superclass, and index 2 throws.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                id = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedLongField(this, fieldIndex, id);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(IdClassEntity fi, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(fi, fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                id = fi.id;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        IdClassEntity fi = (IdClassEntity) fromObject;
        // Both instances must share one manager; two unmanaged instances pass this test and then
        // fail the next one with IllegalStateException.
        if (fi.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(fi, fieldIndices[i]);
        }
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        ((IdClassEntityId) ((org.apache.openjpa.util.ObjectId) oid).getId()).id
            = fs.fetchLongField(0 + pcInheritedFieldCount);
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        ((IdClassEntityId) ((org.apache.openjpa.util.ObjectId) oid).getId()).id = id;
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        IdClassEntityId key = (IdClassEntityId) ((org.apache.openjpa.util.ObjectId) oid).getId();
        fc.storeLongField(0 + pcInheritedFieldCount, key.id);
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((IdClassEntityId) ((org.apache.openjpa.util.ObjectId) oid).getId()).id;
    }

    public Object pcNewObjectIdInstance(Object o) {
        // The argument must be a String holding a decimal number, because it is cast and then
        // parsed by the IdClassEntityId constructor.
        return new org.apache.openjpa.util.ObjectId(IdClassEntity.class, new IdClassEntityId((String) o));
    }

    public Object pcNewObjectIdInstance() {
        // The wrapped key starts with id 0 and the entity's current value is not copied here;
        // pcCopyKeyFieldsToObjectId is what writes a value into it.
        return new org.apache.openjpa.util.ObjectId(IdClassEntity.class, new IdClassEntityId());
    }

    /**
     * These initializers run before the static block below because they come first in the text;
     * moving the block above them would register null arrays. Calling IdClassTestMSC's static
     * method also initializes that class first.
     */
    private static int pcInheritedFieldCount = IdClassTestMSC.pcGetManagedFieldCount();
    private static String[] pcFieldNames = { "id" };
    private static Class[] pcFieldTypes = { long.class };
    private static byte[] pcFieldFlags = { 26 };
    private static Class pcPCSuperclass = IdClassTestMSC.class;

    static {
        PCRegistry.register(IdClassEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "IdClassEntity", new IdClassEntity());
    }

    private static final long pcGetid(IdClassEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        // Reports the read of id's absolute index to the manager before returning the raw value.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    private static final void pcSetid(IdClassEntity inst, long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The field is not assigned here; the manager receives the index together with the current
        // and new values.
        inst.pcStateManager.settingLongField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
    }
}
