/*
 * Customer entity with an int id, a name and a set of orders. It implements PersistenceCapable so
 * that a StateManager mediates reads and writes at absolute indexes 0, 1 and 2. Getters and
 * setters call static pcGet and pcSet helpers, which notify the manager when one is attached and
 * touch the raw fields otherwise. pcReplaceField and pcProvideField are the manager's way into and
 * out of the fields. Identity is an IntId that is built from the id field or copied into it, and
 * the class registers with PCRegistry under the alias CustomerXml.
 */
package org.apache.openjpa.persistence.embed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class CustomerXml implements PersistenceCapable{

    protected int id;

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    protected String name;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    protected Set<OrderXml> orders = new HashSet<OrderXml>();

    public Set<OrderXml> getOrders() {
        return pcGetorders(this);
    }

    public void setOrders(Set<OrderXml> orders) {
        pcSetorders(this, orders);
    }

    /**
     * Adds in place, so the manager sees an access of orders but no set.
     */
    public void addOrder(OrderXml order) {
        pcGetorders(this).add(order);
    }

    /**
     * The comparison ignores order: ids and names must match, the sets must be the same size, and
     * every order here must have an order with the same id in the other set. For example, {1,2}
     * against {2,1} is equal, but {1,2} against {2,3} fails on 1. A null name on the other object
     * throws NullPointerException.
     */
    public boolean equals(Object obj) {
        CustomerXml other = obj instanceof CustomerXml ? (CustomerXml)obj : null;
        if (other == null){
            return false;
        }
        // The other object is read through its public getters and this one through the static
        // helpers, so both notify a manager when one is attached.
        if (other.getId() != this.pcGetid(this))
            return false;
        if (!other.getName().equals(this.pcGetname(this)))
            return false;

        Set<OrderXml> orders1 = other.getOrders();
        if (orders1.size() != this.pcGetorders(this).size())
            return false;

        Iterator iter = this.pcGetorders(this).iterator();
        while (iter.hasNext()) {
            OrderXml oo = (OrderXml)iter.next();
            if (!contains(orders1, oo))
                return false;
        }
        return true;
    }

    /**
     * Matches only by getId, which is a linear scan; equals therefore costs O(n²) over the two
     * sets.
     */
    private boolean contains(Set<OrderXml> orders, OrderXml oo) {
        int oid = oo.getId();
        Iterator iter = orders.iterator();
        while (iter.hasNext()) {
            OrderXml order = (OrderXml)iter.next();
            if (order.getId() == oid)
                return true;
        }
        return false;
    }

	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	/**
	 * Resets every field to its Java default, which also drops the initial empty HashSet, so an
	 * instance cleared here has null orders until the manager fills it.
	 */
	protected void pcClearFields()
	{
		this.id = 0;
		this.name = null;
		this.orders = null;
	}

	/**
	 * obj must be an IntId; its value is written into id right after the manager is attached.
	 */
	public PersistenceCapable pcNewInstance(StateManager stateManager, Object obj, boolean flag)
	{
		CustomerXml customerxml = new CustomerXml();
		if(flag)
			customerxml.pcClearFields();
		customerxml.pcStateManager = stateManager;
		customerxml.pcCopyKeyFieldsFromObjectId(obj);
		return customerxml;
	}

	public PersistenceCapable pcNewInstance(StateManager stateManager, boolean flag)
	{
		CustomerXml customerxml = new CustomerXml();
		if(flag)
			customerxml.pcClearFields();
		customerxml.pcStateManager = stateManager;
		return customerxml;
	}

	protected static int pcGetManagedFieldCount()
	{
		return 3;
	}

	/**
	 * Offsets 0, 1 and 2 map to id, name and orders in pcFieldNames order, and each uses the
	 * manager's replace method for that field's type.
	 */
	public void pcReplaceField(int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			id = pcStateManager.replaceIntField(this, i);
			return;

		case 1:
			name = pcStateManager.replaceStringField(this, i);
			return;

		case 2:
			orders = (Set)pcStateManager.replaceObjectField(this, i);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcReplaceFields(int fields[])
	{
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcReplaceField(fields[i]);

	}

	public void pcProvideField(int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			pcStateManager.providedIntField(this, i, id);
			return;

		case 1:
			pcStateManager.providedStringField(this, i, name);
			return;

		case 2:
			pcStateManager.providedObjectField(this, i, orders);
			return;
		}
		throw new IllegalArgumentException();
	}

	public void pcProvideFields(int fields[])
	{
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcProvideField(fields[i]);

	}

	protected void pcCopyField(CustomerXml customerxml, int i)
	{
		int j = i - pcInheritedFieldCount;
		if(j < 0)
			throw new IllegalArgumentException();
		switch(j)
		{
		case 0:
			id = customerxml.id;
			return;

		case 1:
			name = customerxml.name;
			return;

		case 2:
			orders = customerxml.orders;
			return;
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Same rule as a single copy: both instances must share a non-null manager, and orders is
	 * shared by reference.
	 */
	public void pcCopyFields(Object obj, int fields[])
	{
		CustomerXml customerxml;
		customerxml = (CustomerXml)obj;
		if(customerxml.pcStateManager != pcStateManager)
			throw new IllegalArgumentException();
		if(pcStateManager == null)
			throw new IllegalStateException();
		int i = 0;
		for(int j = fields.length; i < j; i++)
			pcCopyField(customerxml, fields[i]);
	}

	public Object pcGetGenericContext()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.getGenericContext();

	}

	public Object pcFetchObjectId()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.fetchObjectId();

	}

	public boolean pcIsDeleted()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isDeleted();

	}

	public boolean pcIsDirty()
	{
		if(pcStateManager == null)
		{
			return false;
		} else
		{
			StateManager stateManager = pcStateManager;
			RedefinitionHelper.dirtyCheck(stateManager);
			return stateManager.isDirty();
		}
	}

	public boolean pcIsNew()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isNew();

	}

	public boolean pcIsPersistent()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isPersistent();

	}

	public boolean pcIsTransactional()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.isTransactional();

	}

	public boolean pcSerializing()
	{
		if(pcStateManager == null)
			return false;
		else
			return pcStateManager.serializing();

	}

	public void pcDirty(String s)
	{
		if(pcStateManager == null)
		{
			return;
		} else
		{
			pcStateManager.dirty(s);
			return;
		}
	}

	public StateManager pcGetStateManager()
	{
		return pcStateManager;
	}

	public Object pcGetVersion()
	{
		if(pcStateManager == null)
			return null;
		else
			return pcStateManager.getVersion();

	}

	public void pcReplaceStateManager(StateManager statemanager)
		throws SecurityException
	{
		if(pcStateManager != null)
		{
			pcStateManager = pcStateManager.replaceStateManager(statemanager);
			return;
		} else
		{
			pcStateManager = statemanager;
			return;
		}
	}

	/**
	 * Always throws InternalException; ids for this class come from pcNewObjectIdInstance.
	 */
	public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj)
	{
		throw new InternalException();
	}

	public void pcCopyKeyFieldsToObjectId(Object obj)
	{
		throw new InternalException();
	}

	/**
	 * Casts obj to IntId (a ClassCastException otherwise) and hands its value to the consumer for
	 * absolute index 0 + pcInheritedFieldCount, the id slot.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj)
	{
		IntId oid = (IntId)obj;
		IntId theOid = oid;
		fieldconsumer.storeIntField(0 + pcInheritedFieldCount, theOid.getId());
	}

	/**
	 * Writes id directly, bypassing the manager's setting call.
	 */
	public void pcCopyKeyFieldsFromObjectId(Object obj)
	{
		IntId oid = (IntId)obj;
		IntId theOid = oid;
		this.id = theOid.getId();
	}

	/**
	 * obj must be a String form of the key, which IntId parses.
	 */
	public Object pcNewObjectIdInstance(Object obj)
	{
		return new IntId(org.apache.openjpa.persistence.embed.CustomerXml.class, (String)obj);
	}

	/**
	 * Builds from the raw id: an id of 7 gives an IntId for CustomerXml with value 7.
	 */
	public Object pcNewObjectIdInstance()
	{
		return new IntId(org.apache.openjpa.persistence.embed.CustomerXml.class, id);
	}

	protected static final int pcGetid(CustomerXml customerxml)
	{
		if(customerxml.pcStateManager == null)
		{
			return customerxml.id;
		} else
		{
			int i = pcInheritedFieldCount + 0;
			customerxml.pcStateManager.accessingField(i);
			return customerxml.id;
		}
	}

	/**
	 * When managed, the old and new ids go to settingIntField, and the field is not assigned here.
	 */
	protected static final void pcSetid(CustomerXml customerxml, int i)
	{
		if(customerxml.pcStateManager == null)
		{
			customerxml.id = i;
			return;
		} else
		{
			customerxml.pcStateManager.settingIntField(customerxml, pcInheritedFieldCount + 0, customerxml.id, i, 0);
			return;
		}
	}

	protected static final String pcGetname(CustomerXml customerxml)
	{
		if(customerxml.pcStateManager == null)
		{
			return customerxml.name;
		} else
		{
			int i = pcInheritedFieldCount + 1;
			customerxml.pcStateManager.accessingField(i);
			return customerxml.name;
		}
	}

	protected static final void pcSetname(CustomerXml customerxml, String s)
	{
		if(customerxml.pcStateManager == null)
		{
			customerxml.name = s;
			return;
		} else
		{
			customerxml.pcStateManager.settingStringField(customerxml, pcInheritedFieldCount + 1, customerxml.name, s, 0);
			return;
		}
	}

	/**
	 * Index pcInheritedFieldCount + 2 is the orders slot, matching case 2 in the switches.
	 */
	protected static final Set pcGetorders(CustomerXml customerxml)
	{
		if(customerxml.pcStateManager == null)
		{
			return customerxml.orders;
		} else
		{
			int i = pcInheritedFieldCount + 2;
			customerxml.pcStateManager.accessingField(i);
			return customerxml.orders;
		}
	}

	protected static final void pcSetorders(CustomerXml customerxml, Set set)
	{
		if(customerxml.pcStateManager == null)
		{
			customerxml.orders = set;
			return;
		} else
		{
			customerxml.pcStateManager.settingObjectField(customerxml, pcInheritedFieldCount + 2, customerxml.orders, set, 0);
			return;
		}
	}

	/**
	 * Returns null when there is no manager and no usable detached state, because
	 * pcisDetachedStateDefinitive is false.
	 */
	public Boolean pcIsDetached()
	{
		if(pcStateManager != null)
			return pcStateManager.isDetached() ? (Boolean.TRUE) : (Boolean.FALSE);
		if(pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
			return Boolean.TRUE;
		return !pcisDetachedStateDefinitive() ? ((Boolean) (null)) : (Boolean.FALSE);
	}

	private boolean pcisDetachedStateDefinitive()
	{
		return false;
	}

	public Object pcGetDetachedState()
	{
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object obj)
	{
		pcDetachedState = obj;
	}

	/**
	 * No superclass, so absolute indexes 0, 1 and 2 are also the local offsets.
	 */
	private static int pcInheritedFieldCount = 0;
	private static String pcFieldNames[] = {
		"id", "name", "orders"
	};
	private static Class pcFieldTypes[] = {
		Integer.TYPE, java.lang.String.class, java.util.Set.class
	};
	private static byte pcFieldFlags[] = {
		26, 26, 5
	};
	private static Class pcPCSuperclass = null;
	protected transient StateManager pcStateManager;
	private transient Object pcDetachedState;

	static 
	{
		// The alias CustomerXml is registered along with a template instance, which the registry
		// can use to create new instances.
		PCRegistry.register(org.apache.openjpa.persistence.embed.CustomerXml.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "CustomerXml", new CustomerXml());
	}

}
