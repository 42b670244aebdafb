/*
 * Maps a row of table Entity20_detach with an Integer key, a name and three JDBC temporal values,
 * and lets a JPA state manager track it. Public getters and setters go through private static
 * accessors. Once pcStateManager is set, these accessors report each read by field index and hand
 * each write to the manager instead of storing it. Field indices come from the order of
 * pcFieldNames and are shared by the accessors, pcReplaceField, pcProvideField and pcCopyField, so
 * all of them must change together. Custom serialization and pcIsDetached use pcDetachedState to
 * tell a deserialized copy from a detached one.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
@Table(name="Entity20_detach")
public class Entity20 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;
    
    @Id
    private Integer     id;
    
    @Column (name = "sqldate")
    @Temporal(TemporalType.DATE)
    private java.sql.Date  sqlDate;

    @Column (name = "sqltime")
    @Temporal(TemporalType.TIME)
    private java.sql.Time   sqlTime;

    @Column (name = "sqltimestamp")
    @Temporal(TemporalType.TIMESTAMP)
    private java.sql.Timestamp  sqlTimestamp;
    
    private String name;
    
    public Entity20() {
    }
    
    /**
     * Assigns fields directly because a newly built instance has no state manager. The key also
     * seeds the name, so new Entity20(7) gets name "7". All three temporal fields come from one
     * clock reading, so they describe the same instant.
     */
    public Entity20(int id) {
        this.id = id;
        name = this.id.toString();
        
        Long currentTime = System.currentTimeMillis();
        sqlTime = new java.sql.Time(currentTime);
        sqlDate = new java.sql.Date(currentTime);
        sqlTimestamp = new java.sql.Timestamp(currentTime);
    }

    /**
     * Each public accessor delegates to the matching static pc accessor, so the state manager sees
     * reads and writes once the entity is managed.
     */
    public void setId(Integer id) {
        pcSetid(this, id);
    }

    public Integer getId() {
        return pcGetid(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }
    
    public void setDate(java.sql.Date d) {
        pcSetsqlDate(this, d);
    }
    
    public java.sql.Date getDate() {
        return pcGetsqlDate(this);
    }

    public void setTime(java.sql.Time t) {
        pcSetsqlTime(this, t);
    }
    
    public java.sql.Time getTime() {
        return pcGetsqlTime(this);
    }
    
    public void setTimestamp(java.sql.Timestamp t) {
        pcSetsqlTimestamp(this, t);
    }
    
    public java.sql.Timestamp getTimestamp() {
        return pcGetsqlTimestamp(this);
    }
    
// ===================== Begin of OpenJPA injected code block =====================
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Zero because pcPCSuperclass is null, so every index offset below leaves local and absolute
     * field indices equal.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position defines each persistent field's index, from id at 0 to sqlTimestamp at 4.
     * pcFieldTypes and pcFieldFlags follow the same order and length, and pcGetManagedFieldCount
     * returns the same count.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", "sqlDate",
        "sqlTime", "sqlTimestamp" };
    private static Class[] pcFieldTypes = new Class[] { Integer.class,
        String.class, java.sql.Date.class, java.sql.Time.class, java.sql.Timestamp.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26 };
    private static transient Class pcPCSuperclass = null;
    private transient Object pcDetachedState;


    /**
     * Answers from the state manager when one is attached. Otherwise, any detached state other
     * than the DESERIALIZED marker means detached. Because pcisDetachedStateDefinitive returns
     * false, an unmanaged instance with null or DESERIALIZED state yields null (undetermined), so
     * callers must handle a null Boolean.
     */
    public Boolean pcIsDetached () {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached ())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState () != null &&
            pcGetDetachedState () != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive ())
            return null;
        if (pcGetDetachedState () == null)
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive () { return false; }

    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object o) {
        pcDetachedState = o;
    }
  
    /**
     * Reads the serializing flag before the default write so it reflects the state manager's
     * answer at call time. Detached state on this instance is cleared afterwards only in that
     * case. pcDetachedState is transient, so it never goes into the stream itself.
     */
    private void writeObject (ObjectOutputStream out)
        throws IOException {
        boolean serializing = pcSerializing ();
        out.defaultWriteObject ();
        if (serializing)
            pcSetDetachedState (null);
    }

    /**
     * Sets the DESERIALIZED marker before reading fields, so a copy read from a stream with no
     * state manager reports null from pcIsDetached rather than TRUE.
     */
    private void readObject (ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        pcSetDetachedState (org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        in.defaultReadObject ();
    }

	public int pcGetEnhancementContractVersion ()
        { return 255933283; }

    static {
        // Registers the metadata arrays and a prototype instance when the class initializes. The
        // prototype comes from the no-arg constructor, so it has no state manager and null fields.
        org.apache.openjpa.enhance.PCRegistry.register (
            org.apache.openjpa.persistence.detach.Entity20.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Entity20",
            (org.apache.openjpa.enhance.PersistenceCapable) new Entity20 ());
    }

    /**
     * Resets every persistent field to null; pcNewInstance calls this only when clear is true.
     */
    protected void pcClearFields () {
        this.id = null;
        this.name = null;
 	this.sqlDate = null;
 	this.sqlTime = null;
 	this.sqlTimestamp = null;
    }

    /**
     * Builds a blank instance and binds it to sm directly, without going through
     * pcReplaceStateManager.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Entity20 result = new Entity20 ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        return (org.apache.openjpa.enhance.PersistenceCapable) result;
    }

    /**
     * Works like the overload above but also sets id from oid, which must be an IntId; any other
     * id type fails with ClassCastException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        Entity20 result = new Entity20 ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return (org.apache.openjpa.enhance.PersistenceCapable) result;
    }

    protected static int pcGetManagedFieldCount ()
        { return 5; }

    /**
     * Pulls the value for absolute index idx from the state manager into the matching field; for
     * example, idx 2 stores into sqlDate. Requires pcStateManager to be set, and any index outside
     * 0 to 4 throws IllegalArgumentException.
     */
    public void pcReplaceField (int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: this.id = (Integer) pcStateManager.replaceObjectField (
            this, idx);
            return;
        case 1: this.name = (String) pcStateManager.replaceStringField (
            this, idx);
            return;
        case 2: this.sqlDate = (java.sql.Date) pcStateManager.replaceObjectField (
            this, idx);
            return;
        case 3: this.sqlTime = (java.sql.Time) pcStateManager.replaceObjectField (
            this, idx);
            return;
        case 4: this.sqlTimestamp = (java.sql.Timestamp) pcStateManager.replaceObjectField (
            this, idx);
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Replaces fields in array order; a bad index stops the loop with the earlier fields already
     * replaced.
     */
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields [i]);
    }

    /**
     * Pushes the current value of the field at idx to the state manager, the reverse of
     * pcReplaceField, using the same index mapping and range check.
     */
    public void pcProvideField (int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: pcStateManager.providedObjectField (this, idx,
            this.id);
            break;
        case 1: pcStateManager.providedStringField (this, idx,
            this.name);
            break;
        case 2: pcStateManager.providedObjectField (this, idx,
            this.sqlDate);
            break;
        case 3: pcStateManager.providedObjectField (this, idx,
            this.sqlTime);
            break;
        case 4: pcStateManager.providedObjectField (this, idx,
            this.sqlTimestamp);
            break;
        default: throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields [i]);
    }

    /**
     * Copies one field by reference from pc; the java.sql values are mutable objects, so both
     * instances then share them.
     */
    protected void pcCopyField (Entity20 pc, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: this.id = pc.id;
            return;
        case 1: this.name = pc.name;
            return;
        case 2: this.sqlDate = pc.sqlDate;
            return;
        case 3: this.sqlTime = pc.sqlTime;
            return;
        case 4: this.sqlTimestamp = pc.sqlTimestamp;
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Requires both instances to share one non-null state manager. A mismatch throws
     * IllegalArgumentException first, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields (Object fromObject, int[] fields) {
        Entity20 pc = (Entity20) fromObject;
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField (pc, fields [i]);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager () {
        return pcStateManager;
    }

    public Object pcGetVersion () {
        if (pcStateManager == null)
             return null;
        return pcStateManager.getVersion ();
    }

    /**
     * A current manager decides its own replacement and its return value is kept; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException, so key fields cannot be written into an object id
     * from this class.
     */
    public void pcCopyKeyFieldsToObjectId (
        org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
   }

    /**
     * Unboxes the IntId key and hands it to fc as an object field at index 0, matching the Integer
     * type of id.
     */
    public void pcCopyKeyFieldsFromObjectId (
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeObjectField (0 + pcInheritedFieldCount, new java.lang.Integer(o.getId ()));
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        id = new java.lang.Integer(o.getId ());
    }

    /**
     * Builds an IntId from a String form of the key; the cast fails for any non-String oid.
     */
    public Object pcNewObjectIdInstance (Object oid) {
        return new org.apache.openjpa.util.IntId (Entity20.class, (String) oid);
    }

    /**
     * Reads id directly, without notifying the state manager.
     */
    public Object pcNewObjectIdInstance () {
        return new org.apache.openjpa.util.IntId (Entity20.class, id);
    }

    /**
     * This and the status queries below return null or false for an unmanaged instance and
     * otherwise ask the state manager.
     */
    public Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted ();
    }

	/**
	 * Runs RedefinitionHelper.dirtyCheck on the state manager before reading isDirty; an unmanaged
	 * instance is never dirty.
	 */
	public boolean pcIsDirty () {
		if (pcStateManager == null) {
			return false;
		}
		org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcStateManager);
		return pcStateManager.isDirty();
	}

    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional ();
    }

    /**
     * writeObject consults this to decide whether to clear the detached state.
     */
    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing ();
    }

    public void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    /**
     * An unmanaged read returns the field at once. A managed read first reports index 0 to the
     * state manager, then returns whatever the field holds after that call.
     */
    private static final java.lang.Integer pcGetid (Entity20 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField (0 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * An unmanaged write stores arg directly. A managed write passes the index, old value and arg
     * to the state manager and does not assign the field here.
     */
    private static final void pcSetid (Entity20 instance,
        java.lang.Integer arg) {
        if (instance.pcStateManager == null) {
            instance.id = arg;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            (0 + pcInheritedFieldCount),
            instance.id, arg, 0);
    }

    /**
     * Follows the same pattern as the id accessors at index 1, using the String-specific state
     * manager calls.
     */
    private static final java.lang.String pcGetname (Entity20 instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField (1 + pcInheritedFieldCount);
        return instance.name;
    }

    private static final void pcSetname (Entity20 instance,
        java.lang.String arg) {
        if (instance.pcStateManager == null) {
            instance.name = arg;
            return;
        }
        instance.pcStateManager.settingStringField (instance,
            (1 + pcInheritedFieldCount),
            instance.name, arg, 0);
    }
    
    /**
     * Follows the same pattern for sqlDate at index 2; sqlTime and sqlTimestamp below use indices
     * 3 and 4.
     */
    private static final java.sql.Date pcGetsqlDate (Entity20 instance) {
        if (instance.pcStateManager == null)
            return instance.sqlDate;
        instance.pcStateManager.accessingField (2 + pcInheritedFieldCount);
        return instance.sqlDate;
    }

    private static final void pcSetsqlDate (Entity20 instance,
        java.sql.Date arg) {
        if (instance.pcStateManager == null) {
            instance.sqlDate = arg;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            (2 + pcInheritedFieldCount),
            instance.sqlDate, arg, 0);
    }
    
    private static final java.sql.Time pcGetsqlTime (Entity20 instance) {
        if (instance.pcStateManager == null)
            return instance.sqlTime;
        instance.pcStateManager.accessingField (3 + pcInheritedFieldCount);
        return instance.sqlTime;
    }

    private static final void pcSetsqlTime (Entity20 instance,
        java.sql.Time arg) {
        if (instance.pcStateManager == null) {
            instance.sqlTime = arg;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            (3 + pcInheritedFieldCount),
            instance.sqlTime, arg, 0);
    }

    private static final java.sql.Timestamp pcGetsqlTimestamp (Entity20 instance) {
        if (instance.pcStateManager == null)
            return instance.sqlTimestamp;
        instance.pcStateManager.accessingField (4 + pcInheritedFieldCount);
        return instance.sqlTimestamp;
    }

    private static final void pcSetsqlTimestamp (Entity20 instance,
        java.sql.Timestamp arg) {
        if (instance.pcStateManager == null) {
            instance.sqlTimestamp = arg;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            (4 + pcInheritedFieldCount),
            instance.sqlTimestamp, arg, 0);
    }

// ===================== End of OpenJPA injected code block =====================

}
