/*
 * Holds the key, last-update timestamp and version shared by the annuity entities, and implements
 * the PersistenceCapable contract so a StateManager can mediate each read and write. Each public
 * accessor checks pcStateManager: without one it touches the field directly; with one it reports
 * the access, or hands the old and new values to the manager, by absolute field index
 * (pcInheritedFieldCount plus the local index). The manager moves values in and out by index
 * through pcProvideField and pcReplaceField. readExternalFields and writeExternalFields stream the
 * same three fields in a fixed order.
 */
package org.apache.openjpa.persistence.proxy.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Id;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.Version;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;
import org.apache.openjpa.util.UserException;

/**
 * Superclass of the annuity entities: the key, the time of the last update, which Person and
 * Rider map to LAST_UPDATE_TS, and the version. Its three managed fields, id 0, lastUpdateDate 1
 * and version 2, come before every subclass field. Subclasses write and read these fields first in
 * writeExternal and readExternal.
 */
@MappedSuperclass
public abstract class AnnuityPersistebleObject implements PersistenceCapable {

	/**
	 * The key, kept as a String and wrapped in a StringId whenever an identity object is built.
	 */
	private String id;

	private Date lastUpdateDate;

	private int version;

	public AnnuityPersistebleObject() {
	}

	/**
	 * The mapping annotations sit on the getters, so JPA uses property access here. When managed,
	 * accessingField is called with absolute index 0 (0 + 0) before the raw read.
	 */
	@Id
	@Column(name = "ID")
	public String getId() {
		if (pcStateManager == null) {
			return this.pcgetId();
		}
		int fieldIndex = pcInheritedFieldCount + 0;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetId();
	}

	public void setId(String id) {
		if (pcStateManager == null) {
			this.pcsetId(id);
			return;
		}
		// When managed, this does not assign the field itself: it passes the old value, read raw
		// through pcgetId, and the new value to the manager at index 0.
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 0, this.pcgetId(), id, 0);
	}

	@Column(name = "LAST_UPDATE_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	public Date getLastUpdateDate() {
		if (pcStateManager == null) {
			return this.pcgetLastUpdateDate();
		}
		int fieldIndex = pcInheritedFieldCount + 1;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetLastUpdateDate();
	}

	/**
	 * Same pattern as setId, at absolute index 1 (0 + 1), through settingObjectField because Date
	 * is an object type.
	 */
	public void setLastUpdateDate(Date lastUpdateDate) {
		if (pcStateManager == null) {
			this.pcsetLastUpdateDate(lastUpdateDate);
			return;
		}
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, this.pcgetLastUpdateDate(), lastUpdateDate, 0);
	}

	@Version
	@Column(name = "VERSION")
	public int getVersion() {
		if (pcStateManager == null) {
			return this.pcgetVersion();
		}
		int fieldIndex = pcInheritedFieldCount + 2;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetVersion();
	}

	/**
	 * Same pattern at index 2, through settingIntField because the field is a primitive int.
	 */
	public void setVersion(int version) {
		if (pcStateManager == null) {
			this.pcsetVersion(version);
			return;
		}
		pcStateManager.settingIntField(this, pcInheritedFieldCount + 2, this.pcgetVersion(), version, 0);
	}

    /**
     * Zero because pcPCSuperclass is null, so this class's three fields take absolute indices 0, 1
     * and 2.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * pcFieldNames and pcFieldTypes are parallel arrays indexed by local field number, and their
     * order must match the switch cases and the stream order used below.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String [] { "id", "lastUpdateDate", "version" };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class [] { java.lang.String.class, java.util.Date.class, int.class };
    private static byte[] pcFieldFlags = new byte [] { 26, 26, 26 };
    private static java.lang.Class pcPCSuperclass = null;

    /**
     * Null while the instance is unmanaged. Both this field and pcDetachedState are transient, so
     * a default-serialized copy arrives without them.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;

    /**
     * Runs once, when the class loads, and registers the names, types and flags in index order
     * under the alias AnnuityPersistebleObject.
     */
    static
    {
        // The class is abstract, so no prototype instance is registered.
        PCRegistry.register (org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AnnuityPersistebleObject", (PersistenceCapable) null);
    }

    /**
     * These raw accessors bypass the manager; the public accessors and the index-based methods
     * build on them.
     */
    protected java.lang.String pcgetId ()
    { return id; }

    protected void pcsetId (java.lang.String value)
    { this.id = value; }

    protected java.util.Date pcgetLastUpdateDate ()
    { return lastUpdateDate; }

    protected void pcsetLastUpdateDate (java.util.Date value)
    { this.lastUpdateDate = value; }

    protected int pcgetVersion ()
    { return version; }

    protected void pcsetVersion (int value)
    { this.version = value; }

    public int pcGetEnhancementContractVersion ()
    { return 255933283; }

    /**
     * Resets each field to its Java default (null, null, 0) through the raw setters, so no manager
     * is told.
     */
    protected void pcClearFields ()
    {
        this.pcsetId (null);
        this.pcsetLastUpdateDate (null);
        this.pcsetVersion (0);
    }

    /**
     * The class is abstract: both factory methods throw instead of building an instance.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object objectId, boolean clearFields)
    { throw new UserException (); }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, boolean clearFields)
    { throw new UserException (); }

    /**
     * Three, matching the length of pcFieldNames; this count is the number of indices this class
     * owns.
     */
    protected static int pcGetManagedFieldCount ()
    { return 3; }

    /**
     * Asks the manager for a new value of one field and stores it raw. Example: fieldNumber 1
     * gives local index 1, so replaceObjectField is called and its result is cast to Date. This
     * needs a non-null manager.
     */
    public void pcReplaceField (int fieldNumber)
    {
        // A negative local index would name a superclass field, and there is none, so it is
        // rejected. An index above 2 falls to the default case and is rejected too.
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (pcInheritedFieldNumber)
        {
        case 0:
            this.pcsetId (pcStateManager.replaceStringField
                (this, fieldNumber));
            break;

        case 1:
            this.pcsetLastUpdateDate ((java.util.Date) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        case 2:
            this.pcsetVersion (pcStateManager.replaceIntField
                (this, fieldNumber));
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Replaces the fields in array order. An invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields (int[] fieldNumbers)
    {
        for (int index=0; index<fieldNumbers.length; index++)
            pcReplaceField (fieldNumbers [index]);
    }

    /**
     * The reverse of pcReplaceField: it pushes the current raw value of one field to the manager
     * through the matching typed provided call, without going through the public getters.
     */
    public void pcProvideField (int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (pcInheritedFieldNumber)
        {
        case 0:
            pcStateManager.providedStringField (this, fieldNumber, this.pcgetId ());
            break;

        case 1:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetLastUpdateDate ());
            break;

        case 2:
            pcStateManager.providedIntField (this, fieldNumber, this.pcgetVersion ());
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] fieldNumbers)
    {
        for (int index=0; index<fieldNumbers.length; index++)
            pcProvideField (fieldNumbers [index]);
    }

    /**
     * Copies one raw value from another instance; pcCopyFields calls it only after its manager
     * checks.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject other, int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0)
            throw new java.lang.IllegalArgumentException ();
        switch (pcInheritedFieldNumber)
        {
        case 0:
            this.pcsetId (other.pcgetId ());
            break;

        case 1:
            this.pcsetLastUpdateDate (other.pcgetLastUpdateDate ());
            break;

        case 2:
            this.pcsetVersion (other.pcgetVersion ());
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcCopyFields (java.lang.Object other, int[] fieldNumbers)
    {
        // Any argument that is not this type fails here with ClassCastException.
        org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject objectCopyField =
            (org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject) other;
        // Both instances must share one manager. If one has a manager and the other has none, or
        // each has a different one, IllegalArgumentException is thrown.
        if (objectCopyField.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        // Two unmanaged instances pass the first check, because null equals null, so they are
        // rejected here.
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int index=0; index<fieldNumbers.length; index++)
            pcCopyField (objectCopyField, fieldNumbers [index]);
    }

    /**
     * This method and the state queries after it delegate to the manager, answering null or false
     * when the instance is unmanaged.
     */
    public java.lang.Object pcGetGenericContext ()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext ();
    }

    public java.lang.Object pcFetchObjectId ()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted ()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty ()
    {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // The dirty check runs on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew ()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent ()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional ()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing ()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }

    /**
     * When unmanaged, the call is ignored and nothing records the change.
     */
    public void pcDirty (java.lang.String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager ()
    { return pcStateManager; }

    /**
     * An unmanaged instance answers its own version.
     */
    public java.lang.Object pcGetVersion ()
    {
        // Boxes the raw field; for example, version 3 becomes Integer 3.
        if (pcStateManager == null)
            return Integer.valueOf (this.pcgetVersion ());
        return pcStateManager.getVersion ();
    }

    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager stateManager)
        throws java.lang.SecurityException
    {
        // Only the first manager is stored directly. After that, the current manager's
        // replaceStateManager returns the manager to keep.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (stateManager);
            return;
        }
        pcStateManager = stateManager;
    }

    /**
     * Copying this class's key into an identity object is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fieldSupplier, java.lang.Object objectId)
    { throw new InternalException (); }

    public void pcCopyKeyFieldsToObjectId (java.lang.Object objectId)
    { throw new InternalException (); }

    /**
     * objectId must be a StringId; the key is field 0.
     */
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fieldConsumer, java.lang.Object objectId)
    { fieldConsumer.storeStringField (0 + pcInheritedFieldCount, ((StringId) objectId).getId ()); }

    /**
     * Needs a StringId, since any other identity type fails the cast. It stores the key raw,
     * bypassing the manager.
     */
    public void pcCopyKeyFieldsFromObjectId (java.lang.Object objectId)
    { this.pcsetId (((StringId) objectId).getId ()); }

    /**
     * Each entity subclass names itself, so its ids are of its own class.
     */
    public java.lang.Class pcGetIDOwningClass ()
    { return org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.class; }

    /**
     * Wraps the key with the owning class. For example, key "A1" becomes a StringId for
     * AnnuityPersistebleObject; a key that is not a String fails the cast.
     */
    public java.lang.Object pcNewObjectIdInstance (java.lang.Object key)
    { return new StringId (pcGetIDOwningClass (), (java.lang.String) key); }

    /**
     * Same as above, using the current raw id, which is still null before setId is called.
     */
    public java.lang.Object pcNewObjectIdInstance ()
    { return new StringId (pcGetIDOwningClass (), this.pcgetId ()); }

    /**
     * Without a state manager, detached state other than the deserialization marker means
     * detached; otherwise the answer is unknown.
     */
    public java.lang.Boolean pcIsDetached ()
    {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached ())
                return java.lang.Boolean.TRUE;
            return java.lang.Boolean.FALSE;
        }
        if (pcGetDetachedState () != null && pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
            return java.lang.Boolean.TRUE;
        return null;
    }

    public java.lang.Object pcGetDetachedState ()
    { return pcDetachedState; }

    public void pcSetDetachedState (java.lang.Object detachedState)
    { this.pcDetachedState = detachedState; }

    /**
     * Reads id, lastUpdateDate and version, in the order writeExternalFields writes them.
     */
    protected void readExternalFields (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        // Reads two objects and then an int, mirroring writeExternalFields; any change to one
        // method must be made in the other.
        this.pcsetId ((java.lang.String) in.readObject ());
        this.pcsetLastUpdateDate ((java.util.Date) in.readObject ());
        // Right after lastUpdateDate (local index 1) is read, any attached manager gets
        // proxyDetachedDeserialized(1). When there is no manager, this step is skipped.
        if (pcStateManager != null)
            pcStateManager.proxyDetachedDeserialized (1);
        this.pcsetVersion (in.readInt ());
    }

    /**
     * This class has no unmanaged fields.
     */
    protected void pcReadUnmanaged (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
    }

    /**
     * Writes id and lastUpdateDate as objects and version as a primitive int, in index order.
     */
    protected void writeExternalFields (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        out.writeObject (this.pcgetId ());
        out.writeObject (this.pcgetLastUpdateDate ());
        out.writeInt (this.pcgetVersion ());
    }

    /**
     * Writes nothing, matching the empty pcReadUnmanaged.
     */
    protected void pcWriteUnmanaged (java.io.ObjectOutput out)
        throws java.io.IOException
    {
    }
}
