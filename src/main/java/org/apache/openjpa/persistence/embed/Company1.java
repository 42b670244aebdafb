/*
 * Maps a company with an application-assigned int key and a raw Map to table Comp1_EMB, declared
 * as one-to-many to VicePresident with Division as the key class, and implements the
 * PersistenceCapable contract by hand. Getters and addToOrganization go through static helpers
 * that touch the field directly when no StateManager is attached, and otherwise report the access
 * by field index: 0 for id, 1 for organization. Those indices must stay aligned across the
 * metadata arrays registered with PCRegistry at class load and the replace, provide and copy
 * switches.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyClass;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "Comp1_EMB")
public class Company1
    implements PersistenceCapable {
    public Company1() {
    }

    /**
     * Has no generator, so the caller must set id before persisting; this is the value wrapped
     * into IntId by pcNewObjectIdInstance.
     */
    @Id
    int id;

    /**
     * A raw Map: addToOrganization restricts keys and values by its signature, but the map
     * returned by getOrganization accepts any put.
     */
    @OneToMany(targetEntity = VicePresident.class)
    @MapKeyClass(Division.class)
    Map organization = new HashMap();

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public Map getOrganization() {
        return pcGetorganization(this);
    }

    /**
     * Adds to the live map in place; a repeated Division key replaces the earlier VicePresident,
     * per Map.put. No settingObjectField call is made.
     */
    public void addToOrganization(Division d, VicePresident v) {
        pcGetorganization(this).put(d, v);
    }

      /**
       * Zero because there is no persistent superclass, so local and absolute field indices
       * coincide.
       */
      private static int pcInheritedFieldCount = 0;
      private static String[] pcFieldNames = new String[]{
              "id",
              "organization"
      };
      private static Class[] pcFieldTypes = new Class[]{
              Integer.TYPE,
              Map.class
      };
      private static byte[] pcFieldFlags = new byte[]{
              26,
              5
      };
      private static Class pcPCSuperclass = null;

      protected transient StateManager pcStateManager;
      
      static {
          PCRegistry.register(
                  Company1.class,
                  pcFieldNames,
                  pcFieldTypes,
                  pcFieldFlags,
                  pcPCSuperclass,
                  "Company1",
                  new Company1()
          );
      }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets id to 0 and organization to null, not to a fresh HashMap, until the state manager
     * replaces the field.
     */
    protected void pcClearFields() {
        id = 0;
        organization = null;
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    /**
     * Optionally clears defaults, attaches sm without consulting any previous manager, then loads
     * id from oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        Company1 result = new Company1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Company1 result = new Company1();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Equals pcFieldNames.length; the switch statements accept only local indices 0 and 1.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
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

    /**
     * Has no id-based check, so with no state manager and no detached state other than
     * DESERIALIZED the answer is null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Subtracts pcInheritedFieldCount, then pulls the new value for that field from the attached
     * state manager; indices outside 0 to 1 throw IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case 1:
                organization = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Pushes the indexed field's current value to the state manager, as the counterpart of
     * pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                pcStateManager.providedIntField(this, fieldIndex, id);
                break;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, organization);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copies the map reference, so source and target share one Map afterwards.
     */
    protected void pcCopyField(Company1 from, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0)
            throw new IllegalArgumentException();
        switch (field) {
            case 0:
                id = from.id;
                break;
            case 1:
                organization = from.organization;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Requires both instances to share one state manager. An unmanaged pair passes the identity
     * check and then throws IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Company1 f = (Company1) fromObject;
        if (f.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(f, fieldIndices[i]);
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager chooses its replacement through replaceStateManager; an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException; key values only flow from an IntId into the
     * instance, not back.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Passes the IntId's int to the consumer at absolute index 0, the id slot.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        fc.storeIntField(
            0 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId o = (IntId) oid;
        id = o.getId();
    }

    /**
     * oid must be a String; any other type makes the cast throw ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(Company1.class, (String)oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Company1.class, id);
    }

    /**
     * Package-private helpers. Without a state manager they read or write the field directly. With
     * one, reads call accessingField(index) first, and writes hand the old and new values to the
     * typed setting call instead of assigning.
     */
    final static int pcGetid(Company1 instance) {
        if (instance.pcStateManager == null)
            return instance.id;
        instance.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return instance.id;
    }

    final static void pcSetid(Company1 instance, int val) {
        if (instance.pcStateManager == null) {
            instance.id = val;
            return;
        }
        instance.pcStateManager.settingIntField(instance, 0 + pcInheritedFieldCount,
            instance.id, val, 0);
    }

    final static Map pcGetorganization(Company1 instance) {
        if (instance.pcStateManager == null)
            return instance.organization;
        instance.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return instance.organization;
    }

    final static void pcSetorganization(Company1 instance, Map val) {
        if (instance.pcStateManager == null) {
            instance.organization = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, 1 + pcInheritedFieldCount,
            instance.organization, val, 0);
    }

    /**
     * Read by pcIsDetached to decide detachment without a state manager; transient, so Java
     * serialization skips it.
     */
    private transient Object pcDetachedState;

}
