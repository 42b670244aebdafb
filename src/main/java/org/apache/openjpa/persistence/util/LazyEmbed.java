/*
 * Holds two lazily fetched date values as a JPA embeddable and implements OpenJPA's
 * PersistenceCapable contract by hand. Public getters and setters route through static pcGet/pcSet
 * helpers. These read or write the fields directly when no StateManager is attached; otherwise a
 * read first reports the access and a write hands the old and new values to the manager. The
 * manager moves values in and out by field index through pcReplaceField and pcProvideField, whose
 * index order follows the pcFieldNames, pcFieldTypes and pcFieldFlags arrays registered with
 * PCRegistry when the class loads. Key and object-id methods do nothing or return null, since an
 * embeddable carries no identity of its own.
 */
package org.apache.openjpa.persistence.util;

import jakarta.persistence.Basic;
import jakarta.persistence.Embeddable;
import jakarta.persistence.FetchType;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.sql.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class LazyEmbed implements PersistenceCapable {

	/**
	 * Field index 1 in the managed-field tables, even though it is declared first; reads and
	 * writes from the public accessors go through pcGetstartDate and pcSetstartDate.
	 */
	@Temporal(TemporalType.DATE)
	@Basic(fetch=FetchType.LAZY)
	private java.sql.Date startDate;
	
	/**
	 * Field index 0 in pcFieldNames, ahead of startDate; the replace, provide and copy switches
	 * all use that order.
	 */
	@Temporal(TemporalType.DATE)
	@Basic(fetch=FetchType.LAZY)
	private java.sql.Date endDate;
	
	
	/**
	 * Delegates so that a managed instance reports the change to its StateManager instead of
	 * assigning the field here.
	 */
	public void setStartDate(Date startDate) {
		pcSetstartDate(this, startDate);
	}
	
	public Date getStartDate() {
		return pcGetstartDate(this);
	}
	
	public void setEndDate(Date endDate) {
		pcSetendDate(this, endDate);
	}
	
	public Date getEndDate() {
		return pcGetendDate(this);
	}
	
	/**
	 * The following methods implement the PersistenceCapable contract
	 * in the form the OpenJPA enhancer generates.
	 */
	
	public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both fields to their Java defaults; pcNewInstance calls it only when its clear flag
     * is true.
     */
    protected void pcClearFields() {
        startDate = null;
        endDate = null;

    }

    /**
     * The oid step does nothing here because pcCopyKeyFieldsFromObjectId is empty for an
     * embeddable, so oid may be anything, including null.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {

        LazyEmbed pc = new LazyEmbed();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = sm;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return pc;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {

        LazyEmbed pc = new LazyEmbed();
        if (clear) {
            pc.pcClearFields();
        }
        pc.pcStateManager = sm;
        return pc;
    }

    protected static int pcGetManagedFieldCount() {

        // Must equal the length of pcFieldNames and the number of cases in each switch below, or
        // some indexes would go unhandled.
        return 2;
    }

    public void pcReplaceField(int fieldIndex) {

        // pcInheritedFieldCount is never assigned in this class, so it keeps Java's default 0 and
        // relative equals fieldIndex; e.g. fieldIndex 1 gives relative 1 and replaces startDate.
        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            this.endDate = (java.sql.Date) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;
        case 1:
            this.startDate = (java.sql.Date) this.pcStateManager.replaceObjectField(this, fieldIndex);
            break;


	    // Any relative index of 2 or more is rejected here, just as negative ones are rejected
	    // above.
	    default:
	        throw new IllegalArgumentException();
	    }
	}

    /**
     * Replaces fields in array order; an invalid index partway through throws after the earlier
     * fields have already been replaced.
     */
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * Uses the same index mapping as pcReplaceField and reads each field directly, so no
     * accessingField call is made while providing.
     */
    public void pcProvideField(int fieldIndex) {

        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.endDate);
            break;
        case 1:
            this.pcStateManager.providedObjectField(this, fieldIndex, this.startDate);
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
     * Copies by reference, so the Date object ends up shared between fromPC and this instance.
     */
    protected void pcCopyField(LazyEmbed fromPC, int fieldIndex) {

        int relative = fieldIndex - pcInheritedFieldCount;
        if (relative < 0)
            throw new IllegalArgumentException();

        switch (relative) {
        case 0:
            this.endDate = fromPC.endDate;
            break;
        case 1:
            this.startDate = fromPC.startDate;
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws ClassCastException if from is not a LazyEmbed, IllegalArgumentException if the two
     * instances have different managers, and IllegalStateException if both are unmanaged, all
     * before any field is copied.
     */
    public void pcCopyFields(Object from, int[] fields) {

        LazyEmbed pc = (LazyEmbed)from;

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
     * Runs RedefinitionHelper.dirtyCheck on the manager before asking isDirty, so the answer
     * reflects that check; an unmanaged instance always reports false.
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

    /**
     * A dirty notice on an unmanaged instance is dropped without error.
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

        // An existing manager decides the replacement: the result of its replaceStateManager is
        // stored and may differ from sm. Only an unmanaged instance takes sm as given.
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else
            this.pcStateManager = sm;
    }

    /**
     * An embeddable has no key fields, so there is nothing to copy.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {

    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {

    }

    /**
     * An embeddable has no object id.
     */
    public Object pcNewObjectIdInstance() {

        return null;
    }

    public Object pcNewObjectIdInstance(Object oid) {

        return null;
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {

    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {

    }

    /**
     * Position in this array defines each field's index: endDate is 0 and startDate is 1.
     * pcFieldTypes and pcFieldFlags are read in parallel by the same positions.
     */
    private static String[] pcFieldNames = {
    		"endDate",
    		"startDate"
    };

    private static Class[] pcFieldTypes = {
    		java.sql.Date.class,
    		java.sql.Date.class
    };

    /**
     * Declared above the static block so that Java's textual initialization order fills this and
     * the other arrays before PCRegistry.register reads them.
     */
    private static byte[] pcFieldFlags = {
    		21,
    		21
    };

    static {
        // Static block to register all managed fields by class.
        PCRegistry.register(
            LazyEmbed.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            null,
            new LazyEmbed());
    }

    /**
     * When managed, accessingField is called with index 0 before the field is read, so the manager
     * sees the access first; when unmanaged, the field is returned as is.
     */
    private static final java.sql.Date pcGetendDate(LazyEmbed embed) {

        if (embed.pcStateManager == null)
            return embed.endDate;

        embed.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return embed.endDate;
    }

    /**
     * When managed, endDate is not assigned here; the current and new values go to
     * settingObjectField under index 0.
     */
    private static final void pcSetendDate(LazyEmbed embed, java.sql.Date endDate) {

        if (embed.pcStateManager == null) {
            embed.endDate = endDate;
        } else
            embed.pcStateManager.settingObjectField(embed, pcInheritedFieldCount + 0, embed.endDate, endDate, 0);
    }

    private static final java.sql.Date pcGetstartDate(LazyEmbed embed) {

        if (embed.pcStateManager == null)
            return embed.startDate;

        embed.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return embed.startDate;
    }

    private static final void pcSetstartDate(LazyEmbed embed, java.sql.Date startDate) {

        if (embed.pcStateManager == null) {
            embed.startDate = startDate;
        } else
            embed.pcStateManager.settingObjectField(embed, pcInheritedFieldCount + 1, embed.startDate, startDate, 0);
    }

    /**
     * Answers from the manager when one is attached. Otherwise a detached state other than null or
     * DESERIALIZED means detached. In every remaining case pcisDetachedStateDefinitive returns
     * false, so the result is null rather than FALSE.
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
     * Stores the object as given; pcIsDetached later compares it with null and
     * PersistenceCapable.DESERIALIZED.
     */
    public void pcSetDetachedState(Object obj) {
		pcDetachedState = obj;
	}
    
    public Object pcGetDetachedState() {
		return pcDetachedState;
	}
}
