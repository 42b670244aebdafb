/*
 * Composite key of two nullable fields, compared and hashed by value, so two instances with equal
 * field values act as the same key.
 */
package org.apache.openjpa.persistence.embed.compositepk;

import java.io.Serializable;

/**
 * Id class of SubjectWithIdClass. The runtime reads and writes its fields by name.
 */
public class SubjectIdClass implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer subjectNummer;

	private String subjectTypeCode;

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-based fold where a null field adds 0, so with both fields null the result is
		// 31*(31*1+0)+0 = 961.
		result = prime * result + ((subjectNummer == null) ? 0 : subjectNummer.hashCode());
		result = prime * result + ((subjectTypeCode == null) ? 0 : subjectTypeCode.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, not instanceof, so an instance of a subclass never equals a
		// SubjectIdClass.
		if (getClass() != obj.getClass())
			return false;
		SubjectIdClass other = (SubjectIdClass) obj;
		// Two null fields count as equal, but a null on only one side makes the keys differ.
		if (subjectNummer == null) {
			if (other.subjectNummer != null)
				return false;
		} else if (!subjectNummer.equals(other.subjectNummer))
			return false;
		if (subjectTypeCode == null) {
			if (other.subjectTypeCode != null)
				return false;
		} else if (!subjectTypeCode.equals(other.subjectTypeCode))
			return false;
		return true;
	}
}
