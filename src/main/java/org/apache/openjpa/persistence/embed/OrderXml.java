/*
 * An order entity with an integer id, a description and a customer reference. It implements
 * PersistenceCapable directly, so a StateManager can intercept field access and exchange values by
 * field number. Numbers follow the registered pcFieldNames array rather than declaration order:
 * cust is 0, description is 1 and id is 2. Getters, setters and equals all go through the static
 * pc accessors, so a managed instance reports every read and write to its manager. The id field is
 * the only key: pcNewObjectIdInstance wraps it in an IntId, and the pcCopyKeyFieldsFromObjectId
 * overloads unpack an IntId back into field 2.
 */
package org.apache.openjpa.persistence.embed;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class  OrderXml
    implements PersistenceCapable {

    // fields and properties

    protected CustomerXml cust;
    /**
     * Field number 2, even though it is declared second.
     */
    protected int id;
    protected String description;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        this.pcSetid(this, id);
    }

    public String getDescription() {
        return pcGetdescription(this);
    }

    public void setDescription(String desc) {
        this.pcSetdescription(this, desc);
    }

    public CustomerXml getCust() {
        return pcGetcust(this);
    }

    public void setCust(CustomerXml cust) {
        this.pcSetcust(this, cust);
    }

    /**
     * Compares id first, then description, then customer. Each value on this side is read through
     * its accessor, so a managed instance reports the accesses. A null argument returns false
     * before any field is read.
     */
    @Override
    public boolean equals(Object obj) {
        OrderXml order = (OrderXml)obj;
        if (order == null)
            return false;
        if (order.getId() != this.pcGetid(this))
            return false;
        if (!order.getDescription().equals(this.pcGetdescription(this)))
            return false;
        if (!order.getCust().equals(this.pcGetcust(this)))
            return false;
        return true;
    }

    public int pcGetEnhancementContractVersion() {
      return 255933283;
    }
  
    /**
     * Sets cust and description to null and id to 0. pcNewInstance calls it only when clear is
     * true.
     */
    protected void pcClearFields() {
      cust = null;
      description = null;
      id = 0;
    }
  
    /**
     * pcCopyKeyFieldsFromObjectId casts id to IntId, so this overload needs an IntId. The id field
     * is then set directly, with no setting callback to the manager.
     */
    public PersistenceCapable pcNewInstance(StateManager other, Object id, boolean clear) {
      OrderXml result = new OrderXml();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = other;
      result.pcCopyKeyFieldsFromObjectId(id);
      return result;
    }
  
    /**
     * Same as above, but leaves the key unset.
     */
    public PersistenceCapable pcNewInstance(StateManager other, boolean clear) {
      OrderXml result = new OrderXml();
      if (clear) {
        result.pcClearFields();
      }
      result.pcStateManager = other;
      return result;
    }
    
    /**
     * Zero because no persistent superclass is registered, so the local index equals the absolute
     * field number.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array position is the field number: cust is 0, description is 1 and id is 2. The switch
     * cases, the accessor constants and the literal 2 in pcCopyKeyFieldsFromObjectId all depend on
     * this order.
     */
    private static String[] pcFieldNames = {
        "cust", "description", "id"
    };
    private static Class[] pcFieldTypes = {
        org.apache.openjpa.persistence.embed.CustomerXml.class, java.lang.String.class, int.class
        };
    private static byte[] pcFieldFlags = {
        10, 26, 26
    };
    private static Class pcPCSuperclass = null;
    
    static {
      // Runs once at class load. It registers the metadata, the string "OrderXml" as sixth
      // argument, and a prototype instance.
      PCRegistry.register(
          OrderXml.class,
          pcFieldNames,
          pcFieldTypes,
          pcFieldFlags,
          pcPCSuperclass,
          "OrderXml",
          new OrderXml()
      );
    }
    
    /**
     * Transient, so serialization never writes the manager. Null means unmanaged, and
     * pcReplaceField and pcProvideField need it set.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
  
    /**
     * Must equal the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount() {
      return 3;
    }
  
    /**
     * Fetches a value from the manager by field number and stores it. For example, i = 2 gives
     * field 2, and replaceIntField fills id. Numbers outside 0 to 2 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
        case 0:
          cust = (CustomerXml) pcStateManager.replaceObjectField(this, i);
          return;
        case 1:
          description = (java.lang.String) pcStateManager.replaceStringField(this, i);
          return;
        case 2:
          id = pcStateManager.replaceIntField(this, i);
          return;
        default:
          throw new IllegalArgumentException();
      }
    }
  
    /**
     * Processes the numbers in array order. An invalid number stops the loop with earlier fields
     * already replaced.
     */
    public void pcReplaceFields(int[] fields) {
      for (int i = 0; i < fields.length; i++) {
        pcReplaceField(fields[i]);
      }
    }
  
    /**
     * Pushes the current value of field i to the manager, using the provided method that matches
     * the field's type.
     */
    public void pcProvideField(int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
        case 0:
          pcStateManager.providedObjectField(this, i, cust);
          return;
        case 1:
          pcStateManager.providedStringField(this, i, description);
          return;
        case 2:
          pcStateManager.providedIntField(this, i, id);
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
     * Copies the raw value from other without any manager callback.
     */
    protected void pcCopyField(OrderXml other, int i) {
      int field = i - pcInheritedFieldCount;
      if (field < 0) {
        throw new IllegalArgumentException();
      }
      switch (field) {
      case 0:
        cust = other.cust;
        return;
      case 1:
        description = other.description;
        return;
      case 2:
        id = other.id;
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
      // If both instances are unmanaged, the first check passes because null equals null, and the
      // second throws IllegalStateException. If their managers differ, the method throws
      // IllegalArgumentException before copying anything.
      OrderXml o = (OrderXml) other;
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
     * An attached manager chooses the replacement through replaceStateManager. Only an unmanaged
     * instance stores sm as given.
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
      // Copying key fields into an existing id is unsupported: both overloads throw
      // InternalException.
      throw new org.apache.openjpa.util.InternalException();
    }
  
    public void pcCopyKeyFieldsToObjectId(Object oid) {
      throw new org.apache.openjpa.util.InternalException();
    }
  
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o) {
      // Unpacks the int from the IntId and hands it to the consumer as field 2, the same number
      // pcGetid reports.
      org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
      fm.storeIntField(2 + pcInheritedFieldCount, oid.getId());
    }
  
    /**
     * @param o the object id value
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
      // Assigns id directly rather than through pcSetid, so no manager callback fires.
      org.apache.openjpa.util.IntId oid = (org.apache.openjpa.util.IntId) o;
      this.id = oid.getId();
    }

    public Object pcNewObjectIdInstance(Object o) {
      // Builds an IntId from a string form of the key. A non-String argument fails the cast with
      // ClassCastException.
      return new org.apache.openjpa.util.IntId(OrderXml.class, (String)o);
    }
  
    @Override
    public Object pcNewObjectIdInstance() {
      // Reads the raw id without calling accessingField. For example, id 7 gives new
      // IntId(OrderXml.class, 7).
      return new org.apache.openjpa.util.IntId(OrderXml.class, id);
    }
  
    // ------ Field accessors ------
  
    protected static final CustomerXml pcGetcust(OrderXml instance) {
      // Unmanaged reads return cust directly. Managed reads first call accessingField(0) and then
      // return the field.
      if (instance.pcStateManager == null) {
        return instance.cust;
      }
      int field = pcInheritedFieldCount + 0;
      instance.pcStateManager.accessingField(field);
      return instance.cust;
    }
  
    /**
     * When managed, the field is not assigned here. The manager receives the old and new values,
     * and cust changes only if the manager writes the value back.
     */
    protected static final void pcSetcust(OrderXml instance, CustomerXml cust) {
      if (instance.pcStateManager == null) {
        instance.cust = cust;
        return;
      }
      instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.cust, cust, 0);
    }
  
    protected static final String pcGetdescription(OrderXml instance) {
      if (instance.pcStateManager == null) {
        return instance.description;
      }
      int field = pcInheritedFieldCount + 1;
      instance.pcStateManager.accessingField(field);
      return instance.description;
    }
  
    protected static final void pcSetdescription(OrderXml instance, String description) {
      if (instance.pcStateManager == null) {
        instance.description = description;
        return;
      }
      instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 1, instance.description, description, 0);
    }
  
    /**
     * Accessor for field 2, with the same pattern as the cust accessor: a direct read when
     * unmanaged, otherwise accessingField first.
     */
    protected static final int pcGetid(OrderXml instance) {
      if (instance.pcStateManager == null) {
        return instance.id;
      }
      int field = pcInheritedFieldCount + 2;
      instance.pcStateManager.accessingField(field);
      return instance.id;
    }
  
    /**
     * When managed, settingIntField receives field 2 with the old and new id, and the field is not
     * assigned here.
     */
    protected static final void pcSetid(OrderXml instance, int id) {
      if (instance.pcStateManager == null) {
        instance.id = id;
        return;
      }
      instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.id, id, 0);
    }
  
    // ------ Detached State methods ------
  
    /**
     * @return true or false if the definitive answer can be returned; otherwise
     * null
     */
    @Override
    public Boolean pcIsDetached() {
      // An attached manager gives a definitive TRUE or FALSE.
      if (pcStateManager != null) {
        if (pcStateManager.isDetached()) {
          return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }
  
      // Without a manager, a non-null detached state other than DESERIALIZED means detached.
      // Because pcisDetachedStateDefinitive returns false, every other case returns null, meaning
      // unknown.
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
