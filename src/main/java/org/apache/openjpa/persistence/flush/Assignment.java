package org.apache.openjpa.persistence.flush;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;

/**
 * Assignment of a Topic; it owns the topic relation that Topic maps its set by.
 */
@Entity
public class Assignment {

    @Id
    @GeneratedValue
    private long id;

    @ManyToOne
    private Topic topic;
}
