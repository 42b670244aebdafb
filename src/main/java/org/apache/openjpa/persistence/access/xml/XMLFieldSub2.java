/*
 * Persistent class that adds one date field, crtDate, to the fields managed by
 * XMLMappedSuperProperty, and exposes it through getCreateDate and setCreateDate. Every read and
 * write goes through static accessors that consult an attached StateManager, or use the field
 * directly when none is attached. Field transfer is driven by absolute index: the replace, provide
 * and copy methods offset the index by the inherited count and delegate lower indexes to the
 * superclass. Class initialization computes that count and then registers the field metadata with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/*
 * A 2nd level subclass with persistent fields that is part of the hierarchy
 */
public class XMLFieldSub2
    extends XMLMappedSuperProperty
    implements PersistenceCapable
{
    /**
     * Protected, so subclasses can see it, but reads and writes meant to be tracked must go
     * through pcGetcrtDate and pcSetcrtDate.
     */
    protected Date    crtDate;

    public Date getCreateDate()                                             { return pcGetcrtDate(this); }
    public void setCreateDate(Date p)                                       { pcSetcrtDate(this, p); }

    /**
     * Equality requires dates with matching toString text, or two null dates, followed by the
     * superclass's equals; a non-XMLFieldSub2 argument is never equal.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof XMLFieldSub2) {
            XMLFieldSub2 ps = (XMLFieldSub2) obj;
            // Using the getter on the other instance also notifies that instance's state manager
            // of the access.
            String a = ps.getCreateDate() != null ? ps.getCreateDate().toString() : null;
            String b = java.util.Objects.toString(pcGetcrtDate(this), null);

            if (!java.util.Objects.equals(b, a)) return false;
            else return super.equals(obj);
        }
        return false;
    }

    /**
     * Clears inherited fields first, then nulls crtDate by direct assignment, skipping the state
     * manager.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        crtDate = null;
    }

public int pcGetEnhancementContractVersion() { return 255933283; }
/**
 * This must be set before the static block below runs, which its textual position guarantees. For
 * example, 2 superclass fields put crtDate at index 2.
 */
private static int pcInheritedFieldCount = XMLMappedSuperProperty.pcGetManagedFieldCount();
private static java.lang.String[] pcFieldNames = { "crtDate" };
private static java.lang.Class[]  pcFieldTypes = new java.lang.Class[] { java.util.Date.class };
private static byte[] pcFieldFlags = new byte[] { 26 };
private static java.lang.Class pcPCSuperclass = XMLMappedSuperProperty.class;
static { __pcBootstrap(); }
/**
 * Clearing happens before sm is attached, and the key fields are filled from oid after it is
 * attached.
 */
public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clearFields)
{
	XMLFieldSub2 fresh = new XMLFieldSub2();
	if (clearFields) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	fresh.pcCopyKeyFieldsFromObjectId(oid);
	return fresh;
}
public PersistenceCapable pcNewInstance(StateManager sm, boolean full)
{
	XMLFieldSub2 fresh = new XMLFieldSub2();
	if (full) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	return fresh;
}
/**
 * Returns the superclass's managed count plus one for crtDate.
 */
protected static int pcGetManagedFieldCount(){ return 1+XMLMappedSuperProperty.pcGetManagedFieldCount(); }
public void pcReplaceField(int index)
{
	// For example, with 2 inherited fields, index 2 maps to case 0, index 1 goes to super, and
	// index 3 or above throws IllegalArgumentException.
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
		// Reports the current value to the state manager rather than returning it.
		case 0: this.pcStateManager.providedObjectField(this,index,this.crtDate); break;
		default: throw new java.lang.IllegalArgumentException();
	}

}
public void pcProvideFields(int[] fields) { for (int i = 0; i < fields.length; i++) { pcProvideField(fields[i]); } }
protected void pcCopyField(XMLFieldSub2 from, int index)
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
 * Copying requires f to be an XMLFieldSub2 that shares this object's state manager, and that
 * manager must not be null; otherwise a ClassCastException, IllegalArgumentException or
 * IllegalStateException is thrown, in that order of checks.
 */
public void pcCopyFields(java.lang.Object f, int[] fields)
{
	org.apache.openjpa.persistence.access.xml.XMLFieldSub2 c = (XMLFieldSub2)f;
	if (c.pcStateManager != pcStateManager) { throw new java.lang.IllegalArgumentException(); }
	if (pcStateManager == null) { throw new java.lang.IllegalStateException(); }
	for (int i = 0; i < fields.length; i++) { pcCopyField((XMLFieldSub2)f,fields[i]); }
}
public java.lang.Class pcGetIDOwningClass()
{
	return org.apache.openjpa.persistence.access.xml.XMLFieldSub2.class;
}
/**
 * Protected, so subclasses can use the same tracked access path.
 */
protected static final java.util.Date pcGetcrtDate(XMLFieldSub2 c)
{
	// With no state manager, the read is a plain field read.
	if (c.pcStateManager == null) return c.crtDate;
	c.pcStateManager.accessingField(pcInheritedFieldCount+0);
	return c.crtDate;
}
protected static final void pcSetcrtDate(XMLFieldSub2 c, java.util.Date val)
{
	if (c.pcStateManager == null) {c.crtDate = (Date)val; return;}
	// Does not assign crtDate; the state manager receives the old and new values and can write the
	// field back through pcReplaceField.
	c.pcStateManager.settingObjectField(c,pcInheritedFieldCount+0,c.crtDate,val,0);
}
private static void __pcBootstrap()
{
	// Runs once at class initialization, registering the parallel name, type and flag arrays
	// together with a fresh instance.
	PCRegistry.register(org.apache.openjpa.persistence.access.xml.XMLFieldSub2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLFieldSub2", new XMLFieldSub2());
}
}
