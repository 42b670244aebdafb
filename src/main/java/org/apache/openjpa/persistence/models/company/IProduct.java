package org.apache.openjpa.persistence.models.company;

import java.util.Set;

/**
 * A product: name, image, price and the companies that distribute it.
 */
public interface IProduct {
    void setName(String name);

    String getName();

    void setImage(byte[] image);

    byte[] getImage();

    void setPrice(float price);

    float getPrice();

    void setDistributors(Set<? extends ICompany> distributors);

    Set<? extends ICompany> getDistributors();
}
