/*
 * Defines a JPA entity with seven reference fields, declared as Object, Serializable or
 * PCClassInterface, that are read and written through a persistence state manager. The public
 * getters and setters delegate to static helpers. These touch the field directly when no state
 * manager is attached; otherwise they notify the manager on each read and hand it each write. The
 * manager drives the fields by index through the replace, provide and copy methods, where each
 * index is a position in pcFieldNames plus pcInheritedFieldCount. A static initializer registers
 * the field metadata with PCRegistry, and the serialization hooks keep the detached-state value
 * consistent across Java serialization.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Persistent;
import org.apache.openjpa.persistence.Type;

///
/// Persistent class that uses standard java.lang.Object
/// and custom object types to define fields.
///
@Entity
public class PCClassPC implements PCClassInterface , java.io.Serializable,PersistenceCapable// GENERATED
{
    private static final long serialVersionUID = 1L;

    @Persistent
    @Type(PCClassPC.class)
    private Object specificPC;

    @Persistent
    @Type(Entity.class)
    private Object genericPC;

    @Persistent
    private Object genericObject;

    @Persistent
    @Type(PCClassPC.class)
    private PCClassInterface specificInterface;

    @Persistent
    private PCClassInterface defaultInterface;

    @Persistent
    private Serializable serializableInterface;

    @Persistent
    @Type(Object.class)
    private PCClassInterface genericInterface;

    //==== BEGIN PCENHANCER GENERATED CODE ======================================
    private static int pcInheritedFieldCount;
    /**
     * Names are in alphabetical order, and that order, not declaration order, fixes each field's
     * index: defaultInterface is 0 and specificPC is 6. pcFieldTypes and pcFieldFlags must list
     * their entries in this same order.
     */
    private static String[] pcFieldNames = { "defaultInterface", "genericInterface", "genericObject", "genericPC", "serializableInterface", "specificInterface", "specificPC", };
    private static Class[] pcFieldTypes = { PCClassInterface.class, PCClassInterface.class, Object.class, Object.class, Serializable.class, PCClassInterface.class, Object.class, };
    /**
     * One flag value per field, aligned with pcFieldNames; the serializableInterface entry is the
     * only one that differs from the rest.
     */
    private static byte[] pcFieldFlags = { 10, 10, 10, 10, 26, 10, 10, };
    /**
     * Never assigned in this class, so it stays null, and null is what gets registered as the
     * persistent superclass.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; every accessor helper and status query branches on it.
     * Transient, so Java serialization does not write it.
     */
    protected transient StateManager pcStateManager;
    /**
     * Holds either detached state or the PersistenceCapable.DESERIALIZED marker. It is transient,
     * so defaultReadObject leaves in place the value that readObject set before it.
     */
    private transient java.lang.Object pcDetachedState;
    /**
     * Runs once at class initialization and hands the registry the three aligned metadata arrays,
     * the superclass (null here), an alias and a fresh instance. That instance is constructed
     * during this class's own initialization.
     */
    static
    {
        PCRegistry.register(
            PCClassPC.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "PCClassPC",
            new PCClassPC());
    }

    /**
     * Each public accessor delegates to a private static helper, so reads and writes pass through
     * the state manager whenever one is attached.
     */
    public Object getSpecificPC()
    {
        return pcGetspecificPC(this);
    }

    public void setSpecificPC(Object val)
    {
        pcSetspecificPC(this, val);
    }

    public Object getGenericPC()
    {
        return pcGetgenericPC(this);
    }

    public void setGenericPC(Object val)
    {
        pcSetgenericPC(this, val);
    }

    public Object getGenericObject()
    {
        return pcGetgenericObject(this);
    }

    public void setGenericObject(Object val)
    {
        pcSetgenericObject(this, val);
    }

    public PCClassInterface getSpecificInterface()
    {
        return pcGetspecificInterface(this);
    }

    public void setSpecificInterface(PCClassInterface val)
    {
        pcSetspecificInterface(this, val);
    }

    public PCClassInterface getDefaultInterface()
    {
        return pcGetdefaultInterface(this);
    }

    public void setDefaultInterface(PCClassInterface val)
    {
        pcSetdefaultInterface(this, val);
    }

    public Serializable getSerializableInterface()
    {
        return pcGetserializableInterface(this);
    }

    public void setSerializableInterface(Serializable val)
    {
        pcSetserializableInterface(this, val);
    }

    public PCClassInterface getGenericInterface()
    {
        return pcGetgenericInterface(this);
    }

    public void setGenericInterface(PCClassInterface val)
    {
        pcSetgenericInterface(this, val);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        // Reached from pcNewInstance only when clear is true; all seven fields end up null.
        defaultInterface = null;
        genericInterface = null;
        genericObject = null;
        genericPC = null;
        serializableInterface = null;
        specificInterface = null;
        specificPC = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear)
    {
        PCClassPC result = new PCClassPC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key-copy methods here have empty bodies, so oid does not change any field of the new
        // instance.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        PCClassPC result = new PCClassPC();
        if (clear)
            result.pcClearFields();
        // The state manager is stored directly on the fresh instance, bypassing the handoff in
        // pcReplaceStateManager.
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Must equal the length of pcFieldNames; the switch statements below accept local indexes
        // 0 to 6.
        return 7;
    }

    public void pcReplaceField(int index)
    {
        // pcInheritedFieldCount is never assigned, so it is 0 and absolute and local indexes
        // coincide. For example, pcReplaceField(4) reaches case 4 and sets serializableInterface,
        // while 7 or -1 throws IllegalArgumentException.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
        case 0:
            // The manager supplies the new value for the absolute index; the cast must match the
            // field's declared type or a ClassCastException follows.
            defaultInterface = (PCClassInterface) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 1:
            genericInterface = (PCClassInterface) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 2:
            genericObject = (Object) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 3:
            genericPC = (Object) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 4:
            serializableInterface = (Serializable) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 5:
            specificInterface = (PCClassInterface) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        case 6:
            specificPC = (Object) pcStateManager.replaceObjectField(this, index + pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields)
    {
        // Replaces in array order; an invalid index throws partway through, leaving the earlier
        // fields already replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
        case 0:
            // Pushes the current value to the state manager instead of returning it, passing the
            // absolute index back.
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, defaultInterface);
            return;
        case 1:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, genericInterface);
            return;
        case 2:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, genericObject);
            return;
        case 3:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, genericPC);
            return;
        case 4:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, serializableInterface);
            return;
        case 5:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, specificInterface);
            return;
        case 6:
            pcStateManager.providedObjectField(this, index + pcInheritedFieldCount, specificPC);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    protected void pcCopyField(PCClassPC sm, int index)
    {
        // Copies the raw field reference from the other instance without notifying any state
        // manager, so both instances then share the same value object.
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
        case 0:
            this.defaultInterface = sm.defaultInterface;
            return;
        case 1:
            this.genericInterface = sm.genericInterface;
            return;
        case 2:
            this.genericObject = sm.genericObject;
            return;
        case 3:
            this.genericPC = sm.genericPC;
            return;
        case 4:
            this.serializableInterface = sm.serializableInterface;
            return;
        case 5:
            this.specificInterface = sm.specificInterface;
            return;
        case 6:
            this.specificPC = sm.specificPC;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object fromObject, int[] fields)
    {
        // A fromObject of another class fails here with ClassCastException before either state
        // check runs.
        PCClassPC sm = (PCClassPC) fromObject;
        // Both instances must share one non-null state manager. The mismatch check comes first, so
        // two unmanaged instances pass it and then hit the IllegalStateException.
        if (sm.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(sm, fields[i]);
    }

    public Object pcGetGenericContext()
    {
        // Unmanaged instances report null for context, object id and version, and false for each
        // boolean status query below.
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        // Runs the helper's dirty check on the manager before asking whether the instance is
        // dirty, so the answer reflects that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        // Marking a field dirty is a no-op for an unmanaged instance.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        // An attached manager decides what replaces it, and its return value is stored; only an
        // unmanaged instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * No field carries an id annotation; the four key-copy methods do nothing, and both object id
     * factories return null.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier supplier, Object o)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer consumer, Object o)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
    }

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o)
    {
        return null;
    }

    private static final PCClassInterface pcGetdefaultInterface(PCClassPC inst)
    {
        // Unmanaged: the field is read directly with no notification.
        if (inst.pcStateManager == null)
            return inst.defaultInterface;
        int field = pcInheritedFieldCount + 0;
        // Managed: the manager is told of the access to the absolute index before the field is
        // returned.
        inst.pcStateManager.accessingField(field);
        return inst.defaultInterface;
    }

    private static final void pcSetdefaultInterface(PCClassPC inst, PCClassInterface val)
    {
        if (inst.pcStateManager == null)
        {
            inst.defaultInterface = val;
            return;
        }
        // Managed: the field is not assigned here; the manager receives the index, the old value
        // and the new value, and the change is left to it.
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.defaultInterface, val, 0);
    }

    private static final PCClassInterface pcGetgenericInterface(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.genericInterface;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return inst.genericInterface;
    }

    private static final void pcSetgenericInterface(PCClassPC inst, PCClassInterface val)
    {
        if (inst.pcStateManager == null)
        {
            inst.genericInterface = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.genericInterface, val, 0);
    }

    private static final Object pcGetgenericObject(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.genericObject;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return inst.genericObject;
    }

    private static final void pcSetgenericObject(PCClassPC inst, Object val)
    {
        if (inst.pcStateManager == null)
        {
            inst.genericObject = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.genericObject, val, 0);
    }

    private static final Object pcGetgenericPC(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.genericPC;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return inst.genericPC;
    }

    private static final void pcSetgenericPC(PCClassPC inst, Object val)
    {
        if (inst.pcStateManager == null)
        {
            inst.genericPC = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.genericPC, val, 0);
    }

    private static final Serializable pcGetserializableInterface(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.serializableInterface;
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return inst.serializableInterface;
    }

    private static final void pcSetserializableInterface(PCClassPC inst, Serializable val)
    {
        if (inst.pcStateManager == null)
        {
            inst.serializableInterface= val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 4, inst.serializableInterface, val, 0);
    }

    private static final PCClassInterface pcGetspecificInterface(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.specificInterface;
        int field = pcInheritedFieldCount + 5;
        inst.pcStateManager.accessingField(field);
        return inst.specificInterface;
    }

    private static final void pcSetspecificInterface(PCClassPC inst, PCClassInterface val)
    {
        if (inst.pcStateManager == null)
        {
            inst.specificInterface = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 5, inst.specificInterface, val, 0);
    }

    private static final Object pcGetspecificPC(PCClassPC inst)
    {
        if (inst.pcStateManager == null)
            return inst.specificPC;
        int field = pcInheritedFieldCount + 6;
        inst.pcStateManager.accessingField(field);
        return inst.specificPC;
    }

    private static final void pcSetspecificPC(PCClassPC inst, Object val)
    {
        if (inst.pcStateManager == null)
        {
            inst.specificPC = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 6, inst.specificPC, val, 0);
    }

    public java.lang.Boolean pcIsDetached()
    {
        // Returns TRUE or FALSE, never null. Without a manager, both a null detached state and the
        // DESERIALIZED marker count as not detached; for example, an instance just read by
        // readObject reports FALSE until pcSetDetachedState stores something else.
        if (this.pcStateManager != null)
            return this.pcStateManager.isDetached()? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
        else
            return (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE ;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The flag is read before anything is written; only non-transient fields are written, so
        // pcStateManager and pcDetachedState are left out of the stream.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        // After a write made while the manager reports serializing, the detached state is cleared,
        // so a later pcIsDetached without a manager reports FALSE.
        if (serializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // The marker is set before defaultReadObject runs; because pcDetachedState is transient,
        // reading the stream does not overwrite it.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    //==== END PCENHANCER GENERATED CODE==========================================
}
