package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Id class of EntityWithCompositeId and RecursiveEntityWithCompositeId: the pair id and name. The
 * string form is "id:name": id 7 and name "a" give "7:a", and CompositeId("7:a") parses back to
 * the same values.
 */
public class CompositeId implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    public CompositeId() {
    }

    public CompositeId(String str) {
        StringTokenizer tok = new StringTokenizer(str, ":");
        id = Integer.valueOf(tok.nextToken());
        name = tok.nextToken();
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return id + ":" + name;
    }

    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (name == null ? 0 : name.hashCode());
    }

    public boolean equals(Object other) {
        if (!(other instanceof CompositeId))
            return false;
        CompositeId o = (CompositeId) other;
        return (id == null ? o.id == null : id.equals(o.id))
            && (name == null ? o.name == null : name.equals(o.name));
    }
}
