/*
 * Defines a small persistent entity with a long key, a string and an int, built on the
 * PersistenceCapable contract so a StateManager can track it. It has no version field. Getters and
 * setters go through static pcGet/pcSet helpers, which touch the field directly when no
 * StateManager is attached and otherwise report the access or change by field index.
 * pcReplaceField and pcProvideField move values between the StateManager and the fields, using
 * case numbers that match the arrays registered in the static block. The serialization hooks
 * record detached state for pcIsDetached.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;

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
 * Entity referenced one-to-one from Entity1.
 */
@SuppressWarnings("all")
@Entity 
public class Entity2 implements Serializable, PersistenceCapable
 {
	private static final long serialVersionUID = 4723739219953167343L;
	/**
	 * Primary key at relative index 1, and the only field read from a LongId object id.
	 */
	@Id
    protected long pk;

    @Basic
    @Column(length = 35)
    protected String stringField;

    @Basic
    protected int intField;

    
    public Entity2() {
    }

    /**
     * The pcSet helpers store directly here, because no StateManager is attached yet.
     */
    public Entity2(long pk, String stringField, int intField) {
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
  	return (pcGetstringField(this));
  }

  public void setIntField(int val) {
  	pcSetintField(this, val) ;
  }

  public int getIntField() {
  	return pcGetintField(this) ;
  }

    /**
     * Each of the three reads is reported to an attached StateManager through the pcGet helpers.
     */
    public String toString() {
        return "PK: " + pcGetpk(this)+ " StringField: " + pcGetstringField(this)+ " IntField: " + pcGetintField(this) ;
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Resets all three fields to Java defaults. pcNewInstance calls it when its flag is true.
     */
    protected void pcClearFields() {
        intField = 0;
        pk = 0L;
        stringField = null;
    }
    
    /**
     * Clears fields if asked, attaches sm, then copies pk from oid, which must be a LongId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean pk) {
        Entity2 result = new Entity2();
        if (pk)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean pk) {
        Entity2 result = new Entity2();
        if (pk)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Matches the three registered array entries and the three switch cases.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * Needs an attached StateManager. With pcInheritedFieldCount at 0, index 1 loads pk, while
     * index 3 or -1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                intField = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                pk = pcStateManager.replaceLongField(this, index);
                return;
            case 2:
                stringField = (String) pcStateManager.replaceStringField(
                    this, index);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField(indexes[i]);
    }
    
    /**
     * Hands one field's value to the StateManager, using the same index mapping and errors as
     * pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, index, intField);
                return;
            case 1:
                pcStateManager.providedLongField(this, index, pk);
                return;
            case 2:
                pcStateManager.providedStringField(this, index, stringField);
                return;
        }
        throw new IllegalArgumentException();
    }
    
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField(indexes[i]);
    }
    
    /**
     * Plain field copy with no StateManager notice. pcCopyFields checks both instances first.
     */
    protected void pcCopyField(Entity2 objPC, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                intField = objPC.intField;
                return;
            case 1:
                pk = objPC.pk;
                return;
            case 2:
                stringField = objPC.stringField;
                return;
        }
        throw new IllegalArgumentException();
    }
    
    /**
     * Requires both instances to share one non-null StateManager: different managers give
     * IllegalArgumentException, and both null gives IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
        Entity2 objPC = (Entity2) fromObject;
        if (objPC.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++)
            pcCopyField(objPC, indexes[i]);
    }
    
    /**
     * With no StateManager this and the queries below answer null or false, and otherwise they
     * delegate.
     */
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
    
    /**
     * RedefinitionHelper.dirtyCheck runs on the StateManager before isDirty is read.
     */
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
    
    /**
     * Without a StateManager there is no version to report, so null is returned.
     */
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }
    
    /**
     * An attached StateManager picks its replacement. sm is stored directly only when none is
     * attached.
     */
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
    
    /**
     * Passes the LongId value to the consumer at the pk slot, 1 + pcInheritedFieldCount.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        fc.storeLongField(1 + pcInheritedFieldCount, o
            .getId());
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        LongId o = (LongId) oid;
        pk = o.getId();
    }
    
    /**
     * Casts the argument to String for the LongId constructor.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new LongId(Entity2.class, (String) oid);
    }
    
    public Object pcNewObjectIdInstance() {
       return new LongId(Entity2.class, this.pk);
    }
    
    /**
     * In each accessor pair, the unmanaged path uses the field directly. Otherwise getters call
     * accessingField with the absolute index, and setters pass old and new values to setting*Field
     * instead of assigning.
     */
    protected final static int pcGetintField(Entity2 fc) {
        if (fc.pcStateManager == null)
            return fc.intField;
        int field = pcInheritedFieldCount + 0;
        fc.pcStateManager.accessingField(field);
        return fc.intField;
    }
    
    protected final static void pcSetintField(Entity2 fc, int val) {
        if (fc.pcStateManager == null) {
            fc.intField = val;
            return;
        }
        fc.pcStateManager.settingIntField(
            fc, pcInheritedFieldCount + 0,
            fc.intField, val, 0);
    }
    
    protected final static long pcGetpk(Entity2 fc) {
        if (fc.pcStateManager == null)
            return fc.pk;
        int field = pcInheritedFieldCount + 1;
        fc.pcStateManager.accessingField(field);
        return fc.pk;
    }
    
    protected final static void pcSetpk(Entity2 fc, long val) {
        if (fc.pcStateManager == null) {
            fc.pk = val;
            return;
        }
        fc.pcStateManager.settingLongField(
            fc, pcInheritedFieldCount + 1,
            fc.pk, val, 0);
    }
    
    protected final static String pcGetstringField(Entity2 fc) {
        if (fc.pcStateManager == null)
            return fc.stringField;
        int field = pcInheritedFieldCount + 2;
        fc.pcStateManager.accessingField(field);
        return fc.stringField;
    }
    
    protected final static void pcSetstringField(Entity2 fc, String val) {
        if (fc.pcStateManager == null) {
            fc.stringField = val;
            return;
        }
        fc.pcStateManager.settingStringField(
            fc, pcInheritedFieldCount + 2,
            fc.stringField, val, 0);
    }
    
    /**
     * An attached StateManager decides. Without one, real detached state (neither null nor
     * DESERIALIZED) gives TRUE. pcisDetachedStateDefinitive returns false, so every other case
     * returns null at that check: both new Entity2() and a deserialized copy give null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Null while unmanaged, and transient so it is left out of serialization.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Never assigned, so it stays 0 and absolute indexes equal local case numbers.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    
    static {
        // Parallel arrays in switch order (intField 0, pk 1, stringField 2), registered with a
        // sample instance.
        pcFieldNames = new String[] { "intField", "pk", "stringField" };
        pcFieldTypes = new Class[] { Integer.TYPE, Long.TYPE,
            java.lang.String.class };
        pcFieldFlags = new byte[] { 26, 26, 26 };
        PCRegistry.register(Entity2.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Entity2", new Entity2());
    }
    
    /**
     * Holds null, DESERIALIZED after readObject, or whatever pcSetDetachedState was given.
     */
    private transient Object pcDetachedState;
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
    /**
     * Reads pcSerializing before the default write, and clears detached state afterwards if it was
     * true.
     */
    private void writeObject(ObjectOutputStream out) throws IOException { 
    boolean isSer = pcSerializing(); 
    out.defaultWriteObject(); 
    if (isSer) {
        pcSetDetachedState(null);
    }
    } 
    /**
     * Sets the DESERIALIZED marker before reading the non-transient fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, 
        ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
