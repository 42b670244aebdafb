/*
 * Embeddable value made of a double amount and a unit string that implements PersistenceCapable by
 * hand, so a StateManager can track it. The public getters and setters use state-manager callbacks
 * when pcStateManager is set, and read or write the fields directly when it is null. The state
 * manager reads and writes fields by number through pcProvideField and pcReplaceField. Number 0 is
 * amount; number 1 is the unit, which is kept in the unit field but mapped through the
 * getUnitOfMeasure property to column U_O_M. Loading the class registers the field metadata and a
 * prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
@Access(AccessType.FIELD)
public class Quantity
    implements PersistenceCapable {

    /**
     * Managed field 0, persisted by field access.
     */
    private double amount;

    /**
     * Not persisted as a field itself. Managed field 1 reaches it only through pcsetUnitOfMeasure
     * and pcgetUnitOfMeasure, and the column mapping sits on the getUnitOfMeasure property.
     */
    @Transient
    private String unit;

    /**
     * Never assigned here, so it stays 0, and absolute field numbers equal the local indexes 0 and
     * 1 used in the switches below.
     */
    private static int pcInheritedFieldCount;
    /**
     * These parallel arrays are indexed by local field number and must describe the same two
     * fields that pcGetManagedFieldCount reports.
     */
    private static String[] pcFieldNames = {"amount", "unitOfMeasure"};
    private static Class[] pcFieldTypes = {double.class, String.class};
    private static byte[] pcFieldFlags = {26, 26};
    private static Class pcPCSuperclass;

    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this runs. The null argument registers no alias, and the new instance serves as the
        // prototype.
        PCRegistry.register(Quantity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new Quantity());
    }

    /**
     * Empty constructor for JPA.
     */
    public Quantity() {
    }

    /**
     * Goes through the public setters, which write the fields directly because pcStateManager is
     * still null in a fresh object.
     */
    public Quantity(double amount, String unitOfMeasure) {
        setAmount(amount);
        setUnitOfMeasure(unitOfMeasure);
    }

    /**
     * Set Amount.
     */
    public void setAmount(double amount) {
        pcSetamount(this, amount);
    }

    /**
     * Get Amount.
     *
     * @return Amount
     */
    public double getAmount() {
        return pcGetamount(this);
    }

    /**
     * Raw accessors for field 1 that never notify the state manager. The callbacks below use them
     * so that supplying or replacing the unit does not trigger accessingField or
     * settingStringField again.
     */
    protected void pcsetUnitOfMeasure(String newUnitOfMeasure) {
        unit = newUnitOfMeasure;
    }

    protected String pcgetUnitOfMeasure() {
        return unit;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to their defaults; pcNewInstance calls this only when its flag is true.
     */
    protected void pcClearFields() {
        amount = 0.0D;
        pcsetUnitOfMeasure(null);
    }

    /**
     * Builds a fresh instance bound to sm, clearing its fields first when flag is true. The key
     * copy from obj has no effect because pcCopyKeyFieldsFromObjectId has an empty body here.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag) {
        Quantity result = new Quantity();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        Quantity result = new Quantity();
        if (flag)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Asks the state manager for the new value of absolute field i and stores it without further
     * callbacks. Example: i = 1 gives index 1, so the string from replaceStringField goes into
     * unit. i = 2 or a negative i throws IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                amount = pcStateManager.replaceDoubleField(this, i);
                return;
            case 1:
                pcsetUnitOfMeasure(pcStateManager.replaceStringField(this, i));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Handles the numbers in array order. An invalid entry throws part way through, leaving the
     * earlier fields replaced and the later ones untouched.
     */
    public void pcReplaceFields(int afi[]) {
        int i = afi.length;
        for (int j = 0; j < i; j++)
            pcReplaceField(afi[j]);
    }

    /**
     * Hands the current value of field i to the state manager. The unit is read with
     * pcgetUnitOfMeasure rather than the public getter, so no accessingField call is made.
     */
    public void pcProvideField(int i) {
        int index = i - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedDoubleField(this, i, amount);
                return;
            case 1:
                pcStateManager.providedStringField(this, i, pcgetUnitOfMeasure());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int afi[]) {
        int i = afi.length;
        for (int j = 0; j < i; j++)
            pcProvideField(afi[j]);
    }

    /**
     * Copies one field from pc by absolute number, bypassing the state manager of both objects.
     */
    protected void pcCopyField(Quantity pc, int i) {
        i -= pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                amount = pc.amount;
                return;
            case 1:
                pcsetUnitOfMeasure(pc.pcgetUnitOfMeasure());
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager. The mismatch check comes first, so a
     * pair of unmanaged instances passes it and then fails with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int afi[]) {
        Quantity pc = (Quantity) obj;
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = afi.length;
        for (int j = 0; j < i; j++)
            pcCopyField(pc, afi[j]);
    }

    @Override
    public Object pcGetGenericContext() {
        return (pcStateManager == null ? null : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null ? null : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null ? false : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager pcycStateManager = pcStateManager;
        RedefinitionHelper.dirtyCheck(pcycStateManager);
        return pcycStateManager.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null ? false : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null ? false : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null ? false : pcStateManager.isTransactional());
    }

    public boolean pcSerializing() {
        return (pcStateManager == null ? false : pcStateManager.serializing());
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        else {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null ? null : pcStateManager.getVersion());
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // A bound instance takes whatever its current manager returns from replaceStateManager; an
        // unbound one adopts sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Quantity has no key fields and no identity of its own. The four key-copy methods therefore
     * do nothing, and both pcNewObjectIdInstance variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    /**
     * With a state manager bound, accessingField for field 0 is called before the value is
     * returned; otherwise the field is read directly.
     */
    private static final double pcGetamount(Quantity instance) {
        if (instance.pcStateManager == null)
            return instance.amount;
        instance.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return instance.amount;
    }

    /**
     * An unmanaged instance takes the value at once. A managed one hands the old and new values to
     * settingDoubleField, and amount is not assigned here.
     */
    private static final void pcSetamount(Quantity instance, double a0) {
        if (instance.pcStateManager == null)
            instance.amount = a0;
        else
            instance.pcStateManager.settingDoubleField(instance, pcInheritedFieldCount + 0, instance.amount, a0, 0);
    }

    /**
     * Get Unit of measure.
     *
     * @rdb.column U_O_M
     */
    @Access(AccessType.PROPERTY)
    @Column(name = "U_O_M")
    public String getUnitOfMeasure() {
        // Property-access getter for field 1. It reports the access before reading unit, matching
        // pcGetamount for field 0.
        if (pcStateManager == null)
            return pcgetUnitOfMeasure();
        pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return pcgetUnitOfMeasure();
    }

    /**
     * Set unit of measure.
     */
    public void setUnitOfMeasure(String unitOfMeasure) {
        // Same split as pcSetamount: when managed, the old and new strings go to
        // settingStringField and unit is not written here.
        if (pcStateManager == null)
            pcsetUnitOfMeasure(unitOfMeasure);
        else
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, pcgetUnitOfMeasure(), unitOfMeasure, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        // Gives three possible answers. A bound manager decides. Otherwise, stored detached state
        // other than the DESERIALIZED marker means TRUE. Because pcisDetachedStateDefinitive
        // returns false, every remaining case yields null, meaning undetermined.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (pcisDetachedStateDefinitive()) {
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
        pcDetachedState = state;
    }

}
