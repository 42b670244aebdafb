/*
 * Maps an entity with a generated int key and a short optimistic-lock version to the ShortVersion
 * table, implementing PersistenceCapable directly so a StateManager can take part in every field
 * access. Getters and setters go through static dispatch helpers that write fields directly when
 * unmanaged and otherwise report the access or change to the StateManager. The StateManager reads
 * values through pcProvideField and writes them through pcReplaceField by absolute index, with
 * relative index 0 for id and 1 for version. Version values pass through the short-typed
 * StateManager calls, so they stay within -32768..32767. Class loading registers the metadata with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.version.model;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "ShortVersion")
public class ShortVersion implements PersistenceCapable {
   /**
    * Relative field index 0; populated from an IntId by pcCopyKeyFieldsFromObjectId when an
    * instance is built from an object id.
    */
   @Id
   @GeneratedValue
   private int id;

   /**
    * Relative field index 1, held as a short; on an unmanaged instance a nonzero value or
    * pcVersionInit being set makes pcIsDetached answer TRUE.
    */
   @Version
   private short version;

   /**
    * Goes through pcGetid so an attached StateManager learns of the read.
    */
   public int getId() {
      return pcGetid(this);
   }

   public void setId(final int id) {
      pcSetid(this, id);
   }

   public short getVersion() {
      return pcGetversion(this);
   }

   /**
    * When unmanaged, this also records in pcVersionInit that the version was assigned, even if the
    * value is 0.
    */
   public void setVersion(final short version) {
      pcSetversion(this, version);
   }

    /**
     * Persistence Capable Impl
     */
    // -------------------- Interface for hierarchy ------------------------
    private static int pcInheritedFieldCount = 0;
    /**
     * Names, types and flags line up by position with the case numbers in the switch methods, so
     * all of them must change together.
     */
    private static String[] pcFieldNames = { "id", "version" };
    private static Class<?>[] pcFieldTypes = { int.class, short.class };
    private static byte[] pcFieldFlags = { 26, 21 };
    /**
     * No persistent superclass and zero inherited fields, so an absolute index equals its relative
     * index.
     */
    private static Class pcPCSuperclass = null;
    // -------------------- Static initializer for hierarchy ---------------
    static {
        // Executes once when the class loads, passing PCRegistry an instance made through the
        // public no-argument constructor.
        PCRegistry.register(org.apache.openjpa.persistence.jdbc.version.model.ShortVersion.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ShortVersion", new org.apache.openjpa.persistence.jdbc.version.model.ShortVersion());            
    }

    // ---------------- Constructor ------------------------------------
    public ShortVersion () {
        super ();
    }

    // ---------------- Implementation of implemented interfaces -------
    protected transient boolean pcVersionInit;

    /**
     * A null value marks the instance as unmanaged; pcReplaceField and pcProvideField use it
     * without a null check, so they need it set.
     */
    protected transient StateManager pcStateManager;

    /**
     * Only read by pcIsDetached, and only while no StateManager is attached.
     */
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    // ---------------- Methods -----------------------------------------
    protected void pcClearFields () {
        // Zeroes both fields; pcVersionInit keeps its current value.
        this.id = 0;
        this.version = 0;
    }

    /**
     * Creates an instance, clears it if asked, attaches sm, then copies the key from oid, which
     * has to be an IntId or a ClassCastException follows.
     */
    public PersistenceCapable pcNewInstance
        (StateManager sm, Object oid, boolean clear) {
        org.apache.openjpa.persistence.jdbc.version.model.ShortVersion result = new org.apache.openjpa.persistence.jdbc.version.model.ShortVersion ();

        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;
        // Writes the key field directly, bypassing settingIntField on the newly attached
        // StateManager.
        result.pcCopyKeyFieldsFromObjectId (oid);

        return result;
    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.jdbc.version.model.ShortVersion result = new org.apache.openjpa.persistence.jdbc.version.model.ShortVersion ();

        if (clear)
            result.pcClearFields ();
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount () {
        return 2;
    }

    public void pcReplaceField (int index) {
        // Subtracts the inherited count; with it at 0, index 1 maps to the version case, negatives
        // throw immediately, and indexes above 1 reach the trailing throw.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();

        switch (i) {
        case 0:
            this.id = pcStateManager.replaceIntField (this, index);
            return;

        case 1:
            this.version = pcStateManager.replaceShortField (this, index);
            // Flags the version as initialized whatever value the StateManager returned, including
            // 0.
            this.pcVersionInit = true;
            return;

        }

        throw new IllegalArgumentException ();
    }

    public void pcReplaceFields (int[] indexes) {
        // Processes indexes in order; a bad index throws after earlier fields were already
        // replaced.
        for (int i = 0; i < indexes.length; i++)
            pcReplaceField (indexes[i]);
    }

    public void pcProvideField (int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();

        switch (i) {
        case 0:
            // Sends the current id to the StateManager; version goes through the short-typed
            // callback below.
            pcStateManager.providedIntField (this, index, this.id);
            return;

        case 1:
            pcStateManager.providedShortField (this, index, this.version);
            return;

        }

        throw new IllegalArgumentException ();
    }

    public void pcProvideFields (int[] indexes) {
        for (int i = 0; i < indexes.length; i++)
            pcProvideField (indexes[i]);
    }

    /**
     * Copies raw values from another instance without notifying any StateManager; pcCopyFields
     * performs the StateManager checks first.
     */
    protected void pcCopyField 
        (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion objectParam, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException ();

        switch (i) {
        case 0:
            this.id = objectParam.id;
            return;

        case 1:
            this.version = objectParam.version;
            return;

        }

        throw new IllegalArgumentException ();
    }

    public void pcCopyFields (Object fromObject, int[] indexes) {
        org.apache.openjpa.persistence.jdbc.version.model.ShortVersion o =
            (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion) fromObject;

        // The source must share this StateManager, and that StateManager must exist; two unmanaged
        // instances get past this line but then hit IllegalStateException.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();

        for (int i = 0; i < indexes.length; i++)
            pcCopyField (o, indexes[i]);
    }

    public Object pcGetGenericContext () {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId () {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted ();
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // RedefinitionHelper gets to run its dirty check on the StateManager before isDirty is
        // consulted.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty ();
    }

    public boolean pcIsNew () {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent () {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional () {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing () {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing ();
    }

    public void pcDirty (String name) {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty (name);
    }

    public StateManager pcGetStateManager () {
        return pcStateManager;
    }

    /**
     * Without a StateManager the field is boxed as a Short; with one, the StateManager's version
     * is returned and may differ from the field.
     */
    public Object pcGetVersion () {
        if (pcStateManager == null)
            return new Short (this.version);
        else
            return pcStateManager.getVersion ();
    }

    public void pcReplaceStateManager (StateManager sm) throws SecurityException {
        // When already managed, the current StateManager returns the replacement that gets stored;
        // sm is stored directly only when none was attached.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }
        pcStateManager = sm;
    }

    // ---------------- Utility methods for fields -------------------
    public void pcCopyKeyFieldsToObjectId (FieldSupplier sm, Object oid) {
        throw new InternalException ();
    }

    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new InternalException ();
    }

    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fm, Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;

        // Stores the IntId's value at absolute index 0; an IntId of 12 yields storeIntField(0,
        // 12).
        fm.storeIntField (0 + pcInheritedFieldCount, o.getId ());
    }

    public void pcCopyKeyFieldsFromObjectId (Object oid) {
        IntId o = (org.apache.openjpa.util.IntId) oid;

        this.id = o.getId ();
    }

    public Object pcNewObjectIdInstance (Object obj) {
        // Requires obj to be a String, which is passed to the IntId string constructor.
        return new org.apache.openjpa.util.IntId 
            (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion.class, (java.lang.String) obj);
    }

    public Object pcNewObjectIdInstance () {
        // Uses the field value directly, with no access reported to the StateManager.
        return new org.apache.openjpa.util.IntId 
            (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion.class, 
             this.id);
    }

    // -------------- getter and setter dispatch methods ---------------
    private static final int pcGetid
        (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion _this) {
        if (_this.pcStateManager == null)
            return _this.id;
        // Notifies the StateManager of the read at absolute index 0, then returns the field.
        _this.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return _this.id;
    }

    private static final void pcSetid
        (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion _this, int val) {
        if (_this.pcStateManager == null) {
            _this.id = val;
            return;
        }
        // The StateManager receives old and new values; the field is not assigned in this method.
        _this.pcStateManager.settingIntField (_this, pcInheritedFieldCount + 0, 
            _this.id, val, 0);
    }

    private static final short pcGetversion
        (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion _this) {
        if (_this.pcStateManager == null)
            return _this.version;
        _this.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return _this.version;
    }

    private static final void pcSetversion
        (org.apache.openjpa.persistence.jdbc.version.model.ShortVersion _this, short val) {
        if (_this.pcStateManager == null) {
            // Unmanaged assignment also sets pcVersionInit, so a zero version still counts as set.
            _this.version = val;
            _this.pcVersionInit = true;
            return;
        }
        _this.pcStateManager.settingShortField (_this, pcInheritedFieldCount + 1, 
            _this.version, val, 0);
    }

    /**
     * Returns TRUE, FALSE or null: a managed instance asks its StateManager; otherwise detached
     * state other than the DESERIALIZED marker, a nonzero version, or pcVersionInit yields TRUE,
     * and null means undetermined. A fresh instance given setVersion((short) 0) yields TRUE; an
     * untouched one yields null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState()
            != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (version != 0) {
            return Boolean.TRUE;
        }
        if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
