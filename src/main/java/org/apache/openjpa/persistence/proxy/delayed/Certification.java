/*
 * Certification is an embeddable value of a name, a level and a date that implements the
 * PersistenceCapable contract directly. Its public accessors go through static helpers that
 * consult an attached StateManager, reporting reads and handing writes to it, while an unmanaged
 * instance uses its fields as plain values. The manager exchanges values by index through
 * pcReplaceField and pcProvideField. Those indices follow the alphabetical order in pcFieldNames
 * (certDate 0, level 1, name 2), which differs from the declaration order. Serialization skips the
 * manager and the detached state, and readObject tags each deserialized copy.
 */
package org.apache.openjpa.persistence.proxy.delayed;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Certification implements Serializable, Comparable<Certification>, PersistenceCapable {
  
    /**
     * Pins the stream class version so that method changes do not alter it, keeping streams
     * compatible while the serialized fields stay the same.
     */
    private static final long serialVersionUID = 4989402309885734073L;
    /**
     * Field index 2 in the managed numbering, although it is declared first.
     */
    private String name;
    
    /**
     * Stored in column DC_CERT_LVL rather than a column named after the field; managed index 1.
     */
    @Column(name= "DC_CERT_LVL")
    private String level;
    
    /**
     * TemporalType.DATE maps to a SQL DATE, so only the date part is persisted. This is managed
     * index 0 and is handled as an object field, not a string field.
     */
    @Temporal(TemporalType.DATE)
    private Date certDate;

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.pcSetname(this, name);
    }
    /**
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }
    
    /**
     * @param level the level to set
     */
    public void setLevel(String level) {
        // Goes through pcSetlevel so a managed instance reports the change; writing level directly
        // would skip tracking.
        this.pcSetlevel(this, level);
    }
    /**
     * @return the level
     */
    public String getLevel() {
        return pcGetlevel(this);
    }
    
    /**
     * @param certDate the certDate to set
     */
    public void setCertDate(Date certDate) {
        this.pcSetcertDate(this, certDate);
    }
    /**
     * @return the certDate
     */
    public Date getCertDate() {
        return pcGetcertDate(this);
    }
    
    @Override
    public int compareTo(Certification o) {
        // Orders by the concatenated text of name, level and the Date's toString, so the date
        // takes part as text. Nulls appear as "null": name "Java", level "2" and no date give
        // "Java2null". A null o throws NullPointerException.
        String s1 = pcGetname(this) + pcGetlevel(this) + pcGetcertDate(this);
        String s2 = o.getName() + o.getLevel() + o.getCertDate();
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
     * There is no persistent superclass, so the offset is zero and local and absolute indices
     * coincide.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * Defines the numbering shared by pcFieldTypes, pcFieldFlags, the switch cases and the
     * accessor offsets. Any field added or moved must change in all of them and in
     * pcGetManagedFieldCount.
     */
    private static String[] pcFieldNames = {
        "certDate",
        "level",
        "name",
    };
    
    private static Class[] pcFieldTypes = {
        java.util.Date.class,
        java.lang.String.class,
        java.lang.String.class,
    };
    
    private static byte[] pcFieldFlags = {
        26,
        26,
        26,
    };
    
    private static Class pcPCSuperclass = null;
    
    static {
        // Executes at class initialization, after the arrays above, and registers them with a
        // prototype built by the implicit no-arg constructor.
        PCRegistry.register(
            org.apache.openjpa.persistence.proxy.delayed.Certification.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new org.apache.openjpa.persistence.proxy.delayed.Certification ());
    }
    
    protected void pcClearFields() {
        this.certDate = null;
        this.level = null;
        this.name = null;
    }
    
    /**
     * Creates a new instance bound straight to sm; pcCopyKeyFieldsFromObjectId is empty, so oid is
     * accepted but has no effect.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        org.apache.openjpa.persistence.proxy.delayed.Certification result = 
            new org.apache.openjpa.persistence.proxy.delayed.Certification();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        org.apache.openjpa.persistence.proxy.delayed.Certification result = 
            new org.apache.openjpa.persistence.proxy.delayed.Certification();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    protected static int pcGetManagedFieldCount() {
        return 3;
    }
    
    /**
     * certDate comes back through replaceObjectField and is cast to Date, while the two strings
     * use replaceStringField. Any index outside 0 to 2 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                this.certDate = (Date) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                this.level = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 2:
                this.name = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Stops at the first invalid index, with the earlier ones already applied.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }
    
    /**
     * Hands each raw value to the manager through a type-specific call, the Date as an object and
     * the others as strings, without calling accessingField.
     */
    public void pcProvideField(int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, this.certDate);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, this.level);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    public void pcProvideFields(int[] fieldIndices) {
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }
    
    /**
     * Copies references, so after copying index 0 both instances hold the same Date object.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.proxy.delayed.Certification obj, 
        int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                this.certDate = obj.certDate;
                return;
            case 1:
                this.level = obj.level;
                return;
            case 2:
                this.name = obj.name;
                return;
        }
        throw new IllegalArgumentException ();
    }
    
    /**
     * Both instances must share one non-null manager. A different manager throws
     * IllegalArgumentException before the null check, and two unmanaged instances reach the
     * IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        org.apache.openjpa.persistence.proxy.delayed.Certification objTemp = 
            (org.apache.openjpa.persistence.proxy.delayed.Certification) obj;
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
     * Returns false without a manager; otherwise dirtyCheck runs on the manager before isDirty is
     * read.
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
     * An attached manager chooses the replacement through replaceStateManager and its result is
     * stored; only when none is attached is sm stored as given.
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
     * Transient, hence null after deserialization, which puts every accessor on the direct-field
     * path.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * All four key-field copy methods are empty and the object id factories return null, since no
     * field here is an identity field.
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
     * Calls accessingField with index 0 before reading, so the manager learns of the read first.
     */
    private static final Date pcGetcertDate(Certification o) {
        if (o.pcStateManager == null) {
            return o.certDate;
        }
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.certDate;
    }
    
    /**
     * A managed write passes the old and new Date to settingObjectField and leaves certDate
     * unchanged in this method; an unmanaged write assigns directly.
     */
    private static final void pcSetcertDate(Certification o, Date val) {
        if (o.pcStateManager == null) {
            o.certDate = val;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 0, o.certDate, val, 0);
    }
    
    private static final String pcGetlevel(Certification o) {
        if (o.pcStateManager == null) {
            return o.level;
        }
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.level;
    }
    
    private static final void pcSetlevel(Certification o, String val) {
        if (o.pcStateManager == null) {
            o.level = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.level, val, 0);
    }
    
    private static final String pcGetname(Certification o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.name;
    }
    
    /**
     * Same pattern at index 2: unmanaged writes assign name, and managed ones go to
     * settingStringField.
     */
    private static final void pcSetname(Certification o, String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 2, o.name, val, 0);
    }
    
    /**
     * Tri-state result in which null means undetermined. A manager answers directly; otherwise a
     * detached state set to anything but null or DESERIALIZED gives TRUE.
     * pcisDetachedStateDefinitive is false, so all remaining unmanaged cases return null, such as
     * a new object or one just read from a stream.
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
     * Not part of the serialized form; it is set only through pcSetDetachedState, which readObject
     * also uses.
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
        // pcSerializing is evaluated before defaultWriteObject, and only if it was true is this
        // instance's detached state reset to null afterwards.
        boolean dereferenced = pcSerializing();
        out.defaultWriteObject();
        if (dereferenced) {
            this.pcSetDetachedState(null);
        }
    }
    
    private void readObject(ObjectInputStream in) 
        throws IOException, java.lang.ClassNotFoundException {
        // The marker is placed before defaultReadObject fills the three fields; with no manager on
        // the copy, pcIsDetached then yields null.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    
}
