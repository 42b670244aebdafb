package org.apache.openjpa.persistence;

/**
 * Type of Security1's country relations; Security1 is mapped in XML.
 */
public class Country1 {

}
