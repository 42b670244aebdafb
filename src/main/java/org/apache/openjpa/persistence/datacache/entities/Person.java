package org.apache.openjpa.persistence.datacache.entities;

import jakarta.persistence.Basic;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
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
@Table(name = "oaopde_person")
public class Person implements PersistenceCapable {
    /**
     * Managed index 2, and the only field that pcCopyKeyFieldsFromObjectId writes; the public API
     * offers a getter but no setter.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    int id;

    /**
     * Managed index 5. Besides its role as the version, a nonzero value left here makes
     * pcIsDetached answer TRUE for an unmanaged instance.
     */
    @Version
    int version;

    @Basic
    String first;

    @Basic
    String middle;

    @Basic
    String last;

    /**
     * Managed index 0. It travels through the object-field calls of the StateManager
     * (replaceObjectField, providedObjectField, settingObjectField), not the String ones.
     */
    @Embedded
    ContactInfo ci;

    /**
     * Used by pcNewInstance and by the static initializer, which registers a fresh instance with
     * PCRegistry.
     */
    public Person() {

    }

    public String getFirst() {
        // Goes through pcGetfirst so that a managed instance calls accessingField before the value
        // is returned; the same holds for the other getters here.
        return pcGetfirst(this);
    }

    public void setFirst(String first) {
        // When managed, the StateManager receives both the old and new value and this call does
        // not assign the field itself; the same holds for the other setters.
        pcSetfirst(this, first);
    }

    public String getMiddle() {
        return pcGetmiddle(this);
    }

    public void setMiddle(String middle) {
        pcSetmiddle(this, middle);
    }

    public String getLast() {
        return pcGetlast(this);
    }

    public void setLast(String last) {
        pcSetlast(this, last);
    }

    public ContactInfo getCi() {
        return pcGetci(this);
    }

    public void setCi(ContactInfo ci) {
        pcSetci(this, ci);
    }

    public int getId() {
        return pcGetid(this);
    }

// =============== CODE BELOW THIS LINE ADDED BY OPENJPA =============

    private static int pcInheritedFieldCount = 0;
    /**
     * Array position is the field index, so this array, pcFieldTypes, pcFieldFlags and every
     * switch below must stay in the same order.
     */
    private static String[] pcFieldNames = new String[] {
        "ci", "first", "id", "last", "middle", "version" };
    private static Class[] pcFieldTypes = new Class[] {
        ContactInfo.class, String.class, int.class, String.class, String.class,
        int.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26, 26, 26, 21 };
    private static Class pcPCSuperclass = null;
    
    static {
        // Runs once, when the class is initialized, and also constructs a Person at that time.
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Person", new Person());
    }
    

    /** {@inheritDoc} */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

 
    /** {@inheritDoc} */
    protected void pcClearFields() {
        // Resets every field to its Java default. pcVersionInit is not touched, so a version that
        // was marked as set stays marked.
        ci = null;
        first = null;
        id = 0;
        last = null;
        middle = null;
        version = 0;
    }
    
    
    /** {@inheritDoc} */
    public PersistenceCapable pcNewInstance(final StateManager sm,
        final Object oid, final boolean clear) {
        // Steps run in order: optional clearing, then the StateManager is assigned directly
        // (bypassing pcReplaceStateManager), then id is filled from oid, which must be an IntId or
        // the cast fails.
        final Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** {@inheritDoc} */
    public PersistenceCapable pcNewInstance(final StateManager sm, 
        final boolean clear) {
        final Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /** {@inheritDoc} */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames; the switches below accept relative indexes 0
        // through 5.
        return 6;
    }
    
    /** {@inheritDoc} */
    public void pcReplaceField(final int index) {
        // Converts the absolute index to a relative one. With pcInheritedFieldCount 0, index 3
        // gives i=3 and loads last, while index 6 or -1 throws IllegalArgumentException. A
        // StateManager must already be attached.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 5)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.ci = (ContactInfo) pcStateManager.replaceObjectField(this,
                index);
            return;
        case 1:
            this.first = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 2:
            this.id = pcStateManager.replaceIntField(this, index);
            return;
        case 3:
            this.last = (String) pcStateManager.replaceStringField(this, index);
            return;
        case 4:
            this.middle = (String) pcStateManager.replaceStringField(this,
                index);
            return;
        case 5:
            this.version = pcStateManager.replaceIntField(this, index);
            // Records that a version was loaded, so pcIsDetached can answer TRUE even when the
            // loaded version is 0.
            this.pcVersionInit = true;
            return;
        }
    }
    

    /** {@inheritDoc} */
    public void pcReplaceFields(final int[] fields) {
        // Handles the indexes in array order; a repeated index is replaced again, and an empty
        // array does nothing.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }
    
    /** {@inheritDoc} */
    public void pcProvideField(final int index) {
        // The reverse of pcReplaceField: hands the current raw value of one field to the
        // StateManager, with the same index check.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 5)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, this.ci);
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.first);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.id);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, this.last);
            return;
        case 4:
            pcStateManager.providedStringField(this, index, this.middle);
            return;
        case 5:
            pcStateManager.providedIntField(this, index, this.version);
            return;
        }
    }

    /** {@inheritDoc} */
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /** {@inheritDoc} */
    protected void pcCopyField(final Person oref, final int index) {
        // Assigns raw field values from oref with no StateManager callbacks. Copying version here
        // does not set pcVersionInit.
        final int i = index - pcInheritedFieldCount;
        if (i < 0 || i > 5)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.ci = oref.ci;
            return;
        case 1:
            this.first = oref.first;
            return;
        case 2:
            this.id = oref.id;
            return;
        case 3:
            this.last = oref.last;
            return;
        case 4:
            this.middle = oref.middle;
            return;
        case 5:
            this.version = oref.version;
            return;
        }
    }

    /** {@inheritDoc} */
    public void pcCopyFields(final Object fromObj, final int[] fields) {
        // A non-Person argument fails the cast. Different StateManagers throw
        // IllegalArgumentException; if both are null, IllegalStateException follows, so copying
        // only works between instances sharing one attached manager.
        final Person objVal = (Person) fromObj;
        if (objVal.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(objVal, fields[i]);
    }
    
    /** {@inheritDoc} */
	public Object pcGetGenericContext() {
		// Each state query below answers null or false for an unmanaged instance instead of
		// failing.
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
        // Runs the dirty check on the StateManager before asking isDirty.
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
		return pcStateManager.getVersion();
	}

	/** {@inheritDoc} */
	public void pcReplaceStateManager(final StateManager sm)
	    throws SecurityException {
        // An attached manager chooses the replacement, and its return value is stored, so it may
        // return something other than sm; only an unmanaged instance takes sm as given.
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
        // Writes the IntId value into the consumer at absolute index 2 plus the inherited count,
        // the slot of id.
        fc.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    /** {@inheritDoc} */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds an IntId from a String form of the key; any other argument type fails the cast.
        return new IntId(Person.class, (String) o);
    }

    /** {@inheritDoc} */
    public Object pcNewObjectIdInstance() {
        // Reads id directly, without an accessingField call, so the current raw value is used.
        return new IntId(Person.class, this.id);
    }

    
    static final ContactInfo pcGetci(Person person) {
        if (person.pcStateManager == null)
            return person.ci;
        // Relative index 0 plus the inherited offset gives the absolute index reported to the
        // StateManager.
        int i = pcInheritedFieldCount + 0;
        person.pcStateManager.accessingField(i);
        return person.ci;
    }

    static final void pcSetci(Person person, ContactInfo ci) {
        if (person.pcStateManager == null)
            person.ci = ci;
        else
            person.pcStateManager.settingObjectField(person, pcInheritedFieldCount + 0, person.ci, ci, 0);
    }

    static final java.lang.String pcGetfirst(Person person) {
        if (person.pcStateManager == null)
            return person.first;
        int i = pcInheritedFieldCount + 1;
        person.pcStateManager.accessingField(i);
        return person.first;
    }

    static final void pcSetfirst(Person person, String s) {
        if (person.pcStateManager == null)
            person.first = s;
        else
            person.pcStateManager.settingStringField(person, pcInheritedFieldCount + 1, person.first, s, 0);
    }

    static final int pcGetid(Person person) {
        if (person.pcStateManager == null)
            return person.id;
        int i = pcInheritedFieldCount + 2;
        person.pcStateManager.accessingField(i);
        return person.id;
    }

    static final void pcSetid(Person person, int i) {
        if (person.pcStateManager == null)
            person.id = i;
        else
            person.pcStateManager.settingIntField(person, pcInheritedFieldCount + 2, person.id, i, 0);
    }

    static final java.lang.String pcGetlast(Person person) {
        if (person.pcStateManager == null)
            return person.last;
        int i = pcInheritedFieldCount + 3;
        person.pcStateManager.accessingField(i);
        return person.last;
    }

    static final void pcSetlast(Person person, String s) {
        if (person.pcStateManager == null)
            person.last = s;
        else
            person.pcStateManager.settingStringField(person, pcInheritedFieldCount + 3, person.last, s, 0);
    }

    static final java.lang.String pcGetmiddle(Person person) {
        if (person.pcStateManager == null)
            return person.middle;
        int i = pcInheritedFieldCount + 4;
        person.pcStateManager.accessingField(i);
        return person.middle;
    }

    static final void pcSetmiddle(Person person, String s) {
        if (person.pcStateManager == null)
            person.middle = s;
        else
            person.pcStateManager.settingStringField(person, pcInheritedFieldCount + 4, person.middle, s, 0);
    }

    static final int pcGetversion(Person person) {
        if (person.pcStateManager == null)
            return person.version;
        int i = pcInheritedFieldCount + 5;
        person.pcStateManager.accessingField(i);
        return person.version;
    }

    /**
     * Unlike the other setters, the unmanaged branch also sets pcVersionInit, so even setting
     * version to 0 counts as initialized.
     */
    static final void pcSetversion(Person person, int i) {
        if (person.pcStateManager == null) {
            person.version = i;
            person.pcVersionInit = true;
        } else
            person.pcStateManager.settingIntField(person, pcInheritedFieldCount + 5, person.version, i, 0);
    }
 
    /**
     * True once a version was loaded or set unmanaged; transient, so it is not serialized.
     */
    protected transient boolean pcVersionInit;
    /**
     * Null means unmanaged; every pc helper branches on this.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    
    /** {@inheritDoc} */
    public Boolean pcIsDetached() {
        // Answers in order: an attached manager decides; then a detached state other than
        // DESERIALIZED means TRUE; then a nonzero version or pcVersionInit means TRUE; otherwise
        // null for unknown. For example, a new unmanaged Person gives null, but after
        // pcSetversion(p, 0) it gives TRUE.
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
