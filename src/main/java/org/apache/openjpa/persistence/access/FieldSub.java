package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Under field access the persistent attribute is the field crtDate. badQuery names createDate, the
 * property name, instead.
 */
@Entity
@Access(AccessType.FIELD)
@NamedQueries({@NamedQuery(name="FieldSub.query", query = "SELECT fs FROM FieldSub fs WHERE fs.id = :id"
    + " AND fs.name = :name AND fs.crtDate = :crtDate"), 
    @NamedQuery(name="FieldSub.badQuery", query = "SELECT fs FROM FieldSub fs WHERE fs.id = :id"
    + " AND fs.name = :name AND fs.createDate = :crtDate")})
public class FieldSub extends AbstractMappedSuperProperty implements PersistenceCapable {
	@Temporal(TemporalType.TIMESTAMP)
	private Date crtDate;
	
    // The overridden accessors route through the static pc accessors, so the StateManager sees
    // each read and write of crtDate.
    @Override
    public Date getCreateDate() {
        return pcGetcrtDate(this);
    }

    @Override
	public void setCreateDate(Date date) {
		pcSetcrtDate (this, date);
	}

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FieldSub) {
            FieldSub ps = (FieldSub)obj;
            String crtDateString = 
                (ps.getCreateDate() != null 
                ? ps.getCreateDate().toString() 
                : null);
            // The dates are compared by their toString forms, and only then are the superclass
            // fields compared.
            if (!java.util.Objects.equals(java.util.Objects.toString(pcGetcrtDate(this), null), crtDateString)) {
                return false;
            }
            return super.equals(obj);
        }
        return false;
    }
    
	/*
	 * ***********************************************
	 * 				CLASS ENHANCEMENT
	 * ***********************************************
	 */
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	protected void pcClearFields() {
		// Inherited fields are cleared first, then this class's own field.
		super.pcClearFields();
		crtDate = null;
	}
	
	/*
	 * Returns a new FieldSub bound to the given state manager, optionally with
	 * cleared fields, and with its key fields copied from the given oid.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		FieldSub result = new FieldSub();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		FieldSub result = new FieldSub();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		return result;
	}
	
	/*
	 * The number of managed fields in this class.
	 */
	protected static int pcGetManagedFieldCount() {
		// For example, if the superclass manages n fields, this class manages n + 1, and crtDate
		// has field number n.
		return 1 + AbstractMappedSuperProperty.pcGetManagedFieldCount();
	}

	/*
	 * Set the field identified by the field number to the value supplied by the StateManager;
	 * inherited fields are handled by the superclass.
	 */
	@SuppressWarnings("fallthrough")
	public void pcReplaceField(final int fieldNumber) {
		// Numbers below pcInheritedFieldCount belong to the superclass and are passed up. crtDate
		// is index 0, at field number pcInheritedFieldCount.
		final int fieldIndex = fieldNumber - pcInheritedFieldCount;
        if (fieldIndex < 0) {
        	super.pcReplaceField(fieldNumber);
        	return;
        }
            
        switch (fieldIndex) {
            case 0: crtDate = (Date) this.pcStateManager.replaceObjectField (this, fieldNumber);
            	return;
            default: throw new IllegalArgumentException ();
        }
	}
	
	/*
	 * Call pcReplaceField method repeatedly for each position in the fieldNumbers array.
	 */
	public void pcReplaceFields(final int[] fieldNumbers) {
		for (int i=0; i < fieldNumbers.length; i++) {
			pcReplaceField(fieldNumbers[i]);
		}
	}

	/*
	 * Provide the value of the field identified by the field number to the StateManager.
	 */
	@SuppressWarnings("fallthrough")
	public void pcProvideField(final int fieldNumber) {
		final int fieldIndex = fieldNumber - pcInheritedFieldCount;
		if (fieldIndex < 0) {
			super.pcProvideField(fieldNumber);
			return;
		}
		
		switch(fieldIndex) {
			case 0: pcStateManager.providedObjectField(this, fieldNumber, crtDate);
				return;
			default: throw new IllegalArgumentException();
		}
	}
	
	/*
	 * Provide the value of each field in fieldNumbers array to the StateManager
	 * by calling pcProvideField for each element of fieldNumbers.
	 */
	public void pcProvideFields(final int[] fieldNumbers) {
		for (int i=0; i < fieldNumbers.length; i++) {
			pcProvideField(fieldNumbers[i]);
		}
	}
	
	/*
	 * Copy the field identified by the field number from the given FieldSub
	 * instance to this instance; inherited fields are handled by the superclass.
	 */
	@SuppressWarnings("fallthrough")
	protected void pcCopyField(final FieldSub sm, final int fieldNumber) {
		final int fieldIndex = fieldNumber - pcInheritedFieldCount; 
		if (fieldIndex < 0) {
			super.pcCopyField(sm, fieldNumber);
			return;
		}
		
		switch(fieldIndex) {
			case 0: crtDate = sm.crtDate;
				return;
			default: throw new IllegalArgumentException();
		}
	}
	
	/*
	 * Copy the fields identified by the field numbers from the
	 * instance passed in to this FieldSub instance. This is done by
	 * calling pcCopyField for each element of the fieldNumbers array parameter.
	 */
	public void pcCopyFields(final Object obj, final int[] fieldNumbers) {
		FieldSub sm = (FieldSub) obj;
		// Both instances must share one StateManager, and it must be non-null. Mismatched managers
		// are checked first.
		if (sm.pcStateManager != this.pcStateManager)
			throw new IllegalArgumentException();
		if (pcStateManager == null)
			throw new IllegalStateException();
		
        for (int i = 0; i < fieldNumbers.length; i++) {
			pcCopyField(sm, fieldNumbers[i]);
        }
	}    
	
	/* 
	 * The class that owns the id of this instance.
	 */
	public Class pcGetIDOwningClass() {
		return FieldSub.class;
	}
	
	/*
	 * ***********************************************
	 * 				CODE GENERATION
	 * ***********************************************
	 */
	private final static Date pcGetcrtDate (final FieldSub inst) {
		if (inst.pcStateManager == null)
			return inst.crtDate;
		final int fieldIndex = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField (fieldIndex);
		return inst.crtDate;
	}

	private final static void pcSetcrtDate (final FieldSub inst, Date val) {
		// When managed, the field is not assigned here. It changes only if the StateManager writes
		// the new value back.
		if (inst.pcStateManager == null) {
			inst.crtDate = val;
			return;
		}

		inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 0,
            inst.crtDate, val, 0);
	}

	// This must be set before the static block registers the class. Static initializers run in
	// textual order, so it comes before that block.
	private static int pcInheritedFieldCount = AbstractMappedSuperProperty.pcGetManagedFieldCount();
	private static String[] pcFieldNames = new String[] {"crtDate"};
    private static Class[] pcFieldTypes = new Class[] {Date.class};
    private static byte[] pcFieldFlags = new byte[] {26};
    private static Class pcPCSuperclass = AbstractMappedSuperProperty.class;
    static {
    	PCRegistry.register (FieldSub.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
    		"FieldSub", new FieldSub ());
    }
}
