/*
 * Line1 is a JPA entity whose key is the embedded LineId1, and whose Page1 relation is mapped
 * through MapsId onto the page part of that key. The public getters and setters go through static
 * pcGet/pcSet helpers. When no StateManager is attached, the helpers touch the fields directly;
 * otherwise they tell the manager first. The manager moves field values in and out by index (0 =
 * lid, 1 = page) through pcReplaceField and pcProvideField. Identity is an ObjectId wrapping the
 * lid value, and custom serialization hooks record detached state.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinColumns;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;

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
import org.apache.openjpa.persistence.jdbc.VersionColumn;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name="DI_LINE1")
@VersionColumn
public class Line1 implements Serializable, PersistenceCapable {
	private static final long serialVersionUID = 1L;

	@EmbeddedId
	@AttributeOverride(
		name="lineNum",
		column=@Column(name="LINE_NUM"))
	private LineId1 lid;

	/**
	 * MapsId("page") names the page attribute of the embedded id, so the three join columns below
	 * share the key's page columns instead of adding separate ones.
	 */
	@MapsId("page")
	@ManyToOne
	@JoinColumns({
		@JoinColumn(name="LIBRARY_NAME", referencedColumnName="LIBRARY_NAME"),
		@JoinColumn(name="BOOK_NAME", referencedColumnName="BOOK_NAME"),
		@JoinColumn(name="PAGE_NUM", referencedColumnName="PAGE_NUM")})
	private Page1 page;

	/**
	 * Reads go through pcGetlid so that a managed instance reports the access before lid is
	 * returned.
	 */
	public LineId1 getLid() {
		return pcGetlid(this);
	}
	public void setLid(LineId1 lid) {
		pcSetlid(this, lid);
	}
	public Page1 getPage() {
		return pcGetpage(this);
	}
	public void setPage(Page1 page) {
		pcSetpage(this, page);
	}

    // <openjpa-generated>
    private static int pcInheritedFieldCount = 0;

    /**
     * The names, types and flags arrays are parallel and must follow the indices used in every
     * switch below: position 0 is lid, position 1 is page.
     */
    private static String[] pcFieldNames = new String[]
        { "lid", "page" };

    private static Class[] pcFieldTypes = new Class[]
        { LineId1.class, Page1.class };

    private static byte[] pcFieldFlags = new byte[]
        { 26, 26 };

    private static Class pcPCSuperclass = null;

	static {
        Class c = Line1.class;

        // Runs once at class load, passing the metadata arrays, the alias "Line1" and a blank
        // instance built by the no-arg constructor.
        PCRegistry.register(c, pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "Line1", new Line1());
	}

    /**
     * Both fields are transient, so defaultWriteObject never writes the manager or the detached
     * state.
     */
    protected transient StateManager pcStateManager;

    private transient Object pcDetachedState;

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        this.lid = null;
        this.page = null;
    }

    /**
     * The new instance gets sm before its key is filled, and lid is then taken from oid. A
     * non-ObjectId oid fails with ClassCastException in pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, 
        boolean clear) {
        Line1 result = new Line1();

        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);

        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Line1 result = new Line1();

        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;

        return result;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * The index is fi minus the inherited count, which is 0 here, so fi is used as is. For
     * example, fi=1 stores replaceObjectField(this, 1) into page. A negative value or anything
     * above 1 throws IllegalArgumentException. A manager must be attached.
     */
    public void pcReplaceField(int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.lid =
                (LineId1) pcStateManager.replaceObjectField(this, fi);

            return;

        case 1:
            this.page =
                (Page1) pcStateManager.replaceObjectField(this, fi);

            return;
        }

        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fis) {
        for (int i = 0; i < fis.length; i++)
            pcReplaceField(fis[i]);
    }

    /**
     * This is the reverse of pcReplaceField: it hands the current value of the indexed field to
     * the manager rather than taking one from it.
     */
    public void pcProvideField(int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, fi, this.lid);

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

    /**
     * This is a plain field copy from another instance, and no manager is notified.
     */
    protected void pcCopyField(Line1 from, int fi) {
        int index = fi - pcInheritedFieldCount;

        if (index < 0)
            throw new IllegalArgumentException();
        switch (index) {
        case 0:
            this.lid = from.lid;

            return;

        case 1:
            this.page = from.page;

            return;
        }

        throw new IllegalArgumentException();
    }

    /**
     * The manager-mismatch check comes before the null check, so two unmanaged instances get
     * IllegalStateException. A bad index in fis throws partway through, after earlier fields are
     * already copied.
     */
    public void pcCopyFields(Object pc, int[] fis) {
        Line1 o = (Line1) pc;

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

    /**
     * dirtyCheck runs before isDirty is asked, and an unmanaged instance always reports false.
     */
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

    /**
     * With a manager already attached, the value stored is whatever that manager's
     * replaceStateManager returns. Only an unmanaged instance takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);

            return;
        }
        pcStateManager = sm;
    }

    /**
     * Copying key fields into an id is unsupported for this type, and both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object o) {
        throw new InternalException();
    }

    /**
     * Unwraps the ObjectId and hands its id to the consumer as field 0, which is lid.
     */
    public void pcCopyKeyFieldsFromObjectId
        (FieldConsumer consumer, Object o) {
        ObjectId oid = (ObjectId) o;
        consumer.storeObjectField(0 + pcInheritedFieldCount, oid.getId());
    }

    /**
     * Assigns lid straight from getId() with no manager call. A wrong id class throws
     * ClassCastException.
     */
    public void pcCopyKeyFieldsFromObjectId(Object o) {
        ObjectId oid = (ObjectId) o;
        this.lid = (LineId1) oid.getId();
    }

    /**
     * Building an id from a String is not supported here; this overload always throws
     * IllegalArgumentException.
     */
    public Object pcNewObjectIdInstance(Object o) {
        throw new IllegalArgumentException(
            "The id type \"class org.apache.openjpa.util.ObjectId\" " +
            "specified by persistent type \"class org.apache.openjpa.persistence.enhance.identity.Line1\" does " +
            "not have a public class org.apache.openjpa.util.ObjectId(String) or class org.apache.openjpa.util.ObjectId(Class, String) " +
            "constructor.");
    }

    /**
     * Wraps the current lid, which may be null, in an ObjectId tagged with Line1.class.
     */
    public Object pcNewObjectIdInstance() {
        return new ObjectId(Line1.class, this.lid);
    }

    /**
     * When managed, accessingField(0) is called before the read, so the manager can load lid
     * first.
     */
    private static final LineId1 pcGetlid(Line1 pc) {
        if (pc.pcStateManager == null)
            return pc.lid;
        int field = pcInheritedFieldCount + 0;
        pc.pcStateManager.accessingField(field);

        return pc.lid;
    }

    /**
     * When managed, lid is not assigned here. The old and new values go to settingObjectField, and
     * the field changes only if the manager writes it back.
     */
    private static final void pcSetlid(Line1 pc, LineId1 val) {
        if (pc.pcStateManager == null) {
            pc.lid = val;

            return;
        }
        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 0, pc.lid, val, 0);
    }

    private static final Page1 pcGetpage(Line1 pc) {
        if (pc.pcStateManager == null)
            return pc.page;
        int field = pcInheritedFieldCount + 1;
        pc.pcStateManager.accessingField(field);

        return pc.page;
    }

    private static final void pcSetpage(Line1 pc, Page1 val) {
        if (pc.pcStateManager == null) {
            pc.page = val;

            return;
        }
        pc.pcStateManager.settingObjectField(pc,
            pcInheritedFieldCount + 1, pc.page, val, 0);
    }

	/**
	 * Returns a tri-state answer. With a manager, it gives the manager's verdict. Without one, a
	 * null or DESERIALIZED detached state yields null, meaning unknown, because
	 * pcisDetachedStateDefinitive returns false. Any other detached-state object yields TRUE.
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
        // pcSerializing is checked before the fields are written. If it was true, the detached
        // state is cleared afterwards.
        boolean wasDeserialized = pcSerializing();
        out.defaultWriteObject();
        if (wasDeserialized) pcSetDetachedState(null);
    }
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException {
        // Marks the instance DESERIALIZED before its fields are read back, so that pcIsDetached
        // returns null until a manager is attached.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
