/*
 * Maps an entity with a primitive long key, a name and a one-to-one link to Entity4, and lets a
 * JPA state manager track it. Public accessors go through private static pc accessors. These
 * report reads by field index and hand writes to the manager once pcStateManager is set; otherwise
 * they touch the field directly. Indices follow pcFieldNames, so e4 is 0, id is 1 and name is 2
 * even though id is declared first; the accessors, pcReplaceField, pcProvideField and pcCopyField
 * all depend on that order. Unlike Entity20, this class is not Serializable and has no stream
 * hooks.
 */
package org.apache.openjpa.persistence.detach;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
public class Entity3 implements PersistenceCapable {
    @Id
    private long id;
    private String name;
    
    /**
     * With cascade ALL, JPA operations on this entity also apply to the linked Entity4.
     */
    @OneToOne(cascade=CascadeType.ALL)
    private Entity4 e4;

    public Entity3() {}
    
    /**
     * Sets fields directly because no state manager exists yet; e4 stays null until set.
     */
    public Entity3(long id, String name) {
        this.id = id;
        this.name = name;
    }
    
    public long getId() {
        return pcGetid(this);
    }
    
    public void setId(long id) {
        pcSetid(this, id);
    }
    
    public String getName() {
        return pcGetname(this);
    }
    
    public void setName(String name) {
        pcSetname(this, name);
    }
    
    public Entity4 getE4() {
        return pcGete4(this);
    }
    
    public void setE4(Entity4 e4) {
        pcSete4(this, e4);
    }
    
// ===================== Begin of OpenJPA injected code block =====================
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position gives the field index. pcFieldTypes uses Long.TYPE for the primitive id, and
     * pcFieldFlags holds one entry per field in the same order.
     */
    private static String[] pcFieldNames = new String[] { "e4", "id", "name" };
    private static Class[] pcFieldTypes = new Class[] { Entity4.class,
        java.lang.Long.TYPE, String.class };
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 26 };
    private static transient Class pcPCSuperclass = null;
    private transient Object pcDetachedState;

    /**
     * Uses the state manager when present. Otherwise, non-null detached state other than
     * DESERIALIZED means detached; because pcisDetachedStateDefinitive returns false, every other
     * unmanaged case returns null.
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
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive () { return false; }

    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object o) {
        pcDetachedState = o;
    }
  
	public int pcGetEnhancementContractVersion ()
        { return 255933283; }

    static {
        // Registers the metadata and a prototype built by the no-arg constructor when the class
        // initializes.
        org.apache.openjpa.enhance.PCRegistry.register (
            org.apache.openjpa.persistence.detach.Entity3.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Entity3",
            (org.apache.openjpa.enhance.PersistenceCapable) new Entity3 ());
    }

    /**
     * The primitive id resets to 0 rather than null; e4 and name become null.
     */
    protected void pcClearFields () {
        this.e4 = null;
        this.id = 0;
        this.name = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
        org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        Entity3 result = new Entity3 ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        return (org.apache.openjpa.enhance.PersistenceCapable) result;
    }

    /**
     * oid must be a LongId; its long value is assigned to id without boxing.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
        org.apache.openjpa.enhance.StateManager sm, Object oid, boolean clear) {
        Entity3 result = new Entity3 ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return (org.apache.openjpa.enhance.PersistenceCapable) result;
    }

    protected static int pcGetManagedFieldCount ()
        { return 3; }

    /**
     * Index 1 uses the long-specific replace call because id is primitive, so idx 1 sets id from
     * replaceLongField. An index below 0 or above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField (int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: this.e4 = (Entity4) pcStateManager.replaceObjectField (
            this, idx);
            return;
        case 1: this.id = pcStateManager.replaceLongField (
            this, idx);
            return;
        case 2: this.name = (String) pcStateManager.replaceStringField (
            this, idx);
            return;
        }
        throw new IllegalArgumentException ();
    }

    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields [i]);
    }

    /**
     * Reverses pcReplaceField: sends the current value at idx to the state manager, with the same
     * range check.
     */
    public void pcProvideField (int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: pcStateManager.providedObjectField (this, idx,
            this.e4);
            break;
        case 1: pcStateManager.providedLongField (this, idx,
            this.id);
            break;
        case 2: pcStateManager.providedStringField (this, idx,
            this.name);
            break;
        default: throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields [i]);
    }

    /**
     * Copies e4 by reference, so both instances then point at the same Entity4.
     */
    protected void pcCopyField (Entity3 pc, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();
        switch (i) {
        case 0: this.e4 = pc.e4;
            return;
        case 1: this.id = pc.id;
            return;
        case 2: this.name = pc.name;
            return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Both instances must share one non-null state manager; a mismatch is checked before the null
     * case.
     */
    public void pcCopyFields (Object fromObject, int[] fields) {
        Entity3 pc = (Entity3) fromObject;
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
     * A current manager chooses its successor; only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
        else
            pcStateManager = sm;
    }

    /**
     * Key fields cannot be pushed into an object id; both overloads throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (
        org.apache.openjpa.enhance.FieldSupplier fs, Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new org.apache.openjpa.util.InternalException ();
   }

    /**
     * Stores the LongId value as a long field at index 1, the position of id in pcFieldNames.
     */
    public void pcCopyKeyFieldsFromObjectId (
        org.apache.openjpa.enhance.FieldConsumer fc, Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        fc.storeLongField (1 + pcInheritedFieldCount, o.getId ());
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid) {
        org.apache.openjpa.util.LongId o = (org.apache.openjpa.util.LongId) oid;
        id = o.getId ();
    }

    /**
     * Builds a LongId from a String form of the key; any non-String oid fails the cast.
     */
    public Object pcNewObjectIdInstance (Object oid) {
        return new org.apache.openjpa.util.LongId (Entity3.class, (String) oid);
    }

    public Object pcNewObjectIdInstance () {
        return new org.apache.openjpa.util.LongId (Entity3.class, id);
    }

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
	 * Runs RedefinitionHelper.dirtyCheck before asking isDirty; an unmanaged instance reports
	 * false.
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
     * Reports index 0 before returning e4, so a managed instance's state manager sees the relation
     * access before the field is read.
     */
    private static final Entity4 pcGete4 (Entity3 instance) {
        if (instance.pcStateManager == null)
            return instance.e4;
        instance.pcStateManager.accessingField (0 + pcInheritedFieldCount);
        return instance.e4;
    }

    /**
     * A managed write hands the old and new Entity4 to the state manager instead of assigning the
     * field here.
     */
    private static final void pcSete4 (Entity3 instance,
        Entity4 arg) {
        if (instance.pcStateManager == null) {
            instance.e4 = arg;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            (0 + pcInheritedFieldCount),
            instance.e4, arg, 0);
    }

    private static final long pcGetid (Entity3 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField (1 + pcInheritedFieldCount);
        return instance.id;
    }

    /**
     * settingLongField carries the old and new primitive values, so no boxing occurs on this path.
     */
    private static final void pcSetid (Entity3 instance, long arg) {
        if (instance.pcStateManager == null) {
            instance.id = arg;
            return;
        }
        instance.pcStateManager.settingLongField (instance,
            (1 + pcInheritedFieldCount),
            instance.id, arg, 0);
    }

    private static final String pcGetname (Entity3 instance) {
        if (instance.pcStateManager == null)
            return instance.name;
        instance.pcStateManager.accessingField (2 + pcInheritedFieldCount);
        return instance.name;
    }

    /**
     * Follows the same pattern at index 2 for name, using the String-specific call.
     */
    private static final void pcSetname (Entity3 instance,
        String arg) {
        if (instance.pcStateManager == null) {
            instance.name = arg;
            return;
        }
        instance.pcStateManager.settingStringField (instance,
            (2 + pcInheritedFieldCount),
            instance.name, arg, 0);
    }

// ===================== End of OpenJPA injected code block =====================

}
