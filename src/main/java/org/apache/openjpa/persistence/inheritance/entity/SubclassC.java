/*
 * Entity subclass of MappedSuper that adds one persisted string, classCName, and handles it
 * alongside the superclass fields through a shared absolute index space. Indexes below
 * pcInheritedFieldCount are passed to the MappedSuper implementations, and the next index is
 * classCName. Access from the public methods and toString goes through static accessors that
 * notify an attached state manager. Unlike SubclassB, this class also reports itself as the class
 * that owns identity.
 */
package org.apache.openjpa.persistence.inheritance.entity;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class SubclassC extends MappedSuper
    implements PersistenceCapable {

	@Basic
	private String classCName;
    /**
     * Initialized from MappedSuper before the static block, so registration and index arithmetic
     * already see the correct offset.
     */
    private static int pcInheritedFieldCount = MappedSuper.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = MappedSuper.class;

    static {
      pcFieldNames = new String[]{ "classCName" };
      pcFieldTypes = new Class[]{ String.class };
      pcFieldFlags = new byte[]{ 26 };
      // Passes MappedSuper.class as the persistent superclass together with metadata for
      // classCName only.
      PCRegistry.register(SubclassC.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "SubclassC", new SubclassC());
    }

	public void setClassCName(String classCName) {
		pcSetclassCName(this, classCName);
	}

	/**
	 * Reads classCName through the tracked accessor.
	 */
	public String getClassAName() {
		return pcGetclassCName(this);
	}
	 @Override
	 public String toString() {
	  // Appends classCName to the superclass text by way of the accessor, so it triggers
	  // accessingField on a managed instance.
	  return super.toString() + ";classCName="+ pcGetclassCName(this);
	 }

	@Override
	public int pcGetEnhancementContractVersion() {
	   return 255933283;
	}

	@Override
	protected void pcClearFields() {
	   // The superclass is cleared first, then classCName is set to null.
	   super.pcClearFields();
	   this.classCName = null;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object o, boolean z) {
	   SubclassC c = new SubclassC();
	   if (z) {
	      c.pcClearFields();
	   }

	   c.pcStateManager = pcStateManager;
	   // o supplies the key through the inherited pcCopyKeyFieldsFromObjectId, because this class
	   // declares no key field of its own.
	   c.pcCopyKeyFieldsFromObjectId(o);
	   return c;
	}

	@Override
	public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean z) {
	   SubclassC c = new SubclassC();
	   if (z) {
	      c.pcClearFields();
	   }

	   c.pcStateManager = pcStateManager;
	   return c;
	}

	protected static int pcGetManagedFieldCount() {
	   // Combines the one field declared here with MappedSuper's count; for example, a MappedSuper
	   // count of 1 makes this 2.
	   return 1 + MappedSuper.pcGetManagedFieldCount();
	}

	@Override
	public void pcReplaceField(int i) {
	   // If MappedSuper reports 1 field, i = 0 goes to super, i = 1 replaces classCName, and i = 2
	   // throws IllegalArgumentException.
	   int i1 = i - pcInheritedFieldCount;
	   if (i1 < 0) {
	      super.pcReplaceField(i);
	   } else {
	      switch (i1) {
	         case 0:
	            this.classCName = (String)this.pcStateManager.replaceStringField(this, i);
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
	   // Uses the caller's absolute index when reporting to the manager, not the local offset i1.
	   int i1 = i - pcInheritedFieldCount;
	   if (i1 < 0) {
	      super.pcProvideField(i);
	   } else {
	      switch (i1) {
	         case 0:
	            this.pcStateManager.providedStringField(this, i, this.classCName);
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
	 * Passes the same SubclassC instance up to super for inherited indexes.
	 */
	protected void pcCopyField(SubclassC c, int i) {
	   int i1 = i - pcInheritedFieldCount;
	   if (i1 < 0) {
	      super.pcCopyField(c, i);
	   } else {
	      switch (i1) {
	         case 0:
	            this.classCName = c.classCName;
	            return;
	         default:
	            throw new IllegalArgumentException();
	      }
	   }
	}

	@Override
	public void pcCopyFields(Object o, int[] is) {
	   SubclassC c = (SubclassC)o;
	   // Requires o to be a SubclassC sharing this non-null manager; a mismatch gives
	   // IllegalArgumentException, and two null managers give IllegalStateException.
	   if (c.pcStateManager != this.pcStateManager) {
	      throw new IllegalArgumentException();
	   } else if (this.pcStateManager == null) {
	      throw new IllegalStateException();
	   } else {
	      for(int i = 0; i < is.length; ++i) {
	         this.pcCopyField(c, is[i]);
	      }

	   }
	}

	@Override
	public Class pcGetIDOwningClass() {
	   return SubclassC.class;
	}

	private static final String pcGetclassCName(SubclassC c) {
	   if (c.pcStateManager == null) {
	      return c.classCName;
	   } else {
	      // The absolute index is reported before the read so that a managed instance records each
	      // access.
	      int i = pcInheritedFieldCount + 0;
	      c.pcStateManager.accessingField(i);
	      return c.classCName;
	   }
	}

	private static final void pcSetclassCName(SubclassC c, String classCName) {
	   if (c.pcStateManager == null) {
	      c.classCName = classCName;
	   } else {
	      // When managed, the assignment is left to the state manager, which receives the old
	      // value and the new one.
	      c.pcStateManager.settingStringField(c, pcInheritedFieldCount + 0, c.classCName, classCName, 0);
	   }

	}
}
