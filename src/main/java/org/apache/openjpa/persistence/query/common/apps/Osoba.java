package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Osoba implements PersistenceCapable {
	@Id
	@GeneratedValue
	private long id;
	private String name;
	private int age;
	
	@ManyToMany
	private List<Projekt> projekty;
	
	public String getName()
	{
		return pcGetname(this);
	}
	
	public long getId()
	{
		return pcGetid(this);
	}
	
	public List<Projekt> getProjekty() {
		// This returns the live list, so callers modify the entity's own collection.
		return pcGetprojekty(this);
	}

	public void addProjekty(Projekt projekt) {
		// The list is created through the tracked setter and then read back with pcGetprojekty,
		// because with a state manager attached the setter does not write the field directly. Only
		// this side is updated; the Projekt's osoby list is left as it is.
		if(pcGetprojekty(this) == null){
			pcSetprojekty(this, new ArrayList<Projekt>());
		}
		pcGetprojekty(this).add(projekt);
	}
	
	// Enhancer needs the no-arg constructor.
	protected Osoba() {
		// These are placeholder values; pcNewInstance with clear set resets them to null and 0.
		this("?", 0);
	}
	
	public Osoba(String name, int age)
	{
		// Plain field writes are used because no state manager is attached during construction.
		this.name = name;
		this.age = age;
	}
	
	
	public void setName(final String v) {
	    
	                    	        	    pcSetname(this, v);

	
	        	}
		public int getAge() {
	    
	                    	    return pcGetage(this);

	
	        }
		public void setAge(final int v) {
	    
	                    	        	    pcSetage(this, v);

	
	        	}


	    
	
	/**@return 255933283 */
	public int pcGetEnhancementContractVersion() {
	    return 255933283;
	}
	
	/**Clears all primitive fields with their no-args default value; initializes all object
	 *field to null. */
	protected void pcClearFields() {
	    age = 0;
		id = 0;
		name = null;
		projekty = null;
	}
	
	
	public PersistenceCapable pcNewInstance(   final StateManager sm, final Object oid, final boolean clear ) {
	        final Osoba result = new Osoba();
	        if ( clear ) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = sm;
	        // The key is copied after pcClearFields so the clear cannot wipe the id. The oid must
	        // be a LongId, or the cast fails.
	        result.pcCopyKeyFieldsFromObjectId( oid );
	        return result;
	    }
	    
		public PersistenceCapable pcNewInstance(   final StateManager sm, final boolean clear )
		{
		        final Osoba result = new Osoba();
		        if ( clear )
		        {
		            result.pcClearFields();
		        }
		        result.pcStateManager = sm;
		        return result;
		    }

		    
	
	    /**@return the number of persistent fields managed by this class. */
	protected static int pcGetManagedFieldCount() {
	    return 4;
	}
	
	     public void pcReplaceField(final int index ) {
	    // A field number is its relative index plus pcInheritedFieldCount. That count is never
	    // assigned in this class and stays 0, so index 0 is age, 1 is id, 2 is name and 3 is
	    // projekty. Indexes below 0 or above 3 throw IllegalArgumentException. A state manager
	    // must be attached, since every case calls it.
	    int i = index - Osoba.pcInheritedFieldCount;
	    if ( i < 0 )
	        throw new IllegalArgumentException();
	    switch ( i ) {
	        case 0:
	                age = pcStateManager.replaceIntField(this, index);
	                return;
	        case 1:
	                id = pcStateManager.replaceLongField(this, index);
	                return;
	        case 2:
	                name = (java.lang.String) pcStateManager.replaceStringField(this, index);
	                return;
	        case 3:
	                projekty = (java.util.List) pcStateManager.replaceObjectField(this, index);
	                return;
	    }
	    throw new IllegalArgumentException();
	}

		
		     public void pcReplaceFields( final int[] pcFields ) {
		    // Fields are replaced in array order, and an invalid index throws after the earlier
		    // ones are already replaced. An empty array does nothing.
		    for ( int i = 0; i < pcFields.length; i++) {
		        pcReplaceField( pcFields[ i ] );
		    }
		}   
	
	    /**Given a field number, provide the field to the state management system.*/
	     public void pcProvideField( final int index ) {
	    int i = index - Osoba.pcInheritedFieldCount;
	    if ( i < 0 ) {
	        throw new IllegalArgumentException();
	    }
	    switch ( i ) {
	        case 0:
	                pcStateManager.providedIntField(this, index, age );
	                return;
	        case 1:
	                pcStateManager.providedLongField(this, index, id );
	                return;
	        case 2:
	                pcStateManager.providedStringField(this, index, name );
	                return;
	        case 3:
	                pcStateManager.providedObjectField(this, index, projekty );
	                return;
	    }
	    throw new IllegalArgumentException();
	}

	    /**Provide, in the same order as the given field indexes, the fields to the
	     *state management system. */
	     public void pcProvideFields( final int[] pcFields ) {
	    for ( int i = 0; i < pcFields.length; i++ ) {
	        pcProvideField( pcFields[ i ] );
	    }
	}   
		    
		    /**Copy the field with the given index from another instance. */
		    protected void pcCopyField( final Osoba other, final int index ) {
		    int i = index - Osoba.pcInheritedFieldCount;
		    if ( i < 0 ) {
		        throw new IllegalArgumentException();
		    }
		    switch ( i ) {
		        case 0:
		                age = other.age;
		                return;
		        case 1:
		                id = other.id;
		                return;
		        case 2:
		                name = other.name;
		                return;
		        case 3:
		                // The list reference is shared; no copy is made.
		                projekty = other.projekty;
		                return;
		    }
		    throw new IllegalArgumentException();
		}

			    /**Copy fields from another source, using a list of fields with given IDs. */
			    public void pcCopyFields(final Object pcTarget, final int[] pcFields ) {
			    final Osoba other = (Osoba) pcTarget;
			    // Both instances must share the same non-null state manager, compared by identity
			    // before any field is copied. An invalid index later in the array still leaves the
			    // earlier fields copied.
			    if ( other.pcStateManager != this.pcStateManager ) {
			        throw new IllegalArgumentException();
			    }else if ( this.pcStateManager == null )
			        throw new IllegalStateException();
			    for ( int i = 0; i < pcFields.length; i++ ) {
			        pcCopyField( other, pcFields[ i ] );
			    }
			}   
	
	@Override
	public Object pcGetGenericContext() {
	    return pcStateManager == null ? null : pcStateManager.getGenericContext();
	}
	
	@Override
	public Object pcFetchObjectId(){
	    return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}

		/**@return True if the instance was marked deleted, false otherwise or if non-transactional. */
		@Override
		public boolean pcIsDeleted() {
		    return pcStateManager == null ?false : pcStateManager.isDeleted();
		}
		
	    /**@return True if this instance is marked dirty in the current tx; false otherwise. */
	    @Override
	    public boolean pcIsDirty() {
	        if ( this.pcStateManager == null )
	            return false;
	        final StateManager sm =
	                        this.pcStateManager;
	        RedefinitionHelper.dirtyCheck( sm );
	        return sm.isDirty();
	    }
	
	/**
	 * Return true if this instance is to be inserted as new in the datastore.
	 */
	@Override
	public boolean pcIsNew(){
	    return pcStateManager == null ? false : pcStateManager.isNew();
	}

	/**
	 *  Return true if this instances represents a row in the datastore
	 */
	@Override
	public boolean pcIsPersistent(){
		return pcStateManager == null ? false : pcStateManager.isPersistent(); 
	}
	
	/**@return Whether this instance is under transactional control. */
	@Override
	public boolean pcIsTransactional(){
		return pcStateManager == null ? false : pcStateManager.isTransactional(); 
	}
	
	/**Returns whether the associated StateManager is serializing; false if
	 * there is no StateManager.
	 * */
	public boolean pcSerializing(){
		return pcStateManager == null ? false : pcStateManager.serializing();
	}
	
	public void pcDirty( final java.lang.String fieldName ) {
	    if(pcStateManager == null)return;
	    pcStateManager.dirty( fieldName );
	}
	
	/**
	 * Return the state manager instance that manages this state.
	 */
	@Override
	public  StateManager pcGetStateManager(){
		return this.pcStateManager; 		
	}

    
	/**Return the version of the current instance. */
	public Object pcGetVersion()
	{
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}
	/**Replace the state manager. A state manager already present decides
	 * which one is kept.
	 */
	public void pcReplaceStateManager(final StateManager sm)
	throws SecurityException
	{
		// If already present, the current state manager handles the replacement.
		if ( this.pcStateManager != null )
		{
		   // An attached state manager decides what is kept, so the argument is not assigned
		   // directly.
		   this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		}
		else
		   this.pcStateManager = sm; 
	}
	
	/**
	 * This always throws InternalException. Ids for this class are built by pcNewObjectIdInstance
	 * from the id field instead.
	 */
	public void pcCopyKeyFieldsToObjectId( FieldSupplier pcSupplier, Object pcOid ) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId( Object pcOid ) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId( FieldConsumer pcConsumer, Object pcOid ) {
		LongId pcTypedOid = (LongId)pcOid;
		// Relative index 1 is id; this must follow the order in pcFieldNames.
		pcConsumer.storeLongField( 1 + pcInheritedFieldCount, pcTypedOid.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId( Object pcOid ) {
		LongId pcTypedOid = (LongId)pcOid;
		id = pcTypedOid.getId();
	}
	
	    /**Creates an OID for this class from the given string form.
	     *  */
	    public Object pcNewObjectIdInstance( Object obj ) {
	        // The argument must be a String holding the id; anything else fails the cast.
	        return new LongId(Osoba.class, (String) obj );
	    }
	
	    @Override
	    public Object pcNewObjectIdInstance() {
	        // This reads id directly, without telling the state manager.
	        return new LongId(Osoba.class, id );
	    }

	    
	    /**Access to the managed field age.
	     * @param instance	This instance; never null.
	     * @return The value of field age */
	private static final int pcGetage( final Osoba instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.age; // Not a managed object.
	    }
	    
	    // This tells the state manager the field is about to be read, so it can load the value
	    // first. Unmanaged instances skip this and read the field directly.
	    int pcFieldIndex = 0 + pcInheritedFieldCount;
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.age;
	}
	    
	    /**
	     *Mutator for the managed field age.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetage( final Osoba instance, final int b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.age = b;
	        return;
	    }
	        
	    
	    // The field is not written in this branch. The state manager receives the old and new
	    // values and applies the change itself.
	    instance.pcStateManager.settingIntField
	        ( instance, pcInheritedFieldCount + 0, instance.age, b, 0 );
	}
	    
	    /**Access to the managed field id.
	     * @param instance	This instance; never null.
	     * @return The value of field id */
	private static final long pcGetid( final Osoba instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.id; // Not a managed object.
	    }
	    
	    int pcFieldIndex = 1 + pcInheritedFieldCount;
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.id;
	}
	    
	    /**
	     *Mutator for the managed field id.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetid( final Osoba instance, final long b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.id = b;
	        return;
	    }
	        
	    
	    instance.pcStateManager.settingLongField
	        ( instance, pcInheritedFieldCount + 1, instance.id, b, 0 );
	}
	    
	    /**Access to the managed field name.
	     * @param instance	This instance; never null.
	     * @return The value of field name */
	private static final java.lang.String pcGetname( final Osoba instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.name; // Not a managed object.
	    }
	    
	    int pcFieldIndex = 2 + pcInheritedFieldCount;
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.name;
	}
	    
	    /**
	     *Mutator for the managed field name.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetname( final Osoba instance, final java.lang.String b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.name = b;
	        return;
	    }
	        
	    
	    instance.pcStateManager.settingStringField
	        ( instance, pcInheritedFieldCount + 2, instance.name, b, 0 );
	}
	    
	    /**Access to the managed field projekty.
	     * @param instance	This instance; never null.
	     * @return The value of field projekty */
	private static final java.util.List pcGetprojekty( final Osoba instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.projekty; // Not a managed object.
	    }
	    
	    int pcFieldIndex = 3 + pcInheritedFieldCount;
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.projekty;
	}
	    
	    /**
	     *Mutator for the managed field projekty.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetprojekty( final Osoba instance, final java.util.List b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.projekty = b;
	        return;
	    }
	        
	    
	    instance.pcStateManager.settingObjectField
	        ( instance, pcInheritedFieldCount + 3, instance.projekty, b, 0 );
	}
	
	
	
	



	/**
	 *Number of managed fields inherited from persistent superclasses.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * This order must match the switch cases, pcFieldTypes, pcFieldFlags and the count of 4 in
	 * pcGetManagedFieldCount. Inserting a field shifts every index after it.
	 */
	private static String[] pcFieldNames = new String[]
	{
	                    "age",
	            "id",
	            "name",
	            "projekty",
	        
	};
	
    private static Class[] pcFieldTypes = new Class[] {
                        Integer.TYPE,
                Long.TYPE,
                String.class,
                java.util.List.class,
            };
    
    private static byte[] pcFieldFlags = new byte[] {
                        26,
                26,
                26,
                5,
            };
    
    /**The persistent superclass; null when there is none.
     */
    private static Class pcPCSuperclass;
    
	/**
	 * This field is transient, so Java serialization drops it and a deserialized instance starts
	 * unmanaged.
	 */
	protected transient StateManager pcStateManager;
	
	private transient Object pcDetachedState;
	
	@Override
	public Boolean pcIsDetached()
	{
	    if ( pcStateManager != null)
	    {
	      if ( pcStateManager.isDetached())
	          return Boolean.TRUE;
	      return Boolean.FALSE;
	    }
	    // With no state manager, two things count as detached: a detached state other than the
	    // DESERIALIZED marker, or a nonzero generated id. pcisDetachedStateDefinitive always
	    // returns false, so id 0 with no detached state yields null, meaning unknown, and never
	    // FALSE.
	    if (pcGetDetachedState() != null &&
	        pcGetDetachedState() != DESERIALIZED)
	        return Boolean.TRUE;
	    if (id != 0 )
	        return Boolean.TRUE;
	    if ( !pcisDetachedStateDefinitive())
	        return null;
	    return Boolean.FALSE;
	}
	
	private boolean pcisDetachedStateDefinitive(){
	    return false;    
	}

	
	    /**Returns the detached state of this instance.
	     *  */
	    public Object pcGetDetachedState() { return pcDetachedState; }
	
   
	public void pcSetDetachedState( Object state ) {
	    pcDetachedState = state;
	}
	
	static{
	    // Static initializers run in source order, so the name, type and flag arrays above are
	    // already filled when they are passed here. Moving this block above them would register
	    // null arrays. The instance passed last is built with the protected constructor.
	    PCRegistry.register(
	        Osoba.class,
	        pcFieldNames,
	        pcFieldTypes,
	        pcFieldFlags,
	        pcPCSuperclass,
	        "Osoba",
	        new Osoba() );
	}

 

}
