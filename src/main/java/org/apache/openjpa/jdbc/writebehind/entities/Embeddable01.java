/*
 * An embeddable value of three int fields that hands its state to an OpenJPA StateManager once one
 * is attached. The public getters and setters route through private static pcGet/pcSet helpers:
 * with no state manager they read or write the field directly, otherwise they report the read or
 * change to the manager. The manager pulls values out through pcProvideField and pushes them in
 * through pcReplaceField, both keyed by absolute field index offset by pcInheritedFieldCount. A
 * static block registers the field metadata and a template instance with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

import javax.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embeddable01 implements PersistenceCapable
{
	private int emb01_int01;
	private int emb01_int02;
	private int emb01_int03;

	public Embeddable01()
	{
		super();
	}

	public Embeddable01(int emb01_int01, int emb01_int02, int emb01_int03)
	{
		super();
		this.emb01_int01 = emb01_int01;
		this.emb01_int02 = emb01_int02;
		this.emb01_int03 = emb01_int03;
	}

	/**
	 * Goes through the getters rather than the fields, so with a manager attached each of the
	 * three reads is reported through accessingField.
	 */
	public String toString()
	{
		return	"Embeddable01: "
				+ " emb01_int01: " + getEmb01_int01()
				+ " emb01_int02: " + getEmb01_int02()
				+ " emb01_int03: " + getEmb01_int03();
	}

	/**
	 * @return the emb01_int01
	 */
	public int getEmb01_int01()
	{
		return pcGetemb01_int01( this );
	}

	/**
	 * @param emb01_int01 the emb01_int01 to set
	 */
	public void setEmb01_int01(int emb01_int01)
	{
		pcSetemb01_int01( this, emb01_int01 );
	}

	/**
	 * @return the emb01_int02
	 */
	public int getEmb01_int02()
	{
		return pcGetemb01_int02( this );
	}

	/**
	 * @param emb01_int02 the emb01_int02 to set
	 */
	public void setEmb01_int02(int emb01_int02)
	{
		pcSetemb01_int02( this, emb01_int02 );
	}

	/**
	 * @return the emb01_int03
	 */
	public int getEmb01_int03()
	{
		return pcGetemb01_int03( this );
	}

	/**
	 * @param emb01_int03 the emb01_int03 to set
	 */
	public void setEmb01_int03(int emb01_int03)
	{
		pcSetemb01_int03( this, emb01_int03 );
	}

	/*============================================================================================
	 * PCEnhancer Code
	 *============================================================================================*/

	@Override
	public int pcGetEnhancementContractVersion()
	{
		return 2;
	}

    /**
     * The three metadata arrays are parallel: entry k describes field index k, in the same order
     * as the switch cases in pcReplaceField, pcProvideField and pcCopyField, so reordering one
     * without the others would send values to the wrong field.
     */
    private static String[] pcFieldNames = new String[] { "emb01_int01",
    													  "emb01_int02",
    													  "emb01_int03" };
    private static Class[] pcFieldTypes = new Class[] { int.class, int.class, int.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
    /**
     * There is no persistent superclass and no inherited fields, so absolute field indices equal
     * the local indices 0 to 2.
     */
    private static Class pcPCSuperclass = null;
    private static int pcInheritedFieldCount = 0;

    /**
     * Caches the Class object so the registration below resolves the class name through class$
     * only when cls is still null.
     */
    static Class cls;
    static { PCRegistry.register(
    		(cls != null) ? cls :
    			(cls = class$( "org.apache.openjpa.jdbc.writebehind.entities.Embeddable01" )),
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
        new Embeddable01 ()); }

    /**
     * Null while the instance is unmanaged; every pc method that delegates checks it for null
     * first, except the replace path.
     */
    protected transient StateManager pcStateManager;

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
     * static initializer needs no try block of its own.
     */
    static Class class$ (String s){
    try { return Class.forName (s); }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError (e.getMessage ()); }
    }
    /**
     * Resets every field to the int default 0; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields() {
	emb01_int01 = 0;
	emb01_int02 = 0;
	emb01_int03 = 0;
    }
    
    /**
     * Binds the fresh instance to sm, then hands oid to pcCopyKeyFieldsFromObjectId, which has an
     * empty body here because the class has no key fields.
     */
    public PersistenceCapable pcNewInstance (StateManager sm,
        Object oid, boolean clear) {
        Embeddable01 result = new Embeddable01 ();
        if (clear) { result.pcClearFields (); }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm,
        boolean clear) {
        Embeddable01 result = new Embeddable01 ();
        if (clear) { result.pcClearFields (); }
        result.pcStateManager = sm;
        return result;
    }
    
    protected static int pcGetManagedFieldCount () {
    	return 3;
    }
    
    public void pcReplaceField (int fieldIndex) {
        // Converts the absolute index to a local one; with pcInheritedFieldCount 0, index 2 maps
        // to case 2 (emb01_int03), while a negative index or one above 2 throws
        // IllegalArgumentException.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                // Requires a non-null pcStateManager, otherwise this throws NullPointerException.
                this.emb01_int01 = pcStateManager.replaceIntField
                    (this, fieldIndex);
                return;
            case 1:
                this.emb01_int02 = pcStateManager.replaceIntField
                    (this, fieldIndex);
                return;
            case 2:
                this.emb01_int03 = pcStateManager.replaceIntField
                    (this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Applies the indices in array order; an invalid index throws partway through, leaving the
     * fields before it already replaced.
     */
    public void pcReplaceFields (int[] fields) {
        int fieldCount = fields.length ;
        for (int i = 0;
            i < fieldCount;
            i++) { pcReplaceField (fields[i]); }
    }

    /**
     * Mirror of pcReplaceField: pushes the raw field value to the manager without calling
     * accessingField.
     */
    public void pcProvideField (int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
            	pcStateManager.providedIntField
                    (this, fieldIndex, this.emb01_int01);
                return;
            case 1:
            	pcStateManager.providedIntField
                    (this, fieldIndex, this.emb01_int02);
                return;
            case 2:
            	pcStateManager.providedIntField
                    (this, fieldIndex, this.emb01_int03);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields (int[] fields) {
        int fieldCount = fields.length ;
        for (int i = 0;
            i < fieldCount;
        	i++) {
        	pcProvideField (fields[i]);
        }
    }

    /**
     * Copies the raw field from other, bypassing the state manager entirely.
     */
    protected void pcCopyField (Embeddable01 other, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                this.emb01_int01 = other.emb01_int01;
                return;
            case 1:
                this.emb01_int02 = other.emb01_int02;
                return;
            case 2:
                this.emb01_int03 = other.emb01_int03;
                return;
        }
        throw new IllegalArgumentException ();
    }

    public void pcCopyFields (Object obj, int[] fields) {
        // Throws ClassCastException if obj is not an Embeddable01.
        Embeddable01 objPC = (Embeddable01) obj;
        // The managers are compared by identity, and this check runs first, so two unmanaged
        // instances pass it and then fail with IllegalStateException below.
        if (objPC.pcStateManager != this.pcStateManager) {
        	throw new IllegalArgumentException ();
        }
        if (this.pcStateManager == null) { throw new IllegalStateException (); }
        int fieldCount = fields.length ;
        for (int i = 0;
            i < fieldCount;
            i++) { pcCopyField (objPC, fields[i]); }
    }

    public Object pcGetGenericContext () {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId () {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted () {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted ();
    }

    /**
     * Returns false without a manager; otherwise the manager goes to RedefinitionHelper.dirtyCheck
     * before isDirty is asked.
     */
    public boolean pcIsDirty () {
        if (pcStateManager == null) { return false; }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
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

    /**
     * A no-op when unmanaged; otherwise it forwards the field name to the manager.
     */
    public void pcDirty (String fieldName) {
        if (pcStateManager == null) { return; }
        pcStateManager.dirty (fieldName);
    }

    public StateManager pcGetStateManager () { return pcStateManager; }

    public Object pcGetVersion () {
        return (pcStateManager == null) ? null : pcStateManager.getVersion ();
    }

    /**
     * Synchronized so concurrent swaps are serialized; the first manager is stored directly, and
     * after that the current manager's replaceStateManager supplies the value stored.
     */
    public synchronized void pcReplaceStateManager (StateManager sm)
	       throws SecurityException {
	if (pcStateManager == null) { pcStateManager = sm; }
	else {
            pcStateManager = pcStateManager.replaceStateManager (sm);
	}
    }

    /**
     * With no key fields, all the object-id methods do nothing and pcNewObjectIdInstance returns
     * null.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, 
        Object oid) {
        return;
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc, 
        Object oid)  {
        return;
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid)  {
    }

    public Object pcNewObjectIdInstance () { return null; }

    public Object pcNewObjectIdInstance (Object oid)  { return null; }

    /**
     * The index passed to accessingField is the local position plus pcInheritedFieldCount, here 0
     * + 0 = 0; the field is read only after that call returns.
     */
    private static final int pcGetemb01_int01(Embeddable01 instance) {
        if (instance.pcStateManager == null) { return instance.emb01_int01; }
        int field = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField (field);
        return instance.emb01_int01;
    }

    /**
     * With a manager attached, the old and new values go to settingIntField and the field is not
     * assigned here, so any change to it comes from the manager; the trailing 0 is the same for
     * all three setters.
     */
    private static final void pcSetemb01_int01(Embeddable01 instance,int myValue) {
        if (instance.pcStateManager == null) { instance.emb01_int01 = myValue; return; }
        instance.pcStateManager.settingIntField
            (instance, 0 + pcInheritedFieldCount,
             instance.emb01_int01, myValue, 0);
    }
    /**
     * Same pattern as the first getter, with index 1 + 0 = 1.
     */
    private static final int pcGetemb01_int02(Embeddable01 instance) {
        if (instance.pcStateManager == null) { return instance.emb01_int02; }
        int field = 1 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField (field);
        return instance.emb01_int02;
    }

    private static final void pcSetemb01_int02(Embeddable01 instance,int myValue) {
        if (instance.pcStateManager == null) { instance.emb01_int02 = myValue; return; }
        instance.pcStateManager.settingIntField
            (instance, 1 + pcInheritedFieldCount,
             instance.emb01_int02, myValue, 0);
    }
    /**
     * Same pattern again, with index 2 + 0 = 2, matching case 2 in the switch methods.
     */
    private static final int pcGetemb01_int03(Embeddable01 instance) {
        if (instance.pcStateManager == null) { return instance.emb01_int03; }
        int field = 2 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField (field);
        return instance.emb01_int03;
    }

    private static final void pcSetemb01_int03(Embeddable01 instance,int myValue) {
        if (instance.pcStateManager == null) { instance.emb01_int03 = myValue; return; }
        instance.pcStateManager.settingIntField
            (instance, 2 + pcInheritedFieldCount,
             instance.emb01_int03, myValue, 0);
    }

    // Detachable Methods
    @Override
	public Boolean pcIsDetached()
    {
		// A three-way result: an attached manager's answer takes priority; without one, a detached
		// state other than null or DESERIALIZED means detached; otherwise, because
		// pcisDetachedStateDefinitive returns false, the result is null rather than FALSE.
		if (pcStateManager != null)
		{
			if (pcStateManager.isDetached())
				return Boolean.TRUE;
			return Boolean.FALSE;
		}

		if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;

		if (pcisDetachedStateDefinitive())
			return Boolean.FALSE;

		return null;
	}

	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}

	@Override
	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	@Override
	public void pcSetDetachedState(Object detachedState)
	{
		pcDetachedState = detachedState;
	}

	/**
	 * Starts null and changes only through pcSetDetachedState; being transient, it is not written
	 * by default Java serialization.
	 */
	private transient Object pcDetachedState;
}
