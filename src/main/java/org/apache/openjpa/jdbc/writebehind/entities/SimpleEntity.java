/*
 * Shared accessors for the simple entities: an int id and version, plus forename and surname
 * strings.
 */
package org.apache.openjpa.jdbc.writebehind.entities;

public interface SimpleEntity {
	int getId();
	void setId(int id);
	int getVersion();
	void setVersion(int version);
	
	String getForename();
	void setForename(String forename);
	String getSurname();
	void setSurname(String surname);
}
