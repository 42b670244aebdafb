/*
 * AttachC is an entity that adds three managed persistent fields (cdbl, cint, cstr) to those it
 * inherits from AttachB, plus a list es that is not among the registered fields. Its public
 * getters and setters go through static accessors: when a StateManager is attached, each read is
 * reported to it and each write is handed to it; with none attached, the field is used directly.
 * The manager moves values in and out through pcReplaceField and pcProvideField, which take
 * absolute field numbers. Numbers below AttachB's managed count are passed up to AttachB, and the
 * rest map onto the local fields in registration order. A static block registers the class with
 * PCRegistry when the class is initialized.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AttachC extends AttachB implements PersistenceCapable {

	private static final long serialVersionUID = 1L;
	private String cstr;
	private int cint;
	private double cdbl;
	/**
	 * es is absent from pcFieldNames, and its accessors below read and write it directly, so no
	 * StateManager is told when it changes.
	 */
	private List es = new LinkedList();

	public void setCstr(String cstr) {
		// The value goes through pcSetcstr, so when a manager is attached it is passed to that
		// manager rather than assigned here.
		pcSetcstr(this, cstr);
	}

	public String getCstr() {
		return pcGetcstr(this);
	}

	public void setCint(int cint) {
		pcSetcint(this, cint);
	}

	public int getCint() {
		return pcGetcint(this);
	}

	public void setCdbl(double cdbl) {
		pcSetcdbl(this, cdbl);
	}

	public double getCdbl() {
		return pcGetcdbl(this);
	}

	public void setEs(List es) {
		this.es = es;
	}

	public List getEs() {
		return es;
	}

////////////////////
// Inserted fields
////////////////////

private static int pcInheritedFieldCount = AttachB.pcGetManagedFieldCount ();
/**
 * These are parallel arrays indexed by local slot: slot 0 is cdbl, 1 is cint and 2 is cstr
 * (alphabetical). The switch cases and the accessor offsets below depend on this order.
 */
private static String[] pcFieldNames = new String [] { "cdbl", "cint", "cstr" };
private static Class[] pcFieldTypes = new Class [] { double.class, int.class, java.lang.String.class };
private static byte[] pcFieldFlags = new byte [] { 26, 26, 26 };
private static Class pcPCSuperclass = org.apache.openjpa.persistence.jdbc.common.apps.AttachB.class;

static {
        // Registration runs once when the class is initialized. Static initializers run in textual
        // order, so the arrays above are already set. It passes a prototype built with the
        // implicit public no-arg constructor.
        PCRegistry.register (org.apache.openjpa.persistence.jdbc.common.apps.AttachC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AttachC", new org.apache.openjpa.persistence.jdbc.common.apps.AttachC ());
    }

    public int pcGetEnhancementContractVersion () {
	return 255933283;
     }

protected void pcClearFields () {
	// AttachB's managed fields are reset first, then the local ones go to Java defaults; es is
	// left as it is.
	super.pcClearFields ();
	cdbl = 0.0;
	cint = 0;
	cstr = null;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, Object  oid, boolean  clear) {
	// A fresh instance is built, optionally cleared, and given sm by direct assignment rather than
	// through pcReplaceStateManager. Key fields are then loaded from oid.
	AttachC tempSobjC = new AttachC ();
	   if  (clear == true)  {
	     tempSobjC.pcClearFields ();
	   }
	tempSobjC.pcStateManager = sm;
	   tempSobjC.pcCopyKeyFieldsFromObjectId (oid);
	return (PersistenceCapable)  tempSobjC;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, boolean  clear) {
	AttachC tobjc;
	 tobjc = new AttachC ();
	if  (clear == true)  {
	     tobjc.pcClearFields ();
	   }
	tobjc.pcStateManager = sm;
	return (PersistenceCapable)  tobjc;
     }

protected  static int pcGetManagedFieldCount () {
	// The result is the managed-field total along this chain, AttachB's count plus 3. AttachC
	// itself uses AttachB's result as its pcInheritedFieldCount offset.
	return 3 + AttachB.pcGetManagedFieldCount ();
     }

public void pcReplaceField (int  fieldIndex) {
         int  field;
        
            // Worked example: if AttachB manages 4 fields, index 2 goes up to AttachB, index 4
            // becomes slot 0 (cdbl), index 6 becomes slot 2 (cstr), and index 7 falls to the
            // default and throws IllegalArgumentException.
            field = fieldIndex - pcInheritedFieldCount;
               if  (field < 0)  {
              super.pcReplaceField (fieldIndex);
              return ;
      }
            switch (field) {
               case 0: 
                 // The manager supplies the value, which is stored straight into the field without
                 // passing through pcSetcdbl.
                 cdbl = pcStateManager.replaceDoubleField (((PersistenceCapable)   this),  fieldIndex);
                 break ;
               
               case 1: 
                 cint = pcStateManager.replaceIntField (((PersistenceCapable)   this),  fieldIndex);
                 break ;
               
               case 2: 
                 cstr = ((String)  pcStateManager.replaceStringField (((PersistenceCapable)   this),  fieldIndex));
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcReplaceFields (int []  fieldIndices) {
      int  insertParam;
        
            // Each index is replaced in array order, and an empty array does nothing. A bad index
            // throws after the earlier entries have already been replaced.
            for  (insertParam = 0; insertParam < fieldIndices.length; insertParam++) {
               pcReplaceField (fieldIndices [insertParam]);
      }
          }

public void pcProvideField (int  fieldIndex) {
         int  field;
        
            // This uses the same index split as pcReplaceField, but here current values are handed
            // out to the manager instead of taken in.
            field = fieldIndex - pcInheritedFieldCount;
               if  (field < 0)  {
              super.pcProvideField (fieldIndex);
              return ;
      }
            switch (field) {
               case 0: 
                 pcStateManager.providedDoubleField (((PersistenceCapable)   this),  fieldIndex,  cdbl);
                 break ;
               
               case 1: 
                 pcStateManager.providedIntField (((PersistenceCapable)   this),  fieldIndex,  cint);
                 break ;
               
               case 2: 
                 pcStateManager.providedStringField (((PersistenceCapable)   this),  fieldIndex,  cstr);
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

protected void pcCopyField (AttachC  fromobjc, int  fieldNumber) {
         int  field;
        
            // Raw field values are copied from another AttachC with no manager notification;
            // numbers below the offset are handled by AttachB.
            field = fieldNumber - pcInheritedFieldCount;
               if  (field < 0)  {
              super.pcCopyField (((AttachB)   fromobjc),  fieldNumber);
              return ;
      }
            switch (field) {
               case 0: 
                 cdbl = fromobjc.cdbl;
                 break ;
               
               case 1: 
                 cint = fromobjc.cint;
                 break ;
               
               case 2: 
                 cstr = fromobjc.cstr;
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcCopyFields (Object  fromObj, int []  fieldIndices) {
         AttachC  findobjC;
        
            findobjC = ((AttachC)  fromObj);
               // Both objects must share the same manager. The identity check runs first, so two
               // unmanaged instances pass it and are then rejected by the IllegalStateException
               // below.
               if  (findobjC.pcStateManager != pcStateManager)  {
              throw  new IllegalArgumentException (); 
      }
               if  (pcStateManager == null)  {
              throw  new IllegalStateException (); 
      }
            for  (int idx = 0;idx < fieldIndices.length;idx++) {
              pcCopyField (findobjC,  fieldIndices [idx]);
      }
          }

   private static final double  pcGetcdbl (AttachC  objc) {
         int  fieldNumber;
        
            if  (objc.pcStateManager == null)  {
              return  objc.cdbl;
      }
            // The absolute number (offset plus slot 0) is reported before the read, so anything
            // the manager does to the field in response is reflected in the returned value.
            fieldNumber = pcInheritedFieldCount + 0;
            objc.pcStateManager.accessingField (fieldNumber);
            return  objc.cdbl;
          }

   private static final void  pcSetcdbl (AttachC  objc, double  value) {
            if  (objc.pcStateManager == null)  {
               objc.cdbl = value;
               return ;
      }
            // The old and new values both go to the manager, and cdbl is not assigned in this
            // branch.
            objc.pcStateManager.settingDoubleField (((PersistenceCapable)   objc),  (pcInheritedFieldCount + 0), ((double)  objc.cdbl),  ((double)  value),  0);
          }

   private static final int  pcGetcint (AttachC  objc) {
         int  fieldNumber;
        
            if  (objc.pcStateManager == null)  {
              return  objc.cint;
      }
            fieldNumber = pcInheritedFieldCount + 1;
            objc.pcStateManager.accessingField (fieldNumber);
            return  objc.cint;
          }

   private static final void  pcSetcint (AttachC  objc, int  value) {
            if  (objc.pcStateManager == null)  {
               objc.cint = value;
               return ;
      }
            // As with cdbl, cint is not written here while a manager is attached; slot 1 is added
            // to the offset.
            objc.pcStateManager.settingIntField (((PersistenceCapable)   objc),  (pcInheritedFieldCount + 1), ((int)  objc.cint),  ((int)  value),  0);
          }

   private static final String  pcGetcstr (AttachC  objc) {
         int  fieldNumber;
        
            if  (objc.pcStateManager == null)  {
              return  objc.cstr;
      }
            fieldNumber = pcInheritedFieldCount + 2;
            objc.pcStateManager.accessingField (fieldNumber);
            return  objc.cstr;
          }

   private static final void  pcSetcstr (AttachC  objc, String  value) {
            if  (objc.pcStateManager == null)  {
               objc.cstr = value;
               return ;
      }
            // The String variant receives slot 2; cstr is changed only by whatever the manager
            // does with the value.
            objc.pcStateManager.settingStringField (((PersistenceCapable)   objc),  (pcInheritedFieldCount + 2),  objc.cstr,  value,  0);
          }

private void writeObject (ObjectOutputStream  out) throws IOException {
                  boolean  setDetached;
                 
                    // pcSerializing is asked before writing. When it is true, the detached state
                    // is reset to null only after defaultWriteObject has finished.
                    setDetached = pcSerializing ();
                       out.defaultWriteObject ();
                       if  (setDetached)  {
                      pcSetDetachedState (null);
              }
          }

private void readObject (ObjectInputStream  in) throws IOException, ClassNotFoundException {
                  // The DESERIALIZED marker is set before the stream fields are read in.
                  pcSetDetachedState (PersistenceCapable.DESERIALIZED);
                 
                    in.defaultReadObject ();
                   
                 }
}
