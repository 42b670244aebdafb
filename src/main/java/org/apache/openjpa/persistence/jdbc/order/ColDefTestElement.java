/*
 * Defines an entity with a generated int id and a name, implementing PersistenceCapable by hand.
 * Its accessors go through static pcGet/pcSet helpers that report reads and writes to an attached
 * StateManager, or touch the fields directly when there is none. Field index 0 is id and index 1
 * is name, in the order of pcFieldNames, and the manager moves values through pcReplaceField and
 * pcProvideField using that mapping. Object identity is an IntId built from id, and the id value
 * also feeds pcIsDetached. Metadata is registered with PCRegistry under the name ColDefTestElement
 * when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.order;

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
public class ColDefTestElement implements PersistenceCapable {

    @Id
    @GeneratedValue
    private int id;
    
    @Basic
    private String name;
    
    public ColDefTestElement(){
        
    }
    
    /**
     * Leaves id at 0, so a fresh named element is not reported as detached.
     */
    public ColDefTestElement(String name) {
        this.name = name;
    }

    public void setName(String name) {
        pcSetname(this,name);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setId(int id) {
        pcSetid(this,id);
    }

    public int getId() {
        return pcGetid(this);
    }
    
    /**
     * Equal when the ids match and the names match ignoring case, both read through the getters.
     * For example, id 3 "Red" and id 3 "RED" are equal, while id 3 and id 4 never are, whatever
     * the names. A non-ColDefTestElement argument gives false.
     */
    public boolean equals(Object o) {
        if (o instanceof ColDefTestElement) {
            ColDefTestElement bte = (ColDefTestElement) o;
            return getId() == bte.getId() && bte.getName().equalsIgnoreCase(getName());
            
        } else return false;
    }

    // PCEnhancer-generated code

    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel to pcFieldTypes and pcFieldFlags; index 0 (id, int) and index 1 (name, String) must
     * match the switch cases below.
     */
    private static String[] pcFieldNames = new String[] {
        "id", "name" 
    };
    private static Class[] pcFieldTypes = new Class[] { 
        int.class, java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[] { 
        26, 26
    };
    private static Class pcPCSuperclass = null;

    protected transient StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;

    static {
        // Registers the metadata arrays, a prototype instance and the string ColDefTestElement
        // with PCRegistry once, at class load.
        PCRegistry.register(
            ColDefTestElement.class, 
            pcFieldNames, 
            pcFieldTypes,
            pcFieldFlags, 
            pcPCSuperclass, 
            "ColDefTestElement", 
            new ColDefTestElement());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = 0;
        name = null;
    }

    /**
     * Fields are cleared before the key is copied, so clear=true does not wipe the id taken from
     * oid. pcCopyKeyFieldsFromObjectId casts oid to IntId, so any other type throws
     * ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        ColDefTestElement result = new ColDefTestElement();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        ColDefTestElement result = new ColDefTestElement();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;

    }

    /**
     * Index 0 takes an int from replaceIntField and index 1 a String from replaceStringField; for
     * example, index 0 minus 0 selects id. Any other index throws IllegalArgumentException, and
     * the call needs an attached manager.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = pcStateManager.replaceIntField(this, index);
                return;
            case 1:
                name = (java.lang.String) pcStateManager.replaceStringField(
                    this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the indexed field's current value to the manager, with the int and String variants
     * chosen per index as in pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField(this, index, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, index, name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcProvideField(indices[i]);
        }
    }

    protected void pcCopyField(ColDefTestElement sm, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                id = sm.id;
                return;
            case 1:
                name = sm.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The source must share this object's state manager, which must be non-null. Two unmanaged
     * objects get past the identity check and then throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        ColDefTestElement sm = (ColDefTestElement) fromObject;
        if (sm.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
            throw new IllegalStateException();
        int count = indices.length;
        for (int i = 0; i < count; i++) {
            pcCopyField(sm, indices[i]);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager
            .getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Unmanaged objects are never dirty; otherwise RedefinitionHelper.dirtyCheck runs before the
     * manager's dirty flag is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(s);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public java.lang.Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its successor via replaceStateManager; only an unmanaged
     * instance installs sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Copying the key out to an object id is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fs, java.lang.Object fs1) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object fs) {
        throw new InternalException();
    }

    /**
     * Passes the IntId value to the consumer under the absolute index of id (0 plus
     * pcInheritedFieldCount) instead of writing the field.
     */
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer fc, java.lang.Object fc1) {
        IntId o = (IntId) fc1;
        fc.storeIntField(0 + (pcInheritedFieldCount), o.getId());
    }

    /**
     * Writes the IntId value straight into id with no manager notification; a non-IntId argument
     * throws ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(java.lang.Object fc) {
        IntId o = (IntId) fc;
        id = (int) o.getId();
    }

    /**
     * Builds an IntId for this class from the argument, which must be a String; anything else
     * throws ClassCastException.
     */
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object fc) {
        return new IntId(
            ColDefTestElement.class, (java.lang.String) fc);
    }

    /**
     * Reads id directly, without notifying the manager, so on an unsaved object the identity
     * carries 0.
     */
    public java.lang.Object pcNewObjectIdInstance() {
        return new IntId(
            ColDefTestElement.class, id);
    }

    /**
     * Reports an access of index 0 to an attached manager before returning id; unmanaged, it
     * simply returns the field.
     */
    private final static int pcGetid(ColDefTestElement sm) {
        if (sm.pcStateManager == null) {
            return sm.id;
        }
        int i = pcInheritedFieldCount + 0;
        sm.pcStateManager.accessingField(i);
        return sm.id;
    }

    /**
     * When managed, id is not assigned here; the manager receives the old and new int values for
     * index 0.
     */
    private final static void pcSetid(ColDefTestElement sm, int val) {
        if (sm.pcStateManager == null) {
            sm.id = val;
            return;
        }
        sm.pcStateManager.settingIntField(sm,
            pcInheritedFieldCount + 0, sm.id, val, 0);
    }

    private final static java.lang.String pcGetname(ColDefTestElement sm) {
        if (sm.pcStateManager == null) {
            return sm.name;
        }
        int i = pcInheritedFieldCount + 1;
        sm.pcStateManager.accessingField(i);
        return sm.name;
    }

    private final static void pcSetname(ColDefTestElement sm, java.lang.String val) {
        if (sm.pcStateManager == null) {
            sm.name = val;
            return;
        }
        sm.pcStateManager.settingStringField(sm,
            pcInheritedFieldCount + 1, sm.name, val, 0);
    }

    /**
     * Follows the same steps as Bicycle, with one extra: an unmanaged instance without a usable
     * detached state counts as detached when id is nonzero. For example, new
     * ColDefTestElement("a") has id 0 and no state, so the result is null; after setId(5) with no
     * manager, the result is TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;

        if (pcGetDetachedState() != null
            && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (id != 0)
            return Boolean.TRUE;

        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        else
            return null;
    }

    /**
     * Always false, so the final branch of pcIsDetached returns null, never FALSE.
     */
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
