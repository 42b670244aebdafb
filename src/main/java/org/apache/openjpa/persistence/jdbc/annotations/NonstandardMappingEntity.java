/*
 * Declares a JPA entity that exercises OpenJPA's nonstandard mapping annotations, and implements
 * the PersistenceCapable contract by hand. The entity maps a Point through a custom strategy,
 * string and entity-reference collections and maps in container tables, an embedded value with
 * overrides, and a list of embeddables. Public accessors delegate to static pcGet/pcSet helpers,
 * which touch the field directly when no state manager is attached and otherwise report each read
 * or write to it by absolute field index. That index is the superclass's managed field count plus
 * a local index 0 to 6, given by the position in pcFieldNames. pcReplaceField, pcProvideField and
 * pcCopyField translate indices the same way and pass lower ones to the superclass.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorColumn;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Table;

import java.awt.Point;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Persistent;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.Columns;
import org.apache.openjpa.persistence.jdbc.ContainerTable;
import org.apache.openjpa.persistence.jdbc.DataStoreIdColumn;
import org.apache.openjpa.persistence.jdbc.DiscriminatorStrategy;
import org.apache.openjpa.persistence.jdbc.ElementColumn;
import org.apache.openjpa.persistence.jdbc.ElementEmbeddedMapping;
import org.apache.openjpa.persistence.jdbc.ElementForeignKey;
import org.apache.openjpa.persistence.jdbc.ElementIndex;
import org.apache.openjpa.persistence.jdbc.ElementJoinColumn;
import org.apache.openjpa.persistence.jdbc.ElementNonpolymorphic;
import org.apache.openjpa.persistence.jdbc.EmbeddedMapping;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.persistence.jdbc.Index;
import org.apache.openjpa.persistence.jdbc.KeyColumn;
import org.apache.openjpa.persistence.jdbc.KeyForeignKey;
import org.apache.openjpa.persistence.jdbc.KeyIndex;
import org.apache.openjpa.persistence.jdbc.KeyJoinColumn;
import org.apache.openjpa.persistence.jdbc.KeyNonpolymorphic;
import org.apache.openjpa.persistence.jdbc.MappingOverride;
import org.apache.openjpa.persistence.jdbc.NonpolymorphicType;
import org.apache.openjpa.persistence.jdbc.OrderColumn;
import org.apache.openjpa.persistence.jdbc.Strategy;
import org.apache.openjpa.persistence.jdbc.XJoinColumn;
import org.apache.openjpa.persistence.jdbc.XMappingOverride;

/**
 * Maps the entity to NONSTD_ENTITY with a datastore identity column OID and a class-name
 * discriminator stored in DISCRIM, up to 128 characters. The override moves the inherited
 * superCollection into table SUP_COLL, joined on OWNER, with elements in SUP_ELEM.
 */
@Entity
@Table(name = "NONSTD_ENTITY")
@DataStoreIdColumn(name = "OID")
@DiscriminatorStrategy("class-name")
@DiscriminatorColumn(name = "DISCRIM", length = 128)
@XMappingOverride(name = "superCollection",
    containerTable = @ContainerTable(
        name = "SUP_COLL",
        joinColumns = @XJoinColumn(name = "OWNER")),
    elementColumns = @ElementColumn(name = "SUP_ELEM"))
public class NonstandardMappingEntity 
    extends NonstandardMappingMappedSuper implements PersistenceCapable {

    // Lazily fetched, and stored through the named handler class across two columns, X_COL and
    // Y_COL, covered by index PNT_IDX.
    @Persistent(fetch = FetchType.LAZY)
    @Strategy("org.apache.openjpa.persistence.jdbc.annotations" +
        ".PointHandler")
    @Columns({
        @Column(name = "X_COL"),
        @Column(name = "Y_COL")
    })
    @Index(name = "PNT_IDX")
    private java.awt.Point custom;

    // Strings live in STRINGS_COLL keyed by OWNER, with list order kept in ORDER_COL; the index on
    // the join column is switched off while the element column gets one.
    @PersistentCollection(elementType = String.class)
    @ContainerTable(name = "STRINGS_COLL",
        joinColumns = @XJoinColumn(name = "OWNER"),
        joinIndex = @Index(enabled = false))
    @ElementColumn(name = "STR_ELEM", length = 127)
    @OrderColumn(name = "ORDER_COL")
    @ElementIndex
    private List stringCollection = new ArrayList();

    // Each element is a reference to another NonstandardMappingEntity held in JOIN_ELEM, with
    // foreign keys on both the owner join and the element, and elements treated as nonpolymorphic
    // of type JOINABLE.
    @PersistentCollection
    @ContainerTable(name = "JOIN_COLL",
        joinColumns = @XJoinColumn(name = "OWNER"),
        joinForeignKey = @ForeignKey)
    @ElementJoinColumn(name = "JOIN_ELEM")
    @ElementForeignKey
    @ElementNonpolymorphic(NonpolymorphicType.JOINABLE)
    private List<NonstandardMappingEntity> joinCollection
        = new ArrayList<NonstandardMappingEntity>();

    // String keys and values share the STRINGS_MAP table, each limited to 127 characters and each
    // indexed, while the owner join column has no index.
    @PersistentMap(keyType = String.class, elementType = String.class)
    @ContainerTable(name = "STRINGS_MAP",
        joinColumns = @XJoinColumn(name = "OWNER"),
        joinIndex = @Index(enabled = false))
    @KeyColumn(name = "STR_KEY", length = 127)
    @ElementColumn(name = "STR_VAL", length = 127)
    @KeyIndex
    @ElementIndex
    private Map stringMap = new HashMap();

    // Both keys and values are references to this same entity type, stored as JOIN_KEY and
    // JOIN_VAL with foreign keys and nonpolymorphic handling on each side.
    @PersistentMap
    @ContainerTable(name = "JOIN_MAP",
        joinColumns = @XJoinColumn(name = "OWNER"),
        joinForeignKey = @ForeignKey)
    @KeyJoinColumn(name = "JOIN_KEY")
    @KeyForeignKey
    @KeyNonpolymorphic
    @ElementJoinColumn(name = "JOIN_VAL")
    @ElementForeignKey
    @ElementNonpolymorphic
    private Map<NonstandardMappingEntity, NonstandardMappingEntity> joinMap
        = new HashMap<NonstandardMappingEntity, NonstandardMappingEntity>();

    // Embedded columns come from ExtensionsEntity with "uuid" named as the null-indicator
    // attribute; its "rel" join column becomes EM_REL_ID, and its "eager" collection moves to
    // table EM_EAGER with element join column ELEM_EAGER_ID.
    @Embedded
    @EmbeddedMapping(nullIndicatorAttributeName = "uuid",
        overrides = {
            @MappingOverride(name = "rel", joinColumns =
                @XJoinColumn(name = "EM_REL_ID")),
            @MappingOverride(name = "eager",
                containerTable = @ContainerTable(name = "EM_EAGER"),
                elementJoinColumns =
                    @ElementJoinColumn(name = "ELEM_EAGER_ID"))
    })
    private ExtensionsEntity embed;

    // Each element is embedded in EMBED_COLL rather than stored as a separate entity, and the
    // embeddable's "basic" attribute is renamed to column EM_BASIC.
    @PersistentCollection(elementEmbedded = true)
    @ContainerTable(name = "EMBED_COLL")
    @ElementEmbeddedMapping(overrides = @XMappingOverride(
        name = "basic", columns = @Column(name = "EM_BASIC")))
    private List<EmbedValue2> embedCollection = new ArrayList<EmbedValue2>();

    // Going through pcGetcustom lets an attached state manager see the access before the value is
    // read, which is where a lazily fetched field can be supplied.
    public java.awt.Point getCustom() {
        return pcGetcustom(this);
    }

    // Routed through pcSetcustom so a managed instance reports the change instead of writing the
    // field silently.
    public void setCustom(java.awt.Point custom) {
        pcSetcustom(this, custom);
    }

    // Returns the live list, so callers change it in place; there is no setter, and the field is
    // only replaced through the pc methods.
    public List getStringCollection() {
        return pcGetstringCollection(this);
    }

    public List<NonstandardMappingEntity> getJoinCollection() {
        return pcGetjoinCollection(this);
    }

    // Like the collection getters, this reports the read and hands back the map itself, not a
    // copy.
    public Map getStringMap() {
        return pcGetstringMap(this);
    }

    public Map<NonstandardMappingEntity, NonstandardMappingEntity>
        getJoinMap() {
        return pcGetjoinMap(this);
    }

    // Reports the read of the embedded value, which may be null after pcClearFields or before it
    // is first set.
    public ExtensionsEntity getEmbed() {
        return pcGetembed(this);
    }

    public void setEmbed(ExtensionsEntity embed) {
        pcSetembed(this, embed);
    }

    public List<EmbedValue2> getEmbedCollection() {
        return pcGetembedCollection(this);
    }

    // The array position of each name is its local field index; pcFieldTypes, pcFieldFlags and
    // every switch below must keep exactly this order.
    private static String[] pcFieldNames = 
        new String[]{"custom", "embed","embedCollection", "joinCollection",
                     "joinMap", "stringCollection", "stringMap"};

    // Types in the same order as pcFieldNames, with the collection and map fields registered as
    // raw List and Map.
    private static Class[] pcFieldTypes = new Class[]{Point.class,
            org.apache.openjpa.persistence.jdbc.annotations.ExtensionsEntity.class, List.class, List.class, Map.class, List.class, Map.class};

    // One flag byte per field, positioned to match pcFieldNames.
    private static byte[] pcFieldFlags = new byte[]{
        21,
        10, 5,
        5, 5, 5, 5 };

    // Passed to PCRegistry so the registry knows which persistent superclass this type extends.
    private static Class pcPCSuperclass = NonstandardMappingMappedSuper.class;
    // Evaluated once at class initialisation; every local index is offset by this value, so if the
    // superclass managed 3 fields, "custom" would be absolute index 3 and "stringMap" index 9.
    private static int pcInheritedFieldCount =
        NonstandardMappingMappedSuper.pcGetManagedFieldCount();

    static {
        // Static fields initialise in textual order, so the arrays above are already filled when
        // this block runs; moving the block above them would register null arrays. A prototype
        // instance is created here as well.
        PCRegistry.register(NonstandardMappingEntity.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "NonstandardMappingEntity", new NonstandardMappingEntity());
    }

    // Clears inherited fields first, then nulls every local field, including the lists and maps
    // the field initialisers created.
    @Override
    protected void pcClearFields() {
        super.pcClearFields();
        custom = null;
        stringCollection = null;
        joinCollection = null;
        stringMap = null;
        joinMap = null;
        embed = null;
        embedCollection  = null;
    }

    // Fixed constant reported to the runtime as the enhancement contract version of this class.
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Builds a fresh instance for the given state manager; with clear set, the default empty
    // collections are dropped before the key fields are copied in from the object id.
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        NonstandardMappingEntity result =
            new NonstandardMappingEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    // Same as the variant above but without copying key fields, so the identity is left for the
    // caller to set up.
    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        NonstandardMappingEntity result =
            new NonstandardMappingEntity();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * @return the managed field count
     */
    protected static int pcGetManagedFieldCount() {
        // The 7 must equal the length of pcFieldNames and the number of switch cases; a subclass
        // would use this total as its own inherited count.
        return 7 + NonstandardMappingMappedSuper.pcGetManagedFieldCount();
    }

    @Override
    public void pcReplaceField(int fieldIndex) {
        // Converts the absolute index into a local one; a negative result means the field belongs
        // to the superclass.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(fieldIndex);
            return;
        }
        // Each case asks the state manager for the new value of that field and casts it to the
        // field's declared type.
        switch (i) {
            case 0:
                this.custom = (java.awt.Point)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 1:
                this.embed = (ExtensionsEntity)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 2:
                this.embedCollection = (List)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 3:
                this.joinCollection = (List)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 4:
                this.joinMap= (Map)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 5:
                this.stringCollection = (List)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            case 6:
                this.stringMap= (Map)
                    pcStateManager.replaceObjectField(this, fieldIndex);
                return;
            default:
                // Any index past the seven local fields is rejected.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fieldIndices) {
        // Replaces each listed field in turn through the single-field method, so superclass
        // indices are delegated as well.
        for (int i = 0; i< fieldIndices.length; i++) {
            pcReplaceField(fieldIndices[i]);
        }
    }

    @Override
    public void pcProvideField(int fieldIndex) {
        // Same translation as in pcReplaceField, but here the current value is pushed to the state
        // manager rather than pulled from it.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(fieldIndex);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.custom);
                return;
            case 1:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.embed);
                return;
            case 2:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.embedCollection);
                return;
            case 3:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.joinCollection);
                return;
            case 4:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.joinMap);
                return;
            case 5:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.stringCollection);
                return;
            case 6:
                pcStateManager.providedObjectField(this, fieldIndex,
                    this.stringMap);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fieldIndices) {
        // Provides each index in array order through pcProvideField.
        for (int i = 0; i < fieldIndices.length; i++) {
            pcProvideField(fieldIndices[i]);
        }
    }

    protected void pcCopyField(NonstandardMappingEntity val,
        int fieldIndex) {
        // Copies one field by reference from another instance, so after the copy both share the
        // same list, map or embedded object.
        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(val, fieldIndex);
            return;
        }

        switch (i) {
            case 0:
                this.custom = val.custom;
                return;
            case 1:
                this.embed = val.embed;
                return;
            case 2:
                this.embedCollection = val.embedCollection;
                return;
            case 3:
                this.joinCollection = val.joinCollection;
                return;
            case 4:
                this.joinMap = val.joinMap;
                return;
            case 5:
                this.stringCollection = val.stringCollection;
                return;
            case 6:
                this.stringMap = val.stringMap;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object val, int[] fields) {
        // A non-matching type fails here with ClassCastException before any check runs.
        NonstandardMappingEntity other = (NonstandardMappingEntity) val;
        // Both instances must share one state manager; if neither has one, this passes and the
        // next check rejects the call with IllegalStateException.
        if (other.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        // Copies each requested field in order, delegating inherited indices to the superclass.
        for (int i =0; i < fields.length; i++) {
            pcCopyField(other, fields[i]);
        }
    }

    private static final java.awt.Point
        pcGetcustom(NonstandardMappingEntity that) {
        // Unmanaged instances read the field directly with no notification.
        if (that.pcStateManager == null) {
            return that.custom;
        }
        // Absolute index 0 relative to this class's first field, matching case 0 in the switches.
        int idx = pcInheritedFieldCount + 0;
        that.pcStateManager.accessingField(idx);
        return that.custom;
    }

    private static final void pcSetcustom(NonstandardMappingEntity that,
        java.awt.Point value) {
        // Without a state manager the value is simply stored.
        if (that.pcStateManager == null) {
            that.custom = value;
            return;
        }
        // When managed, the field is not assigned here; the state manager receives both the
        // current and the new value for this index.
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 0, that.custom, value, 0);
    }

    private static final ExtensionsEntity
        pcGetembed(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.embed;
        }
        int idx = pcInheritedFieldCount + 1;
        that.pcStateManager.accessingField(idx);
        return that.embed;
    }

    private static final void pcSetembed(NonstandardMappingEntity that,
        ExtensionsEntity value) {
        if (that.pcStateManager == null) {
            that.embed = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 1, that.embed, value, 0);
    }

    // Local index 2; like the other getters it notifies the state manager only when one is
    // attached.
    private static final List
        pcGetembedCollection(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.embedCollection;
        }
        int idx = pcInheritedFieldCount + 2;
        that.pcStateManager.accessingField(idx);
        return that.embedCollection;
    }

    private static final void pcSetembedCollection(NonstandardMappingEntity that,
        List value) {
        if (that.pcStateManager == null) {
            that.embedCollection = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 2, that.embedCollection, value, 0);
    }

    // Local index 3, matching the "joinCollection" entry in pcFieldNames.
    private static final List
        pcGetjoinCollection(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.joinCollection;
        }
        int idx = pcInheritedFieldCount + 3;
        that.pcStateManager.accessingField(idx);
        return that.joinCollection;
    }

    private static final void pcSetjoinCollection(NonstandardMappingEntity that,
        List value) {
        if (that.pcStateManager == null) {
            that.joinCollection = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 3, that.joinCollection, value, 0);
    }

    // Local index 4; the returned map is the field itself.
    private static final Map
        pcGetjoinMap(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.joinMap;
        }
        int idx = pcInheritedFieldCount + 4;
        that.pcStateManager.accessingField(idx);
        return that.joinMap;
    }

    private static final void pcSetjoinMap(NonstandardMappingEntity that,
        Map value) {
        if (that.pcStateManager == null) {
            that.joinMap = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 4, that.joinMap, value, 0);
    }

    // Local index 5, matching the "stringCollection" entry.
    private static final List
        pcGetstringCollection(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.stringCollection;
        }
        int idx = pcInheritedFieldCount + 5;
        that.pcStateManager.accessingField(idx);
        return that.stringCollection;
    }

    private static final void pcSetstringCollection(NonstandardMappingEntity that,
        List value) {
        if (that.pcStateManager == null) {
            that.stringCollection = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 5, that.stringCollection, value, 0);
    }

    // Local index 6, the last local field; its absolute index is pcGetManagedFieldCount() minus 1.
    private static final Map
        pcGetstringMap(NonstandardMappingEntity that) {
        if (that.pcStateManager == null) {
            return that.stringMap;
        }
        int idx = pcInheritedFieldCount + 6;
        that.pcStateManager.accessingField(idx);
        return that.stringMap;
    }

    // Follows the same pattern as the other setters: a direct write when unmanaged, otherwise the
    // old and new values are passed with absolute index pcInheritedFieldCount plus 6.
    private static final void pcSetstringMap(NonstandardMappingEntity that,
        Map value) {
        if (that.pcStateManager == null) {
            that.stringMap = value;
            return;
        }
        that.pcStateManager.settingObjectField(that,
            pcInheritedFieldCount + 6, that.stringMap, value, 0);
    }
}
