/*
 * Account is a persistent entity holding a balance, an optional loan, a name and links to a
 * Person, a Customer and a Product. Each public getter and setter goes through a private static pc
 * helper. With no StateManager attached, the helper reads or writes the field directly; otherwise
 * it reports the access or change to the state manager. The state manager reads and writes fields
 * by number through pcProvideField and pcReplaceField. Each number is pcInheritedFieldCount plus a
 * local index taken from the order of pcFieldNames. Identity is a LongId built from id, and the
 * class registers its field metadata with PCRegistry when it is loaded.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.LongId;

/**
 * The pc methods below address fields by local index in pcFieldNames order: balance 0, customer 1,
 * id 2, loan 3, name 4, owner 5, product 6. That order is alphabetical, not the order of
 * declaration.
 */
@Entity
@Table(name = "CR_ACCT")
public class Account implements PersistenceCapable {
    /**
     * pcIsDetached treats any nonzero id on an unmanaged instance as a sign that it once had an
     * identity.
     */
    @Id 
    @GeneratedValue
    private long id;

    private int balance;
    /**
     * loan is boxed, so pcClearFields resets it to null, whereas balance resets to 0.
     */
    private Integer loan;

    @OneToOne 
    private Person owner;

    @ManyToOne 
    private Customer customer;

    /**
     * product is required and lazily fetched; pcGetproduct calls accessingField before it reads
     * the field.
     */
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Product product;

    private String name;
    
    /**
     * Every getter reads through its static helper, so an attached state manager is told of the
     * access before the value is returned.
     */
    public long getId() {
        return pcGetid(this);
    }

    public Person getOwner() {
        return pcGetowner(this);
    }

    public void setOwner(Person team) {
        pcSetowner(this, team);
    }
    
    public String getName() {
        return pcGetname(this);
    }
    
    public void setName(String v) {
        pcSetname(this, v);
    }
    
    public int getBalance() {
        return pcGetbalance(this);
    }
    
    public void setBalance(int v) {
        pcSetbalance(this, v);
    }
    
    public Integer getLoan() {
        return pcGetloan(this);
    }
    
    public void setLoan(Integer v) {
        pcSetloan(this, v);
    }
    
    public Product getProduct() {
        return pcGetproduct(this);
    }
    
    public void setProduct(Product v) {
        pcSetproduct(this, v);
    }
    
    public Customer getCustomer() {
        return pcGetcustomer(this);
    }
    
    public void setCustomer(Customer v) {
        pcSetcustomer(this, v);
    }
    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }
    /**
     * Resets all seven managed fields to their Java defaults. pcNewInstance calls this when
     * clearFields is true.
     */
    protected void pcClearFields()
    {
        this.balance = 0;
        this.customer = null;
        this.id = 0L;
        this.loan = null;
        this.name = null;
        this.owner = null;
        this.product = null;
    }
    
    /**
     * The fields are cleared before the key is copied, so the id from objectId survives. objectId
     * must be a LongId, or the cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, Object objectId, boolean clearFields)
    {
        Account account = new Account();
        if (clearFields)
            account.pcClearFields();
        account.pcStateManager = stateManager;
        account.pcCopyKeyFieldsFromObjectId(objectId);
        return account;
    }
    
    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager, boolean clearFields)
    {
        Account account = new Account();
        if (clearFields)
            account.pcClearFields();
        account.pcStateManager = stateManager;
        return account;
    }
    
    
    /**
     * The value 7 must match the length of the three metadata arrays and the cases 0 to 6 in the
     * switch methods.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 7;
    }
    
    /**
     * Takes one field's value from the state manager using the typed replace call for that field.
     * Example: fieldIndex 4 with pcInheritedFieldCount 0 gives i = 4, so name is set from
     * replaceStringField. A negative index or one above 6 throws IllegalArgumentException.
     */
    public void pcReplaceField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.balance = this.pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            this.customer = ((Customer)this.pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        case 2:
            this.id = this.pcStateManager.replaceLongField(this, fieldIndex);
            break;
        case 3:
            this.loan = ((Integer)this.pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        case 4:
            this.name = ((String)this.pcStateManager.replaceStringField(this, fieldIndex));
            break;
        case 5:
            this.owner = ((Person)this.pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        case 6:
            this.product = ((Product)this.pcStateManager.replaceObjectField(this, fieldIndex));
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * An empty array returns without any call. An invalid index throws partway through, leaving
     * the fields before it already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices)
    {
        int j = fieldIndices.length;
        for (int i = 0;; i++)
        {
            if (i >= j)
                return;
            pcReplaceField(fieldIndices[i]);
        }
    }
    
    /**
     * The reverse of pcReplaceField: passes the current value of one field to the state manager
     * through the typed provided call, using the same index mapping.
     */
    public void pcProvideField(int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.balance);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.customer);
            break;
        case 2:
            this.pcStateManager.providedLongField(this, fieldIndex, this.id);
            break;
        case 3:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.loan);
            break;
        case 4:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            break;
        case 5:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.owner);
            break;
        case 6:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.product);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    public void pcProvideFields(int[] fieldIndices)
    {
        int j = fieldIndices.length;
        for (int i = 0;; i++)
        {
            if (i >= j)
                return;
            pcProvideField(fieldIndices[i]);
        }
    }
    
    /**
     * Assigns references, so both instances then share the same Customer, Person, Product, Integer
     * or String objects.
     */
    protected void pcCopyField(Account source, int fieldIndex)
    {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i)
        {
        case 0:
            this.balance = source.balance;
            break;
        case 1:
            this.customer = source.customer;
            break;
        case 2:
            this.id = source.id;
            break;
        case 3:
            this.loan = source.loan;
            break;
        case 4:
            this.name = source.name;
            break;
        case 5:
            this.owner = source.owner;
            break;
        case 6:
            this.product = source.product;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Both instances must share one state manager, and it must not be null. The sharing check runs
     * first, so two unmanaged instances (both null) pass it and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(Object other, int[] fieldIndices)
    {
        Account source = (Account)other;
        if (source.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        int j = fieldIndices.length;
        for (int i = 0;; i++)
        {
            if (i >= j)
                return;
            pcCopyField(source, fieldIndices[i]);
        }
    }
    
    /**
     * Like the lifecycle queries below it, this returns a neutral answer (null or false) for an
     * unmanaged instance instead of throwing.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getGenericContext();
    }
    
    public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isDeleted();
    }
    
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
        StateManager stateManager = this.pcStateManager;
        // The dirty check runs on the manager before isDirty is read, so the returned flag
        // reflects its outcome.
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }
    
    public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isNew();
    }
    
    public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isPersistent();
    }
    
    public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.isTransactional();
    }
    
    public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
        return this.pcStateManager.serializing();
    }
    
    public void pcDirty(java.lang.String fieldName)
    {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }
    
    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return this.pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }
    
    /**
     * When a manager is already attached, that manager decides the result. The stored value is
     * whatever replaceStateManager returns, which need not be the argument. Only an unmanaged
     * instance takes the argument directly.
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager stateManager)
    throws java.lang.SecurityException
    {
        if (this.pcStateManager != null)
        {
            this.pcStateManager = this.pcStateManager.replaceStateManager(stateManager);
            return;
        }
            this.pcStateManager = stateManager;

    }
    
    public void pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier supplier, Object objectId)
    {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(Object objectId)
    {
        throw new org.apache.openjpa.util.InternalException();
    }
    
    /**
     * Hands the id to the consumer at absolute index 2 + pcInheritedFieldCount, which is 2 here
     * and matches case 2 of pcReplaceField. objectId must be a LongId.
     */
    public void pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer consumer, Object objectId)
    {
        LongId longId = (LongId)objectId;
        consumer.storeLongField(2 + pcInheritedFieldCount, longId.getId());
    }
    
    /**
     * Writes the field directly without telling the state manager; pcNewInstance calls this right
     * after attaching the manager.
     */
    public void pcCopyKeyFieldsFromObjectId(Object objectId)
    {
        LongId longId = ((LongId) objectId);
        this.id = longId.getId();
    }
    
    /**
     * key must be a String, or the cast throws ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object key)
    {
        return new LongId(Account.class, (String)key);
    }
    
    /**
     * Reads id directly rather than through pcGetid, so no accessingField call is made.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Account.class, id);
    }
    
    /**
     * Pattern shared by every getter helper: i starts as the local index. If unmanaged, the field
     * is returned at once. Otherwise i becomes the absolute index (here 0 + 0 = 0), accessingField
     * is called, and only then is the field read, so the read follows whatever the manager did
     * during that call.
     */
    private static final int pcGetbalance(Account account)
    {
        int i = 0;
        if (account.pcStateManager == null)
            return account.balance;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.balance;
    }
    
    /**
     * Pattern shared by every setter helper: the field is assigned directly only when unmanaged.
     * When managed, the helper itself never assigns the field; the state manager receives the
     * absolute index, the old value, the new value and 0.
     */
    private static final void pcSetbalance(Account account, int value)
    {
        int i = 0;
        if (account.pcStateManager == null)
            account.balance = value;
        else
            account.pcStateManager.settingIntField(account, pcInheritedFieldCount + i, account.balance, value, 0);
    }
    
    /**
     * Local index 1 for customer, handled as an object field.
     */
    private static final Customer pcGetcustomer(Account account)
    {
        int i = 1;
        if (account.pcStateManager == null)
            return account.customer;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.customer;
    }
    
    private static final void pcSetcustomer(Account account, Customer value)
    {
        int i = 1;
        if (account.pcStateManager == null)
            account.customer = value;
        else
            account.pcStateManager.settingObjectField(account, pcInheritedFieldCount + i, account.customer, value, 0);
    }
    
    /**
     * Local index 2 for id, handled through the long-typed calls.
     */
    private static final long pcGetid(Account account)
    {
        int i = 2;
        if (account.pcStateManager == null)
            return account.id;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.id;
    }
    
    private static final void pcSetid(Account account, long value)
    {
        int i = 2;
        if (account.pcStateManager == null)
            account.id = value;
        else {
            account.pcStateManager.settingLongField(account, pcInheritedFieldCount + i, account.id, value, 0);
        }
    }
    
    /**
     * Local index 3 for loan; being boxed, it is handled as an object field, not an int field.
     */
    private static final Integer pcGetloan(Account account)
    {
        int i = 3;
        if (account.pcStateManager == null)
            return account.loan;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.loan;
    }
    
    private static final void pcSetloan(Account account, Integer value)
    {
        int i = 3;
        if (account.pcStateManager == null)
            account.loan = value;
        else
            account.pcStateManager.settingObjectField(account, pcInheritedFieldCount + i, account.loan, value, 0);
    }
    
    /**
     * Local index 4 for name, handled through the string-typed calls.
     */
    private static final String pcGetname(Account account)
    {
        int i = 4;
        if (account.pcStateManager == null)
            return account.name;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.name;
    }
    
    private static final void pcSetname(Account account, String value)
    {
        int i = 4;
        if (account.pcStateManager == null)
            account.name = value;
        else
            account.pcStateManager.settingStringField(account, pcInheritedFieldCount + i, account.name, value, 0);
    }
    
    /**
     * Local index 5 for owner.
     */
    private static final Person pcGetowner(Account account)
    {
        int i = 5;
        if (account.pcStateManager == null)
            return account.owner;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.owner;
    }
    
    private static final void pcSetowner(Account account, Person value)
    {
        int i = 5;
        if (account.pcStateManager == null)
            account.owner = value;
        else {
            account.pcStateManager.settingObjectField(account, pcInheritedFieldCount + i, account.owner, value, 0);
        }
    }
    
    /**
     * Local index 6 for product, the lazily fetched relation.
     */
    private static final Product pcGetproduct(Account account)
    {
        int i = 6;
        if (account.pcStateManager == null)
            return account.product;
        i = pcInheritedFieldCount + i;
        account.pcStateManager.accessingField(i);
        return account.product;
    }
    
    private static final void pcSetproduct(Account account, Product value)
    {
        int i = 6;
        if (account.pcStateManager == null)
            account.product = value;
        else
            account.pcStateManager.settingObjectField(account, pcInheritedFieldCount + i, account.product, value, 0);
    }
    
    /**
     * Returns TRUE, FALSE or null. When managed, the answer comes from the state manager alone.
     * When unmanaged, the checks below run in order.
     */
    public java.lang.Boolean pcIsDetached()
    {
        if (this.pcStateManager != null)
        {
            if (this.pcStateManager.isDetached())
                return java.lang.Boolean.TRUE;
            return java.lang.Boolean.FALSE;
        }
        // A detached state other than the DESERIALIZED marker counts as detached.
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
            return java.lang.Boolean.TRUE;
        // A nonzero id on an unmanaged instance also counts as detached, for example an Account
        // whose id is 42 and whose state manager is null.
        if (this.id != 0L)
            return java.lang.Boolean.TRUE;
        // pcisDetachedStateDefinitive returns false, so an unmanaged instance with id 0 and no
        // detached state yields null.
        if (!pcisDetachedStateDefinitive())
            return null;
        return java.lang.Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object pcDetachedState)
    {
        this.pcDetachedState = ((pcDetachedState));
    }
    
    /**
     * This is 0 because there is no persistent superclass (pcPCSuperclass is never assigned), so
     * absolute and local indexes are equal.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The order of this array defines the field indexes and must stay aligned with pcFieldTypes,
     * pcFieldFlags and every switch. These arrays are initialized before the static block that
     * follows, so they are filled when registered.
     */
    private static java.lang.String[] pcFieldNames = {"balance", "customer", "id", "loan", "name", "owner", "product"};
    /**
     * Primitive fields use Integer.TYPE and Long.TYPE, while loan uses Integer.class, matching how
     * each field is declared.
     */
    private static java.lang.Class[] pcFieldTypes = {Integer.TYPE, Customer.class, Long.TYPE, Integer.class, String.class, Person.class, Product.class};
    /**
     * Holds one flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = {26, 10, 26, 26, 26, 10, 5};
    private static java.lang.Class pcPCSuperclass;
    /**
     * Being transient, this reference is not written by Java serialization, so a deserialized
     * Account starts with no state manager.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /**
     * pcGetDetachedState and pcSetDetachedState read and write this field. pcIsDetached compares
     * it with the DESERIALIZED marker.
     */
    private transient Object pcDetachedState;
    static {PCRegistry.register(Account.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Account", new Account()); }
}
