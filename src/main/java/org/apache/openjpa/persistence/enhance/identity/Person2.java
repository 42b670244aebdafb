package org.apache.openjpa.persistence.enhance.identity;

import java.util.Objects;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Managed field indexes follow the sorted field names, not declaration order: 0 medical, 1 name, 2
 * ssn. pcFieldNames, pcFieldTypes, pcFieldFlags, each switch, the pcGet/pcSet handles and
 * pcCopyKeyFieldsFromObjectId all depend on this numbering.
 */
@Entity
@Table(name = "PER2_MBI")
public class Person2 implements PersistenceCapable {
    /**
     * With IDENTITY generation the database assigns ssn on insert. Until then the field holds 0,
     * which is what pcIsDetached and pcNewObjectIdInstance() see on a new instance.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    long ssn;
    /**
     * mappedBy makes MedicalHistory2.patient the owning side, so setting only this field does not
     * change the stored relationship.
     */
    @OneToOne(mappedBy="patient")
    MedicalHistory2 medical;
    String name;

    /**
     * Generated Source code
     */
    public long getSsn() {                   
        return pcGetssn(this);
    }
    public void setSsn(long id) {
        pcSetssn(this, id);
    }
    public String getName() {                   
        return pcGetname(this);
    }
    public void setName(String name) {
        pcSetname(this, name);
    }
    public MedicalHistory2 getMedical() {
        return pcGetmedical(this);
    }
    public void setMedical(MedicalHistory2 medical) {
        pcSetmedical(this, medical);
    }
    @Override
    public boolean equals(Object obj) {
    	if (obj == null)
    		return false;
    	if (!(obj instanceof Person2))
    		return false;
    	Person2 other = (Person2)obj;
    	long id = other.getSsn();    	
    	String name = other.getName();
    	MedicalHistory2 med = other.getMedical();
    	// ssn must match exactly and name is compared null-safely. The other side's values come
    	// through its getters, and so through its own state manager.
    	if (pcGetssn(this) != id)
    		return false;
    	if (!Objects.equals(pcGetname(this), name))
    		return false;
    	// Medical histories are matched by MedicalHistory2.pcGetid rather than equals. Both null
    	// counts as equal; one null does not.
    	if (pcGetmedical(this) != null && med != null 
    			&& MedicalHistory2.pcGetid(pcGetmedical(this)) 
    						!= MedicalHistory2.pcGetid(med))
    		return false;
    	if (pcGetmedical(this) == null && med != null)
    		return false;
    	if (pcGetmedical(this) != null && med == null)
    		return false;
    	return true;
    }
    @Override
    public int hashCode() {
    	int ret = 0;
    	// The cast keeps only the low 32 bits of ssn, so ssn 4294967297 hashes like ssn 1. name
    	// does not contribute to the hash.
    	ret = (ret * 31) + (int)pcGetssn(this);
    	if (pcGetmedical(this) != null)
    		ret = (ret * 31) + pcGetmedical(this).hashCode();
    	return ret;
    }
    /**
     * End of source code.
     */

    private static int pcInheritedFieldCount = 0;
    /**
     * Sorted order of the names sets each field's index. pcFieldTypes and pcFieldFlags hold one
     * entry per name in the same order.
     */
    private static String[] pcFieldNames = { "medical", "name", "ssn" };
    private static Class[] pcFieldTypes = 
        { MedicalHistory2.class, String.class, long.class };
    private static byte[] pcFieldFlags =
        new byte[] { 10, 26, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above are set, because static initializers run in textual order.
        // The template instance comes from the implicit no-argument constructor.
        PCRegistry.register(
            Person2.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "Person2", new Person2());
    }       
    
    // Remaining code is inserted by the OpenJPA PCEnhancer

    /////////////////////////////////////////////////////////////////////////
    // Managed Fields
    /////////////////////////////////////////////////////////////////////////

    // fields inserted to hold state info for point-in-time calculations
    protected transient StateManager pcStateManager;

    // temp field to hold on to detached state until after StateManager set
    private transient Object pcDetachedState;

    /////////////////////////////////////////////////////////////////////////
    // Constructors
    /////////////////////////////////////////////////////////////////////////

    // No constructor inserted.

    /////////////////////////////////////////////////////////////////////////
    // Managed Methods
    /////////////////////////////////////////////////////////////////////////

    /**
     * Return the enhancing PCEnhancerer major and minor version. Necessary for
     * detecting changes in the contract between the enhancer and runtime.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clear all fields of this instance.
     */
    protected void pcClearFields() {
        medical = null;
        name = null;
        // A primitive cannot be null, so ssn goes back to 0, the same value an unsaved instance
        // carries.
        ssn = 0L;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Person2 result = new Person2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // oid must be a LongId or the cast throws ClassCastException. The key is written straight
        // into ssn without a state manager call.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Person2 result = new Person2();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal pcFieldNames.length.
        return 3;
    }

    /**
     * Replace the specified field in the persistence-capable instance with the
     * corresponding managed field.
     */
    public void pcReplaceField(int index) {
        // Local slot is index minus pcInheritedFieldCount, which is 0. Anything outside 0..2
        // throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            medical = (org.apache.openjpa.persistence.enhance.identity.MedicalHistory2) pcStateManager.replaceObjectField (this,
                index);
            return;
        case 1:
            // Each case uses the typed replace call matching its field and passes on the absolute
            // index.
            name = pcStateManager.replaceStringField (this, index);
            return;
        case 2:
            ssn = pcStateManager.replaceLongField (this, index);
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Replace the specified fields in the persistence-capable instance with the
     * corresponding managed fields.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Provide the specified field's value to the state manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField (this, index, medical);
            return;
        case 1:
            pcStateManager.providedStringField (this, index, name);
            return;
        case 2:
            pcStateManager.providedLongField (this, index, ssn);
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Provide the specified fields' values to the state manager.
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Load the specified field's value from the fetch group. Do not mark dirty.
     */
    protected void pcCopyField(Person2 from, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0:
            medical = from.medical;
            return;
        case 1:
            name = from.name;
            return;
        case 2:
            ssn = from.ssn;
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Load the fields' values from the fetch group. Do not mark dirty.
     */
    public void pcCopyFields(Object from, int[] fields) {
        Person2 other = (Person2) from;
        // Both instances must share one state manager. Two unmanaged instances pass this check and
        // fail the next with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(other, fields[i]);
    }

    /**
     * Return the managed instance's generic context. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcGenericContext".
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /**
     * Return the fetch group. It is only necessary to redefine this method if
     * this class defines a user field named "pcFetchGroup".
     */
    // No pcGetFetchGroup method inserted.

    /**
     * Fetch and return the managed instance's object id. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcObjectId".
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }
    
    /**
     * Return the managed instance's transactional state. It is only necessary to
     * redefine this method if this class defines a user field named
     * "pcTransactionalState".
     */
    // No pcGetTransactionalState method inserted.
    /**
     * Return the managed instance's deleted flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsDeleted".
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * Return the managed instance's dirty flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsDirty".
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /**
     * Return the managed instance's new flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsNew".
     */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
     * Return the managed instance's persistent flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsPersistent".
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
     * Return the managed instance's transactional flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcIsTransactional".
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    /**
     * Return the managed instance's serializing flag. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcProtecedSerializing".
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Mark this field dirty. It is only necessary to
     * redefine this method if this class defines a user method named
     * "pcProtecedDirty".
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    /**
     * GetStateManager.
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Get a version object.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    /**
     * Reset implementation-specific data prior to the field values being
     * restored during deserialization of a specialized instance.
     */
    // No pcResetSpecializedState method inserted.

    /**
     * ProvideField Equivalent.
     */
    // No pcProvidedFieldEquivalent method inserted.

    /**
     * ReplaceField Equivalent.
     */
    // No pcReplacedFieldEquivalent method inserted.

    /**
     * ReplaceStateManager.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An attached manager decides what replaces it; only an unmanaged instance takes sm
        // directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager (sm);
        else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        LongId id = (LongId) oid;
        // Stores the LongId value as field 2, the ssn slot. Any other id class fails the cast.
        consumer.storeLongField (2 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        this.ssn = ((LongId) oid).getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
        // o must be a String; any other type fails the cast before LongId receives it, and LongId
        // interprets the string.
        return new LongId(
            Person2.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        // Reads ssn straight from the field without accessingField, so an instance not yet
        // inserted yields an id of 0.
        return new LongId(
            Person2.class, this.ssn);
    }

    static final org.apache.openjpa.persistence.enhance.identity.MedicalHistory2 pcGetmedical(Person2 inst) {
        if (inst.pcStateManager == null)
            return inst.medical;
        int iHandle = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField (iHandle);
        return inst.medical;
    }

    static final void pcSetmedical(Person2 inst, org.apache.openjpa.persistence.enhance.identity.MedicalHistory2 val) {
        if (inst.pcStateManager == null) {
            inst.medical = val;
            return;
        }
        inst.pcStateManager.settingObjectField (inst, (pcInheritedFieldCount + 0), inst.medical, val, 0);
    }

    static final String pcGetname(Person2 inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        int iHandle = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (iHandle);
        return inst.name;
    }

    static final void pcSetname(Person2 inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField (inst, (pcInheritedFieldCount + 1), inst.name, val, 0);
    }

    /**
     * Handle 2 must match the ssn case in the switches and the index used in
     * pcCopyKeyFieldsFromObjectId.
     */
    static final long pcGetssn(Person2 inst) {
        if (inst.pcStateManager == null)
            return inst.ssn;
        int iHandle = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField (iHandle);
        return inst.ssn;
    }

    static final void pcSetssn(Person2 inst, long val) {
        if (inst.pcStateManager == null) {
            inst.ssn = val;
            return;
        }
        // With a state manager, ssn is not assigned here. The old and new values and the absolute
        // index go to settingLongField.
        inst.pcStateManager.settingLongField (inst, (pcInheritedFieldCount + 2), inst.ssn, val, 0);
    }
    
    // jpa2
    public Boolean pcIsDetached() {                
        //first, detached if we're managed in a detached state
        if (this.pcStateManager != null) {
            // Without a state manager, a non-zero ssn alone yields TRUE. An instance whose ssn was
            // set through setSsn before persisting also counts as detached.
            if (this.pcStateManager.isDetached()) 
                return Boolean.TRUE;
            else                
                return Boolean.FALSE;            
        }                
        //next, detached or transient (possibly 'returning') if somewhere between
        if (this.pcDetachedState != null
            && this.pcDetachedState != PersistenceCapable.DESERIALIZED)                                
            return Boolean.TRUE;
        
        //a non-zero primary key means the instance was already persisted
        if (this.ssn != 0) 
            return Boolean.TRUE;
        
        //if this is definitive, return false, else return unknown
        if (this.pcisDetachedStateDefinitive())
            return Boolean.FALSE;

        //if we can't tell, return null
        return null;                
    }
    
    //definitive if field is set on creation and managed, or state manager ensures it, not otherwise
    private boolean pcisDetachedStateDefinitive() {
        // Always false, so with no state manager, no detached state and ssn 0, pcIsDetached
        // returns null.
        return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
    
}
