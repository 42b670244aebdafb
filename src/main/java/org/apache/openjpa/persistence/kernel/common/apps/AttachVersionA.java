/*
 * Models an entity with an int key, an int version, three strings, a self reference, an embedded
 * value and a set, and lets a persistence runtime track five of those fields through a
 * StateManager. The public getters and setters go through static pc accessors. With no state
 * manager these read and write the field directly. Once one is attached, each read is reported
 * with accessingField and each write is handed to settingStringField or settingIntField instead of
 * being stored here. The runtime pushes values in with pcReplaceField and pulls them out with
 * pcProvideField, keyed by absolute index: pcInheritedFieldCount plus a local slot. The slots run
 * 0 to 4 as fetchA, fetchB, pk, stringField, version, and the switch cases, pcClearFields and the
 * PCRegistry call in the static block all use that same order.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;

import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AttachVersionA
    implements PersistenceCapable {

    /**
     * Managed slot 2, moved as an int through replaceIntField and providedIntField.
     */
    private int pk;
    /**
     * Managed slot 4; pcClearFields resets it to 0.
     */
    private int version;

    private String stringField;
    /**
     * fetchA is slot 0 and fetchB is slot 1, both moved as strings.
     */
    private String fetchA;
    private String fetchB;
    /**
     * Has no slot in any switch, and setPC and getPC touch it directly, so the state manager is
     * never told of reads or writes; the same holds for embedded and many.
     */
    private AttachVersionA pc;

    private AttachVersionC embedded;

    private Set many;

    /**
     * Offset added to each local slot to form the absolute field index; nothing in this class
     * assigns it, so it keeps its default 0, and stringField's slot 3 is therefore absolute index
     * 3.
     */
    private static int pcInheritedFieldCount;
    /**
     * Null while the instance is unmanaged; every pc method below checks it before delegating.
     */
    protected transient StateManager pcStateManager;
    /**
     * Read only by pcIsDetached, and only when no state manager is attached.
     */
    private transient Object pcDetachedState;

    public AttachVersionA() {
    }

    /**
     * Constructors assign pk and stringField directly, since no state manager can be attached yet.
     */
    public AttachVersionA(int pk) {
        this.pk = pk;
    }

    public AttachVersionA(int pk, String string) {
        this.pk = pk;
        this.stringField = string;
    }

    /**
     * When managed, pcSetpk passes both the old and the new value to the state manager and does
     * not write pk itself.
     */
    public void setPk(int pk) {
        this.pcSetpk(this, pk);
    }

    public int getPk() {
        return this.pcGetpk(this);
    }

    public void setVersion(int version) {
        this.pcSetversion(this, version);
    }

    public int getVersion() {
        return this.pcGetversion(this);
    }

    /**
     * Returns the same int as getVersion, boxed to an Integer.
     */
    public Object getVersionObject() {
        return this.pcGetversion(this);
    }

    public String getStringField() {
        return this.pcGetstringField(this);
    }

    public void setStringField(String stringField) {
        this.pcSetstringField(this, stringField);
    }

    public void setFetchA(String fetchA) {
        this.pcSetfetchA(this, fetchA);
    }

    public String getFetchA() {
        return this.pcGetfetchA(this);
    }

    public void setFetchB(String fetchB) {
        this.pcSetfetchB(this, fetchB);
    }

    public String getFetchB() {
        return this.pcGetfetchB(this);
    }

    public void setPC(AttachVersionA pc) {
        this.pc = pc;
    }

    public AttachVersionA getPC() {
        return this.pc;
    }

    public void setMany(Set many) {
        this.many = many;
    }

    public Set getMany() {
        return this.many;
    }
    
    public void setEmbedded(AttachVersionC embedded) {
        this.embedded = embedded;
    }
    
    public AttachVersionC getEmbedded() {
        return this.embedded;
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the five managed fields to Java defaults; pc, embedded and many keep their
     * values.
     */
    protected void pcClearFields() {
        this.fetchA = null;
        this.fetchB = null;
        this.pk = 0;
        this.stringField = null;
        this.version = 0;
    }

    /**
     * Optionally clears the fields of a fresh instance, then attaches the state manager before
     * copying key fields from the id; that copy step has an empty body in this class, so the id
     * argument has no effect.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager paramStateManager, Object paramObject, boolean paramBoolean)
    {
        AttachVersionA localAttachVersionA = new AttachVersionA();
        if (paramBoolean)
            localAttachVersionA.pcClearFields();
        localAttachVersionA.pcStateManager = paramStateManager;
        localAttachVersionA.pcCopyKeyFieldsFromObjectId(paramObject);
        return localAttachVersionA;
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager paramStateManager, boolean paramBoolean)
    {
        AttachVersionA localAttachVersionA = new AttachVersionA();
        if (paramBoolean)
            localAttachVersionA.pcClearFields();
        localAttachVersionA.pcStateManager = paramStateManager;
        return localAttachVersionA;
    }

    /**
     * Must equal the number of switch cases and of names registered in the static block.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int paramInt)
    {
        // Turns the absolute index into a local slot. A result below 0 throws, and any slot above
        // 4 falls through the switch to the final throw.
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.fetchA = ((String)this.pcStateManager.replaceStringField(this, paramInt));
            return;
        case 1:
            this.fetchB = ((String)this.pcStateManager.replaceStringField(this, paramInt));
            return;
        case 2:
            this.pk = this.pcStateManager.replaceIntField(this, paramInt);
            return;
        case 3:
            this.stringField = ((String)this.pcStateManager.replaceStringField(this, paramInt));
            return;
        case 4:
            this.version = this.pcStateManager.replaceIntField(this, paramInt);
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies the indices in array order; the first bad index throws and leaves the fields already
     * replaced in place.
     */
    public void pcReplaceFields(int[] paramArrayOfInt)
    {
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcReplaceField(paramArrayOfInt[i]);
    }

    /**
     * Hands the raw field value to the state manager without calling accessingField, so no load is
     * triggered.
     */
    public void pcProvideField(int paramInt)
    {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedStringField(this, paramInt, this.fetchA);
            return;
        case 1:
            this.pcStateManager.providedStringField(this, paramInt, this.fetchB);
            return;
        case 2:
            this.pcStateManager.providedIntField(this, paramInt, this.pk);
            return;
        case 3:
            this.pcStateManager.providedStringField(this, paramInt, this.stringField);
            return;
        case 4:
            this.pcStateManager.providedIntField(this, paramInt, this.version);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] paramArrayOfInt)
    {
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcProvideField(paramArrayOfInt[i]);
    }

    /**
     * Copies the raw field of another instance into the same slot here, using the same slot order
     * as pcReplaceField.
     */
    protected void pcCopyField(AttachVersionA paramAttachVersionA, int paramInt)
    {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.fetchA = paramAttachVersionA.fetchA;
            return;
        case 1:
            this.fetchB = paramAttachVersionA.fetchB;
            return;
        case 2:
            this.pk = paramAttachVersionA.pk;
            return;
        case 3:
            this.stringField = paramAttachVersionA.stringField;
            return;
        case 4:
            this.version = paramAttachVersionA.version;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager. A mismatch is checked first and throws
     * IllegalArgumentException, so one null and one set also lands there; both null throws
     * IllegalStateException.
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt)
    {
        AttachVersionA localAttachVersionA = (AttachVersionA)paramObject;
        if (localAttachVersionA.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcCopyField(localAttachVersionA, paramArrayOfInt[i]);
    }

    public Object pcGetGenericContext()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper.dirtyCheck is run on the state manager before it is asked isDirty.
     */
    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager localStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(localStateManager);
        return localStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String paramString)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(paramString);
    }

    public StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * If a state manager is already attached, it picks the successor through replaceStateManager
     * and its return value is stored; otherwise the argument is assigned directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager paramStateManager)
        throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(paramStateManager);
            return;
        }
        this.pcStateManager = paramStateManager;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier paramFieldSupplier, Object paramObject)
    {
    }

    public void pcCopyKeyFieldsToObjectId(Object paramObject)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer paramFieldConsumer, Object paramObject)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(Object paramObject)
    {
    }

    public Object pcNewObjectIdInstance()
    {
        return null;
    }

    public Object pcNewObjectIdInstance(Object paramObject)
    {
        return null;
    }

    /**
     * Unmanaged reads return the field at once. Managed reads first call accessingField with index
     * 0 + 0 = 0 so the state manager can load the value, then return the field.
     */
    private static final String pcGetfetchA(AttachVersionA paramAttachVersionA)
    {
        if (paramAttachVersionA.pcStateManager == null)
            return paramAttachVersionA.fetchA;
        int i = pcInheritedFieldCount + 0;
        paramAttachVersionA.pcStateManager.accessingField(i);
        return paramAttachVersionA.fetchA;
    }

    /**
     * The last argument to settingStringField is a constant 0. The new value reaches fetchA only
     * if the state manager writes it back, for example through pcReplaceField.
     */
    private static final void pcSetfetchA(AttachVersionA paramAttachVersionA, String paramString)
    {
        if (paramAttachVersionA.pcStateManager == null)
            paramAttachVersionA.fetchA = paramString;
        else
            paramAttachVersionA.pcStateManager.settingStringField(paramAttachVersionA, pcInheritedFieldCount + 0, paramAttachVersionA.fetchA, paramString, 0);
    }

    private static final String pcGetfetchB(AttachVersionA paramAttachVersionA)
    {
        if (paramAttachVersionA.pcStateManager == null)
            return paramAttachVersionA.fetchB;
        int i = pcInheritedFieldCount + 1;
        paramAttachVersionA.pcStateManager.accessingField(i);
        return paramAttachVersionA.fetchB;
    }

    private static final void pcSetfetchB(AttachVersionA paramAttachVersionA, String paramString)
    {
        if (paramAttachVersionA.pcStateManager == null)
            paramAttachVersionA.fetchB = paramString;
        else
            paramAttachVersionA.pcStateManager.settingStringField(paramAttachVersionA, pcInheritedFieldCount + 1, paramAttachVersionA.fetchB, paramString, 0);
    }

    /**
     * Same pattern at absolute index 2.
     */
    private static final int pcGetpk(AttachVersionA paramAttachVersionA)
    {
        if (paramAttachVersionA.pcStateManager == null)
            return paramAttachVersionA.pk;
        int i = pcInheritedFieldCount + 2;
        paramAttachVersionA.pcStateManager.accessingField(i);
        return paramAttachVersionA.pk;
    }

    private static final void pcSetpk(AttachVersionA paramAttachVersionA, int paramInt)
    {
        if (paramAttachVersionA.pcStateManager == null)
            paramAttachVersionA.pk = paramInt;
        else
            paramAttachVersionA.pcStateManager.settingIntField(paramAttachVersionA, pcInheritedFieldCount + 2, paramAttachVersionA.pk, paramInt, 0);
    }

    private static final String pcGetstringField(AttachVersionA paramAttachVersionA)
    {
        if (paramAttachVersionA.pcStateManager == null)
            return paramAttachVersionA.stringField;
        int i = pcInheritedFieldCount + 3;
        paramAttachVersionA.pcStateManager.accessingField(i);
        return paramAttachVersionA.stringField;
    }

    private static final void pcSetstringField(AttachVersionA paramAttachVersionA, String paramString)
    {
        if (paramAttachVersionA.pcStateManager == null)
            paramAttachVersionA.stringField = paramString;
        else
            paramAttachVersionA.pcStateManager.settingStringField(paramAttachVersionA, pcInheritedFieldCount + 3, paramAttachVersionA.stringField, paramString, 0);
    }

    /**
     * Same pattern at absolute index 4.
     */
    private static final int pcGetversion(AttachVersionA paramAttachVersionA)
    {
        if (paramAttachVersionA.pcStateManager == null)
            return paramAttachVersionA.version;
        int i = pcInheritedFieldCount + 4;
        paramAttachVersionA.pcStateManager.accessingField(i);
        return paramAttachVersionA.version;
    }

    private static final void pcSetversion(AttachVersionA paramAttachVersionA, int paramInt)
    {
        if (paramAttachVersionA.pcStateManager == null)
            paramAttachVersionA.version = paramInt;
        else
            paramAttachVersionA.pcStateManager.settingIntField(paramAttachVersionA, pcInheritedFieldCount + 4, paramAttachVersionA.version, paramInt, 0);
    }

    static
    {
        // Registers names and types in slot order (String, String, int, String, int), passes a
        // prototype instance built here, and runs once when the class initializes.
        PCRegistry.register(AttachVersionA.class, new String[] { "fetchA", "fetchB", "pk", "stringField", "version" }, new Class[] { String.class, String.class, Integer.TYPE, String.class, Integer.TYPE }, new byte[] { 26, 26, 26, 26, 26 }, null, "AttachVersionA", new AttachVersionA());
    }

    /**
     * With a state manager, its isDetached answer decides. Without one, the instance counts as
     * detached only when its detached state is neither null nor the DESERIALIZED marker.
     */
    public Boolean pcIsDetached()
    {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if ((pcGetDetachedState() == null) || (pcGetDetachedState() == PersistenceCapable.DESERIALIZED)) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object paramObject) {
        this.pcDetachedState = paramObject;
    }
}
