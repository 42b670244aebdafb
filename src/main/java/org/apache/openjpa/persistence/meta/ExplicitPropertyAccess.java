/*
 * Maps an entity whose persistent state is read through getters and setters rather than fields,
 * plus the plumbing that lets a StateManager track it. The managed properties are F1, F3, F4, F5
 * and F6 at relative indexes 0 to 4, in the order the static block registers them with PCRegistry.
 * F2 is excluded by @Transient on its getter. Public getters and setters of managed properties
 * consult the StateManager when one is attached. The protected pcget/pcset methods touch the
 * fields directly and serve pcClearFields, pcCopyField, pcReplaceField and pcProvideField.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Access(value = AccessType.PROPERTY)
public class ExplicitPropertyAccess
    implements PersistenceCapable
{
	/**
	 * The backing fields carry no mapping annotations, since mappings come from the getters. f2 is
	 * unmanaged and has no index slot, which is why f3 sits at relative index 1.
	 */
	private String f1;
    private long f2;
    private String f3;
    private String f4;
    private ImplicitFieldAccessBase f5;
    private ImplicitFieldAccessBase f6;

	/**
	 * getF2 and setF2 touch f2 directly. The field never appears in pcFieldNames or in any index
	 * switch.
	 */
	@Transient
	public long getF2(){ return f2;}
	public void setF2(long f2){this.f2 = f2;}

    //////////////////////////////
    // Methods required by PCEnhancer
    //////////////////////////////

    private static Class[] pcFieldTypes = null;
    private static byte[] pcFlags       = null;
    private static String[] pcFieldNames   = null;
    private static Class pcPCSuperclass    = null;
    /**
     * Nothing in this class assigns this, and pcPCSuperclass is null, so it stays 0 and relative
     * indexes equal absolute ones.
     */
    private static int pcInheritedFieldCount;

    //The state manager manages the state.
    protected transient StateManager pcStateManager;

    /**
     * The arrays are filled before PCRegistry.register receives them along with a prototype
     * instance. Entry k in each array describes relative index k; for example, entry 1 is f3 of
     * type String.
     */
    static
    {
        pcFieldNames = new String[]
                { "f1", "f3", "f4", "f5", "f6" };
        pcFieldTypes = new Class[]
                { String.class, String.class, String.class, ImplicitFieldAccessBase.class, ImplicitFieldAccessBase.class };
        pcFlags = new byte[]
                { 26, 26, 26, 10, 10 };
        //Register the bytecode enhanced class in the PCRegistry.
        PCRegistry.register(ExplicitPropertyAccess.class, pcFieldNames, pcFieldTypes, pcFlags, pcPCSuperclass,
            "ExplicitPropertyAccess", new ExplicitPropertyAccess());
    }
    public int pcGetEnhancementContractVersion()
    {
        //The enhancer is recording the version of the contract used.
        return 255933283;
    }

    /**
     * Clears all five managed fields through the raw setters so the StateManager is not notified;
     * f2 keeps its value.
     */
    protected void pcClearFields()
    {
        pcsetF1(null);
        pcsetF3(null);
        pcsetF4(null);
        pcsetF5(null);
        pcsetF6(null);
    }

    /**
     * Clearing happens before the StateManager is attached. pcCopyKeyFieldsFromObjectId is empty,
     * so oid leaves the new instance unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        //Create a new instance.
        ExplicitPropertyAccess newPC = new ExplicitPropertyAccess();
        if (clear) {
            //Reset the fields to their default value.
            newPC.pcClearFields();
        }
        //Attach the new instance to the StateManager passed.
        newPC.pcStateManager = sm;
        //Set the objectId fields for the instance to the provided oid.
        newPC.pcCopyKeyFieldsFromObjectId(oid);
        return newPC;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        //Create a new instance.
        ExplicitPropertyAccess newPC = new ExplicitPropertyAccess();
        if (clear) {
            newPC.pcClearFields();
        }
        //Attach the instance to the StateManager passed.
        newPC.pcStateManager = sm;
        //Return the new PC.
        return newPC;
   }

    /**
     * No key fields are managed, so object-id creation returns null and the key-copy overloads
     * below do nothing.
     */
    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        return null;
    }

    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object obj)
    {
    }

    /**
     * Must equal the five entries in pcFieldNames and the five cases in each index switch. Adding
     * a property means updating all of them, plus the getter and setter indexes, together.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * A source with a different StateManager is rejected with IllegalArgumentException. A shared
     * null StateManager is then rejected with IllegalStateException. Only instances attached to
     * the same StateManager get copied.
     */
    public void pcCopyFields(Object fromObject, int[] whichFields)
    {
        ExplicitPropertyAccess sfc = (ExplicitPropertyAccess)fromObject;
        if (sfc.pcStateManager != pcStateManager) throw new IllegalArgumentException();
        if (pcStateManager == null)
        {
            //Being told to copy the field from another object when StateManager is null.
            throw new IllegalStateException();
        }
        for (int i = 0; i < whichFields.length; i++) {
            pcCopyField(sfc, whichFields[i]);
        }
    }

    /**
     * Index 3 gives i = 3 and copies f5 from other through the raw accessors. Index 5 falls
     * through the switch to IllegalArgumentException.
     */
    protected void pcCopyField(ExplicitPropertyAccess other, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcsetF1(other.pcgetF1()); return;
        case 1: pcsetF3(other.pcgetF3()); return;
	case 2:	pcsetF4(other.pcgetF4()); return;
	case 3:	pcsetF5(other.pcgetF5()); return;
	case 4:	pcsetF6(other.pcgetF6()); return;
        }

        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * String properties use replaceStringField and relations use replaceObjectField, each cast
     * back to the field type before the raw setter runs. With no StateManager attached, the first
     * call throws NullPointerException.
     */
    public void pcReplaceField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcsetF1((java.lang.String) pcStateManager.replaceStringField(this, index)); return;
        case 1: pcsetF3((java.lang.String) pcStateManager.replaceStringField(this, index)); return;
        case 2: pcsetF4((java.lang.String) pcStateManager.replaceStringField(this, index)); return;
	case 3: pcsetF5((org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase) pcStateManager.replaceObjectField(this, index)); return;
	case 4: pcsetF6((org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase) pcStateManager.replaceObjectField(this, index)); return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Offers each current value to the StateManager through the provided call that matches the
     * field's registered type: String for indexes 0 to 2, Object for 3 and 4.
     */
    public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcStateManager.providedStringField(this, index, pcgetF1()); return;
        case 1: pcStateManager.providedStringField(this, index, pcgetF3()); return;
        case 2: pcStateManager.providedStringField(this, index, pcgetF4()); return;
	case 3: pcStateManager.providedObjectField(this, index, pcgetF5()); return;
	case 4: pcStateManager.providedObjectField(this, index, pcgetF6()); return;
        }

        throw new IllegalArgumentException();
    }

    public void pcDirty(String s)
    {
        if (pcStateManager == null) return;
        pcStateManager.dirty(s);
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null) return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null) return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null) return false;

        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null) return false;

        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null) return false;

        return pcStateManager.serializing();
    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null) return null;

        return pcStateManager.getGenericContext();
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null) return null;

        return pcStateManager.getVersion();
    }

    /**
     * The value that the current StateManager returns from replaceStateManager is kept. replacing
     * is stored directly only when nothing is attached.
     */
    public void pcReplaceStateManager(StateManager replacing)
        throws SecurityException
    {
        //Check for a StateManager currently attached.
        if (pcStateManager != null) {
            //Let the attached StateManager decide which StateManager manages this instance.
            StateManager similar = pcStateManager.replaceStateManager(replacing);
            pcStateManager = similar;

        } else {
            //We were null or detached so leave this object as P-New.
            pcStateManager = replacing;
        }
    }

    /**
     * Detached status comes from the StateManager when one is attached. Otherwise the result is
     * TRUE only if the stashed state is non-null and not the DESERIALIZED marker, so an instance
     * marked DESERIALIZED reports FALSE.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            //If there is a valid StateManager then we borrow its feeling
            boolean isDetached = pcStateManager.isDetached();
            return isDetached ? Boolean.TRUE : Boolean.FALSE;
        }
        //if there is no StateManager lets use the state stashed when we were serialied
        boolean wasDetached = (pcGetDetachedState() != null &&
                               pcGetDetachedState() != PersistenceCapable.DESERIALIZED);
        return wasDetached ? Boolean.TRUE : Boolean.FALSE;      
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
	private transient Object pcDetachedState;

	/**
	 * Raw accessors that bypass the StateManager; the public getters and setters further down wrap
	 * them.
	 */
	protected java.lang.String pcgetF1()
	{
	  return f1;
	}

	protected void pcsetF1(java.lang.String newValue)
	{
	  f1 = newValue;
	}

	protected java.lang.String pcgetF3()
	{
	  return f3;
	}

	protected void pcsetF3(java.lang.String newValue)
	{
	  f3 = newValue;
	}

	protected java.lang.String pcgetF4()
	{
	  return f4;
	}

	protected void pcsetF4(java.lang.String newValue)
	{
	  f4 = newValue;
	}

	protected org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase pcgetF5()
	{
	  return f5;
	}

	protected void pcsetF5(org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase newValue)
	{
	  f5 = newValue;
	}

	protected org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase pcgetF6()
	{
	  return f6;
	}

	protected void pcsetF6(org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase newValue)
	{
	  f6 = newValue;
	}


	/**
	 * When the instance is managed, relative index 0 is reported through accessingField before the
	 * raw value is returned.
	 */
	public java.lang.String getF1()
	{
	  if (pcStateManager == null)
		return pcgetF1();
	  int i = pcInheritedFieldCount + 0;
	  pcStateManager.accessingField(i);
	  return pcgetF1();
	}

	/**
	 * When the instance is managed, f1 is not assigned here: settingStringField gets the current
	 * value and newValue, and any write is left to the StateManager.
	 */
	public void setF1(java.lang.String newValue)
	{
	  if (pcStateManager == null)
	  {
		pcsetF1(newValue);
		return;
	  }
	  StateManager sm = pcStateManager;
	  sm.settingStringField(this, pcInheritedFieldCount + 0, pcgetF1(), newValue, 0);
	}

	/**
	 * Same pattern at relative index 1, which F3 takes because the transient F2 has no slot.
	 */
	public java.lang.String getF3()
	{
	  if (pcStateManager == null)
		return pcgetF3();
	  int i = pcInheritedFieldCount + 1;
	  pcStateManager.accessingField(i);
	  return pcgetF3();
	}

	public void setF3(java.lang.String newValue)
	{
	  if (pcStateManager == null)
	  {
		pcsetF3(newValue);
		return;
	  }
	  StateManager sm = pcStateManager;
	  sm.settingStringField(this, pcInheritedFieldCount + 1, pcgetF3(), newValue, 0);
	}

	public java.lang.String getF4()
	{
	  if (pcStateManager == null)
		return pcgetF4();
	  // Index 2 must match the position of "f4" in pcFieldNames and the case 2 entries in the
	  // index switches.
	  int i = pcInheritedFieldCount + 2;
	  pcStateManager.accessingField(i);
	  return pcgetF4();
	}

	public void setF4(java.lang.String newValue)
	{
	  if (pcStateManager == null)
	  {
		pcsetF4(newValue);
		return;
	  }
	  StateManager sm = pcStateManager;
	  sm.settingStringField(this, pcInheritedFieldCount + 2, pcgetF4(), newValue, 0);
	}

	/**
	 * Under property access, the relationship mapping sits on this getter. Accesses report
	 * relative index 3.
	 */
	@OneToOne
	public org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase getF5()
	{
	  if (pcStateManager == null)
		return pcgetF5();
	  int i = pcInheritedFieldCount + 3;
	  pcStateManager.accessingField(i);
	  return pcgetF5();
	}

	/**
	 * Relations go through settingObjectField rather than a String-typed setting call, with the
	 * current f5 passed as the old value.
	 */
	public void setF5(org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase newValue)
	{
	  if (pcStateManager == null)
	  {
		pcsetF5(newValue);
		return;
	  }
	  StateManager sm = pcStateManager;
	  sm.settingObjectField(this, pcInheritedFieldCount + 3, pcgetF5(), newValue, 0);
	}

	/**
	 * The second relationship, at relative index 4, the last slot counted by
	 * pcGetManagedFieldCount.
	 */
	@OneToOne
	public org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase getF6()
	{
	  if (pcStateManager == null)
		return pcgetF6();
	  int i = pcInheritedFieldCount + 4;
	  pcStateManager.accessingField(i);
	  return pcgetF6();
	}

	/**
	 * Reports the old and new values at index 4. With no StateManager attached, f6 is assigned
	 * directly through pcsetF6.
	 */
	public void setF6(org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase newValue)
	{
	  if (pcStateManager == null)
	  {
		pcsetF6(newValue);
		return;
	  }
	  StateManager sm = pcStateManager;
	  sm.settingObjectField(this, pcInheritedFieldCount + 4, pcgetF6(), newValue, 0);
	}

}
