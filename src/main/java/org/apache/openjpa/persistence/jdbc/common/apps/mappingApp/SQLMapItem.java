/*
 * Entity for the SQLMAP_ITEM table that holds an int id, a String name and a float price, and
 * implements OpenJPA's PersistenceCapable contract by hand so a StateManager can read, write and
 * track its fields by absolute index. The public getters and setters go through the attached state
 * manager when there is one. When it is null they fall back to the pc-prefixed raw accessors. The
 * state manager pulls values with pcProvideField and pushes them with pcReplaceField. Index 0, 1
 * and 2 mean id, name and price in every switch, in pcFieldNames and in pcGetManagedFieldCount, so
 * these must change together.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.Id;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.SqlResultSetMappings;
import jakarta.persistence.Table;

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
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Declares four named result-set mappings for native SQL queries on this entity: one with no field
 * list, one that aliases ITEM_ID and ITEM_NAME onto id and name, and two that each list only one
 * field result, id or name.
 */
@SqlResultSetMappings(
    {
        @SqlResultSetMapping(
            name = "MappingEquivalentToClassQuery", 
            entities = { @EntityResult(entityClass = SQLMapItem.class) }
        ),
        @SqlResultSetMapping(
            name = "MappingWithAliasedColumnName", 
            entities = { 
                @EntityResult(
                    entityClass = SQLMapItem.class,
                    fields = { 
                        @FieldResult(name = "id", column = "ITEM_ID"), 
                        @FieldResult(name = "name", column = "ITEM_NAME") 
                    } 
                ) 
            } 
        ),
        @SqlResultSetMapping(
            name = "MappingWithPartialFields", 
            entities = { 
                @EntityResult(
                    entityClass = SQLMapItem.class,
                    fields = { 
                        @FieldResult(name = "id", column = "id"),
                    }
                )
            } 
        ),
        @SqlResultSetMapping(
            name = "MappingWithPartialFieldsExcludingIdField", 
            entities = { 
                @EntityResult(
                    entityClass = SQLMapItem.class,
                    fields = { 
                        @FieldResult(name = "name", column = "name"),
                    }
                )
            } 
        ),
    }
)
@Entity
@Table(name = "SQLMAP_ITEM")
public class SQLMapItem implements Serializable, PersistenceCapable {
    // Assigns the fields directly, so no state manager is told, and price keeps its Java default
    // of 0.
    public SQLMapItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    // The int price is widened into the float field, so 5 is stored as 5.0f.
    public SQLMapItem(int id, String name, int price) {
        this.id = id;
        this.name = name;
        this.price = price;
    }

    // Builds a managed instance: it optionally resets the fields, attaches sm, then fills the id
    // from oid, which must be an IntId or the cast fails.
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
            boolean clear) {
        final SQLMapItem o = new SQLMapItem();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    // No-argument constructor used by both pcNewInstance variants and by the static registration
    // block.
    protected SQLMapItem() {
    }

    // Uses the public getters, so on a managed instance reading id and name notifies the state
    // manager; id 7 with name pen gives 7:pen.
    public String toString() {
        return getId() + ":" + getName();
    }

    protected int pcgetId() {
        return this.id;
    }

    // Raw write that never involves the state manager; it also prints the value, so pcClearFields
    // and key copying produce output too.
    protected void pcsetId(int val) {
        System.out.println("setId " + val);
        this.id = val;
    }

    protected String pcgetName() {
        return this.name;
    }

    protected void pcsetName(String val) {
        System.out.println("setName " + val);
        this.name = val;
    }

    protected float pcgetPrice() {
        return this.price;
    }

    protected void pcsetPrice(float val) {
        this.price = val;
    }

    // Builds an IntId from a string form of the key; an oid of any other type fails the cast.
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(SQLMapItem.class, (String) oid);
    }

    // Reads the raw id, so no accessingField call is made.
    public Object pcNewObjectIdInstance() {
        return new IntId(SQLMapItem.class, this.pcgetId());
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object objectid) {
        throw new InternalException();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Resets each managed field to its Java default through the raw setters, which prints setId 0
    // and setName null along the way.
    protected void pcClearFields() {
        pcsetId(0);
        pcsetName(null);
        pcsetPrice(0);
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        final SQLMapItem o = new SQLMapItem();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }

    // Must equal the length of pcFieldNames and the number of cases in each index switch.
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    // Turns the absolute index into a local one by subtracting pcInheritedFieldCount, which is
    // never assigned here and so stays 0; index 2 copies price, while negative indices and indices
    // above 2 throw IllegalArgumentException.
    protected void pcCopyField(SQLMapItem o, int index) {
        final int i = index - SQLMapItem.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcsetId(o.pcgetId());
            break;
        case 1:
            this.pcsetName(o.pcgetName());
            break;
        case 2:
            this.pcsetPrice(o.pcgetPrice());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    // Copying needs both instances to share one non-null state manager; the equality check runs
    // first, so two unmanaged instances get IllegalStateException and mismatched managers get
    // IllegalArgumentException.
    public void pcCopyFields(Object obj, int[] fields) {
        final SQLMapItem o = (SQLMapItem) obj;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(o, fields[i]);
    }

    // Passes the key from the IntId to the consumer at the id's absolute index instead of writing
    // the field.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object objectid) {
        final IntId oid = (IntId) objectid;
        fm.storeIntField(SQLMapItem.pcInheritedFieldCount + 0, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectid) {
        final IntId oid = (IntId) objectid;
        this.pcsetId(oid.getId());
    }

    // This and the state queries below return null or false when no manager is attached, so an
    // unmanaged instance reports itself as not new, not persistent, not transactional, not dirty
    // and not deleted.
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.fetchObjectId();
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        else
            return this.pcStateManager.getGenericContext();
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        final StateManager sm = this.pcStateManager;
        return sm == null ? null : sm.getVersion();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        else {
            final StateManager sm = this.pcStateManager;
            // Runs RedefinitionHelper.dirtyCheck on the manager before isDirty is asked, so the
            // answer reflects that check.
            RedefinitionHelper.dirtyCheck(sm);

            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        else
            return this.pcStateManager.serializing();
    }

    // When unmanaged, the call returns without effect.
    public void pcDirty(String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    // Gets a new value for the field at the given absolute index from the state manager and stores
    // it through the raw setter; a state manager must be attached, or indices 0 to 2 throw
    // NullPointerException.
    public void pcReplaceField(int index) {
        final int i = index - SQLMapItem.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcsetId(this.pcStateManager.replaceIntField(this, index));
            break;
        case 1:
            this.pcsetName((String) this.pcStateManager.replaceStringField(this, index));
            break;
        case 2:
            this.pcsetPrice(this.pcStateManager.replaceFloatField(this, index));
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcReplaceField(fields[i]);
    }

    // An attached manager chooses what replaces it and its return value is kept; with none
    // attached, sm is set directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    // Counterpart of pcReplaceField that pushes one field's current raw value to the manager
    // through the typed provided callback, with the same index rules.
    public void pcProvideField(int index) {
        final int i = index - SQLMapItem.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.pcgetId());
            break;
        case 1:
            this.pcStateManager.providedStringField(this, index, this.pcgetName());
            break;
        case 2:
            this.pcStateManager.providedFloatField(this, index, this.pcgetPrice());
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcProvideField(fields[i]);
    }

    // Names, types and flags are given in index order id, name, price, and are handed to
    // PCRegistry once, when the class initializes.
    private static String[] pcFieldNames = { "id", "name", "price" };
    private static Class[] pcFieldTypes = { Integer.TYPE, String.class, Float.TYPE };
    private static byte[] pcFieldFlags = { 26, 26, 26 };
    // Both are left at their defaults of null and 0, so registration passes a null superclass and
    // no field is counted as inherited.
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount;
    static {
        // Registers the metadata together with a prototype instance made by the protected
        // constructor.
        PCRegistry.register(SQLMapItem.class, SQLMapItem.pcFieldNames,
                SQLMapItem.pcFieldTypes, SQLMapItem.pcFieldFlags,
                SQLMapItem.pcPCSuperclass, "SQLMapItem", new SQLMapItem());
    }

    // Putting @Id on the getter gives this entity property access, so column names come from the
    // getter annotations.
    @Id
    @Column(name="ID")
    public int getId() {
		// Unmanaged instances read the field directly, while managed ones first call
		// accessingField with the absolute index so the manager learns of the read.
		if (this.pcStateManager == null)
			 return pcgetId();
		else 
		{
		    this.pcStateManager.accessingField(SQLMapItem.pcInheritedFieldCount + 0);
		    return this.pcgetId();
		}
	}

	public void setId(int id) {
		if(this.pcStateManager == null)
		{
			this.pcsetId(id);
		}
		else
		{
			// When managed, the setter passes the old and new values to the state manager and does
			// not write the field itself.
			this.pcStateManager.settingIntField(this,  SQLMapItem.pcInheritedFieldCount + 0, this.pcgetId(), id, 0);
		}
	}
    
    @Column(name="NAME")
    public String getName() {
		if (this.pcStateManager == null)
			 return pcgetName();
		else 
		{
		    this.pcStateManager.accessingField(SQLMapItem.pcInheritedFieldCount + 1);
		    return this.pcgetName();
		}
	}

	public void setName(String name) {
		if(this.pcStateManager == null)
		{
			this.pcsetName(name);
		}
		else
		{
			this.pcStateManager.settingStringField(this,  SQLMapItem.pcInheritedFieldCount + 1, this.pcgetName(), name, 0);
		}
	}

    @Column(name="PRICE")
    public float getPrice() {
		if (this.pcStateManager == null)
			 return pcgetPrice();
		else 
		{
		    // Index 2 is price, matching its position in pcFieldNames.
		    this.pcStateManager.accessingField(SQLMapItem.pcInheritedFieldCount + 2);
		    return this.pcgetPrice();
		}
	}

	public void setPrice(float price) {
		if(this.pcStateManager == null)
		{
			this.pcsetPrice(price);
		}
		else
		{
			this.pcStateManager.settingFloatField(this,  SQLMapItem.pcInheritedFieldCount + 2, this.pcgetPrice(), price, 0);
		}
	}
    
    private static final long serialVersionUID = 1L;

    private int id;

    private String name;

    private float price;

    // Leaves name null and price 0.
    public SQLMapItem(int id) {
        this.id = id;
    }

    // With a manager attached, its isDetached answer decides. Otherwise, detached state other than
    // null or DESERIALIZED means TRUE, and because pcisDetachedStateDefinitive returns false,
    // every other case returns null.
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (this.pcGetDetachedState() != null
                && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        if (this.pcGetDetachedState() == null) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Reads pcSerializing before the default write; the detached state is cleared afterwards
        // only if the manager reported serializing, and the transient manager and detached-state
        // fields are not written.
        final boolean serializing = this.pcSerializing();

        out.defaultWriteObject();

        if (serializing) {
            // drop our detached state once the object has been written
            this.pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Marks the instance DESERIALIZED before the default read, so pcIsDetached on the
        // unmanaged copy returns null rather than TRUE.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);

        in.defaultReadObject();
    }

    // Transient, so a deserialized copy arrives with no state manager.
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;
}
