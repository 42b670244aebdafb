/*
 * Defines a JPA entity with an int key, a lazy string, an embedded LazyEmbed, a lazy element
 * collection of LazyEmbed, and one-to-many and one-to-one links to RelEntity, implementing
 * PersistenceCapable by hand. Each managed accessor goes through a static pcGet/pcSet helper that
 * touches the field directly only while no StateManager is attached. With a manager attached,
 * reads first call accessingField and writes go through the manager's setting methods. The six
 * managed fields use indexes 0 to 5 in pcFieldNames order, shared by the replace, provide and copy
 * switches and the registration arrays. Identity is an IntId built from, or copied into, the id
 * field. transField stays outside all of this.
 */
package org.apache.openjpa.persistence.util;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Transient;

import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
public class LazyEntity implements PersistenceCapable {

	/**
	 * Primary key at field index 0; pcNewObjectIdInstance wraps this value in an IntId, and
	 * pcCopyKeyFieldsFromObjectId writes it back from one.
	 */
	@Id	
	private int id;
	
	@Basic(fetch=FetchType.LAZY)
	private String name;
	
	@Embedded
	private LazyEmbed lazyEmbed;
	
	/**
	 * Field index 2; it is registered with the plain type List, so the element type does not
	 * appear in pcFieldTypes.
	 */
	@ElementCollection(fetch = FetchType.LAZY)
	private List<LazyEmbed> lazyEmbedColl;
	
	@OneToMany(fetch = FetchType.LAZY, cascade = {CascadeType.ALL})
	private List<RelEntity> relEntities;
	
	@OneToOne(fetch = FetchType.LAZY)
	private RelEntity relEntity;
		
	/**
	 * Absent from pcFieldNames and from every switch, so the manager never provides or replaces
	 * it, and its accessors read and write the field directly.
	 */
	@Transient
	private String transField;
	
	public void setId(int id) {
		pcSetid(this, id);
	}
	
	public int getId() {
		return pcGetid(this);
	}
	
	public void setName(String name) {
        pcSetname(this, name);
    }
	
	public String getName() {
        return pcGetname(this);
    }
	
	public void setLazyEmbed(LazyEmbed embed) {
        pcSetlazyEmbed(this, embed);
    }
	
	public LazyEmbed getLazyEmbed() {
        return pcGetlazyEmbed(this);
    }
	
	public void setTransField(String trans) {
        this.transField = trans;
    }

    public String getTransField() {
        return this.transField;
    }
	
    public void setLazyEmbedColl(List<LazyEmbed> lazyEmbedColl) {
    	pcSetlazyEmbedColl(this, lazyEmbedColl);
	}
    
    public List<LazyEmbed> getLazyEmbedColl() {
		return pcGetlazyEmbedColl(this);
	}
    
    public void setRelEntities(List<RelEntity> relEntities) {
		pcSetrelEntities(this, relEntities);
	}
    
    public List<RelEntity> getRelEntities() {
		return pcGetrelEntities(this);
	}

    public void setRelEntity(RelEntity relEntity) {
		pcSetrelEntity(this, relEntity);
	}
    
    public RelEntity getRelEntity() {
		return pcGetrelEntity(this);
	}

    
	
	/**
	 * The following methods implement the PersistenceCapable contract
	 * in the form the OpenJPA enhancer generates.
	 */

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets the six managed fields to their Java defaults and leaves transField untouched.
     */
    protected void pcClearFields() {
        id = 0;
        lazyEmbed = null;
        lazyEmbedColl = null;
        name = null;
        relEntities = null;
        relEntity = null;

    }

    /**
     * The key is filled after the manager is attached. pcCopyKeyFieldsFromObjectId casts oid to
     * IntId and sets id, so any other type throws ClassCastException and a null oid throws
     * NullPointerException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {

        LazyEntity pc = new LazyEntity();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = sm;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {

        LazyEntity pc = new LazyEntity();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = sm;
        return pc;
    }

    protected static int pcGetManagedFieldCount() {

        // Matches the six entries of pcFieldNames and cases 0 to 5 in each switch; changing one
        // without the others leaves an index unhandled.
        return 6;
    }

    public void pcReplaceField(int fieldIndex) {

        // pcInheritedFieldCount is never assigned and stays 0, so relative equals fieldIndex; e.g.
        // fieldIndex 3 selects case 3 and refills name through replaceStringField.
        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            // The key uses the int-specific manager call, so no cast is needed, unlike the
            // object-valued cases.
            this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
            break;
        case 1:
            this.lazyEmbed = (LazyEmbed) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 2:
            // The cast checks only that the value is a List; element types are not verified at run
            // time.
            this.lazyEmbedColl = (List<LazyEmbed>) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 3:
            this.name = (String) this.pcStateManager.replaceStringField(this, fieldIndex);
            break;
        case 4:
            this.relEntities = (List<RelEntity>) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 5:
            this.relEntity = (RelEntity) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
	    default:
	        throw new IllegalArgumentException();
	    }
	}

    /**
     * Replaces fields in array order; an index outside 0 to 5 throws after the earlier entries
     * have already been applied.
     */
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Sends each value through the call that matches its kind: int for id, String for name, Object
     * for the rest. Fields are read directly, without accessingField.
     */
    public void pcProvideField(int fieldIndex) {

        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            this.pcStateManager.providedIntField(this, fieldIndex, this.id);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.lazyEmbed);
            break;
        case 2:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.lazyEmbedColl);
            break;
        case 3:
            this.pcStateManager.providedStringField(this, fieldIndex, this.name);
            break;
        case 4:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.relEntities);
            break;
        case 5:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.relEntity);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

	public void pcProvideFields(int[] fields) {

        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Copies by reference: the embeddable, both lists and the related entity become shared with
     * fromPC, while id is copied by value.
     */
    protected void pcCopyField(LazyEntity fromPC, int fieldIndex) {

        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            this.id = fromPC.id;
            break;
        case 1:
            this.lazyEmbed = fromPC.lazyEmbed;
            break;
        case 2:
            this.lazyEmbedColl = fromPC.lazyEmbedColl;
            break;
        case 3:
            this.name = fromPC.name;
            break;
        case 4:
            this.relEntities = fromPC.relEntities;
            break;
        case 5:
            this.relEntity = fromPC.relEntity;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws ClassCastException for a non-LazyEntity source, IllegalArgumentException if the
     * managers differ, and IllegalStateException if both are unmanaged, all before copying any
     * field.
     */
    public void pcCopyFields(Object from, int[] fields) {

        LazyEntity pc = (LazyEntity)from;

        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++)
            pcCopyField(pc, fields[i]);
    }

    public Object pcGetGenericContext() {

        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {

        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {

        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    /**
     * Lets RedefinitionHelper.dirtyCheck inspect the manager before isDirty is read; an unmanaged
     * instance always reports false.
     */
    public boolean pcIsDirty() {

        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {

        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {

        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {

        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {

        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {

        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {

        return pcStateManager;
    }

    public Object pcGetVersion() {

        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    // ------------------ generated methods ----------------------

    private static int pcInheritedFieldCount;

    private static Class pcPCSuperclass = null;

    /**
     * The <code>StateManager</code> this instance delegates its state handling to.
     */
    protected transient StateManager pcStateManager;

    /**
     * Detached state of this instance, if any.
     */
    private transient Object pcDetachedState;

    /**
     * Replace the <code>StateManager</code>
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {

        // A current manager chooses what replaces it, and its return value is stored; only an
        // unmanaged instance stores sm directly.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else
            this.pcStateManager = sm;
    }

    /**
     * Copying key fields into an object id is not supported.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {

        // Both key-to-oid copy methods refuse with InternalException; identity flows only from an
        // IntId into id.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

        throw new InternalException();
    }

    /**
     * Create a new object id instance for this class.
     */
    public Object pcNewObjectIdInstance() {

        // Builds the id from the raw id field, bypassing pcGetid, so no accessingField call is
        // made; e.g. id 7 gives an IntId for LazyEntity.class holding 7.
        return new IntId(LazyEntity.class, id);
    }

    public Object pcNewObjectIdInstance(Object oid) {

        // Requires oid to be a String, passed to IntId's String-taking constructor; any other type
        // throws ClassCastException.
        return new IntId(LazyEntity.class, (String) oid);
    }

    /**
     * Copy the key fields from an object id instance to the given field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {

        // Hands the key to the consumer at index 0; e.g. an IntId holding 7 results in
        // storeIntField(0, 7). A non-IntId oid throws ClassCastException.
        IntId o = (IntId) oid;
        fc.storeIntField(pcInheritedFieldCount + 0, o.getId());
    }

    /**
     * Copy the key fields from an object id instance into this instance.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        // Writes the key straight into id without notifying any manager, which is why
        // pcNewInstance can call it during setup.
        this.id = ((IntId) oid).getId();
    }

    /**
     * Order sets each field's index, from id at 0 to relEntity at 5; pcFieldTypes and pcFieldFlags
     * are read in parallel by position.
     */
    private static String[] pcFieldNames = {
        "id",
        "lazyEmbed",
        "lazyEmbedColl",
        "name",
        "relEntities",
        "relEntity"
       };

    private static Class[] pcFieldTypes = {
        int.class,
        LazyEmbed.class,
        List.class,
        String.class,
        List.class,
        RelEntity.class,
    };

    /**
     * Declared above the static block so textual initialization fills the arrays before
     * registration reads them; unlike LazyEmbed, registration passes the alias "LazyEntity".
     */
    private static byte[] pcFieldFlags = {
        26,
        10,
        5,
        21,
        5,
        5,
    };

    static {
        // Static block to register all managed fields by class.
        PCRegistry.register(
            LazyEntity.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "LazyEntity",
            new LazyEntity());
    }

    /**
     * When managed, accessingField(0) runs before the read; when unmanaged, the key is returned
     * directly.
     */
    private static final int pcGetid(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.id;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return fch.id;
    }

    /**
     * When managed, the old and new keys go to settingIntField and id is not assigned here.
     */
    private static final void pcSetid(LazyEntity fch, int id) {

        if (fch.pcStateManager == null) {
            fch.id = id;
        } else
            fch.pcStateManager.settingIntField(fch, pcInheritedFieldCount + 0, fch.id, id, 0);
    }

    private static final LazyEmbed pcGetlazyEmbed(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.lazyEmbed;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return fch.lazyEmbed;
    }

    private static final void pcSetlazyEmbed(LazyEntity fch, LazyEmbed lazyEmbed) {

        if (fch.pcStateManager == null) {
            fch.lazyEmbed = lazyEmbed;
        } else
            fch.pcStateManager.settingObjectField(fch, pcInheritedFieldCount + 1, fch.lazyEmbed, lazyEmbed, 0);
    }

    private static final List<LazyEmbed> pcGetlazyEmbedColl(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.lazyEmbedColl;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return fch.lazyEmbedColl;
    }

    private static final void pcSetlazyEmbedColl(LazyEntity fch, List<LazyEmbed> lazyEmbedColl) {

        if (fch.pcStateManager == null) {
            fch.lazyEmbedColl = lazyEmbedColl;
        } else
            fch.pcStateManager.settingObjectField(fch, pcInheritedFieldCount + 2, fch.lazyEmbedColl, lazyEmbedColl, 0);
    }
    
    /**
     * The lazy name field is read only after accessingField is called with index 3, so the manager
     * sees the access first.
     */
    private static final String pcGetname(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.name;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return fch.name;
    }

    private static final void pcSetname(LazyEntity fch, String name) {

        if (fch.pcStateManager == null) {
            fch.name = name;
        } else
            fch.pcStateManager.settingStringField(fch, pcInheritedFieldCount + 3, fch.name, name, 0);
    }
        
    /**
     * Returns the list itself rather than a copy, after reporting the access under index 4.
     */
    @SuppressWarnings("unchecked")
	private static final List<RelEntity> pcGetrelEntities(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.relEntities;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return fch.relEntities;
    }

    private static final void pcSetrelEntities(LazyEntity fch, List relEntities) {

        if (fch.pcStateManager == null) {
            fch.relEntities = relEntities;
        } else
            fch.pcStateManager.settingObjectField(fch, pcInheritedFieldCount + 4,
            		fch.relEntities, relEntities, 0);
    }

    /**
     * When managed, the link is read only after accessingField is called with index 5.
     */
    private static final RelEntity pcGetrelEntity(LazyEntity fch) {

        if (fch.pcStateManager == null)
            return fch.relEntity;

        fch.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return fch.relEntity;
    }

    private static final void pcSetrelEntity(LazyEntity fch, RelEntity relEntity) {

        if (fch.pcStateManager == null) {
            fch.relEntity = relEntity;
        } else
            fch.pcStateManager.settingObjectField(fch, pcInheritedFieldCount + 5,
            		fch.relEntity, relEntity, 0);
    }

    
    /**
     * Answers from the manager when one is attached. Otherwise a detached state other than null or
     * DESERIALIZED means detached, and since pcisDetachedStateDefinitive returns false, every
     * other case yields null.
     */
    public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) {
				return Boolean.TRUE;
			} else {
				return Boolean.FALSE;
			}
		}
		if((pcGetDetachedState()!=null)&& pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
			return Boolean.TRUE;
		}
		if (!pcisDetachedStateDefinitive()) {
			return null;
		}
		return Boolean.FALSE;
	}
    
    private boolean pcisDetachedStateDefinitive() {
		return false;
	}
    
    /**
     * Stores the value as given; pcIsDetached treats null and PersistenceCapable.DESERIALIZED as
     * not detached.
     */
    public void pcSetDetachedState(Object obj) {
		pcDetachedState = obj;
	}
    
    public Object pcGetDetachedState() {
		return pcDetachedState;
	}
}
