/*
 * A lazily fetched customer entity that extends Person and adds three managed fields:
 * billingAddress, orders and shippingAddress. Their absolute indices follow Person's managed
 * fields, with offsets 0, 1 and 2 in that order. Each accessor goes through a static pcGet/pcSet
 * helper that either touches the field directly or, when the inherited state manager is attached,
 * reports the access or change by absolute index. pcReplaceField, pcProvideField and pcCopyField
 * send any index below the offset to Person's versions and handle the rest here, so the two
 * classes together cover the whole index range.
 */
package org.apache.openjpa.persistence.models.company.fetchlazy;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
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

@Entity(name="LAZ_Customer")
public class Customer extends Person implements ICustomer, PersistenceCapable
{
    /**
     * Starts as an empty ArrayList for new instances, but pcClearFields sets it to null when an
     * instance is created with clear=true.
     */
    @OneToMany(mappedBy="customer", fetch=FetchType.LAZY)
    private Collection<ProductOrder> orders = new ArrayList<ProductOrder>();

    @OneToOne(fetch=FetchType.LAZY)
    private Address shippingAddress;
    
    @OneToOne(fetch=FetchType.LAZY)
    private Address billingAddress;
    
    @Override
    public void setOrders(Collection<? extends IProductOrder> orders)
    {
        pcSetorders(this, orders);
    }

    @Override
    public Collection<ProductOrder> getOrders()
    {
        return pcGetorders(this);
    }

    @Override
    public void setShippingAddress(IAddress address)
    {
        // A non-Address implementation throws ClassCastException before the state manager is
        // reached.
        pcSetshippingAddress(this, (Address) address);
    }

    @Override
    public IAddress getShippingAddress()
    {
        return pcGetshippingAddress(this);
    }

    @Override
    public void setBillingAddress(IAddress address)
    {
        pcSetbillingAddress(this, (Address) address);
    }

    @Override
    public IAddress getBillingAddress()
    {
        return pcGetbillingAddress(this);
    }

/* jdo field count */
private static int pcInheritedFieldCount
    = Person.pcGetManagedFieldCount();

/* jdo field names */
private static String[] pcFieldNames =
    new String[]{"billingAddress", "orders", "shippingAddress"};
/* jdo field types */
private static Class[] pcFieldTypes = new Class[]{
    Address.class, Collection.class, Address.class
};
/* jdo field flags */
private static byte[] pcFieldFlags = new byte[]{5, 5, 5
};
/**
 * Registered with Person as its persistent superclass, so the registry can place these three
 * fields after Person's.
 */
private static Class pcPCSuperclass = Person.class;
/**
 * Java initializes Person before Customer, and this class's statics run in textual order. The
 * offset and arrays are therefore set before registration, and the prototype new Customer() also
 * runs Person's construction.
 */
static
{
    PCRegistry.register(
        Customer.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
        pcPCSuperclass, "LAZ_Customer",
        new Customer());
}


    /** @see PersistenceCapable#pcGetEnhancementContractVersion() */
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Reset managed fields to their default values.
     */
    protected void pcClearFields()
    {
        // Person's fields are cleared first, then this class's three fields are set to null.
        super.pcClearFields();
        billingAddress = null;
        orders = null;
        shippingAddress = null;
    }

    /**
     * Return a new instance of this class with the given state.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear)
    {
        Customer result = new Customer();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // The key is copied by the inherited pcCopyKeyFieldsFromObjectId, since the key field
        // belongs to the superclass hierarchy.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new instance of this class with the given state.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear)
    {
        Customer result = new Customer();
        if (clear)
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    
    /**
     * Return the number of fields managed by this class and its superclasses.
     */
    protected static int pcGetManagedFieldCount()
    {
        // Counts this class's three fields plus Person's. A subclass of Customer would use this
        // total as its own offset.
        return 3 + Person.pcGetManagedFieldCount();
    }

    /**
     * Replace the given absolute field in this instance with a
     * corresponding value from its state manager.
     */
    public void pcReplaceField(int fieldIndex)
    {
        // A negative offset means the index belongs to a superclass field, so Person handles it
        // and this switch is skipped.
        if (fieldIndex - pcInheritedFieldCount < 0)
        {
            super.pcReplaceField(fieldIndex);
            return;
        }
        // For example, if the offset were 4, index 5 gives case 1 (orders), and index 7 gives 3
        // and throws IllegalArgumentException.
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                this.billingAddress =
                    (Address) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 1:
                this.orders =
                    (java.util.Collection) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case 2:
                this.shippingAddress =
                    (Address) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Replace the given absolute fields in this instance with 
     * corresponding values from its state manager.
     */
    public void pcReplaceFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            // Dispatches each index through pcReplaceField, so inherited indices reach Person
            // without special handling here.
            pcReplaceField(fields[i]);
        }
    }

    /**
     * Provide the given absolute field in this instance to its 
     * state manager.
     */
    public void pcProvideField(int fieldIndex)
    {
        if (fieldIndex - pcInheritedFieldCount < 0)
        {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, this.billingAddress);
                break;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, this.orders);
                break;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, this.shippingAddress);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the given absolute fields in this instance to its 
     * state manager.
     */
    public void pcProvideFields(int[] fields)
    {
        for (int i = 0; i < fields.length; i++)
        {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copy the given absolute field from the given instance into
     * this instance.
     */
    protected void pcCopyField(Customer objPC, int fieldIndex)
    {
        if (fieldIndex - pcInheritedFieldCount < 0)
        {
            // objPC is passed to Person's pcCopyField, which accepts it because a Customer is a
            // Person.
            super.pcCopyField(objPC, fieldIndex);
            return;
        }
        switch (fieldIndex - pcInheritedFieldCount)
        {
            case 0:
                this.billingAddress = objPC.billingAddress;
                break;
            case 1:
                this.orders = objPC.orders;
                break;
            case 2:
                this.shippingAddress = objPC.shippingAddress;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Copy the given absolute fields from the given instance into
     * this instance.
     */
    public void pcCopyFields(Object objPC, int[] fields)
    {
        Customer obj = (Customer) objPC;
        // Same order of checks as the parent pattern: instances with different managers throw
        // IllegalArgumentException, and instances that are both unmanaged throw
        // IllegalStateException.
        if (obj.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null)
        {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++)
        {
            pcCopyField(obj, fields[i]);
        }
    }


    /* property methods */
   
    private static final Address pcGetbillingAddress(Customer inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.billingAddress;
        }
        // The manager receives the absolute index (offset plus 0) before the field is read, so a
        // lazy value it supplies during the call is returned.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.billingAddress;
    }

    private static final void pcSetbillingAddress(Customer inst, Address arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.billingAddress = arg;
            return;
        }
        // When managed, the field is not written here; the manager gets the old and new values and
        // is left to store the new one.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 0, inst.billingAddress, arg, 0);
    }

    private static final Collection pcGetorders(Customer inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.orders;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.orders;
    }

    private static final void pcSetorders(Customer inst, Collection arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.orders = arg;
            return;
        }
        // Any Collection, including a null one, is passed through without checking its element
        // types.
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 1, inst.orders, arg, 0);
    }

    private static final Address pcGetshippingAddress(Customer inst)
    {
        if (inst.pcStateManager == null)
        {
            return inst.shippingAddress;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.shippingAddress;
    }

    private static final void pcSetshippingAddress(Customer inst, Address arg)
    {
        if (inst.pcStateManager == null)
        {
            inst.shippingAddress = arg;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,
            pcInheritedFieldCount + 2, inst.shippingAddress, arg, 0);
    }
}
