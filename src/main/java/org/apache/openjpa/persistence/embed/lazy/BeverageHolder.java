/*
 * Holds two int columns as an embeddable value, diameter (marked lazy) and depth, and implements
 * the PersistenceCapable contract so that an attached StateManager can watch, load and copy them.
 * The public getters and setters go through static pcGet/pcSet helpers, which use the fields
 * directly when no StateManager is attached and otherwise report each read or write to it. Fields
 * are addressed by absolute index, pcInheritedFieldCount plus 0 for depth and 1 for diameter. The
 * replace, provide and copy switches all share that numbering. The class has no object id, and its
 * metadata is registered with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed.lazy;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class BeverageHolder implements PersistenceCapable
{

    /**
     * Managed index 1. Because it is lazy, a read with a StateManager attached is reported through
     * accessingField before the value is returned.
     */
    @Column(name = "BH_DIAMETER")
    @Basic(fetch = FetchType.LAZY)
    private int diameter;

    /**
     * Managed index 0, because indexes follow the order of pcFieldNames (depth before diameter),
     * not the declaration order.
     */
    @Column(name = "BH_DEPTH")
    private int depth;

    public void setDiameter(int bd)
    {
        // Routed through pcSetdiameter so that an attached StateManager sees the change; assigning
        // the field directly would go unnoticed.
        this.pcSetdiameter(this, bd);
    }

    public int getDiameter()
    {
        return this.pcGetdiameter(this);
    }

    public void setDepth(int bd)
    {
        this.pcSetdepth(this, bd);
    }

    public int getDepth()
    {
        return this.pcGetdepth(this);
    }

    /**
     * This method is for internal use only.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**
     * This method is for internal use only.
     */
    protected void pcClearFields() {
        // Resets both ints to 0; pcNewInstance calls this only when its clear flag is true.
        this.depth = 0;
        this.diameter = 0;
    }
    
    /**
     * This method is for internal use only.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        // Attaches sm by direct assignment rather than through pcReplaceStateManager, so no
        // existing manager is consulted; the key-copy call that follows has an empty body here, so
        // oid has no effect.
        BeverageHolder result = new BeverageHolder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    /**
     * This method is for internal use only.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        // Same as the other pcNewInstance but without any object id step.
        BeverageHolder result = new BeverageHolder();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * This method is for internal use only.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the number of
        // switch cases below.
        return 2;
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one, e.g. index 1 with pcInheritedFieldCount 0
        // gives i = 1 (diameter); a negative i or any i above 1 throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            this.depth = pcStateManager.replaceIntField(this,index);
            break;
            
            case 1:
            this.diameter = pcStateManager.replaceIntField(this,index);
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcReplaceFields(int[] indexes) {
        // Indexes are handled in array order, so a bad index throws after the earlier fields have
        // already been replaced.
        for (int i = 0; i < indexes.length; i++) {
            pcReplaceField(indexes[i]);
        }
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcProvideField(int index) {
        // Hands the current raw value to the StateManager; unlike the getters it does not call
        // accessingField first.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            pcStateManager.providedIntField(this,index,this.depth);
            break;
            
            case 1:
            pcStateManager.providedIntField(this,index,this.diameter);
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
        
    /**
     * This method is for internal use only.
     */
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcProvideField(indexes[i]);
        }
    }
    
    /**
     * This method is for internal use only.
     */
    protected void pcCopyField(BeverageHolder that, int index) {
        // Copies raw values from another instance without notifying any StateManager.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            this.depth = that.depth;
            break;
            
            case 1:
            this.diameter = that.diameter;
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
        
    /**
     * This method is for internal use only.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
        // A non-BeverageHolder argument fails the cast. Both instances must share one
        // StateManager, and it must be non-null, so two unattached instances pass the first check
        // but then throw IllegalStateException.
        BeverageHolder f = (BeverageHolder) fromObject;
        if (f.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++) 
            pcCopyField(f,indexes[i]);
    }
    
	/**
	 * Each status query below answers as for an unmanaged object when no StateManager is attached:
	 * null, false, or no action.
	 */
	public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
		return pcStateManager.getGenericContext();
	}
	
	public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
		return pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
		return pcStateManager.isDeleted();
	}
	
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
	
	public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
		return pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
		return pcStateManager.isPersistent();
	}
	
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
	
	public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
		pcStateManager.dirty(fieldName);
	}

	public StateManager pcGetStateManager() {
		return pcStateManager;
	}
	
	public Object pcGetVersion() {
        if(pcStateManager == null)
            return null;
		return pcStateManager.getVersion();
	}
	
    /**
     * This method is for internal use only.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        // If a StateManager is already attached, that manager decides the replacement and its
        // return value is kept; only an unattached instance takes sm as given.
        if (pcStateManager != null)
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, 
        Object oid) {
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    
    /**
     * With no key fields there is no object id, so both factories return null and the key-copy
     * methods above do nothing.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }
    
    /**
     * Null means unmanaged. Being transient, it is not serialized, so a deserialized copy starts
     * unattached.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Added to every local index; 0 because pcPCSuperclass is null.
     */
    private static int pcInheritedFieldCount = 0;
    
    private static String[] pcFieldNames = new String[] {
        "depth",
        "diameter"
    };
    
    private static Class[] pcFieldTypes = new Class[] {
        int.class,
        int.class
    };
    
    /**
     * One flag byte per field, in the same index order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        21
    };
    
    private static Class pcPCSuperclass = null;
    
    static {
        // Runs once at class load. It registers the names, types and flags with no alias (null)
        // and a template instance built by the no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.embed.lazy.BeverageHolder.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
            new BeverageHolder());
    }
    
    /**
     * The field is read after accessingField returns, so a value the StateManager stores during
     * that call is the one returned.
     */
    private static final int pcGetdepth(BeverageHolder inst) {
        if (inst.pcStateManager == null)
            return inst.depth;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+0);
        return inst.depth;
    }
    
    
    /**
     * With a manager attached, this passes the old value, the new value and 0 to settingIntField
     * and does not assign the field itself.
     */
    private static final void  pcSetdepth(BeverageHolder inst, int val) {
        if (inst.pcStateManager == null){
            inst.depth = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,pcInheritedFieldCount+0,
            inst.depth,val,0);
    }
    
    
    private static final int pcGetdiameter(BeverageHolder inst) {
        if (inst.pcStateManager == null)
            return inst.diameter;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+1);
        return inst.diameter;
    }
    
    
    private static final void  pcSetdiameter(BeverageHolder inst, int val) {
        if (inst.pcStateManager == null){
            inst.diameter = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,pcInheritedFieldCount+1,
            inst.diameter,val,0);
    }
    
    /**
     * When attached, the StateManager answers. Otherwise a detached state other than the
     * DESERIALIZED marker means TRUE, and because pcisDetachedStateDefinitive returns false, every
     * remaining case returns null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        else {
            return Boolean.FALSE;
        }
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
    
    /**
     * Transient, so it is not carried by Java serialization.
     */
    private transient Object pcDetachedState;
}
