/*
 * Defines a JPA entity with an id, a name and a provider-generated lifecheck number, and
 * implements OpenJPA's PersistenceCapable contract directly in the class. Every public getter and
 * setter goes through a static pcGet/pcSet helper. With no StateManager attached, the helper reads
 * or writes the field directly; otherwise it notifies the StateManager so the field can be loaded
 * or tracked. Each field has an absolute index equal to pcInheritedFieldCount plus a local slot: 0
 * for id, 1 for lifecheck and 2 for name, matching the arrays registered with PCRegistry.
 * Lifecycle callbacks append marker strings to the shared CallbackStorage list so tests can check
 * which events fired.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityListeners;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.PostLoad;
import jakarta.persistence.PostPersist;
import jakarta.persistence.PostUpdate;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.CallbackStorage;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.LongNameValidator;
import org.apache.openjpa.persistence.annotations.common.apps.annotApp.ddtype.NamedEntity;

/**
 * JOINED inheritance maps subclasses to their own tables. NameValidator and LongNameValidator
 * receive lifecycle events in addition to the callback methods declared here.
 */
@Entity
@Inheritance(strategy=InheritanceType.JOINED)
@EntityListeners({NameValidator.class, LongNameValidator.class})
public class Employee implements NamedEntity, PersistenceCapable {

    @Id
    private int id;
    @Basic
    protected String name;
    @GeneratedValue(strategy=GenerationType.AUTO)
    protected int lifecheck;
    // syncTime is not one of the three managed slots, so clearing, copying, providing and
    // replacing all leave it untouched; only resetSyncTime assigns it.
    @Transient
    protected long syncTime;

    public Employee() {
    }

    // Assigns fields directly because no StateManager exists yet in a freshly constructed
    // instance.
    public Employee(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String getName() {
        return pcGetname(this);
    }
    
    public void setName(String name){
        pcSetname(this, name);
    }
    
    public void setId(int id){
        pcSetid(this, id);
    }
    public int getId(){
        return pcGetid(this);
    }
    
    // After insert, records "employeepop" followed by "gen#" plus the lifecheck value read through
    // the accessor. For example, if the provider assigned 5, the list gains "employeepop" and then
    // "gen#5".
    @PostPersist
    private void resetSyncTime(){
        System.out.println("resetSyncTime is running on " +this + "GEN #: "+pcGetlifecheck(this));
        syncTime = System.currentTimeMillis();
        CallbackStorage store = CallbackStorage.getInstance();
        store.getClist().add("employeepop");
        store.getClist().add("gen#"+pcGetlifecheck(this));
    }
    
    @PostLoad
    public void pload(){
        CallbackStorage store = CallbackStorage.getInstance();
        store.getClist().add("employeepol");
    }
    
    @PostUpdate
    public void pupdate(){
        CallbackStorage store = CallbackStorage.getInstance();
        store.getClist().add("employeepou");
    }

    @Override
    public String toString() {
        // Reads name and id through the accessors, so on a managed instance this can make the
        // StateManager load those fields.
        return "Name: " + pcGetname(this) + " of " + this.getClass().getName()+ " Id: " + pcGetid(this) +" Synctime: "+this.syncTime;
    }
    public int getCheck(){
        return pcGetlifecheck(this);
    }
    public void setCheck(int i){
        pcSetlifecheck(this, i);
    }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		this.id = 0;
		this.lifecheck = 0;
		this.name = null;
	}

	// Fields are cleared before the StateManager is attached, and the key is copied last so it
	// survives the clear. oid must be an IntId or the cast throws ClassCastException.
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		Employee result = new Employee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Employee result = new Employee();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 3;
	}

	// Converts the absolute index to a local slot and pulls the value from the StateManager. With
	// pcInheritedFieldCount 0, index 2 gives slot 2, and name comes from replaceStringField. An
	// index below 0 or above 2 throws IllegalArgumentException.
	public void pcReplaceField(int index) {
		int relativeIndex = index - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			this.id = pcStateManager.replaceIntField(this, index);
			return;
		case 1:
			this.lifecheck = pcStateManager.replaceIntField(this, index);
			return;
		case 2:
			this.name = (java.lang.String) pcStateManager.replaceStringField(
					this, index);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	// Mirror of pcReplaceField: pushes the current value of one slot to the StateManager instead
	// of pulling a new one.
	public void pcProvideField(int index) {
		int relativeIndex = index - pcInheritedFieldCount;
		if (relativeIndex < 0)
			throw new IllegalArgumentException();
		switch (relativeIndex) {
		case 0:
			pcStateManager.providedIntField(this, index, this.id);
			return;
		case 1:
			pcStateManager.providedIntField(this, index, this.lifecheck);
			return;
		case 2:
			pcStateManager.providedStringField(this, index, this.name);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	protected void pcCopyField(Employee other, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();
		switch (index) {
		case 0:
			this.id = other.id;
			return;
		case 1:
			this.lifecheck = other.lifecheck;
			return;
		case 2:
			this.name = other.name;
			return;
		}
		throw new IllegalArgumentException();
	}

	// Both instances must share the same StateManager, and it must be non-null. Two unmanaged
	// instances pass the first check and fail the second with IllegalStateException. A
	// non-Employee argument fails the cast.
	public void pcCopyFields(Object from, int[] indices) {
		Employee other = (Employee) from;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int field = 0; field < indices.length; field++)
			pcCopyField(other, indices[field]);
	}

	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isDeleted();
	}

	// dirtyCheck runs before isDirty so the manager can detect changes made without going through
	// the setters.
	@Override
	public boolean pcIsDirty() {
		if (this.pcStateManager == null)
			return false;
		StateManager sm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.isTransactional();
	}

	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		return pcStateManager.serializing();
	}

	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		return pcStateManager.getVersion();
	}

	// If a manager is already attached, that manager decides the replacement through
	// replaceStateManager; otherwise sm is taken as given.
	public void pcReplaceStateManager(StateManager sm)
			throws java.lang.SecurityException {
		if (pcStateManager != null){
        	        pcStateManager = pcStateManager.replaceStateManager(sm); 
              	}else 
                	pcStateManager = sm; 

	}

	public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object obj) {

		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj) {
		throw new InternalException();
	}

	// Stores the id at its absolute index in the consumer rather than assigning the field, so the
	// consumer decides where the value goes.
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object obj) {
		IntId o = (IntId) obj;
		fm.storeIntField(0 + pcInheritedFieldCount, o.getId());

	}

	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		IntId o = (IntId) obj;
		this.id = o.getId();
	}

	// Builds an IntId from a string form; any other argument type fails the String cast.
	public Object pcNewObjectIdInstance(Object obj) {
		return new IntId(Employee.class, (String) obj);
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return new IntId(Employee.class, id);
	}

	// accessingField is called before the read so the StateManager can load the value first; an
	// unmanaged instance returns the raw field.
	private static final int pcGetid(Employee instance) {
		if (instance.pcStateManager == null)
			return instance.id;
		int field = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(field);
		return instance.id;
	}

	// When managed, the field is not assigned here. The old and new values go to settingIntField,
	// leaving the write to the StateManager.
	private static final void pcSetid(Employee instance, int val) {
		if (instance.pcStateManager == null) {
			instance.id = val;
			return;
		}
		instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount
				+ 0, instance.id, val, 0);
	}

	protected static final int pcGetlifecheck(Employee instance) {
		if (instance.pcStateManager == null)
			return instance.lifecheck;
		int field = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(field);
		return instance.lifecheck;
	}

	protected static final void pcSetlifecheck(Employee instance, int val) {
		if (instance.pcStateManager == null) {
			instance.lifecheck = val;
			return;
		}
		instance.pcStateManager.settingIntField(instance,
				pcInheritedFieldCount + 1, instance.lifecheck, val, 0);
	}

	protected static final String pcGetname(Employee instance) {
		if (instance.pcStateManager == null)
			return instance.name;
		int field = pcInheritedFieldCount + 2;
		instance.pcStateManager.accessingField(field);
		return instance.name;
	}

	protected static final void pcSetname(Employee instance, String val) {
		if (instance.pcStateManager == null) {
			instance.name = val;
			return;
		}
		instance.pcStateManager.settingStringField(instance,
				pcInheritedFieldCount + 2, instance.name, val, 0);
	}

	// No persistent superclass is registered (pcPCSuperclass is null), so this is 0 and absolute
	// indices equal local slots.
	private static int pcInheritedFieldCount = 0;
	// Array positions must match the switch slots in the replace, provide and copy methods,
	// because registration ties names and types to indices.
	private static String[] pcFieldNames = new String[] { "id",
			"lifecheck", "name" };
	private static Class[] pcFieldTypes = new Class[] { int.class,
			int.class, String.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
	private static Class pcPCSuperclass = null;
        protected transient StateManager pcStateManager; 
        private transient Object pcDetachedState;
	static {
		PCRegistry.register(Employee.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "Employee", new Employee());
	}

	// A managed instance defers to its StateManager. An unmanaged instance with detached state
	// other than DESERIALIZED reports TRUE. Otherwise, because pcisDetachedStateDefinitive returns
	// false, the answer is null, meaning undetermined.
	@Override
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			}
			return Boolean.FALSE;
		} else if (pcGetDetachedState() != null && pcGetDetachedState()
				!= PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		return Boolean.FALSE;
	}
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	// pcDetachedState is transient, so default Java serialization does not write it.
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}
}
