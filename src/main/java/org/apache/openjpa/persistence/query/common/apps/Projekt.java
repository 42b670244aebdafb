package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;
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
import org.apache.openjpa.util.StringId;

@Entity
public class Projekt implements PersistenceCapable {
	
	@Id
	private String name;
	
	@ManyToMany
	private List<Osoba> osoby;
	
	public String getName() {
	    
	                    	    return pcGetname(this);

	
	        }
		public void setName(final String v) {
	    
	                    	        	    pcSetname(this, v);

	
	        	}


		public List<Osoba> getOsoby() {
			// This returns the live list, not a copy.
			return pcGetosoby(this);
		}

		public void addOsoba(Osoba osoba) {
			// The list is created through the tracked setter and read back, since a managed setter
			// leaves the field write to the state manager. Only this side is updated; the Osoba's
			// projekty list is unchanged.
			if(pcGetosoby(this) == null){
				pcSetosoby(this, new ArrayList<Osoba>());
			}
			pcGetosoby(this).add(osoba);
		}
		
		// Default ctor needed for bytecode enhancer.
		protected Projekt() {
	    	// The placeholder key is set to null by pcClearFields when clear is requested, and
	    	// pcNewInstance with an oid replaces it with the oid's key.
	    	this("?");
	    }
	    
	    public Projekt(final String name) {
	        this.name = name;
	    }

	    

	    public int pcGetEnhancementContractVersion() {
	    return 255933283;
	}


	protected void pcClearFields() {
	    name = null;
						osoby = null;	}


	public PersistenceCapable pcNewInstance(   final StateManager sm, final Object oid, final boolean clear ) {
	        final Projekt result = new Projekt();
	        if ( clear ) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = sm;
	        // This runs after pcClearFields so the key is not cleared. The oid must be a StringId,
	        // or the cast fails.
	        result.pcCopyKeyFieldsFromObjectId( oid );
	        return result;
	    }

	public PersistenceCapable pcNewInstance(   final StateManager sm, final boolean clear ){
	        final Projekt result = new Projekt();
	        if ( clear ) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = sm;
	        return result;
    }


	protected static int pcGetManagedFieldCount(){
	    return 2;
	}

	    public void pcReplaceField(final int index ) {
	    // pcInheritedFieldCount is never assigned here and stays 0, so index 0 is name and 1 is
	    // osoby. Any other index throws IllegalArgumentException. An attached state manager is
	    // required.
	    int i = index - Projekt.pcInheritedFieldCount;
	    if ( i < 0 )
	        throw new IllegalArgumentException();
	    switch ( i ) {
	        case 0:
	                name = (java.lang.String) pcStateManager.replaceStringField(this, index);
	                return;
	        case 1:
	                osoby = (java.util.List) pcStateManager.replaceObjectField(this, index);
	                return;
	    }
	    throw new IllegalArgumentException();
	}
					
					    /**Replaces all fields indicated in the given list of field numbers. */
					    public void pcReplaceFields( final int[] pcFields ) {
					    // Fields are applied in array order, stopping at the first invalid index
					    // with the earlier fields already replaced. An empty array does nothing.
					    for ( int i = 0; i < pcFields.length; i++ ) {
					        pcReplaceField( pcFields[ i ] );
					    }
					}


				    /**Given a field number, provide the field to the state management system.*/
				    public void pcProvideField( final int index ) {
				    int i = index - Projekt.pcInheritedFieldCount;
				    if ( i < 0 ) {
				        throw new IllegalArgumentException();
				    }
				    switch ( i ) {
				        case 0:
				                pcStateManager.providedStringField(this, index, name );
				                return;
				        case 1:
				                pcStateManager.providedObjectField(this, index, osoby );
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
						    protected void pcCopyField( final Projekt other, final int index ) {
						    int i = index - Projekt.pcInheritedFieldCount;
						    if ( i < 0 ) {
						        throw new IllegalArgumentException();
						    }
						    switch ( i ) {
						        case 0:
						                name = other.name;
						                return;
						        case 1:
						                osoby = other.osoby;
						                return;
						    }
						    throw new IllegalArgumentException();
						}

					    /**Copy fields from another source, using a list of fields with given IDs. */
					    public void pcCopyFields(final Object pcTarget, final int[] pcFields ) {
					    final Projekt other = (Projekt) pcTarget;
					    // Both instances must have the same state manager by identity, and it must
					    // not be null; this is checked before any copy. An invalid index mid-array
					    // leaves earlier fields copied, and osoby is shared by reference.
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
		   this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		}
		else
		   this.pcStateManager = sm; 
	}
	
	/**
	 * This always throws InternalException. Ids are built by pcNewObjectIdInstance from name
	 * instead.
	 */
	public void pcCopyKeyFieldsToObjectId( FieldSupplier pcSupplier, Object pcOid ) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsToObjectId( Object pcOid ) {
		throw new InternalException();
	}
	
	public void pcCopyKeyFieldsFromObjectId( FieldConsumer pcConsumer, Object pcOid ) {
		StringId pcTypedOid = (StringId)pcOid;
		// Index 0 is name, the primary key; this must follow the order in pcFieldNames.
		pcConsumer.storeStringField( 0 + pcInheritedFieldCount, pcTypedOid.getId());
	}
	
	public void pcCopyKeyFieldsFromObjectId( Object pcOid ) {
		StringId pcTypedOid = (StringId)pcOid;
	    name = pcTypedOid.getId();
	}
	
	    /**Creates an OID for this class from the given string form.
	     *  */
	    public Object pcNewObjectIdInstance( Object obj ) {
	        // A non-String argument fails the cast.
	        return new StringId(Projekt.class, (String) obj );
	    }

	    @Override
	    public Object pcNewObjectIdInstance() {
	        // This reads name directly, without calling accessingField.
	        return new StringId(Projekt.class, name );
	    }


	    
	    /**Access to the managed field name.
	     * @param instance	This instance; never null.
	     * @return The value of field name */
	private static final java.lang.String pcGetname( final Projekt instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.name; // Not a managed object.
	    }
	    
	    int pcFieldIndex = 0 + pcInheritedFieldCount;
	    // This lets the state manager load the field before it is read.
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.name;
	}
	    
	    /**
	     *Mutator for the managed field name.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetname( final Projekt instance, final java.lang.String b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.name = b;
	        return;
	    }
	        
	    
	    // There is no direct write here; the state manager gets the old and new values and applies
	    // the change.
	    instance.pcStateManager.settingStringField
	        ( instance, pcInheritedFieldCount + 0, instance.name, b, 0 );
	}
	    
	    /**Access to the managed field osoby.
	     * @param instance	This instance; never null.
	     * @return The value of field osoby */
	private static final java.util.List pcGetosoby( final Projekt instance){
	    if ( instance.pcStateManager == null ) {
	        return instance.osoby; // Not a managed object.
	    }
	    
	    int pcFieldIndex = 1 + pcInheritedFieldCount;
	    instance.pcStateManager.accessingField
	        ( pcFieldIndex );
	    return instance.osoby;
	}
	    
	    /**
	     *Mutator for the managed field osoby.
	     * @param instance	This instance; never null.
	     * @param b	New value.
	     * */
	private static final void pcSetosoby( final Projekt instance, final java.util.List b )
	{
	    if ( instance.pcStateManager == null )
	    {
	        instance.osoby = b;
	        return;
	    }
	        
	    
	    instance.pcStateManager.settingObjectField
	        ( instance, pcInheritedFieldCount + 1, instance.osoby, b, 0 );
	}
	
	
	



	/**
	 *Number of managed fields inherited from persistent superclasses.
	 */
	private static int pcInheritedFieldCount;

	/**
	 * This order must match the switch cases, pcFieldTypes, pcFieldFlags and the count of 2 in
	 * pcGetManagedFieldCount.
	 */
	private static String[] pcFieldNames = new String[]
	{
	                    "name",
	            "osoby",
	        
	};
	
    private static Class[] pcFieldTypes = new Class[] {
                        String.class,
                java.util.List.class,
            };
    
    private static byte[] pcFieldFlags = new byte[] {
                        26,
                5,
            };
    
    /**The persistent superclass; null when there is none.
     */
    private static Class pcPCSuperclass;
    
	/**
	 * This field is transient, so a deserialized instance has no state manager and acts unmanaged.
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
	    // There is no key test here. Without a state manager, only a detached state other than
	    // DESERIALIZED gives TRUE. Otherwise the result is null, because
	    // pcisDetachedStateDefinitive always returns false.
	    if (pcGetDetachedState() != null &&
	        pcGetDetachedState() != DESERIALIZED)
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
	    // Static initializers run in source order, so the arrays above are filled before this
	    // call. The protected constructor supplies the registered instance.
	    PCRegistry.register(
	        Projekt.class,
	        pcFieldNames,
	        pcFieldTypes,
	        pcFieldFlags,
	        pcPCSuperclass,
	        "Projekt",
	        new Projekt() );
	}

}
