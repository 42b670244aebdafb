/*
 * Party is a persistence-capable mapped superclass with four managed fields. Its state is reached
 * either directly or through an attached StateManager. The public getters and setters go through
 * static pcGet/pcSet helpers. When a manager is present, these helpers report each read to it, and
 * they hand each write to it as old and new values. When no manager is attached, they touch the
 * fields directly. The manager loads and reads state through pcReplaceField and pcProvideField by
 * absolute field index, and an IntId supplies the key held in id.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.MappedSuperclass;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.IntId;

/**
 * Mapped superclass of Site, keyed by its int id. The managed field indices are fixed by the order
 * of pcFieldNames: ArchiveStatus 0, CreateDate 1, Status 2, id 3.
 */
@MappedSuperclass
@Inheritance(strategy=InheritanceType.JOINED)
public class Party implements PersistenceCapable{

    @Id
    protected int id;

    protected String Status;

    protected String ArchiveStatus;

    protected Date CreateDate;
    /**
     * Through pcGetid, a managed instance first calls accessingField(3) so the manager can load id
     * before it is read.
     */
    public int getId() {
                return pcGetid(this);
            }

    /**
     * With a manager attached, this does not assign id. pcSetid passes the current and new values
     * to settingIntField instead.
     */
    public void setId(int id) {
                pcSetid(this, id);
            }
    public void setArchiveStatus(String _ArchiveStatus) {
                pcSetArchiveStatus(this, _ArchiveStatus);
            }

    public void setStatus(String _Status) {
                pcSetStatus(this, _Status);
            }

    public String getStatus() {
                return pcGetStatus(this);
            }

    public String getArchiveStatus() {
                return pcGetArchiveStatus(this);
            }
    public void setCreateDate(Date _CreateDate) {
                pcSetCreateDate(this, _CreateDate);
            }
    public Date getCreateDate() {
                return pcGetCreateDate(this);
            }
/**
 * This stays 0 because pcPCSuperclass is null, so absolute and relative indices match. For
 * example, index 2 gives j = 2, which selects Status.
 */
private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames =
        new String[]{
                "ArchiveStatus",
                "CreateDate",
                "Status",
                "id",
            };
    private static Class[] pcFieldTypes =
        new Class[]{
                String.class,
                Date.class,
                String.class,
                Integer.TYPE,
            };
    /**
     * These flags are parallel to pcFieldNames and pcFieldTypes by index, so all three arrays must
     * keep the same length and order.
     */
    private static byte[] pcFieldFlags =
        new byte[]{26,26,26,26};
    private static Class pcPCSuperclass = null;

    static {
        // This runs once at class initialization and registers the parallel metadata arrays, with
        // a fresh Party as the template instance.
        PCRegistry.register(
            Party.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Party",
            new Party());
    }
    /**
     * A null value means the instance is unmanaged. Every pc method checks this field before
     * delegating to the manager.
     */
    protected transient StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}
	/**
	 * The fields are assigned directly, so no manager is notified. pcNewInstance calls this before
	 * attaching its manager.
	 */
	protected void pcClearFields() {
		this.ArchiveStatus = null;
		this.CreateDate = null;
		this.Status = null;
		this.id = 0;
		return;
	}
     /**
      * The manager is attached first, then the key is copied from oid with a direct write. oid
      * must be an IntId or a ClassCastException is thrown, and a null oid fails with a
      * NullPointerException at getId.
      */
     public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        Party inst = new Party();
        if(clearFields) inst.pcClearFields();
        inst.pcStateManager = stateManager;
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        Party inst = new Party();
        if(clearFields) inst.pcClearFields();
        inst.pcStateManager = stateManager;
        return inst;
    }

	/**
	 * This must equal the length of pcFieldNames, which is 4.
	 */
	protected static int pcGetManagedFieldCount() {
		return 4;
	}
	/**
	 * The manager supplies the new value by absolute index. For example, i = 1 uses
	 * replaceObjectField because Date is neither a primitive nor a String. A negative j, or a j of
	 * 4 or more, throws.
	 */
	public void pcReplaceField(int i) {
		int j = i - pcInheritedFieldCount;
		if(j < 0) throw new IllegalArgumentException();
		switch(j){
		case 0 :{
				ArchiveStatus = (String)pcStateManager.replaceStringField(this, i);
				return;
			}
		case 1 :{
				CreateDate = (Date)pcStateManager.replaceObjectField(this, i);
				return;
			}
		case 2 :{
				Status = (String)pcStateManager.replaceStringField(this, i);
				return;
			}
		case 3 :{
				id = pcStateManager.replaceIntField(this, i);
				return;
			}
		default :
			throw new IllegalArgumentException();
		}
	}
	public void pcReplaceFields(int[] fieldIndices) {
		for(int i = 0; i < fieldIndices.length; i++){
		    pcReplaceField(fieldIndices[i]);
		}

		return;
	}

	/**
	 * Fields are read directly here, so providing a value to the manager never re-enters
	 * accessingField.
	 */
	public void pcProvideField(int i) {
		int j = i - pcInheritedFieldCount;
		if(j < 0) throw new IllegalArgumentException();
		switch(j){
		case 0 :{
				pcStateManager.providedStringField(this, i, ArchiveStatus);
				return;
			}
		case 1 :{
				pcStateManager.providedObjectField(this, i, CreateDate);
				return;
			}
		case 2 :{
				pcStateManager.providedStringField(this, i, Status);
				return;
			}
		case 3 :{
				pcStateManager.providedIntField(this, i, id);
				return;
			}
		default :
			throw new IllegalArgumentException();
		}
	}

	public void pcProvideFields(int[] fieldIndices) {
		for(int i = 0; i < fieldIndices.length; i++){
			pcProvideField(fieldIndices[i]);
		}

		return;
	}
	/**
	 * This copies straight from the other instance's fields, bypassing both managers.
	 */
	protected void pcCopyField(Party party, int i) {
		int j = i - pcInheritedFieldCount;
		if(j < 0) throw new IllegalArgumentException();
		switch(j){
		case 0 :{
				this.ArchiveStatus = party.ArchiveStatus;
				return;
			}
		case 1 :{
				this.CreateDate = party.CreateDate;
				return;
			}
		case 2 :{
				this.Status = party.Status;
				return;
			}
		case 3 :{
				this.id = party.id;
				return;
			}
		default :
			throw new IllegalArgumentException();
		}
	}
	/**
	 * Both instances must share one manager, and it must be non-null. Two unmanaged instances pass
	 * the first check and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object other, int[] fieldIndices) {
		Party party = (Party)other;
		if(party.pcStateManager != pcStateManager) throw new IllegalArgumentException();
		if(pcStateManager == null) throw new IllegalStateException();
		for(int i = 0; i < fieldIndices.length; i++){
			pcCopyField(party, fieldIndices[i]);
		}

		return;
	}

	public Object pcGetGenericContext() {
		return pcStateManager != null ? pcStateManager.getGenericContext() : null;
	}

	public Object pcFetchObjectId() {
		return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
	}

	public boolean pcIsDeleted() {
		return pcStateManager != null ? pcStateManager.isDeleted() : false;
	}
	/**
	 * The manager is read into a local once, so dirtyCheck and isDirty act on the same manager
	 * even if the field is reassigned meanwhile.
	 */
	public boolean pcIsDirty() {
		if(pcStateManager == null)  return false;
		else {
			StateManager __sm = pcStateManager;
			RedefinitionHelper.dirtyCheck(__sm);
			return __sm.isDirty(); 
            }
	}

	public boolean pcIsNew() {
		return pcStateManager != null ? pcStateManager.isNew() : false;
	}

	public boolean pcIsPersistent() {
		return pcStateManager != null ? pcStateManager.isPersistent() : false;
	}

	public boolean pcIsTransactional() {
		return pcStateManager != null ? pcStateManager.isTransactional() : false;
	}

	public boolean pcSerializing() {
		return pcStateManager != null ? pcStateManager.serializing() : false;
	}

	/**
	 * With no manager attached, the dirty mark is silently dropped.
	 */
	public void pcDirty(String s) {
		if(pcStateManager != null) pcStateManager.dirty(s);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	public Object pcGetVersion() {
		return pcStateManager != null ? pcStateManager.getVersion() : null;
	}
	/**
	 * An existing manager decides what replaces it. Only an empty slot takes stateManager
	 * directly.
	 */
	public void pcReplaceStateManager(StateManager stateManager)
			throws SecurityException {
		if(pcStateManager != null){
			pcStateManager = pcStateManager.replaceStateManager(stateManager);
		} else {
			pcStateManager = stateManager;
		}
	}
	/**
	 * Copying key fields into an object id is unsupported, so both overloads always throw
	 * InternalException.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * The id value goes to absolute index 3, the id slot, so the consumer must index fields the
	 * same way.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer, Object oid) {
		fieldConsumer.storeIntField(3 + pcInheritedFieldCount, ((IntId)oid).getId());
	}

	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		this.id = ((IntId)oid).getId();
	}

	public Class pcGetIDOwningClass() {
		return Party.class;
	}
	/**
	 * The key is cast to String and parsed by IntId, so any other key type throws
	 * ClassCastException.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		return new IntId(pcGetIDOwningClass(), (String)key);
	}

	/**
	 * This reads the raw id, so building the object id never triggers accessingField.
	 */
	public Object pcNewObjectIdInstance() {
		return new IntId(pcGetIDOwningClass(), id);
	}

/**
 * The access helpers share one pattern: an unmanaged instance returns the field at once, while a
 * managed one first reports the field's absolute index so the manager can load it.
 */
protected static final String pcGetArchiveStatus(Party party){
        if(party.pcStateManager == null) return party.ArchiveStatus;
        int i = pcInheritedFieldCount + 0;
        party.pcStateManager.accessingField(i);
        return party.ArchiveStatus;
    }
    /**
     * The mutation helpers share one pattern: with a manager attached, the field is not written
     * here. The manager receives the current value and the new one and performs the write itself.
     */
    protected static final void pcSetArchiveStatus(Party party, String _ArchiveStatus){
        if (party.pcStateManager == null) {
            party.ArchiveStatus = _ArchiveStatus;
            return;
         }
        party.pcStateManager.settingStringField(party, pcInheritedFieldCount + 0, party.ArchiveStatus, _ArchiveStatus, 0);
    }

protected static final Date pcGetCreateDate(Party party){
        if(party.pcStateManager == null) return party.CreateDate;
        int i = pcInheritedFieldCount + 1;
        party.pcStateManager.accessingField(i);
        return party.CreateDate;
    }

    protected static final void pcSetCreateDate(Party party, Date _CreateDate){
        if (party.pcStateManager == null) {
            party.CreateDate = _CreateDate;
            return;
         }
        party.pcStateManager.settingObjectField(party, pcInheritedFieldCount + 1, party.CreateDate, _CreateDate, 0);
    }
protected static final String pcGetStatus(Party party){
        if(party.pcStateManager == null) return party.Status;
        int i = pcInheritedFieldCount + 2;
        party.pcStateManager.accessingField(i);
        return party.Status;
    }

    protected static final void pcSetStatus(Party party, String _Status){
        if (party.pcStateManager == null) {
            party.Status = _Status;
            return;
         }
        party.pcStateManager.settingStringField(party, pcInheritedFieldCount + 2, party.Status, _Status, 0);
    }
protected static final int pcGetid(Party party){
        if(party.pcStateManager == null) return party.id;
        int i = pcInheritedFieldCount + 3;
        party.pcStateManager.accessingField(i);
        return party.id;
    }

    protected static final void pcSetid(Party party, int _id){
        if (party.pcStateManager == null) {
            party.id = _id;
            return;
         }
        party.pcStateManager.settingIntField(party, pcInheritedFieldCount + 3, party.id, _id, 0);
    }
	/**
	 * With a manager, the answer is its own isDetached. Without one, a detached state other than
	 * DESERIALIZED yields TRUE. Every other case yields null, because pcisDetachedStateDefinitive
	 * returns false, so FALSE is never returned on this path and id is not consulted.
	 */
	public Boolean pcIsDetached() {
		if(pcStateManager != null) return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) return Boolean.TRUE;
		return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}

	/**
	 * This is transient and is changed only through pcSetDetachedState. DESERIALIZED is handled by
	 * pcIsDetached as not proving detachment.
	 */
	private transient Object pcDetachedState;

}
