/*
 * Defines the C entity, which has two many-to-one references, a and b, and a long num; b and num
 * together form a composite key held in the nested Identity. The static block registers field
 * names, types and flags with PCRegistry, and those arrays fix the managed indices: 0 for a, 1 for
 * b and 2 for num, each offset by pcInheritedFieldCount. When pcStateManager is attached, the
 * public getters and setters and the pcReplace/pcProvide methods move values through it. With none
 * attached, they read and write the fields directly. Key-copy methods convert between the b
 * reference and the String kept inside Identity.
 */
package org.apache.openjpa.meta;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.ObjectId;
import org.apache.openjpa.util.StringId;

/**
 * OpenJPA metadata tests.<br />
 * Details:<br />
 * C has a M:1 relation to A and the same for B. It has also a primary key
 * made of two fields. One of them is part of the relation to B.
 *
 */
@Entity
@IdClass(C.Identity.class)
@Table(name="meta_C")
public class C implements PersistenceCapable {  
  // ===================== Relations =====================
  private A a;
 
  private B b;

  // ===================== Fields =====================
  private long num;

  // ===================== Constructors =====================
    public C() {
        super();
    }

  public static class Identity {
    private String b;
    private long num;

    @Override
    public int hashCode() {
      // b must be non-null here. Example: b = "x" (hash 120) and num = 3 give 120 * 17 + 3 = 2043.
      // The int cast keeps only the low 32 bits of num.
      return b.hashCode() * 17 + (int) num;
    }

    @Override
    public boolean equals(Object obj) {
      // Identities match only when both b strings and both num values are equal. This instance's b
      // must be non-null.
      return 
      obj != null && 
      obj instanceof Identity && 
      b.equals(((Identity) obj).b) &&
      num == ((Identity) obj).num;
      
    }

    public String getB() {
      return b;
    }

    /**
     * Stores what b.getId() returns, so b must be non-null.
     */
    public void setB(B b) {
      this.b = b.getId();
    }
    
    public void setB(String b) {
      this.b = b;
    }

    public long getNum() {
      return num;
    }

    public void setNum(long num) {
      this.num = num;
    }
    
  }
    
  // ===================== Persistence Capable =====================
  private static int pcInheritedFieldCount;
  /**
   * The order of this array defines the field indices used throughout the class. pcFieldTypes and
   * pcFieldFlags must stay aligned with it entry by entry.
   */
  private static String[] pcFieldNames = new String[] { "a", "b", "num", };
  private static Class[] pcFieldTypes = new Class[] { A.class, B.class,
						      Long.TYPE, };
  private static byte[] pcFieldFlags = new byte[] { 10, 10, 26, };
 /**
  * Never assigned, so it stays null, and pcInheritedFieldCount likewise stays 0. Absolute and
  * local field indices are therefore equal.
  */
 private static Class pcPCSuperclass;
    static {
      // Runs at class initialization and registers a newly built C along with the three metadata
      // arrays.
      PCRegistry.register(C.class, pcFieldNames, pcFieldTypes, pcFieldFlags,
			  pcPCSuperclass, "C", new C());
      }
    /**
     * Null while the object is unmanaged. The pc query methods and public accessors test it first,
     * then fall back to direct field access or a default answer.
     */
    protected transient StateManager pcStateManager;
   
    protected A pcgetA() {
	return this.a;
    }
   
    protected void pcsetA(A val) {
	this.a = val;
    }
   
    protected B pcgetB() {
	return this.b;
    }
   
    protected void pcsetB(B val) {
	this.b = val;
    }
    
    protected long pcgetNum() {
	return this.num;
    }
    
    protected void pcsetNum(long val) {
	this.num = val;
    }
   
    public int pcGetEnhancementContractVersion() {
	return 255933283;
    }
   
    /**
     * Resets all three fields through the raw setters, without notifying any state manager.
     */
    protected void pcClearFields() {
      pcsetA((A) null);
      pcsetB((B) null);
      pcsetNum(0L);
    }
    
    /**
     * The state manager is stored before pcCopyKeyFieldsFromObjectId runs. That method returns
     * early when there is no manager, and the key fields would then stay unset.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
      C result = new C();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      result.pcCopyKeyFieldsFromObjectId(oid);
      return result;
    }
    
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
      C result = new C();
      if (clear)
        result.pcClearFields();
      result.pcStateManager = sm;
      return result;
    }
    
    protected static int pcGetManagedFieldCount() {
      return 3;
    }
   
   /**
    * Asks the state manager for a new value of one field and stores it directly. Subtracting
    * pcInheritedFieldCount (0 here) gives the local case, so index 2 selects num via
    * replaceLongField. A negative index or one above 2 throws IllegalArgumentException, and
    * pcStateManager must be set.
    */
   public void pcReplaceField(int fieldIndex) {
     int fieldIndex2 = fieldIndex - pcInheritedFieldCount;
      if (fieldIndex2 < 0)
	throw new IllegalArgumentException();
    switch (fieldIndex2) {
    case 0:
      pcsetA((A) pcStateManager
          .replaceObjectField(this, fieldIndex));
      break;
    case 1:
      pcsetB((B) pcStateManager
          .replaceObjectField(this, fieldIndex));
      break;
    case 2:
      pcsetNum(pcStateManager.replaceLongField(this,
          fieldIndex)); 
      break;
      default:
	throw new IllegalArgumentException();
    }
    
    }
   
    public void pcReplaceFields(int[] fields) {
      for (int i = 0; i < fields.length; i++)
        pcReplaceField(fields[i]);
    }
    
    /**
     * Hands one field's current value to the state manager, using the same index rules as
     * pcReplaceField.
     */
    public void pcProvideField(int fieldIndex) {
      int fieldIndex2 = fieldIndex - pcInheritedFieldCount;
      if (fieldIndex2 < 0)
        throw new IllegalArgumentException();
      switch (fieldIndex2) {
      case 0:
        pcStateManager.providedObjectField(this, fieldIndex,
            pcgetA());
        break;
      case 1:
        pcStateManager.providedObjectField(this, fieldIndex,
            pcgetB());
        break; 
      case 2:
        pcStateManager.providedLongField(this, fieldIndex,
            pcgetNum()); 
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
     * The parameter A has type C and is the source instance. Values are copied raw, without
     * notifying the state manager.
     */
    protected void pcCopyField(C A, int fieldIndex) {
      int fieldIndex2 = fieldIndex - pcInheritedFieldCount;
      if (fieldIndex2 < 0)
        throw new IllegalArgumentException();
      switch (fieldIndex2) {
      case 0:
        pcsetA(A.pcgetA());
        break;
      case 1:
        pcsetB(A.pcgetB());
        break;
      case 2:
        pcsetNum(A.pcgetNum());
        break;
      default:
        throw new IllegalArgumentException();
      }
    }
    
    /**
     * Copies only between instances attached to the same non-null state manager. A different
     * manager gives IllegalArgumentException, and a shared null gives IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int[] fields) {
      C other = (C) fromObject;
      if (other.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
      if (pcStateManager == null)
        throw new IllegalStateException();
      for (int i = 0; i < fields.length; i++)
        pcCopyField(other, fields[i]);
    }
    
    public Object pcGetGenericContext() {
      return (pcStateManager == null) ? null : pcStateManager
          .getGenericContext();
    }
    
    public Object pcFetchObjectId() {
      return (pcStateManager == null) ? null : pcStateManager
          .fetchObjectId();
    }
    
    public boolean pcIsDeleted() {
      return (pcStateManager == null) ? false : pcStateManager
          .isDeleted();
    }
    
   public boolean pcIsDirty() {
     if (pcStateManager == null)
       return false;
     RedefinitionHelper.dirtyCheck(pcStateManager);
     return pcStateManager.isDirty();
    }
    
    public boolean pcIsNew() {
      return (pcStateManager == null) ? false : pcStateManager
          .isNew();
    }
   
    public boolean pcIsPersistent() {
      return (pcStateManager == null) ? false : pcStateManager
          .isPersistent();
    }

    public boolean pcIsTransactional() {
      return (pcStateManager == null) ? false : pcStateManager
          .isTransactional();
    }
   
    public boolean pcSerializing() {
      return ((pcStateManager == null) ? false : pcStateManager
          .serializing());
    }
    
    public void pcDirty(String field) {
      if (pcStateManager == null)
        return;
      pcStateManager.dirty(field);
    }
   
    public StateManager pcGetStateManager() {
      return pcStateManager;
    }
    
    public Object pcGetVersion() {
      return ((pcStateManager == null) ? null : pcStateManager.getVersion());
    }
   
    /**
     * If a manager is already attached, it is asked to replace itself, and its return value
     * becomes the new manager. Otherwise sm is stored directly.
     */
    public void pcReplaceStateManager(StateManager sm)
	throws SecurityException {
      if (pcStateManager != null)
        pcStateManager = pcStateManager.replaceStateManager(sm);
      else
        pcStateManager = sm;
    }
    
    /**
     * oid must be an ObjectId wrapping an Identity, which is updated in place. Field 1 is fetched
     * as a String for b, and field 2 as a long for num.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,
        Object oid) {
      Identity copy = (Identity) ((ObjectId) oid).getId();
      copy.setB((String) supplier.fetchStringField(1 + pcInheritedFieldCount));      
      copy.setNum((long) supplier.fetchLongField(2 + pcInheritedFieldCount));      
    }

    /**
     * Derives Identity.b from the related B. If b is set and its own new id instance is non-null,
     * that id is cast to StringId and its String is stored; otherwise Identity.b becomes null. num
     * is copied as is.
     */
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        Identity copy = (Identity) ((ObjectId) oid).getId();
        B pcsetBValue = pcgetB();
        String pcsetBStr = null;
        Object o;
        if (pcsetBValue != null
            && (o = ((PersistenceCapable) pcsetBValue)
                .pcNewObjectIdInstance()) != null)
          pcsetBStr = ((StringId) o).getId();
        copy.setB(pcsetBStr);      
        copy.setNum(pcgetNum());      
    }
    
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,
        Object oid) {
      Identity copy = (Identity) ((ObjectId) oid).getId();
      consumer.storeStringField(1 + pcInheritedFieldCount, copy.getB());
      consumer.storeLongField(2 + pcInheritedFieldCount, copy.getNum());
    }
    
    /**
     * The casts run before the null check, so a wrong oid type fails even without a state manager.
     * Without a manager, a, b and num stay untouched. With one, getPCPrimaryKey turns the Identity
     * into the B instance for field 1.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        Identity copy = (Identity) ((ObjectId) oid).getId();
        if (pcStateManager == null) {
            return;
        }
        Object fld;
        fld = pcStateManager.getPCPrimaryKey(copy,
                1 + pcInheritedFieldCount);
        pcsetB((B) fld);
        pcsetNum(copy.getNum());
    }
    
    /**
     * Always throws IllegalArgumentException, so no id can be built from a single object here.
     */
    public Object pcNewObjectIdInstance(Object obj) {
      throw new IllegalArgumentException(
          "The id type \"class org.apache.openjpa.meta.C$Identity\" specified by persistent type "
              + "\"class org.apache.openjpa.meta.C\" does not have a public "
              + "class org.apache.openjpa.meta.C$Identity(String) or class "
              + "org.apache.openjpa.meta.C$Identity(Class, String) constructor.");
    }

    /**
     * Returns an ObjectId around an empty Identity (b null, num 0) for the key-copy methods to
     * fill.
     */
    public Object pcNewObjectIdInstance() {
      return new ObjectId(
			  C.class,
			  new Identity());
    }
    
    /**
     * Mapping annotations sit on the getters. Each getter reports the read through accessingField
     * with the absolute index before returning the field.
     */
    @ManyToOne(optional=false)    
    @Column(nullable=false)        
    public A getA() {
      if (pcStateManager == null)
        return pcgetA();
      pcStateManager.accessingField(pcInheritedFieldCount + 0);
      return pcgetA();
    }

    /**
     * With a state manager attached, the old and new values go to settingObjectField instead of
     * being written here.
     */
    public void setA(A a) {
      if (pcStateManager == null) {
        pcsetA(a);
        return;
      }
      pcStateManager.settingObjectField(this,
          pcInheritedFieldCount + 0, pcgetA(), a, 0);
    }

    @Id
    @ManyToOne(optional=false)  
    @Column(nullable=false)    
    public B getB() {
      if (pcStateManager == null)
        return pcgetB();
      pcStateManager.accessingField(pcInheritedFieldCount + 1);
      return pcgetB();
    }

    public void setB(B b) {
      if (pcStateManager == null) {
        pcsetB(b);
        return;
      }
      pcStateManager.settingObjectField(this,
          pcInheritedFieldCount + 1, pcgetB(), b, 0);
      
    }

    @Id
    public long getNum() {
      if (pcStateManager == null)
        return pcgetNum();
      pcStateManager.accessingField(pcInheritedFieldCount + 2);
      return pcgetNum();
    }

    public void setNum(long num) {
      if (pcStateManager == null) {
        pcsetNum(num);
        return;
      }
      pcStateManager.settingLongField(this, pcInheritedFieldCount + 2,
          pcgetNum(), num, 0);
      
    }
    
    /**
     * Returns a three-valued answer. An attached state manager decides; otherwise a detached-state
     * object other than the DESERIALIZED marker means TRUE. Because pcisDetachedStateDefinitive
     * returns false, every remaining case yields null and the answer stays undecided.
     */
    public Boolean pcIsDetached() {
    	if (pcStateManager != null)
    		return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
    	if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
    		return Boolean.TRUE;
    	if (pcisDetachedStateDefinitive())
    		return Boolean.FALSE;
        return null;
    }
    
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
    	return pcDetachedState;
    }
    public void pcSetDetachedState(Object state) {
    	pcDetachedState = state;
    }
    
}
