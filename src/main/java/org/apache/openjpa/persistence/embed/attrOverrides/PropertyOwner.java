/*
 * Pairs an embedded Address with an ssn string limited to column length 10 as an embeddable value,
 * and implements the PersistenceCapable contract so that an attached StateManager handles field
 * access. The public accessors, equals and hashCode all go through the static pcGet and pcSet
 * helpers. These helpers use the raw fields when no manager is attached and otherwise notify the
 * manager. Absolute field indices are pcInheritedFieldCount plus local position 0 for addr and 1
 * for ssn. The registered name, type and flag arrays, the replace, provide and copy switches, and
 * pcGetManagedFieldCount all depend on that order.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class PropertyOwner implements PersistenceCapable
    {
    /**
     * Local position 0, handled through the generic object calls; ssn at position 1 uses the
     * string-specific StateManager calls instead.
     */
    @Embedded
    protected Address   addr;

    @Column(length = 10)
    protected String    ssn;

    /**
     * Never assigned, so it stays 0 and absolute indices 0 and 1 map straight to addr and ssn.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    /**
     * Null while unmanaged; each helper checks it before deciding between raw access and notifying
     * the manager.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public Address getAddress () {
        return pcGetaddr(this);
    }
    public void setAddress (Address addr) {
        pcSetaddr(this, addr);
    }
    public String getSsn () {
        return pcGetssn(this);
    }
    public void setSsn (String ssn) {
        pcSetssn(this, ssn);
    }
    /**
     * Compares ssn first and then addr, both read through the helpers, so on a managed instance
     * each read is reported to the state manager.
     */
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PropertyOwner))
            return false;

        PropertyOwner p = (PropertyOwner)o;

        if (!pcGetssn(this).equals(pcGetssn(p)))
            return false;

        if (!pcGetaddr(this).equals(pcGetaddr(p)))
            return false;

        return true;
    }

    /**
     * Adds 31 times each hash instead of chaining them; for example, an ssn hash of 5 and an addr
     * hash of 7 give 31*5 + 31*7 = 372, and swapping the two hashes gives the same result.
     */
    public int hashCode() {
        int ret = 0;
        ret += 31 * pcGetssn(this).hashCode();
        ret += 31 * pcGetaddr(this).hashCode();
        return ret;
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields()
    {
        this.addr = null;
        this.ssn = null;
    }

    /**
     * The oid is handed to pcCopyKeyFieldsFromObjectId, whose body is empty, so it leaves the new
     * instance unchanged.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        PropertyOwner owner = new PropertyOwner();
        if (clear)
            owner.pcClearFields();
        owner.pcStateManager = stateManager;
        owner.pcCopyKeyFieldsFromObjectId(oid);
        return owner;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        PropertyOwner owner = new PropertyOwner();
        if (clear)
            owner.pcClearFields();
        owner.pcStateManager = stateManager;
        return owner;
    }

    /**
     * Must equal the two cases in each switch and the length of pcFieldNames.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    public void pcReplaceField(int index)
    {
        // With pcInheritedFieldCount 0, index 1 gives i = 1 and replaces ssn; a negative i, or an
        // i of 2 or more, throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.addr = ((Address)this.pcStateManager.replaceObjectField(this, index));
            return;
        case 1:
            // The string-typed call returns a String, so no cast is needed here, unlike the addr
            // case.
            this.ssn = this.pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; ++i)
            pcReplaceField(indices[i]);
    }

    /**
     * Sends the raw field value to the manager without calling accessingField, and uses the object
     * or string call to match the field type.
     */
    public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.addr);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.ssn);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; ++i)
            pcProvideField(indices[i]);
    }

    protected void pcCopyField(PropertyOwner owner, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.addr = owner.addr;
            return;
        case 1:
            this.ssn = owner.ssn;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager; the sameness check comes first, so two
     * unmanaged instances fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices)
    {
        PropertyOwner owner = (PropertyOwner)obj;
        if (owner.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; ++i)
            pcCopyField(owner, indices[i]);
    }

    public Object pcGetGenericContext()
    {
        return ((this.pcStateManager == null) ? null : this.pcStateManager.getGenericContext());
    }

    public Object pcFetchObjectId()
    {
        return ((this.pcStateManager == null) ? null : this.pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted()
    {
        return ((this.pcStateManager == null) ? false : this.pcStateManager.isDeleted());
    }

    /**
     * Returns false when unmanaged; otherwise RedefinitionHelper.dirtyCheck runs before the
     * manager's isDirty answer is returned.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return this.pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return ((this.pcStateManager == null) ? false : this.pcStateManager.isNew());
    }

    public boolean pcIsPersistent()
    {
        return ((this.pcStateManager == null) ? false : this.pcStateManager.isPersistent());
    }

    public boolean pcIsTransactional()
    {
        return ((this.pcStateManager == null) ? false : this.pcStateManager.isTransactional());
    }

    public boolean pcSerializing()
    {
        return ((this.pcStateManager == null) ? false : this.pcStateManager.serializing());
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        return ((this.pcStateManager == null) ? null : this.pcStateManager.getVersion());
    }

    /**
     * An existing manager picks its successor through replaceStateManager; only when none is
     * attached is the argument stored directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
        }
        else
        {
            this.pcStateManager = stateManager;
        }
    }

    /**
     * Like the other id hooks and factories, this does nothing, so no key fields move between this
     * embeddable and an object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        return null;
    }

    protected static final Address pcGetaddr(PropertyOwner owner)
    {
        if (owner.pcStateManager == null)
            return owner.addr;
        int i = pcInheritedFieldCount + 0;
        owner.pcStateManager.accessingField(i);
        return owner.addr;
    }

    protected static final void pcSetaddr(PropertyOwner owner, Address addr)
    {
        if (owner.pcStateManager == null)
        {
            owner.addr = addr;
            return;
        }
        // In the managed case the manager gets the index with the old and new Address, and this
        // method does not assign the field.
        owner.pcStateManager.settingObjectField(owner, pcInheritedFieldCount + 0, owner.addr, addr, 0);
    }

    protected static final String pcGetssn(PropertyOwner owner)
    {
        if (owner.pcStateManager == null)
            return owner.ssn;
        int i = pcInheritedFieldCount + 1;
        owner.pcStateManager.accessingField(i);
        return owner.ssn;
    }

    protected static final void pcSetssn(PropertyOwner owner, String ssn)
    {
        if (owner.pcStateManager == null)
        {
            owner.ssn = ssn;
            return;
        }
        // Uses settingStringField to match the String type; as in the other setters, the
        // assignment in the managed case is left to the manager.
        owner.pcStateManager.settingStringField(owner, pcInheritedFieldCount + 1, owner.ssn, ssn, 0);
    }

    static
    {
        pcFieldNames = new String[] { "addr", "ssn" };
        pcFieldTypes = new Class[] { Address.class, String.class };
        // addr and ssn register different flag values, each lined up with the name and type at the
        // same position.
        pcFieldFlags = new byte[] { 10, 26 };
        PCRegistry.register(
            PropertyOwner.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new PropertyOwner());
    }

    /**
     * Answers from the manager when one is attached; otherwise non-null detached state other than
     * DESERIALIZED means TRUE, and every other case returns null, since
     * pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    public Object pcGetDetachedState() { return pcDetachedState; }
    public void pcSetDetachedState(Object state) { pcDetachedState = state; }
}
