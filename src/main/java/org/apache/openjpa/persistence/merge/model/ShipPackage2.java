/*
 * Holds a package entity with a table-generated long id, an optional one-to-one Label2 that
 * cascades every operation, and an integer version, and implements PersistenceCapable so a
 * StateManager can manage it. The public getters and setters go through private static pcGet/pcSet
 * helpers. These read or write the field directly while no state manager is attached, and
 * otherwise report the access to the manager by absolute field index. The manager pulls and pushes
 * values through pcProvideField and pcReplaceField, whose indexes follow the order of the metadata
 * arrays registered with PCRegistry when the class loads. Queries such as dirty, new or deleted
 * are answered by the attached manager, with fixed defaults when none is attached.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * A ShipPackage that may carry a Label.
 */
@Entity
@Table(name="MRG_PACKAGE2")
@TableGenerator(name="Pkg2Gen", allocationSize=10,
	pkColumnValue="MRG_PACKAGE2")
public class ShipPackage2 implements PersistenceCapable {

    /**
     * Ids come from the Pkg2Gen table generator, and allocationSize 10 lets one generator round
     * trip reserve a block of ten ids.
     */
    @Id @GeneratedValue(strategy=GenerationType.TABLE, generator="Pkg2Gen")
    @Column(name="PKG_ID")
    private long id;

    /**
     * The Label2 side owns the relationship through its pkg field. EAGER loads the label with the
     * package, and CascadeType.ALL carries persist, merge, remove, refresh and detach over to it.
     */
    @OneToOne(mappedBy="pkg", fetch=FetchType.EAGER, 
    		cascade={CascadeType.ALL})
    private Label2 label;
    
    /**
     * Used for optimistic locking, and read by pcIsDetached when no state manager is attached.
     */
    @Version
    private int version;

    /**
     * Never assigned, so it stays 0 and the local numbers 0..2 are also the absolute indexes sent
     * to the state manager. pcPCSuperclass likewise stays null, so no persistent superclass is
     * registered.
     */
    private static int pcInheritedFieldCount;
    /**
     * These arrays are parallel, and their order fixes each field's index: id 0, label 1, version
     * 2, matching the switch cases below.
     */
    private static String[] pcFieldNames = {"id", "label", "version"};
    private static Class[] pcFieldTypes = {long.class, Label2.class, int.class};
    private static byte[] pcFieldFlags = {26, 10, 21};
    private static Class pcPCSuperclass;
    /**
     * Set when version is replaced by the state manager or set while unmanaged, so pcIsDetached
     * can tell that a version was initialised even when its value is 0.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null while the instance is unmanaged; every accessor and state query branches on it.
     */
    protected transient StateManager pcStateManager;
    /**
     * Opaque detached state, stored and returned unchanged by pcSetDetachedState and
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    static {
        // Runs when the class is initialised, handing the field metadata, the alias ShipPackage2
        // and a prototype instance to the registry; the prototype's pcNewInstance methods then
        // build further instances.
        PCRegistry.register(ShipPackage2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "ShipPackage2", new ShipPackage2());
    }
    
    /** Default constructor, required by JPA **/
    public ShipPackage2() {
    }
    
	/** Sets the Id #
	 */
	public void setId(long id) {
		// Unmanaged, the field is written directly. Managed, the change goes to settingLongField
		// with the old and new value instead of a direct write.
		pcSetid(this, id);
	}

	/** Gets the Id # for this package.
	 */
	public long getId() {
		return pcGetid(this);
	}

	/** Sets the package Label.
	 */
	public void setLabel2(Label2 label) {
		pcSetlabel(this, label);
	}

	/** Gets the package Label.  Will be null if the package is unlabeled.
	 */
	public Label2 getLabel2() {
		// When managed, accessingField(1) is reported before the field is read, giving the manager
		// a chance to load it.
		return pcGetlabel(this);
	}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets to Java defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
        id = 0L;
        label = null;
        version = 0;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be a LongId or the
     * cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ShipPackage2 result = new ShipPackage2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ShipPackage2 result = new ShipPackage2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Counts only this class's own fields, 3, one per entry of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls a value from the state manager into one field by absolute index. With
     * pcInheritedFieldCount at 0, index 2 selects version. Any other index outside 0..2 throws
     * IllegalArgumentException, and a null manager throws NullPointerException.
     */
    public void pcReplaceField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            id = pcStateManager.replaceLongField(this, field);
            return;
        case 1:
            label = (Label2) pcStateManager.replaceObjectField(this, field);
            return;
        case 2:
            version = pcStateManager.replaceIntField(this, field);
            // Marks the version as initialised, even when the loaded value is 0.
            pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value of the selected field to the
     * state manager.
     */
    public void pcProvideField(int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            pcStateManager.providedLongField(this, field, id);
            return;
        case 1:
            pcStateManager.providedObjectField(this, field, label);
            return;
        case 2:
            pcStateManager.providedIntField(this, field, version);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies a raw field value from o without notifying any manager; it is reached through
     * pcCopyFields, which checks that both instances share one manager.
     */
    protected void pcCopyField(ShipPackage2 o, int field) {
        switch (field - pcInheritedFieldCount) {
        case 0:
            id = o.id;
            return;
        case 1:
            label = o.label;
            return;
        case 2:
            version = o.version;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fields) {
        ShipPackage2 o = (ShipPackage2) fromObject;
        // Both instances must share the same state manager, and it must be non-null. Two unmanaged
        // instances pass this check and then fail the next one with IllegalStateException.
        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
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
     * RedefinitionHelper.dirtyCheck is run against the manager before isDirty is read.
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

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        // Unmanaged instances report their own version boxed; managed ones defer to the state
        // manager.
        return pcStateManager == null ? new Integer(version) : pcStateManager.getVersion();
    }

    /**
     * When a manager is attached, the result of its replaceStateManager becomes the new manager
     * rather than sm itself.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Pushes the LongId's value into the consumer at index 0 plus the inherited count, which is
     * the id field; o must be a LongId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        LongId oid = (LongId) o;
        fc.storeLongField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        id = ((LongId) o).getId();
    }

    /**
     * Builds a LongId for this class from its string form.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new LongId(ShipPackage2.class, (String) o);
    }

    /**
     * Wraps the raw id field in a LongId without notifying any state manager.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(ShipPackage2.class, id);
    }

    private static final long pcGetid(ShipPackage2 o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.id;
    }

    private static final void pcSetid(ShipPackage2 o, long val) {
        if (o.pcStateManager == null)
            o.id = val;
        else
            o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 0, o.id, val, 0);
    }

    private static final Label2 pcGetlabel(ShipPackage2 o) {
        if (o.pcStateManager == null)
            return o.label;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.label;
    }

    private static final void pcSetlabel(ShipPackage2 o, Label2 val) {
        if (o.pcStateManager == null)
            o.label = val;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 1, o.label, val, 0);
    }

    private static final int pcGetversion(ShipPackage2 o) {
        if (o.pcStateManager == null)
            return o.version;
        o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return o.version;
    }

    private static final void pcSetversion(ShipPackage2 o, int val) {
        if (o.pcStateManager == null) {
            o.version = val;
            o.pcVersionInit = true;
        } else
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 2, o.version, val, 0);
    }

    /**
     * An attached manager decides. Otherwise, stored detached state other than the DESERIALIZED
     * marker means detached. Otherwise a non-zero or initialised version means detached, and
     * anything else returns null for unknown. For example, an unmanaged new instance with version
     * 0 and pcVersionInit false returns null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED)
            return Boolean.TRUE;
        // a set version marks the instance as detached
        if (version != 0)
            return Boolean.TRUE;
        // Covers a version that was explicitly set or loaded as 0.
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
}
