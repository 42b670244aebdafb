/*
 * Implements an embeddable value holding first, last and middle name strings that a persistence
 * runtime reads and writes through the PersistenceCapable contract. Loading the class registers
 * its three managed field names, types and flags with PCRegistry. Each field has a fixed index (0
 * first name, 1 last name, 2 middle name), offset by pcInheritedFieldCount, which is 0. While
 * pcStateManager is null, every accessor reads or writes the backing field directly; once a state
 * manager is attached, getters first report the access and setters hand the old and new values to
 * the manager instead of assigning. First and last name go through the pcget/pcset property
 * methods, while the middle name is read and written on mName itself.
 */
package org.apache.openjpa.persistence.access;

import jakarta.persistence.Access;
import jakarta.persistence.AccessType;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Transient;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Property access is the default for this embeddable; only mName below overrides it with field
 * access.
 */
@Access(AccessType.PROPERTY)
@Embeddable
public class EmbedMixedAccess
    implements PersistenceCapable
{

    /**
     * Marked transient, so Java serialization skips it. Within this class it is touched only by
     * pcgetFirstName and pcsetFirstName.
     */
    private transient String fName;

    private transient String lName;

    /**
     * Field access for this one attribute: the replace, provide and copy methods read and write
     * mName directly instead of going through a property method.
     */
    @Access (AccessType.FIELD)
    private String mName;

    /**
     * Used by the static registration and by both pcNewInstance methods to build fresh instances.
     */
    public EmbedMixedAccess() { }

    /**
     * Raw read with no state-manager notification; getFirstName wraps it with the managed path.
     */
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


    /**
     * Transient keeps the middle name from being mapped as a property, but its value is still
     * managed as field index 2 through pcGetmName and pcSetmName.
     */
    @Transient
    public String getMiddleName()
    {
        return pcGetmName(this);
    }

    public void setMiddleName(String mname)
    {
        pcSetmName(this, mname);
    }

    /**
     * Compares all three names through the public getters, so on a managed instance each
     * comparison also reports field access. Any argument that is not an EmbedMixedAccess,
     * including null, gives false.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof EmbedMixedAccess)
        {
            EmbedMixedAccess ps = (EmbedMixedAccess) obj;
            return getFirstName().equals(ps.getFirstName()) &&
                   getLastName () .equals(ps.getLastName())  &&
                   getMiddleName() .equals(ps.getMiddleName());
        }
        return false;
    }

        /*
         * openjpa enhancer
         */


        private static int pcInheritedFieldCount = 0;
        /**
         * Managed field names in index order; a name's position here is the index the switch
         * statements below expect.
         */
        private static String[] pcFieldNames = new String[]{
                "firstName", "lastName", "mName",
        };
        /**
         * One type per name, aligned by index with pcFieldNames.
         */
        private static Class[] pcFieldTypes = new Class[]{
                String.class, String.class, String.class,
        };
        /**
         * One flag byte per managed field, aligned by index with pcFieldNames.
         */
        private static byte[] pcFieldFlags = new byte[]{
                26, 26, 26,
        };
        /**
         * Never assigned, so null is passed to PCRegistry as the persistent superclass.
         */
        private static Class pcPCSuperclass;

        /**
         * Runs once at class load and registers the metadata arrays together with a template
         * instance built by the no-arg constructor.
         */
        static
        {
                PCRegistry.register(EmbedMixedAccess.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new EmbedMixedAccess());
        }

        public int pcGetEnhancementContractVersion()
        {
                return 255933283;
        }

        /**
         * Null while the object is unmanaged; each accessor and status method below checks it and
         * falls back to plain field access or a default answer.
         */
        protected transient StateManager pcStateManager;

        /**
         * Resets all three fields to null. First and last name go through the property setters,
         * and the middle name is written directly because it uses field access.
         */
        protected void pcClearFields()
        {
                pcsetFirstName(null);
                pcsetLastName(null);
                mName = null;
        }

        /**
         * Fields are cleared before the manager is attached, so pcClearFields writes the fields
         * without notifying anyone. The call with oid has no effect because
         * pcCopyKeyFieldsFromObjectId has an empty body.
         */
        public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear)
        {
                EmbedMixedAccess pc = new EmbedMixedAccess();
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
                EmbedMixedAccess pc = new EmbedMixedAccess();
                if (clear)
                {
                        pc.pcClearFields();
                }
                pc.pcStateManager = pcStateManager;
                return pc;
        }

        protected static int pcGetManagedFieldCount()
        {
                return 3;
        }

        /**
         * Subtracts pcInheritedFieldCount to get a local index. For example, fieldIndex 2 gives
         * idx 2 and stores the manager's value in mName, while -1 or 3 throw
         * IllegalArgumentException. An attached manager is required, otherwise the call on
         * pcStateManager throws NullPointerException.
         */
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
                        // The absolute fieldIndex, not idx, is passed back, so the manager sees
                        // its own numbering.
                        pcsetFirstName((String)pcStateManager.replaceStringField(this, fieldIndex));
                        return;

                case 1:
                        pcsetLastName((String)pcStateManager.replaceStringField(this, fieldIndex));
                        return;

                case 2:
                        mName = (String)pcStateManager.replaceStringField(this, fieldIndex);
                        return;

                default:
                        throw new IllegalArgumentException();
                 }
         }

         /**
          * Works in array order and stops at the first invalid index, leaving the earlier fields
          * already replaced.
          */
         public void pcReplaceFields(int[] fieldNumbers)
         {
                for (int i = 0; i < fieldNumbers.length; i++)
                {
                        pcReplaceField(fieldNumbers[i]);
                }
        }

        /**
         * Reverse of pcReplaceField: hands the current value at the index to the manager, with the
         * same index mapping and the same exceptions outside 0 to 2.
         */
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

                case 2:
                        pcStateManager.providedStringField(this, fieldIndex, mName);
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

        /**
         * Copies one field from another instance without notifying any state manager. mName is
         * read straight off the other object because it has no property method.
         */
        protected void pcCopyField(EmbedMixedAccess pc, int fieldIndex)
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

                case 2:
                        mName = pc.mName;
                        return;

                default:
                        throw new IllegalArgumentException();
                }
        }

        /**
         * Both instances must hold the very same manager, compared by reference, and it must be
         * non-null. Two unmanaged instances pass the first check and then fail with
         * IllegalStateException.
         */
        public void pcCopyFields(Object fromObject, int[] fieldNumbers)
        {
                EmbedMixedAccess pc = (EmbedMixedAccess)fromObject;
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

        /**
         * This and the status queries that follow delegate to the manager and answer null or false
         * when none is attached.
         */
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

        /**
         * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
         * reflects that check.
         */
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

        /**
         * Silently ignored for an unmanaged instance.
         */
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

        /**
         * An attached manager chooses its successor through replaceStateManager, and the result is
         * stored; only an unmanaged instance takes sm directly.
         */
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

        /**
         * The key-field and object-id methods are empty or return null, since the class declares
         * no identity fields.
         */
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

        /**
         * On a managed instance, reports access to index 0 through accessingField before reading
         * fName.
         */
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

        /**
         * On a managed instance, nothing is assigned here: index 0, the old value and the new
         * value go to settingStringField, so whether and when fName changes is up to the manager.
         */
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

        /**
         * Same pattern as getFirstName, on index 1.
         */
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

        /**
         * Same pattern as setFirstName, on index 1 with the current last name as the old value.
         */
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

        /**
         * Static accessor for the field-accessed middle name; it follows getFirstName's pattern on
         * index 2 and reads the given instance's mName.
         */
        private static final String pcGetmName(EmbedMixedAccess pc)
        {
                if (pc.pcStateManager == null)
                {
                        return pc.mName;
                }
                int idx = pcInheritedFieldCount + 2;
                pc.pcStateManager.accessingField(idx);
                return pc.mName;
        }

        /**
         * Writes mName directly when unmanaged; otherwise passes index 2 and the current mName as
         * the old value to settingStringField.
         */
        private static final void pcSetmName(EmbedMixedAccess pc, String mname)
        {
                if (pc.pcStateManager == null)
                {
                        pc.mName = mname;
                }
                else
                {
                pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 2, pc.mName, mname, 0);
                }
        }

        /**
         * Three-valued answer. An attached manager's isDetached decides. Otherwise a detached
         * state other than null or DESERIALIZED gives TRUE, and null or DESERIALIZED gives null
         * (unknown) because pcisDetachedStateDefinitive returns false.
         */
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

        /**
         * Returning false makes pcIsDetached answer null instead of FALSE for an unmanaged
         * instance without detached state.
         */
        private boolean pcisDetachedStateDefinitive()
        {
                return false;
        }

        /**
         * Transient, so Java serialization does not carry it; it is read and written only through
         * the two accessors below.
         */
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
