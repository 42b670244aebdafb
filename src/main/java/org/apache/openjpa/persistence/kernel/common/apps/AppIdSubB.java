/*
 * Defines an abstract entity level that adds two string fields, pkb and stringFieldB, and one more
 * key part to its parent's identity. The public accessors go through the static pcGet/pcSet
 * helpers. With no StateManager attached, these helpers read and write the field directly;
 * otherwise they report each read or change to the manager by absolute field index. The manager
 * moves values the other way through pcReplaceField and pcProvideField, whose switch cases follow
 * the same relative order as the names registered in the static block. The nested ID class extends
 * the parent's identity string with one more token for pkb.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import java.util.StringTokenizer;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.UserException;

@Entity
public abstract class AppIdSubB extends AppIdSubA
    implements PersistenceCapable {

    /**
     * pkb is relative field 0 and stringFieldB is relative field 1. These positions are fixed by
     * pcFieldNames in the static block, and every switch and accessor below must agree with them.
     */
    private String stringFieldB;

    private String pkb;

    public void setStringFieldB(String val) {
        pcSetstringFieldB(this, val);
    }

    public String getStringFieldB() {
        return pcGetstringFieldB(this);
    }

    public void setPkb(String val) {
        pcSetpkb(this, val);
    }

    public String getPkb() {
        return pcGetpkb(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only this class's two fields to their defaults. It writes them directly, so no
     * manager is told.
     */
    protected void pcClearFields() {
        pkb = null;
        stringFieldB = null;
    }

    /**
     * Both factory overloads throw because the class is abstract and has no instance to create.
     * The concrete subclasses AppIdSubC and AppIdSubD return new instances of themselves.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * This method is static, so subclasses hide it rather than override it. They call
     * AppIdSubB.pcGetManagedFieldCount() explicitly and add their own count; for example AppIdSubC
     * gets 3 + 2 = 5.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls a new value for one field from the state manager, so pcStateManager must be non-null.
     * idx is absolute, and subtracting pcInheritedFieldCount gives the relative position: 0 maps
     * to pkb and 1 to stringFieldB. A negative or larger offset throws IllegalArgumentException.
     */
    public void pcReplaceField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pkb = (String) this.pcStateManager.replaceStringField(this, idx);
            return;

        case 1:
            stringFieldB =
                (String) this.pcStateManager.replaceStringField(this, idx);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField to each index in array order. An invalid index throws part-way,
     * leaving the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Mirrors pcReplaceField but hands the current value of the indexed field to the manager
     * instead of taking one from it. The index mapping and exceptions are the same.
     */
    public void pcProvideField(int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcStateManager.providedStringField(this, idx, pkb);
            return;

        case 1:
            this.pcStateManager.providedStringField(this, idx, stringFieldB);
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies one field straight from another instance without telling any manager. The index rules
     * match pcReplaceField.
     */
    protected void pcCopyField(AppIdSubB fromObject, int idx) {
        int i = idx - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            pkb = fromObject.pkb;
            return;

        case 1:
            stringFieldB = fromObject.stringFieldB;
            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * The cast throws ClassCastException for other types. Both instances must share one non-null
     * manager: different managers give IllegalArgumentException. Two unmanaged instances pass the
     * first check but then fail with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
        AppIdSubB o = (AppIdSubB) fromObject;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(o, fields[i]);
    }

    /**
     * This method and the status queries that follow return null or false when no manager is
     * attached; otherwise they forward to the manager.
     */
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null
            : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * The manager reference is read once into a local. RedefinitionHelper.dirtyCheck runs on it
     * before isDirty is asked, so the answer comes after that check.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return this.pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null ? false : pcStateManager
            .isPersistent();
    }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null ? false : pcStateManager
            .isTransactional();
    }

    public boolean pcSerializing() {
        return this.pcStateManager == null ? false : pcStateManager
            .serializing();
    }

    /**
     * Ignored when unmanaged. Otherwise the manager is told the field by name, not by index.
     */
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An existing manager decides the replacement, and its return value is stored. Only an
     * unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oidObject) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oidObject) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oidObject) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oidObject) {
        return null;
    }

    /**
     * An unmanaged read returns the field as is. A managed read first calls accessingField with
     * the absolute index pcInheritedFieldCount + 0, then returns the field.
     */
    private static final String pcGetpkb(AppIdSubB inst) {
        if (inst.pcStateManager == null)
            return inst.pkb;
        int i = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(i);
        return inst.pkb;
    }

    /**
     * With a manager attached, the field is not assigned here. Instead the manager receives the
     * absolute index with the old and new values.
     */
    private static final void pcSetpkb(AppIdSubB inst, String val) {
        if (inst.pcStateManager == null) {
            inst.pkb = val;
            return;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 0, inst.pkb, val, 0);
            return;
        }
    }

    /**
     * This getter and the setter below follow the same pattern as pcGetpkb and pcSetpkb, at
     * relative position 1.
     */
    private static final String pcGetstringFieldB(AppIdSubB inst) {
        if (inst.pcStateManager == null)
            return inst.stringFieldB;
        int i = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(i);
        return inst.stringFieldB;
    }

    private static final void pcSetstringFieldB(AppIdSubB inst, String val) {
        if (inst.pcStateManager == null) {
            inst.stringFieldB = val;
            return;
        } else {
            inst.pcStateManager.settingStringField(inst,
                pcInheritedFieldCount + 1, inst.stringFieldB, val, 0);
            return;
        }
    }

    /**
     * A managed instance asks its manager. An unmanaged one counts as detached only when it holds
     * detached state other than the DESERIALIZED marker, so null state gives FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        return pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED ?
            Boolean.TRUE : Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object val) {
        pcDetachedState = val;
    }

    /**
     * Offset of this class's first managed field within the absolute index space. Every relative
     * position in the switches and accessors is measured from it.
     */
    private static int pcInheritedFieldCount;

    private static String[] pcFieldNames;

    private static Class[] pcFieldTypes;

    private static byte[] pcFieldFlags;

    private static Class pcPCSuperclass;

    /**
     * Transient, so the manager link is not serialized. Null means unmanaged, and every accessor
     * and status query checks for that first.
     */
    protected transient StateManager pcStateManager;

    /**
     * Returned by pcGetDetachedState and read by pcIsDetached when no manager is attached. It is
     * also transient.
     */
    private transient Object pcDetachedState;

    static {
        // Builds the metadata arrays in relative field order, then registers them. The class is
        // abstract, so no instance is passed to the registry.
        String[] fn = new String[2];
        fn[0] = "pkb";
        fn[1] = "stringFieldB";
        pcFieldNames = fn;
        Class[] fc = new Class[2];
        fc[0] = String.class;
        fc[1] = String.class;
        pcFieldTypes = fc;
        byte[] fm = new byte[2];
        fm[0] = 26;
        fm[1] = 26;
        pcFieldFlags = fm;
        pcPCSuperclass = null;
        PCRegistry.register(AppIdSubB.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AppIdSubB", null);
    }

    /**
     * Identity for this level, adding pkb after the parent's key parts. The class is abstract, so
     * only subclasses can be instantiated.
     */
    public abstract static class ID extends AppIdSubA.ID {
        private static final long serialVersionUID = 1L;

        public String pkb;

        public ID() {
        }

        /**
         * Parses the string form produced by toString.
         */
        public ID(String str) {
            fromString(str);
        }

        /**
         * Adds pkb's hash (0 when pkb is null) to the parent's hash, then takes the remainder by
         * Integer.MAX_VALUE. For example, 10 + 5 gives 15.
         */
        public int hashCode() {
            return (super.hashCode() + (this.pkb == null ? 0 : this.pkb
                .hashCode())) % Integer.MAX_VALUE;
        }

        /**
         * Parent equality is checked first and && short-circuits, so the cast to AppIdSubB.ID is
         * reached only after super.equals returns true. pkb is then compared in a null-safe way.
         */
        public boolean equals(Object other) {
            return super.equals(other)
                && (((AppIdSubB.ID) other).pkb == null ? this.pkb == null
                    : ((AppIdSubB.ID) other).pkb.equals(this.pkb));
        }

        /**
         * Appends DELIMITER and pkb to the parent's form. A null pkb prints as null.
         */
        public String toString() {
            return super.toString() + DELIMITER + this.pkb;
        }

        /**
         * The parent consumes its leading tokens first, then the next token becomes pkb, matching
         * toString's order. The tokenizer is returned so a deeper subclass can read further. With
         * no token left, nextToken throws NoSuchElementException.
         */
        StringTokenizer fromString(String str) {
            StringTokenizer tok = super.fromString(str);
            this.pkb = tok.nextToken();
            return tok;
        }
    }
}
