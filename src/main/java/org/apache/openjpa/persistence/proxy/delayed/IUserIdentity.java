package org.apache.openjpa.persistence.proxy.delayed;

/**
 * The user identity that an account belongs to.
 */
public interface IUserIdentity {
}
