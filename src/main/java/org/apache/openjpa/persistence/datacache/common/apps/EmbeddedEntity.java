/*
 * Defines a class marked both as an entity and as embeddable, with one persistent string, marker,
 * managed at field index 0. It implements PersistenceCapable directly, so an attached StateManager
 * sees every read and write of marker. The public getter and setter route through private static
 * helpers that touch the field directly when no manager is attached and otherwise notify the
 * manager. The manager reads and writes marker by index through the provide and replace methods.
 * Status queries delegate to the manager and answer false or null when there is none.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Embeddable
public class EmbeddedEntity implements PersistenceCapable  {
    /**
     * The only managed field; its index 0 comes from its position in pcFieldNames.
     */
    private String marker;

    /**
     * Goes through pcGetmarker so an attached manager hears of the read first.
     */
    public String getMarker() {
        return pcGetmarker(this);
    }

    /**
     * Goes through pcSetmarker, which hands the change to an attached manager instead of assigning
     * it.
     */
    public void setMarker(String marker) {
        pcSetmarker(this, marker);
    }

    /**
     * Zero because pcPCSuperclass is null, so absolute and local indexes coincide.
     */
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[] {
        "marker"
    };
    private static Class[] pcFieldTypes = new Class[] {
        java.lang.String.class
    };
    private static byte[] pcFieldFlags = new byte[] {
        26
    };
    private static Class pcPCSuperclass = null;

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs once at class load, passing the metadata arrays and a prototype built with the
        // implicit no-argument constructor.
        PCRegistry.register(EmbeddedEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "EmbeddedEntity",
            new EmbeddedEntity());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


  protected void pcClearFields() {
    marker = null;
  }

  /**
   * With pcForCopy true, marker is nulled before the manager is attached; key fields are then
   * taken from pcCopy.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
                                          Object pcCopy, 
                                          boolean pcForCopy) {
    EmbeddedEntity pcInst = new EmbeddedEntity();
    if (pcForCopy)
      pcInst.pcClearFields(); 
     pcInst.pcStateManager = pcStateManager;
     pcInst.pcCopyKeyFieldsFromObjectId(pcCopy);
    return pcInst;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, 
                                          boolean pcForCopy) {
    EmbeddedEntity pcInst = new EmbeddedEntity();
    if (pcForCopy)
      pcInst.pcClearFields(); 
     pcInst.pcStateManager = pcStateManager; 
    return pcInst;
  }

  /**
   * Must match the one entry in pcFieldNames; index 1 and above are rejected by the switches.
   */
  protected static int pcGetManagedFieldCount() {
    return 1;
  }

  /**
   * Only local index 0 is valid; e.g. index 1 falls past the switch and throws
   * IllegalArgumentException.
   */
  public void pcReplaceField(int pcFieldIndex) {
    switch (pcFieldIndex - pcInheritedFieldCount) {
      case 0:
        marker = (String) pcStateManager.replaceStringField(this, pcFieldIndex);
        return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Applies indexes in order; an empty array is a no-op and a bad index throws after earlier
   * replacements.
   */
  public void pcReplaceFields(int[] pcFields) {
    for (int i = 0; i < pcFields.length; i++) 
      pcReplaceField(pcFields[i]); 
  }

  public void pcProvideField(int pcFieldIndex) {
    switch (pcFieldIndex - pcInheritedFieldCount) {
      case 0:
        pcStateManager.providedStringField(this, pcFieldIndex, marker);
        return;
    }
    throw new IllegalArgumentException();
  }

  public void pcProvideFields(int[] pcFields) {
    for (int i = 0; i < pcFields.length; i++) 
      pcProvideField(pcFields[i]); 
  }

  /**
   * Copies the string reference from pcOrig with no manager notification.
   */
  protected void pcCopyField(EmbeddedEntity pcOrig, int pcFieldIndex) {
    switch (pcFieldIndex - pcInheritedFieldCount) {
      case 0:
        marker = pcOrig.marker;
        return;
    }
    throw new IllegalArgumentException();
  }

  /**
   * Both instances must share one non-null manager; a mismatch throws IllegalArgumentException
   * before the null check throws IllegalStateException.
   */
  public void pcCopyFields(Object pcInst, int[] pcFields) {
    EmbeddedEntity pcOrig = (EmbeddedEntity) pcInst;
    if (pcOrig.pcStateManager != pcStateManager)
      throw new IllegalArgumentException();
    if (pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < pcFields.length; i++) 
      pcCopyField(pcOrig, pcFields[i]); 
  }

  public void pcCopyKeyFieldsToObjectId(FieldSupplier pcFS, Object pcOID) {
  }

  public void pcCopyKeyFieldsToObjectId(Object pcOID) {
  }

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer pcFC, Object pcOID) {
  }

  public void pcCopyKeyFieldsFromObjectId(Object pcOID) {
  }

  public Object pcGetGenericContext() {
    return pcStateManager == null ? null : pcStateManager.getGenericContext();
  }

  public Object pcFetchObjectId() {
    return pcStateManager == null ? null : pcStateManager.fetchObjectId();
  }

  public boolean pcIsDeleted() {
    return pcStateManager == null ? false : pcStateManager.isDeleted();
  }

  /**
   * Calls RedefinitionHelper.dirtyCheck before isDirty; unmanaged instances report false.
   */
  public boolean pcIsDirty() {
    if (pcStateManager == null)
      return false;
    StateManager sm = pcStateManager;
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
  }

  public boolean pcIsNew() {
    return pcStateManager == null ? false : pcStateManager.isNew();
  }

  public boolean pcIsPersistent() {
    return pcStateManager == null ? false : pcStateManager.isPersistent();
  }

  public boolean pcIsTransactional() {
    return pcStateManager == null ? false : pcStateManager.isTransactional();
  }

  public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
  }

  public void pcDirty(String fieldName) {
    if (pcStateManager == null)
      return;
    pcStateManager.dirty(fieldName);
  }

  public Object pcNewObjectIdInstance() {
    return null;
  }

  public Object pcNewObjectIdInstance(Object pcKey) {
    return null;
  }

  public StateManager pcGetStateManager() {
    return pcStateManager;
  }

  public Object pcGetVersion() {
    return pcStateManager == null ? null : pcStateManager.getVersion();
  }

  /**
   * An attached manager chooses its own replacement; with none, sm is stored as is.
   */
  public void pcReplaceStateManager(StateManager sm) 
    throws SecurityException {
    if (pcStateManager != null)
      pcStateManager =
        pcStateManager.replaceStateManager(sm); 
    else
      pcStateManager = sm;
  }

    /**
     * Unmanaged reads skip notification; managed reads call accessingField(0) first.
     */
    private static final String pcGetmarker(EmbeddedEntity instance) {
        if (instance.pcStateManager == null)
            return instance.marker;
        int fieldIndex = 0 + pcInheritedFieldCount;
        instance.pcStateManager.accessingField(fieldIndex);
        return instance.marker; }

    /**
     * When managed, marker is not assigned here; old and new values go to settingStringField at
     * index 0.
     */
    private static final void pcSetmarker(EmbeddedEntity instance, String val) {
        if (instance.pcStateManager == null) {
            instance.marker = val;
            return; }
        instance.pcStateManager.settingStringField(instance, 0 + pcInheritedFieldCount, instance.marker, val, 0); }

    /**
     * Defers to the manager when present; otherwise TRUE only for a non-null detached state other
     * than DESERIALIZED.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE; } }
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE; }
        return Boolean.FALSE; }

    public Object pcGetDetachedState() {
        return pcDetachedState; }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state; }

}
