/*
 * Holds a latitude and longtitude pair as an embeddable value and implements the
 * PersistenceCapable contract directly, so that a StateManager can track it. Public getters and
 * setters go through static pcGet/pcSet helpers. When no state manager is attached, these helpers
 * touch the fields directly; otherwise they report each read or write by absolute index
 * (pcInheritedFieldCount plus 0 or 1). The state manager pulls values with pcProvideField and
 * pushes them with pcReplaceField using the same indexes, so index order must match pcFieldNames
 * and pcFieldTypes. A static block registers those arrays and a template instance with PCRegistry
 * when the class loads.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;

@Embeddable
public class Geocode
    implements PersistenceCapable {

    /**
     * Managed field with local index 0; read and written through pcGetlatitude and pcSetlatitude
     * so that an attached state manager sees each access.
     */
    float latitude;
    /**
     * Managed field with local index 1; its name must match the "longtitude" entry in
     * pcFieldNames.
     */
    float longtitude;

    public Geocode() {
    }

    public float getLatitude() {
        return pcGetlatitude(this);
    }

    public void setLatitude(float latitude) {
        pcSetlatitude(this, latitude);
    }

    public float getLongtitude() {
        return pcGetlongtitude(this);
    }

    public void setLongtitude(float longtitude) {
        pcSetlongtitude(this, longtitude);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets both managed fields to 0.0F; pcNewInstance calls this only when its flag argument is
     * true.
     */
    protected void pcClearFields() {
        latitude = 0.0F;
        longtitude = 0.0F;
    }

    /**
     * Builds a new instance bound to the given state manager. The object id is passed to
     * pcCopyKeyFieldsFromObjectId, which has an empty body here because Geocode declares no key
     * fields.
     */
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
        Geocode geocode = new Geocode();
        if (flag) {
            geocode.pcClearFields();
        }
        geocode.pcStateManager = statemanager;
        geocode.pcCopyKeyFieldsFromObjectId(obj);
        return geocode;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
        Geocode geocode = new Geocode();
        if (flag) {
            geocode.pcClearFields();
        }
        geocode.pcStateManager = statemanager;
        return geocode;
    }

    /**
     * Must equal the length of pcFieldNames, pcFieldTypes and pcFieldFlags, which each have two
     * entries.
     */
    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    /**
     * Loads one field from the state manager. The absolute index i becomes a local index j by
     * subtracting pcInheritedFieldCount; with that count at 0, i = 1 gives j = 1 and sets
     * longtitude. Any j below 0 or above 1 throws IllegalArgumentException.
     */
    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
        switch (j) {
            case 0:
                latitude = pcStateManager.replaceFloatField(this, i);
                return;

            case 1:
                longtitude = pcStateManager.replaceFloatField(this, i);
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Handles indexes in array order, so an invalid index throws after earlier fields have already
     * been replaced.
     */
    public void pcReplaceFields(int ai[]) {
        for (int i = 0; i < ai.length; i++) {
            pcReplaceField(ai[i]);
        }
    }

    /**
     * Mirror of pcReplaceField: hands the current value of one field to the state manager, using
     * the same index arithmetic and bounds.
     */
    public void pcProvideField(int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
        switch (j) {
            case 0:
                pcStateManager.providedFloatField(this, i, latitude);
                return;

            case 1:
                pcStateManager.providedFloatField(this, i, longtitude);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int ai[]) {
        for (int i = 0; i < ai.length; i++) {
            pcProvideField(ai[i]);
        }
    }

    /**
     * Copies one field straight from another Geocode without notifying any state manager.
     */
    protected void pcCopyField(Geocode geocode, int i) {
        int j = i - pcInheritedFieldCount;
        if (j < 0) {
            throw new IllegalArgumentException();
        }
        switch (j) {
            case 0:
                latitude = geocode.latitude;
                return;

            case 1:
                longtitude = geocode.longtitude;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager. Two unmanaged instances pass the
     * identity check (null equals null) and then fail with IllegalStateException. A non-Geocode
     * argument fails the cast.
     */
    public void pcCopyFields(Object obj, int ai[]) {
        Geocode geocode = (Geocode) obj;
        if (geocode.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < ai.length; i++) {
            pcCopyField(geocode, ai[i]);
        }
    }

    /**
     * This and the following status queries return null or false when unmanaged, and otherwise
     * delegate to the state manager.
     */
    public Object pcGetGenericContext() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getGenericContext();
        }
    }

    public Object pcFetchObjectId() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.fetchObjectId();
        }
    }

    public boolean pcIsDeleted() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isDeleted();
        }
    }

    /**
     * Runs RedefinitionHelper.dirtyCheck on the state manager before asking isDirty, so the answer
     * reflects that check.
     */
    public boolean pcIsDirty() {
        if (pcStateManager == null) {
            return false;
        }
        StateManager stateManager = pcStateManager;
        RedefinitionHelper.dirtyCheck(stateManager);
        return stateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isNew();
        }
    }

    public boolean pcIsPersistent() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isPersistent();
        }
    }

    public boolean pcIsTransactional() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.isTransactional();
        }
    }

    public boolean pcSerializing() {
        if (pcStateManager == null) {
            return false;
        } else {
            return pcStateManager.serializing();
        }
    }

    /**
     * A dirty mark on an unmanaged instance is silently ignored.
     */
    public void pcDirty(String s) {
        if (pcStateManager == null) {
            return;
        } else {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if (pcStateManager == null) {
            return null;
        } else {
            return pcStateManager.getVersion();
        }
    }

    /**
     * An already attached state manager chooses the replacement through replaceStateManager, and
     * its return value is kept. Without one, the argument is stored as is.
     */
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else {
            pcStateManager = statemanager;
            return;
        }
    }

    /**
     * The key field and object id methods are empty or return null because Geocode has no identity
     * fields.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /**
     * Reports access to index pcInheritedFieldCount + 0 before returning, so a managed instance
     * can have the field loaded first.
     */
    static final float pcGetlatitude(Geocode geocode) {
        if (geocode.pcStateManager == null) {
            return geocode.latitude;
        } else {
            int i = pcInheritedFieldCount + 0;
            geocode.pcStateManager.accessingField(i);
            return geocode.latitude;
        }
    }

    /**
     * The field is assigned here only when unmanaged. When managed, the old and new values go to
     * settingFloatField instead.
     */
    static final void pcSetlatitude(Geocode geocode, float f) {
        if (geocode.pcStateManager == null) {
            geocode.latitude = f;
            return;
        } else {
            geocode.pcStateManager.settingFloatField(geocode, pcInheritedFieldCount + 0, geocode.latitude, f, 0);
            return;
        }
    }

    /**
     * Same pattern as pcGetlatitude, for index pcInheritedFieldCount + 1.
     */
    static final float pcGetlongtitude(Geocode geocode) {
        if (geocode.pcStateManager == null) {
            return geocode.longtitude;
        } else {
            int i = pcInheritedFieldCount + 1;
            geocode.pcStateManager.accessingField(i);
            return geocode.longtitude;
        }
    }

    /**
     * Same pattern as pcSetlatitude, for longtitude at index pcInheritedFieldCount + 1.
     */
    static final void pcSetlongtitude(Geocode geocode, float f) {
        if (geocode.pcStateManager == null) {
            geocode.longtitude = f;
            return;
        } else {
            geocode.pcStateManager.settingFloatField(geocode, pcInheritedFieldCount + 1, geocode.longtitude, f, 0);
            return;
        }
    }

    /**
     * An attached state manager decides detachment. Otherwise, a stored detached state that is
     * non-null and not DESERIALIZED means detached. In every other case the result is null
     * (unknown), because pcisDetachedStateDefinitive returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        } else if ((pcGetDetachedState() != null) && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        } else {
            if (pcisDetachedStateDefinitive()) {
                return Boolean.FALSE;
            }
            return null;
        }

    }

    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object fieldManager) {
        pcDetachedState = fieldManager;
    }

    /**
     * Never assigned in this class, so it stays 0 and the local indexes are also the absolute
     * ones.
     */
    private static int pcInheritedFieldCount;
    private static String pcFieldNames[] = {
        "latitude", "longtitude"
    };
    private static Class pcFieldTypes[] = {
        Float.TYPE, Float.TYPE
    };
    private static byte pcFieldFlags[] = {
        26, 26
    };
    private static Class pcPCSuperclass;
    /**
     * Transient, so an attached state manager is not carried through Java serialization; shared by
     * every pcIs* query and accessor helper.
     */
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Runs at class load. Passes null where Item1 passes its entity name, together with a
        // template instance that PCRegistry can use.
        PCRegistry.register(Geocode.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, null, new Geocode());
    }
}
