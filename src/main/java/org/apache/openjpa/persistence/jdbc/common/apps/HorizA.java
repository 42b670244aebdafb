/*
 * Abstract serializable entity base implementing the PersistenceCapable contract for two managed
 * fields, intA and stringA. Its getters and setters reach these fields through static pcGet/pcSet
 * helpers that notify an attached StateManager by field number. Being abstract, it registers with
 * PCRegistry without a template instance, and both pcNewInstance variants throw UserException. The
 * manager moves values through pcReplaceField and pcProvideField, whose indexes follow
 * pcFieldNames. The relations set is outside the managed list. Custom writeObject and readObject
 * adjust the detached-state marker around Java serialization, which pcIsDetached then reads.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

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
import org.apache.openjpa.util.UserException;

@Entity
public abstract class HorizA implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = 1L;

    public HorizA()
    {
    }

    private String stringA;

    private int intA;

    /**
     * Not listed in pcFieldNames, so the state manager never replaces or provides it and
     * setRelations and getRelations touch the field directly.
     */
    private Set relations = new HashSet();

    public void setStringA(String s)
    {
        // Routed through pcSetstringA so a managed instance hands the change to its state manager
        // instead of assigning it here.
        pcSetstringA(this, s);
    }

    public String getStringA()
    {
        return pcGetstringA(this);
    }

    public void setIntA(int i)
    {
        pcSetintA(this, i);
    }

    public int getIntA()
    {
        return pcGetintA(this);
    }

    public void setRelations(Set s)
    {
        this.relations = s;
    }

    public Set getRelations()
    {
        return this.relations;
    }


    // ////////////////////////////////
    // PersistenceCapable contract.
    // ////////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets intA to 0 and stringA to null; relations keeps its contents.
     */
    protected void pcClearFields() {
        intA = 0;
        stringA = null;
    }

    /**
     * The class is abstract and cannot be instantiated, so creation by a state manager is refused
     * with UserException in both variants.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   Object obj, boolean clear) {
        throw new UserException();
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   boolean clear) {
        throw new UserException();
    }

    /**
     * Must match the two entries of pcFieldNames and the two cases in pcReplaceField and
     * pcProvideField.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int fieldNumber) {
        // Subtracts pcInheritedFieldCount, which is never assigned here and stays 0; so 0 maps to
        // intA, 1 to stringA, and any other number throws IllegalArgumentException.
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                intA = pcStateManager.replaceIntField(this, fieldNumber);
                break;
            case 1:
                stringA = (String) pcStateManager.replaceStringField(
                        this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Handles numbers in array order; an invalid entry throws after the earlier ones have already
     * been replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);
    }

    public void pcProvideField(int fieldNumber) {
        // Uses the same local-index mapping and rejections as pcReplaceField, but pushes the raw
        // value of the field to the manager.
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                pcStateManager.providedIntField(this, fieldNumber, intA);
                break;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber,
                        stringA);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcProvideField(fieldNumbers[i]);
    }

    /**
     * Raw copy from horizA with no state manager notified; pcCopyFields performs the
     * shared-manager checks before calling it.
     */
    protected void pcCopyField(HorizA horizA, int fieldNumber) {
        int secType = fieldNumber - pcInheritedFieldCount;
        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                intA = horizA.intA;
                break;
            case 1:
                stringA = horizA.stringA;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        HorizA pc = (HorizA) obj;
        // Identity comparison, so two unmanaged instances pass here and are rejected by the null
        // check with IllegalStateException.
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(pc, fieldNumbers[i]);
    }

    /**
     * This and the status queries below delegate to the attached manager and return null or false
     * for an unmanaged instance.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;

        StateManager sm = pcStateManager;
        // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read.
        RedefinitionHelper.dirtyCheck(sm);

        return sm.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.getVersion();
    }

    public void pcReplaceStateManager(StateManager sm)
            throws SecurityException {
        // An existing manager chooses the replacement via replaceStateManager and its return value
        // is kept; an unmanaged instance stores sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    // //////////////////////////////////////////////////
    // Object id handling.
    // //////////////////////////////////////////////////

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object o) {
        // NO-OP.
    }

    /**
     * No key fields are declared, so the key-copy methods are empty and both pcNewObjectIdInstance
     * variants return null.
     */
    public void pcCopyKeyFieldsToObjectId(Object o) {
        // NO-OP.
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object o) {
        // NO-OP.
    }

    public void pcCopyKeyFieldsFromObjectId(Object o) {
        // NO-OP.
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object o) {
        return null;
    }

    // //////////////////////////////////
    // Field access through the StateManager.
    // //////////////////////////////////

    private static final int pcGetintA(HorizA o) {
        // Unmanaged reads return the field directly; otherwise absolute field
        // pcInheritedFieldCount + 0 is reported via accessingField before reading.
        if (o.pcStateManager == null)
            return o.intA;
        int inherited = pcInheritedFieldCount;
        int field = inherited + 0;
        o.pcStateManager.accessingField(field);
        return o.intA;
    }

    private static final void pcSetintA(HorizA o, int val) {
        if (o.pcStateManager == null) {
            o.intA = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 0;
        // Passes old and new values to the manager; intA is not assigned in this branch.
        o.pcStateManager.settingIntField(o, field, o.intA,
                val, 0);
    }

    private static final String pcGetstringA(HorizA o) {
        if (o.pcStateManager == null)
            return o.stringA;
        int inherited = pcInheritedFieldCount;
        // stringA is local index 1, matching its position in pcFieldNames.
        int field = inherited + 1;
        o.pcStateManager.accessingField(field);
        return o.stringA;
    }

    private static final void pcSetstringA(HorizA o, String val) {
        if (o.pcStateManager == null) {
            o.stringA = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 1;
        o.pcStateManager.settingStringField(o, field, o.stringA,
                val, 0);
    }

    /**
     * Never assigned here, so it stays 0 and absolute field numbers equal local indexes.
     */
    private static int pcInheritedFieldCount;

    /**
     * Array position defines the field number: intA is 0 and stringA is 1, matching the switch
     * cases and the pcGet/pcSet helpers.
     */
    private static String[] pcFieldNames = new String[]
            { "intA", "stringA" };

    private static Class[] pcFieldTypes = new Class[]{
                int.class,
                String.class };

    private static byte[] pcFieldFlags = new byte[]{
        26, 26 };

    private static Class pcPCSuperclass = null;

    static
    {
        // Passes null instead of a template instance since the class is abstract; the metadata
        // arrays are already filled because static initializers run in textual order.
        PCRegistry.register(
                HorizA.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "HorizA", null);
    }


    // StateManager; do not serialize
    protected transient StateManager pcStateManager;


    /**
     * Transient, so it is never written by Java serialization; readObject sets it to DESERIALIZED
     * on the copy.
     */
    private transient Object pcDetachedState;

    /**
     * An attached manager's answer wins; otherwise null or the DESERIALIZED marker means not
     * detached and any other value means detached.
     */
    public Boolean pcIsDetached() {
         if (pcStateManager != null) {
         	if (pcStateManager.isDetached())
            	return Boolean.TRUE;
        	else
        		return Boolean.FALSE;
        }
        else if (pcGetDetachedState() == null || pcGetDetachedState() == DESERIALIZED)
            return Boolean.FALSE;
        else
            return Boolean.TRUE;
        }

	public Object pcGetDetachedState() {
	    return pcDetachedState;
	}

	public void pcSetDetachedState(Object state) {
	    pcDetachedState = state;
	}


    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        // The serializing flag is read before writing; pcStateManager and pcDetachedState are
        // transient, so defaultWriteObject writes neither, and when the flag was true the
        // in-memory detached state is reset to null afterwards.
        boolean AppIdSerializing = pcSerializing();
        out.defaultWriteObject();
        if (AppIdSerializing) {
               pcSetDetachedState(null);
        }
    }

   private void readObject(ObjectInputStream in)
          throws IOException, ClassNotFoundException
    {
            // Set before the fields are read; since transient fields are not restored,
            // pcIsDetached on the new copy reports FALSE until a manager or other detached state
            // is set.
            pcSetDetachedState(DESERIALIZED);
        in.defaultReadObject();
   }
}
