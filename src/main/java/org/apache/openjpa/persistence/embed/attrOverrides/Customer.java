/*
 * Maps a customer record with an id, a name and an embedded Address to table CUS_ATTROVER, and
 * moves the address's state, zipcode.zip and zipcode.plusFour values into renamed columns. The
 * public getters and setters call static pcGet/pcSet helpers. These use the field directly when no
 * StateManager is attached, and otherwise report the read or write to the manager. The manager
 * moves field values in and out through pcReplaceField and pcProvideField, using absolute indices
 * that follow the order of pcFieldNames. Identity is an IntId built from the id field, and the
 * static block registers the class metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="CUS_ATTROVER")
public class Customer
    implements PersistenceCapable
{
    @Id
    protected Integer id;
    protected String name;

    @Embedded
    @AttributeOverrides({
        @AttributeOverride(name="state", column=@Column(name="ADDR_STATE")),
        @AttributeOverride(name="zipcode.zip", column=@Column(name="ADDR_ZIP")),
        @AttributeOverride(name="zipcode.plusFour", column=@Column(name="ADDR_PLUSFOUR"))
    })
    protected Address address;



    /**
     * Each public accessor delegates to its static pcGet/pcSet helper, so that an attached
     * StateManager sees every read and write made through the public API.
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


    public Address getAddress() {
        return pcGetaddress(this);
    }


    public void setAddress(Address val) {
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
        // Resets all three managed fields to null; pcNewInstance calls this only when its clear
        // flag is true.
        this.address = null;
        this.id = null;
        this.name = null;
    }

   
    /**
     * No persistent superclass contributes fields, so each index arithmetic below adds zero and a
     * local index equals the absolute one.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order fixes the field indices: address is 0, id is 1, name is 2. pcFieldTypes,
     * pcFieldFlags and every switch below must follow the same order.
     */
    private static String[] pcFieldNames =
        new String[]{
            "address", "id", "name",
        };

    private static Class[] pcFieldTypes =
        new Class[]{
            Address.class, java.lang.Integer.class, java.lang.String.class,
        };

    /**
     * One flag byte per field, aligned position by position with pcFieldNames.
     */
    private static byte[] pcFieldFlags =
        new byte[]{
            10, 26, 26,
        };

    /**
     * Never assigned, so registration passes null as the persistent superclass.
     */
    private static Class pcPCSuperclass;

    static {
        // Runs once at class load and publishes the field metadata under the alias Customer,
        // together with a fresh instance built by the no-argument constructor.
        PCRegistry.register(
            Customer.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "Customer", new org.apache.openjpa.persistence.embed.attrOverrides.Customer());
    }

    /**
     * Null means the instance is unmanaged; the helpers and query methods below then read the
     * fields directly or return defaults. Being transient, the field is not written by Java
     * serialization.
     */
    protected transient StateManager pcStateManager;

    /**
     * Clears the fields if asked, attaches sm and then copies the key from oid; oid must be an
     * IntId or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.Customer result = new org.apache.openjpa.persistence.embed.attrOverrides.Customer();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the variant above but with no identity, so id is left null, whether or not the
     * fields are cleared.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        org.apache.openjpa.persistence.embed.attrOverrides.Customer result = new org.apache.openjpa.persistence.embed.attrOverrides.Customer();
        if (clear) result.pcClearFields();
        result.pcStateManager = sm;
        
        return result;
    }

   
    /**
     * <p>Inheritance aware managed field count.
     *</p>
     */
    protected static int pcGetManagedFieldCount() {
        // Three own fields plus zero inherited gives 3, which is one more than the highest valid
        // index.
        return 3 + pcInheritedFieldCount;
    }

    /**
     * Requires a non-null pcStateManager. Example: idx 2 minus 0 inherited gives case 2, so name
     * is set from replaceStringField. An index of 3 or more, or a negative one, throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.address = (Address) pcStateManager.replaceObjectField(this,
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
     * Indices are processed in array order; if one is invalid, the fields handled before it stay
     * replaced.
     */
    public void pcReplaceFields(int[] idx) {
        for (int i = 0; i < idx.length; i++)
            pcReplaceField(idx[i]);
    }

    /**
     * The reverse of pcReplaceField: hands the current value at idx to the manager, with the same
     * index checks and the same need for a manager.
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
     * A plain reference copy, so after copying address both objects point at the same Address
     * instance.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.embed.attrOverrides.Customer objPCP, int idx) {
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
     * Both instances must share the same manager. The mismatch check runs first, so two unmanaged
     * instances pass it and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] idx) {
        org.apache.openjpa.persistence.embed.attrOverrides.Customer objpcp = (org.apache.openjpa.persistence.embed.attrOverrides.Customer) obj;
        if (objpcp.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int j = 0; j < idx.length; j++)
            pcCopyField(objpcp, idx[j]);
    }

    /**
     * This group of query methods returns null or false for an unmanaged instance and otherwise
     * returns the manager's answer.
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
        // Calls dirtyCheck on the manager before reading its dirty flag.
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
     * Does nothing for an unmanaged instance, so no error is raised.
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
        // A managed instance keeps whatever the current manager's replaceStateManager returns;
        // only an unmanaged one takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // Both variants that copy the key into an object id always throw InternalException.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId id = (IntId) oid;
        // Index 0 + 1 = 1 is the id slot; the key goes through the consumer and not into this
        // instance.
        fm.storeObjectField(pcInheritedFieldCount + 1, new Integer(id.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId id = (IntId) oid;
        // Writes the field directly and does not notify the manager.
        this.id = new Integer(id.getId());
    }

    public Object pcNewObjectIdInstance(Object oid) {
        // oid must be a String; any other type fails the cast with ClassCastException.
        return new IntId(Customer.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Customer.class, this.id);
    }

    protected static final org.apache.openjpa.persistence.embed.attrOverrides.Address pcGetaddress(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst) {
        if (inst.pcStateManager == null)
            return inst.address;
        // Index 0 is address. The manager is told of the read before the field is returned.
        int fieldIdx = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.address;
    }

    protected static final void pcSetaddress(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst, org.apache.openjpa.persistence.embed.attrOverrides.Address val) {
        if (inst.pcStateManager == null)
            inst.address = val;
        else {
            // On the managed path the field is not assigned here; the manager receives the index,
            // the old value and the new value.
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 0, inst.address, val, 0);
        }
    }

    protected static final java.lang.Integer pcGetid(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        // Index 1 selects id, matching its place in pcFieldNames.
        int fieldIdx = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.id;
    }

    protected static final void pcSetid(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst, java.lang.Integer val) {
        if (inst.pcStateManager == null)
            inst.id = val;
        else {
            inst.pcStateManager.settingObjectField(inst,
                pcInheritedFieldCount + 1, inst.id, val, 0);
        }
    }

    protected static final java.lang.String pcGetname(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst) {
        if (inst.pcStateManager == null)
            return inst.name;
        // Index 2 selects name, the only field that uses the String-specific manager calls.
        int fieldIdx = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(fieldIdx);
        return inst.name;
    }

    protected static final void pcSetname(
        org.apache.openjpa.persistence.embed.attrOverrides.Customer inst, java.lang.String val) {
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
        // A managed instance answers directly from its manager.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        // Any stored detached state other than the DESERIALIZED marker counts as detached.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance with no
        // detached state yields null (unknown) and never FALSE.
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
     * Transient, so it is not carried through Java serialization; pcIsDetached reads it only when
     * no manager is attached.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object o) {
        pcDetachedState = o;
    }
}
