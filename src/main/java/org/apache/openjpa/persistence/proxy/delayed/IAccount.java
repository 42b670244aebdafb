package org.apache.openjpa.persistence.proxy.delayed;

/**
 * An account, held by a user identity.
 */
public interface IAccount {
}
