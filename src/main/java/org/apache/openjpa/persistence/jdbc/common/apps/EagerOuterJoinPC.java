/*
 * Implements the PersistenceCapable contract directly for an entity with exactly two managed
 * fields, helper and name. The public accessors for those two go through the static pcGet/pcSet
 * helpers. With no StateManager attached, these helpers read or assign the field directly;
 * otherwise they report the access to the manager by absolute field number. The manager moves
 * values in and out through pcReplaceField and pcProvideField, whose switch indexes must follow
 * the order of pcFieldNames and pcFieldTypes. The collection fields are outside that list. The
 * static initializer registers the field metadata and a template instance with PCRegistry.
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name = "EAGEROUTERJOINPC")
public class EagerOuterJoinPC implements PersistenceCapable {
    private String name = null;

    /**
     * This and the other three collection fields are not in pcFieldNames, so the state manager
     * never replaces or provides them and their accessors read and write the fields directly.
     */
    private Collection stringCollection = new HashSet();

    private List stringList = new ArrayList();

    private Collection oneManyCollection = new HashSet();

    private Collection manyManyCollection = new HashSet();

    private List manyManyList = new ArrayList();

    /**
     * Managed field with local index 0; its accessors go through pcGethelper and pcSethelper so an
     * attached state manager sees each read and write.
     */
    private HelperPC helper = null;

    public Collection getStringCollection() {
        return stringCollection;
    }
    public void setStringCollection(Collection stringCollection) {
        this.stringCollection = stringCollection;
    }
    public List getStringList() {
        return stringList;
    }
    public void setStringList(List stringList) {
        this.stringList = stringList;
    }
    public Collection getOneManyCollection() {
        return oneManyCollection;
    }
    public void setOneManyCollection(Collection oneManyCollection) {
        this.oneManyCollection = oneManyCollection;
    }
    public Collection getManyManyCollection() {
        return manyManyCollection;
    }
    public void setManyManyCollection(Collection manyManyCollection) {
        this.manyManyCollection = manyManyCollection;
    }
    public List getManyManyList() {
        return manyManyList;
    }
    public void setManyManyList(List manyManyList) {
        this.manyManyList = manyManyList;
    }
    /**
     * Goes through pcGetname, so on a managed instance the access is reported before the value is
     * returned.
     */
    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    /**
     * Uses pcGetname rather than the raw field, so printing a managed instance also reports an
     * access of name to its state manager.
     */
    public String toString() {
        return getClass().getName() + ": " + pcGetname(this);
    }

    public HelperPC getHelper() {
        return pcGethelper(this);
    }

    public void setHelper(HelperPC ahelper) {
        pcSethelper(this,  ahelper);
    }
    // ////////////////////////////////
    // PersistenceCapable contract.
    // ////////////////////////////////

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets only the two managed fields; the collection fields keep whatever they hold.
     */
    protected void pcClearFields() {
        helper = null;
        name = null;
    }

    /**
     * Builds a fresh instance bound to sm, resetting managed fields first when clear is set, then
     * offers obj to pcCopyKeyFieldsFromObjectId, which is empty in this class.
     */
    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   Object obj, boolean clear) {
        EagerOuterJoinPC o = new EagerOuterJoinPC();
        if (clear)
            o.pcClearFields();
        // Assigned directly rather than through pcReplaceStateManager because the new instance has
        // no previous manager to hand over from.
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(obj);

        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,
                                                   boolean clear) {
        EagerOuterJoinPC o =
                new EagerOuterJoinPC();
        if (clear)
            o.pcClearFields();
        o.pcStateManager = sm;

        return o;
    }

    /**
     * Must equal the length of pcFieldNames and the number of cases handled by pcReplaceField and
     * pcProvideField.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    public void pcReplaceField(int fieldNumber) {
        // Converts the absolute field number to a local index; pcInheritedFieldCount is never
        // assigned here and stays 0, so field 1 gives index 1 (name), while -1 or 2 throw
        // IllegalArgumentException.
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                // The state manager supplies the value and the field is assigned directly, without
                // going back through pcSethelper.
                helper = (HelperPC) pcStateManager.replaceObjectField(
                        this, fieldNumber);
                break;
            case 1:
                name = (String) pcStateManager.replaceStringField
                        (this, fieldNumber);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Works through the array in order, so an invalid number throws partway and leaves the earlier
     * fields already replaced.
     */
    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; i++)
            pcReplaceField(fieldNumbers[i]);
    }

    public void pcProvideField(int fieldNumber) {
        // Same local-index mapping and rejections as pcReplaceField, but pushes the raw field
        // value to the manager instead of taking one.
        int secType = fieldNumber - pcInheritedFieldCount;

        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                pcStateManager.providedObjectField(this, fieldNumber,
                        helper);
                break;
            case 1:
                pcStateManager.providedStringField(this, fieldNumber,
                        name);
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
     * Copies one raw field from pc without notifying any state manager; only called by
     * pcCopyFields after its checks.
     */
    protected void pcCopyField(EagerOuterJoinPC pc, int fieldNumber) {
        int secType = fieldNumber - pcInheritedFieldCount;
        if (secType < 0) {
            throw new IllegalArgumentException();
        }

        switch (secType) {
            case 0:
                helper = pc.helper;
                break;
            case 1:
                name = pc.name;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        EagerOuterJoinPC pc = (EagerOuterJoinPC) obj;
        // Compared by identity, so two unmanaged instances pass this test (null equals null) and
        // are then rejected by the next check with IllegalStateException.
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fieldNumbers.length; i++)
            pcCopyField(pc, fieldNumbers[i]);
    }

    /**
     * This and the status queries below delegate to the attached state manager and answer null or
     * false for an unmanaged instance.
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
        // RedefinitionHelper.dirtyCheck runs on the manager before isDirty is read, so the answer
        // comes after that check.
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
        // An existing manager decides the replacement through replaceStateManager and its return
        // value is stored; only an unmanaged instance takes sm as given.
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
     * The class declares no key fields, so all four key-copy methods are empty and both
     * pcNewObjectIdInstance variants return null.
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

    private static final HelperPC pcGethelper(EagerOuterJoinPC
            o) {
        // Unmanaged instances read the field directly; otherwise absolute field
        // pcInheritedFieldCount + 0 is reported through accessingField before the read, so the
        // manager can act first.
        if (o.pcStateManager == null)
            return o.helper;
        int inherited = pcInheritedFieldCount;
        int field = inherited + 0;
        o.pcStateManager.accessingField(field);
        return
                o.helper;
    }
    private static final void pcSethelper(EagerOuterJoinPC o,
                                                   HelperPC val) {
        if (o.pcStateManager == null) {
            o.helper = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 0;
        // The manager receives both the current and the new value; the field is not assigned in
        // this branch.
        o.pcStateManager.settingObjectField(o, field,
                o.helper, val, 0);
    }

    private static final String pcGetname(EagerOuterJoinPC o) {
        if (o.pcStateManager == null)
            return o.name;
        int inherited = pcInheritedFieldCount;
        // name is local index 1, matching its position in pcFieldNames and pcFieldTypes.
        int field = inherited + 1;
        o.pcStateManager.accessingField(field);
        return o.name;
    }

    private static final void pcSetname(EagerOuterJoinPC o, String val) {
        if (o.pcStateManager == null) {
            o.name = val;
            return;
        }
        int inherited = pcInheritedFieldCount;
        int field = inherited + 1;
        o.pcStateManager.settingStringField(o, field,
                o.name, val, 0);
    }

    /**
     * Never assigned in this class, so it keeps the default 0 and absolute field numbers equal
     * local indexes.
     */
    private static int pcInheritedFieldCount;

    /**
     * Array position defines the field number: helper is 0 and name is 1, matching the switch
     * cases and the pcGet/pcSet helpers.
     */
    private static String[] pcFieldNames = new String[]
            { "helper", "name" };

    private static Class[] pcFieldTypes = new Class[]{
                HelperPC.class,
                    String.class };

    /**
     * One flag byte per entry of pcFieldNames, in the same order.
     */
    private static byte[] pcFieldFlags = new byte[]{
        21, 26 };

    private static Class pcPCSuperclass = null;

    /**
     * Static initializers run in textual order, so the metadata arrays above are already filled
     * when register reads them.
     */
    static
    {
        PCRegistry.register(
                EagerOuterJoinPC.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags,
                pcPCSuperclass, "EagerOuterJoinPC",
                new EagerOuterJoinPC());
    }


    // StateManager; do not serialize
    protected transient StateManager pcStateManager;


    /**
     * Transient, so Java serialization never writes it; pcIsDetached consults it only when no
     * state manager is attached.
     */
    private transient Object pcDetachedState;

    /**
     * An attached manager's answer wins; otherwise a null state or the DESERIALIZED marker means
     * not detached and any other value means detached.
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
}
