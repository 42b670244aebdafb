/*
 * Entity subclass of AttachB, stored under discriminator ATTACH_C, that adds a string, an int, a
 * double and a many-to-many list of AttachE. Its fetch group "all" adds es with recursion depth 0.
 * Each public accessor goes through a static pc helper: with no state manager attached the helper
 * uses the field directly, and otherwise it reports the read or write to the state manager by
 * absolute field index. An absolute index is pcInheritedFieldCount plus a local position 0..3 in
 * pcFieldNames order. Every per-index method subtracts the inherited count and hands negative
 * results to AttachB.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;

@Entity
@DiscriminatorValue("ATTACH_C")
@FetchGroups(@FetchGroup(name = "all", attributes = @FetchAttribute(name = "es", recursionDepth = 0)))
public class AttachC extends AttachB implements PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private String cstr;
    private int cint;

    private double cdbl;

    public AttachC() {
        // Every new instance starts with an empty list, so es is non-null before the object is
        // managed; pcNewInstance with clearFields true sets it back to null.
        es = new LinkedList<AttachE>();
    }

    // Persist and merge cascade to the AttachE elements; remove and refresh do not.
    @ManyToMany(cascade={CascadeType.PERSIST,CascadeType.MERGE})
    private List<AttachE> es;

    public void setCstr(String str) {
        pcSetcstr (this, str);
    }

    public String getCstr() {
        return pcGetcstr (this);
    }

    public void setCint(int i) {
        pcSetcint (this, i);
    }

    public int getCint() {
        return pcGetcint (this);}

    public void setCdbl(double d) {
        pcSetcdbl (this, d);
    }

    public double getCdbl() {
        return pcGetcdbl (this);
    }

    public void setEs(List s) {
        pcSetes (this, s);
    }

    public List getEs() {
        return pcGetes (this);
    }
    /* <enhanced> */

    private static int pcInheritedFieldCount = AttachB.pcGetManagedFieldCount ();
    // Local field order used by every switch below: cdbl is 0, cint 1, cstr 2, es 3; pcFieldTypes
    // and pcFieldFlags are parallel arrays and must keep the same order. The inherited count just
    // above comes from AttachB, so with, say, 5 inherited fields cstr has absolute index 7.
    private static java.lang.String[] pcFieldNames = { "cdbl", "cint", "cstr",
            "es" };
    private static java.lang.Class[] pcFieldTypes = { double.class, int.class,
            java.lang.String.class, java.util.List.class };
    private static byte[] pcFieldFlags = { 26, 26, 26, 5 };
    private static java.lang.Class pcPCSuperclass = AttachB.class;
    protected transient boolean pcVersionInit;
    static {
        // Runs once when the class loads and builds a prototype AttachC, which runs the
        // constructor and so allocates an empty es list.
        org.apache.openjpa.enhance.PCRegistry
                .register (org.apache.openjpa.persistence.kernel.common.apps.AttachC.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass,
                        "AttachC",
                        new org.apache.openjpa.persistence.kernel.common.apps.AttachC ());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // AttachB is cleared first so inherited fields are reset too, then the four local fields go to
    // Java defaults, with es back to null.
    protected void pcClearFields() {
        super.pcClearFields ();
        cdbl = 0;
        cint = 0;
        cstr = null;
        es = null;
    }

    // Builds a fresh instance, clears it if asked, binds it to the given state manager and fills
    // its key fields from pcCopy; the receiver's own fields are never read or changed.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            java.lang.Object pcCopy, boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachC pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachC ();
        if (clearFields)
            pc.pcClearFields ();
        // The manager is assigned only after clearing, so pcClearFields runs on an unmanaged
        // object.
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId (pcCopy);
        return pc;
    }

    // Same as the overload above except that no key fields are copied from an object id.
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean clearFields) {
        org.apache.openjpa.persistence.kernel.common.apps.AttachC pc = new org.apache.openjpa.persistence.kernel.common.apps.AttachC ();
        if (clearFields)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    // Total managed fields through this class: AttachB's count plus the four declared here;
    // subclasses use it as their inherited count.
    protected static int pcGetManagedFieldCount() {
        return 4 + AttachB.pcGetManagedFieldCount ();
    }

    public void pcReplaceField(int index) {
        // Converts the absolute index to a local one, and a negative result means the field
        // belongs to AttachB or above. Example with 5 inherited fields: index 8 gives 3 and loads
        // es, index 2 goes to super, index 9 gives 4 and throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField (index);
            return;
        }
        switch (i) {
        case 0:
            // Each new value is pulled from the state manager, so pcStateManager must be non-null
            // whenever this is called for a local field.
            this.cdbl = pcStateManager
                    .replaceDoubleField (this, index);
            break;
        case 1:
            this.cint = pcStateManager.replaceIntField (
                    this, index);
            break;
        case 2:
            this.cstr = pcStateManager.replaceStringField (
                    this, index);
            break;
        case 3:
            this.es = (java.util.List) pcStateManager
                    .replaceObjectField (this, index);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    // Replaces fields in array order; an empty array does nothing, and a bad index throws after
    // earlier fields have already been replaced.
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields[i]);
    }

    // Mirror of pcReplaceField: pushes the current value of one field to the state manager instead
    // of taking one from it.
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField (index);
            return;
        }
        switch (i) {
        case 0:
            pcStateManager.providedDoubleField (this, index, this.cdbl);
            break;
        case 1:
            pcStateManager.providedIntField (this, index, this.cint);
            break;
        case 2:
            pcStateManager.providedStringField (this, index, this.cstr);
            break;
        case 3:
            pcStateManager.providedObjectField (this, index, this.es);
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields[i]);
    }

    // Copies one field from obj by plain assignment; for es this copies the list reference, so
    // both objects share one list afterwards.
    protected void pcCopyField(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj,
            int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (obj, index);
            return;
        }
        switch (i) {
        case 0:
            this.cdbl = obj.cdbl;
            break;
        case 1:
            this.cint = obj.cint;
            break;
        case 2:
            this.cstr = obj.cstr;
            break;
        case 3:
            this.es = obj.es;
            break;
        default:
            throw new java.lang.IllegalArgumentException ();
        }
    }

    // A non-AttachC argument fails the cast with ClassCastException. The identity check comes
    // first, so objects with different managers fail with IllegalArgumentException, while two
    // unmanaged objects pass it and then fail with IllegalStateException.
    public void pcCopyFields(java.lang.Object obj, int[] fields) {
        AttachC o = (AttachC) obj;
        if (o.pcStateManager != pcStateManager)
            throw new java.lang.IllegalArgumentException ();
        if (pcStateManager == null)
            throw new java.lang.IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField (o, fields[i]);
    }

    // Unmanaged objects return the raw field; managed ones first call accessingField with absolute
    // index pcInheritedFieldCount + 0, so the manager sees the access before the read. The other
    // getters below follow this pattern with offsets 1, 2 and 3.
    private static final double pcGetcdbl(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj) {
        if (obj.pcStateManager == null)
            return obj.cdbl;
        int field = pcInheritedFieldCount + 0;
        obj.pcStateManager.accessingField (field);
        return obj.cdbl;
    }

    // Unmanaged objects are assigned directly; for managed ones the field is not assigned here,
    // and the index, old value and new value go to settingDoubleField instead. The other setters
    // below work the same way with their own offsets.
    private static final void pcSetcdbl(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj,
            double val) {
        if (obj.pcStateManager == null) {
            obj.cdbl = val;
            return;
        }
        obj.pcStateManager.settingDoubleField (obj,
                pcInheritedFieldCount + 0, obj.cdbl, val, 0);
    }

    private static final int pcGetcint(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj) {
        if (obj.pcStateManager == null)
            return obj.cint;
        int field = pcInheritedFieldCount + 1;
        obj.pcStateManager.accessingField (field);
        return obj.cint;
    }

    private static final void pcSetcint(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj,
            int val) {
        if (obj.pcStateManager == null) {
            obj.cint = val;
            return;
        }
        obj.pcStateManager.settingIntField (obj,
                pcInheritedFieldCount + 1, obj.cint, val, 0);
    }

    private static final java.lang.String pcGetcstr(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj) {
        if (obj.pcStateManager == null)
            return obj.cstr;
        int field = pcInheritedFieldCount + 2;
        obj.pcStateManager.accessingField (field);
        return obj.cstr;
    }

    private static final void pcSetcstr(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj,
            java.lang.String val) {
        if (obj.pcStateManager == null) {
            obj.cstr = val;
            return;
        }
        obj.pcStateManager.settingStringField (obj, pcInheritedFieldCount
                + 2, obj.cstr, val, 0);
    }

    private static final java.util.List pcGetes(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj) {
        if (obj.pcStateManager == null)
            return obj.es;
        int field = pcInheritedFieldCount + 3;
        obj.pcStateManager.accessingField (field);
        return obj.es;
    }

    private static final void pcSetes(
            org.apache.openjpa.persistence.kernel.common.apps.AttachC obj,
            java.util.List val) {
        if (obj.pcStateManager == null) {
            obj.es = val;
            return;
        }
        obj.pcStateManager.settingObjectField (obj, pcInheritedFieldCount
                + 3, obj.es, val, 0);
    }

    // pcSerializing is sampled before default serialization writes the fields, and the detached
    // state is cleared afterwards only when it was true.
    private void writeObject(java.io.ObjectOutputStream stream)
            throws java.io.IOException {
        boolean serializing = pcSerializing ();
        stream.defaultWriteObject ();
        if (serializing)
            pcSetDetachedState (null);
    }

    private void readObject(java.io.ObjectInputStream stream)
            throws java.io.IOException, java.lang.ClassNotFoundException {
        // The detached state is set to the DESERIALIZED marker before default deserialization
        // restores the fields.
        pcSetDetachedState (org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject ();
    }

    /* </enhanced> */
}
