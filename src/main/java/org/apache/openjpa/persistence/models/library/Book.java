/*
 * A library book entity that keeps a title, an optional borrower with a due date, and a
 * many-to-many set of subjects, and implements OpenJPA's PersistenceCapable contract by hand.
 * Every business method reads and writes its fields only through the static pcGet/pcSet helpers.
 * When no StateManager is attached, those helpers touch the fields directly; when one is attached,
 * they report each access or change to it by field index. The five persistent fields are indexed 0
 * to 4 in the order borrower, dueDate, oid, subjects, title, and pcFieldNames, pcFieldTypes,
 * pcFieldFlags and every index switch must keep that same order.
 */
package org.apache.openjpa.persistence.models.library;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity @Table(name="LIBBOOK")
public class Book 
implements PersistenceCapable {

	/**
	 * 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in an int, so the multiplication
	 * does not overflow.
	 */
	private static final int WEEKS_TIME_MS = 7 * 24 * 3600 * 1000;
    @Id @GeneratedValue
    private int oid;
    @Basic
    private String title;
    @Basic
	@Temporal(TemporalType.TIMESTAMP)
    private Date dueDate;
    @ManyToOne
    private Borrower borrower;
    @ManyToMany(mappedBy="books", cascade=CascadeType.PERSIST)
    private Set<Subject> subjects;
    
    /**
     * Used by pcNewInstance and the static registration; it leaves subjects null, unlike the
     * public constructor.
     */
    protected Book() { }
    
    public Book(String title) {
    	// The title is trimmed before it is checked, so "  Dune " is stored as "Dune" and an
    	// all-blank title such as "   " is rejected just like null.
    	if( null != title) title = title.trim();
    	if( null == title || title.length() <= 0) 
    		throw new IllegalArgumentException("Title cannot be empty or null");
    	this.title = title;
    	subjects = new HashSet<Subject>();
    }
    
    public String getTitle() { return pcGettitle(this); }

    public Borrower getBorrower() { return pcGetborrower(this); }
    
    void setBorrower(Borrower borrower) {
    	// A null borrower is ignored and leaves the current borrower and due date as they are;
    	// clearBorrower is the way to reset both.
    	if( null != borrower) {
    		pcSetborrower(this, borrower);
    		// The due date is the current time plus one week, for example 1,000,000,000,000 +
    		// 604,800,000 = 1,000,604,800,000 ms.
    		long one_week_out = System.currentTimeMillis() + WEEKS_TIME_MS; 
    		pcSetdueDate(this, new Date(one_week_out));    		
    	}
    }
    
    void clearBorrower() { pcSetborrower(this, null); pcSetdueDate(this, null); } 

    public Date getDueDate() { return pcGetdueDate(this); }
    
    public boolean addSubject(Subject subject) {
    	boolean retv = false;
    	// The subject is asked first, and this book's own set is updated only when subject.addBook
    	// reports true, so the two sides change together.
    	if( null != subject && subject.addBook(this)) {
    		retv = true;
    		pcGetsubjects(this).add(subject);
    	}
    	return retv;
    }
    
    public boolean removeSubject(Subject subject) {
    	boolean retv = false;
    	// Mirrors addSubject: the book drops the subject from its own set only after
    	// subject.removeBook returns true.
    	if( null != subject && subject.removeBook(this)) {
    		retv = true;
    		pcGetsubjects(this).remove(subject);
    	}
    	return retv;
    }
    
    /*
     * A copy of the subjects is returned
     */
    public List<Subject> getSubjects() { 
    	// Returns null rather than an empty list when no set exists; otherwise callers get a new
    	// list, so changing it does not alter the book's set.
    	if( null == pcGetsubjects(this)) return null;
    	return new ArrayList<Subject>(pcGetsubjects(this)); 
    }

    @Override
    public String toString() {
    	// Produces, for example, book [3] "Dune", and adds " due back: " plus the date only while
    	// a due date is set.
    	return
    			"book [" + pcGetoid(this) + "] \"" + pcGettitle(this) + '"' +
    		   (pcGetdueDate(this) == null ? "" : " due back: " + pcGetdueDate(this));
    }
    
    @Override
    public int hashCode() { return pcGetoid(this); }
    
    @Override
    public boolean equals(final Object other) {
        if (other == this) return true;
        // A book with id 0 equals only itself, so two unsaved books are never equal even with the
        // same title.
        if( 0 == pcGetoid(this)) return false; // transient
        if(!(other instanceof Book)) return false;
        Book ob = (Book)other;
        return pcGetoid(this) ==  pcGetoid(ob);
    }

 // Injected methods 
    
	public int pcGetEnhancementContractVersion()
	{
		return 255933283;
	}
	
	protected void pcClearFields()
	{
		this.borrower = null;
		this.dueDate = null;
		this.oid = 0;
		this.subjects = null;
		this.title = null;
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcoid, boolean pcCopyKeyFields)
	{
		Book book = new Book();
		// When the flag is true, all five fields are reset to their defaults before the state
		// manager is attached.
		if (pcCopyKeyFields) book.pcClearFields();
		book.pcStateManager = pcStateManager;
		// Copies the id here whatever the flag says; pcoid must be an IntId or the cast in
		// pcCopyKeyFieldsFromObjectId throws ClassCastException.
		book.pcCopyKeyFieldsFromObjectId(pcoid);
		return book;
	}
	
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcCopyKeyFields)
	{
		Book book = new Book();
		if (pcCopyKeyFields) book.pcClearFields();
		book.pcStateManager = pcStateManager;
		return book;
	}
	
	protected static int pcGetManagedFieldCount() {
		return 5;
	}
	public void pcReplaceField(int index_jdo)
	{
		// pcInheritedFieldCount is never assigned and so stays 0, which makes absolute and local
		// indexes equal here; a negative result or any index above 4 throws
		// IllegalArgumentException.
		int i = index_jdo - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch(i)
		{
			case 0:
				// Each case asks the state manager for the field's new value, using the typed
				// replace call that matches the field's declared type.
				this.borrower = ((Borrower)this.pcStateManager.replaceObjectField(this, index_jdo));
				return;
			case 1:
				this.dueDate = ((Date)this.pcStateManager.replaceObjectField(this, index_jdo));
				return;
			case 2:
				this.oid = this.pcStateManager.replaceIntField(this, index_jdo);
				return;
			case 3:
				this.subjects = ((Set)this.pcStateManager.replaceObjectField(this, index_jdo));
				return;
			case 4:
				this.title = ((String)this.pcStateManager.replaceStringField(this, index_jdo));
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
			// Each case does the reverse of pcReplaceField: it hands this object's current value
			// to the state manager.
			this.pcStateManager.providedObjectField(this, index_jdo, this.borrower);
			return;
		case 1:
			this.pcStateManager.providedObjectField(this, index_jdo, this.dueDate);
			return;
		case 2:
			this.pcStateManager.providedIntField(this, index_jdo, this.oid);
			return;
		case 3:
			this.pcStateManager.providedObjectField(this, index_jdo, this.subjects);
			return;
		case 4:
			this.pcStateManager.providedStringField(this, index_jdo, this.title);
			return;
		}
		throw new IllegalArgumentException();
	}
	public void pcProvideFields(int[] pcFields)
	{
		for (int i = 0; i < pcFields.length; i++) pcProvideField(pcFields[i]);
	}

	protected void pcCopyField(Book book, int index_jdo)
	{
		int i = index_jdo - pcInheritedFieldCount;
		if (i < 0) throw new IllegalArgumentException();
		switch(i)
		{
		case 0:
			// Copies references only, so after case 3 both books share one subjects set.
			this.borrower = book.borrower;
			return;
		case 1:
			this.dueDate = book.dueDate;
			return;
		case 2:
			this.oid = book.oid;
			return;
		case 3:
			this.subjects = book.subjects;
			return;
		case 4:
			this.title = book.title;
			return;
		}
		throw new IllegalArgumentException();
	}
	public void pcCopyFields(Object other, int[] pcFields)
	{
		Book book = (Book)other;
		// Both instances must share the same non-null state manager; the identity check runs
		// first, so two unmanaged books fail with IllegalArgumentException rather than
		// IllegalStateException.
		if (book.pcStateManager != this.pcStateManager) throw new IllegalArgumentException();
		if(null == pcStateManager) throw new IllegalStateException();
		for (int i = 0; i < pcFields.length; i++) pcCopyField(book, pcFields[i]);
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
		if(null == this.pcStateManager) return false;
		StateManager sMgr = this.pcStateManager;
		// RedefinitionHelper.dirtyCheck is called on the state manager before isDirty is read.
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
		// An existing manager decides its own replacement through replaceStateManager, and its
		// return value is stored; only a book with no manager adopts sm directly.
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
	public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
		IntId id = (IntId) oid;
		// Index 2 is the oid slot, so the consumer receives the IntId's value as the id field.
		fc.storeIntField(2 + pcInheritedFieldCount, id.getId());
	}
	public void pcCopyKeyFieldsFromObjectId(Object oid) {
		IntId id = (IntId) oid;
		this.oid = id.getId();
	}
	public Object pcNewObjectIdInstance(Object o)
	{
		// The argument must be a String; any other type throws ClassCastException.
		return new IntId(Book.class, (String) o);
	}

	public Object pcNewObjectIdInstance() {
		return new IntId(Book.class, this.oid);
	}

	private final static Borrower pcGetborrower(Book book) {
		if(null == book.pcStateManager) return book.borrower;
		// Reports the absolute field index to the state manager before reading; unmanaged books
		// skip this and read the field directly.
		int i = pcInheritedFieldCount + 0;
		book.pcStateManager.accessingField(i);
		return book.borrower;
	} 

	private static final void pcSetborrower(Book book, Borrower borrower) {
		// With a manager attached, the field is not assigned here: the old and new values go to
		// settingObjectField instead.
		if(null == book.pcStateManager) book.borrower = borrower;
		else book.pcStateManager.settingObjectField(book, pcInheritedFieldCount + 0, book.borrower, borrower, 0);
	}

	private final static Date pcGetdueDate(Book book) {
		if(null == book.pcStateManager) return book.dueDate;
		int i = pcInheritedFieldCount + 1;
		book.pcStateManager.accessingField(i);
		return book.dueDate;
	} 

	private static final void pcSetdueDate(Book book, Date dueDate) {
		if(null == book.pcStateManager) book.dueDate = dueDate;
		else book.pcStateManager.settingObjectField(book, pcInheritedFieldCount + 1, book.dueDate, dueDate, 0);
	} 

	private final static int pcGetoid(Book book) {
		if(null == book.pcStateManager) return book.oid;
		int i = pcInheritedFieldCount + 2;
		book.pcStateManager.accessingField(i);
		return book.oid;
	} 

	private static final void pcSetoid(Book book, int oid) {
		// Same pattern for the int id, using settingIntField with the old and new oid.
		if(null == book.pcStateManager) book.oid = oid;
		else book.pcStateManager.settingIntField(book, pcInheritedFieldCount + 2, book.oid, oid, 0);
	} 

	private final static Set pcGetsubjects(Book book) {
		if(null == book.pcStateManager) return book.subjects;
		int i = pcInheritedFieldCount + 3;
		book.pcStateManager.accessingField(i);
		return book.subjects;
	} 

	private static final void pcSetsubjects(Book book, Set subjects) {
		// Same pattern for the subjects set, through settingObjectField with index 3.
		if(null == book.pcStateManager) book.subjects = subjects;
		else book.pcStateManager.settingObjectField(book, pcInheritedFieldCount + 3, book.subjects, subjects, 0);
	}

	private final static String pcGettitle(Book book) {
		if(null == book.pcStateManager) return book.title;
		int i = pcInheritedFieldCount + 4;
		book.pcStateManager.accessingField(i);
		return book.title;
	} 

	private static final void pcSettitle(Book book, String title) {
		// Same pattern for the title, through settingStringField with index 4.
		if(null == book.pcStateManager) book.title = title;
		else book.pcStateManager.settingStringField(book, pcInheritedFieldCount + 4, book.title, title, 0);
} 
//	 enhanced fields
	private static int pcInheritedFieldCount;
	/**
	 * Names sorted alphabetically; position in this array is the field's local index used by every
	 * switch above.
	 */
	private static String[] pcFieldNames = { "borrower", "dueDate", "oid", "subjects", "title" };
	private static Class[] pcFieldTypes = { org.apache.openjpa.persistence.models.library.Borrower.class, java.util.Date.class, Integer.TYPE, java.util.Set.class, (Class)String.class };      
	private static byte[] pcFieldFlags;
	/**
	 * Never assigned, so it stays null when it is passed to PCRegistry.register.
	 */
	private static Class pcPCSuperclass;
//	 static initializer
	static {
		pcFieldFlags = new byte[] { 10, 26, 26, 5, 26 };
		// Registers the field metadata together with a prototype instance built by the protected
		// constructor.
		PCRegistry.register(Book.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Book", new Book());
	}
	
	/**
	 * Marked transient, so Java serialization does not write the state manager; a deserialized
	 * book starts unmanaged.
	 */
	protected transient StateManager pcStateManager;

	/**
	 * Also transient; it is read by pcIsDetached and set through pcSetDetachedState.
	 */
	private transient Object pcDetachedState;

	public Boolean pcIsDetached() {
		// A managed book defers entirely to the state manager's isDetached.
		if( null != pcStateManager) {
			if( pcStateManager.isDetached()) return Boolean.TRUE;
			return Boolean.FALSE; 
		}
		// else no state manager.  Check pcDetachedState
        if( null != pcGetDetachedState() && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) return Boolean.TRUE;
        // Reads the oid field directly, not through pcGetoid, so a nonzero id alone marks the book
        // as detached.
        if( 0 != oid) return Boolean.TRUE; // oid is not 0
        // pcisDetachedStateDefinitive returns false, so an unmanaged book with id 0 and no
        // detached-state marker gets null, meaning undetermined.
        if( !pcisDetachedStateDefinitive()) return null;
        return Boolean.FALSE;
	}

	private boolean pcisDetachedStateDefinitive() {
		return false;
	}

	public Object pcGetDetachedState() { return pcDetachedState; }

	public void pcSetDetachedState(Object state) { pcDetachedState = state; }
}
