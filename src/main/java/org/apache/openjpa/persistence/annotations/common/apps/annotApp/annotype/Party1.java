/*
 * Party1 is a mapped superclass that manages five persistent fields through OpenJPA's
 * PersistenceCapable contract, with a composite identity of id and partyName held in a PartyId.
 * Public getters and setters call static pcGet/pcSet helpers. These read or write the field
 * directly when no StateManager is attached, and otherwise report each access or change to it. The
 * StateManager reads values with pcProvideField and writes them with pcReplaceField, keyed by an
 * absolute index equal to pcInheritedFieldCount plus the field's position in pcFieldNames. The
 * static block registers the field metadata and one prototype instance with PCRegistry when the
 * class loads.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.MappedSuperclass;

import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@MappedSuperclass
@Inheritance(strategy=InheritanceType.JOINED)
@IdClass(PartyId.class)
public class Party1 implements PersistenceCapable{

    /**
     * With partyName this forms the composite key, and the pcCopyKeyFields methods copy both
     * values to and from the PartyId inside an ObjectId.
     */
    @Id
    protected int id;

    @Id
    protected String partyName;

    protected String Status;

    protected String ArchiveStatus;

    protected Date CreateDate;
    /**
     * Each public accessor in this class hands off to a static helper, so each field's
     * state-manager handling lives in one place.
     */
    public String getPartyName() {
                return pcGetpartyName(this);
            }

    public void setPartyName(String partyName) {
                pcSetpartyName(this, partyName);
            }

    public int getId() {
                return pcGetid(this);
            }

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
 * This is zero because pcPCSuperclass is null, so local positions equal absolute indices; for
 * example, index 3 selects id in every switch below.
 */
private static int pcInheritedFieldCount = 0;

    /**
     * This order sets each field's index, from ArchiveStatus 0 to partyName 4, and must match
     * pcFieldTypes, pcFieldFlags and every switch in the class.
     */
    private static String[] pcFieldNames =
        new String[]{
                "ArchiveStatus",
                "CreateDate",
                "Status",
                "id",
                "partyName",
            };
    private static Class[] pcFieldTypes =
        new Class[]{
                String.class,
                Date.class,
                String.class,
                Integer.TYPE,
                String.class,
            };
    private static byte[] pcFieldFlags =
        new byte[]{26,26,26,26,26};
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this runs. Registration also builds one Party1 through the no-argument constructor.
        PCRegistry.register(
            Party1.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Party1",
            new Party1());
    }
    /**
     * This is null while the object is unmanaged; the accessors and status methods check it and
     * fall back to plain field access or a default result. It is transient, so Java serialization
     * skips it.
     */
    protected transient StateManager pcStateManager;

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets every managed field to its Java default; the pcNewInstance methods call it only when
	 * clearFields is true.
	 */
	protected void pcClearFields() {
		this.ArchiveStatus = null;
		this.CreateDate = null;
		this.Status = null;
		this.id = 0;
		this.partyName = null;
		return;
	}

     /**
      * Binds the new instance to stateManager, then fills id and partyName from oid by direct
      * assignment, so the manager is not notified of those key values.
      */
     public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        Party1 inst = new Party1();
        if(clearFields) inst.pcClearFields();
        inst.pcStateManager = stateManager;
        inst.pcCopyKeyFieldsFromObjectId(oid);
        return inst;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        Party1 inst = new Party1();
        if(clearFields) inst.pcClearFields();
        inst.pcStateManager = stateManager;
        return inst;
    }

	protected static int pcGetManagedFieldCount() {
		return 5;
	}

	/**
	 * Stores the value the StateManager supplies for one field and requires pcStateManager to be
	 * non-null. A negative index, or one above 4, throws IllegalArgumentException.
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
		case 4 :{
				partyName = (String)pcStateManager.replaceStringField(this, i);
				return;
			}
		default :
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Indices are handled in array order, so a bad entry throws partway through and leaves the
	 * earlier fields already replaced.
	 */
	public void pcReplaceFields(int[] fieldIndices) {
		for(int i = 0; i < fieldIndices.length; i++){
		    pcReplaceField(fieldIndices[i]);
		}

		return;
	}

	/**
	 * Works in the opposite direction to pcReplaceField: it passes the current raw value of the
	 * indexed field to the StateManager through the typed provided method.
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
		case 4 :{
				pcStateManager.providedStringField(this, i, partyName);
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
	 * Copies one field by plain assignment without notifying any StateManager; the argument checks
	 * happen in pcCopyFields.
	 */
	protected void pcCopyField(Party1 party, int i) {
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
		case 4 :{
				this.partyName = party.partyName;
				return;
			}
		default :
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Both instances must share one non-null StateManager. Two unmanaged instances pass the first
	 * check, because null equals null, and then throw IllegalStateException.
	 */
	public void pcCopyFields(Object other, int[] fieldIndices) {
		Party1 party = (Party1)other;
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

	public boolean pcIsDirty() {
		if(pcStateManager == null)  return false;
		else {
			// The manager is read into a local once, so dirtyCheck and isDirty run on the same
			// manager.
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
	 * When a manager is already attached, its replaceStateManager decides which manager ends up
	 * installed; otherwise the argument is installed directly.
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
	 * Unwraps the PartyId from the ObjectId and sets its id and partyName fields by reflection,
	 * using values fetched from the supplier at absolute indices 3 and 4.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldSupplier, Object oid) {
		PartyId id = (PartyId)((ObjectId)oid).getId();
		int i = pcInheritedFieldCount;
		Reflection.set(id, Reflection.findField(PartyId.class, "id", true), fieldSupplier.fetchIntField(3 + i));
		Reflection.set(id, Reflection.findField(PartyId.class, "partyName", true), fieldSupplier.fetchStringField(4 + i));
	}

	/**
	 * Works like the supplier overload but reads this instance's own fields, without going through
	 * the StateManager.
	 */
	public void pcCopyKeyFieldsToObjectId(Object oid) {
		PartyId id = (PartyId)((ObjectId)oid).getId();
		Reflection.set(id, Reflection.findField(PartyId.class, "id", true), this.id);
		Reflection.set(id, Reflection.findField(PartyId.class, "partyName", true), partyName);
	}

	/**
	 * Reads id and partyName from the wrapped PartyId by reflection and stores them in the
	 * consumer at absolute indices 3 and 4.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldConsumer, Object oid) {
		PartyId id = (PartyId)((ObjectId)oid).getId();
		int i = pcInheritedFieldCount;
		fieldConsumer.storeIntField(3 + i, Reflection.getInt(id, Reflection.findField(PartyId.class, "id", true)));
		fieldConsumer.storeStringField(4 + i, (String)Reflection.get(id, Reflection.findField(PartyId.class, "partyName", true)));
	}

	/**
	 * Writes the key fields straight from the PartyId, which is how pcNewInstance sets the
	 * identity of a new instance.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		PartyId id = (PartyId)((ObjectId)oid).getId();
		this.id = Reflection.getInt(id, Reflection.findField(PartyId.class, "id", true));
		partyName = (String)Reflection.get(id, Reflection.findField(PartyId.class, "partyName", true));
	}

	public Class pcGetIDOwningClass() {
		return Party1.class;
	}

	/**
	 * This class cannot build an id from a single key object: the call always throws, with a
	 * message naming the PartyId constructors that would be needed.
	 */
	public Object pcNewObjectIdInstance(Object key) {
		throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.PartyId\" specified by persistent type \"class org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.Party1\" does not have a public class org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.PartyId(String) or class org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype.PartyId(Class, String) constructor.");
	}

	/**
	 * Returns an ObjectId owned by Party1 that wraps an empty PartyId, which
	 * pcCopyKeyFieldsToObjectId can then fill.
	 */
	public Object pcNewObjectIdInstance() {
		return new ObjectId(pcGetIDOwningClass(), new PartyId());
	}

/**
 * Every field uses the same helper pattern: with no manager, the field is read directly. Otherwise
 * accessingField is called first with the absolute index, 0 here, and only then is the field
 * returned.
 */
protected static final String pcGetArchiveStatus(Party1 party){
        if(party.pcStateManager == null) return party.ArchiveStatus;
        int i = pcInheritedFieldCount + 0;
        party.pcStateManager.accessingField(i);
        return party.ArchiveStatus;
    }

    /**
     * When a manager is attached, the field is not assigned here; settingStringField receives the
     * index, the old value and the new value instead.
     */
    protected static final void pcSetArchiveStatus(Party1 party, String _ArchiveStatus){
        if (party.pcStateManager == null) {
            party.ArchiveStatus = _ArchiveStatus;
            return;
         }
        party.pcStateManager.settingStringField(party, pcInheritedFieldCount + 0, party.ArchiveStatus, _ArchiveStatus, 0);
    }

protected static final Date pcGetCreateDate(Party1 party){
        if(party.pcStateManager == null) return party.CreateDate;
        int i = pcInheritedFieldCount + 1;
        party.pcStateManager.accessingField(i);
        return party.CreateDate;
    }

    protected static final void pcSetCreateDate(Party1 party, Date _CreateDate){
        if (party.pcStateManager == null) {
            party.CreateDate = _CreateDate;
            return;
         }
        party.pcStateManager.settingObjectField(party, pcInheritedFieldCount + 1, party.CreateDate, _CreateDate, 0);
    }
protected static final String pcGetStatus(Party1 party){
        if(party.pcStateManager == null) return party.Status;
        int i = pcInheritedFieldCount + 2;
        party.pcStateManager.accessingField(i);
        return party.Status;
    }

    protected static final void pcSetStatus(Party1 party, String _Status){
        if (party.pcStateManager == null) {
            party.Status = _Status;
            return;
         }
        party.pcStateManager.settingStringField(party, pcInheritedFieldCount + 2, party.Status, _Status, 0);
    }
/**
 * id uses absolute index 3, its position in pcFieldNames, and goes through the int-specific
 * StateManager calls.
 */
protected static final int pcGetid(Party1 party){
        if(party.pcStateManager == null) return party.id;
        int i = pcInheritedFieldCount + 3;
        party.pcStateManager.accessingField(i);
        return party.id;
    }

    protected static final void pcSetid(Party1 party, int _id){
        if (party.pcStateManager == null) {
            party.id = _id;
            return;
         }
        party.pcStateManager.settingIntField(party, pcInheritedFieldCount + 3, party.id, _id, 0);
    }
protected static final String pcGetpartyName(Party1 party){
        if(party.pcStateManager == null) return party.partyName;
        int i = pcInheritedFieldCount + 4;
        party.pcStateManager.accessingField(i);
        return party.partyName;
    }

    protected static final void pcSetpartyName(Party1 party, String _partyName){
        if (party.pcStateManager == null) {
            party.partyName = _partyName;
            return;
         }
        party.pcStateManager.settingStringField(party, pcInheritedFieldCount + 4, party.partyName, _partyName, 0);
    }

	/**
	 * The answer has three states. It is the manager's answer when one is attached, and TRUE when
	 * a stored detached state is anything other than the DESERIALIZED marker. Otherwise it is
	 * null, because pcisDetachedStateDefinitive returns false.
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
	 * Holds whatever pcSetDetachedState stored, and is kept out of Java serialization by being
	 * transient.
	 */
	private transient Object pcDetachedState;

}
