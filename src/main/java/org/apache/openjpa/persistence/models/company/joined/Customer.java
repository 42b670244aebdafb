/*
 * Models a customer entity that extends Person with a collection of orders and separate shipping
 * and billing addresses, implementing PersistenceCapable on top of what Person provides. This
 * class's three fields are numbered after Person's managed fields: pcInheritedFieldCount holds
 * Person's count. Any index below that count is passed up to Person in pcReplaceField,
 * pcProvideField and pcCopyField. Accessors go through private static helpers that use the
 * inherited pcStateManager when one is attached. A static block registers the fields with
 * PCRegistry and names Person as the persistent superclass.
 */
package org.apache.openjpa.persistence.models.company.joined;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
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

@Entity(name = "JI_Customer")
@Inheritance(strategy = InheritanceType.JOINED)
public class Customer extends Person implements ICustomer, PersistenceCapable {

    /**
     * Starts as an empty ArrayList, so a new customer has no orders rather than null;
     * pcClearFields sets it to null.
     */
    private @OneToMany(mappedBy="customer") Collection<ProductOrder> orders =
        new ArrayList<ProductOrder>();

    private @OneToOne Address shippingAddress;
    private @OneToOne Address billingAddress;

    public void setOrders(Collection<? extends IProductOrder> orders) {
        pcSetorders(this, orders);
    }

    public Collection<ProductOrder> getOrders() {
        return pcGetorders(this);
    }

    /**
     * The cast throws ClassCastException for an IAddress that is not this package's Address; the
     * billing setter below casts the same way.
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
    public    int  pcGetEnhancementContractVersion() {
            return 255933283;
        }

        /**
         * Clears the inherited fields through the superclass first, then this class's three
         * fields.
         */
        protected void  pcClearFields() {
            super.pcClearFields();
            this.billingAddress = null;
            this.orders = null;
            this.shippingAddress = null;

        }

        /**
         * Builds a Customer for the state manager and copies the key from oid;
         * pcCopyKeyFieldsFromObjectId is not declared in this class, so the inherited version
         * runs.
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
        * Person's count plus three; if Person managed 4 fields, for example, this class's fields
        * would take indexes 4, 5 and 6.
        */
       protected static int  pcGetManagedFieldCount() {
            return 3 + Person .pcGetManagedFieldCount();
        }

        /**
         * Indexes below pcInheritedFieldCount belong to Person and go to super. The rest map in
         * pcFieldNames order: 0 to billingAddress, 1 to orders, 2 to shippingAddress. Anything
         * past those three throws IllegalArgumentException.
         */
        public  void  pcReplaceField(int  idx) {

        int relativeNumber = idx -pcInheritedFieldCount;

        if  (relativeNumber < 0 )
        super.pcReplaceField(idx);

        else {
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

        public  void  pcReplaceFields(int[] fieldIds) {
            for  (int i = 0 ; i < fieldIds.length; i++)
                pcReplaceField(fieldIds[i]);
        }



        /**
         * Uses the same split as pcReplaceField: inherited indexes go to super, and local ones
         * hand their current value to the state manager.
         */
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
        * Copies by reference; inherited indexes go to the superclass's pcCopyField with this same
        * Customer argument.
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
         * Requires both customers to share one non-null state manager; each index is then routed
         * either to this class or up to the superclass.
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
           * The helpers add the local position to pcInheritedFieldCount, so a change in Person's
           * field count shifts these indexes without any edit here.
           */
          private static final Address pcGetbillingAddress(Customer  o) {
                if (o.pcStateManager == null)
                    return o.billingAddress;
                int  field =  pcInheritedFieldCount + 0;
                o.pcStateManager.accessingField(field);
                return o.billingAddress;
            }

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
         * Computed from Person at class initialization; it must be set before the static block
         * below uses the class, and textual order ensures that.
         */
        private static int  pcInheritedFieldCount = Person.pcGetManagedFieldCount();

         private static String[] pcFieldNames = {"billingAddress","orders", "shippingAddress"};

        private static Class[] pcFieldTypes = {    Address.class, Collection.class,
                Address.class};

        private static byte[] pcFieldFlags = { 10 , 5 , 10 };

        /**
         * Names Person as the persistent superclass reported to PCRegistry along with the arrays
         * above.
         */
        private static Class  pcPCSuperclass = Person.class;

        static {    PCRegistry.register(Customer .class, pcFieldNames, pcFieldTypes,
             pcFieldFlags, pcPCSuperclass, "JI_Customer", new Customer ());

        }


}
