/*
 * Makes Lecturer a JPA entity that carries its own persistence plumbing. Each public accessor goes
 * through a static pcGet/pcSet helper. When a StateManager is attached, the helper reports the
 * access or change to it by field index; otherwise it reads or writes the field directly. The
 * StateManager loads and reads the fields through pcReplaceField and pcProvideField, which map the
 * same indices (course 0, id 1, name 2, optlock 3, offset by pcInheritedFieldCount) onto the
 * fields. Identity is a LongId built from id, and detachment is judged from pcDetachedState,
 * optlock and pcVersionInit. The static initializer registers names, types and flags with
 * PCRegistry, so the array order must match every switch below.
 */
package org.apache.openjpa.persistence.distinctjoin;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Version;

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
import org.apache.openjpa.persistence.jdbc.Index;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * Test entity with a many-to-one relation.
 */
@Entity
public class Lecturer
    implements
        Serializable,
        PersistenceCapable
{
    
    /**
     * The transient pc fields below are left out of the serialized form, so only the four
     * persistent fields go into the stream.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Managed index 1: pcCopyKeyFieldsFromObjectId fills it from a LongId, and
     * pcNewObjectIdInstance wraps it in one.
     */
    @Id
    @GeneratedValue
    private Long id;
    
    /**
     * Managed index 0, first in pcFieldNames even though it is not declared first.
     */
    @ManyToOne(optional = false)
    @Index
    private Course course;
    
    /**
     * Managed index 3; with no manager attached, pcGetVersion returns it directly, and a non-null
     * value makes pcIsDetached report TRUE.
     */
    @Version
    private Integer optlock;
    
    /**
     * Managed index 2; the only field handled by the String-typed StateManager calls rather than
     * the object ones.
     */
    private String name;

    
    /**
     * pcNewInstance and the PCRegistry registration both build instances through this no-arg
     * constructor.
     */
    public Lecturer() {
        super();
    }
    
    
    /**
     * @return The id of the lecturer.
     */
    public Long getId() {
        // Goes through pcGetid so that an attached manager is told of the read before the value is
        // returned.
        return pcGetid(this);
    }
    
    
    /**
     * @return The name of the lecturer.
     */
    public String getName() {
        return pcGetname(this);
    }
    
    
    /**
     * Set the name.
     */
    public void setName(String name) {
        // Delegates to pcSetname so that, on a managed instance, the change reaches the
        // StateManager instead of being written straight into the field.
        pcSetname(this, name);
    }
    
    
    public Course getCourse() {
        return pcGetcourse(this);
    }
    
    public void setCourse(Course course) {
        pcSetcourse(this, course);
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetEnhancementContractVersion()
     */
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }


    /**
     * Resets the four managed fields to null; pcVersionInit is left unchanged.
     */
    protected void pcClearFields() {
        this.course       = null;
        this.id           = null;
        this.name         = null;
        this.optlock      = null;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcsm, boolean clear) {
        // The fields start out null from the constructor, so for this class clear true and clear
        // false give the same field values.
        Lecturer result = new Lecturer();
        if (clear) {
            result.pcClearFields();
        }
        // The new instance has no earlier manager, so it is bound directly instead of through
        // pcReplaceStateManager.
        result.pcStateManager = pcsm;
        return result;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewInstance(org.apache.openjpa.enhance.StateManager, java.lang.Object, boolean)
     */
    @Override
    public PersistenceCapable pcNewInstance(StateManager pcsm, Object oid, boolean clear) {
        Lecturer result = new Lecturer();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcsm;
        // Fills id from the identity; oid must be a LongId, or the cast in
        // pcCopyKeyFieldsFromObjectId throws ClassCastException.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }


    /**
     * Must equal the length of pcFieldNames and the number of cases in each switch below.
     */
    protected static int pcGetManagedFieldCount() {
        return 4;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceField(int)
     */
    @Override
    public void pcReplaceField(int index) {
        // Turns the absolute index into a local slot. With pcInheritedFieldCount 0, index 2 maps
        // to name. A negative slot would belong to a superclass and is rejected.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                // Object-typed fields are fetched with replaceObjectField and cast back; an
                // unexpected type from the manager fails here with ClassCastException.
                this.course  = (Course) pcStateManager.replaceObjectField(this, index);
                break;
            case 1:
                this.id      = (Long) pcStateManager.replaceObjectField(this, index);
                break;
            case 2:
                this.name    = pcStateManager.replaceStringField(this, index);
                break;
            case 3:
                this.optlock = (Integer) pcStateManager.replaceObjectField(this, index);
                // Marks that a version value arrived from the manager, so pcIsDetached can report
                // TRUE later even if optlock is null.
                pcVersionInit = true;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceFields(int[])
     */
    @Override
    public void pcReplaceFields(int[] fields) {
        // Replaces the fields in array order; an invalid index throws partway through, and the
        // fields handled before it stay replaced.
        for (int index = 0; index < fields.length; index++) {
            pcReplaceField(fields[index]);
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideField(int)
     */
    @Override
    public void pcProvideField(int index) {
        // The reverse of pcReplaceField over the same index mapping: it pushes the current value
        // out to the manager.
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                pcStateManager.providedObjectField(this, index, this.course);
                break;
            case 1:
                pcStateManager.providedObjectField(this, index, this.id);
                break;
            case 2:
                pcStateManager.providedStringField(this, index, this.name);
                break;
            case 3:
                pcStateManager.providedObjectField(this, index, this.optlock);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcProvideFields(int[])
     */
    @Override
    public void pcProvideFields(int[] fields) {
        for (int index = 0; index < fields.length; index++) {
            pcProvideField(fields[index]);
        }
    }


    /**
     * Copies raw values from another Lecturer without telling any manager; reached through
     * pcCopyFields, which first checks that both instances share one manager.
     */
    protected void pcCopyField(Lecturer inst, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case 0:
                this.course  = inst.course;
                break;
            case 1:
                this.id      = inst.id;
                break;
            case 2:
                this.name    = inst.name;
                break;
            case 3:
                this.optlock = inst.optlock;
                break;
            default:
                throw new IllegalArgumentException();
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyFields(java.lang.Object, int[])
     */
    @Override
    public void pcCopyFields(Object inst, int[] fields) {
        Lecturer elem = (Lecturer) inst;
        // A detached source with a null manager copied into a managed target fails on this check
        // with IllegalArgumentException before the null check below is reached.
        if (elem.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int index = 0; index < fields.length; index++) {
            pcCopyField(elem, fields[index]);
        }
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetGenericContext()
     */
    @Override
    public Object pcGetGenericContext() {
        // With no manager there is no context, so null is returned instead of calling through.
        if (pcStateManager == null)
            return null;
        return pcStateManager.getGenericContext();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcFetchObjectId()
     */
    @Override
    public Object pcFetchObjectId() {
        if (pcStateManager == null)
            return null;
        return pcStateManager.fetchObjectId();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDeleted()
     */
    @Override
    public boolean pcIsDeleted() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isDeleted();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDirty()
     */
    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        // Lets RedefinitionHelper update the manager's dirty state before isDirty is read.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsNew()
     */
    @Override
    public boolean pcIsNew() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isNew();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsPersistent()
     */
    @Override
    public boolean pcIsPersistent() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isPersistent();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsTransactional()
     */
    @Override
    public boolean pcIsTransactional() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.isTransactional();
    }


    /**
     * writeObject uses this to learn, before writing, whether the manager is serializing the
     * instance.
     */
    public boolean pcSerializing() {
        if (pcStateManager == null)
            return false;
        return pcStateManager.serializing();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcDirty(java.lang.String)
     */
    @Override
    public void pcDirty(String name) {
        // An unmanaged instance has nowhere to record a dirty mark, so the call is dropped.
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(name);
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetStateManager()
     */
    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetVersion()
     */
    @Override
    public Object pcGetVersion() {
        // Without a manager, the raw optlock value serves as the version, so a detached copy still
        // exposes the version it last held.
        if (pcStateManager == null)
            return this.optlock;
        return pcStateManager.getVersion();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcIsDetached()
     */
    @Override
    public Boolean pcIsDetached() {
        // Checked in order. The manager's answer wins. Otherwise a real detached-state object
        // means TRUE, while the DESERIALIZED marker does not count. Then a non-null optlock, or a
        // version set through pcReplaceField or pcSetoptlock, means TRUE. Otherwise null, meaning
        // undetermined. Example: a fresh new Lecturer() returns null, while one deserialized with
        // optlock 3 returns TRUE.
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        else if (optlock != null)
            return Boolean.TRUE;
        else if (pcVersionInit)
            return Boolean.TRUE;
        return null;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcReplaceStateManager(org.apache.openjpa.enhance.StateManager)
     */
    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        // An existing manager decides its own successor, and may return itself; only an unmanaged
        // instance takes sm as given.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsToObjectId(org.apache.openjpa.enhance.FieldSupplier, java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid) {
        throw new InternalException();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Writes id directly, bypassing any manager; a non-LongId oid throws ClassCastException.
        LongId o   = (LongId) oid;
        this.id    = o.getId();
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcCopyKeyFieldsFromObjectId(org.apache.openjpa.enhance.FieldConsumer, java.lang.Object)
     */
    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid) {
        LongId o = (LongId) oid;
        // Hands the key to the consumer at absolute index 1 + inherited count, the same id slot
        // that pcReplaceField uses.
        fc.storeObjectField(1 + pcInheritedFieldCount, o.getId());
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance(java.lang.Object)
     */
    @Override
    public Object pcNewObjectIdInstance(Object o) {
        // Only a String key form is accepted here; any other argument type throws
        // ClassCastException on the cast.
        return new LongId(Lecturer.class, (String)o);
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcNewObjectIdInstance()
     */
    @Override
    public Object pcNewObjectIdInstance() {
        // Reads id directly without notifying a manager.
        return new LongId(Lecturer.class, this.id);
    }


    /**
     * The pcSetn and pcGetn method all inject/rewrite the preceding accessor of the property.
     * The pcInheritedFieldCount is added as an offset to the field count. This static property
     * does count the already enhanced superclasses.
     */
    
    private static final Course pcGetcourse(Lecturer inst) {
        // Unmanaged means a plain read. Managed means accessingField runs first, so the manager
        // can load or record the field before it is returned.
        if (inst.pcStateManager == null)
            return inst.course;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.course;
    }

    private static final void pcSetcourse(Lecturer inst, Course id) {
        if (inst.pcStateManager == null) {
            inst.course = id;
        }
        else {
            // The manager gets both the old and the new value; the field is not assigned here, so
            // storing the new value is left to the manager.
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.course, id, 0);
        }
    }


    private static final Long pcGetid(Lecturer inst) {
        if (inst.pcStateManager == null) {
            return inst.id;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.id;
    }

    private static final void pcSetid(Lecturer inst, Long id) {
        if (inst.pcStateManager == null) {
            inst.id = id;
        }
        else {
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.id, id, 0);
        }
    }
    
    
    private static final String pcGetname(Lecturer inst) {
        if (inst.pcStateManager == null) {
            return inst.name;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.name;
    }

    private static final void pcSetname(Lecturer inst, String id) {
        if (inst.pcStateManager == null) {
            inst.name = id;
        }
        else {
            // Same pattern as the object setters, but with the String-typed call because name is
            // index 2.
            inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 2, inst.name, id, 0);
        }
    }
    
    
    private static final Integer pcGetoptlock(Lecturer inst) {
        if (inst.pcStateManager == null) {
            return inst.optlock;
        }
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.optlock;
    }

    private static final void pcSetoptlock(Lecturer inst, Integer id) {
        if (inst.pcStateManager == null) {
            inst.optlock = id;
            // Note: The various optlock properties have their own field, an are not part of the
            //       object identifer. Therefore, their initialisation state needs to be remembered.
            inst.pcVersionInit = true;
        }
        else {
            // On the managed path pcVersionInit is not set here; it becomes true only if the
            // manager writes back through case 3 of pcReplaceField.
            inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.optlock, id, 0);
        }
    }
    
    
    
    /**
     * Field metadata registered with the PCRegistry.
     */
    private static String     pcFieldNames[]          = {"course", "id", "name", "optlock"};
    /**
     * Parallel to pcFieldNames: entry i of each array describes managed field i.
     */
    private static Class      pcFieldTypes[]          = {Course.class, Long.class, String.class, Integer.class};
    /**
     * One flag byte per field, in the same order; optlock's differs from the other three.
     */
    private static byte       pcFieldFlags[]          = {2 | 8 | 16, 2 | 8 | 16, 2 | 8 | 16, 1 | 4 | 16};
    private static Class      pcPCSuperclass          = null;
    /**
     * Zero because pcPCSuperclass is null, so absolute and local field indices are the same.
     */
    private static int        pcInheritedFieldCount   = 0;

    static {
        // Runs once when the class loads, passing the metadata arrays, the name string and an
        // instance made with the public constructor.
        PCRegistry.register(Lecturer.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "Lecturer", new Lecturer());
    }


    /**
     * Non persistent enhancement state.
     */
    private transient Object        pcDetachedState;
    /**
     * Null while unmanaged; every accessor helper and pc method checks it first to choose between
     * direct field access and delegation.
     */
    protected transient StateManager  pcStateManager;
    /**
     * Set by pcSetoptlock when unmanaged and by case 3 of pcReplaceField; read only in
     * pcIsDetached. Being transient, it is false after deserialization.
     */
    protected transient boolean     pcVersionInit;


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcGetDetachedState()
     */
    @Override
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }


    /* (non-Javadoc)
     * @see org.apache.openjpa.enhance.PersistenceCapable#pcSetDetachedState(java.lang.Object)
     */
    @Override
    public void pcSetDetachedState(Object o) {
        this.pcDetachedState = o;
    }


    /**
     * Methods for intercepting of serializable specified on top level objects.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        // Captured before defaultWriteObject so it reflects the manager's state at the start of
        // writing.
        boolean pcSerializing = pcSerializing(); 
        oos.defaultWriteObject();
        if (pcSerializing) {
            // Clears the detached state on the live object; the field is transient, so its value
            // was never part of the stream.
            this.pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream ois)
                    throws IOException, ClassNotFoundException
    {
        // Set before the fields are read. pcIsDetached does not count this marker, so once there
        // is no manager, optlock alone decides, since pcVersionInit comes back false.
        this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
    
}
