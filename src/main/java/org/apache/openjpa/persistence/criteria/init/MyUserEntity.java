package org.apache.openjpa.persistence.criteria.init;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import java.io.Serializable;

/**
 * User of an AddressEntity, joined through the USERID column that AddressPk also holds.
 */
@Entity
public class MyUserEntity implements Serializable {

    @Id
    private Long id;

    private static final long serialVersionUID = 1L;
}
