/*
 * ComplexD is a root persistent entity holding a string, an int, a date, a one-to-one link to
 * ComplexC, and an untracked sorted set. It keeps its own StateManager reference and its own
 * detached state. Getters and setters of the four tracked fields go through static helpers, which
 * act directly when no manager is attached and otherwise report the access to the manager by field
 * index. pcInheritedFieldCount is never assigned and stays 0, so indices 0 to 3 map straight to c,
 * dateD, intD and stringD. Most status queries answer false or null while no manager is attached.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Arrays;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ComplexD implements PersistenceCapable {
    private String stringD;
    private int intD;
    @Temporal(TemporalType.DATE)
    private Date dateD;
    /**
     * A TreeSet orders its elements by natural ordering, so anything added must be comparable with
     * the other elements. Like ds in ComplexC, this set is not among the tracked fields.
     */
    private Set es = new TreeSet();
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private ComplexC c;

    public ComplexD() {

    }

    /**
     * Values are assigned directly, with no manager notified. A null es array leaves the set
     * empty; otherwise every element goes through the TreeSet's comparisons, and elements that
     * compare equal are kept once.
     */
    public ComplexD(String stringD, int intD, Date dateD, ComplexE[] es, ComplexC c) {
        this.stringD = stringD;
        this.intD = intD;
        this.dateD = dateD;
        if (es != null) {
            this.es.addAll(Arrays.asList(es));
        }
        this.c = c;
    }

    public void setStringD(String stringD) {
        this.pcSetstringD(this, stringD);
    }

    public String getStringD() {
        return this.pcGetstringD(this);
    }

    public void setIntD(int intD) {
        this.pcSetintD(this, intD);
    }

    public int getIntD() {
        return this.pcGetintD(this);
    }

    public void setDateD(Date dateD) {
        this.pcSetdateD(this, dateD);
    }

    public Date getDateD() {
        return this.pcGetdateD(this);
    }

    /**
     * Swaps the set reference directly, bypassing the state manager, and the caller's set becomes
     * shared.
     */
    public void setEs(Set es) {
        this.es = es;
    }

    public Set getEs() {
        return this.es;
    }

    public void setC(ComplexC c) {
        this.pcSetc(this, c);
    }

    public ComplexC getC() {
        return this.pcGetc(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Has no superclass call, and es keeps its contents while the four tracked fields return to
     * their defaults.
     */
    protected void pcClearFields() {
        this.c = null;
        this.dateD = null;
        this.intD = 0;
        this.stringD = null;
    }

    /**
     * pcCopyKeyFieldsFromObjectId has an empty body in this class, so oid has no effect on the new
     * instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ComplexD result = new ComplexD();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ComplexD result = new ComplexD();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Fixed at 4 because no managed superclass adds fields.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Since the offset is 0, i equals index. For example, index 1 reloads dateD through
     * replaceObjectField, while -1 or 4 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - ComplexD.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                this.c = (ComplexC) this.pcStateManager.replaceObjectField(this, index);
                return;
            case 1:
                this.dateD = (Date) this.pcStateManager.replaceObjectField(this, index);
                return;
            case 2:
                this.intD = this.pcStateManager.replaceIntField(this, index);
                return;
            case 3:
                this.stringD = (String) this.pcStateManager.replaceStringField(this, index);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i)
            pcReplaceField(indices[i]);

    }

    /**
     * Sends the current value of the indexed field to the state manager. It uses the same
     * numbering and bounds as pcReplaceField.
     */
    public void pcProvideField(int index) {
        int i = index - ComplexD.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, index, this.c);
                return;
            case 1:
                this.pcStateManager.providedObjectField(this, index, this.dateD);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, index, this.intD);
                return;
            case 3:
                this.pcStateManager.providedStringField(this, index, this.stringD);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i)
            pcProvideField(indices[i]);

    }

    /**
     * Copies from the argument into the receiver, and indices outside 0 to 3 throw
     * IllegalArgumentException.
     */
    protected void pcCopyField(ComplexD result, int index) {
        int i = index - ComplexD.pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
            case 0:
                this.c = result.c;
                return;
            case 1:
                this.dateD = result.dateD;
                return;
            case 2:
                this.intD = result.intD;
                return;
            case 3:
                this.stringD = result.stringD;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Requires a ComplexD that shares the same non-null manager before any field is copied. A
     * mismatched manager throws IllegalArgumentException and a missing one throws
     * IllegalStateException.
     */
    public void pcCopyFields(Object val, int[] indices) {
        ComplexD result = (ComplexD) val;
        if (result.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; ++i)
            pcCopyField(result, indices[i]);

    }

    /**
     * Marked transient, so Java serialization skips it. A null value means unmanaged, which the pc
     * methods below test before calling the manager.
     */
    protected transient StateManager pcStateManager;

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs on the manager before isDirty is asked.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    /**
     * Without a manager, the call is silently ignored.
     */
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
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * When a manager is already attached, it decides the replacement, and its return value is what
     * gets stored, which need not be sm. On first attachment, sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }

    }

    /**
     * These key-copy methods have empty bodies, and both pcNewObjectIdInstance overloads return
     * null.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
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
     * Tells the manager about the read of slot 0 before returning c; with no manager, it just
     * returns the field.
     */
    private static final ComplexC pcGetc(ComplexD result) {
        if (result.pcStateManager == null)
            return result.c;
        int i = ComplexD.pcInheritedFieldCount + 0;
        result.pcStateManager.accessingField(i);
        return result.c;
    }

    /**
     * With a manager attached, the field is left to settingObjectField rather than assigned here.
     */
    private static final void pcSetc(ComplexD instance, ComplexC val) {
        if (instance.pcStateManager == null)
            instance.c = val;
        else
            instance.pcStateManager.settingObjectField(instance, ComplexD.pcInheritedFieldCount + 0, instance.c, val, 0);
    }

    private static final Date pcGetdateD(ComplexD result) {
        if (result.pcStateManager == null)
            return result.dateD;
        int i = ComplexD.pcInheritedFieldCount + 1;
        result.pcStateManager.accessingField(i);
        return result.dateD;
    }

    private static final void pcSetdateD(ComplexD instance, Date val) {
        if (instance.pcStateManager == null)
            instance.dateD = val;
        else
            instance.pcStateManager.settingObjectField(instance, ComplexD.pcInheritedFieldCount + 1, instance.dateD, val, 0);
    }

    private static final int pcGetintD(ComplexD result) {
        if (result.pcStateManager == null)
            return result.intD;
        int i = ComplexD.pcInheritedFieldCount + 2;
        result.pcStateManager.accessingField(i);
        return result.intD;
    }

    private static final void pcSetintD(ComplexD instance, int val) {
        if (instance.pcStateManager == null)
            instance.intD = val;
        else
            instance.pcStateManager.settingIntField(instance, ComplexD.pcInheritedFieldCount + 2, instance.intD, val, 0);
    }

    private static final String pcGetstringD(ComplexD result) {
        if (result.pcStateManager == null)
            return result.stringD;
        int i = ComplexD.pcInheritedFieldCount + 3;
        result.pcStateManager.accessingField(i);
        return result.stringD;
    }

    private static final void pcSetstringD(ComplexD instance, String val) {
        if (instance.pcStateManager == null)
            instance.stringD = val;
        else
            instance.pcStateManager.settingStringField(instance, ComplexD.pcInheritedFieldCount + 3, instance.stringD, val, 0);
    }

    /**
     * Never assigned, so it keeps its default of 0, and every offset in this class adds nothing.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    /**
     * Transient, like the manager reference, and read by pcIsDetached when no manager is attached.
     */
    private transient Object pcDetachedState;

    static {
        // The array order must match the slots used by the switches and helpers: c is 0, dateD is
        // 1, intD is 2, stringD is 3.
        ComplexD.pcFieldNames = new String[]{"c", "dateD", "intD", "stringD"};
        ComplexD.pcFieldTypes = new Class[]{ComplexC.class, Date.class, Integer.TYPE, String.class};
        ComplexD.pcFieldFlags = new byte[]{10, 26, 26, 26};
        ComplexD.pcPCSuperclass = null;
        PCRegistry.register(ComplexD.class, ComplexD.pcFieldNames, ComplexD.pcFieldTypes, ComplexD.pcFieldFlags, ComplexD.pcPCSuperclass, "ComplexD", new ComplexD());
    }

    /**
     * Without a manager, the object counts as detached only when it holds detached state other
     * than the DESERIALIZED marker. A null state gives FALSE, DESERIALIZED gives FALSE, and any
     * other object gives TRUE. With a manager, its isDetached decides, and the result is never
     * null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager == null) {
            if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (this.pcStateManager.isDetached()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /**
     * Stores the value without checking for a manager, so it affects pcIsDetached only while none
     * is attached.
     */
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
}
