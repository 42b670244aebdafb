/*
 * Defines a CD entity as a subclass of Merchandise, with its own label, status and many-to-one
 * singer, made persistence-capable by hand like its parent. Its three fields come after the
 * parent's fields in one shared index space: pcInheritedFieldCount holds the parent's managed
 * count, each switch subtracts it, and indices below it are passed up to Merchandise. The static
 * block registers the field metadata with PCRegistry at class load. Every getter and setter goes
 * through static accessors that consult the StateManager when one is attached.
 */
package org.apache.openjpa.persistence.jdbc.sqlcache;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * A subclass of {@link Merchandise}.
 */
@Entity
@DiscriminatorValue("CD")
public class CD extends Merchandise implements PersistenceCapable {

	private String label;
	private int status;
	@ManyToOne
	private Singer singer;
	

	
	/**
	 * At construction pcStateManager is still null, so setLabel simply stores the value.
	 */
	public CD(String label) { 
		this.setLabel(label);
	}
	
    /**
     * Every CD built this way, including those made by pcNewInstance and the one registered at
     * class load, starts with the label "?"; pcClearFields nulls it when clear is true.
     */
    public CD() { 
        this("?");
    }
	public String getLabel() {
		return pcGetlabel(this);
	}
	public void setLabel(String label) {
		pcSetlabel(this, label);
	}
	
	
	public Singer getSinger() {
		return pcGetsinger(this);
	}
	public void setSinger(Singer singer) {
		pcSetsinger(this, singer);
		// Also registers this CD with the singer through addCd, so a null singer throws
		// NullPointerException after the field has already been set.
		singer.addCd(this);
	}
	public int getStatus() {
		return pcGetstatus(this);
	}

	public void setStatus(int status) {
		pcSetstatus(this, status);
	}
    
	/**
     * The inherited field count. This is a constant for each managed
     * type, but the value is different for each type in the
     * inheritance hierarchy. 
     */
	private static int pcInheritedFieldCount;
    
    /** 
     * The array of managed field names. 
     */
    private static String[] pcFieldNames;

    /**
     * The array of managed field types.
     */
    private static Class<?>[] pcFieldTypes;

    /** 
     * The array of field flags. 
     */
    private static byte[] pcFieldFlags;

    /**
     * The related managed type.
     */
    private static Class<?> pcPCSuperclass = Merchandise.class;

    static 
    {
    	// Reads the parent's count once, at class load; for example, if Merchandise manages 2
    	// fields, label is index 2, singer 3 and status 4.
    	pcInheritedFieldCount = Merchandise.pcGetManagedFieldCount();
		pcFieldNames = new String[]{"label", "singer", "status"};
		// The order must match pcFieldNames and the switch cases below; Integer.TYPE is the
		// primitive int class.
		pcFieldTypes = new Class[]{java.lang.String.class, Singer.class, Integer.TYPE};
		pcFieldFlags = new byte[]{26, 10, 26};
		// pcPCSuperclass is assigned in its declaration, which comes before this block, so
		// Merchandise is registered as the persistent superclass.
		PCRegistry.register(CD.class,
		    pcFieldNames, 
		    pcFieldTypes, 
		    pcFieldFlags, 
		    pcPCSuperclass,
		    "CD", 
            new CD());
    }

    /** 
     * Generated enhancement contract method. 
     */
    public int pcGetEnhancementContractVersion() 
    {
        return 255933283;
    }

    /** 
     * Generated enhancement contract method. 
     */
    protected void pcClearFields() 
    {
    	// The parent's fields are cleared first, then the three local ones.
    	super.pcClearFields();
        label = null;
        singer = null;
        status = 0;
    }

    /** 
     * Generated enhancement contract method. 
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        CD result = new CD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // CD declares no key field of its own, so the key is copied by the inherited method.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /** 
     * Generated enhancement method. 
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        CD result = new CD();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /** 
     * Generated enhancement contract method. 
     */
    protected static int pcGetManagedFieldCount() {
        // The parent's count plus the three local fields.
        return 3 + Merchandise.pcGetManagedFieldCount();
    }

    /** 
     * Generated enhancement contract method. 
     */
    public void pcReplaceField(int fieldIndex) 
    {
        // i from 0 to 2 picks a CD field and any higher value throws IllegalArgumentException; a
        // negative i means a parent field, which Merchandise handles. With 2 parent fields, index
        // 3 gives i = 1 and replaces singer.
        int i = fieldIndex - pcInheritedFieldCount;
        if(i >= 0) {
            switch (i) {
            case 0:
                this.label = (java.lang.String)this.pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                // singer is a reference, so it uses the object variant of the StateManager
                // callbacks.
                this.singer = (Singer)this.pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                this.status = this.pcStateManager.replaceIntField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } else
        	super.pcReplaceField(fieldIndex);
    }

    /** 
     * Generated enhancement contract method. 
     */
    public void pcReplaceFields(int[] fields) 
    {
        for (int i = 0; i < fields.length; i++) 
            pcReplaceField(fields[i]);
    }

    /**
     * Generated enhancement contract method. 
     */
    public void pcProvideField(int fieldIndex) 
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if(i >= 0) {
            switch (i) {
            case 0:
                this.pcStateManager.providedStringField(this, fieldIndex, this.label);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, fieldIndex, this.singer);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, fieldIndex, this.status);
                return;
            default:
                throw new IllegalArgumentException();
            }
        } else
        	super.pcProvideField(fieldIndex);
    }

    /** 
     * Generated enhancement contract method. 
     */
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Generated enhancement contract method.
     */
    protected void pcCopyField(CD o, int fieldIndex) {
        // Same split as pcReplaceField, but the value is copied straight from o with no
        // StateManager involved.
        int i = fieldIndex - pcInheritedFieldCount;
        if(i >= 0) {
            switch (i) {
            case 0:
                this.label = o.label;
                return;
            case 1:
                this.singer = o.singer;
                return;
            case 2:
                this.status = o.status;
                return;
            default:
                throw new IllegalArgumentException();
            }
        } else
        	super.pcCopyField(o, fieldIndex);
    }

    /**
     * Generated enhancement contract method.
     */
    public void pcCopyFields(Object pc, int[] fields) 
    {
    	CD pc2 = (CD)pc;
        // Both CDs must share one non-null StateManager before any field is copied.
        if(pc2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(pc2, fields[i]);
        }
    }



    /**
     * Generated accessor method.
     * @param objClass - instance of PC field accessed
     */
    private static final java.lang.String pcGetlabel(CD objClass) 
    {
        if (objClass.pcStateManager == null) 
        	return objClass.label;
        objClass.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return objClass.label;
    }

    /**
     * Generated accessor method.
     * @param objClass - instance of PC field accessed
     */
    private static final void pcSetlabel(CD objClass,
        java.lang.String val) {
        if (objClass.pcStateManager == null) {
        	objClass.label = val;
            return;
        }
        // A managed instance passes the old and new values to the StateManager and does not assign
        // label here.
        objClass.pcStateManager.settingStringField(objClass, 0 + pcInheritedFieldCount,
        	objClass.label, val, 0);
    }

    /**
     * Generated accessor method.
     * @param objClass - instance of PC field accessed
     */
    private static final Singer pcGetsinger(CD objClass) {
        if (objClass.pcStateManager == null) {
            return objClass.singer;
        }
        objClass.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return objClass.singer;
    }

    /**
     * Generated accessor method.
     * @param objClass - instance of PC field accessed
     */
    private static final void pcSetsinger(CD objClass , Singer val) 
    {
        if (objClass.pcStateManager == null) {
        	objClass.singer = val;
            return;
        }
        objClass.pcStateManager.settingObjectField(objClass, 1 + pcInheritedFieldCount, objClass.singer, val, 0);
    }

    /**
     * status uses index 2 past the inherited count and the int variants of the callbacks.
     */
    private static final int pcGetstatus(CD objClass) {
        if (objClass.pcStateManager == null)
            return objClass.status;
        objClass.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return objClass.status;
    }

    private static final void pcSetstatus(CD objClass, int val) {
        if (objClass.pcStateManager == null) {
        	objClass.status = val;
            return;
        }
        objClass.pcStateManager.settingIntField(objClass, 2 + pcInheritedFieldCount, objClass.status, val, 0);
    }

    
	

}
