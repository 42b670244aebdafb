/*
 * Award is an embeddable value holding two strings, a name and a type, that implements the
 * PersistenceCapable contract itself. Its public getters and setters go through static accessors.
 * When a StateManager is attached, these report each read to it and hand each write to it; with no
 * manager they read and write the fields plainly. The manager moves values in and out by field
 * index through pcReplaceField and pcProvideField, so the index order fixed in pcFieldNames must
 * match every switch and accessor offset. The manager and the detached state are transient, so
 * serialization drops both, and readObject marks each copy as deserialized.
 */
package org.apache.openjpa.persistence.proxy.delayed;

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
public class Award implements Serializable , Comparable<Award>, PersistenceCapable{
   
    /**
     * A fixed serialVersionUID keeps the stream class identity stable when methods change, as long
     * as the serialized fields stay compatible.
     */
    private static final long serialVersionUID = -1110613520812966568L;
    
    /**
     * Managed field index 0; it is read and written through pcGetawdName and pcSetawdName so an
     * attached manager sees each access.
     */
    private String awdName;
    /**
     * Managed field index 1, handled the same way as awdName.
     */
    private String awdType;
    
    
    /**
     * @param awdName the awdName to set
     */
    public void setAwdName(String awdName) {
        // Goes through the tracking setter so a managed instance passes old and new values to its
        // manager; assigning the field directly here would bypass change tracking.
        this.pcSetawdName(this, awdName);
    }
    /**
     * @return the awdName
     */
    public String getAwdName() {
        return pcGetawdName(this);
    }
    /**
     * @param awdType the awdType to set
     */
    public void setAwdType(String awdType) {
        this.pcSetawdType(this, awdType);
    }
    /**
     * @return the awdType
     */
    public String getAwdType() {
        return pcGetawdType(this);
    }

    @Override
    public int compareTo(Award o) {
        // Orders by the concatenated name and type, so ("Gold", "A") compares as "GoldA". A null
        // field concatenates as the text "null", and a null argument o throws NullPointerException
        // at o.getAwdName().
        String s1 = pcGetawdName(this) + pcGetawdType(this);
        String s2 = o.getAwdName() + o.getAwdType();
        return s1.compareTo(s2);
    }

    ///////////////////////////////////////////////////////////////
    // OpenJPA-Enhanced code
    ///////////////////////////////////////////////////////////////

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }    
    
    /**
     * Zero because there is no persistent superclass, so absolute field indices equal local ones;
     * every subtraction and accessor offset below relies on that.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * This order defines the field numbering: awdName is 0 and awdType is 1. It must match
     * pcFieldTypes, pcFieldFlags, the switch cases, the accessor offsets and
     * pcGetManagedFieldCount; reordering one without the rest mismatches values.
     */
    private static String[] pcFieldNames = {
        "awdName",
        "awdType",
    };
    
    private static Class[] pcFieldTypes = {
        java.lang.String.class,
        java.lang.String.class,
    };
    
    private static byte[] pcFieldFlags = {
        26,
        26,
    };
    
    private static Class pcPCSuperclass = null;
    
    static {
        // Runs once at class initialization and registers the metadata with a prototype made by
        // the no-arg constructor, so that constructor must stay usable. The arrays above are
        // initialized first because they precede this block in the source.
        PCRegistry.register(
            org.apache.openjpa.persistence.proxy.delayed.Award.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new org.apache.openjpa.persistence.proxy.delayed.Award ());
    }
    
    protected void pcClearFields() {
        this.awdName = null;
        this.awdType = null;
    }
    
    /**
     * Builds a fresh instance bound directly to sm, without going through pcReplaceStateManager;
     * copying key fields from oid does nothing because this class has no key fields.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        org.apache.openjpa.persistence.proxy.delayed.Award result = 
            new org.apache.openjpa.persistence.proxy.delayed.Award();
        // With clear set, both fields become null; otherwise they keep whatever the no-arg
        // constructor leaves.
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.proxy.delayed.Award result = 
            new org.apache.openjpa.persistence.proxy.delayed.Award();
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
     * Pulls a value from the state manager into one field. A negative index throws at once, and an
     * index of 2 or more misses both cases and reaches the final IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                this.awdName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 1:
                this.awdType = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Processes indices in order and stops at the first bad one, leaving the fields before it
     * already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }
    
    /**
     * Pushes the raw field value to the state manager without calling accessingField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcStateManager.providedStringField(this, fieldIndex, this.awdName);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, this.awdType);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }
    
    protected void pcCopyField(org.apache.openjpa.persistence.proxy.delayed.Award obj, 
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                this.awdName = obj.awdName;
                return;
            case 1:
                this.awdType = obj.awdType;
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Copies raw values from another Award that shares this instance's state manager. A different
     * manager fails first with IllegalArgumentException; if both managers are null, that check
     * passes and the next one throws IllegalStateException. A non-Award argument throws
     * ClassCastException at the cast.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        org.apache.openjpa.persistence.proxy.delayed.Award objTemp = 
            (org.apache.openjpa.persistence.proxy.delayed.Award) obj;
        if (objTemp.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldIndices.length; i++) {
            pcCopyField(objTemp, fieldIndices[i]);
        }
    }
    
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext ();
    }
    
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId ();
    }
    
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted ();
    }
    
    /**
     * An unmanaged instance is never reported dirty; otherwise RedefinitionHelper.dirtyCheck runs
     * on the manager before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
			return false;
		}
		
		StateManager stateManager = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(stateManager);
		return stateManager.isDirty ();
    }
    
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew ();
    }
    
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent ();
    }
    
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional ();
    }
    
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing ();
    }
    
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty (fieldName);
    }
    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion ();
    }
    
    /**
     * When a manager is already attached, it decides the replacement and its return value is
     * stored, which need not be sm; only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws java.lang.SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }
    }
    
    /**
     * Transient, so a deserialized copy arrives unmanaged and every accessor takes the plain-field
     * path.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * The key-field copy methods are empty and both pcNewObjectIdInstance overloads return null,
     * since the class declares no identity fields.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
    }
    
    public void pcCopyKeyFieldsToObjectId(Object oid) {
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    }
    
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
    }
    
    public Object pcNewObjectIdInstance() {
        return null;
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }
    
    
    /**
     * Calls accessingField before the read, so the manager is told of the access before the value
     * is returned.
     */
    private static final String pcGetawdName(Award o) {
        if (o.pcStateManager == null) {
            return o.awdName;
        }
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.awdName;
    }
    
    /**
     * In the managed branch awdName is left untouched here; the old and new values go to
     * settingStringField instead.
     */
    private static final void pcSetawdName(Award o, String val) {
        if (o.pcStateManager == null) {
            o.awdName = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 0, o.awdName, val, 0);
    }
    
    private static final String pcGetawdType(Award o) {
        if (o.pcStateManager == null) {
            return o.awdType;
        }
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.awdType;
    }
    
    private static final void pcSetawdType(Award o, String val) {
        if (o.pcStateManager == null) {
            o.awdType = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.awdType, val, 0);
    }
    
    /**
     * Returns TRUE, FALSE, or null for unknown. With a manager, its isDetached decides. Without
     * one, a detached state other than null and DESERIALIZED gives TRUE. Because
     * pcisDetachedStateDefinitive returns false, every other unmanaged case returns null, for
     * example a freshly deserialized copy or a new object.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        } else if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so it is never written to the stream; readObject sets it on the copy instead.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }
    
    private void writeObject(ObjectOutputStream out) 
        throws IOException {
        // The serializing flag is read before the fields are written; when it was true, the
        // detached state on this live instance is cleared once the write completes.
        boolean dereferenced = pcSerializing();
        out.defaultWriteObject();
        if (dereferenced) {
            this.pcSetDetachedState(null);
        }
    }
    
    private void readObject(ObjectInputStream in) 
        throws IOException, java.lang.ClassNotFoundException {
        // Set before the fields are read, so the copy carries the DESERIALIZED marker and
        // pcIsDetached returns null for it while no manager is attached.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
}
