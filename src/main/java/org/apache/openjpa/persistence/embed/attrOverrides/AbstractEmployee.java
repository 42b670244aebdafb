/*
 * Provides a mapped superclass for employees, holding a boxed Integer id, a version, a many-to-one
 * Address and a many-to-many Project collection, along with the persistence-capable hooks that
 * route access through a StateManager. Managed fields are numbered alphabetically: address 0, id
 * 1, projects 2, version 3. That numbering is shared by the metadata arrays, the switch cases and
 * the static accessors. Because the class is abstract, both pcNewInstance overloads throw
 * UserException and PCRegistry receives a null prototype. Version assignments set pcVersionInit,
 * which pcIsDetached uses together with the version value to decide detachment when no manager is
 * attached.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MappedSuperclass;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@MappedSuperclass
public abstract class AbstractEmployee
    implements PersistenceCapable{
    /**
     * Managed field 1. pcCopyKeyFieldsFromObjectId fills it from an IntId by boxing the int value.
     */
    @Id
    protected Integer id;

    @Version
    protected Integer version;

    @ManyToOne
    protected Address address;

    /**
     * Starts as an empty ArrayList so that addProject works on a new, unattached instance.
     * pcClearFields sets it to null.
     */
    @ManyToMany
    protected Collection<Project> projects = new ArrayList<Project>();

    public AbstractEmployee(){}

    public Integer getId(){
    	return pcGetid(this);
    }

    public void setId(Integer id){
    	pcSetid(this, id);
    }

    public Address getAddress(){
    	return pcGetaddress(this);
    }

    public void setAddress(Address address){
    	pcSetaddress(this, address);
    }

    public Collection<Project> getProjects(){
    	return pcGetprojects(this);
    }

    /**
     * Reads through pcGetprojects, so an attached manager is told of the access to field 2. The
     * collection is then changed in place, and no setter is called.
     */
    public void addProject(Project project){
    	pcGetprojects(this).add(project);
    }

// <editor-fold defaultstate="collapsed" desc="Generated Persistence-Capable Code">
    public int pcGetEnhancementContractVersion() { return 255933283; }

    /**
     * Clears all four fields to null, including the projects list.
     */
    protected void pcClearFields() {
        address = null;
        id = null;
        projects = null;
        version = null;
    }

    /**
     * Both factory overloads throw UserException because an abstract class cannot be instantiated.
     * This matches the null prototype passed to PCRegistry.
     */
    @SuppressWarnings("unchecked")
	public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
    	throw new org.apache.openjpa.util.UserException();
    }

    @SuppressWarnings("unchecked")
	public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear)  {
    	throw new org.apache.openjpa.util.UserException();
    }

    /**
     * Must equal the four entries in pcFieldNames and the four switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Case 3 also sets pcVersionInit. For example, with pcInheritedFieldCount at 0, fieldNumber 3
     * loads version and marks it initialised, and pcIsDetached later relies on that. Numbers below
     * 0 or above 3 throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                address = (Address) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 1:
                id = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 2:
                projects = (Collection) pcStateManager.replaceObjectField(this, fieldNumber);
                return;
            case 3:
                version = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
                pcVersionInit = true;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("fallthrough")
	public void pcReplaceFields(int[] fieldNumbers) {
        int i = 0;
        for (i = 0; i < fieldNumbers.length; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    /**
     * Hands raw values to the manager without reporting a field access.
     */
    public void pcProvideField(int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber, address);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldNumber, id);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldNumber, projects);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldNumber, version);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @SuppressWarnings("fallthrough")
	public void pcProvideFields(int[] fieldNumbers) {
        int i = 0;
        for (i = 0; i < fieldNumbers.length; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    /**
     * Copies references only, so copying field 2 leaves both instances sharing one projects
     * collection.
     */
    protected void pcCopyField(final AbstractEmployee obj, final int fieldNumber) {
        int relativeField = fieldNumber - pcInheritedFieldCount;
        if (relativeField < 0) {
            throw new IllegalArgumentException();
        }
        switch (relativeField) {
            case 0:
                this.address = obj.address;
                return;
            case 1:
                this.id = obj.id;
                return;
            case 2:
                this.projects = obj.projects;
                return;
            case 3:
                this.version = obj.version;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same non-null manager. The checks run before any field is
     * copied.
     */
    public void pcCopyFields(final Object fromObj, final int[] fieldNumbers) {
        final AbstractEmployee other = (AbstractEmployee) fromObj;
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; i++) {
            pcCopyField(other, fieldNumbers[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            { return false; }
        StateManager sm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * Unlike the other status methods, this returns the raw version field when no manager is
     * attached, so a version set before attachment is still visible.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return version;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its successor; only an unattached instance takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Key values are never copied into an oid from this class; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new org.apache.openjpa.util.InternalException();
    }

    /**
     * The key lives at field 1 here, so the id is stored as a boxed Integer at 1 +
     * pcInheritedFieldCount.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
        org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
        fc.storeObjectField(1 + pcInheritedFieldCount, new Integer(oid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
    	org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
        id = new Integer(oid.getId());
    }

    /**
     * Every IntId built below names AbstractEmployee as its class.
     */
    public Class pcGetIDOwningClass() {
    	return AbstractEmployee.class;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new org.apache.openjpa.util.IntId(pcGetIDOwningClass(), id);
    }


    /**
     * Nothing here assigns pcInheritedFieldCount, so it stays 0 and the relative field numbers are
     * the absolute ones.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    /**
     * Becomes true once version is assigned, either by pcSetversion without a manager or by
     * pcReplaceField case 3. pcIsDetached reads it when version is null.
     */
    protected transient boolean pcVersionInit;
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
// </editor-fold>

    static {
		// The arrays are index-aligned in alphabetical field order, and that order must match
		// every switch and accessor index. The null prototype reflects that the class cannot be
		// instantiated.
		pcFieldNames = new String[] { "address", "id", "projects", "version" };
		pcFieldTypes = new Class[] { Address.class, Integer.class,
			Collection.class, Integer.class };
		pcFieldFlags = new byte[] { 10, 26, 5, 21 };
		pcPCSuperclass = null;
		PCRegistry.register(AbstractEmployee.class, pcFieldNames, pcFieldTypes,
			pcFieldFlags, pcPCSuperclass, "AbstractEmployee", (AbstractEmployee) null);
	}

	/**
	 * Each accessor below uses the raw field when no manager is attached, and otherwise reports
	 * the read or write with its field index.
	 */
	protected static final Address pcGetaddress(AbstractEmployee inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.address;
	    int fieldIndex = 0 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.address;
	}

	protected static final void pcSetaddress(AbstractEmployee inst, Address val)
	{
	    if (inst.pcStateManager == null) {
	        inst.address = val;
	        return;
	    }
	    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.address, val, 0);
	}

	protected static final Integer pcGetid(AbstractEmployee inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.id;
	    int fieldIndex = 1 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.id;
	}

	protected static final void pcSetid(AbstractEmployee inst, Integer val)
	{
	    if (inst.pcStateManager == null) {
	        inst.id = val;
	        return;
	    }
	    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
	}

	protected static final Collection pcGetprojects(AbstractEmployee inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.projects;
	    int fieldIndex = 2 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.projects;
	}

	protected static final void pcSetprojects(AbstractEmployee inst, Collection val)
	{
	    if (inst.pcStateManager == null) {
	        inst.projects = val;
	        return;
	    }
	    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.projects, val, 0);
	}

	protected static final Integer pcGetversion(AbstractEmployee inst)
	{
	    if (inst.pcStateManager == null)
	       return inst.version;
	    int fieldIndex = 3 + pcInheritedFieldCount;
	    inst.pcStateManager.accessingField(fieldIndex);
	    return inst.version;
	}

	/**
	 * Without a manager, setting version also sets pcVersionInit, even when val is null. For
	 * example, pcSetversion(inst, null) leaves version null, but pcIsDetached then returns TRUE
	 * for that unattached instance.
	 */
	protected static final void pcSetversion(AbstractEmployee inst, Integer val)
	{
	    if (inst.pcStateManager == null) {
	        inst.version = val;
	        inst.pcVersionInit = true;
	        return;
	    }
	    inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.version, val, 0);
	}


// <editor-fold defaultstate="collapsed" desc="Generated Detached-State Code">
    public Boolean pcIsDetached() {
        // Order matters: the manager's answer comes first, then the detached state, then the
        // version value, then pcVersionInit.
        if (pcStateManager != null) {
            // Managed Object
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            // Any detached state other than the deserialization marker
            // means the instance is detached.
            return Boolean.TRUE;
        }

        // For example, an unattached instance with version 1 and no detached state counts as
        // detached.
        if (version != null) {
            // This has a non-null version
            return Boolean.TRUE;
        }

        // This covers a version that was assigned but is null, which the check above cannot see.
        if (pcVersionInit) {
            return Boolean.TRUE;
        }

        // Don't know -- transient with null version fields
        return null;
    }
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
// </editor-fold>

}
