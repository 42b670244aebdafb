/*
 * Makes LocalizedText an embeddable value holding two large text fields, with the persistence
 * plumbing written out by hand. Its getters and setters go through static pcGet/pcSet helpers,
 * which notify an attached StateManager by field index, or touch the field directly when none is
 * attached. The StateManager fills and reads the fields through pcReplaceField and pcProvideField,
 * using index 0 for textDe and 1 for textEn, matching pcFieldNames rather than declaration order.
 * Having no identity of its own, it lets the key-field methods do nothing, the object-id methods
 * return null, and pcGetVersion has no field to fall back on. Registration with PCRegistry happens
 * once, in the static initializer.
 */
package org.apache.openjpa.persistence.distinctjoin;

import jakarta.persistence.Embeddable;
import jakarta.persistence.Lob;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Embeddable holding an English and a German text.
 */
@Embeddable
public class LocalizedText
    implements
        PersistenceCapable
{
    
    /**
     * Managed index 1 even though it is declared first; the index order comes from pcFieldNames.
     */
    @Lob
    String textEn;
    
    /**
     * Managed index 0.
     */
    @Lob
    String textDe;

    
    /**
     * Every instance built by pcNewInstance, and the one passed to PCRegistry at class load, runs
     * this constructor and so prints the line.
     */
    public LocalizedText() {
        super();
        System.out.println("Just for having a debug breakpoint...");
    }
    
    
    public String getTextDe() {
        // Goes through pcGettextDe so an attached manager sees the access to index 0 before the
        // value is returned.
        return pcGettextDe(this);
    }
    
    
    public void setTextDe(String textDe) {
        pcSettextDe(this, textDe);
    }
    
    
    public String getTextEn() {
        return pcGettextEn(this);
    }
    
    
    public void setTextEn(String textEn) {
        // Routes through pcSettextEn so that, once managed, the change is reported at index 1
        // instead of being written directly.
        pcSettextEn(this, textEn);
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**
     * Clears both managed fields; unlike Lecturer, there is no version flag alongside them.
     */
    protected void pcClearFields() {
        this.textDe = null;
        this.textEn = null;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcsm, boolean clear) {
        LocalizedText result = new LocalizedText();
        if (clear) {
            result.pcClearFields();
        }
        // A freshly built instance has no manager yet, so it is bound directly.
        result.pcStateManager = pcsm;
        return result;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcsm, Object oid, boolean clear) {
        LocalizedText result = new LocalizedText();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcsm;
        // pcCopyKeyFieldsFromObjectId does nothing here, so oid has no effect on the result and
        // may even be null.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    protected static int pcGetManagedFieldCount() {
        // Must match the two entries in pcFieldNames and the two cases in each switch below.
        return 2;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    @Override
    public void pcReplaceField(int index) {
        // With no superclass the offset is zero, so index 0 is textDe and 1 is textEn; 2 or more,
        // or a negative index, throws IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.textDe = pcStateManager.replaceStringField(this, index);
                break;
            case 1:
                this.textEn = pcStateManager.replaceStringField(this, index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    @Override
    public void pcReplaceFields(int[] fields) {
        // Replaces the fields in array order; a bad index throws after the earlier entries are
        // already applied.
        for (int index = 0; index < fields.length; index++) {
            pcReplaceField(fields[index]);
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    @Override
    public void pcProvideField(int index) {
        // Hands the current value to the manager, the reverse of pcReplaceField over the same two
        // indices.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedStringField(this, index, this.textDe);
                break;
            case 1:
                pcStateManager.providedStringField(this, index, this.textEn);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
     */
    @Override
    public void pcProvideFields(int[] fields) {
        for (int index = 0; index < fields.length; index++) {
            pcProvideField(fields[index]);
        }
    }


    /**
     * Raw copy from another instance with no manager notification; pcCopyFields guards that both
     * instances share one manager.
     */
    protected void pcCopyField(LocalizedText inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.textDe = inst.textDe;
                break;
            case 1:
                this.textEn = inst.textEn;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    @Override
    public void pcCopyFields(Object inst, int[] fields) {
        LocalizedText elem = (LocalizedText) inst;
        // Source and target must share the same non-null manager; a mismatch is reported before
        // the null check.
        if (elem.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int index = 0; index < fields.length; index++) {
            pcCopyField(elem, fields[index]);
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
     */
    @Override
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
     */
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
     */
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets RedefinitionHelper update the manager's dirty state before the flag is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
     */
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
     */
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
     */
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }


    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        // Unlike Lecturer, no writeObject here consults this; it only forwards the manager's
        // answer.
        return pcStateManager.serializing();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
     */
    @Override
    public void pcDirty(String name) {
        // Nothing records the mark when unmanaged, so the call is ignored.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(name);
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
     */
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
     */
    @Override
    public Object pcGetVersion() {
        // With no optlock-style field to fall back on, an unmanaged instance reports null as its
        // version.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An attached manager chooses its replacement; only an unmanaged instance takes sm as
        // given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        // NOP
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        // NOP
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // NOP
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        // NOP
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
     */
    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // There is no identity to build from the argument, so both id factories return null.
        return null;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
     */
    @Override
    public Object pcNewObjectIdInstance() {
        return null;
    }


    /**
     * The pcSetn and pcGetn method all inject/rewrite the preceding accessor of the property.
     * The pcInheritedFieldCount is added as an offset to the field count. This static property
     * does count the already enhanced superclasses.
     */
    
    static final String pcGettextDe(LocalizedText inst) {
        // Unmanaged reads are direct; managed ones first call accessingField at index 0 so the
        // manager can load or record the field.
        if (inst.pcStateManager == null) {
            return inst.textDe;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.textDe;
    }

    static final void pcSettextDe(LocalizedText inst, String t) {
        if (inst.pcStateManager == null) {
            inst.textDe = t;
        }
        else {
            // Passes both old and new text to the manager and does not assign textDe itself,
            // leaving storage to the manager.
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 0, inst.textDe, t, 0);
        }
    }
    
    
    static final String pcGettextEn(LocalizedText inst) {
        if (inst.pcStateManager == null) {
            return inst.textEn;
        }
        // Same pattern as pcGettextDe at index 1.
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.textEn;
    }

    static final void pcSettextEn(LocalizedText inst, String t) {
        if (inst.pcStateManager == null) {
            inst.textEn = t;
        }
        else {
            // Same as pcSettextDe, for textEn at index 1.
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 1, inst.textEn, t, 0);
        }
    }
    
    
    
    /**
     * Field metadata registered with the PCRegistry.
     */
    private static String     pcFieldNames[]          = {"textDe", "textEn"};
    /**
     * Both managed fields are Strings, listed in the same order as pcFieldNames.
     */
    private static Class      pcFieldTypes[]          = {String.class, String.class};
    /**
     * One flag byte for each of the two fields, in pcFieldNames order.
     */
    private static byte       pcFieldFlags[]          = {2 | 8 | 16, 2 | 8 | 16};
    private static Class      pcPCSuperclass          = null;
    /**
     * Zero because there is no persistent superclass, so absolute and local indices match.
     */
    private static int        pcInheritedFieldCount   = 0;

    static {
        // Registered once at class load, with null where Lecturer passes its name string, along
        // with an instance built by the constructor above.
        PCRegistry.register(LocalizedText.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            null, new LocalizedText());
    }


    /**
     * Non persistent enhancement state.
     */
    private transient Object        pcDetachedState;
    /**
     * Null while unmanaged; every helper and pc method checks it to choose direct access or
     * delegation.
     */
    protected transient StateManager  pcStateManager;


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    @Override
    public Boolean pcIsDetached() {
        // Matches Lecturer up to the DESERIALIZED check. With no version data, the last check asks
        // pcisDetachedStateDefinitive, which returns false, so an unmanaged instance without a
        // real detached state yields null rather than FALSE.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (pcisDetachedStateDefinitive())
            return Boolean.FALSE;
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    @Override
    public void pcSetDetachedState(Object o) {
        // Stores whatever is given, including null or the DESERIALIZED marker; pcIsDetached
        // decides what each value means.
        this.pcDetachedState = o;
    }
    
}
