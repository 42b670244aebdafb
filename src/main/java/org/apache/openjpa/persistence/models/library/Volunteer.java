/*
 * Persists a volunteer with two managed fields: borrower at index 0 and the generated int key oid
 * at index 1. It implements the state-manager protocol by hand: static accessors report reads and
 * writes once a StateManager is attached, and pcReplaceField, pcProvideField and pcCopyField move
 * values by index. The protected no-argument constructor serves the registered prototype and
 * pcNewInstance. Object ids are IntId values.
 */
package org.apache.openjpa.persistence.models.library;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * A borrower who volunteers: the owning side of the one-to-one that Borrower.volunteer maps by
 * borrower. Building one sets both sides.
 */
@Entity @Table(name="LIBVOLUNTEER")
public class Volunteer
implements PersistenceCapable {

    /**
     * Stays 0 until the state manager assigns a value or one is copied from an IntId; pcIsDetached
     * treats any non-zero value as a sign of detachment.
     */
    @Id @GeneratedValue
    private int oid;
    @OneToOne
    private Borrower borrower;

    protected Volunteer() { }

    /**
     * Stores the borrower through the managed setter first, then links back. A null borrower is
     * stored and then throws a NullPointerException on the setVolunteer call.
     */
    public Volunteer(Borrower borrower) {
        pcSetborrower(this, borrower);
        borrower.setVolunteer(this);
    }

    public Borrower getBorrower() { return pcGetborrower(this); }

	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}

	protected void pcClearFields()
	{
		this.borrower = null;
		this.oid = 0;
	}

	/**
	 * Builds an instance, clears it when the third argument is true, attaches the state manager
	 * and copies oid from pcoid, which must be an IntId; the key copy comes last, so it survives
	 * the clearing.
	 */
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcoid, boolean pcCopyKeyFields)
	{
		Volunteer volunteer = new Volunteer();
		if (pcCopyKeyFields) volunteer.pcClearFields();
		volunteer.pcStateManager = pcStateManager;
		volunteer.pcCopyKeyFieldsFromObjectId(pcoid);
		return volunteer;
	}

	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFields)
	{
		Volunteer volunteer = new Volunteer();
		if (pcCopyKeyFields) volunteer.pcClearFields();
		volunteer.pcStateManager = pcStateManager;
		return volunteer;
	}

	protected static int pcGetManagedFieldCount() {
		return 2;
	}

	/**
	 * Local index 0 takes an object value cast to Borrower and index 1 takes an int; any other
	 * index, including a negative local index, throws IllegalArgumentException.
	 */
	public void pcReplaceField(int index_jdo)
	{
		int i = index_jdo - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch(i)
		{
			case 0:
				this.borrower = ((Borrower)this.pcStateManager.replaceObjectField(this, index_jdo));
				return;
			case 1:
				this.oid = this.pcStateManager.replaceIntField(this, index_jdo);
				return;
			}
		throw new IllegalArgumentException();
	}
	public void pcReplaceFields(int[] pcFields)
	{
		for (int i = 0; i < pcFields.length; i++) pcReplaceField(pcFields[i]);
	}

	public void pcProvideField(int index_jdo)
	{
		int i = index_jdo - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch(i)
		{
		case 0:
			this.pcStateManager.providedObjectField(this, index_jdo, this.borrower);
			return;
		case 1:
			this.pcStateManager.providedIntField(this, index_jdo, this.oid);
			return;
		}
		throw new IllegalArgumentException();
	}
	public void pcProvideFields(int[] pcFields)
	{
		for (int i = 0; i < pcFields.length; i++) pcProvideField(pcFields[i]);
	}

	protected void pcCopyField(Volunteer volunteer, int index_jdo)
	{
		int i = index_jdo - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch(i)
		{
		case 0:
			this.borrower = volunteer.borrower;
			return;
		case 1:
			this.oid = volunteer.oid;
			return;
		}
		throw new IllegalArgumentException();
	}
	/**
	 * Requires both instances to share one state manager, which must be non-null, checked in that
	 * order.
	 */
	public void pcCopyFields(Object other, int[] pcFields)
	{
		Volunteer volunteer = (Volunteer)other;
		if (volunteer.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
		if(null == pcStateManager) throw new IllegalStateException();
		for (int i = 0; i < pcFields.length; i++) pcCopyField(volunteer, pcFields[i]);
	}

	public Object pcGetGenericContext()
	{
		if(null == this.pcStateManager) return null;
		return this.pcStateManager.getGenericContext();
	}

	public Object pcFetchObjectId()
	{
		if(null == this.pcStateManager) return null;
		return this.pcStateManager.fetchObjectId();
	}
	public boolean pcIsDeleted()
	{
		if(null == this.pcStateManager) return false;
		return this.pcStateManager.isDeleted();
	}
	public boolean pcIsDirty()
	{
		// Calls RedefinitionHelper.dirtyCheck before reading isDirty.
		if(null == this.pcStateManager) return false;
		StateManager sMgr = this.pcStateManager;
		RedefinitionHelper.dirtyCheck(sMgr);
		return this.pcStateManager.isDirty();
	}
	public boolean pcIsNew()
	{
		if(null == this.pcStateManager) return false;
		return this.pcStateManager.isNew();
	}
	public boolean pcIsPersistent()
	{
		if(null == this.pcStateManager) return false;
		return this.pcStateManager.isPersistent();
	}
	public boolean pcIsTransactional()
	{
		if(null == this.pcStateManager) return false;
		return this.pcStateManager.isTransactional();
	}
	public boolean pcSerializing()
	{
		if(null == this.pcStateManager) return false;
		return this.pcStateManager.serializing();
	}
	public void pcDirty(String fieldName)
	{
		if(null == this.pcStateManager) return;
		this.pcStateManager.dirty(fieldName);
	}
	public StateManager pcGetStateManager()
	{
		return this.pcStateManager;
	}

	public Object pcGetVersion()
	{
		if(null == this.pcStateManager) return null;
		return this.pcStateManager.getVersion();
	}
	public void pcReplaceStateManager(StateManager sm) throws SecurityException
	{
		if(null != this.pcStateManager) this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
		else this.pcStateManager = sm;
	}
	public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object objectId)
	{
		throw new InternalException();
	}
	public void pcCopyKeyFieldsToObjectId(Object objectId) {
		throw new InternalException();
	}
	/**
	 * One plus the inherited count is oid's index; oid must be an IntId.
	 */
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		IntId id = (IntId) oid;
		fc.storeIntField(1 + pcInheritedFieldCount, id.getId());
	}
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId id = (IntId) oid;
		this.oid = id.getId();
	}
	public Object pcNewObjectIdInstance(Object o)
	{
		return new IntId(Volunteer.class, (String) o);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(Volunteer.class, this.oid);
	}

	/**
	 * Reports index 0 to the state manager before reading borrower.
	 */
	private final static Borrower pcGetborrower(Volunteer volunteer) {
		if(null == volunteer.pcStateManager) return volunteer.borrower;
		int i = pcInheritedFieldCount + 0;
		volunteer.pcStateManager.accessingField(i);
		return volunteer.borrower;
	}

	/**
	 * When managed, the state manager receives the old and new borrower and does the assignment
	 * itself.
	 */
	private static final void pcSetborrower(Volunteer volunteer, Borrower borrower) {
		if(null == volunteer.pcStateManager) volunteer.borrower = borrower;
		else volunteer.pcStateManager.settingObjectField(volunteer, pcInheritedFieldCount + 0, volunteer.borrower, borrower, 0);
	}

	/**
	 * Left at its default of 0, so absolute and local field indexes coincide.
	 */
	private static int pcInheritedFieldCount;
	private static String[] pcFieldNames = { "borrower", "oid" };
	/**
	 * Integer.TYPE is int.class, matching oid.
	 */
	private static Class[] pcFieldTypes = { org.apache.openjpa.persistence.models.library.Borrower.class, Integer.TYPE };
	/**
	 * Assigned in the static block rather than here; that assignment must stay ahead of the
	 * register call, or null flags would be passed.
	 */
	private static byte[] pcFieldFlags;
	private static Class pcPCSuperclass;
	static {
		pcFieldFlags = new byte[] { 10, 26 };
		// Registers under the alias Volunteer rather than the table name, with a null superclass
		// and a prototype built by the protected constructor.
		PCRegistry.register(Volunteer.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Volunteer", new Volunteer());
	}

	protected transient StateManager pcStateManager;

	private transient Object pcDetachedState;

	/**
	 * Checks in order: the state manager's answer; real detached state (neither null nor
	 * DESERIALIZED) means TRUE; a non-zero oid means TRUE, so an unmanaged Volunteer holding oid 7
	 * reports detached; otherwise null, because pcisDetachedStateDefinitive is false. A newly
	 * constructed Volunteer, with oid 0 and no detached state, therefore gets null.
	 */
	public Boolean pcIsDetached() {
		if( null != pcStateManager) {
			if( pcStateManager.isDetached()) return Boolean.TRUE;
			return Boolean.FALSE;
		}
        if( null != pcGetDetachedState() && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) return Boolean.TRUE;
        if( 0 != oid) return Boolean.TRUE;
        if( !pcisDetachedStateDefinitive()) return null;
        return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() { return pcDetachedState; }

	public void pcSetDetachedState(Object state) { pcDetachedState = state; }
}
