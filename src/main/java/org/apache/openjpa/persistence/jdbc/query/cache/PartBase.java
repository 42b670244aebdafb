/*
 * Concrete part entity that adds cost, mass, a backorder count and a supplier list to Part and
 * carries on its PersistenceCapable contract. Its four fields are numbered after Part's five
 * (backOrder 5, cost 6, mass 7, suppliers 8), because pcInheritedFieldCount is taken from
 * Part.pcGetManagedFieldCount(). The replace, provide and copy methods handle those numbers
 * themselves and pass lower ones to Part's versions. Unlike Part, it registers a real instance,
 * and its pcNewInstance methods build new objects attached to a given state manager.
 */
package org.apache.openjpa.persistence.jdbc.query.cache;

import jakarta.persistence.Entity;
import jakarta.persistence.ManyToMany;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.DataCache;

@Entity
@DataCache
public class PartBase extends Part implements PersistenceCapable {



    public PartBase() {
        super();
    }

    public PartBase(int partno, String name, double cost, double mass) {
        // Assigns the fields directly, so nothing is reported to a state manager, and none is
        // attached to a new object anyway; usedIn and suppliers keep their empty-list
        // initializers.
        this.partno = partno;
        this.name = name;
        this.cost=cost;
        this.mass=mass;
        this.backOrder = 0;
        this.inventory = 0;
    }

    //Cost of part
    double cost;
    public double getCost() {
        return this.pcGetcost(this);
    }
    public void setCost(double cost) {
        this.pcSetcost(this, cost);
    }

    //weight of part in kilograms
    double mass;
    public double getMass() {
        return this.pcGetmass(this);
    }
    public void setMass(double mass) {
        this.pcSetmass(this, mass);
    }

    /**
     * Array of suppliers for the part.
     */
    @ManyToMany(mappedBy="supplies")
    protected List<Supplier> suppliers = new ArrayList<Supplier>();
    /**
     * Declared to return Collection although the field and its helper use List.
     */
    public Collection<Supplier> getSuppliers() {
        return this.pcGetsuppliers(this);
    }


    public void setSuppliers(List<Supplier> suppliers) {
        this.pcSetsuppliers(this, suppliers);
    }
    @Override
    public String toString() {
        // Each supplier id is followed by a comma, so sids 3 and 7 give "supplies=[3,7,]", and a
        // null or empty list gives "supplies=[]".
        StringBuilder sup= new StringBuilder();
        if (getSuppliers()!=null) {
            for(Supplier s:getSuppliers()) {
                sup.append(Supplier.pcGetsid(s)).append(",");
            }
        }
        // Values are read through the static helpers, so on a managed instance each read is
        // reported to the state manager, just like a getter call.
        return "PartBase:"+Part.pcGetpartno(this)+" name:+"+ Part.pcGetname(this)+ " cost:"+pcGetcost(this)+" mass:"+ pcGetmass(this)+ " supplies=["+ sup+"]";
    }


    //Number of backorders from suppliers
    int backOrder;

    public int getBackOrder() {
        return this.pcGetbackOrder(this);
    }
    public void setBackOrder(int backOrder) {
        this.pcSetbackOrder(this, backOrder);
    }


    /**
     * The field names declared by this class.
     */

    private static String[] pcFieldNames;
    /**
     * The field types declared by this class.
     */

    private static Class[] pcFieldTypes;
    /**
     * The field flags declared by this class.
     */
    private static byte[] pcFieldFlags;
    /**
     * The persistent class related to this persistence capable class.
     */
    private static Class pcPCSuperclass;
    /**
     * The number of fields managed by superclasses.
     */
    private static int pcInheritedFieldCount = Part.pcGetManagedFieldCount();
    /**
     * Whether the version field has been initialized.
     */
    protected transient boolean pcVersionInit;

    //initialize the field metadata
    static {
        // Array positions give local indexes 0 to 3, matching the switches below; this block runs
        // after pcInheritedFieldCount has been set from Part, since static initializers run in
        // textual order.
        pcFieldNames = new String[]{ "backOrder", "cost", "mass", "suppliers" };
        pcFieldTypes = new Class[]{ Integer.TYPE, Double.TYPE, Double.TYPE, List.class };
        pcFieldFlags = new byte[]{ 26, 26, 26, 5 };
        pcPCSuperclass = Part.class;
        // The no-arg constructor only initializes fields, so creating the registered instance
        // inside this static block involves no state manager.
        PCRegistry.register(PartBase.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                "PartBase", new PartBase());
    }

    /* JPA Field enhancement methods */

    /**
     * Return the enhancement contract version of the build-time enhancer.
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        // Clears Part's fields first, then this class's own; suppliers ends up null rather than
        // empty.
        super.pcClearFields();
        this.backOrder = 0;
        this.cost = 0.0;
        this.mass = 0.0;
        this.suppliers = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object oid, boolean clear) {
        // The new object is cleared if requested, given sm by direct assignment without notifying
        // it, then keyed by setting partno from oid, which must be an IntId or the cast throws.
        PartBase o = new PartBase();
        if (clear) {
            o.pcClearFields();
        }
        o.pcStateManager = sm;
        o.pcCopyKeyFieldsFromObjectId(oid);
        return o;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        PartBase o = new PartBase();
        if (clear) {
            o.pcClearFields();
        }
        // Same as the overload above but without setting the key.
        o.pcStateManager = sm;
        return o;
    }

    protected static int pcGetManagedFieldCount() {
        // Gives 9: four fields here plus Part's five, so any further subclass would start
        // numbering at 9.
        return 4 + Part.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int field) {
        // For example, field 7 gives idx 2 (mass), while field 3 gives idx -2 and goes to Part,
        // which uses its own pcInheritedFieldCount of 0 and replaces usedIn.
        final int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcReplaceField(field);
            return;
        }
        switch (idx) {
            case 0:
                this.backOrder = this.pcStateManager.replaceIntField(this, field);
                return;
            case 1:
                this.cost = this.pcStateManager.replaceDoubleField(this, field);
                return;
            case 2:
                this.mass = this.pcStateManager.replaceDoubleField(this, field);
                return;
            case 3:
                this.suppliers = (List) this.pcStateManager.replaceObjectField(this, field);
                return;
            default:
                // Numbers above 8 have no owner and throw.
                throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            this.pcReplaceField(arr[i]);
        }
    }

    public void pcProvideField(int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcProvideField(field);
            return;
        }
        switch (idx) {
            case 0:
                this.pcStateManager.providedIntField(this, field, this.backOrder);
                return;
            case 1:
                this.pcStateManager.providedDoubleField(this, field, this.cost);
                return;
            case 2:
                this.pcStateManager.providedDoubleField(this, field, this.mass);
                return;
            case 3:
                this.pcStateManager.providedObjectField(this, field, this.suppliers);
                return;
            default:
                throw new IllegalArgumentException();
        }

    }

    public void pcProvideFields(int[] arr) {
        for (int i = 0; i < arr.length; i++) {
            this.pcProvideField(arr[i]);
        }
    }

    /**
     * The super call accepts obj because a PartBase is a Part; the suppliers reference is shared,
     * not copied.
     */
    protected void pcCopyField(PartBase obj, int field) {
        int idx = field - pcInheritedFieldCount;
        if (idx < 0) {
            super.pcCopyField(obj, field);
            return;
        }
        switch (idx) {
            case 0:
                this.backOrder = obj.backOrder;
                return;
            case 1:
                this.cost = obj.cost;
                return;
            case 2:
                this.mass = obj.mass;
                return;
            case 3:
                this.suppliers = obj.suppliers;
                return;
            default:
                throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object obj, int[] arr) {
        PartBase o = (PartBase) obj;
        // Same rule as in Part: one shared state manager, and it must not be null.
        if (o.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }
        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }
        for (int i = 0; i < arr.length; i++) {
            this.pcCopyField(o, arr[i]);
        }
    }

    static final int pcGetbackOrder(PartBase o) {
        if (o.pcStateManager == null) {
            return o.backOrder;
        }
        // Reports absolute number 5 (0 + 5) to the manager before returning the raw value.
        o.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return o.backOrder;
    }

    static final void pcSetbackOrder(PartBase o, int newValue) {
        if (o.pcStateManager == null) {
            o.backOrder = newValue;
            return;
        }
        // When managed, the field is not written here; settingIntField gets the old and new
        // values.
        o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0, o.backOrder, newValue, 0);
    }

    static final double pcGetcost(PartBase o) {
        if (o.pcStateManager == null) {
            return o.cost;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return o.cost;
    }

    static final void pcSetcost(PartBase o, double newValue) {
        if (o.pcStateManager == null) {
            o.cost = newValue;
            return;
        }
        o.pcStateManager.settingDoubleField(o, pcInheritedFieldCount + 1, o.cost, newValue, 0);
    }

    static final double pcGetmass(PartBase o) {
        if (o.pcStateManager == null) {
            return o.mass;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return o.mass;
    }

    static final void pcSetmass(PartBase o, double newValue) {
        if (o.pcStateManager == null) {
            o.mass = newValue;
            return;
        }
        o.pcStateManager.settingDoubleField(o, pcInheritedFieldCount + 2, o.mass, newValue, 0);
    }

    /**
     * Returns the live list, not a copy; protected so subclass code can reach it.
     */
    protected static final List pcGetsuppliers(PartBase o) {
        if (o.pcStateManager == null) {
            return o.suppliers;
        }
        o.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return o.suppliers;
    }

    protected static final void pcSetsuppliers(PartBase o, List newValue) {
        if (o.pcStateManager == null) {
            o.suppliers = newValue;
            return;
        }
        o.pcStateManager.settingObjectField(o, pcInheritedFieldCount + 3, o.suppliers, newValue, 0);
    }


}
