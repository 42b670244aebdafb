/*
 * Persistent class that adds a single date field, crtDate, to those managed by
 * XMLSuperPropertyEntity, with getCreateDate and setCreateDate as its public view. Both accessors
 * route through static helpers that report to an attached StateManager, or work on the raw field
 * when none is attached. The state manager exchanges values by absolute field index, and each
 * index-based method subtracts the inherited field count and forwards negative results to the
 * superclass. Loading the class computes that count and registers the field metadata with
 * PCRegistry.
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class XMLFieldSub3
    extends XMLSuperPropertyEntity
    implements PersistenceCapable
{
    /**
     * Holds the field at absolute index pcInheritedFieldCount; tracked access goes through
     * pcGetcrtDate and pcSetcrtDate.
     */
    protected Date    crtDate;

    public Date getCreateDate()                                             { return pcGetcrtDate(this); }
    public void setCreateDate(Date p)                                       { pcSetcrtDate(this, p); }

    /**
     * Returns true only when both dates give equal toString text, or both are null, and the
     * superclass's equals also holds.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof XMLFieldSub3) {
            XMLFieldSub3 ps = (XMLFieldSub3) obj;
            // Reading the other instance through its getter notifies its state manager, if it has
            // one.
            String a = ps.getCreateDate() != null ? ps.getCreateDate().toString() : null;
            String b = java.util.Objects.toString(pcGetcrtDate(this), null);

            if (!java.util.Objects.equals(b, a)) return false;
            else return super.equals(obj);
        }
        return false;
    }

    /**
     * The superclass fields are cleared first, then crtDate is nulled directly, not through the
     * state manager.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        crtDate = null;
    }

public int pcGetEnhancementContractVersion() { return 255933283; }
/**
 * Initialized ahead of the static block so that registration sees it. For example, 4 inherited
 * fields give crtDate index 4.
 */
private static int pcInheritedFieldCount = XMLSuperPropertyEntity.pcGetManagedFieldCount ();
private static java.lang.String[] pcFieldNames = { "crtDate" };
private static java.lang.Class[]  pcFieldTypes = new java.lang.Class[] { java.util.Date.class };
private static byte[] pcFieldFlags = new byte[] { 26 };
private static java.lang.Class pcPCSuperclass = XMLSuperPropertyEntity.class;
static { __pcBootstrap(); }
/**
 * The new instance is cleared, if requested, before sm is attached; its key fields come from oid
 * at the end.
 */
public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clearFields)
{
	XMLFieldSub3 fresh = new XMLFieldSub3();
	if (clearFields) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	fresh.pcCopyKeyFieldsFromObjectId(oid);
	return fresh;
}
public PersistenceCapable pcNewInstance(StateManager sm, boolean full)
{
	XMLFieldSub3 fresh = new XMLFieldSub3();
	if (full) fresh.pcClearFields();
	fresh.pcStateManager = sm;
	return fresh;
}
/**
 * Returns one own field plus the superclass's managed count.
 */
protected static int pcGetManagedFieldCount(){ return 1+XMLSuperPropertyEntity.pcGetManagedFieldCount(); }
public void pcReplaceField(int index)
{
	// For example, with 4 inherited fields, index 4 becomes 0 and sets crtDate from the state
	// manager, index 3 is delegated to super, and index 5 throws IllegalArgumentException.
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
		case 0: this.pcStateManager.providedObjectField(this,index,this.crtDate); break;
		default: throw new java.lang.IllegalArgumentException();
	}

}
public void pcProvideFields(int[] fields) { for (int i = 0; i < fields.length; i++) { pcProvideField(fields[i]); } }
protected void pcCopyField(XMLFieldSub3 from, int index)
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
 * Requires f to be an XMLFieldSub3 with the same, non-null state manager; a mismatch throws
 * IllegalArgumentException and no manager throws IllegalStateException.
 */
public void pcCopyFields(java.lang.Object f, int[] fields)
{
	org.apache.openjpa.persistence.access.xml.XMLFieldSub3 c = (XMLFieldSub3)f;
	if (c.pcStateManager != pcStateManager) { throw new java.lang.IllegalArgumentException(); }
	if (pcStateManager == null) { throw new java.lang.IllegalStateException(); }
	for (int i = 0; i < fields.length; i++) { pcCopyField((XMLFieldSub3)f,fields[i]); }
}
protected static final java.util.Date pcGetcrtDate(XMLFieldSub3 c)
{
	// Without a state manager, the raw field is returned.
	if (c.pcStateManager == null) return c.crtDate;
	// The state manager hears of the access before the value is returned.
	c.pcStateManager.accessingField(pcInheritedFieldCount+0);
	return c.crtDate;
}
protected static final void pcSetcrtDate(XMLFieldSub3 c, java.util.Date val)
{
	if (c.pcStateManager == null) {c.crtDate = (Date)val; return;}
	// With a state manager attached, crtDate is left unchanged here; only a write-back such as
	// pcReplaceField stores the new value.
	c.pcStateManager.settingObjectField(c,pcInheritedFieldCount+0,c.crtDate,val,0);
}
private static void __pcBootstrap()
{
	// Runs once during class initialization, passing the parallel per-field arrays and a fresh
	// instance.
	PCRegistry.register(org.apache.openjpa.persistence.access.xml.XMLFieldSub3.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLFieldSub3", new XMLFieldSub3());
}
}
