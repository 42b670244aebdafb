/*
 * Maps a person keyed by ssn. Each person has an ordered element collection of Address values and
 * an ordered collection of nickname strings, and the class implements PersistenceCapable so a
 * StateManager can mediate field access. Public getters and setters delegate to static pcGet/pcSet
 * helpers, which touch the field directly when no StateManager is attached and otherwise report
 * the access or change to it by field index. Indices follow the order of pcFieldNames (name 0,
 * nickNames 1, residences 2, ssn 3) offset by pcInheritedFieldCount, and every switch, metadata
 * array and key method depends on that same order. The static initializer registers the metadata
 * with PCRegistry at class load, after which the manager drives the instance through
 * pcReplaceField, pcProvideField and the object-id methods.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OrderBy;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name="PSN")
public class Person implements PersistenceCapable {

	
	/**
	 * Primary key at index 3. pcCopyKeyFieldsFromObjectId and pcNewObjectIdInstance both convert
	 * it to or from a StringId.
	 */
	@Id protected String ssn;
	
	protected String name;
	
	/**
	 * Embedded addresses kept in a collection table and returned ordered by the zip attribute of
	 * each address's zipcode, then by its plusFour.
	 */
	@ElementCollection
	@OrderBy(value = "zipcode.zip, zipcode.plusFour")
	protected List<Address> residences = new ArrayList<Address>();



	/**
	 * Plain strings stored in PSN_nickNames. With no property named, DESC orders the collection by
	 * the string values themselves, descending.
	 */
	@ElementCollection
	@CollectionTable(name="PSN_nickNames")
	@OrderBy(value="DESC")
	private List<String> nickNames = new ArrayList<String>();

	
	
	
	public List<String> getNickNames() {
		return pcGetnickNames(this);
	}


	/**
	 * Replaces the whole list. With a manager attached, the new list is handed over as a change to
	 * field 1 instead of being assigned here.
	 */
	public void setNickNames(List<String> nickNames) {
		pcSetnickNames(this, nickNames);
	}

	/**
	 * Only the read is reported to the StateManager. The add goes through the list object itself,
	 * not through pcSetnickNames.
	 */
	public void addNickName(String nickName) {
		pcGetnickNames(this).add(nickName);
	}
	

	
	public String getSsn() {
		return pcGetssn(this);
	}


	public void setSsn(String ssn) {
		pcSetssn(this, ssn);
	}


	public String getName() {
		return pcGetname(this);
	}


	public void setName(String name) {
		pcSetname(this, name);
	}


	public List<Address> getResidences() {
		return pcGetresidences(this);
	}


	public void setResidences(List<Address> residences) {
		pcSetresidences(this, residences);
	}


	public void addResidence(Address residence)
	{
		pcGetresidences(this).add(residence);
	}
	/**
	 * The static initializer and both pcNewInstance methods create instances through this no-arg
	 * constructor.
	 */
	public Person()
	{
		super();
	}



 /**
  * Zero because pcPCSuperclass is null, so local and absolute indices coincide. Each index method
  * still subtracts it before its switch.
  */
 private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays: position i in names, types and flags describes the same field, and that
     * position is the case number used by every switch below.
     */
    private static String[] pcFieldNames = new String[] { "name", "nickNames",
        "residences", "ssn" };
    private static Class[] pcFieldTypes = new Class[] { String.class,
        List.class, List.class, String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 5, 5, 26 };
    private static Class pcPCSuperclass = null;
    /**
     * Transient, so Java serialization never carries the manager. Null means unmanaged, and every
     * helper then falls back to direct field access.
     */
    protected transient StateManager pcStateManager;
    /**
     * Opaque detached state, written by pcSetDetachedState and read by pcIsDetached.
     */
    private transient Object pcDetachedState;

 static 
    {
        // Runs once at class load and passes the metadata arrays, the name "Person" and a freshly
        // built instance.
        PCRegistry.register(Person.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Person", new Person());
    }

 public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

 /**
  * Nulls all four fields, including the lists created by the initializers, so a cleared instance
  * carries no defaults.
  */
 protected void pcClearFields()
    {
        name = null;
        nickNames = null;
        residences = null;
        ssn = null;
    }

 /**
  * Order matters: optional clear, attach sm, then write the key from oid into ssn. An oid that is
  * not a StringId fails at the cast.
  */
 public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear)
    {
        Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

 /**
  * Same as above without a key, so ssn stays null.
  */
 public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        Person result = new Person();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

 /**
  * Must equal the length of pcFieldNames and the number of cases in each switch.
  */
 protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

 /**
  * Pulls one value from the manager into the field. Example: index 2 gives i = 2, so residences
  * receives replaceObjectField's result; an index below pcInheritedFieldCount, or 4 and above,
  * throws IllegalArgumentException.
  */
 public void pcReplaceField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            name = pcStateManager.replaceStringField(this, index);
            return;
        case 1:
            nickNames = (List)pcStateManager.replaceObjectField(this,
                index);
            return;
        case 2:
            residences = (List)pcStateManager.replaceObjectField(this,
                index);
            return;
        case 3:
            ssn = pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 /**
  * Replaces fields in array order. An invalid index throws after the earlier fields were already
  * replaced.
  */
 public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

 /**
  * Reverse of pcReplaceField: hands the current value at index to the manager, under the same
  * index rules.
  */
 public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedStringField(this, index, name);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index, nickNames);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index, residences);
            return;
        case 3:
            pcStateManager.providedStringField(this, index, ssn);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

 /**
  * Copies by reference, so after copying index 1 or 2 both instances share one List object.
  */
 protected void pcCopyField(Person obj, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            name = obj.name;
            return;
        case 1:
            nickNames = obj.nickNames;
            return;
        case 2:
            residences = obj.residences;
            return;
        case 3:
            ssn = obj.ssn;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

 /**
  * Both instances must share one non-null manager. A mismatch throws IllegalArgumentException
  * first, and two unmanaged instances pass that check but then throw IllegalStateException. A
  * non-Person argument fails at the cast.
  */
 public void pcCopyFields(Object fromObject, int[] indices)
    {
        Person other = (Person)fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
    }

 /**
  * This and the status queries below return null or false for an unmanaged instance and otherwise
  * delegate to the manager.
  */
 public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

 public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

 public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

 /**
  * The manager is read into a local once, so dirtyCheck and isDirty act on the same instance.
  */
 public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm2 = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm2);
            return sm2.isDirty();
        }
    }

 public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

 public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

 public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

 public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

 /**
  * Ignored without a manager. Otherwise the field is marked by name, not by index.
  */
 public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

 public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

 public Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

 /**
  * An attached manager decides the swap, and its return value becomes the manager, so sm is not
  * necessarily attached. With no manager, sm is stored directly.
  */
 public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

 /**
  * Both ToObjectId variants throw InternalException unconditionally, so ssn is never written into
  * an existing id. Ids come from pcNewObjectIdInstance.
  */
 public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object obj)
    {
        throw new InternalException();
    }

 public void pcCopyKeyFieldsToObjectId(Object obj)
    {
        throw new InternalException();
    }

 /**
  * Feeds the id string to the consumer as field 3 plus the inherited offset, the ssn slot.
  */
 public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object obj)
    {
        StringId o = (StringId)obj;
        fm.storeStringField(3 + pcInheritedFieldCount, o.getId());
    }

 /**
  * Writes ssn directly without notifying a manager. pcNewInstance calls this right after attaching
  * sm.
  */
 public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        ssn = ((StringId)obj).getId();
    }

 /**
  * Wraps a given key. A non-String argument fails at the cast.
  */
 public Object pcNewObjectIdInstance(Object obj)
    {
        return new StringId(Person.class, (String)obj);
    }

 /**
  * Reads ssn directly, without accessingField, so the id takes whatever is currently in the field.
  */
 public Object pcNewObjectIdInstance()
    {
        return new StringId(Person.class, ssn);
    }

 /**
  * Pattern for all four getter helpers: unmanaged reads the field directly, while managed first
  * reports the absolute index through accessingField and then reads.
  */
 protected static final String pcGetname(Person inst)
    {
        if (inst.pcStateManager == null)
            return inst.name;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.name;
    }

 /**
  * When managed, the old and new values go to the manager and the field is not written by this
  * method.
  */
 protected static final void pcSetname(Person inst, String arg)
    {
        if (inst.pcStateManager == null) {
            inst.name = arg;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
            + 0, inst.name, arg, 0);
    }

 private static final List pcGetnickNames(Person inst)
    {
        if (inst.pcStateManager == null)
            return inst.nickNames;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.nickNames;
    }

 private static final void pcSetnickNames(Person inst, List arg)
    {
        if (inst.pcStateManager == null) {
            inst.nickNames = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount
            + 1, inst.nickNames, arg, 0);
    }

 protected static final List pcGetresidences(Person inst)
    {
        if (inst.pcStateManager == null)
            return inst.residences;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.residences;
    }

 protected static final void pcSetresidences(Person inst, List arg)
    {
        if (inst.pcStateManager == null) {
            inst.residences = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount
            + 2, inst.residences, arg, 0);
    }

 protected static final String pcGetssn(Person inst)
    {
        if (inst.pcStateManager == null)
            return inst.ssn;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.ssn;
    }

 protected static final void pcSetssn(Person inst, String arg)
    {
        if (inst.pcStateManager == null) {
            inst.ssn = arg;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
            + 3, inst.ssn, arg, 0);
    }

 /**
  * Tri-state result. When a manager is attached, the result is the manager's answer. Otherwise it
  * is TRUE if detached state is set and is not DESERIALIZED. Otherwise it is null, never FALSE,
  * because pcisDetachedStateDefinitive returns false.
  */
 public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    }

 private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

 public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

 public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
