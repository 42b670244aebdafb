/*
 * Maps a customer (table TCUS) with a composite embedded key, name, credit rating, a version, and
 * two one-to-many relations. It also carries hand-written enhancement code that implements
 * PersistenceCapable for both the entity and its nested key. Public getters and setters never
 * touch fields directly: they go through static pc accessors, which tell an attached StateManager
 * about each read and write, or use the field plainly when no manager is attached. Each persistent
 * field has a number, its index in the alphabetically ordered pcFieldNames plus
 * pcInheritedFieldCount. The arrays, the replace/provide/copy switches and the accessors must all
 * use the same numbering. The static initializers register each class with PCRegistry when it is
 * loaded.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;
import jakarta.persistence.Version;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

/**
 * Customer entity.  
 */
@Entity
@Table(name="TCUS")
public class Customer implements PersistenceCapable
{
   
    /**
     * Stored by constant name because creditRating uses EnumType.STRING, so renaming a constant
     * changes what is written and which stored rows can be read back.
     */
    public enum CreditRating {
        POOR,
        GOOD,
        EXCELLENT
    };
    
    /**
     * Field number 1. pcNewObjectIdInstance() wraps this value in an ObjectId, and
     * pcCopyKeyFieldsFromObjectId restores it from one.
     */
    @EmbeddedId
    CustomerKey cid;
    
    /**
     * Field number 3; the mapping limits the column to 30 characters.
     */
    @Column(length=30) @Basic
    String name;
    
    /**
     * Field number 2; exposed as getRating/setRating rather than under the field's own name.
     */
    @Enumerated(EnumType.STRING) @Basic
    CreditRating creditRating;
    
    
    /**
     * Field number 4. Fetched eagerly, and the relation is mapped by Order's customer property.
     * pcClearFields replaces the initial empty list with null.
     */
    @OneToMany(fetch = FetchType.EAGER, mappedBy="customer")
    private Collection<Order> orders = new ArrayList<Order>();

    /**
     * Field number 0; the relation is mapped by Account's cust property. pcClearFields sets it to
     * null like orders.
     */
    @OneToMany(mappedBy="cust")
    private List<Account>   accounts = new ArrayList<Account>();
   
	/**
	 * Field number 5, used by JPA as the optimistic-lock version. pcReplaceField and the unmanaged
	 * path of pcSetversion also set pcVersionInit when they assign it.
	 */
	@Version long version;

   
    /**
     * A no-argument constructor is required by JPA and is used here by the static registration and
     * by both pcNewInstance overloads.
     */
    public Customer()
    {
    }
    /**
     * Assigns fields directly instead of through the pc setters. A newly constructed instance has
     * a null pcStateManager, so there is no manager to notify.
     */
    public Customer (CustomerKey ck, String nm, CreditRating cr) 
    {
        cid = ck;
        name = nm;
        creditRating = cr;
    }
    
    public String getName()
    {
        // Goes through pcGetname, so a managed instance reports an access of field 3 before the
        // value is returned.
        return pcGetname(this);
    }
    
    public void setName( String s)
    {
        // With a state manager attached, the field is not assigned here; the old and new values
        // are handed to the manager.
        pcSetname(this, s);
    }
    
    public CreditRating getRating() {
        // Reads field number 2 through its accessor, like the other getters.
        return pcGetcreditRating(this);
    }
    
    public void setRating( CreditRating r)
    {
        pcSetcreditRating(this, r);
    }
    
    public Collection<Order> getOrders()
    {
        // Returns the live collection rather than a copy; pcClearFields can leave it null.
        return pcGetorders(this);
    }
    
    public void setOrders( Collection<Order> o)
    {
        pcSetorders(this, o);
    }
    
    public List<Account>    getAccounts()
    {
        return pcGetaccounts(this);
    }
    
    public void setAccounts( List<Account> a)
    {
        pcSetaccounts(this, a);
    }

    @Override
    public String toString()
    {
        // Reads cid and name through the accessors, so calling toString on a managed instance
        // counts as an access of fields 1 and 3.
        return "Customer:"+pcGetcid(this)+" name:"+pcGetname(this);
    }
    public CustomerKey getCid()
    {
        return pcGetcid(this);
    }
    
    public void setCid( CustomerKey k)
    {
        pcSetcid(this, k);
    }
    
    /**
     * Composite id of a {@link Customer}, made of a country code and a
     * numeric id.
     */
    @Embeddable
    public static class CustomerKey implements Serializable, PersistenceCapable
    {
        private static final long serialVersionUID = 1L;

        public CustomerKey()
        {
        }
        
        /**
         * Assigns both fields directly; a new key has no state manager yet.
         */
        public CustomerKey ( String cy, int id)
        {
            cyCode = cy;
            this.id = id;
        }
        /**
         * Field number 0 of the key, at index 0 of its pc arrays.
         */
        public String cyCode;
        
        /**
         * Field number 1 of the key.
         */
        public int id;

        /**
         * Never assigned, so it stays 0 and the key's field numbers equal their array indexes.
         */
        private static int pcInheritedFieldCount;

        /**
         * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel: index i describes the same
         * field in all three, in the order cyCode, id.
         */
        private static String[] pcFieldNames = new String[] { "cyCode", "id" };

        private static Class[] pcFieldTypes = new Class[] { String.class, int.class };

        private static byte[] pcFieldFlags = new byte[] { 26, 26 };

        private static Class pcPCSuperclass;

        /**
         * Transient, so it is not serialized. It stays null while the key is unmanaged, which
         * every pc method below checks first.
         */
        protected transient StateManager pcStateManager;

        /**
         * Holds the detached-state marker that pcIsDetached inspects. readObject sets it to
         * DESERIALIZED.
         */
        private transient Object pcDetachedState;

        // static initialization
        static
        {
            // Runs once when the class is loaded. It passes a new CustomerKey as the template
            // instance and null in place of an alias.
            PCRegistry.register(CustomerKey.class, pcFieldNames, pcFieldTypes,
                pcFieldFlags, pcPCSuperclass, null, new CustomerKey());
        }
        
        @Override
        public String toString()
        {
            return pcGetcyCode(this)+"/"+pcGetid(this);
        }
        
      
         
        public boolean equals ( Object obj)
        {
        	// Using instanceof is OK as this will be the same as 
        	// using obj.getClass(), because CustomerKey isn't 
        	// sub-classed
        	
        	if (obj == this) return true;
        	// The instanceof test also returns false for null, so equals(null) never reaches the
        	// casts below.
        	if (!(obj instanceof CustomerKey)) return false;
        	
            CustomerKey ck = (CustomerKey) obj;
            // Keys are equal when country code and id both match. For example ("US", 5) equals
            // ("US", 5) but not ("US", 6).
            return (pcGetcyCode(ck).equals(pcGetcyCode(this)) && pcGetid(ck) == pcGetid(this));
        }
        
        public int hashCode()
        {
            // Combines the string hash with the id by XOR. For ("US", 5): "US".hashCode() is
            // 85*31+83 = 2718, and 2718 ^ 5 = 2715. Keys equal under equals use the same two
            // values, so their hashes also match.
            return pcGetcyCode(this).hashCode() ^ pcGetid(this);
        }

        public int pcGetEnhancementContractVersion()
        {
            return 255933283;
        }

        protected void pcClearFields()
        {
            // Resets both fields to Java defaults; pcNewInstance calls this when clear is true.
            cyCode = null;
            id = 0;
        }

        public PersistenceCapable pcNewInstance(StateManager sm,
            Object obj, boolean clear)
        {
            // Builds the instance, optionally clears it, and then sets pcStateManager directly
            // instead of through pcReplaceStateManager. The new instance has no previous manager
            // to hand over from.
            CustomerKey result = new CustomerKey();

            if (clear)
            {
                result.pcClearFields();
            }

            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(obj);

            return result;
        }

        public PersistenceCapable pcNewInstance(StateManager sm,
            boolean clear)
        {
            CustomerKey result = new CustomerKey();

            if (clear)
            {
                result.pcClearFields();
            }

            result.pcStateManager = sm;

            return result;
        }

        protected static int pcGetManagedFieldCount()
        {
            // Must match the length of pcFieldNames; the switches below accept local indexes 0 and
            // 1 only.
            return 2;
        }

        public void pcReplaceField(int field)
        {
            // Converts a global field number to a local index. With no inherited fields, 1 maps to
            // id. Numbers -1 and 2 both end in IllegalArgumentException.
            int fieldIndex = field - pcInheritedFieldCount;

            if (fieldIndex < 0)
            {
                throw new IllegalArgumentException();
            }

            switch (fieldIndex)
            {
            case 0:
                // Pulls the value from pcStateManager, so the key must be managed when this is
                // called.
                this.cyCode = pcStateManager.replaceStringField(this, field);

                return;

            case 1:
                this.id = pcStateManager.replaceIntField(this, field);

                return;

            default:
                throw new IllegalArgumentException();
            }
        }

        public void pcReplaceFields(int[] fields)
        {
            // Replaces fields in array order. An invalid number throws after the earlier fields
            // have already been replaced.
            for (int i = 0; i < fields.length; i++)
            {
                pcReplaceField(fields[i]);
            }
        }

        /**
         * Pushes the current value of one field to the state manager, which is the reverse of
         * pcReplaceField.
         */
        public void pcProvideField(int field)
        {
            int fieldIndex = field - pcInheritedFieldCount;

            if (fieldIndex < 0)
            {
                throw new IllegalArgumentException();
            }

            switch (fieldIndex)
            {
            case 0:
                pcStateManager.providedStringField(this, field, this.cyCode);

                return;

            case 1:
                pcStateManager.providedIntField(this, field, this.id);

                return;

            default:
                throw new IllegalArgumentException();
            }
        }

        public void pcProvideFields(int[] fields)
        {
            for (int i = 0; i < fields.length; i++)
            {
                pcProvideField(fields[i]);
            }
        }

        /**
         * Copies the raw field from other, bypassing the accessors, so no access or set is
         * reported.
         */
        protected void pcCopyField(CustomerKey other, int field)
        {
            int fieldIndex = field - pcInheritedFieldCount;

            if (fieldIndex < 0)
            {
                throw new IllegalArgumentException();
            }

            switch (fieldIndex)
            {
            case 0:
                this.cyCode = other.cyCode;

                return;

            case 1:
                this.id = other.id;

                return;

            default:
                throw new IllegalArgumentException();
            }
        }

        public void pcCopyFields(Object other, int[] fields)
        {
            CustomerKey other2 = (CustomerKey) other;

            // Both instances must share one manager. Two unmanaged keys pass this check (null
            // equals null) and then fail on the next check with IllegalStateException.
            if (other2.pcStateManager != this.pcStateManager)
            {
                throw new IllegalArgumentException();
            }

            if (pcStateManager == null)
            {
                throw new IllegalStateException();
            }

            for (int i = 0; i < fields.length; i++)
            {
                pcCopyField(other2, fields[i]);
            }
        }

        public Object pcGetGenericContext()
        {
            // This and the following status methods delegate to the state manager and give null or
            // false for an unmanaged key.
            return (pcStateManager == null) ? null
                                            : (pcStateManager.getGenericContext());
        }

        public Object pcFetchObjectId()
        {
            return (pcStateManager == null) ? null
                                            : (pcStateManager.fetchObjectId());
        }

        public boolean pcIsDeleted()
        {
            return pcStateManager == null ? false : pcStateManager.isDeleted();
        }

        public boolean pcIsDirty()
        {
            if (this.pcStateManager != null)
            {
                StateManager stateManager = this.pcStateManager;
                // Has RedefinitionHelper run its dirty check on the manager before isDirty is
                // read.
                RedefinitionHelper.dirtyCheck(stateManager);
                return stateManager.isDirty();
            }
            else
            {
                return false;
            }
        }

        public boolean pcIsNew()
        {
            return pcStateManager == null ? false : pcStateManager.isNew();
        }

        public boolean pcIsPersistent()
        {
            return pcStateManager == null ? false : pcStateManager.isPersistent();
        }

        public boolean pcIsTransactional()
        {
            return pcStateManager == null ? false : pcStateManager.isTransactional();
        }

        public boolean pcSerializing()
        {
            return pcStateManager == null ? false : pcStateManager.serializing();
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
            // The key has no version field, so an unmanaged key reports null here.
            return pcStateManager == null ? null
                                          : pcStateManager.getVersion();
        }

        public void pcReplaceStateManager(StateManager sm)
            throws java.lang.SecurityException
        {
            if (pcStateManager != null)
            {
                // Once a manager is attached, the current manager's replaceStateManager decides
                // what is stored. Only the first assignment takes sm directly.
                this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            }
            else
            {
                this.pcStateManager = sm;
            }
        }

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

        public final static String pcGetcyCode(CustomerKey key)
        {
            if (key.pcStateManager == null)
            {
                // Unmanaged: plain read with no notification.
                return key.cyCode;
            }

            // Managed: the access of field 0 is reported before the value is read.
            key.pcStateManager.accessingField(0 + pcInheritedFieldCount);

            return key.cyCode;
        }

        public final static void pcSetcyCode(CustomerKey key, String val)
        {
            if (key.pcStateManager == null)
            {
                key.cyCode = val;
            }
            else
            {
                // Managed: the field is not assigned here. The old value key.cyCode and the new
                // value are passed to the manager.
                key.pcStateManager.settingStringField(key,
                    0 + pcInheritedFieldCount, key.cyCode, val, 0);
            }
        }

        public final static int pcGetid(CustomerKey key)
        {
            if (key.pcStateManager == null)
            {
                return key.id;
            }

            // Same pattern as pcGetcyCode, for field number 1.
            key.pcStateManager.accessingField(1 + pcInheritedFieldCount);

            return key.id;
        }

        public final static void pcSetid(CustomerKey key, int val)
        {
            if (key.pcStateManager == null)
            {
                key.id = val;
            }
            else
            {
                // Same pattern as pcSetcyCode, using the int variant for field number 1.
                key.pcStateManager.settingIntField(key,
                    1 + pcInheritedFieldCount, key.id, val, 0);
            }
        }

        public Boolean pcIsDetached()
        {
            if (pcStateManager != null)
            {
                // A managed key gets a definite answer from its manager.
                return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
            }

            // Any detached state other than null or the DESERIALIZED marker means the key is
            // detached.
            if (pcGetDetachedState() != null &&
                pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            {
                return Boolean.TRUE;
            }

            // pcisDetachedStateDefinitive returns false, so an unmanaged key with null or
            // DESERIALIZED state gets null (unknown) here. A freshly deserialized key is one
            // example.
            if (!pcisDetachedStateDefinitive())
            {
                return null;
            }

            if (pcGetDetachedState() == null)
            {
                return Boolean.FALSE;
            }

            return null;
        }

        private boolean pcisDetachedStateDefinitive()
        {
            return false;
        }

        public Object pcGetDetachedState()
        {
            return pcDetachedState;
        }

        public void pcSetDetachedState(Object state)
        {
            this.pcDetachedState = state;
        }

        private void writeObject(ObjectOutputStream stream) throws IOException
        {
            // Reads the serializing flag before the fields are written. If it was set, the
            // detached state is cleared once writing is done.
            boolean serializing = pcSerializing();
            stream.defaultWriteObject();
            if (serializing)
            {
                pcSetDetachedState(null);
            }
        }

        private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException
        {
            // Sets the marker before the fields are read. Because pcDetachedState is transient,
            // the marker survives, and pcIsDetached treats the key as undecided rather than
            // detached.
            pcSetDetachedState(PersistenceCapable.DESERIALIZED);
            stream.defaultReadObject();
        }
    }
    
    

    /**
     * 0 because pcPCSuperclass is null. Customer's field numbers therefore equal the indexes of
     * pcFieldNames.
     */
    private static int pcInheritedFieldCount = 0;

    /** The value for <code>pcFieldNames[eFIELDNO]</code> is the
     * name of the field whose number is <code>eFIELDNO</code>.
     */
    private static String[] pcFieldNames = new String[] {
        "accounts", "cid", "creditRating", "name",
        "orders", "version"
    };

    /** The value for <code>pcFieldTypes[eFIELDNO]</code> is the
     * type of the field whose number is <code>eFIELDNO</code>.
     */
    private static Class[] pcFieldTypes = new Class[] {
        java.util.List.class, CustomerKey.class, CreditRating.class, String.class,
        java.util.Collection.class, long.class
    };

    /** The value for <code>pcFieldFlags[eFIELDNO]</code> indicates
     * whether the field whose number is <code>eFIELDNO</code> is managed
     * or unmanaged and the type of management needed.
     */
    private static byte[] pcFieldFlags = new byte[] {
        5, // accounts 
        26, // cid
        26, // creditRating
        26, // name
        10, // orders
        21, // version          
    };

    /** The value for <code>pcPCSuperclass</code> indicates if a class in
     * inherits from another persistence-capable class.
     */
    private static Class pcPCSuperclass;

    // static initialization
    static {
        // Registers the entity under the alias "Customer" with a template instance when the class
        // is loaded.
        PCRegistry.register(Customer.class, pcFieldNames, 
				pcFieldTypes,
				pcFieldFlags,
				pcPCSuperclass, "Customer", new Customer());
    }

    /**
     * <code>pcVersionInit</code> indicates whether the persistence-capable
     * instance has an initialized version field.
     */
    protected transient boolean pcVersionInit;

    /**
     * The <code>pcStateManager</code> is the intermediary between this
     * persistence-capable instance and the persistence process.
     * It is set by <code>pcNewInstance</code> or
     * <code>pcReplaceStateManager</code>.
     */
    protected transient StateManager pcStateManager;

    /**
     * Transient detached-state holder; pcIsDetached compares it with
     * PersistenceCapable.DESERIALIZED.
     */
    private transient Object pcDetachedState;

    /**
     * <code>pcGetEnhancementContractVersion</code> returns the version of the
     * contract that was used to enhance this persistence-capable instance.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    // Assigns default values to the fields defined in this persistence-capable
    // instance.
    protected void pcClearFields()
    {
        // Both collections become null here, which discards the empty lists from the field
        // initializers. The getters then return null until a value is set or replaced.
        accounts = null;
        cid = null;
        creditRating = null;
        name = null;
        orders = null;
        this.version = 0;
    }

    /**
     * <code>pcNewInstance</code> creates a new instance of this
     * persistence-capable type managed by <code>sm</code>, clearing its
     * fields if <code>clear</code> is set.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear)
    {
        Customer result = new Customer();

        if (clear)
        {
            result.pcClearFields();
        }

        // Sets the manager directly; the new instance has none to hand over from.
        result.pcStateManager = sm;

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
        Object obj, boolean clear)
    {
        Customer result = new Customer();

        if (clear)
        {
            result.pcClearFields();
        }

        result.pcStateManager = sm;
        // obj must be an ObjectId wrapping a CustomerKey, or the casts in
        // pcCopyKeyFieldsFromObjectId throw ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(obj);

        return result;
    }

    // Specialize the field count to exclude any inherited from a
    // persistence-capable superclass.
    protected static int pcGetManagedFieldCount()
    {
        // Equals the length of pcFieldNames, six entries numbered 0 to 5.
        return 6;
    }

    /**
     * <code>pcReplaceField</code> replaces the value of the given field in the
     * instance with the value held the <code>pcStateManager</code>.
     */
    public void pcReplaceField(int field)
    {
        // Local indexes follow the alphabetical order of pcFieldNames: 0 accounts, 1 cid, 2
        // creditRating, 3 name, 4 orders, 5 version. Reordering a case or an array entry changes
        // which field a number refers to.
        int fieldIndex = field - pcInheritedFieldCount;

        if (fieldIndex < 0)
        {
            throw new IllegalArgumentException();
        }

        switch (fieldIndex)
        {
        case 0:
            // The collection casts use raw types, so the element type of the value from the
            // manager is not checked here.
            this.accounts = (List) pcStateManager
                                .replaceObjectField(this, field);

            return;

        case 1:
            this.cid = (CustomerKey) pcStateManager
                                           .replaceObjectField(this, field);

            return;
            
        case 2:
            this.creditRating = (CreditRating) pcStateManager
                .replaceObjectField(this, field);

            return;
            
        case 3:
            this.name = pcStateManager
                            .replaceStringField(this, field);

            return;
        case 4:
            this.orders = (Collection) pcStateManager
                                .replaceObjectField(this, field);

            return;

        case 5:
            this.version = pcStateManager
                            .replaceLongField(this, field);
            // Records that the version came from the manager. pcIsDetached then treats the
            // instance as initialized even when the version is 0.
            pcVersionInit = true;

            return;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * <code>pcReplaceFields</code> replaces the values of all of the fields
     * in <code>fields</code> with the values from the
     * <code>pcStateManager</code>.
     */
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * <code>pcProvideField</code> supplies the value of the given field
     * to the <code>pcStateManager</code>.
     */
    public void pcProvideField(int field)
    {
        // Same local-index mapping as pcReplaceField; values are pushed to the manager instead of
        // pulled from it.
        int fieldIndex = field - pcInheritedFieldCount;

        if (fieldIndex < 0)
        {
            throw new IllegalArgumentException();
        }

        switch (fieldIndex)
        {
        case 0:
            pcStateManager.providedObjectField(this, field, this.accounts);

            return;

        case 1:
            pcStateManager.providedObjectField(this, field, this.cid);

            return;
            
        case 2:
            pcStateManager.providedObjectField(this, field, this.creditRating);

            return;
            
        case 3:
            pcStateManager.providedStringField(this, field, 
                                           this.name);

            return;
            
        case 4:
            pcStateManager.providedObjectField(this, field, this.orders);

            return;

        case 5:
            pcStateManager.providedLongField(this, field, 
                                            this.version);

            return;
           

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * <code>pcProvideFields</code> supplies the values of all fields
     * in <code>fields</code> to the <code>pcStateManager</code>.
     */
    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * <code>pcCopyField</code> copies the value of the given field from the
     * <code>turnTo</code> instance into this instance.
     */
    protected void pcCopyField(Customer turnTo, int field)
    {
        // The copy is shallow: accounts and orders end up sharing the same collection objects as
        // turnTo.
        int fieldIndex = field - pcInheritedFieldCount;

        if (fieldIndex < 0)
        {
            throw new IllegalArgumentException();
        }

        switch (fieldIndex)
        {
        case 0:
            this.accounts = turnTo.accounts;

            return;

        case 1:
            this.cid = turnTo.cid;

            return;
            
        case 2:
            this.creditRating = turnTo.creditRating;

            return;
            
        case 3:
            this.name = turnTo.name;

            return;
            
        case 4:
            this.orders = turnTo.orders;

            return;


        case 5:
            this.version = turnTo.version;

            return;
            

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * <code>pcCopyFields</code> copies the field values in <code>fields</code>
     * from the <code>turnTo</code> instance into this instance.
     */
    public void pcCopyFields(Object turnTo, int[] fields)
    {
        // The cast throws ClassCastException for anything but a Customer, before the manager
        // checks run.
        Customer turnTo2 = (Customer) turnTo;

        if (turnTo2.pcStateManager != this.pcStateManager)
        {
            throw new IllegalArgumentException();
        }

        // Copying is only possible between instances managed by the same
        // state manager.
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(turnTo2, fields[i]);
        }
    }

    // The following methods delegate to the state manager when one is present.

    public Object pcGetGenericContext()
    {
        return (pcStateManager == null) ? null
                                        : (pcStateManager.getGenericContext());
    }

    public Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null
                                        : (pcStateManager.fetchObjectId());
    }

    public boolean pcIsDeleted()
    {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Unlike the other status methods, this one runs RedefinitionHelper's dirty check before it
     * reads isDirty.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager != null)
        {
            StateManager stateManager = this.pcStateManager;
        	RedefinitionHelper.dirtyCheck(pcStateManager);
            return stateManager.isDirty();
        }
        else
        {
            return false;
        }
    }

    public boolean pcIsNew()
    {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return pcStateManager == null ? false : pcStateManager.serializing();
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
        // Unlike CustomerKey, an unmanaged Customer reports its own version field, boxed as a
        // Long.
        return pcStateManager == null ? new Long(version)
                                      : pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws java.lang.SecurityException
    {
        // An attached manager decides the replacement through replaceStateManager; only the first
        // assignment stores sm as given.
        if (pcStateManager != null)
        {

            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        }
        else
        {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o)
    {
        // Always throws, so copying key fields into an existing id object is not possible for this
        // type.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        // Always throws, like the FieldSupplier overload.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o)
    {
        // o must be an ObjectId; its wrapped key is stored as field number 1 (cid) through the
        // consumer.
        ObjectId oid = (ObjectId) o;

        fc.storeObjectField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object o)
    {
        ObjectId oid = (ObjectId) o;

        // Assigns cid directly, so no state manager is notified.
        this.cid = ((CustomerKey) oid.getId());
    }

    public Object pcNewObjectIdInstance(Object o)
    {
        // Always throws; the message is built from the class objects of ObjectId and Customer.
        throw new IllegalArgumentException("The id type \"" + ObjectId.class + 
            "\" specified by persistent type \"" + Customer.class + 
            "\" does not have a public class " + ObjectId.class + 
            "(String) or class " + ObjectId.class + "(Class, String) constructor.");
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads cid directly rather than through pcGetcid, so building the id does not report an
        // access.
        return new ObjectId(Customer.class, this.cid);
    }

    // Field access methods generated by enhancement

    private final static List pcGetaccounts(Customer customer)
    {
        // Unmanaged: plain read of field 0.
        if (customer.pcStateManager == null)
        {
            return customer.accounts;
        }

        // Managed: the access is reported first, and the field is returned after that call.
        customer.pcStateManager.accessingField(0 + pcInheritedFieldCount);

        return customer.accounts;
    }

    private final static void pcSetaccounts(Customer customer, List val)
    {
        if (customer.pcStateManager == null)
        {
            customer.accounts = val;
        }
        else
        {
            // Managed: the old list and the new list go to the manager, and the field is not
            // assigned here.
            customer.pcStateManager.settingObjectField(customer,
                0 + pcInheritedFieldCount, customer.accounts, val, 0);
        }
    }

    final static CustomerKey pcGetcid(Customer customer)
    {
        if (customer.pcStateManager == null)
        {
            return customer.cid;
        }

        // Reports an access of field number 1 before returning the key.
        customer.pcStateManager.accessingField(1 + pcInheritedFieldCount);

        return customer.cid;
    }

    final static void pcSetcid(Customer customer, CustomerKey val)
    {
        if (customer.pcStateManager == null)
        {
            customer.cid = val;
        }
        else
        {
            // Passes the current and new key to the manager without assigning the field.
            customer.pcStateManager.settingObjectField(customer,
                1 + pcInheritedFieldCount, customer.cid, val, 0);
        }
    }

    final static CreditRating pcGetcreditRating(Customer customer)
    {
        if (customer.pcStateManager == null)
        {
            return customer.creditRating;
        }

        // Reports an access of field number 2.
        customer.pcStateManager.accessingField(2 + pcInheritedFieldCount);

        return customer.creditRating;
    }

    final static void pcSetcreditRating(Customer customer, CreditRating val)
    {
        if (customer.pcStateManager == null)
        {
            customer.creditRating = val;
        }
        else
        {
            // Hands the old and new rating to the manager for field number 2.
            customer.pcStateManager.settingObjectField(customer,
                2 + pcInheritedFieldCount, customer.creditRating, val, 0);
        }
    }

    final static String pcGetname(Customer customer)
    {
        if (customer.pcStateManager == null)
        {
            return customer.name;
        }

        // Reports an access of field number 3.
        customer.pcStateManager.accessingField(3 + pcInheritedFieldCount);

        return customer.name;
    }

    final static void pcSetname(Customer customer, String val)
    {
        if (customer.pcStateManager == null)
        {
            customer.name = val;
        }
        else
        {
            // Uses the String variant because name has its own String type entry in pcFieldTypes.
            customer.pcStateManager.settingStringField(customer,
                3 + pcInheritedFieldCount, customer.name, val, 0);
        }
    }

    private final static Collection pcGetorders(Customer customer)
    {
        if (customer.pcStateManager == null)
        {
            return customer.orders;
        }

        // Reports an access of field number 4 before returning the live collection.
        customer.pcStateManager.accessingField(4 + pcInheritedFieldCount);

        return customer.orders;
    }

    private final static void pcSetorders(Customer customer, Collection val)
    {
        if (customer.pcStateManager == null)
        {
            customer.orders = val;
        }
        else
        {
            // Hands the old and new collection to the manager for field number 4.
            customer.pcStateManager.settingObjectField(customer,
                4 + pcInheritedFieldCount, customer.orders, val, 0);
        }
    }


    final static long pcGetversion(Customer customer)
    {
        if (customer.pcStateManager == null)
        {
            return customer.version;
        }

        // Reports an access of field number 5.
        customer.pcStateManager.accessingField(5 + pcInheritedFieldCount);

        return customer.version;
    }

    final static void pcSetversion(Customer customer, long val)
    {
        if (customer.pcStateManager == null)
        {
            customer.version = val;
            // The unmanaged path also flags the version as initialized. A later pcIsDetached then
            // returns TRUE even when val is 0.
            customer.pcVersionInit = true;
        }
        else
        {
            // The managed path leaves pcVersionInit alone. It becomes true when the manager
            // replaces field 5 through pcReplaceField.
            customer.pcStateManager.settingLongField(customer,
                5 + pcInheritedFieldCount, customer.version, val, 0);
        }
    }

    public Boolean pcIsDetached()
    {
        if (pcStateManager != null)
        {
            // A managed instance gets a definite answer from its manager.
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }

        // A detached state other than null or DESERIALIZED means detached.
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        }
        
        // Otherwise the version decides. Version 3 gives TRUE, version 0 with pcVersionInit set
        // gives TRUE, and version 0 never initialized gives null (unknown).
        return 
            (version != 0) ? Boolean.TRUE :
            (pcVersionInit) ? Boolean.TRUE :
            null;
    }

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
