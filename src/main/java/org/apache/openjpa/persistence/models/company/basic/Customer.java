/*
 * Customer keeps its orders collection and its shipping and billing addresses in fields that the
 * public ICustomer accessors never touch directly. Each accessor goes through a static pcGet/pcSet
 * helper. When no StateManager is attached, the helper reads or writes the field itself; otherwise
 * it reports the access or change to the manager. The manager works on fields by absolute index
 * through pcReplaceField, pcProvideField and pcCopyFields: indices below pcInheritedFieldCount go
 * to Person, and the rest map to billingAddress, orders and shippingAddress in that order. The
 * static block registers names, types and flags with PCRegistry once the inherited count has been
 * taken from Person.
 */
package org.apache.openjpa.persistence.models.company.basic;

import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.IAddress;
import org.apache.openjpa.persistence.models.company.ICustomer;
import org.apache.openjpa.persistence.models.company.IProductOrder;

/**
 * A customer of the basic model (entity BAS_Customer), in Person's single table.
 */
@Entity(name = "BAS_Customer")
public class Customer extends Person implements ICustomer, PersistenceCapable {

    /**
     * Inverse side of the order relation: mappedBy makes ProductOrder's customer field the owner.
     * A new Customer starts with an empty ArrayList, but pcClearFields sets this field to null.
     */
    private @OneToMany(mappedBy="customer") Collection<ProductOrder> orders =
        new ArrayList<ProductOrder>();

    private @OneToOne Address shippingAddress;
    private @OneToOne Address billingAddress;

    /**
     * Accepts a collection of any IProductOrder subtype and, because of erasure, passes it on as a
     * raw Collection without copying it or checking its elements.
     */
    public void setOrders(Collection<? extends IProductOrder> orders) {
        pcSetorders(this, orders);
    }

    public Collection<ProductOrder> getOrders() {
        return pcGetorders(this);
    }

    /**
     * The cast throws ClassCastException for any IAddress that is not this model's Address before
     * the StateManager is involved; null passes through.
     */
    public void setShippingAddress(IAddress address) {
        pcSetshippingAddress(this, (Address)address);
    }

    public IAddress getShippingAddress() {
        return pcGetshippingAddress(this);
    }

    public void setBillingAddress(IAddress address) {
        pcSetbillingAddress(this, (Address)address);
    }

    public IAddress getBillingAddress() {
        return pcGetbillingAddress(this);
    }
    /**
     * Returns the same fixed contract number as the other entities in this package.
     */
    public    int  pcGetEnhancementContractVersion() {
            return 255933283;
        }

        /**
         * Person's fields are cleared first, then all three of Customer's, so a cleared instance
         * has no orders collection at all rather than an empty one.
         */
        protected void  pcClearFields() {
            super.pcClearFields();
            this.billingAddress = null;
            this.orders = null;
            this.shippingAddress = null;

        }

        /**
         * When clear is true, the constructor's defaults, such as the empty orders list, are wiped
         * before the manager is attached and the key fields are filled from oid.
         */
        public  PersistenceCapable  pcNewInstance(StateManager  sm, Object oid,
            boolean  clear) {
            Customer  o = new Customer ();
            if (clear)
                o.pcClearFields();
            o.pcStateManager = sm;
            o.pcCopyKeyFieldsFromObjectId(oid);
            return o;
        }
        public  PersistenceCapable  pcNewInstance(StateManager  sm,
            boolean  clear) {
            Customer  o = new Customer ();
            if (clear)
                o.pcClearFields();
            o.pcStateManager = sm;
            return o;
        }

       /**
        * Counts managed fields through the hierarchy. For example, if Person reported 5, this
        * returns 8 and Customer's fields sit at absolute indices 5, 6 and 7.
        */
       protected static int  pcGetManagedFieldCount() {
            return 3 + Person .pcGetManagedFieldCount();
        }

        public  void  pcReplaceField(int  idx) {

        // Turns the absolute index into one local to this class. With pcInheritedFieldCount 5,
        // index 6 gives 1 and replaces orders, while index 3 gives -2 and goes to Person.
        int relativeNumber = idx -pcInheritedFieldCount;

        if  (relativeNumber < 0 )
        super.pcReplaceField(idx);

        else {
        // Cases follow the order of pcFieldNames. A change to the fields must keep this switch,
        // pcProvideField, pcCopyField, the pcGet/pcSet offsets and the metadata arrays in step.
        switch (relativeNumber) {
            case 0 :
                this.billingAddress = (Address)pcStateManager.replaceObjectField(this,
         idx);
                break;

            case 1 :
                this.orders = (Collection)pcStateManager.replaceObjectField(this,
         idx);
                break;

            case 2 :
                this.shippingAddress = (Address)pcStateManager.replaceObjectField(this,
         idx);
                break;

            default:
                throw new IllegalArgumentException();
        }

        }
    }

        /**
         * Applies the replacements in the given order. A duplicate index is simply replaced again,
         * and a bad index throws after the earlier entries have already been applied.
         */
        public  void  pcReplaceFields(int[] fieldIds) {
            for  (int i = 0 ; i < fieldIds.length; i++)
                pcReplaceField(fieldIds[i]);
        }

        public  void  pcProvideField(int  idx) {

           int relativeNumber = idx -pcInheritedFieldCount;

            if( relativeNumber < 0 )
            super.pcProvideField(idx);

            else {
        switch (relativeNumber) {
        case 0:
            pcStateManager.providedObjectField(this, idx, this.billingAddress);
            break;

        case 1:
            pcStateManager.providedObjectField(this, idx, this.orders);
            break;

        case 2:
            pcStateManager.providedObjectField(this, idx, this.shippingAddress);
            break;

        default:
            throw new IllegalArgumentException();
            }

        }
        }

        public  void  pcProvideFields(int[] fieldIds) {
            for  (int i = 0 ; i < fieldIds.length; i++)
                pcProvideField(fieldIds[i]);
        }

       /**
        * Copies from o into this by reference, so both instances then share the same orders
        * collection and Address objects.
        */
       protected void  pcCopyField(Customer  o, int  idx) {

           int   relativeNumber = idx -pcInheritedFieldCount;

            if ( relativeNumber < 0 )
            super.pcCopyField(o, idx);

            else {
        switch (relativeNumber) {
        case 0:
            this.billingAddress = o.billingAddress;
            break;

        case 1:
            this.orders = o.orders;
            break;

        case 2:
            this.shippingAddress = o.shippingAddress;
            break;

        default:
            throw new IllegalArgumentException();
            }

        }
        }

        /**
         * A non-Customer source throws ClassCastException at the cast. The source must share this
         * StateManager, and that manager must not be null. If both are null, the first check
         * passes and IllegalStateException follows.
         */
        public  void  pcCopyFields(Object o, int[] fieldIds) {
            Customer  c = (Customer)o;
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
           * An unmanaged instance returns the field directly. A managed one calls accessingField
           * first, so whatever the manager does in response is visible in the value read
           * afterwards.
           */
          private static final Address pcGetbillingAddress(Customer  o) {
                if (o.pcStateManager == null)
                    return o.billingAddress;
                int  field =  pcInheritedFieldCount + 0;
                o.pcStateManager.accessingField(field);
                return o.billingAddress;
            }

            /**
             * When managed, this helper never assigns the field itself; it hands the old and new
             * values to settingObjectField.
             */
            private static final void pcSetbillingAddress(Customer  o, Address  v) {
                if (o.pcStateManager == null)
                    o.billingAddress = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 0,
                        o.billingAddress, v, 0);
        }

           private static final Collection pcGetorders(Customer  o) {
                if (o.pcStateManager == null)
                    return o.orders;
                int  field =  pcInheritedFieldCount + 1;
                o.pcStateManager.accessingField(field);
                return o.orders;
            }

            private static final void pcSetorders(Customer  o, Collection  v) {
                if (o.pcStateManager == null)
                    o.orders = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 1,
                        o.orders, v, 0);
        }

          private static final Address pcGetshippingAddress(Customer  o) {
                if (o.pcStateManager == null)
                    return o.shippingAddress;
                int  field =  pcInheritedFieldCount + 2;
                o.pcStateManager.accessingField(field);
                return o.shippingAddress;
            }

            private static final void pcSetshippingAddress(Customer  o, Address  v) {
                if (o.pcStateManager == null)
                    o.shippingAddress = v;

                else
                    o.pcStateManager.settingObjectField(o,
                         pcInheritedFieldCount + 2,
                        o.shippingAddress, v, 0);
        }

        /**
         * Set from Person during class initialization. Static initializers run in source order, so
         * it holds its value before the registration block below uses the class.
         */
        private static int  pcInheritedFieldCount = Person.pcGetManagedFieldCount();

         /**
          * Names, types and flags are parallel arrays indexed by relative field number and must
          * match the switch cases.
          */
         private static String[] pcFieldNames = {"billingAddress","orders", "shippingAddress"};

        private static Class[] pcFieldTypes = {    Address.class, Collection.class,
                Address.class};

        private static byte[] pcFieldFlags = { 10 , 5 , 10 };

        private static Class  pcPCSuperclass = Person.class;

        static {    PCRegistry.register(Customer .class, pcFieldNames, pcFieldTypes,
             pcFieldFlags, pcPCSuperclass, "BAS_Customer", new Customer ());

        }

}
