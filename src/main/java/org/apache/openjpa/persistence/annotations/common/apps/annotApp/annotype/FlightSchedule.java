package org.apache.openjpa.persistence.annotations.common.apps.annotApp.annotype;

import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;

import java.util.Calendar;
import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

/**
 * Sample entity showing  annotated properties.
 */
@Entity
@DiscriminatorValue("fsched")
@Table(name = "Flight_Sched", uniqueConstraints = {@UniqueConstraint(columnNames = {"planeName"})})
public class FlightSchedule extends Schedule implements PersistenceCapable {
    
    /**
     * Number of managed fields inherited from persistent superclasses.
     */
    private static int pcInheritedFieldCount = Schedule
        .pcGetManagedFieldCount();

    /**
     * Names of the managed fields, in absolute order.
     */
    private static String[] pcFieldNames = new String[] { "FlightNum",
        "planeName", };

    // Parallel to pcFieldNames. FlightNum is local index 0 and planeName is local index 1;
    // absolute indices add Schedule's managed field count.
    private static Class[] pcFieldTypes = new Class[] { int.class,
        java.lang.String.class, };

    /**
     * Field flags, one for each field. The flags are defined in
     * {@link PersistenceCapable}
     */
    private static byte[] pcFieldFlags = new byte[] {
        26,
        26, };

    /**
     * Persistent superclass of this one.
     */
    private static Class pcPCSuperclass = Schedule.class;

    /**
     * Register this class.
     */
    static {
        // pcInheritedFieldCount and the arrays are declared above this block, so they are set
        // before registration. The field declarations below have no initializers, so their
        // placement does not matter.
        PCRegistry.register(FlightSchedule.class, pcFieldNames, pcFieldTypes,
            pcFieldFlags, pcPCSuperclass, "FlightSchedule",
            new FlightSchedule());
    }

    @GeneratedValue(strategy = GenerationType.AUTO)
    private int FlightNum;

    @Column(nullable = false)
    private String planeName;

    /**
     * Construct with default values.
     */
    public FlightSchedule() {
        super();
    }

    /**
     * Construct with the given schedule data and plane name.
     */
    public FlightSchedule(String key, Calendar s, Date dis, Date arr,
        String pname) {
        super(key, s, dis, arr);
        // A direct write with no state manager notification, since none is attached during
        // construction.
        this.planeName = pname;
    }

    /**
     * Getter for planeName.
     * 
     * @return the planeName
     */
    public String getFlightName() {
        // Despite the method name, this reads planeName.
        return pcGetplaneName(this);
    }

    /**
     * Setter for planeName.
     * 
     * @param flightName the new planeName
     */
    public void setFlightName(String flightName) {
        pcSetplaneName(this, flightName);
    }

    /**
     * Getter for flightnum.
     * 
     * @return the flightnum
     */
    public int getFlightNum() {
        // FlightNum has no public setter here; its value carries @GeneratedValue.
        return pcGetFlightNum(this);
    }

    /**
     * The <code>pcGetEnhancementContractVersion</code> method returns the version
     * number of the enhancement contract that the enhanced class was enhanced
     * under.
     * 
     * @return the enhancement contract version that the the class was enhanced
     *         under
     */
    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * Reset the state of enhancement managed fields to their default values.
     */
    protected void pcClearFields() {
        // Schedule's fields are reset first, then FlightNum and planeName.
        super.pcClearFields();
        FlightNum = 0;
        planeName = null;
    }

    /**
     * Return a new pc instance. The arguments are used to initialize the state
     * manager and field flags.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, Object oid,
        boolean clear) {
        FlightSchedule result = new FlightSchedule();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        // The key copy uses the inherited pcCopyKeyFieldsFromObjectId, after the state manager is
        // set.
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Return a new pc instance without copying key fields from an oid.
     */
    public PersistenceCapable pcNewInstance(StateManager sm, boolean clear) {
        FlightSchedule result = new FlightSchedule();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Return the number of managed fields in this instance.
     */
    protected static int pcGetManagedFieldCount() {
        // Two own fields plus all of Schedule's.
        return 2 + Schedule.pcGetManagedFieldCount();
    }

    /**
     * Sets the value of the field indicated by the index argument. The index
     * value is an absolute index; lower indices are handled by the superclass.
     */
    public void pcReplaceField(int index) {
        int pcindex = index - pcInheritedFieldCount;
        // A negative local index belongs to Schedule, which resolves it with its own offset.
        if (pcindex < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (pcindex) {
        case 0:
            FlightNum = pcStateManager.replaceIntField(this, index);
            return;
        case 1:
            planeName = (String) pcStateManager.replaceStringField(this, index);
            return;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Set the fields listed by <code>indices</code> with the provided values.
     */
    public void pcReplaceFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);
    }

    /**
     * Sends the value of the field indicated by the index argument to the state
     * manager, using the proper provide method. The index value is an absolute
     * index; lower indices are handled by the superclass.
     */
    public void pcProvideField(int index) {
        int pcindex = index - pcInheritedFieldCount;
        if (pcindex < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (pcindex) {
        case 0:
            pcStateManager.providedIntField(this, index, FlightNum);
            break;
        case 1:
            pcStateManager.providedStringField(this, index, planeName);
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indicated fields to the state manager.
     */
    public void pcProvideFields(int[] indices) {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);
    }

    /**
     * Provide the indicated field to this instance.
     */
    protected void pcCopyField(FlightSchedule from, int index) {
        int pcindex = index - pcInheritedFieldCount;
        if (pcindex < 0) {
            // The source is passed as a Schedule, which copies inherited fields by the same
            // absolute index.
            super.pcCopyField(from, index);
            return;
        }
        switch (pcindex) {
        case 0:
            FlightNum = from.FlightNum;
            break;
        case 1:
            planeName = from.planeName;
            break;
        default:
            throw new IllegalArgumentException();
        }
    }

    /**
     * Provide the indiciated fields to this instance.
     */
    public void pcCopyFields(Object fromObject, int[] indices) {
        // A source that is not a FlightSchedule throws ClassCastException before any check. If
        // both managers are null, IllegalStateException is thrown.
        FlightSchedule fromClass = (FlightSchedule) fromObject;

        // check that fromClass has the same state manager as this class
        if (fromClass.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        // copy the fields including key fields from the fromClass to this
        // class
        for (int i = 0; i < indices.length; i++)
            pcCopyField(fromClass, indices[i]);
    }

    /**
     * Accessor for the <code>FlightNum</code> field.
     */
    private static final int pcGetFlightNum(FlightSchedule o) {
        if (o.pcStateManager == null)
            return o.FlightNum;
        // The absolute index, not the local one, is reported to the state manager.
        int field = pcInheritedFieldCount + 0;
        o.pcStateManager.accessingField(field);
        return o.FlightNum;
    }

    /**
     * Mutator for the <code>FlightNum</code> field.
     */
    private static final void pcSetFlightNum(FlightSchedule o, int val) {
        if (o.pcStateManager == null)
            o.FlightNum = val;
        else {
            o.pcStateManager.settingIntField(o, pcInheritedFieldCount + 0,
                o.FlightNum, val, 0);
        }
    }

    /**
     * Accessor for the <code>planeName</code> field.
     */
    private static final String pcGetplaneName(FlightSchedule o) {
        if (o.pcStateManager == null)
            return o.planeName;
        int field = pcInheritedFieldCount + 1;
        o.pcStateManager.accessingField(field);
        return o.planeName;
    }

    /**
     * Mutator for the <code>planeName</code> field.
     */
    private static final void pcSetplaneName(FlightSchedule o, String val) {
        if (o.pcStateManager == null)
            o.planeName = val;
        else {
            // When managed, planeName is not assigned here; the state manager receives the
            // absolute index with the old and new values.
            o.pcStateManager.settingStringField(o, pcInheritedFieldCount + 1,
                o.planeName, val, 0);
        }
    }
}
