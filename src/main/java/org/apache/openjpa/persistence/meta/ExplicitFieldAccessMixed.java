/*
 * Maps an entity whose state is read through its fields by default, except f5, which is mapped
 * through its getter. It also carries the persistence-capable plumbing that lets a StateManager
 * track the instance. Only f1, f2 and f5 are managed, at relative indexes 0, 1 and 2, and every
 * index switch below relies on that order. While no StateManager is attached, accessors read and
 * write fields directly. Once one is attached, managed getters call accessingField first, and
 * managed setters hand the old and new values to the StateManager instead of assigning.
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
@Access(value = AccessType.FIELD)
public class ExplicitFieldAccessMixed
    implements PersistenceCapable
{
    /**
     * f1 and f2 are managed at relative indexes 0 and 1; their public accessors go through the
     * static helpers pcGetf1/pcSetf1 and pcGetf2/pcSetf2.
     */
    private long f1;
    private int f2;
    @Transient private short f3;
    /**
     * f4 is not listed in pcFieldNames, so no index switch reaches it and its accessors bypass the
     * StateManager.
     */
    private ImplicitFieldAccessBase f4;
    private ImplicitFieldAccessBase f5;
    /**
     * Java transient and not registered, so getF6 and setF6 are plain field accessors.
     */
    private transient ImplicitFieldAccessBase f6;

    public long getF1(){ return pcGetf1(this);}
    public void setF1(long f1){pcSetf1(this, f1);}
    public int getF2(){return pcGetf2(this);}
    public void setF2(int f2){pcSetf2(this, f2);}
    public short getF3() {return f3;}
    public void setF3(short f3) {this.f3 = f3;}
    public ImplicitFieldAccessBase getF4() {return f4;}
    public void setF4(ImplicitFieldAccessBase f4){this.f4 = f4;}

    @Access(value = AccessType.PROPERTY)
    @OneToOne
    public ImplicitFieldAccessBase getF5()
    {
      if (pcStateManager == null)
        return pcgetF5();
      int i = pcInheritedFieldCount + 2;
      pcStateManager.accessingField(i);
      return pcgetF5();
    }

    /**
     * Without a StateManager the value is stored directly. Otherwise f5 is not assigned here:
     * settingObjectField receives the current value from pcgetF5 and the new one, and any write is
     * left to the StateManager.
     */
    public void setF5(ImplicitFieldAccessBase f5)
    {
      if (pcStateManager == null)
      {
        pcsetF5(f5);
        return;
      }
      StateManager sm = pcStateManager;
      sm.settingObjectField(this, pcInheritedFieldCount + 2, pcgetF5(), f5, 0);
    }

    public ImplicitFieldAccessBase getF6() {return f6;}
    public void setF6(ImplicitFieldAccessBase f6){this.f6 = f6;}

   
    //////////////////////////////
    // Methods required by PCEnhancer
    //////////////////////////////

    private static Class[] pcFieldTypes = null;
    private static byte[] pcFlags       = null;
    private static String[] pcFieldNames   = null;
    private static Class pcPCSuperclass    = null;
    /**
     * Nothing in this class assigns this, so it stays 0. Relative and absolute indexes therefore
     * coincide, consistent with pcPCSuperclass being null.
     */
    private static int pcInheritedFieldCount;

    //The state manager manages the state.
    protected transient StateManager pcStateManager;

    /**
     * The three parallel arrays are filled before PCRegistry.register receives them together with
     * a freshly built prototype instance. Entry k in each array describes relative index k as used
     * by pcCopyField, pcReplaceField and pcProvideField.
     */
    static
    {
        pcFieldNames = new String[]
                { "f1", "f2", "f5" };
        pcFieldTypes = new Class[]
                { long.class, int.class, ImplicitFieldAccessBase.class };
        pcFlags = new byte[]
                { 26, 26, 10 };
        //Register the bytecode enhanced class in the PCRegistry.
        PCRegistry.register(ExplicitFieldAccessMixed.class, pcFieldNames, pcFieldTypes, pcFlags, pcPCSuperclass,
            "ExplicitFieldAccessMixed", new ExplicitFieldAccessMixed());
    }
    public int pcGetEnhancementContractVersion()
    {
        //The enhancer is recording the version of the contract used.
        return 255933283;
    }

    /**
     * Resets the managed fields to Java defaults, with f5 going through the raw setter so no
     * StateManager is notified. f3, f4 and f6 keep their values.
     */
    protected void pcClearFields()
    {
        f1 = 0;
        f2 = 0;
        pcsetF5(null);
    }

    /**
     * Clearing runs before the StateManager is attached, so it never sees these resets.
     * pcCopyKeyFieldsFromObjectId is empty, so oid has no effect on the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        //Create a new instance.
        ExplicitFieldAccessMixed newPC = new ExplicitFieldAccessMixed();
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
        ExplicitFieldAccessMixed newPC = new ExplicitFieldAccessMixed();
        if (clear) {
            newPC.pcClearFields();
        }
        //Attach the instance to the StateManager passed.
        newPC.pcStateManager = sm;
        //Return the new PC.
        return newPC;
   }

    /**
     * No key fields are managed, so both overloads return null and the key-copy methods below do
     * nothing.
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
     * Must match the three entries in pcFieldNames and the three cases in each index switch.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * The source must share this instance's StateManager, and that StateManager must be non-null.
     * Two unattached instances pass the first check but fail the second with
     * IllegalStateException. A source of another class fails the cast with ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] whichFields)
    {
        ExplicitFieldAccessMixed sfc = (ExplicitFieldAccessMixed)fromObject;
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

    protected void pcCopyField(ExplicitFieldAccessMixed other, int index)
    {
        // With pcInheritedFieldCount at 0, index 2 gives i = 2 and copies f5 through the raw
        // accessors. Index 3 falls through to IllegalArgumentException, and index -1 is rejected
        // first.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: f1 = other.f1; return;
        case 1: f2 = other.f2; return;
	case 2:	pcsetF5(other.pcgetF5()); return;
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
     * Pulls each value from the StateManager and writes it to the raw field, so no setting call is
     * made. The StateManager must be attached, or the first dereference throws
     * NullPointerException.
     */
    public void pcReplaceField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: f1 = pcStateManager.replaceLongField(this, index); return;
        case 1: f2 = pcStateManager.replaceIntField(this, index); return;
	case 2: pcsetF5((org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase) pcStateManager.replaceObjectField(this, index)); return;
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
     * Pushes the current raw value of the indexed field to the StateManager through the typed
     * provided call that matches the registered type.
     */
    public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0: pcStateManager.providedLongField(this, index, f1); return;
        case 1: pcStateManager.providedIntField(this, index, f2); return;
	case 2: pcStateManager.providedObjectField(this, index, pcgetF5()); return;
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
     * When a StateManager is attached, the value it returns from replaceStateManager is kept,
     * which need not be replacing itself. When none is attached, replacing is stored directly.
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
     * Never returns null. A null stashed state gives FALSE and the DESERIALIZED marker gives
     * FALSE; any other object gives TRUE.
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
	 * These static helpers take the instance explicitly. When it is managed, the getter reports
	 * relative index 0 to accessingField before the read.
	 */
	private static final long pcGetf1(ExplicitFieldAccessMixed fc)
	{
	  if (fc.pcStateManager == null)
		return fc.f1;
	  int i = pcInheritedFieldCount + 0;
	  fc.pcStateManager.accessingField(i);
	  return fc.f1;
	}

	/**
	 * When a StateManager is attached, f1 is not assigned here; settingLongField gets the current
	 * f1 and newValue.
	 */
	private static final void pcSetf1(ExplicitFieldAccessMixed fc, long newValue)
	{
	  if (fc.pcStateManager == null)
	  {
		fc.f1 = newValue;
		return;
	  }
	  StateManager sm = fc.pcStateManager;
	  sm.settingLongField(fc, pcInheritedFieldCount + 0, fc.f1, newValue, 0);
	}

	private static final int pcGetf2(ExplicitFieldAccessMixed fc)
	{
	  if (fc.pcStateManager == null)
		return fc.f2;
	  int i = pcInheritedFieldCount + 1;
	  fc.pcStateManager.accessingField(i);
	  return fc.f2;
	}

	private static final void pcSetf2(ExplicitFieldAccessMixed fc, int newValue)
	{
	  if (fc.pcStateManager == null)
	  {
		fc.f2 = newValue;
		return;
	  }
	  StateManager sm = fc.pcStateManager;
	  sm.settingIntField(fc, pcInheritedFieldCount + 1, fc.f2, newValue, 0);
	}

	/**
	 * Raw accessors with no StateManager involvement, used by getF5/setF5, pcClearFields and the
	 * index switches.
	 */
	protected org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase pcgetF5()
	{
	  return f5;
	}

	protected void pcsetF5(org.apache.openjpa.persistence.meta.ImplicitFieldAccessBase newValue)
	{
	  f5 = newValue;
	}

}
