package org.apache.openjpa.persistence.embed.attrOverrides;

/**
 * The address embedded in CustomerXml. Mapped in XML.
 */
public class AddressXml {
}
