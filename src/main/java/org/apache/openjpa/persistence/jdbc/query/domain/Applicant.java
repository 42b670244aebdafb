/*
 * Defines a JPA entity holding a generated long key and a name, and implements the
 * PersistenceCapable contract directly so the persistence runtime can manage it. Public accessors
 * go through static helpers. These helpers read or write the fields directly when no StateManager
 * is attached, and otherwise notify the attached manager first. The runtime moves values in and
 * out by absolute field index (id is 0, name is 1) through the replace, provide and copy methods,
 * and identities are LongId values. Loading the class runs the static initializer, which registers
 * its metadata and a prototype instance with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
public class Applicant
    implements PersistenceCapable
{

    /**
     * The provider assigns the key. pcIsDetached treats any nonzero id on an unmanaged instance as
     * a sign that it was persisted before.
     */
    @Id @GeneratedValue
    private long id;

    private String name;

    public String getName ()
    {
        return pcGetname(this);
    }

    public void setName (String name)
    {
        pcSetname(this, name);
    }

    public long getId ()
    {
        return pcGetid(this);
    }

    /**
     * Zero because there is no persistent superclass, so absolute and local field indices
     * coincide. Every index-based method subtracts this before its switch.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * These arrays run in parallel and are ordered by field index. Their order must match the
     * switch cases below and the count of 2 returned by pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = new String[] { "id", "name" };
    private static Class[] pcFieldTypes = new Class[]
    { long.class, java.lang.String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class pcPCSuperclass = null;
    /**
     * Null while the instance is unmanaged, and most pc methods then fall back to direct field
     * access or a fixed default answer. Being transient, it is not written by Java serialization.
     */
    protected transient StateManager pcStateManager;

    static
    {
        // Hands the registry the names, types and flags arrays, the entity alias and a prototype,
        // which the runtime can use to create instances through pcNewInstance.
        PCRegistry
                .register(org.apache.openjpa.persistence.jdbc.query.domain.Applicant.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass, "Applicant",
                        new Applicant());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    protected void pcClearFields()
    {
        this.id = 0;
        this.name = null;
    }

    /**
     * Builds a fresh instance bound to the given manager. Clearing happens first and the key is
     * copied from the identity after, so a cleared instance still ends up with the identity's id.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        Object oid, boolean clearFields)
    {
        Applicant instance = new Applicant();

        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        // oid must be a LongId; any other type fails the cast in pcCopyKeyFieldsFromObjectId with
        // a ClassCastException.
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager,
        boolean clearFields)
    {
        Applicant instance = new Applicant();

        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Pulls one field's value from the state manager into this object. For example, fieldIndex 1
     * gives i = 1 - 0 = 1, so name is set to whatever replaceStringField returns. Indices below 0
     * or above 1 throw IllegalArgumentException, and a null manager makes either case fail.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
            return;

        case 1:
            this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndices)
    {
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcReplaceField(fieldIndices[i]);
    }

    /**
     * Does the reverse of pcReplaceField and pushes the current field value to the manager under
     * the same index, using the typed callback that matches the field's type.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedLongField(this, fieldIndex, this.id);
            return;

        case 1:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcProvideField(fieldIndices[i]);
    }

    /**
     * Copies one raw field from source without notifying any manager. pcCopyFields is the only
     * caller shown, and it checks first that both objects share one manager.
     */
    protected void pcCopyField(Applicant source, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;

        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.id = source.id;
            return;
        case 1:
            this.name = source.name;
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] fieldIndices)
    {
        Applicant source = (Applicant) obj;

        // If both managers are null this check passes, and the next one throws
        // IllegalStateException instead. If the managers differ, the copy is refused before any
        // field changes.
        if (source.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        int i = 0;

        for (i = 0; i < fieldIndices.length; ++i)
            pcCopyField(source, fieldIndices[i]);
    }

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
        StateManager stateManager = this.pcStateManager;
        // Lets the redefinition helper run its dirty check on the manager before isDirty is read,
        // so the answer covers changes made since the last check.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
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

    public void pcReplaceStateManager(StateManager stateManager)
        throws SecurityException
    {
        // An attached manager decides what replaces it, and its return value is stored. The
        // argument is taken as is only when nothing is attached yet.
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager
                .replaceStateManager(stateManager);
            return;
        }
        this.pcStateManager = stateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid)
    {
        // Stores the key through the consumer rather than into this.id, at absolute index 0. The
        // identity must be a LongId.
        LongId longId = (LongId) oid;
        consumer.storeLongField(pcInheritedFieldCount + 0, longId
            .getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        LongId longId = (LongId) oid;
        this.id = longId.getId();
    }

    public Object pcNewObjectIdInstance(Object key)
    {
        // The key is cast to String, so callers must pass the id's string form. A non-String key
        // throws ClassCastException.
        return new LongId(Applicant.class, (String) key);
    }

    public Object pcNewObjectIdInstance()
    {
        return new LongId(Applicant.class, this.id);
    }

    /**
     * When managed, accessingField(0) is called before the read so the manager can act on the
     * access, for example by loading the value. Unmanaged instances return the raw field.
     */
    private static final long pcGetid(Applicant applicant)
    {
        if (applicant.pcStateManager == null)
            return applicant.id;
        int i = pcInheritedFieldCount + 0;
        applicant.pcStateManager.accessingField(i);
        return applicant.id;
    }

    private static final void pcSetid(Applicant applicant, long id)
    {
        if (applicant.pcStateManager == null)
        {
            applicant.id = id;
            return;
        }
        applicant.pcStateManager.settingLongField(applicant,
            pcInheritedFieldCount + 0, applicant.id, id, 0);
    }

    private static final String pcGetname(Applicant applicant)
    {
        if (applicant.pcStateManager == null)
            return applicant.name;
        int i = pcInheritedFieldCount + 1;
        applicant.pcStateManager.accessingField(i);
        return applicant.name;
    }

    /**
     * When managed, the field is not assigned here. The manager receives the index, the old value
     * and the new value, and any change reaches the field only through it.
     */
    private static final void pcSetname(Applicant applicant,
        String name)
    {
        if (applicant.pcStateManager == null)
        {
            applicant.name = name;
            return;
        }
        applicant.pcStateManager.settingStringField(applicant,
            pcInheritedFieldCount + 1, applicant.name, name, 0);
    }

    /**
     * Returns TRUE, FALSE or null for unknown. An attached manager decides. Otherwise a
     * detached-state object other than DESERIALIZED, or a nonzero id, means detached.
     * pcisDetachedStateDefinitive returns false, so an unmanaged new Applicant() with id 0 and no
     * detached state gets null.
     */
    @Override
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() != null) &&
            (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
            return Boolean.TRUE;
        if (this.id != 0)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    /**
     * Transient storage for the detached-state marker. It is read only by pcIsDetached and the
     * accessor below.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState)
    {
        this.pcDetachedState = detachedState;
    }
}
