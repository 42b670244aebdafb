/*
 * Defines a JPA entity stored in a single table with discriminator column TYP, holding a string
 * and a many-to-one link to CacheObjectE that cascades persist and merge. It implements
 * PersistenceCapable directly, so an attached StateManager sees every field read and write. Public
 * accessors route through private static helpers that touch the fields directly when no manager is
 * attached and otherwise notify the manager first. The manager moves values in and out by absolute
 * field index (e is 0, str is 1) through the provide and replace methods. Status queries delegate
 * to the manager and answer false or null when there is none.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYP")
public class CacheObjectJ implements PersistenceCapable {

    /**
     * Managed index 1, because pcFieldNames lists "e" before "str"; declaration order does not
     * decide the index.
     */
    private String str = null;

    @ManyToOne(cascade = {CascadeType.PERSIST, CascadeType.MERGE})
    private CacheObjectE e = null;

    public CacheObjectJ() {}

    /**
     * Assigns fields directly: a freshly built instance has no StateManager, so there is nothing
     * to notify.
     */
    public CacheObjectJ(String str, CacheObjectE e) {
        this.str = str;
        this.e = e;
    }

    /**
     * Goes through pcGetstr so an attached manager is told about the read via accessingField
     * before the value is returned.
     */
    public String getStr() {
        return pcGetstr(this);
    }

    public void setStr(String str) {
        pcSetstr(this, str);
    }

    public CacheObjectE getE() {
        return pcGete(this);
    }

    /**
     * Stays 0 because pcPCSuperclass is null, so every absolute field index equals the local
     * switch case.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Position in this array is the field index; pcFieldTypes, pcFieldFlags and the switch cases
     * below must use the same order.
     */
    private static String[] pcFieldNames = new String[] {"e",
                                                         "str"};
    private static Class[] pcFieldTypes = new Class[] {
        CacheObjectE.class,
        java.lang.String.class};

    private static byte[] pcFieldFlags = new byte[] {10,
                                                     26};
    private static Class pcPCSuperclass = null;

    /**
     * Transient, so the manager link is not written when the object is serialized.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs once when the class loads, passing the metadata arrays and a prototype built with
        // the no-argument constructor.
        PCRegistry.register(CacheObjectJ.class,
                            pcFieldNames,
                            pcFieldTypes,
                            pcFieldFlags,
                            pcPCSuperclass,
                            "CacheObjectJ",
                            new CacheObjectJ());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        e = null;
        str = null;
    }

    /**
     * When pcForCopy is true the managed fields are nulled before the manager is attached; key
     * fields are then taken from the object id in pcCopy.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            Object pcCopy,
                                            boolean pcForCopy) {
        CacheObjectJ pcInst = new CacheObjectJ();
        if (pcForCopy)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        pcInst.pcCopyKeyFieldsFromObjectId(pcCopy);
        return pcInst;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager,
                                            boolean pcForCopy) {
        CacheObjectJ pcInst = new CacheObjectJ();
        if (pcForCopy)
            pcInst.pcClearFields();
        pcInst.pcStateManager = pcStateManager;
        return pcInst;
    }

    /**
     * Must equal the length of pcFieldNames (2); any extra index falls through to the
     * IllegalArgumentException in the switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Subtracts the inherited count to find the local case, e.g. index 1 minus 0 selects str,
     * whose new value comes from replaceStringField; any other index throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int pcFieldIndex) {
        switch (pcFieldIndex - pcInheritedFieldCount) {
            case 0:
                e = (CacheObjectE) pcStateManager.replaceObjectField(this, pcFieldIndex);
                return;
            case 1:
                str = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes indexes in array order; an empty array does nothing, and a bad index throws after
     * earlier fields have already been replaced.
     */
    public void pcReplaceFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcReplaceField(pcFields[i]);
    }

    /**
     * Hands the current raw value to the manager without triggering accessingField.
     */
    public void pcProvideField(int pcFieldIndex) {
        switch (pcFieldIndex - pcInheritedFieldCount) {
            case 0:
                pcStateManager.providedObjectField(this, pcFieldIndex, e);
                return;
            case 1:
                pcStateManager.providedStringField(this, pcFieldIndex, str);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] pcFields) {
        for (int i = 0; i < pcFields.length; i++)
            pcProvideField(pcFields[i]);
    }

    /**
     * Copies the reference only, so both instances then share the same CacheObjectE object.
     */
    protected void pcCopyField(CacheObjectJ pcOrig, int pcFieldIndex) {
        switch (pcFieldIndex - pcInheritedFieldCount) {
            case 0:
                e = pcOrig.e;
                return;
            case 1:
                str = pcOrig.str;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null manager: differing managers throw
     * IllegalArgumentException first, and two unmanaged instances pass that test but then throw
     * IllegalStateException.
     */
    public void pcCopyFields(Object pcInst, int[] pcFields) {
        CacheObjectJ pcOrig = (CacheObjectJ) pcInst;
        if (pcOrig.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < pcFields.length; i++)
            pcCopyField(pcOrig, pcFields[i]);
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFS, Object pcOID) {
    }

    public void pcCopyKeyFieldsToObjectId(Object pcOID) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFC, Object pcOID) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object pcOID) {
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty; an unmanaged
     * instance is never dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object pcKey) {
        return null;
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached it decides what replaces it and its return value is stored;
     * otherwise sm is adopted directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager =
                pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Unmanaged reads return e directly; managed reads first call accessingField(0) so the manager
     * can act before the value is returned.
     */
    private static final CacheObjectE pcGete(CacheObjectJ instance) {
        if (instance.pcStateManager == null)
            return instance.e;
        int fieldIndex = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(fieldIndex);
        return instance.e;
    }

    /**
     * When managed, this helper does not assign e itself; it passes the old and new values to
     * settingObjectField with index 0.
     */
    private static final void pcSete(CacheObjectJ instance, CacheObjectE val) {
        if (instance.pcStateManager == null) {
            instance.e = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, 0 + pcInheritedFieldCount,
                                                   instance.e, val, 0);
    }

    private static final String pcGetstr(CacheObjectJ instance) {
        if (instance.pcStateManager == null)
            return instance.str;
        int fieldIndex = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(fieldIndex);
        return instance.str;
    }

    /**
     * Same pattern as pcSete but for str at index 1, via settingStringField.
     */
    private static final void pcSetstr(CacheObjectJ instance, String val) {
        if (instance.pcStateManager == null) {
            instance.str = val;
            return;
        }
        instance.pcStateManager.settingStringField(instance, 1 + pcInheritedFieldCount,
                                                   instance.str, val, 0);
    }

    /**
     * A manager's answer wins; without one, TRUE only when detached state is set and is not the
     * DESERIALIZED marker, so a new instance (null state) reports FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&
                   pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
