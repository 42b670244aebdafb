/*
 * Holds an embeddable value made of a name and two XMLAssocOverEntityB references, and implements
 * PersistenceCapable so a StateManager can track it. The public getters and setters go through
 * private static pc accessors. With no StateManager attached, these accessors read or write the
 * field directly; otherwise they report the access or change to the manager. Each managed field
 * has an absolute index equal to pcInheritedFieldCount plus its slot (eb 0, meb 1, name 2). The
 * replace, provide and copy methods use that same index, and it also follows the order of
 * pcFieldNames, pcFieldTypes and pcFieldFlags. The static block registers this metadata with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.embed.attrOverrides;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

public class XMLAssocOverEmbed implements PersistenceCapable {
	private String name;
    private org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityB eb;
    private org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEntityB meb;

	public void setName(String name) {
	this.pcSetname(this, name);
	}

	public String getName() {
	return pcGetname(this);
	}

	public void setEb(XMLAssocOverEntityB eb) {
	this.pcSeteb(this, eb);
	}

	public XMLAssocOverEntityB getEb() {
	return this.pcGeteb(this);
	}

	public void setMeb(XMLAssocOverEntityB meb) {
	this.pcSetmeb(this, meb);
	}

	public XMLAssocOverEntityB getMeb() {
	return this.pcGetmeb(this);
	}
public int pcGetEnhancementContractVersion() {
return 255933283;
}

/**
 * Sets all three managed fields to null. pcNewInstance calls it when clear is true, before it
 * assigns the StateManager.
 */
protected void pcClearFields() {
this.eb = null;
this.meb = null;
this.name = null;
}

/**
 * Creates a fresh instance bound to sm. The oid goes to pcCopyKeyFieldsFromObjectId, which has an
 * empty body here, so it leaves the new instance's fields unchanged.
 */
public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
XMLAssocOverEmbed result = new XMLAssocOverEmbed();
if (clear) {
result.pcClearFields();
}
result.pcStateManager = sm;
result.pcCopyKeyFieldsFromObjectId(oid);
return result;
}

public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
XMLAssocOverEmbed result = new XMLAssocOverEmbed();
if (clear) {
result.pcClearFields();
}
result.pcStateManager = sm;
return result;
}

/**
 * Must equal the number of entries in the three metadata arrays and the number of switch slots in
 * pcReplaceField, pcProvideField and pcCopyField.
 */
protected static int pcGetManagedFieldCount() {
return 3;
}

/**
 * Null while the instance is unmanaged, and transient so it is left out of Java serialization.
 * Most pc methods check it for null and return a default.
 */
protected transient StateManager pcStateManager;
/**
 * Asks the StateManager for a value and stores it in the field that the absolute index selects.
 * Example: with pcInheritedFieldCount 0, field 1 sets meb, while 3 or -1 throws
 * IllegalArgumentException. A null pcStateManager causes a NullPointerException.
 */
public void pcReplaceField(int field) {
int inherited = pcInheritedFieldCount;
if (field-inherited < 0)
throw new IllegalArgumentException();
switch (field-inherited) {
case 0: this.eb = (XMLAssocOverEntityB)pcStateManager.replaceObjectField(this, field);
break;
case 1: this.meb = (XMLAssocOverEntityB)pcStateManager.replaceObjectField(this, field);
break;
case 2: this.name = (String)pcStateManager.replaceStringField(this, field);
break;
default: throw new IllegalArgumentException();
}
}

/**
 * Handles indices in array order. If an index is invalid, the exception stops the loop, and the
 * fields before it stay replaced.
 */
public void pcReplaceFields(int[] fields) {
for (int i=0; i<fields.length; i++)
pcReplaceField(fields[i]);
}

/**
 * The reverse of pcReplaceField: hands the current field value to the manager, using the same slot
 * mapping.
 */
public void pcProvideField(int field) {
int inherited = pcInheritedFieldCount;
if (field-inherited < 0)
throw new IllegalArgumentException();
switch (field-inherited) {
case 0: pcStateManager.providedObjectField(this, field, this.eb);
break;
case 1: pcStateManager.providedObjectField(this, field, this.meb);
break;
case 2: pcStateManager.providedStringField(this, field, this.name);
break;
default: throw new IllegalArgumentException();
}
}

public void pcProvideFields(int[] fields) {
for (int i=0; i<fields.length; i++)
pcProvideField(fields[i]);
}

/**
 * Copies one field straight from embed and does not notify any StateManager.
 */
protected void pcCopyField(XMLAssocOverEmbed embed, int field) {
int inherited = pcInheritedFieldCount;
if (field-inherited < 0)
throw new IllegalArgumentException();
switch (field-inherited) {
case 0: this.eb = embed.eb; 
break;
case 1: this.meb = embed.meb; 
break;
case 2: this.name = embed.name; 
break;
default: throw new IllegalArgumentException();
}
}

/**
 * Both instances must share one non-null StateManager. If pc is not an XMLAssocOverEmbed, the cast
 * throws ClassCastException.
 */
public void pcCopyFields(Object pc, int[] fields) {
XMLAssocOverEmbed embed = (XMLAssocOverEmbed)pc;
if (embed.pcStateManager != pcStateManager)
throw new IllegalArgumentException();
if (pcStateManager == null)
throw new IllegalStateException();
for (int i=0; i<fields.length; i++)
pcCopyField(embed, fields[i]);
}

public Object pcGetGenericContext() {
if (pcStateManager == null)
return null;
return pcStateManager.getGenericContext();

}

public Object pcFetchObjectId() {
if (pcStateManager == null)
return null;
return pcStateManager.fetchObjectId();

}

public boolean pcIsDeleted() {
if (pcStateManager == null)
return false;
return pcStateManager.isDeleted();

}

/**
 * Calls RedefinitionHelper.dirtyCheck on the manager before isDirty is read.
 */
public boolean pcIsDirty() {
if (pcStateManager == null)
return false;
StateManager stateManager = pcStateManager;
RedefinitionHelper.dirtyCheck(stateManager);
return stateManager.isDirty();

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

public StateManager pcGetStateManager() {
return pcStateManager;
}

public Object pcGetVersion() {
if (pcStateManager == null)
return null;
return pcStateManager.getVersion();

}

/**
 * When a manager is already attached, its replaceStateManager decides the resulting manager. Only
 * an unmanaged instance takes sm directly.
 */
public void pcReplaceStateManager(StateManager sm)
throws SecurityException {
if (pcStateManager != null)
pcStateManager = pcStateManager.replaceStateManager(sm);
else
pcStateManager = sm;

}

/**
 * The class has no key fields, so the four key-copy methods do nothing and both
 * pcNewObjectIdInstance variants return null.
 */
public void pcCopyKeyFieldsToObjectId(FieldSupplier objectIdFieldSupplier, Object oid) {
}

public void pcCopyKeyFieldsToObjectId(Object oid) {
}

public void pcCopyKeyFieldsFromObjectId(FieldConsumer objectIdFieldConsumer, Object oid) {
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
 * With a manager attached, accessingField receives the absolute index before the raw field is
 * returned.
 */
private static final XMLAssocOverEntityB pcGeteb(XMLAssocOverEmbed embed) {
if (embed.pcStateManager == null)
return embed.eb;
embed.pcStateManager.accessingField(pcInheritedFieldCount + 0);
return embed.eb;
}

/**
 * With a manager attached, this method does not assign eb itself. It passes the current and new
 * values to settingObjectField.
 */
private static final void pcSeteb(XMLAssocOverEmbed embed, XMLAssocOverEntityB eb) {
if (embed.pcStateManager == null)
{
embed.eb = eb;
return;
}
embed.pcStateManager.settingObjectField(embed, pcInheritedFieldCount + 0, embed.eb, eb, 0);
}

private static final XMLAssocOverEntityB pcGetmeb(XMLAssocOverEmbed embed) {
if (embed.pcStateManager == null)
return embed.meb;
embed.pcStateManager.accessingField(pcInheritedFieldCount + 1);
return embed.meb;
}

private static final void pcSetmeb(XMLAssocOverEmbed embed, XMLAssocOverEntityB meb) {
if (embed.pcStateManager == null)
{
embed.meb = meb;
return;
}
embed.pcStateManager.settingObjectField(embed, pcInheritedFieldCount + 1, embed.meb, meb, 0);
}

private static final String pcGetname(XMLAssocOverEmbed embed) {
if (embed.pcStateManager == null)
return embed.name;
embed.pcStateManager.accessingField(pcInheritedFieldCount + 2);
return embed.name;
}

private static final void pcSetname(XMLAssocOverEmbed embed, String name) {
if (embed.pcStateManager == null)
{
embed.name = name;
return;
}
embed.pcStateManager.settingStringField(embed, pcInheritedFieldCount + 2, embed.name, name, 0);
}
/**
 * Zero because pcPCSuperclass is null, so relative and absolute indices are the same.
 */
private static int pcInheritedFieldCount = 0;
/**
 * The order here must match the switch slots and the order of pcFieldTypes and pcFieldFlags.
 */
private static String[] pcFieldNames = new String[] {
"eb",
"meb",
"name",
};
private static Class[] pcFieldTypes = new Class[] {
XMLAssocOverEntityB.class,
XMLAssocOverEntityB.class,
java.lang.String.class,
};
// enhancer field flags, in pcFieldNames order
private static byte[] pcFieldFlags = new byte[] {
10,
10,
26,
};

private static Class pcPCSuperclass = null;

static {
// Runs once when the class loads. It passes the metadata arrays, the null superclass and a newly
// built instance of this class.
PCRegistry.register(
org.apache.openjpa.persistence.embed.attrOverrides.XMLAssocOverEmbed.class,
pcFieldNames,
pcFieldTypes,
pcFieldFlags,
pcPCSuperclass,
null,
new XMLAssocOverEmbed());
}

/**
 * Holds detached state for use when no manager is attached. It is transient like pcStateManager.
 */
private transient Object pcDetachedState;

/**
 * With a manager attached, the manager answers. Without one, any detached state other than null or
 * DESERIALIZED gives TRUE. Otherwise pcisDetachedStateDefinitive returns false, so the result is
 * null (unknown) rather than FALSE.
 */
public Boolean pcIsDetached() {
	if (pcStateManager != null)
	{
		if (pcStateManager.isDetached())
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}
	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
		return Boolean.TRUE;
	if (!pcisDetachedStateDefinitive())
		return null;
	return Boolean.FALSE;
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
