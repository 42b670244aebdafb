package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.NamedQuery;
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
@Access(AccessType.FIELD)
@NamedQuery(name = "FieldAccess.query", query = "SELECT fa FROM "
        + "FieldAccess fa WHERE fa.id = :id AND fa.strField = :strVal")
public class FieldAccess implements PersistenceCapable
{
    @Id
    @GeneratedValue
    private int id;

    @Version
    private int version;

    @Basic
    private String strField;

    public void setId(int id) {
        pcSetid(this, id);
    }

    public int getId() {
        return pcGetid(this);
    }
    
    public void setVersion(int version) {
        pcSetversion(this, version);
    }

    public int getVersion() {
        return pcGetversion(this);
    }


    /**
     * Goes through the managed setter so that a state manager, if present, sees the change.
     */
    public void setStringField(String str) {
        setStrField(str);
    }
    
    public String getStringField() {
        return getStrField();
    }
    
    public boolean equals(Object other) {
        if (other instanceof FieldAccess) {
            FieldAccess o = (FieldAccess) other;
            // The id is read directly, while the other object goes through its getters. A null
            // string field only matches another null string field.
            return pcGetid(this) == o.getId() &&  java.util.Objects.equals(getStrField(), o.getStringField());
        }
        return false;
    }

    // Below is PC enhanced
  public void setStrField(String strField) {
      pcSetstrField(this, strField);
  }

  public String getStrField() {
      return pcGetstrField(this);
  }

  /**
   * The <code>pcEnhancementContractVersion</code> method is
   * intended for internal use only.
   */
  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  /**
   * The <code>pcClearFields</code> method is intended for internal
   * use only.
   */
  protected void pcClearFields ()
  {
    // Resets every managed field to its Java default.
    this.id = 0;
    this.strField = null;
    this.version = 0;
  }

  /**
   * The <code>pcNewInstance</code> method is intended for internal
   * use only.
   */
  public PersistenceCapable pcNewInstance (StateManager pcStateManager,
      Object oid, boolean clear)
  {
    // The order matters. Fields are cleared first, then the manager is attached, then the id is
    // copied from the oid. That way the id survives even when clear is true.
    FieldAccess result = new FieldAccess ();
    if (clear)
      result.pcClearFields ();
    result.pcStateManager = pcStateManager;
    result.pcCopyKeyFieldsFromObjectId (oid);

    return result;
  }

  /**
   * The <code>pcNewInstance</code> method is intended for internal
   * use only.
   */
  public PersistenceCapable pcNewInstance (StateManager pcStateManager, 
      boolean clear)
  {
    FieldAccess result = new FieldAccess ();
    if (clear)
      result.pcClearFields ();
    result.pcStateManager = pcStateManager;

    return result;
  }

  /**
   * The <code>pcGetManagedFieldCount</code> method is intended for internal
   * use only.
   */
  protected static int pcGetManagedFieldCount ()
  {
    // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags.
    return 3;
  }

  /**
   * The <code>pcReplaceField</code> method is intended for internal
   * use only.
   */
  public void pcReplaceField (int index)
  {
    // The index is absolute across the class hierarchy, so the inherited count is subtracted to
    // get the local slot. Slots 0, 1 and 2 follow the order of pcFieldNames: id, strField,
    // version. Any other value throws.
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException ();
    switch (i)
      {
        case 0:
          this.id = this.pcStateManager.replaceIntField (this, index);
          return;

        case 1:
          this.strField =
            (String) this.pcStateManager.replaceStringField (this, index);
          return;

        case 2:
          this.version = this.pcStateManager.replaceIntField (this, index);
          // Records that the version was assigned, so pcIsDetached reports true even when the
          // replaced version is 0.
          this.pcVersionInit = true;
          return;
      }

    throw new IllegalArgumentException ();
  }

  /**
   * The <code>pcReplaceFields</code> method is intended for internal
   * use only.
   */
  public void pcReplaceFields (int[] indices)
  {
    for (int i = 0; i < indices.length; i++)
      pcReplaceField (indices[i]);
  }

  /**
   * The <code>pcProvideField</code> method is intended for internal
   * use only.
   */
  public void pcProvideField (int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException ();
    switch (i)
      {
        case 0:
          this.pcStateManager.providedIntField (this, index, this.id);
          return;

        case 1:
          this.pcStateManager.providedStringField (this, index, this.strField);
          return;

        case 2:
          this.pcStateManager.providedIntField (this, index, this.version);
          return;
      }

    throw new IllegalArgumentException ();
  }

  /**
   * The <code>pcProvideFields</code> method is intended for internal
   * use only.
   */
  public void pcProvideFields (int[] indices)
  {
    for (int i = 0; i < indices.length; i++)
      pcProvideField (indices[i]);
  }

  /**
   * The <code>pcCopyField</code> method is intended for internal
   * use only.
   */
  protected void pcCopyField (FieldAccess obj, int index)
  {
    int i = index - pcInheritedFieldCount;
    if (i < 0)
      throw new IllegalArgumentException ();
    switch (i)
      {
        case 0:
          this.id = obj.id;
          return;

        case 1:
          this.strField = obj.strField;
          return;

        case 2:
          this.version = obj.version;
          return;
      }

    throw new IllegalArgumentException ();
  }

  /**
   * The <code>pcCopyFields</code> method is intended for internal
   * use only.
   */
  public void pcCopyFields (Object obj, int[] indices)
  {
    FieldAccess objTyped = (FieldAccess) obj;
    // Copying is only allowed between instances managed by the same state manager, and that
    // manager must not be null.
    if (objTyped.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException ();

    if (this.pcStateManager == null)
      throw new IllegalStateException ();

    for (int i = 0; i < indices.length; i++)
      pcCopyField (objTyped, indices[i]);
  }

  /**
   * The <code>pcGetGenericContext</code> method is intended for
   * internal use only.
   */
  public Object pcGetGenericContext ()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.getGenericContext ();
  }

  /**
   * The <code>pcFetchObjectId</code> method is intended for internal
   * use only.
   */
  public Object pcFetchObjectId ()
  {
    if (this.pcStateManager == null)
      return null;
    return this.pcStateManager.fetchObjectId ();
  }

  /**
   * The <code>pcIsDeleted</code> method is intended for internal
   * use only.
   */
  public boolean pcIsDeleted ()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isDeleted ();
  }

  /**
   * The <code>pcIsDirty</code> method is intended for internal
   * use only.
   */
  public boolean pcIsDirty ()
  {
    if (this.pcStateManager == null)
      return false;
    StateManager stateManager = this.pcStateManager;
    // The dirty check runs before isDirty, so the answer reflects the current field values.
    RedefinitionHelper.dirtyCheck(stateManager);
    return stateManager.isDirty();
  }

  /**
   * The <code>pcIsNew</code> method is intended for internal
   * use only.
   */
  public boolean pcIsNew ()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isNew ();
  }

  /**
   * The <code>pcIsPersistent</code> method is intended for internal
   * use only.
   */
  public boolean pcIsPersistent ()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isPersistent ();
  }

  /**
   * The <code>pcIsTransactional</code> method is intended for internal
   * use only.
   */
  public boolean pcIsTransactional ()
  {
    if (this.pcStateManager == null)
      return false;
    return this.pcStateManager.isTransactional ();
  }

  /** 
   * The <code>pcSerializing</code> method is intended for internal
   * use only.
   */
  public boolean pcSerializing () {
      if (this.pcStateManager == null)
          return false;
      return pcStateManager.serializing();
  }    


  /** 
   * The <code>pcDirty</code> method is intended for internal
   * use only.
   */
  public void pcDirty (String fieldName) {
      // Calls on an unmanaged instance are ignored.
      if (this.pcStateManager == null) return;
      this.pcStateManager.dirty(fieldName);
  }    


  /**
   * The <code>pcGetStateManager</code> method is intended for
   * internal use only.
   */
  public StateManager pcGetStateManager ()
  {
    return this.pcStateManager;
  }
  /**
   * The <code>pcGetVersion</code> method is intended for
   * internal use only.
   */
  public Object pcGetVersion() {
      // Without a state manager, the raw version field is returned boxed.
      if (this.pcStateManager == null)
          return new Integer(version);
      return this.pcStateManager.getVersion();
  }
  
  /**
   * The <code>pcReplaceStateManager</code> method is intended for
   * internal use only.
   */
  public void pcReplaceStateManager (StateManager sm)
    throws SecurityException
  {
    // An existing state manager decides what replaces it. Only an unmanaged instance takes sm
    // directly.
    if (this.pcStateManager != null)
      this.pcStateManager = this.pcStateManager.replaceStateManager (sm);
    else
      this.pcStateManager = sm;
  }

  /**
   * The <code>pcCopyKeyFieldsToObjectId</code> method is intended for
   * internal use only.
   */
  public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object oid)
  {
    // Copying key fields into an object id is not supported here; both overloads always throw.
    throw new InternalException ();
  }

  /**
   * The <code>pcCopyKeyFieldsToObjectId</code> method is intended for
   * internal use only.
   */
  public void pcCopyKeyFieldsToObjectId (Object obj)
  {
    throw new InternalException ();
  }

  /**
   * The <code>pcCopyKeyFieldsFromObjectId</code> method is intended for
   * internal use only.
   */
  public void pcCopyKeyFieldsFromObjectId (FieldConsumer fm, Object oid)
  {
    // The oid must be an IntId, otherwise a ClassCastException is thrown. The id is stored at its
    // absolute index, which is inherited count plus 0.
    IntId o = (IntId) oid;
    fm.storeIntField (pcInheritedFieldCount + 0, o.getId () );
  }

  /**
   * The <code>pcCopyKeyFieldsFromObjectId</code> method is intended for
   * internal use only.
   */
  public void pcCopyKeyFieldsFromObjectId (Object obj)
  {
    IntId o = (IntId) obj;
    this.id = o.getId ();
  }

  /**
   * The <code>pcNewObjectIdInstance</code> method is intended for
   * internal use only.
   */
  public Object pcNewObjectIdInstance (Object obj)
  {
    // Builds the identity from the string form of the key.
    return new IntId (FieldAccess.class, (String) obj);
  }

  /**
   * The <code>pcNewObjectIdInstance</code> method is intended for
   * internal use only.
   */
  public Object pcNewObjectIdInstance ()
  {
    // Builds the identity from the current id value, read without notifying the state manager.
    return new IntId (FieldAccess.class, id);
  }

  /** 
   * The <code>pcGetid</code> method is intended for internal
   * use only.
   */
  private static final int pcGetid (FieldAccess pc)
  {
    if (pc.pcStateManager == null)
      return pc.id;

    int field = pcInheritedFieldCount + 0;
    // The state manager is told about the read before the field value is returned.
    pc.pcStateManager.accessingField (field);
    return pc.id;
  }

  /** 
   * The <code>pcSetid</code> method is intended for internal
   * use only.
   */
  private static final void pcSetid (FieldAccess pc, int i)
  {
    if (pc.pcStateManager == null) {
      pc.id = i;
      return;
    }

    // With a state manager present the field is not assigned here. The old value, the new value
    // and the absolute index are passed on instead.
    pc.pcStateManager.settingIntField (pc, pcInheritedFieldCount + 0, 
        pc.id, i, 0);
  }

  /** 
   * The <code>pcGetstrField</code> method is intended for internal
   * use only.
   */
  private static final String pcGetstrField (FieldAccess pc)
  {
    if (pc.pcStateManager == null)
      return pc.strField;

    int field = pcInheritedFieldCount + 1;
    pc.pcStateManager.accessingField (field);
    return pc.strField;
  }

  /** 
   * The <code>pcSetstrField</code> method is intended for internal
   * use only.
   */
  private static final void pcSetstrField (FieldAccess pc, String strStr)
  {
    if (pc.pcStateManager == null) {
      pc.strField = strStr;
      return;
    }

    pc.pcStateManager.settingStringField (pc, pcInheritedFieldCount + 1, 
        pc.strField, strStr, 0);
  }
  /** 
   * The <code>pcGetversion</code> method is intended for internal
   * use only.
   */
  private static final int pcGetversion (FieldAccess pc)
  {
    if (pc.pcStateManager == null)
      return pc.version;

    int field = pcInheritedFieldCount + 2;
    pc.pcStateManager.accessingField (field);
    return pc.version;
  }

  /** 
   * The <code>pcSetversion</code> method is intended for internal
   * use only.
   */
  private static final void pcSetversion (FieldAccess pc, int i)
  {
    if (pc.pcStateManager == null) {
      pc.version = i;
      // Unmanaged version writes also set the flag, so that pcIsDetached sees the version as
      // initialized.
      pc.pcVersionInit = true;
      return;
    }

    pc.pcStateManager.settingIntField (pc, pcInheritedFieldCount + 2, 
        pc.version, i, 0);
  }

  /*
   * The <code>pcGetDetachedState</code> method is intended for
   * internal use only.
   */
  public Object pcGetDetachedState() {
      return pcDetachedState;
  }


  /*
   * The <code>pcSetDetachedState</code> method is intended for
   * internal use only.
   */
  public void pcSetDetachedState(Object state) {
      pcDetachedState = state;
  }


  /*
   * The <code>pcIsDetached</code> method is intended for
   * internal use only.
   */
  public Boolean pcIsDetached() {
      if (pcStateManager != null) {
        if (pcStateManager.isDetached())
            return Boolean.TRUE;
        else 
              return Boolean.FALSE;
      }

      // The DESERIALIZED marker alone does not make the instance detached; only some other
      // detached state does.
      if (pcGetDetachedState() != null && 
              pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
      // A nonzero version means the instance was stored before, so it counts as detached even
      // without a state manager or detached state.
      if (version != 0)
          return Boolean.TRUE;
      // This flag also covers a version explicitly set to 0, which the check above cannot tell
      // apart from "never set". Without either hint, null reports that detachment cannot be
      // determined.
      if (pcVersionInit)
          return Boolean.TRUE;
      return null;
  }

  /**
   * Never assigned, so it stays 0 and absolute indices equal local slots.
   */
  private static int pcInheritedFieldCount;
  /**
   * The order defines each field's index and must match the switch cases, pcFieldTypes,
   * pcFieldFlags and the offsets used by the accessors.
   */
  private static java.lang.String[] pcFieldNames = {
      "id",
      "strField",
      "version"
  };
  /**
   * The <code>pcFieldTypes</code> field is intended for internal
   * use only.
   */
  private static java.lang.Class[] pcFieldTypes;
  /**
   * The <code>pcFieldFlags</code> field is intended for internal
   * use only.
   */
  private static byte[] pcFieldFlags = { 26, 26, 21 };
  /**
   * The <code>pcPCSuperclass</code> field is intended for internal
   * use only.
   */
  private static java.lang.Class pcPCSuperclass;
  /**
   * The <code>pcStateManager</code> field is intended for internal
   * use only.
   */
  protected transient StateManager pcStateManager;

  /**
  * The <code>pcVersionInit</code> field is intended for internal
  * use only.
  */
  protected transient boolean pcVersionInit; 

  private transient Object pcDetachedState;
  static 
  {
    // The types are listed in the same order as pcFieldNames.
    pcFieldTypes = new Class[]
                             { 
        int.class,
        java.lang.String.class,
        int.class
                             };

    pcPCSuperclass = null;

    // Registration runs once when the class loads and supplies a prototype instance. The null
    // superclass means no managed fields are inherited.
    PCRegistry.register (FieldAccess.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "FieldAccess",new FieldAccess());
  }
}
