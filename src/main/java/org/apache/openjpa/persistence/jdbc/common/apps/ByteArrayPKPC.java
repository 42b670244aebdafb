/*
 * Defines an entity whose byte-array pk and String stringField are managed by index through a
 * state manager, plus two fields, rels and parent, that are not. A static block registers pk as
 * index 0 and stringField as index 1 with PCRegistry, and their getters and setters go through
 * private static helpers that consult pcStateManager when it is set. rels and parent are absent
 * from the registered lists, so their accessors read and write the plain fields with no manager
 * call. ByteArrayPKPC2 extends this class and numbers its own fields after these two by reading
 * pcGetManagedFieldCount.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ByteArrayPKPC
    implements PersistenceCapable {
    
    private byte[] pk = null;
    private String stringField = null;
    /**
     * Each instance starts with its own empty ArrayList; pcClearFields leaves it alone, so it
     * survives pcNewInstance even when clear is true.
     */
    private List rels = new ArrayList();
    private ByteArrayPKPC parent = null;
    
    /**
     * Zero because this class has no persistent superclass; local and absolute indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Index order is pk 0, stringField 1, parallel with pcFieldTypes and pcFieldFlags;
     * pcGetManagedFieldCount must match its length.
     */
    private static String[] pcFieldNames = new String[]
        { "pk", "stringField" };

    private static Class[] pcFieldTypes = new Class[]
        { byte[].class, java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[]
        { 26, 26 };

    private static Class pcPCSuperclass = null;
    static {
        // Runs after the arrays above are filled, because static initializers execute in textual
        // order.
        PCRegistry.register(ByteArrayPKPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "ByteArrayPKPC",
            (new ByteArrayPKPC()));
    }    
    
    /**
     * Null while unmanaged; the pk and stringField helpers and every status method branch on it.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    
    public ByteArrayPKPC() {
        
    }
    
    /**
     * Writes the plain fields directly, so no manager is told about these values.
     */
    public ByteArrayPKPC(byte[] pk, String stringField) {
        this.pk = pk;
        this.stringField = stringField;
    }

    /**
     * Returns the stored array itself, not a copy, so changing its bytes calls no setter.
     */
    public byte[] getPK() {
        return pcGetpk(this);
    }

    public void setPK(byte[] pk) {
        pcSetpk(this, pk);
    }

    public String getStringField() {
        return pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        pcSetstringField(this, stringField);
    }

    /**
     * parent, like rels, bypasses the manager: both accessors touch the field directly.
     */
    public ByteArrayPKPC getParent() {
        return parent;
    }

    public void setParent(ByteArrayPKPC parent) {
        this.parent = parent;
    }

    public List getRels() {
        return rels;
    }

    public void setRels(List rels) {
        this.rels = rels;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears only the two registered fields; rels and parent keep their values.
     */
    protected void pcClearFields() {
        pk = null;
        stringField = null;
    }

    /**
     * pcCopyKeyFieldsFromObjectId has an empty body here, so the result matches the two-argument
     * overload apart from that call.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        ByteArrayPKPC result = new ByteArrayPKPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ByteArrayPKPC result = new ByteArrayPKPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Fixed at 2; ByteArrayPKPC2 adds 1, so its subfield gets absolute index 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * byte[] is neither primitive nor String, so pk goes through replaceObjectField and is cast
     * back; index 1 uses replaceStringField. Negative or larger indices throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pk = (byte[]) pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 1:
            stringField = (String) pcStateManager.replaceStringField(this,
                fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Hands pk over through providedObjectField and stringField through providedStringField; index
     * errors match pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex, pk);
            break;
        case 1:
            pcStateManager.providedStringField(this, fieldIndex, stringField);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * pk = obj.pk copies the array reference, so both objects then share one array.
     */
    protected void pcCopyField(ByteArrayPKPC obj, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            pk = obj.pk;
            break;
        case 1:
            stringField = obj.stringField;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must hold the same manager and it must be non-null; otherwise
     * IllegalArgumentException or IllegalStateException is thrown before any field is copied.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        ByteArrayPKPC other = (ByteArrayPKPC) obj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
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
     * Reads the manager once, runs RedefinitionHelper.dirtyCheck on it, then returns its isDirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
        } else {
            pcStateManager.dirty(fieldName);
        }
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
     * An attached manager decides its replacement; a null one is simply overwritten with sm.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,
        Object oid) {
    }
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,
        Object oid) {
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
     * Managed reads report absolute index pcInheritedFieldCount + 0 through accessingField before
     * returning the array.
     */
    private static final byte[] pcGetpk(ByteArrayPKPC inst) {
        if (inst.pcStateManager == null) {
            return inst.pk;
        }
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.pk;
    }

    /**
     * When managed, pk is not assigned here; settingObjectField receives the old and new array
     * references.
     */
    private static final void pcSetpk(ByteArrayPKPC inst,
        byte[] val) {
        if (inst.pcStateManager == null) {
            inst.pk = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0,
            inst.pk,
            val, 0);
    }

    /**
     * Managed reads report absolute index pcInheritedFieldCount + 1 before returning the field.
     */
    private static final String pcGetstringField(ByteArrayPKPC inst) {
        if (inst.pcStateManager == null) {
            return inst.stringField;
        }
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.stringField;
    }

    private static final void pcSetstringField(ByteArrayPKPC inst,
        String val) {
        if (inst.pcStateManager == null) {
            inst.stringField = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 1,
            inst.stringField,
            val, 0);
    }
    
    /**
     * With no manager, only a non-null detached state other than DESERIALIZED counts as detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object other) {
        pcDetachedState = other;
    }
    
}
