/*
 * Declares an entity whose single persistent property, location, is also its primary key, mapped
 * through annotated getter access. The pcgetLocation and pcsetLocation methods read and write the
 * field directly. getLocation and setLocation instead route through an attached StateManager,
 * while the per-field callbacks use the raw pair with field number 0. Ids are StringId values
 * built from the location or from a given String, and pcCopyKeyFieldsFromObjectId copies an id's
 * value back into location.
 */
package org.apache.openjpa.persistence.simple;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
public class Place implements PersistenceCapable {

    /**
     * Used both for the instance passed to PCRegistry and by the pcNewInstance factories.
     */
    public Place() {
    }

    /**
     * Holds one managed field, location, at number 0 in the parallel metadata arrays.
     */
    private static int pcInheritedFieldCount = 0;
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{
        "location"
    };
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{
        java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[]{
        26
    };
    private static java.lang.Class pcPCSuperclass;
    static {
        PCRegistry.register(
            org.apache.openjpa.persistence.simple.Place.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Place", new Place());
    }

    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * The Id annotation sits on getLocation, so this field is reached through property accessors
     * rather than read as an annotated field.
     */
    private String location;

    /**
     * Raw accessors that skip the state manager; every internal callback uses them so that the
     * manager is not notified of its own reads and writes.
     */
    protected String pcgetLocation() {
        return location;
    }

    protected void pcsetLocation(String location) {
        this.location = location;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets location to null through the raw setter.
     */
    protected void pcClearFields() {
        pcsetLocation(null);
    }

    /**
     * Builds a bare Place, optionally clears it, assigns sm directly and sets location from id. id
     * must be a StringId, or ClassCastException is thrown.
     */
    public PersistenceCapable pcNewInstance( StateManager sm,  Object id,  boolean clear) {
        Place result = new Place();
        if( clear )
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);
        return result;
    }

    public PersistenceCapable pcNewInstance( StateManager sm,  boolean clear) {
        Place result = new Place();
        if( clear )
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    /**
     * i = 0 stores replaceStringField's result through pcsetLocation; any other index throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
        int index = i - pcInheritedFieldCount;
        if( index < 0 )
            throw new IllegalArgumentException();
        switch( index )
        {
        case 0:
            pcsetLocation((String) pcStateManager.replaceStringField(this, i));
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] ids) {
        for( int i = 0; i < ids.length; i++ )
            pcReplaceField(ids[i]);
    }

    /**
     * Hands the raw location to the manager without calling accessingField.
     */
    public void pcProvideField(int i) {
        int index = i - pcInheritedFieldCount;
        if( index < 0 )
            throw new IllegalArgumentException();
        switch( index )
        {
        case 0:
            pcStateManager.providedStringField(this, i, pcgetLocation());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] ids) {
        for( int i = 0; i < ids.length; i++ )
            pcProvideField(ids[i]);
    }

    /**
     * Copies copy's raw location into this instance without involving either manager.
     */
    protected void pcCopyField(Place copy, int i) {
        int index = i - pcInheritedFieldCount;
        if( index < 0 )
            throw new IllegalArgumentException();
        switch( index )
        {
        case 0:
            pcsetLocation(copy.pcgetLocation());
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share one non-null manager; the mismatch is checked before the
     * null manager.
     */
    public void pcCopyFields( Object obj, int[] ids) {
        Place copy = (Place)obj;
        if( copy.pcStateManager != pcStateManager )
            throw new IllegalArgumentException();
        if( pcStateManager == null )
            throw new IllegalStateException();
        for( int i = 0; i < ids.length; i++ )
            pcCopyField(copy, ids[i]);
    }

    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    public boolean pcIsDirty() {
        if( pcStateManager == null )
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent() {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional() {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing() {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty( String fieldName) {
        if( pcStateManager == null )
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : null;
    }

    public void pcReplaceStateManager( StateManager sm)
    throws java.lang.SecurityException {

        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;

    }

    /**
     * Writing the key into an existing id is not supported; both variants throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId( FieldSupplier fs, Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId( Object obj) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * Passes the StringId's value to the consumer as string field 0, the location position.
     */
    public void pcCopyKeyFieldsFromObjectId( org.apache.openjpa.enhance.FieldConsumer fc,  Object obj) {
        StringId oid = (StringId)obj;
        fc.storeStringField(0 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId( Object obj) {
        StringId oid = (StringId)obj;
        pcsetLocation(oid.getId());
    }

    /**
     * Wraps obj as a StringId for Place; a non-String argument throws ClassCastException.
     */
    public Object pcNewObjectIdInstance( Object obj) {
        return new StringId(org.apache.openjpa.persistence.simple.Place.class, (String)obj);
    }

    /**
     * Uses the current raw location, so a null location produces a StringId around null.
     */
    public Object pcNewObjectIdInstance() {
        return new StringId(org.apache.openjpa.persistence.simple.Place.class, pcgetLocation());
    }


    /**
     * Property access entry point. Unmanaged, it returns the raw value; managed, it first calls
     * accessingField(0) so that the manager sees the read.
     */
    @Id
    public String getLocation() {
        if( pcStateManager == null )
            return pcgetLocation();
        pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return pcgetLocation();
    }

    /**
     * When managed, the raw setter is not called here. The old and new values go to
     * settingStringField, and the assignment is left to the manager.
     */
    public void setLocation(String location) {
        if (pcStateManager == null) {
            pcsetLocation(location);
        } else {
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 0, pcgetLocation(), location, 0);
        }        
    }

    /**
     * Condensed form of the same decision: the manager's answer if one is attached, otherwise null
     * for a null or DESERIALIZED detached state, and TRUE for any other stored state.
     */
    public Boolean pcIsDetached() {
        return pcStateManager != null ? (pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE) :
        ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            ? (pcisDetachedStateDefinitive() ? Boolean.FALSE : null) : Boolean.TRUE);
    }

    /**
     * Always false, so the FALSE branch in pcIsDetached is never taken.
     */
    private boolean pcisDetachedStateDefinitive(){
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
