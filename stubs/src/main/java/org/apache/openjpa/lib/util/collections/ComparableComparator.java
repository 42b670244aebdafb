/*
 * Stand-in for a utility of the persistence runtime that the entities of this project are
 * enhanced for: a comparator of the natural order.
 */
package org.apache.openjpa.lib.util.collections;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders Comparable values by their natural order.
 */
public class ComparableComparator<T extends Comparable<? super T>> implements Comparator<T>, Serializable {

    @Override
    public int compare(T a, T b) {
        return a.compareTo(b);
    }
}
