/*
 * Maps an entity with an int key and a Map of Timestamp keys to FileName4 values, and carries
 * OpenJPA's PersistenceCapable contract in its own code. Public accessors go through the static
 * pcGet/pcSet helpers, which report each read or change to an attached StateManager before
 * touching the field. The StateManager exchanges field values through pcReplaceField and
 * pcProvideField using index 0 for id and 1 for images. The trailing static blocks register the
 * class metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyTemporal;
import jakarta.persistence.TemporalType;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.InternalException;

/**
 * Testing map in temporal-based Map mapping
 */
@Entity
public class Item5 implements PersistenceCapable {

	/**
	 * Primary key and field index 0; it is the only field moved between the entity and IntId
	 * identities.
	 */
	@Id
	int id;

	/**
	 * Map<Timestamp>(TIME)
	 */
	@ElementCollection
	@MapKeyTemporal(TemporalType.TIME)
	Map<Timestamp, FileName4> images = new HashMap<Timestamp, FileName4>();

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	/**
	 * Returns the live map rather than a copy, after any state manager has been told field 1 is
	 * being read.
	 */
	public Map<Timestamp, FileName4> getImages() {
		return pcGetimages(this);
	}

	/**
	 * Puts into the map from pcGetimages without calling pcSetimages, so no settingObjectField
	 * notice is sent; if images was cleared to null and never replaced, this throws
	 * NullPointerException.
	 */
	public void addImage(Timestamp ts, FileName4 url) {
		pcGetimages(this).put(ts, url);
	}
	public void removeImage(Timestamp ts) {
		pcGetimages(this).remove(ts);
	}
	/**
	 * Yields null for a timestamp with no entry; the cast is needed because pcGetimages returns a
	 * raw Map.
	 */
	public FileName4 getImage(Timestamp ts) {
		return (FileName4) pcGetimages(this).get(ts);
	}

    public java.lang.Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * A current state manager chooses its own replacement through replaceStateManager; an
     * unmanaged instance simply takes sm.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Reads id straight from the field, without notifying the state manager.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(Item5.class, id);
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private static final java.lang.Class pcSuperclass = null;
    private static final int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays indexed by field number: id is 0 and images is 1, matching every switch
     * below, so they must change together.
     */
    private static final java.lang.String pcFieldNames[] = { "id", "images" };
    private static final java.lang.Class pcFieldTypes[];
    private static final java.lang.Class pcFieldTypes1[] = { Integer.TYPE, java.util.Map.class };
    private static final byte pcFieldFlags[] = { 26, 5
    };

    public java.lang.Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(java.lang.Object o) {
        pcDetachedState = o;
    }

    private transient java.lang.Object pcDetachedState;

    /**
     * Three outcomes: the state manager's answer when managed, TRUE for detached state other than
     * DESERIALIZED, else null, because pcisDetachedStateDefinitive returns false and an unmanaged
     * instance without detached state gets null, not FALSE.
     */
    public java.lang.Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return java.lang.Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return java.lang.Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Item5() {
    }


    /**
     * Sets Java defaults, replacing the HashMap from the field initializer with null until the
     * state manager provides a value.
     */
    protected void pcClearFields() {
        id = 0;
        images = null;
    }

    public int pcGetEnhancementContractVersion() {
        return 0xf413b63;
    }

    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier fieldsupplier, java.lang.Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object obj) {
        throw new InternalException();
    }

    /**
     * When flag is true the fields are cleared before the state manager is attached; otherwise the
     * new instance keeps its empty HashMap.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager statemanager, boolean flag) {
        Item5 item5 = new Item5();
        if (flag)
            item5.pcClearFields();
        item5.pcStateManager = statemanager;
        return item5;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager statemanager, java.lang.Object obj, boolean flag) {
        Item5 item5 = new Item5();
        if (flag)
            item5.pcClearFields();
        item5.pcStateManager = statemanager;
        // obj must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        item5.pcCopyKeyFieldsFromObjectId(obj);
        return item5;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * With pcInheritedFieldCount at 0 the local index equals i: 0 sets id, 1 sets images from
     * replaceObjectField, and any other value throws IllegalArgumentException; a null
     * pcStateManager fails here.
     */
    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0)
            throw new IllegalArgumentException();
        switch (j) {
            case 0:
                id = pcStateManager.replaceIntField(this, i);
                return;
            case 1:
                images = (java.util.Map) pcStateManager.replaceObjectField(this, i);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order; an empty array is a no-op, and an invalid index aborts after
     * earlier fields were already replaced.
     */
    public void pcReplaceFields(int afield[]) {
label0:
        {
            int i = 0;
            do {
                if (i >= afield.length)
                    break label0;
                pcReplaceField(afield[i]);
                i++;
            } while (true);
        }
    }

    /**
     * Opposite direction to pcReplaceField: the current field value is given to the state manager.
     */
    public void pcProvideField(int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0)
            throw new IllegalArgumentException();
        switch (j) {
            case 0:
                pcStateManager.providedIntField(this, i, id);
                return;
            case 1:
                pcStateManager.providedObjectField(this, i, images);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int afield[]) {
label0:
        {
            int i = 0;
            do {
                if (i >= afield.length)
                    break label0;
                pcProvideField(afield[i]);
                i++;
            } while (true);
        }
    }

    /**
     * Assigns by reference, so copying index 1 leaves both instances holding the same Map.
     */
    protected void pcCopyField(Item5 item5, int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0)
            throw new IllegalArgumentException();
        switch (j) {
            case 0:
                id = item5.id;
                return;
            case 1:
                images = item5.images;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The other instance must carry the same state manager and it must be non-null; two unmanaged
     * instances pass the first check and fail the second with IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int afield[]) {
        Item5 item5 = (Item5) obj;
        if (item5.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        label0:
        {
            int i = 0;
            do {
                if (i >= afield.length)
                    break label0;
                pcCopyField(item5, afield[i]);
                i++;
            } while (true);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public boolean pcIsDeleted() {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    /**
     * Calls dirtyCheck on the state manager before reading its isDirty result.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            org.apache.openjpa.enhance.StateManager statemanager = pcStateManager;
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(statemanager);
            return statemanager.isDirty();
        }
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

    public void pcDirty(java.lang.String s) {
        if (pcStateManager != null)
            pcStateManager.dirty(s);
    }

    public java.lang.Object pcGetVersion() {
        return pcStateManager != null ? pcStateManager.getVersion() : null;
    }

    /**
     * Passes the IntId's int to the consumer as field 0 instead of assigning id itself.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fieldconsumer, java.lang.Object obj) {
        org.apache.openjpa.util.IntId intid = (org.apache.openjpa.util.IntId) obj;
        fieldconsumer.storeIntField(0 + pcInheritedFieldCount, intid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
        org.apache.openjpa.util.IntId intid = (org.apache.openjpa.util.IntId) obj;
        id = intid.getId();
    }

    /**
     * obj must be a String, or the cast throws ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        return new org.apache.openjpa.util.IntId(Item5.class, (java.lang.String) obj);
    }

    /**
     * When managed, accessingField is called before the read so the state manager can act first;
     * otherwise id is read directly.
     */
    static final int pcGetid(Item5 item5) {
        if (item5.pcStateManager == null)
            return item5.id;
        else
        	item5.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return item5.id;
    }

    /**
     * A managed instance leaves the store to the state manager, which gets both old and new
     * values; only unmanaged instances write id here.
     */
    static final void pcSetid(Item5 item5, int i) {
        if (item5.pcStateManager == null)
            item5.id = i;
        else
            item5.pcStateManager.settingIntField(item5, pcInheritedFieldCount + 0, item5.id, i, 0);
    }


    static final java.util.Map pcGetimages(Item5 item5) {
        if (item5.pcStateManager == null)
            return item5.images;
        else
        	item5.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return item5.images;
    }

    static final void pcSetimages(Item5 item5, java.util.Map map) {
        if (item5.pcStateManager == null)
            item5.images = map;
        else
            item5.pcStateManager.settingObjectField(item5, pcInheritedFieldCount + 1, item5.images, map, 0);
    }

    static {
        // Must precede the registration block because static initializers run in source order and
        // register reads pcFieldTypes, which would otherwise be null.
        pcFieldTypes = pcFieldTypes1;
    }
    
    static {
        // Registers metadata with PCRegistry at class load along with a new unmanaged instance
        // from the public constructor.
        org.apache.openjpa.enhance.PCRegistry.register(Item5.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcSuperclass, "Item5", new Item5());
    }
}
