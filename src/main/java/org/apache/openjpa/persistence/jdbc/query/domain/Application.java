/*
 * Defines a JPA entity with a generated long key and a many-to-one reference to an Applicant, and
 * implements the PersistenceCapable contract directly so the persistence runtime can manage it.
 * Public accessors call static helpers. With no StateManager these helpers use the fields
 * directly. With one attached they report the access or change to it. The runtime transfers values
 * by absolute field index (id is 0, user is 1) through the replace, provide and copy methods. The
 * user reference always travels as a generic object field, never as a typed primitive one.
 * Identities are LongId values.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.persistence.jdbc.ForeignKeyAction;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Application
	implements PersistenceCapable
{
	/**
	 * The provider assigns the key. An unmanaged instance with a nonzero id is reported as
	 * detached by pcIsDetached.
	 */
	@Id @GeneratedValue
	private long id;

    /**
     * The join column may hold null, and the foreign key's delete action is NULL. As a result,
     * deleting the referenced Applicant row nulls this column rather than blocking the delete, and
     * the column must be nullable for that to work.
     */
    @ManyToOne
    @JoinColumn(nullable=true)
    @ForeignKey(deleteAction=ForeignKeyAction.NULL)
	private Applicant user;

	public Applicant getUser()
	{
		return pcGetuser(this);
	}
	public void setUser(Applicant user)
	{
		pcSetuser(this, user);
	}
    public long getId()
    {
        return pcGetid(this);
    }

	/**
	 * Zero because there is no persistent superclass. Subtracting it in the index methods leaves
	 * absolute indices unchanged.
	 */
	private static int pcInheritedFieldCount = 0;
    /**
     * Indexed in parallel with the types and flags arrays. Index 1 is the Applicant reference,
     * which is why pcFieldTypes lists Applicant.class in that slot.
     */
    private static String[] pcFieldNames = new String[]
    { "id", "user" };
    private static Class[] pcFieldTypes = new Class[]
    { long.class, Applicant.class };
    private static byte[] pcFieldFlags = new byte[]
    { 26, 10 };
    private static Class pcPCSuperclass = null;
    /**
     * Null means unmanaged. The accessors and status methods below then skip the manager entirely.
     */
    protected transient StateManager pcStateManager;

    static
    {
    	// Loading the class registers its field metadata, the alias and a prototype instance. The
    	// runtime can clone that prototype through pcNewInstance.
    	PCRegistry
    			.register(org.apache.openjpa.persistence.jdbc.query.domain.Application.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass, "Application",
                        new Application());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        this.id = 0;
        this.user = null;
    }

    /**
     * The order matters. Fields are cleared first, then the manager is bound, then the key is set
     * from oid, which must be a LongId.
     */
    public PersistenceCapable pcNewInstance(
    	StateManager stateManager, Object oid,
        boolean clearFields)
    {
    	Application instance = new Application();

        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(
    	StateManager stateManager, boolean clearFields)
    {
    	Application instance = new Application();

        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Loads one field from the manager. Index 1 goes through replaceObjectField, whose Object
     * result is cast to Applicant. A value of any other type would throw ClassCastException here.
     * Indices outside 0..1 throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
            return;

        case 1:
            this.user = (Applicant) this.pcStateManager.replaceObjectField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices)
    {
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Hands the current value of the requested field to the manager. For example, index 1 passes
     * the user reference, possibly null, to providedObjectField.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedLongField(this, fieldIndex, this.id);
            return;

        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.user);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Assigns the reference directly, so both objects then point to the same Applicant. The
     * manager is not told of the change.
     */
    protected void pcCopyField(Application source, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.id = source.id;
            return;
        case 1:
            this.user = source.user;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fieldIndices)
    {
    	Application source = (Application) obj;

        // Both objects must be bound to the same manager, and that manager must not be null. Two
        // unmanaged objects pass this first test and fail the next one with IllegalStateException.
        if (source.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcCopyField(source, fieldIndices[i]);
    }

    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager stateManager = this.pcStateManager;
        // Runs the redefinition helper's dirty check against the manager first, so isDirty
        // reflects any unreported field changes.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        // A bound manager chooses its successor through replaceStateManager, and that result is
        // stored. Only an unmanaged instance takes the argument directly.
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager
                .replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid)
    {
        // Sends the key to the consumer at absolute index 0 instead of writing this.id.
        LongId longId = (LongId) oid;
        consumer.storeLongField(pcInheritedFieldCount + 0, longId
            .getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId longId = (LongId) oid;
        this.id = longId.getId();
    }

    public Object pcNewObjectIdInstance(Object key)
    {
        // Expects the key as a String. LongId builds the identity from that string form.
        return new LongId(Application.class,
            (String) key);
    }

    public Object pcNewObjectIdInstance()
    {
        // Builds the identity from the current raw id without consulting the manager, so an
        // unassigned key gives a LongId with value 0.
        return new LongId(Application.class, this.id);
    }

    private static final long pcGetid(Application application)
    {
        if (application.pcStateManager == null)
            return application.id;
        int i = pcInheritedFieldCount + 0;
        application.pcStateManager.accessingField(i);
        return application.id;
    }

    private static final void pcSetid(Application application, long id)
    {
        if (application.pcStateManager == null)
        {
            application.id = id;
            return;
        }
        application.pcStateManager.settingLongField(application,
            pcInheritedFieldCount + 0, application.id, id, 0);
    }

    /**
     * A managed read first calls accessingField(1), which gives the manager a chance to act on
     * access to the reference (for example, loading the related Applicant) before it is returned.
     */
    private static final Applicant pcGetuser(Application application)
    {
        if (application.pcStateManager == null)
            return application.user;
        int i = pcInheritedFieldCount + 1;
        application.pcStateManager.accessingField(i);
        return application.user;
    }

    /**
     * Unmanaged instances store the reference directly. Managed ones pass the index, the old
     * reference and the new one to settingObjectField and leave the assignment to the manager.
     */
    private static final void pcSetuser(Application application,
    		Applicant user)
    {
        if (application.pcStateManager == null)
        {
            application.user = user;
            return;
        }
        application.pcStateManager.settingObjectField(application,
            pcInheritedFieldCount + 1, application.user, user, 0);
    }

    /**
     * Gives a three-way answer. The manager's verdict wins when one is attached. Otherwise a
     * detached-state object other than DESERIALIZED, or a nonzero id, yields TRUE. Since
     * pcisDetachedStateDefinitive returns false, every other case yields null, meaning unknown.
     */
    @Override
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) &&
            (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (this.id != 0)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient marker read by pcIsDetached. It is set only through pcSetDetachedState.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }

}
