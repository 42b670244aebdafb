/*
 * Defines a persistent entity stored under discriminator value "query2" below QueryTest1. It holds
 * one link to another QueryTest2, a list of strings, a list of related QueryTest2 objects, a
 * string-to-string map and a string-keyed map of related QueryTest2 objects. Public getters and
 * setters pass through private static helpers. When a StateManager is attached, the helpers report
 * each read and write to it; otherwise they touch the field directly. A static block registers
 * names, types and flags with PCRegistry. Field numbers start at QueryTest1's managed count and
 * follow the order of pcFieldNames, which every switch here mirrors.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.CascadeType;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.PersistentCollection;
import org.apache.openjpa.persistence.PersistentMap;
import org.apache.openjpa.persistence.jdbc.KeyColumn;

@Entity
@DiscriminatorValue("query2")
public class QueryTest2 extends QueryTest1 implements PersistenceCapable {

    /**
     * Cascade ALL carries every entity operation on this object on to the referenced QueryTest2 as
     * well; null means no link.
     */
    @OneToOne(cascade=CascadeType.ALL)
    private QueryTest2 oneToOne = null;

    @PersistentCollection
    private List<String> stringCollection = null;

    @OneToMany(cascade=CascadeType.ALL)
    private List<QueryTest2> oneToMany = null;

    @PersistentMap
    @KeyColumn(name="SMAP")
    private Map<String, String> stringMap = null;

    /**
     * Values are further QueryTest2 rows reached through a string key held in column QT2, and
     * cascade ALL extends operations to each of them.
     */
    @OneToMany(cascade=CascadeType.ALL)
    @KeyColumn(name="QT2")
    private Map<String, QueryTest2> stringToManyMap = null;

    public QueryTest2 () {
    }

    public QueryTest2 (int num) {
        // Passes the number to QueryTest1; none of the five fields here is set, so all stay null.
        super (num);
    }

    public QueryTest2 getOneToOne () {
        // Accessors go through the static helpers rather than the field so an attached state
        // manager hears of every access; reading or writing the field directly would skip that
        // notification.
        return pcGetoneToOne(this);
    }

    public void setOneToOne (QueryTest2 newOne) {
        pcSetoneToOne(this,newOne);
    }

    /**
     * The stored List is returned typed only as Collection, so callers needing index access must
     * cast.
     */
    public Collection getStringCollection () {
        return pcGetstringCollection(this);
    }

    public void setStringCollection (List<String> stringCollection) {
        pcSetstringCollection(this,stringCollection);
    }

    public Collection getOneToMany () {
        return pcGetoneToMany(this);
    }

    public void setOneToMany (List<QueryTest2> OneToMany) {
        pcSetoneToMany(this,OneToMany);
    }

    public Map getStringMap() {
        return pcGetstringMap(this);
    }

    public void setStringMap (Map stringMap) {
        pcSetstringMap(this,stringMap);
    }

    public Map getStringToManyMap() {
        return pcGetstringToManyMap(this);
    }

    public void setStringToManyMap (Map stringMap) {
        pcSetstringToManyMap(this,stringMap);
    }

    //////////////////////
    // Generated fields //
    //////////////////////

    private static int pcInheritedFieldCount = QueryTest1.pcGetManagedFieldCount ();
    /**
     * The three arrays must stay aligned, one entry per field at the same position, and their
     * order fixes each field's local number used by every switch below (oneToMany is 0,
     * stringToManyMap is 4), not the declaration order above.
     */
    private static String [] pcFieldNames = new String [] { "oneToMany", "oneToOne", "stringCollection", "stringMap", "stringToManyMap" };
    private static Class [] pcFieldTypes = new Class [] { java.util.List.class, QueryTest2.class, java.util.List.class, java.util.Map.class, java.util.Map.class };
    private static byte [] pcFieldFlags = new byte [] { 5, 10, 5, 5, 5 };
    private static Class pcPCSuperclass = QueryTest1.class;

    static {
        // Runs once at class initialization, after the static arrays above are set, because static
        // initializers run in textual order; the sample instance passed in has all five fields
        // null.
        PCRegistry.register (
            QueryTest2.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "QueryTest2",
            new QueryTest2 ());
    }

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    // PCRegistry registers this callback.
    // This is opportunity to initializing data structure within class.
    protected void pcClearFields () {
        // The parent is cleared first so inherited fields are reset too, then the five fields here
        // go back to null, matching a freshly built instance.
        super.pcClearFields ();
        //data members for one-to-many
        oneToMany = null;
        //data members for one-to-one
        oneToOne = null;
        //data members for a persistent collection of String
        stringCollection = null;
        stringMap = null;
        stringToManyMap = null;
    }

    public PersistenceCapable pcNewInstance (
        StateManager pcStateManager,
        Object pcOID,
        boolean pcCopyKey) {
        QueryTest2 pc = new QueryTest2 ();
        // When pcCopyKey is true, fields are reset before the state manager is attached, so the
        // reset itself reaches no state manager.
        if (pcCopyKey)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        // The object id is handed over only after the state manager is set, so this step runs with
        // the new manager in place.
        pc.pcCopyKeyFieldsFromObjectId (pcOID);
        return pc;
    }

    // PCRegistry registers this callback.
    public PersistenceCapable pcNewInstance (
        StateManager pcStateManager,
        boolean pcCopyKey) {
        // Same as the overload above but takes no object id, so no key fields are filled from an
        // id.
        QueryTest2 pc = new QueryTest2 ();
        if (pcCopyKey)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    // PCRegistry registers this callback.
    // Each class keeps track of how many fields it has.
    // So, a more derived class knows that a total of 5 fields 
    // have been stored this far.
    protected static int pcGetManagedFieldCount () {
        // The 5 must equal the length of pcFieldNames; if QueryTest1 reported 3, this returns 8
        // and a subclass numbers its first field 8.
        return 5 + QueryTest1.pcGetManagedFieldCount ();
    }

    public void pcReplaceField (int index) {
        // Turns an absolute field number into a local one: with 3 inherited fields, index 3 gives
        // 0 (oneToMany), index 7 gives 4 (stringToManyMap), and index 2 gives -1 and is handed to
        // QueryTest1.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField (index);
            return;
        }
        switch (i) {
            case 0:
                // Each case stores whatever the state manager supplies for that number, cast to
                // the field's declared type.
                oneToMany = (java.util.List) pcStateManager.replaceObjectField (
                    this, index);
                return;
            case 1:
                oneToOne = (QueryTest2)
                    pcStateManager.replaceObjectField (this, index);
                return;
            case 2:
                stringCollection = (java.util.List)
                    pcStateManager.replaceObjectField(this, index);
                return;
            case 3:
                stringMap = (java.util.Map)
                    pcStateManager.replaceObjectField(this, index);
                return;
            case 4:
                stringToManyMap = (java.util.Map)
                    pcStateManager.replaceObjectField(this, index);
                return;
            default:
                // A local number of 5 or more is not a field of this class or its parents and is
                // rejected.
                throw new IllegalArgumentException ();
        }
    }

    /**
     * Each index goes through pcReplaceField, so inherited numbers still reach the parent; an
     * empty array does nothing.
     */
    public void pcReplaceFields (int[] index) {
        // just need to replace the declared fields.
        for (int i = 0; i < index.length; i++)
            pcReplaceField (index [i]);
    }

    /**
     * Mirrors pcReplaceField in the other direction, pushing the current value of the numbered
     * field out to the state manager.
     */
    public void pcProvideField (int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField (index);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField (
                    this, index, oneToMany);
                return;
            case 1:
                pcStateManager.providedObjectField (
                    this, index, oneToOne);
                return;
            case 2:
                pcStateManager.providedObjectField (
                    this, index, stringCollection);
                return;
            case 3:
                pcStateManager.providedObjectField (
                    this, index, stringMap);
                return;
            case 4:
                pcStateManager.providedObjectField (
                    this, index, stringToManyMap);
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields (int[] index) {
        for (int i = 0; i < index.length; i++)
            pcProvideField (index [i]);
    }

    /**
     * Copies the reference only, so both objects then share the same list, map or related
     * instance.
     */
    protected void pcCopyField (QueryTest2 pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (pc, index);
            return;
        }
        switch (i) {
            case 0:
                oneToMany = pc.oneToMany;
                return;
            case 1:
                oneToOne = pc.oneToOne;
                return;
            case 2:
                stringCollection = pc.stringCollection;
                return;
            case 3:
                stringMap = pc.stringMap;
                return;
            case 4:
                stringToManyMap = pc.stringToManyMap;
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcCopyFields (
        Object fromObject,
        int[] index) {
        // just need to copy declared fields.
        QueryTest2 pc = (QueryTest2) fromObject;
        // Both objects must share one state manager; this is checked before the null case, so two
        // unmanaged objects fail at the next check instead.
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {
            // fromObject just initialized by pcNewInstance.
            throw new IllegalStateException ();
        }
        for (int i = 0; i < index.length; i++) {
            pcCopyField (pc, index [i]);
        }
    }

    /**
     * Without a state manager the field is returned as is; otherwise the absolute number
     * (inherited count plus 0) is reported before the read.
     */
    private static final java.util.List pcGetoneToMany (QueryTest2 pc) {
        if (pc.pcStateManager == null)
            return pc.oneToMany;
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return pc.oneToMany;
    }

    private static final void pcSetoneToMany (
        QueryTest2 pc,
        java.util.List val) {
        if (pc.pcStateManager == null) {
            pc.oneToMany = val;
            return;
        }
        // With a state manager attached the field is not written here; the old and new values are
        // passed on and the field changes only if the manager sets it.
        pc.pcStateManager.settingObjectField (
            pc, pcInheritedFieldCount + 0, pc.oneToMany, val, 0);
    }

    /**
     * Same pattern as pcGetoneToMany, using local number 1.
     */
    private static final QueryTest2 pcGetoneToOne (QueryTest2 pc) {
        if (pc.pcStateManager == null)
            return pc.oneToOne;
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return pc.oneToOne;
    }

    private static final void pcSetoneToOne (
        QueryTest2 pc,
        QueryTest2 val) {
        if (pc.pcStateManager == null) {
            pc.oneToOne = val;
            return;
        }
        pc.pcStateManager.settingObjectField (
            pc, pcInheritedFieldCount + 1, pc.oneToOne, val, 0);
    }

    /**
     * Same pattern, local number 2.
     */
    private static final java.util.List pcGetstringCollection(QueryTest2 pc) {
        if (pc.pcStateManager == null) {
            return pc.stringCollection;
        }
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return pc.stringCollection;
    }

    private static final void pcSetstringCollection(QueryTest2 pc, 
        java.util.List val) {
        if (pc.pcStateManager == null) {
            pc.stringCollection = val;
            return;
        }

        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 2, pc.stringCollection, val, 0);
    }

    /**
     * Same pattern, local number 3.
     */
    private static final java.util.Map pcGetstringMap(QueryTest2 pc) {
        if (pc.pcStateManager == null) {
            return pc.stringMap;
        }
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 3);
        return pc.stringMap;
    }

    private static final void pcSetstringMap(QueryTest2 pc, 
        java.util.Map val) {
        if (pc.pcStateManager == null) {
            pc.stringMap = val;
            return;
        }

        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 3, pc.stringMap, val, 0);
    }

    /**
     * Same pattern, local number 4, the last of this class's fields.
     */
    private static final java.util.Map pcGetstringToManyMap(QueryTest2 pc) {
        if (pc.pcStateManager == null) {
            return pc.stringToManyMap;
        }
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 4);
        return pc.stringToManyMap;
    }

    private static final void pcSetstringToManyMap(QueryTest2 pc, 
        java.util.Map val) {
        if (pc.pcStateManager == null) {
            pc.stringToManyMap = val;
            return;
        }

        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 4, pc.stringToManyMap, val, 0);
    }
}
