/*
 * Carries city, street, zip and a Phone reference as an embeddable type, with each read and write
 * routed through an attached StateManager or straight to the field when none is attached. The
 * manager numbers the fields in alphabetical order rather than declaration order: city 0, phone 1,
 * street 2, zip 3. That order is shared by the metadata arrays, the switch cases in the replace,
 * provide and copy methods, and the constants in the static accessors. The class registers with
 * PCRegistry on load. Its detached check can answer null when neither a manager nor detached state
 * settles the question.
 */
package org.apache.openjpa.persistence.datacache.entities;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class ContactInfo
    implements PersistenceCapable {

    /**
     * Declared first but addressed by absolute index 0; street and zip are 2 and 3, because phone
     * sorts between them.
     */
    String city;
    String street;
    String zip;
    /**
     * Phone is the only non-String field, so it moves through replaceObjectField,
     * providedObjectField and settingObjectField instead of the String variants.
     */
    @OneToOne (cascade=CascadeType.ALL)
    Phone phone;

	public String getCity() {
		return pcGetcity(this);
	}
	public void setCity(String pc$city) {
		pcSetcity(this, pc$city);
	}

	public String getStreet() {
		return pcGetstreet(this);
	}
	public void setStreet(String pc$street) {
		pcSetstreet(this, pc$street);
	}

	public String getZip() {
		return pcGetzip(this);
	}
	public void setZip(String pc$zip) {
		pcSetzip(this, pc$zip);
	}

	/**
	 * Routed through pcGetphone, which reports index 1 to an attached manager before returning the
	 * reference.
	 */
	public Phone getPhone() {
		return pcGetphone(this);
	}
	public void setPhone(Phone pc$phone) {
		pcSetphone(this, pc$phone);
	}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all four references to null, in the same alphabetical order the indexes use.
     */
    protected void pcClearFields() {
        city = null;
        phone = null;
        street = null;
        zip = null;
    }

    /**
     * Clearing nulls the fields before the manager is attached. The oid goes to
     * pcCopyKeyFieldsFromObjectId, whose body is empty here, so it does not change the result.
     */
    public PersistenceCapable pcNewInstance(StateManager pc, 
        Object oid, boolean clear) {
        ContactInfo result = new ContactInfo();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = pc;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager pc, 
        boolean clear) {
        ContactInfo result = new ContactInfo();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = pc;

        return result;
    }

    /**
     * Must equal the length of each metadata array (4) and the number of switch cases in the
     * replace, provide and copy methods. Adding a field means updating all of them together.
     */
    protected static int pcGetManagedFieldCount() {
        return 
            4
            ;
    }

    public void pcReplaceField(int field)
    {
        // Maps the absolute index to a local offset. For example, 2 selects street, 4 falls
        // through the switch, and -1 fails the offset check; both of the last two throw
        // IllegalArgumentException.
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                city = (String)pcStateManager.replaceStringField(this, field);
                return;
            case 1:
                // The manager returns Object, so the value is cast to Phone. A value of another
                // type would raise ClassCastException here.
                phone = (Phone)pcStateManager.replaceObjectField(this, field);
                return;
            case 2:
                street = (String)pcStateManager.replaceStringField(this, field);
                return;
            case 3:
                zip = (String)pcStateManager.replaceStringField(this, field);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0;i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int field)
    {
        // Same mapping as pcReplaceField, but in the other direction: each case hands the field's
        // current value to the manager.
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                pcStateManager.providedStringField(this, field, city);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field, phone);
                return;
            case 2:
                pcStateManager.providedStringField(this, field, street);
                return;
            case 3:
                pcStateManager.providedStringField(this, field, zip);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies one field by reference from pc. For phone, both instances end up pointing at the same
     * Phone.
     */
    protected void pcCopyField(ContactInfo pc, int field)
    {
        int offset = field - pcInheritedFieldCount;
        if (offset < 0)
            throw new IllegalArgumentException();

        switch (offset)
        {
            case 0:
                city = pc.city;
                return;
            case 1:
                phone = pc.phone;
                return;
            case 2:
                street = pc.street;
                return;
            case 3:
                zip = pc.zip;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The cast happens before the checks. Both instances must share the same non-null manager, and
     * nothing is copied until both checks pass.
     */
    public void pcCopyFields(Object pc, int[] fields)
    {
        ContactInfo o = (ContactInfo)pc;

        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;

        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Asks RedefinitionHelper.dirtyCheck with the manager before reading isDirty; an unmanaged
     * instance is never reported dirty.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;

        StateManager s;

        s = pcStateManager;
        RedefinitionHelper.dirtyCheck(s);

        return s.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * A manager that is already attached chooses its successor through replaceStateManager. Only
     * an unmanaged instance stores sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier sup, 
        Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer cons, 
        Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Null means unmanaged; the static accessors below test it before every read and write. As a
     * transient field it is not serialized.
     */
    protected transient StateManager pcStateManager;

        /**
         * Package-private and static, so it is reachable from elsewhere in the package as well as
         * from getCity. With no manager it returns the field directly; otherwise it reports
         * accessingField(0) first.
         */
        static final String pcGetcity(
        ContactInfo pc) { 
        if (pc.pcStateManager == null) 
            return pc.city;
        
                        int field = pcInheritedFieldCount + 0;
            pc.pcStateManager.accessingField(field);
            return pc.city;
    }
    
                static final void pcSetcity(
        ContactInfo pc, String mod) {
        if (pc.pcStateManager == null) {
            pc.city = mod;
            return;
        }
        
        // The last argument is 0 for every setter here. The manager gets the old and new values
        // and the index, and the field is not assigned in this branch.
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 0, 
                pc.city, mod, 0);
	}
    
        static final Phone pcGetphone(
        ContactInfo pc) { 
        if (pc.pcStateManager == null) 
            return pc.phone;
        
                        int field = pcInheritedFieldCount + 1;
            pc.pcStateManager.accessingField(field);
            return pc.phone;
    }
    
                static final void pcSetphone(
        ContactInfo pc, Phone mod) {
        if (pc.pcStateManager == null) {
            pc.phone = mod;
            return;
        }
        
        // Uses index 1, in line with pcFieldNames where "phone" is second. The old and new Phone
        // references both reach the manager.
        pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 1, 
                pc.phone, mod, 0);
	}
    
        static final String pcGetstreet(
        ContactInfo pc) { 
        if (pc.pcStateManager == null) 
            return pc.street;
        
                        int field = pcInheritedFieldCount + 2;
            pc.pcStateManager.accessingField(field);
            return pc.street;
    }
    
                static final void pcSetstreet(
        ContactInfo pc, String mod) {
        if (pc.pcStateManager == null) {
            pc.street = mod;
            return;
        }
        
        // Uses index 2 for street, though street is the second field declared, because indexes
        // follow the alphabetical metadata order.
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 2, 
                pc.street, mod, 0);
	}
    
        static final String pcGetzip(
        ContactInfo pc) { 
        if (pc.pcStateManager == null) 
            return pc.zip;
        
                        int field = pcInheritedFieldCount + 3;
            pc.pcStateManager.accessingField(field);
            return pc.zip;
    }
    
                static final void pcSetzip(
        ContactInfo pc, String mod) {
        if (pc.pcStateManager == null) {
            pc.zip = mod;
            return;
        }
        
        // Uses index 3, the last slot in the metadata arrays, for zip.
        pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 3, 
                pc.zip, mod, 0);
	}
    
    /**
     * Index-aligned with pcFieldTypes and pcFieldFlags. Reordering any one of these arrays without
     * the switch cases and accessor constants would send values to the wrong field.
     */
    private static String[] pcFieldNames = 
        {
            "city",
            "phone",
            "street",
            "zip"
            };
    private static Class[] pcFieldTypes = 
        {
            String.class,
            Phone.class,
            String.class,
            String.class
            };
    /**
     * Phone's flag entry differs from the three String entries, so its entry must stay at position
     * 1.
     */
    private static byte[] pcFieldFlags = 
        {
            26,
            10,
            26,
            26
            };
    private static Class pcPCSuperclass = 
    null;
    /**
     * Zero because pcPCSuperclass is null, so every absolute index equals its local offset.
     */
    private static int pcInheritedFieldCount = 
    0;

    static {
        // Registers the metadata and a prototype instance on class load. It passes null as the
        // name, where TransactionalClassPC passes a string.
        PCRegistry.register(ContactInfo.class, 
        pcFieldNames, pcFieldTypes, pcFieldFlags, 
        pcPCSuperclass, null, new ContactInfo());
    }

    /**
     * An attached manager's answer wins. Otherwise, any non-null detached state other than
     * DESERIALIZED means TRUE. Failing both, pcisDetachedStateDefinitive returns false, so this
     * method returns null rather than FALSE and the final return is not reached.
     */
    @Override
	public Boolean pcIsDetached() {
    	if (pcStateManager != null)
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			else
				return Boolean.FALSE;
		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;
	}
    private boolean pcisDetachedStateDefinitive() {
		return false;
	}
    /**
     * Set only through pcSetDetachedState and read by pcIsDetached. It is transient, unlike any
     * value the manager keeps.
     */
    private transient Object pcDetachedState;

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
