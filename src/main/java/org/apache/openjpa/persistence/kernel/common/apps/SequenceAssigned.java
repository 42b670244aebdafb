/*
 * Maps an entity with a long primary key and a one-to-one reference to another instance of itself
 * to the table seqAssigned, using the nested SeqId as its identity class, and implements OpenJPA's
 * PersistenceCapable contract directly. Keys travel inside an ObjectId wrapping a SeqId:
 * pcCopyKeyFieldsToObjectId writes pk into it, and pcCopyKeyFieldsFromObjectId reads it back. The
 * static initializer registers field metadata with PCRegistry. Afterwards, an attached
 * StateManager mediates every access through the private pc helpers and the index-based replace
 * and provide methods. When unmanaged, the helpers touch fields directly and status queries return
 * false or null.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name="seqAssigned")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@IdClass(SequenceAssigned.SeqId.class)
public class SequenceAssigned
    implements PersistenceCapable {

    /**
     * Identity class holding the key as pk. The String constructor and toString round-trip: new
     * SeqId("42").toString() gives "42". A non-numeric string throws NumberFormatException.
     */
    public static class SeqId
        implements Serializable {
        private static final long serialVersionUID = 1L;
        public long pk;
        public SeqId() {}
        public SeqId(String s) {
            pk = (Long.parseLong(s));
        }

        /**
         * Folds the long into an int by remainder. A pk of 5 gives 5, a pk of Integer.MAX_VALUE
         * gives 0, and a negative pk gives a negative hash. Equal pk values always hash alike, as
         * equals requires.
         */
        public int hashCode() {
            return (int) (pk % Integer.MAX_VALUE);
        }

        public String toString() {
            return pk + "";
        }

        /**
         * Matches only another SeqId, including subclasses through instanceof, that has the same
         * pk. Null gives false.
         */
        public boolean equals(Object o) {
            if (o == null || !(o instanceof SeqId))
                return false;

            return pk == ((SeqId) o).pk;
        }
    }

    /**
     * Managed field 1; other is field 0, matching the order of the registered arrays.
     */
    @Id
    private long pk;
    /**
     * Persisting or removing this entity cascades the same operation to the referenced instance.
     */
    @OneToOne(cascade={CascadeType.PERSIST,CascadeType.REMOVE})
    private SequenceAssigned other;

    public SequenceAssigned() {
    }

    /**
     * Assigns pk directly. The new instance has no state manager yet, so no notification is
     * needed.
     */
    public SequenceAssigned(long pk) {
        this.pk = pk;
    }

    /**
     * Public accessors route through the private static helpers, so a managed instance reports
     * reads and writes to its state manager.
     */
    public void setPK(long i) {
        pcSetpk(this, i);
    }

    public long getPK() {
        return pcGetpk(this);
    }

    public void setOther(SequenceAssigned i) {
        pcSetother(this, i);
    }

    public SequenceAssigned getOther() {
        return pcGetother(this);
    }
    /**
     * Null while unmanaged. The pc methods below check it before using it, except the index-based
     * replace and provide methods.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;
    /**
     * Zero because there is no persistent superclass, so the helpers add nothing when turning
     * local indices into absolute ones.
     */
    private static int pcInheritedFieldCount = 0;
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass;
    
    static {
        // Registers per-field metadata in parallel arrays ordered other then pk. This order must
        // match the switch cases below, where 0 is other and 1 is pk.
        SequenceAssigned tmp = new SequenceAssigned();
        pcFieldNames = new String[]{
            "other", "pk"
        };
        pcFieldTypes = new Class[]{
            org.apache.openjpa.persistence.kernel.common.apps.SequenceAssigned.class,
            java.lang.Long.TYPE
        };
        pcFieldFlags = new byte[]{
            10,
            26
        };
        pcPCSuperclass = null;
        PCRegistry.register(SequenceAssigned.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "SequenceAssigned", tmp);
    }
    
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    protected void pcClearFields() {
        this.other = null;
        this.pk = 0L;
    }
    
    /**
     * The oid must be an ObjectId wrapping a SeqId. Its pk is copied after the optional clear, so
     * the key is kept while other returns to null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        SequenceAssigned result = new SequenceAssigned();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        SequenceAssigned result = new SequenceAssigned();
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
     * Index 0 takes a replacement reference from the manager's object channel and index 1 takes a
     * long. Any other index throws IllegalArgumentException, and a missing manager causes a
     * NullPointerException.
     */
    public void pcReplaceField(int index) {
        index -= SequenceAssigned.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.other = (org.apache.openjpa.persistence.kernel.common.apps.SequenceAssigned) pcStateManager.replaceObjectField(this,
                index + SequenceAssigned.pcInheritedFieldCount);
            return;
        case 1:
            this.pk = pcStateManager.replaceLongField(this,
                index + SequenceAssigned.pcInheritedFieldCount);
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcReplaceField(fieldNumbers[count]);
        }
    }
    
    /**
     * Mirror of pcReplaceField. It hands the current reference (index 0) or pk (index 1) to the
     * state manager.
     */
    public void pcProvideField(int index) {
        index -= SequenceAssigned.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.pcStateManager.providedObjectField(this, index + SequenceAssigned.pcInheritedFieldCount,
                this.other);
            return;
        case 1:
            this.pcStateManager.providedLongField(this,
                index + SequenceAssigned.pcInheritedFieldCount, this.pk);
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    public void pcProvideFields(int[] fieldNumbers) {
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcProvideField(fieldNumbers[count]);
        }
    }
    
    protected void pcCopyField(SequenceAssigned obj, int index) {
        index -= SequenceAssigned.pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
        case 0:
            this.other = obj.other;
            return;
        case 1:
            this.pk = obj.pk;
            return;
        default:
            throw new IllegalArgumentException();
        
        }
    }
    
    /**
     * Requires the same non-null state manager on both objects. Differing managers give
     * IllegalArgumentException, and two unmanaged objects give IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        SequenceAssigned objxxx = (SequenceAssigned) obj;
        if (objxxx.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int count = 0; count < fieldNumbers.length; count++) {
            pcCopyField(objxxx, fieldNumbers[count]);
        }
    }
    
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }
    
    /**
     * Lets RedefinitionHelper run its dirty check on the manager before the manager reports
     * dirtiness.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        StateManager sm = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }
    
    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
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
     * An existing manager chooses its successor, and only an unmanaged object stores sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }
    
    /**
     * Reads field 1 from the supplier as a long and stores it into the SeqId inside the ObjectId.
     * The oid must already wrap a SeqId instance, or the casts fail.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        ((SeqId) ((ObjectId) oid).getId()).pk = fs.fetchLongField(1 +
            SequenceAssigned.pcInheritedFieldCount);
    }
    
    /**
     * Same copy, taken from this instance's own pk.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        ((SeqId) ((ObjectId) oid).getId()).pk = this.pk;
    }
    
    /**
     * Unwraps ObjectId, then SeqId, and passes pk to the consumer as field 1.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        ObjectId ooo = (ObjectId) oid;
        SeqId o = (SeqId) ooo.getId();
        fc.storeLongField(1 + SequenceAssigned.pcInheritedFieldCount, o.pk);
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        ObjectId ooo = (ObjectId) oid;
        SeqId o = (SeqId) ooo.getId();
    
        this.pk = o.pk;
    }
    
    /**
     * Parses a string key. For example, "7" becomes an ObjectId over a SeqId with pk 7, and a
     * non-String argument fails the cast.
     */
    public Object pcNewObjectIdInstance(Object o) {
        return new ObjectId(SequenceAssigned.class, new SeqId((String) o));
    }
    
    /**
     * The SeqId starts with pk 0; pcCopyKeyFieldsToObjectId can later overwrite it with the real
     * key.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(SequenceAssigned.class, new SeqId());
    }
    
    /**
     * With a manager attached, accessingField for field 0 precedes the read, so the manager can
     * load the reference first.
     */
    private static final SequenceAssigned pcGetother(SequenceAssigned obj) {
        if (obj.pcStateManager == null) {
            return obj.other;
        }
        obj.pcStateManager.accessingField(0 + SequenceAssigned.pcInheritedFieldCount);
        return obj.other;
    }
    
    /**
     * When managed, the field is not assigned here. The manager receives the old and new
     * references through settingObjectField and applies the change itself.
     */
    private static final void pcSetother(SequenceAssigned obj,
        SequenceAssigned val) {
        if (obj.pcStateManager == null) {
            obj.other = val;
            return;
        }
        obj.pcStateManager.settingObjectField(obj, 0 + SequenceAssigned.pcInheritedFieldCount,
            obj.other, val, 0);
    }
    
    /**
     * Same pattern for field 1, the long key.
     */
    private static final long pcGetpk(SequenceAssigned obj) {
        if (obj.pcStateManager == null) {
            return obj.pk;
        }
        obj.pcStateManager.accessingField(1 + SequenceAssigned.pcInheritedFieldCount);
        return obj.pk;
    }
    
    /**
     * When managed, pk changes only through settingLongField, which receives the old and new
     * values.
     */
    private static final void pcSetpk(SequenceAssigned obj, long val) {
        if (obj.pcStateManager == null) {
            obj.pk = val;
            return;
        }
        obj.pcStateManager.settingLongField(obj,
            1 + SequenceAssigned.pcInheritedFieldCount, obj.pk, val, 0);
    }
    
    /**
     * The manager's answer wins. When unmanaged, stored detached state other than DESERIALIZED
     * means detached. Otherwise the result is null, because pcisDetachedStateDefinitive returns
     * false.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                 return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }

        }
    
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;

    }

    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

}
