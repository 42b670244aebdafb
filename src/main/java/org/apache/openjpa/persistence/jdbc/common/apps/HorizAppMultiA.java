/*
 * Defines a persistent entity keyed by the pair pk1 and pk2, and implements by hand the
 * PersistenceCapable contract through which an OpenJPA StateManager reads and writes its fields.
 * Public getters and setters go through static pcGet/pcSet helpers. These touch the field directly
 * when no state manager is attached, and otherwise report the access or change to it. The state
 * manager moves values in and out by absolute field index through pcReplaceField and
 * pcProvideField, where the index is pcInheritedFieldCount plus the field's position in
 * pcFieldNames. A static block registers the field metadata with PCRegistry when the class loads,
 * and the nested ID class is the composite identity in "pk1:pk2" text form.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class HorizAppMultiA implements HorizAppA, PersistenceCapable {

    /**
     * pk1 and pk2 together form the identity mirrored by ID. With intA and stringA they make up
     * the four managed fields, which are numbered by their position in pcFieldNames, not by the
     * order they are declared here.
     */
    private String pk1;

    private int pk2;

    private String stringA;

    private int intA;

    /**
     * Composite identity whose text form is pk1 and pk2 joined by a colon, so toString and the
     * String constructor turn a value such as "abc:7" into fields and back.
     */
    public static class ID implements Serializable {

        private static final long serialVersionUID = 1L;
        public String pk1;

        public int pk2;

        public ID() {
        }

        /**
         * Splits on ':' and takes the first two tokens, so "abc:7" gives pk1 "abc" and pk2 7. A
         * string with no second token throws NoSuchElementException, and a non-numeric second
         * token throws NumberFormatException.
         */
        public ID(String str) {
            StringTokenizer tok = new StringTokenizer(str, ":");
            pk1 = tok.nextToken();
            pk2 = Integer.parseInt(tok.nextToken());
        }

        public String toString() {
            return pk1 + ":" + pk2;
        }

        public int hashCode() {
            // Adds pk2 to the hash of pk1, counting a null pk1 as 0; for example, a null pk1 with
            // pk2 5 hashes to 5. The sum can overflow to a negative int, and % keeps the sign, so
            // the result may be negative.
            return (pk2 + (pk1 == null ? 0 : pk1.hashCode())) % Integer.MAX_VALUE;
        }

        public boolean equals(Object other) {
            // Accepts any ID instance, including HorizAppMultiB.ID, whose pk2 and pk1 are equal;
            // two null pk1 values count as equal.
            return other instanceof ID 
                    && ((ID) other).pk2 == pk2 
                    && (((ID) other).pk1 == null ? pk1 == null 
                            : ((ID) other).pk1.equals(pk1));
        }
    }

    /**
     * Public accessors delegate to the static pcGet/pcSet helpers below, so reads and writes are
     * reported to an attached state manager.
     */
    public void setPk1(String pk1) {
        pcSetpk1(this, pk1);
    }

    public String getPk1() {
        return pcGetpk1(this);
    }

    public void setPk2(int pk2) {
        pcSetpk2(this, pk2);
    }

    public int getPk2() {
        return pcGetpk2(this);
    }

    public void setStringA(String stringA) {
        pcSetstringA(this, stringA);
    }

    public String getStringA() {
        return pcGetstringA(this);
    }

    public void setIntA(int intA) {
        pcSetintA(this, intA);
    }

    public int getIntA() {
        return pcGetintA(this);
    }

    /**
     * Relations.
     */
    private List relations = new ArrayList();

    /**
     * relations is not listed in pcFieldNames, so its getter and setter use the field directly and
     * the state manager is never told of changes.
     */
    public void setRelations(List relations) {
        this.relations = relations;
    }

    public List getRelations() {
        return relations;
    }

    /**
     * Zero because there is no persistent superclass. The index arithmetic below subtracts it to
     * get the local position.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order defines the field indexes: intA 0, pk1 1, pk2 2, stringA 3. pcFieldTypes,
     * pcFieldFlags and every switch must follow the same order.
     */
    private static String[] pcFieldNames = new String[] { "intA", "pk1", "pk2",
            "stringA" };

    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            String.class, Integer.TYPE, String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26 };

    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class load, handing the field metadata and a prototype instance, whose
        // pcNewInstance methods build new objects, to PCRegistry.
        PCRegistry.register(HorizAppMultiA.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "HorizAppMultiA", new HorizAppMultiA());
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the four managed fields to Java defaults; relations, the state manager and the
     * detached state are left as they are.
     */
    protected void pcClearFields() {
        intA = 0;
        pk1 = null;
        pk2 = 0;
        stringA = null;
    }

    /**
     * Fields are cleared before the state manager is attached, and the key fields are copied from
     * oid last, so clearing cannot wipe them.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            Object oid, boolean clear) {
        HorizAppMultiA instance = new HorizAppMultiA();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
            boolean clear) {
        HorizAppMultiA instance = new HorizAppMultiA();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * Count of fields declared in this class; the subclass adds its own count to this to get the
     * full index range.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Loads one field's value from the state manager. Subtracting pcInheritedFieldCount, which is
     * 0 here, turns the absolute index into a local one, so index 2 sets pk2. Any index outside 0
     * to 3 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            intA = (int) pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            pk1 = (String) pcStateManager.replaceStringField(this, fieldIndex);
            break;
        case 2:
            pk2 = (int) pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 3:
            stringA = (String) pcStateManager.replaceStringField(this,
                    fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indexes in array order. An invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fieldIndexes) {
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcReplaceField((int) fieldIndexes[index]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current value of the indexed field to the state manager
     * instead of reading one from it.
     */
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            pcStateManager.providedIntField(this, fieldIndex, intA);
            break;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, pk1);
            break;
        case 2:
            pcStateManager.providedIntField(this, fieldIndex, pk2);
            break;
        case 3:
            pcStateManager.providedStringField(this, fieldIndex, stringA);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndexes) {
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcProvideField((int) fieldIndexes[index]);
        }
    }

    /**
     * Copies a single value straight from other without going through the state manager. Index
     * mapping and errors follow pcReplaceField.
     */
    protected void pcCopyField(HorizAppMultiA other, int fieldIndex) {
        int relativeIndex = fieldIndex - pcInheritedFieldCount;
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
        case 0:
            intA = (int) other.intA;
            break;
        case 1:
            pk1 = (String) other.pk1;
            break;
        case 2:
            pk2 = (int) other.pk2;
            break;
        case 3:
            stringA = (String) other.stringA;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same state manager, and it must not be null. The identity
     * check runs first, so two unmanaged instances pass it and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fieldIndexes) {
        HorizAppMultiA other = (HorizAppMultiA) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int index = 0; index < fieldIndexes.length; index++) {
            pcCopyField(other, (int) fieldIndexes[index]);
        }
    }

    /**
     * From here to pcGetVersion, each method returns null or false, or does nothing, when no state
     * manager is attached, and otherwise delegates to it.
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
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    /**
     * RedefinitionHelper.dirtyCheck is called on the state manager before isDirty is read, so its
     * effect is reflected in the result.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * A state manager that is already attached chooses its own replacement through
     * replaceStateManager; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Transient, so serializing the entity drops its link to the state manager; pcDetachedState
     * below is transient as well.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public HorizAppMultiA() {
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * When unmanaged, reads the field directly. Otherwise it first reports the access by absolute
     * index, which is pcInheritedFieldCount plus the field's position (0 for intA), and then
     * returns the field.
     */
    private static final int pcGetintA(HorizAppMultiA that) {
        if (that.pcStateManager == null)
            return that.intA;
        int field = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(field);
        return that.intA;
    }

    /**
     * When managed, the setter never assigns intA itself. It passes the old and new values to
     * settingIntField and leaves the write to the state manager; the other pcSet helpers follow
     * the same pattern.
     */
    private static final void pcSetintA(HorizAppMultiA that, int value) {
        if (that.pcStateManager == null) {
            that.intA = value;
            return;
        }
        int field = pcInheritedFieldCount + 0;
        that.pcStateManager.settingIntField(that, field, that.intA, value, 0);
    }

    private static final String pcGetpk1(HorizAppMultiA that) {
        if (that.pcStateManager == null)
            return that.pk1;
        int field = pcInheritedFieldCount + 1;
        that.pcStateManager.accessingField(field);
        return that.pk1;
    }

    private static final void pcSetpk1(HorizAppMultiA that, String value) {
        if (that.pcStateManager == null) {
            that.pk1 = value;
            return;
        }
        int field = pcInheritedFieldCount + 1;
        that.pcStateManager.settingStringField(that, field, that.pk1, value, 0);
    }

    private static final int pcGetpk2(HorizAppMultiA that) {
        if (that.pcStateManager == null)
            return that.pk2;
        int field = pcInheritedFieldCount + 2;
        that.pcStateManager.accessingField(field);
        return that.pk2;
    }

    private static final void pcSetpk2(HorizAppMultiA that, int value) {
        if (that.pcStateManager == null) {
            that.pk2 = value;
            return;
        }
        int field = pcInheritedFieldCount + 2;
        that.pcStateManager.settingIntField(that, field, that.pk2, value, 0);
    }

    private static final String pcGetstringA(HorizAppMultiA that) {
        if (that.pcStateManager == null)
            return that.stringA;
        int field = pcInheritedFieldCount + 3;
        that.pcStateManager.accessingField(field);
        return that.stringA;
    }

    private static final void pcSetstringA(HorizAppMultiA that, String value) {
        if (that.pcStateManager == null) {
            that.stringA = value;
            return;
        }
        int field = pcInheritedFieldCount + 3;
        that.pcStateManager.settingStringField(that, field, that.stringA,
                value, 0);
    }

    /**
     * With a state manager attached, its answer is used. Without one, a null detached state or the
     * DESERIALIZED marker means not detached, and any other stored object means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() == null
                || pcGetDetachedState() == DESERIALIZED) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
