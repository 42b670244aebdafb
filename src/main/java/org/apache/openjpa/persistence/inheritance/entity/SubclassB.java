/*
 * Entity subclass of BaseClass that adds one persisted string, classBName, and extends the
 * inherited PersistenceCapable handling to cover it. Field indexes run across the whole hierarchy
 * with the superclass fields first, so each index method subtracts pcInheritedFieldCount and
 * passes any negative result up to super. The public getter and setter go through private static
 * accessors that notify an attached state manager. The static block registers classBName with
 * PCRegistry and names BaseClass as the persistent superclass.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassB extends BaseClass
                implements PersistenceCapable  {

	@Basic
	private String classBName;

/**
 * Set from BaseClass before the static block runs, because initializers execute in text order; for
 * example, if BaseClass reports 2 fields, classBName has absolute index 2.
 */
private static int pcInheritedFieldCount = BaseClass.pcGetManagedFieldCount();
private static String[] pcFieldNames;
private static Class[] pcFieldTypes;
private static byte[] pcFieldFlags;
private static Class pcPCSuperclass = BaseClass.class;
protected transient boolean pcVersionInit;

static
{
   pcFieldNames = new String[] { "classBName" };
   pcFieldTypes = new Class[] { String.class };
   pcFieldFlags = new byte[] { 26 };
   // Registers only this class's own field, while pcPCSuperclass points PCRegistry to BaseClass
   // for the rest.
   PCRegistry.register(SubclassB.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassB", new SubclassB());
}

public void setClassBName(String classBName) {
	pcSetclassBName(this, classBName);
}

public String getClassBName() {
	return pcGetclassBName(this);
}
 @Override
 public String toString() {
  // Reads classBName through the tracked accessor, so calling toString on a managed instance
  // counts as a field access.
  return super.toString()+
   ";classBName="+ pcGetclassBName(this);
 }

@Override
public int pcGetEnhancementContractVersion() {
   return 255933283;
}

@Override
protected void pcClearFields() {
   // Superclass fields are cleared first, then classBName is set to null.
   super.pcClearFields();
   this.classBName = null;
}

@Override
public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object o, boolean z) {
   SubclassB b = new SubclassB();
   if (z) {
      b.pcClearFields();
   }

   b.pcStateManager = pcStateManager;
   // Key fields are filled from o by the inherited pcCopyKeyFieldsFromObjectId, because this class
   // declares none.
   b.pcCopyKeyFieldsFromObjectId(o);
   return b;
}

@Override
public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean z) {
   SubclassB b = new SubclassB();
   if (z) {
      b.pcClearFields();
   }

   b.pcStateManager = pcStateManager;
   return b;
}

protected static int pcGetManagedFieldCount() {
   // Counts this class's one field plus every field BaseClass reports, so a subclass of this class
   // would start its indexes after both.
   return 1 + BaseClass.pcGetManagedFieldCount();
}

@Override
public void pcReplaceField(int i) {
   // With pcInheritedFieldCount 2, i = 1 gives i1 = -1 and goes to BaseClass, i = 2 sets
   // classBName, and i = 3 throws IllegalArgumentException.
   int i1 = i - pcInheritedFieldCount;
   if (i1 < 0) {
      super.pcReplaceField(i);
   } else {
      switch (i1) {
         case 0:
            this.classBName = (String)this.pcStateManager.replaceStringField(this, i);
            return;
         default:
            throw new IllegalArgumentException();
      }
   }
}

@Override
public void pcReplaceFields(int[] is) {
   for(int i = 0; i < is.length; ++i) {
      this.pcReplaceField(is[i]);
   }

}

@Override
public void pcProvideField(int i) {
   int i1 = i - pcInheritedFieldCount;
   if (i1 < 0) {
      super.pcProvideField(i);
   } else {
      switch (i1) {
         case 0:
            this.pcStateManager.providedStringField(this, i, this.classBName);
            return;
         default:
            throw new IllegalArgumentException();
      }
   }
}

@Override
public void pcProvideFields(int[] is) {
   for(int i = 0; i < is.length; ++i) {
      this.pcProvideField(is[i]);
   }

}

/**
 * Takes a SubclassB so that the same argument can be passed up to the superclass's pcCopyField for
 * inherited indexes.
 */
protected void pcCopyField(SubclassB b, int i) {
   int i1 = i - pcInheritedFieldCount;
   if (i1 < 0) {
      super.pcCopyField(b, i);
   } else {
      switch (i1) {
         case 0:
            this.classBName = b.classBName;
            return;
         default:
            throw new IllegalArgumentException();
      }
   }
}

@Override
public void pcCopyFields(Object o, int[] is) {
   SubclassB b = (SubclassB)o;
   // Copying requires both instances to share one non-null state manager; otherwise
   // IllegalArgumentException or IllegalStateException is thrown.
   if (b.pcStateManager != this.pcStateManager) {
      throw new IllegalArgumentException();
   } else if (this.pcStateManager == null) {
      throw new IllegalStateException();
   } else {
      for(int i = 0; i < is.length; ++i) {
         this.pcCopyField(b, is[i]);
      }

   }
}

/**
 * Reports the absolute index to accessingField before reading, and reads the field plainly when
 * the instance is unmanaged.
 */
private static final String pcGetclassBName(SubclassB b) {
   if (b.pcStateManager == null) {
      return b.classBName;
   } else {
      int i = pcInheritedFieldCount + 0;
      b.pcStateManager.accessingField(i);
      return b.classBName;
   }
}

private static final void pcSetclassBName(SubclassB b, String classBName) {
   if (b.pcStateManager == null) {
      b.classBName = classBName;
   } else {
      // With a manager attached, the field is not assigned here: the index, old value and new
      // value go to settingStringField, which is responsible for the write.
      b.pcStateManager.settingStringField(b, pcInheritedFieldCount + 0, b.classBName, classBName, 0);
   }

}
}
