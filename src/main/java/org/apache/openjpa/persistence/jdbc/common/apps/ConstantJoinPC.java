/*
 * Keeps two int fields, pk1 and pk2, under the control of an OpenJPA StateManager, next to
 * NonPKJoinPC references and a Collection that are plain Java fields. The public pk1/pk2 accessors
 * go through static helpers that tell the attached manager about each read and write. The manager
 * reads and writes those fields by absolute index through pcProvideField and pcReplaceField. Most
 * status queries delegate to the manager and return a fixed answer when none is attached. A static
 * block registers field metadata and a prototype instance with PCRegistry, and subclasses number
 * their own fields after the two counted here.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.util.Collection;
import java.util.HashSet;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ConstantJoinPC implements PersistenceCapable {

    /**
     * pk1 and pk2 are the only fields handed to the state manager, at absolute indices 0 and 1
     * because pcInheritedFieldCount is 0.
     */
    private int pk1;
    private int pk2;
    /**
     * nonPK, nonPK2 and nonPKs are not in pcFieldNames, and their getters and setters touch the
     * fields directly without calling the manager.
     */
    private NonPKJoinPC nonPK;
    private NonPKJoinPC nonPK2;
    /**
     * Starts as an empty HashSet, so a new instance returns a non-null collection until setNonPKs
     * replaces it.
     */
    private Collection nonPKs = new HashSet();

    public int getPk1() {
        return pcGetpk1(this);
    }

    public void setPk1(int pk1) {
        pcSetpk1(this, pk1);
    }

    public int getPk2() {
        return pcGetpk2(this);
    }

    public void setPk2(int pk2) {
        pcSetpk2(this, pk2);
    }

    public NonPKJoinPC getNonPK() {
        return nonPK;
    }

    public void setNonPK(NonPKJoinPC nonPK) {
        this.nonPK = nonPK;
    }

    public NonPKJoinPC getNonPK2() {
        return nonPK2;
    }

    public void setNonPK2(NonPKJoinPC nonPK2) {
        this.nonPK2 = nonPK2;
    }

    public Collection getNonPKs() {
        return nonPKs;
    }

    public void setNonPKs(Collection nonPKs) {
        this.nonPKs = nonPKs;
    }

    public ConstantJoinPC() {
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the two managed ints; the NonPKJoinPC fields and nonPKs keep their values.
     * Subclasses call this through super before clearing their own field.
     */
    protected void pcClearFields() {
        pk1 = 0;
        pk2 = 0;
    }

    /**
     * The manager is assigned directly rather than through pcReplaceStateManager.
     * pcCopyKeyFieldsFromObjectId has an empty body in this class, so oid changes no field.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, Object oid,
            boolean clear) {
        ConstantJoinPC result = new ConstantJoinPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager, boolean clear) {
        ConstantJoinPC result = new ConstantJoinPC();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Subclasses read this static count to set their own pcInheritedFieldCount, so changing it
     * shifts every subclass field index; returning 2 puts ConstantJoinPC2's pc2Field at absolute
     * index 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * mgmt is the index relative to this class. With an inherited count of 0, index 0 takes pk1
     * from the manager, index 1 takes pk2, and a negative index or any index of 2 or more throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int mgmt = fieldIndex - ConstantJoinPC.pcInheritedFieldCount;
        if (mgmt < 0) {
            throw new IllegalArgumentException();
        }
        switch (mgmt) {
        case 0:
            this.pk1 = this.pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            this.pk2 = this.pcStateManager.replaceIntField(this, fieldIndex);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Same index mapping and exceptions as pcReplaceField, but the current value is pushed to the
     * manager instead of pulled from it.
     */
    public void pcProvideField(int fieldIndex) {
        int mgmt = fieldIndex - ConstantJoinPC.pcInheritedFieldCount;
        if (mgmt < 0) {
            throw new IllegalArgumentException();
        }
        switch (mgmt) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.pk1);
            break;
        case 1:
            this.pcStateManager.providedIntField(this, fieldIndex, this.pk2);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * The parameter is typed ConstantJoinPC, and the subclass versions take their own type, so
     * they overload rather than override this method. The static type of other decides which one
     * runs.
     */
    protected void pcCopyField(ConstantJoinPC other, int fieldIndex) {
        int mgmt = fieldIndex - ConstantJoinPC.pcInheritedFieldCount;
        if (mgmt < 0) {
            throw new IllegalArgumentException();
        }
        switch (mgmt) {
        case 0:
            this.pk1 = other.pk1;
            break;
        case 1:
            this.pk2 = other.pk2;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * A non-ConstantJoinPC argument fails the cast with ClassCastException. Different managers
     * throw IllegalArgumentException first, so two instances that both lack a manager pass that
     * check and then throw IllegalStateException.
     */
    public void pcCopyFields(Object pc, int[] fieldIndices) {
        ConstantJoinPC other = (ConstantJoinPC) pc;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            this.pcCopyField(other, fieldIndices[i]);
        }
    }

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

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * With a manager already attached, the current manager decides the result: the field takes
     * whatever replaceStateManager returns, which need not be sm. With none attached, sm is stored
     * as given.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
            throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * These key methods have empty bodies and both id factories return null, so this type neither
     * fills nor builds an object-id instance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    /**
     * Without a manager the field is read directly. With one, accessingField gets the absolute
     * index before the value is returned.
     */
    private static final int pcGetpk1(ConstantJoinPC o) {
        if (o.pcStateManager == null) {
            return o.pk1;
        }
        int field = ConstantJoinPC.pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.pk1;
    }

    /**
     * With a manager attached, the field is not assigned here. The old and new values go to
     * settingIntField, and pk1 changes only if the manager writes it back.
     */
    private static final void pcSetpk1(ConstantJoinPC o, int newValue) {
        if (o.pcStateManager == null) {
            o.pk1 = newValue;
            return;
        }
        int field = ConstantJoinPC.pcInheritedFieldCount + 0;
        o.pcStateManager.settingIntField(o, field, o.pk1, newValue, 0);
    }

    private static final int pcGetpk2(ConstantJoinPC o) {
        if (o.pcStateManager == null) {
            return o.pk2;
        }
        int field = ConstantJoinPC.pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.pk2;
    }

    private static final void pcSetpk2(ConstantJoinPC o, int newValue) {
        if (o.pcStateManager == null) {
            o.pk2 = newValue;
            return;
        }
        int field = ConstantJoinPC.pcInheritedFieldCount + 1;
        o.pcStateManager.settingIntField(o, field, o.pk2, newValue, 0);
    }

    /**
     * Never returns null. Without a manager, a detached state of null or DESERIALIZED counts as
     * not detached, and any other object counts as detached.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else {
            if (this.pcGetDetachedState() == null
                    || this.pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        }
    }

   public Object pcGetDetachedState() {
      return pcDetachedState;
   }

   public void pcSetDetachedState(Object state) {
      pcDetachedState = state;
   }
    /**
     * Zero because pcPCSuperclass is null, so the index arithmetic in this class works on absolute
     * indices. The field is private, so each subclass keeps its own count.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames = new String[] { "pk1", "pk2" };
    private static Class[] pcFieldTypes = new Class[] { Integer.TYPE,
            Integer.TYPE };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass = null;
    static {
        // Static initializers run in textual order, so the arrays above are already set when this
        // registers names, types, flags, the null superclass, the alias and a prototype instance.
        PCRegistry.register(ConstantJoinPC.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "ConstantJoinPC", new ConstantJoinPC());
    }

    /**
     * Both fields are transient, so default Java serialization skips the detached state and the
     * manager.
     */
    private transient Object pcDetachedState;
    protected transient StateManager pcStateManager;

}
