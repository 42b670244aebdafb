/*
 * Defines an embeddable with a string, a character lob, a byte-array lob and a many-to-one back to
 * EmbedOwner, and implements PersistenceCapable by hand so an attached StateManager can track it.
 * Accessors follow the same pattern as EmbedOwner: static pcGet/pcSet helpers report reads and
 * writes to a manager when one is attached, and use the fields directly otherwise. The
 * manager-facing methods number the fields basic 0, blob 1, clob 2, owner 3. This is alphabetical
 * rather than declaration order, and every array, switch and helper index must agree on it. With
 * no id fields, its object-id methods do nothing or return null.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable value with basic, lob and relation fields, carrying its
 * persistence-capable enhancement code written out inline.
 */
@Embeddable
public class EmbedValue implements PersistenceCapable {

    /**
     * Managed field 0 in column EMB_BASIC; EmbedOwner's embed field overrides it to OVER_BASIC.
     */
    @Basic
    @Column(name = "EMB_BASIC")
    protected String basic;

    /**
     * Managed field 2, not 1, because the index order is alphabetical and places blob first.
     */
    @Lob
    @Column(name = "EMB_CLOB")
    protected String clob;
    
    /**
     * Managed field 1; accessors and copies pass the array by reference, never cloning it.
     */
    @Lob
    @Column(name = "EMB_BLOB")
    protected byte[] blob;
    
    /**
     * Managed field 3 with join column EMB_REL, overridden to OVER_OWNER by EmbedOwner's embed
     * field.
     */
    @ManyToOne
    @JoinColumn(name = "EMB_REL")
    protected EmbedOwner owner;
    
    /**
     * Absent from pcFieldNames and every switch, so the manager never sees it and pcClearFields
     * leaves it alone.
     */
    @Transient
    private int transientField;

    /**
     * Setter.
     */
    public void setBasic(String basic) {
        // Goes through pcSetbasic so a managed instance reports the change instead of assigning it
        // here.
        pcSetbasic(this, basic);
    }

    public String getBasic() {
        return pcGetbasic(this);
    }

    /**
     * Setter.
     */
    public void setClob(String clob) {
        pcSetclob(this, clob);
    }

    /**
     * Getter.
     */
    public String getClob() {
        return pcGetclob(this);
    }

    /**
     * Setter.
     */
    public void setBlob(byte[] blob) {
        // Stores the caller's array itself, so later element changes through that array never pass
        // through pcSetblob.
        pcSetblob(this, blob);
    }

    /**
     * Getter.
     */
    public byte []getBlob() {
        return pcGetblob(this);
    }

    /**
     * Setter.
     */
    public void setOwner(EmbedOwner owner) {
        pcSetowner(this, owner);
    }

    /**
     * Getter.
     */
    public EmbedOwner getOwner() {
        return pcGetowner(this);
    }

    /**
     * Same constant as EmbedOwner returns.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Never assigned, so it stays 0 and absolute indices equal local ones.
     */
    private static int pcInheritedFieldCount;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    /**
     * Clears the four managed fields; transientField keeps its value.
     */
    protected void pcClearFields() {
        this.basic = null;
        this.blob = null;
        this.clob = null;
        this.owner = null;
    }

    /**
     * oid has no effect because pcCopyKeyFieldsFromObjectId is empty here, so this matches the
     * two-argument overload.
     */
    public PersistenceCapable pcNewInstance(StateManager state, Object oid, boolean clear) {
        EmbedValue thing = new EmbedValue();
        if (clear)
            thing.pcClearFields();
        thing.pcStateManager = state;
        thing.pcCopyKeyFieldsFromObjectId(oid);
        return thing;
    }

    public PersistenceCapable pcNewInstance(StateManager state, boolean clear) {
        final EmbedValue thing = new EmbedValue();
        if (clear)
            thing.pcClearFields();
        thing.pcStateManager = state;
        return thing;
    }

    /**
     * With this value, the base computed in pcReplaceField and pcProvideField is 4-4=0.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Example: index 2 gives local index 2, so clob comes from replaceStringField; index 1 is
     * blob, fetched as an Object and cast to byte[]; -1 or 4 throws.
     */
    public void pcReplaceField(int fieldIndex) {
        int pcBase = pcGetManagedFieldCount() - 4;
        if (fieldIndex < pcBase || (fieldIndex -= pcBase) < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case (0):
                this.basic = pcStateManager.replaceStringField(this, pcInheritedFieldCount + 0);
                return;
            case (1):
                this.blob = (byte[])pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 1);
                return;
            case (2):
                this.clob = pcStateManager.replaceStringField(this, pcInheritedFieldCount + 2);
                return;
            case (3):
                this.owner = (org.apache.openjpa.persistence.jdbc.annotations.EmbedOwner)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 3);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length)
            pcReplaceField(fieldIndices[i++]);
    }

    /**
     * Same index scheme as pcReplaceField: String methods for basic and clob, Object methods for
     * blob and owner.
     */
    public void pcProvideField(int fieldIndex) {
        int pcBase = pcGetManagedFieldCount() - 4;
        if (fieldIndex < pcBase || (fieldIndex -= pcBase) < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case (0):
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 0, this.basic);
                return;
            case (1):
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1, this.blob);
                return;
            case (2):
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 2, this.clob);
                return;
            case (3):
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 3, this.owner);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length)
            pcProvideField(fieldIndices[i++]);
    }

    /**
     * Plain assignment from thiz with no manager calls; blob and owner end up shared by both
     * instances.
     */
    protected void pcCopyField(EmbedValue thiz, int i) {
        int pcBase = pcInheritedFieldCount;
        i -= pcBase;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case (0):
                this.basic = thiz.basic;
                return;
            case (1):
                this.blob = thiz.blob;
                return;
            case (2):
                this.clob = thiz.clob;
                return;
            case (3):
                this.owner = thiz.owner;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null manager, otherwise IllegalArgumentException or
     * IllegalStateException is thrown before any field is copied.
     */
    public void pcCopyFields(Object fromObject, int[] set) {
        EmbedValue other = (EmbedValue)fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < set.length)
            pcCopyField(other, set[i++]);
    }

    @Override
    public Object pcGetGenericContext() {
        // This and the status queries below answer null or false when no manager is attached.
        return (pcStateManager == null ? null : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null ? null : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null ? false : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager _pcTmp = pcStateManager;
        // The RedefinitionHelper check runs on the captured manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(_pcTmp);
        return _pcTmp.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null ? false : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null ? false : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null ? false : pcStateManager.isTransactional());
    }

    public boolean pcSerializing() {
        return (pcStateManager == null ? false : pcStateManager.serializing());
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null ? null : pcStateManager.getVersion());
    }

    /**
     * The old manager's replaceStateManager result is kept, so the manager that ends up stored may
     * differ from sm.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * This and the next three key-copy methods are empty, since no field here is an id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // This and the next overload return null for any input.
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    // Add accessors for all fields, including Id's
    protected static final String pcGetbasic(EmbedValue thiz) {
        // Unmanaged instances return the field; managed ones first call accessingField with the
        // absolute index.
        if (thiz.pcStateManager == null)
            return thiz.basic;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return thiz.basic;
    }

    protected static final void pcSetbasic(EmbedValue thiz, String val) {
        // Managed instances hand old and new value to the manager and do not assign here.
        if (thiz.pcStateManager == null)
            thiz.basic = val;
        else
            thiz.pcStateManager.settingStringField(thiz, pcInheritedFieldCount + 0, thiz.basic, val, 0);
    }

    protected static final byte[] pcGetblob(EmbedValue thiz) {
        if (thiz.pcStateManager == null)
            return thiz.blob;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return thiz.blob;
    }

    /**
     * Index 1 matches blob's position in pcFieldNames, not its declaration order.
     */
    protected static final void pcSetblob(EmbedValue thiz, byte []val) {
        if (thiz.pcStateManager == null)
            thiz.blob = val;
        else
            thiz.pcStateManager.settingObjectField(thiz, pcInheritedFieldCount + 1, thiz.blob, val, 0);
    }

    protected static final String pcGetclob(EmbedValue thiz) {
        if (thiz.pcStateManager == null)
            return thiz.clob;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return thiz.clob;
    }

    protected static final void pcSetclob(EmbedValue thiz, String val) {
        if (thiz.pcStateManager == null)
            thiz.clob = val;
        else {
            thiz.pcStateManager.settingStringField(thiz, pcInheritedFieldCount + 2, thiz.clob, val, 0);
        }
    }

    protected static final org.apache.openjpa.persistence.jdbc.annotations.EmbedOwner pcGetowner(EmbedValue thiz) {
        if (thiz.pcStateManager == null)
            return thiz.owner;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return thiz.owner;
    }

    protected static final void pcSetowner(EmbedValue thiz,
        org.apache.openjpa.persistence.jdbc.annotations.EmbedOwner val) {
        if (thiz.pcStateManager == null)
            thiz.owner = val;
        else {
            // The relation goes through settingObjectField at index 3, like blob at index 1.
            thiz.pcStateManager.settingObjectField(thiz, pcInheritedFieldCount + 3, thiz.owner, val, 0);
        }
    }

    @Override
    public Boolean pcIsDetached() {
        // A manager's isDetached answer is final.
        if (this.pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // With no pk to check, unlike EmbedOwner, only detached state other than null or
        // DESERIALIZED yields TRUE.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
            // pcisDetachedStateDefinitive returns false, so every other unmanaged case yields
            // null.
            if(pcisDetachedStateDefinitive()){
                return Boolean.FALSE;
            } else {
                return null;
            }
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState=state;
    }

    /**
     * Position here is the index used by all switches and helpers; transientField is not listed.
     */
    private static String[] pcFieldNames = { "basic", "blob", "clob", "owner" };

    /**
     * Types in the same order as the names.
     */
    private static Class[] pcFieldTypes = { String.class, byte[].class, String.class, EmbedOwner.class };
    private static byte[] pcFieldFlags = { 26, 26, 26, 10 };
    /**
     * Never assigned, so null is registered as the superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Placed after the arrays so they are initialised before registration runs.
     */
    static
    {
        // Registers with a null alias and a template instance built with the no-arg constructor.
        PCRegistry.register(EmbedValue.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new EmbedValue());
    }

}
