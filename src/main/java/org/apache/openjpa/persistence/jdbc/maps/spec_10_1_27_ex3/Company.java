/*
 * Keeps a map from Division keys to VicePresident values, where the association is owned by
 * VicePresident's co field, and routes every field read and write through an attached StateManager
 * when one is present. Public accessors call the static pcGet/pcSet helpers. These touch the field
 * directly when no manager is attached; otherwise they notify the manager (accessingField) or hand
 * it the change (settingIntField/settingObjectField). The manager reads values through
 * pcProvideField and writes them through pcReplaceField, using indexes where 0 is id and 1 is
 * orgs, matching pcFieldNames and pcFieldTypes. The static initializer registers this metadata and
 * a prototype instance with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyClass;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name = "S273Comp")
public class Company
    implements org.apache.openjpa.enhance.PersistenceCapable {
    @Id
    int id;

    /**
     * The key type is given by MapKeyClass because the raw Map carries no generics, and mappedBy
     * makes VicePresident's co field the owning side.
     */
    @OneToMany(targetEntity=VicePresident.class, mappedBy="co")
    @MapKeyClass(Division.class)
    Map orgs = new HashMap();
    
    public Company() {}
    
    public int getId() {
        return this.pcGetid(this);
    }
    
    public void setId(int i) {
        this.pcSetid(this, i);
    }

    public Map getOrganization() {
        return this.pcGetorgs(this);
    }
    
    /**
     * Changes the map returned by pcGetorgs in place, so settingObjectField is not called. A
     * Division already present as a key has its VicePresident replaced.
     */
    public void addToOrganization(Division d, VicePresident v) {
        this.pcGetorgs(this).put(d, v);
    }
    
    public void removeFromOrganization(Division p) {
        this.pcGetorgs(this).remove(p);
    }

    /**
     * The lookup uses Division's equals and hashCode, which compare name and id, so a different
     * Division instance with the same name and id finds the same entry. Returns null when there is
     * no entry.
     */
    public VicePresident getOrganization(Division id) {
        return (VicePresident) this.pcGetorgs(this).get(id);
    }


public int pcGetEnhancementContractVersion()
{
    return 255933283;
}
/**
 * Resets both managed fields to Java defaults. pcNewInstance calls it only when clear is true.
 */
protected void pcClearFields()
{
    this.id = 0;
    this.orgs = null;
}
/**
 * Builds a fresh instance bound to sm and seeds id from oid. oid must be an IntId, or the cast in
 * pcCopyKeyFieldsFromObjectId throws ClassCastException.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance( final org.apache.openjpa.enhance.StateManager sm,
                                                                    final Object oid, final boolean clear )
{
    final Company result = new Company();
    if ( clear )
        result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId( oid );
    return result;
}
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
    ( final org.apache.openjpa.enhance.StateManager sm, final boolean clear )
{
    final Company result = new Company();
    if ( clear )
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
/**
 * Never assigned and pcPCSuperclass stays null, so it is 0 and absolute and local field indexes
 * coincide.
 */
private static int pcInheritedFieldCount;
private static String [] pcFieldNames =
    new String [] { "id", "orgs" };
private static Class [] pcFieldTypes =
    new Class [] {
            int.class,
            java.util.Map.class      };
private static byte [] pcFieldFlags =
    new byte [] { 26, 5       };
private static Class pcPCSuperclass;
/**
 * Runs once at class load and passes a prototype built with the no-arg constructor.
 */
static
{
    org.apache.openjpa.enhance.PCRegistry.register
        ( org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex3.Company.class, pcFieldNames,
          pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Company", new Company() );
}



    protected static int pcGetManagedFieldCount()
    {
                return 2;
            }

/**
 * Example: with pcInheritedFieldCount 0, index 1 gives i = 1, and orgs takes replaceObjectField's
 * result. A negative index or one above 1 throws IllegalArgumentException.
 */
public void pcReplaceField( final int index )
{
    final int i = index - pcInheritedFieldCount;
    if ( i < 0 )
        throw new IllegalArgumentException ();
    switch ( i )
    {
        case 0:
            this.id = this.pcStateManager.replaceIntField
                ( this, index );
            return;
        case 1:
            this.orgs = ( java.util.Map ) this.pcStateManager.replaceObjectField
                ( this, index );
            return;
        default:
            throw new IllegalArgumentException ();
    }
}
/**
 * Applies indexes in array order, so if one index throws, the fields before it stay replaced.
 */
public void pcReplaceFields( final int[] indexes )
{
    for ( int i = 0; i < indexes.length; i++ )
        pcReplaceField( indexes [i] );
}
/**
 * Pushes the raw current value to the state manager without calling accessingField.
 */
public void pcProvideField( final int index )
{
    final int i = index - pcInheritedFieldCount;
    if ( i < 0 )
        throw new IllegalArgumentException ();
    switch ( i )
    {
        case 0:
            this.pcStateManager.providedIntField
                ( this, index, this.id );
            return;
        case 1:
            this.pcStateManager.providedObjectField
                ( this, index, this.orgs );
            return;
        default:
            throw new IllegalArgumentException ();
    }
}
public void pcProvideFields( final int[] indexes )
{
    for ( int i = 0; i < indexes.length; i++ )
        pcProvideField( indexes [i] );
}
protected void pcCopyField( final Company from,
                            final int index )
{
    final int i = index - pcInheritedFieldCount;
    if ( i < 0 )
        throw new IllegalArgumentException ();
    switch ( i )
    {
        case 0:
            this.id = from.id;
            return;
        case 1:
            this.orgs = from.orgs;
            return;
        default:
            throw new IllegalArgumentException ();
    }
}
/**
 * Both instances must share the same non-null state manager. orgs is copied by reference, so
 * afterwards both hold one map.
 */
public void pcCopyFields( final Object from, final int[] indexes )
{
    final Company o = ( Company ) from;
    if ( o.pcStateManager != this.pcStateManager )
        throw new IllegalArgumentException ();
    if ( this.pcStateManager == null )
        throw new IllegalStateException ();
    for ( int i = 0; i < indexes.length; i++ )
        pcCopyField( o, indexes [i] );
}
    public Object pcGetGenericContext ()
    {
        if ( this.pcStateManager == null )
            return null;
        return this.pcStateManager.getGenericContext ();
    }
public Object pcFetchObjectId ()
{
    if ( this.pcStateManager == null )
        return null;
    return this.pcStateManager.fetchObjectId ();
}
public boolean pcIsDeleted ()
{
    if ( this.pcStateManager == null )
        return false;
    return this.pcStateManager.isDeleted ();
}
/**
 * Calls RedefinitionHelper.dirtyCheck on the manager before asking isDirty.
 */
public boolean pcIsDirty ()
{
    if ( this.pcStateManager == null )
        return false;
    org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
    org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (
        sm );
    return sm.isDirty ();
}
public boolean pcIsNew ()
{
    if ( this.pcStateManager == null )
        return false;
    return this.pcStateManager.isNew ();
}
public boolean pcIsPersistent ()
{
    if ( this.pcStateManager == null )
        return false;
    return this.pcStateManager.isPersistent ();
}
public boolean pcIsTransactional ()
{
    if ( this.pcStateManager == null )
        return false;
    return this.pcStateManager.isTransactional ();
}
public boolean pcSerializing ()
{
    if ( this.pcStateManager == null )
        return false;
    return this.pcStateManager.serializing ();
}
public void pcDirty ( final String fieldname )
{
    if ( this.pcStateManager == null )
        return;
    this.pcStateManager.dirty ( fieldname );
}
public org.apache.openjpa.enhance.StateManager pcGetStateManager ()
{
    return this.pcStateManager;
}
public Object pcGetVersion ()
{
    if ( this.pcStateManager == null )
        return null;
    return this.pcStateManager.getVersion ();
}
/**
 * When a manager is already attached, the current one picks the replacement through
 * replaceStateManager, whose result may differ from sm.
 */
public void pcReplaceStateManager ( final org.apache.openjpa.enhance.StateManager sm )
    throws SecurityException
{
    if ( this.pcStateManager != null )
        this.pcStateManager =
            this.pcStateManager.replaceStateManager ( sm );
    else
        this.pcStateManager = sm;
}
public void pcCopyKeyFieldsToObjectId
    ( final org.apache.openjpa.enhance.FieldSupplier sm, final Object oid )
{
    throw new org.apache.openjpa.util.InternalException ();
}
public void pcCopyKeyFieldsToObjectId( final Object oid )
{
    throw new org.apache.openjpa.util.InternalException ();
}
/**
 * Passes the IntId's value to the consumer for slot 0 instead of assigning the field.
 */
public void pcCopyKeyFieldsFromObjectId
    ( final org.apache.openjpa.enhance.FieldConsumer cons, final Object oid )
{
    final org.apache.openjpa.util.IntId o = ( org.apache.openjpa.util.IntId ) oid;
            cons.storeIntField( 0+pcInheritedFieldCount, o.getId() );
        }
public void pcCopyKeyFieldsFromObjectId( final Object oid )
{
    final org.apache.openjpa.util.IntId o = ( org.apache.openjpa.util.IntId ) oid;
            this.id = o.getId();
        }

/**
 * Builds the id from its string form, so oid must be a String.
 */
public Object pcNewObjectIdInstance( final Object oid )
{
    return new org.apache.openjpa.util.IntId ( Company.class, ( String ) oid );
}
public Object pcNewObjectIdInstance()
{
            return new org.apache.openjpa.util.IntId( Company.class, this.id );
        }

    /**
     * Calls accessingField before the read so the manager can load the field, and the value
     * returned is what the field holds after that call.
     */
    static final int pcGetid( final Company inst )
{
    if ( inst.pcStateManager == null )
        return inst.id;
    final int result = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField (result);
    return inst.id;
        }

    /**
     * With a manager attached, the field is not written here. settingIntField receives the index
     * together with the old and new values.
     */
    static final void pcSetid( final Company inst, final int val )
{
    if ( inst.pcStateManager == null )
    {
        inst.id = val;
        return;
    }
        inst.pcStateManager.settingIntField( inst,  pcInheritedFieldCount+0, 
            inst.id, val, 0 );
        }

    /**
     * Same pattern as pcGetid for slot 1, returning the live map rather than a copy.
     */
    static final java.util.Map pcGetorgs( final Company inst )
{
    if ( inst.pcStateManager == null )
        return inst.orgs;
    final int result = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField (result);
    return inst.orgs;
        }

    static final void pcSetorgs( final Company inst, final java.util.Map val )
{
    if ( inst.pcStateManager == null )
    {
        inst.orgs = val;
        return;
    }
        inst.pcStateManager.settingObjectField( inst,  pcInheritedFieldCount+1, 
            inst.orgs, val, 0 );
        }
        
    /**
     * Three outcomes: the manager's answer when one is attached; TRUE when detached state is set
     * and is not DESERIALIZED; otherwise null, because pcisDetachedStateDefinitive returns false,
     * so the FALSE branch is not reached.
     */
    public Boolean pcIsDetached() 
    {
        if (this.pcStateManager != null) {
            return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;

        }
        return !pcisDetachedStateDefinitive() ? null : Boolean.FALSE;
    }   
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so Java serialization does not write it.
     */
    private transient Object pcDetachedState;
}
