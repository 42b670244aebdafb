/*
 * Customer is a persistent entity with a generated numeric id, a name and a collection of orders,
 * and it implements the persistence-capable contract by hand. Its public accessors send every
 * field read and write through private static helpers. These helpers talk to the attached
 * StateManager when there is one and touch the field directly when there is none. The manager
 * pulls and pushes values by absolute field index through pcProvideField and pcReplaceField: 0 is
 * id, 1 is name and 2 is orders, in the same order as the metadata arrays. Object identity is a
 * LongId built from id.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name="P_CUSTOMER")
public class Customer implements PersistenceCapable {

    @Id @GeneratedValue
    private long	id;
    
    private String	name;

    @OneToMany(mappedBy="customer")
    private Collection<Order>	orders;

    public long getId() {
        return pcGetid(this);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public Collection<Order> getOrders() {
        return pcGetorders(this);
    }

    /**
     * Creates the collection the first time an order is added, then sets the order's customer.
     * Because orders is mappedBy customer, the relation is stored on the Order side, so this back
     * reference is what a save uses.
     */
    public void addOrder(Order order) {
        if(pcGetorders(this) == null) {
            pcSetorders(this, new ArrayList<Order>());
        }
        pcGetorders(this).add(order);
        order.setCustomer(this);
    }

/**
 * Count of managed fields declared in superclasses; with zero, local and absolute field indexes
 * are the same.
 */
private static int pcInheritedFieldCount = 0;

/**
 * Parallel metadata arrays in field-index order. The names, types and flags must stay aligned and
 * agree with pcGetManagedFieldCount, because the position in each array is the index every switch
 * below uses.
 */
private static String[] pcFieldNames = {
    "id", "name", "orders"
};

private static Class[] pcFieldTypes = {
    long.class, String.class, Collection.class
};

private static byte[] pcFieldFlags = {
    26, 26, 5
};

private static Class pcPCSuperclass;

protected transient StateManager pcStateManager;

private transient Object pcDetachedState;

    static {
    // Static initializers run in textual order, so the arrays above are already assigned here;
    // moving this block above them would register null metadata.
    PCRegistry.register(
        Customer.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "Customer", new Customer() );
}

public int pcGetEnhancementContractVersion(){
    return 255933283;
}

protected void pcClearFields() {
    this.id = 0L;
    this.name = null;
    this.orders = null;
}

/**
 * Builds a managed instance, optionally resets its fields to defaults, and then fills id from the
 * object id. The object id must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId fails.
 */
public PersistenceCapable pcNewInstance(StateManager pcsm, Object oid, boolean clear) {
    Customer customer = new Customer();
    if (clear) {
        customer.pcClearFields();
    }
    customer.pcStateManager = pcsm;
    customer.pcCopyKeyFieldsFromObjectId(oid);
    return customer;
}

public PersistenceCapable pcNewInstance(StateManager pcsm, boolean clear) {
    Customer customer = new Customer();
    if (clear) {
        customer.pcClearFields();
    }
    customer.pcStateManager = pcsm;
    return customer;
}

protected static int pcGetManagedFieldCount(){
    return 3;
}

/**
 * Stores a value from the state manager into one field. For example, pcReplaceField(1) gives j =
 * 1, so name receives replaceStringField. An index below the inherited count or above 2 throws
 * IllegalArgumentException. With no manager attached, a valid index fails on the null reference.
 */
public void pcReplaceField(int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            this.id = pcStateManager.replaceLongField(this, i);
            return;
        case 1:
            this.name = (String) pcStateManager.replaceStringField(this, i);
            return;
        case 2:
            this.orders = (Collection) pcStateManager.replaceObjectField(this, i);
            return;
        default:
            throw new IllegalArgumentException();
    }
}

public void pcReplaceFields(int[] i) {
    for (int j = 0; j < i.length; j++) {
        pcReplaceField(i[j]);
    }
}

/**
 * Hands the indexed field's current value to the state manager, using the same index mapping and
 * range checks as pcReplaceField.
 */
public void pcProvideField(int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            pcStateManager.providedLongField(this, i, this.id);
            return;
        case 1:
            pcStateManager.providedStringField(this, i, this.name);
            return;
        case 2:
            pcStateManager.providedObjectField(this, i, this.orders);
            return;
        default:
            throw new IllegalArgumentException();
    }
}

public void pcProvideFields(int[] i){
    for (int j = 0; j < i.length; j++) {
        pcProvideField(i[j]);
    }
}

/**
 * Copies by reference, so after copying orders both instances share one collection object.
 */
protected void pcCopyField(Customer customer, int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            this.id = customer.id;
            return;
        case 1:
            this.name = customer.name;
            return;
        case 2:
            this.orders = customer.orders;
            return;
        default:
            throw new IllegalArgumentException();
    }
}

/**
 * The identity check runs first, so two unmanaged instances pass it and then fail with
 * IllegalStateException; both instances need the same non-null manager.
 */
public void pcCopyFields(Object o, int[] i){
    Customer customer = (Customer) o;
    if (customer.pcStateManager != pcStateManager) {
        throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
        throw new IllegalStateException();
    }
    for (int j = 0; j < i.length; j++) {
        pcCopyField(customer, i[j]);
    }
}

    /**
* @return {@link StateManager#getGenericContext}
*/
@Override
public java.lang.Object pcGetGenericContext(){
    return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
}
    
@Override
public java.lang.Object pcFetchObjectId(){
    return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
}

    /**
* @return {@link StateManager#isDeleted}
*/
@Override
public boolean pcIsDeleted(){
    return (pcStateManager == null) ? false : pcStateManager.isDeleted();
}

    /**
* @return {@link StateManager#isDirty}
*/
@Override
public boolean pcIsDirty(){
    // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read; an unmanaged
    // instance reports clean.
    if (pcStateManager == null)
        return false;
    StateManager dirtyCheck = pcStateManager;
    RedefinitionHelper.dirtyCheck(dirtyCheck);
    return dirtyCheck.isDirty();
}

    /**
* @return {@link StateManager#isNew}
*/
@Override
public boolean pcIsNew(){
    return (pcStateManager == null) ? false : pcStateManager.isNew();
}

    /**
* @return {@link StateManager#isPersistent}
*/
@Override
public boolean pcIsPersistent(){
    return (pcStateManager == null) ? false : pcStateManager.isPersistent();
}

    /**
* @return {@link StateManager#isTransactional}
*/
@Override
public boolean pcIsTransactional(){
    return (pcStateManager == null) ? false : pcStateManager.isTransactional();
}

    /**
* @return {@link StateManager#serializing}
*/
public boolean pcSerializing(){
    return (pcStateManager == null) ? false : pcStateManager.serializing();
}

    /**
* Mark the supplied <tt>field</tt> as dirty with its
* <tt>StateManager</tt>.
*
* @see StateManager#dirty
*/
@Override
public void pcDirty(java.lang.String field){
    if (pcStateManager == null)
        return;
    pcStateManager.dirty(field);
}

    /**
* @return this object's <tt>StateManager</tt>
*/
@Override
public org.apache.openjpa.enhance.StateManager pcGetStateManager(){
    return pcStateManager;
}

    /**
* @return {@link StateManager#getVersion}
*/
@Override
public java.lang.Object pcGetVersion(){
    return (pcStateManager == null) ? null : pcStateManager.getVersion();
}

    /**
* Install a new <tt>StateManager</tt>.
*
* @see StateManager#replaceStateManager
*/
@Override
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
    throws SecurityException {
    // An attached manager decides its own replacement, and whatever it returns is stored; sm is
    // installed as given only when no manager is attached.
    if (pcStateManager != null){
        StateManager replace = pcStateManager;
        pcStateManager = replace.replaceStateManager(sm);
        return;
    }
    pcStateManager = sm;
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o){
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object o){
    throw new InternalException();
}

/**
 * Writes the LongId value into the consumer at id's absolute index, which is 0 here.
 */
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o){
    LongId id = (LongId) o;
    consumer.storeLongField(0 + pcInheritedFieldCount, id.getId());
}

public void pcCopyKeyFieldsFromObjectId(Object o){
    LongId leap = (LongId) o;
    this.id = leap.getId();
}

public Object pcNewObjectIdInstance(Object o){
    return new LongId(Customer.class,(String) o);
}

public Object pcNewObjectIdInstance(){
    return new LongId(Customer.class, this.id);
}

/**
 * Pattern shared by each getter below: with no manager it reads the field directly; otherwise it
 * first reports the access by absolute index and then returns the field as it stands after that
 * call.
 */
private static final long pcGetid(Customer pc){
    if (pc.pcStateManager == null)
        return pc.id;
    int temp = pcInheritedFieldCount + 0;
    pc.pcStateManager.accessingField(temp);
    return pc.id;
}

/**
 * Pattern shared by each setter below: with no manager it assigns directly; otherwise it passes
 * the old and new values to the manager and never assigns the field itself.
 */
private static final void pcSetid(Customer pc, long arg){
    if (pc.pcStateManager == null)
    {
        pc.id = arg;
        return;
    }
    pc.pcStateManager.settingLongField(pc, pcInheritedFieldCount + 0, pc.id, arg, 0);
}

private static final String pcGetname(Customer pc){
    if (pc.pcStateManager == null)
        return pc.name;
    int temp = pcInheritedFieldCount + 1;
    pc.pcStateManager.accessingField(temp);
    return pc.name;
}

private static final void pcSetname(Customer pc, String arg){
    if (pc.pcStateManager == null)
    {
        pc.name = arg;
        return;
    }
    pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1, pc.name, arg, 0);
}

private static final Collection pcGetorders(Customer pc){
    if (pc.pcStateManager == null)
        return pc.orders;
    int temp = pcInheritedFieldCount + 2;
    pc.pcStateManager.accessingField(temp);
    return pc.orders;
}

private static final void pcSetorders(Customer pc, Collection arg){
    if (pc.pcStateManager == null)
    {
        pc.orders = arg;
        return;
    }
    pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 2, pc.orders, arg, 0);
}

/**
 * When a manager is attached, its answer decides. Otherwise, a detached state other than null or
 * DESERIALIZED counts as detached, and so does a non-zero id. For example, a new Customer with id
 * 0 and no detached state reaches pcisDetachedStateDefinitive, which returns false, so the result
 * is null (unknown).
 */
@Override
public Boolean pcIsDetached() {
    if (pcStateManager != null) {
        return (pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE);
    }
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    }
    if (id != 0L) {
        return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
        return null;
    }
    return Boolean.FALSE;
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

public Object pcGetDetachedState(){
    return this.pcDetachedState;
}

public void pcSetDetachedState(Object state){
    this.pcDetachedState = state;
}

}
