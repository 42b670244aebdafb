/*
 * ComplexC is a persistent entity that extends ComplexB. It adds a string, an int, a date, a
 * one-to-one link to another ComplexB, and a set that the state manager does not track. Its public
 * getters and setters call static helpers. When no StateManager is attached, the helpers touch the
 * field directly; otherwise they report each read or write to the manager by absolute field index.
 * That index is the local slot (0 b, 1 dateC, 2 intC, 3 stringC) plus pcInheritedFieldCount from
 * ComplexB. The replace, provide and copy methods use the same numbering and pass lower indices up
 * to ComplexB.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ComplexC extends ComplexB implements PersistenceCapable {
    private String stringC;
    private int intC;
    @Temporal(TemporalType.DATE)
    private Date dateC;
    /**
     * ds is not among the four fields named in the static block, so reads and writes of it go
     * straight to the field without informing the state manager.
     */
    private Set ds = new HashSet();
    /**
     * Under the JPA cascade rules, persisting or removing this ComplexC also persists or removes
     * the linked b.
     */
    @OneToOne(cascade = {CascadeType.PERSIST, CascadeType.REMOVE})
    private ComplexB b;

    public ComplexC() {

    }

    /**
     * Fields are assigned directly rather than through the setters, so no state manager hears of
     * these values. A null ds array leaves the set empty, and equal elements in the array collapse
     * into one because the set is a HashSet.
     */
    public ComplexC(String stringC, int intC, Date dateC, ComplexD[] ds, ComplexB b) {
        this.stringC = stringC;
        this.intC = intC;
        this.dateC = dateC;
        if (ds != null) {
            this.ds.addAll(Arrays.asList(ds));
        }
        this.b = b;
    }

    public void setStringC(String stringC) {
        this.pcSetstringC(this, stringC);
    }

    public String getStringC() {
        return this.pcGetstringC(this);
    }

    public void setIntC(int intC) {
        this.pcSetintC(this, intC);
    }

    public int getIntC() {
        return this.pcGetintC(this);
    }

    public void setDateC(Date dateC) {
        this.pcSetdateC(this, dateC);
    }

    public Date getDateC() {
        return this.pcGetdateC(this);
    }

    /**
     * Replaces the set reference itself, so the caller's set and this object share one instance
     * from then on.
     */
    public void setDs(Set ds) {
        this.ds = ds;
    }

    public Set getDs() {
        return this.ds;
    }

    public void setB(ComplexB b) {
        this.pcSetb(this, b);
    }

    public ComplexB getB() {
        return this.pcGetb(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * ComplexB clears its own fields first, then the four local fields return to their defaults;
     * ds keeps its contents.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.b = null;
        this.dateC = null;
        this.intC = 0;
        this.stringC = null;
    }

    /**
     * Clearing happens before the manager is attached, and the key fields are copied from oid
     * after it. When clear is false, the new object keeps its constructor defaults, including an
     * empty ds.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        ComplexC result = new ComplexC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        ComplexC result = new ComplexC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Adds four local fields on top of ComplexB's count. For example, if ComplexB reported 3, the
     * total would be 7 and ComplexC would own absolute indices 3 to 6.
     */
    protected static int pcGetManagedFieldCount() {
        return 4 + ComplexB.pcGetManagedFieldCount();
    }

    /**
     * Converts the absolute index to a local slot, and negative slots are delegated to ComplexB.
     * For example, with ComplexB at 3 fields, index 5 gives i = 2, so intC is reloaded from
     * replaceIntField. Any slot above 3 falls out of the switch into IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - ComplexC.pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        } else {
            switch (i) {
                case 0:
                    this.b = (ComplexB) this.pcStateManager.replaceObjectField(this, index);
                    return;
                case 1:
                    this.dateC = (Date) this.pcStateManager.replaceObjectField(this, index);
                    return;
                case 2:
                    this.intC = this.pcStateManager.replaceIntField(this, index);
                    return;
                case 3:
                    this.stringC = (String) this.pcStateManager.replaceStringField(this, index);
                    return;
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces the fields in array order, one call per index. An invalid index throws partway
     * through, and the fields already replaced stay replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i)
            pcReplaceField(indices[i]);

    }

    /**
     * Mirrors pcReplaceField, but hands the field's current value to the state manager instead of
     * taking one from it. It uses the same slot numbering and throws the same exception for
     * unknown slots.
     */
    public void pcProvideField(int index) {
        int i = index - ComplexC.pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        } else {
            switch (i) {
                case 0:
                    this.pcStateManager.providedObjectField(this, index, this.b);
                    return;
                case 1:
                    this.pcStateManager.providedObjectField(this, index, this.dateC);
                    return;
                case 2:
                    this.pcStateManager.providedIntField(this, index, this.intC);
                    return;
                case 3:
                    this.pcStateManager.providedStringField(this, index, this.stringC);
                    return;
            }
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; ++i)
            pcProvideField(indices[i]);

    }

    /**
     * The copy runs from the argument into the receiver, so result is the source and this is the
     * target. Inherited indices are delegated to ComplexB.
     */
    protected void pcCopyField(ComplexC result, int index) {
        int i = index - ComplexC.pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(result, index);
            return;
        } else {
            switch (i) {
                case 0:
                    this.b = result.b;
                    return;
                case 1:
                    this.dateC = result.dateC;
                    return;
                case 2:
                    this.intC = result.intC;
                    return;
                case 3:
                    this.stringC = result.stringC;
                    return;
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both objects must share the same state manager, and that manager must be non-null. The first
     * check throws IllegalArgumentException and the second throws IllegalStateException, both
     * before any field is copied. A val that is not a ComplexC fails the cast with
     * ClassCastException.
     */
    public void pcCopyFields(Object val, int[] indices) {
        ComplexC result = (ComplexC) val;
        if (result.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; ++i)
            pcCopyField(result, indices[i]);

    }

    /**
     * With no manager the raw field is returned. Otherwise accessingField is called with the
     * absolute index before the field is read, so the manager hears of the read first.
     */
    private static final ComplexB pcGetb(ComplexC result) {
        if (result.pcStateManager == null)
            return result.b;
        int i = ComplexC.pcInheritedFieldCount + 0;
        result.pcStateManager.accessingField(i);
        return result.b;
    }

    /**
     * With a manager attached, this method does not assign b itself; the old and new values go to
     * settingObjectField, and the field changes only if the manager writes it back.
     */
    private static final void pcSetb(ComplexC instance, ComplexB val) {
        if (instance.pcStateManager == null)
            instance.b = val;
        else
            instance.pcStateManager.settingObjectField(instance, ComplexC.pcInheritedFieldCount + 0, instance.b, val, 0);
    }

    /**
     * Same pattern as pcGetb, at local slot 1.
     */
    private static final Date pcGetdateC(ComplexC result) {
        if (result.pcStateManager == null)
            return result.dateC;
        int i = ComplexC.pcInheritedFieldCount + 1;
        result.pcStateManager.accessingField(i);
        return result.dateC;
    }

    private static final void pcSetdateC(ComplexC instance, Date val) {
        if (instance.pcStateManager == null)
            instance.dateC = val;
        else
            instance.pcStateManager.settingObjectField(instance, ComplexC.pcInheritedFieldCount + 1, instance.dateC, val, 0);
    }

    /**
     * Same pattern at local slot 2, for the primitive int field.
     */
    private static final int pcGetintC(ComplexC result) {
        if (result.pcStateManager == null)
            return result.intC;
        int i = ComplexC.pcInheritedFieldCount + 2;
        result.pcStateManager.accessingField(i);
        return result.intC;
    }

    /**
     * Uses settingIntField rather than the object variant because intC is primitive.
     */
    private static final void pcSetintC(ComplexC instance, int val) {
        if (instance.pcStateManager == null)
            instance.intC = val;
        else
            instance.pcStateManager.settingIntField(instance, ComplexC.pcInheritedFieldCount + 2, instance.intC, val, 0);
    }

    private static final String pcGetstringC(ComplexC result) {
        if (result.pcStateManager == null)
            return result.stringC;
        int i = ComplexC.pcInheritedFieldCount + 3;
        result.pcStateManager.accessingField(i);
        return result.stringC;
    }

    /**
     * Same pattern at local slot 3, reported through settingStringField.
     */
    private static final void pcSetstringC(ComplexC instance, String val) {
        if (instance.pcStateManager == null)
            instance.stringC = val;
        else
            instance.pcStateManager.settingStringField(instance, ComplexC.pcInheritedFieldCount + 3, instance.stringC, val, 0);
    }

    /**
     * Computed once when the class initializes, from ComplexB's managed count, and every absolute
     * index in this class is offset by it.
     */
    private static int pcInheritedFieldCount = ComplexB.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;

    static {
        // The array order must match the local slots used by the switches and accessor helpers: b
        // is slot 0 and stringC is slot 3.
        ComplexC.pcFieldNames = new String[]{"b", "dateC", "intC", "stringC"};
        ComplexC.pcFieldTypes = new Class[]{ComplexB.class, Date.class, Integer.TYPE, String.class};
        ComplexC.pcFieldFlags = new byte[]{10, 26, 26, 26};
        ComplexC.pcPCSuperclass = ComplexB.class;
        // A new ComplexC created through the no-argument constructor is passed to the registry
        // along with the field metadata.
        PCRegistry.register(ComplexC.class, ComplexC.pcFieldNames, ComplexC.pcFieldTypes, ComplexC.pcFieldFlags, ComplexC.pcPCSuperclass, "ComplexC", new ComplexC());
    }
}
