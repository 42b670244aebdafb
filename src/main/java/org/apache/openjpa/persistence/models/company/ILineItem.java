package org.apache.openjpa.persistence.models.company;

/**
 * A line item of an order: a quantity of a product.
 */
public interface ILineItem {
    void setQuantity(int quantity);

    int getQuantity();

    void setProduct(IProduct product);

    IProduct getProduct();
}
