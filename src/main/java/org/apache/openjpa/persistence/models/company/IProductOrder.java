package org.apache.openjpa.persistence.models.company;

import java.util.Date;
import java.util.List;

/**
 * An order: its line items, order and shipping dates and customer.
 */
public interface IProductOrder {
    void setItems(List<? extends ILineItem> items);

    List<? extends ILineItem> getItems();

    void setOrderDate(Date orderDate);

    Date getOrderDate();

    void setShippedDate(Date shippedDate);

    Date getShippedDate();

    void setCustomer(ICustomer customer);

    ICustomer getCustomer();
}
