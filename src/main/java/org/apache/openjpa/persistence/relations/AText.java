/*
 * AText is a JPA entity that implements PersistenceCapable by hand, so that an OpenJPA
 * StateManager can track and load its five persistent fields. Public getters and setters report
 * each access or change to the attached manager, or use the fields directly when no manager is
 * attached. The manager reads and writes fields by absolute index through the provide, replace and
 * copy callbacks. Index order comes from the parallel arrays registered with PCRegistry in the
 * static block. Identity is an IntId built from the id field.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class AText implements PersistenceCapable {
    
    /**
     * Backing fields are read and written only through the pcget/pcset pairs; callers outside go
     * through the public accessors so an attached manager sees each access.
     */
    private int id;
    private String name;
    private ACase aCase;

    /**
     * The pcget/pcset pairs never touch the state manager, so the replace, provide and copy
     * callbacks can use them without calling back into the manager.
     */
    protected int pcgetId() {
        return id;
    }

    protected void pcsetId(int id) {
        this.id = id;
    }
    
    protected String pcgetName() {
        return name;
    }
    
    protected void pcsetName(String name) {
        this.name = name;
    }
    
    protected ACase pcgetACase() {
        return aCase;
    }

    protected void pcsetACase(ACase aCase) {
        this.aCase = aCase;
    }

    /**
     * A new instance starts with an empty set, but pcClearFields replaces it with null when an
     * instance is created with clear set.
     */
    private Set<AEvident> aEvidents = new HashSet<AEvident>();

    /**
     * Holds the same ACASE_ID column as the aCase join; its mapping is neither insertable nor
     * updatable, so the column is written through aCase.
     */
    private int aCaseId;

    protected Set<AEvident> pcgetAEvidents() {
        return aEvidents;
    }

    protected void pcsetAEvidents(Set<AEvident> aEvidents) {
        this.aEvidents = aEvidents;
    }

    protected int pcgetACaseId() {
        return aCaseId;
    }

    protected void pcsetACaseId(int aCaseId) {
        this.aCaseId = aCaseId;
    }
    
    /**
     * Zero because there is no persistent superclass, so an absolute field index equals the
     * position in the arrays below.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Array position fixes each field's index: aCase 0, aCaseId 1, aEvidents 2, id 3, name 4. The
     * switch cases and the constants in the public accessors must follow this order.
     */
    private static String[] pcFieldNames = new String[]
    {
    "aCase",
    "aCaseId",
    "aEvidents",
    "id",
    "name",
    };

    private static Class[] pcFieldTypes = new Class[] 
    { 
    ACase.class,
    int.class,
    Set.class,
    int.class,
    String.class,
    };

    private static byte[] pcFieldFlags = new byte[]
    {
    5,
    26,
    5,
    26,
    26,
    };

    private static Class pcPCSuperclass = null;

    /**
     * This block must stay below the static array initializers; if it came first, the arrays would
     * still be null when passed to the registry.
     */
    static 
    {
        AText localInstance = new AText();
        PCRegistry.register(AText.class,
        pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "AText", localInstance);
    }

    public int pcGetEnhancementContractVersion() 
    {
        return 255933283;
    }

    /**
     * Resets every field to its Java default through the plain setters, so no manager is notified.
     */
    protected void pcClearFields()
    {
        pcsetACase(null);
        pcsetACaseId(0);
        pcsetAEvidents(null);
        pcsetId(0);
        pcsetName(null);
    }

    /**
     * Must equal the length of pcFieldNames (5), because indices 0 to 4 are the only ones the
     * switches accept.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    /**
     * Clears first, then attaches the manager, then copies the id out of oid; oid must be an IntId
     * or the cast fails.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear)
    {
        AText result = new AText();
        if (clear) 
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the other overload, but without an object id, so id keeps its default of 0 when
     * cleared.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear)
    {
        AText result = new AText();
        if (clear) 
        {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Pulls a new value for one field from the manager; for example, index 4 gives relIndex 4 and
     * calls replaceStringField to set name. An index below 0 or above 4 throws
     * IllegalArgumentException.
     */
    public void pcReplaceField(int index) 
    {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex)
        {
            case 0: 
                pcsetACase((ACase)pcStateManager.replaceObjectField(this, index));
                return;
            case 1: 
                pcsetACaseId(pcStateManager.replaceIntField(this, index));
                return;
            case 2: 
                pcsetAEvidents((Set)pcStateManager.replaceObjectField(this, index));
                return;
            case 3: 
                pcsetId(pcStateManager.replaceIntField(this, index));
                return;
            case 4: 
                pcsetName((String)pcStateManager.replaceStringField(this, index));
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Fields are replaced in array order; a bad index throws partway through, and the fields
     * already replaced keep their new values.
     */
    public void pcReplaceFields(int[] indices) 
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Hands the current value of one field to the manager, using the same index mapping as
     * pcReplaceField.
     */
    public void pcProvideField(int index) 
    {
        int relIndex = index - pcInheritedFieldCount;
        if (relIndex < 0)
            throw new IllegalArgumentException();
        switch (relIndex)
        {
            case 0: 
                pcStateManager.providedObjectField(this, index, pcgetACase());
                return;
            case 1: 
                pcStateManager.providedIntField(this, index, pcgetACaseId());
                return;
            case 2: 
                pcStateManager.providedObjectField(this, index, pcgetAEvidents());
                return;
            case 3: 
                pcStateManager.providedIntField(this, index, pcgetId());
                return;
            case 4: 
                pcStateManager.providedStringField(this, index, pcgetName());
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices)
    {
        for (int i = 0; i < indices.length; i++)
        {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies one field straight from obj without notifying any manager; the index is shifted by
     * the inherited count before the switch.
     */
    protected void pcCopyField(AText obj, int index) 
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
            case 0: 
                pcsetACase(obj.pcgetACase());
                return;
            case 1: 
                pcsetACaseId(obj.pcgetACaseId());
                return;
            case 2: 
                pcsetAEvidents(obj.pcgetAEvidents());
                return;
            case 3: 
                pcsetId(obj.pcgetId());
                return;
            case 4: 
                pcsetName(obj.pcgetName());
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share the same manager, and that manager must be non-null: a mismatch
     * throws IllegalArgumentException first, and two unmanaged instances throw
     * IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] indices)
    {
        AText other = (AText) obj;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null) 
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
        {
            pcCopyField(other, indices[i]);
        }
    }

    /**
     * Null means the instance is unmanaged; every status query below then returns null or false
     * instead of asking the manager.
     */
    protected transient StateManager pcStateManager;

    public Object pcGetGenericContext() 
    {
        return (pcStateManager == null) ? null : 
        pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() 
    {
        return (pcStateManager == null) ? null : 
        pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isDeleted();
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the manager before reading isDirty, so that check
     * happens before the answer is taken.
     */
    public boolean pcIsDirty() 
    {
        if (pcStateManager == null) 
            return false;
        else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);
            return sm.isDirty();
        }
    }

    public boolean pcIsNew() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isNew();
    }

    public boolean pcIsPersistent() 
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : 
        pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() 
    {
        return pcStateManager;
    }

    /**
     * AText has no version field, so an unmanaged instance reports no version.
     */
    public Object pcGetVersion() 
    {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    /**
     * An attached manager decides what replaces it and returns that; only an unmanaged instance
     * takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) 
    throws SecurityException 
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else 
        {
            pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) 
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o)
    {
        throw new InternalException();
    }

    /**
     * Passes the IntId value to the consumer as field 3, the id, offset by the inherited count.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        IntId o = (IntId) oid;
        fc.storeIntField(3+pcInheritedFieldCount, o.getId());
    }

    /**
     * Writes the id without notifying any manager; a non-IntId argument fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) 
    {
        IntId o = (IntId) oid;
        pcsetId(o.getId());
    }

    /**
     * The argument must be a String, which is handed to the IntId constructor.
     */
    public Object pcNewObjectIdInstance(Object obj) 
    {
        return new IntId(AText.class, (String)obj);
    }

    public Object pcNewObjectIdInstance() 
    {
        return new IntId(AText.class, pcgetId());
    }

    /**
     * When managed, reports the access first so the manager can load the lazily fetched relation
     * before it is returned.
     */
    @OneToOne(fetch=FetchType.LAZY, cascade=CascadeType.MERGE)
    @JoinColumn(name="ACASE_ID", nullable=false)
    public ACase getACase() {
        if (pcStateManager == null)
            return pcgetACase();
        pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return pcgetACase();
    }

    /**
     * When managed, the field is not assigned here; the manager receives the old and new values
     * and sets the field through pcReplaceField.
     */
    public void setACase(ACase aCase) {
        if (pcStateManager == null)
        {
            pcsetACase(aCase);
            return;
        }
        pcStateManager.settingObjectField(this, 0 + pcInheritedFieldCount, pcgetACase(), aCase, 0);
    }
    
    /**
     * Read-only view of the ACASE_ID join column, marked unique.
     */
    @Column(name="ACASE_ID", updatable=false, insertable=false, unique=true)
    public int getACaseId() {
        if (pcStateManager == null)
            return pcgetACaseId();
        pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return pcgetACaseId();
    }

    public void setACaseId(int id) {
        if (pcStateManager == null)
        {
            pcsetACaseId(id);
            return;
        }
        pcStateManager.settingIntField(this, 1 + pcInheritedFieldCount, pcgetACaseId(), id, 0);
    }
    
    /**
     * The collection is owned by the aText side of AEvident; only merges cascade.
     */
    @OneToMany(targetEntity=AEvident.class, mappedBy="aText", cascade=CascadeType.MERGE)
    public Set<AEvident> getAEvidents() {
        if (pcStateManager == null)
            return pcgetAEvidents();
        pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return pcgetAEvidents();
    }

    public void setAEvidents(Set<AEvident> aEvidents) {
        if (pcStateManager == null)
        {
            pcsetAEvidents(aEvidents);
            return;
        }
        pcStateManager.settingObjectField(this, 2 + pcInheritedFieldCount, pcgetAEvidents(), aEvidents, 0);
    }
    
    /**
     * The id is 0 until a value is generated, and pcIsDetached relies on that.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.AUTO)
    public int getId() {
        if (pcStateManager == null)
            return pcgetId();
        pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return pcgetId();
    }

    public void setId(int id) {
        if (pcStateManager == null)
        {
            pcsetId(id);
            return;
        }
        pcStateManager.settingIntField(this, 3 + pcInheritedFieldCount, pcgetId(), id, 0);
    }
    
    public String getName() {
        if (pcStateManager == null)
            return pcgetName();
        pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return pcgetName();
    }

    public void setName(String name) {
        if (pcStateManager == null)
        {
            pcsetName(name);
            return;
        }
        pcStateManager.settingStringField(this, 4 + pcInheritedFieldCount, pcgetName(), name, 0);
    }
    
    /**
     * The checks run in order: an attached manager decides; otherwise a stored state that is not
     * the DESERIALIZED marker means detached; otherwise a nonzero id means detached. For example,
     * an unmanaged instance with id 7 and no stored state returns TRUE.
     */
    public Boolean pcIsDetached() {
        // if associated with a statemanager, then its state overrides
        // anything stored locally.
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }

        // a stored detached state other than the deserialization marker
        // means the instance is detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }


        // a non-default identity means the instance has been persisted.
        if (pcgetId() != 0)
            return Boolean.TRUE;

        // pcisDetachedStateDefinitive always returns false, so an unmanaged instance with id 0 and
        // no stored state gets null and never reaches FALSE.
        if (!pcisDetachedStateDefinitive()) {
            // need more info to determine this.
            return null;
        }

        return Boolean.FALSE;
    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Transient, so the state is not part of Java serialization of the instance.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    
}
