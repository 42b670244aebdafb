/*
 * Persistent entity with an int id and one embedded AnnoOverEmbed value, implementing OpenJPA's
 * PersistenceCapable contract. The public accessors go through static pcGet/pcSet helpers, which
 * touch the field directly when no StateManager is attached and report the access to the manager
 * otherwise. The StateManager exchanges values through pcReplaceField and pcProvideField using
 * absolute indexes: slot 0 is embed and slot 1 is id, each offset by pcInheritedFieldCount, which
 * is zero here. Identity is an IntId built from or copied into id. A static initializer registers
 * the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import org.apache.openjpa.enhance.PCRegistry;

public class XMLOverEntity
            implements org.apache.openjpa.enhance.PersistenceCapable {
    
    private int id;
    /**
     * Routed through pcSetid so an attached StateManager sees the change; with none attached, id
     * is assigned directly.
     */
    public void setId (int _id) {
       pcSetid(this, _id);
    }
    
    public int getId () {
        return pcGetid(this);
    }
    
    //-------------------Embedded Attribute-----------------
    private org.apache.openjpa.persistence.embed.attrOverrides.AnnoOverEmbed embed;
    /**
     * Routed through pcSetembed; the embedded object is passed by reference, not copied.
     */
    public void setEmbed (org.apache.openjpa.persistence.embed.attrOverrides.AnnoOverEmbed _embed) {
        pcSetembed(this, _embed);
    }
    
    public org.apache.openjpa.persistence.embed.attrOverrides.AnnoOverEmbed getEmbed () {
        return pcGetembed(this);
    }
    
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }
    
    /**
     * Resets both fields to Java defaults; the pcNewInstance overloads call this only when clear
     * is true.
     */
    protected void pcClearFields () {
        embed = null;
        id = 0;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
            org.apache.openjpa.enhance.StateManager sm, Object oid,
            boolean clear) {
        // The new instance is bound to sm before its id is filled from oid, which must be an
        // IntId, or the cast throws ClassCastException.
        XMLOverEntity result = new XMLOverEntity ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (
            org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        XMLOverEntity result = new XMLOverEntity ();
        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * Two managed fields, matching pcFieldNames and the switch cases.
     */
    protected static int pcGetManagedFieldCount () {
        return 2;
    }
    
    /**
     * Index is absolute; subtracting pcInheritedFieldCount (0) gives the local slot. Slot 0 stores
     * the object the StateManager returns, cast to AnnoOverEmbed, and slot 1 stores its int as id.
     * Other slots throw IllegalArgumentException.
     */
    public void pcReplaceField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                embed = (AnnoOverEmbed) pcStateManager.replaceObjectField (this,
                        index + pcInheritedFieldCount);
                return;
            case 1: 
                id = pcStateManager.replaceIntField (this, index + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Works in array order and stops at the first invalid index, leaving earlier fields already
     * replaced.
     */
    public void pcReplaceFields (int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField (indices[i]);
    }
    
    /**
     * Hands the current value of one field to the StateManager under its absolute index, with the
     * same range checks as pcReplaceField.
     */
    public void pcProvideField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                pcStateManager.providedObjectField (this, index + pcInheritedFieldCount,
                        embed);
                return;
            case 1: 
                pcStateManager.providedIntField (this, index + pcInheritedFieldCount, id);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields (int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField (indices[i]);
    }
    
    /**
     * Copies by reference, so after copying slot 0 both entities point at the same AnnoOverEmbed.
     */
    protected void pcCopyField (XMLOverEntity fromObject, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException ();
        switch (index) {
            case 0: 
                embed = fromObject.embed;
                return;
            case 1: 
                id = fromObject.id;
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcCopyFields (Object fromObject, int[] indices) {
        // Both objects must share one StateManager, and it must be non-null; two unmanaged
        // instances pass this identity check and then get IllegalStateException.
        if (((XMLOverEntity) fromObject).pcStateManager != pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < indices.length; i++)
            pcCopyField ((XMLOverEntity) fromObject, indices[i]);
    }
    
    /**
     * With no StateManager attached, this and the status queries below return null or false.
     */
    public Object pcGetGenericContext () {
        return pcStateManager == null ? null : pcStateManager.
                getGenericContext ();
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
        // Runs RedefinitionHelper.dirtyCheck before the dirty flag is read.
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
    
    public void pcReplaceStateManager (
            org.apache.openjpa.enhance.StateManager sm)
            throws java.lang.SecurityException {
        // The current manager picks its successor through replaceStateManager, and its return
        // value becomes the new manager; sm is assigned directly only when none is attached.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }
        pcStateManager = sm;
    }
    
    /**
     * Both overloads for copying key fields into an object id throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (
            org.apache.openjpa.enhance.FieldSupplier arg1, Object arg2) {
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsToObjectId (Object arg1) {
        throw new org.apache.openjpa.util.InternalException ();
    }
    
    public void pcCopyKeyFieldsFromObjectId (
            org.apache.openjpa.enhance.FieldConsumer arg1, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        // The id value goes to the consumer under absolute index pcInheritedFieldCount + 1 instead
        // of being assigned to the field.
        arg1.storeIntField (pcInheritedFieldCount + 1, o.getId ());
    }
    
    public void pcCopyKeyFieldsFromObjectId (Object arg1) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) arg1;
        id = o.getId ();
    }
    
    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance (Object o) {
        return new org.apache.openjpa.util.IntId (XMLOverEntity.class,
                (String) o);
    }
    
    public Object pcNewObjectIdInstance () {
        // Builds the identity from the id field, read directly.
        return new org.apache.openjpa.util.IntId (XMLOverEntity.class, id);
    }
    
    
    private static final org.apache.openjpa.persistence.embed.attrOverrides.AnnoOverEmbed pcGetembed (
            XMLOverEntity instance) {
        if (instance.pcStateManager == null)
            return instance.embed;
        // Absolute index 0 is the embed slot.
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return instance.embed;
    }
    
    private static final void pcSetembed (XMLOverEntity instance,
            org.apache.openjpa.persistence.embed.attrOverrides.AnnoOverEmbed arg) {
        if (instance.pcStateManager == null) {
            instance.embed = arg;
            return;
        }
        // Hands the old and new embedded values to the StateManager; this path does not assign the
        // field itself.
        instance.pcStateManager.settingObjectField (instance,
                pcInheritedFieldCount + 0, instance.embed, arg,
                0);
    }
    
    private static final int pcGetid (XMLOverEntity instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        // Absolute index 1 is the id slot.
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return instance.id;
    }
    
    private static final void pcSetid (XMLOverEntity instance, int arg) {
        if (instance.pcStateManager == null) {
            instance.id = arg;
            return;
        }
        // Passes the old and new id to settingIntField; only the unmanaged path writes the field
        // here.
        instance.pcStateManager.settingIntField (instance, pcInheritedFieldCount
                + 1, instance.id, arg, 0);
    }
    private static int pcInheritedFieldCount = 0;
    // persistent field names
    private static String[] pcFieldNames = {"embed", "id"};
    /**
     * Positionally aligned with pcFieldNames; the switch statements depend on that order.
     */
    private static Class[] pcFieldTypes = {AnnoOverEmbed.class, int.class
            };
    /**
     * One flag byte per field, in pcFieldNames order.
     */
    private static byte[] pcFieldFlags = {10, 26};
    private static Class pcPCSuperclass = null;
    static {
        // Registers the metadata under the alias "XMLOverEntity" at class load, and builds a blank
        // instance with the no-arg constructor.
        PCRegistry.register (XMLOverEntity.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, "XMLOverEntity",
                new XMLOverEntity ());
    }
    /**
     * Transient, so a deserialized entity has no StateManager until one is set.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    
    /**
     * An attached StateManager gives a definite answer. Otherwise the result is TRUE only when
     * detached state is set to something other than the DESERIALIZED marker, and null in every
     * other case. Unlike XMLAssocOverEntityA, a nonzero id alone does not make this return TRUE.
     */
    public Boolean pcIsDetached () {
        if (pcStateManager != null)
            return pcStateManager.isDetached () ? Boolean.TRUE
                    : Boolean.FALSE;
        if (pcGetDetachedState () != null &&
                pcGetDetachedState () !=
                        org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED)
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
     * Transient; read and written only through pcGetDetachedState and pcSetDetachedState.
     */
    private transient Object pcDetachedState;
}
