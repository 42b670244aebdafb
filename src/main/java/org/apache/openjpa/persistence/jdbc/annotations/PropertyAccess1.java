/*
 * Implements the persistence-capable contract for an entity with three properties (id, intValue,
 * name), whose values live in private fields reached through the pcget/pcset helpers. A static
 * block registers field names, types and flags with PCRegistry when the class loads. The state
 * manager then reads and writes properties by index through pcProvideField and pcReplaceField,
 * using 0 for id, 1 for intValue and 2 for name. The public getters and setters report each access
 * or change to the attached StateManager, and read or write the field directly when none is
 * attached. Identity is an IntId built from the id property.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class PropertyAccess1 
implements PersistenceCapable
{

  /**
   * Backing fields for the three properties; the state manager addresses them by index through the
   * pc* dispatch methods, never by name.
   */
  private int id;
  private String name;
  private int intVal;

  /**
   * No-arg constructor used by the static registration and by both pcNewInstance overloads; it
   * leaves every field at its Java default.
   */
  protected PropertyAccess1()
  {
  }

  public PropertyAccess1(int id)
  {
    this.id = id;
  }

  /**
   * Raw accessors like this one read or write the field with no state-manager notification; the
   * dispatch methods rely on that, while getId and setId add the notification.
   */
  protected int pcgetId()
  {
    return id;
  }

  protected void pcsetId(int param)
  {
    this.id = param;
  }

  protected String pcgetName()
  {
    return this.name;
  }

  protected void pcsetName(String param)
  {
    this.name = param;
  }

  protected int pcgetIntValue()
  {
    return this.intVal;
  }

  protected void pcsetIntValue(int param)
  {
    this.intVal = param;
  }

  // ---------------------------------------------------------------------
  // Enhanced methods
  // ---------------------------------------------------------------------

  /**
     * The contract version for this class.
     */
    public int pcGetEnhancementContractVersion () {

        return 255933283;

    }

    /**
     * Zero because pcPCSuperclass is null, so local and absolute field indices are equal and the
     * subtraction in each dispatch method leaves the index unchanged.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical order defines the field indices: id 0, intValue 1, name 2. The types and flags
     * arrays and every switch below must keep this same order.
     */
    private static String[] pcFieldNames = new String[] {
        "id",
        "intValue",
        "name",
    }; 

    private static Class[] pcFieldTypes = new Class[] {
        int.class,
        int.class,
        java.lang.String.class,
    };

    /**
     * One flag byte per field, aligned by position with pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26,
        26,
    };

    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads, so the metadata is registered before any instance is
        // managed; the last argument is an instance made with the no-arg constructor.
        PCRegistry.register(
            PropertyAccess1.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass,
            "PropertyAccess1",
            new PropertyAccess1() );
    }

    /**
     * Resets each property to its Java default through the raw setters, so no state manager hears
     * about it.
     */
    protected void pcClearFields () {

        pcsetId (0);
        pcsetIntValue (0);
        pcsetName (null);

    }
    
    /**
     * Builds an instance bound to sm and sets its id from oid. The oid must be an IntId, or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException. Fresh clears the fields
     * first.
     */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean fresh) {

        PropertyAccess1 result = new PropertyAccess1 ();
        if (fresh) result.pcClearFields ();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;

    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean fresh) {

        PropertyAccess1 result = new PropertyAccess1 ();
        if (fresh) result.pcClearFields ();
        result.pcStateManager = sm;
        return result;

    }
    
	/**
	 * Null while the object is unmanaged; every query method below treats null as not managed and
	 * answers false or null.
	 */
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

    /**
     * Must equal the length of pcFieldNames and the number of cases in each switch.
     */
    protected static int pcGetManagedFieldCount () {

        return 3;

    }

    /**
     * Pulls a value from the state manager into one field. For example, fieldIndex 1 gives i = 1,
     * so the result of replaceIntField goes to intVal. Negative indices and indices above 2 throw
     * IllegalArgumentException. With no manager attached, the call throws NullPointerException.
     */
    public void pcReplaceField (int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcsetId (pcStateManager.replaceIntField (this, fieldIndex ));
                return;
            case 1:
                pcsetIntValue (pcStateManager.replaceIntField (this, fieldIndex ));
                return;
            case 2:
                pcsetName (pcStateManager.replaceStringField (this, fieldIndex ));
                return;
         }
         throw new IllegalArgumentException ();
    }

    /**
     * Replaces fields in array order; an invalid index stops the loop with the earlier fields
     * already replaced.
     */
    public void pcReplaceFields (int[] fieldIndices) {

        for (int i = 0; i < fieldIndices.length; i++) {

            pcReplaceField (fieldIndices [i]);
        }

    }

    /**
     * Pushes one field's current value to the state manager, using the same index mapping as
     * pcReplaceField.
     */
    public void pcProvideField (int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField (this, fieldIndex, pcgetId ());
                return;
            case 1:
                pcStateManager.providedIntField (this, fieldIndex, pcgetIntValue ());
                return;
            case 2:
                pcStateManager.providedStringField (this, fieldIndex, pcgetName ());
                return;
         }
         throw new IllegalArgumentException ();
    }

    public void pcProvideFields (int[] fieldIndices) {

        for (int i = 0; i < fieldIndices.length; i++) {

            pcProvideField (fieldIndices [i]);
        }

    }

    /**
     * Copies one field from another instance through the raw accessors without notifying the
     * manager; the parameter named objectId is the source entity.
     */
    protected void pcCopyField (PropertyAccess1 objectId, int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcsetId (objectId.pcgetId ());
                return;
            case 1:
                pcsetIntValue (objectId.pcgetIntValue ());
                return;
            case 2:
                pcsetName (objectId.pcgetName ());
                return;
         }
         throw new IllegalArgumentException ();
    }

    /**
     * Both instances must share one non-null state manager. Different managers throw
     * IllegalArgumentException; two null managers pass the first test and then throw
     * IllegalStateException.
     */
    public void pcCopyFields (Object other, int[] fieldIndices) {

        PropertyAccess1 objectId = (PropertyAccess1) other;
        if (objectId.pcStateManager != pcStateManager) {

            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {

            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldIndices.length; i++) {

            pcCopyField (objectId, fieldIndices [i]);
        }

    }

    public Object pcGetGenericContext () {

        if (pcStateManager == null) {

            return null;
        }

        return pcStateManager.getGenericContext ();

    }

    public Object pcFetchObjectId () {

        if (pcStateManager == null) {

            return null;
        }

        return pcStateManager.fetchObjectId ();

    }

    public boolean pcIsDeleted () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isDeleted ();

    }

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read, so the answer
     * reflects that check.
     */
    public boolean pcIsDirty () {

        if (pcStateManager == null) {

            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isNew ();

    }

    public boolean pcIsPersistent () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isPersistent ();

    }

    public boolean pcIsTransactional () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isTransactional ();

    }

    public boolean pcSerializing () {

        if (pcStateManager == null) {

            return false;
        }
        
        return pcStateManager.serializing ();

    }

    public void pcDirty (String fieldName) {

        if (pcStateManager == null) {

            return;
        }
        pcStateManager.dirty (fieldName);

    }

    public StateManager pcGetStateManager () {

        return pcStateManager;

    }

    public Object pcGetVersion () {

        if (pcStateManager == null) {

            return null;
        }
        return pcStateManager.getVersion ();

    }

    /**
     * If a manager is already attached, it decides the outcome and its return value becomes the
     * new manager; otherwise sm is stored as given.
     */
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException {

        if (pcStateManager != null) {

            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }

    }

    /**
     * Copying key fields into an identity object is not supported by this class; both overloads
     * throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object oid) {

        throw new InternalException ();
    }    

    public void pcCopyKeyFieldsToObjectId (Object oid) {

        throw new InternalException ();
    }

    /**
     * Stores the IntId's value into cons at index 0 (id), offset by the inherited count; an oid
     * that is not an IntId fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer cons, Object oid) {

        IntId id = (IntId) oid;
        cons.storeIntField (0 + pcInheritedFieldCount, id.getId ());

    }

    public void pcCopyKeyFieldsFromObjectId (Object oid) {

        pcsetId (((IntId) oid).getId ());

    }

    /**
     * Builds an IntId from its string form, so oid must be a String.
     */
    public Object pcNewObjectIdInstance (Object oid) {

        return new IntId (PropertyAccess1.class, (String) oid);

    }

    /**
     * Reads id through the raw getter, so building the identity reports no field access.
     */
    public Object pcNewObjectIdInstance () {

        return new IntId (PropertyAccess1.class, pcgetId ());

    }

    // ---------------------------------------------------------------------
    // instance value methods
    // ---------------------------------------------------------------------

    @Id
    public int getId ()
    {
    // When managed, the access is reported before the read, which gives the manager a chance to
    // act on the field first.
    if (pcStateManager == null)
        return pcgetId ();
    int field = pcInheritedFieldCount + 0;
    pcStateManager.accessingField (field);
    return pcgetId ();
    }


    public void setId (int var)
    {

        // When managed, the old and new values go to settingIntField and the field is not written
        // here; the manager takes it from there.
        if (pcStateManager == null)
        pcsetId (var);
        else
        pcStateManager.settingIntField (this, pcInheritedFieldCount + 0, 
                pcgetId (), var, 0);
    }
    

    public int getIntValue ()
    {
        if (pcStateManager == null)
            return pcgetIntValue ();
        int field = pcInheritedFieldCount + 1;
        pcStateManager.accessingField (field);
        return pcgetIntValue ();
    }
    
    public void setIntValue (int var)
    {
    if (pcStateManager == null)
        pcsetIntValue (var);
    else
        pcStateManager.settingIntField (this, pcInheritedFieldCount + 1, 
            pcgetIntValue (), var, 0);
    }
    

    public String getName ()
    {
    if (pcStateManager == null)
        return pcgetName ();
    int field = pcInheritedFieldCount + 2;
    pcStateManager.accessingField (field);
    return pcgetName ();
    }
    
    public void setName (String var)
    {
    if (pcStateManager == null)
        pcsetName (var);
    else
        pcStateManager.settingStringField (this, pcInheritedFieldCount + 2, 
            pcgetName (), var, 0);
    }

    /**
     * Three-valued result. An attached manager decides TRUE or FALSE. Without one, a detached
     * state that is set and is not the DESERIALIZED marker gives TRUE. Otherwise the result is
     * null, because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached() 
    {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if ((pcGetDetachedState() != null)
                && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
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

    /**
     * Transient, so the detached state is not carried through Java serialization of this object.
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
