/*
 * Keeps a division's integer id, name and one-to-one PhoneNumber reference as a persistable
 * entity. Reads and writes in its public accessors pass through the attached StateManager when one
 * is set. Field numbers are id 0, name 1 and phone 2. The metadata arrays, the switch cases in
 * pcReplaceField, pcProvideField and pcCopyField, and the indexes in the static accessors all
 * depend on that order. The state manager moves values in and out by index, reads and builds IntId
 * keys, and answers the dirty, new, persistent and detached queries; without one, those queries
 * return false, null or a plain default.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex1;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Mapped to MEx1Division. phone takes no part in equals or hashCode, so two divisions with the
 * same name and id are equal even when their phones differ.
 */
@Entity
@Table(name = "MEx1Division")
public class Division implements PersistenceCapable {
    /**
     * Primary key, field 0. Its value is what pcNewObjectIdInstance wraps in an IntId and what
     * pcCopyKeyFieldsFromObjectId restores.
     */
    @Id
    int id;

    String name;
    
    /**
     * Field 2 refers to another entity. The state manager handles it through the object-field
     * calls, not the int or string ones.
     */
    @OneToOne
    PhoneNumber phone;

    public PhoneNumber getPhone() {
        return pcGetphone(this);
    }

    public void setPhone(PhoneNumber phone) {
        pcSetphone(this, phone);
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Division)) {
            return false;
        }
        final Division ad = (Division) o;
        // Requires equal names and equal ids. Each value is read through the tracking accessors,
        // so a managed argument reports its access.
        return (pcGetname(this).equals(pcGetname(ad)) && pcGetid(this) == pcGetid(ad));
    }

    @Override
    public int hashCode() {
        // Combines name, then id, with multiplier 31, matching equals and ignoring phone. For name
        // "b" (hash 98) and id 2: 0, plus 98, times 31 gives 3038, plus 2 gives 3040.
        int hash = 0;
        hash *= 31;
        hash += pcGetname(this).hashCode();
        hash *= 31;
        hash += pcGetid(this);
        return hash;
    }

    
    /**
     * With no persistent superclass, local and absolute field indexes are equal. Every call to the
     * state manager adds this count back.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags are parallel by field number. Adding or moving a field means changing
     * all three arrays and every switch below together.
     */
    private static String[] pcFieldNames = new String[]{"id", "name", 
        "phone"};
    private static java.lang.Class[] pcFieldTypes = 
    	new java.lang.Class[]{Integer.TYPE, String.class, 
            org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.PhoneNumber.class};
    private static byte[] pcFieldFlags = 
    	new byte[]{26, 26, 10};
    private static java.lang.Class pcPCSuperclass = null;
    static {
        // Runs once at class load, registering the metadata and a prototype instance whose
        // pcNewInstance methods create further instances.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Division",
            new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division());
    }
    /**
     * Null while unmanaged, and checked before every delegation. It is transient, so serialization
     * drops it.
     */
    protected transient StateManager pcStateManager;
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all three fields, including the phone reference, so a copy made with replaceSm true
     * starts from defaults.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
        phone = null;
    }
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean replaceSm) {
        // Attaches sm by plain assignment and then fills id from oid. oid must be an IntId, or the
        // cast inside pcCopyKeyFieldsFromObjectId fails.
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division p = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division();
        if (replaceSm) {
            p.pcClearFields();
        }
        p.pcStateManager = sm;
        p.pcCopyKeyFieldsFromObjectId(oid);
        return p;
    }
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean replaceSm) {
        // With no object id to read, id stays at its default of 0.
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division p = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division();
        if (replaceSm) {
            p.pcClearFields();
        }
        p.pcStateManager = sm;
        return p;
    }
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    @Override
    public void pcReplaceField(int field) {
        // Converts the absolute index to a local one. Negative values, and values above 2, throw
        // IllegalArgumentException. For example, index 2 selects phone and casts the object the
        // state manager returns to PhoneNumber.
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                id = pcStateManager.replaceIntField(this, field
                    + pcInheritedFieldCount);
                return;
            case 1:
                name = (String) pcStateManager.replaceStringField(this, field
                    + pcInheritedFieldCount);
                return;
            case 2:
                phone = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.PhoneNumber) pcStateManager
                    .replaceObjectField(this, field + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }
    @Override
    public void pcReplaceFields(final int[] fields) {
        // Handles indexes in array order. If one index is invalid, the fields handled before it
        // keep their new values.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    @Override
    public void pcProvideField(int field) {
        // Passes each raw field value to the state manager by index without calling the accessors,
        // so nothing is reported as accessed.
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                pcStateManager.providedIntField(this, field
                    + pcInheritedFieldCount, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, field
                    + pcInheritedFieldCount, name);
                return;
            case 2:
                pcStateManager.providedObjectField(this, field
                    + pcInheritedFieldCount, phone);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcProvideFields(final int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }
    /**
     * Assigns f's raw field with no notification. For phone this copies the reference, so both
     * instances point to the same PhoneNumber.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division f, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case 0:
                id = f.id;
                return;
            case 1:
                name = f.name;
                return;
            case 2:
                phone = f.phone;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcCopyFields(final Object fromObject, final int[] fields) {
        final org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division f = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division) fromObject;
        // Both objects must share one manager, and it must not be null. A pair of unmanaged
        // objects passes the first check and fails the second.
        if (f.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(f, fields[i]);
        }
    }
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read, and both calls
        // use the same local reference.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    @Override
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    @Override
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
    @Override
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }
    @Override
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException { 
        // A current manager chooses its own replacement and its result is kept. An unmanaged
        // instance takes sm as given.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        // Always throws InternalException. Fields are never copied into an existing id object.
        throw new InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        // Expects an IntId and stores its int through the consumer under index 0, the id field.
        IntId o = (IntId) oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }
    
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        this.id = o.getId();
    }
    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the key from its String form. Any other type throws ClassCastException.
        return new IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division.class, (String) oid);
    }
    @Override
    public Object pcNewObjectIdInstance() {
        // Uses the raw id field without reporting access, so an unset id gives an IntId of 0.
        return new IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Division.class, this.id);
    }

    final static int pcGetid(Division inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.id;
    }
    final static void pcSetid(Division inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            0 + pcInheritedFieldCount, inst.id, val, 0);
    }

    final static String pcGetname(Division inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.name;
    }
    final static void pcSetname(Division inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            1 + pcInheritedFieldCount, inst.name, val, 0);
    }

    /**
     * Unmanaged instances return the reference directly. Managed ones report a read of field 2
     * first.
     */
    final static PhoneNumber pcGetphone(Division inst) {
        if (inst.pcStateManager == null) {
            return inst.phone;
        }
        inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return inst.phone;
    }
    final static void pcSetphone(Division inst, PhoneNumber val) {
        if (inst.pcStateManager == null) {
            inst.phone = val;
            return;
        }
        // The old and new PhoneNumber references go to settingObjectField, and this method leaves
        // the field itself unchanged.
        inst.pcStateManager.settingObjectField(inst,
            2 + pcInheritedFieldCount, inst.phone, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Gives a three-way answer. An attached manager decides for certain. Without one, a
        // detached state other than DESERIALIZED means detached. Otherwise the result is null,
        // since pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    /**
     * Written only by pcSetDetachedState. It is transient, so a Java-deserialized copy begins with
     * it null.
     */
    private transient Object pcDetachedState;
}
