package org.apache.openjpa.persistence.datacache.entities;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "oaopde_phone")
public class Phone implements PersistenceCapable {

    /**
     * Managed index 0. It is filled from an IntId by the key-copy methods, and no public setter
     * exists.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;

    /**
     * Managed index 4. A nonzero value makes pcIsDetached answer TRUE when no StateManager is
     * attached.
     */
    @Version
    int version;

    /**
     * Not annotated; as a plain String field it is persisted as a basic attribute by JPA default,
     * and the same applies to somethingElse.
     */
    String number;

    String somethingElse;

    /**
     * Because of mappedBy, Phone does not own this association; the owning side is the phone
     * attribute inside Person's embedded ci. With cascade ALL, every entity operation on a Phone
     * cascades to its owner.
     */
    @OneToOne(mappedBy = "ci.phone", cascade = CascadeType.ALL)
    Person owner;

    public String getSomethingElse() {
        // Goes through the static helper so that a managed instance reports the read via
        // accessingField; the other getters work the same way.
        return pcGetsomethingElse(this);
    }

    public void setSomethingElse(String somethingElse) {
        pcSetsomethingElse(this, somethingElse);
    }

    public Person getOwner() {
        return pcGetowner(this);
    }

    public void setOwner(Person owner) {
        // When managed, the StateManager gets the old and new owner and the field is not assigned
        // here.
        pcSetowner(this, owner);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setNumber(String n) {
        pcSetnumber(this, n);
    }

    public String getNumber() {
        return pcGetnumber(this);
    }

    // =============== CODE BELOW THIS LINE ADDED BY OPENJPA =============

    private static int pcInheritedFieldCount = 0;
    /**
     * Array position is the field index, so pcFieldTypes, pcFieldFlags and every switch below must
     * keep this order.
     */
    private static String[] pcFieldNames = new String[] { "id", "number",
        "owner", "somethingElse", "version" };
    private static Class[] pcFieldTypes = new Class[] { int.class, String.class,
        Person.class, String.class, int.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 10, 26, 21 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once, when the class is initialized, and constructs a Phone to register alongside
        // the metadata.
        PCRegistry.register(Phone.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Phone", new Phone());
    }

    /** {@inheritDoc} */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /** {@inheritDoc} */
    protected void pcClearFields() {
        // Resets fields to Java defaults but leaves pcVersionInit as it was.
        id = 0;
        number = null;
        owner = null;
        somethingElse = null;
        version = 0;
    }

    /** {@inheritDoc} */
    public PersistenceCapable pcNewInstance(final StateManager sm,
        final Object oid, final boolean clear) {
        // Clears if asked, attaches sm directly, then copies id from oid; a non-IntId oid fails
        // the cast.
        final Phone result = new Phone();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** {@inheritDoc} */
    public PersistenceCapable pcNewInstance(final StateManager sm, 
        final boolean clear) {
        final Phone result = new Phone();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /** {@inheritDoc} */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; valid relative indexes are 0 through 4.
        return 5;
    }
    
    /** {@inheritDoc} */
    public void pcReplaceField(final int index) {
        // With pcInheritedFieldCount 0, index 2 gives i=2, the owner, cast to Person; index 5
        // throws IllegalArgumentException. A StateManager must be attached.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 4)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.id = pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            this.number = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            this.owner = (Person) pcStateManager.replaceObjectField(this, index);
            return;
        case 3:
            this.somethingElse = (String) pcStateManager.replaceStringField(this,
                index);
            return;
        case 4:
            this.version = pcStateManager.replaceIntField(this, index);
            // Marks the version as loaded, which pcIsDetached checks even when the value is 0.
            this.pcVersionInit = true;
            return;
        }
    }
    

    /** {@inheritDoc} */
    public void pcReplaceFields(final int[] fields) {
        // Processes indexes in array order; an empty array does nothing.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    
    /** {@inheritDoc} */
    public void pcProvideField(final int index) {
        // Hands the current raw value of one field to the StateManager, with the same bounds check
        // as pcReplaceField.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 4)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedIntField(this, index, id);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, number);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, owner);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, somethingElse);
            return;
        case 4:
            pcStateManager.providedIntField(this, index, version);
            return;
        }
    }

    /** {@inheritDoc} */
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /** {@inheritDoc} */
    protected void pcCopyField(final Phone oref, final int index) {
        // Direct field assignment from oref with no StateManager callbacks; the owner reference
        // itself is shared, not duplicated.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 4)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.id = oref.id;
            return;
        case 1:
            this.number = oref.number;
            return;
        case 2:
            this.owner = oref.owner;
            return;
        case 3:
            this.somethingElse = oref.somethingElse;
            return;
        case 4:
            this.version = oref.version;
            return;
        }
    }

    /** {@inheritDoc} */
    public void pcCopyFields(final Object fromObj, final int[] fields) {
        // The argument must be a Phone sharing this instance's StateManager, and that manager must
        // not be null; otherwise IllegalArgumentException or IllegalStateException is thrown
        // before any field is copied.
        final Phone objVal = (Phone) fromObj;
        if (objVal.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objVal, fields[i]);
    }
    
    /** {@inheritDoc} */
	public Object pcGetGenericContext() {
		// Unmanaged instances answer null or false from each of these state queries.
		if (pcStateManager == null) return null;
		return pcStateManager.getGenericContext();
	}
    
	/** {@inheritDoc} */
	public Object pcFetchObjectId() {
		if (pcStateManager == null) return null;
		return pcStateManager.fetchObjectId();
	}
	
	/** {@inheritDoc} */
	public boolean pcIsDeleted() {
		if (pcStateManager == null) return false;
		return pcStateManager.isDeleted();
	}

	/** {@inheritDoc} */
    public boolean pcIsDirty() {
        if(pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // The dirty check on the StateManager runs before its isDirty answer is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
  
    /** {@inheritDoc} */
	public boolean pcIsNew(){
		if (pcStateManager == null) return false;
		return pcStateManager.isNew();
	}

	/** {@inheritDoc} */
	public boolean pcIsPersistent(){
		if (pcStateManager == null) return false;
		return pcStateManager.isPersistent();
	}

	/** {@inheritDoc} */
	public boolean pcIsTransactional(){
		if (pcStateManager == null) return false;
		return pcStateManager.isTransactional();
	}

	/** {@inheritDoc} */
    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }
 
    /** {@inheritDoc} */
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }
    
    /** {@inheritDoc} */
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	
    /** {@inheritDoc} */
	public Object pcGetVersion(){
		if (pcStateManager == null)
			return new Integer(version);
		// Returns the StateManager's version when managed, otherwise the boxed local field.
		return pcStateManager.getVersion();
	}

	/** {@inheritDoc} */
	public void pcReplaceStateManager(final StateManager sm)
	    throws SecurityException {
        // An existing manager decides what replaces it and its return value is kept; only an
        // unmanaged instance stores sm directly.
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else pcStateManager = sm;
	}
    

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fs,
        final Object oid) {
        throw new InternalException();
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    
    /** {@inheritDoc} */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fc,
        final Object oid) {
        final IntId o = (IntId) oid;
        // Stores the IntId value into the consumer at absolute index 0 plus the inherited count,
        // the slot of id.
        fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Parses the key from its String form; any other argument type fails the cast.
        return new IntId(Phone.class, (String) o);
    }

    /** {@inheritDoc} */
    public Object pcNewObjectIdInstance() {
        // Reads id directly, without reporting access, so an unsaved Phone yields an IntId holding
        // the current raw value, 0 unless set.
        return new IntId(Phone.class, this.id);
    }

    
    static final int pcGetid(Phone phone) {
        if (phone.pcStateManager == null)
            return phone.id;
        // Relative index plus the inherited offset is the absolute index the StateManager expects.
        int i = pcInheritedFieldCount + 0;
        phone.pcStateManager.accessingField(i);
        return phone.id;
    }

    static final void pcSetid(Phone phone, int i) {
        if (phone.pcStateManager == null)
            phone.id = i;
        else
            phone.pcStateManager.settingIntField(phone, pcInheritedFieldCount + 0, phone.id, i, 0);
    }

    static final java.lang.String pcGetnumber(Phone phone) {
        if (phone.pcStateManager == null)
            return phone.number;
        int i = pcInheritedFieldCount + 1;
        phone.pcStateManager.accessingField(i);
        return phone.number;
    }

    static final void pcSetnumber(Phone phone, String s) {
        if (phone.pcStateManager == null)
            phone.number = s;
        else
            phone.pcStateManager.settingStringField(phone, pcInheritedFieldCount + 1, phone.number, s, 0);
    }

    static final Person pcGetowner(Phone phone) {
        if (phone.pcStateManager == null)
            return phone.owner;
        int i = pcInheritedFieldCount + 2;
        phone.pcStateManager.accessingField(i);
        return phone.owner;
    }

    /**
     * Changing the owner of a managed Phone is reported with the old and new Person; the field
     * stays unchanged here.
     */
    static final void pcSetowner(Phone phone, Person owner) {
        if (phone.pcStateManager == null)
            phone.owner = owner;
        else
            phone.pcStateManager.settingObjectField(phone, pcInheritedFieldCount + 2, phone.owner, owner, 0);
    }

    static final java.lang.String pcGetsomethingElse(Phone phone) {
        if (phone.pcStateManager == null)
            return phone.somethingElse;
        int i = pcInheritedFieldCount + 3;
        phone.pcStateManager.accessingField(i);
        return phone.somethingElse;
    }

    static final void pcSetsomethingElse(Phone phone, String s) {
        if (phone.pcStateManager == null)
            phone.somethingElse = s;
        else
            phone.pcStateManager.settingStringField(phone, pcInheritedFieldCount + 3, phone.somethingElse, s, 0);
    }

    static final int pcGetversion(Phone phone) {
        if (phone.pcStateManager == null)
            return phone.version;
        int i = pcInheritedFieldCount + 4;
        phone.pcStateManager.accessingField(i);
        return phone.version;
    }

    /**
     * Setting version unmanaged also sets pcVersionInit, so pcIsDetached later answers TRUE even
     * for version 0.
     */
    static final void pcSetversion(Phone phone, int i) {
        if (phone.pcStateManager == null) {
            phone.version = i;
            phone.pcVersionInit = true;
        } else
            phone.pcStateManager.settingIntField(phone, pcInheritedFieldCount + 4, phone.version, i, 0);
    }
 
    protected transient boolean pcVersionInit;
    /**
     * Null means unmanaged and selects the direct branch in every helper; transient, so it is not
     * serialized.
     */
    protected transient StateManager pcStateManager;
    /**
     * Returned by pcGetDetachedState and read by pcIsDetached; transient like the other
     * bookkeeping fields.
     */
    private transient Object pcDetachedState;
    
    /** {@inheritDoc} */
    public Boolean pcIsDetached() {
        // Order matters: an attached manager answers first; then a detached state other than
        // DESERIALIZED gives TRUE; then a nonzero version or pcVersionInit gives TRUE. Otherwise
        // null means unknown, as for a freshly constructed unmanaged Phone.
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (version != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }
    
    /** {@inheritDoc} */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    /** {@inheritDoc} */
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }    

}
