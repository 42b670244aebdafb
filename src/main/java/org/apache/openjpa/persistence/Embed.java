package org.apache.openjpa.persistence;

/**
 * Type of Security1's symbol, mapped in XML like Security1.
 */
public class Embed {

}
