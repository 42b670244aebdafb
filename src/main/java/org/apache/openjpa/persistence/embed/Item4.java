/*
 * Maps an entity with an int key and a Map of Catagory enum keys to FileName4 values, and carries
 * OpenJPA's PersistenceCapable contract in its own code. Public accessors reach fields only
 * through the static pcGet/pcSet helpers, which tell an attached StateManager about each read or
 * change. The StateManager pushes values in with pcReplaceField and pulls them out with
 * pcProvideField, both keyed by field index: 0 for id, 1 for images. The static blocks at the end
 * register the class metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyEnumerated;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.InternalException;

/**
 * Testing map in enum-based Map mapping
 */
@Entity
public class Item4 implements PersistenceCapable {

	/**
	 * Keys are persisted by constant name because of EnumType.STRING, so renaming a constant
	 * changes how stored rows match, while reordering constants does not.
	 */
	public static enum Catagory {A1, A2, A3, A4}

	/**
	 * Primary key; it is field index 0 and the only field copied to and from IntId identities.
	 */
	@Id
	int id;

	/**
	 * Map<enum>(String)
	 */
	@ElementCollection
	@MapKeyEnumerated(EnumType.STRING)
	Map<Catagory, FileName4> images = new HashMap<Catagory, FileName4>();

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	/**
	 * Returns the live map, not a copy, after any state manager is told field 1 is being read, so
	 * callers that mutate it change the entity directly.
	 */
	public Map<Catagory, FileName4> getImages() {
		return pcGetimages(this);
	}

	/**
	 * Mutates the map from pcGetimages instead of calling pcSetimages, so no settingObjectField
	 * notice is sent for the put; if pcClearFields left images null and nothing replaced it, this
	 * throws NullPointerException.
	 */
	public void addImage(Catagory cat, FileName4 url) {
		pcGetimages(this).put(cat, url);
	}
	public void removeImage(Catagory cat ) {
		pcGetimages(this).remove(cat);
	}
	/**
	 * Returns null for a category with no entry; the cast is needed because pcGetimages returns a
	 * raw Map.
	 */
	public FileName4 getImage(Catagory cat ) {
		return (FileName4) pcGetimages(this).get(cat);
	}

    public java.lang.Object pcFetchObjectId() {
        // Yields null while the instance has no state manager.
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * An existing state manager decides what replaces it through replaceStateManager; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // Builds the identity from the id field directly, without notifying the state manager.
        return new org.apache.openjpa.util.IntId(Item4.class, id);
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private static final java.lang.Class pcSuperclass = null;
    private static final int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel arrays indexed by field number, so id is 0 and images is
     * 1 throughout; reordering one array means reordering all of them and every switch below.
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
     * Gives a three-way answer: the state manager's verdict when managed, TRUE when detached state
     * is set to something other than DESERIALIZED, and otherwise null, because
     * pcisDetachedStateDefinitive returns false, so an unmanaged instance without detached state
     * yields null rather than FALSE.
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

    public Item4() {
    }


    /**
     * Resets to Java defaults, which also drops the HashMap from the field initializer, leaving
     * images null until the state manager supplies one.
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
     * With flag true the new instance's fields are cleared before the state manager is attached;
     * otherwise it keeps the empty HashMap from construction.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager statemanager, boolean flag) {
        Item4 item4 = new Item4();
        if (flag)
            item4.pcClearFields();
        item4.pcStateManager = statemanager;
        return item4;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager statemanager, java.lang.Object obj, boolean flag) {
        Item4 item4 = new Item4();
        if (flag)
            item4.pcClearFields();
        item4.pcStateManager = statemanager;
        // obj must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        item4.pcCopyKeyFieldsFromObjectId(obj);
        return item4;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Subtracting pcInheritedFieldCount, which is 0 here, turns the absolute index into a local
     * one: 0 takes id from replaceIntField, 1 takes images from replaceObjectField, and anything
     * else throws IllegalArgumentException; pcStateManager must be non-null.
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
     * Applies pcReplaceField to each index in array order; an empty array does nothing, and a bad
     * index stops the loop with earlier fields already replaced.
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
     * Mirror of pcReplaceField: hands the current value of field i to the state manager instead of
     * receiving one.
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
     * Copies by reference, so after copying index 1 both instances share one Map object.
     */
    protected void pcCopyField(Item4 item4, int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0)
            throw new IllegalArgumentException();
        switch (j) {
            case 0:
                id = item4.id;
                return;
            case 1:
                images = item4.images;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager; for example two unmanaged instances
     * pass the first check and then fail the second with IllegalStateException.
     */
    public void pcCopyFields(java.lang.Object obj, int afield[]) {
        Item4 item4 = (Item4) obj;
        if (item4.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        label0:
        {
            int i = 0;
            do {
                if (i >= afield.length)
                    break label0;
                pcCopyField(item4, afield[i]);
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
     * dirtyCheck is run on the state manager before its isDirty result is read.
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

    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer fieldconsumer, java.lang.Object obj) {
        // Casts obj to IntId and hands its int to the consumer as field 0 rather than setting id
        // here.
        org.apache.openjpa.util.IntId intid = (org.apache.openjpa.util.IntId) obj;
        fieldconsumer.storeIntField(0 + pcInheritedFieldCount, intid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object obj) {
        org.apache.openjpa.util.IntId intid = (org.apache.openjpa.util.IntId) obj;
        id = intid.getId();
    }

    public java.lang.Object pcNewObjectIdInstance(java.lang.Object obj) {
        // Builds an IntId from obj, which must be a String or the cast fails.
        return new org.apache.openjpa.util.IntId(Item4.class, (java.lang.String) obj);
    }

    /**
     * Calls accessingField before the read when managed, giving the state manager a chance to act
     * first; unmanaged instances read id directly.
     */
    static final int pcGetid(Item4 item4) {
        if (item4.pcStateManager == null)
            return item4.id;
        else
        	item4.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return item4.id;
    }

    /**
     * When managed, the state manager receives the old and new values and is responsible for
     * storing i; the field is written directly only when unmanaged.
     */
    static final void pcSetid(Item4 item4, int i) {
        if (item4.pcStateManager == null)
            item4.id = i;
        else
            item4.pcStateManager.settingIntField(item4, pcInheritedFieldCount + 0, item4.id, i, 0);
    }


    static final java.util.Map pcGetimages(Item4 item4) {
        if (item4.pcStateManager == null)
            return item4.images;
        else
        	item4.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return item4.images;
    }

    static final void pcSetimages(Item4 item4, java.util.Map map) {
        if (item4.pcStateManager == null)
            item4.images = map;
        else
            item4.pcStateManager.settingObjectField(item4, pcInheritedFieldCount + 1, item4.images, map, 0);
    }

    static {
        // This block must stay above the registration block: static initializers run in source
        // order, and register reads pcFieldTypes, which would otherwise still be null.
        pcFieldTypes = pcFieldTypes1;
    }
    
    static {
        // Registers names, types and flags with PCRegistry at class load, passing a fresh
        // unmanaged instance built by the public constructor.
        org.apache.openjpa.enhance.PCRegistry.register(Item4.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcSuperclass, "Item4", new Item4());
    }
}
