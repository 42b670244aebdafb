/*
 * Maps an entity holding an int id, one related MapValEntity, and a map of MapValEntity values
 * keyed by the embeddable MapKeyEmbed. It implements PersistenceCapable so that an attached
 * StateManager can observe every field read and write. Public getters and setters delegate to
 * private static pc accessors. These touch the raw field directly when no StateManager is
 * attached, and otherwise report the read or hand the old and new values to the StateManager. The
 * StateManager moves values by absolute index through pcProvideField and pcReplaceField, where
 * index minus pcInheritedFieldCount selects id (0), mapEntities (1) or mapValEntity (2). Identity
 * is an IntId built from id, and a static block registers the class with PCRegistry at load time.
 */
package org.apache.openjpa.persistence.util;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

@Table(name = "MAPENT")
@Entity
public class MapEntity
    implements PersistenceCapable {


    @Id
    @GeneratedValue
    private int id;

    /**
     * Cascade ALL makes persist, merge, remove, refresh and detach on this entity carry through to
     * the referenced MapValEntity, and the eager fetch loads it together with the owner.
     */
    @OneToOne(fetch = FetchType.EAGER, cascade = { CascadeType.ALL })
    private MapValEntity mapValEntity;

    /**
     * No cascade is declared, so operations on the owner do not carry over to the MapValEntity
     * values stored in this map.
     */
    @OneToMany(fetch = FetchType.EAGER)
    private Map<MapKeyEmbed, MapValEntity> mapEntities;

    public void setId(int id) {
        // Each public accessor goes through its pc helper instead of the field, so a managed
        // instance's StateManager sees every read and write.
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setMapValEntity(MapValEntity mapValEntity) {
        pcSetmapValEntity(this, mapValEntity);
    }

    public MapValEntity getMapValEntity() {
        return pcGetmapValEntity(this);
    }

    public void setMapEntities(Map<MapKeyEmbed, MapValEntity> mapEntities) {
        pcSetmapEntities(this, mapEntities);
    }

    public Map<MapKeyEmbed, MapValEntity> getMapEntities() {
        return pcGetmapEntities(this);
    }

    /**This method is for internal use only.*/
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; both pcNewInstance overloads call this only
     * when cleared is true.
     */
    protected void pcClearFields() {
        id = 0;
        mapEntities = null;
        mapValEntity = null;
    }

    /**
     * Creates a fresh instance bound to the given StateManager and fills id from pcOid, which must
     * be an IntId because pcCopyKeyFieldsFromObjectId casts it.
     */
    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, final Object pcOid, boolean cleared) {
        MapEntity result = new MapEntity();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        // Runs after the StateManager is set, but it assigns id directly, so no settingIntField
        // call reaches the StateManager.
        result.pcCopyKeyFieldsFromObjectId(pcOid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager pcStateManager, boolean cleared) {
        MapEntity result = new MapEntity();
        if (cleared) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the number of cases in pcReplaceField, pcProvideField and pcCopyField and the
     * length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls a new value for one field from the StateManager. Example: with pcInheritedFieldCount
     * 0, fieldIndex 2 gives idx 2 and replaces mapValEntity, while an index below the inherited
     * count or above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
        	this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
        	break;
        case 1:
        	// The unchecked cast relies on the StateManager returning a Map for this index.
        	this.mapEntities = (Map<MapKeyEmbed, MapValEntity>) this.pcStateManager.replaceObjectField(this, fieldIndex);
        	break;
        case 2:
        	this.mapValEntity = (MapValEntity) this.pcStateManager.replaceObjectField(this, fieldIndex);
        	break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * An invalid index stops the loop by exception, with the earlier fields already replaced.
     */
    public void pcReplaceFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Works opposite to pcReplaceField: it hands the raw field value to the StateManager without
     * using the pc getters, so no accessingField call is made.
     */
    public void pcProvideField(final int fieldIndex) {
        final int idx = fieldIndex - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
        	this.pcStateManager.providedIntField(this, fieldIndex, this.id);
        	break;
        case 1:
        	this.pcStateManager.providedObjectField(this, fieldIndex, this.mapEntities);
        	break;
        case 2:
        	this.pcStateManager.providedObjectField(this, fieldIndex, this.mapValEntity);
        	break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies by plain reference assignment, so the map and related entity end up shared between
     * the two instances, not duplicated.
     */
    protected void pcCopyField(final org.apache.openjpa.persistence.util.MapEntity o,
        final int idx) {
        final int fieldIndex = idx - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
        case 0:
        	this.id = o.id;
        	break;
        case 1:
        	this.mapEntities = o.mapEntities;
        	break;
        case 2:
        	this.mapValEntity = o.mapValEntity;
        	break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null StateManager. Differing managers throw
     * IllegalArgumentException, two unmanaged instances pass the identity check and then throw
     * IllegalStateException, and a non-MapEntity argument fails on the cast.
     */
    public void pcCopyFields(final Object pc, final int[] fieldNumbers) {
        final org.apache.openjpa.persistence.util.MapEntity o = (org.apache.openjpa.persistence.util.MapEntity) pc;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(o, fieldNumbers[i]);
        }
    }

    /**
     * This and the state queries below answer from the StateManager when one is attached, and
     * otherwise return null or false, so an unmanaged instance reports itself as not new, not
     * persistent, not dirty and not deleted.
     */
    public Object pcGetGenericContext() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.getGenericContext();
    }

    public Object pcFetchObjectId() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        return sm.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs only when a StateManager is attached, and before isDirty
     * is read from it.
     */
    public boolean pcIsDirty() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        else
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
    }

    public boolean pcIsNew() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isNew();
    }

    public boolean pcIsPersistent() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isPersistent();
    }

    public boolean pcIsTransactional() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.isTransactional();
    }

    public boolean pcSerializing() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return false;
        return sm.serializing();
    }

    public void pcDirty(java.lang.String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return null;
        else
        return sm.getVersion();
    }

    /**
     * An already attached StateManager chooses its replacement through replaceStateManager, so the
     * stored value may differ from sm; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads that copy key fields into an oid throw InternalException whatever the
     * arguments.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm,
        final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the IntId value through the consumer at field 0 plus the inherited count instead of
     * into the field itself; a non-IntId oid fails on the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm,
        final Object oid) {
        final org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
        fm.storeIntField(0 + pcInheritedFieldCount, id.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(final Object oid) {
        final org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId) oid;
        this.id = id.getId();
    }

    /**
     * Builds the IntId from a string form, so o must be a String or the cast throws.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        return new org.apache.openjpa.util.IntId(MapEntity.class, (String) o);
    }

    /**
     * Reads the raw id, so an entity whose id was never set yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(MapEntity.class, this.id);
    }

    /**
     * When managed, accessingField is reported before the raw value is read; unmanaged instances
     * read the field straight away.
     */
    private static final int pcGetid(final org.apache.openjpa.persistence.util.MapEntity o) {
        if (o.pcStateManager == null)
            return o.id;
        o.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return o.id;
    }

    private static final void pcSetid(final org.apache.openjpa.persistence.util.MapEntity o,
        final int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        // On the managed path o.id is not assigned here; the old and new values go to
        // settingIntField instead.
        o.pcStateManager.settingIntField(o, 0 + pcInheritedFieldCount, o.id, val, 0);
    }

    private static final Map pcGetmapEntities(final org.apache.openjpa.persistence.util.MapEntity o) {
        if (o.pcStateManager == null)
            return o.mapEntities;
        o.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return o.mapEntities;
    }

    private static final void pcSetmapEntities(final org.apache.openjpa.persistence.util.MapEntity o,
    		final Map val) {
        if (o.pcStateManager == null) {
            o.mapEntities = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, 1 + pcInheritedFieldCount, o.mapEntities, val, 0);
    }

    private static final MapValEntity pcGetmapValEntity(final org.apache.openjpa.persistence.util.MapEntity o) {
        if (o.pcStateManager == null)
            return o.mapValEntity;
        o.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return o.mapValEntity;
    }

    private static final void pcSetmapValEntity(final org.apache.openjpa.persistence.util.MapEntity o,
        final MapValEntity val) {
        if (o.pcStateManager == null) {
            o.mapValEntity = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, 2 + pcInheritedFieldCount, o.mapValEntity, val, 0);
    }

    /**
     * Never assigned in this class, so it keeps its default 0 and absolute field indexes equal the
     * local indexes 0 to 2.
     */
    private static int pcInheritedFieldCount;

    /**
     * The names, types and flags arrays are parallel and ordered by field index: position i
     * describes the field handled by case i of the switches.
     */
    private static String[] pcFieldNames = new String[] { "id", "mapEntities", "mapValEntity" };

    private static Class[] pcFieldTypes = new Class[] { int.class,
        java.util.Map.class, org.apache.openjpa.persistence.util.MapValEntity.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 10, 10 };

    private static Class pcPCSuperclass;

    static {
    	// Registration happens once when the class loads, passing the three metadata arrays, the
    	// null superclass, the alias MapEntity and a blank instance.
    	PCRegistry.register(org.apache.openjpa.persistence.util.MapEntity.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass,
        "MapEntity", new org.apache.openjpa.persistence.util.MapEntity());
    }

    /**
     * Both pc state fields are transient, so Java serialization leaves out the StateManager and
     * the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    // XXX This method does not acquire 
	// read locks.
	public Boolean pcIsDetached() {
		// An attached StateManager decides outright. Without one, a detached-state object other
		// than DESERIALIZED means detached, and a nonzero id is also taken as detached. Otherwise
		// null is returned, because pcisDetachedStateDefinitive is false and the state cannot be
		// told.
		if (pcStateManager != null) {
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}
		if (pcGetDetachedState() != null
				&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		// Example: an unmanaged instance with id 7 and no detached state reports TRUE, while the
		// same instance with id 0 reports null.
		if (id != 0)
			return Boolean.TRUE;
		if (!pcisDetachedStateDefinitive())
			return null;
		return Boolean.FALSE;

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
}
