/*
 * Declares a JPA entity with a generated int id and a one-to-one reference back to
 * FKColumnNamesInner1Entity, and implements OpenJPA's PersistenceCapable contract directly.
 * Managed state is read and written only through static pcGet/pcSet helpers, which defer to an
 * attached StateManager when one is present. Here field numbering is 0 for from and 1 for id, the
 * reverse of the other entity. The registration arrays, switches, accessors and key copy must all
 * follow that numbering.
 */
package org.apache.openjpa.persistence.jdbc;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class FKColumnNamesInner2Entity implements PersistenceCapable
{
    /**
     * Field number 1 in this class, not 0; the object-id methods below rely on that index.
     */
    @Id
    @GeneratedValue
    int id;

    @OneToOne
    FKColumnNamesInner1Entity from;

    /**
     * The accessors route through pcGetfrom/pcSetfrom and pcGetid/pcSetid so an attached manager
     * sees each access.
     */
    public FKColumnNamesInner1Entity getFrom ()
    {
        return pcGetfrom(this);
    }

    public void setFrom (FKColumnNamesInner1Entity fromArg)
    {
        pcSetfrom(this, fromArg);
    }

    public int getId()
    {
        return pcGetid(this);
    }

    public void setId(int idArg)
    {
        pcSetid(this, idArg);
    }

    /**
     * Returns the fixed constant 255933283; nothing else in this class reads it.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }


    /**
     * pcPCSuperclass is null, so the inherited count is 0 and absolute field numbers equal the
     * local switch cases.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Parallel arrays ordered from, then id; each index must agree with the switch cases and with
     * the index used in pcCopyKeyFieldsFromObjectId.
     */
    private static String[] pcFieldNames =
        new String[]{"from", "id"};
    private static Class[] pcFieldTypes =
        new Class[]{FKColumnNamesInner1Entity.class,
                    int.class};
    private static byte[] pcFieldFlags =
        new byte[]{10, 26};
    private static Class pcPCSuperclass = null;

    /**
     * Registers this class's metadata, alias string and a fresh instance with PCRegistry once, at
     * class load.
     */
    static
    {
        PCRegistry.register(FKColumnNamesInner2Entity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "FKColumnNamesInner2Entity", new FKColumnNamesInner2Entity());
    }

    /**
     * Resets both fields to defaults; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields()
    {
        this.from = null;
        this.id = 0;
    }

    /**
     * The order is clear, attach manager, then copy the key. Reversing the clear and the copy
     * would reset id to 0. oid must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        Object oid, boolean clear)
    {
        FKColumnNamesInner2Entity result = new FKColumnNamesInner2Entity();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Without an oid, id stays 0 whether or not clear is set.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        boolean clear)
    {
        FKColumnNamesInner2Entity result = new FKColumnNamesInner2Entity();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Must match the two metadata array entries and the two switch cases.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Maps an absolute field number to a local case and assigns the manager's value. For example,
     * field 1 gives case 1, so id comes from replaceIntField, while field 0 casts
     * replaceObjectField's result to FKColumnNamesInner1Entity. Numbers outside 0 to 1 throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.from =
                    (FKColumnNamesInner1Entity)this.pcStateManager.replaceObjectField(this,
                    pcInheritedFieldCount + field);
                return;
            case 1:
                this.id =
                   this.pcStateManager.replaceIntField(this,
                       pcInheritedFieldCount + field);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Processes the numbers in order and stops at the first invalid one, leaving earlier fields
     * replaced.
     */
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Sends one field's current value to the manager through the typed provided call, using the
     * same index checks as pcReplaceField.
     */
    public void pcProvideField(int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.pcStateManager.providedObjectField(this,
                    pcInheritedFieldCount + field, this.from);
                return;
            case 1:
                this.pcStateManager.providedIntField(this,
                   pcInheritedFieldCount + field, this.id);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Direct copy with no manager notification, reached only through pcCopyFields.
     */
    protected void pcCopyField(FKColumnNamesInner2Entity fromObject,
        int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case 0:
                this.from = fromObject.from;
                return;
            case 1:
                this.id = fromObject.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Checks that both instances share one manager, then that it is non-null. Two unmanaged
     * instances therefore get IllegalStateException, and mismatched managers get
     * IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] fields)
    {
        FKColumnNamesInner2Entity o = (FKColumnNamesInner2Entity)fromObject;
        if (o.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(o, fields[i]);
        }
    }


    /**
     * Unattached instances report null here, as in the other state queries that return null or
     * false.
     */
    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        StateManager sm = this.pcStateManager;
        // The manager's dirtyCheck runs before isDirty is read, so the answer includes that check.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    /**
     * With no manager the call does nothing.
     */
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
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * Transient, so Java serialization does not write the manager or the detached state.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    /**
     * An existing manager decides its own successor through replaceStateManager; only when none is
     * attached is sm stored directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException on every call, so key values only move from an IntId
     * into the entity.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Stores the IntId's value under field number 1 (id), since id is the second field in this
     * class.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid)
    {
        IntId o = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId)oid;
        id = o.getId();
    }

    /**
     * The argument is cast to String, so any other type throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(FKColumnNamesInner2Entity.class, (String)oid);
    }

    /**
     * Uses the current id, which is 0 until one is assigned.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(FKColumnNamesInner2Entity.class, this.id);
    }


    /**
     * Calls accessingField with field number 0 before returning from, but only when a manager is
     * attached.
     */
    static final FKColumnNamesInner1Entity pcGetfrom(FKColumnNamesInner2Entity inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.from;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.from;
    }

    /**
     * When managed, the new reference is handed to settingObjectField together with the old one,
     * and from is not assigned here.
     */
    static final void pcSetfrom(FKColumnNamesInner2Entity inst,
        FKColumnNamesInner1Entity val)
    {
        if (inst.pcStateManager == null)
        {
            inst.from = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.from, val, 0);
    }

    /**
     * Reports access to field number 1; using 0 here would tell the manager that from was read.
     */
    static final int pcGetid(FKColumnNamesInner2Entity inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    /**
     * Passes old and new id to settingIntField under field number 1 instead of assigning when a
     * manager is attached.
     */
    static final void pcSetid(FKColumnNamesInner2Entity inst,
        int val)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,
            pcInheritedFieldCount + 1, inst.id, val, 0);
    }

    /**
     * Returns TRUE, FALSE or null. An attached manager decides through isDetached. Unattached, a
     * detached state other than null or DESERIALIZED, or a non-zero id, gives TRUE. Because
     * pcisDetachedStateDefinitive returns false, an unattached instance with id 0 and no detached
     * state gets null.
     */
    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            if (pcStateManager.isDetached()) return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        if (this.id != 0)
        {
            return Boolean.TRUE;
        }
        if (pcisDetachedStateDefinitive())
        {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * The stored value is whatever pcSetDetachedState last received; only pcIsDetached inspects it
     * in this class.
     */
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
