/*
 * Maps one entity across table N_UNIQUE_A and secondary table N_UNIQUE_SECONDARY, with a
 * many-to-many link to NamedUniqueB through a join table, and declares named unique constraints on
 * all three tables. The class also implements PersistenceCapable directly, so an OpenJPA
 * StateManager can read, write and track its ten persistent fields. Each field has a fixed index
 * in pcFieldNames order, from 0 for aid to 9 for sf2, and every switch, accessor and copy method
 * must use that same numbering. While pcStateManager is null the instance behaves as a plain
 * object. Once it is set, the static pcGet and pcSet helpers and the pcReplace and pcProvide
 * callbacks route field access through the manager.
 */
package org.apache.openjpa.persistence.jdbc.unique;

import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;

/**
 * The primary table has two composite constraints, uca_f1_f2 over f1 and f2 and uca_f3_f4 over f3
 * and f4, on top of the column-level uniqueness of f1. Two rows with f1=1,f2=2 and f1=1,f2=3
 * differ as pairs but already clash on f1 alone.
 */
@jakarta.persistence.Entity
@jakarta.persistence.Table( name = "N_UNIQUE_A",
                   uniqueConstraints = { @jakarta.persistence.UniqueConstraint ( name = "uca_f1_f2",
                                                                    columnNames =
                                                                        { "f1",
                                                                          "f2"
                                                                        }
                                                                   ),
                                         @jakarta.persistence.UniqueConstraint ( name = "uca_f3_f4",
                                                                    columnNames =
                                                                        { "f3",
                                                                          "f4"
                                                                        }
                                                                   )
                                       }
           )
@jakarta.persistence.SecondaryTable( name = "N_UNIQUE_SECONDARY", uniqueConstraints=@jakarta.persistence.UniqueConstraint(name="uca_sf1", columnNames="sf1") )
public class NamedUniqueA implements PersistenceCapable {

    // Primary key. pcNewObjectIdInstance and pcCopyKeyFieldsFromObjectId convert it to and from an
    // IntId, so its type has to match IntId's int value.
    @jakarta.persistence.Id
    private int aid ;

    // Unique on its own as well as inside uca_f1_f2, so values must be distinct across all rows,
    // not only across f1/f2 pairs.
    @jakarta.persistence.Column ( unique = true,
                         nullable = false
                       )
    private int f1 ;

    @jakarta.persistence.Column ( nullable = false )
    private int f2 ;

    @jakarta.persistence.Column ( nullable = false )
    private int f3 ;

    @jakarta.persistence.Column ( nullable = false )
    private int f4 ;

    // f5 and f6 carry no mapping annotation, but JPA defaults still make them persistent columns.
    // They hold indices 6 and 7 in pcFieldNames.
    private int f5 ;

    private int f6 ;

    // Stored in the secondary table, where uca_sf1 requires its value to be unique across that
    // table. sf2 in the same table has no such constraint.
    @jakarta.persistence.Column ( table = "N_UNIQUE_SECONDARY",
                         nullable = false
                       )
    private short sf1 ;

    @jakarta.persistence.Column ( table = "N_UNIQUE_SECONDARY" )
    private short sf2 ;

    // The join table holds one row per A-B link, with FK_A referencing aid and FK_B referencing
    // NamedUniqueB's bid. uca_fka_fkb forbids the same FK_A/FK_B pair appearing twice.
    @jakarta.persistence.ManyToMany
    @jakarta.persistence.JoinTable( name = "N_UNIQUE_JOINTABLE",
                           joinColumns =
                               { @jakarta.persistence.JoinColumn( name = "FK_A",
                                                         nullable = false,
                                                         referencedColumnName = "aid"
                                                       )
                               },
                           inverseJoinColumns =
                               { @jakarta.persistence.JoinColumn( name = "FK_B",
                                                         nullable = false,
                                                         referencedColumnName = "bid"
                                                       )
                               },
                           uniqueConstraints = @jakarta.persistence.UniqueConstraint( name = "uca_fka_fkb",
                                                                         columnNames =
                                                                             { "FK_A",
                                                                               "FK_B"	}
                                                                    )
           )
    private Collection<org.apache.openjpa.persistence.jdbc.unique.NamedUniqueB> bs ;

    // Public no-argument constructor, used by the static block and by both pcNewInstance methods.
    public NamedUniqueA () { }

    // Offset added to every local field index. It stays 0 and pcPCSuperclass stays null, so local
    // and absolute indices coincide; sf1, for example, is 8 either way.
    private static int pcInheritedFieldCount = 0;
    // Field names in index order. pcFieldTypes and pcFieldFlags must stay aligned with this array
    // entry for entry, and its length must equal pcGetManagedFieldCount.
    private static String[] pcFieldNames = new String[] {
            "aid",
            "bs",
            "f1",
            "f2",
            "f3",
            "f4",
            "f5",
            "f6",
            "sf1",
            "sf2"
        };
    // Declared type for each index: entry 1 is Collection for bs, and entries 8 and 9 are
    // Short.TYPE for sf1 and sf2.
    private static Class[] pcFieldTypes = new Class[] {
            Integer.TYPE,
            Collection.class,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Short.TYPE,
            Short.TYPE
        };
    // Per-field flag bytes handed to PCRegistry in the same index order; bs carries a different
    // value from the other nine.
    private static byte[] pcFieldFlags = new byte[] {
            26,
            5,
            26,
            26,
            26,
            26,
            26,
            26,
            26,
            26
        };
    // Never assigned, so PCRegistry receives null as the superclass.
    private static Class pcPCSuperclass;
    // The manager that owns this instance; null means unmanaged, and most methods test for null
    // before delegating. It is transient, so Java serialization skips it.
    protected transient StateManager pcStateManager;
    // Returned by pcGetDetachedState and inspected by pcIsDetached; transient like the manager.
    private transient Object pcDetachedState;

    static {
        // Registers the metadata arrays, the alias "NamedUniqueA" and a prototype instance when
        // the class is initialized. The prototype comes from the plain constructor and has no
        // manager.
        PCRegistry.register(
            org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "NamedUniqueA",
            new org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA ());
    }

    @Override
    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    // Resets every field to its Java default, setting bs to null rather than to an empty
    // collection. pcNewInstance calls it only when clear is true.
    protected void pcClearFields () {
        this.aid = 0;
        this.bs = null;
        this.f1 = 0;
        this.f2 = 0;
        this.f3 = 0;
        this.f4 = 0;
        this.f5 = 0;
        this.f6 = 0;
        this.sf1 = (short) 0;
        this.sf2 = (short) 0;
    }

    @Override
    public PersistenceCapable pcNewInstance (
        StateManager sm,
        Object oid,
        boolean clear) {
        // The new instance is cleared first, then given sm, then gets aid from oid, so the key
        // survives the clearing. oid must be an IntId, or the cast in pcCopyKeyFieldsFromObjectId
        // throws ClassCastException.
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA result =
            new org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance (
        StateManager sm,
        boolean clear) {
        // Follows the same steps as the variant with an id but never fills aid, so aid stays 0.
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA result =
            new org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA ();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    // Must equal the length of pcFieldNames; the valid local indices run from 0 to 9.
    protected static int pcGetManagedFieldCount () {
        return 10;
    }

    // Pulls one field's value from the manager and stores it directly into the field, bypassing
    // the pcSet helpers. The index is absolute: after subtracting pcInheritedFieldCount, a value
    // below 0 or above 9 throws IllegalArgumentException (10, for example, falls to the default
    // case). pcStateManager must be non-null, because every case calls it.
    public void pcReplaceField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0 )
            throw new IllegalArgumentException ();
        switch (index) {
            case 0:
                this.aid = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 0);
                break;
            case 1:
                this.bs = (Collection)pcStateManager.replaceObjectField (
                    this,
                    pcInheritedFieldCount + 1);
                break;
            case 2:
                this.f1 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 2);
                break;
            case 3:
                this.f2 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 3);
                break;
            case 4:
                this.f3 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 4);
                break;
            case 5:
                this.f4 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 5);
                break;
            case 6:
                this.f5 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 6);
                break;
            case 7:
                this.f6 = pcStateManager.replaceIntField (
                    this,
                    pcInheritedFieldCount + 7);
                break;
            case 8:
                this.sf1 = pcStateManager.replaceShortField (
                    this,
                    pcInheritedFieldCount + 8);
                break;
            case 9:
                this.sf2 = pcStateManager.replaceShortField (
                    this,
                    pcInheritedFieldCount + 9);
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }

    // Replaces fields in array order. An invalid index stops the loop with an exception, leaving
    // the earlier entries already replaced.
    public void pcReplaceFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField (fields [i]);
    }

    // Mirror of pcReplaceField: hands one field's current value to the manager through the
    // providedXField call matching its declared type. The index rules are the same.
    public void pcProvideField (int index) {
        index -= pcInheritedFieldCount;
        if (index < 0 )
            throw new IllegalArgumentException ();
        switch (index) {
            case 0:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    0, this.aid);
                break;
            case 1:
                pcStateManager.providedObjectField (this,
                    pcInheritedFieldCount + 1, this.bs);
                break;
            case 2:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    2, this.f1);
                break;
            case 3:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    3, this.f2);
                break;
            case 4:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    4, this.f3);
                break;
            case 5:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    5, this.f4);
                break;
            case 6:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    6, this.f5);
                break;
            case 7:
                pcStateManager.providedIntField (this, pcInheritedFieldCount +
                    7, this.f6);
                break;
            case 8:
                pcStateManager.providedShortField (this,
                    pcInheritedFieldCount + 8, this.sf1);
                break;
            case 9:
                pcStateManager.providedShortField (this,
                    pcInheritedFieldCount + 9, this.sf2);
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }

    // Same ordering and partial-completion behaviour as pcReplaceFields.
    public void pcProvideFields (int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField (fields [i]);
    }

    // Copies one field from obj by direct assignment, so for bs both instances end up sharing one
    // collection reference. The index rules match pcReplaceField.
    protected void pcCopyField (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA obj,
        int index) {
        index -= pcInheritedFieldCount;
        if (index < 0 )
            throw new IllegalArgumentException ();
        switch (index) {
            case 0:
                this.aid = obj.aid;
                break;
            case 1:
                this.bs = obj.bs;
                break;
            case 2:
                this.f1 = obj.f1;
                break;
            case 3:
                this.f2 = obj.f2;
                break;
            case 4:
                this.f3 = obj.f3;
                break;
            case 5:
                this.f4 = obj.f4;
                break;
            case 6:
                this.f5 = obj.f5;
                break;
            case 7:
                this.f6 = obj.f6;
                break;
            case 8:
                this.sf1 = obj.sf1;
                break;
            case 9:
                this.sf2 = obj.sf2;
                break;
            default:
                throw new IllegalArgumentException ();
        }
    }

    @Override
    public void pcCopyFields (Object fromObj, int[] fields) {
        // fromObj must be a NamedUniqueA, or the cast throws ClassCastException.
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA other =
            (org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA) fromObj;
        // Both instances must share one manager. Because this identity test runs first, two
        // unmanaged instances pass it and then fail the null check with IllegalStateException.
        if (other.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException ();
        if (pcStateManager == null)
            throw new IllegalStateException ();
        for (int i = 0; i < fields.length; i++)
            pcCopyField (other, fields [i]);
    }

    @Override
    public Object pcGetGenericContext () {
        return (pcStateManager == null) ?
            null : pcStateManager.getGenericContext ();
    }

    // Unlike pcNewObjectIdInstance, which builds an id from aid, this returns null for an
    // unmanaged instance.
    @Override
    public Object pcFetchObjectId () {
        return (pcStateManager == null) ?
            null : pcStateManager.fetchObjectId ();
    }

    @Override
    public boolean pcIsDeleted () {
        return (pcStateManager == null) ?
            false : pcStateManager.isDeleted ();
    }

    @Override
    public boolean pcIsDirty () {
        // An unmanaged instance is never reported dirty.
        if ( pcStateManager == null )
            return false;
        StateManager sm = pcStateManager;
        // The manager is passed to RedefinitionHelper.dirtyCheck first, so isDirty is read only
        // after that check has run.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty ();
    }

    @Override
    public boolean pcIsNew () {
        return (pcStateManager == null) ?
            false : pcStateManager.isNew ();
    }

    @Override
    public boolean pcIsPersistent () {
        return ( 
              pcStateManager == null) ?
            false : pcStateManager.isPersistent ();
    }

    @Override
    public boolean pcIsTransactional () {
        return (pcStateManager == null) ?
            false : pcStateManager.isTransactional ();
    }

    public boolean pcSerializing () {
        return (pcStateManager == null) ?
            false : pcStateManager.serializing ();
    }

    // Does nothing when unmanaged, so changes made before a manager is attached are not reported
    // through this call.
    public void pcDirty (String fieldName) {
        if (pcStateManager != null)
            pcStateManager.dirty (fieldName);
    }

    @Override
    public StateManager pcGetStateManager () {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion () {
        return (pcStateManager == null) ?
            null : pcStateManager.getVersion ();
    }

    // When a manager already exists, its replaceStateManager return value becomes the new
    // pcStateManager, and that value need not be sm. Only an unmanaged instance takes sm directly.
    @Override
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException {
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager (sm);
        else
            this.pcStateManager = sm;
    }

    // Throws InternalException on every call, as does the single-argument overload. Ids for this
    // class are built by pcNewObjectIdInstance.
    @Override
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fs, Object oid) {
        throw new InternalException ();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId (Object oid) {
        throw new InternalException ();
    }

    // Sends the id value to the consumer at absolute index 0 instead of writing this.aid; oid must
    // be an IntId.
    @Override
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer fc,
        Object oid) {
        org.apache.openjpa.util.IntId o = (org.apache.openjpa.util.IntId) oid;
        fc.storeIntField (0 + pcInheritedFieldCount, o.getId ()); 
    }

    // Writes the id straight into aid without notifying any manager. pcNewInstance calls it after
    // assigning the manager.
    @Override
    public void pcCopyKeyFieldsFromObjectId (Object oid) {
        this.aid = ((org.apache.openjpa.util.IntId) oid).getId ();
    }

    // Builds an IntId from the String form of an id; a non-String argument makes the cast throw
    // ClassCastException.
    @Override
    public Object pcNewObjectIdInstance (Object o) {
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA.class,
            (String) o);
    }

    // Reads aid directly, without accessingField, so the id reflects whatever the field holds at
    // that moment, such as 0 on a cleared instance.
    @Override
    public Object pcNewObjectIdInstance () {
        return new org.apache.openjpa.util.IntId (
            org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA.class,
            this.aid); 
    }

    // The static accessors come in get/set pairs of the same shape. Without a manager they read or
    // write the field directly. With one, the getter calls accessingField with the field's
    // absolute index before reading, so any value stored during that call is what gets returned.
    private static final int pcGetaid (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.aid;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return instance.aid;
    }

    // With a manager, the field is not assigned here: the old value, the new value and a trailing
    // 0 go to settingIntField, and the field changes only if the manager writes it back. Without
    // one, the assignment is immediate and untracked.
    private static final void pcSetaid (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.aid  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 0, instance.aid, val, 0);
    }

    private static final Collection pcGetbs (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.bs;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 1);
        return instance.bs;
    }

    // Same pattern through settingObjectField, with the collection reference passed along as
    // given.
    private static final void pcSetbs (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        Collection val) {
        if (instance.pcStateManager == null) {
            instance.bs  = val;
            return;
        }
        instance.pcStateManager.settingObjectField (instance,
            pcInheritedFieldCount + 1, instance.bs, val, 0);
    }

    private static final int pcGetf1 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f1;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 2);
        return instance.f1;
    }

    private static final void pcSetf1 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f1  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 2, instance.f1, val, 0);
    }

    private static final int pcGetf2 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f2;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 3);
        return instance.f2;
    }

    private static final void pcSetf2 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f2  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 3, instance.f2, val, 0);
    }

    private static final int pcGetf3 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f3;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 4);
        return instance.f3;
    }

    private static final void pcSetf3 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f3  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 4, instance.f3, val, 0);
    }

    private static final int pcGetf4 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f4;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 5);
        return instance.f4;
    }

    private static final void pcSetf4 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f4  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 5, instance.f4, val, 0);
    }

    private static final int pcGetf5 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f5;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 6);
        return instance.f5;
    }

    private static final void pcSetf5 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f5  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 6, instance.f5, val, 0);
    }

    private static final int pcGetf6 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.f6;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 7);
        return instance.f6;
    }

    private static final void pcSetf6 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        int val) {
        if (instance.pcStateManager == null) {
            instance.f6  = val;
            return;
        }
        instance.pcStateManager.settingIntField (instance, 
            pcInheritedFieldCount + 7, instance.f6, val, 0);
    }

    // sf1 and sf2 use the short variants, with accessingField at indices 8 and 9 and
    // settingShortField, matching Short.TYPE in pcFieldTypes.
    private static final short pcGetsf1 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.sf1;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 8);
        return instance.sf1;
    }

    private static final void pcSetsf1 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        short val) {
        if (instance.pcStateManager == null) {
            instance.sf1  = val;
            return;
        }
        instance.pcStateManager.settingShortField (instance, 
            pcInheritedFieldCount + 8, instance.sf1, val, 0);
    }

    private static final short pcGetsf2 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance) {
        if (instance.pcStateManager == null)
            return instance.sf2;
        instance.pcStateManager.accessingField (pcInheritedFieldCount + 9);
        return instance.sf2;
    }

    // Last setter; index 9 is the highest valid index, one below pcGetManagedFieldCount's 10.
    private static final void pcSetsf2 (
        org.apache.openjpa.persistence.jdbc.unique.NamedUniqueA instance,
        short val) {
        if (instance.pcStateManager == null) {
            instance.sf2  = val;
            return;
        }
        instance.pcStateManager.settingShortField (instance, 
            pcInheritedFieldCount + 9, instance.sf2, val, 0);
    }

    // With a manager, the answer is the manager's isDetached. Without one, a detached state other
    // than the DESERIALIZED marker gives TRUE. Otherwise the result depends on
    // pcisDetachedStateDefinitive, which returns false, so null comes back.
    @Override
    public Boolean pcIsDetached () {
        if (pcStateManager != null)
            return pcStateManager.isDetached () ?
                Boolean.TRUE : Boolean.FALSE;

        // A detached state equal to PersistenceCapable.DESERIALIZED does not count as detached; it
        // falls through to the definitive check.
        if (pcGetDetachedState () != null &&
            pcGetDetachedState () != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (!pcisDetachedStateDefinitive ())
            return null;
        return Boolean.FALSE;
    }

    // Returns a constant false, so pcIsDetached answers null rather than FALSE when neither the
    // manager nor the detached state settles the question.
    private boolean pcisDetachedStateDefinitive () {
        return false;
    }

    @Override
    public Object pcGetDetachedState () {
        return pcDetachedState;
    }

    // Stores the object as given. While no manager is set, pcIsDetached treats any non-null value
    // other than DESERIALIZED as proof of detachment.
    @Override
    public void pcSetDetachedState (Object state) {
        pcDetachedState = state;
    }
}
