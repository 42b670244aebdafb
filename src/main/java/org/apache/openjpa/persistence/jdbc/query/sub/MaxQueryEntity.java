/*
 * Maps a row of table OPENJPA_MAXQUERY_ENTITY with an int id, a domainId and a revision, and
 * routes each field read and write through an OpenJPA StateManager. The public accessors delegate
 * to static pcGet/pcSet helpers. Unmanaged instances use the raw fields, and managed ones report
 * access and changes by index (domainId 0, id 1, revision 2, each offset by
 * pcInheritedFieldCount). The static block registers these arrays and a prototype with PCRegistry
 * at class load. The id has no generator here and comes from the constructor, setId, or an IntId
 * during pcNewInstance.
 */
package org.apache.openjpa.persistence.jdbc.query.sub;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="OPENJPA_MAXQUERY_ENTITY")
public class MaxQueryEntity implements PersistenceCapable {
    
    @Id
    private int id;
    private int domainId;
    private int revision;

    public MaxQueryEntity() {
        super();
    }

    /**
     * These assignments bypass the state manager, which is always null on a freshly built
     * instance.
     */
    public MaxQueryEntity(int id, int dId, int r){
        this.id = id;
        domainId = dId;
        revision = r;
    }

    
    public int getId() {
        return pcGetid(this);
    }

    
    /**
     * setId goes through pcSetid, so on a managed instance the state manager receives the change
     * instead of the field.
     */
    public void setId(int id) {
        pcSetid(this, id);
    }

    
    public int getRevision() {
        return pcGetrevision(this);
    }

    
    public void setRevision(int revision) {
        pcSetrevision(this, revision);
    }
    
    public int getDomainId() {
        return pcGetdomainId(this);
    }

    
    public void setDomainId(int domainId) {
        pcSetdomainId(this, domainId);
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * A name's position in this array, offset by pcInheritedFieldCount, is its index in
     * pcReplaceField, pcProvideField and pcCopyField. Keep these in step.
     */
    private static String[] pcFieldNames = new String[]
        {"domainId", "id", "revision"};
    private static Class[] pcFieldTypes = new Class[]
        { Integer.TYPE, Integer.TYPE, Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[]
        {26, 26, 26};
    private static Class pcPCSuperclass = null;

    /**
     * The prototype passed here is built with the no-argument constructor while the class is
     * initializing.
     */
    static
    {
        PCRegistry.register(MaxQueryEntity.class, pcFieldNames,
        pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "MaxQueryEntity", new MaxQueryEntity());
    }

    /**
     * The field is transient, so serialization does not carry it. While it is null, every accessor
     * falls back to direct field access.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * This resets all three ints to 0. pcNewInstance with an oid restores id afterwards.
     */
    protected void pcClearFields()
    {
        domainId = 0;
        id = 0;
        revision = 0;
    }

    /**
     * The key copy runs after the manager is attached, so id holds the IntId's value even when
     * clearFields zeroed it. For example, IntId 3 gives id 3 with domainId and revision 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
    {
        MaxQueryEntity entity = new MaxQueryEntity();
        if (clearFields)
            entity.pcClearFields();
        entity.pcStateManager = stateManager;
        entity.pcCopyKeyFieldsFromObjectId(oid);
        return entity;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    {
        MaxQueryEntity entity = new MaxQueryEntity();
        if (clearFields)
            entity.pcClearFields();
        entity.pcStateManager = stateManager;
        return entity;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * The absolute index minus the inherited count selects the field. For example, index 2 sets
     * revision from replaceIntField. A negative offset or one above 2 throws
     * IllegalArgumentException, and an attached manager is required.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                domainId = (pcStateManager.replaceIntField(this, fieldIndex));
                return;
            case 1:
                id = pcStateManager.replaceIntField(this, fieldIndex);
                return;
            case 2:
                revision = pcStateManager.replaceIntField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indices are processed in order, and the first invalid one aborts after earlier fields were
     * already set.
     */
    public void pcReplaceFields(int[] fieldIndices)
    {
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcReplaceField(fieldIndices[i]);
            ++i;
        }
    }

    /**
     * This pushes the current raw int value for the index to the state manager. Invalid indices
     * throw as in pcReplaceField.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, this.domainId);
                return;
            case 1:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedIntField(this, fieldIndex, this.revision);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcProvideField(fieldIndices[i]);
            ++i;
        }
    }

    /**
     * The raw field is copied from other with no state manager notification.
     */
    protected void pcCopyField(MaxQueryEntity other, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
            case 0:
                domainId = other.domainId;
                return;
            case 1:
                id = other.id;
                return;
            case 2:
                revision = other.revision;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The source must share this instance's manager, and that manager must be non-null. Two
     * unmanaged instances pass the first check and then fail the second with
     * IllegalStateException.
     */
    public void pcCopyFields(Object source, int[] fieldIndices)
    {
        MaxQueryEntity other = (MaxQueryEntity)source;
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null){
            throw new IllegalStateException();
        }
        int i = 0;
        int j = fieldIndices.length;
        while (i < j)
        {
            pcCopyField(other, fieldIndices[i]);
            ++i;
        }
    }

    public Object pcGetGenericContext()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * The dirty check on the manager is run before isDirty is asked.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager stateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * An attached manager picks its successor through replaceStateManager. Only an unmanaged
     * instance stores the argument as given.
     */
    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Index 1 is id's local offset. The oid must be an IntId, or the cast throws
     * ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        IntId intId = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId intId = (IntId)oid;
        id = intId.getId();
    }

    /**
     * The key is cast to String and IntId builds the identity from it. Other key types throw
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    {
        return new IntId(MaxQueryEntity.class, (String)key);
    }

    /**
     * The raw id is used here, with no accessingField call.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(MaxQueryEntity.class, id);
    }

    /**
     * When managed, accessingField for index 0 completes before domainId is read.
     */
    private static final int pcGetdomainId(MaxQueryEntity entity)
    {
        if(entity.pcStateManager == null){
            return entity.domainId;
        }
        int i = pcInheritedFieldCount + 0;
        entity.pcStateManager.accessingField(i);
        return entity.domainId;
    }
    

    /**
     * When managed, the field is not assigned here. settingIntField receives the current value,
     * the new value and 0.
     */
    private static final void pcSetdomainId(MaxQueryEntity entity, int domainId)
    {
        if (entity.pcStateManager == null)
        {
            entity.domainId = domainId;
            return;
        }
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 0, entity.domainId, domainId, 0);
    }

    private static final int pcGetid(MaxQueryEntity entity)
    {
        if (entity.pcStateManager == null)
            return entity.id;
        int i = pcInheritedFieldCount + 1;
        entity.pcStateManager.accessingField(i);
        return entity.id;
    }

    private static final void pcSetid(MaxQueryEntity entity, int id)
    {
        if (entity.pcStateManager == null)
        {
            entity.id = id;
            return;
        }
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 1, entity.id, id, 0);
    }

    /**
     * This has the same pattern as pcGetdomainId, with index 2.
     */
    private static final int pcGetrevision(MaxQueryEntity entity)
    {
        if(entity.pcStateManager == null){
            return entity.revision;
        };
        int i = pcInheritedFieldCount + 2;
        entity.pcStateManager.accessingField(i);
        return entity.revision;
    }

    private static final void pcSetrevision(MaxQueryEntity entity, int revision)
    {
        if (entity.pcStateManager == null)
        {
            entity.revision = revision;
            return;
        }
        entity.pcStateManager.settingIntField(entity, pcInheritedFieldCount + 2, entity.revision, revision, 0);
    }

    /**
     * An attached manager decides the result. Otherwise, a detached state other than DESERIALIZED
     * gives TRUE. Unlike an id-based check, the id value plays no part here, so an unmanaged
     * instance with no detached state returns null, because pcisDetachedStateDefinitive returns
     * false.
     */
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * This returns whatever pcSetDetachedState last stored, which is null on a new instance.
     */
    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }

}
