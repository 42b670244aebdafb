package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;

/**
 * Entity stored in table holder, keyed by the int id and holding a lazy one-to-one reference to an
 * InterfaceTest. With a StateManager attached, field access is reported to it; with none, it acts
 * as a plain object.
 */
@Entity
@Table(name = "holder")
public class InterfaceHolder implements java.io.Serializable, org.apache.openjpa.enhance.PersistenceCapable
{
    private static final long serialVersionUID = 1L;

    /**
     * This set is not listed in pcFieldNames, so it is read and written directly and never
     * reported to the state manager.
     */
    private java.util.Set intfs = new java.util.HashSet();

    @Basic
    @Column(length = 35)
    private java.lang.String stringField;

    /**
     * Persisting or removing the holder cascades to intf. The declared type is the InterfaceTest
     * interface, which matches pcFieldTypes.
     */
    @OneToOne(fetch = FetchType.LAZY, cascade ={CascadeType.PERSIST, CascadeType.REMOVE})
    private org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest intf;

    @Id
    private int id;

    public InterfaceHolder()
    {
    }

    public InterfaceHolder(int id)
    {
        this.id = id;
    }

    public void setIntf(org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest intf)
    {
        this.pcSetintf(this, intf);
    }

    public org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest getIntf()
    {
        return this.pcGetintf(this);
    }

    public void setIntfs(java.util.Set intfs)
    {
        this.intfs =  intfs;
    }

    public java.util.Set getIntfs()
    {
        return intfs;
    }

    public void setId(int id)
    {
        this.pcSetid(this, id);
    }

    public int getId()
    {
        return this.pcGetid(this);
    }

    /**
     * Reads stringField and intf through the tracked getters, so with a state manager attached,
     * printing reports access to both fields like a normal read. The intfs set is read directly.
     */
    public String toString()
    {
        return "intfs: "
            + intfs + ", "
            + "StringField: "
            + pcGetstringField(this)
            + ", "
            + "Intf: "
            + pcGetintf(this)
            + "."
            ;
    } //end of toString method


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
     * A field's local index is its position in these arrays: 0 id, 1 intf, 2 stringField. The
     * switches below, pcGetManagedFieldCount and the getters and setters all depend on this order.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[]{"id", "intf", "stringField"};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[]{ int.class, org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest.class, java.lang.String.class};
    private static byte[] pcFieldFlags = new byte[]{ 26, 5, 26};
    private static java.lang.Class pcPCSuperclass;
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient java.lang.Object pcDetachedState;

    /**
     * Static initializers run in textual order, so the arrays above are set before register reads
     * them. Registration also builds one instance through the no-arg constructor during class
     * initialization.
     */
    static
    {
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.InterfaceHolder.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "InterfaceHolder", new InterfaceHolder());
    }

    protected void pcClearFields()
    {
        this.id = 0;
        this.intf = null;
        this.stringField = null;
    } //end of pcClearFields method
    
    /**
     * Fields are cleared before the state manager is attached, and key fields are copied last, so
     * a cleared id is then overwritten from oid. oid must be an IntId; anything else fails the
     * cast in pcCopyKeyFieldsFromObjectId, and a null oid fails on getId.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear)
    {
        InterfaceHolder result = new InterfaceHolder();

        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;

    } //end of pcNewInstance method

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        InterfaceHolder result = new InterfaceHolder();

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
        // Absolute indexes are offset by pcInheritedFieldCount, which nothing here assigns, so it
        // stays 0. Absolute index 1 maps to local 1, intf. A negative index or one above 2 throws
        // IllegalArgumentException. A valid index with no state manager fails with
        // NullPointerException.
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                pcStateManager.providedIntField(this, field + pcInheritedFieldCount, id);
                return;
            case 1:
                pcStateManager.providedObjectField(this, field + pcInheritedFieldCount, intf);
                return;
            case 2:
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
        // An empty array does nothing. An invalid entry throws part way, after earlier fields were
        // already provided.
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
        // Uses the same index mapping and the same null-manager rule as pcProvideField.
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                id = pcStateManager.replaceIntField(this, field + pcInheritedFieldCount);
                return;
            case 1:
                intf = (org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest)pcStateManager.replaceObjectField(this, field + pcInheritedFieldCount);
                return;
            case 2:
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
    protected void pcCopyField(InterfaceHolder other, int field)
    {
        field -= pcInheritedFieldCount;
        if (field < 0) throw new IllegalArgumentException();
        switch(field)
        {
            case 0:
                this.id = other.id;
                return;
            case 1:
                // Copies the reference, so both instances then share the same InterfaceTest
                // object.
                this.intf = other.intf;
                return;
            case 2:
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
        InterfaceHolder o = (InterfaceHolder) other;

        // The manager comparison comes first, so an unmanaged target with a managed source gets
        // IllegalArgumentException. The second check throws IllegalStateException only when both
        // managers are null. A source of another type fails the cast.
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
        return 3;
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
        // The dirty check runs on the manager before isDirty is asked, so the answer includes its
        // result.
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
        // When a manager is attached, that manager decides which manager replaces it. sm is taken
        // as is only when none is attached.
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


    private static final int pcGetid(InterfaceHolder objectRef)
    {
        // Without a manager the field is read directly. With one, access to absolute index
        // pcInheritedFieldCount + 0 is reported first.
        if (objectRef.pcStateManager == null)
        {
            return objectRef.id;
        }
        else
        {
            int field = pcInheritedFieldCount + 0;
            objectRef.pcStateManager.accessingField(field);
            return objectRef.id;
        }
    } //end of pcGetid method



    private static final void pcSetid(InterfaceHolder objectRef, int value)
    {
        if (objectRef.pcStateManager == null)
        {
            objectRef.id = value;
        }
        else
        {
            // The field is not assigned here; the old and new values go only to settingIntField.
            objectRef.pcStateManager.settingIntField(objectRef, pcInheritedFieldCount + 0, objectRef.id, value, 0);
        }
    } //end of pcSetid method



    private static final org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest pcGetintf(InterfaceHolder objectRef)
    {
        if (objectRef.pcStateManager == null)
        {
            return objectRef.intf;
        }
        else
        {
            int field = pcInheritedFieldCount + 1;
            objectRef.pcStateManager.accessingField(field);
            return objectRef.intf;
        }
    } //end of pcGetintf method



    private static final void pcSetintf(InterfaceHolder objectRef, org.apache.openjpa.persistence.kernel.common.apps.InterfaceTest value)
    {
        if (objectRef.pcStateManager == null)
        {
            objectRef.intf = value;
        }
        else
        {
            // The field is not assigned here; the old and new references go only to
            // settingObjectField.
            objectRef.pcStateManager.settingObjectField(objectRef, pcInheritedFieldCount + 1, objectRef.intf, value, 0);
        }
    } //end of pcSetintf method



    private static final java.lang.String pcGetstringField(InterfaceHolder objectRef)
    {
        if (objectRef.pcStateManager == null)
        {
            return objectRef.stringField;
        }
        else
        {
            int field = pcInheritedFieldCount + 2;
            objectRef.pcStateManager.accessingField(field);
            return objectRef.stringField;
        }
    } //end of pcGetstringField method



    private static final void pcSetstringField(InterfaceHolder objectRef, java.lang.String value)
    {
        if (objectRef.pcStateManager == null)
        {
            objectRef.stringField = value;
        }
        else
        {
            objectRef.pcStateManager.settingStringField(objectRef, pcInheritedFieldCount + 2, objectRef.stringField, value, 0);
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
        // objectId must be an IntId. Its value is stored as field 0 through the consumer, not into
        // this instance.
        org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId)objectId;
        from.storeIntField(0 + pcInheritedFieldCount, id.getId());
    } //end of pcCopyKeyFieldsFromObjectId method



    /**
     * Copy Key Fields From
     *
     * @param objectId the objectid
     **/
    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    {
        org.apache.openjpa.util.IntId id = (org.apache.openjpa.util.IntId)objectId;
        this.id = id.getId();
    } //end of pcCopyKeyFieldsFromObjectId method



    /**
     * Copy Key Fields To
     *
     * @param to the field supplier to read from
     * @param objectId the target oid
     **/
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier to, Object objectId)
    {
        // Always throws InternalException, so this class never writes key fields into an oid.
        throw new org.apache.openjpa.util.InternalException();
    } //end of pcCopyKeyFieldsToObjectId method



    /**
     * Copy Key Fields To
     *
     * @param objectId the target oid
     **/
    public void pcCopyKeyFieldsToObjectId(Object objectId)
    {
        throw new org.apache.openjpa.util.InternalException();
    } //end of pcCopyKeyFieldsToObjectId method



    /**
     * New ObjectId Instance
     *
     * @return the new oid
     **/
    public java.lang.Object pcNewObjectIdInstance()
    {
        // Reads id directly, bypassing pcGetid, so no access is reported. With id 7 this yields an
        // IntId for InterfaceHolder with value 7.
        return new org.apache.openjpa.util.IntId(InterfaceHolder.class, id);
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
        // str must be a String; any other type fails the cast.
        return new org.apache.openjpa.util.IntId(InterfaceHolder.class, (String)str);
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
            // With no manager, a detached state other than null or DESERIALIZED means the instance
            // is detached.
            if (this.pcGetDetachedState()!=null && this.pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)
            {
                return Boolean.TRUE;
            }
            // pcisDetachedStateDefinitive is always false. So an unmanaged instance whose detached
            // state is null or DESERIALIZED returns null, meaning unknown.
            if (this.pcisDetachedStateDefinitive())
            {
                if (this.pcGetDetachedState()==null)
                    return Boolean.FALSE;
                // else fallthrough to return null
            }
            return null;
        }
        private boolean pcisDetachedStateDefinitive()
        {
            // detached state is never treated as definitive here
            return false;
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
                        // Serializing is sampled before the write. If it was true, the detached
                        // state is cleared afterwards.
                        boolean serializing = pcSerializing();
                out.defaultWriteObject();

                if (serializing)
                        pcSetDetachedState(null);
                }


                private void readObject(java.io.ObjectInputStream in)
                         throws java.io.IOException, java.lang.ClassNotFoundException
                {
                        // pcDetachedState is transient, so defaultReadObject leaves this marker in
                        // place. pcIsDetached does not count the marker alone as detached.
                        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
                         in.defaultReadObject();
                }

} //end of InterfaceHolder class
