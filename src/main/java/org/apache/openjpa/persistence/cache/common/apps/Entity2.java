/*
 * Defines a single-table entity with a long primary key, a string column of length 35 and an int
 * column, and implements PersistenceCapable so OpenJPA can manage it. The public getters and
 * setters go through static pc accessors. These read or write the field directly when no
 * StateManager is attached, and otherwise report the access or hand the change to pcStateManager.
 * The state manager moves values in with pcReplaceField and out with pcProvideField, using
 * absolute field numbers offset by pcInheritedFieldCount and ordered as in pcFieldNames. A static
 * initializer registers the metadata with PCRegistry, and custom serialization hooks adjust
 * pcDetachedState.
 */
package org.apache.openjpa.persistence.cache.common.apps;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class Entity2 implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 4723739219953167343L;

    @Id
    protected long pk;

    @Basic
    @Column(length = 35)
    protected String stringField;

    @Basic
    protected int intField;


    public Entity2() {
    }

    /**
     * Assigns the raw fields because a newly built object has no state manager yet, so there is
     * nothing to notify.
     */
    public Entity2(long pk, String stringField, int intField) {
        this.pk = pk;
        this.stringField = stringField;
        this.intField = intField;
    }

	public long getPk() {
		return pcGetpk(this);
	}

	public void setStringField(String stringField) {
		pcSetstringField(this, stringField);
	}

	public String getStringField() {
		return pcGetstringField(this);
	}

	public void setIntField(int intField) {
		pcSetintField(this, intField);
	}

	public int getIntField() {
		return pcGetintField(this);
	}

    public String toString()
    {
        // Uses the pc accessors rather than the raw fields, so printing a managed instance reports
        // an access for each of the three fields.
        return "PK: " + pcGetpk(this) + " StringField: " + pcGetstringField(this) +
            " IntField: " + pcGetintField(this);
    }
    /**
     * Zero because pcPCSuperclass is never assigned. Each absolute field number therefore equals
     * its local index: intField 0, pk 1, stringField 2.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order fixes the field numbers. pcFieldTypes and pcFieldFlags are parallel arrays
     * indexed the same way, and the switch cases in pcReplaceField, pcProvideField and pcCopyField
     * must match it.
     */
    private static String pcFieldNames[] = {
        "intField", "pk", "stringField"
    };


    /**
     * Lazy Class cache: the ternary below calls classForName only while this is still null, then
     * stores the result here for later reads.
     */
    static Class class$java$lang$String;
    private static Class pcFieldTypes[] = {
        Integer.TYPE, Long.TYPE, (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String =
classForName("java.lang.String")))
    };

    private static byte pcFieldFlags[] = {
        26, 26, 26
    };

    /**
     * Never assigned, so PCRegistry receives null here.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the object is unmanaged; every pc method tests it to choose between direct field
     * access and delegation. Transient, so default serialization skips it.
     */
    protected transient StateManager pcStateManager;
    static Class class$org$apache$openjpa$persistence$cache$common$apps$Entity2;

    static 
    {
        // Runs once at class load, after the metadata arrays above have been filled in textual
        // order. It passes them, together with one instance built by the no-arg constructor, to
        // PCRegistry.
        PCRegistry.register((class$org$apache$openjpa$persistence$cache$common$apps$Entity2 != null ? class$org$apache$openjpa$persistence$cache$common$apps$Entity2 : (class$org$apache$openjpa$persistence$cache$common$apps$Entity2 = classForName("org.apache.openjpa.persistence.cache.common.apps.Entity2"))), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Entity2", new Entity2());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 2;
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so the lookup can sit
     * inside field and static initializer expressions, which cannot throw checked exceptions.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    protected void pcClearFields()
    {
        // Resets to Java defaults: 0, 0L and null.
        intField = 0;
        pk = 0L;
        stringField = null;
    }

    /**
     * Builds an instance bound to stateManager, resetting fields first when flag is true, then
     * copies pk out of obj. obj must be a LongId or the cast throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag)
    {
        Entity2 entity2Obj = new Entity2();
        if(flag)
            entity2Obj.pcClearFields();
        entity2Obj.pcStateManager = stateManager;
        entity2Obj.pcCopyKeyFieldsFromObjectId(obj);
        return entity2Obj;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag)
    {
        Entity2 entity2Obj = new Entity2();
        if(flag)
            entity2Obj.pcClearFields();
        entity2Obj.pcStateManager = stateManager;
        return entity2Obj;
    }

    /**
     * Must equal the length of pcFieldNames; it counts only this class's own fields.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * Turns the absolute number into a local index and fetches that field's value from the state
     * manager, passing the absolute number back. Example: i = 1 gives local 1, so pk comes from
     * replaceLongField(this, 1). Numbers below zero or above 2 throw IllegalArgumentException, and
     * a null state manager throws NullPointerException.
     */
    public void pcReplaceField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        case 0:
            intField = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount);
            return;

        case 1:
            pk = pcStateManager.replaceLongField(this, i + pcInheritedFieldCount);
            return;

        case 2:
            stringField = (String)pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int fieldNumbers[])
    {
        // Works in array order; an invalid number ends the loop with an exception after the
        // earlier fields have already been replaced.
        for(int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);

    }

    /**
     * Inverse of pcReplaceField: hands the numbered field's current value to the state manager.
     * Example: i = 2 calls providedStringField(this, 2, stringField).
     */
    public void pcProvideField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        case 0:
            pcStateManager.providedIntField(this, i + pcInheritedFieldCount, intField);
            return;

        case 1:
            pcStateManager.providedLongField(this, i + pcInheritedFieldCount, pk);
            return;

        case 2:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, stringField);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int fieldNumbers[])
    {
        for(int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);

    }

    /**
     * Copies one field straight from another instance without any state manager calls; numbering
     * and errors match pcReplaceField.
     */
    protected void pcCopyField(Entity2 entity2Obj, int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        case 0:
            intField = entity2Obj.intField;
            return;

        case 1:
            pk = entity2Obj.pk;
            return;

        case 2:
            stringField = entity2Obj.stringField;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int fieldNumbers[])
    {
        Entity2 entity2Obj = (Entity2)obj;
        // Both instances must share the same state manager. The equality test runs first, so two
        // unmanaged instances pass it and then fail the null check with IllegalStateException.
        if(entity2Obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(entity2Obj, fieldNumbers[i]);

    }

    /**
     * These query methods return null or false for an unmanaged instance and otherwise forward to
     * the state manager.
     */
    public Object pcGetGenericContext()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager stateManager = pcStateManager;
        // Runs the helper's dirty check against the state manager before isDirty is read, so the
        // answer includes whatever that check records.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String s)
    {
        if(pcStateManager == null)
        {
        } else
        {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    /**
     * Returns null when unmanaged because this class holds no version field of its own.
     */
    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * Synchronized so concurrent replacements cannot interleave. An existing manager decides its
     * successor by returning it, and that result may differ from the argument.
     */
    public synchronized void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException
    {
        if(pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
        else
            pcStateManager = statemanager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
    {
        // Both overloads of pcCopyKeyFieldsToObjectId throw InternalException on every call.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
    {
        LongId oid = (LongId)obj;
        // Stores the LongId value as field 1, pk, through the consumer rather than into this
        // object.
        fieldconsumer.storeLongField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj)
    {
        LongId oid = (LongId)obj;
        // Writes pk directly and bypasses the state manager; obj must be a LongId.
        pk = oid.getId();
    }

    public Object pcNewObjectIdInstance(Object obj)
    {
        // Builds a LongId for this class from a string; obj must be a String or the cast fails.
        return new LongId((class$org$apache$openjpa$persistence$cache$common$apps$Entity2 != null ? class$org$apache$openjpa$persistence$cache$common$apps$Entity2 : (class$org$apache$openjpa$persistence$cache$common$apps$Entity2 = classForName("org.apache.openjpa.persistence.cache.common.apps.Entity2"))), (String)obj);
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads the raw pk rather than pcGetpk, so no access is reported.
        return new LongId((class$org$apache$openjpa$persistence$cache$common$apps$Entity2 != null ? class$org$apache$openjpa$persistence$cache$common$apps$Entity2 : (class$org$apache$openjpa$persistence$cache$common$apps$Entity2 = classForName("org.apache.openjpa.persistence.cache.common.apps.Entity2"))), pk);
    }

    protected static final int pcGetintField(Entity2 entity2Obj)
    {
        if(entity2Obj.pcStateManager == null)
        {
            return entity2Obj.intField;
        } else
        {
            // Both branches return the raw field; the managed branch first reports field 0 to the
            // state manager so it can act before the value is read.
            entity2Obj.pcStateManager.accessingField(pcInheritedFieldCount + 0);
            return entity2Obj.intField;
        }
    }

    protected static final void pcSetintField(Entity2 entity2Obj, int i)
    {
        if(entity2Obj.pcStateManager == null)
        {
            entity2Obj.intField = i;
            return;
        } else
        {
            // The field is not written here; the state manager receives the old value, the new
            // value and a trailing 0.
            entity2Obj.pcStateManager.settingIntField(entity2Obj, pcInheritedFieldCount + 0, entity2Obj.intField, i, 0);
            return;
        }
    }

    protected static final long pcGetpk(Entity2 entity2Obj)
    {
        if(entity2Obj.pcStateManager == null)
        {
            return entity2Obj.pk;
        } else
        {
            entity2Obj.pcStateManager.accessingField(pcInheritedFieldCount + 1);
            return entity2Obj.pk;
        }
    }

    protected static final void pcSetpk(Entity2 entity2Obj, long l)
    {
        if(entity2Obj.pcStateManager == null)
        {
            entity2Obj.pk = l;
            return;
        } else
        {
            entity2Obj.pcStateManager.settingLongField(entity2Obj, pcInheritedFieldCount + 1, entity2Obj.pk, l, 0);
            return;
        }
    }

    protected static final String pcGetstringField(Entity2 entity2Obj)
    {
        if(entity2Obj.pcStateManager == null)
        {
            return entity2Obj.stringField;
        } else
        {
            entity2Obj.pcStateManager.accessingField(pcInheritedFieldCount + 2);
            return entity2Obj.stringField;
        }
    }

    protected static final void pcSetstringField(Entity2 entity2Obj, String s)
    {
        if(entity2Obj.pcStateManager == null)
        {
            entity2Obj.stringField = s;
            return;
        } else
        {
            entity2Obj.pcStateManager.settingStringField(entity2Obj, pcInheritedFieldCount + 2, entity2Obj.stringField, s, 0);
            return;
        }
    }

    /**
     * Transient, so default serialization never writes it; readObject sets it to DESERIALIZED
     * instead.
     */
    private transient Object pcDetachedState;

    public Boolean pcIsDetached()
    {
        // A state manager's answer is final.
        if(pcStateManager != null)
        {
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        // Without a state manager, any detached state other than null or DESERIALIZED means TRUE.
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance with null or
        // DESERIALIZED state yields null, meaning unknown. Example: a freshly deserialized copy
        // holds DESERIALIZED and gets null.
        if(!pcisDetachedStateDefinitive())
            return null;
        return pcGetDetachedState() == null ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj)
    {
        pcDetachedState = obj;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException
    {
        // Reads pcSerializing before the fields are written; if the state manager reported
        // serializing, detached state is cleared once the write finishes.
        boolean flag = pcSerializing();
        oos.defaultWriteObject();
        if(flag)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
    {
        // Marks the instance as deserialized before the fields are read; pcStateManager is
        // transient and comes back null.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }

}
