package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * Entity stored in table impl_1 with one tracked field, stringField, and no field-level key. It
 * follows the same state-manager rules as InterfaceHolder.
 */
@Entity
@Table(name = "impl_1")
public class InterfaceTestImpl1 implements org.apache.openjpa.persistence.kernel.common.apps
    .InterfaceTest, java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable
{
    private static final long serialVersionUID = 1L;

    private java.lang.String stringField;

    /**
     * This no-arg constructor serves pcNewInstance and the registry instance built in the static
     * block.
     */
    protected InterfaceTestImpl1()
    {
    }

    /**
     * Assigns the field directly, because no state manager is attached during construction.
     */
    public InterfaceTestImpl1(String stringField)
    {
        this.stringField = stringField;
    }

    public java.lang.String getStringField()
    {
        return this.pcGetstringField(this);
    }

    public void setStringField(String stringField)
    {
        this.pcSetstringField(this, stringField);
    }

    ////////////////////////
    // Persistence Capable
    ////////////////////////


    //////////////////////////////////////////////////////////////////
    //                                                              //
    //                 Persistence Capable Constants                //
    //                                                              //
    //////////////////////////////////////////////////////////////////


    private static int pcInheritedFieldCount;
    /**
     * stringField is local index 0; pcGetManagedFieldCount returns 1 to match.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{"stringField"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{ java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{ 26};
    private static java.lang.Class pcPCSuperclass;
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;

    /**
     * Runs after the arrays above because of textual order, and builds one instance during class
     * initialization.
     */
    static
    {
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps
            .InterfaceTestImpl1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "InterfaceTestImpl1",
            new InterfaceTestImpl1());
    }

    protected void pcClearFields()
    {
        this.stringField = null;
    } //end of pcClearFields method

    /**
     * oid is never read, because pcCopyKeyFieldsFromObjectId does nothing in this class.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        java.lang.Object oid, boolean clear)
    {
        InterfaceTestImpl1 result = new InterfaceTestImpl1();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;

    } //end of pcNewInstance method

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm,
        boolean clear)
    {
        InterfaceTestImpl1 result = new InterfaceTestImpl1();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;
        return result;

    } //end of pcNewInstance method




    //////////////////////////////////////////////////////////////////
    //            Generated Persistence Capable Methods             //
    //////////////////////////////////////////////////////////////////


    /**
     *  Provide Field
     *
     * @param field the identifier to store
     **/
    public void pcProvideField(int field)
    {
        // pcInheritedFieldCount stays 0, so only index 0 is valid; any other index throws
        // IllegalArgumentException. A valid index with no state manager fails with
        // NullPointerException.
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                pcStateManager.providedStringField(this, field + pcInheritedFieldCount, stringField);
                return;
            default:
                throw new IllegalArgumentException();
        }
    } //end of pcProvideField method



    /**
     *  Provide Fields
     *
     * @param fields the identifiers to store
     **/
    public void pcProvideFields(int[] fields)
    {
        // An invalid entry throws after earlier entries were already provided.
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    } //end of pcProvideFields method



    /**
     *  Replace Field
     *
     * @param field the identifier to propagate
     **/
    public void pcReplaceField(int field)
    {
        // Uses the same index rule and the same null-manager failure as pcProvideField.
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                stringField = (java.lang.String)pcStateManager.replaceStringField(this, field + pcInheritedFieldCount);
                return;
            default:
                throw new IllegalArgumentException();
        }
    } //end of pcReplaceField method



    /**
     *  Replace Fields
     *
     * @param fields the identifiers to propagate
     **/
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    } //end of pcReplaceFields method



    /**
     *  Copy Field From
     *
     * @param other the instance to copy
     * @param field the identifier to copy
     **/
    protected void pcCopyField(InterfaceTestImpl1 other, int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                this.stringField = other.stringField;
                return;
            default:
                throw new IllegalArgumentException();
        }
    } //end of pcCopyField method



    /**
     * Copy Fields From
     *
     * @param other the instance to copy
     * @param fields the identifiers to copy
     **/
    public void pcCopyFields(Object other, int[] fields)
    {
        InterfaceTestImpl1 o = (InterfaceTestImpl1)other;

        // This check runs before the null check, so mismatched managers throw
        // IllegalArgumentException and two unmanaged instances throw IllegalStateException. A
        // source of another type fails the cast.
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();

        if (this.pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(o, fields[i]);
        }

    } //end of pcCopyFields method



    /**
     *  Get Generic Context
     *
     * @return the generic context
     **/
    public java.lang.Object pcGetGenericContext()
    {
        if (pcStateManager == null) return null;
        return  pcStateManager.getGenericContext();
    } //end of pcGetGenericContext method



    /**
     *  Fetch ObjectId
     *
     * @return the oid
     **/
    public java.lang.Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    } //end of pcFetchObjectId method



    /**
     * Get Managed Field Count
     *
     * @return the number of managed fields
     **/
    protected static int pcGetManagedFieldCount()
    {
        return 1;
    } //end of pcGetManagedFieldCount method



    /**
     * Get Enhancement Contract Version
     *
     * @return the enhancement contract version
     **/
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    } //end of pcGetEnhancementContractVersion method




    //////////////////////////////////////////
    // <transactional field methods> //
    //////////////////////////////////////////


    /**
     *  Is Deleted
     *
     * @return true if deleted
     **/
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isDeleted();
    } //end of pcIsDeleted method



    /**
     *  Is Dirty
     *
     * @return true if dirty
     **/
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;

        org.apache.openjpa.enhance.StateManager sm = this.pcStateManager;
        // The dirty check runs before isDirty, so its result is counted.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    } //end of pcIsDirty method



    /**
     *  Is New
     *
     * @return true if this is new
     **/
    public boolean pcIsNew()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isNew();
    } //end of pcIsNew method



    /**
     *  Is Persistent
     *
     * @return true if persistent
     **/
    public boolean pcIsPersistent()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isPersistent();
    } //end of pcIsPersistent method



    /**
     *  Is Transactional
     *
     * @return true if transactional
     **/
    public boolean pcIsTransactional()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.isTransactional();
    } //end of pcIsTransactional method



    /**
     *  Serializing
     *
     * @return true if serializing
     **/
    public boolean pcSerializing()
    {
        if (pcStateManager == null) return false;
        return pcStateManager.serializing();
    } //end of pcSerializing method



    /**
     *  Dirty
     *
     * @param message the reason for this
     **/
    public void pcDirty(java.lang.String message)
    {
        if (pcStateManager == null) return;
        pcStateManager.dirty(message);
    } //end of pcDirty method



    /**
     *  Get State Manager
     *
     * @return the statemanager
     **/
    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    } //end of pcGetStateManager method



    /**
     *  Version
     *
     * @return the version
     **/
    public java.lang.Object pcGetVersion()
    {
        if (pcStateManager == null) return null;
        return pcStateManager.getVersion();
    } //end of pcGetVersion method



    /**
     * Replace State Manager
     *
     * @param sm the new statemanager
     *
     * @throws java.lang.SecurityException thrown if security is not correct
     **/
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException
    {
        // When a manager is attached, that manager decides what replaces it. sm is taken directly
        // only when none is attached.
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    } //end of pcReplaceStateManager method



    ///////////////////////////////////////////
    // </transactional field methods> //
    ///////////////////////////////////////////


    private static final java.lang.String pcGetstringField(InterfaceTestImpl1 objectRef)
    {
        if (objectRef.pcStateManager == null)
        {
            return objectRef.stringField;
        }
        else
        {
            // Access to absolute index 0 is reported before the field is returned.
            int field = pcInheritedFieldCount + 0;
            objectRef.pcStateManager.accessingField(field);
            return objectRef.stringField;
        }
    } //end of pcGetstringField method



    private static final void pcSetstringField(InterfaceTestImpl1 objectRef, java.lang.String value)
    {
        if (objectRef.pcStateManager == null)
        {
            objectRef.stringField = value;
        }
        else
        {
            // The field is not assigned here; only settingStringField receives the old and new
            // values.
            objectRef.pcStateManager.settingStringField(objectRef, pcInheritedFieldCount + 0, objectRef.stringField, value, 0);
        }
    } //end of pcSetstringField method



    /**
     * Copy Key Fields From
     *
     * @param from the field consumer to store into
     * @param objectId the source oid
     **/
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer from, Object objectId)
    {
    } //end of pcCopyKeyFieldsFromObjectId method



    /**
     * Copy Key Fields From
     *
     * @param objectId the objectid
     **/
    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    {
    } //end of pcCopyKeyFieldsFromObjectId method



    /**
     * Copy Key Fields To
     *
     * @param to the field supplier to read from
     * @param objectId the target oid
     **/
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier to, Object objectId)
    {
    } //end of pcCopyKeyFieldsToObjectId method



    /**
     * Copy Key Fields To
     *
     * @param objectId the target oid
     **/
    public void pcCopyKeyFieldsToObjectId(Object objectId)
    {
    } //end of pcCopyKeyFieldsToObjectId method



    /**
     * New ObjectId Instance
     *
     * @return the new oid
     **/
    public java.lang.Object pcNewObjectIdInstance()
    {
        // No key field is declared, so no oid is built from fields and both pcNewObjectIdInstance
        // forms return null. The key-copy methods above are empty for the same reason.
        return null;
    } //end of pcNewObjectIdInstance method



    /**
     * New ObjectId Instance
     *
     * @param str the oid
     *
     * @return the new oid
     **/
    public java.lang.Object pcNewObjectIdInstance(Object str)
    {
        // str is never read.
        return null;
    } //end of pcNewObjectIdInstance method



        public Boolean pcIsDetached()
        {
        if (this.pcStateManager!=null)
            {
                if (this.pcStateManager.isDetached())
                    return Boolean.TRUE;
                else
                    return Boolean.FALSE;
            }
            // Unlike InterfaceHolder, an unmanaged instance never yields null. A null or
            // DESERIALIZED detached state returns FALSE.
            if (this.pcGetDetachedState()!=null && this.pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)
            {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        public java.lang.Object pcGetDetachedState()
        {
            return pcDetachedState;
        }


        public void pcSetDetachedState(java.lang.Object state)
        {
            this.pcDetachedState = state;
        }

                private void writeObject(java.io.ObjectOutputStream out)
                throws java.io.IOException
                {
                        // Serializing is sampled before the write, and the detached state is
                        // cleared only if it was true.
                        boolean serializing = pcSerializing();
                out.defaultWriteObject();

                if (serializing)
                        pcSetDetachedState(null);
                }


                private void readObject(java.io.ObjectInputStream in)
                         throws java.io.IOException, java.lang.ClassNotFoundException
                {
                        // The field is transient, so this marker survives defaultReadObject, and
                        // pcIsDetached then reports FALSE for it.
                        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
                         in.defaultReadObject();
                }

} //end of InterfaceTestImpl1 class
