/*
 * Persistent entity with an int key, an int version, three scalar fields and two array fields,
 * implementing OpenJPA's PersistenceCapable contract directly. The public getters and setters go
 * through static pc accessors. When a StateManager is attached, these accessors report reads
 * through accessingField and pass writes to the manager as old and new value pairs; otherwise they
 * touch the fields directly. The manager in turn reads and writes fields by absolute index through
 * pcProvideField and pcReplaceField, whose switch cases follow the order of pcFieldNames. Class
 * loading registers the field metadata and a prototype instance with PCRegistry, and custom
 * serialization works with pcIsDetached to track detachment through a transient detached-state
 * object.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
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
import org.apache.openjpa.persistence.FetchAttribute;
import org.apache.openjpa.persistence.FetchGroup;
import org.apache.openjpa.persistence.FetchGroups;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@FetchGroups(
{ @FetchGroup(name = "all", attributes = { @FetchAttribute(name = "stringArray", recursionDepth = 0), @FetchAttribute(name = "attachEArray", recursionDepth = 0) }) })
@Entity
@Table(name = "K_ATTACHA")
@DiscriminatorValue("ATTACH_A")
public class AttachA implements Serializable, PersistenceCapable
{
    private static final long serialVersionUID = 1L;
    // Besides application code, the static registration block and both pcNewInstance overloads
    // create instances through this constructor.
    public AttachA()
    {
        super();
    }

    // The key sits at field index 4. pcCopyKeyFieldsFromObjectId fills it from an IntId, and
    // pcNewObjectIdInstance wraps it in one.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "A_ID")
    private int id;
    
    // Field index 6. Writes through pcReplaceField, and unmanaged writes through pcSetversion,
    // also set pcVersionInit, which pcIsDetached reads.
    @Version
    private int version;

    private String astr;

    private int aint;

    private double adbl;

    // Instances built by the constructor start with zero-length arrays rather than null.
    // pcClearFields sets both arrays to null, so an instance from pcNewInstance with objArgCopy
    // true holds null arrays until the manager replaces them.
    private String[] stringArray = new String[0];

    private AttachE[] attachEArray = new AttachE[0];

    // Under a state manager, setters like this one do not assign the field themselves; the manager
    // receives the old and new values.
    public void setAstr(String astr) 
    {
        pcSetastr(this, astr);
    }

    public String getAstr() 
    {
        return pcGetastr(this);
    }

    public void setAint(int aint) 
    {
        pcSetaint(this, aint);
    }

    public int getAint() 
    {
        return pcGetaint(this);
    }

    public void setAdbl(double adbl) 
    {
        pcSetadbl(this, adbl);
    }

    public double getAdbl() 
    {
        return pcGetadbl(this);
    }

    public void setStringArray(String[] stringArray) 
    {
        pcSetstringArray(this, stringArray);
    }

    public String[] getStringArray() 
    {
        return pcGetstringArray(this);
    }

    public void setAttachEArray(AttachE[] attachEArray) 
    {
        pcSetattachEArray(this, attachEArray);
    }

    public AttachE[] getAttachEArray() 
    {
        return pcGetattachEArray(this);
    }

    // No public setter exists for the key; its value only arrives through the manager or from an
    // object id.
    public int getId() 
    {
        return pcGetid(this);
    }

    /** IMPLEMENTATION CODE **/ 

    private void writeObject(ObjectOutputStream out) throws IOException 
    {
        // The serializing flag is read before the write. pcDetachedState is transient, so
        // defaultWriteObject never writes it, and it is cleared afterwards only when the manager
        // reported serializing.
        boolean shouldClearDS = pcSerializing();
        out.defaultWriteObject();
        if (shouldClearDS)
        {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException 
    {
        // The DESERIALIZED marker is set before the fields are read. pcIsDetached deliberately
        // does not count this marker as proof of detachment.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }
    // These static fields are initialized in textual order before the static block below runs;
    // that block reads them and needs them to be non-null.
    private static String[] pcFieldNames = sg_lpc_0();
    private static Class[] pcFieldTypes = sg_lpc_1();
    private static byte[] pcFieldFlags = sg_lpc_2();
    private static Class pcPCSuperclass = null;
    // With no persistent superclass and zero inherited fields, an absolute index equals the local
    // switch index. For example, index 3 minus 0 selects attachEArray.
    private static int pcInheritedFieldCount = 0;
    // Records that the version was assigned even when its value is still 0, so pcIsDetached can
    // tell an assigned version from a fresh object.
    protected transient boolean pcVersionInit;
    // A null value means the instance is unmanaged, and every accessor and query method checks for
    // this before delegating.
    protected transient StateManager pcStateManager;
    private transient Object pcDetachedState;

    static 
    {
        // The prototype passed here is built during class initialization, so the constructor must
        // not depend on anything initialized later.
        PCRegistry.register(org.apache.openjpa.persistence.kernel.common.apps.AttachA.class, pcFieldNames,
                pcFieldTypes, pcFieldFlags, pcPCSuperclass, "AttachA", new AttachA());
    }

    // Names are in alphabetical order, and each name's position is the field index used by every
    // switch and accessor, for example adbl is 0 and version is 6.
    private static String[] sg_lpc_0() 
    {
        return (new String[]
        { "adbl", "aint", "astr", "attachEArray", "id", "stringArray", "version", });
    }

    // Parallel to pcFieldNames: index 0 is double, 1 is int, 2 is String, 3 is AttachE[], 4 is
    // int, 5 is String[] and 6 is int.
    private static Class[] sg_lpc_1() 
    {
        return (new Class[]
        { Double.TYPE, Integer.TYPE, String.class,
                AttachE[].class,
                Integer.TYPE, String[].class, Integer.TYPE, });
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    // Holds one entry per field, in the same order as pcFieldNames.
    private static byte[] sg_lpc_2() 
    {
        return (new byte[]
        { 26, 26, 26, 21, 26, 21, 21, });
    }

    // Resets every managed field to its Java default, including the two arrays, which become null
    // rather than empty.
    protected void pcClearFields()
    {
        adbl = 0.0D;
        aint = 0;
        astr = null;
        attachEArray = null;
        id = 0;
        stringArray = null;
        version = 0;

    }

    // When objArgCopy is true, the constructor's defaults, including the empty arrays, are wiped
    // before the manager is attached.
    public PersistenceCapable pcNewInstance(StateManager objpcSM, boolean objArgCopy)
    {
        AttachA result = new AttachA();
        if (objArgCopy)
            result.pcClearFields();
        result.pcStateManager = objpcSM;
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager objpcSM, Object objpcOID, boolean objArgCopy)
    {
        AttachA result = new AttachA();
        if (objArgCopy)
            result.pcClearFields();
        result.pcStateManager = objpcSM;
        // The object id must be an IntId; any other type fails with a ClassCastException in the
        // cast.
        result.pcCopyKeyFieldsFromObjectId(objpcOID);
        return result;
    }

    protected static int pcGetManagedFieldCount()
    {
        // Matches the seven entries of pcFieldNames and the switch cases 0 to 6.
        return 7;
    }

    public void pcReplaceField(int objArgIndex)
    {
        // The absolute index is made local by subtracting the inherited count, and the absolute
        // index is passed back to the manager. For example, 4 minus 0 selects case 4 and replaces
        // id from the manager's replaceIntField.
        objArgIndex -= pcInheritedFieldCount;
        if (objArgIndex < 0)
            throw new IllegalArgumentException();
        switch (objArgIndex)
        {
        case 0:
            adbl = pcStateManager.replaceDoubleField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 1:
            aint = pcStateManager.replaceIntField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 2:
            astr = (String) pcStateManager.replaceStringField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 3:
            attachEArray = (AttachE[]) pcStateManager.replaceObjectField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 4:
            id = pcStateManager.replaceIntField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 5:
            stringArray = (String[]) pcStateManager.replaceObjectField(this, objArgIndex + pcInheritedFieldCount);
            return;
        case 6:
            version = pcStateManager.replaceIntField(this, objArgIndex + pcInheritedFieldCount);
            // A version delivered by the manager also counts as initialized for pcIsDetached.
            pcVersionInit = true;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int objArgFields[])
    {
        // Fields are processed in the order given. An empty array does nothing, and any index
        // outside 0 to 6 throws IllegalArgumentException partway through.
        int i = 0;
        for (int fieldCount = objArgFields.length; i < fieldCount; i++)
            pcReplaceField(objArgFields[i]);

    }

    // This is the mirror of pcReplaceField: it pushes the current value of the indexed field to
    // the manager instead of pulling one.
    public void pcProvideField(int objArgIndex)
    {
        objArgIndex -= pcInheritedFieldCount;
        if (objArgIndex < 0)
            throw new IllegalArgumentException();
        switch (objArgIndex)
        {
        case 0:
            pcStateManager.providedDoubleField(this, objArgIndex + pcInheritedFieldCount, adbl);
            return;
        case 1:
            pcStateManager.providedIntField(this, objArgIndex + pcInheritedFieldCount, aint);
            return;
        case 2:
            pcStateManager.providedStringField(this, objArgIndex + pcInheritedFieldCount, astr);
            return;
        case 3:
            pcStateManager.providedObjectField(this, objArgIndex + pcInheritedFieldCount, attachEArray);
            return;
        case 4:
            pcStateManager.providedIntField(this, objArgIndex + pcInheritedFieldCount, id);
            return;
        case 5:
            pcStateManager.providedObjectField(this, objArgIndex + pcInheritedFieldCount, stringArray);
            return;
        case 6:
            pcStateManager.providedIntField(this, objArgIndex + pcInheritedFieldCount, version);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int objArgFields[])
    {
        int i = 0;
        for (int fieldCount = objArgFields.length; i < fieldCount; i++)
            pcProvideField(objArgFields[i]);

    }

    // Plain assignment, so the array fields end up sharing the same array objects with objpc.
    protected void pcCopyField(AttachA objpc, int index)
    {
        index -= pcInheritedFieldCount;
        if (index < 0)
            throw new IllegalArgumentException();
        switch (index)
        {
        case 0:
            adbl = objpc.adbl;
            return;
        case 1:
            aint = objpc.aint;
            return;
        case 2:
            astr = objpc.astr;
            return;
        case 3:
            attachEArray = objpc.attachEArray;
            return;
        case 4:
            id = objpc.id;
            return;
        case 5:
            stringArray = objpc.stringArray;
            return;
        case 6:
            version = objpc.version;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object objArgO, int objArgFields[])
    {
        AttachA objpc = (AttachA) objArgO;
        // Both instances must share one manager, and that manager must be non-null. Because the
        // sharing check comes first, two unmanaged instances fail with IllegalStateException.
        if (objpc.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        for (int fieldCount = objArgFields.length; i < fieldCount; i++)
            pcCopyField(objpc, objArgFields[i]);

    }

    public Object pcGetGenericContext()
    {
        return pcStateManager != null ? pcStateManager.getGenericContext() : null;
    }

    public Object pcFetchObjectId()
    {
        return pcStateManager != null ? pcStateManager.fetchObjectId() : null;
    }

    public boolean pcIsDeleted()
    {
        return pcStateManager != null ? pcStateManager.isDeleted() : false;
    }

    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        // The dirty check runs on the manager before the flag is read, so the answer includes
        // whatever that check records.
        RedefinitionHelper.dirtyCheck(pcStateManager);
        return pcStateManager.isDirty();
    }

    public boolean pcIsNew()
    {
        return pcStateManager != null ? pcStateManager.isNew() : false;
    }

    public boolean pcIsPersistent()
    {
        return pcStateManager != null ? pcStateManager.isPersistent() : false;
    }

    public boolean pcIsTransactional()
    {
        return pcStateManager != null ? pcStateManager.isTransactional() : false;
    }

    public boolean pcSerializing()
    {
        return pcStateManager != null ? pcStateManager.serializing() : false;
    }

    public void pcDirty(String objArgFieldName)
    {
        if (pcStateManager == null)
        {
            return;
        }
        else
        {
            pcStateManager.dirty(objArgFieldName);
            return;
        }
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        // Without a manager, the version is taken from the local field and boxed.
        return pcStateManager != null ? pcStateManager.getVersion() : new Integer(version);
    }

    private static final double pcGetadbl(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.adbl;
        // The manager is notified before the field is read, so anything it does in response to the
        // access is reflected in the returned value.
        objpc.pcStateManager.accessingField(0 + pcInheritedFieldCount);
        return objpc.adbl;
    }

    private static final void pcSetadbl(AttachA objpc, double val)
    {
        if (objpc.pcStateManager == null)
        {
            objpc.adbl = val;
        } else
        {
            // The field index is offset by the inherited count, exactly as in pcReplaceField, so
            // the manager sees the same absolute index 0 for adbl.
            objpc.pcStateManager.settingDoubleField(objpc, 0 + pcInheritedFieldCount, objpc.adbl, val, 0);
            return;
        }
    }

    private static final int pcGetaint(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.aint;
        objpc.pcStateManager.accessingField(1 + pcInheritedFieldCount);
        return objpc.aint;
    }

    private static final void pcSetaint(AttachA objpc, int val)
    {
        if (objpc.pcStateManager == null)
        {
            objpc.aint = val;
        } else
        {
            objpc.pcStateManager.settingIntField(objpc, 1 + pcInheritedFieldCount, objpc.aint, val, 0);
            return;
        }
    }

    private static final String pcGetastr(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.astr;
        objpc.pcStateManager.accessingField(2 + pcInheritedFieldCount);
        return objpc.astr;
    }

    private static final void pcSetastr(AttachA objpc, String val)
    {
        if (objpc.pcStateManager == null)
        {
            objpc.astr = val;
        } else
        {
            objpc.pcStateManager.settingStringField(objpc, 2 + pcInheritedFieldCount, objpc.astr, val, 0);
            return;
        }
    }

    private static final AttachE[] pcGetattachEArray(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.attachEArray;
        objpc.pcStateManager.accessingField(3 + pcInheritedFieldCount);
        return objpc.attachEArray;
    }

    private static final void pcSetattachEArray(AttachA objpc, AttachE val[])
    {
        if (objpc.pcStateManager == null)
        {
            objpc.attachEArray = val;
        } else
        {
            objpc.pcStateManager.settingObjectField(objpc, 3 + pcInheritedFieldCount, objpc.attachEArray, val, 0);
            return;
        }
    }

    private static final int pcGetid(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.id;
        objpc.pcStateManager.accessingField(4 + pcInheritedFieldCount);
        return objpc.id;
    }

    private static final void pcSetid(AttachA objpc, int val)
    {
        if (objpc.pcStateManager == null)
        {
            objpc.id = val;
        } else
        {
            objpc.pcStateManager.settingIntField(objpc, 4 + pcInheritedFieldCount, objpc.id, val, 0);
            return;
        }
    }

    private static final String[] pcGetstringArray(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.stringArray;
        objpc.pcStateManager.accessingField(5 + pcInheritedFieldCount);
        return objpc.stringArray;
    }

    private static final void pcSetstringArray(AttachA objpc, String val[])
    {
        if (objpc.pcStateManager == null)
        {
            objpc.stringArray = val;
        } else
        {
            objpc.pcStateManager.settingObjectField(objpc, 5 + pcInheritedFieldCount, objpc.stringArray, val, 0);
            return;
        }
    }

    private static final int pcGetversion(AttachA objpc)
    {
        if (objpc.pcStateManager == null)
            return objpc.version;
        objpc.pcStateManager.accessingField(6 + pcInheritedFieldCount);
        return objpc.version;
    }

    private static final void pcSetversion(AttachA objpc, int val)
    {
        if (objpc.pcStateManager == null)
        {
            objpc.version = val;
            // Only the unmanaged branch sets pcVersionInit here; a managed write relies on
            // pcReplaceField to set it.
            objpc.pcVersionInit = true;
        } else
        {
            objpc.pcStateManager.settingIntField(objpc, 6 + pcInheritedFieldCount, objpc.version, val, 0);
            return;
        }
    }

    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            // The stored manager is whatever the current manager returns, which need not be sm.
            // Only an unmanaged instance takes sm directly.
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else
        {
            pcStateManager = sm;
            return;
        }
    }

    public void pcCopyKeyFieldsToObjectId(FieldSupplier objpcFM, Object objpcOID)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object objpcOID)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer objpcFM, Object objpcOID)
    {
        // The key is routed through the consumer at index 4 instead of being assigned directly,
        // unlike the single-argument overload below.
        org.apache.openjpa.util.IntId objpcTyped = (org.apache.openjpa.util.IntId) objpcOID;
        objpcFM.storeIntField(4 + pcInheritedFieldCount, objpcTyped.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object objpcOID)
    {
        org.apache.openjpa.util.IntId objpcTyped = (org.apache.openjpa.util.IntId) objpcOID;
        id = objpcTyped.getId();
    }

    public Object pcNewObjectIdInstance(Object objpcO)
    {
        // The argument must be a String; any other type fails in the cast.
        return new IntId(org.apache.openjpa.persistence.kernel.common.apps.AttachA.class, (String) objpcO);
    }

    public Object pcNewObjectIdInstance()
    {
        // Reads id directly, without calling accessingField, so the id is built from the current
        // in-memory value.
        return new IntId(org.apache.openjpa.persistence.kernel.common.apps.AttachA.class, (int) id);
    }
    
    public Boolean pcIsDetached()
    {
        // The checks go in order of confidence: a manager's answer comes first, then a real
        // detached-state object, then evidence of an assigned version. For example, an unmanaged
        // instance with version 3 yields TRUE.
        if (pcStateManager != null)
        {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
		else if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED)
        {
            return Boolean.TRUE;
        } else if (version != 0) {
			return Boolean.TRUE; 
        }
        else if (pcVersionInit) {
        	return Boolean.TRUE; 
        }
        // Null means the state cannot be decided. A fresh new AttachA() gets here: it has no
        // manager, a null detached state, version 0 and pcVersionInit false.
        return null;
    }

	public Object pcGetDetachedState() 
	{
        return pcDetachedState;
	}

	// readObject sets this to the DESERIALIZED marker, and writeObject clears it after a
	// serializing write.
	public void pcSetDetachedState(Object state) 
	{
        pcDetachedState = state;
	}
}
