package org.apache.openjpa.persistence.kernel.common.apps;

/**
 * Declared type of PCClassPC's interface-typed fields; PCClassPC implements it.
 */
public interface PCClassInterface {
}
