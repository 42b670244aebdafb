/*
 * A JPA entity holding a generated int id, a string, two collections and two single references to
 * PUDEntityB, and an embeddable, which implements the OpenJPA PersistenceCapable contract
 * directly. The public getters and setters delegate to private static pcGet/pcSet helpers. These
 * helpers touch the field directly when no StateManager is attached and otherwise notify the state
 * manager first. The state manager reads and writes fields by index through pcProvideField and
 * pcReplaceField, using the alphabetical order of pcFieldNames, where ane is 0 and strData is 6.
 * Identity is an IntId built from id, and the static initializer registers the field metadata with
 * PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.cascade.pudefault;

import jakarta.persistence.Basic;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class PUDEntityAE01 implements PersistenceCapable
{
    
    /**
     * Key field at local index 3: pcNewObjectIdInstance() wraps it in an IntId, and pcIsDetached
     * treats a nonzero value as a sign of detachment when no state manager is attached.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id;

    @Basic
    private String strData;
    
    // --- Collections ---
    
    @ManyToMany 
    private Collection<PUDEntityB> colM2M = new ArrayList<PUDEntityB>();
    /**
     * Both collections start as empty ArrayLists on construction, but pcClearFields sets them to
     * null, so an instance from pcNewInstance with clear true holds null here until the state
     * manager replaces the field.
     */
    @OneToMany
    private Collection<PUDEntityB> colO2M = new ArrayList<PUDEntityB>();
    
    // --- Dereferenced Direct members ---
    @ManyToOne
    private PUDEntityB m2o;
    @OneToOne
    private PUDEntityB o2o;
    
    @Embedded
    private AnEmbeddable ane;

    /**
     * Called by application code, by both pcNewInstance variants and by the static initializer;
     * the field initializers run here, so every new instance starts with two empty lists.
     */
    public PUDEntityAE01() {
        super();
    }


    public int getId() {
        return pcGetid(this);
    }


    public void setId(int id) {
        pcSetid(this, id);
    }


    public String getStrData() {
        return pcGetstrData(this);
    }


    public void setStrData(String strData) {
        pcSetstrData(this, strData);
    }


    public Collection<PUDEntityB> getColM2M() {
        return pcGetcolM2M(this);
    }


    public void setColM2M(Collection<PUDEntityB> colM2M) {
        pcSetcolM2M(this, colM2M);
    }


    public Collection<PUDEntityB> getColO2M() {
        return pcGetcolO2M(this);
    }


    public void setColO2M(Collection<PUDEntityB> colO2M) {
        pcSetcolO2M(this, colO2M);
    }


    public PUDEntityB getM2o() {
        return pcGetm2o(this);
    }


    public void setM2o(PUDEntityB m2o) {
        pcSetm2o(this, m2o);
    }


    public PUDEntityB getO2o() {
        return pcGeto2o(this);
    }


    public void setO2o(PUDEntityB o2o) {
        pcSeto2o(this, o2o);
    }


    public AnEmbeddable getAne() {
        return pcGetane(this);
    }


    public void setAne(AnEmbeddable ane) {
        pcSetane(this, ane);
    }


    /**
     * Reads every field through the pcGet helpers, so on a managed instance this reports an access
     * for all seven fields, and the collections print their PUDEntityB elements.
     */
    public String toString() {
        return "PUDEntityAE01 [id=" + pcGetid(this) + ", strData=" + pcGetstrData(this) + ", colM2M=" + pcGetcolM2M(this) + ", colO2M=" + pcGetcolO2M(this) + ", m2o=" + pcGetm2o(this) + ", o2o="
            + pcGeto2o(this) + ", ane=" + pcGetane(this) + "]";
    }

    
    ////////////////////////////////
    // OpenJPA Enhanced methods
    ////////////////////////////////

    transient protected StateManager pcStateManager;
    /**
     * Consulted only by pcIsDetached when no state manager is attached; being transient, like
     * pcStateManager, it is not written by Java serialization.
     */
    transient private Object pcDetachedState;


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets all seven fields to Java defaults, overriding the list initializers, so the state
     * manager can fill them from a blank state.
     */
    protected void pcClearFields() {
        id= 0;
        strData= null;
        colM2M= null;
        colO2M= null;
        m2o= null;
        o2o= null;
        ane= null;
    }

    /**
     * Order matters: the fields are cleared before the key is copied, otherwise id would be reset
     * to 0; oid must be an IntId, because pcCopyKeyFieldsFromObjectId casts it.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        PUDEntityAE01 result = new PUDEntityAE01();
        if (clear)
            result.pcClearFields();
        result.pcStateManager= sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Same as the variant above, but the key is left as the constructor or clear set it, so id is
     * 0.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PUDEntityAE01 result = new PUDEntityAE01();     
        if (clear)
            result.pcClearFields();
        result.pcStateManager= sm;
        return result;
    }

    /**
     * Matches the length of pcFieldNames, pcFieldTypes and pcFieldFlags, so valid local indexes
     * are 0 to 6.
     */
    protected static int pcGetManagedFieldCount() {
        return 7;
    }

 



    
    ////////////////////////////////
    // Replace Field Methods

    /**
     * @param fieldIndex  absolute field index; the local index is fieldIndex minus the inherited field count
     */
    public void pcReplaceField (int fieldIndex) {
        // pcInheritedFieldCount is never assigned and stays 0, so local and absolute indexes
        // coincide. For example, fieldIndex 6 stores the result of replaceStringField into
        // strData. Any index outside 0 to 6 throws, and a state manager must be attached.
        switch (fieldIndex-pcInheritedFieldCount) {
        case 0: ane = (AnEmbeddable)this.pcStateManager.replaceObjectField(this, fieldIndex); return;
        case 1: colM2M = (Collection)this.pcStateManager.replaceObjectField(this, fieldIndex); return;
        case 2: colO2M = (Collection)this.pcStateManager.replaceObjectField(this, fieldIndex); return;
        case 3: id = this.pcStateManager.replaceIntField(this, fieldIndex); return;
        case 4: m2o = (PUDEntityB)this.pcStateManager.replaceObjectField(this, fieldIndex); return;
        case 5: o2o = (PUDEntityB)this.pcStateManager.replaceObjectField(this, fieldIndex); return;
        case 6: strData = this.pcStateManager.replaceStringField(this, fieldIndex); return;
          default:  throw new IllegalArgumentException ();
        }
    }

    
    /**
     * Indexes are handled in array order; an invalid index throws after the earlier fields were
     * already replaced.
     */
    public void pcReplaceFields (int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }
    }


    ////////////////////////////////
    // Provide Field Methods
        
    public void pcProvideField(int fieldIndex) {   
        // Mirror of pcReplaceField: each case hands the current raw value to the state manager
        // without triggering accessingField.
        switch (fieldIndex-pcInheritedFieldCount) {
            case 0: this.pcStateManager.providedObjectField(this, fieldIndex, ane); return;
            case 1: this.pcStateManager.providedObjectField(this, fieldIndex, colM2M); return;
            case 2: this.pcStateManager.providedObjectField(this, fieldIndex, colO2M); return;
            case 3: this.pcStateManager.providedIntField(this, fieldIndex, id); return;
            case 4: this.pcStateManager.providedObjectField(this, fieldIndex, m2o); return;
            case 5: this.pcStateManager.providedObjectField(this, fieldIndex, o2o); return;
            case 6: this.pcStateManager.providedStringField(this, fieldIndex, strData); return;
          default:  throw new IllegalArgumentException ();
        }
    }
    
    
    public void pcProvideFields(int fields[]) {
        for (int i = 0; i < fields.length; i++) {
            pcProvideField(fields[i]);
        }
    } 

    ////////////////////////////////
    // Copy Field Methods
    
    protected void pcCopyField(PUDEntityAE01 dextination, int fieldIndex) {   
        // Copies the argument's value into this instance's field with no state manager call;
        // reference fields end up shared, so both instances point at the same collection objects.
        switch (fieldIndex-pcInheritedFieldCount) {
            case 0: ane = dextination.ane; return;
            case 1: colM2M = dextination.colM2M; return;
            case 2: colO2M = dextination.colO2M; return;
            case 3: id = dextination.id; return;
            case 4: m2o = dextination.m2o; return;
            case 5: o2o = dextination.o2o; return;
            case 6: strData = dextination.strData; return;
          default:  throw new IllegalArgumentException ();
        }
    }

    
    
    public void pcCopyFields(Object fromDex, int fields[]) {
        PUDEntityAE01 dextination = (PUDEntityAE01) fromDex;
        
        // Both instances must share one state manager, and it must be non-null. When both are
        // null, the first check passes and the second throws IllegalStateException.
        if (dextination.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(dextination, fields[i]);
        }
    }

    ////////////////////////////////
    // Access Field Methods
    
    public Object pcGetGenericContext() {
        // This and the status queries below answer with null or false when no state manager is
        // attached, and otherwise delegate to it.
        if (pcStateManager == null) {
            return null;
        } else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        
        // Runs the helper's dirty check on the state manager before asking isDirty, so the answer
        // reflects that check.
        RedefinitionHelper.dirtyCheck(this.pcStateManager);
        return pcStateManager.isDirty();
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

    /**
     * A dirty mark on an unmanaged instance is silently dropped.
     */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        return pcStateManager == null ? null : pcStateManager.getVersion();
     }
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException
    {
        // An attached state manager decides its own replacement, and the value it returns is
        // stored; only an unmanaged instance takes sm as given.
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        }
        else
            pcStateManager = sm;
    }

    ////////////////////////////////
    // Key Field Fetch/Store Methods

    
    
    public void pcCopyKeyFieldsToObjectId(Object obj) 
    {
        // Always throws InternalException; identity objects for this class come from
        // pcNewObjectIdInstance instead.
        throw new InternalException();
    }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object obj) 
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) 
    {
        // Writes id directly without notifying any state manager; a non-IntId argument fails the
        // cast with ClassCastException.
        IntId o= (IntId)obj;
        id= o.getId();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object obj) 
    {
        IntId o= (IntId)obj;
        // 3 plus the inherited count 0 gives absolute index 3, which is id in pcFieldNames.
        fm.storeIntField(3+pcInheritedFieldCount,o.getId());
    }

    
    public Object pcNewObjectIdInstance(Object obj) {
        // The argument must be a String, otherwise the cast throws; it is passed to IntId as the
        // key text.
        return new IntId(PUDEntityAE01.class, (String)obj);
    }

    
    public Object pcNewObjectIdInstance() {
        // Reads the raw field without accessingField, so for id 42 the result is an IntId for
        // PUDEntityAE01 with value 42.
        return new IntId(PUDEntityAE01.class, id);
    }
    
    
    ////////////////////////////////
    // Field Names, Types and Flags.


    static private String[] pcFieldNames = { "ane", "colM2M", "colO2M", "id", "m2o", "o2o", "strData" };

    /**
     * Parallel to pcFieldNames: entry i is the declared type of the field at local index i.
     */
    static private Class[] pcFieldTypes = { AnEmbeddable.class, Collection.class, Collection.class, int.class,
        PUDEntityB.class, PUDEntityB.class, String.class };

    /**
     * One entry per field, in the same order as pcFieldNames.
     */
    static private byte[] pcFieldFlags = { 10, 5, 5, 26, 10, 10, 26 };

    
    /**
     * Never assigned, so the registry is told there is no persistent superclass.
     */
    static private Class pcPCSuperclass;
    /**
     * Never assigned, so it stays 0, and every field index in this class is just its local index.
     */
    private static int pcInheritedFieldCount;
    
    
    static {
        // Runs once at class initialization with the three parallel arrays. It constructs one
        // instance, which runs the constructor and the list initializers.
        PCRegistry.register(PUDEntityAE01.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "PUDEntityAE01", new PUDEntityAE01());
    }
    

    
    ////////////////////////////////
    // Setters and Getters -- Manage the fields named in the FieldNames

    
    //================== Embeddable ===================

    private static final AnEmbeddable pcGetane(PUDEntityAE01 dextination){   
        // Unmanaged instances skip the state manager entirely and return the raw field.
        if(dextination.pcStateManager == null)
            return dextination.ane;
        int fieldIndex = pcInheritedFieldCount+0;
        // The state manager is told about the access before the raw value is returned, which gives
        // it the chance to act on the field first.
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.ane;
    }

    private static final void pcSetane(PUDEntityAE01 dextination, AnEmbeddable value){
        if(dextination.pcStateManager == null) {
            dextination.ane = value;
            return;
        }
        // In the managed branch the field is not written here; the old and new values go to the
        // state manager at index 0.
        dextination.pcStateManager.settingObjectField(dextination, pcInheritedFieldCount+0, dextination.ane, value, 0);
    }

    
    //================== Collections ===================


    private static final Collection pcGetcolM2M(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.colM2M;
        // Same access pattern as pcGetane, at local index 1.
        int fieldIndex = pcInheritedFieldCount+1;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.colM2M;
    }

    private static final void pcSetcolM2M(PUDEntityAE01 dextination, Collection value){
        if(dextination.pcStateManager == null) {
            dextination.colM2M = value;
            return;
        }
        // Same as pcSetane, with the state manager receiving colM2M's old and new values at index
        // 1.
        dextination.pcStateManager.settingObjectField(dextination, pcInheritedFieldCount+1, dextination.colM2M, value, 0);
    }

    private static final Collection pcGetcolO2M(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.colO2M;
        // Local index 2, the second collection in alphabetical order.
        int fieldIndex = pcInheritedFieldCount+2;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.colO2M;
    }

    private static final void pcSetcolO2M(PUDEntityAE01 dextination, Collection value){
        if(dextination.pcStateManager == null) {
            dextination.colO2M = value;
            return;
        }
        dextination.pcStateManager.settingObjectField(dextination, pcInheritedFieldCount+2, dextination.colO2M, value, 0);
    }


    //================== Primatives ==================

    private static final int pcGetid(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.id;
        // Index 3 is also the key index used by pcCopyKeyFieldsFromObjectId.
        int fieldIndex = pcInheritedFieldCount+3;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.id;
    }

    private static final void pcSetid(PUDEntityAE01 dextination, int value){
        if(dextination.pcStateManager == null) {
            dextination.id = value;
            return;
        }
        // Uses settingIntField, matching the int type recorded for index 3.
        dextination.pcStateManager.settingIntField(dextination, pcInheritedFieldCount+3, dextination.id, value, 0);
    }

    //================== Derefs ==================

    
    private static final PUDEntityB pcGetm2o(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.m2o;
        // Index 4 in the alphabetical order, between id and o2o.
        int fieldIndex = pcInheritedFieldCount+4;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.m2o;
    }

    private static final void pcSetm2o(PUDEntityAE01 dextination, PUDEntityB value){
        if(dextination.pcStateManager == null) {
            dextination.m2o = value;
            return;
        }
        dextination.pcStateManager.settingObjectField(dextination, pcInheritedFieldCount+4, dextination.m2o, value, 0);
    }

    private static final PUDEntityB pcGeto2o(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.o2o;
        // Index 5; both single references share the PUDEntityB type in pcFieldTypes.
        int fieldIndex = pcInheritedFieldCount+5;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.o2o;
    }

    private static final void pcSeto2o(PUDEntityAE01 dextination, PUDEntityB value){
        if(dextination.pcStateManager == null) {
            dextination.o2o = value;
            return;
        }
        dextination.pcStateManager.settingObjectField(dextination, pcInheritedFieldCount+5, dextination.o2o, value, 0);
    }


    private static final String pcGetstrData(PUDEntityAE01 dextination){   
        if(dextination.pcStateManager == null)
            return dextination.strData;
        // Index 6 is the last valid local index, matching pcGetManagedFieldCount of 7.
        int fieldIndex = pcInheritedFieldCount+6;
        dextination.pcStateManager.accessingField(fieldIndex);
        return dextination.strData;
    }

    private static final void pcSetstrData(PUDEntityAE01 dextination, String value){
        if(dextination.pcStateManager == null) {
            dextination.strData = value;
            return;
        }
        // Uses settingStringField, the String counterpart used by pcReplaceField case 6.
        dextination.pcStateManager.settingStringField(dextination, pcInheritedFieldCount+6, dextination.strData, value, 0);
    }


    ////////////////////////////////
    // Detached (only) methods
    
    public Boolean pcIsDetached()
    {
        // A state manager's answer wins. Without one, a null or DESERIALIZED detached state falls
        // back to the key: id 5 gives TRUE, while id 0 gives null because the definitive check is
        // false. Any other detached-state object gives TRUE.
        if(pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if((pcGetDetachedState()==null)||(pcGetDetachedState()==DESERIALIZED))
            return id != 0 ? Boolean.TRUE : pcisDetachedStateDefinitive() ? Boolean.FALSE : null;
        return Boolean.TRUE;
    }
    
    /**
     * Always false, so an unmanaged instance with id 0 and no detached state reports null rather
     * than FALSE.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Returns the raw detached-state object, which may be null on a new instance.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores the value as given; pcIsDetached compares it against null and DESERIALIZED.
     */
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

} //End class PUDEntityAE01
