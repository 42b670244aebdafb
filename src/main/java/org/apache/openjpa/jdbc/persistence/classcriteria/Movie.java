/*
 * Adds a duration and an eagerly fetched, fully cascaded Artist reference to Item, stored in the
 * same table under discriminator value MOVIE. Its two managed fields come after Item's, so
 * absolute indices 0 and 1 stay with Item and artist and duration take 2 and 3. Each index-based
 * method subtracts pcInheritedFieldCount and passes negative results to the Item version.
 * Accessors use static helpers that bypass the StateManager when none is attached and otherwise
 * report reads and writes to it, while key handling, state queries and detached-state logic are
 * inherited from Item.
 */
package org.apache.openjpa.jdbc.persistence.classcriteria;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.ManyToOne;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("MOVIE")
public class Movie extends Item implements PersistenceCapable
{
    private static final long serialVersionUID = 5263476520279196994L;

    @Column(name="DURATION")
    private Integer duration;

    /**
     * Fetched eagerly and cascaded for every operation, so persisting, merging or removing a movie
     * does the same to its artist.
     */
    @ManyToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @Column(name="ARTIST") 
    private Artist artist;

    /**
     * Public no-arg constructor, used for the registry prototype and by both pcNewInstance
     * overloads.
     */
    public Movie(){
    }

    public Movie(String title){
        super(title);
    }

    public Integer getDuration(){
        return pcGetduration(this);
    }

    /**
     * Rejects negative values; for example -5 throws with a message naming this object, while 0 is
     * accepted. The int is boxed to Integer for pcSetduration.
     */
    public void setDuration(int duration) {
        if( duration < 0 ) 
            throw new IllegalArgumentException("Invalid duration "+duration + " for "+this );

        pcSetduration(this, duration);
    }

    public Artist getArtist(){
        return pcGetartist(this);
    }
    
    public void setArtist(Artist artist){
        pcSetartist(this, artist);
    }

    /// ====================================================================
    /// PersistenceCapable implementation
    /// ====================================================================

    private static int pcInheritedFieldCount = Item.pcGetManagedFieldCount(); 

    /**
     * Ordered artist, then duration; relative indices 0 and 1 here are absolute 2 and 3, because
     * pcInheritedFieldCount is Item's count of 2.
     */
    private static String[] pcFieldNames;

    static {
        pcFieldNames = new String[2];
        int idx = 0;
        pcFieldNames[idx++] = "artist";
        pcFieldNames[idx++] = "duration";
    }

    private static Class[] pcFieldTypes;

    static {
        pcFieldTypes = new Class[2];
        int idx = 0;
        pcFieldTypes[idx++] = org.apache.openjpa.jdbc.persistence.classcriteria.Artist.class;
        pcFieldTypes[idx++] = Integer.class;
    }

    private static byte[] pcFieldFlags;

    static {
        pcFieldFlags = new byte[2];
        int idx = 0;
        pcFieldFlags[idx++] = 10;
        pcFieldFlags[idx++] = 26;
    }

    private static Class pcPCSuperclass = Item.class;

    static {
        // Placed after the three static blocks that fill the tables; Java runs static initializers
        // in text order, so moving this block earlier would register null arrays.
        PCRegistry.register(
            Movie.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "Movie",
            new Movie());
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Clears Item's fields through super first, then its own.
     */
    protected void pcClearFields() {
        super.pcClearFields();
        artist = null;
        duration = null;
    }

    public PersistenceCapable pcNewInstance(
            StateManager sm, Object oid, boolean clear) {
        Movie result = new Movie();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(
            StateManager sm, boolean clear) {
        Movie result = new Movie();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Returns 4, Movie's two fields plus Item's two; a further subclass would offset its indices
     * by this value.
     */
    protected static int pcGetManagedFieldCount() {
        return 2 + Item.pcGetManagedFieldCount();
    }

    /**
     * For example, index 3 gives i = 1 and duration is replaced. Index 1 gives i = -1, and
     * Item.pcReplaceField resolves it to title with its own offset of 0. Both fields use
     * replaceObjectField because neither is primitive.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
                artist = (Artist) pcStateManager.replaceObjectField(this,
                    index);
                break;
            case 1:
                duration = (Integer) pcStateManager.replaceObjectField(this,
                    index);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcReplaceField(indices[i]);
        }
    }

    /**
     * Same split as pcReplaceField, but hands the current values to the manager instead of taking
     * new ones.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, 
                    index, artist);
                break;
            case 1:
                pcStateManager.providedObjectField(this, 
                    index, duration);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++) {
            pcProvideField(indices[i]);
        }
    }

    /**
     * Takes a Movie so inherited indices can be passed on to Item's version with the same source
     * object.
     */
    protected void pcCopyField(Movie obj, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(obj, index);
            return;
        }
        switch (i) {
            case 0:
                artist = obj.artist;
                break;
            case 1:
                duration = obj.duration;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Casts the source to Movie and routes through Movie's pcCopyField; the same manager checks as
     * in Item apply.
     */
    public void pcCopyFields(Object obj, int[] indices) {
        Movie o = (Movie) obj;
        if (o.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < indices.length; i++) {
            pcCopyField(o, indices[i]);
        }
    }

    /**
     * Notifies the manager at absolute index 2 before returning artist, so it can act before the
     * reference is read.
     */
    private static final Artist pcGetartist(Movie inst) {
        if (inst.pcStateManager == null)
            return inst.artist;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.artist;
    }

    private static final void pcSetartist(Movie inst,
            Artist val) {
        if (inst.pcStateManager == null) {
            inst.artist = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 
            pcInheritedFieldCount + 0, inst.artist, val, 0);
    }

    private static final Integer pcGetduration(Movie inst) {
        if (inst.pcStateManager == null)
            return inst.duration;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.duration;
    }

    /**
     * With a manager attached, passes absolute index 3 and the old and new values to
     * settingObjectField instead of assigning the field.
     */
    private static final void pcSetduration(Movie inst,
            Integer val) {
        if (inst.pcStateManager == null) {
            inst.duration = val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, 
            pcInheritedFieldCount + 1, inst.duration, val, 0);
    }

    /**
     * Java serialization calls writeObject separately for each serializable class in the
     * hierarchy, so this runs for Movie's fields after Item's hook has run for Item's fields.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        boolean pcDetach = pcSerializing();
        out.defaultWriteObject();
        if (pcDetach)
            pcSetDetachedState(null);
    }

    /**
     * Item's readObject runs first for the superclass fields; the marker is set again here before
     * Movie's own fields are read.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
