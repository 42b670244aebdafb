/*
 * Maps a magazine entity with a database-generated int id, a name, a publication date and a lazily
 * fetched Publisher, and implements OpenJPA's PersistenceCapable contract by hand. A static
 * initializer registers the field metadata with PCRegistry. The public accessors and toString go
 * through static pc helpers that consult the attached StateManager, which reads and writes fields
 * by number through pcProvideField and pcReplaceField. Field numbers follow the alphabetical order
 * of pcFieldNames (datePublished 0, id 1, idPublisher 2, name 3) plus pcInheritedFieldCount, so
 * the arrays and every switch must agree. Custom writeObject and readObject keep the transient
 * detached state consistent across Java serialization.
 */
package org.apache.openjpa.persistence.query;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;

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

@Entity
public class Magazine implements Serializable, PersistenceCapable{

    private static final long serialVersionUID = 1L;
    /**
     * Generated by the database with IDENTITY. A fresh or cleared instance holds 0, which
     * pcIsDetached does not treat as detached.
     */
    @Id
    @GeneratedValue(strategy=GenerationType.IDENTITY)
    @Column(name = "id")
    private int
    id;

    @Column(name = "name")
    private String
    name;

    @Column(name = "date_published")
    private Date
    datePublished;

    /**
     * Fetched lazily, so the value may not be loaded until pcGetidPublisher calls accessingField
     * for field number 2.
     */
    @ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name = "id_publisher")
    private Publisher
    idPublisher;

    private static int pcInheritedFieldCount = 0;

    /**
     * Sorted alphabetically rather than in declaration order. This order fixes the field numbers
     * used below, so id is field 1, not 0.
     */
    private static String[] pcFieldNames = new String[]{"datePublished", "id",
        "idPublisher", "name"};
    /**
     * Integer.TYPE marks id as a primitive int. This matches the replaceIntField,
     * providedIntField, settingIntField and storeIntField calls used for field 1.
     */
    private static Class[] pcFieldTypes = new Class[]{Date.class, Integer.
        TYPE, Publisher.class, String.class};
    private static byte[] pcFieldFlags = new byte[]{26, 26, 21, 26};
    private static Class pcPCSuperclass;
    /**
     * Null while the instance is unmanaged. Every pc method checks it first and falls back to
     * direct field access or a default answer.
     */
    protected transient StateManager pcStateManager;
    /**
     * Marked transient so defaultWriteObject skips it. readObject sets it to the DESERIALIZED
     * marker instead.
     */
    private transient Object pcDetachedState;
    static {
        // Registers the metadata together with a prototype instance. The arrays are already
        // initialized here because their initializers appear above this block.
        PCRegistry.register(Magazine.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "Magazine", new Magazine());
    }

    public int getId(){
        return pcGetid(this);
    }

    public void setId(int id){
        pcSetid(this, id);
    }

    public String getName(){
        return pcGetname(this);
    }

    public void setName(String name){
        pcSetname(this, name);
    }

    public Publisher getIdPublisher(){
        return pcGetidPublisher(this);
    }

    public void setIdPublisher(Publisher idPublisher){
        pcSetidPublisher(this, idPublisher);
    }

    public Date getDatePublished(){
        return pcGetdatePublished(this);
    }

    public void setDatePublished(Date datePublished){
        pcSetdatePublished(this, datePublished);
    }

    /**
     * Reads name through the state-manager path, so printing a managed magazine may load that
     * field. It returns null when no name is set.
     */
    public String toString(){
        return pcGetname(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Resets every field, and returns id to 0, which pcIsDetached does not count as detached.
     */
    protected void pcClearFields() {
        this.datePublished = null;
        this.id = 0;
        this.idPublisher = null;
        this.name = null;
    }

    /**
     * Builds a blank instance bound to sm, clears it when fresh is true, and copies id from oid,
     * which must be an IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean fresh) {
        Magazine fieldobj = new Magazine();
        if (fresh)
            fieldobj.pcClearFields();
        fieldobj.pcStateManager = sm;
        fieldobj.pcCopyKeyFieldsFromObjectId(oid);
        return fieldobj;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean fresh) {
        Magazine fieldobj = new Magazine();
        if (fresh)
            fieldobj.pcClearFields();
        fieldobj.pcStateManager = sm;
        return fieldobj;
    }

    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    /**
     * For example, part 2 selects case 2, so idPublisher is set from replaceObjectField and cast
     * to Publisher. The primitive id uses replaceIntField instead. An attached state manager is
     * required, and numbers outside 0 to 3 throw IllegalArgumentException.
     */
    public void pcReplaceField(int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.datePublished = ((Date) this.pcStateManager.replaceObjectField(this,
                    part));
                return;
            case 1:
                this.id = this.pcStateManager.replaceIntField(this,
                    part);
                return;
            case 2:
                this.idPublisher = ((Publisher) this.pcStateManager.replaceObjectField(this,
                    part));
                return;
            case 3:
                this.name = ((String) this.pcStateManager.replaceStringField(this,
                    part));
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcReplaceField(fieldNumbers[i]);
    }

    /**
     * Sends one field's current value to the state manager through the provided call that matches
     * its type.
     */
    public void pcProvideField(int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.pcStateManager.providedObjectField(this, part,
                    this.datePublished);
                return;
            case 1:
                this.pcStateManager.providedIntField(this, part,
                    this.id);
                return;
            case 2:
                this.pcStateManager.providedObjectField(this, part,
                    this.idPublisher);
                return;
            case 3:
                this.pcStateManager.providedStringField(this, part,
                    this.name);
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] fieldNumbers) {
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcProvideField(fieldNumbers[i]);
    }

    /**
     * Copies a single field straight from another Magazine without notifying any state manager.
     */
    protected void pcCopyField(Magazine magazine, int part) {
        int i = part - pcInheritedFieldCount;
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        switch (i) {
            case 0:
                this.datePublished = magazine.datePublished;
                return;
            case 1:
                this.id = magazine.id;
                return;
            case 2:
                this.idPublisher = magazine.idPublisher;
                return;
            case 3:
                this.name = magazine.name;
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both instances must share one non-null state manager. A different one throws
     * IllegalArgumentException, and two unmanaged instances throw IllegalStateException.
     */
    public void pcCopyFields(Object obj, int[] fieldNumbers) {
        Magazine other = (Magazine) obj;
        if (other.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null){
            throw new IllegalStateException();
        }
        for (int i = 0; i < fieldNumbers.length; ++i)
            pcCopyField(other, fieldNumbers[i]);
    }

    public Object pcGetGenericContext() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (this.pcStateManager == null){
            return false;
        }
        // The local keeps the same state manager for both the RedefinitionHelper.dirtyCheck call
        // and the isDirty call.
        StateManager initialStateManager = this.pcStateManager;
        RedefinitionHelper.dirtyCheck(initialStateManager);
        return initialStateManager.isDirty();
    }

    public boolean pcIsNew() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        if (this.pcStateManager == null){
            return false;
        }
        return this.pcStateManager.serializing();
    }

    public void pcDirty(String fieldName) {
        if (this.pcStateManager == null)
            return;
        this.pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    public Object pcGetVersion() {
        if (this.pcStateManager == null){
            return null;
        }
        return this.pcStateManager.getVersion();
    }

    /**
     * A managed instance lets its current state manager choose the replacement. Only an unmanaged
     * one takes sm directly.
     */
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (this.pcStateManager != null) {
            this.pcStateManager = this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
        throw new InternalException();
    }

    /**
     * Stores the IntId's value under field number 1, the position of id.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
        IntId oid = (IntId) obj;
        consumer.storeIntField(1 + pcInheritedFieldCount,
            oid.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
        IntId oid = (IntId) obj;
        this.id =  oid.getId();
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return new IntId(Magazine.class, (String) obj);
    }

    /**
     * Wraps the primitive id, so an instance still holding 0 yields an IntId of 0.
     */
    public Object pcNewObjectIdInstance() {
        return new IntId(Magazine.class, this.id);
    }

    private static final Date pcGetdatePublished(Magazine magazine){
        if (magazine.pcStateManager == null){
            return magazine.datePublished;
        }
        int i = pcInheritedFieldCount + 0;
        magazine.pcStateManager.accessingField(i);
        return magazine.datePublished;
    }

    /**
     * When managed, the field is not assigned here. The state manager receives the old and new
     * values and is left to store the value.
     */
    private static final void pcSetdatePublished(Magazine magazine, Date datePublished){
        if (magazine.pcStateManager == null){
            magazine.datePublished = datePublished;
            return;
        }
        magazine.pcStateManager.settingObjectField(magazine,
            pcInheritedFieldCount + 0, magazine.datePublished, datePublished,
            0);
    }

    private static final int pcGetid(Magazine magazine){
        if (magazine.pcStateManager == null){
            return magazine.id;
        }
        int i = pcInheritedFieldCount + 1;
        magazine.pcStateManager.accessingField(i);
        return magazine.id;
    }

    private static final void pcSetid(Magazine magazine, int id){
        if (magazine.pcStateManager == null){
            magazine.id = id;
            return;
        }
        magazine.pcStateManager.settingIntField(magazine,
            pcInheritedFieldCount + 1, magazine.id, id, 0);
    }

    /**
     * Calls accessingField with field number 2 first, so the lazily fetched publisher can be
     * loaded before it is read.
     */
    private static final Publisher pcGetidPublisher(Magazine magazine){
        if (magazine.pcStateManager == null){
            return magazine.idPublisher;
        }
        int i = pcInheritedFieldCount + 2;
        magazine.pcStateManager.accessingField(i);
        return magazine.idPublisher;
    }

    private static final void pcSetidPublisher(Magazine magazine, Publisher idPublisher){
        if (magazine.pcStateManager == null){
            magazine.idPublisher = idPublisher;
            return;
        }
        magazine.pcStateManager.settingObjectField(magazine,
            pcInheritedFieldCount + 2, magazine.idPublisher, idPublisher,
            0);
    }

    private static final String pcGetname(Magazine magazine){
        if (magazine.pcStateManager == null){
            return magazine.name;
        }
        int i = pcInheritedFieldCount + 3;
        magazine.pcStateManager.accessingField(i);
        return magazine.name;
    }

    private static final void pcSetname(Magazine magazine, String name){
        if (magazine.pcStateManager == null){
            magazine.name = name;
            return;
        }
        magazine.pcStateManager.settingStringField(magazine,
            pcInheritedFieldCount + 3, magazine.name, name, 0);
    }
    /**
     * An attached state manager's answer wins. Unmanaged, any detached state other than
     * DESERIALIZED means detached, and so does any nonzero id. Since pcisDetachedStateDefinitive
     * returns false, the remaining cases return null, meaning unknown. For example, a deserialized
     * copy with id 7 gives TRUE, while a new instance with id 0 gives null.
     */
    public Boolean pcIsDetached(){
        if (this.pcStateManager != null){
            if(this.pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        if (this.pcGetDetachedState() != null && this.pcGetDetachedState() !=
            PersistenceCapable.DESERIALIZED){
            return Boolean.TRUE;
        }
        if(this.id != 0){
            return Boolean.TRUE;
        }
        if(!this.pcisDetachedStateDefinitive()){
            return null;
        }
        if (this.pcGetDetachedState() == null){
            return Boolean.FALSE;
        }
        return null;
    }
    private boolean pcisDetachedStateDefinitive()
    {
        return false;
    }

    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object pcDetachedState){
        this.pcDetachedState = pcDetachedState;
    }
    /**
     * Reads pcSerializing before writing. After defaultWriteObject, the detached state is cleared
     * to null only when the state manager reported that it was serializing.
     */
    private void writeObject (ObjectOutputStream out) throws IOException  
    {
        boolean wasSerializing = this.pcSerializing();
        out.defaultWriteObject();
        if (wasSerializing){
            this.pcSetDetachedState(null);
        }
    }
    /**
     * Sets the DESERIALIZED marker before defaultReadObject, and the stream cannot overwrite it
     * because the field is transient. pcStateManager is transient too, so the copy starts
     * unmanaged and pcIsDetached falls through to the id check.
     */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
