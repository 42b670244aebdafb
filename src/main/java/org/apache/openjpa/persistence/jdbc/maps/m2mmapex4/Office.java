/*
 * Maps an office row to an object with an int key, a name, an embedded Address and a many-to-one
 * Division, and implements OpenJPA's PersistenceCapable contract so a StateManager can mediate
 * every field access. Public getters and setters go through the static pcGet/pcSet helpers. While
 * no state manager is attached, those helpers read and write the field directly. Once one is
 * attached, they report each read to it and hand each write to it. The state manager moves values
 * in and out by index through pcReplaceField and pcProvideField, using the order fixed in
 * pcFieldNames. Identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex4;

import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Entity
@Table(name = "MEX4Office")
public class Office implements PersistenceCapable {
    
    /**
     * Primary key; it is field index 2 and the only value copied into or out of the IntId
     * identity.
     */
    @Id
    int id;

    String name;
    
    /**
     * Field index 0; it takes no part in equals or hashCode.
     */
    @Embedded
    Address address;

    /**
     * Field index 1; like address, it is ignored by equals and hashCode.
     */
    @ManyToOne
    Division division;

    public Office() {
    }

    /**
     * Sets the key directly, so an instance built this way starts with no state manager and
     * nothing records the assignment.
     */
    public Office(int id) {
        this.id = id;
    }
    
    public Address getAddress() {
        return pcGetaddress(this);
    }

    public void setAddress(Address address) {
        pcSetaddress(this, address);
    }

    public Division getDivision() {
        return pcGetdivision(this);
    }

    public void setDivision(Division division) {
        pcSetdivision(this, division);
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
     * Two offices are equal when their names are equal and their ids match; address and division
     * are not compared. The reads go through pcGet helpers, so a managed instance reports them to
     * its state manager.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Office)) {
            return false;
        } 
        Office other = (Office) o;
        if (!pcGetname(this).equals(pcGetname(other))
            || pcGetid(this) != pcGetid(other)) {
            return false;
        } 
        return true;
    }

    @Override
    public int hashCode() {
        // Combines name then id. For example, name "A" (hash 65) and id 7 give 0*31+65 = 65, then
        // 65*31+7 = 2022.
        int ret = 0;
        ret = ret * 31 + pcGetname(this).hashCode();
        ret = ret * 31 + pcGetid(this);
        return ret;
    }

    // Enhancement-generated persistence state and field accessors.
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * Detached-state marker read by pcIsDetached; transient, so default Java serialization skips
     * it.
     */
    private transient Object pcDetachedState;

    /**
     * Zero because pcPCSuperclass is null, so each absolute field index equals the position in the
     * arrays below.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order fixes the indexes used by every switch and accessor: address 0, division 1, id 2,
     * name 3. pcFieldTypes and pcFieldFlags must stay parallel to it.
     */
    private static String[] pcFieldNames = 
    	new String[] { "address", "division", "id", "name" };

    private static Class[] pcFieldTypes = 
        new Class[] { Address.class, Division.class, 
            Integer.TYPE, String.class };

    private static byte[] pcFieldFlags = 
        new byte[] { 10, 10, 26, 26 };

    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class initialization and registers the metadata arrays plus a blank
        // instance under the alias "Office".
        org.apache.openjpa.enhance.PCRegistry
            .register(Office.class, pcFieldNames,
            	pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            	"Office", new Office());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
        address = null;
        division = null;
        id = 0;
        name = null;
    }

    /**
     * Returns a new instance bound to sm; nothing is copied from this object, which only serves as
     * a factory.
     */
    public org.apache.openjpa.enhance.PersistenceCapable 
		pcNewInstance(org.apache.openjpa.
		enhance.StateManager sm, boolean clear) {
        Office result = new Office();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable
		pcNewInstance(org.apache.openjpa.
		enhance.StateManager sm, Object oid, boolean clear) {
        Office result = new Office();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The oid must be an IntId, or the cast inside pcCopyKeyFieldsFromObjectId throws
        // ClassCastException; its value becomes id.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames.
        return 4;
    }

    /**
     * Pulls a value from the state manager into one field. Index 2 minus the zero offset selects
     * case 2, so id is replaced; any index outside 0 to 3 falls through to
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        switch (index - pcInheritedFieldCount) {
	        case 0:
	        	this.address = (Address)pcStateManager
	        		.replaceObjectField(this, index);
	            return;
	        case 1:
	        	this.division = (Division)pcStateManager
	        		.replaceObjectField(this, index);
	            return;
	        case 2:
	        	this.id = pcStateManager.replaceIntField(this, index);
	            return;
	        case 3:
	        	this.name = (String) pcStateManager
	        		.replaceStringField(this, index);
	            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
		}
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value of one field to the state
     * manager, with the same index rules.
     */
    public void pcProvideField(int index) {
        switch (index - pcInheritedFieldCount) {
	        case 0:
	        	pcStateManager.providedObjectField(this, index, this.address);
	            return;
	        case 1:
	        	pcStateManager.providedObjectField
					(this, index, this.division);
	            return;
	        case 2:
	        	pcStateManager.providedIntField(this, index, this.id);
	            return;
	        case 3:
	        	pcStateManager.providedStringField(this, index, this.name);
	            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies the raw field from obj without notifying any state manager; callers go through
     * pcCopyFields for the checks.
     */
    protected void pcCopyField(Office obj, int index) {
        switch (index - pcInheritedFieldCount) {
	        case 0:
	            this.address = obj.address;
	            return;
	        case 1:
	            this.division = obj.division;
	            return;
	        case 2:
	            this.id = obj.id;
	            return;
	        case 3:
	            this.name = obj.name;
	            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object fromObj, int[] indices) {
        Office obj = (Office) fromObj;
        // Both instances must share one state manager, and that manager must be non-null. Two
        // unmanaged instances therefore get past the first check but fail the second.
        if (obj.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(obj, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null
            : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false
            : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        // Lets RedefinitionHelper run its dirty check on the state manager before the dirty flag
        // is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false
            : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false
            : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false
            : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false
            : pcStateManager.serializing();
    }

    public void pcDirty(String name) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(name);
    }

    public org.apache.openjpa.enhance.
    	StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null
            : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(
		org.apache.openjpa.enhance.
		StateManager sm) throws SecurityException {
        // An attached manager decides what replaces it, and its return value is stored. Only when
        // none is attached is sm assigned directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.
            	replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Copying fields into an IntId is not supported here; both overloads always throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(org.apache.
    	openjpa.enhance.FieldSupplier fs, Object obj) {
        throw new org.apache.openjpa.
        	util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new org.apache.openjpa.
        	util.InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(org.apache.
    	openjpa.enhance.FieldConsumer fs, Object obj) {
        // For an IntId holding 5, this stores 5 into field index 2 (id) through the consumer
        // rather than into this object.
        org.apache.openjpa.util.IntId oid =
            (org.apache.openjpa.util.IntId)obj;
        fs.storeIntField(2+pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        org.apache.openjpa.util.IntId oid =
            (org.apache.openjpa.util.IntId)obj;
        id = oid.getId();
    }

    /**
     * Builds the identity from its string form through IntId's String constructor; the argument
     * must be a String.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new org.apache.openjpa.util.IntId
            (Office.class,
            (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId
            (Office.class, id);
    }

    /**
     * When managed, the read is first reported to the state manager with the field's index, and
     * the raw field is returned afterwards.
     */
    final static Address pcGetaddress(Office inst) {
        if (inst.pcStateManager == null) {
            return inst.address;
        } else {
            inst.pcStateManager.accessingField(
            	pcInheritedFieldCount + 0);
            return inst.address;
        }
    }

    /**
     * When managed, the field is not assigned here; the state manager receives the old and new
     * values and is responsible for the change.
     */
    final static void pcSetaddress(Office inst, Address val) {
        if (inst.pcStateManager == null) {
            inst.address = val;
        } else {
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 0, inst.address, val, 0);
        }
    }

    final static Division pcGetdivision(Office inst) {
        if (inst.pcStateManager == null) {
            return inst.division;
        } else {
            inst.pcStateManager.accessingField(
            	pcInheritedFieldCount + 1);
            return inst.division;
        }
    }

    final static void pcSetdivision(Office inst, Division val) {
        if (inst.pcStateManager == null) {
            inst.division = val;
        } else {
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 1, inst.division, val, 0);
        }
    }

    final static int pcGetid(Office inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        } else {
            inst.pcStateManager.accessingField(
            	pcInheritedFieldCount + 2);
            return inst.id;
        }
    }

    final static void pcSetid(Office inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingIntField(inst,
                pcInheritedFieldCount + 2, inst.id, val, 0);
        }
    }

    final static String pcGetname(Office inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        } else {
            inst.pcStateManager.accessingField(
                pcInheritedFieldCount + 3);
            return inst.name;
        }
    }

    final static void pcSetname(Office inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 3, inst.name, val, 0);
        }
    }

    /**
     * Three-valued result: the state manager's answer when attached; TRUE when a detached state
     * other than DESERIALIZED is held; otherwise null, because pcisDetachedStateDefinitive returns
     * false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : 
            													Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != 
        															PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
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
