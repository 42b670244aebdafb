/*
 * Maps a label entity to table MRG_LABEL with a table-generated long key, a one-to-one link to a
 * ShipPackage through column PKG_ID, and an int optimistic-lock version, and implements
 * PersistenceCapable directly so OpenJPA can manage it. Each persistent field has a fixed relative
 * index (id 0, pkg 1, version 2) offset by pcInheritedFieldCount; the accessors use it, and the
 * copy, provide and replace methods switch on it. While pcStateManager is null the object acts as
 * a plain bean and touches its fields directly. Once a StateManager is attached, reads report
 * accessingField and writes go through settingXxxField so the manager tracks and applies changes.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.TableGenerator;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DetachedState;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Ids come from the LabelGen table generator, whose row keyed MRG_LABEL hands out blocks of 10
 * values per allocation.
 */
@Entity
@Table(name = "MRG_LABEL")
@TableGenerator(name = "LabelGen", allocationSize = 10, pkColumnValue = "MRG_LABEL")
public class Label implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "LabelGen")
    @Column(name = "LABEL_ID")
    private long id;

    /**
     * CascadeType.ALL carries persist, merge, remove, refresh and detach of a Label on to its
     * ShipPackage.
     */
    @OneToOne(cascade = CascadeType.ALL)
    @ForeignKey
    @JoinColumn(name="PKG_ID")
    private ShipPackage pkg;

    @Version
    private int version;


    /**
     * Goes through pcSetpkg, which stores the package directly because a freshly constructed
     * instance has no StateManager yet.
     */
    public Label(ShipPackage p) {
        this.setPackage(p);
    }

    /**
     * The static registration block and both pcNewInstance methods build blank instances through
     * this constructor.
     */
    public Label() {}

    /** holds the detached state */
    @DetachedState
    private Object state;

    /**
     * The public accessors delegate to the static pc helpers so a managed instance reports every
     * read and write to its StateManager.
     */
    public void setId(long id) { pcSetid(this, id); }
    public long getId() { return pcGetid(this); }

    public void setPackage(ShipPackage p) { pcSetpkg(this, p); }
    public ShipPackage getPackage() { return pcGetpkg(this); }

    /**
     * Transient, so it is not serialized with the entity; null means unmanaged, and every pc
     * helper checks it before choosing between direct field access and the manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Becomes true when version gets a value by pcSetversion without a manager or by
     * pcReplaceField from the manager.
     */
    protected transient boolean pcVersionInit;
    
    // Reports the field access to the StateManager before reading
    private static final ShipPackage pcGetpkg(Label label)
    {
      if (label.pcStateManager == null)
        return label.pkg;
      // pcInheritedFieldCount is never assigned here and stays 0, so pkg's absolute index is 0 + 1
      // = 1.
      int fieldIndex = pcInheritedFieldCount + 1;
      // Notifying first gives the manager the chance to load the field before the raw value is
      // returned.
      label.pcStateManager.accessingField(fieldIndex);
      return label.pkg;
    }

    private static final void pcSetpkg(Label label, ShipPackage pkg)
    {
      if (label.pcStateManager == null)
      {
        label.pkg = pkg;
        return;
      }
      // Passes the old value label.pkg and the new value pkg; the manager, not this method, writes
      // the field.
      label.pcStateManager.settingObjectField(label, pcInheritedFieldCount + 1, label.pkg, pkg, 0);
    }

    //  protected field copy method
    protected void pcCopyField(Label label, int fieldIndex)
    {
      // Converts an absolute index to 0..2; a negative result or anything above 2 throws
      // IllegalArgumentException.
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) throw new IllegalArgumentException();
      switch (relativeIndex) {
      case 0:
        // Copies are raw field assignments that bypass the manager.
        this.id = label.id; return;
      case 1:
        this.pkg = label.pkg; return;
      case 2:
        this.version = label.version; return;
      default:
        throw new IllegalArgumentException();
      }
    }


    /**
     * Never assigned in this class, so absolute and relative field indexes are equal.
     */
    private static int pcInheritedFieldCount;
    /**
     * Left null and handed to PCRegistry as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel: position i describes the field
     * whose relative index is i, matching the switch cases.
     */
    private static java.lang.String[] pcFieldNames =new java.lang.String[]
    {
        "id",
        "pkg",
        "version"
    };

    private static java.lang.Class[] pcFieldTypes =new java.lang.Class[]
    {
        java.lang.Long.TYPE,
        org.apache.openjpa.persistence.merge.model.ShipPackage.class,
        java.lang.Integer.TYPE
    };

    /**
     * One flag byte per managed field, passed to PCRegistry as the managed-field flags.
     */
    private static byte[] pcFieldFlags =new byte[]
    {
        26,
        10,
        21
    };

static
    {
        // Runs once when the class loads, giving PCRegistry the metadata arrays and a template
        // instance.
        PCRegistry.register
        (
           /* Class                  = */ org.apache.openjpa.persistence.merge.model.Label.class,
           /* Field Names            = */ pcFieldNames,
           /* Field Types            = */ pcFieldTypes,
           /* Managed Fields         = */ pcFieldFlags,
           /* PC Superclass          = */ pcPCSuperclass,
           /* Alias                  = */ "Label",
           /* Instance               = */ new org.apache.openjpa.persistence.merge.model.Label() // new instance
        );
    }


    /**
     * With clear true the fields are reset first; the id then comes from oid, which must be a
     * LongId (another type throws ClassCastException, null throws NullPointerException).
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.merge.model.Label label = new org.apache.openjpa.persistence.merge.model.Label();
        if (clear) {
            label.pcClearFields();
        }
        // Assigned directly rather than through pcReplaceStateManager because the new instance has
        // no earlier manager to consult.
        label.pcStateManager = stateManager;
        label.pcCopyKeyFieldsFromObjectId(oid);
        return label;
    }

    /**
     * Like the overload above but leaves id at 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        org.apache.openjpa.persistence.merge.model.Label label = new org.apache.openjpa.persistence.merge.model.Label();
        if (clear) {
            label.pcClearFields();
        }
        label.pcStateManager = stateManager;
        return label;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must match the length of pcFieldNames and the number of switch cases.
        return 3;
    }


    //  Set the named StateManager to handle this class
    public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
        // If there's an existing SM, allow it to replace itself.
        if (this.pcStateManager != null) {
            // The attached manager returns the manager to keep, so it controls its own
            // replacement.
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        } else {
             this.pcStateManager = stateManager;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public int pcGetEnhancementContractVersion()  {
        return 255933283;
    }


    private static final long pcGetid(Label label)
    {
      if (label.pcStateManager == null)
        return label.id;
      int fieldIndex = pcInheritedFieldCount + 0;
      // id sits at relative index 0.
      label.pcStateManager.accessingField(fieldIndex);
      return label.id;
    }

    private static final void pcSetid(Label label, long id)
    {
      if (label.pcStateManager == null)
      {
        label.id = id;
        return;
      }
      label.pcStateManager.settingLongField(label, pcInheritedFieldCount + 0, label.id, id, 0);
    }

    private static final int pcGetversion(Label label)
    {
      if (label.pcStateManager == null)
        return label.version;
      int fieldIndex = pcInheritedFieldCount + 2;
      label.pcStateManager.accessingField(fieldIndex);
      return label.version;
    }

    private static final void pcSetversion(Label label, int version)
    {
      if (label.pcStateManager == null)
      {
        label.version = version;
        // Records that version was assigned directly while unmanaged.
        label.pcVersionInit = true;
        return;
      }
      label.pcStateManager.settingIntField(label, pcInheritedFieldCount + 2, label.version, version, 0);
    }

    public Object pcGetDetachedState() {
        // pcIsDetached reads this value when no manager is attached.
        return state;
    }

    public void pcSetDetachedState(Object state) {
        this.state = state;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
      // The FieldSupplier overload also throws InternalException.
      throw new InternalException();
    }

    //  Copy the key fields from the oid into the instance
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
      // Writes id straight into the field without notifying any manager.
      org.apache.openjpa.util.LongId longId = (org.apache.openjpa.util.LongId)oid;
      this.id = longId.getId();
    }

    //  Copying the key fields into an oid is not supported
    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
      throw new InternalException();
    }

    //  Create a new oid instance
    public Object pcNewObjectIdInstance(Object key)
    {
      // The key is cast to String and given to LongId's String constructor, so a key of another
      // type throws ClassCastException.
      return new LongId(Label.class, (String)key);
    }

    //  Create a new oid instance
    public Object pcNewObjectIdInstance()
    {
      // Uses the raw id field, so no accessingField call is made.
      return new LongId(Label.class, this.id);
    }

    //  Copy the key fields from the specified oid instance
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
      LongId longId = (LongId)oid;
      // Stores the id in the consumer at absolute index 0, the id slot.
      consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    //  Report whether the instance is detached
    public Boolean pcIsDetached()
    {
        // A managed instance answers from its manager alone.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else  {
                return Boolean.FALSE;
            }
        } else {
            // Unmanaged: null state means not detached, DESERIALIZED means plain deserialization
            // and also counts as not detached, and any other value means detached.
            if (pcGetDetachedState() != null) {
                if (pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
                    return Boolean.FALSE;
                } else {
                    return Boolean.TRUE;
                }
            } else {
                return Boolean.FALSE;
            }
        }
    }

    //  Return the version of the instance or a surrogate
    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
        {
        // Unmanaged instances report the raw field boxed, so a version of 3 returns Integer 3.
        return new Integer(this.version);
        }
        
        return this.pcStateManager.getVersion();
    }

    public Object pcGetGenericContext()
    {
      if (this.pcStateManager == null)
        return null;
      return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
      if (this.pcStateManager == null)
        return null;
      return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
      // Unmanaged instances are never dirty; dirtyCheck runs before isDirty so the manager's dirty
      // state is current when read.
      if (this.pcStateManager == null)
        return false;
      StateManager pcStateManager = this.pcStateManager;
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
      if (this.pcStateManager == null)
        return false;
      return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
      // Marking an unmanaged instance dirty does nothing.
      if (this.pcStateManager == null)
        return;
      this.pcStateManager.dirty(fieldName);
    }

    protected void pcClearFields()
    {
      // Java defaults; pcNewInstance calls this when clear is true.
      this.id = 0;
      this.pkg = null;
      this.version = 0;
    }

    /**
     * Sends one field's current value to the manager through the typed provided call; a null
     * manager throws NullPointerException.
     */
    public void pcProvideField(int fieldIndex) {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) throw new IllegalArgumentException();
      switch (relativeIndex)
      {
      case 0:
        this.pcStateManager.providedLongField(this, fieldIndex, this.id); return;
      case 1:
        this.pcStateManager.providedObjectField(this, fieldIndex, this.pkg); return;
      case 2:
        this.pcStateManager.providedIntField(this, fieldIndex, this.version); return;
      default:
        throw new IllegalArgumentException();
      }
    }

    public void pcCopyFields(Object other, int[] fieldIndices)
    {
        Label label = (Label) other;
        // Both instances must share one manager; two unmanaged instances pass this check but fail
        // the null check below with IllegalStateException.
        if (label.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        // Copies in array order, so a bad index throws after earlier fields were already copied.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(label, fieldIndices[i]);
        }
    }

    //  Replace the field in the instance with the corresponding value from the StateManager
    public void pcReplaceField(int fieldIndex)
    {
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) throw new IllegalArgumentException();
      switch (relativeIndex)
      {
      case 0:
        this.id = this.pcStateManager.replaceLongField(this, fieldIndex); return;
      case 1:
        // The manager's value is cast to ShipPackage before being stored.
        this.pkg = ((ShipPackage)this.pcStateManager.replaceObjectField(this, fieldIndex)); return;
      case 2:
        this.version = this.pcStateManager.replaceIntField(this, fieldIndex); 
        // A version taken from the manager also marks pcVersionInit.
        this.pcVersionInit = true; return;
      default:
        throw new IllegalArgumentException();
      }
    }

    //  Replace the fields in the instance with the corresponding values from the StateManager
    public void pcReplaceFields(int[] fieldIndices)
    {
        // Replaces in array order; an empty array does nothing.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }
//  Provide the fields of the instance to the StateManager
    public void pcProvideFields(int[] fieldIndices)
    {
        // Provides in array order; an empty array does nothing.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }
}
