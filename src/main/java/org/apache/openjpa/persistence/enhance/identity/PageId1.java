/*
 * An embeddable identity value that pairs a page number with a nested BookId1, whose name and
 * library columns are renamed to BOOK_NAME and LIBRARY_NAME. Public getters and setters go through
 * the static pcGet/pcSet helpers. While no StateManager is attached, those helpers touch the
 * fields directly; once one is attached, they report each read or write to it by field index. The
 * StateManager moves values in and out through pcReplaceField and pcProvideField, using the index
 * order of pcFieldNames (book 0, number 1), which the static block registers with PCRegistry when
 * the class loads. The key-field and object-id methods here do nothing or return null.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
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
public final class PageId1 implements Serializable, PersistenceCapable {
   private static final long serialVersionUID = 1L;

   private int number;

   @Embedded
   @AttributeOverrides ({
      @AttributeOverride (name="name", column = @Column (name="BOOK_NAME")),
      @AttributeOverride (name="library", column = @Column (name="LIBRARY_NAME")) })
   private BookId1 book;

   /**
    * pcNewInstance and the static registration create blank instances through this no-argument
    * constructor.
    */
   public PageId1() {
   }

   /**
    * Assigns the fields directly instead of through the setters, because no StateManager can be
    * attached during construction.
    */
   public PageId1 (int number, BookId1 bookId) {
      this.number = number;
      this.book = bookId;
   }

   public int getNumber() {
		return pcGetnumber(this);
	}

   public void setNumber(int number) {
		pcSetnumber(this, number);
	}

   @Override
   public boolean equals (Object o) {
      if (!(o instanceof PageId1))
         return false;

      PageId1 other = (PageId1) o;

      // Both sides are read through getters, so a managed instance notifies its StateManager of
      // the reads. A null book equals only another null book.
      if (this.getNumber() != other.getNumber())
         return false;

      if (this.getBook() == null ? other.getBook() != null : !this.getBook().equals(other.getBook()))
         return false;

      return true;
   }

   public int hashCode()
   {
      // The product of number and the book's hash, with 31 standing in for a null book. For
      // example, number 3 with no book gives 93, and number 0 gives 0 whatever the book is.
      return (pcGetnumber(this) * ((pcGetbook(this) != null) ? getBook().hashCode() : 31));
   }

   public BookId1 getBook() {
		return pcGetbook(this);
	}

   public void setBook(BookId1 book) {
		pcSetbook(this, book);
	}

   public int pcGetEnhancementContractVersion() {
   	return 255933283;
   }

   /**
    * Resets both fields to Java defaults; the pcNewInstance methods call it only when clear is
    * true.
    */
   protected void pcClearFields() {
   	book = null;
   	number = 0;
   }

   @Override
   public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
   	boolean clear) {
   	PageId1 o = new PageId1();
   	if (clear) {
   		o.pcClearFields();
   	}
   	o.pcStateManager = sm;
   	// Key-field copying is empty in this class, so oid leaves the new instance unchanged.
   	o.pcCopyKeyFieldsFromObjectId(oid);
   	return o;
   }

   @Override
   public PersistenceCapable pcNewInstance(StateManager sm,
   	boolean clear) {
   	PageId1 o = new PageId1();
   	if (clear) {
   		o.pcClearFields();
   	}
   	o.pcStateManager = sm;
   	return o;
   }

   /**
    * Must match the two entries of pcFieldNames and the two switch cases below.
    */
   static protected int pcGetManagedFieldCount() {
   	return 2;
   }

   @Override
   public void pcReplaceField(int fieldIndex) {
   	// Turns the absolute index into a local slot. With pcInheritedFieldCount at 0, index 1 selects
   	// number, and any negative index or one above 1 throws IllegalArgumentException.
   	int i = fieldIndex-pcInheritedFieldCount;
   	if (i < 0)
   		throw new IllegalArgumentException();
   	switch(i) {
   		case 0:
   			// The StateManager supplies the value that is stored into the field.
   			book = (BookId1)pcStateManager.replaceObjectField(this, fieldIndex);
   			break;
   		case 1:
   			number = pcStateManager.replaceIntField(this, fieldIndex);
   			break;
   		default:
   			throw new IllegalArgumentException();
   		}
   	}

   @Override
   public void pcReplaceFields(int[] fieldIndices) {
   	for (int i = 0; i < fieldIndices.length; i++) {
   		pcReplaceField(fieldIndices[i]);
   	}
   }

   @Override
   public void pcProvideField(int fieldIndex) {
   	int i = fieldIndex-pcInheritedFieldCount;
   	if (i < 0)
   		throw new IllegalArgumentException();
   	switch(i) {
   		case 0:
   			// Hands the current raw field value to the StateManager without any access
   			// notification.
   			pcStateManager.providedObjectField(this, fieldIndex, book);
   			break;
   		case 1:
   			pcStateManager.providedIntField(this, fieldIndex, number);
   			break;
   		default:
   			throw new IllegalArgumentException();
   		}
   	}

   @Override
   public void pcProvideFields(int[] fieldIndices) {
   	for (int i = 0; i < fieldIndices.length; i++) {
   		pcProvideField(fieldIndices[i]);
   	}
   }

   /**
    * Copies the raw field from other without notifying any StateManager.
    */
   protected void pcCopyField(PageId1 other, int fieldIndex) {
   	int i = fieldIndex-pcInheritedFieldCount;
   	if (i < 0)
   		throw new IllegalArgumentException();
   	switch(i) {
   		case 0:
   			book = other.book;
   			break;
   		case 1:
   			number = other.number;
   			break;
   		default:
   			throw new IllegalArgumentException();
   		}
   	}

   @Override
   public void pcCopyFields(Object other, int[] fieldIndices) {
   	PageId1 o = (PageId1)other;
   	// Both instances must share one non-null StateManager, so copying between two unmanaged
   	// instances ends in IllegalStateException.
   	if (o.pcStateManager != pcStateManager)
   		throw new IllegalArgumentException();
   	if (pcStateManager == null)
   		throw new IllegalStateException();
   	for (int i = 0; i < fieldIndices.length; ++i)
   		pcCopyField(o, fieldIndices[i]);
   }

   @Override
   public Object pcGetGenericContext() {
   	return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
   }

   @Override
   public Object pcFetchObjectId() {
   	return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
   }

   @Override
   public boolean pcIsDeleted() {
   	return (pcStateManager == null) ? false : pcStateManager.isDeleted();
   }

   @Override
   public boolean pcIsDirty() {
   	if (pcStateManager == null) {
   		return false;
   	}
   	StateManager sm = pcStateManager;
   	// RedefinitionHelper gets to check the StateManager for changes before isDirty is asked.
   	RedefinitionHelper.dirtyCheck(sm);
   	return sm.isDirty();
   }

   @Override
   public boolean pcIsNew() {
   	return (pcStateManager == null) ? false : pcStateManager.isNew();
   }

   @Override
   public boolean pcIsPersistent() {
   	return (pcStateManager == null) ? false : pcStateManager.isPersistent();
   }

   @Override
   public boolean pcIsTransactional() {
   	return (pcStateManager == null) ? false : pcStateManager.isTransactional();
   }

   @Override
   public boolean pcSerializing() {
   	return (pcStateManager == null) ? false : pcStateManager.serializing();
   }

   @Override
   public void pcDirty(String fieldName) {
   	if (pcStateManager == null)
   		return;
   	pcStateManager.dirty(fieldName);
   }

   @Override
   public StateManager pcGetStateManager() {
   	return pcStateManager;
   }

   public Object pcGetVersion() {
   	return (pcStateManager == null) ? null : pcStateManager.getVersion();
   }

   @Override
   public void pcReplaceStateManager(StateManager sm)
   	throws SecurityException {
   	// An attached StateManager chooses its own replacement through replaceStateManager; only an
   	// unmanaged instance takes sm as given.
   	if (this.pcStateManager != null) {
   		pcStateManager = pcStateManager.replaceStateManager(sm);
   		return;
   	}
   	this.pcStateManager = sm;
   }

   /**
    * All four key-field copy methods are empty, so object ids never read from or write into this
    * class's fields.
    */
   @Override
   public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
   }

   @Override
   public void pcCopyKeyFieldsToObjectId(Object oid) {
   }

   @Override
   public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
   }

   @Override
   public void pcCopyKeyFieldsFromObjectId(Object oid) {
   }

   @Override
   public Object pcNewObjectIdInstance() {
   	return null;
   }

   @Override
   public Object pcNewObjectIdInstance(Object oid) {
   	return null;
   }

   protected transient StateManager pcStateManager;

   /**
    * Offset added to every field index. It is 0 because pcPCSuperclass stays null.
    */
   private static int pcInheritedFieldCount = 0;

   /**
    * This order defines the field indices and must stay in step with pcFieldTypes, pcFieldFlags
    * and every switch in this class.
    */
   private static String[] pcFieldNames = { "book", "number" };

   private static Class[] pcFieldTypes = { BookId1.class, java.lang.Integer.TYPE };

   private static byte[] pcFieldFlags = { 26, 26 };

   private static Class pcPCSuperclass;

   static {
   	// Registers the metadata arrays, a null alias and a prototype instance with PCRegistry.
   	PCRegistry.register(org.apache.openjpa.persistence.enhance.identity.PageId1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new PageId1());
   }

   private static final BookId1 pcGetbook(PageId1 inst) {
   	if (inst.pcStateManager == null)
   		return inst.book;
   	// The StateManager is told about access to index 0 before the field value is returned.
   	inst.pcStateManager.accessingField(pcInheritedFieldCount+0);
   	return inst.book;
   }

   private static final void pcSetbook(PageId1 inst, BookId1 val) {
   	if (inst.pcStateManager == null) {
   		inst.book = val;
   		return;
   	}
   	// The field is not assigned here; the StateManager receives both the old and the new value for
   	// index 0.
   	inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount+0, inst.book, val, 0);
   }

   private static final int pcGetnumber(PageId1 inst) {
   	if (inst.pcStateManager == null)
   		return inst.number;
   	inst.pcStateManager.accessingField(pcInheritedFieldCount+1);
   	return inst.number;
   }

   private static final void pcSetnumber(PageId1 inst, int val) {
   	if (inst.pcStateManager == null) {
   		inst.number = val;
   		return;
   	}
   	inst.pcStateManager.settingIntField(inst, pcInheritedFieldCount+1, inst.number, val, 0);
   }

   private transient Object pcDetachedState;

   @Override
   public Boolean pcIsDetached() {
   	// A managed instance asks its StateManager. An unmanaged one counts as detached only if it
   	// holds detached state other than DESERIALIZED.
   	if (pcStateManager != null)
   		return (pcStateManager.isDetached()) ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
   	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
   		return java.lang.Boolean.TRUE;
   	// pcisDetachedStateDefinitive always returns false, so an unmanaged instance without such
   	// state reports null, meaning unknown, rather than FALSE.
   	if (!pcisDetachedStateDefinitive())
   		return null;
   	return (pcGetDetachedState() == null) ? java.lang.Boolean.FALSE : null;
   }

   private boolean pcisDetachedStateDefinitive() {
   	return false;
   }

   @Override
   public Object pcGetDetachedState() {
   	return pcDetachedState;
   }

   @Override
   public void pcSetDetachedState(Object state) {
   	pcDetachedState = state;
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
   	// Read before defaultWriteObject, so that only a write made while the StateManager reports
   	// serializing drops the detached state.
   	boolean serializing = pcSerializing();
   	out.defaultWriteObject();
   	// the detached state is dropped once the instance has been written out
   	if (serializing)
   		pcSetDetachedState(null);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
   	// Marked DESERIALIZED before the fields are read, so that pcIsDetached does not count this
   	// marker alone as proof of detachment.
   	pcSetDetachedState(PersistenceCapable.DESERIALIZED);
   	in.defaultReadObject();
   }
}
