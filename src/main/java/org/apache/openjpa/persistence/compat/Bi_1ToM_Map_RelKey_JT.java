/*
 * Defines a persistent entity holding a name, a generated long id and an eagerly fetched map of
 * related entities keyed by EntityC, and implements the PersistenceCapable contract directly so a
 * StateManager can manage it. Public accessors delegate to private static pcGet/pcSet helpers.
 * These read or write the field directly when no manager is attached, and otherwise report each
 * read to the manager and pass each write to it. The manager moves values in and out by absolute
 * field index through pcReplaceField and pcProvideField. The static block registers the field
 * names, types and flags with PCRegistry, and identity is a LongId built from the id field.
 */
package org.apache.openjpa.persistence.compat;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/*
 * Simple example of a ONE-TO-MANY relationship : Bi-directional, ends have mapped-bys, use of Map.
 */
@Entity
public class Bi_1ToM_Map_RelKey_JT implements PersistenceCapable {

    /**
     * Written by pcCopyKeyFieldsFromObjectId or by the manager through pcReplaceField; no public
     * setter assigns it.
     */
    @Id
    @GeneratedValue
    @SuppressWarnings("unused")
    private long id;

    private String name;

    /**
     * Inverse side of the relationship: the mapping is owned by the bi1mjt property of the value
     * entity, and the map is keyed by EntityC instances.
     */
    @OneToMany(mappedBy="bi1mjt", fetch=FetchType.EAGER)
    private Map<EntityC, EntityC_B1M_Map_RelKey_JT> entityCs = null;

    /**
     * Never assigned in this class, so it stays 0 and the managed indexes used below start at 0
     * with no inherited fields.
     */
    private static int pcInheritedFieldCount;

    /**
     * This order fixes every index used below: 0 is entityCs, 1 is id, 2 is name; pcFieldTypes and
     * pcFieldFlags must stay aligned with it position by position.
     */
    private static String[] pcFieldNames = {"entityCs", "id", "name"};

    private static Class[] pcFieldTypes = {Map.class, long.class, String.class};

    private static byte[] pcFieldFlags = {10, 26, 26};

    private static Class pcPCSuperclass;

    /**
     * Null while the instance is unmanaged; the pcGet/pcSet helpers and the state queries check it
     * and fall back to plain field access or a default answer.
     */
    protected transient StateManager pcStateManager;

    static {
        // Runs once when the class loads, passing the metadata arrays and a fresh instance;
        // pcPCSuperclass is still null here, so no persistent superclass is registered.
        PCRegistry.register(Bi_1ToM_Map_RelKey_JT.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "Bi_1ToM_Map_RelKey_JT", new Bi_1ToM_Map_RelKey_JT());
    }

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Map<EntityC, EntityC_B1M_Map_RelKey_JT> getEntityCs() {
        return pcGetentityCs(this);
    }

    public void setEntityCs(Map<EntityC, EntityC_B1M_Map_RelKey_JT> entityCs) {
        pcSetentityCs(this, entityCs);
    }

    /**
     * Hashes on name alone, read through pcGetname so a managed instance reports the access first;
     * equals also requires equal names, which keeps the two consistent.
     */
    @Override
    public int hashCode() {
        return pcGetname(this).hashCode();
    }

    /**
     * Equality means the same name, the same map size, and, for each key of the other map, equal
     * values found under that key in both maps.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bi_1ToM_Map_RelKey_JT)) {
            return false;
        }
        Bi_1ToM_Map_RelKey_JT other = (Bi_1ToM_Map_RelKey_JT) o;
        if (!pcGetname(other).equals(pcGetname(this))) {
            return false;
        }
        if (pcGetentityCs(other).size() != pcGetentityCs(this).size()) {
            return false;
        }
        // Example: other holds {c1→b1, c2→b2} and this holds {c1→b1, c2→b2}, so sizes match at 2,
        // both keys find equal values and the result is true; if this held c3 instead of c2, the
        // lookup for c2 in this map yields null and b2.equals(null) is false.
        Set<EntityC> coll = pcGetentityCs(other).keySet();
        for(EntityC cKey : coll){
        	Object val = getValue(pcGetentityCs(other),cKey);
        	Object val1 = getValue(pcGetentityCs(this),cKey);
        	if(!val.equals(val1)){
                return false;
        	}
        }
        return true;
    }
    
    /**
     * Scans the entries and compares keys with equals, so a match does not depend on the keys'
     * hashCode; returns the first matching value, or null when no key matches or the map is empty.
     */
    private Object getValue(Map map, Object mkey){
    	Object val = null;
    	Set<Map.Entry> entries = map.entrySet();
    	for(Map.Entry entry : entries){
    		if(entry.getKey().equals(mkey)){
    			val = entry.getValue();
    			break;
    		}
    	}
    	return val;
    }
    
/* JDO */

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all three managed fields to Java defaults; pcNewInstance calls it when clear is true,
     * before the manager is attached.
     */
    protected void pcClearFields() {
        entityCs = null;
        id = 0;
        name = null;
    }

    /**
     * Builds a blank instance bound to the given manager and loads its id from oid, which must be
     * a LongId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        Bi_1ToM_Map_RelKey_JT instance = new Bi_1ToM_Map_RelKey_JT();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance (StateManager pcStateManager, boolean clear) {
        Bi_1ToM_Map_RelKey_JT instance = new Bi_1ToM_Map_RelKey_JT();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = pcStateManager;
        return instance;
    }

    /**
     * Matches the three entries of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Turns the manager's absolute index into this class's own position; with no inherited
        // fields both are equal, so index 2 selects case 2 and name takes the manager's value. A
        // negative result has no superclass to go to, so it is rejected.
        int relativeIndex = (fieldIndex - pcInheritedFieldCount);
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                entityCs = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1:
                id = pcStateManager.replaceLongField(this, fieldIndex);
                break;
            case 2:
                name = (java.lang.String) pcStateManager.replaceStringField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    @Override
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: hands the current value of the indexed field to the manager
     * instead of taking one from it.
     */
    @Override
    public void pcProvideField(int fieldIndex) {
        int relativeIndex = (fieldIndex - pcInheritedFieldCount);
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, entityCs);
                break;
            case 1:
                pcStateManager.providedLongField(this, fieldIndex, id);
                break;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies straight from the source's fields without calling the manager, so no access or change
     * is reported; pcCopyFields calls it once per requested index.
     */
    protected void pcCopyField(Bi_1ToM_Map_RelKey_JT source, int fieldIndex) {
        int relativeIndex = (fieldIndex - pcInheritedFieldCount);
        if (relativeIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeIndex) {
            case 0:
                entityCs = (Map)source.entityCs;
                break;
            case 1:
                id = source.id;
                break;
            case 2:
                name = source.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object o, int[] fieldNumbers) {
        Bi_1ToM_Map_RelKey_JT source = (Bi_1ToM_Map_RelKey_JT) o;
        // Both instances must share one manager, and that manager must not be null; either check
        // fails before any field is copied.
        if (source.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(source, fieldNumbers[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager pcStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.isTransactional();
    }

    @Override
    public boolean pcSerializing() {
        return (this.pcStateManager == null) ? false : this.pcStateManager.serializing();
    }

    /**
     * On an unmanaged instance the dirty mark is ignored.
     */
    @Override
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
            this.pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (this.pcStateManager == null) ? null : this.pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager pcStateManager)
            throws SecurityException {
        // When a manager is already attached, it chooses what is stored: the value returned by its
        // replaceStateManager call. Only an unmanaged instance takes the argument as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
        } else {
            this.pcStateManager = pcStateManager;
        }
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        // The key field id sits at index 1 plus any inherited fields, so the LongId value is
        // pushed to the consumer at that index rather than into this object.
        LongId id = (LongId)oid;
        consumer.storeLongField (1 + pcInheritedFieldCount, id.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        id = ((LongId) oid).getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Bi_1ToM_Map_RelKey_JT.class, (String) oid);
    }

    /**
     * Wraps the current id field, so before an id is assigned the identity holds 0.
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(Bi_1ToM_Map_RelKey_JT.class, id);
    }

	// Property pcGetentityCs
	private final static Map pcGetentityCs(Bi_1ToM_Map_RelKey_JT instance) {
		// Unmanaged instances read the field directly; managed ones first tell the manager which
		// index is being read, here 0 for entityCs.
		if (instance.pcStateManager == null)
			return instance.entityCs;
		int index = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(index);
		return instance.entityCs;
	}

	// Property pcSetentityCs
	private final static void pcSetentityCs(Bi_1ToM_Map_RelKey_JT instance,
			Map entityCs) {
		if (instance.pcStateManager == null) {
			instance.entityCs = (Map) entityCs;
			return;
		}
		// With a manager attached, the field is not assigned here; the manager receives the
		// absolute index together with the old and new maps.
		instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0,
				instance.entityCs, entityCs, 0);
	}

	// Property pcGetid
	private final static long pcGetid(Bi_1ToM_Map_RelKey_JT instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		int index = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(index);
		return instance.id;
	}

	// Property pcSetid
	private final static void pcSetid(Bi_1ToM_Map_RelKey_JT instance, long id) {
		if (instance.pcStateManager == null) {
			instance.id = (long) id;
			return;
		}
		instance.pcStateManager.settingLongField(instance, pcInheritedFieldCount + 1,
				instance.id, id, 0);
	}

	// Property pcGetname
	private final static String pcGetname(Bi_1ToM_Map_RelKey_JT instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		int index = pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(index);
		return instance.name;
	}

	// Property pcSetname
	private final static void pcSetname(Bi_1ToM_Map_RelKey_JT instance,
			java.lang.String name) {
		if (instance.pcStateManager == null) {
			instance.name = (java.lang.String) name;
			return;
		}
		instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 2,
				instance.name, name, 0);
	}

    @Override
    public Boolean pcIsDetached () {
        // Answers in three states: the manager's verdict when one is attached; TRUE if a
        // detached-state object other than DESERIALIZED is set or id is nonzero; otherwise null,
        // since pcisDetachedStateDefinitive always returns false. Example: an unmanaged instance
        // with id 0 and no detached state yields null.
        if (pcStateManager != null)
            return pcStateManager.isDetached () ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState () != null &&
                pcGetDetachedState () != DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
    	return false;   	
    }

	/**
	 * Transient, so default Java serialization leaves it out.
	 */
	private transient Object pcDetachedState;
	public Object pcGetDetachedState() {
		return pcDetachedState;
    }

	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
    }

}
