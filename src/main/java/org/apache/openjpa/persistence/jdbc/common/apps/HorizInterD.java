package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * The D fields of the HorizInter*D and HorizAppInterVerticalD classes.
 */
public interface HorizInterD {

    void setStringD(String stringD);

    String getStringD();

    void setIntD(int intD);

    int getIntD();
}
