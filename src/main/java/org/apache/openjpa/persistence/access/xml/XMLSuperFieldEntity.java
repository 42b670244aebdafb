/*
 * Models an entity with an int id and a String name whose persistence hooks work on the fields
 * themselves. Index-based replace, provide and copy methods read and assign id (index 0) and name
 * (index 1) directly. The public getters and setters instead go through private static helpers
 * that notify an attached StateManager. Most state queries return null or false when no manager is
 * attached and otherwise forward to it. Object identity is an IntId built from id, and any oid
 * passed in is cast to IntId.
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

public class XMLSuperFieldEntity implements PersistenceCapable {
    private int id;
    private String name;
    /**
     * Zero because there is no managed superclass, so id is index 0 and name is index 1.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in source order, so the arrays above are already set when this
        // registration runs. A fresh instance is constructed during class initialization.
        PCRegistry.register(XMLSuperFieldEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLSuperFieldEntity", new XMLSuperFieldEntity());
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XMLSuperFieldEntity) {
            XMLSuperFieldEntity sfe = (XMLSuperFieldEntity) obj;
            // This object's id and name are read through the notifying helpers, and the other
            // object's through its public getters, so managers on both sides see the reads. Two
            // null names are equal. An instance of any subclass can match on these two fields
            // alone.
            return pcGetid(this) == sfe.getId() && java.util.Objects.equals(pcGetname(this), sfe.getName());
        }
        return false;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Resets id and name to zero and null without telling any manager.
        id = 0;
        name = null;
    }

    /**
     * Fields are cleared before the manager is set, then id is copied from oid, which must be an
     * IntId. None of these writes notifies the manager.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        XMLSuperFieldEntity instance = new XMLSuperFieldEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        XMLSuperFieldEntity instance = new XMLSuperFieldEntity();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Counts id and name; a subclass adds its own count to this value to number its fields.
        return 2;
    }

    public void pcReplaceField(int index) {
        // The offset is 0, so index 0 is id and 1 is name; negative or larger indices throw
        // IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // The value comes from the manager, so a null manager makes this throw
                // NullPointerException.
                id = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                name = ((String) pcStateManager.replaceStringField(this, index));
                return;
        }
        throw new IllegalArgumentException();
    }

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
                // Gives the manager the raw field value without calling accessingField first.
                pcStateManager.providedIntField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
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

    /**
     * Copies straight from the source's fields, so the source's manager is not asked to load them
     * first.
     */
    protected void pcCopyField(XMLSuperFieldEntity source, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                id = source.id;
                return;
            case 1:
                name = source.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] indices) {
        XMLSuperFieldEntity source = (XMLSuperFieldEntity) obj;
        // Source and target must share one manager instance, and it must be non-null. An unmanaged
        // pair fails the second check with IllegalStateException.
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
        // An attached manager decides what replaces it, and its result is stored. With none
        // attached, the argument is taken as is, null included.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
        else
            pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Both forms of copying key fields into an object id throw InternalException every time.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId intId = (IntId) oid;
        // Passes the IntId value to the consumer as field index 0 instead of setting id here.
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId intId = (IntId) oid;
        id = intId.getId();
    }

    public Object pcNewObjectIdInstance(Object key) {
        // The key must be a String, or the cast throws ClassCastException.
        return new IntId(XMLSuperFieldEntity.class, (String) key);
    }

    public Object pcNewObjectIdInstance() {
        // Built from the raw id field without notifying the manager, so an unset id gives an IntId
        // of 0.
        return new IntId(XMLSuperFieldEntity.class, id);
    }

    private static final int pcGetid(XMLSuperFieldEntity entity) {
        if (entity.pcStateManager == null)
            return entity.id;
        // Index 0 is reported to the manager before the read; with no manager, the field is
        // returned at once.
        int j = 0 + pcInheritedFieldCount;
        entity.pcStateManager.accessingField(j);
        return entity.id;
    }

    private static final void pcSetid(XMLSuperFieldEntity entity, int id) {
        if (entity.pcStateManager == null) {
            entity.id = id;
            return;
        }
        // With a manager attached, id is not assigned here; the manager gets index 0 with the old
        // and new values.
        entity.pcStateManager.settingIntField(entity, 0 + pcInheritedFieldCount, entity.id, id, 0);
    }

    private static final String pcGetname(XMLSuperFieldEntity entity) {
        if (entity.pcStateManager == null)
            return entity.name;
        // Same pattern as pcGetid, using index 1 for name.
        int j = 1 + pcInheritedFieldCount;
        entity.pcStateManager.accessingField(j);
        return entity.name;
    }

    private static final void pcSetname(XMLSuperFieldEntity entity, String name) {
        if (entity.pcStateManager == null) {
            entity.name = name;
            return;
        }
        entity.pcStateManager.settingStringField(entity, 1 + pcInheritedFieldCount, entity.name, name, 0);
    }

    public Boolean pcIsDetached() {
        // An attached manager's answer is returned as is.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // With no manager, a detached state other than the DESERIALIZED marker means detached, and
        // so does a non-zero id.
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so this returns null and the FALSE below is
        // never reached. For example, a new unmanaged object with id 0 and no detached state
        // yields null.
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
    /**
     * Null while the object is unmanaged, which is why most methods here test it first.
     */
    protected transient StateManager pcStateManager;
}
