/*
 * VCS is a JPA entity with a two-part key, the string vcsId plus the related E, and a lazily
 * loaded set of VC children. It implements the PersistenceCapable contract by hand. Every public
 * accessor goes through a static pcGet/pcSet helper: when a StateManager is attached, the helper
 * notifies it so it can load fields and track changes; with none attached, the helper reads or
 * writes the field directly. Fields are addressed by index (e=0, name=1, vcs=2, vcsId=3), and the
 * metadata arrays, switch statements and helpers all share that numbering. Identity is an ObjectId
 * wrapping the nested VCSId, and key values are copied between it and the entity in both
 * directions.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name="VCS4_REL")
@IdClass(VCS.VCSId.class)
public class VCS implements PersistenceCapable {
	@Id
	private String vcsId;
	/**
	 * The relation is also part of the primary key, so an instance needs its E before its identity
	 * is complete.
	 */
	@ManyToOne
	@ForeignKey
	@Id
	private E e;
	@Basic
	private String name;
	/**
	 * mappedBy means the VC side owns the join column, and CascadeType.ALL carries persist and
	 * remove down to the children. The empty set lets addVC work on a fresh instance, but
	 * pcClearFields resets it to null.
	 */
	@OneToMany(cascade=CascadeType.ALL, fetch=FetchType.LAZY, mappedBy="vcs")
	private Set<VC> vcs=new HashSet<VC>();
	
	public String getName() {
		return pcGetname(this);
	}

	public void setName(String name) {
		pcSetname(this, name);
	}

	public String getVcsId() {
		return pcGetvcsId(this);
	}

	public void setVcsId(String vcsId) {
		pcSetvcsId(this, vcsId);
	}

	public E getE() {
		return pcGete(this);
	}

	public void setE(E e) {
		pcSete(this, e);
	}

	public Set<VC> getVcs() {
		return pcGetvcs(this);
	}

	public void setVcs(Set<VC> vcs) {
		pcSetvcs(this, vcs);
	}
	
	/**
	 * Both sides are set because the owning VC side is what gets written; adding to the set alone
	 * would leave the child without its parent reference. The set is read through pcGetvcs, so a
	 * managed instance is told the lazy field is being accessed before it is modified.
	 */
	public void addVC(VC vc) {
		pcGetvcs(this).add(vc);
		vc.setVcs(this);
	}
	
    /**
     * Zero because pcPCSuperclass is null, so each absolute field index equals the local offset
     * used in the switches.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * The position in this array is the field index. pcFieldTypes, pcFieldFlags, every switch case
     * and the offsets in the pc accessors must follow the same order; reordering one of them alone
     * mismatches fields.
     */
    private static String[] pcFieldNames = new String[] { "e", "name", "vcs",
        "vcsId", };
    private static Class[] pcFieldTypes = new Class[] { E.class, String.class,
        Set.class, String.class, };
    /**
     * One flag byte per field, in the same order as pcFieldNames.
     */
    private static byte[] pcFieldFlags = new byte[] { 10, 26, 5, 26, };
    private static Class pcPCSuperclass = null;
    /**
     * A null state manager means the instance is unmanaged. Every query method then answers null
     * or false, and the accessors touch the fields directly.
     */
    protected transient StateManager pcStateManager;

    /**
     * All four fields are nulled, including vcs, so a cleared instance no longer has the default
     * empty set.
     */
    protected void pcClearFields() {
        e = null;
        name = null;
        vcs = null;
        vcsId = null;
    }

    /**
     * The order matters: the state manager is assigned before pcCopyKeyFieldsFromObjectId runs,
     * because that method returns without copying anything while pcStateManager is null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        VCS result = new VCS();
        
        if (clear) {
            result.pcClearFields();
        }
        
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        
        return result;
    }

    /**
     * Same as the overload above but copies no key fields, so vcsId and e keep their initial or
     * cleared values.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        VCS result = new VCS();
        
        if (clear) {
            result.pcClearFields();
        }
        
        result.pcStateManager = sm;
        
        return result;
    }

    /**
     * Must equal the length of pcFieldNames and the number of cases in the switches below.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * Pulls a value from the state manager into the field. For example, index 2 gives offset 2,
     * which assigns vcs from replaceObjectField. Indices below 0 or above 3 throw, and a null
     * pcStateManager raises NullPointerException.
     */
    public void pcReplaceField(int index) {
        int offset = index - pcInheritedFieldCount;
        
        if (offset < 0) {
            throw new IllegalArgumentException ();
        }
        
        switch (offset) {
            case 0:        
                e = (E) pcStateManager.replaceObjectField (this, index);
                break;
                
            case 1:
                name = (String) pcStateManager.replaceStringField (this, index);
                break;
                
            case 2:
                vcs = (Set) pcStateManager.replaceObjectField (this, index);
                break;

            case 3:        
                vcsId = (String) pcStateManager.replaceStringField (this, index);
                break;
                
            default:
                throw new IllegalArgumentException ();
        }
    }

    /**
     * Indices are processed in array order without de-duplication. A bad index throws after
     * earlier fields have already been replaced.
     */
    public void pcReplaceFields(int[] indices) {
        for ( int i = 0; i < indices.length; i++ ) {
            pcReplaceField (indices[i]);
        }
    }

    /**
     * The reverse of pcReplaceField: the current field value is handed to the state manager, using
     * the String callback for name and vcsId and the Object callback for e and vcs.
     */
    public void pcProvideField(int index) {
        int offset = index - pcInheritedFieldCount;
        
        if (offset < 0) {
            throw new IllegalArgumentException ();
        }
        
        switch (offset) {
            case 0:        
                pcStateManager.providedObjectField (this, index, e);
                break;

            case 1:        
                pcStateManager.providedStringField (this, index, name);
                break;

            case 2:        
                pcStateManager.providedObjectField (this, index, vcs);
                break;

            case 3:        
                pcStateManager.providedStringField (this, index, vcsId);
                break;

            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField (indices[i]);
        }
    }

    /**
     * Assigns fields directly with no state manager notification, so the copy is not tracked as a
     * change here.
     */
    protected void pcCopyField(VCS fromObject, int index) {
        int offset = index - pcInheritedFieldCount;
        
        if (offset < 0) {
            throw new IllegalArgumentException ();
        }
        
        switch (offset) {
            case 0:        
                e = fromObject.e;
                break;
                
            case 1:
                name = fromObject.name;
                break;
                
            case 2:
                 vcs = fromObject.vcs;
                 break;
            
            case 3:
                vcsId = fromObject.vcsId;
                break;

            default:
                throw new IllegalArgumentException ();
        }
    }

    /**
     * The source must be a VCS (otherwise a ClassCastException) sharing this instance's state
     * manager, and that manager must not be null. Both checks run before any field is copied.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        VCS f = (VCS) fromObject;
        if (f.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException ();
        }
        
        if (pcStateManager == null) {
            throw new IllegalStateException ();
        }
        
        for (int i = 0; i < indices.length; i++) {
            pcCopyField (f, indices[i]);
        }
    }

    /**
     * Like the status methods that follow, this delegates to the state manager and has a fixed
     * answer when the instance is unmanaged.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        }
        
        return pcStateManager.getGenericContext ();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        }
        
        return pcStateManager.fetchObjectId ();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        }
        
        return pcStateManager.isDeleted ();
    }

    /**
     * RedefinitionHelper.dirtyCheck runs before isDirty is asked.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        
        RedefinitionHelper.dirtyCheck (pcStateManager);
        
        return pcStateManager.isDirty ();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        }
        
        return pcStateManager.isNew ();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        }
        
        return pcStateManager.isPersistent ();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        }
        
        return pcStateManager.isTransactional ();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        }
        
        return pcStateManager.serializing ();
    }
     
    public void pcDirty(String fieldName) {
        if (pcStateManager == null) {
            return;
        }
        
        pcStateManager.dirty ( fieldName );
    }
    
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        }
        
        return pcStateManager.getVersion ();
    }

    /**
     * An already managed instance lets its current manager decide and keeps whatever that call
     * returns. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager (sm);
            return;
        }
        
        pcStateManager = sm;
    }

    /**
     * Read by pcIsDetached, where the DESERIALIZED marker does not count as detached.
     */
    private transient Object pcDetachedState;

    static {
        // Runs once at class initialization, registering field metadata, the alias "VCS" and a
        // prototype instance. The arrays it passes must already be initialized, which their
        // earlier declaration guarantees.
        PCRegistry.register (VCS.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "VCS", new VCS ());
    }

    /**
     * Returning false makes pcIsDetached answer null rather than FALSE when detachment cannot be
     * determined.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * With a manager attached, accessingField is called before the read so the manager can load
     * the field first, for example the lazily fetched vcs at index 2.
     */
    private static final E pcGete(VCS inst) {
        if (inst.pcStateManager == null) {
            return inst.e;
        }
        
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField (field);
        
        return inst.e;
    }

    /**
     * A managed instance does not assign the field here; the manager receives the old and new
     * values and decides the update.
     */
    private static final void pcSete(VCS inst, E val) {
        if (inst.pcStateManager == null) {
            inst.e = val;
            return;
        }
         
        inst.pcStateManager.settingObjectField (inst,
            pcInheritedFieldCount + 0, inst.e, val, 0);
    }

    private static final String pcGetname(VCS inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField (field);
        
        return inst.name;
    }

    private static final void pcSetname(VCS inst, String val) {
        if (inst.pcStateManager == null) {
            inst.name = val;
            return;
        }
        
        inst.pcStateManager.settingStringField (inst,
            pcInheritedFieldCount + 1, inst.name, val, 0);
    }

    private static final Set pcGetvcs(VCS inst) {
        if (inst.pcStateManager == null) {
            return inst.vcs;
        }
        
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField (field);
        
        return inst.vcs;
    }

    /**
     * Replacing the whole set goes through settingObjectField, so the manager sees the old and new
     * collection.
     */
    private static final void pcSetvcs(VCS inst, Set val) {
        if (inst.pcStateManager == null) {
            inst.vcs = val;
            return;
        }
        
        inst.pcStateManager.settingObjectField (inst,
            pcInheritedFieldCount + 2, inst.vcs, val, 0);
    }

    private static final String pcGetvcsId(VCS inst) {
        if (inst.pcStateManager == null) {
            return inst.vcsId;
        }
        
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField (field);
        
        return inst.vcsId;
    }

    private static final void pcSetvcsId(VCS inst, String val) {
        if (inst.pcStateManager == null) {
            inst.vcsId = val;
            return;
        }
        
        inst.pcStateManager.settingStringField (inst,
            pcInheritedFieldCount + 3, inst.vcsId, val, 0);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Returns a three-valued answer. A managed instance reports its manager's view. An unmanaged
     * one with a non-null detached state that is not DESERIALIZED is TRUE. Anything else yields
     * null, since pcisDetachedStateDefinitive is false.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached()) {
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        else if (pcGetDetachedState() != null && pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        else if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState (Object state) {
        pcDetachedState = state;
    }

    /**
     * oid must be an ObjectId wrapping a VCSId, or the casts fail. A null e, or an E whose
     * pcNewObjectIdInstance returns null, leaves the e key property null.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        VCSId tempOid = (VCSId) ( (ObjectId) oid).getId ();
        Field field;
        
        field = Reflection.findField (VCSId.class, "e", true);
        
        // the related entity's id is stored as its string id
        E e = this.e;
        Object o;
        String eStr = null;
        if (e != null && (o = ((PersistenceCapable) e).pcNewObjectIdInstance ()) != null) {
        	eStr = ((StringId)o).getId();
        }
        Reflection.set (tempOid, field, eStr);
        
        field = Reflection.findField (VCSId.class, "vcsId", true);
        Reflection.set (tempOid, field, vcsId);
    }

    /**
     * Both key properties are read from the supplier as strings, at indices 0 and 3.
     */
    public void pcCopyKeyFieldsToObjectId(
        FieldSupplier fm, Object oid) {
        VCSId result = (VCSId) ( (ObjectId) oid).getId ();
        Field field;
        
        field = Reflection.findField (VCSId.class, "e", true);
        Reflection.set (result, field, fm.fetchStringField (
            pcInheritedFieldCount + 0));
        
        field = Reflection.findField (VCSId.class, "vcsId", true);
        Reflection.set (result, field, fm.fetchStringField (
            pcInheritedFieldCount + 3));
    }

    /**
     * The wrapped VCSId is extracted before the null check, so a wrong oid type fails even for an
     * unmanaged instance. The E instance is resolved by the state manager from the key object
     * rather than read reflectively.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        VCSId o = (VCSId) ( (ObjectId) oid).getId ();
        Field field;
        
        if (pcStateManager == null) {
            return;
        }
        
        e = (E) pcStateManager.getPCPrimaryKey (o, pcInheritedFieldCount + 0);
        
        field = Reflection.findField (VCSId.class, "vcsId", true);
        vcsId = (String) Reflection.get (o, field);
    }

    /**
     * Hands both key properties to the consumer as strings at indices 0 and 3, without resolving e
     * to an entity.
     */
    public void pcCopyKeyFieldsFromObjectId(
        FieldConsumer fm, Object oid) {
        VCSId o = (VCSId) ( (ObjectId) oid).getId ();
        Field field;
        
        field = Reflection.findField (VCSId.class, "e", true);
        fm.storeStringField (pcInheritedFieldCount + 0, (String)Reflection.get(o, field));
        
        field = Reflection.findField (VCSId.class, "vcsId", true);
        fm.storeStringField (pcInheritedFieldCount + 3, (String)Reflection.get(o, field));
    }

    /**
     * Always throws, because VCSId has neither a String nor a (Class, String) constructor, so an
     * id cannot be built from a string.
     */
    public Object pcNewObjectIdInstance(Object obj) {
        throw new IllegalArgumentException (
            "The id type \"class org.apache.openjpa.persistence.relations.VCS$VCSId\" specified by persistent type \"class org.apache.openjpa.persistence.relations.VCS\" does not have a public class org.apache.openjpa.persistence.relations.VCS$VCSId(String) or class org.apache.openjpa.persistence.relations.VCS$VCSId(Class, String) constructor.");
    }

    /**
     * The wrapped VCSId starts with both properties null until a key-copy method fills them.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(VCS.class, new VCSId());
    }

    /**
     * Holds the key in string form; e carries the related entity's string id.
     */
    public static class VCSId {
    	private String vcsId;
    	private String e;
    	
    	public String getE() {
			return e;
		}

		public void setE(String e) {
			this.e = e;
		}

		public String getVcsId() {
			return vcsId;
		}

		public void setVcsId(String vcsId) {
			this.vcsId = vcsId;
		}

		/**
		 * Each component compares as equal when both values are null or equal. For example, ("a",
		 * null) equals ("a", null) but not ("a", "x"). The instanceof test already rejects null.
		 */
		public boolean equals(Object o) {
    		if (this==o) return true;
    		if (o!=null && o instanceof VCSId) {
    			VCSId id=(VCSId)o;
    			return (this.getVcsId()==id.getVcsId() || (this.getVcsId()!=null && this.getVcsId().equals(id.getVcsId())))
    			&& (this.getE()==id.getE() || (this.getE()!=null && this.getE().equals(id.getE())));
    		}
    		return false;
    	}
    	
    	/**
    	 * XOR of the component hashes, with null counted as 0. This stays consistent with equals,
    	 * though swapped values such as ("x","y") and ("y","x") collide.
    	 */
    	public int hashCode() {
    		return (this.getVcsId()!=null?this.getVcsId().hashCode():0)^(this.getE()!=null?this.getE().hashCode():0);
    	}
    }
}
