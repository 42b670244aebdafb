/*
 * SimpleRef is a persistent entity with a generated int key and a name, and it carries the hooks a
 * JPA runtime uses to track its state. The public getters and setter go through static pcGet/pcSet
 * helpers. These touch the fields directly when no StateManager is attached, and otherwise report
 * the access or change to the StateManager first. The StateManager reads values through
 * pcProvideField and writes them through pcReplaceField, using absolute field indexes offset by
 * pcInheritedFieldCount. Loading the class registers its field metadata and a template instance
 * with PCRegistry, and object ids are IntId values built from id.
 */
package org.apache.openjpa.persistence.detachment.model;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class SimpleRef implements PersistenceCapable {
    /**
     * Generated primary key. An unmanaged instance with a nonzero id is reported as detached by
     * pcIsDetached, so 0 means no key has been assigned yet.
     */
    @Id
    @GeneratedValue
    protected int id;

    @Basic
    protected String name;

    
    /**
     * Goes through pcGetid so that an attached StateManager is told of the read before the value
     * is returned.
     */
    public int getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    /**
     * When the instance is managed, pcSetname does not assign the field itself; it passes the old
     * and new values to the StateManager.
     */
    public void setName(String val) {
        pcSetname(this, val);
    }


    public int pcGetEnhancementContractVersion() {
         return 255933283;
    }

    /**
     * Resets both fields to Java defaults; pcNewInstance calls this only when clear is true.
     */
    protected void pcClearFields() {
         this.id = 0;
         this.name = null;
    }

    /**
     * Clearing runs before the key copy so the id taken from oid survives; oid must be an IntId,
     * or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
         boolean clear) {
         SimpleRef result = new SimpleRef();
         if (clear) 
             result.pcClearFields();
         result.pcStateManager = sm;
         result.pcCopyKeyFieldsFromObjectId(oid);
         return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
         SimpleRef result = new SimpleRef();
         if (clear) 
             result.pcClearFields();
         // Assigns sm directly rather than through pcReplaceStateManager, because the new object
         // has no previous StateManager to consult.
         result.pcStateManager = sm;
         return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases in the index-based
     * methods.
     */
    protected static int pcGetManagedFieldCount() { 
         return 2; 
    }

    public void pcReplaceField(int index) {
         // Converts the absolute index to a local slot; with pcInheritedFieldCount 0, index 1 maps
         // to name, while -1 or 2 throws IllegalArgumentException.
         int i = index - pcInheritedFieldCount;
         if (i < 0) 
             throw new IllegalArgumentException();
         switch (i) { 
              case 0:
                   // Requires an attached StateManager; with none this throws
                   // NullPointerException.
                   this.id = pcStateManager.replaceIntField(this, index);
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
         // Stops at the first bad index, leaving the fields before it already replaced.
         for (int i = 0; i < indexes.length; i++) 
             pcReplaceField(indexes[i]);
    }

    public void pcProvideField(int index) {
         int i = index - pcInheritedFieldCount;
         if (i < 0) 
             throw new IllegalArgumentException();
         switch (i) { 
              case 0:
                   // Pushes the current raw value to the StateManager, the reverse direction of
                   // pcReplaceField.
                   pcStateManager.providedIntField(this, index, this.id);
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

    /**
     * Copies raw field values without notifying any StateManager; only pcCopyFields calls it,
     * after its checks.
     */
    protected void pcCopyField(SimpleRef sa, int index) {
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

    public void pcCopyFields(Object fromObject, int[] indexes) {
         SimpleRef sa = (SimpleRef) fromObject;
         // Both objects must share one StateManager; if both have none, this check passes and the
         // next one throws IllegalStateException.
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

    public boolean pcIsDirty() {
         if (pcStateManager == null) 
             return false;
         StateManager sm = pcStateManager;
         // dirtyCheck runs before isDirty is read, so that its result can count toward the answer.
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

    public void pcReplaceStateManager(StateManager sm)
         throws SecurityException {
         // An already-managed instance lets its current StateManager decide what replaces it, so
         // the value stored may differ from sm.
         if (this.pcStateManager != null) 
             this.pcStateManager = this.pcStateManager.replaceStateManager(
                sm);
         else 
             this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
         // Throws InternalException whatever the arguments; ids here flow only from object ids
         // into instances.
         throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
         throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
         IntId o = (IntId) oid;
         // Hands the key to the consumer under its absolute index instead of writing the field.
         fc.storeIntField(0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
         this.id = ((IntId) oid).getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
         // Parses a String form of the key, so oid must be a String.
         return new IntId(SimpleRef.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
         return new IntId(SimpleRef.class, this.id);
    }

    protected final static int pcGetid(SimpleRef instance) {
         if (instance.pcStateManager == null) 
             return instance.id;
         // accessingField runs before the field is read, so the StateManager can set id first.
         int field = pcInheritedFieldCount + 0;
         instance.pcStateManager.accessingField(field);
         return instance.id;
    }

    protected final static void pcSetid(SimpleRef instance, int arg) {
         if (instance.pcStateManager == null) {
             instance.id = arg;
             return;
         }
         // The managed path never assigns id; the StateManager receives the old value instance.id
         // and the new value arg.
         instance.pcStateManager.settingIntField(instance, 
             pcInheritedFieldCount + 0, instance.id, arg, 0);
    }

    protected final static String pcGetname(SimpleRef instance) {
         if (instance.pcStateManager == null) 
             return instance.name;
         int field = pcInheritedFieldCount + 1;
         instance.pcStateManager.accessingField(field);
         return instance.name;
    }

    protected final static void pcSetname(SimpleRef instance, String arg) {
         if (instance.pcStateManager == null) {
             instance.name = arg;
             return;
         }
         instance.pcStateManager.settingStringField(instance, 
             pcInheritedFieldCount + 1, instance.name, arg, 0);
    }

    public Boolean pcIsDetached() {
         // Returns TRUE, FALSE or null. A managed instance defers to its StateManager. An
         // unmanaged one is TRUE if it holds detached state other than the DESERIALIZED marker, or
         // if its id is nonzero (id 5 gives TRUE). A fresh new SimpleRef() reaches the last
         // checks, and because pcisDetachedStateDefinitive returns false, it yields null (unknown)
         // rather than FALSE.
         if (pcStateManager != null) {
             if (pcStateManager.isDetached()) 
                 return Boolean.TRUE;
             return Boolean.FALSE;
         }
         if (pcGetDetachedState() != null 
             && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) 
             return Boolean.TRUE;
         if (id != 0) 
             return Boolean.TRUE;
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
     * Keeps its default 0, so local and absolute field indexes are the same here.
     */
    private static int pcInheritedFieldCount;

    /**
     * Indexed by local slot, in step with pcFieldTypes and pcFieldFlags; the order must match the
     * switch cases.
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};

    private static Class[] pcFieldTypes = new Class[]{Integer.TYPE, String.class
        };

    private static byte[] pcFieldFlags = new byte[]{26, 26};

    private static Class pcPCSuperclass = null;

    static {
         // Runs once during class initialization; the new SimpleRef() template lets the registry
         // create instances through pcNewInstance.
         PCRegistry.register(SimpleRef.class, pcFieldNames, pcFieldTypes, 
             pcFieldFlags, pcPCSuperclass, "SimpleRef", new SimpleRef());
    }

    /**
     * Transient, so it is not serialized; null means unmanaged, and most methods branch on it.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient, so it is not serialized. pcIsDetached compares it against
     * PersistenceCapable.DESERIALIZED.
     */
    private transient Object pcDetachedState;
}
