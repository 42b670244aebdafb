/*
 * Maps a lookup entity with an Integer key and a required name onto the "lookups" table, and
 * implements OpenJPA's PersistenceCapable contract by hand. A static initializer registers the
 * field metadata with PCRegistry. The public accessors go through static pc helpers that consult
 * the attached StateManager, and the state manager in turn reads and writes fields by number
 * through pcProvideField and pcReplaceField. A field's number is pcInheritedFieldCount plus its
 * position in pcFieldNames, so the name, type and flag arrays and every switch must keep the same
 * order. With no state manager attached, accessors touch the fields directly and state queries
 * return null or false.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "lookups")
public class Lookup implements PersistenceCapable {
    /**
     * Stored in column "ruleid". pcNewObjectIdInstance builds an IntId from this value, and
     * pcCopyKeyFieldsFromObjectId restores it from one.
     */
    @Id
    @Column(name = "ruleid")
    private Integer
    id;

    @Column(name = "name", nullable = false, length = 100)
    private String
    name;

    /**
     * Stays zero and pcPCSuperclass is never assigned, so a field's absolute number equals its
     * local index.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Index 0 is id and index 1 is name. pcFieldTypes and pcFieldFlags are read position by
     * position alongside this array.
     */
    private static String[] pcFieldNames = new String[]{"id", "name"};
    private static Class[] pcFieldTypes = new Class[]{Integer.class, String.
        class};
    private static byte[] pcFieldFlags = new byte[]{26, 26};
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged. Each pc method checks it first and falls back to plain
     * field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;    
    static {
        // Runs once at class initialization and hands the metadata arrays plus a prototype
        // instance to the registry. The prototype's pcNewInstance methods can then create further
        // instances.
        PCRegistry.register(Lookup.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Lookup", new Lookup());
    }

     public Integer getId(){
        return pcGetid(this);
    }

    public void setId(Integer id){
        pcSetid(this, id);
    }

    public String getName(){
    return pcGetname(this);
    }

    public void setName(String name){
    pcSetname(this, name);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.id = null;
        this.name = null;
    }

    /**
     * Creates a blank instance bound to sm and fills id from oid. The cast in
     * pcCopyKeyFieldsFromObjectId requires oid to be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean fresh) {
        Lookup fieldobj = new Lookup();
        if (fresh)
            fieldobj.pcClearFields();
        fieldobj.pcStateManager = sm;
        fieldobj.pcCopyKeyFieldsFromObjectId(oid);
        return fieldobj;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean fresh) {
        Lookup fieldobj = new Lookup();
        if (fresh)
            fieldobj.pcClearFields();
        fieldobj.pcStateManager = sm;
        return fieldobj;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Pulls a new value for one field from the state manager. For example, part 1 minus offset 0
     * selects case 1, so name is set from replaceStringField. A negative local index, or one above
     * 1, throws IllegalArgumentException. An attached state manager is required.
     */
    public void pcReplaceField(int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = ((Integer) this.pcStateManager.replaceObjectField(this,
                    part));
                return;
            case 1:
                this.name = ((String) this.pcStateManager.replaceStringField(this,
                    part));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Applies pcReplaceField in array order. An empty array does nothing, and an invalid number
     * stops the loop partway through.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcReplaceField(fieldNumbers[i]);
    }

    /**
     * Mirrors pcReplaceField: it hands one field's current value to the state manager through the
     * provided call that matches the field's type.
     */
    public void pcProvideField(int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, part, this.id);
                return;
            case 1:
                this.pcStateManager.providedStringField(this, part, this.name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcProvideField(fieldNumbers[i]);
    }

    protected void pcCopyField(Lookup lookup, int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.id = lookup.id;
                return;
            case 1:
                this.name = lookup.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share the same non-null state manager. A mismatch throws
     * IllegalArgumentException, and two unmanaged instances reach IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        Lookup other = (Lookup) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null){
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcCopyField(other, fieldNumbers[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    /**
     * Holds the state manager in a local so that RedefinitionHelper.dirtyCheck and isDirty act on
     * the same instance.
     */
    public boolean pcIsDirty() {
        if (this.pcStateManager == null){
            return false;
        }
        StateManager initialStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(initialStateManager);
        return initialStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * When the instance is already managed, the current state manager chooses its replacement
     * through replaceStateManager. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Stores the key under field number 0, the position of id, boxing the int read from the IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        IntId oid = (IntId) obj;
        consumer.storeObjectField(0 + pcInheritedFieldCount,
            new Integer(oid.getId()));
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oid = (IntId) obj;
        this.id = new Integer(oid.getId());
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(Lookup.class, (String) obj);
    }

    public Object pcNewObjectIdInstance() {
        return new IntId(Lookup.class, this.id);
    }

    /**
     * Calls accessingField before reading so the state manager can load or track the field.
     * Unmanaged instances read the field directly.
     */
    private static final Integer pcGetid(Lookup lookup){
        if (lookup.pcStateManager == null){
            return lookup.id;
        }
        int i = pcInheritedFieldCount + 0;
        lookup.pcStateManager.accessingField(i);
        return lookup.id;
    }

    /**
     * When managed, the field is not assigned here. The old and new values go to
     * settingObjectField, and the state manager is left to store the value.
     */
    private static final void pcSetid(Lookup lookup, Integer id){
        if (lookup.pcStateManager == null){
            lookup.id = id;
            return;
        }
        lookup.pcStateManager.settingObjectField(lookup, pcInheritedFieldCount + 0,
            lookup.id, id, 0);
    }

    private static final String pcGetname(Lookup lookup){
        if (lookup.pcStateManager == null){
            return lookup.name;
        }
        int i = pcInheritedFieldCount + 1;
        lookup.pcStateManager.accessingField(i);
        return lookup.name;
    }

    private static final void pcSetname(Lookup lookup, String name){
        if (lookup.pcStateManager == null){
            lookup.name = name;
            return;
        }
        lookup.pcStateManager.settingStringField(lookup,
            pcInheritedFieldCount + 1, lookup.name, name, 0);
    }
    /**
     * An attached state manager's answer wins. Otherwise, any detached state other than the
     * DESERIALIZED marker means detached. Because pcisDetachedStateDefinitive returns false, an
     * unmanaged instance without such state yields null, meaning unknown, rather than FALSE.
     */
    public Boolean pcIsDetached(){
        if (this.pcStateManager != null){
            if(this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED){
            return Boolean.TRUE;
        }
        if(!this.pcisDetachedStateDefinitive()){
            return null;
        }
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object pcDetachedState){
        this.pcDetachedState = pcDetachedState;
    }

}
