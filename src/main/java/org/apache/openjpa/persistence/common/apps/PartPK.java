/*
 * Holds the two-part key of a Part, partNumber and textileId, as an embeddable whose fields are
 * read and written through the same state-manager accessors an entity uses. Field number 0 is
 * partNumber and 1 is textileId, an order shared by the registry arrays, the replace, provide and
 * copy switches and the static accessors. equals and hashCode read through those accessors, so
 * comparing or hashing managed keys notifies their managers. The class has no identity of its own:
 * its key-copy methods do nothing and both id factories return null.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class PartPK implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @Column(name = "NU_PT")
    private Integer partNumber;

    @Column(name = "ID_TXE")
    private Integer textileId;

    public PartPK() {
    }

    /**
     * @return the textileId
     */
    public Integer getTextileId() {
        // A managed key reports field 1 to its state manager before the value is returned.
        return pcGettextileId(this);
    }

    /**
     * @param aTextileId
     *            the textileId to set
     */
    public void setTextileId(final Integer aTextileId) {
        // When managed, the new value is handed to the manager together with the old one rather
        // than stored here.
        pcSettextileId(this, aTextileId);
    }

    /**
     * @return the partNumber
     */
    public Integer getPartNumber() {
        return pcGetpartNumber(this);
    }

    /**
     * @param aPartNumber
     *            the partNumber to set
     */
    public void setPartNumber(final Integer aPartNumber) {
        pcSetpartNumber(this, aPartNumber);
    }

    @Override
    public boolean equals(final Object obj) {
        // Both partNumber and textileId take part in equality. hashCode uses the same two fields,
        // and the two methods must change together. The getClass test rejects subclasses.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PartPK other = (PartPK) obj;
        // Each field is compared null-safely: two null partNumbers match, but null against a value
        // does not. For example, (null, 5) equals (null, 5) but not (3, 5).
        if (pcGetpartNumber(this) == null) {
            if (pcGetpartNumber(other) != null) {
                return false;
            }
        } else if (!pcGetpartNumber(this).equals(pcGetpartNumber(other))) {
            return false;
        }
        if (pcGettextileId(this) == null) {
            if (pcGettextileId(other) != null) {
                return false;
            }
        } else if (!pcGettextileId(this).equals(pcGettextileId(other))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // With partNumber 7 and a null textileId, the result is (31 * 1 + 7) * 31 = 1178; both null gives 961.
        result = prime * result + ((pcGetpartNumber(this) == null) ? 0 : pcGetpartNumber(this).hashCode());
        result = prime * result + ((pcGettextileId(this) == null) ? 0 : pcGettextileId(this).hashCode());
        return result;
    }

    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the field numbers, partNumber 0 and textileId 1, and
     * pcGetManagedFieldCount returns 2 to match.
     */
    private static String[] pcFieldNames = new String[] { "partNumber", "textileId" };
    private static Class<?>[] pcFieldTypes = new Class<?>[] { Integer.class, Integer.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26 };
    private static Class<?> pcPCSuperclass = null;

    static {
        // Registers when the class first loads, with a null alias (where Part passes "Part") and a
        // prototype instance.
        PCRegistry.register(PartPK.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null,
                new PartPK());
    }

    /**
     * Generated methods
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls both key parts. A cleared key then hashes to 961 and equals any other key with both
     * parts null.
     */
    protected void pcClearFields() {
        partNumber = null;
        textileId = null;
    }

    /**
     * The oid argument has no effect because pcCopyKeyFieldsFromObjectId is empty here, so this
     * behaves like the two-argument overload.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        PartPK result = new PartPK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        PartPK result = new PartPK();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Both Integer fields use replaceObjectField with a cast. An index of 2 or more, or below 0,
     * throws IllegalArgumentException and needs a non-null manager to reach any case.
     */
    public void pcReplaceField(final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                partNumber = (Integer) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                textileId = (Integer) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Stops at the first bad index, leaving the earlier entries already replaced.
     */
    public void pcReplaceFields(final int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++) {
            pcReplaceField(fieldIndex[i]);
        }
    }

    /**
     * Hands the raw value to the manager without an accessingField call, with the same index rules
     * as pcReplaceField.
     */
    public void pcProvideField(final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, partNumber);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex, textileId);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++) {
            pcProvideField(fieldIndex[i]);
        }
    }

    /**
     * Raw copy from objPC with no notification. It is reached through pcCopyFields after that
     * method's manager checks.
     */
    protected void pcCopyField(final PartPK objPC, final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                this.partNumber = objPC.partNumber;
                return;
            case 1:
                this.textileId = objPC.textileId;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * objPC must share this key's non-null manager. Two unmanaged keys pass the sharing test and
     * then fail with IllegalStateException, and a non-PartPK throws ClassCastException at the
     * cast.
     */
    public void pcCopyFields(final Object o, final int[] fieldIndex) {
        PartPK objPC = (PartPK) o;
        if (objPC.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndex.length; i++) {
            pcCopyField(objPC, fieldIndex[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * These state queries return null or false when no manager is attached instead of throwing.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Ignored when unmanaged, so changes made before a manager is attached are not recorded.
     */
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager chooses its replacement and its return value is stored. Only an
     * unmanaged key takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * All four key-copy methods have empty bodies, so no object id ever receives or supplies
     * values through this class.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm, final Object o) {
    }

    public void pcCopyKeyFieldsToObjectId(final Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(final Object o) {
    }

    /**
     * Both factories return null, so this class never produces an object id of its own.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        return null;
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    /**
     * Static Methods
     */
    private static final Integer pcGetpartNumber(PartPK p) {
        // Unmanaged reads return the field as is. Managed reads first report index 0 to the
        // manager.
        if (p.pcStateManager == null) {
            return p.partNumber;
        }
        int i = pcInheritedFieldCount + 0;
        p.pcStateManager.accessingField(i);
        return p.partNumber;
    }

    /**
     * When managed, the field is left untouched here and the old and new values go to the manager.
     */
    private static final void pcSetpartNumber(PartPK p, Integer pn) {
        if (p.pcStateManager == null) {
            p.partNumber = pn;
        } else {
            p.pcStateManager.settingObjectField(p, pcInheritedFieldCount + 0, p.partNumber, pn, 0);
        }
    }

    private static final Integer pcGettextileId(PartPK p) {
        if (p.pcStateManager == null) {
            return p.textileId;
        }
        int i = pcInheritedFieldCount + 1;
        p.pcStateManager.accessingField(i);
        return p.textileId;
    }

    /**
     * The parameter shadows the field, so the stored value is always reached as p.textileId. When
     * managed, the manager receives the old and new values.
     */
    private static final void pcSettextileId(PartPK p, Integer textileId) {
        if (p.pcStateManager == null) {
            p.textileId = textileId;
        } else {
            p.pcStateManager.settingObjectField(p, pcInheritedFieldCount + 1, p.textileId, textileId, 0);
        }
    }

    /*
     * non-managed fields.
     */
    private transient Object pcDetachedState;

    /**
     * Gives the same three-way answer as in Part. A present manager decides; otherwise detached
     * state that is set and not DESERIALIZED gives TRUE, and every other case yields null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        } else {
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        this.pcDetachedState = state;
    }

    /**
     * If the manager reports serializing, the detached state is cleared once the fields are
     * written. The transient manager and detached state stay out of the stream.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        boolean reset = this.pcSerializing();
        out.defaultWriteObject();
        if (reset) {
            this.pcSetDetachedState(null);
        }
    }

    /**
     * Sets DESERIALIZED before reading the fields, so a key read back without a manager reports
     * null from pcIsDetached.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
