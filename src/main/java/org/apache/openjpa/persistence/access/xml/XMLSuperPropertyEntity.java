/*
 * Holds the same id and name layout as XMLSuperFieldEntity, but its persistence hooks go through
 * protected accessor methods. Index-based replace, provide and copy methods call pcgetId, pcsetId,
 * pcgetName and pcsetName, which touch the fields without notice. The public getId, setId, getName
 * and setName notify an attached StateManager first. Object identity is an IntId built from id,
 * and state queries return null or false when no manager is attached. Registration with PCRegistry
 * happens in the static initializer.
 */
package org.apache.openjpa.persistence.access.xml;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLSuperPropertyEntity implements PersistenceCapable {
    private int id;
    private String name;

    /**
     * No managed superclass, so id is index 0 and name is index 1.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass = null;

    static {
        // Runs after the arrays above are assigned, since static initializers execute in source
        // order. Constructing the instance passed in runs the no-argument constructor during class
        // initialization.
        PCRegistry.register(XMLSuperPropertyEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLSuperPropertyEntity", new XMLSuperPropertyEntity());
    }

    /**
     * These raw accessors do not notify the manager. They are protected and not final, so a
     * subclass overriding them changes what every index-based method below reads and writes.
     */
    protected void pcsetId(int id) {
        this.id = id;
    }

    protected int pcgetId() {
        return id;
    }

    protected void pcsetName(String name) {
        this.name = name;
    }

    protected String pcgetName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XMLSuperPropertyEntity) {
            XMLSuperPropertyEntity sfe = (XMLSuperPropertyEntity) obj;
            // Compares through the public getters, so attached managers on both sides see the
            // reads. Null names match each other.
            return getId() == sfe.getId() && java.util.Objects.equals(getName(), sfe.getName());
        }
        return false;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Writes through the raw setters, so no manager is notified.
        pcsetId(0);
        pcsetName(null);
    }

    /**
     * Clearing happens before the manager is attached, and the key copy after it. The key copy
     * uses pcsetId, so the manager is not told of the new id. The oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        XMLSuperPropertyEntity instance = new XMLSuperPropertyEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        XMLSuperPropertyEntity instance = new XMLSuperPropertyEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Counts id and name; a subclass adds its own count to number its fields after these.
        return 2;
    }

    public void pcReplaceField(int index) {
        // With an offset of 0, index 0 maps to id and 1 to name; index 2 or a negative index
        // throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // The value comes from the manager and is stored through pcsetId. A null manager
                // throws NullPointerException here.
                pcsetId(pcStateManager.replaceIntField(this, index));
                return;
            case 1:
                pcsetName((String) pcStateManager.replaceStringField(this, index));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first invalid index, leaving the earlier ones already replaced; an empty array
     * does nothing.
     */
    public void pcReplaceFields(int[] indices) {
        int i = 0;
        while (i < indices.length) {
            pcReplaceField(indices[i]);
            i++;
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Reads through pcgetId without accessingField, so the manager gets the current
                // in-memory value.
                pcStateManager.providedIntField(this, index, pcgetId());
                return;
            case 1:
                pcStateManager.providedStringField(this, index, pcgetName());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        int i = 0;
        while (i < indices.length) {
            pcProvideField(indices[i]);
            i++;
        }
    }

    protected void pcCopyField(XMLSuperPropertyEntity source, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Reads and writes through the raw accessors, so neither object's manager is
                // notified.
                pcsetId(source.pcgetId());
                return;
            case 1:
                pcsetName(source.pcgetName());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] indices) {
        XMLSuperPropertyEntity source = (XMLSuperPropertyEntity) obj;
        // Both objects must hold the same manager instance, compared by identity, and that manager
        // must be non-null.
        if (source.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indices.length) {
            pcCopyField(source, indices[i]);
            i++;
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager stateManager = pcStateManager;
        // RedefinitionHelper.dirtyCheck runs before isDirty is asked.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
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
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager stateManager)
            throws SecurityException {
        // An attached manager chooses its own replacement; otherwise the argument, even null, is
        // stored directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
        else
            pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // Both forms of copying key fields into an object id throw InternalException every time.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId intId = (IntId) oid;
        // The id is handed to the consumer as field index 0 rather than stored here.
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId intId = (IntId) oid;
        pcsetId(intId.getId());
    }

    public Object pcNewObjectIdInstance(Object key) {
        // The key must be a String, or the cast throws ClassCastException.
        return new IntId(XMLSuperPropertyEntity.class, (String) key);
    }

    public Object pcNewObjectIdInstance() {
        // Uses pcgetId, so the manager is not notified and an unset id gives an IntId of 0.
        return new IntId(XMLSuperPropertyEntity.class, pcgetId());
    }

    public int getId() {
        if (pcStateManager == null)
            return pcgetId();
        // The manager is told that index 0 is being read before the value is returned.
        int j = 0 + pcInheritedFieldCount;
        pcStateManager.accessingField(j);
        return pcgetId();
    }

    public void setId(int id) {
        if (pcStateManager == null) {
            pcsetId(id);
            return;
        }
        // With a manager attached, id is not stored here; the manager receives index 0 with the
        // old and new values.
        pcStateManager.settingIntField(this, 0 + pcInheritedFieldCount, pcgetId(), id, 0);
    }

    public String getName() {
        if (pcStateManager == null)
            return pcgetName();
        // Same pattern as getId, using index 1 for name.
        int j = 1 + pcInheritedFieldCount;
        pcStateManager.accessingField(j);
        return pcgetName();
    }

    public void setName(String name) {
        if (pcStateManager == null) {
            pcsetName(name);
            return;
        }
        // With a manager attached, name is not stored here; the manager receives index 1 with the
        // old and new values.
        pcStateManager.settingStringField(this, 1 + pcInheritedFieldCount, pcgetName(), name, 0);
    }

    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // With no manager, a detached state other than the DESERIALIZED marker means detached.
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        // Read through pcgetId, so a non-zero id counts as detached without notifying any manager.
        if (pcgetId() != 0)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an unmanaged object with id 0 and no
        // detached state gets null, and the FALSE below is never reached.
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * Both fields are transient, so Java serialization skips them and they are null after
     * deserialization.
     */
    private transient Object pcDetachedState;
    protected transient StateManager pcStateManager;
}
