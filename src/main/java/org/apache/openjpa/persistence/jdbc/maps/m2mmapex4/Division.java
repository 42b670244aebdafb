/*
 * A persistent division entity holding an int id, a name and a collection of offices, implementing
 * OpenJPA's PersistenceCapable contract itself. Public accessors go through static pcGet/pcSet
 * helpers. These read or write the field directly while no StateManager is attached; otherwise
 * they report reads through accessingField and hand writes to the setting*Field calls. The
 * StateManager moves values in and out by absolute field index through pcReplaceField and
 * pcProvideField. The static block registers the field names, types and flags with PCRegistry when
 * the class loads, and object ids are IntId values built from the id field.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex4;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

/**
 * A Division has multiple offices and an Office belongs to a single Division.
 * The mapping as such is @OneToMany. One office belongs to a division using mappedBy
 * on office field.
 *
 */
@Entity
@Table(name="MEX4Division")
public class Division implements PersistenceCapable {
	/**
	 * Primary key and managed field 0; it is filled from an IntId by pcCopyKeyFieldsFromObjectId
	 * and turned into one by pcNewObjectIdInstance.
	 */
	@Id
	int id;
	
	String  name;
	
	/**
	 * Inverse side of the relationship: mappedBy names Office's division field as the owner, so
	 * the association is stored from that field, not from this collection.
	 */
	@OneToMany(mappedBy="division")
	Collection<Office> offices = new ArrayList<Office>();

    public Collection<Office> getOffices() {
		return pcGetoffices(this);
	}

	public void setOffices(Collection<Office> offices) {
		pcSetoffices(this, offices);
	}
	
	/**
	 * Reads the collection through pcGetoffices so an attached StateManager sees the access, then
	 * adds to it in place; the office's own division field is not set here.
	 */
	public void addOffice(Office e) {
		pcGetoffices(this).add(e);
	}

	public int getId() {
		return pcGetid(this);
	}

	public void setId(int id) {
		pcSetid(this, id);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}
	
	/**
	 * Equality is based on the name and id fields. 
	 */
	public boolean equals(Object o) {
		if (o instanceof Division == false)
			return false;
		// same object id if same name and id field
		Division odiv = (Division)o;
		// Both name and id must match, and offices are ignored; for example, two divisions with id
		// 1 and name "A" are equal even when their office collections differ.
		if (pcGetname(this).equals(pcGetname(odiv)) && pcGetid(this) == pcGetid(odiv)) // check id field
			return true;		
		return false;
	}
	
	public int hashCode() {
		int ret = 0;
		// Uses the same two fields as equals so equal divisions hash alike: starting from 0, a
		// name hash h and id 7 give 31*h + 7.
		ret = ret * 31 + this.pcGetname(this).hashCode();
		ret = ret * 31 + this.pcGetid(this);
		return ret;
	}
	

	    public int pcGetEnhancementContractVersion() {
	        return 255933283;
	    }

	    /**
	     * Sets every managed field to its Java default, which also drops the ArrayList that
	     * offices starts with; pcNewInstance calls this only when clear is true.
	     */
	    protected void pcClearFields() {
	        id = 0;
	        name = null;
	        offices = null;
	    }

	    /**
	     * Builds a blank instance bound to sm and fills id from oid, which must be an IntId or the
	     * cast in pcCopyKeyFieldsFromObjectId fails.
	     */
	    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
	        Division result = new Division();
	        if (clear) 
	            result.pcClearFields();
	        result.pcStateManager = sm;
	        result.pcCopyKeyFieldsFromObjectId(oid);
	        return result;
	    }

	    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	        Division result = new Division();
	        if (clear) 
	            result.pcClearFields();
	        result.pcStateManager = sm;
	        return result;
	    }

	    protected static int pcGetManagedFieldCount() {
	        // Counts id, name and offices, matching the three entries in each of the field arrays
	        // below.
	        return 3;
	    }

	    public void pcReplaceField(int index) {
	        // Indices are absolute across the class hierarchy, so the inherited count (0 here) is
	        // subtracted first; index 2 selects offices, and anything below 0 or above 2 is
	        // rejected.
	        int relIndex = index - pcInheritedFieldCount;
	        if (relIndex < 0)
	            throw new IllegalArgumentException();
	        switch (relIndex) {
	        case 0:
	            this.id = pcStateManager.replaceIntField(this, index);
	            return;
	        case 1:
	            this.name = (String) pcStateManager.replaceStringField(this, index);
	            return;
	        case 2:
	            this.offices = (Collection) pcStateManager.replaceObjectField(this, index);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcReplaceFields(int[] indices) {
	        for (int i = 0; i < indices.length; i++) 
	            pcReplaceField(indices[i]);
	    }

	    /**
	     * The reverse of pcReplaceField: it hands the current raw value of the selected field to
	     * the StateManager instead of taking a new one.
	     */
	    public void pcProvideField(int index) {
	        int relIndex = index - pcInheritedFieldCount;
	        if (relIndex < 0)
	            throw new IllegalArgumentException();
	        switch (relIndex) {
	        case 0:
	            pcStateManager.providedIntField(this, index, id);
	            return;
	        case 1:
	            pcStateManager.providedStringField(this, index, name);
	            return;
	        case 2:
	            pcStateManager.providedObjectField(this, index, offices);
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcProvideFields(int[] indices) {
	        for (int i = 0; i < indices.length; i++) 
	            pcProvideField(indices[i]);
	    }

	    /**
	     * Copies raw values without notifying any StateManager; for offices the two instances end
	     * up sharing one collection reference.
	     */
	    protected void pcCopyField(Division inst, int index) {
	        index -= pcInheritedFieldCount;
	        if (index < 0)
	            throw new IllegalArgumentException();
	        switch (index) {
	        case 0:
	            this.id = inst.id;
	            return;
	        case 1:
	            this.name = inst.name;
	            return;
	        case 2:
	            this.offices = inst.offices;
	            return;
	        default:
	            throw new IllegalArgumentException();
	        }
	    }

	    public void pcCopyFields(Object fromObject, int[] indices) {
	        Division inst = (Division) fromObject;
	        // Both instances must be managed by the same StateManager, and that manager must be
	        // non-null, before any field is copied.
	        if (inst.pcStateManager != pcStateManager)
	            throw new IllegalArgumentException();
	        if (pcStateManager == null)
	            throw new IllegalStateException();
	        for (int i = 0; i < indices.length; i++) 
	            pcCopyField(inst, indices[i]);
	    }

	    public Object pcGetGenericContext() {
	        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
	    }

	    public Object pcFetchObjectId() {
	        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
	    }

	    public boolean pcIsDeleted() {
	        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
	    }

	    public boolean pcIsDirty() {
	        if (pcStateManager == null) return false;
	        StateManager sm = pcStateManager;
	        // dirtyCheck runs before isDirty is asked, so the answer reflects the latest field
	        // values.
	        RedefinitionHelper.dirtyCheck(sm);
	        return sm.isDirty();
	    }

	    public boolean pcIsNew() {
	        return (pcStateManager == null) ? false : pcStateManager.isNew();
	    }

	    public boolean pcIsPersistent() {
	        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
	    }

	    public boolean pcIsTransactional() {
	        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
	    }

	    public boolean pcSerializing() {
	        return (pcStateManager == null) ? false : pcStateManager.serializing();
	    }

	    public void pcDirty(String fieldName) {
	        if (pcStateManager == null) return;
	        pcStateManager.dirty(fieldName);
	    }

	    public StateManager pcGetStateManager() {
	        return pcStateManager;
	    }

	    public Object pcGetVersion() {
	        return (pcStateManager == null) ? null : pcStateManager.getVersion();
	    }

	    public void pcReplaceStateManager(StateManager sm)
                throws SecurityException {
	        // An already attached manager decides what replaces it through replaceStateManager;
	        // only an unmanaged instance takes sm directly.
	        if (this.pcStateManager != null)
	            this.pcStateManager =
	                (StateManager) this.pcStateManager.replaceStateManager(sm);
	        else
	            this.pcStateManager = sm;

	    }

	    public void pcCopyKeyFieldsToObjectId(FieldSupplier sup, Object oid) {
	        // Copying key fields into an object id is not supported for this class and always
	        // throws InternalException.
	        throw new InternalException();
	    }

	    public void pcCopyKeyFieldsToObjectId(Object oid) {
	        throw new InternalException();
	    }

	    public void pcCopyKeyFieldsFromObjectId(FieldConsumer cons, Object oid) {
	        // Casts oid to IntId and passes its value to the consumer under the absolute index of
	        // id, without touching this instance.
	        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
	        cons.storeIntField(0 + pcInheritedFieldCount, o.getId());
	    }

	    public void pcCopyKeyFieldsFromObjectId(Object oid) {
	        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
	        id = o.getId();
	    }

	    public Object pcNewObjectIdInstance(Object oid) {
	        // Builds the IntId from the string form of the id, so oid must be a String here.
	        return new org.apache.openjpa.util.IntId(Division.class, (String) oid);
	    }

	    public Object pcNewObjectIdInstance() {
	        return new org.apache.openjpa.util.IntId(Division.class, id);
	    }

	    public Boolean pcIsDetached() {
	        // Gives a three-way answer: the StateManager's verdict when attached, null (unknown)
	        // when detached state is null or DESERIALIZED because pcisDetachedStateDefinitive
	        // returns false, and TRUE for any other detached state object.
	        if( pcStateManager != null ) 
	            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
	        if (  pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED )
	            return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
	        return Boolean.TRUE;
	    }

	    public Object pcGetDetachedState() {
	        return pcDetachedState;
	    }

	    public void pcSetDetachedState(Object state) {
	        pcDetachedState = state;
	    }


	    private static int pcInheritedFieldCount = 0;

	    /**
	     * Parallel arrays: position i holds the name, type and flags of relative field i, in the
	     * same order as the switch cases above.
	     */
	    private static String[] pcFieldNames = new String[]{ "id", "name", "offices", };

	    private static Class[] pcFieldTypes = new Class[]{ int.class, String.class, Collection.class,  };

	    private static byte[] pcFieldFlags = new byte[]{ 26, 26, 5,  };

	    private static Class pcPCSuperclass = null;

	    /**
	     * Transient, so Java serialization does not carry the manager or the detached state with
	     * the object.
	     */
	    protected transient StateManager pcStateManager;

	    private transient Object pcDetachedState;

	   

	    static { 
	        // Registers the metadata under the alias "Division" along with a prototype instance
	        // that can create further instances.
	        PCRegistry.register(
	            Division.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
	                pcPCSuperclass, "Division", new Division());
	    }

	    private boolean pcisDetachedStateDefinitive() {
	        return false;
	    }

	    /**
	     * When unmanaged, the field is returned as is; when managed, accessingField is called
	     * first with the absolute index, and then the field is read.
	     */
	    static final int pcGetid(Division inst) {
	        if (inst.pcStateManager == null)
	            return inst.id;
	        int field = pcInheritedFieldCount + 0;
	        inst.pcStateManager.accessingField(field);
	        return inst.id;
	    }

	    static final void pcSetid(Division  inst, int value) {
	        if (inst.pcStateManager == null) {
	            inst.id = value;
	            return;
	        }
	        // When managed, the field is not assigned here; the StateManager receives both the old
	        // value and the new one.
	        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0, inst.id, value, 0);
	    }

	    static final String pcGetname(Division inst) {
	        if (inst.pcStateManager == null)
	            return inst.name;
	        int field = pcInheritedFieldCount + 1;
	        inst.pcStateManager.accessingField(field);
	        return inst.name;
	    }

	    static final void pcSetname(Division  inst, String value) {
	        if (inst.pcStateManager == null) {
	            inst.name = value;
	            return;
	        }
	        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.name, value, 0);
	    }

	    static final Collection pcGetoffices(Division inst) {
	        if (inst.pcStateManager == null)
	            return inst.offices;
	        int field = pcInheritedFieldCount + 2;
	        inst.pcStateManager.accessingField(field);
	        return inst.offices;
	    }

	    static final void pcSetoffices(Division  inst, Collection value) {
	        if (inst.pcStateManager == null) {
	            inst.offices = value;
	            return;
	        }
	        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.offices, value, 0);
	    }

}
