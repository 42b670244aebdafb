/*
 * Entity subtype of UMLNamed that adds one managed field, ownerPackage, a many-to-one link to
 * UMLPackage. Its field numbering continues after UMLNamed's count: ownerPackage sits at
 * pcInheritedFieldCount, lower indexes are passed to UMLNamed, and higher ones are rejected. The
 * accessors go through static helpers that report reads and writes to an attached StateManager.
 * UMLClass and UMLPrimitiveType start their numbering from this class's pcGetManagedFieldCount.
 */
package org.apache.openjpa.persistence.inheritance.jointable.onetomany;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Parent for all types.
 */
@Entity
public class UMLType extends UMLNamed
    implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    /**
     * Managed field at relative index 0, right after UMLNamed's fields.
     */
    @ManyToOne
    private UMLPackage ownerPackage;

    /**
     * For example, if UMLNamed manages k fields, ownerPackage is absolute index k.
     */
    private static int pcInheritedFieldCount = UMLNamed.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = UMLNamed.class;

    static {
        // Single-entry arrays whose order matches the switch case 0 below.
        pcFieldNames = new String[]{"ownerPackage"};
        pcFieldTypes = new Class[]{UMLPackage.class};
        pcFieldFlags = new byte[]{26};
        PCRegistry.register(UMLType.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "UMLType", new UMLType());
    }

    /**
     * @param ownerPackage The ownerPackage to set.
     */
    public void setOwnerPackage(UMLPackage ownerPackage) {
        // Goes through pcSetownerPackage so that an attached manager sees the change.
        pcSetownerPackage(this, ownerPackage);
    }

    /**
     * @return Returns the ownerPackage.
     */
    public UMLPackage getOwnerPackage() {
        return pcGetownerPackage(this);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        // The superclass fields are cleared first, then this class's own reference.
        ownerPackage = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        // Unlike Person, this class builds real instances; the manager is assigned directly, and
        // the key fields are copied from oid when oid is given.
        UMLType result = new UMLType();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        UMLType result = new UMLType();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * One own field plus UMLNamed's count; subclasses use this total as their inherited count.
     */
    protected static int pcGetManagedFieldCount() {
        return 1
            + UMLNamed.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int index) {
        // The own field is tried first. Then a negative relative index goes to UMLNamed and a
        // positive one throws. With k inherited fields, index k loads ownerPackage, k-1 goes to
        // super, and k+1 throws.
        switch (index - pcInheritedFieldCount) {
            case 0:
                // The manager's object value is cast to UMLPackage.
                this.ownerPackage =
                    (UMLPackage)this.pcStateManager.replaceObjectField(this,
                        index);
                return;
        }
        if (index - pcInheritedFieldCount < 0) {
            super.pcReplaceField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcReplaceField(index[i]);
    }

    @Override
    public void pcProvideField(int index) {
        // Same dispatch order as pcReplaceField, but it hands the current ownerPackage to the
        // manager.
        switch (index - pcInheritedFieldCount) {
            case 0:
                this.pcStateManager.providedObjectField(this, index,
                    this.ownerPackage);
                return;
        }
        if (index - pcInheritedFieldCount < 0) {
            super.pcProvideField(index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] index) {
        for (int i = 0; i < index.length; i++)
            this.pcProvideField(index[i]);
    }

    /**
     * Raw copy with no notification; indexes below k go to UMLNamed's copy.
     */
    protected void pcCopyField(UMLType from, int index) {
        switch (index - pcInheritedFieldCount) {
            case 0:
                this.ownerPackage = from.ownerPackage;
                return;
        }
        if (index - pcInheritedFieldCount < 0) {
            super.pcCopyField(from, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object from, int[] fields) {
        // Throws ClassCastException if from is not a UMLType; then a manager mismatch throws
        // IllegalArgumentException, and a shared null manager throws IllegalStateException.
        UMLType sm = (UMLType)from;
        if (sm.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(sm, fields[i]);
    }

    /**
     * When unmanaged this is a plain read; otherwise the access is reported first so the manager
     * can act before the value is returned.
     */
    private static final UMLPackage pcGetownerPackage(UMLType objectIdFieldSupplier) {
        if (objectIdFieldSupplier.pcStateManager == null)
            return objectIdFieldSupplier.ownerPackage;
        objectIdFieldSupplier.pcStateManager.accessingField(pcInheritedFieldCount
            + 0);
        return objectIdFieldSupplier.ownerPackage;
    }

    private static final void pcSetownerPackage(UMLType objectIdFieldSupplier,
        UMLPackage val) {
        // When unmanaged, the value is stored directly.
        if (objectIdFieldSupplier.pcStateManager == null) {
            objectIdFieldSupplier.ownerPackage = val;
            return;
        }
        // When managed, the field is not written here; the old and new values go to
        // settingObjectField.
        objectIdFieldSupplier.pcStateManager.settingObjectField(objectIdFieldSupplier,
            pcInheritedFieldCount + 0, objectIdFieldSupplier.ownerPackage,
            val, 0);
    }
    /**
     * Captures pcSerializing before writing, and clears the detached state afterwards only if it
     * was true.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException,
        ClassNotFoundException {
        // The detached state is marked DESERIALIZED before the default read restores the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
