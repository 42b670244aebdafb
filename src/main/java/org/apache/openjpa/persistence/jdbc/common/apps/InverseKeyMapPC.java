/*
 * Defines a persistent entity with one managed field, name, which is read and written through
 * static accessors. Those accessors consult an attached StateManager when there is one and touch
 * the field directly when there is none. The StateManager loads and flushes the field by calling
 * pcReplaceField and pcProvideField with absolute field indices. pcInheritedFieldCount, zero here,
 * is subtracted from each index to pick the local field. A static initializer registers the field
 * metadata and a prototype instance with PCRegistry, and detached state is kept separately in
 * pcDetachedState.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class InverseKeyMapPC implements MappedByMapPC, PersistenceCapable {
    
    /**
     * The only entry in pcFieldNames, so the StateManager tracks it as absolute field index 0.
     */
    private String name;

    /**
     * Not listed in pcFieldNames; its getter and setter read and write it directly and never
     * notify a StateManager.
     */
    private Map helpers = new HashMap();
    
    /**
     * Get the map of helpers.
     */
    public Map getHelpers() {
        return helpers;
    }

    /**
     * Set the map of helpers.
     */
    public void setHelpers(Map helpers) {
        this.helpers = helpers;
    }

    public String getName() {
        // Goes through pcGetname so a managed instance reports the read before the value comes
        // back.
        return pcGetname(this);
    }

    public void setName(String name) {
        // Goes through pcSetname; on a managed instance the assignment is left to the
        // StateManager.
        pcSetname(this, name);
    }

    @SuppressWarnings("all")
    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }

    @SuppressWarnings("all")
    protected void pcClearFields() {
      // Resets only the managed field; helpers keeps whatever map it already holds.
      name = null;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        java.lang.Object oid, boolean clear) {
      // Both pcNewInstance overloads build a fresh instance, clear its managed field if asked, and
      // attach sm. This overload also copies key fields from oid, but that copy method has an
      // empty body in this class.
      InverseKeyMapPC result = new InverseKeyMapPC();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
    }

    @SuppressWarnings("all")
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
      InverseKeyMapPC result = new InverseKeyMapPC();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      return result;
    }

    @SuppressWarnings("all")
    protected static int pcGetManagedFieldCount() {
      // The count a subclass would place its own fields after, through its pcInheritedFieldCount.
      return 1;
    }

    @SuppressWarnings("all")
    public void pcReplaceField(int index) {
      // Turns the absolute index into a local offset; with pcInheritedFieldCount 0, index 0 maps
      // to name and any other index throws.
      int i = index - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i) {
      case 0:
        // The StateManager supplies the value to store, which is how loaded or restored state
        // reaches the field.
        this.name = (String)pcStateManager.replaceStringField(this, index);
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcReplaceFields(int[] indices) {
      // Indices are handled in array order, and an empty array does nothing. An invalid entry
      // throws partway through, leaving the earlier fields already replaced.
      for (int i = 0; i < indices.length; i++)
        pcReplaceField(indices[i]);
    }

    @SuppressWarnings("all")
    public void pcProvideField(int index) {
      int i = index - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i) {
      case 0:
        // The reverse of pcReplaceField: the current value is handed out to the StateManager.
        pcStateManager.providedStringField(this, index, this.name);
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcProvideFields(int[] indices) {
      for (int i = 0; i < indices.length; i++)
        pcProvideField(indices[i]);
    }

    @SuppressWarnings("all")
    protected void pcCopyField(InverseKeyMapPC from,
        int index) {
      int i = index - pcInheritedFieldCount;
      if (i < 0)
        throw new IllegalArgumentException();
      switch (i) {
      case 0:
        // Copies the raw value from the other instance without telling the StateManager.
        this.name = from.name;
        return;
      default:
        throw new IllegalArgumentException();
      }
    }

    @SuppressWarnings("all")
    public void pcCopyFields(Object fromObject, int[] indices) {
      // A fromObject of another type fails here with ClassCastException.
      InverseKeyMapPC o = (InverseKeyMapPC)fromObject;
      // Fields may be copied only between instances that share one StateManager. Two unmanaged
      // instances pass this check, since both are null, but then fail the next one.
      if (o.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
      if (pcStateManager == null)
        throw new IllegalStateException();
      for (int i = 0; i < indices.length; i++)
        pcCopyField(o, indices[i]);
    }

    @SuppressWarnings("all")
    public java.lang.Object pcGetGenericContext() {
      // Like this method, each status query below returns null or false for an instance without a
      // StateManager instead of throwing.
      return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    @SuppressWarnings("all")
    public java.lang.Object pcFetchObjectId() {
      return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @SuppressWarnings("all")
    public boolean pcIsDeleted() {
      return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    @SuppressWarnings("all")
    public boolean pcIsDirty() {
      if (pcStateManager == null)
        return false;
      StateManager sm = pcStateManager;
      // RedefinitionHelper runs its dirty check on sm before isDirty is read, so the answer takes
      // that check into account.
      RedefinitionHelper.dirtyCheck(sm);
      return sm.isDirty();
    }

    @SuppressWarnings("all")
    public boolean pcIsNew() {
      return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    @SuppressWarnings("all")
    public boolean pcIsPersistent() {
      return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    @SuppressWarnings("all")
    public boolean pcIsTransactional() {
      return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    @SuppressWarnings("all")
    public boolean pcSerializing() {
      return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    @SuppressWarnings("all")
    public void pcDirty(String fieldName) {
      // Marking a field dirty on an unmanaged instance is silently ignored.
      if (pcStateManager == null)
        return;
      pcStateManager.dirty(fieldName);
    }

    @SuppressWarnings("all")
    public StateManager pcGetStateManager() {
      return pcStateManager;
    }

    @SuppressWarnings("all")
    public java.lang.Object pcGetVersion() {
      return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    @SuppressWarnings("all")
    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException {
      // An existing StateManager decides what replaces it, and the value it returns is stored;
      // only an unmanaged instance takes sm as given.
      if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
      else
        pcStateManager = sm;
    }

    private static final String pcGetname(InverseKeyMapPC inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        
        int i = pcInheritedFieldCount + 0;
        // Reports the access by absolute index, 0 here, so the StateManager can act before the
        // plain field is returned.
        inst.pcStateManager.accessingField(i);
        return inst.name;
    }

    private static final void pcSetname(InverseKeyMapPC inst, 
        String name) {
        if (inst.pcStateManager == null) {
            inst.name = name;
            return;
        }
        // Passes the absolute index with both the old and new value; the field itself is not
        // assigned in this branch.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, 
            inst.name, name, 0);
    }

    private static Class pcPCSuperclass = null;
    /**
     * Zero because pcPCSuperclass is null, so local offsets equal absolute indices.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These three arrays are parallel, with one entry per managed field in index order.
     */
    private static String[] pcFieldNames = { "name", };
    private static Class[] pcFieldTypes = { java.lang.String.class, };
    private static byte[] pcFieldFlags = { 26, };

    static {
        // Runs once at class initialization, registering the field metadata, the superclass, the
        // alias string and a prototype instance.
        PCRegistry.register(
            InverseKeyMapPC.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "InverseKeyMapPC", new InverseKeyMapPC()
        );
    }

    @SuppressWarnings("all")
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    @SuppressWarnings("all")
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @SuppressWarnings("all")
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    @SuppressWarnings("all")
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @SuppressWarnings("all")
    public  java.lang.Object pcNewObjectIdInstance() {
      return null;
    }

    @SuppressWarnings("all")
    public  java.lang.Object pcNewObjectIdInstance(Object o) {
      return null;
    }

    /**
     * Transient, so default Java serialization skips both the StateManager and the detached state.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public Boolean pcIsDetached() {
        // A managed instance takes its answer from the StateManager.
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null &&
                pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            // Without a StateManager, any detached state other than the DESERIALIZED marker counts
            // as detached; null or the marker falls through to FALSE.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    } 

    public Object pcGetDetachedState() {
        return pcDetachedState;
    } 

    public void pcSetDetachedState(Object state) {
        // Stored as given; pcIsDetached later compares it with the DESERIALIZED marker.
        pcDetachedState = state;
    } 

}
