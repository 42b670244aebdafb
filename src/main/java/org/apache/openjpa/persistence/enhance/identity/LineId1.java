/*
 * LineId1 is an embeddable composite key made of an int line number and an embedded PageId1, with
 * the page number stored in PAGE_NUM. Its accessors use the same interception as the entity: the
 * static pcGet/pcSet helpers notify an attached StateManager, and the manager transfers values by
 * index (0 = lineNum via the int path, 1 = page via the object path). equals and hashCode are
 * built from those two values. As an embeddable it has no identity of its own, so its id methods
 * do nothing or return null.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Embedded;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public final class LineId1 implements Serializable, PersistenceCapable {
	private static final long serialVersionUID = 1L;

	/**
	 * This column name matches the AttributeOverride that Line1 puts on its embedded id.
	 */
	@Column(name="LINE_NUM")
	private int lineNum;
	
	@Embedded
	@AttributeOverride(
		name="number", 
		column=@Column(name="PAGE_NUM"))
	private PageId1 page;

	/**
	 * The static registration and both pcNewInstance overloads depend on this no-arg constructor.
	 */
	public LineId1() {
	}
	/**
	 * Assigns the fields directly. A fresh object has no manager yet, so nothing needs notifying.
	 */
	public LineId1(int lineNum, PageId1 page) {
		this.lineNum = lineNum;
		this.page = page;
	}
	public int getLineNum() {
		return pcGetlineNum(this);
	}
	public void setLineNum(int lineNum) {
		pcSetlineNum(this, lineNum);
	}
	/**
	 * Two keys are equal when the other object is a LineId1 with the same lineNum and an equal
	 * page. Every read goes through the getters, so managed instances record the access.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof LineId1))
			return false;
		LineId1 that = (LineId1)other;
		if (this.getLineNum() != that.getLineNum())
			return false;
		if (!this.getPage().equals(that.getPage()))
			return false;
		return true;
	}

	/**
	 * The hash is lineNum times the page's hash, or times 31 when page is null. For example,
	 * lineNum 4 with no page gives 124, and lineNum 0 gives 0 whatever the page. Equal keys share
	 * both factors, so they hash alike.
	 */
	public int hashCode() {
		int hash = 31;
		hash = pcGetlineNum(this) * ((pcGetpage(this)!=null) ? this.getPage().hashCode() : hash);
		return hash;
	}

	public PageId1 getPage() {
		return pcGetpage(this);
	}
	public void setPage(PageId1 page) {
		pcSetpage(this, page);
	}

    // <openjpa-generated>
    private static int pcInheritedFieldCount = 0;

    private static String[] pcFieldNames = new String[]
        { "lineNum", "page" };

    private static Class[] pcFieldTypes = new Class[]
        { Integer.TYPE, PageId1.class };

    private static byte[] pcFieldFlags = new byte[]
        { 26, 26 };

    private static Class pcPCSuperclass = null;

	static {
        Class c = LineId1.class;

        // Registers with a null alias, unlike the entity, which passes "Line1".
        PCRegistry.register(c, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, null, new LineId1());
	}

    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets to the int default 0 and to null.
     */
    protected void pcClearFields() {
        this.lineNum = 0;
        this.page = null;
    }

    /**
     * The id-copy call after setting the manager has an empty body here, so oid has no effect on
     * the new instance.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        LineId1 result = new LineId1();

        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        LineId1 result = new LineId1();

        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Index 0 uses replaceIntField because lineNum is a primitive and needs no cast. Index 1 takes
     * the object path and is cast to PageId1.
     */
    public void pcReplaceField(int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.lineNum =
                pcStateManager.replaceIntField(this, fi);

            return;

        case 1:
            this.page =
                (PageId1) pcStateManager.replaceObjectField(this, fi);

            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fis) {
        for (int i = 0; i < fis.length; i++)
            pcReplaceField(fis[i]);
    }

    /**
     * Index 0 goes through providedIntField, and index 1 through providedObjectField.
     */
    public void pcProvideField(int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedIntField(this, fi, this.lineNum);

            return;

        case 1:
            pcStateManager.providedObjectField(this, fi, this.page);

            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fis) {
        for (int i = 0; i < fis.length; i++)
            pcProvideField(fis[i]);
    }

    protected void pcCopyField(LineId1 from, int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.lineNum = from.lineNum;

            return;

        case 1:
            this.page = from.page;

            return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * The checks match Line1: the managers must be identical and not null, and they are checked in
     * that order.
     */
    public void pcCopyFields(Object pc, int[] fis) {
        LineId1 o = (LineId1) pc;

        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fis.length; i++)
            pcCopyField(o, fis[i]);
    }

    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        else {
            StateManager sm = pcStateManager;
            RedefinitionHelper.dirtyCheck(sm);

            return sm.isDirty();
        }
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String field) {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(field);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);

            return;
        }
        pcStateManager = sm;
    }

    /**
     * All four key-copy methods have empty bodies, because this type has no key fields of its own
     * to move.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId
        (FieldConsumer consumer, Object o) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
    }

    /**
     * Both overloads return null instead of an id object.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    /**
     * When managed, accessingField(0) is called before lineNum is read.
     */
    private static final int pcGetlineNum(LineId1 pc) {
        if (pc.pcStateManager == null)
            return pc.lineNum;
        int field = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(field);

        return pc.lineNum;
    }

    /**
     * When managed, lineNum is not assigned here. The old and new ints go to settingIntField, and
     * the value changes only if the manager writes it back.
     */
    private static final void pcSetlineNum(LineId1 pc, int val) {
        if (pc.pcStateManager == null) {
            pc.lineNum = val;

            return;
        }
        pc.pcStateManager.settingIntField(pc,
            pcInheritedFieldCount + 0, pc.lineNum, val, 0);
    }

    private static final PageId1 pcGetpage(LineId1 pc) {
        if (pc.pcStateManager == null)
            return pc.page;
        int field = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(field);

        return pc.page;
    }

    /**
     * This setter works like pcSetlineNum but uses settingObjectField for index 1.
     */
    private static final void pcSetpage(LineId1 pc, PageId1 val) {
        if (pc.pcStateManager == null) {
            pc.page = val;

            return;
        }
        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 1, pc.page, val, 0);
    }

	/**
	 * Uses the same tri-state logic as the entity. With no manager and a null or DESERIALIZED
	 * state, the answer is null.
	 */
	public Boolean pcIsDetached() {
		if (pcStateManager != null) {
			if (pcStateManager.isDetached()) return Boolean.TRUE;
			else return Boolean.FALSE;
		} 
		else if (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
    		if (!pcisDetachedStateDefinitive()) return null;
    		else if (pcGetDetachedState() == null) return Boolean.FALSE;
		}
		return Boolean.TRUE;        // a detached state object etc has been set.
	}
	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() {
		return pcDetachedState;
	}

	public void pcSetDetachedState(Object detachedState) {
		pcDetachedState = detachedState;
	}
    // </openjpa-generated>

    private void writeObject(ObjectOutputStream out)
        throws IOException {
        // If pcSerializing was true before writing, the detached state is cleared once
        // defaultWriteObject finishes.
        boolean wasDeserialized = pcSerializing();
        out.defaultWriteObject();
        if (wasDeserialized) pcSetDetachedState(null);
    }
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // DESERIALIZED is set before defaultReadObject restores lineNum and page.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
