/*
 * Holds three persistent values, a String, an int and a java.awt.Point, as an embeddable. The
 * Point is mapped through a Strategy annotation naming PointHandler rather than as a basic column.
 * The public accessors delegate to static helpers, which touch the field directly when no
 * StateManager is attached and otherwise route the read or write through the manager by absolute
 * field index. Local indices 0, 1 and 2 map to basic, intBasic and point across the parallel
 * metadata arrays, the switch statements and the helpers. The class registers itself with
 * PCRegistry at load time, passing a blank instance that creates further copies through
 * pcNewInstance.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.awt.Point;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Persistent;
import org.apache.openjpa.persistence.jdbc.Strategy;

/**
 * Custom Strategy annotation -- contains persistent fields with customized
 * handling provided through Strategy.
 * 
 */
@Embeddable
public class EmbedValue3 implements PersistenceCapable{
	
@Basic
@Column(name="EMB_BASIC")
protected String basic;
@Basic
@Column(name="EMB_INTBASIC") 
protected int intBasic;
/**
 * Unlike the other two fields, point has private static accessor helpers and uses the object-typed
 * StateManager calls.
 */
@Persistent
@Strategy("PointHandler")
@Column(name="my_point")
private Point point;

/**
 * Nothing in the class assigns this offset, so it stays 0 and each absolute index equals its local
 * case number.
 */
private static int pcInheritedFieldCount;
/**
 * All three arrays must stay in the same order as the switch cases, with point at position 2.
 */
private static String[] pcFieldNames = { "basic", "intBasic", "point", };
private static Class[] pcFieldTypes = {java.lang.String.class, int.class, java.awt.Point.class, };
private static byte[] pcFieldFlags = { 26, 26, 26, };
private static Class pcPCSuperclass;
/**
 * While this is null, each state query below returns false or null without consulting a manager.
 */
protected transient StateManager pcStateManager;
private transient Object pcDetachedState;

static {
    // Runs once at class initialization; the registered instance carries no StateManager.
    PCRegistry.register(
        EmbedValue3.class,
        pcFieldNames,
        pcFieldTypes,
        pcFieldFlags,
        pcPCSuperclass,
        null,
        new EmbedValue3());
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

   public Point getPoint() {
	return pcGetpoint(this);
   }

   public void setPoint(Point b) {
	pcSetpoint(this, b);
   }


public int pcGetEnhancementContractVersion() {
    return 255933283;
}

protected void pcClearFields() {
    basic = null;
    intBasic = 0;
    // Resets the reference so a cleared instance holds no Point.
    point = null;

}

public PersistenceCapable pcNewInstance(
    StateManager sm,
    Object oid,
    boolean clear) {
    EmbedValue3 result = new EmbedValue3();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    // Declares no key fields, so this copy is a no-op and oid is not read.
    result.pcCopyKeyFieldsFromObjectId(oid);
    return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
    EmbedValue3 result = new EmbedValue3();
    if (clear)
        result.pcClearFields();
    result.pcStateManager = sm;
    return result;
}

/**
 * Must agree with the array lengths and the switch cases: three fields, indices 0 to 2.
 */
protected static int pcGetManagedFieldCount() {
    return 3;
}

/**
 * Example: idx 2 gives excIdx 2, so point is replaced; idx 3 falls through the switch and throws
 * IllegalArgumentException, as does any negative excIdx.
 */
public void pcReplaceField(int idx) {
    int excIdx = idx - pcInheritedFieldCount;
    if (excIdx < 0)
        throw new IllegalArgumentException();
    switch (excIdx) {
       case 0:
        basic = (String) pcStateManager.replaceStringField(this, idx);
        return;
       case 1:
        intBasic = pcStateManager.replaceIntField(this, idx);
        return;
       case 2:
        // The manager returns a plain Object, cast here to Point; any other type fails with
        // ClassCastException.
        point = (java.awt.Point) pcStateManager.replaceObjectField(this, idx);
        return;

    }
    throw new IllegalArgumentException();
}

public void pcReplaceFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    	pcReplaceField(fields[i]);

}

/**
 * Needs an attached StateManager, since each case calls it without a null check.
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
       case 2:
        // Hands over the current reference, not a copy of the Point.
        pcStateManager.providedObjectField(this, idx, point);
        return;

    }
    throw new IllegalArgumentException();
}

public void pcProvideFields(int[] fields) {
    for (int i = 0; i < fields.length; i++)
    	pcProvideField(fields[i]);

}

protected void pcCopyField(EmbedValue3 pc, int idx) {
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
       case 2:
        // Copies the reference, so both objects then share one mutable Point.
        point = pc.point;
        return;

    }
    throw new IllegalArgumentException();
}

public void pcCopyFields(Object pcobj, int[] fields) {
    EmbedValue3 pc = (EmbedValue3) pcobj;
    // Source and target must share the same manager, and it must be non-null; a mismatch gives
    // IllegalArgumentException and an unmanaged pair gives IllegalStateException.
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
    // The dirty check runs on the manager first, so the flag read next reflects it.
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
        // When a manager is attached, the value it returns becomes the new manager, which need not
        // be sm.
        pcStateManager = pcStateManager.replaceStateManager(sm);
    }
    else
        pcStateManager = sm;
}

/**
 * With no key fields, these identity methods copy nothing and return null.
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

protected final static String pcGetbasic(EmbedValue3 u) {
    if (u.pcStateManager == null)
        return u.basic;
    int i = 0 + pcInheritedFieldCount;
    u.pcStateManager.accessingField(i);
    return u.basic;
}

protected final static void pcSetbasic(EmbedValue3 u, String s) {
    if (u.pcStateManager == null) {
        u.basic = s;
        return;
    }
    u.pcStateManager.settingStringField(u, 0 + pcInheritedFieldCount, u.basic, s, 0);
}

protected final static int pcGetintBasic(EmbedValue3 u) {
    if (u.pcStateManager == null)
        return u.intBasic;
    int i = 1 + pcInheritedFieldCount;
    u.pcStateManager.accessingField(i);
    return u.intBasic;
}

protected final static void pcSetintBasic(EmbedValue3 u, int s) {
    if (u.pcStateManager == null) {
        u.intBasic = s;
        return;
    }
    u.pcStateManager.settingIntField(u, 1 + pcInheritedFieldCount, u.intBasic, s, 0);
}

private final static Point pcGetpoint(EmbedValue3 u) {
    if (u.pcStateManager == null)
        return u.point;
    int i = 2 + pcInheritedFieldCount;
    // Reports the read to the manager, then returns whatever point holds at that moment.
    u.pcStateManager.accessingField(i);
    return u.point;
}

private final static void pcSetpoint(EmbedValue3 u, Point s) {
    if (u.pcStateManager == null) {
        u.point = s;
        return;
    }
    // While managed, point is not assigned here; the manager gets index 2 plus the old and new
    // references.
    u.pcStateManager.settingObjectField(u, 2 + pcInheritedFieldCount, u.point, s, 0);
}

/**
 * Three possible results: the manager's answer when attached; TRUE for set, non-DESERIALIZED
 * detached state; otherwise null, since pcisDetachedStateDefinitive always returns false here.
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
