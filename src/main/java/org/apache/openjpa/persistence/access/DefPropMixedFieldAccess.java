/*
 * Defines an entity whose default access is through properties while strField alone is persisted
 * by field access, and implements PersistenceCapable by hand so that a StateManager mediates every
 * persistent read and write. Managed fields have fixed local indices (id 0, strField 1, version
 * 2), offset by pcInheritedFieldCount. The switch in each pc method, the registration arrays and
 * the accessor helpers must all agree on these indices. When pcStateManager is null, each accessor
 * goes straight to the field; otherwise it reports the read or hands the write to the state
 * manager. The static block registers this metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Transient;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity has both field and property persistent access.
 */
@Entity(name = "DPMFA")
@NamedQueries({  
    // The first query filters on the persistent field strField; the second filters on strProp
    // instead, whose getter is marked @Transient.
    @NamedQuery(name = "DPMFA.query", 
        query = "SELECT p FROM DPMFA p WHERE p.id = :id AND p.strField = :strVal"),
    @NamedQuery(name = "DPMFA.badQuery", 
        query = "SELECT p FROM DPMFA p WHERE p.id = :id AND p.strProp = :strVal")
})
@Access(value = AccessType.PROPERTY)
public class DefPropMixedFieldAccess implements PersistenceCapable {

    // Read and written only through pcgetId/pcsetId; the persistent id is exposed by the
    // getId/setId property pair.
    private int id;

    // Field access here overrides the class-level property access, so strField is persisted
    // directly and the strProp accessors only wrap it.
    @Access(value = AccessType.FIELD)
    private String strField;


    private int version;

    protected void pcsetId(int val) {
        this.id = val;
    }

    protected int pcgetId() {
        return id;
    }

    protected void pcsetVersion(int val) {
        this.version = val;
    }

    protected int pcgetVersion() {
        return version;
    }

    // Marked @Transient so the property is not mapped on its own; it reads strField through
    // pcGetstrField, which reports the read to a state manager if one is attached.
    @Transient
    public String getStrProp() {
        return pcGetstrField(this);
    } 
    

    public void setStrProp(String act) {
        pcSetstrField(this, act);
    }


    @Override
    public boolean equals(Object obj) {
        // Instances are equal when both ids match and the strField values match under
        // Objects.equals, so two instances with id 5 and null strField are equal.
        if (obj instanceof DefPropMixedFieldAccess) {
            DefPropMixedFieldAccess rData = (DefPropMixedFieldAccess) obj;
            if (getId() == rData.getId()
                    && java.util.Objects.equals(pcGetstrField(this), rData.getStrProp())) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    // //////////////
    // pc methods
    // /////////////
    protected transient StateManager pcStateManager;
    // Not assigned in this class, so it stays 0 and local index equals absolute index; for
    // example, version is index 2.
    private static int pcInheritedFieldCount;
    private transient Object pcDetachedState;
    private static Class pcPCSuperclass = null;
    // Set when version is replaced by the state manager or set while unmanaged; pcIsDetached
    // treats it as evidence that the instance has been versioned.
    protected transient boolean pcVersionInit;

    // Parallel arrays indexed by local field number; their order must match the switch cases
    // below.
    private static String[] pcFieldNames = { "id", "strField", "version" };
    private static Class[] pcFieldTypes = new Class[] { java.lang.Integer.TYPE,
        java.lang.String.class, java.lang.Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 };

    static {
            // Static initializers run in textual order, so the arrays above are already filled
            // when this runs; the "DPMFA" alias and a prototype instance are registered with them.
            PCRegistry.register(
            DefPropMixedFieldAccess.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "DPMFA",
             new DefPropMixedFieldAccess());
}

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Writes default values straight to the fields, bypassing any state manager.
    protected void pcClearFields() {
        this.pcsetId(0);
        this.strField = null;
        this.pcsetVersion(0);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    // The state manager is assigned directly rather than through pcReplaceStateManager, since the
    // new instance has none yet.
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        DefPropMixedFieldAccess result = new DefPropMixedFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        DefPropMixedFieldAccess result = new DefPropMixedFieldAccess();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Converts the absolute index to a local one, then pulls the value from the state manager; for
    // example, index 2 becomes case 2, stores the version and sets pcVersionInit. Negative or
    // out-of-range indices throw IllegalArgumentException, and pcStateManager must be non-null.
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcsetId(pcStateManager.replaceIntField(this, index));
            return;
        case 1:
            this.strField = (String) pcStateManager.replaceStringField(this,
                    index);
            return;
        case 2:
            this.pcsetVersion(pcStateManager.replaceIntField(this, index));
            pcVersionInit = true;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    // The reverse of pcReplaceField: pushes the current value of the indexed field to the state
    // manager, with the same index rules.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {

        case 0:
            pcStateManager.providedIntField(this, index, this.pcgetId());
            return;
        case 1:
            pcStateManager.providedStringField(this, index, this.strField);
            return;
        case 2:
            pcStateManager.providedIntField(this, index, this.pcgetVersion());
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    // Copies the raw field value from another instance of this class without notifying any state
    // manager.
    protected void pcCopyField(DefPropMixedFieldAccess sga, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcsetId(sga.pcgetId());
            return;
        case 1:
            this.strField = sga.strField;
            return;
        case 2:
            this.pcsetVersion(sga.pcgetVersion());
            return;
        }
        throw new IllegalArgumentException();
    }

    // Both instances must share one state manager, which is checked first, and it must be
    // non-null. A mismatch throws IllegalArgumentException, while two unmanaged instances throw
    // IllegalStateException.
    public void pcCopyFields(Object o, int[] fields) {
        DefPropMixedFieldAccess sga = (DefPropMixedFieldAccess) o;
        if (sga.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(sga, fields[i]);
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
        // The dirty check runs on the state manager before isDirty is asked, so the answer
        // reflects that check.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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

    public void pcDirty(String s) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(s);
    }

    // An unmanaged instance reports its own version boxed as an Integer; a managed one defers to
    // the state manager.
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return new Integer(this.pcgetVersion());
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException {
        // An existing state manager decides what replaces it; only an unmanaged instance takes sm
        // as it is.
        if (this.pcStateManager != null)
            this.pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    // Both variants throw InternalException, so this class never copies key fields into an object
    // id.
    public void pcCopyKeyFieldsToObjectId(
            FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer fm, Object oid) {
        IntId key = (IntId) oid;
        // The IntId value is passed to the consumer as field 0, the id.
        fm.storeIntField(0 + pcInheritedFieldCount, key.getId());
        return;
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        IntId key = (IntId) o;
        this.pcsetId(key.getId());
    }

    public Object pcNewObjectIdInstance(Object o) {
        // Builds an IntId from the string form of the key; the argument is cast to String.
        return (Object) new IntId(DefPropMixedFieldAccess.class, (String) o);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(DefPropMixedFieldAccess.class, this.pcgetId());
    }

    // Annotations on the getter make id a property-access identity; when managed, accessingField
    // is called before the read so the state manager sees it before the value is returned.
    @Id
    @GeneratedValue
    public int getId() {
        if (pcStateManager == null)
            return this.pcgetId();
        int i = 0 + pcInheritedFieldCount;
        pcStateManager.accessingField(i);
        return this.pcgetId();
    }
  

    public void setId(int val) {
        if (pcStateManager == null) {
            this.pcsetId(val);
            return;
        }
        // Passes the old and new values to the state manager, which performs the write; the field
        // itself is not assigned here when managed.
        pcStateManager.settingIntField(this, 0 + pcInheritedFieldCount, this
                .pcgetId(), val, 0);
    }

    // Same pattern as getId, but for the field-access strField at index 1, which is reached only
    // through strProp.
    private static final String pcGetstrField(DefPropMixedFieldAccess inst) {
        if (inst.pcStateManager == null)
            return inst.strField;
        int i = 1 + pcInheritedFieldCount;
        inst.pcStateManager.accessingField(i);
        return inst.strField;
    }

    private static final void pcSetstrField(DefPropMixedFieldAccess inst, String val) {
        if (inst.pcStateManager == null) {
            inst.strField = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 1
                + pcInheritedFieldCount, inst.strField, val, 0);
    }

    // Version is mapped as a property; when managed, the getter reports the read of index 2.
    @Version
    public int getVersion() {
        if (pcStateManager == null)
            return this.pcgetVersion();
        int i = 2 + pcInheritedFieldCount;
        pcStateManager.accessingField(i);
        return this.pcgetVersion();
    }

    public void setVersion(int val) {
        if (pcStateManager == null) {
            this.pcsetVersion(val);
            // Records that a version was set even when the value is 0, which pcIsDetached cannot
            // tell from the field alone.
            pcVersionInit = true;
            return;
        }
        pcStateManager.settingIntField(this, 2 + pcInheritedFieldCount, this
                .pcgetVersion(), val, 0);
    }

    // Without a state manager, checks in order: a detached state other than DESERIALIZED, a
    // nonzero version, then pcVersionInit; any of these returns TRUE. A fresh instance whose
    // version is 0 and was never set returns null, meaning undetermined.
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((this.pcGetDetachedState() != null) && 
            (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if(this.pcgetVersion() != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }

        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }
}
