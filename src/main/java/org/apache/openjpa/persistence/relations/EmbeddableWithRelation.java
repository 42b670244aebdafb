/*
 * Holds a name and a cascading many-to-one reference to MultipleSameTypedEmbedded as an embeddable
 * whose field reads and writes go through an optional StateManager. The static block registers
 * field names, types and flags with PCRegistry when the class loads. The state manager then
 * addresses fields by number (name 0, rel 1), pulling values with pcProvideField and pushing them
 * with pcReplaceField. While pcStateManager is null, the accessors read and write the fields
 * directly and the status queries answer false or null. Once a manager is attached, getters notify
 * it before returning, and setters hand it the old and new value instead of assigning.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.ManyToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmbeddableWithRelation
        implements PersistenceCapable {

    private String name;

    @ManyToOne(cascade=CascadeType.ALL)
    private MultipleSameTypedEmbedded rel;

    /**
     * Goes through pcGetname rather than reading the field, so a managed instance reports the
     * access first.
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Routes through pcSetname; when managed, the field changes only if the state manager writes
     * it back.
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    public MultipleSameTypedEmbedded getRel() {
        return pcGetrel(this);
    }

    public void setRel(MultipleSameTypedEmbedded rel) {
        pcSetrel(this, rel);
    }

    /**
     * Zero because the class has no persistent superclass, so local and absolute field numbers
     * coincide: name is 0 and rel is 1.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in this array is the field number used by every switch below; pcFieldTypes and
     * pcFieldFlags must keep the same order and length.
     */
    private static String[] pcFieldNames = {"name", "rel"};
    private static Class[] pcFieldTypes = {String.class, org.apache.openjpa.persistence.relations.MultipleSameTypedEmbedded.class};
    private static byte[] pcFieldFlags = {26, 10};
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the static arrays above are set because their initializers come before this
        // block; moving them below it would register nulls. The alias argument is null here, where
        // the entity classes pass their class name, and the template instance comes from the
        // no-argument constructor.
        PCRegistry.register(
            EmbeddableWithRelation.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new EmbeddableWithRelation());
    }

    /**
     * Null while the object is unmanaged; every pc method checks it before delegating. Being
     * transient, it is not written by Java serialization.
     */
    protected transient StateManager pcStateManager;
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to null; pcNewInstance calls this when asked to clear.
     */
    protected void pcClearFields() {
        name = null;
        rel = null;
    }

    /**
     * Builds a fresh instance bound to sm. The oid goes to pcCopyKeyFieldsFromObjectId, which has
     * an empty body in this class, so the result carries no values taken from it.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        EmbeddableWithRelation result = new EmbeddableWithRelation();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EmbeddableWithRelation result = new EmbeddableWithRelation();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Counts this class's two fields plus inherited ones: 2 + 0 = 2 here.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + pcInheritedFieldCount;
    }

    /**
     * Asks the state manager for the current value of one field and stores it. The absolute number
     * is turned back into a local index, and any index below 0 or above 1 throws
     * IllegalArgumentException. pcStateManager must be set, or the call fails with
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                this.name = (String) this.pcStateManager.replaceStringField(this,pcInheritedFieldCount +  index);
                return;
            }
            case 1: {
                this.rel = (MultipleSameTypedEmbedded) this.pcStateManager.replaceObjectField(this,pcInheritedFieldCount +  index);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * Replaces fields in array order and stops at the first invalid number, leaving earlier fields
     * already replaced; an empty array does nothing.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0;
        i < indices.length;
        i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Works in the opposite direction to pcReplaceField: it hands the current value of field 0 or
     * 1 to the state manager, with the same index checks.
     */
    public void pcProvideField(int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                this.pcStateManager.providedStringField(this,pcInheritedFieldCount +  index,this.name);
                return;
            }
            case 1: {
                this.pcStateManager.providedObjectField(this,pcInheritedFieldCount +  index,this.rel);
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0;
        i < indices.length;
        i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies the reference, not the value, so both instances then point to the same rel object.
     */
    protected void pcCopyField(EmbeddableWithRelation from, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0: {
                this.name = from.name;
                return;
            }
            case 1: {
                this.rel = from.rel;
                return;
            }
        }
        throw new IllegalArgumentException();
    }

    /**
     * The same-manager check runs first, so two unmanaged instances (both null) pass it and then
     * fail with IllegalStateException. Instances with different managers fail with
     * IllegalArgumentException, and a fromObject of another class fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        EmbeddableWithRelation other = (EmbeddableWithRelation) fromObject;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0;
        i < indices.length;
        i++) {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * This method and the status queries below return null or false when unmanaged instead of
     * failing, and otherwise forward to the state manager.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        else  {
            return this.pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        else  {
            return this.pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            return this.pcStateManager.isDeleted();
        }
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, so the answer
     * includes whatever that check records.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            return this.pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            return this.pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            return this.pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        else  {
            return this.pcStateManager.serializing();
        }
    }

    /**
     * Silently ignored on an unmanaged object, so nothing records the change there.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        else  {
            this.pcStateManager.dirty(fieldName);
        }
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        else  {
            return this.pcStateManager.getVersion();
        }
    }

    /**
     * When a manager is already attached, it decides the replacement: whatever its
     * replaceStateManager returns is stored, which may differ from sm. Only an unmanaged instance
     * takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else  {
            this.pcStateManager = sm;
        }
    }

    /**
     * The key-copy and object-id methods below have empty bodies or return null; the class
     * declares no key field, so there is nothing to copy.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * With a manager, accessingField for field 0 is called before the value is returned, so the
     * manager sees the access first.
     */
    private static final String pcGetname(EmbeddableWithRelation instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount +  0);
        return instance.name;
    }

    /**
     * When managed, passes the old and new value to settingStringField and never assigns name
     * here; the field changes only if the state manager writes it back, for example through
     * pcReplaceField.
     */
    private static final void pcSetname(EmbeddableWithRelation instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.name = obj;
        } else  {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount +  0, instance.name, obj, 0);
        }
    }

    /**
     * Same pattern as pcGetname, for field number 1.
     */
    private static final MultipleSameTypedEmbedded pcGetrel(EmbeddableWithRelation instance) {
        if (instance.pcStateManager == null) {
            return instance.rel;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount +  1);
        return instance.rel;
    }

    /**
     * Same pattern as pcSetname, through settingObjectField for field 1.
     */
    private static final void pcSetrel(EmbeddableWithRelation instance, MultipleSameTypedEmbedded obj) {
        if (instance.pcStateManager == null) {
            instance.rel = obj;
        } else  {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount +  1, instance.rel, obj, 0);
        }
    }

    //  Returns true if this pc object is not associated with a state
    //  manager, but is marked as detached.
    public Boolean pcIsDetached() {
        // A managed instance answers from its state manager alone and ignores pcDetachedState.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // Without a manager, any detached state other than the DESERIALIZED marker counts as
        // detached.
        if (pcGetDetachedState() != null &&
                pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance with no
        // usable detached state yields null rather than FALSE.
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
    /**
     * Being transient, it is null after Java deserialization of this object.
     */
    private transient Object pcDetachedState;

}
