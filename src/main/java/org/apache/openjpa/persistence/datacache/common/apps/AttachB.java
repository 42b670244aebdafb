/*
 * Adds three managed fields, bdbl, bint and bstr, to the AttachA hierarchy and implements the
 * PersistenceCapable field protocol for them on top of AttachA's. Field indexes are absolute
 * across the hierarchy: AttachA's managed fields come first, and this class's fields take the next
 * three slots starting at pcInheritedFieldCount. Each index method subtracts that offset and sends
 * negative results to super. The getters and setters for the three fields go through static
 * helpers that notify an attached StateManager, while ds and stringIntMap are plain fields outside
 * the managed arrays. Custom writeObject and readObject maintain the detached-state marker across
 * Java serialization.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class AttachB extends AttachA implements PersistenceCapable {
    private String bstr;
    private int bint;                                                 
    private double bdbl;   
    /**
     * ds and stringIntMap are not listed in pcFieldNames, so no index-based method reads, replaces
     * or copies them, and their accessors use the fields directly.
     */
    private Set ds = new HashSet();
    private Map stringIntMap = new TreeMap();
    
	private static final long serialVersionUID = 1L;

    /**
     * @param bstr the bstr to set
     */
    public void setBstr(String bstr) {
        // Routed through pcSetbstr, so an attached state manager is told of the change.
        pcSetbstr(this, bstr);
    }

    /**
     * @return the bstr
     */
    public String getBstr() {
        return pcGetbstr(this);
    }
    
    /**
     * @param bint the bint to set
     */
    public void setBint(int bint) {
        pcSetbint(this, bint);
    }
    
    /**
     * @return the bint
     */
    public int getBint() {
        return pcGetbint(this);
    }
    
    /**
     * @param bdbl the bdbl to set
     */
    public void setBdbl(double bdbl) {
        pcSetbdbl(this, bdbl);
    }
    
    /**
     * @return the bdbl
     */
    public double getBdbl() {
        return  pcGetbdbl(this);
    }

    /**
     * @param ds the ds to set
     */
    public void setDs(Set ds) {
        this.ds = ds;
    }

    /**
     * @return the ds
     */
    public Set getDs() {
        return ds;
    }

    /**
     * @param stringIntMap the stringIntMap to set
     */
    public void setStringIntMap(Map stringIntMap) {
        this.stringIntMap = stringIntMap;
    }

    /**
     * @return the stringIntMap
     */
    public Map getStringIntMap() {
        return stringIntMap;
    }

    @Override
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    @Override
    protected void pcClearFields() {
        // Clears AttachA's fields first, then this class's three managed fields; ds and
        // stringIntMap keep their collections.
        super.pcClearFields();
        this.bdbl = 0d;
        this.bint = 0;
        this.bstr = null;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        Object oid, boolean clear) {
        // Follows the superclass pattern: create the instance, optionally clear it, attach sm
        // directly, then copy key fields from oid.
        AttachB result = new AttachB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    @Override
    public PersistenceCapable pcNewInstance(StateManager sm,
        boolean clear) {
        AttachB result = new AttachB();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Returns this class's three fields plus AttachA's count. AttachC adds 3 to this result to
        // get its own offset, so changing the number of managed fields here shifts every index in
        // subclasses.
        return 3 
            + AttachA.pcGetManagedFieldCount()
        ;
    }
    
    @Override
    public void pcReplaceField(int field) {
        // Example: if AttachA manages n fields, absolute index n becomes local 0 (bdbl). Index n-1
        // becomes -1 and is passed to super with its absolute value n-1 restored.
        field -= pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(field + pcInheritedFieldCount);
            return;
        }
        // The case numbers follow pcFieldNames order (bdbl, bint, bstr), which is alphabetical
        // rather than declaration order.
        switch (field) {
        case 0:
            this.bdbl = pcStateManager.replaceDoubleField(this, field + pcInheritedFieldCount);
            break;
        case 1:
            this.bint = pcStateManager.replaceIntField(this, field + pcInheritedFieldCount);
            break;
        case 2:
            this.bstr = (java.lang.String)pcStateManager.replaceStringField(this, field + pcInheritedFieldCount);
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
            pcStateManager.providedDoubleField(this, field + pcInheritedFieldCount, this.bdbl);
            break;
        case 1:
            pcStateManager.providedIntField(this, field + pcInheritedFieldCount, this.bint);
            break;
        case 2:
            pcStateManager.providedStringField(this, field + pcInheritedFieldCount, this.bstr);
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
     * Copies raw values with no state manager involved; indexes belonging to AttachA are passed to
     * super along with the same source object.
     */
    protected void pcCopyField(AttachB p, int field) {
        field -= pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(p, field + pcInheritedFieldCount);
            return;
        }
        switch (field) {
        case 0:
            this.bdbl = p.bdbl;
            break;
        case 1:
            this.bint = p.bint;
            break;
        case 2:
            this.bstr = p.bstr;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public void pcCopyFields(Object fromObject, int[] fields) {
        AttachB p = (AttachB)fromObject;
        // The source must share this object's non-null state manager before any field is copied.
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
     * Computed from AttachA when the class is initialised, and declared before the static block so
     * that registration sees the value.
     */
    private static int pcInheritedFieldCount = AttachA.pcGetManagedFieldCount();

    /**
     * Parallel with pcFieldTypes and pcFieldFlags: position i is local index i, which is absolute
     * index i + pcInheritedFieldCount.
     */
    private static java.lang.String[] pcFieldNames = {
    	"bdbl",
        "bint",
        "bstr"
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
    private static java.lang.Class pcPCSuperclass = AttachA.class;
    static {
        // Passes AttachA as pcPCSuperclass alongside this class's own three field entries.
        PCRegistry.register(AttachB.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "AttachB", new AttachB());
    }

    private final static double pcGetbdbl(AttachB p) {
        if (p.pcStateManager == null)
            return p.bdbl;
        p.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return p.bdbl;
    }
    private final static void pcSetbdbl(AttachB p, double val) {
        if (p.pcStateManager == null) {
            p.bdbl = val;
            return;
        }
        // When attached, this passes the old and new values to settingDoubleField and does not
        // assign bdbl itself.
        p.pcStateManager.settingDoubleField(p, 0 + pcInheritedFieldCount, p.bdbl, val, 0);
    }
    private final static int pcGetbint(AttachB p) {
        if (p.pcStateManager == null)
            return p.bint;
        p.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return p.bint;
    }
    private final static void pcSetbint(AttachB p, int val) {
        if (p.pcStateManager == null) {
            p.bint = val;
            return;
        }
        p.pcStateManager.settingIntField(p, 1 + pcInheritedFieldCount, p.bint, val, 0);
    }
    private final static String pcGetbstr(AttachB p) {
        if (p.pcStateManager == null)
            return p.bstr;
        p.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return p.bstr;
    }
    private final static void pcSetbstr(AttachB p, String val) {
        if (p.pcStateManager == null) {
            p.bstr = val;
            return;
        }
        p.pcStateManager.settingStringField(p, 2 + pcInheritedFieldCount, p.bstr, val, 0);
    }
    private void writeObject(ObjectOutputStream oos)
        throws IOException
    {
        // Asks the manager whether it is serializing before the write; only in that case is the
        // detached state reset to null after defaultWriteObject finishes.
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
