/*
 * Holds a part whose key is an embedded PartPK and which belongs to a Shirt, and routes each field
 * read and write through a StateManager once one is attached. The public getters and setters
 * delegate to static accessors that touch the raw field when unmanaged and notify the manager when
 * managed. The static initializer registers field names, types and a prototype with PCRegistry.
 * After that the manager drives the instance by field index: 0 for id, 1 for partName, 2 for
 * shirt. pcReplaceField pulls values in from the manager and pcProvideField pushes them out.
 * Detached-state and serialization hooks let an instance report whether it is detached once it has
 * left its manager.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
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
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name = "MPTZZS")
public class Part implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    @EmbeddedId
    private PartPK id = new PartPK();

    @Column(name = "NA_PT", length = 20)
    private String partName;

    @ManyToOne
    @MapsId("textileId")
    Shirt shirt;

    public Part() {
    }

    /**
     * @return the id
     */
    public PartPK getId() {
        // Reads through pcGetid, so a managed instance reports the access to its state manager
        // before the key is returned.
        return pcGetid(this);
    }

    /**
     * @return the partName
     */
    public String getPartName() {
        return pcGetpartName(this);
    }

    /**
     * @param aPartName
     *            the partName to set
     */
    public void setPartName(final String aPartName) {
        // Goes through pcSetpartName, which, when the instance is managed, passes old and new
        // values to the state manager instead of assigning directly.
        pcSetpartName(this, aPartName);
    }

    /**
     * @return the shirt
     */
    public Shirt getShirt() {
        return pcGetshirt(this);
    }

    /**
     * @param shirt
     *            the shirt to set
     */
    public void setShirt(final Shirt shirt) {
        pcSetshirt(this, shirt);
    }

    /**
     * Type registry for persistent classes
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Array order fixes the field numbers used by every switch below: id 0, partName 1, shirt 2.
     * Because pcInheritedFieldCount is 0 there is no offset, so reordering these arrays without
     * the switches would mismatch them.
     */
    private static String[] pcFieldNames = new String[] { "id", "partName", "shirt" };
    private static Class<?>[] pcFieldTypes = new Class<?>[] { PartPK.class, String.class, Shirt.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26 };
    private static Class<?> pcPCSuperclass = null;

    static {
        // Runs once when the class loads and registers the metadata under the alias "Part" with a
        // prototype instance. Building that prototype also creates a PartPK, which loads PartPK
        // and runs its own registration.
        PCRegistry.register(Part.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Part", new Part());
    }

    /**
     * Generated methods
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Nulls every field including the key, so a caller that needs a key afterwards must copy it in
     * from an object id, as the oid overload of pcNewInstance does.
     */
    protected void pcClearFields() {
        id = null;
        partName = null;
        shirt = null;
    }

    /**
     * Builds a fresh instance in a fixed order: optionally cleared, then bound to sm, then keyed
     * from oid. oid must be an ObjectId wrapping a PartPK, or the casts in
     * pcCopyKeyFieldsFromObjectId throw ClassCastException.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        Part result = new Part();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the overload above but without a key: with clear true the id stays null, and with
     * clear false it keeps the empty PartPK from its initializer.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        Part result = new Part();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 3;
    }

    /**
     * Pulls one field's value from the state manager into the raw field and needs a non-null
     * pcStateManager. For example, index 1 gives fieldNumber 1 and reloads partName, while 3 or
     * any negative index throws IllegalArgumentException.
     */
    public void pcReplaceField(final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                id = (PartPK) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                // partName uses the String-specific replace call, while id and shirt go through
                // the Object variant with a cast.
                partName = (String) pcStateManager.replaceStringField(this, fieldIndex);
                return;
            case 2:
                shirt = (Shirt) pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Applies pcReplaceField in array order and stops at the first invalid index, leaving the
     * earlier fields already replaced.
     */
    public void pcReplaceFields(final int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++) {
            pcReplaceField(fieldIndex[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: it hands the current raw value to the manager without an
     * accessingField call, with the same index rules.
     */
    public void pcProvideField(final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex, id);
                return;
            case 1:
                pcStateManager.providedStringField(this, fieldIndex, partName);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex, shirt);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(final int[] fieldIndex) {
        for (int i = 0; i < fieldIndex.length; i++) {
            pcProvideField(fieldIndex[i]);
        }
    }

    /**
     * Copies one raw field from objPC with no manager notification. It is reached through
     * pcCopyFields, which first checks that both instances share a manager.
     */
    protected void pcCopyField(final Part objPC, final int fieldIndex) {
        int fieldNumber = fieldIndex - pcInheritedFieldCount;
        if (fieldNumber < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldNumber) {
            case 0:
                this.id = objPC.id;
                return;
            case 1:
                this.partName = objPC.partName;
                return;
            case 2:
                this.shirt = objPC.shirt;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * The cast throws ClassCastException for input that is not a Part. The shared-manager test
     * runs before the null test, so two unmanaged Parts pass the first and then fail with
     * IllegalStateException.
     */
    public void pcCopyFields(final Object o, final int[] fieldIndex) {
        Part objPC = (Part) o;
        if (objPC.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldIndex.length; i++) {
            pcCopyField(objPC, fieldIndex[i]);
        }
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * This and the following state queries return null or false when no manager is attached rather
     * than failing, so they are callable on plain unmanaged objects.
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * An unmanaged instance always reports false. With a manager, RedefinitionHelper.dirtyCheck
     * runs on it before isDirty is read.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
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

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * Silently ignored when unmanaged, so a change made before a manager is attached is not
     * recorded here.
     */
    public void pcDirty(final String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager decides what replaces it, and its return value is what gets stored. Only
     * an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * Both overloads throw InternalException, so in this class key values only flow from an
     * ObjectId into the entity, never the other way.
     */
    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm, final Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object o) {
        throw new InternalException();
    }

    /**
     * Stores the PartPK wrapped by the ObjectId into field 0, which is id because
     * pcInheritedFieldCount is 0, through the consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object o) {
        ObjectId oid = (ObjectId) o;
        fm.storeObjectField(pcInheritedFieldCount, oid.getId());
    }

    /**
     * Assigns the wrapped key straight to the field, bypassing the manager. A null o passes the
     * cast and then throws NullPointerException at getId.
     */
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
        ObjectId oid = (ObjectId) o;
        id = (PartPK) oid.getId();
    }

    /**
     * Always throws, so an object id can only be built from the current key through the
     * no-argument overload.
     */
    public Object pcNewObjectIdInstance(final Object o) {
        throw new IllegalArgumentException(
                "The id type \"class org.apache.openjpa.util.ObjectId\" specified by persistent type "
                        + "\"class org.apache.openjpa.persistence.common.apps.Part\" does not have a public "
                        + "class org.apache.openjpa.util.ObjectId(String) or "
                        + "class org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }

    /**
     * Wraps the raw id field directly with Part.class, without the accessingField call that getId
     * would make.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Part.class, id);
    }

    /**
     * Static methods for fields.
     */
    private static final PartPK pcGetid(Part p) {
        // Unmanaged instances read the field as is. Managed ones first report the absolute index
        // to the manager so it can act before the value is returned.
        if (p.pcStateManager == null) {
            return p.id;
        }
        int i = pcInheritedFieldCount + 0;
        p.pcStateManager.accessingField(i);
        return p.id;
    }

    private static final void pcSetid(Part p, PartPK pk) {
        if (p.pcStateManager == null) {
            p.id = pk;
        } else {
            p.pcStateManager.settingObjectField(p, pcInheritedFieldCount + 0, p.id, pk, 0);
        }
    }

    private static final String pcGetpartName(Part p) {
        if (p.pcStateManager == null) {
            return p.partName;
        }
        int i = pcInheritedFieldCount + 1;
        p.pcStateManager.accessingField(i);
        return p.partName;
    }

    /**
     * When the instance is managed, the field is not assigned here; the old and new values go to
     * the manager instead.
     */
    private static final void pcSetpartName(Part p, String str) {
        if (p.pcStateManager == null) {
            p.partName = str;
        } else {
            p.pcStateManager.settingStringField(p, pcInheritedFieldCount + 1, p.partName, str, 0);
        }
    }

    /**
     * Package-private, unlike the other static accessors, so classes in the same package can read
     * shirt through the same managed path.
     */
    final static Shirt pcGetshirt(Part p) {
        if (p.pcStateManager == null) {
            return p.shirt;
        }
        int i = pcInheritedFieldCount + 2;
        p.pcStateManager.accessingField(i);
        return p.shirt;
    }

    final static void pcSetshirt(Part p, Shirt s) {
        if (p.pcStateManager == null) {
            p.shirt = s;
        } else {
            p.pcStateManager.settingObjectField(p, pcInheritedFieldCount + 2, p.shirt, s, 0);
        }
    }

    /*
     * non-managed fields.
     */
    private transient Object pcDetachedState;

    /**
     * Answers TRUE, FALSE, or null for unknown. With a manager it defers to isDetached; without
     * one, detached state that is set and is not DESERIALIZED means TRUE. A freshly deserialized
     * Part holds DESERIALIZED and has no manager, so it falls to the next branch and gets null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        } else if (pcGetDetachedState() == null) {
            return Boolean.FALSE;
        } else {
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object state) {
        this.pcDetachedState = state;
    }

    /**
     * Reads pcSerializing before writing and, if it is true, clears the detached state after the
     * fields are written. pcStateManager and pcDetachedState are transient, so neither goes into
     * the stream.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        boolean reset = this.pcSerializing();
        out.defaultWriteObject();
        if (reset) {
            this.pcSetDetachedState(null);
        }
    }

    /**
     * Marks the instance DESERIALIZED before the fields are read, which pcIsDetached later reports
     * as unknown rather than detached.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
