package org.apache.openjpa.persistence.delimited.identifiers.xml;

/**
 * Key and value type of EntityH's maps; like its siblings it is mapped in XML.
 */
public class EntityI4 {

    private int id;
}
