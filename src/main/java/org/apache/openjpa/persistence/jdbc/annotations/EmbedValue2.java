/*
 * Holds two persistent column values, a String and an int, as an embeddable whose field reads and
 * writes go through a StateManager once one is attached. The static block registers the field
 * names, types and flags with PCRegistry, along with a blank instance whose pcNewInstance methods
 * create further copies. The public getters and setters delegate to static pcGet and pcSet
 * helpers. These read or assign the field directly when no StateManager is set; otherwise they
 * report the read, or hand the old and new values to the manager. The manager moves values in and
 * out by absolute field index through pcReplaceField and pcProvideField, where local index 0 is
 * basic and 1 is intBasic.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

/**
 * Annotated pojo instance with embedded value -- contains persistent fields!
 *
 */
@Embeddable
public class EmbedValue2
    implements PersistenceCapable {
	
@Basic
@Column(name="EMB_BASIC") protected String basic;
@Basic
@Column(name="EMB_INTBASIC") protected int intBasic;
/**
 * Offset of this class's first field in the absolute numbering; nothing in the class assigns it,
 * so it stays 0 and absolute indices equal the local switch cases.
 */
private static int pcInheritedFieldCount;
/**
 * Parallel arrays ordered by local field index: position 0 describes basic and position 1
 * describes intBasic, matching the switch cases below.
 */
private static String[] pcFieldNames = { "basic", "intBasic", };
private static Class[] pcFieldTypes = { java.lang.String.class, int.class, };
private static byte[] pcFieldFlags = { 26, 26, };
/**
 * Never assigned, so null is what PCRegistry receives for it.
 */
private static Class pcPCSuperclass;
/**
 * Null while unmanaged; the pc* query methods below check for that and return a default instead of
 * calling it.
 */
protected transient StateManager pcStateManager;
private transient Object pcDetachedState;

static {
    // Runs once at class initialization; the instance passed last has no StateManager.
    PCRegistry.register(
        EmbedValue2.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        null,
        new EmbedValue2());
}

   public void setBasic(String b) {
	pcSetbasic(this, b);
   }

   public String getBasic() {
	return pcGetbasic(this);
   }

   public void setIntBasic(int b) {
	pcSetintBasic(this, b);
   }

   public int getIntBasic() {
	return pcGetintBasic(this);
   }


public int pcGetEnhancementContractVersion() {
    return 255933283;
}

protected void pcClearFields() {
    basic = null;
    intBasic = 0;

}

public PersistenceCapable pcNewInstance(
    StateManager sm,
    Object oid,
    boolean clear) {
    EmbedValue2 result = new EmbedValue2();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    // No key fields exist, so this call does nothing and oid has no effect on the result.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    EmbedValue2 result = new EmbedValue2();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}

protected static int pcGetManagedFieldCount() {
    return 2;
}

/**
 * Example: with pcInheritedFieldCount 0, idx 1 gives excIdx 1 and intBasic takes the int the
 * manager returns; idx -1 or 2 throws IllegalArgumentException.
 */
public void pcReplaceField(int idx) {
    int excIdx = idx - pcInheritedFieldCount;
    if (excIdx < 0)
        throw new IllegalArgumentException();
    switch (excIdx) {
       case 0:
        // Precondition: a StateManager must be attached, since it is dereferenced without a null
        // check.
        basic = (String) pcStateManager.replaceStringField(this, idx);
        return;
       case 1:
        intBasic = pcStateManager.replaceIntField(this, idx);
        return;

    }
    throw new IllegalArgumentException();
}

public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    	pcReplaceField(fields[i]);

}

/**
 * The reverse of pcReplaceField: pushes the current value of the indexed field into the
 * StateManager instead of pulling one from it.
 */
public void pcProvideField(int idx) {
    int excIdx = idx - pcInheritedFieldCount;
    if (excIdx < 0)
        throw new IllegalArgumentException();
    switch (excIdx) {
       case 0:
        pcStateManager.providedStringField(this, idx, basic);
        return;
       case 1:
        pcStateManager.providedIntField(this, idx, intBasic);
        return;

    }
    throw new IllegalArgumentException();
}

public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    	pcProvideField(fields[i]);

}

/**
 * Assigns straight from pc's field without notifying any StateManager.
 */
protected void pcCopyField(EmbedValue2 pc, int idx) {
    int excIdx = idx - pcInheritedFieldCount;
    if (excIdx < 0)
        throw new IllegalArgumentException();
    switch (excIdx) {
       case 0:
        basic = pc.basic;
        return;
       case 1:
        intBasic = pc.intBasic;
        return;

    }
    throw new IllegalArgumentException();
}

public void pcCopyFields(Object pcobj, int[] fields) {
    EmbedValue2 pc = (EmbedValue2) pcobj;
    // Both objects must share one non-null manager; the identity check runs first, so two
    // unmanaged objects pass it and then fail with IllegalStateException.
    if (pc.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int i = 0; i < fields.length; i++)
    	pcCopyField(pc, fields[i]);

}

public Object pcGetGenericContext() {
    return pcStateManager == null
    ? null : pcStateManager.getGenericContext();
}

public Object pcFetchObjectId() {
    return pcStateManager == null
        ? null : pcStateManager.fetchObjectId();
}

public boolean pcIsDeleted() {
    return pcStateManager == null
        ? false : pcStateManager.isDeleted();
}

public boolean pcIsDirty() {
    if (pcStateManager == null)
        return false;
    StateManager sm = pcStateManager;
    // Runs the dirty check on the manager before its dirty flag is read.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
}

public boolean pcIsNew() {
    return pcStateManager == null
        ? false : pcStateManager.isNew();
}

public boolean pcIsPersistent() {
    return pcStateManager == null
        ? false : pcStateManager.isPersistent();
}

public boolean pcIsTransactional() {
    return pcStateManager == null
        ? false : pcStateManager.isTransactional();
}

public boolean pcSerializing() {
    return pcStateManager == null
        ? false : pcStateManager.serializing();
}

public void pcDirty(String field) {
    if (pcStateManager == null)
        return;
    pcStateManager.dirty(field);
}

public StateManager pcGetStateManager() {
    return pcStateManager;
}

public Object pcGetVersion() {
    return pcStateManager == null
        ? null : pcStateManager.getVersion();
}

public void pcReplaceStateManager(StateManager sm)
    throws SecurityException { if (pcStateManager != null)
    {
        // An attached manager chooses its successor through replaceStateManager; sm is stored
        // directly only when none is attached.
        pcStateManager = pcStateManager.replaceStateManager(sm);
    }
    else
        pcStateManager = sm;
}

/**
 * With no key fields declared, the object-id copy methods do nothing and both
 * pcNewObjectIdInstance methods return null.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {

}

public void pcCopyKeyFieldsToObjectId(Object oid) {

}

public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {

}

public void pcCopyKeyFieldsFromObjectId(Object oid) {

}

public Object pcNewObjectIdInstance() {
    return null;
}

public Object pcNewObjectIdInstance(Object obj) {
    return null;
}

protected final static String pcGetbasic(EmbedValue2 u) {
    if (u.pcStateManager == null)
        return u.basic;
    int i = 0 + pcInheritedFieldCount;
    // Tells the manager of the read before the field is returned; the value still comes from this
    // object's field.
    u.pcStateManager.accessingField(i);
    return u.basic;
}

protected final static void pcSetbasic(EmbedValue2 u, String s) {
    if (u.pcStateManager == null) {
        u.basic = s;
        return;
    }
    // While managed, this method itself never writes basic; the manager receives index 0, the old
    // value and the new one.
    u.pcStateManager.settingStringField(u, 0 + pcInheritedFieldCount, u.basic, s, 0);
}

protected final static int pcGetintBasic(EmbedValue2 u) {
    if (u.pcStateManager == null)
        return u.intBasic;
    int i = 1 + pcInheritedFieldCount;
    u.pcStateManager.accessingField(i);
    return u.intBasic;
}

protected final static void pcSetintBasic(EmbedValue2 u, int s) {
    if (u.pcStateManager == null) {
        u.intBasic = s;
        return;
    }
    u.pcStateManager.settingIntField(u, 1 + pcInheritedFieldCount, u.intBasic, s, 0);
}

/**
 * Returns TRUE or FALSE from an attached manager; with none, TRUE when detached state is set and
 * is not the DESERIALIZED marker, else null because pcisDetachedStateDefinitive returns false.
 */
public Boolean pcIsDetached() {
    if (pcStateManager != null) {
        return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    }
    if (pcGetDetachedState() != null
        && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        return Boolean.TRUE;
    return pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

public Object pcGetDetachedState() {
    return pcDetachedState;
}

public void pcSetDetachedState(Object obj) {
    pcDetachedState = obj;
}
}
