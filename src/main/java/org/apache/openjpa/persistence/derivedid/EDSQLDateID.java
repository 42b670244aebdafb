/*
 * A JPA entity whose primary key is its one-to-one relation to ESQLDateID, implementing OpenJPA's
 * PersistenceCapable contract by hand. A static initializer registers field names, types and flags
 * with PCRegistry. Each getter and setter goes through a static pcGet/pcSet helper that touches
 * the field directly when no StateManager is attached and otherwise reports the access to it.
 * Managed indices are name = 0 and rid = 1, offset by pcInheritedFieldCount, and the replace,
 * provide, copy and key-copy switches all use that numbering. The object id is a DateId carrying
 * the Date taken from the related entity's own id.
 */
package org.apache.openjpa.persistence.derivedid;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import java.sql.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.DateId;
import org.apache.openjpa.util.InternalException;

@Entity
public class EDSQLDateID implements PersistenceCapable {

	/**
	 * The relation doubles as the identity, so a meaningful id can only be built once rid is set;
	 * see pcNewObjectIdInstance().
	 */
	@Id
	@OneToOne
	private ESQLDateID rid;
	private String name;

	/**
	 * Never assigned, so it stays 0 and absolute field indices equal the relative ones used in the
	 * switches below.
	 */
	private static int pcInheritedFieldCount;
	/**
	 * Array position fixes each field's index, so name is 0 and rid is 1; pcFieldTypes and
	 * pcFieldFlags must stay in the same order.
	 */
	private static String[] pcFieldNames = new String[] { "name", "rid" };
	private static Class[] pcFieldTypes = new Class[] { String.class, ESQLDateID.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 10 };
	private static Class pcPCSuperclass;
	protected transient StateManager pcStateManager;

	static {
		// Runs once at class initialization and passes a template instance along with the
		// metadata.
		PCRegistry.register(EDSQLDateID.class, pcFieldNames, pcFieldTypes,
				pcFieldFlags, pcPCSuperclass, "EDSQLDateID", new EDSQLDateID());
	}

	public EDSQLDateID() {
	}

	/**
	 * Dereferences rid, so a null argument throws NullPointerException; the name becomes "Rel
	 * SQLDateID " followed by the related entity's id.
	 */
	public EDSQLDateID(ESQLDateID rid) {
		this.rid = rid;
		name = "Rel SQLDateID " + rid.getId();
	}

	public ESQLDateID getRid() {
		return pcGetrid(this);
	}

	public void setRid(ESQLDateID rid) {
		pcSetrid(this, rid);
	}

	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

   /**
    * Without a state manager this is a plain read; with one, accessingField is called first with
    * index 0 so the manager can load the field before it is returned.
    */
   private static final String pcGetname(EDSQLDateID instance) {
      if (instance.pcStateManager==null)
         return instance.name;
      int inheritedCount = pcInheritedFieldCount;
      instance.pcStateManager.accessingField(inheritedCount
         +0);
      return instance.name;
   }

   /**
    * When managed, the field is not assigned here: the manager receives both the current and the
    * new value and applies the change itself.
    */
   private static final void pcSetname(EDSQLDateID instance, String value) {
      if (instance.pcStateManager==null) {
         instance.name=value;
         return;
      }
      instance.pcStateManager.settingStringField (instance, pcInheritedFieldCount + 0, instance.name, value, 0);
   }

   private static final ESQLDateID pcGetrid(EDSQLDateID instance) {
      if (instance.pcStateManager==null)
         return instance.rid;
      int inheritedCount = pcInheritedFieldCount;
      instance.pcStateManager.accessingField(inheritedCount
         +1);
      return instance.rid;
   }

   private static final void pcSetrid(EDSQLDateID instance, ESQLDateID value) {
      if (instance.pcStateManager==null) {
         instance.rid=value;
         return;
      }
      instance.pcStateManager.settingObjectField (instance, pcInheritedFieldCount + 1, instance.rid, value, 0);
   }

	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		this.name = null;
		this.rid = null;
	}

	/**
	 * The state manager is attached before the key copy because
	 * pcCopyKeyFieldsFromObjectId(Object) does nothing while pcStateManager is null.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
			boolean clear) {
		EDSQLDateID result = new EDSQLDateID();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		EDSQLDateID result = new EDSQLDateID();
		if (clear)
			result.pcClearFields();
		result.pcStateManager = sm;
		return result;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Indices are absolute: the inherited count is subtracted, and a result below 0 or above 1
	 * throws IllegalArgumentException; the new value is fetched from the state manager.
	 */
	public void pcReplaceField(int index) {
		int relIndex = index - pcInheritedFieldCount;
		if (relIndex < 0)
			throw new IllegalArgumentException();

		switch (relIndex) {
		case 0:
			this.name = (String) this.pcStateManager
					.replaceStringField(this, index);
			break;
		case 1:
			this.rid = (ESQLDateID) this.pcStateManager
					.replaceObjectField(this, index);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	public void pcReplaceFields(int[] indexes) {
		for (int i = 0; i < indexes.length; i++)
			pcReplaceField(indexes[i]);
	}

	public void pcProvideField(int index) {
		int relIndex = index - pcInheritedFieldCount;
		if (relIndex < 0)
			throw new IllegalArgumentException();

		switch (relIndex) {
		case 0:
			this.pcStateManager.providedStringField(this, index, this.name);
			break;
		case 1:
			this.pcStateManager.providedObjectField(this, index, this.rid);
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

   public void pcProvideFields (int[] indexes)
   {
      for (int i=0;i<indexes.length;i++)
         pcProvideField (indexes[i]);
   }

	protected void pcCopyField(EDSQLDateID fv, int index) {
		index -= pcInheritedFieldCount;
		if (index < 0)
			throw new IllegalArgumentException();

		switch (index) {
		case 0:
			this.name = fv.name;
			break;
		case 1:
			this.rid = fv.rid;
			break;
		default:
			throw new IllegalArgumentException();
		}
	}

	/**
	 * Copying is only allowed between instances sharing the same non-null state manager; different
	 * managers throw IllegalArgumentException, a shared null throws IllegalStateException.
	 */
	public void pcCopyFields(Object fromObject, int[] indexes) {
		EDSQLDateID fv = (EDSQLDateID) fromObject;
		if (fv.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (this.pcStateManager == null)
			throw new IllegalStateException();
		for (int i = 0; i < indexes.length; i++)
			pcCopyField(fv, indexes[i]);
	}

   public Object pcGetGenericContext() {
      return (pcStateManager == null) ? null
         : pcStateManager.getGenericContext();
   }

   public Object pcFetchObjectId () {
      return (pcStateManager == null) ? null : pcStateManager.fetchObjectId ();
   }

   public boolean pcIsDeleted () {
      return (pcStateManager == null) ? false : pcStateManager.isDeleted ();
   }

	/**
	 * An unmanaged instance is never dirty; otherwise dirtyCheck runs before isDirty is read.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		return sm.isDirty();
	}

   public boolean pcIsNew () {
      return (pcStateManager == null) ? false : pcStateManager.isNew ();
   }

   public boolean pcIsPersistent () {
      return (pcStateManager == null) ? false : pcStateManager.isPersistent ();
   }

   public boolean pcIsTransactional () {
      return (pcStateManager == null) ? false : pcStateManager.isTransactional ();
   }

   public boolean pcSerializing () {
      return (pcStateManager == null) ? false : pcStateManager.serializing ();
   }

   public void pcDirty (String fieldName) {
      if (pcStateManager == null) return;
      pcStateManager.dirty (fieldName);
   }

   public StateManager pcGetStateManager () {
      return pcStateManager;
   }

   public Object pcGetVersion () {
      return (pcStateManager == null) ? null : pcStateManager.getVersion ();
   }

   /**
    * An attached manager's replaceStateManager result is stored, so it decides what replaces it;
    * only an unmanaged instance takes sm directly.
    */
   public void pcReplaceStateManager (StateManager sm)
      throws SecurityException {
         if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager (sm);
            else
               pcStateManager = sm;
   }

   /**
    * Copying key fields into an object id is not supported here; both overloads throw
    * InternalException.
    */
   public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object oid) {
		throw new InternalException();
	}

	/**
	 * Casts oid to DateId and passes its id value to the consumer under rid's index, 1.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		DateId dateId = (DateId) oid;
		fc.storeObjectField(pcInheritedFieldCount + 1, dateId.getId());
	}

	/**
	 * With a state manager, rid becomes the instance the manager resolves for field 1 from the
	 * DateId; without one, rid is left unchanged.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		DateId dateId = (DateId) oid;
		if (pcStateManager == null)
			return;
		rid = (ESQLDateID) pcStateManager.getPCPrimaryKey(dateId,
				pcInheritedFieldCount + 1);
	}

   public Object pcNewObjectIdInstance (Object oid)
   {
      return new DateId (EDSQLDateID.class, (String)oid);
   }
   /**
    * If rid is null, or its own id instance is null, the result is a DateId with a null Date;
    * otherwise the Date inside the related entity's DateId is reused for a DateId of this class.
    */
   public Object pcNewObjectIdInstance ()
   {
   		// The id is derived from the related entity's object id
   		Date id = null;
		if (rid != null) {
			PersistenceCapable pc = (PersistenceCapable) rid;
			Object dide = pc.pcNewObjectIdInstance();
			if (dide != null) {
				DateId dateId = (DateId) dide;
				id = (Date) dateId.getId();
			}
		}
      return new DateId (EDSQLDateID.class, id);
   }


   private transient Object pcDetachedState;
   /**
    * Answers from the state manager when attached; any detached state other than null or
    * DESERIALIZED means TRUE. For null or DESERIALIZED it returns null (unknown), because
    * pcisDetachedStateDefinitive always returns false.
    */
   public Boolean pcIsDetached ()
   {
      if (pcStateManager != null)
      {
         return (pcStateManager.isDetached ()) ? Boolean.TRUE : Boolean.FALSE;
      }
      if (pcGetDetachedState () == null
         || pcGetDetachedState () == PersistenceCapable.DESERIALIZED)
      {
         if (! pcisDetachedStateDefinitive ())
            return null;
         return Boolean.FALSE;
      }
      return Boolean.TRUE;
   }
   private boolean pcisDetachedStateDefinitive ()
   {
      return false;
   }
   public Object pcGetDetachedState () {
      return pcDetachedState;
   }

   public void pcSetDetachedState (Object o) {
      pcDetachedState = o;
   }

}
