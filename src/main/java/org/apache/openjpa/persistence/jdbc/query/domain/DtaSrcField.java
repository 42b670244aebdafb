/*
 * DtaSrcField is a serializable persistent entity with a string id, a many-to-one link to a DtaSrc
 * and a required name, and it implements the persistence-capable contract by hand. Public
 * accessors go through private static helpers that consult the attached StateManager, and the
 * manager exchanges values with the instance through pcProvideField and pcReplaceField by absolute
 * index. The metadata lists fields alphabetically: 0 is dataSource, 1 is id and 2 is name. Every
 * switch, the key copy and the helpers depend on that order. The named query loads one row by id
 * and wraps it in a DtaSrcFieldBean through a constructor expression. Identity is a StringId,
 * equality and hashing use id alone, and custom serialization marks deserialized copies.
 */
package org.apache.openjpa.persistence.jdbc.query.domain;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@NamedQueries(value = {
    @NamedQuery(
            name = "getDataSourceFieldById",
            query = "SELECT new org.apache.openjpa.persistence.jdbc.query.domain.DtaSrcFieldBean(d)"
                    + " FROM DtaSrcField d WHERE d.id=:id")
})
public class DtaSrcField implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;

    // The value comes from the generator named uuid-string when the entity is persisted.
    @Id @GeneratedValue(generator = "uuid-string") private String id;

    // The join column dataSourceId refers to the id column of the linked DtaSrc.
    @ManyToOne @JoinColumn(name="dataSourceId", referencedColumnName = "id")
    private DtaSrc dataSource;


    // The mapping declares a non-null column of at most 100 characters; setName checks neither
    // rule.
    @Column(length = 100, nullable = false)
    private String name;

    public DtaSrcField() {
        super();
    }

    public String getId() {
        return pcGetid(this);
    }

    public void setId(String id) {
        pcSetid(this, id);
    }

    public DtaSrc getDatasource() {
        return pcGetdataSource(this);
    }

    // Sets the dataSource relation to the given entity, through the manager when one is attached.
    public void setDataSourceId(DtaSrc datasource) {
        pcSetdataSource(this, datasource);
    }

    public String getName() {
        return pcGetname(this);
    }

    public void setName(String name) {
        pcSetname(this, name);
    }

    // Depends only on id. A null id gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the
    // id's hash. Reading through pcGetid reports the access to an attached manager.
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( (pcGetid(this) == null)
                ? 0
                : pcGetid(this).hashCode() );
        return result;
    }

    // Two instances are equal when both ids are null or the ids are equal strings; name and
    // dataSource are ignored. As a result, all instances whose id is still null are equal to one
    // another.
    @Override
    public boolean equals(Object obj) {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(!(obj instanceof DtaSrcField))
            return false;
        DtaSrcField other = (DtaSrcField) obj;
        if(pcGetid(this) == null) {
            if(pcGetid(other) != null)
                return false;
        }
        else if(!pcGetid(this).equals(pcGetid(other)))
            return false;
        return true;
    }

private static int pcInheritedFieldCount = 0;

// Alphabetical field order fixes the indexes used everywhere below; the types and flags arrays
// follow the same positions and must stay aligned with pcGetManagedFieldCount.
private static String[] pcFieldNames = {
    "dataSource", "id", "name"
};

private static Class[] pcFieldTypes = {
    DtaSrc.class, String.class, String.class
};

private static byte[] pcFieldFlags = {
    26, 26, 26
};

private static Class pcPCSuperclass;

protected transient StateManager pcStateManager;

private transient Object pcDetachedState;

    static {
    // Runs after the arrays above are assigned, because static initializers execute in textual
    // order.
    PCRegistry.register(
        DtaSrcField.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
        "DtaSrcField", new DtaSrcField() );
}

public int pcGetEnhancementContractVersion(){
    return 255933283;
}

protected void pcClearFields() {
    this.dataSource = null;
    this.id = null;
    this.name = null;
}

// Resets fields if asked, attaches pcsm, then copies the key from oid, which must be a StringId or
// the cast fails.
public PersistenceCapable pcNewInstance(StateManager pcsm, Object oid, boolean clear) {
    DtaSrcField dtasrcfield = new DtaSrcField();
    if (clear) {
        dtasrcfield.pcClearFields();
    }
    dtasrcfield.pcStateManager = pcsm;
    dtasrcfield.pcCopyKeyFieldsFromObjectId(oid);
    return dtasrcfield;
}

public PersistenceCapable pcNewInstance(StateManager pcsm, boolean clear) {
    DtaSrcField dtasrcfield = new DtaSrcField();
    if (clear) {
        dtasrcfield.pcClearFields();
    }
    dtasrcfield.pcStateManager = pcsm;
    return dtasrcfield;
}

protected static int pcGetManagedFieldCount(){
    return 3;
}

// For example, pcReplaceField(1) gives j = 1 and stores replaceStringField into id. Index 0 uses
// replaceObjectField with a cast to DtaSrc, so a manager returning another type fails here. Any
// index outside 0 to 2 throws IllegalArgumentException.
public void pcReplaceField(int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            this.dataSource = (DtaSrc) pcStateManager.replaceObjectField(this, i);
            return;
        case 1:
            this.id = (String) pcStateManager.replaceStringField(this, i);
            return;
        case 2:
            this.name = (String) pcStateManager.replaceStringField(this, i);
            return;
        default:
            throw new IllegalArgumentException();
    }
}

public void pcReplaceFields(int[] i) {
    for (int j = 0; j < i.length; j++) {
        pcReplaceField(i[j]);
    }
}

// Same index mapping and range checks as pcReplaceField, with values handed to the manager instead
// of taken from it.
public void pcProvideField(int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            pcStateManager.providedObjectField(this, i, this.dataSource);
            return;
        case 1:
            pcStateManager.providedStringField(this, i, this.id);
            return;
        case 2:
            pcStateManager.providedStringField(this, i, this.name);
            return;
        default:
            throw new IllegalArgumentException();
    }
}

public void pcProvideFields(int[] i){
    for (int j = 0; j < i.length; j++) {
        pcProvideField(i[j]);
    }
}

// Copies by reference, so both instances end up pointing at the same DtaSrc object.
protected void pcCopyField(DtaSrcField dtasrcfield, int i) {
    int j = i - pcInheritedFieldCount;
    if (j < 0) {
        throw new IllegalArgumentException();
    }
    switch (j) {
        case 0:
            this.dataSource = dtasrcfield.dataSource;
            return;
        case 1:
            this.id = dtasrcfield.id;
            return;
        case 2:
            this.name = dtasrcfield.name;
            return;
        default:
            throw new IllegalArgumentException();
    }
}

// The source must share this instance's manager, and that manager must not be null; two unmanaged
// instances pass the first check and then fail the second.
public void pcCopyFields(Object o, int[] i){
    DtaSrcField dtasrcfield = (DtaSrcField) o;
    if (dtasrcfield.pcStateManager != pcStateManager) {
        throw new IllegalArgumentException();
    }
    if (pcStateManager == null) {
        throw new IllegalStateException();
    }
    for (int j = 0; j < i.length; j++) {
        pcCopyField(dtasrcfield, i[j]);
    }
}

    /**
* @return {@link StateManager#getGenericContext}
*/
@Override
public java.lang.Object pcGetGenericContext(){
    return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
}
    
@Override
public java.lang.Object pcFetchObjectId(){
    return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
}

    /**
* @return {@link StateManager#isDeleted}
*/
@Override
public boolean pcIsDeleted(){
    return (pcStateManager == null) ? false : pcStateManager.isDeleted();
}

    /**
* @return {@link StateManager#isDirty}
*/
@Override
public boolean pcIsDirty(){
    // RedefinitionHelper.dirtyCheck runs before isDirty is read; without a manager the instance
    // reports clean.
    if (pcStateManager == null)
        return false;
    StateManager dirtyCheck = pcStateManager;
    RedefinitionHelper.dirtyCheck(dirtyCheck);
    return dirtyCheck.isDirty();
}

    /**
* @return {@link StateManager#isNew}
*/
@Override
public boolean pcIsNew(){
    return (pcStateManager == null) ? false : pcStateManager.isNew();
}

    /**
* @return {@link StateManager#isPersistent}
*/
@Override
public boolean pcIsPersistent(){
    return (pcStateManager == null) ? false : pcStateManager.isPersistent();
}

    /**
* @return {@link StateManager#isTransactional}
*/
@Override
public boolean pcIsTransactional(){
    return (pcStateManager == null) ? false : pcStateManager.isTransactional();
}

    /**
* @return {@link StateManager#serializing}
*/
public boolean pcSerializing(){
    return (pcStateManager == null) ? false : pcStateManager.serializing();
}

    /**
* Mark the supplied <tt>field</tt> as dirty with its
* <tt>StateManager</tt>.
*
* @see StateManager#dirty
*/
@Override
public void pcDirty(java.lang.String field){
    if (pcStateManager == null)
        return;
    pcStateManager.dirty(field);
}

    /**
* @return this object's <tt>StateManager</tt>
*/
@Override
public org.apache.openjpa.enhance.StateManager pcGetStateManager(){
    return pcStateManager;
}

    /**
* @return {@link StateManager#getVersion}
*/
@Override
public java.lang.Object pcGetVersion(){
    return (pcStateManager == null) ? null : pcStateManager.getVersion();
}

    /**
* Install a new <tt>StateManager</tt>.
*
* @see StateManager#replaceStateManager
*/
@Override
public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
    throws SecurityException {
    // An attached manager chooses its successor and the returned value is stored; sm is used as
    // given only when nothing is attached.
    if (pcStateManager != null){
        StateManager replace = pcStateManager;
        pcStateManager = replace.replaceStateManager(sm);
        return;
    }
    pcStateManager = sm;
}

public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object o){
    throw new InternalException();
}

public void pcCopyKeyFieldsToObjectId(Object o){
    throw new InternalException();
}

// Stores the key at absolute index 1 + pcInheritedFieldCount, because id is second in field order,
// not first.
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object o){
    StringId id = (StringId) o;
    consumer.storeStringField(1 + pcInheritedFieldCount, id.getId());
}

public void pcCopyKeyFieldsFromObjectId(Object o){
    StringId stringid = (StringId) o;
    this.id = stringid.getId();
}

// Builds a StringId from the given key; a non-String argument fails the cast.
public Object pcNewObjectIdInstance(Object obj){
    return new StringId(DtaSrcField.class, (String) obj);
}

public Object pcNewObjectIdInstance(){
    return new StringId(DtaSrcField.class, this.id);
}

// Pattern shared by each getter below: with no manager it reads the field directly; otherwise it
// reports the access by absolute index before reading.
private static final DtaSrc pcGetdataSource(DtaSrcField pc){
    if (pc.pcStateManager == null)
        return pc.dataSource;
    int temp = pcInheritedFieldCount + 0;
    pc.pcStateManager.accessingField(temp);
    return pc.dataSource;
}

// Pattern shared by each setter below: with no manager it assigns directly; otherwise it passes
// the old and new values to the manager and leaves any assignment to it.
private static final void pcSetdataSource(DtaSrcField pc, DtaSrc arg){
    if (pc.pcStateManager == null)
    {
        pc.dataSource = arg;
        return;
    }
    pc.pcStateManager.settingObjectField(pc, pcInheritedFieldCount + 0, pc.dataSource, arg, 0);
}

private static final String pcGetid(DtaSrcField pc){
    if (pc.pcStateManager == null)
        return pc.id;
    int temp = pcInheritedFieldCount + 1;
    pc.pcStateManager.accessingField(temp);
    return pc.id;
}

private static final void pcSetid(DtaSrcField pc, String arg){
    if (pc.pcStateManager == null)
    {
        pc.id = arg;
        return;
    }
    pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 1, pc.id, arg, 0);
}

private static final String pcGetname(DtaSrcField pc){
    if (pc.pcStateManager == null)
        return pc.name;
    int temp = pcInheritedFieldCount + 2;
    pc.pcStateManager.accessingField(temp);
    return pc.name;
}

private static final void pcSetname(DtaSrcField pc, String arg){
    if (pc.pcStateManager == null)
    {
        pc.name = arg;
        return;
    }
    pc.pcStateManager.settingStringField(pc, pcInheritedFieldCount + 2, pc.name, arg, 0);
}

// An attached manager's answer decides. Otherwise, a detached state other than null or
// DESERIALIZED, or a non-empty id, counts as detached. For example, an id of "" with a null
// detached state falls through to pcisDetachedStateDefinitive. That returns false, so the result
// is null (unknown) and the later branches are not reached.
@Override
public Boolean pcIsDetached() {
    if (pcStateManager != null) {
        return (pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE);
    }
    if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
        return Boolean.TRUE;
    }
    if (id != null && !"".equals(id)) {
        return Boolean.TRUE;
    }
    if (!pcisDetachedStateDefinitive()) {
        return null;
    }
    if (pcGetDetachedState() == null) {
        return Boolean.FALSE;
    }
    return null;
}

private boolean pcisDetachedStateDefinitive() {
    return false;
}

public Object pcGetDetachedState(){
    return this.pcDetachedState;
}

public void pcSetDetachedState(Object state){
    this.pcDetachedState = state;
}

    // pcSerializing is read before defaultWriteObject, and the detached state is cleared only
    // afterwards, when the manager reported serializing. pcDetachedState is transient, so it is
    // never part of the written stream.
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing){
            pcSetDetachedState(null);
        }
}

    // Sets the DESERIALIZED marker before the default read; because pcDetachedState is transient,
    // defaultReadObject leaves the marker in place. pcIsDetached does not treat that marker alone
    // as proof of detachment.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
}

}
