/*
 * Holds a job description and a many-to-one link to a ProgramManager as an embeddable value, and
 * implements the PersistenceCapable contract by hand so that a StateManager can track it. The
 * public getters and setters go through static pcGet and pcSet helpers. When no state manager is
 * attached, those helpers read or write the fields directly; otherwise they notify the manager or
 * hand the write to it. The static block registers parallel name, type and flag arrays with
 * PCRegistry. A field's position in those arrays, offset by pcInheritedFieldCount (zero here), is
 * the index that the replace, provide and copy methods switch on.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embeddable;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable to hold job information.
 */
@Embeddable
public class JobInfo
    implements org.apache.openjpa.enhance.PersistenceCapable {

    
	/**
	 * Field index 0 in pcFieldNames; it is read and written through pcGetjobDescription and
	 * pcSetjobDescription, so an attached state manager sees each access.
	 */
	String jobDescription;
    
    /**
     * Field index 1; its accessors use the object-field calls of the state manager rather than the
     * string ones.
     */
    @ManyToOne
    ProgramManager pm;
    
    public JobInfo() {
    }
    
    public void setJobDescription(String jobDescription) {
        this.pcSetjobDescription(this, jobDescription);
    }
    
    public String getJobDescription() {
        return this.pcGetjobDescription(this);
    }
    
    public void setProgramManager(ProgramManager programManager) {
        this.pcSetpm(this, programManager);
    }
    
    public ProgramManager getProgramManager() {
        return pcGetpm(this);
    }

	/**
	 * Zero because pcPCSuperclass is null, so local field numbers equal absolute indices:
	 * jobDescription is 0 and pm is 1.
	 */
	private static int pcInheritedFieldCount = 0;
	/**
	 * Names, types and flags are parallel arrays, and entry k of each describes the field with
	 * local index k, so their order must match the switch cases below.
	 */
	private static String[] pcFieldNames = new String[] { "jobDescription",
			"pm" };
	private static Class[] pcFieldTypes = new Class[] { String.class,
			ProgramManager.class };
	private static byte[] pcFieldFlags = new byte[] { 26, 10 };
	private static Class pcPCSuperclass = null;
	static {
		// Runs once when the class loads, handing the metadata and a prototype instance to
		// PCRegistry; null is passed in the slot where PartTimeEmployee passes its entity name.
		org.apache.openjpa.enhance.PCRegistry.register(
				JobInfo.class,
				pcFieldNames,
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass,
				null,
				new JobInfo());
	}
	
	/**
	 * Null while the object is unmanaged; every accessor and state query branches on it.
	 */
	protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
	private transient Object pcDetachedState;
	
	public int pcGetEnhancementContractVersion() {
		return 255933283;
	}

	/**
	 * Resets both managed fields to null; pcNewInstance calls it only when clear is true.
	 */
	protected void pcClearFields() {
		this.jobDescription = null;
		this.pm = null;
	}

	/**
	 * Builds a fresh instance bound to the given state manager, then copies key fields from the
	 * id, a step that does nothing here because pcCopyKeyFieldsFromObjectId is empty.
	 */
	public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
			org.apache.openjpa.enhance.StateManager pcStateManager,
			Object oid, boolean clear) {
		JobInfo result = new JobInfo();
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
		JobInfo result = new JobInfo();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = pcStateManager;
		return result;
	}
	
	/**
	 * Matches the length of pcFieldNames; a subclass adds this count to offset its own indices.
	 */
	protected static int pcGetManagedFieldCount() {
		return 2;
	}
	
	
	/**
	 * Pulls a new value for one field from the state manager, using index minus
	 * pcInheritedFieldCount to pick it: 0 sets jobDescription, 1 sets pm, and a negative index or
	 * one of 2 and above throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index) {
		int i = index - pcInheritedFieldCount;
		if(i < 0)
			throw new IllegalArgumentException();
		
		switch(i) {
		case 0:
			this.jobDescription = pcStateManager.replaceStringField(this, index);
			return;
		case 1:
			this.pm = (ProgramManager)pcStateManager.replaceObjectField(this, index);
			return ;
		default : 
			throw new IllegalArgumentException();
		}
	}
	
	public void pcReplaceFields(int[] fields) {
		for(int i=0;i < fields.length; i++)
			pcReplaceField(fields[i]);
	}
	
	/**
	 * Mirror of pcReplaceField: it pushes the current value of the chosen field to the state
	 * manager under the same index rules.
	 */
	public void pcProvideField(int index) {
		int i = index - pcInheritedFieldCount;
		if(i < 0)
			throw new IllegalArgumentException();

		switch(i) {
		case 0:
			pcStateManager.providedStringField(this, index, jobDescription);
			return;
		case 1:
			pcStateManager.providedObjectField(this, index, pm);
			return;
		default:
			throw new IllegalArgumentException();
		}
	}
	
	public void pcProvideFields(int[] fields) {
		for(int i=0; i<fields.length; i++)
			pcProvideField(fields[i]);
	}
	
	protected void pcCopyField(JobInfo jobInfo, int field) {
		int i = field - pcInheritedFieldCount;
		if(i < 0)
			throw new IllegalArgumentException();
		
		switch(i) {
		case 0:
			this.jobDescription = jobInfo.jobDescription;
			return;
		case 1:
			this.pm = jobInfo.pm;
			return;
		default :
			throw new IllegalArgumentException();
		}
	}
	
	/**
	 * Both objects must share one state manager, checked first, and that manager must be non-null;
	 * two unmanaged instances pass the first check and then fail with IllegalStateException.
	 */
	public void pcCopyFields(Object o, int[] fields) {
		JobInfo jobInfo = (JobInfo) o;
		if(jobInfo.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		
		if(pcStateManager == null)
			throw new IllegalStateException();
		
		for(int i =0;i< fields.length; i++)
			pcCopyField(jobInfo, fields[i]);
	}
	
	public Object pcGetGenericContext() {
		return pcStateManager == null ? null : ((Object) (pcStateManager.getGenericContext()));
	}
	
	public void pcCopyKeyFieldsFromObjectId(
			org.apache.openjpa.enhance.FieldConsumer fieldconsumer, Object obj)
	{
	}
	
	public void pcCopyKeyFieldsFromObjectId(Object obj) {
		
	}
	
	public void pcCopyKeyFieldsToObjectId(
			org.apache.openjpa.enhance.FieldSupplier fieldsupplier, Object obj)
	{
	}
	
	public void pcCopyKeyFieldsToObjectId(Object obj) {
		
	}
	
	/**
	 * Both id factories return null.
	 */
	public Object pcNewObjectIdInstance() {
		return null;
	}
	
	public Object pcNewObjectIdInstance(Object oid) {
		return null;
	}
	
    /**
     * With no state manager the field is returned directly; otherwise accessingField is called
     * first with absolute index 0, so the manager learns of the read before the value is returned.
     */
    static final String pcGetjobDescription(JobInfo jobInfo) {
        if(jobInfo.pcStateManager == null)
            return jobInfo.jobDescription;
        else
        {
        	int pici = pcInheritedFieldCount + 0;
            jobInfo.pcStateManager.accessingField(pici);
            return jobInfo.jobDescription;
        }
    }
    /**
     * When managed, the field is not assigned here; settingStringField receives the old and new
     * values with index 0 and applies the change itself.
     */
    static final void pcSetjobDescription(JobInfo jobInfo, String fieldValue)
    {
        if(jobInfo.pcStateManager == null)
        {
            jobInfo.jobDescription = fieldValue;
        } else
        {
            jobInfo.pcStateManager.settingStringField(jobInfo, pcInheritedFieldCount + 0, jobInfo.jobDescription, fieldValue, 0);
        }
    }
    
    final static ProgramManager pcGetpm(JobInfo jobInfo)
    {
        if(jobInfo.pcStateManager == null)
        {
            return jobInfo.pm;
        } else
        {
        	
            jobInfo.pcStateManager.accessingField(pcInheritedFieldCount + 1);
            return jobInfo.pm;
        }
    }
    /**
     * Same pattern as the string setter, but for index 1 through settingObjectField.
     */
    static final void pcSetpm(JobInfo jobInfo, ProgramManager fieldValue)
    {
        if(jobInfo.pcStateManager == null)
        {
            jobInfo.pm = fieldValue;
        } else
        {
            jobInfo.pcStateManager.settingObjectField(jobInfo, pcInheritedFieldCount + 1, jobInfo.pm, fieldValue, 0);
        }
    }
    
	/**
	 * Asks the state manager when one is present. Otherwise, a non-null detached state other than
	 * DESERIALIZED means detached. Because pcisDetachedStateDefinitive returns false, every
	 * remaining case yields null (unknown) rather than FALSE.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
		} else
		if (pcGetDetachedState() != null && pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		} else
		if (!pcisDetachedStateDefinitive()){
			return null;
		} else {
			return Boolean.FALSE;
		}
	}

	private boolean pcisDetachedStateDefinitive() {
		boolean result = false;
		return result;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object o) {
		pcDetachedState = o;
	}
	
	public StateManager pcGetStateManager() {
		return pcStateManager;
	}

	/**
	 * An existing manager chooses its successor through replaceStateManager; only an unmanaged
	 * object takes the new manager directly.
	 */
	public void pcReplaceStateManager(StateManager newStateManager) throws SecurityException {
		if(pcStateManager != null)
			pcStateManager = (StateManager)pcStateManager.replaceStateManager(newStateManager);
		else
			pcStateManager = newStateManager;
	}
	

	public Object pcGetVersion() {
		return pcStateManager == null ? null : pcStateManager.getVersion();
	}

	public boolean pcIsTransactional() {
		return pcStateManager == null ? false : pcStateManager.isTransactional();
	}
	
	/**
	 * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so the result
	 * includes that check; unmanaged objects report clean.
	 */
	public boolean pcIsDirty() {
		if (pcStateManager == null)
			return false;
		
		StateManager sm = pcStateManager;
		RedefinitionHelper.dirtyCheck(sm);
		
		return sm.isDirty();
	}
	
	/**
	 * Ignored when unmanaged; otherwise the named field is marked dirty on the manager.
	 */
	public void pcDirty(String fieldName) {
		if (pcStateManager == null)
			return ;
		
		pcStateManager.dirty(fieldName);
	}
	
	public boolean pcIsPersistent() {
		return pcStateManager == null ? false : pcStateManager.isPersistent();
	}

	public boolean pcIsNew() {
		return pcStateManager == null ? false : pcStateManager.isNew();
	}
	
	public boolean pcIsDeleted() {
		return pcStateManager == null ? false : pcStateManager.isDeleted();
	}
	
	public Object pcFetchObjectId() {
		return pcStateManager == null ? null : pcStateManager.fetchObjectId();
	}
	
	public boolean pcSerializing() {
		return pcStateManager == null ? false : pcStateManager.serializing();
	}

    
    
}
