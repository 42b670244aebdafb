/*
 * Holds an integer id, a name and an ordered many-to-many list of column entities, and implements
 * OpenJPA's PersistenceCapable contract so that a StateManager can track the instance. Each public
 * accessor goes through a private static pcGet/pcSet pair. With no state manager, that pair
 * touches the field directly; otherwise it reports the read to the manager or hands the write over
 * to it. The manager moves values in and out through pcReplaceField and pcProvideField, using
 * absolute indices 0 for columns, 1 for id and 2 for name, which is the order of pcFieldNames.
 * Detached and serialization state live in a transient field that readObject sets and writeObject
 * may clear.
 */
package org.apache.openjpa.persistence.jpql.entities;

import jakarta.persistence.ManyToMany;
import jakarta.persistence.OrderColumn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

public class XMLOrderedNameEntity
    implements INameEntity, Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    private int id;

    private String name;


    /**
     * The list position of each column is persisted through an order column, so the order of
     * elements matters.
     */
    @ManyToMany
    @OrderColumn
    private List<IColumnEntity> columns;

    /**
     * No-argument constructor; pcNewInstance and the prototype passed to PCRegistry are both built
     * through it.
     */
    public XMLOrderedNameEntity() {

    }

    public XMLOrderedNameEntity(String name) {
        // The id is derived from the first character: "A" gives 65 - 65 + 1 = 1 and "C" gives 3. A
        // null name throws NullPointerException and an empty name throws
        // StringIndexOutOfBoundsException.
        this.id = (int) name.charAt(0) - (int) 'A' + 1;
        this.name = name;
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.INameEntity#getId()
     */
    public int getId() {
        // Reads through pcGetid, so a managed instance reports the access to its state manager
        // before the value is returned.
        return pcGetid(this);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.INameEntity#setId(int)
     */
    public void setId(int id) {
        // When a state manager is attached, the field is not assigned here; pcSetid passes the old
        // and new values to the manager instead.
        pcSetid(this, id);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.INameEntity#getName()
     */
    public String getName() {
        return pcGetname(this);
    }

    /* (non-Javadoc)
     * @see org.apache.openjpa.persistence.jpql.entities.INameEntity#setName(java.lang.String)
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    @Override
    public String toString() {
        // Both values are read through the access helpers, so printing a managed instance also
        // counts as field access.
        return XMLOrderedNameEntity.class.getSimpleName() + "[" + pcGetid(this) + "]=" + pcGetname(this);
    }

    /**
     * @return the columns
     */
    public List<IColumnEntity> getColumns() {
        return pcGetcolumns(this);
    }

    /**
     * @param columns the columns to set
     */
    public void setColumns(List<IColumnEntity> columns) {
        pcSetcolumns(this, columns);
    }

    public void addColumns(IColumnEntity column) {
        // A null list is replaced by a new ArrayList through the setter. The list is then fetched
        // again, so the element goes into whatever list the field holds after the setter has run.
        if (pcGetcolumns(this) == null) {
            pcSetcolumns(this, new ArrayList<IColumnEntity>());
        }
        pcGetcolumns(this).add(column);
    }

    /**
     * Returns retCol only when the list exists and List.remove found an equal element. It returns
     * null otherwise, including when the list was never created.
     */
    public IColumnEntity removeColumns(IColumnEntity retCol) {
        IColumnEntity rtnVal = null;
        if (pcGetcolumns(this) != null) {
            if (pcGetcolumns(this) != null && pcGetcolumns(this).remove(retCol)) {
                rtnVal = retCol;
            }
        }
        return (rtnVal);
    }


    /**
     * Zero because no persistent superclass is registered, so relative and absolute field indices
     * are the same. Each index switch below still subtracts it first.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Field names in index order. pcFieldTypes and pcFieldFlags are parallel arrays of the same
     * length, so adding a field means extending all three arrays and every switch below.
     */
    private static String[] pcFieldNames = new String[]{"columns", "id", "name"};
    private static Class[] pcFieldTypes = new Class[]{
        List.class,
        Integer.TYPE,
        String.class
    };
    private static byte[] pcFieldFlags = new byte[]{5, 26, 26};
    private static Class pcPCSuperclass;

    static {
        // Runs once at class load and registers the field metadata, the type alias and a prototype
        // instance with PCRegistry.
        PCRegistry.register(XMLOrderedNameEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "XMLOrderedNameEntity", new XMLOrderedNameEntity());
    }

    /**
     * Transient, so default serialization never writes it; null means the instance is unmanaged.
     */
    protected transient StateManager pcStateManager;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every managed field to its Java default; pcNewInstance calls it when clear is true.
     */
    protected void pcClearFields() {
        this.columns = null;
        this.id = 0;
        this.name = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        XMLOrderedNameEntity result = new XMLOrderedNameEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        XMLOrderedNameEntity result = new XMLOrderedNameEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        // Sets id from the object id, which must be an IntId or a ClassCastException is thrown.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    protected static int pcGetManagedFieldCount() {
        // Must match the length of pcFieldNames, which is 3 here.
        return 3;
    }

    public void pcReplaceField(int fieldIndex) {
        // Asks the manager for a new value for the field at an absolute index and stores it
        // directly. An index below pcInheritedFieldCount or above 2 throws
        // IllegalArgumentException.
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.columns = ((List) this.pcStateManager.replaceObjectField(this, fieldIndex + pcInheritedFieldCount));
                break;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this, fieldIndex + pcInheritedFieldCount);
                break;
            case 2:
                this.name = ((String) this.pcStateManager.replaceStringField(this, fieldIndex + pcInheritedFieldCount));
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        for (; i < fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    /**
     * Sends the current raw value of one field to the manager, using the same index mapping and
     * range checks as pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
        fieldIndex -= pcInheritedFieldCount;
        if (fieldIndex < 0) {
            throw new IllegalArgumentException();
        }
        switch (fieldIndex) {
            case 0:
                this.pcStateManager.providedObjectField(this, fieldIndex + pcInheritedFieldCount, this.columns);
                break;
            case 1:
                this.pcStateManager.providedIntField(this, fieldIndex + pcInheritedFieldCount, this.id);
                break;
            case 2:
                this.pcStateManager.providedStringField(this, fieldIndex + pcInheritedFieldCount, this.name);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        for (; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    /**
     * Copies raw fields without notifying any manager, so the column list is shared by reference
     * rather than duplicated.
     */
    protected void pcCopyField(XMLOrderedNameEntity original, int index) {
        index -= pcInheritedFieldCount;
        if (index < 0) {
            throw new IllegalArgumentException();
        }
        switch (index) {
            case 0:
                this.columns = original.columns;

                break;
            case 1:
                this.id = original.id;

                break;
            case 2:
                this.name = original.name;

                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] indices) {
        XMLOrderedNameEntity other = (XMLOrderedNameEntity) obj;
        // Copying is allowed only between instances owned by the same non-null manager. Different
        // managers throw IllegalArgumentException, and two unmanaged instances throw
        // IllegalStateException.
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < indices.length; i++) {
            pcCopyField(other, indices[i]);
        }
    }

    public Object pcGetGenericContext() {
        return this.pcStateManager == null ? null : this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    /**
     * This status query and the others below return false, or null, for an unmanaged instance
     * instead of failing.
     */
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
        // Lets RedefinitionHelper run its dirty check against the manager before the dirty flag is
        // read.
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return this.pcStateManager.isDirty();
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

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        return this.pcStateManager == null ? null : this.pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        // An existing manager decides what replaces it through replaceStateManager; only an
        // unmanaged instance takes sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        IntId o = (IntId) oid;
        // Passes the IntId value to the consumer at absolute index 1, which is the id field.
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId o = (IntId) obj;
        this.id = o.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String, which is passed to IntId's String constructor; any other
        // type throws ClassCastException.
        return new IntId(XMLOrderedNameEntity.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(XMLOrderedNameEntity.class, this.id);
    }

    private static final List pcGetcolumns(XMLOrderedNameEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.columns;
        }
        // Reports the read to the manager before returning the raw field.
        inst.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return inst.columns;
    }

    private static final void pcSetcolumns(XMLOrderedNameEntity inst, List val) {
        if (inst.pcStateManager == null) {
            inst.columns = val;
            return;
        }
        // The field is not assigned here; the manager receives the current and new values and
        // carries out the update.
        inst.pcStateManager.settingObjectField(inst, 0 + pcInheritedFieldCount, inst.columns, val, 0);
    }

    private static final int pcGetid(XMLOrderedNameEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return inst.id;
    }

    private static final void pcSetid(XMLOrderedNameEntity inst, int val) {
        if (inst.pcStateManager == null) {
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingIntField(inst, 1 + pcInheritedFieldCount, inst.id, val, 0);
    }

    private static final String pcGetname(XMLOrderedNameEntity inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return inst.name;
    }

    private static final void pcSetname(XMLOrderedNameEntity inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        inst.pcStateManager.settingStringField(inst, 2 + pcInheritedFieldCount, inst.name, val, 0);
    }

    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        // With no manager, any detached state other than null or DESERIALIZED means detached.
        // Because pcisDetachedStateDefinitive returns false, a null or DESERIALIZED state yields
        // null, meaning unknown, and the last line never runs.
        if (pcGetDetachedState() != null && pcGetDetachedState() != DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient; holds DESERIALIZED after readObject, or whatever pcSetDetachedState last stored.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object obj) {
        pcDetachedState = obj;
    }

    /* adds serialization support */
    private void writeObject(ObjectOutputStream out)
        throws IOException {
        // Checked before the fields are written. When the manager reports it is serializing, the
        // detached state is cleared afterwards.
        boolean mustClear = pcSerializing();
        out.defaultWriteObject();
        if (mustClear) {
            pcSetDetachedState(null);
        }
    }

    /* adds serialization support */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Marked before the fields are read, so a deserialized copy with no manager reports null
        // from pcIsDetached instead of TRUE.
        pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
    }

}
