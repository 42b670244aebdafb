/*
 * Keeps an entity's id and name behind static accessors and implements the PersistenceCapable
 * calls a StateManager uses to read, write, copy and key those two fields. The public getters and
 * setName go through pcGetid, pcGetname and pcSetname, which touch the field directly when no
 * manager is attached and otherwise report the read or write to it. Each index-based method
 * subtracts pcInheritedFieldCount from the absolute index it gets, so local 0 is id and local 1 is
 * name in every switch. The static block registers field names, types and flags with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.discriminator;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;
import org.apache.openjpa.util.UserException;

/**
 * Root of a single-table hierarchy. Rows are told apart by an integer value in DISC_COL, and
 * keys are long values wrapped in LongId.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(discriminatorType = DiscriminatorType.INTEGER, name = "DISC_COL")
abstract public class IntegerAbstractEntity implements PersistenceCapable {

    /**
     * Assigned by the runtime; 0 means none yet, which pcIsDetached relies on.
     */
    @GeneratedValue
    @Id
    private long id;

    /**
     * The name column holds at most 16 characters.
     */
    @Column(length = 16)
    private String name;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String val) {
        pcSetname(this, val);
    }


    public int pcGetEnhancementContractVersion() {
         return 255933283;
    }

    /**
     * Resets both fields to Java defaults, id 0 and name null; the manager and detached state are
     * untouched.
     */
    protected void pcClearFields() {
         this.id = 0;
         this.name = null;
    }

    /**
     * An abstract class cannot make an instance of itself, so both factory forms throw
     * UserException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
         boolean clear) {
         throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
         throw new UserException();
    }

    /**
     * Matches the two entries in pcFieldNames and the two switch cases.
     */
    protected static int pcGetManagedFieldCount() { 
         return 2; 
    }

    /**
     * Needs an attached manager. For example index 1 with pcInheritedFieldCount 0 gives i = 1, and
     * name takes the manager's value; a negative i or one above 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
         int i = index - pcInheritedFieldCount;
         if (i < 0) 
             throw new IllegalArgumentException();
         switch (i) { 
              case 0:
                   this.id = pcStateManager.replaceLongField(this, index);
                   return;
              case 1:
                   this.name = (String) pcStateManager.replaceStringField(this, 
                        index);
                   return;
              default:
                   throw new IllegalArgumentException();
         }
    }

    public void pcReplaceFields(int[] indexes) {
         for (int i = 0; i < indexes.length; i++) 
             pcReplaceField(indexes[i]);
    }

    /**
     * Same index arithmetic and bounds as pcReplaceField, but the current value goes out to the
     * manager.
     */
    public void pcProvideField(int index) {
         int i = index - pcInheritedFieldCount;
         if (i < 0) 
             throw new IllegalArgumentException();
         switch (i) { 
              case 0:
                   pcStateManager.providedLongField(this, index, this.id);
                   return;
              case 1:
                   pcStateManager.providedStringField(this, index, this.name);
                   return;
              default:
                   throw new IllegalArgumentException();
         }
    }

    public void pcProvideFields(int[] indexes) {
         for (int i = 0; i < indexes.length; i++) 
             pcProvideField(indexes[i]);
    }

    protected void pcCopyField(IntegerAbstractEntity sa, int index) {
         int i = index - pcInheritedFieldCount;
         if (i < 0) 
             throw new IllegalArgumentException();
         switch (i) { 
              case 0:
                   this.id = sa.id;
                   return;
              case 1:
                   this.name = sa.name;
                   return;
              default:
                   throw new IllegalArgumentException();
         }
    }

    /**
     * Both instances must share one non-null manager; a mismatch throws IllegalArgumentException
     * first, a shared null then IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
         IntegerAbstractEntity sa = (IntegerAbstractEntity) fromObject;
         if (sa.pcStateManager != pcStateManager) 
             throw new IllegalArgumentException();
         if (pcStateManager == null) 
             throw new IllegalStateException();
         for (int i = 0; i < indexes.length; i++) 
             pcCopyField(sa, indexes[i]);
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

    /**
     * RedefinitionHelper checks the manager for changes before isDirty is read; unmanaged
     * instances are never dirty.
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

    public Object pcGetVersion() {
         if (pcStateManager == null) 
             return null;
         return pcStateManager.getVersion();
    }

    /**
     * An attached manager's replaceStateManager decides which manager is kept; only an unmanaged
     * instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
         throws SecurityException {
         if (this.pcStateManager != null) 
             this.pcStateManager = this.pcStateManager.replaceStateManager(
                sm);
         else 
             this.pcStateManager = sm;
    }

    /**
     * This class does not copy key fields into an id object; both forms throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
         throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
         throw new InternalException();
    }

    /**
     * oid must be a LongId; its value goes to the consumer at the absolute index of id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
         LongId o = (LongId) oid;
         fc.storeLongField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
         this.id = ((LongId) oid).getId();
    }

    /**
     * Builds the id from a key's string form, so oid must be a String.
     */
    public Object pcNewObjectIdInstance(Object oid) {
         return new LongId(IntegerAbstractEntity.class, (String) oid);
    }

    /**
     * Wraps the current id, so id 7 gives a LongId of 7 for this class.
     */
    public Object pcNewObjectIdInstance() {
         return new LongId(IntegerAbstractEntity.class, this.id);
    }

    /**
     * Unmanaged instances return the field as is; otherwise the manager first learns which
     * absolute field is read.
     */
    private final static long pcGetid(IntegerAbstractEntity instance) {
         if (instance.pcStateManager == null) 
             return instance.id;
         int field = pcInheritedFieldCount + 0;
         instance.pcStateManager.accessingField(field);
         return instance.id;
    }

    /**
     * A managed instance is not assigned here: old and new values go to settingLongField, and the
     * field changes only through the manager.
     */
    private final static void pcSetid(IntegerAbstractEntity instance, long arg) {
         if (instance.pcStateManager == null) {
             instance.id = arg;
             return;
         }
         instance.pcStateManager.settingLongField(instance, 
             pcInheritedFieldCount + 0, instance.id, arg, 0);
    }

    private final static String pcGetname(IntegerAbstractEntity instance) {
         if (instance.pcStateManager == null) 
             return instance.name;
         int field = pcInheritedFieldCount + 1;
         instance.pcStateManager.accessingField(field);
         return instance.name;
    }

    /**
     * Same pattern as pcSetid, for name through settingStringField.
     */
    private final static void pcSetname(IntegerAbstractEntity instance, String arg) {
         if (instance.pcStateManager == null) {
             instance.name = arg;
             return;
         }
         instance.pcStateManager.settingStringField(instance, 
             pcInheritedFieldCount + 1, instance.name, arg, 0);
    }

    /**
     * TRUE, FALSE or null for unknown; an attached manager always gives a definite answer.
     */
    public Boolean pcIsDetached() {
         if (pcStateManager != null) {
             if (pcStateManager.isDetached()) 
                 return Boolean.TRUE;
             return Boolean.FALSE;
         }
         // Without a manager, any detached state but the DESERIALIZED marker counts as detached.
         if (pcGetDetachedState() != null 
             && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
             return Boolean.TRUE;
         // An unmanaged instance with a nonzero id, such as 12, is taken as detached.
         if (id != 0L) 
             return Boolean.TRUE;
         // pcisDetachedStateDefinitive returns false, so id 0 with no detached state yields null,
         // not FALSE.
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
     * Managed fields above this class; nothing here assigns it, so it stays 0 and absolute and
     * local indexes match.
     */
    private static int pcInheritedFieldCount;

    /**
     * Parallel with pcFieldTypes and pcFieldFlags, by local field number: id is long, name is
     * String.
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};

    private static Class[] pcFieldTypes = new Class[]{Long.TYPE, String.class
        };

    private static byte[] pcFieldFlags = new byte[]{26, 26};

    private static Class pcPCSuperclass = null;

    static {
         // Runs once at class initialization, so PCRegistry holds this metadata before any
         // instance exists.
         PCRegistry.register(IntegerAbstractEntity.class, pcFieldNames, 
             pcFieldTypes, pcFieldFlags, pcPCSuperclass, 
             "IntegerAbstractEntity", null);
    }

    /**
     * Transient, so a deserialized instance starts with no manager; protected so subclasses can
     * reach it.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

}
