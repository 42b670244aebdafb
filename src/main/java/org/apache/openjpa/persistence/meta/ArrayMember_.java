/*
 * Static JPA metamodel for ArrayMember that exposes both array fields as list attributes of Byte,
 * filled in by the provider.
 */
package org.apache.openjpa.persistence.meta;

import jakarta.persistence.metamodel.ListAttribute;
import jakarta.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(ArrayMember.class)
public class ArrayMember_
{
    public static volatile ListAttribute<ArrayMember,Byte> Array;
    public static volatile ListAttribute<ArrayMember,Byte> array;
}
