/*
 * Embeddable value with three int fields and a nested Embed value that implements
 * PersistenceCapable by hand, so its four managed fields can be read and written through an
 * attached StateManager. Accessors call static pcGet/pcSet helpers that use the field directly
 * when unmanaged and otherwise notify the manager; the manager pushes and pulls values by field
 * index through pcReplaceField and pcProvideField. Index 0 is embed and 1 to 3 are intVal1 to
 * intVal3, unlike the declaration order, and the metadata arrays and the PCRegistry registration
 * follow that same index order.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed_Embed implements PersistenceCapable {

	protected int intVal1;

	protected int intVal2;

	protected int intVal3;

	/**
	 * Maps the nested value's attributes intVal1 to intVal3 to columns IntVal1x to IntVal3x,
	 * giving them column names apart from the defaults of this class's own fields with the same
	 * names.
	 */
	@Embedded
	@AttributeOverrides({
			@AttributeOverride(name = "intVal1", column = @Column(name = "IntVal1x")),
			@AttributeOverride(name = "intVal2", column = @Column(name = "IntVal2x")),
			@AttributeOverride(name = "intVal3", column = @Column(name = "IntVal3x")), })
	protected Embed embed;

	@SuppressWarnings("unchecked")
	public int getIntVal1() {
		return pcGetintVal1(this);
	}

	public void setIntVal1(int intVal1) {
		pcSetintVal1(this, intVal1);
	}

	@SuppressWarnings("unchecked")
	public int getIntVal2() {
		return pcGetintVal2(this);
	}

	public void setIntVal2(int intVal2) {
		pcSetintVal2(this, intVal2);
	}

	@SuppressWarnings("unchecked")
	public int getIntVal3() {
		return pcGetintVal3(this);
	}

	public void setIntVal3(int intVal3) {
		pcSetintVal3(this, intVal3);
	}

	@SuppressWarnings("unchecked")
	public Embed getEmbed() {
		return pcGetembed(this);
	}

	public void setEmbed(Embed address) {
		pcSetembed(this, address);
	}

	@Override
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Sets the nested value to null and all three ints to 0, the same state a freshly constructed
	 * instance already has; pcNewInstance calls this only when clear is true.
	 */
	protected void pcClearFields() {
		embed = null;
		intVal1 = intVal2 = intVal3 = 0;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		Embed_Embed result = new Embed_Embed();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		Embed_Embed result = new Embed_Embed();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}

	/**
	 * Must match the four entries of each metadata array and the four non-default cases of every
	 * index switch.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}

	@Override
	public void pcReplaceField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			embed = (Embed) pcStateManager.replaceObjectField(this, fieldIndex);
			return;
		case 1:
			intVal1 = pcStateManager.replaceIntField(this, fieldIndex);
			return;
		case 2:
			intVal2 = pcStateManager.replaceIntField(this, fieldIndex);
			return;
		case 3:
			intVal3 = pcStateManager.replaceIntField(this, fieldIndex);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcReplaceFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcReplaceField(fields[i]);
	}

	@Override
	public void pcProvideField(int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			pcStateManager.providedObjectField(this, fieldIndex, embed);
			return;
		case 1:
			pcStateManager.providedIntField(this, fieldIndex, intVal1);
			return;
		case 2:
			pcStateManager.providedIntField(this, fieldIndex, intVal2);
			return;
		case 3:
			pcStateManager.providedIntField(this, fieldIndex, intVal3);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcProvideFields(int[] fields) {
		for (int i = 0; i < fields.length; i++)
			pcProvideField(fields[i]);
	}

	/**
	 * The nested value is copied by reference, so both instances then share one Embed object,
	 * while the ints are copied by value.
	 */
	protected void pcCopyField(Embed_Embed fromObject, int fieldIndex) {
		int i = fieldIndex - pcInheritedFieldCount;
		if (i < 0)
			throw new IllegalArgumentException();
		switch (i) {
		case 0:
			embed = fromObject.embed;
			return;
		case 1:
			intVal1 = fromObject.intVal1;
			return;
		case 2:
			intVal2 = fromObject.intVal2;
			return;
		case 3:
			intVal3 = fromObject.intVal3;
			return;
		default:
			throw new IllegalArgumentException();
		}
	}

	@Override
	public void pcCopyFields(Object fromObject, int[] fields) {
		Embed_Embed other = (Embed_Embed) fromObject;
		if (other.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < fields.length; i++)
			pcCopyField(other, fields[i]);
	}

	@Override
	public Object pcGetGenericContext() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();
	}

	@Override
	public Object pcFetchObjectId() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();
	}

	@Override
	public boolean pcIsDeleted() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();
	}

	@Override
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

	@Override
	public boolean pcIsNew() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();
	}

	@Override
	public boolean pcIsPersistent() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();
	}

	@Override
	public boolean pcIsTransactional() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();
	}

	@Override
	public boolean pcSerializing() {
		if (pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();
	}

	@Override
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return;
		else
			pcStateManager.dirty(fieldName);
	}

	@Override
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	@Override
	public Object pcGetVersion() {
		if (pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();
	}

	@Override
	public void pcReplaceStateManager(StateManager sm) throws SecurityException {
		if (pcStateManager != null) {
			pcStateManager = pcStateManager.replaceStateManager(sm);
		} else
			pcStateManager = sm;
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsToObjectId(Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	}

	@Override
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
	}

	@Override
	public Object pcNewObjectIdInstance() {
		return null;
	}

	@Override
	public Object pcNewObjectIdInstance(Object o) {
		return null;
	}

	/**
	 * Null while unmanaged; each helper branches on it. Being transient, Java serialization leaves
	 * it out.
	 */
	protected transient StateManager pcStateManager;
	/**
	 * Added to each local index to form the absolute index; at 0 the two are equal.
	 */
	private static int pcInheritedFieldCount = 0;
	private transient Object pcDetachedState;
	private static Class pcPCSuperclass;
	/**
	 * One entry per managed field in index order, passed unchanged to PCRegistry with the names
	 * and types below.
	 */
	private static byte[] pcFieldFlags = { 10, 26, 26, 26 };
	private static String[] pcFieldNames = { "embed", "intVal1", "intVal2", "intVal3" };
	private static Class[] pcFieldTypes = { Embed.class, int.class, int.class, int.class };

	/**
	 * When managed, accessingField is called before the read, so a value the manager stores during
	 * that call is the one returned.
	 */
	protected static final Embed pcGetembed(Embed_Embed inst) {
		if (inst.pcStateManager == null)
			return inst.embed;
		int baseId = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField(baseId);
		return inst.embed;
	}

	/**
	 * When managed, the field is not assigned here; the manager gets the old and new value and is
	 * left to store the new one.
	 */
	protected static final void pcSetembed(Embed_Embed inst, Embed val) {
		if (inst.pcStateManager == null) {
			inst.embed = val;
			return;
		}
		inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.embed, val, 0);
	}

	/**
	 * Same read and write pattern for the three ints at absolute indices 1, 2 and 3, using the int
	 * variants of the manager calls.
	 */
	protected static final int pcGetintVal1(Embed_Embed inst) {
		if (inst.pcStateManager == null)
			return inst.intVal1;
		int i = pcInheritedFieldCount + 1;
		inst.pcStateManager.accessingField(i);
		return inst.intVal1;
	}

	protected static final void pcSetintVal1(Embed_Embed inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intVal1 = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.intVal1, val, 0);
	}

	protected static final int pcGetintVal2(Embed_Embed inst) {
		if (inst.pcStateManager == null)
			return inst.intVal2;
		int i = pcInheritedFieldCount + 2;
		inst.pcStateManager.accessingField(i);
		return inst.intVal2;
	}

	protected static final void pcSetintVal2(Embed_Embed inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intVal2 = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2, inst.intVal2, val, 0);
	}

	protected static final int pcGetintVal3(Embed_Embed inst) {
		if (inst.pcStateManager == null)
			return inst.intVal3;
		int i = pcInheritedFieldCount + 3;
		inst.pcStateManager.accessingField(i);
		return inst.intVal3;
	}

	protected static final void pcSetintVal3(Embed_Embed inst, int val) {
		if (inst.pcStateManager == null) {
			inst.intVal3 = val;
			return;
		}
		inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 3, inst.intVal3, val, 0);
	}

	@Override
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		}
		if ((pcGetDetachedState() != null) && (pcGetDetachedState() != DESERIALIZED)) {
			return Boolean.TRUE;
		}
		return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
	}

	// Detached state of this class is never definitive.
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	@Override
	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object state) {
		pcDetachedState = state;
	}

	static {
		// Placed after the static arrays so they are already initialized when registered, as
		// static initializers run in textual order; pcPCSuperclass is never assigned, so null is
		// passed for it.
		PCRegistry.register(Embed_Embed.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
				new Embed_Embed());
	}
}
