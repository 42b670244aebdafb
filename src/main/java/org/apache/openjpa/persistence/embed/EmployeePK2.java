/*
 * Holds a serializable embeddable key made of a name and a Date, with both fields reachable either
 * directly or through an OpenJPA StateManager. equals and hashCode read the fields through the
 * static pcGet helpers, which report each access to an attached manager. The manager moves values
 * in and out by field number through pcReplaceField and pcProvideField. Field numbers follow the
 * order of pcFieldNames, so bDay is 0 and name is 1, the reverse of the declaration order. Custom
 * writeObject and readObject hooks adjust the detached state around Java serialization.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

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
public class EmployeePK2 implements Serializable, PersistenceCapable {
	/**
	 * Field number 1 even though it is declared first; see pcFieldNames.
	 */
	String name;

	/**
	 * Field number 0; the replace, provide and set paths handle it as a generic object field, not
	 * a string field.
	 */
	Date bDay;

    public EmployeePK2() {
    }

    /**
     * Stores the given references directly; no StateManager is involved at construction.
     */
    public EmployeePK2(String name, Date bDay) {
    	this.name = name;
    	this.bDay = bDay;
    }

    /**
     * Identity short-cut first; otherwise equal only when name and bDay both match. The fields are
     * read through the helpers, so a managed instance reports the reads.
     */
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EmployeePK2)) return false;

        EmployeePK2 pk = (EmployeePK2) o;

        return (pcGetname(pk).equals(pcGetname(this)) && pcGetbDay(pk).equals(pcGetbDay(this)));
    }

    /**
     * Folds name, then bDay: hc = name.hashCode() * 31 + bDay.hashCode(). It uses the same fields
     * as equals, so equal keys hash alike.
     */
    public int hashCode() {
		int hc = 0;
		hc = hc * 31 + pcGetname(this).hashCode();
		hc = hc * 31 + pcGetbDay(this).hashCode();
		return hc;
	}
    
    /* Begin - OpenJPA enhanced methods */
    private static final long serialVersionUID = 1L;
    
    // Clears the detached state once a managed instance has been written.
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The flag is read before defaultWriteObject, so the later decision reflects the manager
        // state at the start of the write.
        boolean serializing = this.pcSerializing();
        out.defaultWriteObject();
        if ( serializing ) {
            this.pcSetDetachedState(null);
        }
    }

    // Marks the instance as deserialized before reading its fields.
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // pcDetachedState is transient, so this marker is what a deserialized copy carries; with
        // it, pcIsDetached returns null for the copy rather than TRUE.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

    
    protected transient StateManager pcStateManager; 
    private transient Object pcDetachedState;
    /**
     * Zero because there is no persistent superclass, so absolute and local field numbers
     * coincide: index 0 selects bDay.
     */
    private static int pcInheritedFieldCount = 0; 
    /**
     * This order fixes every field number in the switches and helpers; pcFieldTypes and
     * pcFieldFlags must match it index by index.
     */
    private static String[] pcFieldNames = 
    { "bDay", // 0
            "name" // 1
    }; 
    private static Class[] pcFieldTypes = 
    { java.util.Date.class, // 0
            java.lang.String.class // 1
    }; 
    private static byte[] pcFieldFlags = 
    { 26, // 0
            26 // 1
    }; 
    private static Class pcPCSuperclass = null; 
    static { 
        // Runs once at class load, registering the metadata arrays and a blank no-arg instance
        // with PCRegistry.
        PCRegistry.register( org.apache.openjpa.persistence.embed.EmployeePK2.class, 
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new EmployeePK2() ); 
    } 
    public int pcGetEnhancementContractVersion() { 
        return 255933283; 
    }
    
    protected void pcClearFields() {
        bDay = null; 
        name = null; 
    }

    /**
     * Attaches sm, then copies key fields from oid; that copy is a no-op because the key-copy
     * methods here are empty.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm,
	    final Object oid, final boolean clear) {
	EmployeePK2 result = new EmployeePK2();
	if (clear) {
	    result.pcClearFields();
	}
	result.pcStateManager = sm;
	result.pcCopyKeyFieldsFromObjectId(oid);
	return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm,
	    final boolean clear) {
	EmployeePK2 result = new EmployeePK2();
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
     * Case 0 casts the manager's object value to Date and case 1 takes a String. Any number
     * outside 0..1, after subtracting the inherited count, throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0:
	    this.bDay = (java.util.Date) pcStateManager.replaceObjectField(this,
		    index);
	    break;
	case 1:
	    this.name = pcStateManager.replaceStringField(this, index);
	    break;
	default:
	    throw new IllegalArgumentException();
	}
    }

    public void pcReplaceFields(int fields[]) {
	for (int i = 0; i < fields.length; i++) {
	    pcReplaceField(fields[i]);
	}
    }

    /**
     * Hands raw field values to the manager without the access helpers, so no read is reported.
     */
    public void pcProvideField(int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0:
	    pcStateManager.providedObjectField(this, index, bDay);
	    break;
	case 1:
	    pcStateManager.providedStringField(this, index, name);
	    break;
	default:
	    throw new IllegalArgumentException();
	}
    }

    public void pcProvideFields(int fields[]) {
	for (int i = 0; i < fields.length; i++) {
	    pcProvideField(fields[i]);
	}
    }

    /**
     * Copies raw values from another instance, using the same numbering and range checks as
     * pcReplaceField.
     */
    protected void pcCopyField(EmployeePK2 other, int index) {
	int i = index - pcInheritedFieldCount;
	if (i < 0) {
	    throw new IllegalArgumentException();
	}
	switch (i) {
	case 0:
	    bDay = other.bDay;
	    break;
	case 1:
	    name = other.name;
	    break;
	default:
	    throw new IllegalArgumentException();
	}
    }

    /**
     * Both instances must share one non-null StateManager; unmanaged pairs pass the first check
     * and then fail with IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fields) {
    	EmployeePK2 other = (EmployeePK2) obj;
	if (other.pcStateManager != pcStateManager) {
	    throw new IllegalArgumentException();
	}
	if (pcStateManager == null) {
	    throw new IllegalStateException();
	}
	for (int i = 0; i < fields.length; i++) {
	    pcCopyField(other, fields[i]);
	}
    }

    public Object pcGetGenericContext() {
	return pcStateManager == null ? null : pcStateManager
		.getGenericContext();
    }

    public Object pcFetchObjectId() {
	return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
	return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * RedefinitionHelper runs its dirty check before the manager's dirty flag is read.
     */
    public boolean pcIsDirty() {
	if (pcStateManager == null) {
	    return false;
	} else {
	    StateManager local = pcStateManager;
	    RedefinitionHelper.dirtyCheck(local);
	    return local.isDirty();
	}
    }

    public boolean pcIsNew() {
	return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
	return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
	return pcStateManager == null ? false : pcStateManager
		.isTransactional();
    }

    public boolean pcSerializing() {
	return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * The string goes unchanged to the manager's dirty method; without a manager nothing is
     * recorded.
     */
    public void pcDirty(String index) {
	if (pcStateManager == null) {
	    return;
	} else {
	    pcStateManager.dirty(index);
	    return;
	}
    }

    public StateManager pcGetStateManager() {
	return pcStateManager;
    }

    public Object pcGetVersion() {
	return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its successor through replaceStateManager; only an unmanaged
     * instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
	    throws SecurityException {

	if (pcStateManager != null) {
	    pcStateManager = pcStateManager.replaceStateManager(sm);
	} else {
	    pcStateManager = sm;
	}
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
	    Object oid) {

    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
	    Object oid) {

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
     * Reports the read to the manager by field number, then returns the raw field.
     */
    static final Date pcGetbDay(EmployeePK2 pk) {
	if (pk.pcStateManager == null) {
	    return pk.bDay;
	}
	int i = pcInheritedFieldCount + 0;
	pk.pcStateManager.accessingField(i);
	return pk.bDay;
    }

    /**
     * Uses settingObjectField because Date is tracked as a generic object; with a manager
     * attached, the field is not assigned here.
     */
    static final void pcSetbDay(EmployeePK2 pk,
	    java.util.Date date) {
	if (pk.pcStateManager == null) {
	    pk.bDay = date;
	    return;
	} else {
	    pk.pcStateManager.settingObjectField(pk,
		    pcInheritedFieldCount + 0, pk.bDay,
		    date, 0);
	    return;
	}
    }

    /**
     * Reports access to field number 1 before returning the raw value.
     */
    static final String pcGetname(EmployeePK2 pk) {
	if (pk.pcStateManager == null) {
	    return pk.name;
	}
	int i = pcInheritedFieldCount + 1;
	pk.pcStateManager.accessingField(i);
	return pk.name;
    }

    static final void pcSetname(EmployeePK2 pk, String value) {
	if (pk.pcStateManager == null) {
	    pk.name = value;
	    return;
	} else {
	    pk.pcStateManager.settingStringField(pk,
		    pcInheritedFieldCount + 1, pk.name,
		    value, 0);
	    return;
	}
    }
    
    /**
     * Returns the manager's answer when one is attached, and TRUE for any detached state other
     * than null or DESERIALIZED. Otherwise it returns null, because pcisDetachedStateDefinitive
     * returns false.
     */
    public Boolean pcIsDetached() {
	if (pcStateManager != null) {
	    return pcStateManager.isDetached() == true ? Boolean.TRUE : Boolean.FALSE;
	}
	if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
	    if (!pcisDetachedStateDefinitive())
		return null;
	    else if (pcGetDetachedState() == null)
		return Boolean.FALSE;
	    else
		return null;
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
	this.pcDetachedState = state;
    }
    /* End - OpenJPA enhanced methods */

}
