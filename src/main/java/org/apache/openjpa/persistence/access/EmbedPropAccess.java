/*
 * Implements an embeddable value with first and last name strings, both reached through property
 * methods, that a persistence runtime manages through the PersistenceCapable contract. Loading the
 * class registers the two field names, types and flags with PCRegistry, with index 0 for the first
 * name and index 1 for the last name, offset by a pcInheritedFieldCount of 0. Without a state
 * manager the public getters and setters work on fName and lName directly; with one, getters call
 * accessingField first and setters pass the old and new values to settingStringField rather than
 * assigning. The replace, provide and copy methods move values by index between the fields and the
 * manager or another instance.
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

/**
 * Property access applies to both managed attributes.
 */
@Access (AccessType.PROPERTY)
@Embeddable
public class EmbedPropAccess
    implements PersistenceCapable
{

    // Package-private backing field for the first-name property; the managed code reaches it
    // through pcgetFirstName and pcsetFirstName.
    String fName;

    String lName;

    public EmbedPropAccess() { }

    // Uses the public setters, but a newly constructed object has no state manager, so both values
    // are simply stored.
    public EmbedPropAccess(String fn, String ln)
    {
        setFirstName(fn);
        setLastName (ln);
    }

    protected String pcgetFirstName()
    {
        return fName;
    }

    protected void pcsetFirstName(String fname)
    {
        fName = fname;
    }

    protected String pcgetLastName()
    {
        return lName;
    }

    protected void pcsetLastName(String lname)
    {
        lName = lname;
    }


    // Equality on first and last name through the public getters; any other type, or null, gives
    // false.
    public boolean equals(Object obj)
    {
        if (obj instanceof EmbedPropAccess)
        {
            EmbedPropAccess ps = (EmbedPropAccess) obj;
            return getFirstName().equals(ps.getFirstName()) &&
                   getLastName ().equals(ps.getLastName());
        }
        return false;
    }

        /*
         * openjpa enhancer
         */


        private static int pcInheritedFieldCount = 0;

        // Field names in index order, aligned with pcFieldTypes and pcFieldFlags below.
        private static String[] pcFieldNames = new String[]{
                "firstName", "lastName",
        };

        private static Class[] pcFieldTypes = new Class[]{
                String.class, String.class,
        };

        private static byte[] pcFieldFlags = new byte[]{
                26, 26,
        };

        // Never assigned, so PCRegistry receives null as the persistent superclass.
        private static Class pcPCSuperclass;

        static
        {
                // Runs once at class load, registering the metadata and a template instance built
                // by the no-arg constructor.
                PCRegistry.register(EmbedPropAccess.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new EmbedPropAccess());
        }

        public int pcGetEnhancementContractVersion()
        {
                return 255933283;
        }

        // Null while unmanaged; accessors and status methods check it before delegating.
        protected transient StateManager pcStateManager;

        // Sets both fields to null through the property setters.
        protected void pcClearFields()
        {
                pcsetFirstName(null);
                pcsetLastName(null);
        }

        // Clears before attaching the manager, so no notification happens. The oid has no effect
        // because pcCopyKeyFieldsFromObjectId is empty.
        public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear)
        {
                EmbedPropAccess pc = new EmbedPropAccess();
                if (clear)
                {
                        pc.pcClearFields();
                }
                pc.pcStateManager = pcStateManager;
                pc.pcCopyKeyFieldsFromObjectId(oid);
                return pc;
        }

        public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear)
        {
                EmbedPropAccess pc = new EmbedPropAccess();
                if (clear)
                {
                        pc.pcClearFields();
                }
                pc.pcStateManager = pcStateManager;
                return pc;
        }

        // Must match the length of pcFieldNames and the cases in each switch below.
        protected static int pcGetManagedFieldCount()
        {
                return 2;
        }

        // Index 0 or 1 maps to the first or last name. For example, fieldIndex 1 stores
        // replaceStringField's result in lName, while 2 or a negative value throws
        // IllegalArgumentException.
        public void pcReplaceField(int fieldIndex)
        {
                int idx = fieldIndex - pcInheritedFieldCount;
                if (idx < 0)
                {
                        throw new IllegalArgumentException();
                }
                switch (idx)
                {
                case 0:
                        pcsetFirstName((String)pcStateManager.replaceStringField(this, fieldIndex));
                        return;

                case 1:
                        pcsetLastName((String)pcStateManager.replaceStringField(this, fieldIndex));
                        return;

                default:
                        throw new IllegalArgumentException();
                 }
         }

        // Applies the indexes in order; an invalid entry throws after the earlier ones have been
        // applied.
        public void pcReplaceFields(int[] fieldNumbers)
        {
                for (int i = 0; i < fieldNumbers.length; i++)
                {
                        pcReplaceField(fieldNumbers[i]);
                }
        }

        // Hands the current value at the index to the manager, with the same mapping and
        // exceptions as pcReplaceField.
        public void pcProvideField(int fieldIndex)
        {
                int idx = fieldIndex - pcInheritedFieldCount;
                if (idx < 0)
                {
                        throw new IllegalArgumentException();
                }
                switch (idx)
                {
                case 0:
                        pcStateManager.providedStringField(this, fieldIndex, pcgetFirstName());
                        return;

                case 1:
                        pcStateManager.providedStringField(this, fieldIndex, pcgetLastName());
                        return;

                default:
                        throw new IllegalArgumentException();
                }
        }

        public void pcProvideFields(int[] fieldNumbers)
        {
                for (int i = 0; i < fieldNumbers.length; i++)
                {
                        pcProvideField(fieldNumbers[i]);
                }
        }

        // Copies between instances through the raw property methods, bypassing any state manager.
        protected void pcCopyField(EmbedPropAccess pc, int fieldIndex)
        {
                int idx = fieldIndex - pcInheritedFieldCount;
                if (idx < 0)
                {
                        throw new IllegalArgumentException();
                }
                switch (idx)
                {
                case 0:
                        pcsetFirstName(pc.pcgetFirstName());
                        return;

                case 1:
                        pcsetLastName(pc.pcgetLastName());
                        return;

                default:
                        throw new IllegalArgumentException();
                }
        }

        // Requires the same non-null manager on both instances, compared by reference. A mismatch
        // gives IllegalArgumentException, and two unmanaged instances give IllegalStateException.
        public void pcCopyFields(Object fromObject, int[] fieldNumbers)
        {
                EmbedPropAccess pc = (EmbedPropAccess)fromObject;
                if (pc.pcStateManager != pcStateManager)
                {
                        throw new IllegalArgumentException();
                }
                if (pcStateManager == null)
                {
                        throw new IllegalStateException();
                }
                for (int i = 0; i < fieldNumbers.length; i++)
                {
                        pcCopyField(pc, fieldNumbers[i]);
                }
        }

        // This and the status queries below return null or false when unmanaged.
        public Object pcGetGenericContext()
        {
                if (pcStateManager == null)
                {
                        return null;
                }
                return pcStateManager.getGenericContext();
        }

        public Object pcFetchObjectId()
        {
                if (pcStateManager == null)
                {
                        return null;
                }
                return pcStateManager.fetchObjectId();
        }

        public boolean pcIsDeleted()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                return pcStateManager.isDeleted();
        }

        // Lets RedefinitionHelper.dirtyCheck run on the manager before isDirty is read.
        public boolean pcIsDirty()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                StateManager sm = pcStateManager;
                RedefinitionHelper.dirtyCheck(sm);
                return sm.isDirty();
        }

        public boolean pcIsNew()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                return pcStateManager.isNew();
        }

        public boolean pcIsPersistent()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                return pcStateManager.isPersistent();
        }

        public boolean pcIsTransactional()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                return pcStateManager.isTransactional();
        }

        public boolean pcSerializing()
        {
                if (pcStateManager == null)
                {
                        return false;
                }
                return pcStateManager.serializing();
        }

        public void pcDirty(String fieldName)
        {
                if (pcStateManager == null)
                {
                        return;
                }
                pcStateManager.dirty(fieldName);
        }

        public StateManager pcGetStateManager()
        {
                return pcStateManager;
        }

        public Object pcGetVersion()
        {
                if (pcStateManager == null)
                {
                        return null;
                }
                return pcStateManager.getVersion();
        }

        // An existing manager supplies its replacement through replaceStateManager; only when none
        // is attached is sm stored directly.
        public void pcReplaceStateManager(StateManager sm)
            throws SecurityException
        {
                if (pcStateManager != null)
                {
                        pcStateManager = pcStateManager.replaceStateManager(sm);
                }
                else
                {
                pcStateManager = sm;
                }
        }

        // Empty, like the other key-field methods, and the object-id factories return null: the
        // class declares no identity fields.
        public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o)
        {
        }

        public void pcCopyKeyFieldsToObjectId(Object o)
        {
        }

        public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o)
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

        // When managed, reports access to index 0 before reading fName.
        public String getFirstName()
        {
                if (pcStateManager == null)
                {
                        return pcgetFirstName();
                }
                int idx = pcInheritedFieldCount + 0;
                pcStateManager.accessingField(idx);
                return pcgetFirstName();
        }

        // When managed, does not assign; the manager receives index 0 with the old and new values
        // and decides how fName changes.
        public void setFirstName(String fname)
        {
                if (pcStateManager == null)
                {
                        pcsetFirstName(fname);
                }
                else
                {
                pcStateManager.settingStringField(this, pcInheritedFieldCount + 0, pcgetFirstName(), fname, 0);
                }
        }

        // Same pattern on index 1.
        public String getLastName()
        {
                if (pcStateManager == null)
                {
                        return pcgetLastName();
                }
                int idx = pcInheritedFieldCount + 1;
                pcStateManager.accessingField(idx);
                return pcgetLastName();
        }

        // Same pattern on index 1, passing the current last name as the old value.
        public void setLastName(String lname)
        {
                if (pcStateManager == null)
                {
                        pcsetLastName(lname);
                }
                else
                {
                pcStateManager.settingStringField(this, pcInheritedFieldCount + 1, pcgetLastName(), lname, 0);
                }
        }

        // An attached manager decides. Otherwise a non-null detached state other than DESERIALIZED
        // means TRUE, and anything else yields null, since pcisDetachedStateDefinitive returns
        // false.
        public Boolean pcIsDetached()
        {
                if (pcStateManager != null)
                {
                        if (pcStateManager.isDetached())
                        {
                                return Boolean.TRUE;
                        }
                        else
                        {
                                return Boolean.FALSE;
                        }
                }
                if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED)
                {
                        if (pcisDetachedStateDefinitive())
                        {
                                return Boolean.FALSE;
                        }
                        else
                        {
                                return null;
                        }
                }
                else
                {
                        return Boolean.TRUE;
                }
        }

        private boolean pcisDetachedStateDefinitive()
        {
                return false;
        }

        // Transient, so Java serialization does not carry it.
        private transient Object pcDetachedState;

        public Object pcGetDetachedState()
        {
                return pcDetachedState;
        }

        public void pcSetDetachedState(Object detachedState)
        {
                pcDetachedState = detachedState;
        }
}
