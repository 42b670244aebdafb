/*
 * Magazine is a JPA entity stored in table MAG_DOMAIN. It has a generated long id, a name, a
 * one-to-one Publisher and two publication times, and it implements OpenJPA's PersistenceCapable
 * contract itself. Each public accessor goes through a static pcGet/pcSet method, which tells an
 * attached StateManager about the read or hands it the write, and uses the field directly when no
 * manager is attached. The managed fields are indexed in the alphabetical order of pcFieldNames,
 * not in declaration order: datePublished 0, id 1, name 2, publisher 3, tsPublished 4. Every
 * switch, accessor and key-copy method depends on that mapping.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import java.sql.Timestamp;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "MAG_DOMAIN")
public class Magazine implements PersistenceCapable {
    @Id
    @GeneratedValue
    private long id;

    private String name;

    @OneToOne
    private Publisher publisher;

    private Date datePublished;

    private Timestamp tsPublished;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    public long getId() {
        return pcGetid(this);
    }

    public Publisher getPublisher() {
        return pcGetpublisher(this);
    }

    public void setPublisher(Publisher publisher) {
        pcSetpublisher(this, publisher);
    }

    public Date getDatePublished() {
        return pcGetdatePublished(this);
    }

    public void setDatePublished(Date datePublished) {
        pcSetdatePublished(this, datePublished);
    }

    /**
     * The stored value is a Timestamp, returned under its superclass type Date, so callers that
     * need nanoseconds must cast it.
     */
    public Date getTsPublished() {
        return pcGettsPublished(this);
    }

    public void setTsPublished(Timestamp tsPublished) {
        pcSettsPublished(this, tsPublished);
    }

    // -----------------------------------------------------------------------------------
    // enhanced methods
    // -----------------------------------------------------------------------------------

    private static int pcInheritedFieldCount = 0;
    /**
     * The names are sorted alphabetically, and this order fixes each field's index. The types and
     * flags arrays must line up with it position by position.
     */
    private static String[] pcFieldNames =
            { "datePublished", "id", "name", "publisher", "tsPublished" };
    private static Class[] pcFieldTypes =
            { java.util.Date.class, long.class, java.lang.String.class,
                    Publisher.class, java.sql.Timestamp.class };
    /**
     * The flag for publisher, at index 3, differs from the other four. Keep the values aligned
     * with the field order above.
     */
    private static byte[] pcFieldFlags = { 26, 26, 26, 10, 26 };
    private static Class pcPCSuperclass = null;

    static {
        // Runs once when the class loads and registers the metadata together with a prototype
        // Magazine, whose pcNewInstance methods create further instances.
        PCRegistry.register(Magazine.class,
                pcFieldNames,
                pcFieldTypes,
                pcFieldFlags,
                pcPCSuperclass,
                "Magazine",
                new Magazine());
    }

    /**
     * Null while the object is unmanaged. The state queries then return false or null, and the
     * accessors read and write the fields directly.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.datePublished = null;
        this.id = 0L;
        this.name = null;
        this.publisher = null;
        this.tsPublished = null;
    }

    /**
     * Clears the fields when mapped is true, attaches the manager, then copies id from pcOid.
     * pcOid must be a LongId, since pcCopyKeyFieldsFromObjectId casts it.
     */
    public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcOid,
            boolean mapped) {
        Magazine newInstance = new Magazine();
        if (mapped)
            newInstance.pcClearFields();
        newInstance.pcStateManager = pcStateManager;
        newInstance.pcCopyKeyFieldsFromObjectId(pcOid);
        return newInstance;
    }

    public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean mapped) {
        Magazine newInstance = new Magazine();
        if (mapped)
            newInstance.pcClearFields();
        newInstance.pcStateManager = pcStateManager;
        return newInstance;
    }

    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Takes a new value for one field from the StateManager, by absolute index. Object-typed
     * fields come back from replaceObjectField and are cast to the field's type, so a value of the
     * wrong type fails with ClassCastException. An index outside 0..4 after subtracting inherited
     * fields throws IllegalArgumentException. The manager must be attached, since it is used
     * without a null check.
     */
    public void pcReplaceField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                this.datePublished = (Date) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                this.id = pcStateManager.replaceLongField(this, fieldIndex);
                return;
            case 2:
                this.name = pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 3:
                this.publisher =
                        (Publisher) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 4:
                this.tsPublished =
                        (java.sql.Timestamp) pcStateManager.replaceObjectField(this,
                                fieldIndex);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++)
            pcReplaceField(fieldIndex[i]);
    }

    /**
     * Hands the current value of one field to the StateManager, using the same index mapping as
     * pcReplaceField. For example, index 3 sends publisher through providedObjectField.
     */
    public void pcProvideField(int fieldIndex) {
        int index = fieldIndex - pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
            case 0:
                pcStateManager.providedObjectField(this,
                        fieldIndex,
                        this.datePublished);
                return;
            case 1:
                pcStateManager.providedLongField(this, fieldIndex, this.id);
                return;
            case 2:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                return;
            case 3:
                pcStateManager.providedObjectField(this,
                        fieldIndex,
                        this.publisher);
                return;
            case 4:
                pcStateManager.providedObjectField(this,
                        fieldIndex,
                        this.tsPublished);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++)
            pcProvideField(fieldIndex[i]);
    }

    /**
     * Copies a raw value from another Magazine without telling any manager. pcCopyFields calls it
     * only after checking that both objects share one StateManager.
     */
    protected void pcCopyField(Magazine magazine, int fieldIndex) {
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.datePublished = magazine.datePublished;
                return;
            case 1:
                this.id = magazine.id;
                return;
            case 2:
                this.name = magazine.name;
                return;
            case 3:
                this.publisher = magazine.publisher;
                return;
            case 4:
                this.tsPublished = magazine.tsPublished;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The shared-manager check comes first, so two unmanaged Magazines pass it and then fail with
     * IllegalStateException. Magazines attached to different managers fail with
     * IllegalArgumentException.
     */
    public void pcCopyFields(Object obj, int[] fieldIndices) {
        Magazine magazine = (Magazine) obj;
        if (magazine.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldIndices.length; i++)
            pcCopyField(magazine, fieldIndices[i]);
    }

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
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /**
     * The manager is first passed to RedefinitionHelper.dirtyCheck, and only then is its dirty
     * flag read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null)
            return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * An attached manager decides its own replacement through replaceStateManager, and its return
     * value is kept. An unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
            return;
        }
        this.pcStateManager = sm;
    }

    /**
     * Always throws InternalException. Object ids come from pcNewObjectIdInstance().
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Stores the id at absolute index 1, not 0, because id sits second in the alphabetical field
     * order.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer supplier,
            Object obj) {
        LongId oid = (LongId) obj;
        supplier.storeLongField(1 + pcInheritedFieldCount, oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        LongId oid = (LongId) obj;
        this.id = oid.getId();
    }

    /**
     * The argument must be a String, since it is cast before being passed to the LongId
     * constructor.
     */
    public Object pcNewObjectIdInstance(Object pcOid) {
        return new LongId(Magazine.class, (String) pcOid);
    }

    /**
     * Wraps the current id, which is still 0 for an unpersisted instance.
     */
    public Object pcNewObjectIdInstance() {
        return new LongId(Magazine.class, this.id);
    }

    // static field accessor methods
    private static final Date pcGetdatePublished(Magazine magazine) {
        // A managed instance calls accessingField with index 0 before returning the value, so the
        // manager sees every read of datePublished.
        if (magazine.pcStateManager == null)
            return magazine.datePublished;
        int i = pcInheritedFieldCount + 0;
        magazine.pcStateManager.accessingField(i);
        return magazine.datePublished;
    }

    private static final void pcSetdatePublished(Magazine magazine,
            Date datePublished) {
        if (magazine.pcStateManager == null) {
            magazine.datePublished = datePublished;
            return;
        }
        // When a manager is attached, the field is not assigned here. settingObjectField receives
        // the old and new values and handles the write.
        magazine.pcStateManager.settingObjectField(magazine,
                pcInheritedFieldCount + 0, magazine.datePublished, datePublished, 0);
    }

    private static final long pcGetid(Magazine magazine) {
        if (magazine.pcStateManager == null)
            return magazine.id;
        int i = pcInheritedFieldCount + 1;
        magazine.pcStateManager.accessingField(i);
        return magazine.id;
    }

    /**
     * The id setter uses index 1 to match the field order. In the shown code it is called only
     * from itself, so id changes through pcReplaceField or pcCopyKeyFieldsFromObjectId.
     */
    private static final void pcSetid(Magazine magazine, long id) {
        if (magazine.pcStateManager == null) {
            magazine.id = id;
            return;
        }
        magazine.pcStateManager.settingLongField(magazine,
                pcInheritedFieldCount + 1, magazine.id, id, 0);
    }

    private static final String pcGetname(Magazine magazine) {
        if (magazine.pcStateManager == null)
            return magazine.name;
        int i = pcInheritedFieldCount + 2;
        magazine.pcStateManager.accessingField(i);
        return magazine.name;
    }

    private static final void pcSetname(Magazine magazine, String name) {
        if (magazine.pcStateManager == null) {
            magazine.name = name;
            return;
        }
        magazine.pcStateManager.settingStringField(magazine,
                pcInheritedFieldCount + 2, magazine.name, name, 0);
    }

    /**
     * Reports access at index 3 before returning the related Publisher, so the manager sees every
     * read of it.
     */
    private static final Publisher pcGetpublisher(Magazine magazine) {
        if (magazine.pcStateManager == null)
            return magazine.publisher;
        int i = pcInheritedFieldCount + 3;
        magazine.pcStateManager.accessingField(i);
        return magazine.publisher;
    }

    private static final void pcSetpublisher(Magazine magazine,
            Publisher publisher) {
        if (magazine.pcStateManager == null) {
            magazine.publisher = publisher;
            return;
        }
        // The old and new Publisher references both go to the manager, which handles the
        // assignment at index 3.
        magazine.pcStateManager.settingObjectField(magazine,
                pcInheritedFieldCount + 3, magazine.publisher, publisher, 0);
    }

    /**
     * Uses index 4, the last managed slot, which matches pcGetManagedFieldCount returning 5.
     */
    private static final Timestamp pcGettsPublished(Magazine magazine) {
        if (magazine.pcStateManager == null)
            return magazine.tsPublished;
        int i = pcInheritedFieldCount + 4;
        magazine.pcStateManager.accessingField(i);
        return magazine.tsPublished;
    }

    private static final void pcSettsPublished(Magazine magazine,
            Timestamp tsPublished) {
        if (magazine.pcStateManager == null) {
            magazine.tsPublished = tsPublished;
            return;
        }
        magazine.pcStateManager.settingObjectField(magazine,
                pcInheritedFieldCount + 4, magazine.tsPublished, tsPublished, 0);
    }

    /**
     * Decision order: an attached manager answers directly; otherwise a detached-state value other
     * than DESERIALIZED gives TRUE; otherwise a non-zero id gives TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // With no manager and no detached-state value, a non-zero id alone counts as detached. Id
        // 0 falls through to the undetermined case.
        if (id != 0)
            return Boolean.TRUE;

        // pcisDetachedStateDefinitive returns false, so this branch always returns null. For
        // example, a fresh unmanaged Magazine with id 0 returns null, meaning undetermined, rather
        // than FALSE.
        if (!pcisDetachedStateDefinitive()) {
            return null;
        } else
            return Boolean.FALSE;
    }

    /**
     * The constant false makes pcIsDetached answer null, not FALSE, whenever the earlier checks do
     * not settle the question.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }
}
