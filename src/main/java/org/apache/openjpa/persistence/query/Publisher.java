/*
 * Publisher is a persistent entity with an int key, a name and an eagerly loaded set of Magazine
 * objects, mapped from the Magazine side. Its public getters and setters never touch the fields
 * directly. They call static pcGet/pcSet helpers, which report each read to an attached
 * StateManager through accessingField and hand each write to that manager. The manager moves
 * values out with pcProvideField and in with pcReplaceField, using field numbers taken from the
 * pcFieldNames order plus pcInheritedFieldCount. When pcStateManager is null, the helpers read and
 * write the fields as a plain bean would.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Besides the PersistenceCapable contract, the class is Serializable, and the writeObject and
 * readObject hooks below keep pcDetachedState consistent across a stream round trip.
 */
@Entity
public class Publisher implements Serializable, PersistenceCapable
{

    public int getId()
    {
        return pcGetid(this);
    }

    public void setId(int id)
    {
        pcSetid(this, id);
    }

    public String getName()
    {
        return pcGetname(this);
    }

    public void setName(String name)
    {
        pcSetname(this, name);
    }

    public Set<Magazine> getMagazineCollection()
    {
        return pcGetmagazineCollection(this);
    }

    public void setMagazineCollection(Set<Magazine> magazineCollection)
    {
        pcSetmagazineCollection(this, magazineCollection);
    }

    /**
     * The name is read through pcGetname, so printing a managed instance counts as a field access.
     * The result is null when no name is set.
     */
    public String toString()
    {
        return pcGetname(this);
    }

    /**
     * Marker for detached state. readObject sets it to DESERIALIZED, writeObject clears it when
     * the manager reports serializing, and pcIsDetached inspects it. Being transient, it is not
     * written by defaultWriteObject.
     */
    private transient Object pcDetachedState;
    /**
     * Null means the instance is unmanaged. Every pc* query below then falls back to a fixed
     * default (null or false) instead of asking a manager.
     */
    protected transient StateManager pcStateManager;
    /**
     * These three arrays are parallel: position k describes field number k, the same numbering the
     * switch cases use (0 id, 1 magazineCollection, 2 name). Reordering one array without the
     * others and the switches would bind values to the wrong fields.
     */
    private static byte pcFieldFlags[] = {
        26, 10, 26
    };
    private static String pcFieldNames[] = {
        "id", "magazineCollection", "name"
    };
    private static Class pcFieldTypes[] = {
        Integer.TYPE, java.util.Set.class, java.lang.String.class
    };
    /**
     * Nothing in the class assigns this, so null is what gets registered as the persistent
     * superclass.
     */
    private static Class pcPCSuperclass;
    private static final long serialVersionUID = 1L;
    /**
     * Never assigned here, so it stays 0 and absolute field numbers equal local indices. For
     * example, pcReplaceField(2) leaves i at 2 and selects name.
     */
    private static int pcInheritedFieldCount;

    static 
    {
        // Runs once at class initialization. It registers the field metadata, the alias
        // "Publisher" and an instance built with the implicit no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.query.Publisher.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Publisher", new Publisher());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets the fields to Java defaults: id to 0, the others to null. It writes the fields
     * directly, with no manager notification.
     */
    protected void pcClearFields()
    {
        id = 0;
        magazineCollection = null;
        name = null;
    }

    /**
     * Attaches the manager by plain assignment, not through pcReplaceStateManager, and then loads
     * the key from oid. The oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId
     * throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields)
    {
        org.apache.openjpa.persistence.query.Publisher publisher = new org.apache.openjpa.persistence.query.Publisher();
        if(clearFields)
            publisher.pcClearFields();
        publisher.pcStateManager = stateManager;
        publisher.pcCopyKeyFieldsFromObjectId(oid);
        return publisher;
    }

    /**
     * Same as the overload above, but leaves id at 0 (or whatever the constructor set) because no
     * object id is applied.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields)
    {
        org.apache.openjpa.persistence.query.Publisher publisher = new org.apache.openjpa.persistence.query.Publisher();
        if(clearFields)
            publisher.pcClearFields();
        publisher.pcStateManager = stateManager;
        return publisher;
    }

    /**
     * Must equal the length of the metadata arrays and the number of switch cases below.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 3;
    }

    /**
     * Asks the manager for a new value and stores it in the raw field. The manager must already be
     * set. An index below pcInheritedFieldCount or above 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            id = pcStateManager.replaceIntField(this, i + pcInheritedFieldCount);
            return;

        case 1:
            magazineCollection = (Set)pcStateManager.replaceObjectField(this, i + pcInheritedFieldCount);
            return;

        case 2:
            name = (String)pcStateManager.replaceStringField(this, i + pcInheritedFieldCount);
            return;
        }
    }

    /**
     * Indices are applied in array order. If one index is invalid, the exception stops the loop
     * and leaves the earlier fields already replaced.
     */
    public void pcReplaceFields(int fieldIndices[])
    {
        for(int i = 0; i < fieldIndices.length; i++)
            pcReplaceField(fieldIndices[i]);

    }

    /**
     * Hands the current raw value to the manager without calling accessingField, so the manager
     * sees exactly what is stored.
     */
    public void pcProvideField(int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            pcStateManager.providedIntField(this, i + pcInheritedFieldCount, id);
            return;

        case 1:
            pcStateManager.providedObjectField(this, i + pcInheritedFieldCount, magazineCollection);
            return;

        case 2:
            pcStateManager.providedStringField(this, i + pcInheritedFieldCount, name);
            return;
        }
    }

    public void pcProvideFields(int fieldIndices[])
    {
        for(int i = 0; i < fieldIndices.length; i++)
            pcProvideField(fieldIndices[i]);

    }

    /**
     * Copies the raw field from another instance, sharing the magazineCollection reference, and
     * notifies no manager.
     */
    protected void pcCopyField(Publisher publisher, int i)
    {
        i -= pcInheritedFieldCount;
        if(i < 0)
            throw new IllegalArgumentException();
        switch(i)
        {
        default:
            throw new IllegalArgumentException();

        case 0:
            id = publisher.id;
            return;

        case 1:
            magazineCollection = publisher.magazineCollection;
            return;

        case 2:
            name = publisher.name;
            return;
        }
    }

    /**
     * The mismatch check runs first, so two unmanaged instances pass it (null equals null) and
     * then fail with IllegalStateException. Both instances must share one non-null manager.
     */
    public void pcCopyFields(Object other, int fieldIndices[])
    {
        Publisher publisher = (Publisher)other;
        if(publisher.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < fieldIndices.length; i++)
            pcCopyField(publisher, fieldIndices[i]);

    }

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

    /**
     * RedefinitionHelper.dirtyCheck is run on the manager before isDirty is read, and the result
     * comes from the manager after that check.
     */
    public boolean pcIsDirty()
    {
        if(pcStateManager == null)
        {
            return false;
        } else
        {
            StateManager stateManager = pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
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

    public void pcDirty(String fieldName)
    {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its own successor through replaceStateManager. Only when none is
     * attached is the argument assigned directly.
     */
    public void pcReplaceStateManager(StateManager stateManager)
    throws SecurityException
    {
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(stateManager);
            return;
        } else
        {
            pcStateManager = stateManager;
            return;
        }
    }

    /**
     * This class writes no key fields into an object id: both overloads throw InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Unwraps the int from the IntId and stores it into the consumer as field number 0.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid)
    {
        IntId intId = (IntId)oid;
        consumer.storeIntField(0 + pcInheritedFieldCount, intId.getId());
        return;
    }

    /**
     * Writes the key straight into the field, without the manager. pcNewInstance relies on this to
     * seed a new instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId intId = (IntId)oid;
        id = intId.getId();
    }

    /**
     * The key must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    {
        return new IntId(org.apache.openjpa.persistence.query.Publisher.class, (String)key);
    }

    /**
     * Uses the raw id, so an unassigned key yields an IntId holding 0.
     */
    public Object pcNewObjectIdInstance()
    {
        return new IntId(org.apache.openjpa.persistence.query.Publisher.class, id);
    }

    /**
     * The read is announced with accessingField before the field is returned, so the manager can
     * act before the value is read. Unmanaged instances just return the field.
     */
    private static final int pcGetid(Publisher publisher)
    {
        if(publisher.pcStateManager == null)
        {
            return publisher.id;
        } else
        {
            int i = pcInheritedFieldCount + 0;
            publisher.pcStateManager.accessingField(i);
            return publisher.id;
        }
    }

    /**
     * When managed, the field is not assigned here. The manager receives the field number, the old
     * value and the new value, and performs the store itself, typically calling back into
     * pcReplaceField.
     */
    private static final void pcSetid(Publisher publisher, int value)
    {
        if(publisher.pcStateManager == null)
            publisher.id = value;
        else
            publisher.pcStateManager.settingIntField(publisher, pcInheritedFieldCount + 0, publisher.id, value, 0);
    }

    /**
     * Same access pattern as pcGetid, using field number 1. The returned set is the stored
     * reference, not a copy.
     */
    private static final Set pcGetmagazineCollection(Publisher publisher)
    {
        if(publisher.pcStateManager == null)
        {
            return publisher.magazineCollection;
        } else
        {
            int i = pcInheritedFieldCount + 1;
            publisher.pcStateManager.accessingField(i);
            return publisher.magazineCollection;
        }
    }

    private static final void pcSetmagazineCollection(Publisher publisher, Set value)
    {
        if(publisher.pcStateManager == null)
            publisher.magazineCollection = value;
        else
            publisher.pcStateManager.settingObjectField(publisher, pcInheritedFieldCount + 1, publisher.magazineCollection, value, 0);
    }

    /**
     * Same access pattern, using field number 2.
     */
    private static final String pcGetname(Publisher publisher)
    {
        if(publisher.pcStateManager == null)
        {
            return publisher.name;
        } else
        {
            int i = pcInheritedFieldCount + 2;
            publisher.pcStateManager.accessingField(i);
            return publisher.name;
        }
    }

    private static final void pcSetname(Publisher publisher, String value)
    {
        if(publisher.pcStateManager == null)
            publisher.name = value;
        else
            publisher.pcStateManager.settingStringField(publisher, pcInheritedFieldCount + 2, publisher.name, value, 0);
    }

    /**
     * The checks run in order: an attached manager decides outright. Otherwise, a detached state
     * other than DESERIALIZED, or any nonzero id (for example 7 after deserialization), gives
     * TRUE. Because pcisDetachedStateDefinitive returns false, every remaining case yields null,
     * meaning undetermined.
     */
    public Boolean pcIsDetached()
    {
        if(pcStateManager != null)
            if(pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        if(id != 0)
            return Boolean.TRUE;
        if(!pcisDetachedStateDefinitive())
            return null;
        return pcGetDetachedState() != null ? null : Boolean.FALSE;
    }

    /**
     * Constant false, which makes pcIsDetached answer null, not FALSE, when it cannot tell.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        pcDetachedState = detachedState;
    }

    /**
     * The serializing flag is captured before the fields are written. The detached state is
     * cleared only after defaultWriteObject has finished.
     */
    private void writeObject(ObjectOutputStream stream)
    throws IOException
    {
        boolean serializing = pcSerializing();
        stream.defaultWriteObject();
        if(serializing)
            pcSetDetachedState(null);
    }

    /**
     * The DESERIALIZED marker is set before the fields are read, so pcIsDetached can distinguish a
     * stream copy from a new object.
     */
    private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
    {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        stream.defaultReadObject();
    }

    /**
     * The key comes from a database identity column. Until then it is 0, the value pcIsDetached
     * treats as unassigned.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private int id;
    @Column(name = "name")
    private String name;
    /**
     * Loaded eagerly with its owner. The relationship is owned by the idPublisher field on
     * Magazine.
     */
    @OneToMany(mappedBy = "idPublisher", fetch = FetchType.EAGER)
    private Set<Magazine> magazineCollection;
}
