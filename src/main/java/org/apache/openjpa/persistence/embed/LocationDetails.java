/*
 * An embeddable value holding an office number and a one-to-one link to a parking spot. It
 * implements the OpenJPA PersistenceCapable contract directly, so a StateManager can track and
 * load its fields. The public getters and setters go through static pc accessors. With no
 * StateManager attached, those accessors read or write the field directly. Once
 * pcReplaceStateManager attaches a manager, reads first call accessingField and writes go through
 * the settingXxxField callbacks instead. The manager moves values in and out by field number using
 * the order of the arrays registered with PCRegistry at class load, so officeNumber is field 0 and
 * parkingSpot is field 1.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class LocationDetails implements PersistenceCapable {
    int officeNumber;

    @OneToOne
    ParkingSpot parkingSpot;

    public int getOfficeNumber() {
        return pcGetofficeNumber(this);
    }

    public void setOfficeNumber(int officeNumber) {
        pcSetofficeNumber(this, officeNumber);
    }

    public ParkingSpot getParkingSpot() {
        return pcGetparkingSpot(this);
    }

    public void setParkingSpot(ParkingSpot ps) {
        pcSetparkingSpot(this, ps);
    }

    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }
  
    /**
     * Resets both managed fields to their Java defaults. pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
      officeNumber = 0;
      parkingSpot = null;
    }
  
    /**
     * Builds a fresh instance bound to the given manager. The id goes to
     * pcCopyKeyFieldsFromObjectId, which has an empty body here, so the id leaves every field
     * unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager other, Object id, boolean clear) {
      LocationDetails result = new LocationDetails();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = other;
      result.pcCopyKeyFieldsFromObjectId(id);
      return result;
    }
  
    /**
     * Same as the overload above, but no object id is involved.
     */
    public PersistenceCapable pcNewInstance(StateManager other, boolean clear) {
      LocationDetails result = new LocationDetails();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = other;
      return result;
    }
    
    /**
     * Zero because pcPCSuperclass is null. Every field-number method subtracts this count, so the
     * local index equals the absolute field number.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position of each entry in these parallel arrays is its field number. The switch cases in
     * pcReplaceField, pcProvideField and pcCopyField, and the constants in the static accessors,
     * depend on this order, so reordering one array without the others mismatches the fields.
     */
    private static String[] pcFieldNames = {
        "officeNumber", "parkingSpot"
    };
    private static Class[] pcFieldTypes = {
        int.class, org.apache.openjpa.persistence.embed.ParkingSpot.class
        };
    /**
     * Holds one flag value per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = {
        26, 10
    };
    private static Class pcPCSuperclass = null;
    
    static {
      // Runs once when the class loads and hands the field metadata and a prototype instance to
      // the registry. The sixth argument is null here, where OrderXml passes a name string.
      PCRegistry.register(
          LocationDetails.class,
          pcFieldNames,
          pcFieldTypes,
          pcFieldFlags,
          pcPCSuperclass,
          null,
          new LocationDetails()
      );
    }
    
    /**
     * Transient, so serialization never writes the manager. Null means unmanaged. pcReplaceField
     * and pcProvideField dereference it without a null check, so they need a manager attached.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
  
    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
      return 2;
    }
  
    /**
     * Pulls a value from the manager and stores it in the field. For example, i = 1 gives field 1,
     * and replaceObjectField's result is cast to ParkingSpot. A negative index or one above 1
     * throws IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
        case 0:
          officeNumber = pcStateManager.replaceIntField(this, i);
          return;
        case 1:
          parkingSpot = (ParkingSpot) pcStateManager.replaceObjectField(this, i);
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
  
    /**
     * Processes the numbers in array order. If one number is invalid the loop stops there, and the
     * fields before it stay replaced.
     */
    public void pcReplaceFields(int[] fields) {
      for (int i = 0; i < fields.length; i++) {
        pcReplaceField(fields[i]);
      }
    }
  
    /**
     * The opposite direction from pcReplaceField: it pushes the current field value to the manager
     * under field number i.
     */
    public void pcProvideField(int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
        case 0:
          pcStateManager.providedIntField(this, i, officeNumber);
          return;
        case 1:
          pcStateManager.providedObjectField(this, i, parkingSpot);
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
    
    public void pcProvideFields(int[] fields) {
      for (int i = 0; i < fields.length; i++) {
        pcProvideField(fields[i]);
      }
    }
  
    /**
     * Copies the raw value from other without notifying any manager.
     */
    protected void pcCopyField(LocationDetails other, int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
      case 0:
        officeNumber = other.officeNumber;
        return;
      case 1:
        parkingSpot = other.parkingSpot;
        return;
      default:
        throw new IllegalArgumentException();
      }
    }
  
    /**
     * @param other an object of this type to copy values from
     * @param fields the field numbers to copy
     */
    public void pcCopyFields(Object other, int[] fields) {
      // The cast rejects other types. If both instances are unmanaged, null equals null, so the
      // first check passes and the second throws IllegalStateException. If their managers differ,
      // the method throws IllegalArgumentException before copying anything.
      LocationDetails o = (LocationDetails) other;
      if (o.pcStateManager != pcStateManager) {
        throw new IllegalArgumentException();
      }
      if (pcStateManager == null) {
        throw new IllegalStateException();
      }
      for (int i = 0; i < fields.length; i++) {
        pcCopyField(o, fields[i]);
      }
    }
  
    // ------ PersistenceCapable-only methods ------
  
    @Override
    public Object pcGetGenericContext() {
      if (pcStateManager == null) {
        return null;
      }
      return pcStateManager.getGenericContext();
    }
  
  
    @Override
    public Object pcFetchObjectId() {
      if (pcStateManager == null) {
        return null;
      }
      return pcStateManager.fetchObjectId();
    }
  
    @Override
    public boolean pcIsDeleted() {
      if (pcStateManager == null) {
        return false;
      }
      return pcStateManager.isDeleted();
    }
  
    @Override
    public boolean pcIsDirty() {
      if (pcStateManager == null) {
        return false;
      }
      RedefinitionHelper.dirtyCheck(pcStateManager);
      return pcStateManager.isDirty();
    }
  
    @Override
    public boolean pcIsNew() {
      if (pcStateManager == null) {
        return false;
      }
      return pcStateManager.isNew();
    }
  
    @Override
    public boolean pcIsPersistent() {
      if (pcStateManager == null) {
        return false;
      }
      return pcStateManager.isPersistent();
    }
  
    @Override
    public boolean pcIsTransactional() {
      if (pcStateManager == null) {
        return false;
      }
      return pcStateManager.isTransactional();
    }
  
    public boolean pcSerializing() {
      if (pcStateManager == null) {
        return false;
      }
      return pcStateManager.serializing();
    }
  
    public void pcDirty(String fieldName) {
      if (pcStateManager == null) {
        return;
      }
      pcStateManager.dirty(fieldName);
    }
  
    @Override
    public StateManager pcGetStateManager() {
      return pcStateManager;
    }
  
    public Object pcGetVersion() {
      if (pcStateManager == null) {
        return null;
      }
      return pcStateManager.getVersion();
    }
  
    /**
     * If a manager is already attached, that manager's replaceStateManager decides what gets
     * stored. Only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
      if (pcStateManager != null) {
        pcStateManager = pcStateManager.replaceStateManager(sm);
      }
      else {
        pcStateManager = sm;
      }
    }
  
    // ------ Key Field PC overrides ------
  
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }
  
    /**
     * No key fields exist, so these key methods copy nothing and both pcNewObjectIdInstance
     * overloads return null.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
  
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o) {
    }
  
    /**
     * @param o the object id value
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
    }
  
    @Override
    public Object pcNewObjectIdInstance() {
      return null;
    }
  
    public Object pcNewObjectIdInstance(Object o) {
      return null;
    }
  
  
    // ------ Field accessors ------
  
    static final int pcGetofficeNumber(LocationDetails instance) {
      // Unmanaged reads return the field directly. Managed reads first call accessingField(0), and
      // the field is read only after that call returns.
      if (instance.pcStateManager == null) {
        return instance.officeNumber;
      }
      int field = pcInheritedFieldCount + 0;
      instance.pcStateManager.accessingField(field);
      return instance.officeNumber;
    }
  
    static final void pcSetofficeNumber(LocationDetails instance, int officeNumber) {
      if (instance.pcStateManager == null) {
        instance.officeNumber = officeNumber;
        return;
      }
      // When managed, the field is not assigned here. The manager receives the old and new values,
      // and the field changes only if the manager writes the value back, for example through
      // pcReplaceField.
      instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 0, instance.officeNumber, officeNumber, 0);
    }
  
    static final ParkingSpot pcGetparkingSpot(LocationDetails instance) {
      if (instance.pcStateManager == null) {
        return instance.parkingSpot;
      }
      int field = pcInheritedFieldCount + 1;
      instance.pcStateManager.accessingField(field);
      return instance.parkingSpot;
    }
  
    static final void pcSetparkingSpot(LocationDetails instance, ParkingSpot parkingSpot) {
      if (instance.pcStateManager == null) {
        instance.parkingSpot = parkingSpot;
        return;
      }
      instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.parkingSpot, parkingSpot, 0);
    }
  
    // ------ Detached State methods ------
  
    /**
     * @return true or false if the definitive answer can be returned; otherwise
     * null
     */
    @Override
    public Boolean pcIsDetached() {
      // When a manager is attached, its answer is always TRUE or FALSE.
      if (pcStateManager != null) {
        if (pcStateManager.isDetached()) {
          return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }
  
      // Without a manager, a detached state that is non-null and not the DESERIALIZED marker means
      // detached. Because pcisDetachedStateDefinitive returns false, any other state, null
      // included, yields null, meaning unknown.
      if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
      }
      else if (pcisDetachedStateDefinitive()) {
        return Boolean.FALSE;
      }
      return null;
    }
  
    private boolean pcisDetachedStateDefinitive() {
      return false;
    }
  
    public Object pcGetDetachedState() {
      return pcDetachedState;
    }
  
    public void pcSetDetachedState(Object state) {
      this.pcDetachedState = state;
    }
  }
