/*
 * Makes FetchA a persistence-capable entity whose one managed field, the one-to-one reference b,
 * comes after the fields FetchBase manages. getB and setB go through the static pcGetb and pcSetb
 * helpers. These use the field directly while no state manager is attached, and otherwise report
 * the read or write to pcStateManager. The state manager moves values in and out through
 * pcReplaceField, pcProvideField and pcCopyFields, and any index below pcInheritedFieldCount is
 * passed on to FetchBase. The static block registers the field tables with PCRegistry when the
 * class loads.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@SuppressWarnings({ "serial", "unchecked", "rawtypes", "cast" })
@Entity
@Inheritance(strategy = InheritanceType.TABLE_PER_CLASS)
public class FetchA extends FetchBase implements PersistenceCapable {

    @OneToOne
    private FetchB b;
    public FetchA() {
    }

    // Reads through pcGetb so that an attached state manager is told of the access before b is
    // returned.
    public FetchB getB() {
        return (FetchB) pcGetb(this);
	}

    public void setB(FetchB b) {
        pcSetb(this, b);
    }

    // The absolute index of b is this count plus 0. For example, if FetchBase manages 3 fields, b
    // has index 3 and indexes 0 to 2 belong to FetchBase; the count is computed once, at class
    // initialization.
    private static int pcInheritedFieldCount
        = FetchBase.pcGetManagedFieldCount();
    // The name, type and flag arrays are parallel, and entry 0 of each describes b.
    private static String[] pcFieldNames = new String[] {
        /*0*/ "b"};
    private static Class[] pcFieldTypes = new Class[] {
        /*0*/ FetchB.class};
    private static byte[] pcFieldFlags = new byte[] {
        /*0*/ 10};
    private static Class pcPCSuperclass = FetchBase.class;

    static {
    // Java initializes statics in textual order, so the tables above are already filled when this
    // runs; the last argument is a prototype built with the public no-argument constructor.
    PCRegistry.register(
        FetchA.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        "FetchA",
        new FetchA());
    }
    @Override
    public int pcGetEnhancementContractVersion(){ return 255933283;}

    // Clears FetchBase's fields first and then b.
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        b = null;
    }

    // The new instance is cleared before the state manager is attached, and its key fields are
    // then taken from oid through the inherited pcCopyKeyFieldsFromObjectId.
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        FetchA result = new FetchA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FetchA result = new FetchA();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    // Adds b to FetchBase's count, and a subclass of FetchA would use this sum as its own
    // inherited count.
    protected static int pcGetManagedFieldCount() {
        return 1 + FetchBase.pcGetManagedFieldCount();
    }

    // Turns the absolute index into a local one. With 3 inherited fields, index 3 gives i = 0 and
    // b takes the value the state manager returns, while index 4 gives i = 1 and throws
    // IllegalArgumentException.
    @Override
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
        case 0:
            this.b = (FetchB) pcStateManager.replaceObjectField(this,
                index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    // Replaces fields one index at a time, in array order. An empty array does nothing, and a bad
    // index throws after the earlier ones were already replaced.
    @Override
    public void pcReplaceFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcReplaceField(indexes[i]);
        }
    }

    // Gives the current value of b to the state manager, and lower indexes go to FetchBase.
    @Override
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
        case 0:
            pcStateManager.providedObjectField(this, index, b);
            return;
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

    // Copies straight from o's field with no state-manager call; pcCopyFields checks both objects
    // first.
    protected void pcCopyField(FetchA o, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(o, index);
            return;
        }
        switch (i) {
        case 0:
            this.b = o.b;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    // Both instances must share the same state manager, compared by reference, or
    // IllegalArgumentException is thrown. If both have none, this first check passes and the
    // second throws IllegalStateException.
    @Override
    public void pcCopyFields(Object fromObject, int[] indexes) {
        FetchA o = (FetchA) fromObject;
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
        return FetchA.class;
    }

    // Without a state manager the field is read directly. Otherwise b is read only after
    // accessingField returns, so any change made during that call is what comes back.
    private static final FetchB pcGetb(FetchA instance) {
        if (instance.pcStateManager == null) {
            return instance.b;
        }
        int index = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(index);
        return (FetchB) instance.b;
    }

    // With a state manager attached this method writes nothing itself; it passes the index and the
    // old and new values to settingObjectField.
    private static final void pcSetb(FetchA instance,
        FetchB val) {
        if (instance.pcStateManager == null) {
            instance.b = val;
            return;
        }
        instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0,
            instance.b, val, 0);
    }
}
