/*
 * Embeddable value holding three int columns and a list of Embed elements, implementing OpenJPA's
 * PersistenceCapable contract so that a StateManager can track it. Public getters and setters go
 * through static pcGet/pcSet accessors. These use the field directly when pcStateManager is null;
 * otherwise they report the read or hand the new value to the state manager. The state manager
 * moves values in and out by field index through pcReplaceField and pcProvideField. Those indices,
 * the pcField* arrays and the accessor offsets must agree: embeds is 0 and intVal1 to intVal3 are
 * 1 to 3.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embeddable;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Embed_Coll_Embed implements PersistenceCapable {
	/**
	 * Reads through the pcGet accessor rather than the field, so a managed instance reports the
	 * read to its state manager first.
	 */
	public int getIntVal1() {
		return pcGetintVal1(this);
	}
	/**
	 * On a managed instance the field is not assigned here; pcSetintVal1 passes the value to the
	 * state manager instead.
	 */
	public void setIntVal1(int intVal1) {
		pcSetintVal1(this, intVal1);
	}
	public int getIntVal2() {
		return pcGetintVal2(this);
	}
	public void setIntVal2(int intVal2) {
		pcSetintVal2(this, intVal2);
	}
	public int getIntVal3() {
		return pcGetintVal3(this);
	}
	public void setIntVal3(int intVal3) {
		pcSetintVal3(this, intVal3);
	}
	public List<Embed> getEmbeds() {
		return pcGetembeds(this);
	}
	/**
	 * Changes the list returned by pcGetembeds in place. The read is reported as an access of
	 * field 0, but no settingObjectField call follows the add. Duplicates are kept because it is a
	 * List. If pcClearFields nulled the field and nothing replaced it, this throws
	 * NullPointerException.
	 */
	public void addEmbed(Embed embed) {
		pcGetembeds(this).add(embed);
	}
	//property
	protected int intVal1;

	//property
	protected int intVal2;

	//property
	protected int intVal3;

	//collection-attributes
	@ElementCollection
	@AttributeOverrides({
		// Within this collection the intVal1..intVal3 attributes of each Embed element are mapped
		// to columns A1, A2 and A3.
		@AttributeOverride(name = "intVal1", column = @Column(name = "A1")),
		@AttributeOverride(name = "intVal2", column = @Column(name = "A2")),
		@AttributeOverride(name = "intVal3", column = @Column(name = "A3"))
	})
	protected List<Embed> embeds;
	{embeds = new ArrayList<Embed>();}
	
	
    // pcenhanced fields
    private static int pcInheritedFieldCount = 0;
    /**
     * Position in this array is the field index used by every switch and every pcGet/pcSet offset
     * below, so reordering it alone would remap fields.
     */
    private static String[] pcFieldNames = new String[] {
        "embeds", // @ElementCollection
        "intVal1",
        "intVal2",
        "intVal3",
        };
    /**
     * Types run parallel to pcFieldNames; the List at position 0 matches the cast in
     * pcReplaceField.
     */
    private static Class[] pcFieldTypes = new Class[] {
        java.util.List.class,
        int.class,
        int.class,
        int.class,

        };
    private static byte[] pcFieldFlags = new byte[] {
        5,
        26,
        26,
        26,
        };
    /**
     * No persistence-capable superclass, matching pcInheritedFieldCount of 0, so absolute and
     * local indices coincide.
     */
    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so this runs after the arrays above are
        // assigned; placed before them it would register nulls. The instance passed comes from the
        // no-arg constructor, so its embeds is an empty ArrayList.
        PCRegistry.register(Embed_Coll_Embed.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            null, new Embed_Coll_Embed());
    }

    /**
     * Null while unmanaged, and most pc methods test it to fall back to plain field access or a
     * default answer; transient, so Java serialization skips it.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;


    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Sets every managed field to its Java default, including embeds to null rather than the empty
     * list the instance initializer made.
     */
    protected void pcClearFields() {

                embeds = null;
                intVal1 = 0;
                intVal2 = 0;
                intVal3 = 0;

    }
    /**
     * The oid goes to pcCopyKeyFieldsFromObjectId, which is empty, so it has no effect on the new
     * instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, 
        Object oid, boolean clear) {
        Embed_Coll_Embed result = new Embed_Coll_Embed();
        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;

        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }
    public PersistenceCapable pcNewInstance(StateManager sm, 
        boolean clear) {
        Embed_Coll_Embed result = new Embed_Coll_Embed();
        if (clear)
            result.pcClearFields();

        result.pcStateManager = sm;

        return result;
    }
    /**
     * Must equal the length of pcFieldNames and the number of switch cases, 0 to 3.
     */
    protected static int pcGetManagedFieldCount() {
        
        return 4;
    }
    
    
    /**
     * Pulls one field's value from the state manager. The local index is the absolute one minus
     * pcInheritedFieldCount; e.g. index 2 gives i = 2 and sets intVal2. A negative result or
     * anything above 3 throws IllegalArgumentException. pcStateManager must be non-null.
     */
    public void pcReplaceField(int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {


                case 0:
                // The returned Object is cast to raw List; any other type fails here with
                // ClassCastException.
                embeds = (List) pcStateManager.replaceObjectField(this, index);
                break;
                case 1:
                intVal1 = pcStateManager.replaceIntField(this, index);
                break;
                case 2:
                intVal2 = pcStateManager.replaceIntField(this, index);
                break;
                case 3:
                intVal3 = pcStateManager.replaceIntField(this, index);
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    /**
     * Runs in array order, so a bad index stops the loop with the earlier fields already replaced.
     */
    public void pcReplaceFields(int[] indices) {

        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Pushes one field's current value to the state manager, using the same index translation and
     * range checks as pcReplaceField.
     */
    public void pcProvideField(int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {

                case 0:
                pcStateManager.providedObjectField(this, index, embeds);
                break;
                case 1:
                pcStateManager.providedIntField(this, index, intVal1);
                break;
                case 2:
                pcStateManager.providedIntField(this, index, intVal2);
                break;
                case 3:
                pcStateManager.providedIntField(this, index, intVal3);
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {

        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Copies by plain assignment without involving the state manager; for index 0 both instances
     * then share the same list object.
     */
    protected void pcCopyField(Embed_Coll_Embed obj, int index) {

        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {

                case 0:
                embeds = obj.embeds;
                break;
                case 1:
                intVal1 = obj.intVal1;
                break;
                case 2:
                intVal2 = obj.intVal2;
                break;
                case 3:
                intVal3 = obj.intVal3;
                break;
                default:
                    throw new IllegalArgumentException();
        }
    }

    /**
     * Both instances must share one state manager, and it must be non-null. Two unmanaged
     * instances pass the first check (null equals null) and then fail with IllegalStateException.
     * A fromObj of another class fails the cast with ClassCastException.
     */
    public void pcCopyFields(Object fromObj, int[] indices) {

        Embed_Coll_Embed obj = (Embed_Coll_Embed)fromObj;
        if (obj.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        
        if (pcStateManager == null)
            throw new IllegalStateException();

        
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(obj, indices[i]);
        }
    }

    
    /**
    * Returns the generic context of the StateManager,
    * or null if this instance is not managed.
    */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
    */
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    /**
    * @return true if instance is deleted
    */
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
    */
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
    
        // The state manager is handed to RedefinitionHelper.dirtyCheck before isDirty is read, so
        // the answer follows that check.
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    /**
    * @return true if instance is new
    */
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    /**
    * @return true if instance is persistent
    */
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    /**
    * @return true if instance is transactional
    */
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

    /* (non-Javadoc)
    * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(String)
    */
    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
   }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }
    
    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    /**
     * An existing manager decides the result through its replaceStateManager, and whatever it
     * returns is installed; only an unmanaged instance takes the replacement directly.
     */
    public void pcReplaceStateManager(StateManager replacement) 
        throws SecurityException {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(replacement);

        }
        else
            pcStateManager = replacement;
    }

    /**
     * This and the other key-field copy methods do nothing: no field of this class is copied to or
     * from an object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, 
        Object oid) {

        
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

        
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, 
        Object oid) {

        
    }
    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        
    }

    /**
     * Both overloads return null whatever the input, so no object id instance is made here.
     */
    public Object pcNewObjectIdInstance() {
        
        return null;
    }
    public Object pcNewObjectIdInstance(Object oid) {
        
        return null;
    }
    /**
     * Static accessor for field 0. When managed, it calls accessingField with the absolute index
     * before reading, so every read via getEmbeds or addEmbed is reported.
     */
    protected static final List pcGetembeds(Embed_Coll_Embed o) {
        if (o.pcStateManager == null)
            return o.embeds;
        int i = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(i);
        return o.embeds;
    }
    /**
     * When managed, the field is not written here: the current list, the new list and the absolute
     * index go to settingObjectField.
     */
    protected static final void pcSetembeds(Embed_Coll_Embed o, List newValue) {
        if (o.pcStateManager == null) {
            o.embeds = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, 
            pcInheritedFieldCount + 0, o.embeds, newValue, 0);
    }
    /**
     * The int accessors follow the same pattern with offsets 1, 2 and 3, matching their places in
     * pcFieldNames.
     */
    protected static final int pcGetintVal1(Embed_Coll_Embed o) {
        if (o.pcStateManager == null)
            return o.intVal1;
        int i = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(i);
        return o.intVal1;
    }
    /**
     * E.g. setIntVal1(7) on a managed instance calls settingIntField with index 1, the current
     * intVal1 and 7.
     */
    protected static final void pcSetintVal1(Embed_Coll_Embed o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal1 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 1, o.intVal1, newValue, 0);
    }
    protected static final int pcGetintVal2(Embed_Coll_Embed o) {
        if (o.pcStateManager == null)
            return o.intVal2;
        int i = pcInheritedFieldCount + 2;
        o.pcStateManager.accessingField(i);
        return o.intVal2;
    }
    protected static final void pcSetintVal2(Embed_Coll_Embed o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal2 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 2, o.intVal2, newValue, 0);
    }
    protected static final int pcGetintVal3(Embed_Coll_Embed o) {
        if (o.pcStateManager == null)
            return o.intVal3;
        int i = pcInheritedFieldCount + 3;
        o.pcStateManager.accessingField(i);
        return o.intVal3;
    }
    protected static final void pcSetintVal3(Embed_Coll_Embed o, int newValue) {
        if (o.pcStateManager == null) {
            o.intVal3 = newValue;
            return;
        }
        o.pcStateManager.settingIntField(o, 
            pcInheritedFieldCount + 3, o.intVal3, newValue, 0);
    }
    /**
     * Three-valued answer. With a state manager, its isDetached gives TRUE or FALSE. Without one,
     * a detached state that is non-null and not DESERIALIZED gives TRUE. Otherwise, since
     * pcisDetachedStateDefinitive returns false, the result is null rather than FALSE.
     */
    public Boolean pcIsDetached()
    {

        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && 
            pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;

        if (!pcisDetachedStateDefinitive())
            return null;
        return Boolean.FALSE;
    }
    private boolean pcisDetachedStateDefinitive() {
        
        return false;
        }
        
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stored as given; pcIsDetached treats null and DESERIALIZED as not marking the instance
     * detached.
     */
    public void pcSetDetachedState(Object state)
    {
        pcDetachedState = state;
    }
}
