/*
 * Makes FetchB a persistence-capable entity that adds no managed fields of its own to those of
 * FetchBase. The tables it registers with PCRegistry are empty and its managed count equals
 * FetchBase's. The index-based methods hand any index below pcInheritedFieldCount to FetchBase and
 * reject every other index with IllegalArgumentException. Instance creation and the state-manager
 * checks in pcCopyFields follow the same steps as in FetchA.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@SuppressWarnings({ "serial", "unchecked", "rawtypes", "cast"})
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class FetchB extends FetchBase implements PersistenceCapable {


    public FetchB() {
    }

    // FetchB adds no fields, so this equals pcGetManagedFieldCount below, and any index at or
    // above it is out of range here.
    private static int pcInheritedFieldCount = FetchBase
        .pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[] {
        /* no fields */};
    private static Class[] pcFieldTypes = new Class[] {
        /* no types */};
    private static byte[] pcFieldFlags = new byte[] {
        /* no flags */};
    private static Class pcPCSuperclass = FetchBase.class;

    static {
    // Runs after the empty tables above are set, because they come earlier in the class; it
    // registers a prototype built with the no-argument constructor.
    PCRegistry.register(
        FetchB.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "FetchB",
        new FetchB());
    }
    @Override
    public int pcGetEnhancementContractVersion(){ return 255933283;}

    // Only FetchBase's fields exist to clear.
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
    }

    // Clears first, then attaches sm, then takes key fields from oid through the method inherited
    // from FetchBase.
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        FetchB result = new FetchB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FetchB result = new FetchB();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // Adds 0 because FetchB declares no managed field.
    protected static int pcGetManagedFieldCount() {
        return 0 + FetchBase.pcGetManagedFieldCount();
    }

    // With 2 inherited fields, index 1 goes to FetchBase and index 2 throws, because the switch
    // has only a default case.
    @Override
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcReplaceField(indexes[i]);
        }
    }

    // Works like pcReplaceField: FetchBase's indexes are served there, and every other index
    // throws.
    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++){
            pcProvideField(indexes[i]);
        }
    }

    protected void pcCopyField(FetchB o, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(o, index);
            return;
        }
        switch (i) {
        default:
            throw new IllegalArgumentException();
        }
    }

    // Requires the same state manager on both objects, compared by reference, and requires it to
    // be non-null; each index then goes to pcCopyField, where only FetchBase's indexes succeed.
    @Override
    public void pcCopyFields(Object fromObject, int[] indexes) {
        FetchB o = (FetchB) fromObject;
        if (o.pcStateManager != pcStateManager){
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null){
            throw new IllegalStateException();
        }
        for (int i = 0; i < indexes.length; i++){
            pcCopyField(o, indexes[i]);
        }
    }

    @Override
    public Class pcGetIDOwningClass() {
        return FetchB.class;
    }
}
