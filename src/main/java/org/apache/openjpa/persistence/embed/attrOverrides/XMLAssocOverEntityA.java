/*
 * Persistent entity holding an int id, a list of XMLAssocOverEmbed values and a map from
 * XMLAssocOverEmbedB keys to XMLAssocOverEmbed values, and implementing OpenJPA's
 * PersistenceCapable contract. The public getters and setters go through static pcGet/pcSet
 * helpers. These touch the field directly when no StateManager is attached, and otherwise report
 * each read or write to that StateManager. The StateManager moves values in and out through
 * pcReplaceField and pcProvideField, addressing each field by an absolute index: the local slot
 * plus pcInheritedFieldCount, which is zero here. Slots 0, 1 and 2 follow the order of
 * pcFieldNames. The static initializer registers the field metadata with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import org.apache.openjpa.enhance.PCRegistry;

public class XMLAssocOverEntityA
            implements org.apache.openjpa.enhance.PersistenceCapable {
    /**
     * Slot 2 and the identity value; both pcCopyKeyFieldsFromObjectId overloads and
     * pcNewObjectIdInstance() read or fill it through an IntId.
     */
    private int id;

    private java.util.List<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> embaList;
    /**
     * Goes through pcSetembaList, so an attached StateManager sees the write; with none attached,
     * the list is simply assigned.
     */
    public void setEmbA (java.util.List<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> embA) {
        pcSetembaList(this, embA);
    } 

    /**
     * Goes through pcGetembaList, which tells an attached StateManager about the read before
     * returning the field.
     */
    public java.util.List<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> getEmbA () {
        return pcGetembaList(this);
    }

    private java.util.Map<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbedB,org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> embaMap;
    public void setEmbAMap (java.util.Map<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbedB,org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> embAMap) {
        pcSetembaMap(this, embAMap);
    } 

    public java.util.Map<org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbedB,org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed> getEmbAMap () {
        return pcGetembaMap(this);
    }

    public void setId (int id) {
        pcSetid(this, id);
    } 

    public int getId () {
        return pcGetid(this);
    }

// enhanced methods
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }


    /**
     * Resets all three fields to Java defaults; the pcNewInstance overloads call this only when
     * clear is true.
     */
    protected void pcClearFields () {
        embaList = null;
        embaMap = null;
        id = 0;
    }

    /**
     * Creates a blank instance bound to sm and then sets id from oid; oid must be an IntId, or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
            org.apache.openjpa.enhance.StateManager sm, Object oid,
            boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA result =
                new org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // Runs after sm is assigned but writes id directly, so sm is not told of this write.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
            org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA result =
                new org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Three managed fields, matching the length of pcFieldNames and of the switch cases below.
     */
    protected static int pcGetManagedFieldCount () {
        return 3;
    }

    /**
     * Asks the StateManager for a new value for one field and stores it. For example, with
     * pcInheritedFieldCount 0, index 2 selects case 2 and stores the result of replaceIntField in
     * id. Local slots below 0 or above 2 throw IllegalArgumentException, and a null pcStateManager
     * causes a NullPointerException.
     */
    public void pcReplaceField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                // The value from the StateManager is cast to a raw List; a non-List value throws
                // ClassCastException.
                embaList = (java.util.List) pcStateManager.replaceObjectField (this,
                        index + pcInheritedFieldCount);
                return;
            case 1: 
                embaMap = (java.util.Map) pcStateManager.replaceObjectField (this,
                        index + pcInheritedFieldCount);
                return;
            case 2: 
                id = pcStateManager.replaceIntField (this, index + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException ();
    }

    /**
     * Replaces fields in array order; a bad index stops the loop, and fields replaced before it
     * keep their new values.
     */
    public void pcReplaceFields (int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField (indices[i]);
    }

    /**
     * The reverse of pcReplaceField: it hands the current value of one field to the StateManager
     * under its absolute index, with the same range checks.
     */
    public void pcProvideField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                pcStateManager.providedObjectField (this, index + pcInheritedFieldCount,
                        embaList);
                return;
            case 1: 
                pcStateManager.providedObjectField (this, index + pcInheritedFieldCount,
                        embaMap);
                return;
            case 2: 
                pcStateManager.providedIntField (this, index + pcInheritedFieldCount,
                        id);
                return;
        }
        throw new IllegalArgumentException ();
    }

    public void pcProvideFields (int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField (indices[i]);
    }

    /**
     * Copies one field by reference from another instance, so both objects share the same list or
     * map afterwards; the index rules are those of pcReplaceField.
     */
    protected void pcCopyField (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA fromObject, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                embaList = fromObject.embaList;
                return;
            case 1: 
                embaMap = fromObject.embaMap;
                return;
            case 2: 
                id = fromObject.id;
                return;
        }
        throw new IllegalArgumentException ();
    }

    public void pcCopyFields (Object fromObject, int[] indices) {
        // The source must share this object's StateManager. Two unmanaged instances (both null)
        // pass this check and then fail the next one with IllegalStateException.
        if (((org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA) fromObject).pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indices.length; i++)
            pcCopyField ((org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA) fromObject,
                    indices[i]);
    }

    /**
     * With no StateManager attached, this and the status queries below return null or false
     * instead of delegating.
     */
    public Object pcGetGenericContext () {
        return pcStateManager == null ? null : pcStateManager.
                getGenericContext();
    }

    public Object pcFetchObjectId () {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted () {
        return pcStateManager == null ? false : pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager sm = pcStateManager;
        // Runs RedefinitionHelper.dirtyCheck on the manager before isDirty is read, so that the
        // answer comes after that check.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew () {
        return pcStateManager == null ? false : pcStateManager.isNew ();
    }

    public boolean pcIsPersistent () {
        return pcStateManager == null ? false : pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional () {
        return pcStateManager == null ? false : pcStateManager.isTransactional ();
    }

    public boolean pcSerializing () {
        return pcStateManager == null ? false : pcStateManager.serializing ();
    }

    public void pcDirty (String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty (fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager () {
        return pcStateManager;
    }

    public Object pcGetVersion () {
        return pcStateManager == null ? null : pcStateManager.getVersion ();
    }

    /**
     * An attached manager decides its own replacement through replaceStateManager, and its return
     * value becomes the new manager; sm is assigned directly only when none is attached.
     */
    public void pcReplaceStateManager (
            org.apache.openjpa.enhance.StateManager sm)
            throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }
        pcStateManager = sm;
    }

    /**
     * Copying key fields into an object id is not supported here; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (
            org.apache.openjpa.enhance.FieldSupplier arg1, Object arg2) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object arg1) {
        throw new org.apache.openjpa.util.InternalException ();
    }

    /**
     * Does not set id itself; it passes the IntId's value to the consumer under id's absolute
     * index, pcInheritedFieldCount + 2.
     */
    public void pcCopyKeyFieldsFromObjectId (
            org.apache.openjpa.enhance.FieldConsumer arg1, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        arg1.storeIntField (pcInheritedFieldCount + 2, o.getId ());
    }

    public void pcCopyKeyFieldsFromObjectId (Object arg1) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) arg1;
        id = o.getId ();
    }

    public Object pcNewObjectIdInstance (Object o) {
        // The argument is cast to String before the IntId is built, so any other type throws
        // ClassCastException.
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA.class, (String) o);
    }

    public Object pcNewObjectIdInstance () {
        // Builds the identity from the current id field, read directly without notifying the
        // StateManager.
        return new org.apache.openjpa.util.IntId (org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA.class, id);
    }


    /**
     * Perform security-free access to protected or private field.
     */
    private static final java.util.List pcGetembaList (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance) {
        if (instance.pcStateManager == null)
            return instance.embaList;
        // Absolute index 0, the embaList slot, is reported as accessed before the value is
        // returned.
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return instance.embaList;
    }

    /**
     * Perform security-free modification of protected, package-access, or
     * private field.
     */
    private static final void pcSetembaList (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance, java.util.List arg) {
        if (instance.pcStateManager == null) {
            instance.embaList = arg;
            return;
        }
        // Passes the old and new list to the StateManager without assigning the field here, so
        // storing the new value is left to the StateManager.
        instance.pcStateManager.settingObjectField (instance,
                pcInheritedFieldCount + 0, instance.embaList, arg,
                0);
    }

    private static final java.util.Map pcGetembaMap (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance) {
        if (instance.pcStateManager == null)
            return instance.embaMap;
        // Absolute index 1 is the embaMap slot.
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return instance.embaMap;
    }

    private static final void pcSetembaMap (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance, java.util.Map arg) {
        if (instance.pcStateManager == null) {
            instance.embaMap = arg;
            return;
        }
        // As with the list setter, the field is not assigned here; the StateManager receives the
        // old and new map.
        instance.pcStateManager.settingObjectField (instance,
                pcInheritedFieldCount + 1, instance.embaMap, arg,
                0);
    }

    private static final int pcGetid (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        // Absolute index 2 is the id slot.
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return instance.id;
    }

    private static final void pcSetid (
            org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA instance, int arg) {
        if (instance.pcStateManager == null) {
            instance.id = arg;
            return;
        }
        // Passes the old and new int to settingIntField; the field is written only on the
        // unmanaged path above.
        instance.pcStateManager.settingIntField (instance,
                pcInheritedFieldCount + 2, instance.id, arg, 0);
    }

// manage superclass metadata 
    private static int pcInheritedFieldCount = 0;
    // persistent field names
    private static String[] pcFieldNames = {"embaList", "embaMap", "id"};
    /**
     * Matches pcFieldNames position by position; every switch in this class relies on that order,
     * so the arrays must change together.
     */
    private static Class[] pcFieldTypes = {java.util.List.class,
                                           java.util.Map.class, int.class
            };
    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = {5, 5, 26};
    private static Class pcPCSuperclass = null;
    static {
        // Runs once when the class loads. It registers the metadata under the alias
        // "XMLAssocOverEntityA", together with a blank instance made through the no-arg
        // constructor.
        PCRegistry.register (
                org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "XMLAssocOverEntityA",
                new org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityA ());
    }
    /**
     * Transient, so serialization drops the binding, and a deserialized copy starts with no
     * StateManager.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    /**
     * An attached StateManager gives a definite answer. Without one, the result is TRUE if the
     * detached state is set to something other than the DESERIALIZED marker, or if id is nonzero.
     * Otherwise it is null, because pcisDetachedStateDefinitive returns false. For example, an
     * unmanaged instance with id 5 reports TRUE, and one with id 0 and no detached state reports
     * null.
     */
    public Boolean pcIsDetached () {
        if (pcStateManager != null)
            return pcStateManager.isDetached () ? Boolean.TRUE
                    : Boolean.FALSE;
        if (pcGetDetachedState () != null &&
                pcGetDetachedState () !=
                        org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (id != 0)
            return Boolean.TRUE;
        return pcisDetachedStateDefinitive () ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive () {
        return false;
    }

    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    public void pcSetDetachedState (Object state) {
        pcDetachedState = state;
    }

    /**
     * Transient, so it is not serialized with the entity; pcSetDetachedState and
     * pcGetDetachedState read and write it without any checks.
     */
    private transient Object pcDetachedState;
}
