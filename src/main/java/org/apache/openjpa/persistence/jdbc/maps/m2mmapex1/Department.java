/*
 * Keeps a department's integer id and name as a persistable entity. Its public getters, setters,
 * equals and hashCode all go through static pcGet/pcSet accessors: with no StateManager attached
 * these touch the field directly, and with one attached they report the read or hand the write to
 * it by absolute field index (id 0, name 1). The state manager pulls values out with
 * pcProvideField, pushes values in with pcReplaceField and works with keys through the IntId
 * methods. Because of that, pcFieldNames, pcFieldTypes and pcFieldFlags must keep the same index
 * order as those switch cases. Loading the class registers that metadata and a prototype instance
 * with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.maps.m2mmapex1;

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

/**
 * Mapped to table MEx1Dept. equals and hashCode read name and id through the tracking accessors,
 * so calling them on a managed instance counts as field access.
 */
@Entity
@Table(name = "MEx1Dept")
public class Department implements PersistenceCapable {
    /**
     * Primary key, field 0. pcNewObjectIdInstance puts its value into an IntId, and
     * pcCopyKeyFieldsFromObjectId reads it back.
     */
    @Id
    int id;

    String name;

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
        if (!(o instanceof Department)) {
            return false;
        }
        final Department ad = (Department) o;
        // Both the name and the id must match. Each side is read through pcGetname and pcGetid, so
        // a managed argument also reports the access.
        return (pcGetname(this).equals(pcGetname(ad)) && pcGetid(this) == pcGetid(ad));
    }

    @Override
    public int hashCode() {
        // Mixes in name, then id, with multiplier 31, using the same fields equals compares. For
        // name "a" (hash 97) and id 5: 0*31=0, plus 97, times 31 gives 3007, plus 5 gives 3012.
        int hash = 0;
        hash *= 31;
        hash += pcGetname(this).hashCode();
        hash *= 31;
        hash += pcGetid(this);
        return hash;
    }

    
    /**
     * There is no persistent superclass, so local switch indexes equal absolute indexes. Each
     * index sent to the state manager is the local index plus this count.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These arrays run in parallel by field number. id must stay at 0 and name at 1 to agree with
     * every switch below.
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};
    private static java.lang.Class[] pcFieldTypes = 
    	new java.lang.Class[]{Integer.TYPE, String.class};
    private static byte[] pcFieldFlags = 
    	new byte[]{26, 26};
    private static java.lang.Class pcPCSuperclass = null;
    static {
        // Runs once at class load. It passes the field metadata and a prototype whose
        // pcNewInstance methods can produce further instances.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Department",
            new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department());
    }
    /**
     * Null while the object is unmanaged, and each pc method checks it before delegating. It is
     * transient, so Java serialization does not carry it along.
     */
    protected transient StateManager pcStateManager;
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to Java defaults. pcNewInstance calls it only when replaceSm is true.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
    }
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean replaceSm) {
        // Attaches sm by plain assignment, without replaceStateManager, and then loads id from
        // oid. oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws
        // ClassCastException.
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department p = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department();
        if (replaceSm) {
            p.pcClearFields();
        }
        p.pcStateManager = sm;
        p.pcCopyKeyFieldsFromObjectId(oid);
        return p;
    }
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean replaceSm) {
        // Same as above, but with no object id given, so id keeps its default of 0.
        org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department p = new org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department();
        if (replaceSm) {
            p.pcClearFields();
        }
        p.pcStateManager = sm;
        return p;
    }
    protected static int pcGetManagedFieldCount() {
        return 2;
    }
    @Override
    public void pcReplaceField(int field) {
        // Converts the absolute index to a local one. A negative result, or any value above 1,
        // throws IllegalArgumentException. For example, index 1 selects name and stores the string
        // the state manager returns.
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
        }
        throw new IllegalArgumentException();
    }
    @Override
    public void pcReplaceFields(final int[] fields) {
        // Handles indexes in array order. An invalid index throws partway through, and the fields
        // replaced before it stay replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }
    @Override
    public void pcProvideField(int field) {
        // The reverse of pcReplaceField: it hands the raw field value to the state manager without
        // going through the accessors, so no access is reported.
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
     * Copies f's raw field with no notification. pcCopyFields reaches it only after checking that
     * both objects share one non-null state manager.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department f, int field) {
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
        }
        throw new IllegalArgumentException();
    }
    
    @Override
    public void pcCopyFields(final Object fromObject, final int[] fields) {
        final org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department f = (org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department) fromObject;
        // The source must have this same manager, and that manager must not be null. Two unmanaged
        // objects pass the first check but fail the second.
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
        // Runs RedefinitionHelper.dirtyCheck on the manager first, then reads isDirty. The local
        // copy makes both calls use the same manager.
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
        // An existing manager decides what replaces it, and its returned value is stored. Only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
        // Always throws InternalException. This class never writes its fields into an existing id.
        throw new InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
        // oid must be an IntId. Its int is stored through the consumer under index 0, the id
        // field.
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
        // Builds the key from its String form. A non-String oid throws ClassCastException.
        return new IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department.class, (String) oid);
    }
    @Override
    public Object pcNewObjectIdInstance() {
        // Reads the raw id field without reporting access, so an unset id yields an IntId of 0.
        return new IntId(org.apache.openjpa.persistence.jdbc.maps.m2mmapex1.Department.class, this.id);
    }

    final static int pcGetid(Department inst) {
        // Unmanaged instances read the field directly. Managed ones first call accessingField with
        // index 0 to report the read, then return the field.
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.id;
    }
    final static void pcSetid(Department inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        // The field is not assigned here. The current and new values go to the state manager, so
        // the change takes effect only through it.
        inst.pcStateManager.settingIntField(inst,
            0 + pcInheritedFieldCount, inst.id, val, 0);
    }

    final static String pcGetname(Department inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.name;
    }
    final static void pcSetname(Department inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,
            1 + pcInheritedFieldCount, inst.name, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Gives a three-way answer. An attached manager decides for certain. Without one, a
        // detached state other than DESERIALIZED means detached. Otherwise the result is null,
        // because pcisDetachedStateDefinitive returns false.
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
     * Set only by pcSetDetachedState. It is transient, so a Java-deserialized copy starts with it
     * null.
     */
    private transient Object pcDetachedState;
}
