/*
 * Maps a rider record, made of an effective date, a rule string and an enum type, to RIDER_ANNUITY
 * and exposes those three fields to the OpenJPA runtime by number. The public accessors touch the
 * raw fields directly when no state manager is attached. Otherwise they report each access or
 * change under pcInheritedFieldCount plus local indexes 0 to 2. The replace, provide and copy
 * switches pass smaller numbers to the superclass and reject larger ones. Externalization writes
 * the superclass part and then these three fields, and reads them back in the same order.
 */
package org.apache.openjpa.persistence.proxy.entities;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Table;

import java.io.Externalizable;
import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * No inheritance strategy is declared here; the override maps the inherited lastUpdateDate
 * attribute to column LAST_UPDATE_TS.
 */
@Entity
@Table(name = "RIDER_ANNUITY")
@AttributeOverride(name = "lastUpdateDate", column = @Column(name = "LAST_UPDATE_TS"))
public class Rider  extends AnnuityPersistebleObject implements IRider, PersistenceCapable, Externalizable {

	/**
	 * Also used by the static registration block and by both pcNewInstance methods to create blank
	 * instances.
	 */
	public Rider() {
		super();
	}

	private Date effectiveDate;
	private String rule;
	/**
	 * Stored by enum constant name because of the STRING mapping on getType, so renaming a
	 * RiderType constant changes the value written to the database.
	 */
	private RiderType type;
	/**
	 * @return the effectiveDate
	 */
	@Column(name = "EFFECTIVE_DATE")
	public Date getEffectiveDate() {
		// Without a state manager the raw field is returned with no load check.
		if (pcStateManager == null) {
			return this.pcgetEffectiveDate();
		}
		// effectiveDate is local index 0, so its absolute number equals pcInheritedFieldCount; the
		// state manager hears of the access before the read.
		int fieldIndex = pcInheritedFieldCount + 0;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetEffectiveDate();
	}
	/**
	 * @param effectiveDate the effectiveDate to set
	 */
	public void setEffectiveDate(Date effectiveDate) {
		if (pcStateManager == null) {
			this.pcsetEffectiveDate(effectiveDate);
			return;
		}
		// The field is not assigned here: the state manager receives the old and new dates and
		// stores the value through pcReplaceField.
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 0, this.pcgetEffectiveDate(), effectiveDate, 0);
	}
	/**
	 * @return the rule
	 */
	@Column(name = "RIDER_RULE")
	public String getRule() {
		if (pcStateManager == null) {
			return this.pcgetRule();
		}
		// rule is local index 1, matching its position in pcFieldNames.
		int fieldIndex = pcInheritedFieldCount + 1;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetRule();
	}
	/**
	 * @param rule the rule to set
	 */
	public void setRule(String rule) {
		if (pcStateManager == null) {
			this.pcsetRule(rule);
			return;
		}
		// String values use settingStringField, while the date and enum fields use
		// settingObjectField.
		pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, this.pcgetRule(), rule, 0);
	}
	/**
	 * @return the type
	 */
	@Enumerated(EnumType.STRING)
	public RiderType getType() {
		if (pcStateManager == null) {
			return this.pcgetType();
		}
		// type is local index 2, the last one; numbers beyond pcInheritedFieldCount plus 2 are
		// rejected by the switches.
		int fieldIndex = pcInheritedFieldCount + 2;
		pcStateManager.accessingField(fieldIndex);
		return this.pcgetType();
	}
	/**
	 * @param type the type to set
	 */
	public void setType(RiderType type) {
		if (pcStateManager == null) {
			this.pcsetType(type);
			return;
		}
		pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2, this.pcgetType(), type, 0);
	}

	private static final long serialVersionUID = 2088116709551706187L;
    /**
     * Taken from the superclass at class initialization; all three absolute field numbers are
     * offsets from it.
     */
    private static int pcInheritedFieldCount = org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.pcGetManagedFieldCount ();
    /**
     * This order fixes the local indexes 0 to 2 used by the accessors, the switches and the
     * externalization methods.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String [] { "effectiveDate", "rule", "type" };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class [] { java.util.Date.class, java.lang.String.class, org.apache.openjpa.persistence.proxy.entities.RiderType.class };
    private static byte[] pcFieldFlags = new byte [] { 26, 26, 26 };
    private static java.lang.Class pcPCSuperclass = org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.class;

    /**
     * Static initializers run in textual order, so the arrays above are already set when this
     * block registers them with the alias "Rider" and a prototype instance.
     */
    static
    {
        PCRegistry.register (org.apache.openjpa.persistence.proxy.entities.Rider.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Rider", new org.apache.openjpa.persistence.proxy.entities.Rider () );
    }

    /**
     * These pcget and pcset pairs read and write the raw fields with no state-manager call.
     */
    protected java.util.Date pcgetEffectiveDate ()
    { return effectiveDate; }

    protected void pcsetEffectiveDate (java.util.Date value)
    { this.effectiveDate = (java.util.Date) value; }

    protected java.lang.String pcgetRule ()
    { return rule; }

    protected void pcsetRule (java.lang.String value)
    { this.rule = (java.lang.String) value; }

    protected org.apache.openjpa.persistence.proxy.entities.RiderType pcgetType ()
    { return type; }

    protected void pcsetType (org.apache.openjpa.persistence.proxy.entities.RiderType value)
    { this.type = (org.apache.openjpa.persistence.proxy.entities.RiderType) value; }

    protected transient boolean pcVersionInit;

    public int pcGetEnhancementContractVersion ()
    { return 255933283; }

    /**
     * Superclass fields are cleared first, then the three own fields are set to null.
     */
    protected void pcClearFields ()
    {
        super.pcClearFields ();
        this.pcsetEffectiveDate (null);
        this.pcsetRule (null);
        this.pcsetType (null);
    }

    /**
     * Clearing comes before the state manager is attached and before key fields are copied from
     * objectId, so the copied values survive.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, java.lang.Object objectId, boolean clearFields)
    {
        org.apache.openjpa.persistence.proxy.entities.Rider result = new org.apache.openjpa.persistence.proxy.entities.Rider();

        if (clearFields)
            result.pcClearFields ();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId (objectId);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager stateManager, boolean clearFields)
    {
        org.apache.openjpa.persistence.proxy.entities.Rider result = new org.apache.openjpa.persistence.proxy.entities.Rider();

        if (clearFields)
            result.pcClearFields ();
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * If the superclass manages 4 fields, this returns 7; a subclass would add its own count to
     * that.
     */
    protected static int pcGetManagedFieldCount ()
    { return 3 + org.apache.openjpa.persistence.proxy.entities.AnnuityPersistebleObject.pcGetManagedFieldCount (); }

    /**
     * Subtracts pcInheritedFieldCount to get the local number. With 4 inherited fields, number 6
     * gives local 2 and sets type from replaceObjectField. Number 3 gives -1 and goes to the
     * superclass, and number 7 gives 3 and throws IllegalArgumentException.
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
            this.pcsetEffectiveDate ((java.util.Date) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        case 1:
            this.pcsetRule (pcStateManager.replaceStringField
                (this, fieldNumber));
            break;

        case 2:
            this.pcsetType ((org.apache.openjpa.persistence.proxy.entities.RiderType) pcStateManager.replaceObjectField
                (this, fieldNumber));
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Handles the numbers in array order; an empty array does nothing, and an invalid number
     * throws after the earlier fields are already replaced.
     */
    public void pcReplaceFields (int[] fieldNumbers)
    {
        for (int index=0; index<fieldNumbers.length; index++)
            pcReplaceField (fieldNumbers [index]);
    }

    /**
     * Pushes the raw value of the numbered field to the state manager, with the same delegation
     * and range rules as pcReplaceField.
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
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetEffectiveDate ());
            break;

        case 1:
            pcStateManager.providedStringField (this, fieldNumber, this.pcgetRule ());
            break;

        case 2:
            pcStateManager.providedObjectField (this, fieldNumber, this.pcgetType ());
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
     * Copies raw values from another Rider without state-manager notification; the Date is shared
     * by reference.
     */
    protected void pcCopyField (org.apache.openjpa.persistence.proxy.entities.Rider other, int fieldNumber)
    {
        int pcInheritedFieldNumber = fieldNumber - pcInheritedFieldCount;
        if (pcInheritedFieldNumber < 0) {
            super.pcCopyField (other, fieldNumber);
            return;
        }
        switch (pcInheritedFieldNumber)
        {
        case 0:
            this.pcsetEffectiveDate (other.pcgetEffectiveDate ());
            break;

        case 1:
            this.pcsetRule (other.pcgetRule ());
            break;

        case 2:
            this.pcsetType (other.pcgetType ());
            break;

        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    /**
     * Requires both objects to hold the same non-null state manager. A mismatch throws
     * IllegalArgumentException, a shared null throws IllegalStateException, and a non-Rider
     * argument fails the cast.
     */
    public void pcCopyFields (java.lang.Object other, int[] fieldNumbers)
    {
        org.apache.openjpa.persistence.proxy.entities.Rider objectCopyField =
            (org.apache.openjpa.persistence.proxy.entities.Rider) other;
        if (objectCopyField.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int index=0; index<fieldNumbers.length; index++)
            pcCopyField (objectCopyField, fieldNumbers [index]);
    }

    public java.lang.Class pcGetIDOwningClass ()
    { return org.apache.openjpa.persistence.proxy.entities.Rider.class; }

    /**
     * The state manager is restored before readExternalFields runs, so that method can notify it;
     * the reads mirror the write order in writeExternal.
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
     * Reads the superclass fields, then effectiveDate, rule and type in the order
     * writeExternalFields writes them. proxyDetachedDeserialized is called only after the date,
     * and only when a state manager was restored.
     */
    protected void readExternalFields (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        super.readExternalFields (in);
        this.pcsetEffectiveDate ((java.util.Date) in.readObject ());
        if (pcStateManager != null)
            pcStateManager.proxyDetachedDeserialized (3);
        this.pcsetRule ((java.lang.String) in.readObject ());
        this.pcsetType ((org.apache.openjpa.persistence.proxy.entities.RiderType) in.readObject ());
    }

    protected void pcReadUnmanaged (java.io.ObjectInput in)
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        super.pcReadUnmanaged (in);
    }

    /**
     * If writeDetached reports that it wrote the object, nothing more is written here. With no
     * state manager, the detached state and a null placeholder are written to fill the two slots
     * readExternal reads.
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
     * Writes raw values in pcFieldNames order after the superclass's fields.
     */
    protected void writeExternalFields (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        super.writeExternalFields (out);
        out.writeObject (this.pcgetEffectiveDate ());
        out.writeObject (this.pcgetRule ());
        out.writeObject (this.pcgetType ());
    }

    /**
     * Adds no unmanaged data of its own beyond the superclass's part.
     */
    protected void pcWriteUnmanaged (java.io.ObjectOutput out)
        throws java.io.IOException
    {
        super.pcWriteUnmanaged (out);
    }

}
