/*
 * Composite embedded key made of an int id and a clientId string, compared by value so that equal
 * keys identify one entity.
 */
package org.apache.openjpa.persistence.relations.entity;

import java.io.Serializable;

import jakarta.persistence.Embeddable;

/**
 * Embedded key of IncompleteRelationshipParentEntity: an id within a client. Two keys are equal
 * when both parts are.
 */
@Embeddable
public class IncompleteRelationshipParentEntityPk implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String clientId;

	public IncompleteRelationshipParentEntityPk() {
	}

	public IncompleteRelationshipParentEntityPk(final int id, final String clientId) {
		this.id = id;
		this.clientId = clientId;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof IncompleteRelationshipParentEntityPk))
			return false;
		final IncompleteRelationshipParentEntityPk other = (IncompleteRelationshipParentEntityPk) obj;
		// clientId is compared null-safely: two keys with the same id and both clientIds null are
		// equal.
		return id == other.id
			&& (clientId == null ? other.clientId == null : clientId.equals(other.clientId));
	}

	@Override
	public int hashCode() {
		// Same parts as equals, so equal keys share a hash; for example, id 2 with clientId "a"
		// gives 31 * 2 + 97 = 159, and a null clientId adds 0.
		return 31 * id + (clientId == null ? 0 : clientId.hashCode());
	}
}
