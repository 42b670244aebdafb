/*
 * AttachE is a root entity mapped to table JDBC_AttachE with six managed fields: references to an
 * AttachB and an AttachF, a Date, a double, an int and a String. Unlike AttachC, it keeps its own
 * StateManager and detached-state slots and implements the full PersistenceCapable surface itself.
 * That surface covers state queries that delegate to the manager or give a neutral answer when
 * none is attached, replace, provide and copy by absolute field number, and serialization hooks.
 * Every public getter and setter routes through a static accessor that reports reads and hands
 * writes to the manager when one is present. The static block registers the class with PCRegistry
 * at class initialization.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "JDBC_AttachE")
public class AttachE implements Serializable, PersistenceCapable {

	private static final long serialVersionUID = 1L;
	private Object version;
	private String estr;
	private int eint;
	private double edbl;
	private AttachB b;
	private AttachF f;
	private Date date;

	
	public void setEstr (String e) {
		// The value goes through pcSetestr, so when a manager is attached it is passed on rather
		// than assigned here.
		pcSetestr (this, e);
	}
	
	public String getEstr () {
		return pcGetestr (this);
	}


	public void setEint (int e) {
		pcSeteint (this, e);
	}
	
	public int getEint () {
		return pcGeteint (this);
	}


	public void setEdbl (double e) {
		pcSetedbl (this, e);
	}
	
	public double getEdbl () {
		return pcGetedbl (this);
	}
	
	public void setB(AttachB b) {
		pcSetb(this, b);
	}

	public AttachB getB() {
		return pcGetb(this);
	}

	public void setF (AttachF f) {
		pcSetf (this, f);
	}

	public AttachF getF () {
		return pcGetf (this);
	}

	public void setDate (Date d) {
		pcSetdate (this, d);
	}

	public Date getDate () {
		return pcGetdate (this);
	}

	
////////////////////
// Inserted fields
////////////////////

private static int pcInheritedFieldCount = 0;
/**
 * These are parallel arrays indexed by local slot: 0 b, 1 date, 2 edbl, 3 eint, 4 estr, 5 f. This
 * matches the switch cases and the accessor offsets below. The object-typed slots b, date and f
 * use the Object variants of the manager calls.
 */
private static String[] pcFieldNames = new String [] { "b", "date", "edbl", "eint", "estr", "f" };
private static Class[] pcFieldTypes = new Class [] { org.apache.openjpa.persistence.jdbc.common.apps.AttachB.class, java.util.Date.class, double.class, int.class, java.lang.String.class, org.apache.openjpa.persistence.jdbc.common.apps.AttachF.class };
private static byte[] pcFieldFlags = new byte [] { 21, 26, 26, 26, 26, 21 };
/**
 * With no persistent superclass, pcInheritedFieldCount is 0, and negative indices are rejected
 * instead of being passed up.
 */
private static Class pcPCSuperclass = null;

static {
        // Registration runs after the static arrays above are set and passes a prototype made with
        // the implicit no-arg constructor.
        PCRegistry.register (org.apache.openjpa.persistence.jdbc.common.apps.AttachE.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AttachE", new org.apache.openjpa.persistence.jdbc.common.apps.AttachE ());
    }

   /**
    * Both slots are transient, so default serialization neither writes nor restores them. A
    * deserialized copy starts with no manager and gets its detached state only from readObject.
    */
   protected transient StateManager  pcStateManager;
   private transient Object  pcDetachedState;

    public int pcGetEnhancementContractVersion () {
	return 255933283;
     }

protected void pcClearFields () {
	// Every managed field is reset to its Java default; there is no superclass part to clear
	// first.
	b = null;
	date = null;
	edbl = 0.0;
	eint = 0;
	estr = null;
	f = null;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, Object  oid, boolean  clear) {
	// A fresh instance is built, optionally cleared, and given sm by direct assignment. Key fields
	// are then copied from oid by the method below.
	AttachE tempSobjE = new AttachE ();
	   if  (clear == true)  {
	     tempSobjE.pcClearFields ();
	   }
	tempSobjE.pcStateManager = sm;
	   tempSobjE.pcCopyKeyFieldsFromObjectId (oid);
	return (PersistenceCapable)  tempSobjE;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, boolean  clear) {
	AttachE tobje;
	 tobje = new AttachE ();
	// Clearing happens before the manager is attached, so the resets are plain field writes.
	if  (clear == true)  {
	     tobje.pcClearFields ();
	   }
	tobje.pcStateManager = sm;
	return (PersistenceCapable)  tobje;
     }

protected  static int pcGetManagedFieldCount () {
	// The count is six local fields with nothing inherited, and it must stay in step with the
	// length of pcFieldNames.
	return 6;
     }

public void pcReplaceField (int  fieldIndex) {
         int  field;
        
            // With an offset of 0 the slot equals the index: index 5 is f, while index 6 or any
            // negative index throws IllegalArgumentException.
            field = fieldIndex - pcInheritedFieldCount;
               if  (field < 0)  {
              throw  new IllegalArgumentException (); 
      }
            switch (field) {
               case 0: 
                 // The Object-typed manager result is cast to the field's declared type, so a
                 // value of another type fails here with ClassCastException.
                 b = ((AttachB)  pcStateManager.replaceObjectField (((PersistenceCapable)   this),  fieldIndex));
                 break ;
               
               case 1: 
                 date = ((Date)  pcStateManager.replaceObjectField (((PersistenceCapable)   this),  fieldIndex));
                 break ;
               
               case 2: 
                 edbl = pcStateManager.replaceDoubleField (((PersistenceCapable)   this),  fieldIndex);
                 break ;
               
               case 3: 
                 eint = pcStateManager.replaceIntField (((PersistenceCapable)   this),  fieldIndex);
                 break ;
               
               case 4: 
                 estr = ((String)  pcStateManager.replaceStringField (((PersistenceCapable)   this),  fieldIndex));
                 break ;
               
               case 5: 
                 f = ((AttachF)  pcStateManager.replaceObjectField (((PersistenceCapable)   this),  fieldIndex));
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcReplaceFields (int []  fieldIndices) {
      int  insertParam;
        
            // Indices are applied in array order, and an empty array does nothing. An invalid
            // entry throws after the earlier ones have been replaced.
            for  (insertParam = 0; insertParam < fieldIndices.length; insertParam++) {
               pcReplaceField (fieldIndices [insertParam]);
      }
          }

public void pcProvideField (int  fieldIndex) {
         int  field;
        
            // This uses the same slot mapping as pcReplaceField, but current values are handed to
            // the manager instead of taken from it.
            field = fieldIndex - pcInheritedFieldCount;
               if  (field < 0)  {
              throw  new IllegalArgumentException (); 
      }
            switch (field) {
               case 0: 
                 pcStateManager.providedObjectField (((PersistenceCapable)   this),  fieldIndex,  b);
                 break ;
               
               case 1: 
                 pcStateManager.providedObjectField (((PersistenceCapable)   this),  fieldIndex,  date);
                 break ;
               
               case 2: 
                 pcStateManager.providedDoubleField (((PersistenceCapable)   this),  fieldIndex,  edbl);
                 break ;
               
               case 3: 
                 pcStateManager.providedIntField (((PersistenceCapable)   this),  fieldIndex,  eint);
                 break ;
               
               case 4: 
                 pcStateManager.providedStringField (((PersistenceCapable)   this),  fieldIndex,  estr);
                 break ;
               
               case 5: 
                 pcStateManager.providedObjectField (((PersistenceCapable)   this),  fieldIndex,  f);
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcProvideFields (int []  fieldIndices) {
      int  idx;
        
            for  (idx = 0; idx < fieldIndices.length; idx++) {
               pcProvideField (fieldIndices [idx]);
      }
          }

protected void pcCopyField (AttachE  fromobje, int  fieldNumber) {
         int  field;
        
            // References are copied as they are, so b, f and the mutable date end up shared
            // between both objects rather than duplicated.
            field = fieldNumber - pcInheritedFieldCount;
               if  (field < 0)  {
              throw  new IllegalArgumentException (); 
      }
            switch (field) {
               case 0: 
                 b = fromobje.b;
                 break ;
               
               case 1: 
                 date = fromobje.date;
                 break ;
               
               case 2: 
                 edbl = fromobje.edbl;
                 break ;
               
               case 3: 
                 eint = fromobje.eint;
                 break ;
               
               case 4: 
                 estr = fromobje.estr;
                 break ;
               
               case 5: 
                 f = fromobje.f;
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcCopyFields (Object  fromObj, int []  fieldIndices) {
         AttachE  findobjE;
        
            findobjE = ((AttachE)  fromObj);
               // The manager identity check runs before the null check, so two unmanaged instances
               // pass here and then fail with IllegalStateException.
               if  (findobjE.pcStateManager != pcStateManager)  {
              throw  new IllegalArgumentException (); 
      }
               if  (pcStateManager == null)  {
              throw  new IllegalStateException (); 
      }
            for  (int idx = 0;idx < fieldIndices.length;idx++) {
              pcCopyField (findobjE,  fieldIndices [idx]);
      }
          }

   /**
    * This query and those that follow through pcGetVersion give a neutral answer (null, false or
    * no action) when no manager is attached, and otherwise delegate to it.
    */
   public Object  pcGetGenericContext () {
            if  (pcStateManager == null)  {
              return  null;
      }
            return  pcStateManager.getGenericContext ();
   }

   public Object  pcFetchObjectId () {
            if  (pcStateManager == null)  {
              return  null;
      }
            return  pcStateManager.fetchObjectId ();
   }

   public boolean  pcIsDeleted () {
            if  (pcStateManager == null)  {
              return  false;
      }
            return  pcStateManager.isDeleted ();
   }

   public boolean  pcIsDirty () {
            if  (pcStateManager == null)  {
              return  false;
      }
            RedefinitionHelper.dirtyCheck (pcStateManager);
            return  pcStateManager.isDirty ();
   }

   public boolean  pcIsNew () {
            if  (pcStateManager == null)  {
              return  false;
      }
            return  pcStateManager.isNew ();
   }

   public boolean  pcIsPersistent () {
            if  (pcStateManager == null)  {
              return  false;
      }
            return  pcStateManager.isPersistent ();
   }

   public boolean  pcIsTransactional () {
            if  (pcStateManager == null)  {
              return  false;
      }
            return  pcStateManager.isTransactional ();
   }

   public boolean  pcSerializing () {
            if  (pcStateManager == null)  {
              return  false;
      }
            return  pcStateManager.serializing ();
   }

   public void  pcDirty (String  fieldName) {
            if  (pcStateManager == null)  {
              return ;
      }
            pcStateManager.dirty (fieldName);
      }

   public StateManager  pcGetStateManager () {
            return  pcStateManager;
          }

   public Object  pcGetVersion () {
            if  (pcStateManager == null)  {
              return  null;
      }
            return  pcStateManager.getVersion ();
          }

   /**
    * An attached manager decides. Without one, the object counts as detached only if its detached
    * state is neither null nor the DESERIALIZED marker. A copy whose readObject set only that
    * marker therefore reports FALSE.
    */
   public Boolean  pcIsDetached () {
            if  (pcStateManager != null)  {
               if  (pcStateManager.isDetached ())  {
                 return  Boolean.TRUE;
               }
              else  {
                 return  Boolean.FALSE;
               }
      }
               if  (!(pcGetDetachedState ()== null) && !(pcGetDetachedState ()== PersistenceCapable.DESERIALIZED))  {
         return  Boolean.TRUE;
      }
            return  Boolean.FALSE;
          }

   /**
    * When a manager is already attached, the swap is delegated to it, and whatever it returns
    * (which need not be sm) becomes the manager. Only an unmanaged instance takes sm directly.
    */
   public void  pcReplaceStateManager (StateManager  sm) throws SecurityException {
            if  (pcStateManager != null)  {
              pcStateManager = pcStateManager.replaceStateManager (sm);
              return ;
      }
            pcStateManager = sm;
          }

   public Object  pcGetDetachedState () {
            return  pcDetachedState;
          }

   public void  pcSetDetachedState (Object  state) {
            pcDetachedState = state;
          }

  public void  pcCopyKeyFieldsToObjectId (FieldSupplier  fs, Object  o) {
   }

  public void  pcCopyKeyFieldsToObjectId (Object  o) {
   }

  public void  pcCopyKeyFieldsFromObjectId (FieldConsumer  fc, Object  o) {
   }

  public void  pcCopyKeyFieldsFromObjectId (Object  o) {
   }

   public Object  pcNewObjectIdInstance () {
            return  null;
   }

   public Object  pcNewObjectIdInstance (Object  o) {
            return  null;
   }

   private static final AttachB  pcGetb (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.b;
      }
            // The absolute number is reported before b is read, so any change the manager makes in
            // response is what gets returned.
            fieldNumber = pcInheritedFieldCount + 0;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.b;
          }

   private static final void  pcSetb (AttachE  objE, AttachB  value) {
            if  (objE.pcStateManager == null)  {
               objE.b = value;
               return ;
      }
            // The old and new references both go to the manager, and b is not assigned in this
            // branch.
            objE.pcStateManager.settingObjectField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 0), ((Object)  objE.b),  ((Object)  value),  0);
          }

   private static final Date  pcGetdate (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.date;
      }
            fieldNumber = pcInheritedFieldCount + 1;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.date;
          }

   private static final void  pcSetdate (AttachE  objE, Date  value) {
            if  (objE.pcStateManager == null)  {
               objE.date = value;
               return ;
      }
            // The Date reference is passed as is, so later changes to the caller's Date object are
            // not routed through this setter.
            objE.pcStateManager.settingObjectField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 1), ((Object)  objE.date),  ((Object)  value),  0);
          }

   private static final double  pcGetedbl (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.edbl;
      }
            fieldNumber = pcInheritedFieldCount + 2;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.edbl;
          }

   private static final void  pcSetedbl (AttachE  objE, double  value) {
            if  (objE.pcStateManager == null)  {
               objE.edbl = value;
               return ;
      }
            // Slot 2 plus the offset identifies edbl, and the field keeps its old value unless the
            // manager writes it back.
            objE.pcStateManager.settingDoubleField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 2), ((double)  objE.edbl),  ((double)  value),  0);
          }

   private static final int  pcGeteint (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.eint;
      }
            fieldNumber = pcInheritedFieldCount + 3;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.eint;
          }

   private static final void  pcSeteint (AttachE  objE, int  value) {
            if  (objE.pcStateManager == null)  {
               objE.eint = value;
               return ;
      }
            // As with the other setters, eint changes only through the manager once one is
            // attached.
            objE.pcStateManager.settingIntField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 3), ((int)  objE.eint),  ((int)  value),  0);
          }

   private static final String  pcGetestr (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.estr;
      }
            fieldNumber = pcInheritedFieldCount + 4;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.estr;
          }

   private static final void  pcSetestr (AttachE  objE, String  value) {
            if  (objE.pcStateManager == null)  {
               objE.estr = value;
               return ;
      }
            // Slot 4 is estr, and the old and new strings are both handed over without assigning.
            objE.pcStateManager.settingStringField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 4),  objE.estr,  value,  0);
          }

   private static final AttachF  pcGetf (AttachE  objE) {
         int  fieldNumber;
        
            if  (objE.pcStateManager == null)  {
              return  objE.f;
      }
            fieldNumber = pcInheritedFieldCount + 5;
            objE.pcStateManager.accessingField (fieldNumber);
            return  objE.f;
          }

   private static final void  pcSetf (AttachE  objE, AttachF  value) {
            if  (objE.pcStateManager == null)  {
               objE.f = value;
               return ;
      }
            // Slot 5 is f, which follows the same hand-off as b.
            objE.pcStateManager.settingObjectField (((PersistenceCapable)   objE),  (pcInheritedFieldCount + 5), ((Object)  objE.f),  ((Object)  value),  0);
          }

private void writeObject (ObjectOutputStream  out) throws IOException {
                  boolean  setDetached;
                 
                    // pcStateManager and pcDetachedState are transient and skipped by
                    // defaultWriteObject. When the manager reports serializing, the detached state
                    // of this live object is cleared once writing is done.
                    setDetached = pcSerializing ();
                       out.defaultWriteObject ();
                       if  (setDetached)  {
                      pcSetDetachedState (null);
              }
          }

private void readObject (ObjectInputStream  in) throws IOException, ClassNotFoundException {
                  // This runs before defaultReadObject. Because pcDetachedState is transient, the
                  // marker survives the stream read, and pcIsDetached then reports FALSE for the
                  // copy.
                  pcSetDetachedState (PersistenceCapable.DESERIALIZED);
                 
                    in.defaultReadObject ();
                   
                 }
}
