/*
 * Company entity of the basic model whose fields are read and written only through static pcGet
 * and pcSet helpers. Those helpers notify an attached StateManager and touch the field directly
 * when none is attached. The five managed fields are numbered 0 to 4 (address, employees, id,
 * name, products), and pcFieldNames, pcFieldTypes, pcFieldFlags, every switch and every helper
 * offset must keep that order. Identity is a LongId built from id, which each new instance takes
 * from a static counter seeded with the current time. Class initialization registers the metadata
 * with PCRegistry under the name BAS_Company.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IEmployee;
import org.apache.openjpa.persistence.models.company.IProduct;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * The company of the basic model (entity BAS_Company).
 */
@Entity(name = "BAS_Company")
public class Company implements ICompany, PersistenceCapable {

    /**
     * Each construction takes the next counter value, including the registry's instance and
     * instances from pcNewInstance. Example: seeded at 1000, the first two instances get 1000 and
     * 1001.
     */
    private @Id long id = idCounter++;

    /**
     * This is assigned before any instance exists, because statics initialize in textual order and
     * the first instance is created in the static block further down.
     */
    private static long idCounter = System.currentTimeMillis();

    private @Basic String name;
    
    private @OneToOne Address address;

    /**
     * Starts as an empty set, but pcClearFields sets it to null.
     */
    private @OneToMany(mappedBy="company") Set<Employee> employees =
        new HashSet<Employee>();

    private @ManyToMany(mappedBy="distributors") Set<Product> products =
            new HashSet<Product>();

    public void setName(String name) {
        pcSetname(this, name);
    }

    public String getName() {
        return pcGetname(this);
    }

    /**
     * An IAddress that is not an Address throws ClassCastException here.
     */
    public void setAddress(IAddress address) {
        pcSetaddress(this, (Address)address);
    }

    public IAddress getAddress() {
        return pcGetaddress(this);
    }

    /**
     * Without a manager, the given set is stored as is, with no copy and no element check; with
     * one, settingObjectField receives it.
     */
    public void setEmployees(Set<? extends IEmployee> employees) {
        pcSetemployees(this, employees);
    }

    /**
     * Returns the stored set itself, or null after pcClearFields; the raw Set from pcGetemployees
     * is converted unchecked.
     */
    public Set<Employee> getEmployees() {
        return pcGetemployees(this);
    }

    public void setProducts(Set<? extends IProduct> products) {
        pcSetproducts(this, products);
    }

    public Set<Product> getProducts() {
        return pcGetproducts(this);
    }

    /**
     * Routes through pcSetid so that an attached manager sees changes to the identity field.
     */
    public void setId(long id) {
        pcSetid(this, id);
    }

    public  long getId() {
        return pcGetid(this);
    }
    public    int  pcGetEnhancementContractVersion() {
            return 255933283;
        }

        /**
         * Resets all five fields, setting the collections to null rather than empty sets.
         */
        protected void  pcClearFields() {
            this.address = null;
            this.employees = null;
            this.id = 0;
            this.name = null;
            this.products = null;

        }

        /**
         * The constructor takes a counter id, clear resets it to 0, and the key copy then
         * overwrites it with the LongId value. sm is assigned before the copy, and an oid that is
         * not a LongId throws ClassCastException.
         */
        public  PersistenceCapable  pcNewInstance(StateManager  sm, Object oid,
            boolean  clear) {
            Company  o = new Company ();
            if (clear)
                o.pcClearFields();
            o.pcStateManager = sm;
            o.pcCopyKeyFieldsFromObjectId(oid);
            return o;
        }
        /**
         * The counter id survives unless clear resets it to 0.
         */
        public  PersistenceCapable  pcNewInstance(StateManager  sm,
            boolean  clear) {
            Company  o = new Company ();
            if (clear)
                o.pcClearFields();
            o.pcStateManager = sm;
            return o;
        }

       /**
        * This must equal the length of pcFieldNames.
        */
       protected static int  pcGetManagedFieldCount() {
            return 5;
        }

        public  void  pcReplaceField(int  idx) {

        // pcInheritedFieldCount is 0, so idx is the local number; for example, idx 3 selects name.
        int relativeNumber = idx -pcInheritedFieldCount;

        if  (relativeNumber < 0 )
        throw new IllegalArgumentException();

        // Each case asks the manager for the field's new value and stores it. pcStateManager must
        // be set, because a null manager throws NullPointerException here.
        switch (relativeNumber) {
            case 0 :
                this.address = (Address)pcStateManager.replaceObjectField(this,
                    idx);
                break;

            case 1 :
                this.employees = (Set)pcStateManager.replaceObjectField(this,
         idx);
                break;

            case 2 :
                this.id = pcStateManager.replaceLongField(this, idx);
                break;

            case 3 :
                this.name = (String)pcStateManager.replaceStringField(this, idx);
                break;

            case 4 :
                this.products = (Set)pcStateManager.replaceObjectField(this,
         idx);
                break;

            default:
                // Any index of 5 or more is rejected.
                throw new IllegalArgumentException();
        }

    }

        /**
         * Indices are processed in order, so an invalid one throws after the earlier fields were
         * already replaced.
         */
        public  void  pcReplaceFields(int[] fieldIds) {
            for  (int i = 0 ; i < fieldIds.length; i++)
                pcReplaceField(fieldIds[i]);
        }

        public  void  pcProvideField(int  idx) {

           int relativeNumber = idx -pcInheritedFieldCount;

            if( relativeNumber < 0 )
                throw new IllegalArgumentException();

            // Each current value goes to the manager, using the same index mapping as
            // pcReplaceField; this also needs a non-null manager.
            switch (relativeNumber) {
        case 0:
            pcStateManager.providedObjectField(this, idx, this.address);
            break;

        case 1:
            pcStateManager.providedObjectField(this, idx, this.employees);
            break;

        case 2:
            pcStateManager.providedLongField(this, idx, this.id);
            break;

        case 3:
            pcStateManager.providedStringField(this, idx, this.name);
            break;

        case 4:
            pcStateManager.providedObjectField(this, idx, this.products);
            break;

        default:
            throw new IllegalArgumentException();
            }

        }

        public  void  pcProvideFields(int[] fieldIds) {
            for  (int i = 0 ; i < fieldIds.length; i++)
                pcProvideField(fieldIds[i]);
        }

       protected void  pcCopyField(Company  o, int  idx) {

           int   relativeNumber = idx -pcInheritedFieldCount;

            if ( relativeNumber < 0 )
                throw new IllegalArgumentException();

            // References are copied, not contents: after copying index 1, both instances share one
            // employees set.
            switch (relativeNumber) {
        case 0:
            this.address = o.address;
            break;

        case 1:
            this.employees = o.employees;
            break;

        case 2:
            this.id = o.id;
            break;

        case 3:
            this.name = o.name;
            break;

        case 4:
            this.products = o.products;
            break;

        default:
            throw new IllegalArgumentException();
            }

        }

        public  void  pcCopyFields(Object o, int[] fieldIds) {
            Company  c = (Company)o;
            // A different manager throws IllegalArgumentException, and two null managers throw
            // IllegalStateException. A non-Company argument fails the cast before either check.
            if (c.pcStateManager != pcStateManager)
                throw new  IllegalArgumentException();

            else if (pcStateManager == null)
                throw new  IllegalStateException();
            else {
                for  (int i = 0 ; i < fieldIds.length; i++)
                    pcCopyField(c, fieldIds[i]);
            }
        }
        /**
         * Returns null while no manager is attached, as pcFetchObjectId and pcGetVersion do.
         */
        public  Object  pcGetGenericContext() {
            return (pcStateManager == null) ? null :
            pcStateManager.getGenericContext();
        }

        public  Object  pcFetchObjectId() {
            return (pcStateManager == null) ? null :
            pcStateManager.fetchObjectId();
        }

        public  boolean  pcIsDeleted() {
            return (pcStateManager == null) ? false :
            pcStateManager.isDeleted();
        }

        public  boolean  pcIsDirty() {
            if (pcStateManager == null)
                return false;
            StateManager sm = pcStateManager;
            // The manager goes through RedefinitionHelper.dirtyCheck before isDirty is read.
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }

        public  boolean  pcIsNew() {
            return (pcStateManager == null) ? false :
            pcStateManager.isNew();
        }

        public  boolean  pcIsPersistent() {
            return (pcStateManager == null) ? false :
            pcStateManager.isPersistent();
        }

        public  boolean  pcIsTransactional() {
            return (pcStateManager == null) ? false :
            pcStateManager.isTransactional();
        }

        public  boolean  pcSerializing() {
            return (pcStateManager == null) ? false :
            pcStateManager.serializing();
        }

        public  void  pcDirty(String fieldName) {
            // Without a manager the call is ignored.
            if (pcStateManager != null)
                pcStateManager.dirty(fieldName);

        }

        public  StateManager  pcGetStateManager() {
            return pcStateManager;
        }

        public  Object  pcGetVersion() {
            return (pcStateManager == null) ? null :
            pcStateManager.getVersion();
        }

        public  void  pcReplaceStateManager(StateManager sm)
            throws SecurityException {

                // An attached manager picks its replacement, and its return value is stored. Only
                // an instance with no manager takes sm directly.
                if (this.pcStateManager != null)
                    this.pcStateManager = pcStateManager.replaceStateManager(sm);

                else
                    this.pcStateManager = sm;
        }

        /**
         * Because this is transient, a serialized copy has no manager and the helpers then access
         * fields directly.
         */
        protected transient StateManager pcStateManager;

        /**
         * Both ToObjectId forms throw InternalException; identity flows only from a LongId into
         * id.
         */
        public  void  pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object o) {
            throw new  InternalException();
        }

        public  void  pcCopyKeyFieldsToObjectId(Object o) {
            throw new  InternalException();
        }

        public  void  pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object o) {
            LongId  id = (LongId)o;
            // 2 plus the inherited count is id's field number, so the consumer receives the LongId
            // value for id. Reordering the fields would require changing this 2.
            fc.storeLongField(2 + pcInheritedFieldCount, id.getId());
        }

        public  void  pcCopyKeyFieldsFromObjectId(Object o) {
            LongId  id = (LongId)o;
            // Writes id directly, without telling the manager.
            this.id = id.getId();
        }

        public  Object  pcNewObjectIdInstance(Object o) {
            // The key is cast to String; any other type throws ClassCastException.
            return new LongId(Company .class, (String)o);
        }

        public  Object  pcNewObjectIdInstance() {
            // Wraps the current id without notifying the manager.
            return new LongId(Company .class, this.id);
        }

        private static final Address pcGetaddress(Company  o) {
                if (o.pcStateManager == null)
                    return o.address;
                // With a manager attached, accessingField is called with the field's number before
                // the read; without one, the field is returned at once.
                int  field =  pcInheritedFieldCount + 0;
                o.pcStateManager.accessingField(field);
                return o.address;
            }

            /**
             * Without a manager the field is assigned directly. With one, settingObjectField
             * receives the old and new values and this method makes no assignment itself.
             */
            private static final void pcSetaddress(Company  o, Address  v) {
                if (o.pcStateManager == null)
                    o.address = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 0,
                        o.address, v, 0);
        }

           private static final Set pcGetemployees(Company  o) {
                if (o.pcStateManager == null)
                    return o.employees;
                int  field =  pcInheritedFieldCount + 1;
                o.pcStateManager.accessingField(field);
                return o.employees;
            }

            private static final void pcSetemployees(Company  o, Set  v) {
                if (o.pcStateManager == null)
                    o.employees = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 1,
                        o.employees, v, 0);
        }

          /**
           * Offset 2 must match case 2 in the switches and the id entry in pcFieldNames.
           */
          private static final long pcGetid(Company  o) {
                if (o.pcStateManager == null)
                    return o.id;
                int  field =  pcInheritedFieldCount + 2;
                o.pcStateManager.accessingField(field);
                return o.id;
            }

            /**
             * Changes to id pass through settingLongField like any other field change when a
             * manager is attached.
             */
            private static final void pcSetid(Company  o, long  v) {
                if (o.pcStateManager == null)
                    o.id = v;

                else
                    o.pcStateManager.settingLongField(o,
                         pcInheritedFieldCount + 2,
                        o.id, v, 0);
        }

           /**
            * Offset 3 matches name's position in pcFieldNames.
            */
           private static final String pcGetname(Company  o) {
                if (o.pcStateManager == null)
                    return o.name;
                int  field =  pcInheritedFieldCount + 3;
                o.pcStateManager.accessingField(field);
                return o.name;
            }

            private static final void pcSetname(Company  o, String  v) {
                if (o.pcStateManager == null)
                    o.name = v;

                else
                    o.pcStateManager.settingStringField(o,
                         pcInheritedFieldCount + 3,
                        o.name, v, 0);
        }

             /**
              * Offset 4 matches products, the last of the five fields.
              */
             private static final Set pcGetproducts(Company  o) {
                if (o.pcStateManager == null)
                    return o.products;
                int  field =  pcInheritedFieldCount + 4;
                o.pcStateManager.accessingField(field);
                return o.products;
            }

            private static final void pcSetproducts(Company  o, Set  v) {
                if (o.pcStateManager == null)
                    o.products = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 4,
                        o.products, v, 0);
        }

        /**
         * These statics are assigned before the static block below runs. That order matters,
         * because the block passes them to PCRegistry.register together with a new Company.
         */
        private static int  pcInheritedFieldCount = 0;

         /**
          * Position in this array is the local index used by every switch and helper offset.
          */
         private static String[] pcFieldNames = {"address","employees", "id", "name",
           "products"};

        /**
         * Long.TYPE is the primitive long class, matching the id field.
         */
        private static Class[] pcFieldTypes = {    Address.class, Set.class,
            Long.TYPE,  String.class,
                Set.class};

        /**
         * One byte per field, in the same order as pcFieldNames.
         */
        private static byte[] pcFieldFlags = { 10 , 5 , 26 , 26 , 5 };

        /**
         * null registers Company as the root of its hierarchy.
         */
        private static Class  pcPCSuperclass = null;

        static {    PCRegistry.register(Company .class, pcFieldNames, pcFieldTypes,
             pcFieldFlags, pcPCSuperclass, "BAS_Company", new Company ());

        }

        /**
         * pcIsDetached reads this while no manager is attached; it is transient, so serialization
         * drops it.
         */
        private transient Object  pcDetachedState;

        public Boolean  pcIsDetached() {
            if (pcStateManager != null ) {
                if (pcStateManager.isDetached())
                    return  Boolean.TRUE;

                else
                    return  Boolean.FALSE;
            }

            // Without a manager, a state other than null or DESERIALIZED gives TRUE. Otherwise
            // pcisDetachedStateDefinitive returns false, so the result is null and FALSE comes
            // only from an attached manager.
            if ((pcGetDetachedState() != null) && (pcGetDetachedState() !=
                 PersistenceCapable.DESERIALIZED))
                return  Boolean.TRUE;

            else if (!pcisDetachedStateDefinitive())

                return  null;

            else
                return  Boolean.FALSE;
        }

        /**
         * A constant false here makes pcIsDetached answer null instead of FALSE when nothing marks
         * the instance as detached.
         */
        private boolean  pcisDetachedStateDefinitive() {
            return false ;
        }

        public  Object  pcGetDetachedState() {
            return pcDetachedState;
        }

        /**
         * Any value is stored without checks, and pcIsDetached interprets it.
         */
        public  void  pcSetDetachedState(Object state) {
            pcDetachedState = state;
        }

}
