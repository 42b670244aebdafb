/*
 * A JPA entity mapped to table zlobs, holding an int key and two string LOB columns (one nullable,
 * one not), that implements OpenJPA's PersistenceCapable contract itself. The public getters and
 * setters go through static pcGet/pcSet helpers: with no StateManager attached these read and
 * write the field directly, and with one attached they notify it first. The static block registers
 * field names, types and flags with PCRegistry. The StateManager then moves values in and out by
 * absolute field index through pcReplaceField, pcProvideField and pcCopyField. Custom
 * serialization hooks mark deserialized copies so that pcIsDetached can recognise them.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;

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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="zlobs")
public class Lobs implements Serializable, PersistenceCapable {
    /**
     * Serial ID.
     */
    private static final long serialVersionUID = 1L;

    @Lob
    @Column(name = "lobNullable", nullable = true)
    protected String lobNullable = null;

    /**
     * Starts as the empty string so a newly constructed instance already has a value for the
     * nullable = false column; pcClearFields sets it to null instead.
     */
    @Lob
    @Column(name = "lobNotNullable", nullable = false)
    protected String lobNotNullable = "";

    @Id
    public int id;
    
    public Lobs() {
    }

    /**
     * Writes id directly rather than through pcSetid; a new instance has no StateManager, so this
     * matches what pcSetid does in that case.
     */
    public Lobs(int key) {
        this.id = key;
    }

    /**
     * Each accessor delegates to its static pc helper so an attached StateManager hears of every
     * read or write.
     */
    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public String getLobNullable() {
        return pcGetlobNullable(this);
    }

    public void setLobNullable(String lob) {
        pcSetlobNullable(this, lob);
    }

    public String getLobNotNullable() {
        return pcGetlobNotNullable(this);
    }

    public void setLobNotNullable(String lob) {
        pcSetlobNotNullable(this, lob);
    }

        public int pcGetEnhancementContractVersion() {
            return 255933283;
        }

        /**
         * The order of these three parallel arrays fixes the local field indices: 0 is id, 1 is
         * lobNotNullable and 2 is lobNullable. The switch cases and the pcGet/pcSet helpers below
         * rely on that numbering.
         */
        private static String[] pcFieldNames = new String[] { "id", "lobNotNullable", "lobNullable" };

        private static Class<?>[] pcFieldTypes = new Class[] { int.class, String.class, String.class };

        private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };

        /**
         * Never assigned, so null is what gets registered as the persistent superclass.
         */
        private static Class<?> pcPCSuperclass;
        
        static {
            // Runs once when the class loads and passes a fresh Lobs as the template instance.
            PCRegistry.register(Lobs.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Lobs", new Lobs());
        }
            
        /**
         * Resets every managed field to its Java default. pcNewInstance calls this only when clear
         * is true.
         */
        protected void pcClearFields() {
            id = 0;
            lobNotNullable = null;
            lobNullable = null;
        }
        
        /**
         * Transient, so a deserialized copy has no StateManager and its accessors fall back to
         * direct field access.
         */
        protected transient StateManager pcStateManager;
        
        /**
         * Clearing happens before the key is copied, because clearing afterwards would wipe the id
         * just taken from oid; oid must be an IntId.
         */
        public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean clear) {
            Lobs result = new Lobs();
            if (clear) {
                result.pcClearFields();
            }
            result.pcStateManager = sm;
            result.pcCopyKeyFieldsFromObjectId(oid);
            return result;
        }
        
        public PersistenceCapable pcNewInstance (StateManager sm, boolean clear) {
            Lobs result = new Lobs();
            if (clear) {
                result.pcClearFields();
            }
            result.pcStateManager = sm;
            return result;
        }
        
        /**
         * Zero because there is no persistent superclass; every index below subtracts or adds this
         * offset.
         */
        private static int pcInheritedFieldCount = 0;
        
        /**
         * Evaluates to 3 + 0 = 3, one for each entry in pcFieldNames.
         */
        protected static int pcGetManagedFieldCount () {
            return 3 + pcInheritedFieldCount;
        }
        
        /**
         * Converts the absolute index to a local one by subtracting the inherited count. A
         * negative result or any value above 2 throws IllegalArgumentException. For example, index
         * 2 sets lobNullable from replaceStringField(this, 2). This requires pcStateManager to be
         * non-null.
         */
        public void pcReplaceField (int index) {
            index -= pcInheritedFieldCount;
            if (index < 0) {
                throw new IllegalArgumentException();
            }
            switch (index) {
                case 0:
                    this.id = (int) pcStateManager.replaceIntField(this, (pcInheritedFieldCount + 0));
                    return;
                case 1:
                    this.lobNotNullable = (java.lang.String) pcStateManager.replaceStringField(this, (pcInheritedFieldCount + 1));
                    return;
                case 2:
                    this.lobNullable = (java.lang.String) pcStateManager.replaceStringField(this, (pcInheritedFieldCount + 2));
                    return;
            }
            throw new IllegalArgumentException();
        }
        
        /**
         * Processes the indices in array order. An invalid index throws partway through, leaving
         * the earlier fields already replaced.
         */
        public void pcReplaceFields (int[] fieldIndices) {
            int i = 0;
            while (i < fieldIndices.length) {
                pcReplaceField(fieldIndices[i]);
                i++;
            }
        }
        
        /**
         * The reverse of pcReplaceField: it hands the current field value to the StateManager
         * under the same absolute index.
         */
        public void pcProvideField (int index) {
            index -= pcInheritedFieldCount;
            if (index < 0) {
                throw new IllegalArgumentException();
            }
            switch (index) {
                case 0:
                    pcStateManager.providedIntField(this, (pcInheritedFieldCount + 0), this.id);
                    return;
                case 1:
                    pcStateManager.providedStringField(this, (pcInheritedFieldCount + 1), this.lobNotNullable);
                    return;
                case 2:
                    pcStateManager.providedStringField(this, (pcInheritedFieldCount + 2), this.lobNullable);
                    return;
            }
            throw new IllegalArgumentException();
        }
        
        public void pcProvideFields (int[] fieldIndices) {
            int i = 0;
            while (i < fieldIndices.length) {
                pcProvideField(fieldIndices[i]);
                i++;
            }
        }
        
        /**
         * Copies raw field values from the other instance, bypassing both instances' accessors and
         * notifications.
         */
        protected void pcCopyField (Lobs another, int index) {
            index -= pcInheritedFieldCount;
            if (index < 0) {
                throw new IllegalArgumentException();
            }
            switch (index) {
                case 0:
                    this.id = another.id;
                    return;
                case 1:
                    this.lobNotNullable = another.lobNotNullable;
                    return;
                case 2:
                    this.lobNullable = another.lobNullable;
                    return;
            }
            throw new IllegalArgumentException();
        }
        
        /**
         * other must be a Lobs, or the cast fails, and it must share this instance's StateManager.
         * When both have null, the first check passes and the second throws IllegalStateException.
         */
        public void pcCopyFields (Object other, int[] fieldIndices) {
            Lobs another = (Lobs) other;
            if (another.pcStateManager != pcStateManager) {
                throw new IllegalArgumentException();
            }
            if (pcStateManager == null) {
                throw new IllegalStateException();
            }
            int i = 0;
            while (i < fieldIndices.length) {
                pcCopyField(another, fieldIndices[i]);
                i++;
            }
        }
        
        /**
         * Like the state queries below, this returns a default (null or false) for an unmanaged
         * instance and otherwise delegates.
         */
        public Object pcGetGenericContext () {
            Object result = null;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.getGenericContext();
            return result;
        }
        
        public Object pcFetchObjectId () {
            Object result = null;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.fetchObjectId();
            return result;
        }
        
        public boolean pcIsDeleted () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.isDeleted();
            return result;
        }
        
        public boolean pcIsDirty () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            // dirtyCheck is run on the StateManager before isDirty is read; keep this order so the
            // check can affect the result.
            RedefinitionHelper.dirtyCheck(pcStateManager);
            result = pcStateManager.isDirty();
            return result;
        }
        
        public boolean pcIsNew () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.isNew();
            return result;
        }
        
        public boolean pcIsPersistent () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.isPersistent();
            return result;
        }
        
        public boolean pcIsTransactional () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.isTransactional();
            return result;
        }
        
        public boolean pcSerializing () {
            boolean result = false;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.serializing();
            return result;
        }
        
        /**
         * Marking a field dirty does nothing when no StateManager is attached.
         */
        public void pcDirty (String fieldName) {
            if (pcStateManager == null) {
                return;
            }
            this.pcStateManager.dirty(fieldName);
        }
        
        public StateManager pcGetStateManager () {
            return pcStateManager;
        }
        
        public Object pcGetVersion () {
            Object result = null;
            if (pcStateManager == null) {
                return result;
            }
            result = pcStateManager.getVersion();
            return result;
        }
        
        /**
         * An attached StateManager chooses its successor through replaceStateManager, and that
         * result is stored. Only an unattached instance takes sm as given.
         */
        public void pcReplaceStateManager (StateManager sm)
                                    throws SecurityException {
            if (pcStateManager != null) {
                pcStateManager = pcStateManager.replaceStateManager(sm);
            } else {
                pcStateManager = sm;
            }
        }
        
        public void pcCopyKeyFieldsToObjectId (FieldSupplier supplier, Object oid) {
            throw new InternalException();
        }
        
        public void pcCopyKeyFieldsToObjectId (Object oid) {
            throw new InternalException();
        }
        
        /**
         * oid must be an IntId; its value is stored into the consumer at absolute index 0, the id
         * slot.
         */
        public void pcCopyKeyFieldsFromObjectId (FieldConsumer consumer,
                                                            Object oid) {
            IntId o = (IntId) oid;
            consumer.storeIntField((pcInheritedFieldCount + 0), o.getId());
        }
        
        /**
         * Assigns id directly without notifying anyone; pcNewInstance relies on this to seed the
         * key.
         */
        public void pcCopyKeyFieldsFromObjectId (Object oid) {
            IntId o = (IntId) oid;
            this.id = o.getId();
        }
        
        /**
         * Builds the id from the string form of oid, so an oid that is not a String throws
         * ClassCastException.
         */
        public Object pcNewObjectIdInstance (Object oid) {
            return new IntId(Lobs.class, (String) oid);
        }
        
        /**
         * Wraps the current key, so id 5 gives an IntId for Lobs with value 5.
         */
        public Object pcNewObjectIdInstance () {
            return new IntId(Lobs.class, this.id);
        }
        
        /**
         * Both branches return the raw field; the only difference is the accessingField(0) notice
         * when managed.
         */
        public static final int pcGetid (Lobs inst) {
            if (inst.pcStateManager == null) {
                return (int) inst.id;
            }
            inst.pcStateManager.accessingField((pcInheritedFieldCount + 0));
            return (int) inst.id;
        }
        
        /**
         * When managed, the field is not assigned here. The StateManager receives the old value
         * inst.id and the new val, and the assignment is left to it.
         */
        public static final void pcSetid (Lobs inst, int val) {
            if (inst.pcStateManager == null) {
                inst.id = (int) val;
                return;
            }
            inst.pcStateManager.settingIntField(inst, (pcInheritedFieldCount + 0), inst.id, (int) val, 0);
        }
        
        protected static final java.lang.String pcGetlobNotNullable (Lobs inst) {
            if (inst.pcStateManager == null) {
                return (java.lang.String) inst.lobNotNullable;
            }
            inst.pcStateManager.accessingField((pcInheritedFieldCount + 1));
            return (java.lang.String) inst.lobNotNullable;
        }
        
        /**
         * Same pattern as pcSetid, using absolute index 1 and settingStringField.
         */
        protected static final void pcSetlobNotNullable (Lobs inst, java.lang.String val) {
            if (inst.pcStateManager == null) {
                inst.lobNotNullable = (String) val;
                return;
            }
            inst.pcStateManager.settingStringField(inst, (pcInheritedFieldCount + 1), inst.lobNotNullable, (String) val, 0);
        }
        
        protected static final java.lang.String pcGetlobNullable (Lobs inst) {
            if (inst.pcStateManager == null) {
                return (java.lang.String) inst.lobNullable;
            }
            inst.pcStateManager.accessingField((pcInheritedFieldCount + 2));
            return (java.lang.String) inst.lobNullable;
        }
        
        /**
         * Same pattern again, using absolute index 2 for lobNullable.
         */
        protected static final void pcSetlobNullable (Lobs inst, java.lang.String val) {
            if (inst.pcStateManager == null) {
                inst.lobNullable = (String) val;
                return;
            }
            inst.pcStateManager.settingStringField(inst, (pcInheritedFieldCount + 2), inst.lobNullable, (String) val, 0);
        }

        /**
         * Transient, so only readObject and external callers set it; default serialization never
         * restores it.
         */
        private transient java.lang.Object pcDetachedState;

        /**
         * An attached StateManager answers directly. Without one, a non-null detached state other
         * than the DESERIALIZED marker means TRUE. Since pcisDetachedStateDefinitive returns
         * false, every other case returns null (unknown); for example, both a new Lobs and a
         * deserialized copy give null.
         */
        public Boolean pcIsDetached() {
            if (pcStateManager != null) {
                return (pcStateManager.isDetached()) ? Boolean.TRUE: Boolean.FALSE;
            }
            if (pcGetDetachedState() != null && !(pcGetDetachedState() == PersistenceCapable.DESERIALIZED))
                return Boolean.TRUE;
            if (!pcisDetachedStateDefinitive())
                return null;
                return (pcGetDetachedState() == null)
                ? Boolean.FALSE: null;
        }

        /**
         * Returning false makes pcIsDetached report null rather than FALSE when the detached state
         * is absent.
         */
        private boolean pcisDetachedStateDefinitive() {
            return false;
        }

        public Object pcGetDetachedState() {
            return pcDetachedState;
        }
        
        public void pcSetDetachedState(Object obj) {
            pcDetachedState = obj;
        }

        /**
         * The serializing flag is read before the fields are written. If the StateManager reported
         * serializing, this instance's detached state is cleared after the stream is written.
         * Without a StateManager the flag is false and nothing is cleared.
         */
        private void writeObject (java.io.ObjectOutputStream out) throws java.io.IOException {
            boolean doSerialize = pcSerializing();
            out.defaultWriteObject();
            if (doSerialize)
                pcSetDetachedState(null);
        }

        /**
         * Sets the DESERIALIZED marker before reading fields. defaultReadObject skips the
         * transient pcDetachedState, so the marker survives.
         */
        private void readObject (java.io.ObjectInputStream in) throws java.io.IOException, 
                                                        ClassNotFoundException {
            pcSetDetachedState(PersistenceCapable.DESERIALIZED);
            in.defaultReadObject();
        }
}
