package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

import java.util.Date;
import java.util.Objects;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Access(AccessType.FIELD)
@NamedQueries({@NamedQuery(name="FieldSub2.query", query = "SELECT fs FROM FieldSub2 fs WHERE fs.id = :id"
    + " AND fs.name = :name AND fs.crtDate = :crtDate"), 
    @NamedQuery(name="FieldSub2.badQuery", query = "SELECT ps FROM FieldSub2 ps WHERE ps.id = :id"
    + " AND ps.name = :name AND ps.createDate = :crtDate")})
public class FieldSub2 extends MappedSuperProperty implements PersistenceCapable {
	// This field is protected, unlike FieldSub's private field, and carries no Temporal
	// annotation.
	protected Date crtDate;
	
    public Date getCreateDate() {
        return pcGetcrtDate (this);
    }

	public void setCreateDate(Date date) {
		pcSetcrtDate (this, date);
	}

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FieldSub2) {
            FieldSub2 ps = (FieldSub2)obj;
            String crtDateString = 
                (ps.getCreateDate() != null 
                ? ps.getCreateDate().toString() 
                : null);
            // The dates are compared by their toString forms, and only then are the
            // MappedSuperProperty fields compared.
            if (!Objects.equals(Objects.toString(pcGetcrtDate(this), null), crtDateString)) {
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
		// The superclass fields are cleared before crtDate.
		super.pcClearFields();
		crtDate = null;
	}
	
	/*
	 * Returns a new FieldSub2 bound to the given state manager, optionally with
	 * cleared fields, and with its key fields copied from the given oid.
	 */
	public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
		FieldSub2 result = new FieldSub2();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);
		return result;
	}

	public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
		FieldSub2 result = new FieldSub2();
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
		// crtDate takes the number right after the superclass's fields. For example, if the
		// superclass manages n fields, crtDate is field n.
		return 1 + MappedSuperProperty.pcGetManagedFieldCount();
	}

	/*
	 * Set the field identified by the field number to the value supplied by the StateManager;
	 * inherited fields are handled by the superclass.
	 */
	@SuppressWarnings("fallthrough")
	public void pcReplaceField(final int fieldNumber) {
		final int fieldIndex = fieldNumber - pcInheritedFieldCount;
        // Negative indexes belong to MappedSuperProperty and are handled there. Only index 0 is
        // valid for this class.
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
	 * Copy the field identified by the field number from the given FieldSub2
	 * instance to this instance; inherited fields are handled by the superclass.
	 */
	@SuppressWarnings("fallthrough")
	protected void pcCopyField(final FieldSub2 sm, final int fieldNumber) {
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
	 * instance passed in to this FieldSub2 instance. This is done by
	 * calling pcCopyField for each element of the fieldNumbers array parameter.
	 */
	public void pcCopyFields(final Object obj, final int[] fieldNumbers) {
		FieldSub2 sm = (FieldSub2) obj;
		// Both instances must share one StateManager, and it must be non-null. Two unmanaged
		// instances fail with IllegalStateException.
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
		return FieldSub2.class;
	}
	
	/*
	 * ***********************************************
	 * 				CODE GENERATION
	 * ***********************************************
	 */
	protected final static Date pcGetcrtDate (final FieldSub2 inst) {
		if (inst.pcStateManager == null)
			return inst.crtDate;
		final int fieldIndex = pcInheritedFieldCount + 0;
		inst.pcStateManager.accessingField (fieldIndex);
		return inst.crtDate;
	}

	// When managed, the field is not assigned here. The StateManager gets the old and new values
	// and decides whether to write the new one.
	protected final static void pcSetcrtDate (final FieldSub2 inst, Date val) {
		if (inst.pcStateManager == null) {
			inst.crtDate = val;
			return;
		}

		inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 0,
            inst.crtDate, val, 0);
	}

	// Static initializers run in textual order, so this count is set before the static block below
	// registers the class.
	private static int pcInheritedFieldCount = MappedSuperProperty.pcGetManagedFieldCount ();
	private static String[] pcFieldNames = new String[] {"crtDate"};
    private static Class[] pcFieldTypes = new Class[] {Date.class};
    private static byte[] pcFieldFlags = new byte[] {26};
    private static Class pcPCSuperclass = MappedSuperProperty.class;
    static {
    	PCRegistry.register (FieldSub2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
    		"FieldSub2", new FieldSub2 ());
    }
}
