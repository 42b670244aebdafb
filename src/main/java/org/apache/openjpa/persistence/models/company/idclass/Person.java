/*
 * Person is an abstract entity holding a first name, last name, home address and integer key, and
 * it implements the PersistenceCapable contract itself so an OpenJPA StateManager can read, write
 * and track those fields. Public accessors go through private static pcGet/pcSet helpers, which
 * touch the field directly when no manager is attached and otherwise report the access or change
 * to pcStateManager. The manager moves values in and out by absolute field index through
 * pcReplaceField and pcProvideField. The static block registers the field metadata with PCRegistry
 * once, at class initialization.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.IPerson;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * Because the class is abstract, no instance is handed to PCRegistry and both pcNewInstance
 * overloads throw; concrete subclasses share this single table.
 */
@Entity(name = "IDC_Person")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
public abstract class Person
    implements IPerson, PersistenceCapable
{

    /**
     * Counter shared by every Person object, including subclass objects; the pre-increment in the
     * id initializer gives the first object id 2, the next 3, and so on.
     */
    private static int ids = 1;

    /**
     * Default key drawn from the shared counter at construction; pcClearFields sets it to 0 and
     * pcCopyKeyFieldsFromObjectId overwrites it with the key held in an IntId.
     */
    @Id
    private int id = ++ ids;

    @Basic
    private String firstName;

    @Basic
    private String lastName;

    @OneToOne
    private Address homeAddress;

    @Override
    public void setFirstName(String firstName) 
    { 
    	pcSetfirstName(this, firstName); 
    }
    @Override
    public String getFirstName() { return pcGetfirstName(this); }
    
    @Override
    public void setLastName(String lastName) { pcSetlastName(this, lastName); }
    @Override
    public String getLastName() { return pcGetlastName(this); }
    
    /**
     * The argument must be an Address or null; any other IAddress implementation fails with
     * ClassCastException before the state manager is involved.
     */
    @Override
    public void setHomeAddress(IAddress address) { pcSethomeAddress(this, (Address)address); }
    @Override
    public IAddress getHomeAddress() { return pcGethomeAddress(this); }
    
    /**
     * Never assigned in this class, so it holds 0 and absolute indices equal the local ones 0 to
     * 3; every index calculation below adds or subtracts it.
     */
    private static int pcInheritedFieldCount;
    /**
     * Parallel metadata: position n in the names, types and flags arrays, case n in each switch
     * and the offset used by each accessor helper all describe the same field, in alphabetical
     * order of name, and pcGetManagedFieldCount returns their length, so adding or reordering a
     * field means changing all of them together.
     */
    private static String[] pcFieldNames = new String[]
    {
        "firstName", "homeAddress", "id", "lastName"
    };
    private static Class[] pcFieldTypes = new Class[]
    {
        String.class, Address.class, int.class, String.class
    };
    private static byte[] pcFieldFlags = new byte[]
    {
        26, 10, 26, 26
    };
    private static Class pcPCSuperclass;
    /**
     * Null while the object is unmanaged; every pc method checks it and falls back to plain field
     * access or a default answer.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * Runs after the static arrays above are initialized, because register reads them; null stands
     * where an instance would be passed, since an abstract class cannot be built.
     */
    static
    {
        PCRegistry.register(Person.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "IDC_Person", null);
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default, including id, so a later load starts from a
     * blank object.
     */
    protected void pcClearFields()
    {
        firstName = null;
        homeAddress = null;
        id = 0;
        lastName = null;
        return;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        throw new UserException();
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * Stores the manager's replacement value for one field; with the zero offset an index of 3
     * reaches case 3 and sets lastName, while negative or unmatched indices throw
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            firstName = (String)pcStateManager.replaceStringField(this, index);
            return;

        case 1:
            homeAddress = (Address)pcStateManager.replaceObjectField(this, index);
            return;

        case 2:
            id = pcStateManager.replaceIntField(this, index);
            return;

        case 3:
            lastName = (String)pcStateManager.replaceStringField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);

    }

    /**
     * Counterpart of pcReplaceField: hands the current value of one field to the manager through
     * the provided call matching its type.
     */
    public void pcProvideField(int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            pcStateManager.providedStringField(this, index, firstName);
            return;

        case 1:
            pcStateManager.providedObjectField(this, index, homeAddress);
            return;

        case 2:
            pcStateManager.providedIntField(this, index, id);
            return;

        case 3:
            pcStateManager.providedStringField(this, index, lastName);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);

    }

    /**
     * Copies by reference, so homeAddress ends up pointing at the same Address object as the
     * source.
     */
    protected void pcCopyField(Person fromObject, int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            firstName = fromObject.firstName;
            return;

        case 1:
            homeAddress = fromObject.homeAddress;
            return;

        case 2:
            id = fromObject.id;
            return;

        case 3:
            lastName = fromObject.lastName;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one non-null state manager: differing managers throw
     * IllegalArgumentException, two unmanaged objects throw IllegalStateException, and a
     * non-Person argument fails the cast.
     */
    public void pcCopyFields(Object fromObject, int indices[])
    {
        Person fromObject2 = (Person)fromObject;
        if (fromObject2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(fromObject2, indices[i]);

    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        else        
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        else        
            return pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        else        
            return pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
     * reflects that check; with no manager the result is false.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        StateManager _pcSM = pcStateManager;
        RedefinitionHelper.dirtyCheck(_pcSM);
        return _pcSM.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * An attached manager is asked to produce the replacement and its result is kept; sm is stored
     * directly only on a first attachment.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else
        {
            pcStateManager = sm;
            return;
        }
    }

    /**
     * Both overloads throw InternalException instead of writing the key into an object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Passes the IntId's value to the consumer at id's absolute index, 2 with the zero offset; a
     * non-IntId argument fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        IntId o = (IntId)oid;
        fc.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId)oid;
        id = o.getId();
    }

    /**
     * Builds an IntId for Person from a key given as a String; the no-argument overload wraps the
     * current id field instead.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(Person.class, (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new IntId(Person.class, id);
    }

    /**
     * Each getter helper has this shape: with no manager it reads the field directly, otherwise it
     * reports the read at the field's absolute index through accessingField first and then returns
     * whatever the field holds after that call.
     */
    private static final String pcGetfirstName(Person instance)
    {
        if (instance.pcStateManager == null)
            return instance.firstName;
        int i = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(i);
        return instance.firstName;
    }

    /**
     * Each setter helper has this shape: unmanaged objects assign directly, while managed ones
     * pass old and new value to the matching setting call and the field is not assigned in this
     * method.
     */
    private static final void pcSetfirstName(Person instance, String val)
    {
        if (instance.pcStateManager == null)
        {
            instance.firstName = val;
            return;
        } else
        {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 0, instance.firstName, val, 0);
            return;
        }
    }

    private static final Address pcGethomeAddress(Person instance)
    {
        if (instance.pcStateManager == null)
            return instance.homeAddress;
        int i = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(i);
        return instance.homeAddress;
    }

    private static final void pcSethomeAddress(Person instance, Address val)
    {
        if (instance.pcStateManager == null)
        {
            instance.homeAddress = val;
            return;
        } else
        {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.homeAddress, val, 0);
            return;
        }
    }

    private static final int pcGetid(Person instance)
    {
        if (instance.pcStateManager == null)
            return instance.id;
        int i = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    private static final void pcSetid(Person instance, int val)
    {
        if (instance.pcStateManager == null)
        {
            instance.id = val;
            return;
        } else
        {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 2, instance.id, val, 0);
            return;
        }
    }

    private static final String pcGetlastName(Person instance)
    {
        if (instance.pcStateManager == null)
            return instance.lastName;
        int i = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(i);
        return instance.lastName;
    }

    private static final void pcSetlastName(Person instance, String val)
    {
        if (instance.pcStateManager == null)
        {
            instance.lastName = val;
            return;
        } else
        {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 3, instance.lastName, val, 0);
            return;
        }
    }
    
    /**
     * Gives one of three answers: the manager's isDetached when attached; TRUE when a stored
     * detached state is anything but the DESERIALIZED marker; otherwise null, since
     * pcisDetachedStateDefinitive returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so default Java serialization skips it; it changes only through
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object val) {
        this.pcDetachedState = val;
    }
}
