/*
 * Holds an embeddable first/last name pair whose two String fields can be read and written either
 * directly or through an OpenJPA StateManager. The public getters, setters, equals and hashCode
 * all go through the static pcGet/pcSet helpers. Those helpers use plain field access while
 * pcStateManager is null, and otherwise report each access or change to the manager by field
 * number. The manager in turn calls pcReplaceField and pcProvideField with absolute field numbers,
 * offset by pcInheritedFieldCount, to push values in and pull them out. Field metadata is
 * registered with PCRegistry once, when the class is first loaded.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class EmployeeName3 implements PersistenceCapable {
    
    /**
     * Field number 0 in the metadata arrays; the StateManager reads and writes it through
     * pcProvideField and pcReplaceField.
     */
    String fName;
    /**
     * Field number 1 in the metadata arrays.
     */
    String lName;
    
    
    /**
     * Also used by the static initializer to give PCRegistry a template instance, and by both
     * pcNewInstance overloads.
     */
    public EmployeeName3() {        
    }
    
    /**
     * Assigns the fields directly, so no StateManager is told of these values; pcStateManager is
     * still null on a freshly built instance.
     */
    public EmployeeName3(String fName, String lName) {
        this.fName = fName;
        this.lName = lName;
    }
    
    /**
     * Goes through pcGetfName so a managed instance reports the read to its StateManager before
     * the value is returned.
     */
    public String getFName() {
        return pcGetfName(this);
    }
    
    /**
     * With a StateManager attached, this setter does not assign the field; the manager receives
     * the old and new values and handles the change.
     */
    public void setFName(String fName) {
        pcSetfName(this, fName);
    }

    public String getLName() {
        return pcGetlName(this);
    }
    
    public void setLName(String lName) {
        pcSetlName(this, lName);
    }
    
    /**
     * Equal only when both fName and lName are equal. Both fields are read through the access
     * helpers, so a managed instance reports each read.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof EmployeeName3))
            return false;
        EmployeeName3 casted = (EmployeeName3)obj;
        return pcGetfName(this).equals(pcGetfName(casted)) && pcGetlName(this).equals(pcGetlName(casted));
    }
    
    /**
     * Folds lName first, then fName: hc = lName.hashCode() * 31 + fName.hashCode(). It uses the
     * same two fields as equals, so equal names hash alike.
     */
    public int hashCode() {
        int hc = 0;
        hc += pcGetlName(this).hashCode();
        hc *= 31;
        hc += pcGetfName(this).hashCode();
        return hc;
    }
    
    /* Begin -- OpenJPA enhanced code */
    protected transient StateManager pcStateManager;
    /**
     * Read and written only through pcGetDetachedState and pcSetDetachedState; being transient,
     * Java serialization does not keep it.
     */
    private transient Object pcDetachedState;

    /**
     * Zero because pcPCSuperclass is null, so local index and absolute field number coincide:
     * field 1 minus 0 gives index 1, which selects lName.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order of these names fixes the field numbers used by every switch and helper below:
     * fName is 0 and lName is 1. pcFieldTypes and pcFieldFlags must keep the same order and
     * length.
     */
    private static String[] pcFieldNames = {"fName", "lName"};

    private static Class[] pcFieldTypes = {java.lang.String.class, java.lang.String.class};

    private static byte[] pcFieldFlags = {26, 26};

    private static Class pcPCSuperclass = null;

    static
    {
      // Runs once when the class loads, handing the metadata arrays and a blank instance built
      // with the no-arg constructor to PCRegistry.
      PCRegistry.register
          (EmployeeName3.class, pcFieldNames,
              pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
              new EmployeeName3());
    }

    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }

    protected void pcClearFields()
    {
      this.fName = null;
      this.lName = null;
    }

    /**
     * Optionally nulls the fields, then attaches sm before copying key fields from oid; for this
     * class that key copy does nothing.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
      EmployeeName3 result = new EmployeeName3();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      EmployeeName3 result = new EmployeeName3();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = sm;
      return result;
    }

    /**
     * Must match the length of pcFieldNames and the number of cases in the field switches.
     */
    protected static int pcGetManagedFieldCount() {
      return 2;
    }

    /**
     * Asks the StateManager for a field's new value and stores it in the matching field. A number
     * below the inherited count, or past the last local field, throws IllegalArgumentException.
     * Requires pcStateManager to be non-null.
     */
    public void pcReplaceField(int field) {
      int i = field - pcInheritedFieldCount;
      if (i < 0) {
        throw new IllegalArgumentException();
      }
      switch (i)
      {
      case 0:
        this.fName = ((String)this.pcStateManager.replaceStringField(this, field));
        break;
      case 1:
        this.lName = ((String)this.pcStateManager.replaceStringField(this, field));
        break;
      default:
        throw new IllegalArgumentException();
      }
    }

    public void pcReplaceFields(int[] fields) {
      for (int i = 0; i < fields.length; i++)
        pcReplaceField(fields[i]);
    }

    /**
     * Reverse of pcReplaceField: it hands the raw field value to the StateManager directly, not
     * through the access helpers, so no access is reported.
     */
    public void pcProvideField(int field) {
      int i = field - pcInheritedFieldCount;
      if (i < 0) {
        throw new IllegalArgumentException();
      }
      switch (i)
      {
      case 0:
        this.pcStateManager.providedStringField(this, field, this.fName);
        break;
      case 1:
        this.pcStateManager.providedStringField(this, field, this.lName);
        break;
      default:
        throw new IllegalArgumentException();
      }
    }

    public void pcProvideFields(int[] fields) {
      for (int i = 0; i < fields.length; i++)
        pcProvideField(fields[i]);
    }

    /**
     * Copies raw values from another instance, using the same numbering and range checks as
     * pcReplaceField.
     */
    protected void pcCopyField(EmployeeName3 other, int field)
    {
      int i = field - pcInheritedFieldCount;
      if (i < 0) {
        throw new IllegalArgumentException();
      }
      switch (i)
      {
      case 0:
        this.fName = other.fName;
        break;
      case 1:
        this.lName = other.lName;
        break;
      default:
        throw new IllegalArgumentException();
      }
    }

    /**
     * Both instances must share one non-null StateManager. The mismatch check runs first, so two
     * unmanaged instances pass it and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
      EmployeeName3 other = (EmployeeName3)obj;
      if (other.pcStateManager != this.pcStateManager) {
        throw new IllegalArgumentException();
      }
      if (this.pcStateManager == null) {
        throw new IllegalStateException();
      }
      for (int i = 0; i < fields.length; i++)
        pcCopyField(other, fields[i]);
    }

    public Object pcGetGenericContext() {
      return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
      return this.pcStateManager == null ? null : this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
      return this.pcStateManager == null ? false : this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper runs its dirty check on the manager before the manager's own dirty flag
     * is read.
     */
    public boolean pcIsDirty() {
      if (this.pcStateManager == null) {
        return false;
      }
      StateManager local = this.pcStateManager;
      RedefinitionHelper.dirtyCheck(local);
      return local.isDirty();
    }

    public boolean pcIsNew() {
      return this.pcStateManager == null ? false : this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
      return this.pcStateManager == null ? false : this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
      return this.pcStateManager == null ? false : this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
      return this.pcStateManager == null ? false : this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
      if (this.pcStateManager == null) {
        return;
      }
      this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
      return this.pcStateManager;
    }

    public Object pcGetVersion() {
      return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, the current manager chooses the result through
     * replaceStateManager; only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException
    {
      if (this.pcStateManager != null)
      {
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        return;
      }
      this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
      return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {
      return null;
    }

    /**
     * Reports the read to the manager by absolute field number, then returns the raw field value.
     */
    static final String pcGetfName(EmployeeName3 in) {
      if (in.pcStateManager == null) {
        return in.fName;
      }
      int fieldNumber = pcInheritedFieldCount + 0;
      in.pcStateManager.accessingField(fieldNumber);
      return in.fName;
    }

    /**
     * With a manager attached, the manager gets the field number, the current value and the new
     * value, and handles the change.
     */
    static final void pcSetfName(EmployeeName3 in, String arg) {
      if (in.pcStateManager == null) {
        in.fName = arg;
        return;
      }
      in.pcStateManager.settingStringField(in, pcInheritedFieldCount + 0, in.fName, arg, 0);
    }

    static final String pcGetlName(EmployeeName3 in) {
      if (in.pcStateManager == null) {
        return in.lName;
      }
      int fieldNumber = pcInheritedFieldCount + 1;
      in.pcStateManager.accessingField(fieldNumber);
      return in.lName;
    }

    static final void pcSetlName(EmployeeName3 in, String arg) {
      if (in.pcStateManager == null) {
        in.lName = arg;
        return;
      }
      in.pcStateManager.settingStringField(in, pcInheritedFieldCount + 1, in.lName, arg, 0);
    }

    /**
     * Returns the manager's answer when one is attached, and TRUE when the detached state is
     * anything other than null or DESERIALIZED. Otherwise it returns null rather than FALSE,
     * because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() {
      if (this.pcStateManager != null) {
        return this.pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
      }
      if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
        return Boolean.TRUE;
      }
      if (!pcisDetachedStateDefinitive()) {
        return null;
      }
      return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
      return false;
    }

    public Object pcGetDetachedState() {
      return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
      this.pcDetachedState = state;
    }
    /* End -- OpenJPA enhanced code */
}
