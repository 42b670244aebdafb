/*
 * A JPA entity stored in table PRT3_MBI, with an IDENTITY-generated int pid, a name and an inverse
 * one-to-one dependent. Getters and setters run through static pcGet/pcSet helpers that notify an
 * attached StateManager by field index (dependent 0, name 1, pid 2). The same index order drives
 * pcReplaceField, pcProvideField and pcCopyField and is registered with PCRegistry under the alias
 * "Parent3". equals and hashCode compare the dependent only by its id, read through
 * Dependent3.pcGetid. Object ids are IntId values built from pid, and pcIsDetached also treats a
 * non-zero pid as a sign of detachment.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="PRT3_MBI")
public class Parent3 implements PersistenceCapable {

    /**
     * pid has no public setter; its value arrives through pcReplaceField or from an IntId in
     * pcCopyKeyFieldsFromObjectId.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    int pid;

    String name;

    /**
     * The inverse side: the parent field of Dependent3 owns this relationship.
     */
    @OneToOne(mappedBy="parent")
    Dependent3 dependent;

    public int getPid() {
		return pcGetpid(this);
	}

    public String getName() {
		return pcGetname(this);
	}

    public void setName(String name) {
		pcSetname(this, name);
	}

    public Dependent3 getDependent() {
		return pcGetdependent(this);
	}

    public void setDependent(Dependent3 dependent) {
    	pcSetdependent(this, dependent);
	}

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (!(obj instanceof Parent3))
            return false;

        Parent3 e = (Parent3)obj;

        // This side is read through pcGetpid and the other through getPid; both paths notify a
        // StateManager if one is attached.
        if (pcGetpid(this) != e.getPid())
            return false;

        // The two name checks together mean that null equals only null, and a non-null name must
        // equal the other name.
        if (pcGetname(this) != null && !pcGetname(this).equals(e.getName()))
            return false;
        if (pcGetname(this) == null && e.getName() != null)
            return false;

        Dependent3 d0 = e.getDependent();

        Dependent3 d1 = pcGetdependent(this);

        // Dependents match when both are null, or when both exist and their ids are equal. One
        // null and one non-null dependent fails.
        if (d0 == null || d1 == null) {
            if (d0 != d1)
                return false;
        } else if (!Dependent3.pcGetid(d1).equals(Dependent3.pcGetid(d0)))
            return false;

        return true;
    }

    @Override
    public int hashCode()
    {
        // Starts at 0 and folds pid, then the name hash, then the dependent's id hash with factor
        // 31. For example, pid 5 with a null name and no dependent gives (0*31+5)*31+0 = 155.
        int ret = 0;
        ret = (ret * 31) + pcGetpid(this);
        ret = (ret * 31) + (pcGetname(this) == null ? 0 : pcGetname(this).hashCode());
        if (pcGetdependent(this) != null)
            ret = (ret * 31) + Dependent3.pcGetid(pcGetdependent(this)).hashCode();

        return ret;
    }

public int pcGetEnhancementContractVersion() {
	return 255933283;
}

protected void pcClearFields() {
	dependent=null;
	name=null;
	pid=0;
}

@Override
public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
	boolean clear) {
	Parent3 o=new Parent3();
	if (clear) {
		o.pcClearFields();
		}
	o.pcStateManager=sm;
	o.pcCopyKeyFieldsFromObjectId(oid);
	return o;
}

@Override
public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
	Parent3 o=new Parent3();
	if (clear) {
		o.pcClearFields();
		}
	o.pcStateManager=sm;
	return o;
}

static protected int pcGetManagedFieldCount() {
	// Must match the three entries of pcFieldNames and the three switch cases.
	return 3;
}

@Override
public void pcReplaceField(int index) {
	// With pcInheritedFieldCount at 0, index 2 maps to pid. A negative index or one above 2 throws
	// IllegalArgumentException.
	int i=index-pcInheritedFieldCount;
	if (i < 0)
		throw new IllegalArgumentException();
	switch (i) {
		case 0:
			dependent=(Dependent3)pcStateManager.replaceObjectField(this, index);
			break;
		case 1:
			name=(String)pcStateManager.replaceStringField(this, index);
			break;
		case 2:
			pid=pcStateManager.replaceIntField(this, index);
			break;
		default:
			throw new IllegalArgumentException();
		}
}

@Override
public void pcReplaceFields(int[] indices) {
	for (int i=0; i < indices.length; i++) {
		pcReplaceField(indices[i]);
		}
}

@Override
public void pcProvideField(int index) {
	int i=index-pcInheritedFieldCount;
	if (i < 0)
		throw new IllegalArgumentException();
	switch (i) {
		case 0:
			pcStateManager.providedObjectField(this, index, dependent);
			break;
		case 1:
			pcStateManager.providedStringField(this, index, name);
			break;
		case 2:
			pcStateManager.providedIntField(this, index, pid);
			break;
		default:
			throw new IllegalArgumentException();
		}
}

@Override
public void pcProvideFields(int[] indices) {
	for (int i=0; i < indices.length; i++) {
		pcProvideField(indices[i]);
		}
}

protected void pcCopyField(Parent3 inst, int index) {
	int i=index-pcInheritedFieldCount;
	if (i < 0)
		throw new IllegalArgumentException();
	switch (i) {
		case 0:
			dependent=inst.dependent;
			break;
		case 1:
			name=inst.name;
			break;
		case 2:
			pid=inst.pid;
			break;
		default:
			throw new IllegalArgumentException();
		}
}

@Override
public void pcCopyFields(Object fromObject, int[] indices) {
	Parent3 inst=(Parent3)fromObject;
	// Copying requires both instances to share one non-null StateManager; otherwise an exception
	// is thrown before any field is copied.
	if (inst.pcStateManager != pcStateManager)
		throw new IllegalArgumentException();
	if (pcStateManager == null)
		throw new IllegalStateException();
	for (int i=0; i < indices.length; ++i) {
		pcCopyField(inst, indices[i]);
		}
}

@Override
public Object pcGetGenericContext() {
	return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
}

@Override
public Object pcFetchObjectId() {
	return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
}

@Override
public boolean pcIsDeleted() {
	return (pcStateManager == null) ? false : pcStateManager.isDeleted();
}

@Override
public boolean pcIsDirty() {
	if (pcStateManager == null)
		return false;
	StateManager sm=pcStateManager;
	RedefinitionHelper.dirtyCheck(sm);
	return sm.isDirty();
}

@Override
public boolean pcIsNew() {
	return (pcStateManager == null) ? false : pcStateManager.isNew();
}

@Override
public boolean pcIsPersistent() {
	return (pcStateManager == null) ? false : pcStateManager.isPersistent();
}

@Override
public boolean pcIsTransactional() {
	return (pcStateManager == null) ? false : pcStateManager.isTransactional();
}

@Override
public boolean pcSerializing() {
	return (pcStateManager == null) ? false : pcStateManager.serializing();
}

@Override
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
	return (pcStateManager == null) ? null : pcStateManager.getVersion();
}

@Override
public void pcReplaceStateManager(StateManager sm)
	throws SecurityException {
	if (this.pcStateManager != null) {
		// An existing StateManager decides its own replacement; only an unmanaged instance adopts
		// sm directly.
		pcStateManager=pcStateManager.replaceStateManager(sm);
		return;
		}
	this.pcStateManager=sm;
}

@Override
public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
	// Both copy-to-object-id methods throw InternalException; ids are built instead by
	// pcNewObjectIdInstance from pid.
	throw new InternalException();
}

@Override
public void pcCopyKeyFieldsToObjectId(Object oid) {
	throw new InternalException();
}

@Override
public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
	// oid must be an IntId, or the cast throws ClassCastException. Its value is stored at index 2,
	// which is pid.
	IntId o=(IntId)oid;
	fc.storeIntField(pcInheritedFieldCount+2, o.getId());
}

@Override
public void pcCopyKeyFieldsFromObjectId(Object oid) {
	IntId o=(IntId)oid;
	pid=o.getId();
}

public Object pcNewObjectIdInstance(Object obj) {
	// Builds the id from a String form of the key, so obj must be a String.
	return new IntId(org.apache.openjpa.persistence.enhance.identity.Parent3.class, (String)obj);
}

@Override
public Object pcNewObjectIdInstance() {
	// Reads pid directly, so building the id sends no access notification to a StateManager.
	return new IntId(org.apache.openjpa.persistence.enhance.identity.Parent3.class, pid);
}

transient protected StateManager pcStateManager;

private static int pcInheritedFieldCount=0;

private static String[] pcFieldNames={ "dependent", "name",
	"pid" };

private static Class[] pcFieldTypes={ Dependent3.class,
	java.lang.String.class, Integer.TYPE };

private static byte[] pcFieldFlags={ 10, 26, 26 };

private static Class pcPCSuperclass;

static {
	// Unlike the embeddable PageId1, this class registers with the alias "Parent3".
	PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.Parent3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Parent3", new Parent3());
}

/**
 * These accessors are package-visible, so code outside the class can read the fields through them
 * and still notify the StateManager.
 */
final static Dependent3 pcGetdependent(Parent3 inst) {
	if (inst.pcStateManager == null)
		return inst.dependent;
	inst.pcStateManager.accessingField(pcInheritedFieldCount+0);
	return inst.dependent;
}

final static void pcSetdependent(Parent3 inst, Dependent3 val) {
	if (inst.pcStateManager == null) {
		inst.dependent=val;
		return;
		}
	inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount+0, inst.dependent, val, 0);
}

final static String pcGetname(Parent3 inst) {
	if (inst.pcStateManager == null)
		return inst.name;
	inst.pcStateManager.accessingField(pcInheritedFieldCount+1);
	return inst.name;
}

final static void pcSetname(Parent3 inst, String val) {
	if (inst.pcStateManager == null) {
		inst.name=val;
		return;
		}
	inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount+1, inst.name, val, 0);
}

final static int pcGetpid(Parent3 inst) {
	if (inst.pcStateManager == null)
		return inst.pid;
	// The StateManager is notified of access to index 2 before pid is returned.
	inst.pcStateManager.accessingField(pcInheritedFieldCount+2);
	return inst.pid;
}

final static void pcSetpid(Parent3 inst, int val) {
	if (inst.pcStateManager == null) {
		inst.pid=val;
		return;
		}
	// In the managed case the field is not assigned here; the StateManager receives the old and
	// new pid.
	inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount+2, inst.pid, val, 0);
}

@Override
public Boolean pcIsDetached() {
	if (pcStateManager != null)
		return (pcStateManager.isDetached()) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;

	// Detached state other than DESERIALIZED marks the instance as detached. This check runs
	// before the pid check.
	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
		return java.lang. Boolean.TRUE;

	// an assigned generated id means the instance was persisted before
	if (pid != 0) {
		return java.lang. Boolean.TRUE;
    }

	// pcisDetachedStateDefinitive always returns false, so an unmanaged instance with pid 0 and no
	// detached state reports null, meaning unknown, and never FALSE.
	if (!pcisDetachedStateDefinitive())
		return null;
	return java.lang.Boolean.FALSE;
}

private boolean pcisDetachedStateDefinitive() {
	return false;
}

@Override
public Object pcGetDetachedState() {
	return pcDetachedState;
}

@Override
public void pcSetDetachedState(Object state) {
	pcDetachedState=state;
}

transient private Object pcDetachedState;

}
