/*
 * AutoIncrementPC2 is the entity stored under discriminator value autoinc2, and it adds one
 * managed int field, intField, to those of AutoIncrementPC1. Field numbers below
 * AutoIncrementPC1's managed count are forwarded to it, and the single remaining slot 0 maps to
 * intField. Its accessors report reads and hand writes to an attached StateManager, and otherwise
 * use the field directly. Class initialization registers it with PCRegistry using a prototype from
 * the no-arg constructor.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@DiscriminatorValue("autoinc2")
@Entity
public class AutoIncrementPC2 extends AutoIncrementPC1 implements PersistenceCapable {
    
    private int intField = 0;

    /**
     * This constructor is required by the static registration and by both pcNewInstance methods,
     * which build instances without arguments.
     */
    public AutoIncrementPC2() { }

    public AutoIncrementPC2(int id) {
        // The id is handed to AutoIncrementPC1's constructor, and intField still starts at 0.
        super(id);
    }
    
    public int getIntField () {
    	return pcGetintField (this);
    }
    
    public void setIntField (int e) {
    	// The value goes through pcSetintField, so when a manager is attached it is passed on
    	// instead of being assigned here.
    	pcSetintField (this, e);
    }

    
////////////////////
// Inserted fields
////////////////////

private static int pcInheritedFieldCount = AutoIncrementPC1.pcGetManagedFieldCount ();
private static String[] pcFieldNames = new String [] { "intField" };
private static Class[] pcFieldTypes = new Class [] { int.class };
/**
 * These are one-entry parallel arrays, so slot 0 is intField, and that is the only valid local
 * case in the switches below.
 */
private static byte[] pcFieldFlags = new byte [] { 26 };
private static Class pcPCSuperclass = org.apache.openjpa.persistence.jdbc.common.apps.AutoIncrementPC1.class;

static {
        PCRegistry.register (org.apache.openjpa.persistence.jdbc.common.apps.AutoIncrementPC2.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AutoIncrementPC2", new org.apache.openjpa.persistence.jdbc.common.apps.AutoIncrementPC2 ());
    }

    public int pcGetEnhancementContractVersion () {
	return 255933283;
     }

protected void pcClearFields () {
	// The superclass fields are cleared before intField is reset to 0.
	super.pcClearFields ();
	intField = 0;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, Object  oid, boolean  clear) {
	// A fresh instance is built, optionally cleared, and given sm by direct assignment. Key fields
	// are then loaded from oid by the superclass-side method.
	AutoIncrementPC2 tempSobjAutoIncrementPC2 = new AutoIncrementPC2 ();
	   if  (clear == true)  {
	     tempSobjAutoIncrementPC2.pcClearFields ();
	   }
	tempSobjAutoIncrementPC2.pcStateManager = sm;
	   tempSobjAutoIncrementPC2.pcCopyKeyFieldsFromObjectId (oid);
	return (PersistenceCapable)  tempSobjAutoIncrementPC2;
     }

public PersistenceCapable pcNewInstance (StateManager  sm, boolean  clear) {
	AutoIncrementPC2 tobjA;
	 tobjA = new AutoIncrementPC2 ();
	if  (clear == true)  {
	     tobjA.pcClearFields ();
	   }
	tobjA.pcStateManager = sm;
	return (PersistenceCapable)  tobjA;
     }

protected  static int pcGetManagedFieldCount () {
	// The result is one more than the parent count; for example, a parent count of 3 gives 4, and
	// intField's absolute number is then 3.
	return 1 + AutoIncrementPC1.pcGetManagedFieldCount ();
     }

public void pcReplaceField (int  fieldIndex) {
         int  field;
        
            // Example with an inherited count of 3: index 3 is intField, indices 0 to 2 go to
            // AutoIncrementPC1, and 4 or above throws IllegalArgumentException.
            field = fieldIndex - pcInheritedFieldCount;
               if  (field < 0)  {
              super.pcReplaceField (fieldIndex);
              return ;
      }
            switch (field) {
               case 0: 
                 intField = pcStateManager.replaceIntField (((PersistenceCapable)   this),  fieldIndex);
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcReplaceFields (int []  fieldIndices) {
      int  insertParam;
        
            // Indices are applied in array order; an empty array does nothing, and a bad index
            // stops after earlier replacements.
            for  (insertParam = 0; insertParam < fieldIndices.length; insertParam++) {
               pcReplaceField (fieldIndices [insertParam]);
      }
          }

public void pcProvideField (int  fieldIndex) {
         int  field;
        
            field = fieldIndex - pcInheritedFieldCount;
               // Lower numbers are provided by AutoIncrementPC1, using the same split as
               // pcReplaceField.
               if  (field < 0)  {
              super.pcProvideField (fieldIndex);
              return ;
      }
            switch (field) {
               case 0: 
                 pcStateManager.providedIntField (((PersistenceCapable)   this),  fieldIndex,  intField);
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

protected void pcCopyField (AutoIncrementPC2  fromobjAutoIncrementPC2, int  fieldNumber) {
         int  field;
        
            field = fieldNumber - pcInheritedFieldCount;
               if  (field < 0)  {
              // The source is cast to AutoIncrementPC1, so the parent's pcCopyField handles the
              // inherited numbers with no manager notification.
              super.pcCopyField (((AutoIncrementPC1)   fromobjAutoIncrementPC2),  fieldNumber);
              return ;
      }
            switch (field) {
               case 0: 
                 intField = fromobjAutoIncrementPC2.intField;
                 break ;
               
               default: 
                 throw  new IllegalArgumentException (); 
               }
          }

public void pcCopyFields (Object  fromObj, int []  fieldIndices) {
         AutoIncrementPC2  findobjAutoIncrementPC2;
        
            findobjAutoIncrementPC2 = ((AutoIncrementPC2)  fromObj);
               // Both objects must share one manager; identical null managers pass this check and
               // then fail on the IllegalStateException below.
               if  (findobjAutoIncrementPC2.pcStateManager != pcStateManager)  {
              throw  new IllegalArgumentException (); 
      }
               if  (pcStateManager == null)  {
              throw  new IllegalStateException (); 
      }
            for  (int idx = 0;idx < fieldIndices.length;idx++) {
              pcCopyField (findobjAutoIncrementPC2,  fieldIndices [idx]);
      }
          }

   private static final int  pcGetintField (AutoIncrementPC2  objAutoIncrementPC2) {
         int  fieldNumber;
        
            if  (objAutoIncrementPC2.pcStateManager == null)  {
              return  objAutoIncrementPC2.intField;
      }
            // The absolute number is the offset plus 0. It is reported before the read so that any
            // manager action on the field is reflected in the result.
            fieldNumber = pcInheritedFieldCount + 0;
            objAutoIncrementPC2.pcStateManager.accessingField (fieldNumber);
            return  objAutoIncrementPC2.intField;
          }

   private static final void  pcSetintField (AutoIncrementPC2  objAutoIncrementPC2, int  value) {
            if  (objAutoIncrementPC2.pcStateManager == null)  {
               objAutoIncrementPC2.intField = value;
               return ;
      }
            // The old and new ints go to the manager, and intField is not written in this branch.
            objAutoIncrementPC2.pcStateManager.settingIntField (((PersistenceCapable)   objAutoIncrementPC2),  (pcInheritedFieldCount + 0), ((int)  objAutoIncrementPC2.intField),  ((int)  value),  0);
          }
}
