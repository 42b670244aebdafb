package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Sample structure illustrating how a simple entity should be annotated. Note
 * that the entity is enhancement-aware, declares a simple inheritance hierarchy,
 * specifies the identity, includes a managed field, and declares a version field.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "EJB_CLS")
public class Flat1 implements PersistenceCapable {
    /**
     * The identity field. Its absolute index is 1 because names are kept in sorted order ("basic",
     * "pk", "version"). pcCopyKeyFieldsFromObjectId and pcGetpk rely on that position.
     */
    @Id
    @Column(name = "PK")
    protected int pk;

    /**
     * Absolute index 2. A nonzero value is one of the signals pcIsDetached uses to report a
     * detached instance.
     */
    @Version
    @Column(name = "EJB_VER")
    protected int version;

    @Basic
    protected int basic;

    /**
     * Number of managed fields inherited from persistent superclasses.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names of the managed fields, in absolute order.
     */
    private static String[] pcFieldNames = new String[] {
        "basic", "pk", "version",
    };

    /**
     * This array is parallel to pcFieldNames and pcFieldFlags. Entry i describes the field at
     * absolute index pcInheritedFieldCount + i, and the switch cases below use the same order.
     */
    private static Class[] pcFieldTypes = new Class[] {
        int.class, int.class, int.class
    };

    /**
     * Field flags, one for each field. The flags are defined in
     * {@link PersistenceCapable}
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,
        21,
    };

    /**
     * Persistent superclass of this one.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so this block must stay below the three
        // arrays. Placed above them, it would register nulls. The new Flat1() passed here is the
        // instance the registry keeps for this class.
        PCRegistry.register(Flat1.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Flat1", new Flat1());
    }

    /**
     * Supply a no-arg constructor as per the Entity specification.
     */
    public Flat1() {
    }

    /**
     * Complete construction of basic objects.
     *
     * @param pk the primary key of this instance
     */
    public Flat1(int pk) {
        // No state manager is attached yet, so a direct write needs no notification.
        this.pk = pk;
    }

    /**
     * Setter for pk.
     *
     * @param pk the new pk.
     */
    public void setPk(int pk) {
	// Going through pcSetpk lets a managed instance report the change to its state manager.
	pcSetpk(this, pk);
    }

    /**
     * Getter for pk.
     *
     * @return the pk
     */
    public int getPk() {
	return pcGetpk(this);
    }

    /**
     * Getter for version.
     *
     * @return the version
     */
    public int getVersion() {
	return pcGetversion(this);
    }

    /**
     * Setter for basic.
     *
     * @param basic the new primitive int property.
     */
    public void setBasic(int basic) {
	pcSetbasic(this, basic);
    }

    /**
     * Getter for basic.
     *
     * @return basic
     */
    public int getBasic() {
	return pcGetbasic(this);
    }



    /**
     * The <code>pcGetEnhancementContractVersion</code> method returns the version
     * number of the enhancement contract that the enhanced class was enhanced
     * under.
     *
     * @return the enhancement contract version that the the class was
     * enhanced under
     */
    public int pcGetEnhancementContractVersion() {
        // Returned unchanged. Every class in this hierarchy returns the same value.
        return 255933283;
    }

    /**
     * Reset the state of enhancement managed fields to their default values.
     */
    protected void pcClearFields() {
        basic = 0;
        pk = 0;
        version = 0;
    }

    /**
     * Return a new pc instance. The arguments are used to initialize the
     * state manager and field flags.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        // Clearing happens before the state manager is attached, so the resets are plain writes.
        // The key copy comes last so that clearing cannot reset pk to 0.
        Flat1 result = new Flat1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new pc instance without copying key fields from an oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Flat1 result = new Flat1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in this instance.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal pcFieldNames.length. Subclasses add to it to find where their own indices
        // start; Flat2's single field gets index 3.
        return 3;
    }

    /**
     * Sets the value of the field indicated by the index argument.
     * The index value is an absolute index.
     * This method uses replace callbacks to fetch new values from the
     * state manager.
     */
    public void pcReplaceField(int index) {
	// Converts an absolute index to a local one. With no persistent superclass the offset is 0, so
	// a negative result can only be a bad index.
	int pcindex = index - pcInheritedFieldCount;
	if (pcindex < 0) throw new IllegalArgumentException();
        switch (pcindex) {
            case 0: basic = pcStateManager.replaceIntField(this, index); return;
            case 1: pk = pcStateManager.replaceIntField(this, index); return;
            case 2: { version = pcStateManager.replaceIntField(this, index);
		// This flag lets pcIsDetached report TRUE even when the replaced version is 0.
		pcVersionInit = true;
		return;
	    }
            // Indices 3 and up do not belong to Flat1. Subclasses handle their own fields before
            // delegating here, so reaching this line means the index is invalid.
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Set the fields listed by <code>indices</code> with the provided values.
     */
    public void pcReplaceFields(int[] indices) {
        // An empty array does nothing. A duplicate index is replaced again, and a null array
        // throws NullPointerException.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Sends the value of the field indicated by the index argument
     * to the state manager, using the proper provide method.
     * The index value is an absolute index.
     */
    public void pcProvideField(int index) {
	int pcindex = index - pcInheritedFieldCount;
	if (pcindex < 0) throw new IllegalArgumentException();
        switch (pcindex) {
            case 0: pcStateManager.providedIntField(this, index, basic); break;
            case 1: pcStateManager.providedIntField(this, index, pk); break;
            case 2:
		pcStateManager.providedIntField(this, index, version);
		break;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indicated fields to the state manager.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /** 
     * Provide the indicated field to this instance.
     */
    protected void pcCopyField(Flat1 from, int index) {
	int pcindex = index - pcInheritedFieldCount;
	if (pcindex < 0) throw new IllegalArgumentException();
        switch (pcindex) {
            case 0: basic = from.basic; break;
            case 1: pk = from.pk; break;
            case 2: version = from.version; break;
            default: throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indiciated fields to this instance.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        // The cast runs before any check, so a non-Flat1 source fails with ClassCastException. If
        // both managers are null, the first check passes and the second throws
        // IllegalStateException.
        Flat1 fromClass = (Flat1) fromObject;

        // check that fromClass has the same state manager as this class
        if (fromClass.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        // copy the fields including key fields from the fromClass to this class
        for (int i = 0; i < indices.length; i++)
            pcCopyField(fromClass, indices[i]);
    }

    /**
     * Return the associated generic context.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * Return the object id from the state manager.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Tests whether the instance is deleted.
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Tests whether the instance is dirty.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // consult state manager to make sure complex dirty values
        // are accounted for
        StateManager sm = pcStateManager;
        // Runs before isDirty so that changes not reported through the pcSet methods are counted.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
     * Tests whether the instance is new.
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * Tests whether the instance is persistent.
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * Tests whether the instance is transactional.
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * Tests whether the instance is serializing.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Causes instance to be marked as dirty.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * Gets the associated state manager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Gets the instance's version data.
     */
    public Object pcGetVersion() {
        // Unmanaged, the version comes from the local field.
        if (pcStateManager == null)
            return new Integer(version);
        return pcStateManager.getVersion();
    }

    /**
     * Replaces the current state manager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            // The current manager decides what replaces it; whatever it returns becomes the new
            // manager.
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Not supported; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    /**
     * Not supported; always throws.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Load the key fields from the specified id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {
        IntId id = (IntId) oid;
        // Writes pk's absolute index (1 + offset) into the consumer rather than into this
        // instance.
        consumer.storeIntField(1 + pcInheritedFieldCount, id.getId());
    }

    /**
     * Load the key fields from the specified id.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // A direct write with no state manager notification. pcNewInstance depends on this to seed
        // pk.
        this.pk =  id.getId();
    }

    /**
     * Create a new ObjectId instance specific to this class from its
     * String form.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String; any other type throws ClassCastException.
        return new IntId (Flat1.class, (String) oid);
    }

    /**
     * Create a new ObjectId instance specific to this class from the
     * current key field.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId (Flat1.class, this.pk);
    }

    /**
     * Accessor for the <code>basic</code> field.
     */
    protected static final int pcGetbasic(Flat1 o) {
        if (o.pcStateManager == null)
            return o.basic;
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.basic;
    } 

    /**
     * Mutator for the <code>basic</code> field.
     */
    protected static final void pcSetbasic(Flat1 o, int val) {
        if (o.pcStateManager == null)
            o.basic = val;
        else {
            // When managed, the field is not assigned here. The state manager receives the index
            // together with the old and new values.
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount 
                + 0, o.basic, val, 0);
        }
    } 

    /**
     * Accessor for the <code>pk</code> field.
     */
    protected static final int pcGetpk(Flat1 o) {
        if (o.pcStateManager == null)
            return o.pk;
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.pk;
    } 

    /**
     * Mutator for the <code>pk</code> field.
     */
    protected static final void pcSetpk(Flat1 o, int val) {
        if (o.pcStateManager == null)
            o.pk = val;
        else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount 
                + 1, o.pk, val, 0);
        }
    } 

    /**
     * Accessor for the <code>version</code> field.
     */
    protected static final int pcGetversion(Flat1 o) {
        if (o.pcStateManager == null)
            return o.version;
        int field = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(field);
        return o.version;
    } 

    /**
     * Mutator for the <code>version</code> field.
     */
    protected static final void pcSetversion(Flat1 o, int val) {
        if (o.pcStateManager == null) {
            o.version = val;
            // The flag is only set on the unmanaged path, where no state manager records the
            // change.
            o.pcVersionInit = true;
        } else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount 
                + 2, o.version, val, 0);
        }
    } 

    /**
     * Whether this instance is detached; null if it cannot be determined.
     */
    public Boolean pcIsDetached() {
        // Checked in order: the manager's answer, then a detached state other than DESERIALIZED,
        // then a nonzero version, then the version flag. For example, an unmanaged new Flat1(5)
        // with version 0 and no detached state yields null.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (version != 0) {
            return Boolean.TRUE;
        } else if (pcVersionInit) {
            return Boolean.TRUE;
        } else {
            return null;
        }
    }

    /**
     * Return the detached state of this instance.
     *
     * @see #pcSetDetachedState
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Set the detached state of this instance.
     *
     * @see #pcGetDetachedState
     */
    public void pcSetDetachedState(Object ds) {
        pcDetachedState = ds;
    }

    /**
     * Whether the version field has been set.
     */
    protected transient boolean pcVersionInit;
    /**
     * Associated state manager instance to interrogate state.
     */
    protected transient StateManager pcStateManager;
    /**
     * Detached state of this instance.
     */
    private transient Object pcDetachedState;
}
