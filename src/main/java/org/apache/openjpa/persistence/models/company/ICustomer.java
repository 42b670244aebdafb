package org.apache.openjpa.persistence.models.company;

import java.util.Collection;

/**
 * A customer: a person with orders and shipping and billing addresses.
 */
public interface ICustomer extends IPerson {
    void setOrders(Collection<? extends IProductOrder> orders);

    Collection<? extends IProductOrder> getOrders();

    void setShippingAddress(IAddress shippingAddress);

    IAddress getShippingAddress();

    void setBillingAddress(IAddress billingAddress);

    IAddress getBillingAddress();
}
