/*
 * Implements the PersistenceCapable contract for a field-access embeddable that holds a single
 * String, outName, at absolute index 0. getOuterName and setOuterName go through private static
 * accessors. These notify an attached StateManager on reads and pass writes to it, or touch the
 * field directly when the instance is unmanaged. The manager transfers the value through
 * pcReplaceField and pcProvideField, and the state queries delegate to it, returning fixed
 * fallbacks when it is null.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Field access means the persistence provider reads and writes outName directly rather than
 * through getOuterName and setOuterName.
 */
@Embeddable
@Access(AccessType.FIELD)
public class EmbedOuterField implements PersistenceCapable {
		private String outName;

		public String getOuterName() {
			return pcGetoutName(this);
		}

		public void setOuterName(String outName) {
			pcSetoutName(this, outName);
		}
		
		/**
		 * Compares through the getters, so on a managed instance each call sends an accessingField
		 * notice. Two instances whose names are both null are equal, and a null or foreign-type
		 * argument is unequal.
		 */
		@Override
		public boolean equals(Object other) {
		    if (!(other instanceof EmbedOuterField)) {
		       return false;
		    }
		    
		    EmbedOuterField os = (EmbedOuterField)other;
		    
		    return (java.util.Objects.equals(getOuterName(), os.getOuterName()));
		}
	
	    /**
	     * One-entry metadata arrays for outName; the static block passes them to PCRegistry, so
	     * they must be initialised before it in source order.
	     */
	    private static byte[] pcFieldFlags = { 26 };

	    private static String[] pcFieldNames = { "outName" };

	    private static Class[] pcFieldTypes = { String.class };

	    private static Class pcPCSuperclass = null;

	    private static int pcInheritedFieldCount = 0;

	    public int pcGetEnhancementContractVersion() {
	        return 255933283;
	    }

	    /**
	     * Used by pcNewInstance when clear is true, before the manager is attached.
	     */
	    protected void pcClearFields() {
	        this.outName = null;
	    }

	    /**
	     * Same steps as the other overload plus pcCopyKeyFieldsFromObjectId, whose body here is
	     * empty, so oid does not affect the result.
	     */
	    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
	        EmbedOuterField result = new EmbedOuterField();
	        if (clear) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = pcStateManager;
	        result.pcCopyKeyFieldsFromObjectId(oid);
	        return result;
	    }

	    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
	        EmbedOuterField result = new EmbedOuterField();
	        if (clear) {
	            result.pcClearFields();
	        }
	        result.pcStateManager = pcStateManager;
	        return result;
	    }

	    protected static int pcGetManagedFieldCount() {
	        return 1;
	    }

	    public void pcReplaceField(int index) {
	        // With no inherited fields only index 0 is valid: negative indices fail here, and
	        // anything above 0 falls out of the switch to the final throw.
	        int field = index - pcInheritedFieldCount;
	        if (field < 0) {
	            throw new IllegalArgumentException();
	        }

	        switch (field) {
	        case 0:
	            // String fields use the manager's string-specific replace call, so no cast is
	            // needed.
	            this.outName = pcStateManager.replaceStringField(this, index);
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
	     * Pushes outName to the manager rather than pulling it in, so an attached manager is
	     * required.
	     */
	    public void pcProvideField(int index) {
	        int field = index - pcInheritedFieldCount;
	        if (field < 0) {
	            throw new IllegalArgumentException();
	        }
	        switch (field) {
	        case 0:
	            pcStateManager.providedStringField(this, index, this.outName);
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
	     * Raw copy with no manager notice; pcCopyFields supplies the shared-manager checks before
	     * calling it.
	     */
	    protected void pcCopyField(EmbedOuterField fromObject, int index) {
	        int field = index - pcInheritedFieldCount;
	        if (field < 0)
	            throw new IllegalArgumentException();
	        switch (field) {
	        case 0:
	            this.outName = fromObject.outName;
	            return;
	        }
	        throw new IllegalArgumentException();
	    }

	    public void pcCopyFields(Object fromObject, int[] indices) {
	        EmbedOuterField o = (EmbedOuterField) fromObject;
	        // The same-manager check comes before the null check, so two unmanaged instances reach
	        // IllegalStateException rather than IllegalArgumentException.
	        if (o.pcStateManager != pcStateManager) {
	            throw new IllegalArgumentException();
	        }

	        if (pcStateManager == null)
	            throw new IllegalStateException();
	        for (int i = 0; i < indices.length; i++) {
	            pcCopyField(o, indices[i]);
	        }
	    }

	    public Object pcGetGenericContext() {
	        if (pcStateManager == null) {
	            return null;
	        } else {
	            return pcStateManager.getGenericContext();
	        }
	    }

	    public Object pcFetchObjectId() {
	        if (pcStateManager == null) {
	            return null;
	        }
	        return pcStateManager.fetchObjectId();
	    }

	    public boolean pcIsDeleted() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        return pcStateManager.isDeleted();
	    }

	    public boolean pcIsDirty() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        // Runs RedefinitionHelper's dirty check on the manager before reading isDirty, so the
	        // answer includes whatever that check marks.
	        RedefinitionHelper.dirtyCheck(pcStateManager);
	        return pcStateManager.isDirty();
	    }

	    public boolean pcIsNew() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        return pcStateManager.isNew();
	    }

	    public boolean pcIsPersistent() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        return pcStateManager.isPersistent();
	    }

	    public boolean pcIsTransactional() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        return pcStateManager.isTransactional();
	    }

	    public boolean pcSerializing() {
	        if (pcStateManager == null) {
	            return false;
	        }
	        return pcStateManager.serializing();
	    }

	    public void pcDirty(String fieldName) {
	        if (pcStateManager == null) {
	            return;
	        }
	        pcStateManager.dirty(fieldName);
	    }

	    public StateManager pcGetStateManager() {
	        return pcStateManager;
	    }

	    public Object pcGetVersion() {
	        if (pcStateManager == null) {
	            return null;
	        }
	        return pcStateManager.getVersion();
	    }

	    /**
	     * An existing manager chooses its own replacement through replaceStateManager; the
	     * argument is stored as is only when no manager is attached.
	     */
	    public void pcReplaceStateManager(StateManager pcStateManager) throws SecurityException {
	        if (this.pcStateManager != null) {
	            this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
	        } else {
	            this.pcStateManager = pcStateManager;
	        }
	    }

	    public void pcCopyKeyFieldsToObjectId(FieldSupplier stateManager, Object oid) {

	    }

	    public void pcCopyKeyFieldsToObjectId(Object oid) {
	    }

	    public void pcCopyKeyFieldsFromObjectId(FieldConsumer stateManager, Object oid) {
	    }

	    public void pcCopyKeyFieldsFromObjectId(Object oid) {
	    }

	    public Object pcNewObjectIdInstance(Object o) {
	        return null;
	    }

	    public Object pcNewObjectIdInstance() {
	        return null;
	    }

	    /**
	     * Reports the read at index 0 before reading the field, so any value the manager stores
	     * during accessingField is what gets returned.
	     */
	    private static final String pcGetoutName(EmbedOuterField instance) {
	        if (instance.pcStateManager == null) {
	            return instance.outName;
	        }
	        int idx = 0 + pcInheritedFieldCount;
	        instance.pcStateManager.accessingField(idx);
	        return instance.outName;
	    }

	    private static final void pcSetoutName(EmbedOuterField instance, String value) {
	        if (instance.pcStateManager == null) {
	            instance.outName = value;
	            return;
	        }
	        // Managed writes are left to the manager, which receives the old and new values; the
	        // field is not assigned here.
	        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.outName, value, 0);
	    }

	    /**
	     * Without a manager, a null or DESERIALIZED detached state gives null because
	     * pcisDetachedStateDefinitive is false, and any other value means detached.
	     */
	    public Boolean pcIsDetached() {
	        if (this.pcStateManager != null) {
	            return (this.pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
	        }

	        if (this.pcGetDetachedState() == null || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
	            return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null;
	        }

	        return Boolean.TRUE;
	    }

	    private boolean pcisDetachedStateDefinitive() {
	        return false;
	    }

	    /**
	     * Returns the detachedState.
	     * @return Object
	     */
	    public Object pcGetDetachedState() {
	        return pcDetachedState;
	    }

	    /**
	     * Sets the detachedState.
	     * @param val The detachedState to set
	     */
	    public void pcSetDetachedState(Object val) {
	        pcDetachedState = val;
	    }

	    private transient Object pcDetachedState;

	    /**
	     * Null when unmanaged; every accessor and state query checks it before delegating.
	     */
	    protected transient StateManager pcStateManager;

	    static {
	        // Registers at class load with null in the alias position, along with the metadata
	        // arrays and a prototype instance.
	        PCRegistry.register(EmbedOuterField.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
	            new EmbedOuterField());
	    }
	}
