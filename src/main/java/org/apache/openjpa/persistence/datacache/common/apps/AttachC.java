/*
 * Extends AttachB with three more managed fields, cdbl, cint and cstr, and the PersistenceCapable
 * field protocol for them, stacked on AttachB's and AttachA's. These fields come after every
 * inherited field: pcInheritedFieldCount is AttachB's full managed count, so local index 0 is the
 * first absolute slot after AttachB's three. Each index-based method subtracts that offset,
 * handles local indexes 0 to 2 itself and passes negative results up to AttachB, which can pass
 * them on again. The list es is unmanaged, and the serialization hooks maintain the detached-state
 * marker the same way AttachB does.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AttachC extends AttachB implements PersistenceCapable {
    private String cstr;
    private int cint;                                                 
    private double cdbl; 
    /**
     * es is not in pcFieldNames, so the index methods never touch it, and its accessors bypass the
     * state manager.
     */
    private List es = new LinkedList();
    
	private static final long serialVersionUID = 1L;

    /**
     * @param cstr the cstr to set
     */
    public void setCstr(String cstr) {
        // Routed through pcSetcstr, so an attached state manager is told of the change.
        pcSetcstr(this, cstr);
    }

    /**
     * @return the cstr
     */
    public String getCstr() {
        return pcGetcstr(this);
    }
    
    /**
     * @param cint the cint to set
     */
    public void setCint(int cint) {
        pcSetcint(this, cint);
    }
    
    /**
     * @return the cint
     */
    public int getCint() {
        // Goes through pcGetcint, so an attached manager is notified before the read.
        return pcGetcint(this);
    }
    
    /**
     * @param cdbl the cdbl to set
     */
    public void setCdbl(double cdbl) {
        pcSetcdbl(this, cdbl);
    }
    
    /**
     * @return the cdbl
     */
    public double getCdbl() {
        return  pcGetcdbl(this);
    }

    /**
     * @param es the es to set
     */
    public void setEs(List es) {
        this.es = es;
    }

    /**
     * @return the es
     */
    public List getEs() {
        return es;
    }
    
    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // The super call chains through AttachB to AttachA, so the inherited managed fields are
        // reset before this class's three.
        super.pcClearFields();
        this.cdbl = 0d;
        this.cint = 0;
        this.cstr = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        AttachC result = new AttachC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        AttachC result = new AttachC();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Example: if AttachA manages n fields, AttachB returns n + 3 and this method returns n +
        // 6.
        return 3 
            + AttachB.pcGetManagedFieldCount()
        ;
    }
    
    @Override
    public void pcReplaceField(int field) {
        // Example with AttachA managing n fields: absolute n + 3 maps to local 0 (cdbl) and n + 5
        // to cstr. Absolute n + 2 becomes -1 and goes to AttachB with n + 2 restored, where it
        // lands on bstr.
        field -= pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(field + pcInheritedFieldCount);
            return;
        }
        switch (field) {
        case 0:
            this.cdbl = pcStateManager.replaceDoubleField(this, field + pcInheritedFieldCount);
            break;
        case 1:
            this.cint = pcStateManager.replaceIntField(this, field + pcInheritedFieldCount);
            break;
        case 2:
            // The cast throws ClassCastException if the manager returns anything other than a
            // String or null.
            this.cstr = (java.lang.String)pcStateManager.replaceStringField(this, field + pcInheritedFieldCount);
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
    public void pcProvideField(int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(field + pcInheritedFieldCount);
            return;
        }
        switch (field) {
        case 0:
            pcStateManager.providedDoubleField(this, field + pcInheritedFieldCount, this.cdbl);
            break;
        case 1:
            pcStateManager.providedIntField(this, field + pcInheritedFieldCount, this.cint);
            break;
        case 2:
            pcStateManager.providedStringField(this, field + pcInheritedFieldCount, this.cstr);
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
     * Copies raw values without the state manager; negative local indexes belong to an ancestor
     * and go up the chain with the same source object.
     */
    protected void pcCopyField(AttachC p, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(p, field + pcInheritedFieldCount);
            return;
        }
        switch (field) {
        case 0:
            this.cdbl = p.cdbl;
            break;
        case 1:
            this.cint = p.cint;
            break;
        case 2:
            this.cstr = p.cstr;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        AttachC p = (AttachC)fromObject;
        // The source and this object must share the same non-null state manager before any field
        // is copied.
        if (p.pcStateManager != pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            pcCopyField(p, fields[i]);
        }
    }
    
    /**
     * Taken from AttachB's full count, which already includes AttachA's, and set before the static
     * block registers the class.
     */
    private static int pcInheritedFieldCount = AttachB.pcGetManagedFieldCount();

    private static java.lang.String[] pcFieldNames = {
    	"cdbl",
        "cint",
        "cstr"
    };
    private static java.lang.Class[] pcFieldTypes = {
    	double.class,
        int.class,
        String.class
    };
    private static byte[] pcFieldFlags = {
        26,
        26,
        26
    };
    /**
     * Registered as this class's persistent superclass, so field metadata is split between AttachB
     * and this class.
     */
    private static java.lang.Class pcPCSuperclass = AttachB.class;
    static {
        PCRegistry.register(AttachC.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AttachC", new AttachC());
    }

    private final static double pcGetcdbl(AttachC p) {
        if (p.pcStateManager == null)
            return p.cdbl;
        p.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return p.cdbl;
    }
    private final static void pcSetcdbl(AttachC p, double val) {
        if (p.pcStateManager == null) {
            p.cdbl = val;
            return;
        }
        // When attached, this passes the old and new values to settingDoubleField and does not
        // assign cdbl itself.
        p.pcStateManager.settingDoubleField(p, 0 + pcInheritedFieldCount, p.cdbl, val, 0);
    }
    private final static int pcGetcint(AttachC p) {
        if (p.pcStateManager == null)
            return p.cint;
        p.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return p.cint;
    }
    private final static void pcSetcint(AttachC p, int val) {
        if (p.pcStateManager == null) {
            p.cint = val;
            return;
        }
        p.pcStateManager.settingIntField(p, 1 + pcInheritedFieldCount, p.cint, val, 0);
    }
    private final static String pcGetcstr(AttachC p) {
        if (p.pcStateManager == null)
            return p.cstr;
        p.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return p.cstr;
    }
    private final static void pcSetcstr(AttachC p, String val) {
        if (p.pcStateManager == null) {
            p.cstr = val;
            return;
        }
        p.pcStateManager.settingStringField(p, 2 + pcInheritedFieldCount, p.cstr, val, 0);
    }
    private void writeObject(ObjectOutputStream oos)
        throws IOException
    {
        // Asks the manager whether it is serializing before the write; if it is, the detached
        // state is reset to null after defaultWriteObject.
        boolean unDetach = pcSerializing();
        oos.defaultWriteObject();
        if (unDetach)
            pcSetDetachedState(null);
    }
    private void readObject(ObjectInputStream ois)
        throws IOException, ClassNotFoundException
    {
        // Sets the DESERIALIZED marker before defaultReadObject restores the fields.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
}
