/*
 * Abstract single-table entity for a part, holding an int key, a name, a stock count, a version
 * and the usages it appears in, and implementing the PersistenceCapable contract itself. Each
 * persistent field has a fixed index (inventory 0, name 1, partno 2, usedIn 3, version 4) that the
 * static metadata arrays, the replace/provide/copy switches and the static pcGetX/pcSetX helpers
 * all share. While no StateManager is attached, the helpers read and write the fields directly.
 * Once one is attached, reads are reported to it and writes are handed over to it. Subclasses
 * number their own fields after these five and pass lower numbers back here.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Version;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataCache;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.UserException;

/**
 * The PARTTYPE discriminator column tells subclass rows apart in the one shared table; the
 * pcNewInstance methods here throw, so managed instances come from subclasses.
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="PARTTYPE")
@DataCache
public abstract class Part implements PersistenceCapable {
    /**
     * Public accessors go through the static pcGet/pcSet helpers rather than the fields, so an
     * attached state manager sees each read and write made through them.
     */
    public String getName() {
        return this.pcGetname(this);
    }

    public void setName(String name) {
        this.pcSetname(this, name);
    }


    /**
     * Unique identifier for part
     */
    @Id int partno;

    public int getPartno() {
        return this.pcGetpartno(this);
    }

    public void setPartno(int partno) {
        this.pcSetpartno(this, partno);
    }

    /**
     * name of part
     */
    @Column(length=20)
    String name;

    public Part() {
        super();
    }
    /**
     * Usages in which this part is the child.
     */
    @OneToMany(mappedBy="child", cascade=CascadeType.PERSIST)
    protected Collection<Usage> usedIn = new ArrayList<Usage>();

    /**
     * Returns the live collection held in usedIn, not a copy, so changes to it bypass pcSetusedIn.
     */
    public Collection<Usage> getUsedIn() {
        return this.pcGetusedIn(this);
    }

    public void setUsedIn(Collection<Usage> usedIn) {
        this.pcSetusedIn(this, usedIn);
    }


    /**
     * Optimistic locking
     */
    @Version
    long version;

    /**
     * Number of parts in stock
     */
    int inventory;
    public int getInventory() {
        return this.pcGetinventory(this);
    }
    public void setInventory(int inventory) {
        this.pcSetinventory(this, inventory);
    }


    /* JPA Field enhancement methods */

    /**
     * Return the enhancement contract version of the build-time enhancer.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }    /**
     * The field names managed by this class.
     */

    private static String[] pcFieldNames;
    /**
     * The field types managed by this class.
     */

    private static Class[] pcFieldTypes;
    /**
     * The field flags managed by this class.
     */
    private static byte[] pcFieldFlags;
    /**
     * The persistent class related to this persistence capable class.
     */
    private static Class pcPCSuperclass;
    /**
     * The number of fields managed by superclasses.
     */
    private static int pcInheritedFieldCount;
    /**
     * Whether the version field has been initialized.
     */
    protected transient boolean pcVersionInit;

    //initialize the field metadata
    static {
        // Position in these arrays is the field's local index used by every switch below; the
        // names are in alphabetical order, and changing one array without the switches would pair
        // values with the wrong fields.
        pcFieldNames = new String[]{ "inventory", "name", "partno", "usedIn", "version" };
        pcFieldTypes = new Class[]{ Integer.TYPE, String.class, Integer.TYPE, Collection.class, Long.TYPE };
        pcFieldFlags = new byte[]{ 26, 26, 26, 5, 21 };
        // With no persistent superclass, pcInheritedFieldCount keeps its default 0, so absolute
        // field numbers equal local indexes in this class.
        pcPCSuperclass = null;
        // Registered with a null instance because the class is abstract.
        PCRegistry.register(Part.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "Part", null);
    }

    /**
     * Attached StateManager.
     */
    protected transient StateManager pcStateManager;

    /**
     * Resets each persistent field to its Java default, which leaves usedIn null rather than the
     * empty list its initializer gives; pcVersionInit is not reset.
     */
    protected void pcClearFields() {
        this.inventory = 0;
        this.name = null;
        this.partno = 0;
        this.usedIn = null;
        this.version = 0L;
    }

    /**
     * Part cannot be instantiated, so both factory methods throw; PartBase overrides them.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        throw new UserException();
    }

    /**
     * Subclasses add their own counts to this 5 to find where their field numbers start.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    public void pcReplaceField(int field) {
        // Converts the absolute number to a local index; with nothing inherited, field 3 gives idx
        // 3 (usedIn). A negative idx belongs to no class here and is rejected.
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                // The state manager supplies the value, and it is assigned to the field directly,
                // bypassing the pcSet helpers.
                this.inventory = this.pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                this.name = (String) this.pcStateManager.replaceStringField(this, field);
                return;
            case 2:
                this.partno = this.pcStateManager.replaceIntField(this, field);
                return;
            case 3:
                this.usedIn = (Collection) this.pcStateManager.replaceObjectField(this, field);
                return;
            case 4:
                this.version = this.pcStateManager.replaceLongField(this, field);
                // Marks the version as loaded, which pcIsDetached counts even when the loaded
                // value is 0.
                this.pcVersionInit = true;
                return;
        }
        // Indexes above 4 fall out of the switch and reach this throw.
        throw new IllegalArgumentException();
    }

    /**
     * Processes indexes in array order; an invalid one throws partway, after the earlier fields
     * have already been replaced.
     */
    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            this.pcReplaceField(arr[i]);
        }
    }

    /**
     * Reverse of pcReplaceField: hands the current raw value to the state manager under the same
     * absolute number.
     */
    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                this.pcStateManager.providedIntField(this, field, this.inventory);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, field, this.name);
                return;
            case 2:
                this.pcStateManager.providedIntField(this, field, this.partno);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, field, this.usedIn);
                return;
            case 4:
                this.pcStateManager.providedLongField(this, field, this.version);
                return;
            default:
                throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            this.pcProvideField(arr[i]);
        }
    }

    /**
     * Copies raw values from another Part; usedIn ends up as the same collection object, not a
     * copy.
     */
    protected void pcCopyField(Part obj, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            throw new IllegalArgumentException();
        }
        switch (idx) {
            case 0:
                this.inventory = obj.inventory;
                return;
            case 1:
                this.name = obj.name;
                return;
            case 2:
                this.partno = obj.partno;
                return;
            case 3:
                this.usedIn = obj.usedIn;
                return;
            case 4:
                this.version = obj.version;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] arr) {
        Part o = (Part) obj;
        // Both objects must share one state manager and it must be non-null; two unmanaged objects
        // pass the first check but fail the second.
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            this.pcCopyField(o, arr[i]);
        }
    }

    /**
     * With no manager attached, this and the status queries below answer null or false.
     */
    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        // Runs RedefinitionHelper.dirtyCheck on the manager before asking it isDirty.
        StateManager _sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(_sm);
        return _sm.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }

    /**
     * Marking a field dirty does nothing while unmanaged.
     */
    public void pcDirty(String fld) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fld);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * Unmanaged, the raw version field is boxed and returned; managed, the manager's getVersion
     * result is returned instead.
     */
    public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return new Long(this.version);
        } else {
            return this.pcStateManager.getVersion();
        }
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An existing manager chooses its successor: whatever replaceStateManager returns is
        // stored, which may differ from sm.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    /**
     * Detached State, or null if not detached.
     */
    private transient Object pcDetachedState;

    /**
     * Both overloads that copy key fields into an id throw; ids are built through
     * pcNewObjectIdInstance.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object obj) {
        // The IntId value is stored under absolute number 2 + pcInheritedFieldCount, which is
        // partno, through the consumer rather than the field.
        IntId o = (IntId) obj;
        fm.storeIntField(2 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId id = (IntId) obj;
        // Writes partno directly with no state-manager call; PartBase.pcNewInstance uses this to
        // key a new instance.
        this.partno = id.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // Builds the id from its String form; obj must be a String or the cast throws
        // ClassCastException.
        return new IntId(Part.class, (String)obj);
    }

    public Object pcNewObjectIdInstance() {
        // Uses the raw partno value, so no read is reported to a state manager.
        return new IntId(Part.class, this.partno);
    }

    /**
     * Unmanaged reads return the field; managed reads first pass the field's absolute number to
     * accessingField, then return the field as it stands after that call.
     */
    static final int pcGetinventory(Part o) {
        if (o.pcStateManager == null) {
            return o.inventory;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.inventory;
    }

    static final void pcSetinventory(Part o, int newValue) {
        if (o.pcStateManager == null) {
            o.inventory = newValue;
            return;
        }
        // When managed, the field is not assigned here: settingIntField receives the old and new
        // values, and the write is left to it.
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.inventory, newValue, 0);
    }

    static final String pcGetname(Part o) {
        if (o.pcStateManager == null) {
            return o.name;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.name;
    }

    static final void pcSetname(Part o, String newValue) {
        if (o.pcStateManager == null) {
            o.name = newValue;
            return;
        }
        o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1, o.name, newValue, 0);
    }

    static final int pcGetpartno(Part o) {
        if (o.pcStateManager == null) {
            return o.partno;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return o.partno;
    }

    static final void pcSetpartno(Part o, int newValue) {
        if (o.pcStateManager == null) {
            o.partno = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 2, o.partno, newValue, 0);
    }

    /**
     * Protected so subclass code can reach the usedIn helpers; the others have package access.
     */
    protected static final Collection pcGetusedIn(Part o) {
        if (o.pcStateManager == null) {
            return o.usedIn;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return o.usedIn;
    }

    protected static final void pcSetusedIn(Part o, Collection newValue) {
        if (o.pcStateManager == null) {
            o.usedIn = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 3, o.usedIn, newValue, 0);
    }

    static final long pcGetversion(Part o) {
        if (o.pcStateManager == null) {
            return o.version;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return o.version;
    }

    /**
     * Only the unmanaged path sets pcVersionInit; a managed write does not touch it here.
     */
    static final void pcSetversion(Part o, long newValue) {
        if (o.pcStateManager == null) {
            o.version = newValue;
            o.pcVersionInit = true;
            return;
        }
        o.pcStateManager.settingLongField(o, pcInheritedFieldCount + 4, o.version, newValue, 0);
    }

    /**
     * With a manager, returns its isDetached answer. Without one, returns TRUE if detached state
     * is set and is not the DESERIALIZED marker, if version is nonzero, or if pcVersionInit was
     * set; otherwise returns null. For example, a fresh object with version 0 and no detached
     * state gives null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState()
                != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (this.version != 0) {
            return Boolean.TRUE;
        } else if (pcVersionInit) {
            return Boolean.TRUE;
        }
        return null;
    }

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }


    public void pcSetDetachedState(Object state) {
        // Stores the given state as is; passing null clears it.
        this.pcDetachedState = state;
    }


}
