/*
 * Maps a user identity entity to table DC_UIDENT; its only persistent state is a key in column
 * UID_ID.
 */
package org.apache.openjpa.persistence.proxy.delayed.alist;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.persistence.proxy.delayed.IUserIdentity;

/**
 * The user identity that Account refers to.
 */
@Entity
@Table(name = "DC_UIDENT")
public class UserIdentity implements IUserIdentity {
    /**
     * The provider generates this value; until then it holds the int default 0.
     */
    @Id
    @GeneratedValue
    @Column(name = "UID_ID")
    private int id;
}
