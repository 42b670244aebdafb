/*
 * Defines a persistent entity with a long key, a string, an int, a version counter and a
 * one-to-one link to Entity2, built on the PersistenceCapable contract so a StateManager can track
 * it. Public getters and setters go through static pcGet/pcSet helpers. These helpers touch the
 * field directly while no StateManager is attached, and otherwise report the access or change to
 * it by field index. The StateManager moves values in and out through pcReplaceField and
 * pcProvideField, whose case numbers match the order of the name, type and flag arrays registered
 * in the static block. The serialization hooks record detached state so that pcIsDetached can
 * judge a copy later.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.OneToOne;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Root entity of a joined inheritance hierarchy.
 */
@SuppressWarnings("all")
@Entity
@Table(name="qryentity_1")
@Inheritance(strategy = InheritanceType.JOINED)
@SqlResultSetMapping(name="NativeTestResult",
    entities={
    @EntityResult(entityClass=Entity1.class)
    }
)
@NamedQuery(name = "setParam1", query = "SELECT o FROM Entity1 o WHERE o.stringField = :fld")

public class Entity1 implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 2882935803066041165L;

// Primary key at relative index 2, and the only field read from a LongId object id.
@Id
    protected long pk;

    @Basic
    @Column(length = 35)
    protected String stringField;

    @Basic
    protected int intField;

    // Persisting or removing this entity cascades to the linked Entity2.
    @OneToOne(cascade={CascadeType.REMOVE, CascadeType.PERSIST})
    protected Entity2 entity2Field;

    // Version counter at relative index 4. A nonzero value makes pcIsDetached answer TRUE when no
    // StateManager is attached.
    @Version
    protected int versionField;

    
    public Entity1() {
    }

    // Goes through the pcSet helpers rather than plain assignment. A fresh instance has no
    // StateManager yet, so each helper just stores the value.
    public Entity1(long pk, String stringField, int intField) {
    	pcSetpk(this, pk);
    pcSetstringField(this, stringField);
    pcSetintField(this, intField);
    }

    public long getPk() {
    	return (pcGetpk(this));
    }

  public void setStringField(String val) {
  	pcSetstringField(this, val) ;
  }

  public String getStringField() {
  	return pcGetstringField(this) ;
  }

  public void setIntField(int val) {
  	pcSetintField(this, val) ;
  }

  public int getIntField() {
  	return pcGetintField(this) ;
  }

  public void setEntity2Field(Entity2 val) {
  	pcSetentity2Field(this, val) ;
  }

  public Entity2 getEntity2Field() {
  	return pcGetentity2Field(this) ;
  }

    // Reading through the pcGet helpers means an attached StateManager is told about each of the
    // three fields read.
    public String toString() {
        return "PK: " + pcGetpk(this)+ " StringField: " + pcGetstringField(this)+ " IntField: " + pcGetintField(this) ;
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    // Resets every managed field to its Java default. pcNewInstance calls it when its flag is
    // true, before the StateManager is attached.
    protected void pcClearFields() {
        entity2Field = null;
        intField = 0;
        pk = 0L;
        stringField = null;
        versionField = 0;
    }
    
    // Builds a blank instance for the StateManager. Fields are cleared first if the flag is true,
    // then sm is attached and pk is taken from oid, which must be a LongId or the cast fails.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean pk) {
        Entity1 result = new Entity1();
        if (pk)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean pk) {
        Entity1 result = new Entity1();
        if (pk)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    // Matches the five entries in each registered array and the five switch cases below.
    protected static int pcGetManagedFieldCount() {
        return 5;
    }
    
    // Takes a new value for one field from the StateManager and needs one to be attached. The
    // index is absolute, so pcInheritedFieldCount (zero here) is subtracted first. For example,
    // index 3 gives case 3 and loads stringField, while 5 or -1 ends in IllegalArgumentException.
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                entity2Field =
                    (Entity2) pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                intField = pcStateManager.replaceIntField(this, index);
                return;
            case 2:
                pk = pcStateManager.replaceLongField(this, index);
                return;
            case 3:
                stringField = (String) pcStateManager.replaceStringField(
                    this, index);
                return;
            case 4:
                versionField = pcStateManager.replaceIntField(this, index);
                // Records that a version was supplied, which pcIsDetached checks even when the
                // value is zero.
                pcVersionInit = true;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }
    
    // The reverse of pcReplaceField: hands one field's current value to the StateManager, using
    // the same index mapping and errors.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, index, entity2Field);
                return;
            case 1:
                pcStateManager.providedIntField(this, index, intField);
                return;
            case 2:
                pcStateManager.providedLongField(this, index, pk);
                return;
            case 3:
                pcStateManager.providedStringField(this, index, stringField);
                return;
            case 4:
                pcStateManager
                    .providedIntField(this, index, versionField);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }
    
    // Copies one field straight from the other instance without telling the StateManager.
    // pcCopyFields makes the checks first.
    protected void pcCopyField(Entity1 objPC, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                entity2Field = objPC.entity2Field;
                return;
            case 1:
                intField = objPC.intField;
                return;
            case 2:
                pk = objPC.pk;
                return;
            case 3:
                stringField = objPC.stringField;
                return;
            case 4:
                versionField = objPC.versionField;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    // Both instances must share one non-null StateManager. Different managers give
    // IllegalArgumentException, and both null gives IllegalStateException; a non-Entity1 argument
    // fails the cast.
    public void pcCopyFields(Object fromObject, int[] indexes) {
        Entity1 objPC = (Entity1) fromObject;
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(objPC, indexes[i]);
    }
    
    // With no StateManager this and the state queries below answer null or false, and otherwise
    // they delegate to it.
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
    
    // Runs RedefinitionHelper.dirtyCheck on the StateManager before reading isDirty.
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
    
    // With no StateManager the local counter is boxed and returned, so a new unmanaged instance
    // reports 0.
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return new Integer(versionField);
        return pcStateManager.getVersion();
    }
    
    // An attached StateManager chooses its replacement and that answer is stored. sm is taken
    // directly only when none is attached.
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        }
        pcStateManager = sm;
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    // Passes the LongId value to the consumer at the pk slot, absolute index 2 +
    // pcInheritedFieldCount.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(2 + pcInheritedFieldCount, o
            .getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        pk = o.getId();
    }
    
    // The argument is cast to String and given to LongId together with this class.
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Entity1.class, (String) oid);
    }
    
    public Object pcNewObjectIdInstance() {
       return new LongId(Entity1.class, this.pk);
    }
    
    // In each static accessor pair, the unmanaged path uses the field directly. Otherwise the
    // getter reports the absolute index through accessingField before reading, and the setter
    // passes the old and new values to the matching setting*Field call without assigning the field
    // itself.
    protected final static Entity2 pcGetentity2Field(Entity1 fc) {
        if (fc.pcStateManager == null)
            return fc.entity2Field;
        int field = pcInheritedFieldCount + 0;
        fc.pcStateManager.accessingField(field);
        return fc.entity2Field;
    }
    
    protected final static void pcSetentity2Field(Entity1 fc, Entity2 obj) {
        if (fc.pcStateManager == null) {
            fc.entity2Field = obj;
            return;
        }
        fc.pcStateManager.settingObjectField(
            fc, pcInheritedFieldCount + 0,
            fc.entity2Field, obj, 0);
    }
    
    protected final static int pcGetintField(Entity1 fc) {
        if (fc.pcStateManager == null)
            return fc.intField;
        int field = pcInheritedFieldCount + 1;
        fc.pcStateManager.accessingField(field);
        return fc.intField;
    }
    
    protected final static void pcSetintField(Entity1 fc, int val) {
        if (fc.pcStateManager == null) {
            fc.intField = val;
            return;
        }
        fc.pcStateManager.settingIntField(
            fc, pcInheritedFieldCount + 1,
            fc.intField, val, 0);
    }
    
    protected final static long pcGetpk(Entity1 fc) {
        if (fc.pcStateManager == null)
            return fc.pk;
        int field = pcInheritedFieldCount + 2;
        fc.pcStateManager.accessingField(field);
        return fc.pk;
    }
    
    protected final static void pcSetpk(Entity1 fc, long val) {
        if (fc.pcStateManager == null) {
            fc.pk = val;
            return;
        }
        fc.pcStateManager.settingLongField(
            fc, pcInheritedFieldCount + 2,
            fc.pk, val, 0);
    }
    
    protected final static String pcGetstringField(Entity1 fc) {
        if (fc.pcStateManager == null)
            return fc.stringField;
        int field = pcInheritedFieldCount + 3;
        fc.pcStateManager.accessingField(field);
        return fc.stringField;
    }
    
    protected final static void pcSetstringField(Entity1 fc, String val) {
        if (fc.pcStateManager == null) {
            fc.stringField = val;
            return;
        }
        fc.pcStateManager.settingStringField(
            fc, pcInheritedFieldCount + 3,
            fc.stringField, val, 0);
    }
    
    protected final static int pcGetversionField(Entity1 fc) {
        if (fc.pcStateManager == null)
            return fc.versionField;
        int field = pcInheritedFieldCount + 4;
        fc.pcStateManager.accessingField(field);
        return fc.versionField;
    }
    
    // Unlike the other setters, the unmanaged path also sets pcVersionInit so that pcIsDetached
    // sees a version was given.
    protected final static void pcSetversionField(Entity1 fc, int val) {
        if (fc.pcStateManager == null) {
            fc.versionField = val;
            fc.pcVersionInit = true;
            return;
        }
        fc.pcStateManager.settingIntField(
            fc, pcInheritedFieldCount + 4,
            fc.versionField, val, 0);
    }
    
    protected transient boolean pcVersionInit;
    
    // Answers TRUE, FALSE or null for unknown. An attached StateManager decides. Otherwise TRUE
    // comes from real detached state (not null and not the DESERIALIZED marker), a nonzero
    // version, or pcVersionInit. For example, new Entity1() gives null, while a deserialized copy
    // with version 3 gives TRUE.
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (versionField != 0)
            return Boolean.TRUE;
        if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }
    
    // Null while unmanaged. Being transient, it is never written to the serialized form.
    protected transient StateManager pcStateManager;
    
    // Never assigned here, so it stays 0 and absolute field indexes equal the local case numbers.
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    // Left null and passed to PCRegistry as the persistent superclass.
    private static Class pcPCSuperclass;
    
    static {
        // Parallel arrays: position i describes relative field i in the switch statements. They
        // are registered together with a sample instance and the entity name.
        pcFieldNames = new String[] { "entity2Field", "intField", "pk",
            "stringField", "versionField" };
        pcFieldTypes = new Class[] { Entity2.class, Integer.TYPE, Long.TYPE,
            java.lang.String.class, Integer.TYPE };
        pcFieldFlags = new byte[] { 26, 26, 26, 26, 21 };
        PCRegistry.register(Entity1.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Entity1", new Entity1());
    }
    
    // Set to DESERIALIZED by readObject, and set to null after writing when the StateManager
    // reports that it is serializing.
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
    // pcSerializing is read before the default write. When it is true, detached state is cleared
    // after the write.
    private void writeObject(ObjectOutputStream out) throws IOException { 
    boolean isSer = pcSerializing(); 
    out.defaultWriteObject(); 
    if (isSer) {
        pcSetDetachedState(null);
    }
    } 
    // Sets the DESERIALIZED marker before the default read. pcIsDetached does not count that
    // marker alone as detached.
    private void readObject(ObjectInputStream in) throws IOException, 
        ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
