/*
 * Holds a parcel number, a size and a tax amount as an embeddable value, and implements the
 * PersistenceCapable contract so that an attached StateManager can step into each read and write.
 * The public getters and setters route through static pcGet and pcSet helpers. These helpers touch
 * the fields directly when no state manager is attached, and otherwise report the access or pass
 * the old and new values to the manager. Each managed field is addressed by an absolute index,
 * which is pcInheritedFieldCount plus a local position from 0 to 2 in the order of the registered
 * name and type arrays. pcReplaceField, pcProvideField and pcCopyField all use this same mapping,
 * and the static initializer registers the metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import jakarta.persistence.Embeddable;

import java.math.BigDecimal;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class PropertyInfo implements PersistenceCapable
    {
    /**
     * parcelNumber, size and tax sit at local positions 0, 1 and 2, and that order must match
     * pcFieldNames, pcFieldTypes and every switch below.
     */
    protected Integer parcelNumber;
    protected Integer size;

    protected BigDecimal tax;

    /**
     * Never assigned here, so it keeps the int default of 0 and absolute field indices equal local
     * positions; for example, index 2 means tax.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    /**
     * Left null, and passed as is to PCRegistry.register as the superclass argument.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; each helper checks it and falls back to plain field
     * access.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read back through pcGetDetachedState, which pcIsDetached consults when no state manager is
     * attached.
     */
    private transient Object pcDetachedState;

    /**
     * Reads go through the static helper so that an attached manager hears of the access before
     * the value is returned.
     */
    public Integer getParcelNumber () {
        return pcGetparcelNumber(this);
    }
    /**
     * With a state manager attached, the field is not assigned here; the helper passes the old and
     * new values to the manager.
     */
    public void setParcelNumber (Integer pNumber) {
        pcSetparcelNumber(this, pNumber);
    }
    public Integer getSize () {
        return pcGetsize(this);
    }
    public void setSize (Integer size) {
        pcSetsize(this, size);
    }
    public BigDecimal getTax () {
        return pcGettax(this);
    }
    public void setTax (BigDecimal tax) {
        pcSettax(this, tax);
    }
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields()
    {
        this.parcelNumber = null;
        this.size = null;

        this.tax = null;
    }

    /**
     * The oid step has no effect because pcCopyKeyFieldsFromObjectId has an empty body, so the
     * result is a fresh, optionally cleared instance bound to stateManager.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        PropertyInfo info = new PropertyInfo();
        if (clear)
            info.pcClearFields();
        // Assigned directly instead of through pcReplaceStateManager, because a new instance has
        // no previous manager to consult.
        info.pcStateManager = stateManager;
        info.pcCopyKeyFieldsFromObjectId(oid);
        return info;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        PropertyInfo info = new PropertyInfo();
        if (clear)
            info.pcClearFields();
        info.pcStateManager = stateManager;
        return info;
    }

    /**
     * Returns 3, the number of cases in each switch; it must stay equal to the length of
     * pcFieldNames.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    public void pcReplaceField(int index)
    {
        // Turns the absolute index into a local position: with pcInheritedFieldCount 0, index 1
        // gives i = 1 and selects size, while index 3 matches no case and reaches the throw below.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            // The value comes from the state manager and is cast to the field type; a null
            // pcStateManager makes this throw NullPointerException.
            this.parcelNumber = ((Integer)this.pcStateManager.replaceObjectField(this, index));
            return;
        case 1:
            this.size = ((Integer)this.pcStateManager.replaceObjectField(this, index));
            return;
        case 2:
            this.tax = ((BigDecimal)this.pcStateManager.replaceObjectField(this, index));
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies indices in array order, so an invalid entry throws part way through and leaves the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] indices)
    {
        for (int i = 0; i < indices.length; ++i)
            pcReplaceField(indices[i]);
    }

    /**
     * Works the opposite way to pcReplaceField: it pushes the raw field value to the manager
     * without calling accessingField.
     */
    public void pcProvideField(int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.parcelNumber);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.size);
            return;
        case 2:
            this.pcStateManager.providedObjectField(this, index, this.tax);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; ++i)
            pcProvideField(indices[i]);
    }

    /**
     * Copies the raw value from another instance for one absolute index and bypasses the state
     * manager entirely.
     */
    protected void pcCopyField(PropertyInfo info, int index)
    {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.parcelNumber = info.parcelNumber;
            return;
        case 1:
            this.size = info.size;
            return;
        case 2:
            this.tax = info.tax;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] indices)
    {
        PropertyInfo info = (PropertyInfo)obj;
        // The identity check runs first, so two unmanaged instances pass it and then fail the null
        // check with IllegalStateException.
        if (info.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; ++i)
            pcCopyField(info, indices[i]);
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
     * Unmanaged instances report false; otherwise RedefinitionHelper.dirtyCheck runs on the
     * manager before isDirty is read.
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
     * An attached manager decides the outcome through replaceStateManager, and its return value
     * becomes the new manager; only an unmanaged instance takes the argument directly.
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
     * All object-id hooks are empty and both id factories return null, so identity data never
     * passes through this type.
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

    protected static final Integer pcGetparcelNumber(PropertyInfo info)
    {
        if (info.pcStateManager == null)
            return info.parcelNumber;
        // Absolute index of parcelNumber, reported to accessingField before the field is read.
        int i = pcInheritedFieldCount + 0;
        info.pcStateManager.accessingField(i);
        return info.parcelNumber;
    }

    protected static final void pcSetparcelNumber(PropertyInfo info, Integer parcelNumber)
    {
        if (info.pcStateManager == null)
        {
            info.parcelNumber = parcelNumber;
            return;
        }
        // The manager receives the instance, the absolute index, and the current and proposed
        // values; this method does not assign the field itself.
        info.pcStateManager.settingObjectField(info, pcInheritedFieldCount + 0, info.parcelNumber, parcelNumber, 0);
    }

    protected static final Integer pcGetsize(PropertyInfo info)
    {
        if (info.pcStateManager == null)
            return info.size;
        int i = pcInheritedFieldCount + 1;
        info.pcStateManager.accessingField(i);
        return info.size;
    }

    protected static final void pcSetsize(PropertyInfo info, Integer size)
    {
        if (info.pcStateManager == null)
        {
            info.size = size;
            return;
        }
        info.pcStateManager.settingObjectField(info, pcInheritedFieldCount + 1, info.size, size, 0);
    }

    protected static final BigDecimal pcGettax(PropertyInfo info)
    {
        if (info.pcStateManager == null)
            return info.tax;
        int i = pcInheritedFieldCount + 2;
        info.pcStateManager.accessingField(i);
        return info.tax;
    }

    protected static final void pcSettax(PropertyInfo info, BigDecimal tax)
    {
        if (info.pcStateManager == null)
        {
            info.tax = tax;
            return;
        }
        info.pcStateManager.settingObjectField(info, pcInheritedFieldCount + 2, info.tax, tax, 0);
    }

    static
    {
        pcFieldNames = new String[] { "parcelNumber", "size", "tax" };
        pcFieldTypes = new Class[] { Integer.class, Integer.class, BigDecimal.class };
        // One flag entry per field, lined up with the names and types at the same positions.
        pcFieldFlags = new byte[] { 26, 26, 26 };
        // Runs once when the class loads, after the three arrays are filled, and registers a new
        // instance along with the metadata.
        PCRegistry.register(
            PropertyInfo.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new PropertyInfo());
    }

    /**
     * An attached manager answers TRUE or FALSE; otherwise detached state other than null or
     * DESERIALIZED gives TRUE, and because pcisDetachedStateDefinitive returns false, every
     * remaining case returns null.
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
