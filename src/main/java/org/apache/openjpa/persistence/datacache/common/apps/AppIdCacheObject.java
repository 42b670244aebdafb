/*
 * Implements the PersistenceCapable contract by hand for an entity with one managed int field, id,
 * so that a StateManager can read, write and track it. While no state manager is attached, the
 * getter reads the plain field and the state queries return null or false. Once pcStateManager is
 * set by pcNewInstance or pcReplaceStateManager, reads go through accessingField, and the replace,
 * provide and copy methods exchange id with the manager by absolute field index. An absolute index
 * is the local position plus pcInheritedFieldCount, which is 0 here, so id is index 0. The static
 * block registers the field metadata with PCRegistry when the class is initialised.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AppIdCacheObject 
    implements PersistenceCapable {

    /**
     * The single managed field: it is position 0 in pcFieldNames, so every index-based method
     * below reaches it through case 0.
     */
    private int id;

    /** Default constructor. */
    protected AppIdCacheObject() {
    }

    /**
     * Constructor.
     */
    public AppIdCacheObject(int id) {
        this.id = id;
    }

    public int getId() {
        // Reads through pcGetid, so an attached state manager is told of the access before the
        // value is returned.
        return pcGetid(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets id to the Java default; pcNewInstance calls this when the clear flag is true.
     */
    protected void pcClearFields() {
        this.id = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        // Builds a fresh instance with the protected constructor and assigns sm directly rather
        // than through pcReplaceStateManager, because the new object has no manager yet to hand
        // over from.
        AppIdCacheObject result = new AppIdCacheObject();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        AppIdCacheObject result = new AppIdCacheObject();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Counts only the fields this class declares; a subclass adds this count to its own to find
     * where its field indexes start.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 1;
    }
    
    @Override
    public void pcReplaceField(int field) {
        // Converts the absolute index to a local one. Because pcInheritedFieldCount is 0, only
        // index 0 is accepted, and any negative or larger index throws.
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Asks the state manager for the new value, passing back the absolute index, which is
            // the numbering the manager uses.
            this.id = pcStateManager.replaceIntField(this, field + pcInheritedFieldCount);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }


    @Override
    public void pcReplaceFields(int[] fields) {
        // Applies pcReplaceField to each index in array order; an invalid index throws partway,
        // leaving the earlier fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }


    @Override
    public void pcProvideField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            // Hands the current id to the state manager under its absolute index.
            pcStateManager.providedIntField(this, field + pcInheritedFieldCount, this.id);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies raw field values without consulting any state manager; pcCopyFields checks the
     * managers before calling this.
     */
    protected void pcCopyField(AppIdCacheObject p, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
        case 0:
            this.id = p.id;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        AppIdCacheObject p = (AppIdCacheObject)fromObject;
        // Both objects must share one state manager, and that manager must be non-null. Two
        // unattached objects pass the first check, because null equals null, but fail the second.
        if (p.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(p, fields[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Reads the manager into a local once, so the dirtyCheck call and the isDirty call act on
        // the same instance.
        final StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An existing manager decides its own successor through replaceStateManager, and its
        // return value is stored; only an unattached instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager =
                pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean pcIsDetached() {
        // With a manager attached, its isDetached answer decides. Without one, the stored marker
        // decides: null or DESERIALIZED means not detached, and any other object means detached.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        return ((pcGetDetachedState() == null)
                || (pcGetDetachedState() == DESERIALIZED))
            ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    /**
     * Zero because pcPCSuperclass is null, so local and absolute field indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays indexed by local field
     * number and handed to PCRegistry together.
     */
    private static java.lang.String[] pcFieldNames = {"id"};
    private static java.lang.Class[] pcFieldTypes = {int.class};
    private static byte[] pcFieldFlags = {26};
    private static java.lang.Class pcPCSuperclass = null;
    /**
     * Transient, so default Java serialization writes neither the detached marker nor the state
     * manager.
     */
    private transient java.lang.Object pcDetachedState;
    protected transient StateManager pcStateManager;
    static {
        // Static initialisers run in textual order, so the metadata fields above are already set
        // when this block registers them, together with an instance built by the protected
        // constructor.
        PCRegistry.register(AppIdCacheObject.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "AppIdCacheObject", new AppIdCacheObject());
    }

    /**
     * With no manager, returns the field directly; otherwise it first calls accessingField with
     * the absolute index, so the manager can act before the read.
     */
    private final static int pcGetid(AppIdCacheObject p) {
        if (p.pcStateManager == null)
            return p.id;
        p.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return p.id;
    }
    /**
     * An unattached object assigns directly. An attached one hands the old and new values to
     * settingIntField and does not assign id itself.
     */
    private final static void pcSetid(AppIdCacheObject p, int val) {
        if (p.pcStateManager == null) {
            p.id = val;
            return;
        }
        p.pcStateManager.settingIntField(p, 0 + pcInheritedFieldCount, p.id, val, 0);
    }
}
