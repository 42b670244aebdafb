/*
 * Maps a second label entity to table MRG_LABEL2 with a table-generated long key, a one-to-one
 * link to a ShipPackage2 through column PKG_ID without cascading, and an int optimistic-lock
 * version, implementing PersistenceCapable itself. Fields are addressed by fixed relative indexes
 * (id 0, pkg 1, version 2) plus pcInheritedFieldCount; the accessors use them and the copy,
 * provide and replace methods switch on them. With no StateManager attached, fields are read and
 * written directly. With one attached, reads call accessingField and writes go through
 * settingXxxField so the manager tracks every change.
 */
package org.apache.openjpa.persistence.merge.model;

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
 * Ids come from the Label2Gen table generator, whose row keyed MRG_LABEL2 allocates 10 values at a
 * time.
 */
@Entity
@Table(name = "MRG_LABEL2")
@TableGenerator(name = "Label2Gen", allocationSize = 10, pkColumnValue = "MRG_LABEL2")
public class Label2 implements PersistenceCapable {

    @Id
    @GeneratedValue(strategy = GenerationType.TABLE, generator = "Label2Gen")
    @Column(name = "LABEL_ID")
    private long id;

    /**
     * No cascade is declared, so persisting, merging or removing a Label2 does not reach its
     * ShipPackage2.
     */
    @OneToOne
    @ForeignKey
    @JoinColumn(name="PKG_ID")
    private ShipPackage2 pkg;

    @Version
    private int version;


    /**
     * Uses pcSetpkg, which assigns directly because a new instance has no manager yet.
     */
    public Label2(ShipPackage2 p) {
        this.setPackage2(p);
    }

    /**
     * PCRegistry's template and both pcNewInstance methods are built with this constructor.
     */
    public Label2() {}

    /** holds the detached state */
    @DetachedState
    private Object state;

    /**
     * Public accessors route through the static pc helpers so a managed instance reports reads and
     * writes to its manager.
     */
    public void setId(long id) { pcSetid(this, id); }
    public long getId() { return pcGetid(this); }

    public void setPackage2(ShipPackage2 p) { pcSetpkg(this, p); }
    public ShipPackage2 getPackage2() { return pcGetpkg(this); }

    /**
     * Transient and null while unmanaged; each pc helper tests it to decide between direct access
     * and the manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * Set true when version gets a value by pcSetversion without a manager or by pcReplaceField.
     */
    protected transient boolean pcVersionInit;
    
    // Reports the field access to the StateManager before reading
    private static final ShipPackage2 pcGetpkg(Label2 label)
    {
      if (label.pcStateManager == null)
        return label.pkg;
      // pcInheritedFieldCount is never assigned and stays 0, giving pkg absolute index 1.
      int fieldIndex = pcInheritedFieldCount + 1;
      // The manager is told before the read so it can load the field first.
      label.pcStateManager.accessingField(fieldIndex);
      return label.pkg;
    }

    private static final void pcSetpkg(Label2 label, ShipPackage2 pkg)
    {
      if (label.pcStateManager == null)
      {
        label.pkg = pkg;
        return;
      }
      // Hands the manager the old value label.pkg and the new value pkg; the field itself is
      // written by the manager.
      label.pcStateManager.settingObjectField(label, pcInheritedFieldCount + 1, label.pkg, pkg, 0);
    }

    //  protected field copy method
    protected void pcCopyField(Label2 label, int fieldIndex)
    {
      // Maps an absolute index to 0..2; negatives and values above 2 throw
      // IllegalArgumentException.
      int relativeIndex = fieldIndex - pcInheritedFieldCount;
      if (relativeIndex < 0) throw new IllegalArgumentException();
      switch (relativeIndex) {
      case 0:
        // Raw assignment that bypasses the manager.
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
     * Never assigned here, so absolute indexes equal relative ones.
     */
    private static int pcInheritedFieldCount;
    /**
     * Stays null and is registered as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    /**
     * Names, types and flags are parallel arrays indexed by the relative field index.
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
        org.apache.openjpa.persistence.merge.model.ShipPackage2.class,
        java.lang.Integer.TYPE
    };

    /**
     * One flag byte per managed field, handed to PCRegistry as the managed-field flags.
     */
    private static byte[] pcFieldFlags =new byte[]
    {
        26,
        10,
        21
    };

static
    {
        // Runs once at class load, registering the metadata and a template instance.
        PCRegistry.register
        (
           /* Class                  = */ org.apache.openjpa.persistence.merge.model.Label2.class,
           /* Field Names            = */ pcFieldNames,
           /* Field Types            = */ pcFieldTypes,
           /* Managed Fields         = */ pcFieldFlags,
           /* PC Superclass          = */ pcPCSuperclass,
           /* Alias                  = */ "Label2",
           /* Instance               = */ new org.apache.openjpa.persistence.merge.model.Label2() // new instance
        );
    }


    /**
     * Optionally clears the fields, binds the manager, then copies the id from oid, which must be
     * a non-null LongId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        org.apache.openjpa.persistence.merge.model.Label2 label = new org.apache.openjpa.persistence.merge.model.Label2();
        if (clear) {
            label.pcClearFields();
        }
        // Set directly because the new instance has no prior manager to defer to.
        label.pcStateManager = stateManager;
        label.pcCopyKeyFieldsFromObjectId(oid);
        return label;
    }

    /**
     * Same as the overload above but leaves id at 0.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        org.apache.openjpa.persistence.merge.model.Label2 label = new org.apache.openjpa.persistence.merge.model.Label2();
        if (clear) {
            label.pcClearFields();
        }
        label.pcStateManager = stateManager;
        return label;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must equal the number of entries in pcFieldNames and of switch cases.
        return 3;
    }


    //  Set the named StateManager to handle this class
    public void pcReplaceStateManager(StateManager stateManager) throws SecurityException {
        // If there's an existing SM, allow it to replace itself.
        if (this.pcStateManager != null) {
            // Lets the attached manager return the one that should remain.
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


    private static final long pcGetid(Label2 label)
    {
      if (label.pcStateManager == null)
        return label.id;
      int fieldIndex = pcInheritedFieldCount + 0;
      // id uses relative index 0.
      label.pcStateManager.accessingField(fieldIndex);
      return label.id;
    }

    private static final void pcSetid(Label2 label, long id)
    {
      if (label.pcStateManager == null)
      {
        label.id = id;
        return;
      }
      label.pcStateManager.settingLongField(label, pcInheritedFieldCount + 0, label.id, id, 0);
    }

    private static final int pcGetversion(Label2 label)
    {
      if (label.pcStateManager == null)
        return label.version;
      int fieldIndex = pcInheritedFieldCount + 2;
      label.pcStateManager.accessingField(fieldIndex);
      return label.version;
    }

    private static final void pcSetversion(Label2 label, int version)
    {
      if (label.pcStateManager == null)
      {
        label.version = version;
        // Records that version was set while unmanaged.
        label.pcVersionInit = true;
        return;
      }
      label.pcStateManager.settingIntField(label, pcInheritedFieldCount + 2, label.version, version, 0);
    }

    public Object pcGetDetachedState() {
        // When no manager is attached, pcIsDetached decides from this value.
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
      org.apache.openjpa.util.LongId longId = (org.apache.openjpa.util.LongId)oid;
      // Assigns id directly, without telling any manager.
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
      // Casts key to String for LongId's String constructor; keys of other types throw
      // ClassCastException.
      return new LongId(Label2.class, (String)key);
    }

    //  Create a new oid instance
    public Object pcNewObjectIdInstance()
    {
      // Reads the raw id field with no accessingField call.
      return new LongId(Label2.class, this.id);
    }

    //  Copy the key fields from the specified oid instance
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
      LongId longId = (LongId)oid;
      // Stores the id at absolute index 0 in the consumer.
      consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());
    }

    //  Report whether the instance is detached
    public Boolean pcIsDetached()
    {
        // Managed instances take the answer from the manager.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else  {
                return Boolean.FALSE;
            }
        } else {
            // Unmanaged: null state or DESERIALIZED give FALSE, any other value gives TRUE.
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
        // Unmanaged instances box the raw field, so version 5 returns Integer 5.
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
      // Unmanaged means never dirty; dirtyCheck updates the manager's view before isDirty is read.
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
      // No-op for an unmanaged instance.
      if (this.pcStateManager == null)
        return;
      this.pcStateManager.dirty(fieldName);
    }

    protected void pcClearFields()
    {
      // Resets to Java defaults when pcNewInstance is called with clear true.
      this.id = 0;
      this.pkg = null;
      this.version = 0;
    }

    /**
     * Pushes one field's value to the manager via the typed provided call; needs an attached
     * manager.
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
        Label2 label = (Label2) other;
        // Requires a shared manager; two unmanaged instances pass here but throw
        // IllegalStateException below.
        if (label.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        // Copies in array order, so a bad index throws after earlier copies are done.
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
        // The manager's value is cast to ShipPackage2 before storing.
        this.pkg = ((ShipPackage2)this.pcStateManager.replaceObjectField(this, fieldIndex)); return;
      case 2:
        this.version = this.pcStateManager.replaceIntField(this, fieldIndex); 
        // A manager-supplied version also sets pcVersionInit.
        this.pcVersionInit = true; return;
      default:
        throw new IllegalArgumentException();
      }
    }

    //  Replace the fields in the instance with the corresponding values from the StateManager
    public void pcReplaceFields(int[] fieldIndices)
    {
        // Applies each index in array order; an empty array changes nothing.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }
//  Provide the fields of the instance to the StateManager
    public void pcProvideFields(int[] fieldIndices)
    {
        // Provides each index in array order; an empty array does nothing.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }
}
