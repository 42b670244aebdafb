/*
 * Defines a persistent entity that holds a string, an int, a double, a reference to AttachA, a
 * TreeMap keyed by BigInteger, and two further AttachA and AttachE values, and implements the
 * OpenJPA PersistenceCapable contract. The accessors for the seven managed fields call private
 * static pcGet/pcSet helpers. These helpers touch the field directly when no StateManager is
 * attached and otherwise go through the StateManager. A static block registers the field names,
 * types and flags with PCRegistry, so the runtime addresses each managed field by index 0 to 6.
 * The StateManager pushes values in through pcReplaceField and pulls them out through
 * pcProvideField, while pcDetachedState and the serialization hooks record whether a copy was
 * detached or deserialized.
 */
package org.apache.openjpa.persistence.datacache.common.apps;

import jakarta.persistence.Entity;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Test class for attach/detach persistence
 */
@Entity 
public class AttachD
    implements Serializable ,
        org.apache.openjpa.enhance.PersistenceCapable {
	private static final long serialVersionUID = 1L;
	
    /**
     * Returned by getVersion but not among the registered field names, so pcReplaceField,
     * pcProvideField and pcClearFields never touch it.
     */
    private Object version;
    
    private String dstr; 
    private int dint; 
    private double ddbl; 
    
    private AttachA a; 
    
    
    /**
     * Not registered as a managed field, so setBs and getBs read and write it directly with no
     * StateManager call.
     */
    private Set<AttachA> bs = new HashSet<AttachA>();    
    
    /**
     * Like bs, this map is outside the managed index range and is accessed without notifying any
     * StateManager.
     */
    private Map<String,AttachB> pcStringMap = new HashMap<String,AttachB>();
    
    /**
     * Managed index 1; the TreeMap keeps its BigInteger keys in natural numeric order.
     */
    private TreeMap<BigInteger, AttachB> bigIntegerPCMap = new TreeMap<BigInteger, AttachB>();
    
    private AttachE embeddedE;
    private AttachA embeddedA;
    
    /**
     * Goes through the static pcSet helper, so an attached StateManager receives the old and new
     * values instead of a plain assignment.
     */
    public void setDstr(String dstr) { this.pcSetdstr(this, dstr); } 
    
    public String getDstr() { return this.pcGetdstr(this); } 
    
    public void setDint(int dint) { this.pcSetdint(this, dint); }
    
    public int getDint() { return this.pcGetdint(this); }
    
    public void setDdbl(double ddbl) { this.pcSetddbl(this, ddbl); }
    
    public double getDdbl() { return this.pcGetddbl(this); }
    
    public AttachA getA() { return this.pcGeta(this); }
    
    public void setA(AttachA a) { this.pcSeta(this, a); }
    
    /**
     * Plain assignment of a raw Set; no StateManager is told of the change.
     */
    public void setBs(Set bs) { this.bs = bs; }
    public Set getBs() { return this.bs; }

    public void setPcStringMap(Map pcStringMap) { this.pcStringMap = pcStringMap; }
    public Map getPcStringMap() { return this.pcStringMap; }
    
    /**
     * Accepts a raw TreeMap and hands it to pcSetbigIntegerPCMap, so assignment follows the same
     * managed or unmanaged path as the other managed fields.
     */
    public void setBigIntegerPCMap(TreeMap bigIntegerPCMap) { 
        this.pcSetbigIntegerPCMap(this, bigIntegerPCMap); 
    }    
    public TreeMap getBigIntegerPCMap() {
        return this.pcGetbigIntegerPCMap(this); 
    }    
    
    public void setEmbeddedE(AttachE embeddedE) { this.pcSetembeddedE(this, embeddedE); } 
    public AttachE getEmbeddedE() { return this.pcGetembeddedE(this); }     
    
    public void setEmbeddedA(AttachA embeddedA) { this.pcSetembeddedA(this, embeddedA); } 
    public AttachA getEmbeddedA() { return this.pcGetembeddedA(this); }     
    
    
    /**
     * Reads the field directly without accessingField, since version has no managed index.
     */
    public Object getVersion() { return version; }
    
    /* JDO */  private static int pcInheritedFieldCount = 0;    
    /* JDO */  private static String[] pcFieldNames = new String[] {
            "a",
            "bigIntegerPCMap",
            "ddbl",
            "dint",
            "dstr",
            "embeddedA",
            "embeddedE"
        };
    /* JDO */  private static Class[] pcFieldTypes = new Class[] {
            org.apache.openjpa.persistence.datacache.common.apps.AttachA.class,
            java.util.TreeMap.class,
            double.class,
            int.class,
            java.lang.String.class,
            org.apache.openjpa.persistence.datacache.common.apps.AttachA.class,
            org.apache.openjpa.persistence.datacache.common.apps.AttachE.class
        };
    /* JDO */  private static byte[] pcFieldFlags = new byte[] {
            21,
            21,
            26,
            26,
            26,
            21,
            21
        };    
    /* JDO */  private static java.lang.Class pcPCSuperclass = null;    
    static {
        // Runs once when the class loads and passes three parallel arrays: position i of
        // pcFieldNames, pcFieldTypes and pcFieldFlags describes managed field i. Their
        // alphabetical order (a, bigIntegerPCMap, ddbl, dint, dstr, embeddedA, embeddedE) is the
        // index order that every switch and pc helper below relies on, so reordering one array
        // without the others misroutes values.
        org.apache.openjpa.enhance.PCRegistry.register(
            AttachD.class,
            pcFieldNames,
            pcFieldTypes,
            pcFieldFlags,
            pcPCSuperclass,
            "AttachD",
            new AttachD()
        );        
    }    
    /* JDO */  public int pcGetEnhancementContractVersion() {
        // Returns a fixed constant that does not depend on the fields.
        return 255933283;
    }    
	    /* JDO */  protected void pcClearFields() {
        // Resets each of the seven managed fields to its Java default, such as null, 0 or 0.0; bs,
        // pcStringMap and version keep their values.
        this.a = null;
        this.bigIntegerPCMap = null;
        this.ddbl = 0.0D;
        this.dint = 0;
        this.dstr = null;
        this.embeddedA = null;
        this.embeddedE = null;
    }    
	
    /* JDO */  public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            Object oid,
            boolean clear) {
        // Starts from a fresh instance whose initializers have already created empty bs,
        // pcStringMap and bigIntegerPCMap. When clear is true, the managed fields are then reset,
        // which sets bigIntegerPCMap to null.
        AttachD result = new AttachD();
        if (clear) {
                result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        // A no-op here, because every pcCopyKeyFieldsFromObjectId overload below has an empty
        // body, so oid never changes the new instance.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /* JDO */  public org.apache.openjpa.enhance.PersistenceCapable
            pcNewInstance(
            org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean clear) {
        // Same as the overload above but with no object id step; the StateManager is attached
        // after any clearing.
        AttachD result = new AttachD();
        if (clear) {
            result.pcClearFields();
        }
        result.pcStateManager = pcStateManager;
        return result;
    }
    /* JDO */  protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames (7) and the case range 0..6 in every switch below.
        return 7;
    }    
    /* JDO */  public void pcReplaceField(int index) {
        // Subtracting pcInheritedFieldCount, which is 0 because pcPCSuperclass is null, turns an
        // absolute index into a local case. For example, index 3 selects dint and calls
        // replaceIntField. Any index outside 0..6 throws IllegalArgumentException.
        switch (index - AttachD.pcInheritedFieldCount) {
        case 0:
            // The returned Object is cast to the type listed at the same position in pcFieldTypes,
            // and a mismatched value throws ClassCastException.
            this.a = (org.apache.openjpa.persistence.datacache.common.apps.AttachA)
                this.pcStateManager.replaceObjectField(this, index);
            return;
        case 1:
            this.bigIntegerPCMap =
                (java.util.TreeMap) this.pcStateManager.replaceObjectField(this, index);
            return;
        case 2:
            this.ddbl = this.pcStateManager.replaceDoubleField(this, index);
            return;
        case 3:
            this.dint = this.pcStateManager.replaceIntField(this, index);
            return;
        case 4:
            this.dstr = (java.lang.String)
                this.pcStateManager.replaceStringField(this, index);
            return;
        case 5:
            this.embeddedA = (org.apache.openjpa.persistence.datacache.common.apps.AttachA)
                this.pcStateManager.replaceObjectField(this, index);
            return;
        case 6:
            this.embeddedE = (org.apache.openjpa.persistence.datacache.common.apps.AttachE)
                this.pcStateManager.replaceObjectField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }    
    /* JDO */  public void pcReplaceFields(int[] fields) {
        // Replaces fields in array order. A bad index throws partway through, and any fields
        // earlier in the array stay replaced.
        for (int i = 0; i < fields.length; i++) {
            this.pcReplaceField(fields[i]);
        }
    }    
    /* JDO */  public void pcProvideField(int index) {
        // The inverse of pcReplaceField: it passes the current raw field value to the matching
        // typed provided callback, without any accessingField call.
        switch (index - AttachD.pcInheritedFieldCount) {
        case 0:
            this.pcStateManager.providedObjectField(this, index, this.a);
            return;
        case 1:
            this.pcStateManager.providedObjectField(this, index, this.bigIntegerPCMap);
            return;
        case 2:
            this.pcStateManager.providedDoubleField(this, index, this.ddbl);
            return;
        case 3:
            this.pcStateManager.providedIntField(this, index, this.dint);
            return;
        case 4:
            this.pcStateManager.providedStringField(this, index, this.dstr);
            return;
        case 5:
            this.pcStateManager.providedObjectField(this, index, this.embeddedA);
            return;
        case 6:
            this.pcStateManager.providedObjectField(this, index, this.embeddedE);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }    
    /* JDO */  public void pcProvideFields(int[] fields) {
        // Provides fields in array order; as with pcReplaceFields, an invalid index aborts after
        // earlier fields have been handed over.
        for (int i = 0; i < fields.length; i++) {
            this.pcProvideField(fields[i]);
        }
    }    
    /* JDO */  protected void pcCopyField(AttachD fromObject, int index) {
        // Copies references, not contents. After copying index 1, both instances share one
        // TreeMap, so changing it through either one shows in both.
        switch (index - AttachD.pcInheritedFieldCount) {
        case 0:
            this.a = fromObject.a;
            return;
        case 1:
            this.bigIntegerPCMap = fromObject.bigIntegerPCMap;
            return;
        case 2:
            this.ddbl = fromObject.ddbl;
            return;
        case 3:
            this.dint = fromObject.dint;
            return;
        case 4:
            this.dstr = fromObject.dstr;
            return;
        case 5:
            this.embeddedA = fromObject.embeddedA;
            return;
        case 6:
            this.embeddedE = fromObject.embeddedE;
            return;
        default:
            throw new IllegalArgumentException();
        }
    }    
    /* JDO */  public void pcCopyFields(Object other, int[] fields) {
        // The cast throws ClassCastException for a non-AttachD. The identity check comes first, so
        // two unmanaged instances pass it and then fail with IllegalStateException, while
        // instances with different managers fail with IllegalArgumentException.
        AttachD o = (AttachD) other;
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < fields.length; i++) {
            this.pcCopyField(o, fields[i]);
        }
    }    
    /* JDO */  public Object pcGetGenericContext() {
        // An unmanaged instance has no context and yields null.
        if (this.pcStateManager == null) {
            return null;
        }
        return (Object) this.pcStateManager.getGenericContext();
    }    
    /* JDO */  public Object pcFetchObjectId() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.fetchObjectId();
    }    
    /* JDO */  public boolean pcIsDeleted() {
        // With no StateManager the answer defaults to false, a pattern repeated by pcIsDirty,
        // pcIsNew, pcIsPersistent, pcIsTransactional and pcSerializing.
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isDeleted();
    }    
    /* JDO */  public boolean pcIsDirty() {
        if (this.pcStateManager == null) {
            return false;
        }
        org.apache.openjpa.enhance.StateManager pc = this.pcStateManager;
        org.apache.openjpa.enhance.RedefinitionHelper.dirtyCheck(pc);
        return pc.isDirty();
    }    
    /* JDO */  public boolean pcIsNew() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isNew();
    }    
    /* JDO */  public boolean pcIsPersistent() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isPersistent();
    }    
    /* JDO */  public boolean pcIsTransactional() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.isTransactional();
    }    
    /* JDO */  public boolean pcSerializing() {
        if (this.pcStateManager == null) {
            return false;
        }
        return this.pcStateManager.serializing();
    }    
    /* JDO */  public void pcDirty(String fieldName) {
        // On an unmanaged instance the dirty mark is silently dropped.
        if (this.pcStateManager == null) {
            return;
        }
        this.pcStateManager.dirty(fieldName);
    }    
    /* JDO */  public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        // Returns null while the instance is unmanaged.
        return this.pcStateManager;
    }    
    /* JDO */  public Object pcGetVersion() {
        if (this.pcStateManager == null) {
            return null;
        }
        return this.pcStateManager.getVersion();
    }    
    /* JDO */  public void pcReplaceStateManager(
            org.apache.openjpa.enhance.StateManager sm)
            throws SecurityException {
        // An existing manager chooses its replacement through replaceStateManager, and its return
        // value is stored. A new sm is assigned directly only when no manager is present.
        if (this.pcStateManager != null) {
            this.pcStateManager =
                    this.pcStateManager.replaceStateManager(sm);
        } else {
            this.pcStateManager = sm;
        }
    }    
    /* JDO */  protected transient org.apache.openjpa.enhance.StateManager pcStateManager;
    /* JDO */  private transient Object pcDetachedState;    
    /* JDO */  public void pcCopyKeyFieldsToObjectId(
            org.apache.openjpa.enhance.FieldSupplier fs,
            Object oid) {
        // This class doesn't use application ids.
    }    
    /* JDO */  public void pcCopyKeyFieldsToObjectId(Object oid) {
        // This class doesn't use application ids.
    }    
    /* JDO */  public void pcCopyKeyFieldsFromObjectId(
            org.apache.openjpa.enhance.FieldConsumer fc,
            Object oid) {
        // This class doesn't use application ids.
    }    
    /* JDO */  public void pcCopyKeyFieldsFromObjectId(Object oid) {
        // This class doesn't use application ids.
    }    
    /* JDO */  public Object pcNewObjectIdInstance() {
        // Returns null for both overloads because this class has no application identity to build
        // an id from.
        return null;
    }

    /* JDO */  public Object pcNewObjectIdInstance(Object oid) {
        return null;
    }    
    /* JDO */  private static final org.apache.openjpa.persistence.datacache.common.apps.AttachA pcGeta(
            AttachD pcThis) {
        // When unmanaged, the field is read directly. Otherwise accessingField receives absolute
        // index 0 (inherited count plus local 0) before the field is read, so the manager is told
        // of the read first.
        if (pcThis.pcStateManager == null) {
            return pcThis.a;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 0);
        return pcThis.a;
    }    
    /* JDO */  private static final void pcSeta(
            AttachD pcThis,
            org.apache.openjpa.persistence.datacache.common.apps.AttachA val) {
        // When managed, the field is not assigned here; settingObjectField receives the instance,
        // index 0, the current value and val.
        if (pcThis.pcStateManager == null) {
            pcThis.a = val;
            return;
        }
        pcThis.pcStateManager.settingObjectField(
                pcThis,
                pcInheritedFieldCount + 0,
                pcThis.a,
                val,
                0);
    }    
    /* JDO */  private static final java.util.TreeMap pcGetbigIntegerPCMap(
            AttachD pcThis) {
        // Same read pattern as pcGeta, using index 1 for the map.
        if (pcThis.pcStateManager == null) {
            return pcThis.bigIntegerPCMap;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 1);
        return pcThis.bigIntegerPCMap;
    }    
    /* JDO */  private static final void pcSetbigIntegerPCMap(
            AttachD pcThis,
            java.util.TreeMap val) {
        // When unmanaged, the map reference is stored as given, with no copy.
        if (pcThis.pcStateManager == null) {
            pcThis.bigIntegerPCMap = (java.util.TreeMap) val;
            return;
        }
        pcThis.pcStateManager.settingObjectField(
                pcThis,
                pcInheritedFieldCount + 1,
                pcThis.bigIntegerPCMap,
                val,
                0);
    }    
    /* JDO */  private static final double pcGetddbl(AttachD pcThis) {
        // Same read pattern, using index 2 and a primitive double.
        if (pcThis.pcStateManager == null) {
            return pcThis.ddbl;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 2);
        return pcThis.ddbl;
    }    
    /* JDO */  private static final void pcSetddbl(AttachD pcThis, double val) {
        // When managed, the double path is settingDoubleField, which receives the old and new
        // primitive values.
        if (pcThis.pcStateManager == null) {
            pcThis.ddbl = val;
            return;
        }
        pcThis.pcStateManager.settingDoubleField(
                pcThis,
                pcInheritedFieldCount + 2,
                pcThis.ddbl,
                val,
                0);
    }    
    /* JDO */  private static final int pcGetdint(AttachD pcThis) {
        // Same read pattern, using index 3.
        if (pcThis.pcStateManager == null) {
            return pcThis.dint;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 3);
        return pcThis.dint;
    }    
    /* JDO */  private static final void pcSetdint(AttachD pcThis, int val) {
        // When managed, the int path is settingIntField, which receives the old and new values.
        if (pcThis.pcStateManager == null) {
            pcThis.dint = val;
            return;
        }
        pcThis.pcStateManager.settingIntField(
                pcThis,
                pcInheritedFieldCount + 3,
                pcThis.dint,
                val,
                0);
    }    
    /* JDO */  private static final java.lang.String pcGetdstr(AttachD pcThis) {
        // Same read pattern, using index 4.
        if (pcThis.pcStateManager == null) {
            return pcThis.dstr;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 4);
        return pcThis.dstr;
    }    
    /* JDO */  private static final void pcSetdstr(
            AttachD pcThis,
            java.lang.String val) {
        // When managed, the string path is settingStringField rather than the object variant.
        if (pcThis.pcStateManager == null) {
            pcThis.dstr = (java.lang.String) val;
            return;
        }
        pcThis.pcStateManager.settingStringField(
                pcThis,
                pcInheritedFieldCount + 4,
                pcThis.dstr,
                val,
                0);
    }    
    /* JDO */  private static final org.apache.openjpa.persistence.datacache.common.apps.AttachA pcGetembeddedA(
            AttachD pcThis) {
        // Same read pattern, using index 5.
        if (pcThis.pcStateManager == null) {
            return pcThis.embeddedA;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 5);
        return pcThis.embeddedA;
    }    
    /* JDO */  private static final void pcSetembeddedA(
            AttachD pcThis,
            org.apache.openjpa.persistence.datacache.common.apps.AttachA val) {
        // When managed, the value goes through settingObjectField with index 5.
        if (pcThis.pcStateManager == null) {
            pcThis.embeddedA = val;
            return;
        }
        pcThis.pcStateManager.settingObjectField(
                pcThis,
                pcInheritedFieldCount + 5,
                pcThis.embeddedA,
                val,
                0);
    }    
    /* JDO */  private static final org.apache.openjpa.persistence.datacache.common.apps.AttachE pcGetembeddedE(
            AttachD pcThis) {
        // Same read pattern, using index 6, the last managed index.
        if (pcThis.pcStateManager == null) {
            return pcThis.embeddedE;
        }
        pcThis.pcStateManager.accessingField(AttachD.pcInheritedFieldCount + 6);
        return pcThis.embeddedE;
    }    
    /* JDO */  private static final void pcSetembeddedE(
            AttachD pcThis,
            org.apache.openjpa.persistence.datacache.common.apps.AttachE val) {
        // When managed, the value goes through settingObjectField with index 6.
        if (pcThis.pcStateManager == null) {
            pcThis.embeddedE = val;
            return;
        }
        pcThis.pcStateManager.settingObjectField(
                pcThis,
                pcInheritedFieldCount + 6,
                pcThis.embeddedE,
                val,
                0);
    }
    
    /* JDO */  public Boolean pcIsDetached() {
        // With a manager attached, the answer comes from isDetached. Without one, the instance
        // counts as detached only if its detached state is non-null and is not the DESERIALIZED
        // marker. A null state and the marker both give FALSE, so the result is never null.
        if (this.pcStateManager != null) {
            if (this.pcStateManager.isDetached()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (pcGetDetachedState() != null &&
                pcGetDetachedState() !=
                org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
    
    /* JDO */  public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    /* JDO */  public void pcSetDetachedState(Object state) {
        // Stores any value, including null or the DESERIALIZED marker, which pcIsDetached treats
        // differently.
        this.pcDetachedState = state;

    }

    /* JDO */  private void writeObject(java.io.ObjectOutputStream oos)
                throws java.io.IOException {
        // pcSerializing is read before writing. pcStateManager and pcDetachedState are transient,
        // so defaultWriteObject writes neither of them. The detached state is cleared afterward
        // only when the manager reported serializing.
        boolean doSerializing = pcSerializing();
        oos.defaultWriteObject();
        if (doSerializing) {
            pcSetDetachedState(null);
        }
    }

    /* JDO */  private void readObject(java.io.ObjectInputStream ois)
                throws java.io.IOException, ClassNotFoundException {
        // The marker is set before defaultReadObject. Because pcDetachedState is transient, the
        // read does not overwrite it, and the deserialized copy, which has no manager, then
        // reports FALSE from pcIsDetached.
        pcSetDetachedState((Object)
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED);
        ois.defaultReadObject();
    }
    
    

    
    
    
}
