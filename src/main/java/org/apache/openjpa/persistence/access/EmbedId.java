/*
 * Holds an embeddable value made of a long id and a String code, and lets an OpenJPA StateManager
 * track every read and write of it once one is attached. Public getters and setters go through
 * private static helpers. These call accessingField or a setting method when pcStateManager is
 * set, and touch the raw fields directly otherwise. In the other direction, the manager moves
 * values by index through pcReplaceField and pcProvideField. Index 0 is code and 1 is id, fixed by
 * the arrays registered with PCRegistry at class load.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
@Access(AccessType.FIELD)
public class EmbedId implements PersistenceCapable
{
    private long id;
    private String code;
    /**
     * Get the id field.
     */
    public long getId ()
    {
        // Goes through pcGetid so that, when a StateManager is attached, it is told of an access
        // to field index 1 before the value is returned.
        return pcGetid(this);
    }


    /**
     * Set the id field.
     */
    public void setId (long id)
    {
        // Goes through pcSetid, which writes the field directly only when no StateManager is
        // attached; otherwise both the old and new value go to the manager.
        pcSetid(this, id);
    }


    /**
     * Get the code field.
     */
    public String getCode ()
    {
        return pcGetcode(this);
    }


    /**
     * Set the code field.
     */
    public void setCode (String code)
    {
        pcSetcode(this, code);
    }


    /**
     * Folds the long by XORing its high and low 32 bits, multiplies by 31 and adds the code's
     * hash, with a null code counting as 0. For id 5 and a null code this gives 31 * 5 + 0 = 155;
     * ids 1 and 1L << 32 both fold to 1 and so hash alike.
     */
    public int hashCode ()
    {
        long idValue = getId ();
        String codeValue = getCode ();
        return 31 * (int) (idValue ^ (idValue >>> 32))
            + (codeValue == null ? 0 : codeValue.hashCode ());
    }


    /**
     * Equal only to another EmbedId with the same id and code; both sides are read through the
     * tracked getters, so comparing managed instances reports field accesses to their managers.
     */
    public boolean equals (Object obj)
    {
        if (obj instanceof EmbedId)
        {
            EmbedId eid = (EmbedId) obj;
            return (this.getId () == eid.getId ()
                    && this.getCode ().equals (eid.getCode ()));
        }
        return false;
    }
    /**
     * No persistent superclass contributes fields, so with 0 here the absolute index each method
     * passes to the manager equals the local switch index.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Array position is the field index used everywhere: code is 0 and id is 1, and pcFieldTypes
     * and pcFieldFlags list their entries in the same order.
     */
    private static String[] pcFieldNames = {
        "code",
        "id"
    };

    private static Class[] pcFieldTypes = {
        java.lang.String.class,
        long.class
    };

    private static byte[] pcFieldFlags = {
        26,
        26
    };

    private static Class pcPCSuperclass = null;


    // Registers the managed field metadata of this class with the enhancement registry.
    static
    {
        // Besides the parallel arrays, a prototype instance built with the no-argument constructor
        // is handed over.
        PCRegistry.register(
            EmbedId.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new EmbedId());
    }
    /**
     * Null while unmanaged, in which case the status methods below return null or false instead of
     * asking a manager.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults by direct assignment, without telling any manager.
     */
    protected void pcClearFields()
    {
        code = null;
        id = 0L;
    }

    /**
     * Attaches sm by plain assignment after the optional clear. pcCopyKeyFieldsFromObjectId has an
     * empty body in this class, so oid leaves the new instance unchanged.
     */
    public PersistenceCapable pcNewInstance(
        StateManager sm, Object oid, boolean clear)
    {
        EmbedId result = new EmbedId ();
        if (clear)
        {
        result.pcClearFields();
    }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        EmbedId result = new EmbedId ();
        if (clear)
        {
        result.pcClearFields();
    }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 2;
    }

    /**
     * Pulls the value for one absolute index from the manager into the raw field; needs
     * pcStateManager set, and any index outside 0..1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.code =
                (String) this.pcStateManager.replaceStringField(this,
                    index + pcInheritedFieldCount);
            break;
        case 1:
            this.id = this.pcStateManager.replaceLongField(this,
                index + pcInheritedFieldCount);
            break;
        default:
            throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields(int[] index)
    {
        for (int i = 0; i < index.length; i++)
        {
        pcReplaceField(index[i]);
    }
    }

    /**
     * The reverse of pcReplaceField: pushes the raw field value to the manager without passing
     * through the tracked getters.
     */
    public void pcProvideField(int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.pcStateManager.providedStringField(this,
                index + pcInheritedFieldCount, this.code);
            break;
        case 1:
            this.pcStateManager.providedLongField(this,
                index + pcInheritedFieldCount, this.id);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] index)
    {
        for (int i = 0; i < index.length; i++)
        {
        pcProvideField(index[i]);
    }
    }

    protected void pcCopyField(EmbedId from, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (index)
        {
        case 0:
            this.code = from.code;
            break;
        case 1:
            this.id = from.id;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must hold the very same manager, compared by identity, and it must not be
     * null. Two unmanaged instances pass the first check, since null equals null, and then fail
     * with IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] index)
    {
            EmbedId f = (EmbedId) fromObject;
            if (f.pcStateManager != pcStateManager)
            {
                throw new IllegalArgumentException();
            }
            if (pcStateManager == null)
            {
                throw new IllegalStateException();
            }
            for (int i = 0; i < index.length; i++)
            {
            pcCopyField(f, index[i]);
        }
    }

        public java.lang.Object pcGetGenericContext() {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.getGenericContext() : null;
        }

        public Object pcFetchObjectId () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.fetchObjectId() : null;
        }

        public boolean pcIsDeleted () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isDeleted() : false;
        }

        /**
         * Runs RedefinitionHelper.dirtyCheck on the manager before reading its dirty flag; an
         * unmanaged instance is never dirty.
         */
        public boolean pcIsDirty () {
            if (this.pcStateManager == null)
                return false;
            StateManager sm = this.pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }

        public boolean pcIsNew () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isNew() : false;
        }

        public boolean pcIsPersistent () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isPersistent() : false;
        }

        public boolean pcIsTransactional () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.isTransactional() : false;
        }

        public boolean pcSerializing () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.serializing() : false;
        }

        public void pcDirty (String fieldName) {
            if (this.pcStateManager == null)
                return;
            this.pcStateManager.dirty(fieldName);
        }

        public StateManager pcGetStateManager () {
            return pcStateManager;
        }

        public Object pcGetVersion () {
            return (this.pcStateManager != null) ?
                 this.pcStateManager.getVersion() : null;
        }

        /**
         * An attached manager decides its replacement and its return value is stored, which need
         * not be sm; only an unmanaged instance takes sm as given.
         */
        public void pcReplaceStateManager (StateManager sm)
            throws SecurityException {
            if (pcStateManager != null) {
                pcStateManager = pcStateManager.replaceStateManager(sm);
            } else
                pcStateManager = sm;
        }

    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier supplier, Object o)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer consumer, Object o)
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

    /**
     * Notifies the manager of an access to field 0 before reading; unmanaged instances go straight
     * to the raw field.
     */
    private static final String pcGetcode(EmbedId inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.code;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.code;
    }

    /**
     * When managed, the field is not assigned here; the old and new values go to
     * settingStringField instead.
     */
    private static final void pcSetcode(EmbedId inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.code = val;
        } else {
        inst.pcStateManager.settingStringField(inst,
            pcInheritedFieldCount + 0, inst.code, val, 0);
    }
    }

    private static final long pcGetid(EmbedId inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    private static final void pcSetid(EmbedId inst, long val)
    {
        if (inst.pcStateManager == null)
        {
            inst.id = val;
        } else {
        inst.pcStateManager.settingLongField(inst,
            pcInheritedFieldCount + 1, inst.id, val, 0);
    }
    }

    /**
     * Three-valued: an attached manager answers directly; without one, detached state other than
     * null or the DESERIALIZED marker means TRUE. Otherwise the result is null, meaning unknown,
     * because pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached () {
            if (pcStateManager != null) {
                if (pcStateManager.isDetached()) {
                    return Boolean.TRUE;
                } else {
                    return Boolean.FALSE;
                }
            } else if (pcGetDetachedState() != null && 
                    pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
                return Boolean.TRUE;
            } else {
                if (!pcisDetachedStateDefinitive()) {
                    return null;
                } else {
                    return Boolean.FALSE;
                }
            }
        }

    private boolean pcisDetachedStateDefinitive () {
            return false;
        }

    public Object pcGetDetachedState () {
            return pcDetachedState;
        }

    public void pcSetDetachedState (Object state) {
            pcDetachedState = state;
        }

    public EmbedId()
    {
    }
}
