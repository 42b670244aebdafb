package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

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
public class TblChild implements PersistenceCapable {
        /**
         * Primary key in a non-null CHILD_ID column. Object ids are IntId values built from this
         * field and copied back into it, so it must hold an int.
         */
        @Id
        @Column(name = "CHILD_ID", nullable = false)
     private Integer childId;

    /**
     * Optimistic-lock version. When no StateManager is attached, pcGetVersion and pcIsDetached
     * read this field directly.
     */
    @Version
    @Column(name = "VRS_NBR")
    private Integer vrsNbr;

    /**
     * Inverse side of TblGrandChild.tblChild. The foreign key lives on the grand child rows, so
     * only each grand child's tblChild decides what is stored, and addTblGrandChild and
     * removeTblGrandChild keep both sides in step. The collection is loaded eagerly, and persist
     * and merge cascade to its elements.
     */
    @OneToMany(mappedBy = "tblChild", fetch = FetchType.EAGER, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private Collection <TblGrandChild> tblGrandChildren = new ArrayList<>();

    /**
     * Owning side of the link to TblParent, stored in PARENT_ID and loaded lazily. Persist and
     * merge cascade to the parent.
     */
    @ManyToOne(fetch = FetchType.LAZY, cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumns({
                 @JoinColumn(name = "PARENT_ID",
                             referencedColumnName = "PARENT_ID")
                 })
    @ForeignKey
    private TblParent tblParent;

    /**
     * Reading through pcGetchildId lets an attached StateManager see the access before the value
     * is returned.
     */
    public Integer getChildId() {
        return pcGetchildId(this);
    }

    public void setChildId(Integer childId) {
        pcSetchildId(this, childId);
    }

    public Integer getVrsNbr() {
        return pcGetvrsNbr(this);
    }

    public void setVrsNbr(Integer vrsNbr) {
        pcSetvrsNbr(this, vrsNbr);
    }

    public Collection <TblGrandChild> getTblGrandChildren() {
        return pcGettblGrandChildren(this);
    }

    public void setTblGrandChildren(Collection <TblGrandChild> tblGrandChildren) {
        pcSettblGrandChildren(this, tblGrandChildren);
    }

    /**
     * Sets the back reference first, because the grand child's tblChild is the mapped column.
     * Adding to the collection alone would not link the rows.
     */
    public void addTblGrandChild(final TblGrandChild pTblGrandChild) {
        pTblGrandChild.setTblChild(this);
        pcGettblGrandChildren(this).add(pTblGrandChild);
    }

    /**
     * Clears the back reference and then drops the grand child from the collection. If the
     * collection does not hold it, the remove changes nothing, but the back reference is still
     * cleared.
     */
    public void removeTblGrandChild(final TblGrandChild pTblGrandChild) {
        pTblGrandChild.setTblChild(null);
        pcGettblGrandChildren(this).remove(pTblGrandChild);
    }

    public TblParent getTblParent() {
        return pcGettblParent(this);
    }

    public void setTblParent(TblParent tblParent) {
        pcSettblParent(this, tblParent);
    }

    // Enhancement state used by the OpenJPA runtime
    protected transient StateManager pcStateManager;
    /**
     * pcIsDetached treats any non-null value here other than PersistenceCapable.DESERIALIZED as
     * proof that the instance is detached.
     */
    private transient Object pcDetachedState;
    /**
     * Stays 0 because no persistent superclass is registered. Every index calculation still adds
     * or subtracts it, so absolute indexes start after any inherited fields.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Set when a version is written, either by pcReplaceField or by pcSetvrsNbr with no
     * StateManager. pcIsDetached then counts the instance as detached even if vrsNbr is null.
     */
    protected transient boolean pcVersionInit;
    /**
     * Left null, so the class is registered with no persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * The position of each name here is the relative field index used in every switch below.
     * pcFieldTypes and pcFieldFlags line up with it entry by entry.
     */
    private static String[] pcFieldNames = new String[] { "childId", "tblGrandChildren", "tblParent", "vrsNbr" };
    private static Class[] pcFieldTypes = new Class[] { Integer.class, Collection.class, TblParent.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 10, 5, 21 };
    static {
        // Gives the runtime the field metadata together with a template instance whose
        // pcNewInstance methods can create further objects.
        PCRegistry.register(TblChild.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "TblChild",
                new TblChild());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls every managed field, including the empty ArrayList set by the field initializer.
     */
    protected void pcClearFields() {
        childId = null;
        tblGrandChildren = null;
        tblParent = null;
        vrsNbr = null;
    }

    /**
     * Creates an instance bound to the given StateManager and fills childId from oid. With clear
     * set, the empty grand child list is dropped before the key is copied. Any oid that is not an
     * IntId fails the cast.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        TblChild bean;
        bean = new TblChild();
        if (clear) {
            bean.pcClearFields();
        }
        bean.pcStateManager = pcStateManager;
        bean.pcCopyKeyFieldsFromObjectId(oid);
        return bean;
    }

    /**
     * Same as the other overload, but leaves childId unset.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        TblChild bean;
        bean = new TblChild();
        if (clear) {
            bean.pcClearFields();
        }
        bean.pcStateManager = pcStateManager;
        return bean;
    }

    /**
     * Must match the four entries in pcFieldNames and the four cases in each switch below.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Fetches the value for an absolute field index from the StateManager and stores it straight
     * into the field, bypassing the setters. With pcInheritedFieldCount 0, index 3 maps to vrsNbr
     * and also sets pcVersionInit. Any index below 0 or above 3 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                childId = (Integer) pcStateManager.replaceObjectField(this, index);
                return;

            case 1:
                tblGrandChildren = (Collection) pcStateManager.replaceObjectField(this, index);
                return;

            case 2:
                tblParent = (TblParent) pcStateManager.replaceObjectField(this, index);
                return;

            case 3:
                vrsNbr = (Integer) pcStateManager.replaceObjectField(this, index);
                pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order. An invalid index throws after the earlier ones have already
     * been replaced.
     */
    public void pcReplaceFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }

    }

    /**
     * Reverse of pcReplaceField: hands the raw field value to the StateManager without calling
     * accessingField. The same index rules apply.
     */
    public void pcProvideField(int index) {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                pcStateManager.providedObjectField(this, index, childId);
                return;

            case 1:
                pcStateManager.providedObjectField(this, index, tblGrandChildren);
                return;

            case 2:
                pcStateManager.providedObjectField(this, index, tblParent);
                return;

            case 3:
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
     * Copies one field from another instance by reference. After copying index 1, both instances
     * share the same collection object.
     */
    protected void pcCopyField(TblChild fromObject, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                childId = fromObject.childId;
                return;

            case 1:
                tblGrandChildren = fromObject.tblGrandChildren;
                return;

            case 2:
                tblParent = fromObject.tblParent;
                return;

            case 3:
                vrsNbr = fromObject.vrsNbr;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Only instances managed by the same non-null StateManager may copy. Two unmanaged instances
     * pass the first check and fail with IllegalStateException; a mismatch fails with
     * IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int fields[]) {
        if (((TblChild) fromObject).pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField((TblChild) fromObject, fields[i]);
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
     * Lets RedefinitionHelper run its dirty check on the StateManager before isDirty is read. An
     * unmanaged instance always reports false.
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
     * Prefers the StateManager's version. An unmanaged instance falls back to the raw vrsNbr
     * field.
     */
    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : vrsNbr;
    }

    /**
     * An existing StateManager chooses its own replacement. Only an unmanaged instance takes sm
     * directly.
     */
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
     * Casts oid to IntId and stores its int as field 0 through the consumer. Any other id type
     * throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId oa = (IntId) oid;
        fm.storeObjectField(0 + pcInheritedFieldCount, new Integer(oa.getId()));
    }

    /**
     * Writes the key straight into childId without notifying any StateManager. pcNewInstance calls
     * this right after binding the new instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId oa = (IntId) oid;
        childId = new Integer(oa.getId());
    }

    /**
     * Builds an IntId from a string form of the key, so idobj must be a String.
     */
    public Object pcNewObjectIdInstance(Object idobj) {
        return new IntId(TblChild.class, (String) idobj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(TblChild.class, childId);
    }

    /**
     * Without a StateManager the field is returned as is. Otherwise accessingField runs first,
     * which gives the StateManager a chance to load the field; this matters for the lazy
     * tblParent.
     */
    private static final Integer pcGetchildId(TblChild that) {
        if (that.pcStateManager == null) {
            return that.childId;
        } else {
            int field = pcInheritedFieldCount + 0;
            that.pcStateManager.accessingField(field);
            return that.childId;
        }
    }

    /**
     * With a StateManager attached, this branch does not assign the field. It passes the old and
     * new values to settingObjectField, and the field changes only if the StateManager writes it
     * back.
     */
    private static final void pcSetchildId(TblChild that, Integer val) {
        if (that.pcStateManager == null) {
            that.childId = val;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 0, that.childId, val, 0);
        }
    }

    private static final Collection pcGettblGrandChildren(TblChild that) {
        if (that.pcStateManager == null) {
            return that.tblGrandChildren;
        } else {
            int field = pcInheritedFieldCount + 1;
            that.pcStateManager.accessingField(field);
            return that.tblGrandChildren;
        }
    }

    private static final void pcSettblGrandChildren(TblChild that, Collection val) {
        if (that.pcStateManager == null) {
            that.tblGrandChildren = val;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 1, that.tblGrandChildren, val, 0);
        }
    }

    private static final TblParent pcGettblParent(TblChild that) {
        if (that.pcStateManager == null) {
            return that.tblParent;
        } else {
            int field = pcInheritedFieldCount + 2;
            that.pcStateManager.accessingField(field);
            return that.tblParent;
        }
    }

    private static final void pcSettblParent(TblChild that, TblParent val) {
        if (that.pcStateManager == null) {
            that.tblParent = val;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 2, that.tblParent, val, 0);
        }
    }

    private static final Integer pcGetvrsNbr(TblChild that) {
        if (that.pcStateManager == null) {
            return that.vrsNbr;
        } else {
            int field = pcInheritedFieldCount + 3;
            that.pcStateManager.accessingField(field);
            return that.vrsNbr;
        }
    }

    /**
     * Unlike the other setters, an unmanaged write here also sets pcVersionInit, so the instance
     * later reads as detached.
     */
    private static final void pcSetvrsNbr(TblChild that, Integer val) {
        if (that.pcStateManager == null) {
            that.vrsNbr = val;
            that.pcVersionInit = true;
        } else {
            that.pcStateManager.settingObjectField(that, pcInheritedFieldCount + 3, that.vrsNbr, val, 0);
        }
    }

    /**
     * A StateManager's answer is final. Otherwise the checks run in order: real detached state,
     * then a non-null version, then a version that was set at some point. For example, a new
     * TblChild whose version was never set returns null, meaning undecided, while one given
     * setVrsNbr(1) returns TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }else if (pcGetDetachedState() != null && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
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
