package org.apache.openjpa.persistence.managedinterface;

/**
 * Interface that NonMappedInterfaceImpl implements and that is not mapped itself.
 */
public interface NonMappedInterface {

}
