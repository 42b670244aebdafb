/*
 * Maps a JPA entity whose schema, table, secondary table, generator, collection-table and column
 * names are written with embedded double quotes, and implements OpenJPA's PersistenceCapable
 * contract by hand. Public getters and setters go through private static pcGet/pcSet helpers. When
 * no StateManager is attached, these helpers touch the field directly. Otherwise they report the
 * read or write to the StateManager under an absolute field index, which is pcInheritedFieldCount
 * plus a fixed offset from 0 to 7. Those offsets follow the alphabetical field order used in
 * pcFieldNames, pcFieldTypes and the switches in pcReplaceField, pcProvideField and pcCopyField,
 * so all of them must change together. The static initializer registers this metadata with
 * PCRegistry, and object identity is an IntId built from id.
 */
package org.apache.openjpa.persistence.delimited.identifiers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The primary table's unique constraint combines the quoted column "f name" with the unquoted
 * f_nonDelimName, so a single constraint mixes both naming styles. The secondary table carries its
 * own named constraint on its quoted column.
 */
@jakarta.persistence.Entity
@jakarta.persistence.Table(name = "\"primary entityF\"", schema = "\"delim id\"",
    uniqueConstraints = @jakarta.persistence.UniqueConstraint(columnNames = {
        "\"f name\"", "f_nonDelimName" }))
@jakarta.persistence.SecondaryTable(name = "\"secondary entityF\"",
    schema = "\"delim id\"", uniqueConstraints = @jakarta.persistence.UniqueConstraint(
    name = "\"sec unq\"", columnNames = {"\"secondary name\"" }))
public class EntityF implements PersistenceCapable {

    // The id comes from a table generator whose table and columns are all quoted in the quoted
    // schema. An id of 0 is also the value pcIsDetached treats as unassigned.
    @jakarta.persistence.TableGenerator(name = "f_id_gen", table = "\"f_id_gen\"", schema = "\"delim id\"",
        pkColumnName = "\"gen_pk\"", valueColumnName = "\"gen_value\"")
    @jakarta.persistence.GeneratedValue(strategy = jakarta.persistence.GenerationType.TABLE,
        generator = "f_id_gen")
    @jakarta.persistence.Id
    private int id;

    // The column definition char(15) is given as is, so the database column type is fixed here
    // rather than derived from String.
    @jakarta.persistence.Column(name = "\"f name\"", columnDefinition = "char(15)")
    private String name;

    /**
     * Neither the field name nor the column name is delimited.
     */
    @jakarta.persistence.Column(name = "f_nonDelimName")
    private String nonDelimName;

    // Stored in the secondary table rather than the primary one, under a quoted column name.
    @jakarta.persistence.Column(table = "\"secondary entityF\"", name = "\"secondary name\"")
    private String secName;

    // The collection table takes all default attributes, unlike collectionDelimSet below, which
    // names a quoted table in the quoted schema.
    @jakarta.persistence.ElementCollection @jakarta.persistence.CollectionTable()
    private Set<String> cSet;    

    @jakarta.persistence.ElementCollection
    @jakarta.persistence.CollectionTable(schema = "\"delim id\"", name = "\"collectionDelimSet\"")
    private Set<String> collectionDelimSet;
    
    // The map key column uses default attributes. dcMap below gives a quoted key column name, a
    // varchar(20) definition and a quoted table.
    @jakarta.persistence.ElementCollection
    @jakarta.persistence.MapKeyColumn()
    private Map<String, String> cMap;
    
    @jakarta.persistence.ElementCollection
    @jakarta.persistence.MapKeyColumn(columnDefinition = "varchar(20)", name = "\"mapKey\"", table = "\"d colmap\"")
    private Map<String, String> dcMap;

    // Creates all four collections empty so the add methods work right away. The name is assigned
    // directly because a new instance has no StateManager yet, which is the same case where
    // pcSetname would also assign directly.
    public EntityF ( String name ) {
        super();
        cSet = new HashSet<String>();
        collectionDelimSet = new HashSet<String>();
        cMap = new HashMap<String, String>();
        dcMap = new HashMap<String, String>();
        this.name = name;
    }

    // Each getter and setter delegates to its pcGet or pcSet helper, so an attached StateManager
    // is told about every read and write made through the public API.
    public int getId () {
        return pcGetid(this);
    }

    public void setId ( int id ) {
        pcSetid(this, id);
    }

    public String getName () {
        return pcGetname(this);
    }

    public void setName ( String name ) {
        pcSetname(this, name);
    }

    public String getNonDelimName () {
        return pcGetnonDelimName(this);
    }

    public void setNonDelimName ( String nonName ) {
        pcSetnonDelimName(this, nonName);
    }

    public String getSecName () {
        return pcGetsecName(this);
    }

    public void setSecName ( String secName ) {
        pcSetsecName(this, secName);
    }

    // Returns the live set, not a copy. Changes made through the returned set never pass through
    // pcSetcSet.
    public Set<String> getCollectionSet () {
        return pcGetcSet(this);
    }

    public void setCollectionSet ( Set<String> set ) {
        pcSetcSet(this, set);
    }
    
    public void addCollectionSet( String value ) {
    	// This requires a non-null set. Both constructors create one, but after the set is cleared
    	// or set to null, this call throws NullPointerException.
    	pcGetcSet(this).add(value);
    }

    public Set<String> getCollectionDelimSet () {
        return pcGetcollectionDelimSet(this);
    }

    public void setCollectionDelimSet ( Set<String> collectionDelimSet ) {
        pcSetcollectionDelimSet(this, collectionDelimSet);
    }
    
    // Changes the set in place. Only the read is reported to an attached StateManager, through
    // accessingField; no settingObjectField call is made.
    public void addCollectionDelimSet( String value ) {
    	pcGetcollectionDelimSet(this).add(value);
    }
    
    public Map<String, String> getCollectionMap () {
        return pcGetcMap(this);
    }

    public void setCollectionMap ( Map<String, String> map ) {
        pcSetcMap(this, map);
    }
    
    // A duplicate key replaces the earlier value, following Map.put. A null map, for example after
    // pcClearFields, throws NullPointerException.
    public void addCollectionMap( String key, String value ) {
    	pcGetcMap(this).put(key, value);
    }
    
    public Map<String, String> getDelimCollectionMap () {
        return pcGetdcMap(this);
    }

    public void setDelimCollectionMap ( Map<String, String> map ) {
        pcSetdcMap(this, map);
    }
    
    public void addDelimCollectionMap( String key, String value ) {
    	pcGetdcMap(this).put(key, value);
    }
    

    /**
     * {@inheritDoc}
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Required no-args constructor to create instances via reflection.
     */
    public EntityF() {
        super();
        cSet = new HashSet<String>();
        collectionDelimSet = new HashSet<String>();
        cMap = new HashMap<String, String>();
        dcMap = new HashMap<String, String>();
    }

    /**
     * Reset all managed fields to their default values.
     */
    protected void pcClearFields() {
        // The collections are set to null as well, so an instance created with clear=true throws
        // from the add methods until its collections are set again.
        this.cMap = (null);
        this.cSet = (null);
        this.collectionDelimSet = (null);
        this.dcMap = (null);
        this.id = (0);
        this.name = (null);
        this.nonDelimName = (null);
        this.secName = (null);
    }

    /**
     * {@inheritDoc}
     */
    public PersistenceCapable pcNewInstance( StateManager sm, Object id, boolean clear) {
        // The order is: build, optionally clear, attach sm, then copy the key. The id object must
        // be an IntId, or pcCopyKeyFieldsFromObjectId throws ClassCastException.
        EntityF result = new EntityF();
        if (clear) {
            result.pcClearFields();
        }
        // The field is assigned directly instead of through pcReplaceStateManager, because the
        // fresh instance has no StateManager to ask.
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(id);
        return result;
    }

    /**
     * {@inheritDoc}
     */
    public PersistenceCapable pcNewInstance( StateManager sm, boolean clear) {
        EntityF result = new EntityF();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Number of fields managed by this class.
     */
    protected static int pcGetManagedFieldCount() {
        // The value 8 must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags and the
        // number of switch cases, 0 through 7.
        return 8;
    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceField( int fieldIndex ) {
        // Converts the absolute index into this class's offset. Because pcInheritedFieldCount is
        // 0, the two are equal, so fieldIndex 5 selects name. Negative values and values of 8 or
        // more throw IllegalArgumentException.
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case  0:
                // The raw casts throw ClassCastException if the StateManager returns something
                // other than a Map or Set for a collection field.
                this.cMap = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case  1:
                this.cSet = (Set) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case  2:
                this.collectionDelimSet = (Set) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case  3:
                this.dcMap = (Map) pcStateManager.replaceObjectField(this, fieldIndex);
                break;
            case  4:
                this.id = pcStateManager.replaceIntField(this, fieldIndex);
                break;
            case  5:
                this.name = pcStateManager.replaceStringField(this, fieldIndex);
                break;
            case  6:
                this.nonDelimName = pcStateManager.replaceStringField(this, fieldIndex);
                break;
            case  7:
                this.secName = pcStateManager.replaceStringField(this, fieldIndex);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceFields( int[] fields) {
        // Fields are replaced in array order. If an index fails, the fields before it have already
        // been replaced.
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcProvideField( int fieldIndex ) {
        // Uses the same offset mapping as pcReplaceField but in the other direction: it hands the
        // current field value to the StateManager.
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case  0:
                pcStateManager.providedObjectField(this, fieldIndex, this.cMap);
                break;
            case  1:
                pcStateManager.providedObjectField(this, fieldIndex, this.cSet);
                break;
            case  2:
                pcStateManager.providedObjectField(this, fieldIndex, this.collectionDelimSet);
                break;
            case  3:
                pcStateManager.providedObjectField(this, fieldIndex, this.dcMap);
                break;
            case  4:
                pcStateManager.providedIntField(this, fieldIndex, this.id);
                break;
            case  5:
                pcStateManager.providedStringField(this, fieldIndex, this.name);
                break;
            case  6:
                pcStateManager.providedStringField(this, fieldIndex, this.nonDelimName);
                break;
            case  7:
                pcStateManager.providedStringField(this, fieldIndex, this.secName);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcProvideFields( int[] fields) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    }

    /**
     * Copy field with given index.
     */
    protected void pcCopyField( EntityF fromObject, int fieldIndex ) {
        // Copies references, not contents, so after a collection field is copied both instances
        // share the same Set or Map object.
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case  0:
                this.cMap = fromObject.cMap;
                break;
            case  1:
                this.cSet = fromObject.cSet;
                break;
            case  2:
                this.collectionDelimSet = fromObject.collectionDelimSet;
                break;
            case  3:
                this.dcMap = fromObject.dcMap;
                break;
            case  4:
                this.id = fromObject.id;
                break;
            case  5:
                this.name = fromObject.name;
                break;
            case  6:
                this.nonDelimName = fromObject.nonDelimName;
                break;
            case  7:
                this.secName = fromObject.secName;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyFields( Object fromObject, int[] fields) {
        // Any other type fails the cast. Both instances must share the same non-null StateManager,
        // and this is checked before any field is copied.
        EntityF d = (EntityF) fromObject;
        if (d.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(d, fields[i]);
        }
    }

    /**
     * {@inheritDoc}
     */
    public Object pcGetGenericContext() {
        // Like the other pcIs and pcGet queries below, this returns a neutral value (null or
        // false) when no StateManager is attached, rather than throwing.
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getGenericContext();
    }

    /**
     * {@inheritDoc}
     */
    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.fetchObjectId();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isDeleted();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isNew();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isPersistent();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.isTransactional();
    }

    /**
     * {@inheritDoc}
     */
    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        return pcStateManager.serializing();
    }

    /**
     * {@inheritDoc}
     */
    public void pcDirty( String fieldName ) {
        if (pcStateManager == null) {
            return;
        }
        pcStateManager.dirty(fieldName);
    }

    /**
     * {@inheritDoc}
     */
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    /**
     * {@inheritDoc}
     */
    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        return pcStateManager.getVersion();
    }

    /**
     * {@inheritDoc}
     */
    public void pcReplaceStateManager( StateManager sm)
         throws SecurityException {
        // An attached StateManager decides its own replacement, and whatever replaceStateManager
        // returns is stored. Only an unattached instance takes sm directly.
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else {
            pcStateManager = sm;
        }
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsToObjectId( FieldSupplier fs, Object o) {
        // Both overloads that copy keys into an id object throw InternalException, so an id object
        // can never be filled from this class.
        throw new InternalException();
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsToObjectId( Object o) {
        throw new InternalException();
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc, Object o) {
        IntId c = (IntId) o;
        // 4 plus pcInheritedFieldCount is the absolute index of id, matching offset 4 in the
        // switches and in pcFieldNames. The IntId's int value is passed to the consumer instead of
        // written to the field.
        fc.storeIntField(4 + pcInheritedFieldCount, c.getId());
    }

    /**
     * {@inheritDoc}
     */
    public void pcCopyKeyFieldsFromObjectId( Object o) {
        IntId c = (IntId) o;
        // Writes the field directly, without notifying the StateManager. The object must be an
        // IntId.
        this.id = c.getId();
    }

    /**
     * {@inheritDoc}
     */
    public Object pcNewObjectIdInstance( Object o) {
        // The argument must be a String, or ClassCastException is thrown. IntId builds the id from
        // that string form.
        return new IntId(EntityF.class, (String) o);
    }

    /**
     * {@inheritDoc}
     */
    public Object pcNewObjectIdInstance() {
        // Reads id directly rather than through pcGetid, so no access is reported. An unassigned
        // id produces an IntId holding 0.
        return new IntId(EntityF.class, this.id);
    }

    // Every pcGet helper follows this pattern. The field is read only after accessingField
    // returns, so any value the StateManager stores during that call, for example through
    // pcReplaceField, is what the caller receives.
    private static final Map pcGetcMap( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.cMap;
        }
        int field = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(field);
        return instance.cMap;
    }

    private static final void pcSetcMap( EntityF instance, Map obj) {
        if (instance.pcStateManager == null) {
            instance.cMap = obj;
        } else {
            // Every pcSet helper follows this pattern. When a StateManager is attached, the field
            // is not assigned here: the old and new values go to the StateManager, and the field
            // changes only if the StateManager writes it back.
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.cMap, obj, 0);
        }
    }

    private static final Set pcGetcSet( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.cSet;
        }
        int field = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(field);
        return instance.cSet;
    }

    private static final void pcSetcSet( EntityF instance, Set obj) {
        if (instance.pcStateManager == null) {
            instance.cSet = obj;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.cSet, obj, 0);
        }
    }

    private static final Set pcGetcollectionDelimSet( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.collectionDelimSet;
        }
        int field = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(field);
        return instance.collectionDelimSet;
    }

    private static final void pcSetcollectionDelimSet( EntityF instance, Set obj) {
        if (instance.pcStateManager == null) {
            instance.collectionDelimSet = obj;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.collectionDelimSet, obj, 0);
        }
    }

    private static final Map pcGetdcMap( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.dcMap;
        }
        int field = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(field);
        return instance.dcMap;
    }

    private static final void pcSetdcMap( EntityF instance, Map obj) {
        if (instance.pcStateManager == null) {
            instance.dcMap = obj;
        } else {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.dcMap, obj, 0);
        }
    }

    private static final int pcGetid( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.id;
        }
        int field = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(field);
        return instance.id;
    }

    // Changing id on an attached instance goes through settingIntField at offset 4, the same index
    // pcCopyKeyFieldsFromObjectId uses.
    private static final void pcSetid( EntityF instance, int obj) {
        if (instance.pcStateManager == null) {
            instance.id = obj;
        } else {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 4, instance.id, obj, 0);
        }
    }

    private static final String pcGetname( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.name;
        }
        int field = pcInheritedFieldCount + 5;
        instance.pcStateManager.accessingField(field);
        return instance.name;
    }

    private static final void pcSetname( EntityF instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.name = obj;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 5, instance.name, obj, 0);
        }
    }

    private static final String pcGetnonDelimName( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.nonDelimName;
        }
        int field = pcInheritedFieldCount + 6;
        instance.pcStateManager.accessingField(field);
        return instance.nonDelimName;
    }

    private static final void pcSetnonDelimName( EntityF instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.nonDelimName = obj;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 6, instance.nonDelimName, obj, 0);
        }
    }

    private static final String pcGetsecName( EntityF instance) {
        if (instance.pcStateManager == null) {
            return instance.secName;
        }
        int field = pcInheritedFieldCount + 7;
        instance.pcStateManager.accessingField(field);
        return instance.secName;
    }

    private static final void pcSetsecName( EntityF instance, String obj) {
        if (instance.pcStateManager == null) {
            instance.secName = obj;
        } else {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 7, instance.secName, obj, 0);
        }
    }

    // With no inherited fields and no persistent superclass, absolute field indexes equal the
    // local offsets used in every switch.
    private static int pcInheritedFieldCount = 0;
    private static Class pcPCSuperclass = null;
    // Position i in pcFieldNames and pcFieldTypes describes switch offset i, so cMap is 0 and
    // secName is 7. Integer.TYPE is the class of primitive int, matching the int id field.
    private static String[] pcFieldNames = { "cMap", "cSet", "collectionDelimSet", "dcMap", "id", "name", "nonDelimName", "secName" };
    private static Class[] pcFieldTypes = { java.util.Map.class, java.util.Set.class, java.util.Set.class, java.util.Map.class, Integer.TYPE, String.class, String.class, String.class };
    // Holds one flag value per field, in the same order as pcFieldNames, and is passed unchanged
    // to PCRegistry.register.
    private static byte[] pcFieldFlags = { 5, 5, 5, 5, 26, 26, 26, 26 };

    static {
        // Registration runs once, when the class is initialized. The instance passed here comes
        // from the no-argument constructor, so its collections start empty.
        PCRegistry.register(EntityF.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EntityF", new EntityF());
    }

    /**
     * {@inheritDoc}
     */
    public Boolean pcIsDetached() {
        // An attached instance asks its StateManager. An unattached instance counts as detached if
        // it holds detached state other than DESERIALIZED, or if it has a nonzero id. For example,
        // new EntityF("x") with id 0 and no detached state returns null, meaning undetermined,
        // while an instance with id 7 returns TRUE.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (id != 0) {
            return Boolean.TRUE;
        } else if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    // Because this is always false, an unattached instance never gets FALSE from pcIsDetached. It
    // gets TRUE or null.
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    // Transient, so an instance read back from serialization has no StateManager and behaves as
    // unattached in every pc method.
    protected transient StateManager pcStateManager;

    // Also transient, so the value does not survive Java serialization. pcIsDetached compares it
    // against the DESERIALIZED marker.
    private transient Object pcDetachedState;

    /**
     * {@inheritDoc}
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * {@inheritDoc}
     */
    public void pcSetDetachedState( Object state) {
        pcDetachedState = state;
    }
}
