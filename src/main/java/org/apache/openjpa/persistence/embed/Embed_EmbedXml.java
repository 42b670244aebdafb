/*
 * Holds three int values and one nested EmbedXml object, and routes every read and write made
 * through its accessors to a StateManager once one is attached by pcNewInstance or
 * pcReplaceStateManager. The public getters and setters call the static pcGet/pcSet helpers. These
 * helpers touch the fields directly while pcStateManager is null and otherwise report the access
 * or change to the state manager. In the other direction, the state manager pushes and pulls
 * values by absolute field index through pcReplaceField and pcProvideField, using the index order
 * fixed by pcFieldNames. When the class loads, its field names, types and flags are registered
 * with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class Embed_EmbedXml implements PersistenceCapable {

    protected int intVal1;

    protected int intVal2;

    protected int intVal3;

    /**
     * Although declared last, this is managed field 0, because indices follow the order of
     * pcFieldNames and not declaration order.
     */
    protected EmbedXml embed;

    /**
     * Zero because pcPCSuperclass is null, so each absolute field index equals the relative index
     * that every switch below tests.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * This order fixes the field indices (embed 0, intVal1 1, intVal2 2, intVal3 3); pcFieldTypes,
     * pcFieldFlags, every switch and every pcGet/pcSet helper must use the same positions.
     */
    private static String[] pcFieldNames = new String[] {
        "embed",
        "intVal1",
        "intVal2",
        "intVal3"
    };

    /**
     * Entry i is the Java type of the field named at entry i of pcFieldNames.
     */
    private static Class[] pcFieldTypes = new Class[] {
        EmbedXml.class,
        Integer.TYPE,
        Integer.TYPE,
        Integer.TYPE
    };

    /**
     * One flag byte per field, in pcFieldNames order; the embedded object carries a different
     * value from the three ints.
     */
    private static byte[] pcFieldFlags = new byte[] {
        10,
        26,
        26,
        26
    };

    private static Class pcPCSuperclass = null;

    /**
     * Transient, so a deserialized copy starts with no state manager and each helper falls back to
     * plain field access.
     */
    protected transient StateManager pcStateManager;

    /**
     * Read by pcIsDetached through pcGetDetachedState; only pcSetDetachedState writes it.
     */
    private transient Object pcDetachedState;

    static {
        // Static initializers run in textual order, so the arrays above are already filled when
        // this call runs; moving the block above them would register nulls. The prototype instance
        // passed in is built with no state manager.
        PCRegistry.register(Embed_EmbedXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
                new Embed_EmbedXml());
    }

    /**
     * Like every public accessor below, this delegates to its static helper so the state manager,
     * when present, sees the access.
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

    public EmbedXml getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(EmbedXml embed) {
        pcSetembed(this, embed);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets each managed field to its Java default (null or 0); pcNewInstance calls it only when
     * its clear argument is true.
     */
    protected void pcClearFields() {
        embed = null;
        intVal1 = 0;
        intVal2 = 0;
        intVal3 = 0;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clear) {
        Embed_EmbedXml result = new Embed_EmbedXml();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clear) {
        Embed_EmbedXml result = new Embed_EmbedXml();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of switch cases; changing one of them
     * means changing all.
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
            this.embed = (EmbedXml)pcStateManager.replaceObjectField(this, fieldIndex);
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
     * Copies raw field values without notifying any state manager; embed is copied by reference,
     * so both objects then share one EmbedXml.
     */
    protected void pcCopyField(Embed_EmbedXml objectBeingCopied, int field) {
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
        Embed_EmbedXml objectBeingCopied = (Embed_EmbedXml)obj;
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
     * These key-copying methods are empty and both pcNewObjectIdInstance overloads return null, so
     * no value ever moves between this object and an object id.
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
     * Index pcInheritedFieldCount + 0 must match embed's position in pcFieldNames. When managed,
     * the state manager is notified before the field is read.
     */
    protected static final EmbedXml pcGetembed(Embed_EmbedXml fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.embed;
        } else {
            int fieldNo = pcInheritedFieldCount + 0;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.embed;
        }
    }

    /**
     * When managed, this does not write the field itself; it hands the old and new values to
     * settingObjectField and leaves the write to the state manager.
     */
    protected static final void pcSetembed(Embed_EmbedXml fieldHolder, EmbedXml o) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.embed = o;
            return;
        } else {
            fieldHolder.pcStateManager.settingObjectField(fieldHolder, pcInheritedFieldCount + 0, fieldHolder.embed, o, 0);
            return;
        }
    }

    /**
     * Uses index 1, matching intVal1's slot in pcFieldNames.
     */
    protected static final int pcGetintVal1(Embed_EmbedXml fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal1;
        } else {
            int fieldNo = pcInheritedFieldCount + 1;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal1;
        }
    }

    /**
     * Managed writes go through settingIntField with the old value read first; unmanaged writes
     * assign directly.
     */
    protected static final void pcSetintVal1(Embed_EmbedXml fieldHolder, int i) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intVal1 = i;
            return;
        } else {
            fieldHolder.pcStateManager.settingIntField(fieldHolder, pcInheritedFieldCount + 1, fieldHolder.intVal1, i, 0);
            return;
        }
    }

    /**
     * Index 2 corresponds to intVal2.
     */
    protected static final int pcGetintVal2(Embed_EmbedXml fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal2;
        } else {
            int fieldNo = pcInheritedFieldCount + 2;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal2;
        }
    }

    /**
     * Same pattern as pcSetintVal1, with index 2.
     */
    protected static final void pcSetintVal2(Embed_EmbedXml fieldHolder, int i) {
        if (fieldHolder.pcStateManager == null) {
            fieldHolder.intVal2 = i;
            return;
        } else {
            fieldHolder.pcStateManager.settingIntField(fieldHolder, pcInheritedFieldCount + 2, fieldHolder.intVal2, i, 0);
            return;
        }
    }

    /**
     * Index 3 corresponds to intVal3, the last managed field.
     */
    protected static final int pcGetintVal3(Embed_EmbedXml fieldHolder) {
        if (fieldHolder.pcStateManager == null) {
            return fieldHolder.intVal3;
        } else {
            int fieldNo = pcInheritedFieldCount + 3;
            fieldHolder.pcStateManager.accessingField(fieldNo);
            return fieldHolder.intVal3;
        }
    }

    /**
     * Same pattern as pcSetintVal1, with index 3.
     */
    protected static final void pcSetintVal3(Embed_EmbedXml fieldHolder, int i) {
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
     * Always false, which makes the final branch of pcIsDetached return null.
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
