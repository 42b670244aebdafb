package org.apache.openjpa.persistence.jdbc.common.apps;

/**
 * The C fields of the HorizInter*C and HorizAppInterVerticalC classes.
 */
public interface HorizInterC {

    void setStringC(String stringC);

    String getStringC();

    void setIntC(int intC);

    int getIntC();
}
