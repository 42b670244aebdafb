/*
 * Adds a name2 string and an eagerly fetched one-to-many listB, mapped by the entityA field of
 * EntityBInverseEager, to the EntityAInverseEager hierarchy under discriminator A2. Its fields are
 * numbered after every superclass field: the offset pcInheritedFieldCount comes from the parent's
 * managed count at class load, with listB at the offset and name2 one above it. Field numbers
 * below the offset are passed up to the superclass for replace, provide and copy, so one numbering
 * covers the whole object for the state manager.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.OneToMany;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("A2")
public class EntityA2InverseEager extends EntityAInverseEager
        implements PersistenceCapable {

    private String name2;

    @OneToMany(fetch = FetchType.EAGER, mappedBy = "entityA")
    private List<EntityBInverseEager> listB
        = new ArrayList<EntityBInverseEager>();

    /**
     * The no-argument constructor also builds the registry template and the instances made by
     * pcNewInstance.
     */
    public EntityA2InverseEager() {}
    /**
     * Hands name to the superclass and stores it in name2 too, so both carry the same value after
     * construction.
     */
    public EntityA2InverseEager(String name) {
        super(name);
        name2 = name;
    }

    public String getName2() {
        return pcGetname2(this);
    }
    public void setName2(String name2) {
        pcSetname2(this, name2);
    }

    /**
     * Evaluated once when the class loads. A parent reporting N fields puts listB at N and name2
     * at N+1.
     */
    private static int pcInheritedFieldCount
        = EntityAInverseEager.pcGetManagedFieldCount();
    /**
     * The array position gives the local number, listB 0 and name2 1, regardless of declaration
     * order; every switch below relies on it.
     */
    private static String[] pcFieldNames = { "listB", "name2" };
    private static Class[] pcFieldTypes = { java.util.List.class, 
        java.lang.String.class };
    private static byte[] pcFieldFlags = { 10, 26 };
    private static Class pcPCSuperclass = EntityAInverseEager.class;

    static {
        PCRegistry.register(
        org.apache.openjpa.persistence.relations.EntityA2InverseEager.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "EntityA2InverseEager", new EntityA2InverseEager());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The parent's fields are cleared before this class's own; listB ends up null, not the empty
     * list its initializer made.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        this.listB = null;
        this.name2 = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        EntityA2InverseEager result = new EntityA2InverseEager();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        EntityA2InverseEager result = new EntityA2InverseEager();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2 + pcInheritedFieldCount;
    }

    /**
     * For example, with an offset of 5, fieldNumber 5 gives i = 0 and listB is replaced, while
     * fieldNumber 4 gives i = -1 and is passed to the superclass. Any i above 1 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldNumber);
            return;
        }
        switch (i) {
        case 0:
            this.listB = (List) this.pcStateManager.replaceObjectField(this,
                pcInheritedFieldCount + i);
            return;
        case 1:
            this.name2 = (String) this.pcStateManager.replaceStringField(this,
                pcInheritedFieldCount + i);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Routes by offset just like pcReplaceField, but pushes the current value out to the state
     * manager.
     */
    public void pcProvideField(int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldNumber);
            return;
        }
        switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this,
                pcInheritedFieldCount + i, this.listB);
            return;
        case 1:
            this.pcStateManager.providedStringField(this,
                pcInheritedFieldCount + i, this.name2);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Assigns references only, so copying listB leaves both instances holding one shared list
     * object.
     */
    protected void pcCopyField(EntityA2InverseEager from, 
        int fieldNumber) {
        int i = fieldNumber - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(from, fieldNumber);
            return;
        }
        switch (i) {
        case 0:
            this.listB = from.listB;
            return;
        case 1:
            this.name2 = from.name2;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The manager-equality check comes before the null check: two unmanaged instances raise
     * IllegalStateException, and instances with different managers raise IllegalArgumentException.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        EntityA2InverseEager eminv = (EntityA2InverseEager) fromObject;
        if (eminv.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(eminv, indices[i]);
    }

    /**
     * With a manager, reports access to field offset + 0 before returning listB; without one it
     * reads the field directly.
     */
    private static final List pcGetlistB(
        EntityA2InverseEager instance) {
        if (instance.pcStateManager == null)
            return instance.listB;
        instance.pcStateManager.accessingField(
        pcInheritedFieldCount + 0);
        return instance.listB;
    }

    /**
     * A managed instance does not store the list here; settingObjectField receives the old and new
     * list for field offset + 0.
     */
    private static final void pcSetlistB(
        EntityA2InverseEager instance, List listB) {
        if (instance.pcStateManager == null) {
            instance.listB = listB;
            return;
        }
        instance.pcStateManager.settingObjectField(
        instance, pcInheritedFieldCount + 0,
        instance.listB, listB, 0);
    }

    private static final String pcGetname2(
        EntityA2InverseEager instance) {
        if (instance.pcStateManager == null)
            return instance.name2;
        instance.pcStateManager.accessingField(
        pcInheritedFieldCount + 1);
        return instance.name2;
    }

    /**
     * On a managed instance, name2 is not assigned here; the state manager gets the old and new
     * value and decides whether to write it back.
     */
    private static final void pcSetname2(
        EntityA2InverseEager instance, String name2) {
        if (instance.pcStateManager == null) {
            instance.name2 = name2;
            return;
        }
        instance.pcStateManager.settingStringField(
        instance, pcInheritedFieldCount + 1,
        instance.name2, name2, 0);
    }
}
