package org.apache.openjpa.persistence.detach.xml;

/**
 * Passenger of an Automobile, mapped in XML like Automobile.
 */
public class Passenger {

}
