/*
 * Maps a REC_TABLE row keyed by an embedded ReclinerId, with a string-mapped Style, an embedded
 * Guy and a lazily fetched embedded BeverageHolder, and implements PersistenceCapable so that an
 * attached StateManager can track and load each field. Accessors route through static pcGet/pcSet
 * helpers that go straight to the field when unattached and notify the StateManager when attached.
 * Managed indexes follow pcFieldNames: guy 0, holder 1, id 2, style 3. Object ids are ObjectId
 * instances wrapping the ReclinerId: pcNewObjectIdInstance builds one from the id field, and the
 * copy-from-oid methods unwrap it back into index 2.
 */
package org.apache.openjpa.persistence.embed.lazy;

import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.FetchType;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.Persistent;
import org.apache.openjpa.util.InternalException;

@Entity
@Table(name = "REC_TABLE")
public class Recliner implements PersistenceCapable
{

    /**
     * Managed index 2 and the only key field, read and written by the object id methods below.
     */
    @EmbeddedId
    private ReclinerId id;

    /**
     * Managed index 3, stored as the enum constant's name in REC_STYLE.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "REC_STYLE")
    private Style style;

    /**
     * Managed index 0.
     */
    @Embedded
    private Guy guy;

    /**
     * Managed index 1, lazily fetched, so with a StateManager attached, pcGetholder reports the
     * access before returning the reference.
     */
    @Persistent(fetch = FetchType.LAZY, embedded = true)
    private BeverageHolder holder;

    public void setId(ReclinerId rid)
    {
        // Even the key is set through the tracked path, so an attached StateManager is told about
        // id changes like any other field.
        this.pcSetid(this, rid);
    }

    public ReclinerId getId()
    {
        return this.pcGetid(this);
    }

    public void setStyle(Style rstyle)
    {
        this.pcSetstyle(this, rstyle);
    }

    public Style getStyle()
    {
        return this.pcGetstyle(this);
    }

    public void setGuy(Guy guy)
    {
        this.pcSetguy(this, guy);
    }

    public Guy getGuy()
    {
        return this.pcGetguy(this);
    }

    public void setHolder(BeverageHolder beverage)
    {
        this.pcSetholder(this, beverage);
    }

    public BeverageHolder getHolder()
    {
        return this.pcGetholder(this);
    }

    /**
     * This method is for internal use only.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**
     * This method is for internal use only.
     */
    protected void pcClearFields() {
        // Sets all four references to null, including the id; pcNewInstance calls this only when
        // clear is true.
        this.guy = null;
        this.holder = null;
        this.id = null;
        this.style = null;
    }
    
    /**
     * This method is for internal use only.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        // The oid is cast to ObjectId inside pcCopyKeyFieldsFromObjectId, so any other type throws
        // ClassCastException and a null oid throws NullPointerException at getId.
        Recliner result = new Recliner();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    
    /**
     * This method is for internal use only.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        // Same as the other pcNewInstance but leaves id untouched, which is null when clear is
        // true.
        Recliner result = new Recliner();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }
    
    /**
     * This method is for internal use only.
     */
    protected static int pcGetManagedFieldCount() {
        // Must match the four entries of pcFieldNames, pcFieldTypes and pcFieldFlags and the four
        // switch cases.
        return 4;
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcReplaceField(int index) {
        // Absolute to local index, e.g. index 2 gives i = 2, so id is replaced; out-of-range
        // values throw IllegalArgumentException.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            // The StateManager's value is cast to the field type, so a value of the wrong class
            // throws ClassCastException.
            this.guy = (org.apache.openjpa.persistence.embed.lazy.Guy)
                this.pcStateManager.replaceObjectField(this, index);
            break;
            
            case 1:
            this.holder = (org.apache.openjpa.persistence.embed.lazy.BeverageHolder)
                this.pcStateManager.replaceObjectField(this, index);
            break;
            
            case 2:
            this.id = (org.apache.openjpa.persistence.embed.lazy.ReclinerId)
                this.pcStateManager.replaceObjectField(this, index);
            break;
            
            case 3:
            this.style = (org.apache.openjpa.persistence.embed.lazy.Style)
                this.pcStateManager.replaceObjectField(this, index);
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcReplaceFields(int[] indexes) {
        // Processed in array order; a bad index aborts after earlier fields were already replaced.
        for (int i = 0; i < indexes.length; i++) {
            pcReplaceField(indexes[i]);
        }
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcProvideField(int index) {
        // Supplies the raw reference to the StateManager without calling accessingField first.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            this.pcStateManager.providedObjectField(this, index, this.guy);
            break;
            
            case 1:
            this.pcStateManager.providedObjectField(this, index, this.holder);
            break;
            
            case 2:
            this.pcStateManager.providedObjectField(this, index, this.id);
            break;
            
            case 3:
            this.pcStateManager.providedObjectField(this, index, this.style);
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
        
    /**
     * This method is for internal use only.
     */
    public void pcProvideFields(int[] indexes) {
        for (int i = 0; i < indexes.length; i++) {
            pcProvideField(indexes[i]);
        }
    }
    
    /**
     * This method is for internal use only.
     */
    protected void pcCopyField(Recliner that, int index) {
        // Copies references, not contents, so after a copy both instances share the same Guy,
        // BeverageHolder and ReclinerId objects.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
            this.guy = that.guy;
            break;
            
            case 1:
            this.holder = that.holder;
            break;
            
            case 2:
            this.id = that.id;
            break;
            
            case 3:
            this.style = that.style;
            break;
            
            default :
            throw new IllegalArgumentException();
        }
    }
        
    /**
     * This method is for internal use only.
     */
    public void pcCopyFields(Object fromObject, int[] indexes) {
        // The cast rejects non-Recliner sources. Both instances must share one non-null
        // StateManager, so two unattached instances reach the IllegalStateException.
        Recliner f = (Recliner) fromObject;
        if (f.pcStateManager != this.pcStateManager)
            throw new IllegalArgumentException();
        if (this.pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indexes.length; i++) 
            pcCopyField(f,indexes[i]);
    }
    
	/**
	 * When unattached, the status queries below answer null or false, or do nothing.
	 */
	public Object pcGetGenericContext() {
        if (this.pcStateManager == null)
            return null;
		return this.pcStateManager.getGenericContext();
	}
	
	public Object pcFetchObjectId() {
        if (this.pcStateManager == null)
            return null;
		return this.pcStateManager.fetchObjectId();
	}
	
	public boolean pcIsDeleted() {
        if (this.pcStateManager == null)
            return false;
		return this.pcStateManager.isDeleted();
	}
	
    public boolean pcIsDirty() {
        if (this.pcStateManager == null)
            return false;
		StateManager pcsm = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(pcsm);
		return pcsm.isDirty();
    }
	
	public boolean pcIsNew() {
        if (this.pcStateManager == null)
            return false;
		return this.pcStateManager.isNew();
	}
	
	public boolean pcIsPersistent() {
        if (this.pcStateManager == null)
            return false;
		return this.pcStateManager.isPersistent();
	}
	
	public boolean pcIsTransactional() {
        if (this.pcStateManager == null)
            return false;
		return this.pcStateManager.isTransactional();
	}
	
	public boolean pcSerializing() {
        if (this.pcStateManager == null)
            return false;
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
        if(this.pcStateManager == null)
            return null;
		return this.pcStateManager.getVersion();
	}
	
    /**
     * This method is for internal use only.
     */
    public void pcReplaceStateManager(StateManager sm) 
        throws SecurityException {
        // An existing StateManager chooses its own replacement; only an unattached instance takes
        // sm directly.
        if (this.pcStateManager != null)
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        else
            this.pcStateManager = sm;
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        // Copying the key into an object id is not supported in either form and always throws
        // InternalException; ids are built by pcNewObjectIdInstance instead.
        throw new InternalException();
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, 
        Object oid) {
        // Casts oid to ObjectId and hands its wrapped key to the consumer as the value for
        // absolute index 2 (id).
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId) oid;
        fm.storeObjectField(2+pcInheritedFieldCount, o.getId());
    }
    
    /**
     * This method is for internal use only.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns id directly, bypassing the StateManager; pcNewInstance relies on this to seed
        // the key of a fresh instance.
        org.apache.openjpa.util.ObjectId o = (org.apache.openjpa.util.ObjectId) oid;
        this.id = 
            (org.apache.openjpa.persistence.embed.lazy.ReclinerId)o.getId();
    }
    
    public Object pcNewObjectIdInstance(Object oid) {
        // An id cannot be built from a String here, so this always throws IllegalArgumentException
        // with this fixed message.
        throw new IllegalArgumentException("The id type \"class org.apache.openjpa.util.ObjectId\" " +
            "specified by persistent type \"class org.apache.openjpa.persistence.embed.lazy.Recliner\" " +
            "does not have a public class org.apache.openjpa.util.ObjectId(String) or class " +
            "org.apache.openjpa.util.ObjectId(Class, String) constructor.");
    }
    
    public Object pcNewObjectIdInstance() {
        // Wraps the current id field, read directly without accessingField, together with the
        // Recliner class.
        return new org.apache.openjpa.util.ObjectId
            (org.apache.openjpa.persistence.embed.lazy.Recliner.class, this.id);
    }
    
    /**
     * Null when unmanaged; transient, so a deserialized Recliner starts unattached.
     */
    protected transient StateManager pcStateManager;
    
    /**
     * 0 because pcPCSuperclass is null, so local and absolute indexes are equal.
     */
    private static int pcInheritedFieldCount = 0;
    
    /**
     * This order fixes the managed indexes used by every switch and pcGet/pcSet helper.
     */
    private static String[] pcFieldNames = new String[] {
        "guy",
        "holder",
        "id",
        "style"
    };
    
    private static Class[] pcFieldTypes = new Class[] {
        org.apache.openjpa.persistence.embed.lazy.Guy.class,
        org.apache.openjpa.persistence.embed.lazy.BeverageHolder.class,
        org.apache.openjpa.persistence.embed.lazy.ReclinerId.class,
        org.apache.openjpa.persistence.embed.lazy.Style.class
    };
    
    /**
     * One flag byte per field, aligned with pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] {
        10,
        5,
        10,
        26
    };
    
    private static Class pcPCSuperclass = null;
    
    static {
        // Registers at class load under the alias "Recliner", with a template instance from the
        // no-arg constructor.
        PCRegistry.register(org.apache.openjpa.persistence.embed.lazy.Recliner.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Recliner",
            new Recliner());
    }
    
    private static final Guy pcGetguy(Recliner inst) {
        if (inst.pcStateManager == null)
            return inst.guy;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+0);
        return inst.guy;
    }
    
    
    private static final void  pcSetguy(Recliner inst, Guy val) {
        if (inst.pcStateManager == null){
            inst.guy = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+0,
            inst.guy,val,0);
    }
    
    
    /**
     * Reports access to index 1 before reading, so the lazily fetched holder is returned only
     * after the StateManager has seen the access.
     */
    private static final BeverageHolder pcGetholder(Recliner inst) {
        if (inst.pcStateManager == null)
            return inst.holder;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+1);
        return inst.holder;
    }
    
    
    private static final void  pcSetholder(Recliner inst, BeverageHolder val) {
        if (inst.pcStateManager == null){
            inst.holder = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+1,
            inst.holder,val,0);
    }
    
    
    private static final ReclinerId pcGetid(Recliner inst) {
        if (inst.pcStateManager == null)
            return inst.id;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+2);
        return inst.id;
    }
    
    
    /**
     * When attached, this passes old and new ids to settingObjectField and leaves the assignment
     * to the StateManager.
     */
    private static final void  pcSetid(Recliner inst, ReclinerId val) {
        if (inst.pcStateManager == null){
            inst.id = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+2,
            inst.id,val,0);
    }
    
    
    private static final Style pcGetstyle(Recliner inst) {
        if (inst.pcStateManager == null)
            return inst.style;
        inst.pcStateManager.accessingField(pcInheritedFieldCount+3);
        return inst.style;
    }
    
    
    private static final void  pcSetstyle(Recliner inst, Style val) {
        if (inst.pcStateManager == null){
            inst.style = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,pcInheritedFieldCount+3,
            inst.style,val,0);
    }
    
    /**
     * When attached, the StateManager decides. Otherwise a detached state other than DESERIALIZED
     * gives TRUE, and since pcisDetachedStateDefinitive returns false, every remaining case
     * returns null.
     */
    public Boolean pcIsDetached() {
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            else {
                return Boolean.FALSE;
            }
        }
        else if (this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        else if (!this.pcisDetachedStateDefinitive()) {
            return null;
        }
        else {
            return Boolean.FALSE;
        }
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }
    
    /**
     * Transient, so Java serialization does not carry it.
     */
    private transient Object pcDetachedState;
}
