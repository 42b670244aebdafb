/*
 * Defines a JPA entity that is identified by a string name and owns a set of books, with every
 * persistent field routed through an attached StateManager. Each public getter and setter
 * delegates to a static pcGet or pcSet helper. When a manager is attached, the helper reports the
 * read or write by field index (books 0, location 1, name 2, each offset by
 * pcInheritedFieldCount); with no manager it touches the field directly. The manager pulls and
 * pushes raw values through pcProvideField and pcReplaceField using the same indices, which must
 * stay aligned with the metadata arrays registered in the static block. Identity is a StringId
 * built from, and copied back into, name.
 */
package org.apache.openjpa.persistence.enhance.identity;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.VersionColumn;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@VersionColumn
public class Library
  implements Serializable, PersistenceCapable
{
  private static final long serialVersionUID = 1L;

  /**
   * The primary key and the only input to equals and hashCode, so changing it while the instance
   * sits in a hash-based set would misplace it.
   */
  @Id
  @Column(name="LIBRARY_NAME", nullable=false)
  private String name;

  /**
   * Inverse side of the book's library reference; addBook sets that side before adding here, and
   * every operation cascades to the books.
   */
  @OneToMany(cascade={CascadeType.ALL}, mappedBy="library")
  private Set<Book> books = new HashSet();

  private String location;

  /**
   * Zero because pcPCSuperclass is null, so each absolute field index equals its relative index.
   */
  private static int pcInheritedFieldCount = 0;

  /**
   * Names are in alphabetical order, and each position is the field index used by the switch
   * methods and helpers below; pcFieldTypes and pcFieldFlags must follow the same order.
   */
  private static String[] pcFieldNames = { "books", "location", "name" };

  private static Class[] pcFieldTypes = { Set.class, String.class, String.class };

  private static byte[] pcFieldFlags = { 5, 26, 
    26 };

  private static Class pcPCSuperclass = null;

  /**
   * Null while the instance is unmanaged; the pc query methods below then answer null or false
   * instead of consulting a manager.
   */
  protected transient StateManager pcStateManager;

  /**
   * Set to PersistenceCapable.DESERIALIZED by readObject, or to other state through
   * pcSetDetachedState; pcIsDetached reads it when no manager is attached.
   */
  private transient Object pcDetachedState;

  public String getName()
  {
    return pcGetname(this); }

  public void setName(String name) {
    pcSetname(this, name);
  }

  public Set<Book> getBooks() {
    return pcGetbooks(this);
  }

  /**
   * Linear scan that returns the first book whose name equals the argument, or null when none
   * matches or the set is empty.
   */
  public Book getBook(String name) {
    for (Book b : (Set<Book>) pcGetbooks(this)) {
      if (b.getName().equals(name))
        return b;
    }
    return null;
  }

  /**
   * The book's library reference is set first because books is mapped by that reference, so it
   * alone decides the stored relation.
   */
  public void addBook(Book book) {
    book.setLibrary(this);
    pcGetbooks(this).add(book);
  }

  public String getLocation() {
    return pcGetlocation(this);
  }

  public void setLocation(String location) {
    pcSetlocation(this, location);
  }

  public boolean equals(Object o) {
    if (!(o instanceof Library))
      return false;

    Library other = (Library)o;
    if (!getName().equals(other.getName()))
      return false;

    return true;
  }

  public int hashCode() {
    return getName().hashCode();
  }

  public int pcGetEnhancementContractVersion() {
    return 255933283;
  }

  protected void pcClearFields()
  {
    this.books = null;
    this.location = null;
    this.name = null;
  }

  /**
   * Creates an instance for the given manager and fills name from the StringId in pcCopy. If
   * pcVersionInit is true, books and location come out null; otherwise books keeps its new empty
   * HashSet.
   */
  public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object pcCopy, boolean pcVersionInit)
  {
    Library sm = new Library();
    if (pcVersionInit)
      sm.pcClearFields();
    sm.pcStateManager = pcStateManager;
    sm.pcCopyKeyFieldsFromObjectId(pcCopy);
    return sm;
  }

  public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean pcVersionInit)
  {
    Library result = new Library();
    if (pcVersionInit)
      result.pcClearFields();
    result.pcStateManager = pcStateManager;
    return result;
  }

  protected static int pcGetManagedFieldCount()
  {
    return 3;
  }

  /**
   * Fetches one field's new value from the manager and assigns it directly. Subtracting
   * pcInheritedFieldCount gives 0 for books, 1 for location and 2 for name; a negative or larger
   * index throws IllegalArgumentException.
   */
  public void pcReplaceField(int index) {
    int relIndex = index - pcInheritedFieldCount;
    if (relIndex < 0)
      throw new IllegalArgumentException();
    switch (relIndex)
    { case 0:
      this.books = ((Set)this.pcStateManager.replaceObjectField(this, index));
      return;
    case 1:
      this.location = this.pcStateManager.replaceStringField(this, index);
      return;
    case 2:
      this.name = this.pcStateManager.replaceStringField(this, index); break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcReplaceFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i)
      pcReplaceField(fieldIndices[i]);
  }

  /**
   * Mirror of pcReplaceField that hands one field's current raw value to the manager, with the
   * same index mapping and errors.
   */
  public void pcProvideField(int index)
  {
    int relIndex = index - pcInheritedFieldCount;
    if (relIndex < 0)
      throw new IllegalArgumentException();
    switch (relIndex)
    { case 0:
      this.pcStateManager.providedObjectField(this, index, this.books);
      return;
    case 1:
      this.pcStateManager.providedStringField(this, index, this.location);
      return;
    case 2:
      this.pcStateManager.providedStringField(this, index, this.name); break;
    default:
      throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] fieldIndices) {
    for (int i = 0; i < fieldIndices.length; ++i)
      pcProvideField(fieldIndices[i]);
  }

  /**
   * Copies one raw field from another instance; the books set is shared by reference, not
   * duplicated.
   */
  protected void pcCopyField(Library pc, int index)
  {
    index -= pcInheritedFieldCount;
    if (index < 0)
      throw new IllegalArgumentException();
    switch (index)
    { case 0:
      this.books = pc.books;
      return;
    case 1:
      this.location = pc.location;
      return;
    case 2:
      this.name = pc.name; break;
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Both instances must share one manager, which must be non-null. Both checks run before any
   * field is copied, so a failure leaves this instance untouched.
   */
  public void pcCopyFields(Object pc, int[] fieldIndices) {
    Library o = (Library)pc;
    if (o.pcStateManager != this.pcStateManager)
      throw new IllegalArgumentException();
    if (this.pcStateManager == null)
      throw new IllegalStateException();
    for (int i = 0; i < fieldIndices.length; ++i)
      pcCopyField(o, fieldIndices[i]);
  }

  public Object pcGetGenericContext()
  {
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
    StateManager sm = this.pcStateManager;
    // Lets RedefinitionHelper run its check against the manager before the dirty flag is read.
    RedefinitionHelper.dirtyCheck(sm);
    return sm.isDirty();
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
    if (this.pcStateManager == null) {
      return null;
    }
    return this.pcStateManager.getVersion();
  }

  public void pcReplaceStateManager(StateManager pcStateManager)
    throws SecurityException
  {
    // An attached manager decides its own successor through replaceStateManager, and its return
    // value is kept; only an unmanaged instance takes the argument as is.
    if (this.pcStateManager != null)
    {
      this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
    }
    else this.pcStateManager = pcStateManager;
  }

  public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
  {
    throw new InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(Object oid)
  {
    throw new InternalException();
  }

  /**
   * Stores the id string in the consumer at the name index, which is 2 with no inherited fields;
   * an id of another type fails the cast.
   */
  public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
    StringId id = (StringId)oid;
    fc.storeStringField(2 + pcInheritedFieldCount, id.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(Object oid) {
    StringId id = (StringId)oid;
    // Assigns name directly, so the manager is not notified of this write.
    this.name = id.getId();
  }

  public Object pcNewObjectIdInstance(Object o) {
    return new StringId(Library.class, (String)o);
  }

  public Object pcNewObjectIdInstance() {
    return new StringId(Library.class, this.name);
  }

  /**
   * Registers the field metadata and a prototype instance with PCRegistry on class load. The
   * arrays are declared above this block, so they are already initialized when it runs.
   */
  static
  {
    PCRegistry.register(Library.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Library", new Library());
  }

  /**
   * Reports access to relative field 0 so the manager can act on it before the field is returned;
   * without a manager the field is returned directly.
   */
  private static final Set pcGetbooks(Library rc)
  {
    if (rc.pcStateManager == null)
      return rc.books;
    int inherited = pcInheritedFieldCount + 0;
    rc.pcStateManager.accessingField(inherited);
    return rc.books;
  }

  private static final void pcSetbooks(Library rc, Set books)
  {
    if (rc.pcStateManager == null) {
      rc.books = books;
      return;
    }
    // Passes the old and new set to the manager instead of assigning; only the unmanaged branch
    // writes the field itself.
    rc.pcStateManager.settingObjectField(rc, pcInheritedFieldCount + 0, rc.books, books, 0);
  }

  private static final String pcGetlocation(Library rc) {
    if (rc.pcStateManager == null)
      return rc.location;
    int inherited = pcInheritedFieldCount + 1;
    rc.pcStateManager.accessingField(inherited);
    return rc.location;
  }

  private static final void pcSetlocation(Library rc, String location) {
    if (rc.pcStateManager == null) {
      rc.location = location;
      return;
    }
    rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 1, rc.location, location, 0);
  }

  private static final String pcGetname(Library rc) {
    if (rc.pcStateManager == null)
      return rc.name;
    int inherited = pcInheritedFieldCount + 2;
    rc.pcStateManager.accessingField(inherited);
    return rc.name;
  }

  private static final void pcSetname(Library rc, String name) {
    if (rc.pcStateManager == null) {
      rc.name = name;
      return;
    }
    rc.pcStateManager.settingStringField(rc, pcInheritedFieldCount + 2, rc.name, name, 0);
  }

  /**
   * With a manager, its isDetached decides. Without one, detached state other than null or
   * DESERIALIZED gives TRUE. Because pcisDetachedStateDefinitive returns false, a fresh instance
   * or a deserialized copy yields null, meaning unknown, rather than FALSE.
   */
  public Boolean pcIsDetached()
  {
    if (this.pcStateManager != null) {
      if (this.pcStateManager.isDetached())
        return Boolean.TRUE;
      return Boolean.FALSE;
    }if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED))
      return Boolean.TRUE;

    if (!pcisDetachedStateDefinitive())
      return null;

    return pcGetDetachedState() == null ? Boolean.FALSE : null;
  }

  private boolean pcisDetachedStateDefinitive() {
    return false;
  }

  public Object pcGetDetachedState() {
    return this.pcDetachedState;
  }

  public void pcSetDetachedState(Object state) {
    this.pcDetachedState = state;
  }

  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // The serializing flag is read before the fields are written; when it was true, the detached
    // state is cleared after the write.
    boolean serializing = pcSerializing();
    out.defaultWriteObject();
    if (serializing)
      pcSetDetachedState(null);
  }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    // pcDetachedState is transient, so defaultReadObject leaves this marker in place for
    // pcIsDetached to see.
    pcSetDetachedState(PersistenceCapable.DESERIALIZED);
    in.defaultReadObject();
  }
}
