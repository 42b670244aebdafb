/*
 * Extends QueryTest2 with one persistent int, num2, which PCRegistry numbers directly after all
 * fields of QueryTest2 and its parents. Each numbered-field callback hands any number below its
 * own range up to QueryTest2, so one index space covers the whole hierarchy. Reads and writes of
 * num2 reach an attached StateManager through the int-specific calls rather than the object ones.
 * Only a setter is public.
 */
package org.apache.openjpa.persistence.query.common.apps;

import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class QueryTest3 extends QueryTest2 implements PersistenceCapable {

    /**
     * Local field number 0; its absolute number is QueryTest2's managed count.
     */
    private int num2 = 0;

    public QueryTest3() {
    }

    public QueryTest3 (int num) {
        // Only the number goes to the parent; num2 stays 0 and the inherited collections stay
        // null.
        super (num);
    }

    public void setNum2 (int num) {
        pcSetnum2(this, num);
    }

    //////////////////////
    // Generated fields //
    //////////////////////

    private static int pcInheritedFieldCount = QueryTest2.pcGetManagedFieldCount ();
    /**
     * One entry each, aligned by position; Integer.TYPE marks the field as a primitive int,
     * matching the int-specific state manager calls below.
     */
    private static String [] pcFieldNames = new String [] { "num2" };
    private static Class [] pcFieldTypes = new Class [] { Integer.TYPE };
    private static byte [] pcFieldFlags = new byte [] { 26 };
    private static Class pcPCSuperclass = QueryTest2.class;

    static {
        // Runs at class initialization after pcInheritedFieldCount and the arrays are set; the
        // sample instance has num2 at 0.
        PCRegistry.register (
            QueryTest3.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "QueryTest3",
            new QueryTest3 ());
    }

    public int pcGetEnhancementContractVersion () {
        return 255933283;
    }

    // PCRegistry registers this callback.
    // This is opportunity to initializing data structure within class.
    protected void pcClearFields () {
        // Clears every inherited field through QueryTest2 and QueryTest1 first, then num2.
        super.pcClearFields ();
        num2 = 0;                       // data member for number 
    }

    public PersistenceCapable pcNewInstance (
        StateManager pcStateManager,
        Object pcOID,
        boolean pcCopyKey) {
        QueryTest3 pc = new QueryTest3 ();
        // As in QueryTest2, a true flag resets fields before the state manager is attached and the
        // id is applied.
        if (pcCopyKey)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        pc.pcCopyKeyFieldsFromObjectId (pcOID);
        return pc;
    }

    // PCRegistry registers this callback.
    public PersistenceCapable pcNewInstance (
        StateManager pcStateManager,
        boolean pcCopyKey) {
        QueryTest3 pc = new QueryTest3 ();
        if (pcCopyKey)
            pc.pcClearFields ();
        pc.pcStateManager = pcStateManager;
        return pc;
    }

    // PCRegistry registers this callback.
    // Each class keeps track of how many fields it has.
    // So, a more derived class knows how many fields have been stored
    // this far.
    protected static int pcGetManagedFieldCount () {
        // The 1 must equal the length of pcFieldNames; if QueryTest2 reported 8, this returns 9
        // and num2 is field 8.
        return 1 + QueryTest2.pcGetManagedFieldCount ();
    }

    public void pcReplaceField (int index) {
        // With 8 inherited fields, index 8 gives 0 (num2), index 9 gives 1 and is rejected, and
        // index 7 goes to QueryTest2.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField (index);
            return;
        }
        switch (i) {
            case 0:
                // The int variant returns a primitive value, so no cast is needed, unlike the
                // object fields of the parent.
                num2 = pcStateManager.replaceIntField (this, index);
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcReplaceFields (int[] index) {
        // just need to replace the declared fields.
        for (int i = 0; i < index.length; i++)
            pcReplaceField (index [i]);
    }

    public void pcProvideField (int index) {
        int i = index - pcInheritedFieldCount;
        // Uses if/else instead of an early return, with the same result: inherited numbers go up
        // and only 0 is handled here.
        if (i < 0)
            super.pcProvideField (index);
        else
            switch (i) {
                case 0:
                    pcStateManager.providedIntField (this, index, num2);
                    return;
                default:
                    throw new IllegalArgumentException ();
            }
    }

    public void pcProvideFields (int[] index) {
        for (int i = 0; i < index.length; i++)
            pcProvideField (index [i]);
    }

    /**
     * Takes a QueryTest3 so the parent's copy of inherited fields reads from the same source
     * object.
     */
    protected void pcCopyField (QueryTest3 pc, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField (pc, index);
            return;
        }
        switch (i) {
            case 0:
                num2 = pc.num2;
                return;
            default:
                throw new IllegalArgumentException ();
        }
    }

    public void pcCopyFields (
        Object fromObject,
        int[] index) {
        // just need to copy declared fields.
        QueryTest3 pc = (QueryTest3) fromObject;
        // Same two checks as QueryTest2: a mismatched state manager fails first, then an unmanaged
        // pair.
        if (pc.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException ();
        }
        if (pcStateManager == null) {
            // fromObject just initialized by pcNewInstance.
            throw new IllegalStateException ();
        }
        for (int i = 0; i < index.length; i++) {
            pcCopyField (pc, index [i]);
        }
    }

    /**
     * Reports absolute number inherited count plus 0 before reading when a state manager is
     * attached; otherwise returns the field directly.
     */
    private static final int pcGetnum2 (QueryTest3 pc) {
        if (pc.pcStateManager == null)
            return pc.num2;
        pc.pcStateManager.accessingField (pcInheritedFieldCount + 0);
        return pc.num2;
    }

    private static final void pcSetnum2 (QueryTest3 pc, int val) {
        if (pc.pcStateManager == null) {
            pc.num2 = val;
            return;
        }
        // Passes the old and new int; the field is written here only when no state manager is
        // attached.
        pc.pcStateManager.settingIntField (
            pc, pcInheritedFieldCount + 0, pc.num2, val, 0);
    }
}
