/*
 * AttachF is an entity whose seven managed fields (e, embeddedC, fdbl, fint, fstr, id1 and id2)
 * are each read and written through a private static pc accessor. When no state manager is
 * attached, the accessor touches the field directly. Otherwise it reports the read or the change
 * to the StateManager. The static block registers the field names, types and flags with
 * PCRegistry. The switches in pcReplaceField, pcProvideField and pcCopyField use the same index
 * order, so the arrays and the switches must change together. Detached state is kept in a
 * transient field that writeObject and readObject set around Java serialization, and the nested ID
 * class parses and prints a compound key as "id1:id2".
 */
package org.apache.openjpa.persistence.jdbc.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;

@Entity
public class AttachF
    implements Serializable, PersistenceCapable {
    private static final long serialVersionUID = 1L;
    private int id1;
    private String id2;
    private String fstr;
    private int fint;
    private double fdbl;
    private AttachE e;
    /**
     * strings is not listed in pcFieldNames. setStrings and getStrings therefore use it as a plain
     * field, the state manager hears nothing of changes to it, and pcClearFields leaves it alone.
     */
    private List strings = new ArrayList();
    private AttachC embeddedC;

    public void setFstr(String fstr) {
        this.pcSetfstr(this, fstr);
    }

    public String getFstr() {
        return this.pcGetfstr(this);
    }

    public void setFint(int fint) {
        this.pcSetfint(this, fint);
    }

    public int getFint() {
        int value = this.pcGetfint(this);
        return value;
    }

    public void setFdbl(double fdbl) {
        this.pcSetfdbl(this, fdbl);
    }

    public double getFdbl() {
        return this.pcGetfdbl(this);
    }

    public void setE(AttachE e) {
        this.pcSete(this, e);
    }

    public AttachE getE() {
        return this.pcGete(this);
    }

    public void setStrings(List strings) {
        this.strings = strings;
    }

    public List getStrings() {
        return this.strings;
    }

    /**
     * ID is a two-part key. The String constructor and toString use the same "id1:id2" text form,
     * and equals and hashCode compare both parts.
     */
    public static class ID {

        public int id1;
        public String id2;

        public ID() {}

        public ID(String str) {
            // For "5:abc", the first token gives id1 = 5 and the second gives id2 = "abc". For
            // "5:a:b", id2 is only "a", because the tokenizer stops at the next colon. Text
            // without a colon throws NoSuchElementException, and a non-numeric first part throws
            // NumberFormatException.
            StringTokenizer tok = new StringTokenizer(str, ":");
            id1 = Integer.parseInt(tok.nextToken());
            id2 = tok.nextToken();
        }

        public int hashCode() {
            // A null id2 adds nothing, so id1 = 5 with id2 = null hashes to 5. Sums can overflow
            // and wrap, which is harmless for a hash.
            return id1 + (id2 == null ? 0 : id2.hashCode());
        }

        public String toString() {
            return id1 + ":" + id2;
        }

        public boolean equals(Object other) {
            // Two keys are equal only if the other object is an ID, the id1 values match, and the
            // id2 values are both null or equal by String.equals.
            return other instanceof ID
                && ((ID) other).id1 == id1
                && (id2 == null ? ((ID) other).id2 == null
                    : id2.equals(((ID) other).id2));
        }
    }

    public void setId1(int s) {
        this.pcSetid1(this, s);
    }

    public int getId1() {
        return this.pcGetid1(this);
    }

    public void setId2(String s) {
        this.pcSetid2(this, s);
    }

    public String getId2() {
        return this.pcGetid2(this);
    }

    public void setEmbeddedC(AttachC obj) {
        this.pcSetembeddedC(this, obj);
    }

    public AttachC getEmbeddedC() {
        return this.pcGetembeddedC(this);
    }

    /**
     * This class has no persistent superclass (pcPCSuperclass is null), so the count is 0 and an
     * absolute field index equals its position in pcFieldNames.
     */
    private static int pcInheritedFieldCount = 0;
    /**
     * Each index in these three arrays must match a case in the field switches, for example index
     * 3 is fint of type int in every switch.
     */
    private static String[] pcFieldNames = new String[]{"e","embeddedC","fdbl","fint","fstr","id1","id2"};
    private static Class[] pcFieldTypes = new Class[]{AttachE.class,AttachC.class,double.class,int.class,String.class,int.class,String.class};
    private static byte[] pcFieldFlags = new byte[]{21,21,26,26,26,26,26};
    private static java.lang.Class pcPCSuperclass = null;
    static {
        // Java runs static initializers in text order, so the arrays above are filled before
        // register receives them. Moving this block above them would pass nulls.
        org.apache.openjpa.enhance.PCRegistry.register(org.apache.openjpa.persistence.jdbc.common.apps.AttachF.class,
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "AttachF", new AttachF());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Only the seven registered fields are reset to their Java defaults. strings keeps whatever
     * list it holds.
     */
    protected void pcClearFields()
    {
        e = null;
        embeddedC = null;
        fdbl = 0.0D;
        fint = 0;
        fstr = null;
        id1 = 0;
        id2 = null;
    }

    public java.lang.Object pcGetGenericContext()
    {
        return (pcStateManager == null) ? null : pcStateManager.getGenericContext();
    }

    /**
     * The new instance is optionally cleared before it gets the state manager. The key fields are
     * then copied from oid, but that copy method is empty in this class, so they stay at their
     * defaults.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, java.lang.Object oid, boolean clear)
    {
        AttachF result = new AttachF();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager sm, boolean clear)
    {
        AttachF result = new AttachF();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = sm;
        return result;
    }

    public java.lang.Object pcFetchObjectId()
    {
        return (pcStateManager == null) ? null : pcStateManager.fetchObjectId();
    }

    /**
     * This must equal the length of the pcFieldNames, pcFieldTypes and pcFieldFlags arrays.
     * Callers use it to size their loops over field indexes.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 7;
    }

    public void pcReplaceField(int field)
    {
        // The inherited count is subtracted so the switch sees a local index. A negative result,
        // or any index above 6 (which reaches the default case), throws IllegalArgumentException.
        int rhs = field - pcInheritedFieldCount;
        if (rhs < 0)
            throw new IllegalArgumentException();
        switch (rhs) {
        case 0: // e
            // replaceObjectField returns Object. If the state manager hands back a value of the
            // wrong type, the cast throws ClassCastException.
            e = (AttachE) pcStateManager.replaceObjectField(this, field);
            break;

        case 1: // embeddedC
            embeddedC = (AttachC) pcStateManager.replaceObjectField(this, field);
            break;

        case 2: // fdbl
            fdbl = pcStateManager.replaceDoubleField(this, field);
            break;

        case 3: // fint
            fint = pcStateManager.replaceIntField(this, field);
            break;

        case 4: // fstr
            fstr = pcStateManager.replaceStringField(this, field);
            break;

        case 5: // id1
            id1 = pcStateManager.replaceIntField(this, field);
            break;

        case 6: // id2
            id2 = pcStateManager.replaceStringField(this, field);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int fields[])
    {
        // Fields are replaced in array order. An invalid index throws partway through, so the
        // fields before it have already been replaced.
        for (int i = 0; i < fields.length; i++)
            pcReplaceField(fields[i]);
    }

    /**
     * This is the reverse of pcReplaceField: each field's current value is pushed to the state
     * manager through the provided method for its type. An unattached instance throws
     * NullPointerException here.
     */
    public void pcProvideField(int field)
    {
        int rhs = field - pcInheritedFieldCount;
        if (rhs < 0)
            throw new IllegalArgumentException();
        switch (rhs) {
        case 0: // e
            pcStateManager.providedObjectField(this, field, e);
            break;

        case 1: // embeddedC
            pcStateManager.providedObjectField(this, field, embeddedC);
            break;

        case 2: // fdbl
            pcStateManager.providedDoubleField(this, field, fdbl);
            break;

        case 3: // fint
            pcStateManager.providedIntField(this, field, fint);
            break;

        case 4: // fstr
            pcStateManager.providedStringField(this, field, fstr);
            break;

        case 5: // id1
            pcStateManager.providedIntField(this, field, id1);
            break;

        case 6: // id2
            pcStateManager.providedStringField(this, field, id2);
            break;

        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int fields[])
    {
        for (int i = 0; i < fields.length; i++)
            pcProvideField(fields[i]);
    }

    public boolean pcIsDeleted()
    {
        return (pcStateManager == null) ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        // The dirty check runs on the state manager before isDirty is asked. Without a manager the
        // object counts as clean.
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return (pcStateManager == null) ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        return (pcStateManager == null) ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        return (pcStateManager == null) ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        return (pcStateManager == null) ? false : pcStateManager.serializing();
    }

    public void pcDirty(java.lang.String field)
    {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(field);

    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager()
    {
        return pcStateManager;
    }
    public java.lang.Object pcGetVersion()
    {
        return (pcStateManager == null) ? null : pcStateManager.getVersion();
    }

    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws java.lang.SecurityException
    {
        // An attached manager decides what replaces it, and the result may differ from sm. Only an
        // unattached instance takes sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier fm, java.lang.Object oid)
    {
    }

    public void pcCopyKeyFieldsToObjectId(java.lang.Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm, java.lang.Object oid)
    {
    }

    public void pcCopyKeyFieldsFromObjectId(java.lang.Object oid)
    {
    }

    protected void pcCopyField(AttachF c, int field)
    {
        int rhs = field - pcInheritedFieldCount;
        // This explicit range check is the only rejection of a bad index, because the switch below
        // has no default case.
        if (rhs < 0 || rhs > 6)
            throw new IllegalArgumentException();
        switch (rhs) {
        case 0: // e
            e = c.e;
            break;

        case 1: // embeddedC
            embeddedC = c.embeddedC;
            break;

        case 2: // fdbl
            fdbl = c.fdbl;
            break;

        case 3: // fint
            fint = c.fint;
            break;

        case 4: // fstr
            fstr = c.fstr;
            break;

        case 5: // id1
            id1 = c.id1;
            break;

        case 6: // id2
            id2 = c.id2;
            break;

        }
    }
    public void pcCopyFields(java.lang.Object obj, int fields[])
    {
        // obj must be an AttachF, or the cast throws ClassCastException. Both instances must share
        // the same non-null state manager before any field is copied.
        AttachF c = (AttachF)obj;
        if (c.pcStateManager != pcStateManager)
        {
            throw new IllegalArgumentException();
        } else
        {
            if (pcStateManager == null)
                throw new IllegalStateException();
            for (int i = 0; i < fields.length; i++)
                pcCopyField(c, fields[i]);

            return;
        }
    }
    public java.lang.Object pcNewObjectIdInstance()
    {
        return null;
    }
    public java.lang.Object pcNewObjectIdInstance(java.lang.Object oid)
    {
        return null;
    }

    /**
     * Every pc getter follows this pattern. Unmanaged instances return the field at once. Managed
     * ones call accessingField first, so the manager can load the value before it is read.
     */
    private static final AttachE pcGete(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.e;
        int field = pcInheritedFieldCount + 0;
        c.pcStateManager.accessingField(field);
        return c.e;
    }

    /**
     * Every pc setter follows this pattern. Only an unmanaged instance assigns the field here. A
     * managed one passes the old and new values to the state manager and leaves the assignment to
     * it.
     */
    private static final void pcSete(AttachF c, AttachE parm)
    {
        if (c.pcStateManager == null)
        {
            c.e = parm;
        } else
        {
            int field = pcInheritedFieldCount + 0;
            c.pcStateManager.settingObjectField(c, field, c.e, parm, 0);
        }
    }

    private static final AttachC pcGetembeddedC(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.embeddedC;
        int field = pcInheritedFieldCount + 1;
        c.pcStateManager.accessingField(field);
        return c.embeddedC;
    }

    private static final void pcSetembeddedC(AttachF c, AttachC parm)
    {
        if (c.pcStateManager == null)
        {
            c.embeddedC = parm;
        } else
        {
            int field = pcInheritedFieldCount + 1;
            c.pcStateManager.settingObjectField(c, field, c.embeddedC, parm, 0);
        }
    }

    private static final double pcGetfdbl(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.fdbl;
        int field = pcInheritedFieldCount + 2;
        c.pcStateManager.accessingField(field);
        return c.fdbl;
    }

    private static final void pcSetfdbl(AttachF c, double parm)
    {
        if (c.pcStateManager == null)
        {
            c.fdbl = parm;
        } else
        {
            int field = pcInheritedFieldCount + 2;
            c.pcStateManager.settingDoubleField(c, field, c.fdbl, parm, 0);
        }
    }

    private static final int pcGetfint(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.fint;
        int field = pcInheritedFieldCount + 3;
        c.pcStateManager.accessingField(field);
        return c.fint;
    }

    private static final void pcSetfint(AttachF c, int parm)
    {
        if (c.pcStateManager == null)
        {
            c.fint = parm;
        } else
        {
            int field = pcInheritedFieldCount + 3;
            c.pcStateManager.settingIntField(c, field, c.fint, parm, 0);
        }
    }

    private static final String pcGetfstr(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.fstr;
        int field = pcInheritedFieldCount + 4;
        c.pcStateManager.accessingField(field);
        return c.fstr;
    }

    private static final void pcSetfstr(AttachF c, String parm)
    {
        if (c.pcStateManager == null)
        {
            c.fstr = parm;
        } else
        {
            int field = pcInheritedFieldCount + 4;
            c.pcStateManager.settingStringField(c, field, c.fstr, parm, 0);
        }
    }

    private static final int pcGetid1(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.id1;
        int field = pcInheritedFieldCount + 5;
        c.pcStateManager.accessingField(field);
        return c.id1;
    }

    private static final void pcSetid1(AttachF c, int parm)
    {
        if (c.pcStateManager == null)
        {
            c.id1 = parm;
        } else
        {
            int field = pcInheritedFieldCount + 5;
            c.pcStateManager.settingIntField(c, field, c.id1, parm, 0);
        }
    }

    private static final String pcGetid2(AttachF c)
    {
        if (c.pcStateManager == null)
            return c.id2;
        int field = pcInheritedFieldCount + 6;
        c.pcStateManager.accessingField(field);
        return c.id2;
    }

    private static final void pcSetid2(AttachF c, String parm)
    {
        if (c.pcStateManager == null)
        {
            c.id2 = parm;
        } else
        {
            int field = pcInheritedFieldCount + 6;
            c.pcStateManager.settingStringField(c, field, c.id2, parm, 0);
        }
    }

    /**
     * An attached manager gives the answer. Otherwise any detached state other than null or the
     * DESERIALIZED marker means detached, so a freshly deserialized object with no other state
     * reports FALSE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            if (pcStateManager.isDetached())
                return Boolean.TRUE;
            else
                return Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
            return Boolean.TRUE;
        return Boolean.FALSE;
    }

    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }

    private transient Object pcDetachedState;
    
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    	// The serializing flag is read before writing, because defaultWriteObject may change what
    	// the state manager reports. The detached state is transient and is not written, and it is
    	// cleared afterwards only when the write was serializing.
    	boolean pcp = this.pcSerializing();
        out.defaultWriteObject();
        if (pcp)
        	this.pcSetDetachedState(null);
    }
    
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    	// The DESERIALIZED marker is set before the fields are read, so pcIsDetached can tell a
    	// copy rebuilt from a stream apart from a detached instance.
    	this.pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
}
