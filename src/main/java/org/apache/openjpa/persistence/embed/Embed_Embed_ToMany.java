/*
 * An embeddable value that holds three ints and a nested Embed_ToMany marked @Embedded, with every
 * access made through its accessors passing through a StateManager once one is attached. Public
 * getters and setters call static pcGet/pcSet helpers. These helpers read and write the fields
 * directly while unmanaged, and otherwise notify the state manager or hand it the old and new
 * values. The state manager moves values by absolute index through pcReplaceField and
 * pcProvideField, following the order in pcFieldNames. Class loading registers names, types and
 * flags with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed_Embed_ToMany implements PersistenceCapable {

    protected int intVal1;

    protected int intVal2;

    protected int intVal3;

    /**
     * Managed field 0 despite being declared last, since indices come from pcFieldNames order.
     */
    @Embedded
    protected Embed_ToMany embed;

    /**
     * Zero because pcPCSuperclass is null; absolute and relative field indices therefore coincide
     * in every switch.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Defines the index of each field (embed 0, intVal1 1, intVal2 2, intVal3 3); the type and
     * flag arrays, the switches and the helpers all depend on this order.
     */
    private static String[] pcFieldNames = new String[] {
        "embed",
        "intVal1",
        "intVal2",
        "intVal3"
    };

    /**
     * Entry i gives the type of the field named at entry i of pcFieldNames.
     */
    private static Class[] pcFieldTypes = new Class[] {
        Embed_ToMany.class,
        Integer.TYPE,
        Integer.TYPE,
        Integer.TYPE
    };

    /**
     * One flag byte per field, aligned with pcFieldNames; the nested object's value differs from
     * the three ints'.
     */
    private static byte[] pcFieldFlags = new byte[] {
        10,
        26,
        26,
        26
    };

    private static Class pcPCSuperclass = null;

    /**
     * Transient, so after deserialization the instance is unmanaged and the helpers access fields
     * directly.
     */
    protected transient StateManager pcStateManager;

    /**
     * Returned by pcGetDetachedState and consulted by pcIsDetached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs after the static arrays above are initialized, since static initializers execute
        // top to bottom; the prototype passed in has no state manager.
        PCRegistry.register(Embed_Embed_ToMany.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
                new Embed_Embed_ToMany());
    }

    /**
     * Each public accessor delegates to a static helper so the state manager, when attached,
     * observes the access.
     */
    public int getIntVal1() {
        return pcGetintVal1(this);
    }

    public void setIntVal1(int intVal1) {
        pcSetintVal1(this, intVal1);
    }

    public int getIntVal2() {
        return pcGetintVal2(this);
    }

    public void setIntVal2(int intVal2) {
        pcSetintVal2(this, intVal2);
    }

    public int getIntVal3() {
        return pcGetintVal3(this);
    }

    public void setIntVal3(int intVal3) {
        pcSetintVal3(this, intVal3);
    }

    public Embed_ToMany getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(Embed_ToMany embed) {
        pcSetembed(this, embed);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Restores Java defaults; invoked only by pcNewInstance when clear is true.
     */
    protected void pcClearFields() {
        embed = null;
        intVal1 = 0;
        intVal2 = 0;
        intVal3 = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        Embed_Embed_ToMany result = new Embed_Embed_ToMany();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        Embed_Embed_ToMany result = new Embed_Embed_ToMany();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Has to stay equal to the number of names in pcFieldNames and the cases in each switch.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        int relIndex = fieldIndex - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex) {
        case 0:
            this.embed = (Embed_ToMany)pcStateManager.replaceObjectField(this, fieldIndex);
            return;

        case 1:
            this.intVal1 = pcStateManager.replaceIntField(this, fieldIndex);
            return;

        case 2:
            this.intVal2 = pcStateManager.replaceIntField(this, fieldIndex);
            return;

        case 3:
            this.intVal3 = pcStateManager.replaceIntField(this, fieldIndex);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);

    }

    @Override
    public void pcProvideField(int fieldIndex) {
        int relIndex = fieldIndex - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex) {
        case 0:
            pcStateManager.providedObjectField(this, fieldIndex, embed);
            return;

        case 1:
            pcStateManager.providedIntField(this, fieldIndex, intVal1);
            return;

        case 2:
            pcStateManager.providedIntField(this, fieldIndex, intVal2);
            return;

        case 3:
            pcStateManager.providedIntField(this, fieldIndex, intVal3);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);

    }

    /**
     * Direct copy that bypasses the state manager; embed is copied by reference, so the nested
     * object is shared afterwards.
     */
    protected void pcCopyField(Embed_Embed_ToMany objectBeingCopied, int field) {
        int relIndex = field - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex) {
        case 0:
            embed = objectBeingCopied.embed;
            return;

        case 1:
            intVal1 = objectBeingCopied.intVal1;
            return;

        case 2:
            intVal2 = objectBeingCopied.intVal2;
            return;

        case 3:
            intVal3 = objectBeingCopied.intVal3;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        Embed_Embed_ToMany objectBeingCopied = (Embed_Embed_ToMany)obj;
        if (objectBeingCopied.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(objectBeingCopied, fieldNumbers[i]);

    }

    @Override
    public Object pcGetGenericContext() {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    @Override
    public Object pcFetchObjectId() {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    @Override
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    @Override
    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(fieldName);
            return;
        }
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * The key-copying methods have empty bodies and pcNewObjectIdInstance returns null in both
     * forms, so no field value passes to or from an object id.
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }

    /**
     * Field number pcInheritedFieldCount + 0 must stay aligned with embed's slot; accessingField
     * is called before the read when managed.
     */
    protected static final Embed_ToMany pcGetembed(Embed_Embed_ToMany fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.embed;
        } else {
            int fieldNo = pcInheritedFieldCount + 0;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.embed;
        }
    }

    /**
     * While managed, the field is left untouched here; settingObjectField receives the old and new
     * values and performs any write.
     */
    protected static final void pcSetembed(Embed_Embed_ToMany fieldHolder, Embed_ToMany o) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.embed = o;
            return;
        } else {
            fieldHolder.pcStateManager.settingObjectField(fieldHolder, pcInheritedFieldCount + 0, fieldHolder.embed, o, 0);
            return;
        }
    }

    /**
     * Index 1 matches intVal1 in pcFieldNames.
     */
    protected static final int pcGetintVal1(Embed_Embed_ToMany fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal1;
        } else {
            int fieldNo = pcInheritedFieldCount + 1;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal1;
        }
    }

    /**
     * Reads the old value before calling settingIntField; an unmanaged object just assigns.
     */
    protected static final void pcSetintVal1(Embed_Embed_ToMany fieldHolder, int i) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intVal1 = i;
            return;
        } else {
            fieldHolder.pcStateManager.settingIntField(fieldHolder, pcInheritedFieldCount + 1, fieldHolder.intVal1, i, 0);
            return;
        }
    }

    /**
     * Index 2 matches intVal2.
     */
    protected static final int pcGetintVal2(Embed_Embed_ToMany fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal2;
        } else {
            int fieldNo = pcInheritedFieldCount + 2;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal2;
        }
    }

    /**
     * Same flow as pcSetintVal1, with index 2.
     */
    protected static final void pcSetintVal2(Embed_Embed_ToMany fieldHolder, int i) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intVal2 = i;
            return;
        } else {
            fieldHolder.pcStateManager.settingIntField(fieldHolder, pcInheritedFieldCount + 2, fieldHolder.intVal2, i, 0);
            return;
        }
    }

    /**
     * Index 3 matches intVal3, the final managed slot.
     */
    protected static final int pcGetintVal3(Embed_Embed_ToMany fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal3;
        } else {
            int fieldNo = pcInheritedFieldCount + 3;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal3;
        }
    }

    /**
     * Same flow as pcSetintVal1, with index 3.
     */
    protected static final void pcSetintVal3(Embed_Embed_ToMany fieldHolder, int i) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intVal3 = i;
            return;
        } else {
            fieldHolder.pcStateManager.settingIntField(fieldHolder, pcInheritedFieldCount + 3, fieldHolder.intVal3, i, 0);
            return;
        }
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
        }
    }

    /**
     * Fixed at false, so pcIsDetached falls through to null in its last branch.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
}
