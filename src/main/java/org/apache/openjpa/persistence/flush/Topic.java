/*
 * Maps a row of FL_TOPIC to a persistable topic with a sequence-generated Long id, a lazily
 * fetched ClassPeriod, text, and eagerly fetched sets of Assignment and SubTopic that cascade all
 * operations. Public getters and setters go through static pc* accessors. With no StateManager
 * attached, these accessors read or write the field directly. With one attached, they report the
 * access or change to it first. Every managed field is addressed by pcInheritedFieldCount plus its
 * position in pcFieldNames, and the replace, provide and copy methods all switch on that same
 * index. A static block registers the class metadata with PCRegistry, and the serialization hooks
 * keep the detached-state marker in step.
 */
package org.apache.openjpa.persistence.flush;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.SequenceGenerator;
import jakarta.persistence.Table;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.ElementDependent;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

@Entity
@Table(name = "FL_TOPIC")
public class Topic
    implements Serializable, PersistenceCapable {

    private static final long serialVersionUID = -2570150606711529060L;

    /**
     * Values come from the database sequence TOPIC_SEQ through the generator named topicIdSeq; a
     * non-null id alone makes pcIsDetached answer TRUE on an unmanaged instance.
     */
    @Id
    @Column(name = "TOPIC_ID")
    @SequenceGenerator(name = "topicIdSeq", sequenceName = "TOPIC_SEQ")
    @GeneratedValue(generator = "topicIdSeq", strategy = GenerationType.SEQUENCE)
    protected Long topicId;

    /**
     * REMOVE is not among these cascades, so removing a topic does not cascade removal to its
     * class period; lazy fetch means reads on a managed instance go through accessingField first.
     */
    @ManyToOne(cascade = { CascadeType.MERGE, CascadeType.PERSIST, CascadeType.REFRESH },
        fetch = FetchType.LAZY)
    @JoinColumn(name = "CLP_ID")
    protected ClassPeriod clp;

    @Column(name = "TOPIC_TEXT")
    protected String topicText;

    /**
     * mappedBy makes this the inverse side; the topic field on Assignment owns the join, so adding
     * to this set alone does not set that link.
     */
    @OneToMany(mappedBy = "topic", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @ElementDependent(true)
    protected Set<Assignment> assignments;

    @OneToMany(mappedBy = "topic", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    @ElementDependent(true)
    protected Set<SubTopic> subTopics;

    /**
     * @return the topicId
     */
    public Long getTopicId() {
        return pcGettopicId(this);
    }

    /**
     * @param topicId the topicId to set
     */
    public void setTopicId(Long topicId) {
        pcSettopicId(this, topicId);
    }

    /**
     * @return the clp
     */
    public ClassPeriod getClassPeriod() {
        // Reads through pcGetclp, so on a managed instance the manager is told of the access to
        // the lazy clp before the value is returned.
        return pcGetclp(this);
    }

    /**
     * @param clp the clp to set
     */
    public void setClassPeriod(ClassPeriod clp) {
        pcSetclp(this, clp);
    }

    /**
     * @return the topicText
     */
    public String getTopicText() {
        return pcGettopicText(this);
    }

    /**
     * @param topicText the topicText to set
     */
    public void setTopicText(String topicText) {
        pcSettopicText(this, topicText);
    }

    /**
     * @return the assignments
     */
    public Set<Assignment> getAssignments() {
        return pcGetassignments(this);
    }

    /**
     * @param assignments the assignments to set
     */
    public void setAssignments(Set<Assignment> assignments) {
        pcSetassignments(this, assignments);
    }

    /**
     * @return the subTopics
     */
    public Set<SubTopic> getSubTopics() {
        return pcGetsubTopics(this);
    }

    /**
     * @param subTopics the subTopics to set
     */
    public void setSubTopics(Set<SubTopic> subTopics) {
        pcSetsubTopics(this, subTopics);
    }

    /**
     * Zero because pcPCSuperclass is null; each field index is this offset plus the field's
     * position in pcFieldNames, e.g. topicText is 0 + 4 = 4.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Alphabetical order fixes the index each switch below uses; pcFieldTypes and pcFieldFlags are
     * registered alongside and follow the same order and length.
     */
    private static String[] pcFieldNames =
        new String[] { "assignments", "clp", "subTopics", "topicId", "topicText" };

    private static Class[] pcFieldTypes =
        new Class[] { Set.class, ClassPeriod.class, Set.class, Long.class, String.class };

    private static byte[] pcFieldFlags =
        new byte[] {
            10, 21, 10, 26, 26 
        };

    private static Class pcPCSuperclass = null;

    static {
        // Static initializers run in textual order, so the arrays above are already set here;
        // moving this block above them would register nulls.
        PCRegistry.register(Topic.class, pcFieldNames,
            pcFieldTypes, pcFieldFlags, pcPCSuperclass, "Topic", new Topic());
    }

    /**
     * Default constructor.
     */
    public Topic() {
    }

    /**
     * Null while the object is unmanaged, and every accessor and state query checks it first;
     * transient, so serialization never writes it.
     */
    protected transient StateManager pcStateManager;

    /**
     * With no manager the field is returned as is; otherwise accessingField(0) runs before the
     * read so the manager sees the access first.
     */
    protected static final Set pcGetassignments(Topic inst) {
        if (inst.pcStateManager == null)
            return inst.assignments;
        int field = pcInheritedFieldCount + 0;
        inst.pcStateManager.accessingField(field);
        return (Set) inst.assignments;
    }

    /**
     * Unmanaged instances take the value directly; managed ones are not assigned here, but pass
     * index 0, the current set and the new one to the manager.
     */
    protected static final void pcSetassignments(Topic inst, Set val) {
        if (inst.pcStateManager == null) {
            inst.assignments = (Set) val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 0, inst.assignments, val, 0);
    }

    protected static final ClassPeriod pcGetclp(Topic inst) {
        if (inst.pcStateManager == null)
            return inst.clp;
        int field = pcInheritedFieldCount + 1;
        inst.pcStateManager.accessingField(field);
        return (ClassPeriod) inst.clp;
    }

    protected static final void pcSetclp(Topic inst, ClassPeriod val) {
        if (inst.pcStateManager == null) {
            inst.clp = (ClassPeriod) val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 1, inst.clp, val, 0);
    }

    protected static final Set pcGetsubTopics(Topic inst) {
        if (inst.pcStateManager == null)
            return inst.subTopics;
        int field = pcInheritedFieldCount + 2;
        inst.pcStateManager.accessingField(field);
        return (Set) inst.subTopics;
    }

    protected static final void pcSetsubTopics(Topic inst, Set val) {
        if (inst.pcStateManager == null) {
            inst.subTopics = (Set) val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 2, inst.subTopics, val, 0);
    }

    protected static final Long pcGettopicId(Topic inst) {
        if (inst.pcStateManager == null)
            return inst.topicId;
        int field = pcInheritedFieldCount + 3;
        inst.pcStateManager.accessingField(field);
        return (Long) inst.topicId;
    }

    protected static final void pcSettopicId(Topic inst, Long val) {
        if (inst.pcStateManager == null) {
            inst.topicId = (Long) val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst, pcInheritedFieldCount + 3, inst.topicId, val, 0);
    }

    protected static final String pcGettopicText(Topic inst) {
        if (inst.pcStateManager == null)
            return inst.topicText;
        int field = pcInheritedFieldCount + 4;
        inst.pcStateManager.accessingField(field);
        return (String) inst.topicText;
    }

    protected static final void pcSettopicText(Topic inst, String val) {
        if (inst.pcStateManager == null) {
            inst.topicText = (String) val;
            return;
        }
        // topicText is the only field using settingStringField rather than settingObjectField,
        // matching its String cases in pcReplaceField and pcProvideField.
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount + 4, inst.topicText, val, 0);
    }

    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null)
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        if ((pcGetDetachedState() != null) && (pcGetDetachedState() != PersistenceCapable.DESERIALIZED)) {
            return Boolean.TRUE;
        }
        if (topicId != null)
            return Boolean.TRUE;
        if (pcisDetachedStateDefinitive())
            return (pcGetDetachedState() == null) ? Boolean.FALSE : null;
        return null;
    }

    /**
     * Returns false, so the definitive-state branch in pcIsDetached does not apply and undecided
     * cases return null.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, Object oid) {
        LongId o = (LongId) oid;
        fm.storeObjectField(pcInheritedFieldCount + 3, o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // Assigns topicId directly without notifying any manager; pcNewInstance relies on this to
        // fill the key of a new instance.
        LongId o = (LongId) oid;
        topicId = o.getId();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, Object oid) {
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid) {
        throw new InternalException();
    }

    @Override
    public Object pcNewObjectIdInstance(Object oid) {
        // Builds the id from its string form; oid must be a String or the cast throws
        // ClassCastException.
        return new LongId(Topic.class, (String) oid);
    }

    @Override
    public Object pcNewObjectIdInstance() {
        return new LongId(Topic.class, topicId);
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    public Object pcGetGenericContext() {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId() {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted() {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew() {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent() {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional() {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String field) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(field);
    }

    @Override
    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion() {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
            assignments = (Set) pcStateManager.replaceObjectField(this, field);
            break;
        case 1:
            clp = (ClassPeriod) pcStateManager.replaceObjectField(this, field);
            break;
        case 2:
            subTopics = (Set) pcStateManager.replaceObjectField(this, field);
            break;
        case 3:
            topicId = (Long) pcStateManager.replaceObjectField(this, field);
            break;
        case 4:
            topicText = (String) pcStateManager.replaceStringField(this, field);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    @Override
    public void pcReplaceStateManager(StateManager sm) throws SecurityException {
        if (pcStateManager != null) {
            pcStateManager = pcStateManager.replaceStateManager(sm);
        } else
            pcStateManager = sm;
    }

    @Override
    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
            pcStateManager.providedObjectField(this, field, assignments);
            break;
        case 1:
            pcStateManager.providedObjectField(this, field, clp);
            break;
        case 2:
            pcStateManager.providedObjectField(this, field, subTopics);
            break;
        case 3:
            pcStateManager.providedObjectField(this, field, topicId);
            break;
        case 4:
            pcStateManager.providedStringField(this, field, topicText);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    /**
     * Nulls all five fields; pcNewInstance calls this only when clear is true.
     */
    protected void pcClearFields() {
        assignments = null;
        clp = null;
        subTopics = null;
        topicId = null;
        topicText = null;
    }

    /**
     * Copies by reference, so after copying field 0 or 2 both instances hold the same Set object.
     */
    protected void pcCopyField(Topic pc, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0)
            throw new IllegalArgumentException();
        switch (idx) {
        case 0:
            assignments = pc.assignments;
            break;
        case 1:
            clp = pc.clp;
            break;
        case 2:
            subTopics = pc.subTopics;
            break;
        case 3:
            topicId = pc.topicId;
            break;
        case 4:
            topicText = pc.topicText;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        Topic pc = (Topic) fromObject;
        if (pc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < fields.length; i++)
            pcCopyField(pc, fields[i]);
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        Topic pc = new Topic();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        pc.pcCopyKeyFieldsFromObjectId(oid);
        return (PersistenceCapable) pc;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        Topic pc = new Topic();
        if (clear)
            pc.pcClearFields();
        pc.pcStateManager = sm;
        return (PersistenceCapable) pc;
    }

    /**
     * Must equal the length of pcFieldNames and the number of cases in each switch; with no
     * inherited fields, valid indices are 0 to 4.
     */
    protected static int pcGetManagedFieldCount() {
        return 5;
    }

    /**
     * Holds whatever pcSetDetachedState stored, such as DESERIALIZED after readObject; transient,
     * so it is not part of the serialized form.
     */
    private transient Object pcDetachedState;

    @Override
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    /**
     * pcSerializing is queried before the default write; when it reported true, the detached state
     * is reset to null once the write completes.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        boolean unloaded = pcSerializing();
        out.defaultWriteObject();
        if (unloaded)
            pcSetDetachedState(null);
    }

    /**
     * The DESERIALIZED marker is set before the fields are read. pcIsDetached ignores that marker,
     * so for a deserialized copy with no manager the id check decides.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
