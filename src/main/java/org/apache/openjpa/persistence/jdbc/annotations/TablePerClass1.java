/*
 * Maps an entity with a generated int key, an int column and an embedded EmbedValue, stored
 * table-per-class, and implements the persistence-capable contract for it. Fields are addressed by
 * index in alphabetical order: basic 0, embed 1, pk 2. The state manager reads them through
 * pcProvideField and writes them through pcReplaceField. The public getters and setters route
 * through static pcGet/pcSet helpers that report each access or change to an attached
 * StateManager. Identity is an IntId over pk, and pcIsDetached also treats a nonzero pk as a sign
 * of detachment.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.AttributeOverride;
import jakarta.persistence.AttributeOverrides;
import jakarta.persistence.Column;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * With TABLE_PER_CLASS, each concrete class in the hierarchy gets its own table; this class has no
 * persistent superclass, since pcPCSuperclass is null.
 */
@Entity
@Inheritance(strategy=InheritanceType.TABLE_PER_CLASS)
public class TablePerClass1
implements PersistenceCapable
{

    /**
     * The generated key stays 0 until a value is assigned; pcIsDetached reads any nonzero value as
     * evidence that the instance was detached.
     */
    @Id
    @GeneratedValue
    protected int pk;

    @Column(name="TPC_BASIC")
    protected int basic;

    /**
     * The overrides map the embedded basic, clob and blob attributes to the named TPC_EMB_ columns
     * of this entity's table.
     */
    @Embedded 
    @AttributeOverrides({
        @AttributeOverride(name="basic", column=@Column(name="TPC_EMB_BASIC")),
        @AttributeOverride(name="clob", column=@Column(name="TPC_EMB_CLOB")),
        @AttributeOverride(name="blob", column=@Column(name="TPC_EMB_BLOB"))}) 
    protected EmbedValue embed;

    /**
     * The key is exposed read-only, and the read goes through pcGetpk so a managed instance
     * reports the access.
     */
    public int getPk() {
        return pcGetpk(this);
    }



    public void setBasic(int basic) { pcSetbasic(this, basic); }

    public int getBasic() { return pcGetbasic(this); }

    public EmbedValue getEmbed() { return pcGetembed(this); }

    public void setEmbed(EmbedValue embed) { pcSetembed(this, embed); }





  // ---------------------------------------------------------------------
  // Enhanced methods
  // ---------------------------------------------------------------------

  /**
     * The contract version for this class.
     */
    public int pcGetEnhancementContractVersion () {

        return 255933283;

    }

    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical order sets the indices: basic 0, embed 1, pk 2. So the key is index 2, although
     * pk is declared first in the class body.
     */
    private static String[] pcFieldNames = new String[] {
        "basic",
        "embed",
        "pk",
    }; 

    private static Class[] pcFieldTypes = new Class[] {
        int.class,
        org.apache.openjpa.persistence.jdbc.annotations.EmbedValue.class,
        int.class,
    };

    /**
     * One flag byte per field, aligned with pcFieldNames; embed's byte differs from the two int
     * fields.
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        10,
        26,
    };

    private static Class pcPCSuperclass = null;

    /**
     * Null while unmanaged; every pcGet/pcSet helper and query method tests it before using it.
     */
    protected transient StateManager pcStateManager;

    static {
        // Registers metadata once at class load; the final argument is an instance made with the
        // no-arg constructor.
        PCRegistry.register(
            TablePerClass1.class, 
            pcFieldNames, 
            pcFieldTypes, 
            pcFieldFlags, 
            pcPCSuperclass,
            "TablePerClass1",
            new TablePerClass1());
    }

    /**
     * Writes the fields directly, bypassing the pcSet helpers, so no change is reported; pk goes
     * back to 0 and embed to null.
     */
    protected void pcClearFields () {

        basic = 0;
        embed = null;
        pk = 0;

    }
    
    /**
     * The oid must be an IntId; its value is written straight into pk by
     * pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance (StateManager sm, Object oid, boolean fresh) {

        TablePerClass1 result = new TablePerClass1 ();
        if (fresh) result.pcClearFields ();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId (oid);
        return result;

    }

    public PersistenceCapable pcNewInstance (StateManager sm, boolean fresh) {

        TablePerClass1 result = new TablePerClass1 ();
        if (fresh) result.pcClearFields ();
        result.pcStateManager = sm;
        return result;

    }

    protected static int pcGetManagedFieldCount () {

        return 3;

    }

    /**
     * For example, fieldIndex 1 gives i = 1, so the result of replaceObjectField is cast to
     * EmbedValue. A returned object of another type throws ClassCastException, and an index
     * outside 0..2 throws IllegalArgumentException.
     */
    public void pcReplaceField (int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                basic = pcStateManager.replaceIntField (this, fieldIndex );
                return; 
            case 1:
                embed = (org.apache.openjpa.persistence.jdbc.annotations.EmbedValue) pcStateManager.replaceObjectField (this, fieldIndex );
                return;
            case 2:
                pk = pcStateManager.replaceIntField (this, fieldIndex );
                return;
         }
         throw new IllegalArgumentException ();
    }

    public void pcReplaceFields (int[] fieldIndices) {

        for (int i = 0; i < fieldIndices.length; i++) {

            pcReplaceField (fieldIndices [i]);
        }

    }

    /**
     * Mirrors pcReplaceField's mapping, handing the raw field value to the matching provided*Field
     * call.
     */
    public void pcProvideField (int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                pcStateManager.providedIntField (this, fieldIndex,
                    basic);
                return;
            case 1:
                pcStateManager.providedObjectField (this, fieldIndex,
                    embed);
                return;
            case 2:
                pcStateManager.providedIntField (this, fieldIndex,
                    pk);
                return;
         }
         throw new IllegalArgumentException ();
    }

    public void pcProvideFields (int[] fieldIndices) {

        for (int i = 0; i < fieldIndices.length; i++) {

            pcProvideField (fieldIndices [i]);
        }

    }

    /**
     * Shallow copy: embed ends up as the same object reference as in the source instance.
     */
    protected void pcCopyField (TablePerClass1 objectId, int fieldIndex) {

        int i = fieldIndex - pcInheritedFieldCount;
        if (i < 0) {

            throw new IllegalArgumentException ();
        }
        switch (i) {
            case 0:
                basic = objectId.basic;
                return;
            case 1:
                embed = objectId.embed;
                return;
            case 2:
                pk = objectId.pk;
                return;
         }
         throw new IllegalArgumentException ();
    }

    /**
     * Requires one shared, non-null state manager on both instances; otherwise it throws
     * IllegalArgumentException or IllegalStateException, in that order of checks.
     */
    public void pcCopyFields (Object other, int[] fieldIndices) {

        TablePerClass1 objectId = (TablePerClass1) other;
        if (objectId.pcStateManager != pcStateManager) {

            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {

            throw new IllegalStateException ();
        }
        for (int i = 0; i < fieldIndices.length; i++) {

            pcCopyField (objectId, fieldIndices [i]);
        }

    }

    public Object pcGetGenericContext () {

        if (pcStateManager == null) {

            return null;
        }

        return pcStateManager.getGenericContext ();

    }

    public Object pcFetchObjectId () {

        if (pcStateManager == null) {

            return null;
        }

        return pcStateManager.fetchObjectId ();

    }

    public boolean pcIsDeleted () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isDeleted ();

    }

    /**
     * The manager's dirtyCheck runs before isDirty is read.
     */
    public boolean pcIsDirty () {

        if (pcStateManager == null) {

            return false;
        }
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck (sm);
        return sm.isDirty ();
    }

    public boolean pcIsNew () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isNew ();

    }

    public boolean pcIsPersistent () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isPersistent ();

    }

    public boolean pcIsTransactional () {

        if (pcStateManager == null) {

            return false;
        }
        return pcStateManager.isTransactional ();

    }

    public boolean pcSerializing () {

        if (pcStateManager == null) {

            return false;
        }

        return pcStateManager.serializing ();

    }

    public void pcDirty (String fieldName) {

        if (pcStateManager == null) {

            return;
        }
        pcStateManager.dirty (fieldName);

    }

    public StateManager pcGetStateManager () {

        return pcStateManager;

    }

    public Object pcGetVersion () {

        if (pcStateManager == null) {

            return null;
        }
        return pcStateManager.getVersion ();

    }

    /**
     * A manager that is already attached decides its own replacement; otherwise sm is stored as
     * given.
     */
    public void pcReplaceStateManager (StateManager sm)
        throws SecurityException {

        if (pcStateManager != null) {

            pcStateManager = pcStateManager.replaceStateManager (sm);
        } else {
            pcStateManager = sm;
        }

    }

    /**
     * Copying key fields into an identity object is not supported; both overloads throw
     * InternalException.
     */
    public void pcCopyKeyFieldsToObjectId (FieldSupplier fm, Object oid) {

        throw new InternalException ();
    }    

    public void pcCopyKeyFieldsToObjectId (Object oid) {
        
        throw new InternalException ();
    }

    /**
     * The key index is 2 + 0 = 2 (pk) because of the alphabetical field order; a non-IntId oid
     * fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId (FieldConsumer cons, Object oid) {

        IntId id = (IntId) oid;
        cons.storeIntField (2 + pcInheritedFieldCount, id.getId ());
    }

    /**
     * Writes pk directly, with no state-manager notification.
     */
    public void pcCopyKeyFieldsFromObjectId (Object oid) {

        pk = ((IntId) oid).getId ();
    }

    /**
     * Builds an IntId from a String form of the key; any other oid type fails the cast.
     */
    public Object pcNewObjectIdInstance (Object oid) {

        return new IntId (TablePerClass1.class, (String) oid);

    }

    public Object pcNewObjectIdInstance () {

        // Uses pk directly rather than pcGetpk, so no field access is reported.
        return new IntId (TablePerClass1.class, pk);

    }

    // ---------------------------------------------------------------------
    // instance value methods
    // ---------------------------------------------------------------------

    /** gets protected field value. */
    protected final static int pcGetbasic (TablePerClass1 myClass) {
        // Static helpers take the instance explicitly; an unmanaged instance reads the field with
        // no notification.
        if (myClass.pcStateManager == null)
            return myClass.basic;
        int field = pcInheritedFieldCount + 0;
        myClass.pcStateManager.accessingField (field);
        return myClass.basic;
    }
    
    /** sets protected field value. */
    protected final static void pcSetbasic (TablePerClass1 myClass, int var) {
        // When managed, settingIntField receives the old and new value and the field is not
        // written here.
        if (myClass.pcStateManager == null)
            myClass.basic = var;
        else
            myClass.pcStateManager.settingIntField (myClass, pcInheritedFieldCount + 0, 
                myClass.basic, var, 0);
    }
    

    /** gets protected field value. */
    protected final static EmbedValue pcGetembed (TablePerClass1 myClass) {
        if (myClass.pcStateManager == null)
            return myClass.embed;
        int field = pcInheritedFieldCount + 1;
        myClass.pcStateManager.accessingField (field);
        return myClass.embed;
    }
    
    /** sets protected field value. */
    protected final static void pcSetembed (TablePerClass1 myClass, EmbedValue var) {
        // When managed, the old and new EmbedValue references go to settingObjectField and nothing
        // is stored here.
        if (myClass.pcStateManager == null)
            myClass.embed = var;
        else
            myClass.pcStateManager.settingObjectField (myClass, pcInheritedFieldCount + 1, 
                myClass.embed, var, 0);
    }
    

    /** gets protected field value. */
    protected final static int pcGetpk (TablePerClass1 myClass) {
        if (myClass.pcStateManager == null)
            return myClass.pk;
        int field = pcInheritedFieldCount + 2;
        myClass.pcStateManager.accessingField (field);
        return myClass.pk;
    }
    
    /** sets protected field value. */
    protected final static void pcSetpk (TablePerClass1 myClass, int var) {
        // Same pattern for the key: a direct write when unmanaged, otherwise settingIntField at
        // index 2.
        if (myClass.pcStateManager == null)
            myClass.pk = var;
        else
            myClass.pcStateManager.settingIntField (myClass, pcInheritedFieldCount + 2, 
                myClass.pk, var, 0);
    }
    
    /**
     * An attached manager decides TRUE or FALSE. Without one, a detached state that is set and is
     * not the DESERIALIZED marker gives TRUE. Next, a nonzero pk gives TRUE, so an unmanaged
     * instance with pk 5 is reported detached. A new instance with pk 0 and no detached state gets
     * null.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if ((pcGetDetachedState() != null)
                && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }			 
        if (pk != 0) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }				 
        return Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so the detached state does not survive Java serialization of this object.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object state)
    {
        this.pcDetachedState = state;
    }
}
