/*
 * An entity with protected int id, int version and String name fields whose accessors call
 * protected static helpers. Those helpers report reads and writes to an attached StateManager or,
 * when none is attached, use the fields directly. Class loading registers the field metadata and
 * an instance with PCRegistry. State managers then move values in and out by field index through
 * the replace, provide and copy methods. Those indexes (id 0, name 1, version 2, shifted by
 * pcInheritedFieldCount) must stay aligned with pcFieldNames. Identity is an IntId carrying the id
 * field.
 */
package org.apache.openjpa.persistence.cache.jpa.model;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Version;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class ParentUnspecifiedEntity implements PersistenceCapable
{
    @Id
    @Column(name="ID")
    protected int id;

    @Version
    @Column(name="VERSN")
    protected int version;

    protected String name;

    public ParentUnspecifiedEntity() {}

    public String getName() { return pcGetname(this); }

    public void setName(final String name) { pcSetname(this, name); }

    public int getId() { return pcGetid(this); }

    public void setId(final int id) { pcSetid(this, id); }

    public int getVersion() { return pcGetversion(this); }

    public void setVersion(final int version) { pcSetversion(this, version); }
    /**
     * Zero because pcPCSuperclass is null, so the local indexes used by the switches equal the
     * absolute indexes passed in.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Names and types line up by position, so index 2 is "version" of type int. The static block
     * constructs one instance through the no-argument constructor when the class loads.
     */
    private static String[] pcFieldNames = new String[] { "id", "name", "version" }; private static Class[] pcFieldTypes = new Class[] { Integer.TYPE, String.class, Integer.TYPE }; private static byte[] pcFieldFlags = new byte[] { 26, 26, 21 }; private static Class pcPCSuperclass = null; protected transient boolean pcVersionInit; protected transient StateManager pcStateManager; private transient Object pcDetachedState;      static  {PCRegistry.register(ParentUnspecifiedEntity.class,
             pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
              "ParentUnspecifiedEntity", new ParentUnspecifiedEntity()); }    public int pcGetEnhancementContractVersion() { return 255933283;}
/**
 * Restores Java defaults (0, null, 0); it is used only when pcNewInstance receives clear set to
 * true.
 */
protected void pcClearFields()
    {id = 0;
    name = null;
    version = 0;
    }public PersistenceCapable pcNewInstance(StateManager pcStateManager,
         Object oid, boolean clear)
    {ParentUnspecifiedEntity result = new ParentUnspecifiedEntity();
    if (clear) {result.pcClearFields();}
    result.pcStateManager = pcStateManager;
    // The key is filled from oid after the manager is set; a non-IntId oid fails the cast.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
    }public PersistenceCapable pcNewInstance (StateManager pcStateManager,
         boolean clear)
    {ParentUnspecifiedEntity result = new ParentUnspecifiedEntity();
    if (clear) {result.pcClearFields();}
    result.pcStateManager = pcStateManager;
    return result;
    }protected static int pcGetManagedFieldCount()
    {return 3 + pcInheritedFieldCount;
    }public void pcReplaceField(int fieldIndex)
    {int i = fieldIndex - pcInheritedFieldCount;
    // Indexes below the inherited count are refused, and any index past 2 reaches the default
    // branch, so only 0, 1 and 2 are accepted.
    if (i < 0) { throw new IllegalArgumentException(); }
    switch (i)
            {case 0: id = pcStateManager.replaceIntField
                        (this, fieldIndex); break;
            case 1: name = (java.lang.String)
                        pcStateManager.replaceStringField
                        (this, fieldIndex); break;
            case 2: version = pcStateManager.replaceIntField
                        (this, fieldIndex);
                    // Sets pcVersionInit so that a replaced version of 0 still counts as
                    // initialized in pcIsDetached.
                    pcVersionInit = true; break;
            default: throw new IllegalArgumentException();
            }
    }public void pcReplaceFields(int[] fieldIndex)
    {for (int i = 0; i < fieldIndex.length; i++) {pcReplaceField(fieldIndex[i]);}
    }public void pcProvideField(int fieldIndex)
    {int i = fieldIndex - pcInheritedFieldCount;
    // Each case hands the current value to pcStateManager, so this must only be called on a
    // managed instance.
    if (i < 0) { throw new IllegalArgumentException(); }
    switch (i)
            {case 0: pcStateManager.providedIntField(this, fieldIndex, this.id);
                    break;
            case 1: pcStateManager.providedStringField(this, fieldIndex, this.name);
                    break;
            case 2: pcStateManager.providedIntField(this, fieldIndex, this.version);
                    break;
            default: throw new IllegalArgumentException();
            }
    }public void pcProvideFields(int[] fieldIndex)
    {for (int i = 0; i < fieldIndex.length; i++) {pcProvideField(fieldIndex[i]);}
    }protected void pcCopyField(ParentUnspecifiedEntity fromObject,
         int fieldIndex)
    {int i = fieldIndex - pcInheritedFieldCount;
    if (i < 0) { throw new IllegalArgumentException(); }
    switch (i)
            {case 0: this.id = fromObject.id;
                    break;
            case 1: this.name = fromObject.name;
                    break;
            case 2: this.version = fromObject.version;
                    break;
            default: throw new IllegalArgumentException();
            }
    }public void pcCopyFields (Object fromObject, int[] fieldIndex)
    {ParentUnspecifiedEntity f = (ParentUnspecifiedEntity) fromObject;
    // The source must share this instance's manager. Identity is checked before null, so two
    // unmanaged instances reach the IllegalStateException below.
    if (f.pcStateManager != pcStateManager) { throw new IllegalArgumentException(); }
    if (pcStateManager == null) { throw new IllegalStateException(); }
    for (int i = 0; i < fieldIndex.length; i++) {pcCopyField(f, fieldIndex[i]);}
    }public Object pcGetGenericContext()
    {if (pcStateManager == null) { return null; }
    return pcStateManager.getGenericContext();
    }public Object pcFetchObjectId()
    {if (pcStateManager == null) { return null; }
    return pcStateManager.fetchObjectId();
    }public boolean pcIsDeleted()
    {if (pcStateManager == null) { return false; }
    return pcStateManager.isDeleted();
    }public boolean pcIsDirty()
    {if (pcStateManager == null) { return false; }
    StateManager sm = pcStateManager;
    // The explicit dirty check precedes the isDirty query on the same manager.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
    }public boolean pcIsNew()
    {if (pcStateManager == null) { return false; }
    return pcStateManager.isNew();
    }public boolean pcIsPersistent()
    {if (pcStateManager == null) { return false; }
    return pcStateManager.isPersistent();
    }public boolean pcIsTransactional()
    {if (pcStateManager == null) { return false; }
    return pcStateManager.isTransactional();
    }public boolean pcSerializing()
    {if (pcStateManager == null) { return false; }
    return pcStateManager.serializing();
    }public void pcDirty (String fieldName)
    {if (pcStateManager == null) { return; }
    pcStateManager.dirty(fieldName);
    }public StateManager pcGetStateManager()
    {return pcStateManager;
    }public Object pcGetVersion()
    {if (pcStateManager == null) { return new Integer(version); }
    return pcStateManager.getVersion();
    }public void pcReplaceStateManager(StateManager sm)
         throws SecurityException
    {if (this.pcStateManager != null)
          {
        // When a manager is already attached, that manager's replaceStateManager chooses the new
        // one; sm is stored directly only when the field is null.
        this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return; } this.pcStateManager = sm; }    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid)
        { throw new InternalException();}
        /**
         * Both variants of copying keys into an object id throw InternalException, so the id is
         * never filled from the fields through this route.
         */
        @Override public void pcCopyKeyFieldsToObjectId(Object oid)
        { throw new InternalException(); }
public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid)
    {IntId o = (IntId) oid;
    // Writes the IntId value at absolute index 0 into the consumer rather than into this.id.
    fm.storeIntField (0 + pcInheritedFieldCount, o.getId());
    }@Override public void pcCopyKeyFieldsFromObjectId(Object oid)
    {this.id = ((IntId) oid).getId();
    }public Object pcNewObjectIdInstance(Object oid)
    {return new IntId(ParentUnspecifiedEntity.class,
         (String) oid);
    }@Override public Object pcNewObjectIdInstance()
    {return new IntId(ParentUnspecifiedEntity.class,
         this.id);
    }protected static final int pcGetid(ParentUnspecifiedEntity inst)
    {if (inst.pcStateManager == null)
            return inst.id;
    int i = pcInheritedFieldCount + 0;
    // Informs the manager of the read at absolute index 0 before returning the stored id.
    inst.pcStateManager.accessingField(i);
    return inst.id;
    }protected static final void pcSetid(ParentUnspecifiedEntity inst, int val)
    {if (inst.pcStateManager == null)
            {inst.id = val;
            return;}
    // The managed path reports old and new values to the manager and leaves this.id untouched
    // here.
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 0,
         inst.id, val, 0);
    }protected static final String pcGetname(ParentUnspecifiedEntity inst)
    {if (inst.pcStateManager == null)
            return inst.name;
    int i = pcInheritedFieldCount + 1;
    inst.pcStateManager.accessingField(i);
    return inst.name;
    }protected static final void pcSetname(ParentUnspecifiedEntity inst, java.lang.String
         val)
    {if (inst.pcStateManager == null)
            {inst.name = val;
            return;}
    inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1,
         inst.name, val, 0);
    }protected static final int pcGetversion(ParentUnspecifiedEntity inst)
    {if (inst.pcStateManager == null)
            return inst.version;
    // Absolute index 2 identifies version to the manager.
    int i = pcInheritedFieldCount + 2;
    inst.pcStateManager.accessingField(i);
    return inst.version;
    }protected static final void pcSetversion(ParentUnspecifiedEntity inst, int val)
    {if (inst.pcStateManager == null)
            {inst.version = val;
            // Setting version on an unmanaged instance marks it initialized, even for val equal to
            // 0.
            inst.pcVersionInit = true;
            return;}
    // The managed path passes old and new versions to the manager without assigning the field.
    inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount + 2,
         inst.version, val, 0);
    }    @Override public java.lang.Boolean pcIsDetached() { if (pcStateManager != null) {
        if (pcStateManager.isDetached()) return Boolean.TRUE;
        return Boolean.FALSE;
        } else if (pcGetDetachedState() !=null &&
        pcGetDetachedState() != PersistenceCapable.DESERIALIZED){return Boolean.TRUE;
        } else if (version != 0)
        {return Boolean.TRUE;   } else if (pcVersionInit)
        {return Boolean.TRUE;   } else { return null;   } }    @Override public Object pcGetDetachedState() { return pcDetachedState;  }    @Override public void pcSetDetachedState(Object detachedState) { pcDetachedState = detachedState;   }
}
