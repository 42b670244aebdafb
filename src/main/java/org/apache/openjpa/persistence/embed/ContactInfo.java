/*
 * Embeddable holder of a list of phone numbers that implements the PersistenceCapable contract, so
 * that an attached StateManager can take part in every read and write of its one managed field.
 * The public accessors go through the static pcGetphoneNumbers, which tells the manager about the
 * access before returning the list; with no manager attached, the raw field is used directly. The
 * manager pulls values out through pcProvideField and pushes them in through pcReplaceField, using
 * absolute indexes (inherited count plus local offset). The object-id methods do nothing or return
 * null, since the class holds no key fields.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class ContactInfo implements PersistenceCapable {

    /**
     * Mapped as many-to-many through join table EMP_PHONE: the owner's EmpId goes into Emp_ID and
     * each phone's Number goes into PHONE_ID.
     */
    @ManyToMany
    @JoinTable(
        name="EMP_PHONE",
        joinColumns={@JoinColumn(name="Emp_ID",
                referencedColumnName="EmpId")},
        inverseJoinColumns={@JoinColumn(name="PHONE_ID",
                        referencedColumnName="Number")}
    )
    List<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();

    public List<PhoneNumber> getPhoneNumbers() {
        return pcGetphoneNumbers(this);
    }

    /**
     * Mutates the returned list in place, so only the access notification reaches the manager;
     * pcSetphoneNumbers is never called here.
     */
    public void addPhoneNumber(PhoneNumber phoneNumber) {
        pcGetphoneNumbers(this).add(phoneNumber);
    }
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	protected void pcClearFields()
	{
		this.phoneNumbers = null;
	}

	/**
	 * When flag is true the field is nulled, so the manager starts from an empty slot. The manager
	 * is assigned before key fields are copied from obj, and for this class that copy does
	 * nothing.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag)
	{
		ContactInfo contactinfo = new ContactInfo();
		if(flag)
			contactinfo.pcClearFields();
		contactinfo.pcStateManager = stateManager;
		contactinfo.pcCopyKeyFieldsFromObjectId(obj);
		return contactinfo;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag)
	{
		ContactInfo contactinfo = new ContactInfo();
		if(flag)
			contactinfo.pcClearFields();
		contactinfo.pcStateManager = stateManager;
		return contactinfo;
	}

	protected static int pcGetManagedFieldCount()
	{
		return 1;
	}

	/**
	 * Local offset j is i minus pcInheritedFieldCount, so with no superclass index 0 is
	 * phoneNumbers; any negative or other offset throws IllegalArgumentException.
	 */
	public void pcReplaceField(int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			phoneNumbers = (List)pcStateManager.replaceObjectField(this, i);
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Stops at the first invalid index, and fields before it have already been replaced.
	 */
	public void pcReplaceFields(int fields[])
	{
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcReplaceField(fields[i]);

	}

	public void pcProvideField(int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			pcStateManager.providedObjectField(this, i, phoneNumbers);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int fields[])
	{
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcProvideField(fields[i]);

	}

	protected void pcCopyField(ContactInfo contactinfo, int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			phoneNumbers = contactinfo.phoneNumbers;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Both instances must share the same manager (otherwise IllegalArgumentException), and that
	 * manager must not be null (otherwise IllegalStateException). The list reference is shared,
	 * not duplicated.
	 */
	public void pcCopyFields(Object obj, int fields[])
	{
		ContactInfo contactinfo;
		contactinfo = (ContactInfo)obj;
		if(contactinfo.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if(pcStateManager == null)
			throw new IllegalStateException();
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcCopyField(contactinfo, fields[i]);
	}

	public Object pcGetGenericContext()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();

	}

	public Object pcFetchObjectId()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();

	}

	public boolean pcIsDeleted()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();

	}

	public boolean pcIsDirty()
	{
		if(pcStateManager == null)
		{
			return false;
		} else
		{
			StateManager stateManager = pcStateManager;
			RedefinitionHelper.dirtyCheck(stateManager);
			return stateManager.isDirty();
		}
	}

	public boolean pcIsNew()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();

	}

	public boolean pcIsPersistent()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();

	}

	public boolean pcIsTransactional()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();

	}

	public boolean pcSerializing()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();

	}

	public void pcDirty(String s)
	{
		if(pcStateManager == null)
		{
			return;
		} else
		{
			pcStateManager.dirty(s);
			return;
		}
	}

	public StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	public Object pcGetVersion()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();

	}

	/**
	 * An attached manager decides its own replacement through replaceStateManager, and whatever it
	 * returns is stored; only an unattached instance takes the argument as given.
	 */
	public void pcReplaceStateManager(StateManager statemanager)
		throws SecurityException
	{
		if(pcStateManager != null)
		{
			pcStateManager = pcStateManager.replaceStateManager(statemanager);
			return;
		} else
		{
			pcStateManager = statemanager;
			return;
		}
	}

	/**
	 * Key transfers are empty and the id factories return null, because the embeddable declares no
	 * identity field.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
	{
	}

	public void pcCopyKeyFieldsToObjectId(Object obj)
	{
	}

	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
	{
	}

	public void pcCopyKeyFieldsFromObjectId(Object obj)
	{
	}

	public Object pcNewObjectIdInstance()
	{
		return null;
	}

	public Object pcNewObjectIdInstance(Object obj)
	{
		return null;
	}

	/**
	 * When managed, calls accessingField with absolute index pcInheritedFieldCount + 0 so the
	 * manager can load the field before the raw reference is returned.
	 */
	static final List pcGetphoneNumbers(ContactInfo contactinfo)
	{
		if(contactinfo.pcStateManager == null)
		{
			return contactinfo.phoneNumbers;
		} else
		{
			int i = pcInheritedFieldCount + 0;
			contactinfo.pcStateManager.accessingField(i);
			return contactinfo.phoneNumbers;
		}
	}

	/**
	 * With a manager attached, the field is not assigned here: the old and new lists go to
	 * settingObjectField, which leaves the store to the manager.
	 */
	static final void pcSetphoneNumbers(ContactInfo contactinfo, List list)
	{
		if(contactinfo.pcStateManager == null)
		{
			contactinfo.phoneNumbers = list;
			return;
		} else
		{
			contactinfo.pcStateManager.settingObjectField(contactinfo, pcInheritedFieldCount + 0, contactinfo.phoneNumbers, list, 0);
			return;
		}
	}

	/**
	 * Returns the manager's answer if one is attached, and TRUE if a detached state other than the
	 * DESERIALIZED marker is held. Otherwise it returns null (unknown), because
	 * pcisDetachedStateDefinitive returns false, so the FALSE branch is never reached.
	 */
	public Boolean pcIsDetached()
	{
		if(pcStateManager != null)
			return pcStateManager.isDetached() ? (Boolean.TRUE) : (Boolean.FALSE);
		if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		return !pcisDetachedStateDefinitive() ? ((Boolean) (null)) : (Boolean.FALSE);
	}

	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}

	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object obj)
	{
		pcDetachedState = obj;
	}

	/**
	 * Zero because pcPCSuperclass is null, so absolute indexes equal local offsets.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * Entry k of each table describes the field at local offset k in the switch statements.
	 */
	private static String pcFieldNames[] = {
		"phoneNumbers"
	};
	private static Class pcFieldTypes[] = {
		java.util.List.class
	};
	private static byte pcFieldFlags[] = {
		5
	};
	private static Class pcPCSuperclass = null;
	/**
	 * Transient, so neither the manager nor the detached state goes through Java serialization.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	static 
	{
		// Registers the metadata tables and a template instance when the class loads, passing null
		// where CustomerXml passes an alias.
		PCRegistry.register(org.apache.openjpa.persistence.embed.ContactInfo.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new ContactInfo());
	}

}
