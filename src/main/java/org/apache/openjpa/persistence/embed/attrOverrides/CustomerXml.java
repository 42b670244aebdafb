/*
 * Holds the same three customer fields as the annotated variant (id, name and an AddressXml), with
 * no persistence annotations on the class. Public accessors go through static pcGet/pcSet helpers,
 * which touch the field directly when unmanaged and otherwise notify the attached StateManager.
 * The manager pulls and pushes values by absolute index through pcReplaceField and pcProvideField,
 * and the indices follow the order address, id, name. Identity is an IntId over the id field, and
 * class loading registers the metadata with PCRegistry under the alias CustomerXml1.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class CustomerXml
    implements PersistenceCapable
{
    protected Integer id;
    protected String name;
    protected AddressXml address;



    /**
     * Every getter and setter routes through its static helper, so a managed instance never
     * bypasses the StateManager when used through the public API.
     */
    public Integer getId() {
        return pcGetid(this);
    }


    public void setId(Integer val) {
        pcSetid(this, val);
    }


    public String getName() {
        return pcGetname(this);
    }


    public void setName(String val) {
        pcSetname(this, val);
    }


    public AddressXml getAddress() {
        return pcGetaddress(this);
    }


    public void setAddress(AddressXml val) {
        pcSetaddress(this, val);
    }


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

   
    /**
     * <p>Inheritance aware clear fields method invoked during construction.
     *</p>
     */
    protected void pcClearFields() {
        // Nulls every managed field; called from pcNewInstance only when clear is true.
        this.address = null;
        this.id = null;
        this.name = null;
    }

   
    /**
     * Zero inherited fields, so absolute and local field indices coincide in every switch below.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The position here is the field index (address 0, id 1, name 2); the types, the flags and
     * each switch must stay aligned with it.
     */
    private static String[] pcFieldNames =
        new String[]{
            "address", "id", "name",
        };

    private static Class[] pcFieldTypes =
        new Class[]{
            AddressXml.class, java.lang.Integer.class, java.lang.String.class,
        };

    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags =
        new byte[]{
            10, 26, 26,
        };

    /**
     * Left unassigned, so a null persistent superclass is registered.
     */
    private static Class pcPCSuperclass;

    static {
        // Registers once per class load under the alias CustomerXml1, supplying a fresh instance
        // made with the no-argument constructor.
        PCRegistry.register(
            CustomerXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "CustomerXml1", new org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml());
    }

    /**
     * Null marks the instance as unmanaged, and every helper checks this first; transient, so Java
     * serialization skips it.
     */
    protected transient StateManager pcStateManager;

    /**
     * Attaches sm only after the optional clear, then fills id from oid, which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml result = new org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Leaves id null, since no object id is supplied.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml result = new org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        
        return result;
    }

   
    /**
     * <p>Inheritance aware managed field count.
     *</p>
     */
    protected static int pcGetManagedFieldCount() {
        // Returns 3, the number of own managed fields, because nothing is inherited.
        return 3 + pcInheritedFieldCount;
    }

    /**
     * Needs a manager attached. Example: idx 0 gives case 0, so address is taken from
     * replaceObjectField and cast to AddressXml; an index outside 0 to 2 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.address = (AddressXml) pcStateManager.replaceObjectField(this,
                idx);
            return;

        case 1:
            this.id = (Integer) pcStateManager.replaceObjectField(this, idx);
            return;

        case 2:
            this.name = (String) pcStateManager.replaceStringField(this, idx);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Stops at the first invalid index, keeping the replacements already made.
     */
    public void pcReplaceFields(int[] idx) {
        for (int i = 0; i < idx.length; i++)
            pcReplaceField(idx[i]);
    }

    /**
     * Pushes the current value of field idx to the manager, using the String-specific call for
     * name.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, idx, this.address);
            return;

        case 1:
            pcStateManager.providedObjectField(this, idx, this.id);
            return;

        case 2:
            pcStateManager.providedStringField(this, idx, this.name);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] idx) {
        for (int i = 0; i < idx.length; i++)
            pcProvideField(idx[i]);
    }

    /**
     * Copies references, so the two objects share one AddressXml after address is copied.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml objPCP, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.address = objPCP.address;
            return;

        case 1:
            this.id = objPCP.id;
            return;

        case 2:
            this.name = objPCP.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The other object must have the same, non-null manager. Unequal managers throw
     * IllegalArgumentException, and two null managers throw IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] idx) {
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml objpcp = (org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml) obj;
        if (objpcp.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int j = 0; j < idx.length; j++)
            pcCopyField(objpcp, idx[j]);
    }

    /**
     * Like the other query methods here, this returns a default (null or false) when unmanaged and
     * otherwise forwards to the manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The manager's dirty check runs before its isDirty result is read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    /**
     * Silently ignored when no manager is attached.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if(pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // Once managed, the kept manager is the return value of replaceStateManager on the current
        // one, not necessarily sm.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads that copy the key into an object id unconditionally throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId id = (IntId) oid;
        // Index 0 + 1 = 1, the id slot; the value goes into the FieldConsumer, not into this
        // object.
        fm.storeObjectField(pcInheritedFieldCount + 1, new Integer(id.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Direct assignment that bypasses any attached manager.
        this.id = new Integer(id.getId());
    }

    /**
     * Builds an IntId from the string form of the id; a non-String oid throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(CustomerXml.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(CustomerXml.class, this.id);
    }

    protected static final org.apache.openjpa.persistence.embed.attrOverrides.AddressXml pcGetaddress(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst) {
        // When unmanaged the field is returned as is; otherwise accessingField(0) is reported
        // before the return.
        if (inst.pcStateManager == null)
            return inst.address;
        int fieldIdx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.address;
    }

    protected static final void pcSetaddress(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst, org.apache.openjpa.persistence.embed.attrOverrides.AddressXml val) {
        // When managed, settingObjectField receives index 0 with the old and new values, and the
        // field is not assigned here.
        if (inst.pcStateManager == null)
            inst.address = val;
        else {
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 0, inst.address, val, 0);
        }
    }

    protected static final java.lang.Integer pcGetid(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        // Absolute index 1, the id position in pcFieldNames.
        int fieldIdx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.id;
    }

    protected static final void pcSetid(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst, java.lang.Integer val) {
        if (inst.pcStateManager == null)
            inst.id = val;
        else {
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 1, inst.id, val, 0);
        }
    }

    protected static final java.lang.String pcGetname(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        // Absolute index 2, the name position, paired with settingStringField in pcSetname.
        int fieldIdx = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.name;
    }

    protected static final void pcSetname(
        org.apache.openjpa.persistence.embed.attrOverrides.CustomerXml inst, java.lang.String val) {
        if (inst.pcStateManager == null)
            inst.name = val;
        else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 2, inst.name, val, 0);
        }
    }

    /**
     * @return true if detached, false if not and null if unknown
     */
    public Boolean pcIsDetached() {
        // Any attached manager gives a definite answer.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // A detached state that is set and is not the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive is fixed at false, so this line returns null, never FALSE.
        return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
    }

   
    /**
     * Indicates whether the detached state is definitive
     * for this instance
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Read by pcIsDetached only when no manager is attached; transient, so Java serialization does
     * not keep it.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
}
