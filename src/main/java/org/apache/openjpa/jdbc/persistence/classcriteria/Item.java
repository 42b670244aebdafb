/*
 * Maps a titled item to table ITEMTABLE as the root of a single-table hierarchy whose rows are
 * told apart by the ITEM_TYPE string column, and implements OpenJPA's PersistenceCapable contract
 * by hand. Public accessors go through static pcGet/pcSet helpers. These read or write the field
 * directly when no StateManager is attached, and otherwise report each access or change to that
 * manager by absolute field index. The manager pulls values with pcProvideField and pushes them
 * with pcReplaceField, both keyed by the same indices, with id at 0 and title at 1. A static block
 * registers the field tables and a prototype instance with PCRegistry, and the serialization hooks
 * keep the transient detached-state marker consistent.
 */
package org.apache.openjpa.jdbc.persistence.classcriteria;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.DiscriminatorType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="ITEMTABLE")
@Inheritance(strategy= InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="ITEM_TYPE",
                     discriminatorType= DiscriminatorType.STRING,
                     length=8)
public class Item
    implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 3375001494950016360L;

    /**
     * Primary key filled in by the provider; it stays 0 until then, which pcIsDetached relies on
     * when deciding whether an unmanaged instance counts as detached.
     */
    @Id
    @GeneratedValue
    @Column(name="UID1")
    private int id;

    @Column
    private String title;

    /**
     * Marked transient, so it has no slot in the pcField tables below and getRating reads it
     * without any StateManager call.
     */
    @Transient
    private float rating;

    /**
     * Default constructor required.
     */
    protected Item() {
    }

    /**
     * Assigns title directly, skipping both the blank check in setTitle and the state manager,
     * which is not attached during construction.
     */
    public Item(String title) {
        this.title = title;
    }

    public int getId() {
        return pcGetid(this);
    }

    public String getTitle() {
        return pcGettitle(this);
    }

    /**
     * Rejects null or whitespace-only titles before any state manager sees the change; for example
     * "  " trims to length 0 and throws.
     */
    public void setTitle(String title) {
        if( null == title || 0 == title.trim().length() ) {
            throw new IllegalArgumentException("null or empty title not allowed");
        }
        pcSettitle(this, title);
    }

    public float getRating() {
        return rating;
    }

    /**
     * Requires the exact same runtime class, so a Movie never equals an Item with the same id. Ids
     * are then read through pcGetid so a managed instance can load its id first.
     */
    public boolean equals(Object o) {
        if( o == this )
            return true;
        if( o == null || o.getClass() != getClass() )
          return false;
        return pcGetid(this) == pcGetid((Item) o);
    }

    /**
     * Matches equals by returning the id itself, so objects with equal ids hash alike.
     */
    public int hashCode() {
        return pcGetid(this);
    }

    /// ====================================================================
    /// PersistenceCapable implementation
    /// ====================================================================

    protected transient StateManager pcStateManager;

    /**
     * Zero because Item has no persistent superclass, so its managed fields start at absolute
     * index 0; subclasses offset theirs by pcGetManagedFieldCount.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Parallel with pcFieldTypes and pcFieldFlags: position i in each describes the field at
     * relative index i, matching the case labels in pcReplaceField and pcProvideField.
     */
    private static String[] pcFieldNames = {    "id",  "title" };

    private static Class[] pcFieldTypes = { int.class, String.class };

    private static byte[] pcFieldFlags = {                    26,
                                                              26 };

     private static Class pcPCSuperclass = null;

    static {
        // Runs after the static array initializers above, because Java initializes statics in text
        // order; registering earlier would pass null tables. The prototype comes from the
        // protected no-arg constructor.
        PCRegistry.register(
            Item.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Item",
            new Item());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to Java defaults; Movie calls this through super before clearing
     * its own fields.
     */
    protected void pcClearFields() {
        id = 0;
        title = null;
    }

    /**
     * Builds a fresh instance for the given manager, clears it if asked, then copies the key from
     * oid. oid must be an IntId or the cast in pcCopyKeyFieldsFromObjectId throws.
     */
    public PersistenceCapable pcNewInstance(
            StateManager sm, Object oid, boolean clear) {
        Item result = new Item();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but leaves the key field untouched.
     */
    public PersistenceCapable pcNewInstance(
            StateManager sm, boolean clear) {
        org.apache.openjpa.jdbc.persistence.classcriteria.Item result = new org.apache.openjpa.jdbc.persistence.classcriteria.Item();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals the length of pcFieldNames; Movie adds this to its own count and uses it as its index
     * offset.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Turns the absolute index into a relative one and asks the manager for the new value. For
     * example, index 1 gives i = 1 and title is overwritten with replaceStringField's result. A
     * negative or too-large i matches no field here and throws. A manager must be attached.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = pcStateManager.replaceIntField(this, index);
                break;
            case 1:
                title = (String) pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order; an invalid index throws midway and leaves earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Mirrors pcReplaceField but hands the indexed field's current value to the manager instead of
     * taking a new one; it also needs an attached manager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, index, id);
                break;
            case 1:
                pcStateManager.providedStringField(this, index, title);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from another instance without notifying any manager; pcCopyFields
     * calls it only after checking that the managers match.
     */
    protected void pcCopyField(Item obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = obj.id;
                break;
            case 1:
                title = obj.title;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one non-null manager. A mismatch throws IllegalArgumentException
     * first; if both managers are null, IllegalStateException follows.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        Item o = (Item) obj;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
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

    /**
     * Lets RedefinitionHelper update the manager's dirty state before isDirty is read.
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
     * An existing manager decides the replacement and returns the manager to keep; only an
     * unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Passes the IntId's value to the consumer at absolute index 0, the id slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o) {
        IntId oid = (IntId) o;
        consumer.storeIntField(0 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Writes the key straight into id without notifying the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oid = (IntId) obj;
        id = oid.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(Item.class, (String) obj);
    }

    /**
     * Builds the identity from the raw id field, which is 0 until a key has been assigned.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Item.class, id);
    }

    /**
     * Without a manager the field is read directly. Otherwise the manager is told first, at
     * absolute index pcInheritedFieldCount + 0, so it can act before the value is returned.
     */
    private static final int pcGetid(Item inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.id;
    }

    /**
     * When managed, this does not assign the field; it hands the index and the old and new values
     * to settingIntField.
     */
    private static final void pcSetid(Item inst,
            int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 
            pcInheritedFieldCount + 0, inst.id, val, 0);
    }

    private static final String pcGettitle(Item inst) {
        if (inst.pcStateManager == null)
            return inst.title;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.title;
    }

    /**
     * Same pattern as pcSetid: title is assigned directly only when no manager is attached;
     * otherwise index 1 and the old and new strings go to settingStringField.
     */
    private static final void pcSettitle(Item inst,
            String val) {
        if (inst.pcStateManager == null) {
            inst.title = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 
            pcInheritedFieldCount + 1, inst.title, val, 0);
    }

    /**
     * Returns TRUE, FALSE or null when undecided. A manager's answer always wins. Without one, a
     * detached-state object other than the DESERIALIZED marker means TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached()
                ? Boolean.TRUE
                : Boolean.FALSE;
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
                return Boolean.TRUE;
            // A nonzero id shows a key was assigned, so an unmanaged instance that carries one
            // counts as detached. A new instance with id 0 and no detached state falls through and
            // returns null.
            if (id != 0)   return Boolean.TRUE;
            
        if (!pcisDetachedStateDefinitive())
            return null;
        if (pcGetDetachedState() == null)
            return Boolean.FALSE;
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

    /**
     * Transient, so defaultWriteObject never writes it; readObject sets it to DESERIALIZED
     * instead.
     */
    private transient Object pcDetachedState;

    /**
     * pcSerializing is read before writing, while the manager can still report it; if it was true,
     * the detached state is cleared once the stream has been written.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        boolean pcDetach = pcSerializing();
        out.defaultWriteObject();
        if (pcDetach)
            pcSetDetachedState(null);
    }

    /**
     * The marker is set before the default read, so pcIsDetached skips the detached-state test for
     * a restored object and leaves the id check to decide.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
