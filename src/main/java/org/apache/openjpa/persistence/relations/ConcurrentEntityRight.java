/*
 * Implements OpenJPA's PersistenceCapable contract by hand for an entity holding an int id, a
 * string and a map of ConcurrentEntityLeft objects keyed by their strData. Loading the class
 * registers its field metadata with PCRegistry. The public getters and setters go through static
 * pcGet and pcSet helpers: on an unmanaged instance these touch the field directly, and on a
 * managed one they notify or delegate to the attached StateManager. The StateManager loads and
 * flushes state through pcReplaceField and pcProvideField, using numeric indices that follow the
 * order of pcFieldNames.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKey;
import jakarta.persistence.OneToMany;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Hand enhanced entity that implements PersistenceCapable directly instead of
 * relying on the bytecode enhancer.
 */
@Entity
public class ConcurrentEntityRight implements PersistenceCapable {
    /**
     * Primary key at field index 0; pcCopyKeyFieldsFromObjectId fills it from an IntId.
     */
    @Id
    private int id;
    
    private String strData;
    
    /**
     * Field index 1, the inverse side of ConcurrentEntityLeft.rightEntity, keyed by each left
     * entity's strData. The ConcurrentHashMap is only the constructor default, because
     * pcClearFields sets the field to null.
     */
    @OneToMany(targetEntity=ConcurrentEntityLeft.class, mappedBy="rightEntity", cascade=CascadeType.ALL)
    @MapKey(name="strData")
    private Map<String, ConcurrentEntityLeft> leftEntityMap = new ConcurrentHashMap<>();
    
    
    /******************
     * manual code
     *******************/

    public int getId() {
        // Routing through pcGetid lets an attached state manager see the access, and possibly load
        // the field, before the value is read.
        return pcGetid(this);
    }



    public void setId(int id) {
        // When the instance is managed, pcSetid hands the change to the state manager instead of
        // writing the field.
        pcSetid(this, id);
    }

    public String getStrData() {
        return pcGetstrData(this);
    }

    public void setStrData(String strData) {
        pcSetstrData(this, strData);
    }

    /**
     * Returns the field itself rather than a copy, so callers mutate the managed map in place.
     */
    public Map<String, ConcurrentEntityLeft> getLeftEntityMap() {
        return pcGetleftEntityMap(this);
    }


    /******************
     * Manually written enhanced methods for the entity. 
     *******************/
    private static int pcInheritedFieldCount = 0;

    
    /**
     * The position of each name fixes its field index: id=0, leftEntityMap=1, strData=2. The
     * switch cases and the parallel type and flag arrays must keep this same order.
     */
    private static String[] pcFieldNames = new String[] { "id", "leftEntityMap",
        "strData", };
    private static Class[] pcFieldTypes = new Class[] { int.class,
    Map.class, String.class };
    /**
     * Per-field flags, in the same positions as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26, 5, 26 };
    /**
     * Null because there is no persistent superclass, which is why pcInheritedFieldCount is zero
     * and local and absolute field indices coincide.
     */
    private static Class pcPCSuperclass = null;

    /**
     * Null means the instance is unmanaged; every accessor tests this before involving the state
     * manager.
     */
    protected transient StateManager pcStateManager;

    
   static {
        // Runs once when the class loads and passes the parallel metadata arrays together with a
        // fresh instance to the registry.
        PCRegistry.register(
            ConcurrentEntityRight.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ConcurrentEntityRight", new ConcurrentEntityRight()
        );
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field to its Java default, so a cleared instance holds no map until field 1 is
     * replaced.
     */
    protected void pcClearFields() {
        this.id = 0;
        this.leftEntityMap = null;
        this.strData = null;
    }

    /**
     * Creates the instance, optionally clears it, attaches sm and then copies the id out of oid.
     * oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId fails.
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        ConcurrentEntityRight result = new ConcurrentEntityRight();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        ConcurrentEntityRight result = new ConcurrentEntityRight();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Equals the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * Asks the state manager for the new value of one field and stores it. For example, fieldIndex
     * 1 minus 0 inherited fields gives case 1, so the returned object is cast to Map. A negative
     * index or one above 2 throws IllegalArgumentException.
     */
    @Override
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        } switch (index) {
            case 0:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 1:
                this.leftEntityMap =
                    (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 2:
                this.strData =
                    (String) pcStateManager.replaceStringField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * Replaces the fields in array order. An invalid index throws partway through, leaving the
     * earlier fields already replaced.
     */
    @Override
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }
    
    /**
     * Mirror of pcReplaceField: hands the current value of one field to the state manager through
     * the typed provided call.
     */
    @Override
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        } switch (index) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, this.leftEntityMap);
                break;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, this.strData);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    @Override
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }
    
    /**
     * Copies the raw field without notifying any state manager. The map reference is shared
     * between the two instances, not duplicated.
     */
    protected void pcCopyField(ConcurrentEntityRight pc,
        int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        } switch (i) {
            case 0:
                this.id = pc.id;
                break;
            case 1:
                this.leftEntityMap = pc.leftEntityMap;
                break;
            case 2:
                this.strData = pc.strData;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
    
    /**
     * The other instance must have the same state manager, and that manager must be non-null. If
     * both are null, the first check passes and the second throws IllegalStateException. An
     * argument of another class fails the cast.
     */
    @Override
    public void pcCopyFields(Object pc, int[] indices) {
        ConcurrentEntityRight entity = (ConcurrentEntityRight) pc;
        if (entity.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (this.pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indices.length; i++) {
            pcCopyField (entity, indices[i]);
        }
    }
    
    @Override
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }
    
    @Override
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }
    
    @Override
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }
    
    @Override
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        
        // The same local reference is used for both the helper's dirty check and the isDirty
        // query.
        StateManager gated =  this.pcStateManager;
        RedefinitionHelper.dirtyCheck(gated);
        return gated.isDirty();
    }
    
    @Override
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }
    
    @Override
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }
    
    @Override
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }
    
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }
    
    /**
     * An already managed instance lets its current state manager decide what replaces it; an
     * unmanaged one takes sm directly.
     */
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager (sm);
        else
            this.pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * Passes the id to the consumer as absolute field 0 instead of writing this.id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId) oid;
        fm.storeIntField (0 + pcInheritedFieldCount, o.getId ());
    }
    
    /**
     * Writes the key field directly, bypassing any state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId ();
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(ConcurrentEntityRight.class, (String) oid);
    }
    
    /**
     * Builds the id from the raw field without calling accessingField.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(ConcurrentEntityRight.class, this.id);
    }
    
    /**
     * The managed path calls accessingField(0) first, so the state manager can load id before it
     * is returned.
     */
    private static final int pcGetid(ConcurrentEntityRight inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return inst.id;
    }
    
    /**
     * The managed path does not write the field here: the old and new values go to
     * settingIntField, which is left to store the new value.
     */
    private static final void pcSetid(ConcurrentEntityRight inst, int id) {
        if (inst.pcStateManager == null) {
            inst.id = id;
            return;
        }
        inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
            inst.id, id, 0);
    }
    
    /**
     * Same pattern as pcGetid, for field index 1.
     */
    private static final Map pcGetleftEntityMap(ConcurrentEntityRight inst) {
        if (inst.pcStateManager == null)
            return inst.leftEntityMap;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.leftEntityMap;
    }
    
    /**
     * Same pattern as pcSetid, for field 1 through settingObjectField.
     */
    private static final void pcSetleftEntityMap(ConcurrentEntityRight inst, Map leftEntityMap) {
        if (inst.pcStateManager == null) {
            inst.leftEntityMap = leftEntityMap;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1,
            inst.leftEntityMap, leftEntityMap, 0);
    }
    
    /**
     * Same pattern as pcGetid, for field index 2.
     */
    private static final String pcGetstrData(ConcurrentEntityRight inst) {
        if (inst.pcStateManager == null)
            return inst.strData;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.strData;
    }
    
    /**
     * Same pattern as pcSetid, for field 2 through settingStringField.
     */
    private static final void pcSetstrData(ConcurrentEntityRight inst, String strData) {
        if (inst.pcStateManager == null) {
            inst.strData = strData;
            return;
        }
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2,
            inst.strData, strData, 0);
    }
    
    /**
     * Transient detached-state holder, read by pcIsDetached when no state manager is attached.
     */
    private transient Object pcDetachedState;
    
    /**
     * Returns a tri-state answer. With a state manager, that manager decides. Without one, a
     * detached state other than the DESERIALIZED marker means TRUE. Otherwise, because
     * pcisDetachedStateDefinitive is false, the result is null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }
    
    /**
     * Always false, so pcIsDetached never returns FALSE for an instance without a state manager.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
}
