/*
 * Lets the persistence runtime read, write, copy and track the one list field of a mapped
 * superclass through a bound StateManager. Every index-based method subtracts
 * pcInheritedFieldCount from an absolute index and switches on the result: 0 is superCollection,
 * and anything else throws IllegalArgumentException. pcStateManager is the state all methods
 * share. While it is null, status queries answer false or null and the static accessors touch the
 * field directly. Copying needs both objects bound to one and the same manager. The static
 * initializer registers the field metadata with PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.MappedSuperclass;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;

/**
 * Mapped superclass of NonstandardMappingEntity. Its one managed field, superCollection, is
 * the one that the entity's class-level mapping override moves into its own table.
 */
@MappedSuperclass
public class NonstandardMappingMappedSuper implements PersistenceCapable {

    /**
     * Starts as an empty ArrayList on every construction, including the template instance made in
     * the static initializer; pcClearFields sets it to null.
     */
    @PersistentCollection
    private List superCollection = new ArrayList();

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        superCollection = null;
    }

    /**
     * Builds a fresh instance bound to sm. With clear true, the list made by the field initializer
     * is dropped to null before the manager is attached.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        NonstandardMappingMappedSuper result = new NonstandardMappingMappedSuper();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Works like the two-argument form, then hands oid to pcCopyKeyFieldsFromObjectId, whose body
     * is empty, so the oid has no effect on the result.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        NonstandardMappingMappedSuper result = new NonstandardMappingMappedSuper();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Returns 1, matching the single entry in each metadata array below and the single case in
        // each switch.
        return 1 + 0;
    }

    public void pcReplaceField(int index) {
        // Turns the absolute index into a local one; with pcInheritedFieldCount at 0, index 0
        // selects superCollection, while index 1 or -1 reaches the default and throws.
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                // The new value comes from the state manager, so pcStateManager must be non-null
                // here or this line throws NullPointerException.
                this.superCollection = (List) pcStateManager.replaceObjectField(this, index);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        // Replaces fields in array order; an empty array does nothing, and a bad index throws
        // after the earlier indices have already been replaced.
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                // Pushes the current value out to the state manager instead of returning it.
                pcStateManager.providedObjectField(this, index, this.superCollection);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(NonstandardMappingMappedSuper other, int index) {
        int i = index - pcInheritedFieldCount;
        switch (i) {
            case 0:
                // Copies the reference, so both objects then share one list instance.
                this.superCollection = other.superCollection;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] indices) {
        NonstandardMappingMappedSuper other = (NonstandardMappingMappedSuper) fromObject;
        // Identity comparison: the source must be bound to the very same manager. A source of
        // another type has already failed in the cast with ClassCastException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        // Reached only when both managers are identical, so two unmanaged objects pass the first
        // check and fail here with IllegalStateException.
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(other, indices[i]);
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

    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // With a manager bound, RedefinitionHelper.dirtyCheck is given it before isDirty is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public void pcReplaceStateManager(StateManager sm) {
        // A bound manager picks its successor through replaceStateManager, so the stored value may
        // differ from sm; only an unmanaged object stores sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * All four key-field copy methods have empty bodies, so no identity value moves between this
     * object and an oid.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    /**
     * Returns null whatever str is, as the no-argument overload does.
     */
    public Object pcNewObjectIdInstance(Object str) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        // Reached only with no manager: a null state or the DESERIALIZED marker means not
        // detached, and any other stored state means detached.
        if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
            return Boolean.FALSE;
        return Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Protected so subclasses reach it directly; transient so Java serialization leaves it out.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * Offset subtracted from every absolute field index; at 0 this class's first field is absolute
     * index 0.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The three arrays are parallel and indexed by local field number, so their order must match
     * the switch cases above.
     */
    private static String[] pcFieldNames = {"superCollection"};

    private static Class[] pcFieldTypes = {List.class};

    private static byte[] pcFieldFlags = {5};

    /**
     * Null registers the class with no persistent superclass.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Runs once at class initialization and passes the arrays, the alias string and a new
        // template instance to PCRegistry.
        PCRegistry.register(NonstandardMappingMappedSuper.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "NonstandardMappingMappedSuper", new NonstandardMappingMappedSuper());
    }

    private static final List pcGetsuperCollection(NonstandardMappingMappedSuper o) {
        if (o.pcStateManager == null)
            return o.superCollection;
        // Managed case: the manager is told of the access at the absolute index before the field
        // is read.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.superCollection;
    }

    private static final void pcSetsuperCollection(NonstandardMappingMappedSuper o, List value) {
        if (o.pcStateManager == null)
            o.superCollection = value;
        else
            o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.superCollection, value, 0);
    }
}
