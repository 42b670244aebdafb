package org.apache.openjpa.persistence.inheritance.entity;

/**
 * A class between BaseClass6 and SubclassK that is not persistent: SubclassK names BaseClass6 as
 * its persistent superclass, and its field numbering follows BaseClass6's. Only its subclasses are
 * built.
 */
public abstract class MidClass3 extends BaseClass6 {
}
