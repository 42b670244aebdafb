package org.apache.openjpa.persistence.identity.entityasidentity2;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "EAI2Course")
public class Course implements PersistenceCapable {
   @Id int id;

   @OneToMany(mappedBy = "course") Collection<Attendance> attendances;
   /** @generated */ 
   public Course() {
    }
   
   /** @generated */ 
   protected void pcClearFields() {
        attendances = null;
        id = 0;
    }
    
   /** @generated */ 
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
   /** @generated */ 
   private static String[] pcFieldNames = new String[]{"attendances", "id"};
    
    /** @generated */ 
   private static Class[] pcFieldTypes = new Class[]{Collection.class, int.class};
    
    /** @generated */ 
   private static byte[] pcFieldFlags = new byte[]{5, 26};
    
    /** @generated */ 
    private static Class pcPCSuperclass;
    
    static {
        {
        PCRegistry.register(Course.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Course", new Course());
        }
    }
    
    protected transient StateManager pcStateManager;
    /** @generated */ 
    private transient Object pcDetachedState;
    
    /** @generated */ 
    private static int pcInheritedFieldCount;
    
    /** @generated */ 
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Course result = new Course();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    /** @generated */ 
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Course result = new Course();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /** @generated */ 
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    
    /** @generated */ 
    public void pcReplaceField(int _pcFieldIndex) {
        int _pcFieldNumber0 = _pcFieldIndex - pcInheritedFieldCount;
        if (_pcFieldNumber0 < 0)
            throw new IllegalArgumentException();
        switch (_pcFieldNumber0) {
            case 0:
                attendances = (Collection)pcStateManager.replaceObjectField(this, _pcFieldIndex);
                return;
            case 1:
                id = pcStateManager.replaceIntField(this, _pcFieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    /** @generated */ 
    public void pcReplaceFields(int[] _pcFieldIndices) {
        for(int _pcIndex0 = 0; _pcIndex0 < _pcFieldIndices.length; _pcIndex0++)
            pcReplaceField(_pcFieldIndices[_pcIndex0]);
    }
    
    /** @generated */ 
    public void pcProvideField(int _pcFieldIndex) {
        int _pcFieldNumber0 = _pcFieldIndex - pcInheritedFieldCount;
        if (_pcFieldNumber0 < 0)
            throw new IllegalArgumentException();
        switch (_pcFieldNumber0) {
            case 0:
                pcStateManager.providedObjectField(this, _pcFieldIndex, attendances);
                return;
            case 1:
                pcStateManager.providedIntField(this, _pcFieldIndex, id);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    /** @generated */ 
    public void pcProvideFields(int[] _pcFieldIndices) {
        for(int _pcIndex0 = 0; _pcIndex0 < _pcFieldIndices.length; _pcIndex0++)
            pcProvideField(_pcFieldIndices[_pcIndex0]);
    }
    
    /** @generated */ 
    protected void pcCopyField(Course from, int _pcFieldIndex) {
        int _pcFieldNumber0 = _pcFieldIndex - pcInheritedFieldCount;
        if (_pcFieldNumber0 < 0)
            throw new IllegalArgumentException();
        switch (_pcFieldNumber0) {
            case 0:
                attendances = from.attendances;
                return;
            case 1:
                id = from.id;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    /** @generated */ 
    public void pcCopyFields(Object from, int[] _pcFieldIndices) {
        Course obj = (Course)from;
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for(int _pcIndex0 = 0; _pcIndex0 < _pcFieldIndices.length; _pcIndex0++)
            pcCopyField(obj, _pcFieldIndices[_pcIndex0]);
    }
    
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }
    
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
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
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }
    
    /** @generated */ 
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId o = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId)oid;
        id = o.getId();
    }
    
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(Course.class, (String)obj);
    }
    
    public Object pcNewObjectIdInstance() {
        return new IntId(Course.class, id);
    }
    
    /** @generated */ 
    static final Collection pcGetattendances(Course inst) {
        if (inst.pcStateManager == null)
            return inst.attendances;
        int _pcFieldIndex = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(_pcFieldIndex);
        return inst.attendances;
    }
    
    /** @generated */ 
    static final void pcSetattendances(Course inst, Collection val) {
        if (inst.pcStateManager == null) {
            inst.attendances = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.attendances, val, 0);
    }
    
    /** @generated */ 
    static final int pcGetid(Course inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int _pcFieldIndex = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(_pcFieldIndex);
        return inst.id;
    }
    
    /** @generated */ 
    static final void pcSetid(Course inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 1, inst.id, val, 0);
    }
    
    /** @generated */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /** @generated */ 
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    /** @generated */ 
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    /** @generated */ 
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
            return (pcisDetachedStateDefinitive()) ? Boolean.FALSE : null; 
        return Boolean.TRUE;
    }

}
