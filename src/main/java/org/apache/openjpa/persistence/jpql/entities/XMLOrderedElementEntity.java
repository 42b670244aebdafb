/*
 * An entity holding an int key and an ordered list of strings. Its public accessors read and write
 * the two persistent fields only through static helpers, which report each access or change to an
 * attached StateManager, or touch the field directly when none is attached. Fields are addressed
 * by absolute index, with elements at 0 and id at 1, plus pcInheritedFieldCount. That mapping must
 * agree across the registered name and type arrays, the replace, provide and copy switches, and
 * the helper constants. The manager loads values through pcReplaceField and reads them back
 * through pcProvideField. Identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.jpql.entities;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLOrderedElementEntity
    implements IOrderedElements, java.io.Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Persistent key at managed index 1; pcNewObjectIdInstance() wraps it in an IntId, and
     * pcCopyKeyFieldsFromObjectId fills it from one.
     */
    private int id;

    /**
     * Managed index 0; stays null until setListElements, addListElements or insertListElements
     * supplies a list.
     */
    private List<String> elements;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    /**
     * Return the list of elements.
     */
    public List<String> getListElements() {
        return pcGetelements(this);
    }

    /**
     * Set the specified List of elements.
     */
    public void setListElements(List<String> name) {
        pcSetelements(this, name);
    }

    /**
     * Add the specified element to the end of the List.
     */
    public void addListElements(String element) {
        // Creates the list lazily on the first add. With a manager attached, the new list goes
        // through settingObjectField like any other set, and the list is then read back through
        // pcGetelements before the add.
        if (pcGetelements(this) == null)
            pcSetelements(this, new ArrayList<String>());
        // The element is appended to the returned list in place; no setter call is made for this
        // change.
        pcGetelements(this).add(element);
    }

    /**
     * Remove the element at the specified location.
     * If the List has not been instantiated, a null value
     * is returned. Otherwise, the removed element is returned.
     */
    public String removeListElements(int location) {
        String rtnVal = null;
        // A null list returns null without checking location. Otherwise List.remove throws
        // IndexOutOfBoundsException outside 0..size-1, e.g. location 2 on a two-element list.
        if (pcGetelements(this) != null)
            rtnVal = (String) pcGetelements(this).remove(location);

        return rtnVal;
    }

    /**
     * Insert the specified element at the given location.
     */
    public void insertListElements(int location, String name) {
        // List.add(int, E) accepts 0..size, so on a freshly created empty list only location 0
        // succeeds.
        if (pcGetelements(this) == null)
            pcSetelements(this, new ArrayList<String>());
        pcGetelements(this).add(location, name);
    }

    /**
     * Return the String version of this instance.
     */
    public String toString() {
        // Reads both fields through the helpers, so with a manager attached this also reports
        // field access; a null list prints as "null".
        return "XMLOrderedElementEntity[" + pcGetid(this) + "]=" +
                pcGetelements(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Offset from local field numbers to absolute ones; it is 0 and pcPCSuperclass is never
     * assigned, so local and absolute indices coincide.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Array position is the field index: elements 0, id 1. The switches below and the constants in
     * the helpers rely on this order.
     */
    private static String[] pcFieldNames = {
        "elements",
        "id"
    };

    private static Class[] pcFieldTypes = {
        java.util.List.class,
        Integer.TYPE
    };

    private static byte[] pcFieldFlags = {
        5,
        26
    };

    private static Class pcPCSuperclass;

    /**
     * Transient, so default serialization neither writes nor restores it; a deserialized copy
     * starts unmanaged.
     */
    protected transient StateManager pcStateManager;

    /**
     * Set to DESERIALIZED by readObject and cleared by writeObject when the manager was
     * serializing; pcIsDetached reads it.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once at class initialisation and hands PCRegistry the field metadata together with
        // a template instance whose pcNewInstance methods can create further instances.
        PCRegistry.register(XMLOrderedElementEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLOrderedElementEntity", new XMLOrderedElementEntity());
    }

    protected void pcClearFields() {
        elements = null;
        id = 0;
    }

    /**
     * Fields are cleared before the manager is attached, and then id is copied from oid. oid must
     * be an IntId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        XMLOrderedElementEntity result = new XMLOrderedElementEntity();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLOrderedElementEntity result = new XMLOrderedElementEntity();

        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one. A negative result or a value of 2 or more
        // throws. Example: index 1 gives i = 1, so id is replaced via replaceIntField. Requires
        // pcStateManager to be non-null.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            elements = (List) (pcStateManager.replaceObjectField(this, index));
            break;
        case 1:
            id = pcStateManager.replaceIntField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are processed in array order, so an invalid index throws after earlier fields have
     * already been replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Hands the raw field value to the manager directly, bypassing pcGetelements and so without an
     * access notification.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, elements);
            break;
        case 1:
            pcStateManager.providedIntField(this, index, id);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Assigns the other instance's list reference, so after copying both instances share one List
     * object rather than a copy.
     */
    protected void pcCopyField(XMLOrderedElementEntity of, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            elements = of.elements;
            break;
        case 1:
            id = of.id;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fields) {
        XMLOrderedElementEntity o = (XMLOrderedElementEntity) obj;
        // Both instances must share the same manager, and that manager must be non-null. Two
        // unmanaged instances pass the first check and fail the second with IllegalStateException.
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }


        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }
    }

    public Object pcGetGenericContext() {
        return (pcStateManager == null)
                ? null: pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return (pcStateManager == null)
                ? null: pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null)
                ? false: pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }

        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return (pcStateManager == null)
                ? false: pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null)
                ? false: pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null)
                ? false: pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null)
                ? false: pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null)
                ? null: pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A managed instance lets its current manager decide the replacement via
        // replaceStateManager; only an unmanaged instance takes sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Pushes the key into the consumer at absolute index 1 instead of assigning the field itself.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;

        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;

        id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String here; any other type throws ClassCastException.
        return new IntId(XMLOrderedElementEntity.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(XMLOrderedElementEntity.class, id);
    }

    /**
     * Unmanaged, this returns the raw field. Managed, it first reports access to index 0 through
     * accessingField and then returns the field.
     */
    private static final List pcGetelements(XMLOrderedElementEntity o) {
        if (o.pcStateManager == null) {
            return o.elements;
        }
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.elements;
    }

    /**
     * When managed, the field is not assigned here: settingObjectField receives index 0 with the
     * old and new values, and storing the value is left to the manager.
     */
    private static final void pcSetelements(XMLOrderedElementEntity o, List val) {
        if (o.pcStateManager == null) {
            o.elements = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.elements, val, 0);
    }

    /**
     * Same pattern as pcGetelements, reporting access to index 1.
     */
    private static final int pcGetid(XMLOrderedElementEntity o) {
        if (o.pcStateManager == null) {
            return o.id;
        }
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.id;
    }

    private static final void pcSetid(XMLOrderedElementEntity o, int val) {
        if (o.pcStateManager == null) {
            o.id = val;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 1, o.id, val, 0);
    }

    /**
     * With a manager, its isDetached answer is returned. Without one, the result is TRUE for a
     * non-null detached state other than DESERIALIZED. Otherwise pcisDetachedStateDefinitive
     * returns false, so the result is null; e.g. a freshly deserialized copy holds DESERIALIZED
     * and yields null.
     */
    public Boolean pcIsDetached() {
        Boolean returnValue;

        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                returnValue = Boolean.TRUE;
            } else {
                returnValue = Boolean.FALSE;
            }

            return returnValue;
        }
        if (((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))) {
            return Boolean.TRUE;
        }

        if (!pcisDetachedStateDefinitive()) {
            return null;
        }

        if (pcGetDetachedState() == null) {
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

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    private void writeObject(java.io.ObjectOutputStream oos)
        throws java.io.IOException {
        // Whether the manager is serializing is captured before the write, and only then is the
        // detached state cleared after defaultWriteObject.
        boolean serializing = pcSerializing();
        oos.defaultWriteObject();

        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, ClassNotFoundException {
        // Marked before defaultReadObject restores the non-transient fields; pcStateManager stays
        // null after reading.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
