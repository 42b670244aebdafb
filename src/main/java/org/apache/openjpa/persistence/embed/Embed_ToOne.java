/*
 * Holds three strings and a cascading one-to-one link to EntityB1 as an embeddable value, and lets
 * a StateManager watch and control every read and write of those four fields. Public getters and
 * setters go through static pcGet/pcSet helpers. These act on the field directly while no state
 * manager is attached; otherwise they report the access or hand the change to the state manager.
 * The state manager moves values in and out by absolute field index through pcReplaceField and
 * pcProvideField, using the order in pcFieldNames. The field tables are registered with PCRegistry
 * once, when the class loads, and instances carry no identity of their own.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Being embeddable, instances have no object id, so every key-copy method below is empty and both
 * pcNewObjectIdInstance overloads return null.
 */
@Embeddable
public class Embed_ToOne implements PersistenceCapable
{
    protected String name1;
    protected String name2;
    protected String name3;
    /**
     * CascadeType.ALL applies persist, merge, remove, refresh and detach on the owner to the
     * referenced EntityB1 as well.
     */
    @OneToOne(cascade = CascadeType.ALL)
    protected EntityB1 b;

    /**
     * Goes through pcSetb rather than assigning b, so an attached state manager sees the change.
     */
    public void setEntityB(EntityB1 b)
    {
        pcSetb(this, b);
    }

    public EntityB1 getEntityB()
    {
        return pcGetb(this);
    }

    public String getName1()
    {
        return pcGetname1(this);
    }

    public void setName1(String name1)
    {
        pcSetname1(this, name1);
    }

    public String getName2()
    {
        return pcGetname2(this);
    }

    public void setName2(String name2)
    {
        pcSetname2(this, name2);
    }

    public String getName3()
    {
        return pcGetname3(this);
    }

    public void setName3(String name3)
    {
        pcSetname3(this, name3);
    }

    /**
     * There is no persistent superclass (pcPCSuperclass is null), so a local index equals the
     * absolute index; each switch subtracts this count and rejects negative results.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * The order here is alphabetical by name (b, name1, name2, name3), not declaration order.
     * pcFieldTypes, pcFieldFlags, pcGetManagedFieldCount, the switch cases and the offsets in the
     * pcGet/pcSet helpers must all keep to it.
     */
    private static String[] pcFieldNames = new String[]
        { "b", "name1", "name2", "name3", };

    private static Class[] pcFieldTypes =
            new Class[]
                    { org.apache.openjpa.persistence.embed.EntityB1.class,
                            String.class,
                            String.class,
                            String.class, };

    /**
     * These are per-field flags passed to PCRegistry, matched to pcFieldNames by position.
     */
    private static byte[] pcFieldFlags = new byte[]
        { 26, 26, 26, 26, };

    private static Class pcPCSuperclass = null;

    /**
     * This is null while the instance is unmanaged. The pc* queries check it first and fall back
     * to null or false, but pcReplaceField, pcProvideField and pcCopyFields dereference it and
     * need it set.
     */
    protected transient StateManager pcStateManager;

    /**
     * Survives detachment, and pcIsDetached reads it when no state manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * This block must stay after the field-table initializers, because static initializers run in
     * textual order and moving it up would register null arrays. The last argument is a fresh
     * instance built here.
     */
    static
    {
        PCRegistry
                .register(
                        org.apache.openjpa.persistence.embed.Embed_ToOne.class,
                        pcFieldNames, pcFieldTypes, pcFieldFlags,
                        pcPCSuperclass, null, new Embed_ToOne());
    }

    /**
     * Returns a fixed constant that is not derived from anything in this class.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets every managed field to null; pcNewInstance calls it only when clear is true.
     */
    protected void pcClearFields()
    {
        this.b = null;
        this.name1 = null;
        this.name2 = null;
        this.name3 = null;
    }

    /**
     * Builds a blank instance bound to sm. oid goes to pcCopyKeyFieldsFromObjectId, which does
     * nothing here because the type has no key fields, so the id is ignored.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear)
    {
        Embed_ToOne result = new Embed_ToOne();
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
        Embed_ToOne result = new Embed_ToOne();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        return 4;
    }

    /**
     * Pulls a new value for one field from the state manager and stores it. Example: field_index 2
     * minus 0 inherited gives case 2, so name2 receives the result of replaceStringField. Indexes
     * below 0 or above 3 throw IllegalArgumentException.
     */
    public void pcReplaceField(int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.b =
                        (EntityB1) this.pcStateManager.replaceObjectField(this,
                                field_index
                        );
                break;
            case 1:
                this.name1 =
                        (String) this.pcStateManager.replaceStringField(this,
                                field_index
                        );
                break;
            case 2:
                this.name2 =
                        (String) this.pcStateManager.replaceStringField(this,
                                field_index
                        );
                break;
            case 3:
                this.name3 =
                        (String) this.pcStateManager.replaceStringField(this,
                                field_index
                        );
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replaces the fields in array order. An invalid index throws partway through and leaves the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices)
    {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Works in the reverse direction: hands the current value of one field to the state manager
     * without changing it, with the same index mapping and range checks as pcReplaceField.
     */
    public void pcProvideField(int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.pcStateManager.providedObjectField(this, field_index,
                        this.b
                );
                break;
            case 1:
                this.pcStateManager.providedStringField(this, field_index,
                        this.name1
                );
                break;
            case 2:
                this.pcStateManager.providedStringField(this, field_index,
                        this.name2
                );
                break;
            case 3:
                this.pcStateManager.providedStringField(this, field_index,
                        this.name3
                );
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices)
    {
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies the raw field from another instance without involving the state manager; pcCopyFields
     * calls it only after its own checks.
     */
    protected void pcCopyField(Embed_ToOne other, int field_index)
    {
        int i = field_index - pcInheritedFieldCount;
        if (i < 0)
        {
            throw new IllegalArgumentException();
        }
        switch (i)
        {
            case 0:
                this.b = other.b;
                break;
            case 1:
                this.name1 = other.name1;
                break;
            case 2:
                this.name2 = other.name2;
                break;
            case 3:
                this.name3 = other.name3;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The source must be an Embed_ToOne, or the cast throws, and it must share this instance's
     * state manager. The order of the checks matters: if both are null the first test passes and
     * the second throws IllegalStateException, and if only one is null the first throws
     * IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices)
    {
        Embed_ToOne other =
                (Embed_ToOne) fromObject;
        if (other.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        int length = fieldIndices.length;
        for (int i = 0; i < length; i++)
        {
            pcCopyField(other, fieldIndices[i]);
        }
    }

    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before isDirty is read. With no
     * state manager the instance reports clean.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
        {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (this.pcStateManager == null)
        {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
        {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * If a state manager is already present, it chooses its replacement through
     * replaceStateManager and that return value is kept; only an unmanaged instance takes sm
     * directly.
     */
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager =
                    this.pcStateManager.replaceStateManager(sm);
        } else
        {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(
            FieldSupplier supplier, Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(
            FieldConsumer consumer, Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
    }

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object oid)
    {
        return null;
    }

    /**
     * When managed, reports the access at absolute index 0 first and then returns b as it stands
     * after that call, so any value the state manager writes during accessingField is what the
     * caller gets.
     */
    protected static final org.apache.openjpa.persistence.embed.EntityB1 pcGetb(Embed_ToOne inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.b;
        }
        int field_index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field_index);
        return inst.b;
    }

    /**
     * Unmanaged, assigns directly. Managed, b is not written here: settingObjectField receives the
     * instance, index 0, the old and new values and a trailing 0, and any write is left to the
     * state manager.
     */
    protected static final void pcSetb(Embed_ToOne inst, org.apache.openjpa.persistence.embed.EntityB1 val)
    {
        if (inst.pcStateManager == null)
        {
            inst.b = val;
        } else
        {
            inst.pcStateManager.settingObjectField(inst,
                    pcInheritedFieldCount + 0, inst.b, val, 0
            );
        }
    }

    /**
     * Same pattern as pcGetb, for name1 at index 1.
     */
    protected static final String pcGetname1(Embed_ToOne inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.name1;
        }
        int field_index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field_index);
        return inst.name1;
    }

    /**
     * Like pcSetb, but goes through settingStringField at index 1.
     */
    protected static final void pcSetname1(Embed_ToOne inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.name1 = val;
        } else
        {
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 1, inst.name1, val, 0
            );
        }
    }

    /**
     * Same pattern for name2 at index 2.
     */
    protected static final String pcGetname2(Embed_ToOne inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.name2;
        }
        int field_index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field_index);
        return inst.name2;
    }

    protected static final void pcSetname2(Embed_ToOne inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.name2 = val;
        } else
        {
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 2, inst.name2, val, 0
            );
        }
    }

    /**
     * Same pattern for name3 at index 3; an index change here must match pcFieldNames.
     */
    protected static final String pcGetname3(Embed_ToOne inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.name3;
        }
        int field_index = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field_index);
        return inst.name3;
    }

    protected static final void pcSetname3(Embed_ToOne inst, String val)
    {
        if (inst.pcStateManager == null)
        {
            inst.name3 = val;
        } else
        {
            inst.pcStateManager.settingStringField(inst,
                    pcInheritedFieldCount + 3, inst.name3, val, 0
            );
        }
    }

    /**
     * Returns a three-way answer. With a state manager, its isDetached decides between TRUE and
     * FALSE. Without one, a detached-state object other than the DESERIALIZED marker gives TRUE;
     * otherwise the result is null, meaning unknown rather than FALSE, because
     * pcisDetachedStateDefinitive returns false.
     */
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
            {
                return Boolean.TRUE;
            } else
            {
                return Boolean.FALSE;
            }
        }
        if ((this.pcGetDetachedState() != null) &&
                (this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        )
        {
            return Boolean.TRUE;
        }
        if (this.pcisDetachedStateDefinitive())
        {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Always false, so for an unmanaged instance pcIsDetached never reaches its FALSE branch.
     */
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState()
    {
        return this.pcDetachedState;
    }

    /**
     * Stores the object as given. pcIsDetached treats both null and
     * PersistenceCapable.DESERIALIZED as not proving detachment.
     */
    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
