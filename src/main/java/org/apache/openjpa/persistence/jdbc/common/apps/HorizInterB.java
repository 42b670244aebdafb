package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * The B fields of the HorizInter*B and HorizAppInterVerticalB classes.
 */
public interface HorizInterB {

    void setStringB(String stringB);

    String getStringB();

    void setIntB(int intB);

    int getIntB();
}
