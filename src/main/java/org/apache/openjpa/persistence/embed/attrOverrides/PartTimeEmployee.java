/*
 * Maps a part-time employee entity to table PART_EMP_ASSOC, adding a WAGE column to what
 * AbstractEmployee holds and overriding the address join column and the projects join table. Its
 * single own field, wage, is numbered after the superclass's managed fields. The static block
 * takes pcInheritedFieldCount from AbstractEmployee.pcGetManagedFieldCount(), and the replace,
 * provide and copy methods pass indices below that count to the superclass. getHourlyWage and
 * setHourlyWage go through pcGetwage and pcSetwage, which involve the state manager when one is
 * attached.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.AssociationOverride;
import jakarta.persistence.AssociationOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.Table;

/**
 * Represents a part-time employee.  
 *
 */
@Entity
    @AssociationOverrides(value = {
        @AssociationOverride(
            name = "address", 
            joinColumns = @JoinColumn(name="ADDR_ID")),
        @AssociationOverride(
            name = "projects",
            joinColumns = {},
            joinTable = @JoinTable(
                name = "PART_EMP_PROJECTS",
                joinColumns = 
                    @JoinColumn(name="PART_EMP"),
                inverseJoinColumns = 
                    @JoinColumn(name="PROJECT_ID")))})
@Table(name = "PART_EMP_ASSOC")
public class PartTimeEmployee
    extends AbstractEmployee
    implements org.apache.openjpa.enhance.PersistenceCapable
{
    
    // Boxed, so it can be null; pcClearFields sets it to null, and it travels through the
    // object-field calls of the state manager.
    @Column(name = "WAGE")
    protected Float wage;
    
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    static 
    {
        // Must be set before registration so that wage's index comes after every superclass field;
        // if AbstractEmployee manages 3 fields, wage is index 3.
        pcInheritedFieldCount = AbstractEmployee.pcGetManagedFieldCount();
        pcFieldNames = (new String[] {
            "wage"
        });
        pcFieldTypes = (new Class[] {
            java.lang.Float.class
        });
        pcFieldFlags = (new byte[] {
            26
        });
        pcPCSuperclass = org.apache.openjpa.persistence.embed.attrOverrides.AbstractEmployee.class;
        // Registers the metadata, the superclass, the entity name and a prototype instance once at
        // class load.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.embed.attrOverrides.PartTimeEmployee.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PartTimeEmployee", new org.apache.openjpa.persistence.embed.attrOverrides.PartTimeEmployee());
    }
    
    public Float getHourlyWage()
    {
        return pcGetwage(this);
    }

    public void setHourlyWage(Float wage)
    {
        pcSetwage(this, wage);
    }

    protected transient boolean pcVersionInit;

    public PartTimeEmployee() {
        super();
    }
    
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	// Clears the superclass fields first, then wage.
	protected void pcClearFields() {
		super.pcClearFields();
		this.wage = null;
	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager pcStateManager,
			Object oid, boolean clear) {
		PartTimeEmployee result = new PartTimeEmployee();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager pcStateManager,
			boolean clear) {
		PartTimeEmployee result = new PartTimeEmployee();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}
	
	// Superclass count plus one for wage; a class extending this one would start its indices at
	// this value.
	protected static int pcGetManagedFieldCount() {
		return 1 + AbstractEmployee.pcGetManagedFieldCount();
	}
	
	
	// Indices below pcInheritedFieldCount belong to the superclass and are forwarded; with an
	// inherited count of 3, index 3 sets wage and index 4 throws IllegalArgumentException.
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if(i < 0) {
			super.pcReplaceField(index);
			return ;
		}
		switch(i) {
		case 0:
			this.wage = (Float)pcStateManager.replaceObjectField(this, index);
			return ;
		default : 
			throw new IllegalArgumentException();
		}
	}
	
	public void pcReplaceFields(int[] fields) {
		for(int i=0;i < fields.length; i++)
			pcReplaceField(fields[i]);
	}
	
	// Same split as pcReplaceField, but it hands the current value out through
	// providedObjectField.
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if(i < 0) {
			super.pcProvideField(index);
			return ;
		}

		switch(i) {
		case 0:
			pcStateManager.providedObjectField(this, index, wage);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	public void pcProvideFields(int[] fields) {
		for(int i=0; i<fields.length; i++)
			pcProvideField(fields[i]);
	}
	
	// Copies from another PartTimeEmployee; inherited indices go to the superclass copy.
	protected void pcCopyField(PartTimeEmployee o, int field) {
		int i = field - pcInheritedFieldCount;
		if(i < 0) {
			super.pcCopyField(o,field);
			return;
		}
		
		switch(i) {
		case 0:
			this.wage = o.wage;
			return;
		default :
			throw new IllegalArgumentException();
		}
	}
	
	// Requires the same non-null state manager on both objects, checking equality before null.
	public void pcCopyFields(Object o, int[] fields) {
		PartTimeEmployee owner = (PartTimeEmployee) o;
		if(owner.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		
		if(pcStateManager == null)
			throw new IllegalStateException();
		
		for(int i =0;i< fields.length; i++)
			pcCopyField(owner, fields[i]);
	}
	
	@Override
	public Class pcGetIDOwningClass() {
		return org.apache.openjpa.persistence.embed.attrOverrides.PartTimeEmployee.class;
	}
    
    // Unmanaged objects read the field directly; managed ones first call accessingField with the
    // absolute wage index.
    protected static final Float pcGetwage(PartTimeEmployee obj) {
        if (obj.pcStateManager == null) {
            return obj.wage;
        }
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField(field);
        return obj.wage;
    }
    
    // When managed, the assignment is left to the state manager, which gets the old and new values
    // via settingObjectField; the return after the direct write keeps the unmanaged path from
    // reaching that call.
    protected static final void pcSetwage(PartTimeEmployee obj, Float val) {
        if (obj.pcStateManager == null) {
            obj.wage = val;
            return;
        }
        obj.pcStateManager.settingObjectField(
           obj, pcInheritedFieldCount + 0, 
            obj.wage, val, 0);
    }
}
