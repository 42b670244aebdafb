/*
 * Maps a person keyed by a String name to a one-to-many collection of painters. Its public
 * accessors route through static helpers so that an attached StateManager sees each read and
 * write. Field index 0 is name and index 1 is paitersForPortrait, an order shared by the replace,
 * provide and copy switches, the helpers and the metadata arrays registered at class load.
 * Identity is a StringId over name. Custom writeObject and readObject adjust the transient
 * detached state around Java serialization, and pcIsDetached later reads it.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;

import java.io.IOException;
import java.io.Serializable;
import java.util.Collection;

@Entity
public class Person implements Serializable, org.apache.openjpa.enhance.PersistenceCapable
{
  /** just some id for serialisation */
  private static final long serialVersionUID = 1L;
  
  @Id
  private String name;

  @OneToMany
  private Collection<Painter> paitersForPortrait;

  /**
   * Offset for absolute field indexes; never assigned, so it stays 0 and index 0 is name, index 1
   * the collection.
   */
  private static int pcInheritedFieldCount;

  protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

  /**
   * Transient, so default serialization never writes it; readObject puts the DESERIALIZED marker
   * here instead.
   */
  private transient Object pcDetachedState;

  // Just made for Persistence
  protected Person()
  { }

  /**
   * Assigns the field directly, so neither the state manager nor the blank check in setName is
   * involved.
   */
  public Person(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return pcGetname(this);
  }

  /**
   * Rejects null and whitespace-only names before anything reaches the state manager; for example
   * "  " trims to length 0 and throws IllegalArgumentException.
   */
  public void setName(String name)
  {
    if(name == null || name.trim().length()==0)
      throw new IllegalArgumentException("null or empty name not allowed");
    pcSetname(this, name);
  }

  /**
   * Returns the field's own collection, not a copy, so adding to or removing from it does not pass
   * through pcSetpaitersForPortrait.
   */
  public Collection<Painter> getPainters()
  {
    return pcGetpaitersForPortrait(this);
  }

  public void setPainters(Collection<Painter> p)
  {
    pcSetpaitersForPortrait(this, p);
  }
  
  public int pcGetEnhancementContractVersion()
  {
    return 255933283;
  }

  protected void pcClearFields()
  {
    this.name = (String) (null);
    this.paitersForPortrait = (Collection) (null);
  }

  /**
   * Fills name from oid, which must be a StringId; with clear true the key is then the only field
   * holding a value.
   */
  public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
    org.apache.openjpa.enhance.StateManager sm,
    java.lang.Object oid,
    boolean clear)
  {
    Person result = new Person();

    if (clear)
      result.pcClearFields();

    result.pcStateManager = sm;
    result.pcCopyKeyFieldsFromObjectId(oid);

    return (org.apache.openjpa.enhance.PersistenceCapable) (result);
  }

  public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
    org.apache.openjpa.enhance.StateManager sm,
    boolean clear)
  {
    Person result = new Person();

    if (clear)
      result.pcClearFields();

    result.pcStateManager = sm;

    return (org.apache.openjpa.enhance.PersistenceCapable) (result);
  }

  /**
   * Two managed fields; must stay in step with the switch cases and the three metadata arrays.
   */
  protected static int pcGetManagedFieldCount()
  {
    return 2;
  }

  /**
   * Example: index 1 minus offset 0 selects case 1, and replaceObjectField's result is cast to the
   * raw Collection type without checking element types.
   */
  public void pcReplaceField(int index)
    throws java.lang.IllegalArgumentException
  {
    int i = (index - Person.pcInheritedFieldCount);

    if (i < 0)
    {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
      case 0:
        this.name =
          ((String) this.pcStateManager.replaceStringField(this, index));

        break;
      case 1:
        this.paitersForPortrait =
          ((Collection) this.pcStateManager.replaceObjectField(this, index));

        break;
      default :
        throw new IllegalArgumentException();
    }
  }

  public void pcReplaceFields(int[] indexes)
    throws java.lang.IllegalArgumentException
  {
    int len = indexes.length;
    for (int i = 0; i < len; i++)
    {
      pcReplaceField(indexes[i]);
    }
  }

  /**
   * Hands the chosen field's current value to the manager; an index outside 0..1 throws
   * IllegalArgumentException.
   */
  public void pcProvideField(int index) throws java.lang.IllegalArgumentException
  {
    int i = (index - Person.pcInheritedFieldCount);

    if (i < 0)
    {
      throw new IllegalArgumentException();
    }
    switch (i)
    {
      case 0:
        this.pcStateManager.providedStringField(this, index, this.name);
        break;
      case 1:
        this.pcStateManager.providedObjectField(this, index, this.paitersForPortrait);
        break;
      default :
        throw new IllegalArgumentException();
    }
  }

  public void pcProvideFields(int[] indexes) throws java.lang.IllegalArgumentException
  {
    int len = indexes.length;
    for (int i = 0; i < len; i++)
    {
      pcProvideField(indexes[i]);
    }
  }

  protected void pcCopyField(
    Person that,
    int fieldNumber)
    throws IllegalArgumentException
  {
    int i = (fieldNumber - Person.pcInheritedFieldCount);

    if (i < 0)
    {
      throw new IllegalArgumentException();
    }

    switch (i)
    {
      case 0:
        this.name = that.name;
        break;
      case 1:
        this.paitersForPortrait = that.paitersForPortrait;
        break;
      default :
        throw new IllegalArgumentException();
    }
  }

  /**
   * Requires both instances to share one non-null manager; copying is by reference, so both end up
   * holding the same collection object.
   */
  public void pcCopyFields(Object fromObject, int[] indexes)
  {
    Person that = (Person) fromObject;

    if (that.pcStateManager != this.pcStateManager)
    {
      throw new IllegalArgumentException();
    }

    if (this.pcStateManager == null)
    {
      throw new IllegalStateException();
    }

    int len = indexes.length;

    for (int i = 0; i < len; i++)
    {
      pcCopyField(that, indexes[i]);
    }
  }

  public java.lang.Object pcGetGenericContext()
  {
    if (this.pcStateManager == null)
    {
      return null;
    }
    else
    {
      return (java.lang.Object) (this.pcStateManager.getGenericContext());
    }
  }

  public java.lang.Object pcFetchObjectId()
  {
    if (this.pcStateManager == null)
    {
      return null;
    }
    else
    {
      return (java.lang.Object) (this.pcStateManager.fetchObjectId());
    }
  }

  public boolean pcIsDeleted()
  {
    if (this.pcStateManager == null)
    {
      return ((boolean) (false));
    }
    else
    {
      return ((boolean) (this.pcStateManager.isDeleted()));
    }
  }

  /**
   * Runs RedefinitionHelper.dirtyCheck before reading isDirty; unmanaged instances always report
   * false.
   */
  public boolean pcIsDirty()
  {
    if (this.pcStateManager == null)
    {
      return ((boolean) (false));
    }
    else
    {
      org.apache.openjpa.enhance.StateManager sm =
        this.pcStateManager;

      org
        .apache
        .openjpa
        .enhance
        .RedefinitionHelper
        .dirtyCheck(sm);

      return ((boolean) (sm.isDirty()));
    }
  }

  public boolean pcIsNew()
  {
    if (this.pcStateManager == null)
    {
      return ((boolean) (false));
    }
    else
    {
      return ((boolean) (this.pcStateManager.isNew()));
    }
  }

  public boolean pcIsPersistent()
  {
    if (this.pcStateManager == null)
    {
      return ((boolean) (false));
    }
    else
    {
      return ((boolean) (this.pcStateManager.isPersistent()));
    }
  }

  public boolean pcIsTransactional()
  {
    if (this.pcStateManager == null)
    {
      return ((boolean) (false));
    }
    else
    {
      return ((boolean) (this.pcStateManager.isTransactional()));
    }
  }

  public boolean pcSerializing()
  {
    if (this.pcStateManager == null)
    {
      return false;
    }
    else
    {
      return this.pcStateManager.serializing();
    }
  }

  public void pcDirty(java.lang.String fieldName)
  {
    if (this.pcStateManager == null)
    {
      return;
    }
    else
    {
      this.pcStateManager.dirty(fieldName);
    }
  }

  public org.apache.openjpa.enhance.StateManager pcGetStateManager()
  {
    return this.pcStateManager;
  }
  
  public java.lang.Object pcGetVersion()
  {
    if (this.pcStateManager == null)
    {
      return null;
    }
    else
    {
      return (java.lang.Object) (this.pcStateManager.getVersion());
    }
  }

  /**
   * An attached manager decides what replaces it via replaceStateManager; only when none is
   * attached does sm become the manager directly.
   */
  public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
    throws java.lang.SecurityException
  {
    if (this.pcStateManager != null)
    {
      this.pcStateManager =
        (org.apache.openjpa.enhance.StateManager) (this
          .pcStateManager
          .replaceStateManager(
            (org.apache.openjpa.enhance.StateManager) (sm)));
    }
    else
    {
      this.pcStateManager = sm;
    }
  }

  /**
   * Both ToObjectId overloads throw InternalException unconditionally.
   */
  public void pcCopyKeyFieldsToObjectId(
    org.apache.openjpa.enhance.FieldSupplier supplier,
    java.lang.Object oid)
  {
    throw new org.apache.openjpa.util.InternalException();
  }

  public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
  {
    throw new org.apache.openjpa.util.InternalException();
  }

  /**
   * Hands the StringId's value to the consumer at absolute index 0, the name slot.
   */
  public void pcCopyKeyFieldsFromObjectId(
    org.apache.openjpa.enhance.FieldConsumer consumer,
    java.lang.Object oid)
  {
    org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
    consumer.storeStringField(0 + Person.pcInheritedFieldCount, o.getId());
  }

  public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
  {
    org.apache.openjpa.util.StringId o = (org.apache.openjpa.util.StringId) oid;
    this.name = o.getId();
  }

  /**
   * Casts key to String, so any other type throws ClassCastException.
   */
  public java.lang.Object pcNewObjectIdInstance(java.lang.Object key)
  {
    return new org.apache.openjpa.util.StringId(
      org.apache.openjpa.meta.Person.class,
      (java.lang.String) (key));
  }

  public java.lang.Object pcNewObjectIdInstance()
  {
    return new org.apache.openjpa.util.StringId(
      org.apache.openjpa.meta.Person.class,
      (java.lang.String) (this.name));
  }

  /**
   * With a manager, reports accessingField(0) first and reads name only after the call returns.
   */
  private final static String pcGetname(Person person)
  {
    if (person.pcStateManager == null)
    {
      return person.name;
    }

    int idx = Person.pcInheritedFieldCount + 0;

    person.pcStateManager.accessingField(idx);

    return person.name;
  }

  /**
   * While managed, passes old and new names to settingStringField and does not assign the field
   * itself.
   */
  private final static void pcSetname(
    Person person,
    String name)
  {
    if (person.pcStateManager == null)
    {
      person.name = name;
      return;
    }
    else
    {
      person
        .pcStateManager
        .settingStringField(
          person,
          Person.pcInheritedFieldCount + 0,
          person.name,
          name,
          0);
    }
  }

  private final static Collection pcGetpaitersForPortrait(Person person)
  {
    if (person.pcStateManager == null)
    {
      return person.paitersForPortrait;
    }

    int idx = Person.pcInheritedFieldCount + 1;

    person.pcStateManager.accessingField(idx);

    return person.paitersForPortrait;
  }

  /**
   * Same write pattern for the collection at index 1, using the object-typed callback.
   */
  private final static void pcSetpaitersForPortrait(
    Person person,
    Collection paitersForPortrait)
  {
    if (person.pcStateManager == null)
    {
      person.paitersForPortrait = paitersForPortrait;
      return;
    }
    else
    {
      person
        .pcStateManager
        .settingObjectField(
          person,
          Person.pcInheritedFieldCount + 1,
          person.paitersForPortrait,
          paitersForPortrait,
          0);
    }
  }

  /**
   * Has no key check, so a non-null name alone never marks an unmanaged instance as detached.
   */
  public java.lang.Boolean pcIsDetached()
  {
    if (pcStateManager != null)
    {
      if (pcStateManager.isDetached())
      {
        return Boolean.TRUE;
      }

      return Boolean.FALSE;
    }

    if ((pcGetDetachedState() != null)
      && (pcGetDetachedState()
        != org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED))
    {
      return Boolean.TRUE;
    }

    // pcisDetachedStateDefinitive returns false, so both branches of the nested conditional give
    // null; for example an instance just restored by readObject holds the DESERIALIZED marker,
    // skips the TRUE branch above and ends here with null.
    return pcisDetachedStateDefinitive()
      ?(pcGetDetachedState() == null)
      ?Boolean.FALSE
      :null
      :null;
  }

  private boolean pcisDetachedStateDefinitive()
  {
    return false;
  }

  public java.lang.Object pcGetDetachedState()
  {
    return pcDetachedState;
  }

  public void pcSetDetachedState(java.lang.Object state)
  {
    pcDetachedState = state;
  }

  private static String[] pcFieldNames =
    {
      "name",
      "paitersForPortrait" };

  private static Class[] pcFieldTypes =
    { java.lang.String.class, java.util.Collection.class };

  /**
   * One entry per field in pcFieldNames order; the values go to the registry as they stand.
   */
  private static byte[] pcFieldFlags = { 26,  5 };

  private static Class pcPCSuperclass = null;

  static
  {
    // Runs at class load, registering the metadata, the entity name Person and a prototype built
    // by the protected no-arg constructor.
    org
      .apache
      .openjpa
      .enhance
      .PCRegistry
      .register(
        org.apache.openjpa.meta.Person.class,
        Person.pcFieldNames,
        Person.pcFieldTypes,
        Person.pcFieldFlags,
        Person.pcPCSuperclass,
        "Person",
        new Person());
  }
  
  /* ========= Serialization Methods ========== */

  /**
   * This method is called while the instance is serializing.
   * @serialData Default field data is written.
   */
  private void writeObject(java.io.ObjectOutputStream s)
      throws IOException
  {
     // pcSerializing is captured before the fields are written, and the detached state is cleared
     // afterwards only if it was true; the transient field is absent from the stream in either
     // case.
     boolean ser = pcSerializing();
     s.defaultWriteObject();
     if (ser)
        pcSetDetachedState(null);
  }

  /**
   * This method is called while the instance is deserializing.
   * @serialData Default field data is read.
   */
   private void readObject(java.io.ObjectInputStream s)
       throws IOException, ClassNotFoundException
   {
      // Set before defaultReadObject runs; pcIsDetached treats this marker as not being detached
      // state, so a deserialized instance without a manager answers null rather than TRUE.
      pcSetDetachedState(org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
      s.defaultReadObject();
   }
}
