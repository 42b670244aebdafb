package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class TblGrandChild implements PersistenceCapable {
    /**
     * Primary key in a non-null GC_ID column, carried in IntId object ids.
     */
    @Id
    @Column(name = "GC_ID", nullable = false)
   private Integer grandChildId;


    /**
     * Optimistic-lock version. pcGetVersion and pcIsDetached read it directly when the instance is
     * unmanaged.
     */
    @Version
    @Column(name = "VRS_NBR")
    private Integer vrsNbr;


    /**
     * Owning side of the link to TblChild, stored in CHILD_ID and loaded lazily.
     * TblChild.tblGrandChildren is mapped by this field, so setting it is what links the rows.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumns({
                 @JoinColumn(name = "CHILD_ID",
                             referencedColumnName = "CHILD_ID")
                 })
    @ForeignKey
    private TblChild tblChild;


    public Integer getGrandChildId() {
        return pcGetgrandChildId(this);
    }

    public void setGrandChildId(Integer grandChildId) {
        pcSetgrandChildId(this, grandChildId);
    }

    public Integer getVrsNbr() {
        return pcGetvrsNbr(this);
    }

    public void setVrsNbr(Integer vrsNbr) {
                pcSetvrsNbr(this, vrsNbr);
            }

    public TblChild getTblChild() {
        return pcGettblChild(this);
    }

    /**
     * Updates only this side of the link. TblChild.addTblGrandChild and removeTblGrandChild call
     * this and also change their collection.
     */
    public void setTblChild(TblChild pTblChild) {
        pcSettblChild(this, pTblChild);
    }

    // Enhancement state used by the OpenJPA runtime
    protected transient StateManager pcStateManager;
    /**
     * Any non-null value other than PersistenceCapable.DESERIALIZED makes pcIsDetached report TRUE
     * when no StateManager is attached.
     */
    private transient Object pcDetachedState;
    private static int pcInheritedFieldCount = 0;
    /**
     * Records that a version was once written, whether by pcReplaceField or by an unmanaged
     * setVrsNbr.
     */
    protected transient boolean pcVersionInit;
    private static Class pcPCSuperclass;
    /**
     * Index order used by every switch: 0 grandChildId, 1 tblChild, 2 vrsNbr. pcFieldTypes and
     * pcFieldFlags follow the same order.
     */
    private static String[] pcFieldNames = new String[] { "grandChildId", "tblChild", "vrsNbr" };
    private static Class[] pcFieldTypes = new Class[] { Integer.class, TblChild.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 5, 21 };
    static {
        // Registers the metadata and a template instance, so the runtime can create instances
        // through pcNewInstance.
        PCRegistry.register(TblGrandChild.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "TblGrandChild", new TblGrandChild());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls all three managed fields.
     */
    protected void pcClearFields() {
        grandChildId = null;
        tblChild = null;
        vrsNbr = null;
    }

    /**
     * Creates an instance bound to the StateManager and copies grandChildId from an IntId oid. Any
     * other id type fails the cast.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        TblGrandChild bean;
        bean = new TblGrandChild();
        if (clear) {
            bean.pcClearFields();
        }
        bean.pcStateManager = pcStateManager;
        bean.pcCopyKeyFieldsFromObjectId(oid);
        return bean;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        TblGrandChild bean;
        bean = new TblGrandChild();
        if (clear) {
            bean.pcClearFields();
        }
        bean.pcStateManager = pcStateManager;
        return bean;
    }

    /**
     * Must equal the three entries in pcFieldNames and the cases in each switch below.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Stores the StateManager's value for the absolute index straight into the field. Index 2 also
     * sets pcVersionInit. Any index outside 0 to 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                grandChildId = (Integer) pcStateManager.replaceObjectField(this, index);
                return;

            case 1:
                tblChild = (TblChild) pcStateManager.replaceObjectField(this, index);
                return;

            case 2:
                vrsNbr = (Integer) pcStateManager.replaceObjectField(this, index);
                pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }

    }

    /**
     * Passes the raw field value to the StateManager for index 0 to 2 without calling
     * accessingField.
     */
    public void pcProvideField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedObjectField(this, index, grandChildId);
                return;

            case 1:
                pcStateManager.providedObjectField(this, index, tblChild);
                return;

            case 2:
                pcStateManager.providedObjectField(this, index, vrsNbr);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }

    }

    /**
     * Copies a field by reference from another instance; copying index 1 makes both point at the
     * same TblChild.
     */
    protected void pcCopyField(TblGrandChild fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                grandChildId = fromObject.grandChildId;
                return;

            case 1:
                tblChild = fromObject.tblChild;
                return;

            case 2:
                vrsNbr = fromObject.vrsNbr;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null StateManager. With both unmanaged, the first check
     * passes and IllegalStateException follows.
     */
    public void pcCopyFields(Object fromObject, int fields[]) {
        if (((TblGrandChild) fromObject).pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField((TblGrandChild) fromObject, fields[i]);
        }

    }

    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * Runs RedefinitionHelper's dirty check on the StateManager before reading isDirty. An
     * unmanaged instance is never dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Uses the StateManager's version when managed, otherwise the raw vrsNbr.
     */
    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : vrsNbr;
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else {
            pcStateManager = sm;
            return;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the IntId's int as field 0 through the consumer instead of assigning it directly.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId oa = (IntId) oid;
        fm.storeObjectField(0 + pcInheritedFieldCount, new Integer(oa.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId oa = (IntId) oid;
        grandChildId = new Integer(oa.getId());
    }

    /**
     * The cast requires idobj to be a String form of the key.
     */
    public Object pcNewObjectIdInstance(Object idobj) {
        return new IntId(TblGrandChild.class, (String) idobj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(TblGrandChild.class, grandChildId);
    }

    /**
     * Calls accessingField before returning when managed, so the StateManager sees the read; this
     * matters for the lazy tblChild.
     */
    private static final Integer pcGetgrandChildId(TblGrandChild that) {
        if (that.pcStateManager == null) {
            return that.grandChildId;
        } else {
            int field = pcInheritedFieldCount + 0;
            that.pcStateManager.accessingField(field);
            return that.grandChildId;
        }
    }

    private static final void pcSetgrandChildId(TblGrandChild that, Integer val) {
        if (that.pcStateManager == null) {
            that.grandChildId = val;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 0, that.grandChildId, val, 0);
        }
    }

    private static final TblChild pcGettblChild(TblGrandChild that) {
        if (that.pcStateManager == null) {
            return that.tblChild;
        } else {
            int field = pcInheritedFieldCount + 1;
            that.pcStateManager.accessingField(field);
            return that.tblChild;
        }
    }

    /**
     * When managed, the field is not assigned here. The StateManager receives the old and new
     * TblChild and decides whether to write the value back.
     */
    private static final void pcSettblChild(TblGrandChild that, TblChild val) {
        if (that.pcStateManager == null) {
            that.tblChild = val;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 1, that.tblChild, val, 0);
        }
    }

    private static final Integer pcGetvrsNbr(TblGrandChild that) {
        if (that.pcStateManager == null) {
            return that.vrsNbr;
        } else {
            int field = pcInheritedFieldCount + 2;
            that.pcStateManager.accessingField(field);
            return that.vrsNbr;
        }
    }

    /**
     * An unmanaged write also sets pcVersionInit.
     */
    private static final void pcSetvrsNbr(TblGrandChild that, Integer val) {
        if (that.pcStateManager == null) {
            that.vrsNbr = val;
            that.pcVersionInit = true;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 2, that.vrsNbr, val, 0);
        }
    }

    /**
     * Checks in order: the StateManager's answer, then real detached state, then a non-null
     * version, then pcVersionInit. A fresh unmanaged instance with no version returns null,
     * meaning undecided.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null
                && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        } else if (this.vrsNbr != null) {
            return Boolean.TRUE;
        } else if (pcVersionInit) {
            return Boolean.TRUE;
        } else {
            return null;
        }
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
