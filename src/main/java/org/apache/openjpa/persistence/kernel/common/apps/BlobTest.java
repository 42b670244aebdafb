/*
 * Maps an entity with a generated int id and a blob field, and lets a persistence runtime track
 * both through a StateManager in slot 0 (blob) and slot 1 (id). getBlob and getId read through
 * static accessors that call accessingField when managed. setBlob hands writes to
 * settingObjectField instead of storing them. The runtime moves values with pcReplaceField and
 * pcProvideField. Identity is an IntId: pcNewObjectIdInstance builds one from the id field or from
 * a string, pcCopyKeyFieldsFromObjectId reads the id back out of one, and copying keys into an id
 * throws InternalException.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class BlobTest implements PersistenceCapable {

    /**
     * Slot 1; there is no public setter, so its value comes from the runtime or from an IntId.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    private int id;

    /**
     * Slot 0, declared as Object. getBlob casts it to byte[], so only a byte[] or null may be
     * stored through setBlob.
     */
    @Column(name="blobtab")
    @OneToOne(cascade={CascadeType.PERSIST,CascadeType.REMOVE})
    private Object blob;

    private static int pcInheritedFieldCount;
    protected transient StateManager pcStateManager;

    public void setBlob(Object blob) {
        this.pcSetblob(this,blob);
    }

    public byte[] getBlob() {
        return (byte[])this.pcGetblob(this);
    }

    public int getId() {
        return this.pcGetid(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.blob = null;
        this.id = 0;
    }

    /**
     * Copies the id out of the given object id, so that argument must be an IntId or a
     * ClassCastException follows.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager paramStateManager, Object paramObject, boolean paramBoolean) {
        BlobTest localBlobTest = new BlobTest();
        if (paramBoolean)
            localBlobTest.pcClearFields();
        localBlobTest.pcStateManager = paramStateManager;
        localBlobTest.pcCopyKeyFieldsFromObjectId(paramObject);
        return localBlobTest;
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager paramStateManager, boolean paramBoolean) {
        BlobTest localBlobTest = new BlobTest();
        if (paramBoolean)
            localBlobTest.pcClearFields();
        localBlobTest.pcStateManager = paramStateManager;
        return localBlobTest;
    }

    /**
     * Must match the two switch cases and the two registered names.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int paramInt)
    {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            // The blob moves as a plain Object through replaceObjectField, with no cast.
            this.blob = this.pcStateManager.replaceObjectField(this, paramInt);
            return;
        case 1:
            this.id = this.pcStateManager.replaceIntField(this, paramInt);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] paramArrayOfInt)
    {
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcReplaceField(paramArrayOfInt[i]);
    }

    public void pcProvideField(int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedObjectField(this, paramInt, this.blob);
            return;
        case 1:
            this.pcStateManager.providedIntField(this, paramInt, this.id);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] paramArrayOfInt) {
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcProvideField(paramArrayOfInt[i]);
    }

    /**
     * The parameter named blob is the source instance, so blob.blob is its field and this.blob is
     * the target.
     */
    protected void pcCopyField(BlobTest blob, int paramInt) {
        int i = paramInt - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.blob = blob.blob;
            return;
        case 1:
            this.id = blob.id;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Same rules as AttachVersionA: the state managers must match, and a shared null throws
     * IllegalStateException.
     */
    public void pcCopyFields(Object paramObject, int[] paramArrayOfInt) {
        BlobTest localBlobTest = (BlobTest)paramObject;
        if (localBlobTest.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < paramArrayOfInt.length; i++)
            pcCopyField(localBlobTest, paramArrayOfInt[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager localStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(localStateManager);
        return localStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String paramString) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(paramString);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached state manager chooses its own successor; otherwise the argument is stored as is.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager paramStateManager) throws SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(paramStateManager);
            return;
        }
        this.pcStateManager = paramStateManager;
    }

    /**
     * Copying key fields into an object id is not supported here and always throws.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier paramFieldSupplier, Object paramObject)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object paramObject) {
        throw new InternalException();
    }

    /**
     * Stores the IntId value at absolute index 1 + 0 = 1, the id slot, through the consumer rather
     * than into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer paramFieldConsumer, Object paramObject)
    {
        IntId localIntId = (IntId)paramObject;
        paramFieldConsumer.storeIntField(1 + pcInheritedFieldCount, localIntId.getId());
    }

    /**
     * Assigns id directly, without going through the state manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object paramObject)
    {
        IntId localIntId = (IntId)paramObject;
        this.id = localIntId.getId();
    }

    /**
     * Casts the argument to String and parses it into an IntId; a non-String argument throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object paramObject) {
        return new IntId(BlobTest.class, (String)paramObject);
    }

    /**
     * Reads id directly, so an instance that was never given an id yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(BlobTest.class, this.id);
    }

    /**
     * Managed reads call accessingField with index 0 before returning the field.
     */
    private static final Object pcGetblob(BlobTest paramBlobTest) {
        if (paramBlobTest.pcStateManager == null)
            return paramBlobTest.blob;
        int i = pcInheritedFieldCount + 0;
        paramBlobTest.pcStateManager.accessingField(i);
        return paramBlobTest.blob;
    }

    private static final void pcSetblob(BlobTest paramBlobTest, Object paramObject)
    {
        if (paramBlobTest.pcStateManager == null)
            paramBlobTest.blob = paramObject;
        else
            paramBlobTest.pcStateManager.settingObjectField(paramBlobTest, pcInheritedFieldCount + 0, paramBlobTest.blob, paramObject, 0);
    }

    private static final int pcGetid(BlobTest paramBlobTest) {
        if (paramBlobTest.pcStateManager == null)
            return paramBlobTest.id;
        int i = pcInheritedFieldCount + 1;
        paramBlobTest.pcStateManager.accessingField(i);
        return paramBlobTest.id;
    }

    /**
     * Managed writes go to settingIntField at index 1 with both old and new values.
     */
    private static final void pcSetid(BlobTest paramBlobTest, int paramInt) {
        if (paramBlobTest.pcStateManager == null)
            paramBlobTest.id = paramInt;
        else
            paramBlobTest.pcStateManager.settingIntField(paramBlobTest, pcInheritedFieldCount + 1, paramBlobTest.id, paramInt, 0);
    }

    static
    {
        // Registers blob as Object and id as int in slot order, together with a prototype
        // instance.
        PCRegistry.register(BlobTest.class, new String[] { "blob", "id" }, new Class[] { Object.class, Integer.TYPE }, new byte[] { 10, 26 }, null, "BlobTest", new BlobTest());
    }

    /**
     * With a state manager, its isDetached answer decides. Otherwise a real detached state means
     * TRUE.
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
            // With no detached state, a nonzero id counts as detached; id 5 returns TRUE.
            if (this.id != 0)
                return Boolean.TRUE;
            // With id 0, pcisDetachedStateDefinitive returns false, so the result is null rather
            // than FALSE.
            if (!pcisDetachedStateDefinitive())
                return null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Transient, so it is not written by Java serialization; read by pcIsDetached through
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    /**
     * Fixed at false, which makes pcIsDetached answer null for an unmanaged instance with id 0 and
     * no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object paramObject) {
        this.pcDetachedState = paramObject;
    }
}
