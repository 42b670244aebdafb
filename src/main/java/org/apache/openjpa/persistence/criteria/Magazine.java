/*
 * Persistent magazine entity, mapped to table CR_MG, whose accessors route field reads and writes
 * through an OpenJPA StateManager when one is attached and touch the plain fields directly when
 * none is. Public getters and setters delegate to static pc accessors, which report reads with
 * accessingField and hand writes to the settingXField calls so the manager can track loading and
 * changes. Each field is addressed by an absolute index: pcInheritedFieldCount plus a local slot 0
 * to 3, in the order of pcFieldNames. pcReplaceField, pcProvideField, pcCopyField and the
 * accessors must all keep that same order. Class loading registers the metadata with PCRegistry,
 * and the serialization hooks mark deserialized copies so pcIsDetached can judge them.
 */
package org.apache.openjpa.persistence.criteria;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Date;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * The Class Magazine.
 */
@Entity
@Table(name="CR_MG")
public class Magazine implements Serializable, PersistenceCapable {

    /** The id. */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
	private int id;
    
    /** The name. */
    @Column(name = "name")
	private String name;
    
    /** The date published. */
    @Column(name = "date_published")
    private Date datePublished;
    
    /** The publisher. */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "id_publisher")
    private Publisher idPublisher;

    private static final long serialVersionUID = 1L;
 // count of fields in pc superclass
   private static int pcInheritedFieldCount;

   // names of managed fields
   private static String[] pcFieldNames = new String[]{"datePublished", "id", "idPublisher", "name"};
   // types of managed fields
   private static Class[] pcFieldTypes = new Class[]{Date.class, int.class, Publisher.class, String.class};
   // byte flags indicating pc type of managed fields
   private static byte[] pcFieldFlags = new byte[]{26, 26, 21, 26};
   // class in which managed fields are defined
   private static Class pcPCSuperclass;

   static {
      // Runs once when the class loads. pcPCSuperclass and pcInheritedFieldCount are never
      // assigned, so they keep their defaults, null and 0. As a result, absolute and local field
      // indexes are equal in this class.
      PCRegistry.register(Magazine.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Magazine", new Magazine());
    }

    /**
     *  The field holding the managed state for this entity
     */
    protected transient StateManager pcStateManager;
    /**
     * Detached marker kept outside the managed fields. readObject sets it to
     * PersistenceCapable.DESERIALIZED, writeObject sets it to null after a serializing write, and
     * pcIsDetached reads it when no state manager is attached.
     */
    private transient Object pcDetachedState;
    /**
     * Gets the id.
     *
     * @return the id
     */
    public int getId() {
        // Goes through pcGetid so an attached manager sees an access of slot 1 before the value is
        // returned.
        return pcGetid(this);
    }

    /**
     * Sets the id.
     *
     * @param id the new id
     */
    public void setId(int id) {
        // With a manager attached, the new value goes to settingIntField and is not assigned in
        // this class.
        pcSetid(this, id);
    }

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName() {
        return pcGetname(this);
    }

    /**
     * Sets the name.
     *
     * @param name the new name
     */
    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Gets the publisher.
     *
     * @return the publisher
     */
    public Publisher getIdPublisher() {
        // Reads slot 2 through the manager; the relation is mapped LAZY, so the access notice
        // comes before the value is returned.
        return pcGetidPublisher(this);
    }

    /**
     * Sets the publisher.
     *
     * @param idPublisher the new publisher
     */
    public void setIdPublisher(Publisher idPublisher) {
        pcSetidPublisher(this, idPublisher);
    }
    
    public Date getDatePublished() {
        return pcGetdatePublished(this);
    }

    public void setDatePublished(Date date) {
        pcSetdatePublished(this, date);
    }

    /**
     * To string.
     *
     * @return the string
     */
    @Override
	public String toString() {
        // Reads through pcGetname, so on a managed instance this counts as an access of slot 3,
        // and it returns null while name is unset.
        return pcGetname(this);
    }

    public int pcGetEnhancementContractVersion() {
        // Returns a fixed constant naming the enhancement contract this class follows; it must
        // stay the same as Manager's.
        return 255933283;
     }
    
    /**
     * Resets all four managed fields to Java defaults; pcNewInstance calls this only when clear is
     * true.
     */
    protected void pcClearFields() {
        this.datePublished = null;
        this.id = 0;
        this.idPublisher = null;
        this.name = null;
     }

    /**
     * Builds a fresh instance, attaches sm directly without replaceStateManager, then takes the
     * key from oid. For example, an IntId holding 7 yields an instance whose id is 7. An oid that
     * is not an IntId fails with ClassCastException.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Magazine magazine = new Magazine();
        if(clear) {
           magazine.pcClearFields();
        }

        magazine.pcStateManager = sm;
        magazine.pcCopyKeyFieldsFromObjectId(oid);
        return magazine;
     }

    /**
     * Same as the overload above but copies no key, so id stays 0 unless the fields are later
     * replaced.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Magazine magazine = new Magazine();
        if(clear) {
           magazine.pcClearFields();
        }

        magazine.pcStateManager = sm;
        return magazine;
     }

    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, and the number of
        // switch cases below.
        return 4;
     }
    
    /**
     * Subtracts the inherited count to get the local slot; a negative slot belongs to a superclass
     * and is rejected. With the count at 0, index 2 maps to idPublisher, whose value is pulled
     * from the manager. A null pcStateManager causes a NullPointerException here.
     */
    public void pcReplaceField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.datePublished = (Date)this.pcStateManager.replaceObjectField(this, fieldIndex);
              return;
           case 1:
              this.id = this.pcStateManager.replaceIntField(this, fieldIndex);
              return;
           case 2:
              this.idPublisher = (Publisher)this.pcStateManager.replaceObjectField(this, fieldIndex);
              return;
          case 3:
              this.name = this.pcStateManager.replaceStringField(this, fieldIndex);
              return;

           default:
              throw new IllegalArgumentException();
           }
        }
     }
 
    /**
     * Replaces fields in the order given; an invalid index throws midway, leaving the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
           this.pcReplaceField(fieldIndices[i]);
        }

     }
 
    /**
     * Opposite direction to pcReplaceField: pushes this instance's current value for the slot to
     * the manager through the typed providedXField call.
     */
    public void pcProvideField(int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.pcStateManager.providedObjectField(this, fieldIndex, this.datePublished);
              return;
           case 1:
              this.pcStateManager.providedIntField(this, fieldIndex, this.id);
              return;
           case 2:
              this.pcStateManager.providedObjectField(this, fieldIndex, this.idPublisher);
              return;
           case 3:
              this.pcStateManager.providedStringField(this, fieldIndex, this.name);
              return;
           default:
              throw new IllegalArgumentException();
            }
        }
     }
    
    public void pcProvideFields(int[] fieldIndices) {
        for(int i = 0; i < fieldIndices.length; ++i) {
           this.pcProvideField(fieldIndices[i]);
        }

     }
    
    /**
     * Plain assignment with no manager calls; the Publisher reference is shared, not cloned.
     */
    protected void pcCopyField(Magazine from, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if(field < 0) {
           throw new IllegalArgumentException();
        } else {
           switch(field) {
           case 0:
              this.datePublished = from.datePublished;
              return;
           case 1:
              this.id = from.id;
              return;
           case 2:
              this.idPublisher = from.idPublisher;
              return;
           case 3:
              this.name = from.name;
              return;
           default:
              throw new IllegalArgumentException();
            }
        }
     }
    
    /**
     * Both instances must share one non-null manager. Two unmanaged instances pass the first test,
     * since null equals null, and then fail with IllegalStateException. An argument that is not a
     * Magazine fails with ClassCastException.
     */
    public void pcCopyFields(Object fromObject, int[] fieldIndices) {
        Magazine f = (Magazine)fromObject;
        if(f.pcStateManager != this.pcStateManager) {
           throw new IllegalArgumentException();
        } else if(this.pcStateManager == null) {
           throw new IllegalStateException();
        } else {
           for(int i = 0; i < fieldIndices.length; ++i) {
              this.pcCopyField(f, fieldIndices[i]);
           }

        }
     }
    
    public Object pcGetGenericContext() {
        return this.pcStateManager == null?null:this.pcStateManager.getGenericContext();
     }

    public Object pcFetchObjectId() {
        return this.pcStateManager == null?null:this.pcStateManager.fetchObjectId();
     }

    public boolean pcIsDeleted() {
        return this.pcStateManager == null?false:this.pcStateManager.isDeleted();
     }
    
    /**
     * The RedefinitionHelper dirty check runs on the manager before isDirty is read, so the result
     * includes whatever that check records.
     */
    public boolean pcIsDirty() {
        if(this.pcStateManager == null) {
           return false;
        } else {
           StateManager sm = this.pcStateManager;
           RedefinitionHelper.dirtyCheck(sm);
           return sm.isDirty();
        }
     }
    
    public boolean pcIsNew() {
        return this.pcStateManager == null?false:this.pcStateManager.isNew();
     }

    public boolean pcIsPersistent() {
        return this.pcStateManager == null?false:this.pcStateManager.isPersistent();
     }

    public boolean pcIsTransactional() {
        return this.pcStateManager == null?false:this.pcStateManager.isTransactional();
     }
    
    public boolean pcSerializing() {
        return this.pcStateManager == null?false:this.pcStateManager.serializing();
     }
    
    /**
     * Does nothing without a manager, so marking an unmanaged instance dirty has no effect.
     */
    public void pcDirty(String fieldName) {
        if(this.pcStateManager == null) {
           return;
        }

        this.pcStateManager.dirty(fieldName);
     }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
     }

    public Object pcGetVersion() {
        return this.pcStateManager == null?null:this.pcStateManager.getVersion();
     }

    /**
     * An attached manager chooses its successor through replaceStateManager, and that return value
     * is stored. Only an unmanaged instance takes sm as given.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if(this.pcStateManager != null) {
           this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
           this.pcStateManager = sm;
        }
     }
    
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
        // Always throws InternalException, so key values cannot be written into an object id
        // through this class.
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    /**
     * Stores the id at absolute index 1 + pcInheritedFieldCount, the id slot; oid must be an
     * IntId.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
        IntId intId = (IntId)oid;
        consumer.storeIntField(1 + pcInheritedFieldCount, intId.getId());
     }
    
    /**
     * Assigns id directly, bypassing any manager; pcNewInstance relies on this to set the key.
     */
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        IntId intId = (IntId)oid;
        this.id = intId.getId();
     }

    public Object pcNewObjectIdInstance(Object oid) {
    	// Builds the id from its string form; oid must be a String or the cast fails.
    	return new IntId(Magazine.class, (String)oid);
     }

    public Object pcNewObjectIdInstance() {
        // Uses the current id, so an instance never given an id yields an IntId of 0.
        return new IntId(Magazine.class, this.id);
     } 
    
    //generate the getters/setters for persistence capable class

    private static final Date pcGetdatePublished(Magazine magazine) {
   	     if (magazine.pcStateManager == null) {
    	     return magazine.datePublished;
    	 } else {
        	 // Slot 0 is datePublished. The access notice comes before the read, so anything the
        	 // manager does for the field is visible in the returned value.
        	 int fieldIndex = pcInheritedFieldCount + 0;
        	 magazine.pcStateManager.accessingField(fieldIndex);
        	 return magazine.datePublished;  
   	     }
    }

    private static final void pcSetdatePublished(Magazine magazine, Date datePublished) {
    	if (magazine.pcStateManager == null) {
            magazine.datePublished = datePublished;  
        } else {
        	// Passes the old and new values to the manager; this method does not assign the field
        	// itself.
        	magazine.pcStateManager.settingObjectField(magazine, pcInheritedFieldCount + 0, magazine.datePublished, datePublished, 0);  
        }
    }    
    
    private static final int pcGetid(Magazine magazine) {
        if (magazine.pcStateManager == null) {
            return magazine.id;
        } else {
        	// Slot 1 is id, matching case 1 in the replace, provide and copy switches.
        	int fieldIndex = pcInheritedFieldCount + 1;
        	magazine.pcStateManager.accessingField(fieldIndex);
        	return magazine.id;
        }
     }

    private static final void pcSetid(Magazine magazine, int id) {
      if(magazine.pcStateManager == null) {
         magazine.id = id;
     } else {
    	 magazine.pcStateManager.settingIntField(magazine, pcInheritedFieldCount + 1, magazine.id, id, 0);  
     }
    }
    
    private static final Publisher pcGetidPublisher(Magazine magazine) {
      if(magazine.pcStateManager == null) {
         return magazine.idPublisher;
      } else {
    	  // Slot 2 is idPublisher; the notice lets the manager deal with this lazy relation before
    	  // it is returned.
    	  int fieldIndex = pcInheritedFieldCount + 2;
     	  magazine.pcStateManager.accessingField(fieldIndex);
     	  return magazine.idPublisher;
       }
     }

    private static final void pcSetidPublisher(Magazine magazine, Publisher idPublisher) {
      if(magazine.pcStateManager == null) {
         magazine.idPublisher = idPublisher;
      } else {
         magazine.pcStateManager.settingObjectField(magazine, pcInheritedFieldCount + 2, magazine.idPublisher, idPublisher, 0);
      }

     }
    
    private static final String pcGetname(Magazine magazine) {
        if(magazine.pcStateManager == null) {
            return magazine.name;
        } else {
        	int fieldIndex = pcInheritedFieldCount + 3;
        	magazine.pcStateManager.accessingField(fieldIndex);
        	return magazine.name;
         }
      }
    
    private static final void pcSetname(Magazine magazine, String name) {
        if(magazine.pcStateManager == null) {
            magazine.name = name;
        } else {
           // Slot 3 is name; the manager receives the old and new strings.
           magazine.pcStateManager.settingStringField(magazine, pcInheritedFieldCount + 3, magazine.name, name, 0);
        }
     }
    
    /**
     * Decides the detached status in order. An attached manager answers first. Then a detached
     * state that is set and not DESERIALIZED means TRUE. Then a non-zero id means TRUE, so a
     * deserialized copy with id 5 is TRUE. Because pcisDetachedStateDefinitive returns false, the
     * remaining cases give null, meaning unknown.
     */
    public Boolean pcIsDetached() {
        if(this.pcStateManager != null) {
           return this.pcStateManager.isDetached()?Boolean.TRUE:Boolean.FALSE;
        } else if(this.pcGetDetachedState() != null && this.pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
           return Boolean.TRUE;
        } else if(this.id != 0) {
           return Boolean.TRUE;
        } else if(!this.pcisDetachedStateDefinitive()) {
           return null;
        } else {
           return this.pcGetDetachedState() == null?Boolean.FALSE:null;
        }
     }

    /**
     * Returning false makes pcIsDetached give null instead of FALSE for an unmanaged instance with
     * id 0 and no detached state.
     */
    private boolean pcisDetachedStateDefinitive() {
       return false;
    }
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
     }

    public void pcSetDetachedState(Object state) {
        this.pcDetachedState = state;
     }

   private void writeObject(ObjectOutputStream out) throws IOException {
      // Asks the manager before writing. After a serializing write the detached marker is reset to
      // null; pcDetachedState is transient, so it is never written itself.
      boolean serializing = this.pcSerializing();
      out.defaultWriteObject();
      if(serializing) {
        this.pcSetDetachedState(null);
     }
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Marks the copy DESERIALIZED before the fields are read. pcStateManager is transient and
      // comes back null, so pcIsDetached then falls back to the marker and id.
      this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
      in.defaultReadObject();
   }
}
