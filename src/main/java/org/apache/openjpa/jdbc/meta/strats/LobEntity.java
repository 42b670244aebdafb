package org.apache.openjpa.jdbc.meta.strats;

/**
 * An entity with an int key and a stream column, whatever the stream's type.
 */
public interface LobEntity {

    int getId();

    void setId(int id);

    Object getStream();

    void setStream(Object stream);
}
