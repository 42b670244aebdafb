/*
 * Defines a JPA entity mapped to table DC_ACCOUNT with a generated int key, a name and a lazily
 * fetched many-to-one link to UserIdentity, and implements the PersistenceCapable contract so a
 * StateManager can track it. Each public getter and setter first checks pcStateManager: when it is
 * null the object acts as a plain bean, otherwise reads report accessingField and writes go to
 * settingXxxField. The state manager moves values in and out through pcReplaceField and
 * pcProvideField using absolute indexes, pcInheritedFieldCount plus 0, 1 or 2 for id, name and
 * userIdent. Identity is an IntId built from or copied into id.
 */
package org.apache.openjpa.persistence.proxy.delayed.alist;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.proxy.delayed.IAccount;
import org.apache.openjpa.persistence.proxy.delayed.IUserIdentity;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name="DC_ACCOUNT")
public class Account
    implements IAccount, org.apache.openjpa.enhance.PersistenceCapable {
    
    @Id @GeneratedValue @Column(name="ACCT_ID")
    private int id;
    
    /**
     * LAZY fetch lets the provider defer loading the linked UserIdentity until the field is
     * accessed, and UID_ID holds its foreign key.
     */
    @ManyToOne(fetch=FetchType.LAZY)
@JoinColumn(name="UID_ID")    private UserIdentity userIdent;
    
    private String name;
    
    public Account() {
    }

    /**
     * Goes through the setters rather than the fields, so the same state-manager rules apply as
     * for any later call.
     */
    public Account(String key, IUserIdentity id) {
        setName(key);
        setUserIdent(id);
    }

    public void setId(int newId) {
        // While managed, the new value is handed to the state manager together with the old one
        // and this method returns without assigning id itself; only an unmanaged instance writes
        // the field directly.
        if (pcStateManager != null) {
            pcStateManager.settingIntField(this, pcInheritedFieldCount + 0,
                this.id, newId, 0);
            return;
        }
        this.id = newId;
    }

    public int getId() {
        if (pcStateManager != null) {
            // Reporting the access before the read gives the state manager a chance to load the
            // field first, so the returned value is the loaded one.
            pcStateManager.accessingField(pcInheritedFieldCount + 0);
        }
        return this.id;
    }

    public void setName(String name) {
        if (pcStateManager != null) {
            pcStateManager.settingStringField(this, pcInheritedFieldCount + 1,
                this.name, name, 0);
            return;
        }
        this.name = name;
    }

    public String getName() {
        if (pcStateManager != null) {
            pcStateManager.accessingField(pcInheritedFieldCount + 1);
        }
        return this.name;
    }

    /**
     * The cast to UserIdentity is done before storing, so an IUserIdentity of any other class
     * fails with ClassCastException in both the managed and unmanaged paths.
     */
    public void setUserIdent(IUserIdentity id) {
        if (pcStateManager != null) {
            pcStateManager.settingObjectField(this, pcInheritedFieldCount + 2,
                this.userIdent, (UserIdentity)id, 0);
            return;
        }
        this.userIdent = (UserIdentity)id;
    }

    public IUserIdentity getUserIdent() {
        if (pcStateManager != null) {
            pcStateManager.accessingField(pcInheritedFieldCount + 2);
        }
        return this.userIdent;
    }
// The following code is enhancement generated.
    private static int pcInheritedFieldCount = 0;
    /**
     * The three metadata arrays are kept in the same order as the local indexes used in the switch
     * statements: id is 0, name is 1, userIdent is 2.
     */
    private static String[] pcFieldNames =
        new String[]{"id", "name", "userIdent"};
    private static Class[] pcFieldTypes = new Class[]{
        Integer.TYPE, String.class, UserIdentity.class
    };
    private static byte[] pcFieldFlags =
        new byte[]{26, 26, 5};
    private static Class pcPCSuperclass;
    /**
     * Null means the instance is unmanaged; every pc method below branches on this field.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // The static arrays are declared above this block, so they are already filled when it
        // runs; moving the block above them would register null arrays. A fresh Account is passed
        // along with the metadata.
        PCRegistry.register(Account.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Account", new Account());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all three fields to Java defaults, letting a new instance start with no values from
     * its constructor.
     */
    protected void pcClearFields() {
        id = 0;
        name = null;
        userIdent = null;
    }

    /**
     * The flag decides whether the fields are cleared first; the state manager is attached before
     * the key is copied, and obj must be an IntId or the cast in pcCopyKeyFieldsFromObjectId
     * fails.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager,
        Object obj, boolean flag) {
        Account account = new Account();
        if (flag) {
            account.pcClearFields();
        }
        account.pcStateManager = stateManager;
        account.pcCopyKeyFieldsFromObjectId(obj);
        return account;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager,
        boolean flag) {
        Account account = new Account();
        if (flag) {
            account.pcClearFields();
        }
        account.pcStateManager = stateManager;
        return account;
    }

    /**
     * Counts only the fields declared here; with pcInheritedFieldCount 0, valid absolute indexes
     * are 0 to 2.
     */
    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    public void pcReplaceField(int i) {
        // Converts the absolute index to a local one; for example i = 2 gives j = 2 and replaces
        // userIdent, while i = 3 or a negative i throws IllegalArgumentException.
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
    
        switch(j) {
        case 0:
            id = pcStateManager.replaceIntField(this, i);
            return;
    
        case 1:
            name = pcStateManager.replaceStringField(this, i);
            return;
    
        case 2:
            userIdent = (UserIdentity)pcStateManager.replaceObjectField(this, i);
            return;
    
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField to each index in array order; an invalid index stops the loop with
     * the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] i) {
        int j = 0;
        for(; j < i.length; j++) {
        pcReplaceField(i[j]);
        }
    }

    /**
     * The mirror of pcReplaceField: pushes the current raw field value to the state manager under
     * the same index, without any accessingField call.
     */
    public void pcProvideField(int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
    
        switch(j) {
        case 0:
            pcStateManager.providedIntField(this, i, id);
            return;
    
        case 1:
            pcStateManager.providedStringField(this, i, name);
            return;
    
        case 2:
            pcStateManager.providedObjectField(this, i, userIdent);
            return;
    
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] i) {
        int j = 0;
        for(; j < i.length; j++) {
        pcProvideField(i[j]);
        }
    }

    /**
     * Copies raw field values from the other instance with no state-manager notification; indexes
     * follow the same 0 to 2 mapping.
     */
    protected void pcCopyField(Account account, int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }

        switch(j) {
        case 0:
            id = account.id;
            return;
    
        case 1:
            name = account.name;
            return;
    
        case 2:
            userIdent = account.userIdent;
            return;
    
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] i) {
        Account account = (Account)obj;
        // Both instances must share the same state manager, and that manager must not be null,
        // before any field is copied.
        if (account.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        int k=0;
        for(; k < i.length; k++) {
        pcCopyField(account, i[k]);
        }
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        } else {
            StateManager statemanager = pcStateManager;
            // The dirty check runs on the state manager before isDirty is read, and the result of
            // isDirty is returned.
            org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(statemanager);
            return statemanager.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    public void pcDirty(String s) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * With a manager already attached, the current one is asked to replace itself and its return
     * value is kept; only an unmanaged instance takes the argument directly.
     */
    public void pcReplaceStateManager(StateManager statemanager) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else {
            pcStateManager = statemanager;
            return;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Feeds the IntId's value to the consumer at id's absolute index rather than writing the
     * field.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
        IntId intid = (IntId)obj;
        int j = 0 + pcInheritedFieldCount;
        fieldconsumer.storeIntField(j, intid.getId());
    }

    /**
     * Writes the key straight into id with no state-manager notification; obj must be an IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId intid = (IntId)obj;
        id = intid.getId();
    }

    /**
     * Builds an id from its String form, so obj must be a String or the cast throws
     * ClassCastException.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(Account.class, (String)obj);
    }

    /**
     * Uses the current raw id, so an unsaved Account with id 0 yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Account.class, id);
    }

    /**
     * These static pairs repeat the same managed and unmanaged logic as the public accessors,
     * taking the target instance as a parameter.
     */
    private final static int pcGetid(Account account) {
        if (account.pcStateManager == null) {
            return account.id;
        }
        int j = pcInheritedFieldCount + 0;
        account.pcStateManager.accessingField(j);
        return account.id;
    }

    private final static void pcSetid(Account account, int i) {
        if (account.pcStateManager == null) {
            account.id = i;
            return;
        } else {
            account.pcStateManager.settingIntField(account, pcInheritedFieldCount + 0, account.id, i, 0);
            return;
        }
    }

    private final static String pcGetname(Account account) {
        if (account.pcStateManager == null) {
            return account.name;
        }
        int j = pcInheritedFieldCount + 1;
        account.pcStateManager.accessingField(j);
        return account.name;
    }

    private final static void pcSetname(Account account, String s) {
        if (account.pcStateManager == null) {
            account.name = s;
            return;
        } else {
            account.pcStateManager.settingStringField(account, pcInheritedFieldCount + 1, account.name, s, 0);
            return;
        }
    }

    private final static UserIdentity pcGetuserIdent(Account account) {
        if (account.pcStateManager == null) {
            return account.userIdent;
        }
        int j = pcInheritedFieldCount + 2;
        account.pcStateManager.accessingField(j);
        return account.userIdent;
    }

    private final static void pcSetuserIdent(Account account, UserIdentity userIdentity) {
        if (account.pcStateManager == null) {
            account.userIdent = userIdentity;
            return;
        } else {
            account.pcStateManager.settingObjectField(account, pcInheritedFieldCount + 2, account.userIdent, userIdentity, 0);
            return;
        }
    }

    /**
     * Answers in order: a managed instance asks its state manager; otherwise a detached-state
     * object other than DESERIALIZED, or a nonzero id, means detached.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null &&
            pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        // For example, an unmanaged Account whose generated key was 7 returns TRUE here, while one
        // built with new Account() keeps id 0 and falls through.
        if (id != 0) {
            return Boolean.TRUE;
        }
        // Because pcisDetachedStateDefinitive returns false, an unmanaged instance with id 0 and
        // no detached state gets null, meaning the state cannot be told.
        if (pcisDetachedStateDefinitive()) {
            return Boolean.FALSE;
        }
        return null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * pcDetachedState is transient, so Java serialization does not carry it.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }
// End of enhancement generated code.

}
