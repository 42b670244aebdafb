/*
 * Root entity with a generated int id and a name, implementing PersistenceCapable by hand so a
 * StateManager can track both fields by number: 0 for id and 1 for name. The public accessors go
 * through static pcGet and pcSet helpers, which notify a bound manager and otherwise touch the
 * fields directly. Identity is an IntId built from id, and pcNewInstance with an oid copies that
 * id back into a new instance. Loading the class registers its field metadata, the alias
 * SuperFieldEntity and a prototype with PCRegistry.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/*
 * Entity that uses field access exclusively
  */
@Entity
@Inheritance
@Access (AccessType.FIELD )
@NamedQueries({
    // Both named queries bind :id and :name. The second also refers to crtDate, which is not one
    // of the two fields registered below.
    @NamedQuery(name = "SuperFieldEntity.query",
            query = "SELECT sfe FROM SuperFieldEntity sfe WHERE sfe.id = :id AND sfe.name = :name"),
    @NamedQuery(name = "SuperFieldEntity.badQuery",
            query = "SELECT sfe FROM SuperFieldEntity sfe WHERE sfe.id = :id AND sfe.name = :name AND sfe.crtDate = :crtDate")})
public class SuperFieldEntity
    implements PersistenceCapable {

    // Generated identity field; it stays 0 until assigned, and pcIsDetached treats any non-zero
    // value as evidence of an earlier persist.
    @Id
    @GeneratedValue
    @Access(AccessType.FIELD) private int id;

    @Basic
    private String name;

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
    public boolean equals(Object o) {
        if (o instanceof SuperFieldEntity) {
            SuperFieldEntity sfe = (SuperFieldEntity)o;
            // Reads both sides through the accessors, so managed instances report access to fields
            // 0 and 1 before the comparison. Example: two instances with id 3 and name "a" are
            // equal. instanceof also accepts subclass instances.
            return pcGetid(this) == sfe.getId() && pcGetname(this).equals(sfe.getName());
        }
        return false;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    // Unlike Quantity, this variant uses the oid: it must be an IntId, and its id is written
    // straight into the id field of the new instance.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        SuperFieldEntity result = new SuperFieldEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear) {
        SuperFieldEntity instance = new SuperFieldEntity();
        if (clear) {
            instance.pcClearFields();
        }
        instance.pcStateManager = stateManager;
        return instance;
    }

    // Never assigned here, so it stays 0, and absolute and local field numbers coincide.
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames = {"id", "name"};
    private static Class[] pcFieldTypes = {int.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;
    static {
        // register myself with PCRegistry
        PCRegistry.register(SuperFieldEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "SuperFieldEntity", new SuperFieldEntity());
    }

    private transient Object pcDetachedState;

    protected transient StateManager pcStateManager;

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    // Takes values from the state manager and writes the fields directly, so no settingIntField or
    // settingStringField callback fires. Example: index 0 stores the int from replaceIntField in
    // id, and index 2 throws IllegalArgumentException.
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
            case 0:
                id = pcStateManager.replaceIntField(this, pcInheritedFieldCount + 0);
                return;
            case 1:
                name = (String)pcStateManager.
                    replaceStringField(this, pcInheritedFieldCount + 1);
                return;
        }
        throw new IllegalArgumentException();
    }

    // Handles the numbers in array order. An invalid entry throws after the earlier fields have
    // already been replaced.
    public void pcReplaceFields(int[] fieldNumbers) {
        int count = fieldNumbers.length;
        for (int i = 0; i < count; i++) {
            pcReplaceField(fieldNumbers[i]);
        }
    }

    // Passes the raw field values to the state manager without an accessingField call.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
            case 0:
                pcStateManager.providedIntField(this, pcInheritedFieldCount + 0, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 1, name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        int count = fieldNumbers.length;
        for (int i = 0; i < count; i++) {
            pcProvideField(fieldNumbers[i]);
        }
    }

    // Copies one field from evi by absolute number, bypassing the state manager of both objects.
    protected void pcCopyField(SuperFieldEntity evi, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch(i) {
            case 0:
                id = evi.id;
                return;
            case 1:
                name = evi.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    // Both instances must share one non-null state manager. The mismatch check runs first, so two
    // unmanaged instances fail with IllegalStateException instead.
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        SuperFieldEntity instance = (SuperFieldEntity)obj;
        if (instance.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int count = fieldNumbers.length;
        for (int i = 0; i < count; i++) {
            pcCopyField(instance, fieldNumbers[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null :
            pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return pcStateManager == null ? null :
            pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false :
            pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager pcycStateManager = pcStateManager;
        RedefinitionHelper.dirtyCheck(pcycStateManager);
        return pcycStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false :
            pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false :
            pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false :
            pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false :
            pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null :
            pcStateManager.getVersion();
    }

    // A bound instance takes whatever its current manager returns from replaceStateManager; an
    // unbound one adopts sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    // Copying key fields into an object id is not supported for this class; both variants throw
    // InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    // Reads the int out of the IntId and stores it in the consumer as absolute field 0. An
    // argument of any other type throws ClassCastException.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fs, Object o) {
        IntId concoid = (IntId)o;
        fs.storeIntField(pcInheritedFieldCount + 0, concoid.getId());
    }

    // Assigns id directly without notifying any state manager; pcNewInstance relies on this to
    // seed new instances.
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        id = ((IntId)o).getId();
    }

    // The argument must be a String, which is passed with this class to IntId. Any other type
    // throws ClassCastException.
    public Object pcNewObjectIdInstance(Object o) {
        return new IntId(SuperFieldEntity.class, (String)o);
    }

    // Builds the identity from the raw id field, so an instance with no assigned id yields an
    // IntId for 0.
    @Override
    public Object pcNewObjectIdInstance() {
        return new IntId(SuperFieldEntity.class, id);
    }

    // With a manager bound, accessingField for field 0 is called before id is returned.
    private static final int pcGetid(SuperFieldEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.id;
    }

    // An unmanaged instance takes the value at once. A managed one hands the old and new values to
    // settingIntField, and id is not assigned here.
    private static final void pcSetid(SuperFieldEntity instance, int id) {
        if (instance.pcStateManager == null) {
            instance.id = id;
            return;
        }
        instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.id, id, 0);
    }

    private static final String pcGetname(SuperFieldEntity instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return instance.name;
    }

    // Same split as pcSetid, applied to field 1 through settingStringField.
    private static final void pcSetname(SuperFieldEntity instance, String name) {
        if (instance.pcStateManager == null) {
            instance.name = name;
            return;
        }
        instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.name, name, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Gives three possible answers. A bound manager decides. Otherwise, detached state other
        // than the DESERIALIZED marker means TRUE, and so does a non-zero id. Example: an
        // unmanaged new instance with id 0 and no state gives null, while after setId(5) it gives
        // TRUE.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.id != 0) {
            // an assigned id means the instance was persisted before
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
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

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
