package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorColumn(name="DISC")
@AttributeOverrides(value={@AttributeOverride(name="clob", column=@Column(name="CC")), @AttributeOverride(name="version", column=@Column(name="VERSVAL"))})
public class EmbeddableSuperSub extends EmbeddableSuper implements PersistenceCapable {
    
    @ManyToOne
    private EmbeddableSuperSub sub;
    
    @ManyToOne
    private EmbeddableSuper    sup;

    protected transient boolean pcVersionInit;
    
    public EmbeddableSuperSub getSub() {
        // This goes through pcGetsub so a state manager sees every read.
        return pcGetsub(this);
    }
    
    public void setSub(EmbeddableSuperSub sub) {
        pcSetsub(this, sub);
    }
    
    public EmbeddableSuper getSup() {
        return pcGetsup(this);
    }
    
    public void setSup(EmbeddableSuper sup) {
        pcSetsup(this, sup);
    }
    

	/** Required by <code>PersistenceCapable</code> contract. */
	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Field cleanup required by <code>PersistenceCapable</code> contract.
	 */
	@Override
	protected void pcClearFields() {
		super.pcClearFields();
		// Inherited fields are cleared by super first, then this class's own references.
		this.sub = null;
		this.sup = null;
	}

	/**
	 * Persistent state construction required by <code>PersistenceCapable</code>
	 * contract.
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		// Fields are cleared before the state manager is attached, so the clearing is not reported
		// to it.
		EmbeddableSuperSub result = new EmbeddableSuperSub();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		// Key fields are copied only after the manager is set.
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	/**
	 * Transient state construction required by <code>PersistenceCapable</code>
	 * contract.
	 */
	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		EmbeddableSuperSub result = new EmbeddableSuperSub();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Holds superclass managed field count. Required by
	 * <code>PersistenceCapable</code> contract.
	 */
	private static int pcInheritedFieldCount = EmbeddableSuper.pcGetManagedFieldCount();

	/**
	 * Managed field count in this and persistent superclasses. Required by
	 * <code>PersistenceCapable</code> contract.
	 */
	protected static int pcGetManagedFieldCount() {
		// This must equal the superclass count plus this class's 2 entries in pcFieldNames, or
		// index routing shifts.
		return 2 + EmbeddableSuper.pcGetManagedFieldCount();
	}

	/**
	 * Managed field names. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static String[] pcFieldNames = new String[] {  "sub", "sup"};

	/**
	 * Managed field types. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static Class[] pcFieldTypes = new Class[] { EmbeddableSuperSub.class, EmbeddableSuper.class };

	/**
	 * Managed field flags. Required by <code>PersistenceCapable</code>
	 * contract.
	 */
	private static byte[] pcFieldFlags = new byte[] { 10, 10 };

	/** Superclass type. */
	private static Class pcPCSuperclass = EmbeddableSuper.class;

	/**
	 * PersistenceCapable implementation.
	 */
	@Override
	public void pcReplaceField(int i) {
		// Field indices are absolute across the hierarchy. Subtracting the inherited count sends
		// lower indices to the superclass. For example, if EmbeddableSuper manages 4 fields, index
		// 4 is sub and index 5 is sup.
		int j = i - pcInheritedFieldCount;
		if (j < 0) {
			super.pcReplaceField(i);
			return;
		}
		switch (j) {
			case 0:
				this.sub = (EmbeddableSuperSub) this.pcStateManager.replaceObjectField(this, i);
				return;
			case 1:
				this.sup = (EmbeddableSuper) this.pcStateManager.replaceObjectField(this, i);
				return;
		}
		// An index past this class's own fields is rejected.
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcReplaceFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcReplaceField(indices[i]);
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcProvideField(int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0) {
			super.pcProvideField(i);
			return;
		}
		switch (j) {
			case 0:
				this.pcStateManager.providedObjectField(this, i, this.sub);
				return;
			case 1:
				this.pcStateManager.providedObjectField(this, i, this.sup);
				return;
		}
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcProvideFields(int[] indices) {
		for (int i = 0; i < indices.length; i++)
			pcProvideField(indices[i]);
	}

	/** Required PersistenceCapable method. */
	protected void pcCopyField(EmbeddableSuperSub pc, int i) {
		int j = i - pcInheritedFieldCount;
		if (j < 0) {
			super.pcCopyField(pc, i);
			return;
		}
		switch (j) {
			case 0:
				this.sub = pc.sub;
				return;
			case 1:
				this.sup = pc.sup;
				return;
		}
		throw new IllegalArgumentException();
	}

	/** Required PersistenceCapable method. */
	@Override
	public void pcCopyFields(Object pc, int[] indices) {
		EmbeddableSuperSub pc0 = (EmbeddableSuperSub) pc;
		// Both instances must share one state manager. Two unmanaged instances pass this check but
		// fail the next one.
		if (pc0.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indices.length; i++)
			pcCopyField(pc0, indices[i]);
	}

	/** Required PersistenceCapable method. */
	@Override
	public Class pcGetIDOwningClass() {
		return EmbeddableSuperSub.class;
	}

	static {
		// This runs once when the class is initialized, registering field metadata and a prototype
		// instance.
		PCRegistry.register(EmbeddableSuperSub.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
			"EmbeddableSuperSub", new EmbeddableSuperSub());
	}

	/** Getter method to access the State Manager and field name "sub". */
	static private final EmbeddableSuperSub pcGetsub(EmbeddableSuperSub instance) {
		// With no state manager, the field is read directly. Otherwise the manager is told of the
		// access before the value is returned.
		if (instance.pcStateManager == null)
			return instance.sub;
		int i = pcInheritedFieldCount + 0;
		instance.pcStateManager.accessingField(i);
		return instance.sub;

	}

	/** Getter method to access the State Manager and field name "sup". */
	static private final EmbeddableSuper pcGetsup(EmbeddableSuperSub instance) {
		if (instance.pcStateManager == null)
			return instance.sup;
		int i = pcInheritedFieldCount + 1;
		instance.pcStateManager.accessingField(i);
		return instance.sup;
	}

	/** Setter method to access the State Manager and field name "sub". */
	static private final void pcSetsub(EmbeddableSuperSub instance, EmbeddableSuperSub value) {
		// When managed, the field is not assigned here. The manager gets the index, the old value
		// and the new value.
		if (instance.pcStateManager == null)
			instance.sub = value;
		else
			instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.sub, value, 0);
	}

	/** Setter method to access the State Manager and field name "sup". */
	static private final void pcSetsup(EmbeddableSuperSub instance, EmbeddableSuper value) {
		if (instance.pcStateManager == null)
			instance.sup = value;
		else
			instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.sup, value, 0);
	} 
}
