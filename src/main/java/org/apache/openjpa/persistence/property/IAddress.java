/*
 * Declares get/set pairs for six string parts of a postal address: two lines, city, state, zip
 * code and country.
 */
package org.apache.openjpa.persistence.property;

/**
 * A postal address.
 */
public interface IAddress {

    String getLine1();

    void setLine1(String line1);

    String getLine2();

    void setLine2(String line2);

    String getCity();

    void setCity(String city);

    String getState();

    void setState(String state);

    String getZipCode();

    void setZipCode(String zip);

    String getCountry();

    void setCountry(String country);
}
