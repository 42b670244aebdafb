package org.apache.openjpa.persistence.hugariannotation;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class OtherClass  implements org.apache.openjpa.enhance.PersistenceCapable {

    @Id
    private Integer m_intBarFoo1;

    /**
     * WARNING!!! Controlled OpenJPA automated code enhancement block below!
     * Do not edit the below code block ANYWHERE! Do not add or modify anything
     * related to the following methods, including annotations!
     **/

    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{
                "m_intBarFoo1"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
                java.lang.Integer.class};
    private static byte[] pcFieldFlags = new byte[]{(byte) 26};
    private static java.lang.Class pcPCSuperclass;

    static {
        PCRegistry.register(org.apache.openjpa.persistence.hugariannotation.OtherClass.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, "OtherClass", new
                org.apache.openjpa.persistence.hugariannotation.OtherClass());

    }

    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        m_intBarFoo1 = (Integer) null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        OtherClass result = new org.apache.openjpa.persistence.hugariannotation.OtherClass();
        if (clear) {
        result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        OtherClass result = new org.apache.openjpa.persistence.hugariannotation.OtherClass();
        if (clear) {
        result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcReplaceField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        case 0:
            m_intBarFoo1 = (Integer) this.pcStateManager.replaceObjectField(
                    this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldIndex,
                    m_intBarFoo1);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(OtherClass from, int fieldIndex) {
        switch (fieldIndex - pcInheritedFieldCount) {
        case 0:
            m_intBarFoo1 = (Integer) from.m_intBarFoo1;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object from, int[] fields) {
        OtherClass conn = (OtherClass) from;
        if (conn.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(conn, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return
                this.pcStateManager == null
                        ? null
                        : this.pcStateManager.getGenericContext();
    }

    /**
     * Fetch the object id from the instance through
     * the state manager.
     *
     * @return Object id
     */
    public Object pcFetchObjectId() {
        return
                this.pcStateManager == null
                        ? null
                        : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return
                this.pcStateManager == null
                        ? false
                        : this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return
                this.pcStateManager == null
                        ? false
                        : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return
                this.pcStateManager == null
                        ? false
                        : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return
                this.pcStateManager == null
                        ? false
                        : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return
                this.pcStateManager == null
                        ? false
                        : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }

        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return
                this.pcStateManager == null
                        ? null
                        : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
        this.pcStateManager =
                this.pcStateManager.replaceStateManager(sm);
        } else {
        this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;

        fc.storeObjectField(0 + pcInheritedFieldCount, Integer.valueOf(o.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;

        m_intBarFoo1 = Integer.valueOf(o.getId());
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(OtherClass.class,
                (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(OtherClass.class,
                m_intBarFoo1);
    }

    private static final Integer pcGetm_intBarFoo1(OtherClass that) {
        if (that.pcStateManager == null) {
            return that.m_intBarFoo1;
        }
        int field = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(field);
        return that.m_intBarFoo1;
    }

    private static final void pcSetm_intBarFoo1(OtherClass that, Integer val) {
        if (that.pcStateManager == null) {
            that.m_intBarFoo1 = val;
            return;
        }
        that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 0,
                that.m_intBarFoo1, val, 0);
    }

    /**
     * END OF WARNING!!! Controlled OpenJPA automated code enhancement block.
     * Do not edit the above code block ANYWHERE! Do not add or modify anything
     * related to the above methods, including annotations!
     **/

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        Object dState = pcGetDetachedState();
        if (dState != null && dState != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    private transient Object pcDetachedState;

    /**
     * Return detached state.
     *
     * @return Object the detached state of this instance
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set detached state.
     *
     * @param state the detached state of this instance
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
