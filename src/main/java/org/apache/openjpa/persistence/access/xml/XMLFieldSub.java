/*
 * Persistent class that adds one date field, crtDate, to the fields managed by
 * XMLAbstractMappedSuperProperty, and exposes it through getCreateDate and setCreateDate. Reads
 * and writes go through static accessors that notify an attached StateManager, or touch the field
 * directly when none is attached. The state manager moves field values by absolute index: the
 * provide, replace and copy methods subtract the inherited field count and pass lower indexes up
 * to the superclass. When the class is loaded, its static initializers compute that count and
 * register the field metadata with PCRegistry.
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/*
 * A subclass with persistent fields that is part of the hierarchy
 */
public class XMLFieldSub
    extends XMLAbstractMappedSuperProperty
    implements PersistenceCapable
{
    /**
     * This is the only field this class manages; its absolute index is pcInheritedFieldCount, the
     * first slot after the superclass's fields.
     */
    private Date    crtDate;

    public Date getCreateDate()                                             { return pcGetcrtDate(this); }
    public void setCreateDate(Date p)                                       { pcSetcrtDate(this, p); }

    /**
     * Two instances are equal when their dates have the same toString text, or both dates are
     * null, and the superclass's equals also agrees; any argument that is not an XMLFieldSub gives
     * false.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof XMLFieldSub) {
            XMLFieldSub ps = (XMLFieldSub) obj;
            // The other object is read through its public getter, so its own state manager, if it
            // has one, is told of the access too.
            String a = ps.getCreateDate() != null ? ps.getCreateDate().toString() : null;
            String b = java.util.Objects.toString(pcGetcrtDate(this), null);

            if (!java.util.Objects.equals(b, a)) return false;
            else return super.equals(obj);
        }
        return false;
    }

    /**
     * Resets the superclass fields first, then assigns null directly without going through the
     * state manager.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        crtDate = null;
    }

public int pcGetEnhancementContractVersion() { return 255933283; }
/**
 * This is declared before the static block, so it is already set when registration runs. For
 * example, if the superclass manages 3 fields, crtDate gets index 3.
 */
private static int pcInheritedFieldCount = XMLAbstractMappedSuperProperty.pcGetManagedFieldCount ();
private static java.lang.String[] pcFieldNames = { "crtDate" };
private static java.lang.Class[]  pcFieldTypes = new java.lang.Class[] { java.util.Date.class };
private static byte[] pcFieldFlags = new byte[] { 26 };
private static java.lang.Class pcPCSuperclass = XMLAbstractMappedSuperProperty.class;
static { __pcBootstrap(); }
/**
 * Fields are cleared before sm is attached, and the key fields are copied from oid last.
 */
public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clearFields)
{
	XMLFieldSub fresh = new XMLFieldSub();
	if (clearFields) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	fresh.pcCopyKeyFieldsFromObjectId(oid);
	return fresh;
}
public PersistenceCapable pcNewInstance(StateManager sm, boolean full)
{
	XMLFieldSub fresh = new XMLFieldSub();
	if (full) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	return fresh;
}
/**
 * Returns this class's single field plus every field the superclass manages.
 */
protected static int pcGetManagedFieldCount(){ return 1+XMLAbstractMappedSuperProperty.pcGetManagedFieldCount(); }
public void pcReplaceField(int index)
{
	// For example, with 3 inherited fields, index 3 gives 0 and replaces crtDate, index 2 gives a
	// negative value and goes to super, and index 4 throws IllegalArgumentException.
	int pcInheritedFieldIndex = index - pcInheritedFieldCount;
	if (pcInheritedFieldIndex < 0) {
		super.pcReplaceField(index);
		return;
	}
	switch (pcInheritedFieldIndex)
	{
		case 0: crtDate = (Date)this.pcStateManager.replaceObjectField(this,index); break;
		default: throw new java.lang.IllegalArgumentException();
	}

}
public void pcReplaceFields(int[] fields) { for (int i = 0; i < fields.length; i++) { pcReplaceField(fields[i]); } }
public void pcProvideField(int index)
{
	int pcInheritedFieldIndex = index - pcInheritedFieldCount;
	if (pcInheritedFieldIndex < 0) {
		super.pcProvideField(index);
		return;
	}
	switch (pcInheritedFieldIndex)
	{
		// Passes the current value to the state manager instead of returning it.
		case 0: this.pcStateManager.providedObjectField(this,index,this.crtDate); break;
		default: throw new java.lang.IllegalArgumentException();
	}

}
public void pcProvideFields(int[] fields) { for (int i = 0; i < fields.length; i++) { pcProvideField(fields[i]); } }
protected void pcCopyField(XMLFieldSub from, int index)
{
	int pcInheritedFieldIndex = index - pcInheritedFieldCount;
	if (pcInheritedFieldIndex < 0) {
		super.pcCopyField(from,index);
		return;
	}
	switch (pcInheritedFieldIndex)
	{
		case 0: crtDate = from.crtDate; break;
		default: throw new java.lang.IllegalArgumentException();
	}

}
/**
 * Both objects must share the same non-null state manager. A different one throws
 * IllegalArgumentException and none throws IllegalStateException, but an f that is not an
 * XMLFieldSub fails the cast first.
 */
public void pcCopyFields(java.lang.Object f, int[] fields)
{
	org.apache.openjpa.persistence.access.xml.XMLFieldSub c = (XMLFieldSub)f;
	if (c.pcStateManager != pcStateManager) { throw new java.lang.IllegalArgumentException(); }
	if (pcStateManager == null) { throw new java.lang.IllegalStateException(); }
	for (int i = 0; i < fields.length; i++) { pcCopyField((XMLFieldSub)f,fields[i]); }
}
public java.lang.Class pcGetIDOwningClass()
{
	return org.apache.openjpa.persistence.access.xml.XMLFieldSub.class;
}
private static final java.util.Date pcGetcrtDate(XMLFieldSub c)
{
	// With no state manager attached, the field is read directly.
	if (c.pcStateManager == null) return c.crtDate;
	// Tells the state manager of the read, by absolute index, before the value is returned.
	c.pcStateManager.accessingField(pcInheritedFieldCount+0);
	return c.crtDate;
}
private static final void pcSetcrtDate(XMLFieldSub c, java.util.Date val)
{
	if (c.pcStateManager == null) {c.crtDate = (Date)val; return;}
	// With a state manager attached, the field is not assigned here; the new value reaches crtDate
	// only if the state manager writes it back, as pcReplaceField does.
	c.pcStateManager.settingObjectField(c,pcInheritedFieldCount+0,c.crtDate,val,0);
}
private static void __pcBootstrap()
{
	// Runs once when the class is initialized. It passes the name, type and flag arrays, which are
	// parallel by field position, along with a fresh instance.
	PCRegistry.register(org.apache.openjpa.persistence.access.xml.XMLFieldSub.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLFieldSub", new XMLFieldSub());
}
}
