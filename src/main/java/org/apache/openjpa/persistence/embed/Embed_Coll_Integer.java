/*
 * Embeddable value holding three int columns and a set of Integer values, implementing OpenJPA's
 * PersistenceCapable contract so that a StateManager can track it. Public accessors call static
 * pcGet/pcSet helpers. These use fields directly when no state manager is attached and otherwise
 * report reads or pass new values to it. The state manager reads and writes fields by index via
 * pcProvideField and pcReplaceField. Here intVal1 to intVal3 are indices 0 to 2 and otherIntVals
 * is 3, and pcFieldNames, pcFieldTypes, pcFieldFlags, the switches and the accessor offsets must
 * all keep that order.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed_Coll_Integer implements PersistenceCapable{
	/**
	 * Routed through pcGetintVal1 so a managed instance reports the read of field 0 before the
	 * value is returned.
	 */
	public int getIntVal1() {
		return pcGetintVal1(this);
	}
	/**
	 * When managed, the field is left unassigned here and the value goes to settingIntField
	 * instead.
	 */
	public void setIntVal1(int intVal1) {
		pcSetintVal1(this, intVal1);
	}
	public int getIntVal2() {
		return pcGetintVal2(this);
	}
	public void setIntVal2(int intVal2) {
		pcSetintVal2(this, intVal2);
	}
	public int getIntVal3() {
		return pcGetintVal3(this);
	}
	public void setIntVal3(int intVal3) {
		pcSetintVal3(this, intVal3);
	}
	public Set<Integer> getOtherIntVals() {
		return pcGetotherIntVals(this);
	}
	/**
	 * The int is boxed to Integer and added in place to the set from pcGetotherIntVals, so adding
	 * 5 twice leaves one element. Only an access of field 3 is reported; no settingObjectField
	 * call follows. After pcClearFields with no replacement the field is null and this throws
	 * NullPointerException.
	 */
	public void addOtherIntVal(int intVal) {
		pcGetotherIntVals(this).add(intVal);
	}
	//property
	protected int intVal1;

	//property
	protected int intVal2;

	//property
	protected int intVal3;

	
	//collection-attribute
	@ElementCollection
	protected Set<Integer> otherIntVals;
	{otherIntVals = new HashSet<Integer>();}
	
	   // pcenhanced fields
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position is the field index: 0 to 2 for the ints, 3 for otherIntVals; each switch case
     * and accessor offset below depends on this order.
     */
    private static String[] pcFieldNames = new String[] {
        "intVal1",
        "intVal2",
        "intVal3",
        "otherIntVals",
        
        };
    /**
     * Parallel to pcFieldNames; the Set at position 3 matches the cast in pcReplaceField.
     */
    private static Class[] pcFieldTypes = new Class[] {
        int.class,
        int.class,
        int.class,
        java.util.Set.class,

        };
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,
        26,
        5,
        };
    /**
     * No persistence-capable superclass, so pcInheritedFieldCount is 0 and local and absolute
     * indices are equal.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Must follow the static array assignments, since static initializers run top to bottom.
        // The registered instance comes from the no-arg constructor and so already holds an empty
        // HashSet.
        PCRegistry.register(Embed_Coll_Integer.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            null, new Embed_Coll_Integer());
    }

    /**
     * Null means unmanaged; most pc methods check this first and then either use the field
     * directly or return a default.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Returns each field to its Java default; otherIntVals becomes null, replacing the HashSet the
     * instance initializer created.
     */
    protected void pcClearFields() {

                intVal1 = 0;
                intVal2 = 0;
                intVal3 = 0;
                otherIntVals = null;

    }
    /**
     * The oid is passed to pcCopyKeyFieldsFromObjectId, which is empty, so the result depends only
     * on sm and clear.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        Embed_Coll_Integer result = new Embed_Coll_Integer();
        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;

        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    /**
     * With clear false the new instance keeps its empty HashSet; with clear true the set is null
     * until the state manager replaces field 3.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        Embed_Coll_Integer result = new Embed_Coll_Integer();
        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;

        return result;
    }
    /**
     * Equals the pcFieldNames length and the four switch cases 0 to 3.
     */
    protected static int pcGetManagedFieldCount() {
        
        return 4;
    }
    
    
    /**
     * Sets one field from the state manager's value. The local index is index minus
     * pcInheritedFieldCount; e.g. index 3 gives i = 3 and replaces otherIntVals. Negative values
     * and values above 3 throw IllegalArgumentException. Needs a non-null pcStateManager.
     */
    public void pcReplaceField(int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {

                case 0:
                intVal1 = pcStateManager.replaceIntField(this, index);
                break;
                case 1:
                intVal2 = pcStateManager.replaceIntField(this, index);
                break;
                case 2:
                intVal3 = pcStateManager.replaceIntField(this, index);
                break;
                case 3:
                // Cast to raw Set; a value of another type throws ClassCastException here.
                otherIntVals = (Set) pcStateManager.replaceObjectField(this, index);
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    /**
     * Processes indices in order; an invalid one aborts with the earlier replacements already
     * applied.
     */
    public void pcReplaceFields(int[] indices) {

        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current value of one field to the state manager, with the same translation and
     * bounds as pcReplaceField.
     */
    public void pcProvideField(int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {

                case 0:
                pcStateManager.providedIntField(this, index, intVal1);
                break;
                case 1:
                pcStateManager.providedIntField(this, index, intVal2);
                break;
                case 2:
                pcStateManager.providedIntField(this, index, intVal3);
                break;
                case 3:
                pcStateManager.providedObjectField(this, index, otherIntVals);
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {

        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Plain assignment from obj with no state manager call; for index 3 both instances end up
     * holding the same Set object.
     */
    protected void pcCopyField(Embed_Coll_Integer obj, int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {

                case 0:
                intVal1 = obj.intVal1;
                break;
                case 1:
                intVal2 = obj.intVal2;
                break;
                case 2:
                intVal3 = obj.intVal3;
                break;
                case 3:
                otherIntVals = obj.otherIntVals;
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    /**
     * Requires that fromObj have the same state manager as this one and that it be non-null. Two
     * unmanaged instances pass the equality check and then throw IllegalStateException; a fromObj
     * of another class throws ClassCastException at the cast.
     */
    public void pcCopyFields(Object fromObj, int[] indices) {

        Embed_Coll_Integer obj = (Embed_Coll_Integer)fromObj;
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        
        if (pcStateManager == null)
            throw new IllegalStateException();

        
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(obj, indices[i]);
        }
    }

    
    /**
    * Returns the generic context of the StateManager,
    * or null if this instance is not managed.
    */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
    */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
    * @return true if instance is deleted
    */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
    */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
    
        // RedefinitionHelper.dirtyCheck receives the state manager before isDirty is queried, so
        // the reported flag comes after that step.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
    * @return true if instance is new
    */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
    * @return true if instance is persistent
    */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
    * @return true if instance is transactional
    */
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(String)
    */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
   }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * If a manager is already attached, its replaceStateManager produces the manager to keep; an
     * unmanaged instance simply adopts replacement.
     */
    public void pcReplaceStateManager(StateManager replacement) 
        throws SecurityException {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(replacement);

        }
        else
            pcStateManager = replacement;
    }

    /**
     * All four key-field copy methods are empty: no field here is written to or read from an
     * object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, 
        Object oid) {

        
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

        
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {

        
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        
    }

    /**
     * Returns null for both overloads, so no object id instance comes from this class.
     */
    public Object pcNewObjectIdInstance() {
        
        return null;
    }
    public Object pcNewObjectIdInstance(Object oid) {
        
        return null;
    }
    /**
     * For managed instances accessingField is called with the absolute index 0 before the field is
     * read.
     */
    protected static final int pcGetintVal1(Embed_Coll_Integer o) {
        if (o.pcStateManager == null)
            return o.intVal1;
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.intVal1;
    }
    /**
     * E.g. setIntVal1(4) while managed calls settingIntField with index 0, the current intVal1 and
     * 4, and does not assign the field itself.
     */
    protected static final void pcSetintVal1(Embed_Coll_Integer o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal1 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 0, o.intVal1, newValue, 0);
    }
    /**
     * The remaining int accessors use offsets 1 and 2, their positions in pcFieldNames.
     */
    protected static final int pcGetintVal2(Embed_Coll_Integer o) {
        if (o.pcStateManager == null)
            return o.intVal2;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.intVal2;
    }
    protected static final void pcSetintVal2(Embed_Coll_Integer o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal2 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 1, o.intVal2, newValue, 0);
    }
    protected static final int pcGetintVal3(Embed_Coll_Integer o) {
        if (o.pcStateManager == null)
            return o.intVal3;
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.intVal3;
    }
    protected static final void pcSetintVal3(Embed_Coll_Integer o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal3 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 2, o.intVal3, newValue, 0);
    }

    /**
     * Offset 3; getOtherIntVals and addOtherIntVal both read through here, so each use is reported
     * as an access.
     */
    protected static final Set pcGetotherIntVals(Embed_Coll_Integer o) {
        if (o.pcStateManager == null)
            return o.otherIntVals;
        int i = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(i);
        return o.otherIntVals;
    }
    /**
     * When managed, the old and new sets go to settingObjectField with index 3 and the field is
     * not assigned here.
     */
    protected static final void pcSetotherIntVals(Embed_Coll_Integer o, Set newValue) {
        if (o.pcStateManager == null) {
            o.otherIntVals = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, 
            pcInheritedFieldCount + 3, o.otherIntVals, newValue, 0);
    }

    /**
     * With a state manager, its isDetached decides. Without one, a non-null detached state other
     * than DESERIALIZED gives TRUE. Otherwise pcisDetachedStateDefinitive returns false, so the
     * answer is null rather than FALSE.
     */
    public Boolean pcIsDetached()
    {

        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive() {
        
        return false;
        }
        
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stored unchanged; null or DESERIALIZED makes pcIsDetached not report TRUE on an unmanaged
     * instance.
     */
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
