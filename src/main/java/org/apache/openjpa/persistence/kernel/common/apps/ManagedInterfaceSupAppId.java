package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Declared type of ManagedInterfaceOwnerAppId's non-persistent iface field.
 */
public interface ManagedInterfaceSupAppId {
}
