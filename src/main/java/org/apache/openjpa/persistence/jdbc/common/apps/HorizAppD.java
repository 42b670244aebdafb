package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * The D fields of HorizAppMultiD and HorizAppSingleD.
 */
public interface HorizAppD {

    void setStringD(String stringD);

    String getStringD();

    void setIntD(int intD);

    int getIntD();
}
