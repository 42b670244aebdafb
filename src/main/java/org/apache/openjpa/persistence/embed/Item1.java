/*
 * Maps an entity with an int identity and a map of string images to table CR_EMBED_ITEM, and
 * implements PersistenceCapable directly so that a StateManager mediates field access. Accessors
 * go through static pcGet/pcSet helpers that notify an attached state manager by absolute index: 0
 * for id and 1 for images. Identity is an IntId, built either from the id field or from a string.
 * pcCopyKeyFieldsFromObjectId copies it back into id. The static initializer registers field
 * metadata, the entity name "Item1" and a template instance with PCRegistry.
 */
package org.apache.openjpa.persistence.embed;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.MapKeyClass;
import jakarta.persistence.Table;

import java.util.HashMap;
import java.util.Map;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity
@Table (name = "CR_EMBED_ITEM")
public class Item1 implements PersistenceCapable {

    @Id
    int id;

    // Starts as an empty HashMap on construction, but pcClearFields sets it to null.
    @ElementCollection (targetClass = String.class)
    @MapKeyClass (String.class)
    Map<String,String> images = new HashMap<String,String>();

    public Item1() {
    }

    public int getId() {
        return pcGetid(this);
    }

    public void setId(int id) {
        pcSetid(this, id);
    }

    public Map<String, String> getImages() {
        return pcGetimages(this);
    }

    // Reads the map through pcGetimages, so a managed instance reports access to field 1 before
    // the put. The map is changed in place, not through pcSetimages. If images is null after
    // pcClearFields and has not been replaced, the put throws NullPointerException.
    public void addImage(String key, String image) {
        pcGetimages(this).put(key, image);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Sets id to 0 and images to null, discarding the HashMap created by the field initializer.
    protected void pcClearFields() {
        id = 0;
        images = null;
    }

    // After binding the state manager, copies id out of the object id. That argument must be an
    // IntId, or the cast fails.
    public PersistenceCapable pcNewInstance(StateManager statemanager, Object obj, boolean flag) {
        Item1 item1 = new Item1();
        if(flag)
            item1.pcClearFields();
        item1.pcStateManager = statemanager;
        item1.pcCopyKeyFieldsFromObjectId(obj);
        return item1;
    }

    public PersistenceCapable pcNewInstance(StateManager statemanager, boolean flag) {
        Item1 item1 = new Item1();
        if(flag)
            item1.pcClearFields();
        item1.pcStateManager = statemanager;
        return item1;
    }

    protected static int pcGetManagedFieldCount() {
        return 2;
    }

    // The absolute index is shifted by pcInheritedFieldCount; local index 0 loads id and 1 loads
    // images through an unchecked cast. Other indexes throw IllegalArgumentException.
    public void pcReplaceField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        case 0:
            id = pcStateManager.replaceIntField(this, i);
            return;

        case 1:
            images = (Map<String,String>)pcStateManager.replaceObjectField(this, i);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int ai[]) {
        for(int i = 0; i < ai.length; i++)
            pcReplaceField(ai[i]);

    }

    // Mirror of pcReplaceField, giving the state manager the current id or images under the same
    // index scheme.
    public void pcProvideField(int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        case 0:
            pcStateManager.providedIntField(this, i, id);
            return;

        case 1:
            pcStateManager.providedObjectField(this, i, images);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int ai[]) {
        for(int i = 0; i < ai.length; i++)
            pcProvideField(ai[i]);

    }

    // Copies the images reference itself, so both instances then share one map.
    protected void pcCopyField(Item1 item1, int i) {
        int j = i - pcInheritedFieldCount;
        if(j < 0)
            throw new IllegalArgumentException();
        switch(j)
        {
        case 0:
            id = item1.id;
            return;

        case 1:
            images = item1.images;
            return;
        }
        throw new IllegalArgumentException();
    }

    // Requires the same non-null state manager on both instances. If both are unmanaged, the
    // identity check passes and IllegalStateException follows.
    public void pcCopyFields(Object obj, int ai[]) {
        Item1 item1 = (Item1)obj;
        if(item1.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if(pcStateManager == null)
            throw new IllegalStateException();
        for(int i = 0; i < ai.length; i++)
            pcCopyField(item1, ai[i]);

    }

    public Object pcGetGenericContext() {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isDeleted();
    }

    // Runs RedefinitionHelper.dirtyCheck before asking the state manager whether the instance is
    // dirty.
    public boolean pcIsDirty() {
        if(pcStateManager == null)
        {
            return false;
        } else
        {
            StateManager stateManager = pcStateManager;
            RedefinitionHelper.dirtyCheck(stateManager);
            return stateManager.isDirty();
        }
    }

    public boolean pcIsNew() {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if(pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String s) {
        if(pcStateManager == null)
        {
            return;
        } else
        {
            pcStateManager.dirty(s);
            return;
        }
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        if(pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    // An attached state manager decides its replacement through replaceStateManager. Otherwise the
    // argument is stored directly.
    public void pcReplaceStateManager(StateManager statemanager)
        throws SecurityException {
        if(pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(statemanager);
            return;
        } else
        {
            pcStateManager = statemanager;
            return;
        }
    }

    // Copying key fields into an object id is not supported here; both overloads throw
    // InternalException.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fieldsupplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    // Feeds the IntId's value to the consumer at id's absolute index, pcInheritedFieldCount + 0.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fieldconsumer, Object obj) {
        IntId intid = (IntId)obj;
        fieldconsumer.storeIntField(pcInheritedFieldCount + 0, intid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId intid = (IntId)obj;
        id = intid.getId();
    }

    // Builds an IntId for Item1 from a string form of the id; any non-String argument fails the
    // cast.
    public Object pcNewObjectIdInstance(Object obj) {
        String s = (String)obj;
        return new IntId(Item1.class, s);
    }

    // Reads the id field directly rather than through pcGetid, so no access is reported to a state
    // manager.
    public Object pcNewObjectIdInstance() {
        return new IntId(Item1.class, id);
    }

    // Direct read when unmanaged. When managed, access to index 0 is reported before the value is
    // returned.
    static final int pcGetid(Item1 item1) {
        if(item1.pcStateManager == null)
        {
            return item1.id;
        } else
        {
            int i = pcInheritedFieldCount + 0;
            item1.pcStateManager.accessingField(i);
            return item1.id;
        }
    }

    // Assigns id only when unmanaged. When managed, the old and new values go to settingIntField
    // instead.
    static final void pcSetid(Item1 item1, int i) {
        if(item1.pcStateManager == null)
        {
            item1.id = i;
            return;
        } else
        {
            item1.pcStateManager.settingIntField(item1, pcInheritedFieldCount + 0, item1.id, i, 0);
            return;
        }
    }

    // Returns a raw Map and reports access to index 1 when managed; getImages and addImage both go
    // through here.
    static final Map pcGetimages(Item1 item1) {
        if(item1.pcStateManager == null)
        {
            return item1.images;
        } else
        {
            int i = pcInheritedFieldCount + 1;
            item1.pcStateManager.accessingField(i);
            return item1.images;
        }
    }

    // Assigns images only when unmanaged. When managed, the old and new maps go to
    // settingObjectField.
    static final void pcSetimages(Item1 item1, Map map) {
        if(item1.pcStateManager == null)
        {
            item1.images = map;
            return;
        } else
        {
            item1.pcStateManager.settingObjectField(item1, pcInheritedFieldCount + 1, item1.images, map, 0);
            return;
        }
    }
    // An attached state manager decides detachment. Otherwise, a non-null detached state other
    // than DESERIALIZED means detached; anything else yields null, since
    // pcisDetachedStateDefinitive returns false.
    public Boolean pcIsDetached(){if (pcStateManager != null){if (pcStateManager.isDetached())return Boolean.TRUE;else return Boolean.FALSE;}else if (pcGetDetachedState()!=null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) return Boolean.TRUE;else{if (pcisDetachedStateDefinitive()) return Boolean.FALSE;return null;}}
    private boolean pcisDetachedStateDefinitive(){return false;}
    public Object pcGetDetachedState(){return pcDetachedState;}
    public void pcSetDetachedState(Object fieldManager){pcDetachedState = fieldManager;}

    // Zero, so id and images sit at absolute indexes 0 and 1.
    private static int pcInheritedFieldCount = 0;
    private static String pcFieldNames[] = {
        "id", "images"
    };
    private static Class pcFieldTypes[] = {
        Integer.TYPE, (java.util.Map.class)
    };
    // Per-field flags in the same order as pcFieldNames and pcFieldTypes; entries must stay
    // aligned with those arrays.
    private static byte pcFieldFlags[] = {
        26, 5
    };
    private static Class pcPCSuperclass;
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    private transient Object pcDetachedState;

    static {
        // Registers at class load under the entity name "Item1", together with the field metadata
        // and a template instance.
        PCRegistry.register(Item1.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Item1", new Item1());
    }
}
