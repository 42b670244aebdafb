/*
 * A Division entity holds an int id and a String name, and both decide equals and hashCode, so it
 * can serve as a map key, as in Company's organization map. Accessors and equality read through
 * the static pcGet/pcSet helpers. These use the fields directly when no StateManager is attached
 * and otherwise call accessingField or settingIntField/settingStringField. The manager moves
 * values in and out through pcReplaceField and pcProvideField, with index 0 for id and 1 for name.
 * The static initializer registers the field metadata and a prototype with PCRegistry at class
 * load.
 */
package org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex3;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name = "S27x3Div")
public class Division
    implements PersistenceCapable {
    @Id
    int id;

    String name;

    public Division() {}
    
    public int getId() {
        return this.pcGetid(this);
    }
    
    public void setId(int id) {
        this.pcSetid(this, id);
    }

    public String getName() {
        return this.pcGetname(this);
    }

    public void setName(String nm) {
        this.pcSetname(this, nm);
    }

    /**
     * Reads both instances through pcGetname and pcGetid, so accessingField fires on each managed
     * side before comparing. The result is true only when the names match (two null names count as
     * equal) and the ids match.
     */
    public boolean equals(final Object o) {
        Division cf = (Division) o;
        if (java.util.Objects.equals(this.pcGetname(cf), this.pcGetname(this)) &&
            cf.getId() == this.pcGetid(this))
            return true;
        return false;
    }

    /**
     * Example: name "A" (hash 65) and id 2 give (0*31+65)*31+2 = 2017, and a null name adds 0.
     * Because both inputs can change through setters, changing a Division that is already a map
     * key leaves it under its old hash.
     */
    public int hashCode() {
        int i = 0;
        i = i * 31 + java.util.Objects.hashCode(this.pcGetname(this));
        i = i * 31 + this.pcGetid(this);
        return i;
    }


public int pcGetEnhancementContractVersion()
{
    return 255933283;
}
/**
 * Resets id to 0 and name to null. pcNewInstance calls it only when clear is true.
 */
protected void pcClearFields()
{
    this.id = 0;
    this.name = null;
}
/**
 * Returns a new instance bound to sm with id copied from oid, which must be an IntId.
 */
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance( final org.apache.openjpa.enhance.StateManager sm,
                                                                    final Object oid, final boolean clear )
{
    final Division result = new Division();
    if ( clear )
        result.pcClearFields();
    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId( oid );
    return result;
}
public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
    ( final org.apache.openjpa.enhance.StateManager sm, final boolean clear )
{
    final Division result = new Division();
    if ( clear )
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}
protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
/**
 * Never assigned and pcPCSuperclass stays null, so local and absolute field indexes are equal.
 */
private static int pcInheritedFieldCount;
private static String [] pcFieldNames =
    new String [] { "id", "name" };
private static Class [] pcFieldTypes =
    new Class [] {
            int.class,
            String.class      };
private static byte [] pcFieldFlags =
    new byte [] { 26, 26      };
private static Class pcPCSuperclass;
/**
 * Runs once when the class loads and registers a prototype built by the no-arg constructor.
 */
static
{
    org.apache.openjpa.enhance.PCRegistry.register
        ( org.apache.openjpa.persistence.jdbc.maps.spec_10_1_27_ex3.Division.class, pcFieldNames,
          pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Division", new Division() );
}



    protected static int pcGetManagedFieldCount()
    {
                return 2;
            }

/**
 * Example: index 1 maps to name and takes replaceStringField's value. Any index outside 0..1
 * throws IllegalArgumentException.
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
            this.name = ( String ) this.pcStateManager.replaceStringField
                ( this, index );
            return;
        default:
            throw new IllegalArgumentException ();
    }
}
/**
 * Replaces fields in array order, so if one index throws, the fields before it stay replaced.
 */
public void pcReplaceFields( final int[] indexes )
{
    for ( int i = 0; i < indexes.length; i++ )
        pcReplaceField( indexes [i] );
}
/**
 * Gives the manager the raw value without calling accessingField.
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
            this.pcStateManager.providedStringField
                ( this, index, this.name );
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
protected void pcCopyField( final Division from,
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
            this.name = from.name;
            return;
        default:
            throw new IllegalArgumentException ();
    }
}
/**
 * Requires a shared, non-null state manager on both instances, then copies the listed fields
 * directly.
 */
public void pcCopyFields( final Object from, final int[] indexes )
{
    final Division o = ( Division ) from;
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
 * Calls RedefinitionHelper.dirtyCheck on the manager before reporting isDirty.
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
 * If a manager is attached, its replaceStateManager result becomes the new manager, which may
 * differ from sm.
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
 * Passes the IntId value to the consumer for slot 0 instead of assigning id.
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
 * Parses the id from oid, which must be a String.
 */
public Object pcNewObjectIdInstance( final Object oid )
{
    return new org.apache.openjpa.util.IntId ( Division.class, ( String ) oid );
}
public Object pcNewObjectIdInstance()
{
            return new org.apache.openjpa.util.IntId( Division.class, this.id );
        }

    /**
     * Calls accessingField first so the manager can load the field, then returns the field's
     * current value.
     */
    static final int pcGetid( final Division inst )
{
    if ( inst.pcStateManager == null )
        return inst.id;
    final int result = pcInheritedFieldCount + 0;
    inst.pcStateManager.accessingField (result);
    return inst.id;
        }

    /**
     * With a manager attached, id is not written here. The index and the old and new values go to
     * settingIntField.
     */
    static final void pcSetid( final Division inst, final int val )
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
     * Same pattern as pcGetid, for slot 1.
     */
    static final String pcGetname( final Division inst )
{
    if ( inst.pcStateManager == null )
        return inst.name;
    final int result = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField (result);
    return inst.name;
        }

    /**
     * Writes name directly when no manager is attached; otherwise it reports the index and the old
     * and new values to settingStringField.
     */
    static final void pcSetname( final Division inst, final String val )
{
    if ( inst.pcStateManager == null )
    {
        inst.name = val;
        return;
    }
        inst.pcStateManager.settingStringField( inst,  pcInheritedFieldCount+1, 
            inst.name, val, 0 );
        }
        
    /**
     * Returns the manager's answer when attached, TRUE when detached state is set and is not
     * DESERIALIZED, and otherwise null, since pcisDetachedStateDefinitive returns false.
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
