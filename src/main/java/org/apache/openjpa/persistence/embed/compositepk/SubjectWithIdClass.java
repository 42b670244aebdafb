/*
 * Maps a subject row keyed by a number and a type code, and lets an OpenJPA StateManager track,
 * load and copy its two fields by index. The public getters, setters, equals and hashCode all go
 * through private static accessors. When a manager is attached, those accessors report each read
 * or write to it; with none attached, they touch the fields directly. The replace, provide and
 * copy methods move values by the same indices 0 and 1, and the key-copy methods use reflection to
 * move both keys to and from an ObjectId wrapping a SubjectIdClass. A static block registers the
 * field metadata when the class loads, and the serialization hooks mark deserialized copies so
 * pcIsDetached can judge them.
 */
package org.apache.openjpa.persistence.embed.compositepk;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

/**
 * This class is mapped to a table containing 2 primary-key columns:
 *
 * 1) An integer representing the subject number.
 *
 * 2) A string representing the subject type code.
 *
 * Both columns form the key described by the @IdClass annotation on the entity.
 */
@Entity
@Table(name = "SUBJECT2")
@IdClass(SubjectIdClass.class)
public class SubjectWithIdClass implements Serializable, PersistenceCapable {
	private static final long serialVersionUID = 8038887700493762410L;

	/**
	 * Managed field index 0; its position must match pcFieldNames, pcFieldTypes and case 0 of
	 * every switch-based method below.
	 */
	@Id
	@Column(name = "SUBJECTNUMMER")
	private Integer subjectNummer;

	/**
	 * Managed field index 1, handled through the String-specific StateManager calls rather than
	 * the generic object ones.
	 */
	@Id
	@Column(name = "CODE_SUBJECTTYPE")
	private String subjectTypeCode;



	/**
	 * @return the subjectNummer
	 */
	public Integer getSubjectNummer() {
		// Reading through the static accessor notifies an attached state manager of the access
		// before the stored value is returned.
		return pcGetsubjectNummer(this);
	}

	/**
	 * @param subjectNummer the subjectNummer to set
	 */
	public void setSubjectNummer(Integer subjectNummer) {
		// With a manager attached, the change is handed to it with the old and new values instead
		// of being assigned here.
		pcSetsubjectNummer(this, subjectNummer);
	}

	/**
	 * @return the subjectTypeCode
	 */
	public String getSubjectTypeCode() {
		return pcGetsubjectTypeCode(this);
	}

	/**
	 * @param subjectTypeCode the subjectTypeCode to set
	 */
	public void setSubjectTypeCode(String subjectTypeCode) {
		pcSetsubjectTypeCode(this, subjectTypeCode);
	}

	@Override
	public int hashCode() {
		// Example: subjectNummer 5 and subjectTypeCode null give 31*1+5 = 36, then 36*31+0 = 1116;
		// both null give 961.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((pcGetsubjectNummer(this) == null) ? 0 : pcGetsubjectNummer(this).hashCode());
		result = prime * result + ((pcGetsubjectTypeCode(this) == null) ? 0 : pcGetsubjectTypeCode(this).hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison, so an instance of a subclass is never equal to an instance of
		// this class.
		if (getClass() != obj.getClass())
			return false;
		SubjectWithIdClass other = (SubjectWithIdClass) obj;
		// Null-safe comparison of each key in turn, reading through the accessors so an attached
		// manager sees the access.
		if (pcGetsubjectNummer(this) == null) {
			if (pcGetsubjectNummer(other) != null)
				return false;
		} else if (!pcGetsubjectNummer(this).equals(pcGetsubjectNummer(other)))
			return false;
		if (pcGetsubjectTypeCode(this) == null) {
			if (pcGetsubjectTypeCode(other) != null)
				return false;
		} else if (!pcGetsubjectTypeCode(this).equals(pcGetsubjectTypeCode(other)))
			return false;
		return true;
	}

    /**
     * Zero because pcPCSuperclass is null, so local index 0 is also absolute index 0; every index
     * method subtracts or adds this offset.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = { "subjectNummer", "subjectTypeCode" };

    private static Class[] pcFieldTypes = { java.lang.Integer.class, java.lang.String.class };

    /**
     * One flag per managed field, in the same order as the names and types above.
     */
    private static byte[] pcFieldFlags = { 26, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Transient, so a serialized copy arrives with no manager and its accessors fall back to
     * direct field access.
     */
    protected transient StateManager pcStateManager;

    /**
     * Holds detachment data; readObject sets it to DESERIALIZED, and pcIsDetached inspects it when
     * no manager is attached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Used by pcNewInstance when clear is true, so the new instance starts with both keys null.
     */
    protected void pcClearFields() {
        subjectNummer = null;
        subjectTypeCode = null;
    }

    /**
     * Clearing happens before the keys are copied from oid, so clear=true still yields an instance
     * whose keys are filled from the id.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        SubjectWithIdClass result = new SubjectWithIdClass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        SubjectWithIdClass result = new SubjectWithIdClass();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The manager supplies the new value for an absolute index; for example, index 1 assigns
     * subjectTypeCode, while a negative index or one of 2 or more throws.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.subjectNummer = (java.lang.Integer) pcStateManager.replaceObjectField(this, index
                    + pcInheritedFieldCount);
            return;
        case 1:
            this.subjectTypeCode = (java.lang.String) pcStateManager.replaceStringField(this, index
                    + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indexes are processed in array order; if an invalid index throws partway, the fields handled
     * before it stay replaced.
     */
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField((int) indexes[i]);
    }

    /**
     * The reverse of pcReplaceField: pushes the current raw value for the index to the manager
     * without any access notification.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, this.subjectNummer);
            return;
        case 1:
            pcStateManager.providedStringField(this, index + pcInheritedFieldCount, this.subjectTypeCode);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField((int) indexes[i]);
    }

    /**
     * Copies the raw field from sh directly, with no manager notification; the index rules match
     * pcReplaceField.
     */
    protected void pcCopyField(SubjectWithIdClass sh, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.subjectNummer = sh.subjectNummer;
            return;
        case 1:
            this.subjectTypeCode = sh.subjectTypeCode;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The source must share this instance's manager, checked first; if both managers are null, the
     * second check throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
        SubjectWithIdClass sh = (SubjectWithIdClass)fromObject;
        if (sh.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(sh, (int) indexes[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is queried.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager pcsm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(pcsm);
        return pcsm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it, and its return value is stored; only when none
     * is attached is x stored directly.
     */
    public void pcReplaceStateManager(StateManager x) throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(x);
        else
            this.pcStateManager = x;
    }

    /**
     * oid must be an ObjectId wrapping a SubjectIdClass, or the casts throw; the field name
     * strings must match SubjectIdClass's own field names.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        SubjectIdClass cls = (SubjectIdClass)((ObjectId) oid).getId();

        int idx = pcInheritedFieldCount + 0;
        Reflection.set(cls, Reflection.findField(SubjectIdClass.class,"subjectNummer",true),
            supplier.fetchObjectField(idx));

        idx = pcInheritedFieldCount + 1;
        Reflection.set(cls, Reflection.findField(SubjectIdClass.class,"subjectTypeCode",true),
            supplier.fetchStringField(idx));
    }

    /**
     * Copies this instance's raw fields into the id without notifying the manager.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        SubjectIdClass cls = (SubjectIdClass)((ObjectId) oid).getId();

        Reflection.set(cls, Reflection.findField(SubjectIdClass.class,"subjectNummer",true), this.subjectNummer);

        Reflection.set(cls, Reflection.findField(SubjectIdClass.class,"subjectTypeCode",true), this.subjectTypeCode);
    }

    /**
     * The reverse of the supplier variant: reads both keys from the id by reflection and hands
     * them to the consumer by absolute index.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        SubjectIdClass cls = (SubjectIdClass)((ObjectId) oid).getId();

        int idx = pcInheritedFieldCount + 0;
        consumer.storeObjectField(idx, ((java.lang.Integer)Reflection.get(cls,
            Reflection.findField(SubjectIdClass.class,"subjectNummer",true))));

        idx = pcInheritedFieldCount + 1;
        consumer.storeStringField(idx, ((java.lang.String)Reflection.get(cls,
            Reflection.findField(SubjectIdClass.class,"subjectTypeCode",true))));
    }

    /**
     * Assigns the raw fields directly; pcNewInstance calls this after attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        SubjectIdClass cls = (SubjectIdClass)((ObjectId) oid).getId();

        this.subjectNummer = ((java.lang.Integer)Reflection.get(cls,
            Reflection.findField(SubjectIdClass.class,"subjectNummer",true)));

        this.subjectTypeCode = ((java.lang.String)Reflection.get(cls,
            Reflection.findField(SubjectIdClass.class,"subjectTypeCode",true)));
    }

    /**
     * Always throws, so an id can never be built from a single value through this method;
     * pcNewObjectIdInstance() with no argument is the working path.
     */
    public Object pcNewObjectIdInstance(Object val) {
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.embed.compositepk.SubjectIdClass\" "
            + "specified by persistent type \"class org.apache.openjpa.persistence.embed.compositepk.SubjectWithIdClass\" does not have "
            + "a public class org.apache.openjpa.persistence.embed.compositepk.SubjectIdClass(String) or class "
            + "org.apache.openjpa.persistence.embed.compositepk.SubjectIdClass(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance() {
        // The wrapped SubjectIdClass starts empty; pcCopyKeyFieldsToObjectId fills its keys.
        return new ObjectId(SubjectWithIdClass.class, new SubjectIdClass());
    }

    /**
     * With no manager, the value is returned directly; otherwise accessingField for index 0 is
     * called first.
     */
    private static final Integer pcGetsubjectNummer(SubjectWithIdClass inst) {
        if (inst.pcStateManager == null)
            return inst.subjectNummer;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.subjectNummer;
    }

    /**
     * When a manager is attached, settingObjectField receives both the current and the new value,
     * and the field is not assigned here.
     */
    private static final void pcSetsubjectNummer(SubjectWithIdClass inst, Integer val) {
        if (inst.pcStateManager == null) {
            inst.subjectNummer = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0,
                    inst.subjectNummer, val, 0);
    }

    /**
     * Same pattern as pcGetsubjectNummer, for absolute index 1.
     */
    private static final String pcGetsubjectTypeCode(SubjectWithIdClass inst) {
        if (inst.pcStateManager == null)
            return inst.subjectTypeCode;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.subjectTypeCode;
    }

    /**
     * Uses settingStringField for index 1; the assignment is again left to the manager.
     */
    private static final void pcSetsubjectTypeCode(SubjectWithIdClass inst, String val) {
        if (inst.pcStateManager == null) {
            inst.subjectTypeCode = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
                    inst.subjectTypeCode, val, 0);
    }

    /**
     * Since pcisDetachedStateDefinitive returns false, with no manager this yields TRUE only for a
     * non-null, non-DESERIALIZED detached state, and null otherwise.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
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

    private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
        // Captured before defaultWriteObject, so the detached state is cleared only when the
        // manager reported it was serializing.
        boolean serializing = pcSerializing();
        stream.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
        // Set before the fields are read, so a deserialized copy with no other detached state
        // reports null from pcIsDetached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

    static {
        // Runs when the class loads, registering names, types and flags in index order, a null
        // persistent superclass, the alias and a prototype instance.
        PCRegistry.register(org.apache.openjpa.persistence.embed.compositepk.SubjectWithIdClass.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubjectWithIdClass", new SubjectWithIdClass());
    }
}
