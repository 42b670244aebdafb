/*
 * Outer is a JPA entity with a generated Long id, a name and a lazily loaded, fully cascaded
 * many-to-many list of Inner, and it reaches those fields through the PersistenceCapable contract.
 * The public getters and setters go through static pcGet/pcSet helpers. These read or write the
 * field directly when no StateManager is attached, and otherwise call the StateManager first. In
 * turn, the StateManager pushes values in with pcReplaceField and pulls them out with
 * pcProvideField, using absolute indices offset by pcInheritedFieldCount. The static block
 * registers the field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.merge.model;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.Table;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Relative field indices are 0 id, 1 inners, 2 name, the same order used by pcFieldNames,
 * pcFieldTypes and every switch below.
 */
@Entity
@Table(name = "OUTER_TBL")
public class Outer implements PersistenceCapable {
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id = null;

    private String name = null;

    /**
     * Lazily fetched, so getInners calls accessingField before returning, which lets an attached
     * StateManager load the list first.
     */
    @ManyToMany(cascade = CascadeType.ALL, fetch = FetchType.LAZY)
    private List<Inner> inners = null;

    public String getName() {
        return pcGetname(this);
    }

    public void setName(final String o) {
        pcSetname(this, o);
    }

    public Long getId() {
        return pcGetid(this);
    }

    public void setId(final Long o) {
        pcSetid(this, o);
    }

    public List<Inner> getInners() {
        return pcGetinners(this);
    }

    public void setInners(final List<Inner> o) {
        pcSetinners(this, o);
    }

    /**
     * Nothing here assigns it, so it stays 0 and absolute indices equal relative ones; e.g. index
     * 1 maps to i = 1, the inners field.
     */
    private static int pcInheritedFieldCount;
    /**
     * pcFieldNames, pcFieldTypes and pcFieldFlags are parallel arrays: entry i of each describes
     * the same field.
     */
    private static String[] pcFieldNames = new String[] { "id", "inners", "name" };
    private static Class[] pcFieldTypes = new Class[] { Long.class, List.class, String.class };
    private static byte[] pcFieldFlags = new byte[] { 26, 5, 26 };
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged; most pc* methods branch on this to choose direct field
     * access or delegation.
     */
    protected transient StateManager pcStateManager;

    static {
        // Registers this class's metadata and a prototype instance, which the runtime can later
        // use to create new instances through pcNewInstance.
        PCRegistry.register(Outer.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Outer", new Outer());
    }

    // enhancement contract version expected by the runtime
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        id = null;
        inners = null;
        name = null;
    }

    /**
     * Builds a fresh instance bound to sm and fills id from oid, which must be a LongId or the
     * cast in pcCopyKeyFieldsFromObjectId throws ClassCastException.
     */
    public PersistenceCapable pcNewInstance(final StateManager sm, final Object oid, final boolean clear) {
        final Outer result = new Outer();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(final StateManager sm, final boolean clear) {
        final Outer result = new Outer();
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
     * Needs an attached StateManager, or the field dereference throws NullPointerException.
     * Example: index 2 with pcInheritedFieldCount 0 gives i = 2, so name is taken from
     * replaceStringField; index -1 or 3 throws IllegalArgumentException.
     */
    public void pcReplaceField(final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
        case 0:
            this.id = (Long) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 1:
            this.inners = (List) this.pcStateManager.replaceObjectField(this, index);
            break;
        case 2:
            this.name = (String) this.pcStateManager.replaceStringField(this, index);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Indices are applied in array order; an invalid index throws part-way, leaving the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current value of one field to the StateManager; it uses the same index mapping and
     * exceptions as pcReplaceField.
     */
    public void pcProvideField(final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.id);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.inners);
            break;
        case 2:
            this.pcStateManager.providedStringField(this, index, this.name);
            break;
        default:
            throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(final int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Assigns references only, so after copying inners both instances share the same List object.
     */
    protected void pcCopyField(final Outer fromObject, final int index) {
        final int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }

        switch (i) {
        case 0:
            this.id = fromObject.id;
            break;
        case 1:
            this.inners = fromObject.inners;
            break;
        case 2:
            this.name = fromObject.name;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one StateManager, and that StateManager must not be null; two
     * unmanaged instances pass the first check but fail the second with IllegalStateException.
     */
    public void pcCopyFields(final Object fromObject, final int[] indices) {
        final Outer o = (Outer) fromObject;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? null : sm.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? null : sm.fetchObjectId();
    }

    /**
     * Like the other state queries here, this returns a fixed default (false or null) when
     * unmanaged instead of throwing.
     */
    @Override
    public boolean pcIsDeleted() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            return false;
        }
        // Gives RedefinitionHelper a chance to run its dirty check on sm before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.isTransactional();
    }

    public boolean pcSerializing() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? false : sm.serializing();
    }

    /**
     * Calls while unmanaged are silently ignored, so nothing is marked dirty.
     */
    public void pcDirty(final String fieldName) {
        final StateManager sm = this.pcStateManager;
        if (sm == null) {
            return;
        }
        sm.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * Returns null when unmanaged, since Outer declares no version field to fall back on.
     */
    public Object pcGetVersion() {
        final StateManager sm = this.pcStateManager;
        return (sm == null) ? null : sm.getVersion();
    }

    /**
     * When a StateManager is already attached, the current one decides what gets installed, and
     * its return value is stored rather than sm.
     */
    public void pcReplaceStateManager(final StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(final FieldSupplier fm, final Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(final Object oid) {
        throw new InternalException();
    }

    /**
     * Writes the LongId's value into the consumer at absolute index 0, the id slot, without
     * touching this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(final FieldConsumer fm, final Object o) {
        final LongId oid = (LongId) o;

        fm.storeObjectField(0 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Assigns id directly, bypassing any StateManager; pcNewInstance relies on this to seed
     * identity.
     */
    public void pcCopyKeyFieldsFromObjectId(final Object o) {
        final LongId oid = (LongId) o;

        this.id = oid.getId();
    }

    /**
     * Builds the identity from its String form; the argument must be a String or the cast fails.
     */
    public Object pcNewObjectIdInstance(final Object o) {

        return new LongId(Outer.class, (String) o);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(Outer.class, this.id);
    }

    /**
     * When managed, accessingField runs before the read so the StateManager can load or track the
     * field; the value returned is still the field itself.
     */
    private static final Long pcGetid(final Outer inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        final int index = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(index);
        return inst.id;
    }

    /**
     * When managed, the field is not assigned here; instead, the StateManager receives the
     * instance, the index, and the old and new values.
     */
    private static final void pcSetid(final Outer inst, final Long val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.id, val, 0);
        }
    }

    private static final List pcGetinners(final Outer inst) {
        if (inst.pcStateManager == null) {
            return inst.inners;
        }
        final int index = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(index);
        return inst.inners;
    }

    private static final void pcSetinners(final Outer inst, final List val) {
        if (inst.pcStateManager == null) {
            inst.inners = val;
        } else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.inners, val, 0);
        }
    }

    private static final String pcGetname(final Outer inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        final int index = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(index);
        return inst.name;
    }

    private static final void pcSetname(final Outer inst, final String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
        } else {
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, val, 0);
        }
    }

    /**
     * Returning false makes pcIsDetached answer null instead of FALSE when no other evidence is
     * found.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Answers TRUE, FALSE or null (undetermined). A managed instance asks the StateManager.
     * Otherwise, stored detached state other than DESERIALIZED, or a non-null id, means TRUE.
     * Example: new Outer() yields null, while new Outer() after setId(5L) yields TRUE.
     */
    @Override
    public Boolean pcIsDetached() {
        final StateManager sm = this.pcStateManager;
        if (sm != null) {
            if (sm.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }

        if (pcGetDetachedState() != null /* has detached state and ... */
                && pcGetDetachedState() != PersistenceCapable.DESERIALIZED/* ... is not fresh from serialization */) {
            return Boolean.TRUE;
        }

        // an assigned identity counts as detached
        if (this.id != null) {
            return Boolean.TRUE;
        }

        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    /**
     * Transient, so Java serialization does not write it; pcIsDetached reads it through
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(final Object obj) {
        pcDetachedState = obj;
    }
}
