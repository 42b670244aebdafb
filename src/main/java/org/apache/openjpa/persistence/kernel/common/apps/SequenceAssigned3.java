/*
 * Defines a persistent entity whose single Long key pk is stored in table seqAss3 and identified
 * by the nested seq3Id class, wrapped in an OpenJPA ObjectId. The public getter and setter send
 * every read and write of pk through private static helpers. When a StateManager is attached,
 * those helpers report the access or change to it; otherwise they touch the field directly. The
 * StateManager loads and flushes values by field index, where pk is index 0 plus
 * pcInheritedFieldCount. The pcCopyKeyFields methods move the key between the entity and its
 * ObjectId, and a static block registers field metadata and a template instance with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "seqAss3")
@IdClass(SequenceAssigned3.seq3Id.class)
public class SequenceAssigned3 
    implements  org.apache.openjpa.enhance.PersistenceCapable
{

    /**
     * The only managed field: it is index 0 in every switch below, matching pcGetManagedFieldCount
     * returning 1.
     */
    @Id
        private Long pk;


    public SequenceAssigned3 () { }

    /**
     * Creates an instance with the given primary key.
     */
    public SequenceAssigned3 (Long pk) { 
        // In a constructor pcStateManager is still null, so this takes the direct-assignment path
        // of pcSetpk.
        setPK(pk);
    }

    public void setPK(Long pk) {
            pcSetpk(this, pk);
    }

    /**
     * Primary key (auto assigned by a sequence).
     */
    public Long getPK() {
            // With a manager attached, pcGetpk calls accessingField before returning pk, so the
            // manager learns of the read first.
            return pcGetpk (this);
    }


    /**
     * Inner class to use with {@link ObjectId ObjectId}
     */
    public static class seq3Id
        implements java.io.Serializable
    {
        private static final long serialVersionUID = 1L;
        /**
         * Public because the pcCopyKeyFields methods read and write it directly through the
         * ObjectId.
         */
        public Long pk;

        public seq3Id() {}

        /**
         * Parses the form toString produces, for example "42" gives pk 42L. Long.valueOf throws
         * NumberFormatException for non-numeric text, including the "null" that toString yields
         * when pk is null.
         */
        public seq3Id(String str) {
            this.pk = Long.valueOf(str);
        }

        public int hashCode() {
            // For pk 5 the hash is 5; for pk 2147483650 it is 2147483650 % 2147483647 = 3; a
            // negative pk such as -7 keeps its sign and gives -7; a null pk gives 0.
            return (int) ((pk == null) ? 0 : pk % Integer.MAX_VALUE);
        }

        public java.lang.String toString() {
            return "" + this.pk;
        }

        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof seq3Id))
                return false;
            seq3Id other = (seq3Id) obj;
            // Two ids with null pk are equal, consistent with hashCode returning 0 for both.
            return ((this.pk == null) ? other.pk == null : this.pk.equals(other.pk));
        }

    }


    public int pcGetEnhancementContractVersion() { return 255933283; }

    /**
     * Called by pcNewInstance only when clear is true.
     */
    protected void pcClearFields() {
        this.pk = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance (org.apache.openjpa.enhance.StateManager sm, 
        java.lang.Object oid, boolean clear) {
        SequenceAssigned3 result = new SequenceAssigned3();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // pcStateManager is set first, then pk is filled from oid, which must be an ObjectId
        // wrapping a seq3Id or the casts in pcCopyKeyFieldsFromObjectId throw ClassCastException.
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance
            (org.apache.openjpa.enhance.StateManager sm, boolean clear) {
        SequenceAssigned3 result = new SequenceAssigned3();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 1;
    }

    public void pcReplaceField(int fieldIndex) {
        // Indexes arrive as absolute numbers across the class hierarchy. Subtracting
        // pcInheritedFieldCount (0 here) gives the local index, so only 0 (pk) is accepted and any
        // other value throws IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // Stores the value the StateManager supplies straight into the field, bypassing
                // pcSetpk, so no change is reported back.
                this.pk = (Long) pcStateManager.replaceObjectField(this, 
                    fieldIndex + pcInheritedFieldCount);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // The reverse of pcReplaceField: hands the current pk to the StateManager under
                // its absolute index.
                pcStateManager.providedObjectField(this, 
                    fieldIndex + pcInheritedFieldCount, this.pk);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(SequenceAssigned3 sm, int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case 0:
                // Reads the other instance's field directly; the parameter named sm is a
                // SequenceAssigned3, not a StateManager.
                this.pk = sm.pk;
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(java.lang.Object o, int[] fields) {
        SequenceAssigned3 other = (SequenceAssigned3) o;
        // Both instances must share the same StateManager, and that manager must not be null. Two
        // unmanaged instances pass the first check but fail the second with IllegalStateException.
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    public java.lang.Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public java.lang.Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
     * Like the other state queries here, this answers false (null for object results) when no
     * StateManager is attached, and otherwise delegates to the manager.
     */
    public boolean pcIsDeleted () {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty () {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager inlinesm = pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(inlinesm);
        return inlinesm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return pcStateManager;
    }

    
    public java.lang.Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    public void pcReplaceStateManager (org.apache.openjpa.enhance.StateManager sm)
            throws java.lang.SecurityException {
        // An attached manager chooses its successor through replaceStateManager, and the returned
        // manager is kept; only an unmanaged instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId (org.apache.openjpa.enhance.FieldSupplier fm, 
        java.lang.Object id) {
        ((SequenceAssigned3.seq3Id) ((org.apache.openjpa.util.ObjectId) id).getId()).pk
            = (java.lang.Long) fm.fetchObjectField(0 + pcInheritedFieldCount);
    }
    /**
     * Same as the supplier form, but takes pk from this instance's field without notifying the
     * StateManager.
     */
    public void pcCopyKeyFieldsToObjectId (java.lang.Object id) {
        ((SequenceAssigned3.seq3Id) ((org.apache.openjpa.util.ObjectId) id).getId()).pk
            = this.pk;
    }

    public void pcCopyKeyFieldsFromObjectId (org.apache.openjpa.enhance.FieldConsumer fm, 
        java.lang.Object id) {
        SequenceAssigned3.seq3Id oid = (SequenceAssigned3.seq3Id) ((org.apache.openjpa.util.ObjectId) id).getId();
        fm.storeObjectField(0 + pcInheritedFieldCount, oid.pk);
    }

    public void pcCopyKeyFieldsFromObjectId (java.lang.Object id) {
        // Writes the id's pk straight into the field, bypassing pcSetpk; pcNewInstance relies on
        // this to seed a new instance's key.
        this.pk
            = ((SequenceAssigned3.seq3Id) ((org.apache.openjpa.util.ObjectId) id).getId()).pk ;
    }

    public java.lang.Object pcNewObjectIdInstance (java.lang.Object o) {
        // o must be a String in the form seq3Id(String) accepts, so "42" yields an ObjectId whose
        // seq3Id pk is 42L; any other type fails the cast.
        return new org.apache.openjpa.util.ObjectId (SequenceAssigned3.class, new SequenceAssigned3.seq3Id ((java.lang.String) o));
    }

    public java.lang.Object pcNewObjectIdInstance() {
        // The new seq3Id has a null pk until a pcCopyKeyFieldsToObjectId call fills it.
        return new org.apache.openjpa.util.ObjectId (SequenceAssigned3.class, new SequenceAssigned3.seq3Id ());
    }

    /**
     * With this at 0, local and absolute field indexes coincide, so pk is index 0 everywhere.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays with one entry per managed
     * field, in index order.
     */
    private static java.lang.String[] pcFieldNames = new java.lang.String[] {"pk",};
    private static java.lang.Class[] pcFieldTypes = new java.lang.Class[] {java.lang.Long.class,};
    private static byte[] pcFieldFlags = new byte[] {26,};
    private static java.lang.Class pcPCSuperclass = null;

    static {
        // Runs once at class load; the template instance comes from the no-arg constructor, so it
        // has no StateManager.
        org.apache.openjpa.enhance.PCRegistry.register (SequenceAssigned3.class,        
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags, pcPCSuperclass,
            "SequenceAssigned3",  (org.apache.openjpa.enhance.PersistenceCapable) new SequenceAssigned3 ());
    }


    private static final java.lang.Long pcGetpk (SequenceAssigned3 inst) {
        if (inst.pcStateManager == null)
        { return inst.pk; }
        inst.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return inst.pk;
    }

    private static final void pcSetpk (SequenceAssigned3 inst, java.lang.Long val) {
        if (inst.pcStateManager == null)
        {  inst.pk= val; return;}

        // Passes both the old pk and the new val to the manager; in this branch the field is not
        // assigned here.
        inst.pcStateManager.settingObjectField (inst, pcInheritedFieldCount + 0,
            inst.pk, val, 0);
    }

    private transient Object pcDetachedState;


    @Override
    public java.lang.Boolean pcIsDetached ()
    {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }

        // With no StateManager, a detached state that is neither null nor DESERIALIZED means
        // detached. Otherwise, because pcisDetachedStateDefinitive returns false, the result is
        // null (unknown) rather than FALSE.
        if (pcGetDetachedState() == null || pcGetDetachedState()
            == PersistenceCapable.DESERIALIZED) {
            if (!pcisDetachedStateDefinitive()) {
                return null;
            }
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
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
