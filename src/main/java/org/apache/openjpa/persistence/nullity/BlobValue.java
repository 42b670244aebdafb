package org.apache.openjpa.persistence.nullity;

import java.io.Serializable;

/**
 * Serializable value that NullValues stores in its blob columns.
 */
public class BlobValue implements Serializable {

    private static final long serialVersionUID = 1L;
}
