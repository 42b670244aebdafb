/*
 * Defines a JPA entity with three list fields that load in a declared order: string elements,
 * related entities by primary key, and related entities by their string field descending. It also
 * implements the PersistenceCapable contract itself. Public accessors go through static
 * pcGet/pcSet helpers, which touch fields directly when no StateManager is attached and otherwise
 * route the read or write through it. The StateManager reads and writes fields by absolute index
 * through pcProvideField and pcReplaceField, where the index is pcInheritedFieldCount plus the
 * position in pcFieldNames (id 0, pkRels 1, string 2, stringRels 3, strings 4). Field metadata is
 * registered with PCRegistry once, when the class is initialized.
 */
package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OrderBy;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Test entity for relations with an OrderBy annotation.
 *
 */
@Entity
public class OrderByEntity implements PersistenceCapable
{
    /**
     * id is the sole primary key, and object ids for this class are LongId values built around it.
     */
    @Id
    @SuppressWarnings("unused")
    private long id;
    private String string;
    /**
     * With no value, JPA orders a collection of basic values by the values themselves.
     */
    @PersistentCollection
    @OrderBy
    private List<String> strings = new ArrayList<String>();
    @ManyToMany
    @OrderBy
    @JoinTable(name = "ORDERBY_PKRELS",
    		inverseJoinColumns = @JoinColumn(name = "REL_ID", referencedColumnName = "ID"))
    private List<OrderByEntity> pkRels = new ArrayList<OrderByEntity>();
    /**
     * Targets come back sorted by their string field descending, so targets holding "b", "a", "c"
     * load as c, b, a.
     */
    @ManyToMany
    @OrderBy("string desc")
    @JoinTable(name = "ORDERBY_STRINGRELS",
    		inverseJoinColumns = @JoinColumn(name = "REL_ID", referencedColumnName = "ID"))
    private List<OrderByEntity> stringRels = new ArrayList<OrderByEntity>();

	public long getId() {
		return pcGetid(this);
	}

	public void setId(long id) {
		pcSetid(this, id);
	}

	public String getString() {
		return pcGetstring(this);
	}

	public void setString(String string) {
		pcSetstring(this, string);
	}

	public List<String> getStrings() {
		return pcGetstrings(this);
	}

	public List<OrderByEntity> getPKRels() {
		return pcGetpkRels(this);
	}

	public List<OrderByEntity> getStringRels() {
		return pcGetstringRels(this);
	}	
	
   /////////////////////////////
 // <PERSERVABLE-CODE-BELOW>
/////////////////////////////  

private static int pcInheritedFieldCount = 0;
/**
 * Each position here is the field's local index used by every switch below, and pcFieldTypes and
 * pcFieldFlags must stay aligned with this order.
 */
private static String[] pcFieldNames = {
	"id", "pkRels", "string", "stringRels", "strings"
};
private static Class[] pcFieldTypes = {
	long.class, List.class, String.class, List.class,
	List.class
};
private static byte[] pcFieldFlags = {
	26, 5, 26, 5, 5
};
/**
 * A null superclass together with pcInheritedFieldCount 0 makes absolute and local field indices
 * coincide.
 */
private static Class pcPCSuperclass = null;
/**
 * Null while the instance is unmanaged, which every status method and pcGet/pcSet helper checks
 * first.
 */
protected transient StateManager pcStateManager;

  static {  
    // Runs at class initialization after the static arrays above are set, since they are declared
    // earlier; the new instance passed in is the template later used for pcNewInstance.
    PCRegistry.register(OrderByEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
    		"OrderByEntity", new OrderByEntity());  
  }  
  
  public OrderByEntity() {  
  }  

  /**
   * Sets the lists to null rather than to fresh ArrayLists, so a cleared instance holds no
   * collections until the state manager supplies them.
   */
  protected void pcClearFields() {
	id = 0;
	pkRels = null;
	string = null;
	stringRels = null;
	strings = null;
}

  /**
   * oid must be a LongId or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException; the
   * key is copied after clearing, so it is not reset to 0.
   */
  public PersistenceCapable pcNewInstance(StateManager sm, java.lang.Object oid, boolean clearFields) {
	OrderByEntity instance = new OrderByEntity();
	if (clearFields)
	{
		instance.pcClearFields();
	}

	instance.pcStateManager = sm;
	instance.pcCopyKeyFieldsFromObjectId(oid);
	return instance;
}

  public PersistenceCapable pcNewInstance(StateManager sm, boolean clearFields) {
	OrderByEntity instance = new OrderByEntity();
	if (clearFields)
	{
		instance.pcClearFields();
	}

	instance.pcStateManager = sm;
	return instance;
}

  public java.lang.Object pcNewObjectIdInstance() {
    // Wraps the id field as it stands, without notifying the state manager.
    return new LongId(OrderByEntity.class, id);  
  }  

  public java.lang.Object pcNewObjectIdInstance(java.lang.Object key) {  
    // The key must be a String; any other type throws ClassCastException.
    return(new LongId(OrderByEntity.class, (String) key));  
  }  

  public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, java.lang.Object oid) {  
    throw new InternalException();  
  }  
  public void pcCopyKeyFieldsToObjectId(java.lang.Object oid) {  
    throw (new InternalException());  
  }  

  public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, java.lang.Object oid) {  
    LongId longId = (LongId) oid;  
    // Hands the key to the consumer at id's absolute slot instead of writing the field itself.
    consumer.storeLongField(0 + pcInheritedFieldCount, longId.getId());  
  }  
  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid) {  
    LongId longId = (LongId) oid;  
    this.id = longId.getId();
  }  

  protected void pcCopyField(OrderByEntity source, int fieldIndex) {
	// Copies by plain assignment, so the list fields end up shared between both instances, not
	// duplicated; any index outside 0..4 is rejected.
	switch (fieldIndex - pcInheritedFieldCount) {
	case 0: 
		this.id = source.id;
		break;
	case 1: 
		this.pkRels = source.pkRels;
		break;
	case 2: 
		this.string = source.string;
		break;
	case 3: 
		this.stringRels = source.stringRels;
		break;
	case 4: 
		this.strings = source.strings;
		break;
	default: 
		throw new IllegalArgumentException();
	}
}

  public void pcCopyFields(java.lang.Object other, int[] fieldIndices) {
	OrderByEntity source = (OrderByEntity) other;
	// Both instances must share one non-null state manager, and both checks run before any field
	// is copied.
	if (source.pcStateManager != this.pcStateManager) {
		throw new IllegalArgumentException();
	}

	if (this.pcStateManager == null) {
		throw new IllegalStateException();
	}

	for (int i = 0; i < fieldIndices.length; ++i) {
		this.pcCopyField(source, fieldIndices[i]);
	}
}

  protected static int pcGetManagedFieldCount() {
	// Must equal the number of entries in pcFieldNames.
	return 5;
}

  public Object pcGetGenericContext() {
	if (pcStateManager == null) {
		return null;
	}
	return pcStateManager.getGenericContext();
}

  public Object pcFetchObjectId() {
	if (pcStateManager == null) {
		return null;
	}
	return pcStateManager.fetchObjectId();
}

  public int pcGetEnhancementContractVersion() {
	return 255933283;
}

  public Object pcGetVersion() {
	if (pcStateManager == null) {
		return null;
	}
	return pcStateManager.getVersion();
}

  public boolean pcIsDeleted() {
	if (pcStateManager == null) {
		return false;
	}
	return pcStateManager.isDeleted();
}

  public boolean pcIsDirty() {
	if (pcStateManager == null) {
		return false;
	}
	RedefinitionHelper.dirtyCheck(pcStateManager);
	return pcStateManager.isDirty();
}

  public boolean pcIsNew() {
	if (pcStateManager == null) {
		return false;
	}
	return pcStateManager.isNew();
}

  public boolean pcIsPersistent() {
	if (pcStateManager == null) {
		return false;
	}
	return pcStateManager.isPersistent();
}

  public boolean pcIsTransactional() {
	if (pcStateManager == null) {
		return false;
	}
	return pcStateManager.isTransactional();
}

  public void pcDirty(String fieldName) {
	if (pcStateManager == null) {
		return;
	}
	pcStateManager.dirty(fieldName);
}

  public StateManager pcGetStateManager() {
	return pcStateManager;
}

  public void pcReplaceField(int fieldIndex) {
	// Each case pulls the new value from the state manager with the typed call matching the field
	// and stores it; the raw List casts do not check element types.
	switch (fieldIndex - pcInheritedFieldCount) {
	case 0: 
		this.id = pcStateManager.replaceLongField(this, fieldIndex);
		break;
	case 1: 
		this.pkRels = (java.util.List) pcStateManager.replaceObjectField(this, fieldIndex);
		break;
	case 2: 
		this.string = pcStateManager.replaceStringField(this, fieldIndex);
		break;
	case 3: 
		this.stringRels = (java.util.List) pcStateManager.replaceObjectField(this, fieldIndex);
		break;
	case 4: 
		this.strings = (java.util.List) pcStateManager.replaceObjectField(this, fieldIndex);
		break;
	default: 
		throw new IllegalArgumentException();
	}
}

  public void pcReplaceFields(int[] fieldIndices) {
	for (int i = 0; i < fieldIndices.length; ++i) {
		this.pcReplaceField(fieldIndices[i]);
	}
}

  /**
   * Transient, so default Java serialization skips it.
   */
  private transient Object pcDetachedState;

public Object pcGetDetachedState() {
	return pcDetachedState;
}

public void pcSetDetachedState(Object detachedState) {
	pcDetachedState = detachedState;
}

  public void pcReplaceStateManager(StateManager sm) throws SecurityException {
	if (pcStateManager != null) {
		// An existing state manager decides what replaces it, and its return value is kept; only
		// an unmanaged instance takes sm directly.
		pcStateManager = pcStateManager.replaceStateManager(sm);
	} else {
		pcStateManager = sm;
	}
}

  public void pcProvideField(int fieldIndex) {
	// Pushes the current field value to the state manager through the typed callback that matches
	// the field; this requires an attached state manager, because there is no null check here.
	switch (fieldIndex - pcInheritedFieldCount) {
	case 0: 
		pcStateManager.providedLongField(this, fieldIndex, this.id);
		break;
	case 1: 
		pcStateManager.providedObjectField(this, fieldIndex, this.pkRels);
		break;
	case 2: 
		pcStateManager.providedStringField(this, fieldIndex, this.string);
		break;
	case 3: 
		pcStateManager.providedObjectField(this, fieldIndex, this.stringRels);
		break;
	case 4: 
		pcStateManager.providedObjectField(this, fieldIndex, this.strings);
		break;
	default: 
		throw new IllegalArgumentException();
	}
}

  public void pcProvideFields(int[] fieldIndices) {
	for (int i = 0; i < fieldIndices.length; ++i) {
		this.pcProvideField(fieldIndices[i]);
	}
}

  public boolean pcSerializing() {
	if (pcStateManager == null) {
		return false;
	}
	return pcStateManager.serializing();
}

private static final long pcGetid(final OrderByEntity entity) {
	// With a state manager, the read of index 0 is reported before returning, so the manager can
	// act on the access first; otherwise the field is returned as is.
	if (entity.pcStateManager == null) {
		return entity.id;
	} else {
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 0);
		return entity.id;
	}
}

private static final void pcSetid(final OrderByEntity entity, final long value) {
	if (entity.pcStateManager == null) {
		entity.id = value;
	} else {
		// The field is not assigned here: the old and new values go to the state manager, which
		// performs the write.
		entity.pcStateManager.settingLongField(entity, pcInheritedFieldCount + 0, entity.id, value, 0);
	}
}
private static final java.util.List pcGetpkRels(final OrderByEntity entity) {
	// Same pattern as pcGetid, reporting index 1.
	if (entity.pcStateManager == null) {
		return entity.pkRels;
	} else {
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 1);
		return entity.pkRels;
	}
}

private static final void pcSetpkRels(final OrderByEntity entity, final java.util.List value) {
	if (entity.pcStateManager == null) {
		entity.pkRels = value;
	} else {
		// As in pcSetid, the state manager receives old and new lists for index 1 and does the
		// write.
		entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 1, entity.pkRels, value, 0);
	}
}

private static final java.lang.String pcGetstring(final OrderByEntity entity) {
	if (entity.pcStateManager == null) {
		return entity.string;
	} else {
		// Reports index 2 for the string field before returning it.
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 2);
		return entity.string;
	}
}

private static final void pcSetstring(final OrderByEntity entity, final java.lang.String value) {
	if (entity.pcStateManager == null) {
		entity.string = value;
	} else {
		entity.pcStateManager.settingStringField(entity, pcInheritedFieldCount + 2, entity.string, value, 0);
	}
}
private static final java.util.List pcGetstringRels(final OrderByEntity entity) {
	if (entity.pcStateManager == null) {
		return entity.stringRels;
	} else {
		// Reports index 3 for stringRels before returning it.
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 3);
		return entity.stringRels;
	}
}

private static final void pcSetstringRels(final OrderByEntity entity, final java.util.List value) {
	if (entity.pcStateManager == null) {
		entity.stringRels = value;
	} else {
		entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 3, entity.stringRels, value, 0);
	}
}

private static final java.util.List pcGetstrings(final OrderByEntity entity) {
	if (entity.pcStateManager == null) {
		return entity.strings;
	} else {
		// Reports index 4 for strings before returning it.
		entity.pcStateManager.accessingField(pcInheritedFieldCount + 4);
		return entity.strings;
	}
}

private static final void pcSetstrings(final OrderByEntity entity, final java.util.List value) {
	if (entity.pcStateManager == null) {
		entity.strings = value;
	} else {
		// Hands the old and new list at index 4 to the state manager instead of assigning.
		entity.pcStateManager.settingObjectField(entity, pcInheritedFieldCount + 4, entity.strings, value, 0);
	}
}

public Boolean pcIsDetached() {
	// An attached state manager's answer is final; otherwise, detached state that is neither null
	// nor DESERIALIZED means detached.
	if (pcStateManager != null) {
		if (pcStateManager.isDetached()) {
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}
	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
		return Boolean.TRUE;
	}
	// pcisDetachedStateDefinitive returns false, so an unmanaged instance whose detached state is
	// null or DESERIALIZED yields null, meaning unknown, rather than FALSE.
	if (!pcisDetachedStateDefinitive()) {
		return null;
	}
	return Boolean.FALSE;
}

private boolean pcisDetachedStateDefinitive() {
	return false;
}
  
   /////////////////////////////
 // </PERSERVABLE-CODE-BELOW>
///////////////////////////// 
}
