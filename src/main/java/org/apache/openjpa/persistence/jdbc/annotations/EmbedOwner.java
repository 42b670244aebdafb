/*
 * Maps an entity with a generated int key, one string column, one embedded EmbedValue and a set of
 * them, and implements PersistenceCapable by hand so an attached StateManager can track it. The
 * public getters and setters call static pcGet/pcSet helpers. These use the fields directly when
 * no manager is attached, and otherwise report each read or write to the manager. The manager
 * moves values in and out through pcReplaceField and pcProvideField, which share one index scheme:
 * basic 0, embed 1, embedCollection 2, pk 3, each offset by pcInheritedFieldCount. The static
 * block registers this field metadata with PCRegistry when the class loads.
 */
package org.apache.openjpa.persistence.jdbc.annotations;

import jakarta.persistence.AssociationOverride;
import jakarta.persistence.AttributeOverride;
import jakarta.persistence.Basic;
import jakarta.persistence.Column;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Embedded;
import jakarta.persistence.Entity;
import jakarta.persistence.EntityResult;
import jakarta.persistence.FieldResult;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.SqlResultSetMapping;

import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

/**
 * Entity owning an embedded value and a collection of embedded values,
 * with its persistence-capable enhancement code written out inline.
 */
@Entity
@SqlResultSetMapping(
    name = "EmbedMapping",
    entities = @EntityResult(
        entityClass = EmbedOwner.class,
        fields = { @FieldResult(name = "pk", column = "OWNER_PK"), @FieldResult(name = "basic", column = "OWNER_BASIC"),
            @FieldResult(name = "embed.basic", column = "EMBED_BASIC"),
            @FieldResult(name = "embed.clob", column = "EMBED_CLOB") }))
public class EmbedOwner implements PersistenceCapable {

    // Managed field 0 and first entry of pcFieldNames, stored in column OWN_BASIC.
    @Basic
    @Column(name = "OWN_BASIC")
    protected String basic;
    // Managed field 3. pcClearFields resets it to 0, and pcIsDetached treats any nonzero value on
    // an unmanaged instance as detached.
    @Id
    @GeneratedValue
    protected int pk;
    
    /**
     * Embedded field.
     */
    @Embedded
    @AttributeOverride(name = "basic", column = @Column(name = "OVER_BASIC") )
    @AssociationOverride(name = "owner", joinColumns = @JoinColumn(name = "OVER_OWNER"))
    protected EmbedValue embed;
    
    // Managed field 2, package-private, and passed to and from the manager as a plain Object with
    // a raw Set cast.
    @ElementCollection
    Set<EmbedValue> embedCollection;

    /**
     * Getter.
     */
    public int getPk() {
        // Goes through pcGetpk so an attached manager sees the read. No public setter exists; pk
        // arrives through pcReplaceField or pcCopyKeyFieldsFromObjectId.
        return pcGetpk(this);
    }
    
    public void setBasic(String basic) {
        // Delegates so that, on a managed instance, the change is reported to the manager as field
        // 0 instead of being assigned here.
        pcSetbasic(this, basic);
    }

    public String getBasic() {
        return pcGetbasic(this);
    }

    /**
     * Setter.
     */
    public void setEmbed(EmbedValue embed) {
        pcSetembed(this, embed);
    }

    /**
     * Getter.
     */
    public EmbedValue getEmbed() {
        return pcGetembed(this);
    }

    /**
     * Getter.
     */
    public Set<EmbedValue> getEmbedCollection() {
        return pcGetembedCollection(this);
    }
    
    /**
     * Setter.
     */
    public void setEmbedCollection(Set<EmbedValue> embedCollection) {
        pcSetembedCollection(this, embedCollection);
    }
    // Returns a fixed constant; EmbedValue returns the same value.
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    // Never assigned in this class, so it stays 0 and every absolute field index equals the local
    // one (basic 0 through pk 3).
    private static int pcInheritedFieldCount;
    // Null while the instance is unmanaged; every accessor helper and status query checks it first
    // and falls back to plain field access or a default answer.
    protected transient StateManager pcStateManager;
    // Returned by pcGetDetachedState and read by pcIsDetached; being transient like the manager,
    // default Java serialization skips it.
    private transient Object pcDetachedState;

    // Sets all four managed fields to their Java defaults, including pk back to 0.
    protected void pcClearFields() {
        this.basic = null;
        this.embed = null;
        this.embedCollection = null;
        this.pk = 0;
    }

    // Creates a fresh instance bound to state and loads pk from oid. A non-IntId oid fails with
    // ClassCastException and a null one with NullPointerException inside
    // pcCopyKeyFieldsFromObjectId.
    public PersistenceCapable pcNewInstance(StateManager state, Object oid, boolean clear) {
        EmbedOwner thing = new EmbedOwner();
        if (clear)
            thing.pcClearFields();
        thing.pcStateManager = state;
        // Runs after the manager is set, yet writes pk by direct assignment, so the manager is not
        // told about this key.
        thing.pcCopyKeyFieldsFromObjectId(oid);
        return thing;
    }

    // Same as the other overload but leaves pk at 0, since a new instance starts there and
    // clearing sets it there.
    public PersistenceCapable pcNewInstance(StateManager state, boolean clear) {
        final EmbedOwner thing = new EmbedOwner();
        if (clear)
            thing.pcClearFields();
        thing.pcStateManager = state;
        return thing;
    }

    // pcReplaceField and pcProvideField subtract 4 from this, so with no superclass their base is
    // 0.
    protected static int pcGetManagedFieldCount() {
        return 4;
    }

    // Pulls one field's value from the manager and stores it. Example: index 1 gives pcBase 4-4=0
    // and local index 1, so embed is set from replaceObjectField cast to EmbedValue; index -1 or 4
    // throws IllegalArgumentException.
    public void pcReplaceField(int fieldIndex) {
        int pcBase = pcGetManagedFieldCount() - 4;
        // The subtraction happens inside the condition, so from here on fieldIndex is local to
        // this class.
        if (fieldIndex < pcBase || (fieldIndex -= pcBase) < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case (0):
                this.basic = pcStateManager.replaceStringField(this, pcInheritedFieldCount + 0);
                return;
            case (1):
                this.embed = (org.apache.openjpa.persistence.jdbc.annotations.EmbedValue)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 1);
                return;
            case (2):
                this.embedCollection = (java.util.Set)pcStateManager.replaceObjectField(this, pcInheritedFieldCount + 2);
                return;
            case (3):
                this.pk = pcStateManager.replaceIntField(this, pcInheritedFieldCount + 3);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Handles indices in array order; an invalid one throws midway, leaving earlier fields already
    // replaced.
    public void pcReplaceFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length)
            pcReplaceField(fieldIndices[i++]);
    }

    // Mirror of pcReplaceField with the same index scheme: hands one field's current value to the
    // manager through the provided method matching its type.
    public void pcProvideField(int fieldIndex) {
        int pcBase = pcGetManagedFieldCount() - 4;
        if (fieldIndex < pcBase || (fieldIndex -= pcBase) < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex) {
            case (0):
                pcStateManager.providedStringField(this, pcInheritedFieldCount + 0, this.basic);
                return;
            case (1):
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 1, this.embed);
                return;
            case (2):
                pcStateManager.providedObjectField(this, pcInheritedFieldCount + 2, this.embedCollection);
                return;
            case (3):
                pcStateManager.providedIntField(this, pcInheritedFieldCount + 3, this.pk);
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fieldIndices) {
        int i = 0;
        while (i < fieldIndices.length)
            pcProvideField(fieldIndices[i++]);
    }

    // Copies one field from thiz into this by plain assignment with no manager call; embed and
    // embedCollection end up as shared references, not copies.
    protected void pcCopyField(EmbedOwner thiz, int i) {
        int pcBase = pcInheritedFieldCount;
        i -= pcBase;
        if (i < 0)
            throw new IllegalArgumentException();
        switch (i) {
            case (0):
                this.basic = thiz.basic;
                return;
            case (1):
                this.embed = thiz.embed;
                return;
            case (2):
                this.embedCollection = thiz.embedCollection;
                return;
            case (3):
                this.pk = thiz.pk;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    // Both instances must share the same non-null manager: different managers give
    // IllegalArgumentException, both null gives IllegalStateException, and a non-EmbedOwner
    // argument fails at the cast.
    public void pcCopyFields(Object fromObject, int[] set) {
        EmbedOwner other = (EmbedOwner)fromObject;
        if (other.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < set.length)
            pcCopyField(other, set[i++]);
    }

    @Override
    public Object pcGetGenericContext() {
        // This and the status queries below answer null or false when unmanaged instead of
        // throwing.
        return (pcStateManager == null ? null : pcStateManager.getGenericContext());
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null ? null : pcStateManager.fetchObjectId());
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null ? false : pcStateManager.isDeleted());
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager _pcTmp = pcStateManager;
        // Runs the RedefinitionHelper check on the captured manager before its dirty flag is read.
        RedefinitionHelper.dirtyCheck(_pcTmp);
        return _pcTmp.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null ? false : pcStateManager.isNew());
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null ? false : pcStateManager.isPersistent());
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null ? false : pcStateManager.isTransactional());
    }

    public boolean pcSerializing() {
        return (pcStateManager == null ? false : pcStateManager.serializing());
    }

    public void pcDirty(String fieldName) {
        if (pcStateManager == null)
            return;
        // Does nothing on an unmanaged instance.
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return (pcStateManager == null ? null : pcStateManager.getVersion());
    }

    // An existing manager decides its replacement: the result of its replaceStateManager is
    // stored, not sm itself. Only the first attachment stores sm directly.
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    // This overload and the next throw InternalException on every call, so no key is copied into
    // an object id through this class.
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new org.apache.openjpa.util.InternalException();
    }

    // Takes the int from the IntId and hands it to the consumer as field 3 plus the inherited
    // count, rather than writing pk.
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        IntId o = (IntId)oid;
        fm.storeIntField(3 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid) {

        this.pk = ((IntId)oid).getId();
    }

    // The argument is cast to String for the IntId constructor, so any other type fails with
    // ClassCastException.
    public Object pcNewObjectIdInstance(Object oid) {
        return new IntId(EmbedOwner.class, (String)oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        // Builds the id from the current pk, read directly without notifying a manager.
        return new IntId(EmbedOwner.class, this.pk);
    }

    // Add accessors for all fields, including Id's
    protected static final String pcGetbasic(EmbedOwner thiz) {
        // Unmanaged instances return the field at once; managed ones first call accessingField
        // with the absolute index, then return the field.
        if (thiz.pcStateManager == null)
            return thiz.basic;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return thiz.basic;
    }

    protected static final void pcSetbasic(EmbedOwner thiz, String val) {
        // Unmanaged instances assign directly. Managed ones hand old and new value to the manager
        // and do not assign here.
        if (thiz.pcStateManager == null)
            thiz.basic = val;
        else
            thiz.pcStateManager.settingStringField(thiz, pcInheritedFieldCount + 0, thiz.basic, val, 0);
    }

    protected static final org.apache.openjpa.persistence.jdbc.annotations.EmbedValue pcGetembed(EmbedOwner thiz) {
        if (thiz.pcStateManager == null)
            return thiz.embed;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return thiz.embed;
    }

    protected static final void pcSetembed(EmbedOwner thiz,
        org.apache.openjpa.persistence.jdbc.annotations.EmbedValue val) {
        if (thiz.pcStateManager == null)
            thiz.embed = val;
        else {
            thiz.pcStateManager.settingObjectField(thiz, pcInheritedFieldCount + 1, thiz.embed, val, 0);
        }
    }

    // Package-private unlike the other helpers; same pattern with index 2.
    static final java.util.Set pcGetembedCollection(EmbedOwner thiz) {
        if (thiz.pcStateManager == null)
            return thiz.embedCollection;
        thiz.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return thiz.embedCollection;
    }

    static final void pcSetembedCollection(EmbedOwner thiz, java.util.Set val) {
        if (thiz.pcStateManager == null)
            thiz.embedCollection = val;
        else {
            thiz.pcStateManager.settingObjectField(thiz, pcInheritedFieldCount + 2, thiz.embedCollection, val, 0);
        }
    }

    // 3 + pcInheritedFieldCount is the same absolute index as pcReplaceField case 3.
    protected static final int pcGetpk(EmbedOwner thiz) {
        if (thiz.pcStateManager == null)
            return thiz.pk;
        thiz.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return thiz.pk;
    }

    protected static final void pcSetpk(EmbedOwner thiz, int val) {
        if (thiz.pcStateManager == null)
            thiz.pk = val;
        else {
            thiz.pcStateManager.settingIntField(thiz, 3 + pcInheritedFieldCount, thiz.pk, val, 0);
        }
    }

    @Override
    public Boolean pcIsDetached() {
        // With a manager attached, its isDetached answer is final.
        if (this.pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            return Boolean.FALSE;
        }
        // Unmanaged: detached state other than null or the DESERIALIZED marker means detached.
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        // A nonzero pk also counts; a new EmbedOwner with pk 0 and no detached state falls
        // through.
        if (this.pk != 0)
            return Boolean.TRUE;
            // pcisDetachedStateDefinitive returns false, so the fall-through answer is null,
            // meaning unknown rather than FALSE.
            if(pcisDetachedStateDefinitive()){
                return Boolean.FALSE;
            } else {
                return null;
            }
    }
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    public Object pcGetDetachedState()
    {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state)
    {
        pcDetachedState=state;
    }

    // Position i names managed field i; this order must match every switch and accessor index
    // above.
    private static String[] pcFieldNames = { "basic", "embed", "embedCollection", "pk" };

    // Types in the same order; pk is primitive, hence Integer.TYPE.
    private static Class[] pcFieldTypes = { String.class, EmbedValue.class, java.util.Set.class, Integer.TYPE };
    // One entry per field, in pcFieldNames order.
    private static byte[] pcFieldFlags = { 26, 10, 5, 26 };
    // Never assigned, so null is registered as the superclass.
    private static Class pcPCSuperclass;

    // Sits after the three arrays, so Java's textual static initialisation order has them set
    // before registration; moving it above them would register nulls.
    static
    {
        // Registers the metadata, the alias "EmbedOwner", and a template instance built with the
        // no-arg constructor.
        PCRegistry.register(EmbedOwner.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "EmbedOwner", new EmbedOwner());
    }

}
