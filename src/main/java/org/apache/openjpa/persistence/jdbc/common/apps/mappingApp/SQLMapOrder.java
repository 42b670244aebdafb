/*
 * Entity for the SQLMAP_ORDER table that holds an int id, a one-to-one reference to an SQLMapItem
 * and an int quantity, implementing OpenJPA's PersistenceCapable contract by hand. The @Id sits on
 * a field, so the mapping uses field access. The public getters and setters delegate to static
 * pcGet and pcSet helpers, which notify the attached StateManager or touch the field directly when
 * none is attached. The manager exchanges values through pcProvideField and pcReplaceField using
 * index 0 for id, 1 for item and 2 for quantity; this follows pcFieldNames, not the order in which
 * the fields are declared.
 */
package org.apache.openjpa.persistence.jdbc.common.apps.mappingApp;

import jakarta.persistence.ColumnResult;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.PostLoad;
import jakarta.persistence.SqlResultSetMapping;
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
 * Declares one mapping that returns the entity together with a scalar id column.
 */
@SqlResultSetMapping(name = "Overwritten by Descriptor",
		     entities = @EntityResult(entityClass = SQLMapOrder.class),
		     columns  = @ColumnResult(name = "id"))
@Entity
@Table(name="SQLMAP_ORDER")
public class SQLMapOrder implements Serializable, PersistenceCapable
{
    /**
     * Does the same steps as pcNewInstance(StateManager, boolean), then copies the key from obj,
     * which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object obj, boolean flag)
    {
        final SQLMapOrder o = new SQLMapOrder();
        if(flag)
            o.pcClearFields();
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(obj);
        return o;
    }

	protected SQLMapOrder() { }
    
    public SQLMapOrder(int id)
    {
    	// Delegates with a quantity of 1.
    	this(id, 1);
    }

    public SQLMapOrder(int id, int quantity)
    {
        this.id = id;
    	this.quantity = quantity;
    	this.item = null;
    }

	/**
	 * Managed index 1, passed to and from the state manager as an object field.
	 */
	@OneToOne SQLMapItem item;

	public SQLMapItem getItem() { return pcGetitem(this); }
	public void setItem(SQLMapItem battery) { pcSetitem(this, battery); }

	int quantity;

	public int getQuantity() { return pcGetquantity(this); }
	public void setQuantity(int quantity) { pcSetquantity(this, quantity); }
    
	/**
	 * Annotated on the field, which gives the whole entity field access; with no public setter,
	 * the id comes from the constructors or from key copying.
	 */
	@Id int id;
    
	public int getId()  { return pcGetid(this); }

    /**
     * Runs after the entity loads; the message uses Object's default toString because this class
     * does not override it.
     */
    @PostLoad
    protected void inform()
    {
        System.out.println("Loaded" + this);
    }

    /**
     * Casts oid to String before building the IntId, so an oid of any other type fails the cast.
     */
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(SQLMapOrder.class, (String) oid);
    }

    public Object pcNewObjectIdInstance() {
        // Reads the id field directly, so the state manager is not notified.
        return new IntId(SQLMapOrder.class, this.id);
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

    /**
     * Resets the fields by direct assignment rather than through the pcSet helpers, so no manager
     * is notified.
     */
    protected void pcClearFields() {
    	id = 0;
    	item = null;
    	quantity = 0;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        final SQLMapOrder o = new SQLMapOrder();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * The local index is the absolute index minus pcInheritedFieldCount, which stays 0; index 1
     * copies the item reference, so both orders then share one SQLMapItem.
     */
    protected void pcCopyField(SQLMapOrder o, int index) {
        final int i = index - SQLMapOrder.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
        	id = o.id;
            break;
        case 1:
        	item = o.item;
            break;
        case 2:
        	quantity = o.quantity;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Needs both instances to share one non-null state manager, with the same exceptions as in
     * SQLMapItem.
     */
    public void pcCopyFields(Object obj, int[] fields) {
        final SQLMapOrder o = (SQLMapOrder) obj;
        if (o.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            this.pcCopyField(o, fields[i]);
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object objectid) {
        final IntId oid = (IntId) objectid;
        fm.storeIntField(SQLMapOrder.pcInheritedFieldCount + 0, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objectid) {
        final IntId oid = (IntId) objectid;
        // Writes the key straight into id without calling pcSetid.
        id = oid.getId();
    }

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
            // Runs the redefinition dirty check before isDirty is asked.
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

    public void pcDirty(String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null)
            return;
        sm.dirty(fieldName);
    }

    /**
     * Index 1 casts the replacement to SQLMapItem, so the manager must supply that type or null;
     * index 0 and index 2 both come through replaceIntField.
     */
    public void pcReplaceField(int index) {
        final int i = index - SQLMapOrder.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
        	id = this.pcStateManager.replaceIntField(this, index);
            break;
        case 1:
        	item = (SQLMapItem) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 2:
        	quantity = this.pcStateManager.replaceIntField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcReplaceField(fields[i]);
    }

    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            // An attached manager decides its own successor; otherwise sm is set directly.
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcProvideField(int index) {
        final int i = index - SQLMapOrder.pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
        case 0:
            this.pcStateManager.providedIntField(this, index, this.id);
            break;
        case 1:
            // The item goes out as an object field, unlike the two int fields.
            this.pcStateManager.providedObjectField(this, index, this.item);
            break;
        case 2:
            this.pcStateManager.providedIntField(this, index, this.quantity);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            this.pcProvideField(fields[i]);
    }

    /**
     * Index order for every switch; pcGetManagedFieldCount must match its length of 3.
     */
    private static String[] pcFieldNames = { "id", "item", "quantity" };
    private static Class[] pcFieldTypes = { Integer.TYPE, SQLMapItem.class, Integer.TYPE };
    private static byte[] pcFieldFlags = { 26, 26, 26 };
    private static Class pcPCSuperclass;
    private static int pcInheritedFieldCount;
    static {
        // Registers the metadata with a prototype built by the protected constructor when the
        // class initializes.
        PCRegistry.register(SQLMapOrder.class, SQLMapOrder.pcFieldNames,
                SQLMapOrder.pcFieldTypes, SQLMapOrder.pcFieldFlags,
                SQLMapOrder.pcPCSuperclass, "SQLMapOrder", new SQLMapOrder());
    }
    
    
    private static final long serialVersionUID = 1L;
    
    /**
     * The static accessors take the instance as an argument; each getter reports the access by
     * absolute index before reading, so the manager learns of the read.
     */
    static final int pcGetid(SQLMapOrder obj)
    {
        if (obj.pcStateManager == null)
        {
            return (obj.id);
        } else
        {
            SQLMapOrder order = obj;
            order.pcStateManager.accessingField(SQLMapOrder.pcInheritedFieldCount + 0);
            return order.id;
        }
    }
    
     
    static final void pcSetid(SQLMapOrder obj, int nvalue)
    {
        if (obj.pcStateManager == null)
        {
            obj.id = nvalue;
        } else
        {
            SQLMapOrder order = obj;
            // When managed, passes the current and new id to settingIntField instead of assigning
            // the field.
            obj.pcStateManager.settingIntField(order, SQLMapOrder.pcInheritedFieldCount + 0, order.id, nvalue, 0);
        }
    }
    
    
    static final SQLMapItem pcGetitem(SQLMapOrder obj)
    {
        if (obj.pcStateManager == null)
        {
            return (obj.item);
        } else
        {
            SQLMapOrder order = obj;
            order.pcStateManager.accessingField(SQLMapOrder.pcInheritedFieldCount + 1);
            return order.item;
        }
    }
    
     
    static final void pcSetitem(SQLMapOrder obj, SQLMapItem nvalue)
    {
        if (obj.pcStateManager == null)
        {
            obj.item = nvalue;
        } else
        {
            SQLMapOrder order = obj;
            // When managed, reports the old and new item references through settingObjectField and
            // leaves the field untouched here.
            obj.pcStateManager.settingObjectField(order, SQLMapOrder.pcInheritedFieldCount + 1, order.item, nvalue, 0);
        }
    }
    
    
    static final int pcGetquantity(SQLMapOrder obj)
    {
        if (obj.pcStateManager == null)
        {
            return (obj.quantity);
        } else
        {
            SQLMapOrder order = obj;
            order.pcStateManager.accessingField(SQLMapOrder.pcInheritedFieldCount + 2);
            return order.quantity;
        }
    }
    
    
    static final void pcSetquantity(SQLMapOrder obj, int nvalue)
    {
        if (obj.pcStateManager == null)
        {
            obj.quantity = nvalue;
        } else
        {
            SQLMapOrder order = obj;
            // Index 2 is quantity, even though quantity is declared before id in the source.
            obj.pcStateManager.settingIntField(order, SQLMapOrder.pcInheritedFieldCount + 2, order.quantity, nvalue, 0);
        }
    }

    /**
     * Same decision as in SQLMapItem: the attached manager decides, then a non-DESERIALIZED
     * detached state means TRUE, and every other case returns null.
     */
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
        // Captures pcSerializing before writing; the detached state is cleared after the default
        // write only in that case.
        final boolean serializing = this.pcSerializing();

        out.defaultWriteObject();

        if (serializing) {
            // drop our detached state once the object has been written
            this.pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Sets DESERIALIZED before the default read, so the unmanaged copy reports null from
        // pcIsDetached.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);

        in.defaultReadObject();
    }

    /**
     * Transient, so serialized copies arrive unmanaged.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;
}
