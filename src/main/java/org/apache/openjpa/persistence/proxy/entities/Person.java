/*
 * Maps a person record to the PERSON_ANNUITY table and lets the OpenJPA runtime read and write its
 * seven persistent fields by number. When no state manager is attached, the public getters and
 * setters go straight to the private fields. Otherwise they report each access or change to
 * pcStateManager under the field's absolute number, which is pcInheritedFieldCount plus the
 * field's position in pcFieldNames. The replace, provide and copy methods turn those same numbers
 * back into pcget and pcset calls, and pass lower numbers to the superclass. Externalization
 * handles the superclass part first and then the seven fields in one fixed order.
 */
package org.apache.openjpa.persistence.proxy.entities;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Externalizable;
import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * The attribute override maps the inherited lastUpdateDate attribute to column LAST_UPDATE_TS for
 * this entity. JOINED inheritance keeps the columns mapped here in their own table.
 */
@Entity
@Table(name = "PERSON_ANNUITY")
@Inheritance(strategy = InheritanceType.JOINED)
@AttributeOverride(name = "lastUpdateDate", column = @Column(name = "LAST_UPDATE_TS"))
public class Person extends AnnuityPersistebleObject implements IPerson, PersistenceCapable, Externalizable {
	private static final long serialVersionUID = 6583119146735692154L;
	private String firstName;

	private String lastName;

	private String governmentId;

	private Date dateOfBirth;

	private Date timeOfBirth;
	
	/**
	 * Holds boxed Byte elements rather than primitive bytes; getPicture maps the array as a LOB
	 * column.
	 */
	private Byte[] picture;

	/**
	 * Declared with the interface type, so the mapping on getContact names Contact as the concrete
	 * target entity.
	 */
	private IContact contact;

	/**
	 * Also called by the static registration block and by both pcNewInstance methods to make blank
	 * instances.
	 */
	public Person() {
		super();
	}

	/**
	 * @return the firstName
	 */
	@Column(name = "FIRST_NAME")
	public String getFirstName() {
		// With no state manager the object is outside runtime control, so the raw field is read
		// directly.
		if (pcStateManager == null) {
			return this.pcgetFirstName();
		}
		// firstName is local index 2 in pcFieldNames; if the superclass manages 3 fields, its
		// absolute number is 5. The state manager is told before the read so it can load the value
		// first.
		int fieldIndex = pcInheritedFieldCount + 2;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetFirstName();
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName) {
		if (pcStateManager == null) {
			this.pcsetFirstName(firstName);
			return;
		}
		// The field is not assigned here: the current and new values go to the state manager,
		// which records the change and stores the value back through pcReplaceField.
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 2, this.pcgetFirstName(), firstName, 0);
	}

	/**
	 * @return the lastName
	 */
	@Column(name = "LAST_NAME")
	public String getLastName() {
		if (pcStateManager == null) {
			return this.pcgetLastName();
		}
		// lastName is local index 4, after governmentId, because the indexes follow the
		// alphabetical order of pcFieldNames, not the order of declaration.
		int fieldIndex = pcInheritedFieldCount + 4;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetLastName();
	}

	/**
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName) {
		if (pcStateManager == null) {
			this.pcsetLastName(lastName);
			return;
		}
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 4, this.pcgetLastName(), lastName, 0);
	}

	/**
	 * @return the governmentId
	 */
	@Column(name = "GOVERNMENT_ID")
	public String getGovernmentId() {
		if (pcStateManager == null) {
			return this.pcgetGovernmentId();
		}
		// Local index 3 must match governmentId's position in pcFieldNames, pcFieldTypes and the
		// switch cases further down.
		int fieldIndex = pcInheritedFieldCount + 3;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetGovernmentId();
	}

	/**
	 * @param governmentId
	 *            the governmentId to set
	 */
	public void setGovernmentId(String governmentId) {
		if (pcStateManager == null) {
			this.pcsetGovernmentId(governmentId);
			return;
		}
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 3, this.pcgetGovernmentId(), governmentId, 0);
	}

	/**
	 * @return the dateOfBirth
	 */
	@Column(name = "DATE_OF_BIRTH")
	@Temporal(TemporalType.DATE)
	public Date getDateOfBirth() {
		if (pcStateManager == null) {
			return this.pcgetDateOfBirth();
		}
		int fieldIndex = pcInheritedFieldCount + 1;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetDateOfBirth();
	}

	/**
	 * @param dateOfBirth
	 *            the dateOfBirth to set
	 */
	public void setDateOfBirth(Date dateOfBirth) {
		if (pcStateManager == null) {
			this.pcsetDateOfBirth(dateOfBirth);
			return;
		}
		// Date values go through settingObjectField, while the String fields use
		// settingStringField.
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 1, this.pcgetDateOfBirth(), dateOfBirth, 0);
	}

	/**
	 * @return the contact
	 */
	@OneToOne(cascade = { CascadeType.REFRESH, CascadeType.MERGE }, targetEntity = Contact.class)
	@JoinColumn(name = "FK_CONTACT_ID")
	public IContact getContact() {
		if (pcStateManager == null) {
			return this.pcgetContact();
		}
		// contact is local index 0, so its absolute number equals pcInheritedFieldCount.
		int fieldIndex = pcInheritedFieldCount + 0;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetContact();
	}

	/**
	 * @param contact
	 *            the contact to set
	 */
	public void setContact(IContact contact) {
		if (pcStateManager == null) {
			this.pcsetContact(contact);
			return;
		}
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, this.pcgetContact(), contact, 0);
	}
	
	/**
	 * @return the picture
	 */
	@Column(name = "PICTURE")
	@Lob
	public Byte[] getPicture() {
		if (pcStateManager == null) {
			return this.pcgetPicture();
		}
		int fieldIndex = pcInheritedFieldCount + 5;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetPicture();
	}

	/**
	 * @param picture the picture to set
	 */
	public void setPicture(Byte[] picture) {
		if (pcStateManager == null) {
			this.pcsetPicture(picture);
			return;
		}
		// A Byte array counts as an object field, so the change goes through settingObjectField.
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 5, this.pcgetPicture(), picture, 0);
	}

	/**
	 * @return the timeOfBirth
	 */
	@Column(name = "TIME_OF_BIRTH")
	@Temporal(TemporalType.TIME)
	public Date getTimeOfBirth() {
		if (pcStateManager == null) {
			return this.pcgetTimeOfBirth();
		}
		// timeOfBirth is the last local index; any number above pcInheritedFieldCount plus 6 is
		// rejected by the switch methods.
		int fieldIndex = pcInheritedFieldCount + 6;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetTimeOfBirth();
	}

	/**
	 * @param timeOfBirth
	 *            the timeOfBirth to set
	 */
	public void setTimeOfBirth(Date timeOfBirth) {
		if (pcStateManager == null) {
			this.pcsetTimeOfBirth(timeOfBirth);
			return;
		}
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 6, this.pcgetTimeOfBirth(), timeOfBirth, 0);
	}

    /**
     * Computed once, at class initialization, from the superclass's count. Every absolute field
     * number in this class is an offset from it.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.pcGetManagedFieldCount ();
    /**
     * This order fixes each field's local index. pcFieldTypes, pcFieldFlags, every switch and both
     * externalization methods follow the same order.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String [] { "contact", "dateOfBirth", "firstName", "governmentId", "lastName", "picture", "timeOfBirth" };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class [] { org.apache.openjpa.persistence.proxy.entities.IContact.class, java.util.Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Byte[].class, java.util.Date.class };
    /**
     * Holds one flag byte per entry of pcFieldNames, in the same order.
     */
    private static byte[] pcFieldFlags = new byte [] { 26, 26, 26, 26, 26, 26, 26 };
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.class;

    /**
     * Java runs static initializers in textual order, so this block sees the arrays above already
     * filled; placed earlier, it would register nulls. The registry gets the metadata, the alias
     * "Person" and a prototype built with the no-arg constructor.
     */
    static
    {
        PCRegistry.register (org.apache.openjpa.persistence.proxy.entities.Person.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Person", new org.apache.openjpa.persistence.proxy.entities.Person () );
    }

    /**
     * Each pcget and pcset pair reads or writes the raw field with no state-manager call. The
     * public accessors and the runtime callbacks use them once any interception is done.
     */
    protected java.util.Date pcgetDateOfBirth ()
    { return dateOfBirth; }

    protected void pcsetDateOfBirth (java.util.Date value)
    { this.dateOfBirth = (java.util.Date) value; }

    protected java.lang.String pcgetFirstName ()
    { return firstName; }

    protected void pcsetFirstName (java.lang.String value)
    { this.firstName = (java.lang.String) value; }

    protected java.lang.String pcgetGovernmentId ()
    { return governmentId; }

    protected void pcsetGovernmentId (java.lang.String value)
    { this.governmentId = (java.lang.String) value; }

    protected java.lang.String pcgetLastName ()
    { return lastName; }

    protected void pcsetLastName (java.lang.String value)
    { this.lastName = (java.lang.String) value; }

    protected java.lang.Byte[] pcgetPicture ()
    { return picture; }

    protected void pcsetPicture (java.lang.Byte[] value)
    { this.picture = (java.lang.Byte[]) value; }

    protected java.util.Date pcgetTimeOfBirth ()
    { return timeOfBirth; }

    protected void pcsetTimeOfBirth (java.util.Date value)
    { this.timeOfBirth = (java.util.Date) value; }

    protected org.apache.openjpa.persistence.proxy.entities.IContact pcgetContact ()
    { return contact; }

    protected void pcsetContact (org.apache.openjpa.persistence.proxy.entities.IContact value)
    { this.contact = (org.apache.openjpa.persistence.proxy.entities.IContact) value; }

    protected transient boolean pcVersionInit;

    public int pcGetEnhancementContractVersion ()
    { return 255933283; }

    /**
     * The superclass fields are cleared first, then all seven own fields are set to null.
     */
    protected void pcClearFields ()
    {
        super.pcClearFields ();
        this.pcsetContact (null);
        this.pcsetDateOfBirth (null);
        this.pcsetFirstName (null);
        this.pcsetGovernmentId (null);
        this.pcsetLastName (null);
        this.pcsetPicture (null);
        this.pcsetTimeOfBirth (null);
    }

    /**
     * Clearing runs before the state manager is attached and before key fields are copied from
     * objectId, so the copied values are not wiped afterward.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object objectId, boolean clearFields)
    {
        org.apache.openjpa.persistence.proxy.entities.Person result = new org.apache.openjpa.persistence.proxy.entities.Person();

        if (clearFields)
            result.pcClearFields ();
        // The field is assigned directly, so no state-manager handover logic runs for the fresh
        // instance.
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId (objectId);
        return result;
    }

    /**
     * Same as the other pcNewInstance method, but no identity values are copied in.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, boolean clearFields)
    {
        org.apache.openjpa.persistence.proxy.entities.Person result = new org.apache.openjpa.persistence.proxy.entities.Person();

        if (clearFields)
            result.pcClearFields ();
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * A subclass adds its own count to this total; if the superclass manages 3 fields, this
     * returns 10.
     */
    protected static int pcGetManagedFieldCount ()
    { return 7 + org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.pcGetManagedFieldCount (); }

    /**
     * Pulls one value from the state manager into a field. A negative local number goes to the
     * superclass, 0 to 6 select a field in pcFieldNames order, and anything larger throws
     * IllegalArgumentException. Example: with 3 inherited fields, number 8 gives local 5 and sets
     * picture.
     */
    public void pcReplaceField (int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0) {
            super.pcReplaceField (fieldNumber);
            return;
        }
        switch (pcInheritedFieldNumber)
        {
        case 0:
            // Object fields need a cast on the result of replaceObjectField, while String fields
            // use replaceStringField and need none.
            this.pcsetContact ((org.apache.openjpa.persistence.proxy.entities.IContact) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        case 1:
            this.pcsetDateOfBirth ((java.util.Date) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        case 2:
            this.pcsetFirstName (pcStateManager.replaceStringField
                (this, fieldNumber));
            break;

        case 3:
            this.pcsetGovernmentId (pcStateManager.replaceStringField
                (this, fieldNumber));
            break;

        case 4:
            this.pcsetLastName (pcStateManager.replaceStringField
                (this, fieldNumber));
            break;

        case 5:
            this.pcsetPicture ((java.lang.Byte[]) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        case 6:
            this.pcsetTimeOfBirth ((java.util.Date) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Replaces the fields in array order; an empty array does nothing. An invalid number stops the
     * loop, and fields replaced before it keep their new values.
     */
    public void pcReplaceFields (int[] fieldNumbers)
    {
        for (int index=0; index<fieldNumbers.length; index++)
            pcReplaceField (fieldNumbers [index]);
    }

    /**
     * Works the opposite way to pcReplaceField: it pushes the current raw value of the numbered
     * field to the state manager, with the same delegation and range rules.
     */
    public void pcProvideField (int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0) {
            super.pcProvideField (fieldNumber);
            return;
        }
        switch (pcInheritedFieldNumber)
        {
        case 0:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetContact ());
            break;

        case 1:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetDateOfBirth ());
            break;

        case 2:
            pcStateManager.providedStringField (this, fieldNumber, this.pcgetFirstName ());
            break;

        case 3:
            pcStateManager.providedStringField (this, fieldNumber, this.pcgetGovernmentId ());
            break;

        case 4:
            pcStateManager.providedStringField (this, fieldNumber, this.pcgetLastName ());
            break;

        case 5:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetPicture ());
            break;

        case 6:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetTimeOfBirth ());
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Provides the fields in array order; an invalid number throws partway through.
     */
    public void pcProvideFields (int[] fieldNumbers)
    {
        for (int index=0; index<fieldNumbers.length; index++)
            pcProvideField (fieldNumbers [index]);
    }

    /**
     * Copies the raw value from another Person without notifying the state manager. Object values
     * such as Date and the picture array are shared by reference, not cloned.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.proxy.entities.Person other, int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0) {
            super.pcCopyField (other, fieldNumber);
            return;
        }
        switch (pcInheritedFieldNumber)
        {
        case 0:
            this.pcsetContact (other.pcgetContact ());
            break;

        case 1:
            this.pcsetDateOfBirth (other.pcgetDateOfBirth ());
            break;

        case 2:
            this.pcsetFirstName (other.pcgetFirstName ());
            break;

        case 3:
            this.pcsetGovernmentId (other.pcgetGovernmentId ());
            break;

        case 4:
            this.pcsetLastName (other.pcgetLastName ());
            break;

        case 5:
            this.pcsetPicture (other.pcgetPicture ());
            break;

        case 6:
            this.pcsetTimeOfBirth (other.pcgetTimeOfBirth ());
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Both objects must share one non-null state manager. A different one raises
     * IllegalArgumentException. If both have none, the first check passes and
     * IllegalStateException follows. An argument that is not a Person fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields (java.lang.Object other, int[] fieldNumbers)
    {
        org.apache.openjpa.persistence.proxy.entities.Person objectCopyField =
            (org.apache.openjpa.persistence.proxy.entities.Person) other;
        if (objectCopyField.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int index=0; index<fieldNumbers.length; index++)
            pcCopyField (objectCopyField, fieldNumbers [index]);
    }

    public java.lang.Class pcGetIDOwningClass ()
    { return org.apache.openjpa.persistence.proxy.entities.Person.class; }

    /**
     * Reads in the order writeExternal writes: unmanaged data, detached state, state manager, then
     * the fields. The state manager is installed before readExternalFields so that method can
     * notify it.
     */
    public void readExternal (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        pcReadUnmanaged (in);
        pcSetDetachedState (in.readObject ());
        this.pcReplaceStateManager ((org.apache.openjpa.enhance.StateManager)
            in.readObject ());
        readExternalFields (in);
    }

    /**
     * The superclass fields come first, then the seven own fields in pcFieldNames order, matching
     * writeExternalFields; changing only one of the two orders misaligns the stream. When a state
     * manager was restored, proxyDetachedDeserialized is called after each date field and after
     * the picture array.
     */
    protected void readExternalFields (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        super.readExternalFields (in);
        this.pcsetContact ((org.apache.openjpa.persistence.proxy.entities.IContact) in.readObject ());
        this.pcsetDateOfBirth ((java.util.Date) in.readObject ());
        if (pcStateManager != null)
            pcStateManager.proxyDetachedDeserialized (4);
        this.pcsetFirstName ((java.lang.String) in.readObject ());
        this.pcsetGovernmentId ((java.lang.String) in.readObject ());
        this.pcsetLastName ((java.lang.String) in.readObject ());
        this.pcsetPicture ((java.lang.Byte[]) in.readObject ());
        if (pcStateManager != null)
            pcStateManager.proxyDetachedDeserialized (8);
        this.pcsetTimeOfBirth ((java.util.Date) in.readObject ());
        if (pcStateManager != null)
            pcStateManager.proxyDetachedDeserialized (9);
    }

    protected void pcReadUnmanaged (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        super.pcReadUnmanaged (in);
    }

    /**
     * With a state manager, writeDetached may write the object itself and return true, which ends
     * the method. With none, the detached state and a null placeholder for the state manager are
     * written, so the two readObject calls in readExternal line up.
     */
    public void writeExternal (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        pcWriteUnmanaged (out);
        if (pcStateManager != null) {
            if (pcStateManager.writeDetached (out))
                return;
        }
        else
        {
            out.writeObject (pcGetDetachedState ());
            out.writeObject (null);
        }
        writeExternalFields (out);
    }

    /**
     * Writes raw values without state-manager interception, in the order readExternalFields reads
     * them back.
     */
    protected void writeExternalFields (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        super.writeExternalFields (out);
        out.writeObject (this.pcgetContact ());
        out.writeObject (this.pcgetDateOfBirth ());
        out.writeObject (this.pcgetFirstName ());
        out.writeObject (this.pcgetGovernmentId ());
        out.writeObject (this.pcgetLastName ());
        out.writeObject (this.pcgetPicture ());
        out.writeObject (this.pcgetTimeOfBirth ());
    }

    /**
     * Adds nothing beyond the superclass's unmanaged data, matching pcReadUnmanaged.
     */
    protected void pcWriteUnmanaged (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        super.pcWriteUnmanaged (out);
    }

}
