/*
 * Stand-in for the persistence runtime that the entities of this project are enhanced for:
 * its metadata of a persistent class, which entities only name as the type of unmanaged fields.
 */
package org.apache.openjpa.meta;

/**
 * The runtime's metadata of one persistent class.
 */
public class ClassMetaData {
}
