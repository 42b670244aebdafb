/*
 * Maps a person who owns ordered collections of cars, homes, widgets and bicycles, and makes those
 * four collections trackable on top of the fields Person already manages. Its managed fields are
 * numbered after Person's: pcInheritedFieldCount holds Person's count, so index math subtracts it
 * and forwards anything lower to the superclass methods. Accessors go through pc helpers that
 * notify an attached StateManager, which uses pcProvideField and pcReplaceField to read and write
 * the raw collections. The static block registers names, types and flags with PCRegistry under the
 * alias Owner.
 */
package org.apache.openjpa.persistence.jdbc.order;

import jakarta.persistence.CascadeType;
import jakarta.persistence.CollectionTable;
import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.Inheritance;
import jakarta.persistence.InheritanceType;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.OrderColumn;
import jakarta.persistence.Table;

import java.util.Collection;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@Table(name="OC_OWNER")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
public class Owner extends Person implements PersistenceCapable {

    /**
     * Inverse side of the relationship held by Car's owner field; list order is kept in
     * car_o2m_order. Cascade ALL carries every entity operation on the owner to its cars.
     */
    @OneToMany(mappedBy="owner",cascade=CascadeType.ALL)
    @JoinTable(name="car_o2m_table")
    @OrderColumn(name="car_o2m_order")
    private Collection<Car> cars;

    /**
     * No column name is given, so the JPA default name (property name plus _ORDER) holds the list
     * position.
     */
    @OneToMany(cascade=CascadeType.ALL)
    @JoinTable(name="home_o2m_table")
    @OrderColumn
    private Collection<Home> homes;

    @ManyToMany(cascade=CascadeType.ALL)
    @JoinTable(name="widget_m2m_table")
    @OrderColumn
    private Collection<Widget> widgets;
    
    /**
     * Bicycles are stored as values in bike_table, not as entities, ordered by bike_coll_order; no
     * cascade setting applies here.
     */
    @ElementCollection
    @CollectionTable(name="bike_table")
    @OrderColumn(name="bike_coll_order")
    private Collection<Bicycle> bikeColl;

    /**
     * Setters and getters pass the collection reference itself through the pc helpers; no copy is
     * made.
     */
    public void setCars(Collection<Car> cars) {
        pcSetcars(this, cars);
    }

    public Collection<Car> getCars() {
        return pcGetcars(this);
    }

    public void setHomes(Collection<Home> homes) {
        pcSethomes(this, homes);
    }

    public Collection<Home> getHomes() {
        return pcGethomes(this);
    }

    public void setBikeColl(Collection<Bicycle> bikeColl) {
        pcSetbikeColl(this, bikeColl);
    }

    public Collection<Bicycle> getBikeColl() {
        return pcGetbikeColl(this);
    }

    public void setWidgets(Collection<Widget> widgets) {
        pcSetwidgets(this, widgets);
    }

    public Collection<Widget> getWidgets() {
        return pcGetwidgets(this);
    }
    
    public int pcGetEnhancementContractVersion(){return 255933283;}
    /**
     * Clears Person's fields first, then nulls all four collections.
     */
    protected void pcClearFields(){super.pcClearFields();this.bikeColl=null;this.cars=null;this.homes=null;this.widgets=null;}
    /**
     * Same as the two-argument form, plus copying key fields from the id once the manager is
     * attached.
     */
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,java.lang.Object objectId,boolean clearFields){org.apache.openjpa.persistence.jdbc.order.Owner result=new org.apache.openjpa.persistence.jdbc.order.Owner();if(clearFields)result.pcClearFields();result.pcStateManager=stateManager;result.pcCopyKeyFieldsFromObjectId(objectId);return result;}
    public PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager stateManager,boolean clearFields){org.apache.openjpa.persistence.jdbc.order.Owner result=new org.apache.openjpa.persistence.jdbc.order.Owner();if(clearFields)result.pcClearFields();result.pcStateManager=stateManager;return result;}
    /**
     * Owner's four fields plus however many Person reports; this is the offset a persistent
     * subclass of Owner would start from.
     */
    protected static int pcGetManagedFieldCount(){return 4+org.apache.openjpa.persistence.jdbc.order.Person.pcGetManagedFieldCount();}
    /**
     * Relative index 0 to 3 picks bikeColl, cars, homes, widgets in pcFieldNames order. A negative
     * relative index belongs to Person and goes to super, and anything above 3 throws. Example: if
     * Person manages 5 fields, index 7 becomes relative 2 and assigns homes.
     */
    public void pcReplaceField(int fieldIndex){int index=fieldIndex-pcInheritedFieldCount;if(index<0){super.pcReplaceField(fieldIndex);return;}switch(index){case 0:this.bikeColl=(java.util.Collection)((StateManager)pcStateManager).replaceObjectField(this,fieldIndex);return;case 1:this.cars=(java.util.Collection)((StateManager)pcStateManager).replaceObjectField(this,fieldIndex);return;case 2:this.homes=(java.util.Collection)((StateManager)pcStateManager).replaceObjectField(this,fieldIndex);return;case 3:this.widgets=(java.util.Collection)((StateManager)pcStateManager).replaceObjectField(this,fieldIndex);return;default:throw new java.lang.IllegalArgumentException();}}
    public void pcReplaceFields(int[]fieldIndices){int len=fieldIndices.length;for(int i=0;i<len;i++){pcReplaceField(fieldIndices[i]);}}
    /**
     * Same mapping as pcReplaceField, but it hands the current collection to the manager instead
     * of replacing it.
     */
    public void pcProvideField(int fieldIndex){int index=fieldIndex-pcInheritedFieldCount;if(index<0){super.pcProvideField(fieldIndex);return;}switch(index){case 0:((StateManager)pcStateManager).providedObjectField(this,fieldIndex,bikeColl);return;case 1:((StateManager)pcStateManager).providedObjectField(this,fieldIndex,cars);return;case 2:((StateManager)pcStateManager).providedObjectField(this,fieldIndex,homes);return;case 3:((StateManager)pcStateManager).providedObjectField(this,fieldIndex,widgets);return;default:throw new java.lang.IllegalArgumentException();}}
    public void pcProvideFields(int[]fieldIndices){int len=fieldIndices.length;for(int i=0;i<len;i++){pcProvideField(fieldIndices[i]);}}
    /**
     * Copies the raw reference, so both instances share one collection object afterwards.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.jdbc.order.Owner other,int fieldIndex){int index=fieldIndex-pcInheritedFieldCount;if(index<0){super.pcCopyField(other,fieldIndex);return;}switch(index){case 0:this.bikeColl=other.bikeColl;return;case 1:this.cars=other.cars;return;case 2:this.homes=other.homes;return;case 3:this.widgets=other.widgets;return;default:throw new java.lang.IllegalArgumentException();}}
    /**
     * The source must be an Owner, or the cast throws ClassCastException. It must also share this
     * instance's manager, and that manager must be non-null.
     */
    public void pcCopyFields(java.lang.Object source,int[]fieldIndices){org.apache.openjpa.persistence.jdbc.order.Owner other=(org.apache.openjpa.persistence.jdbc.order.Owner)source;if(((StateManager)other.pcStateManager)!=((StateManager)pcStateManager))throw new java.lang.IllegalArgumentException();if(pcStateManager==null)throw new java.lang.IllegalStateException();int len=fieldIndices.length;for(int i=0;i<len;i++){pcCopyField(other,fieldIndices[i]);}}
    public Class pcGetIDOwningClass(){return org.apache.openjpa.persistence.jdbc.order.Owner.class;}
    /**
     * Fixed during Owner's class initialization from Person's static count; every absolute index
     * below is this offset plus a relative position.
     */
    private static int pcInheritedFieldCount=org.apache.openjpa.persistence.jdbc.order.Person.pcGetManagedFieldCount();
    private static java.lang.String[]pcFieldNames;
    private static java.lang.Class[]pcFieldTypes;
    private static byte[]pcFieldFlags;
    /**
     * Tells PCRegistry that Person is the persistent superclass whose fields are numbered first.
     */
    private static java.lang.Class pcPCSuperclass=org.apache.openjpa.persistence.jdbc.order.Person.class;
    static{pcFieldNames=new java.lang.String[]{"bikeColl","cars","homes","widgets"};pcFieldTypes=new java.lang.Class[]{java.util.Collection.class,java.util.Collection.class,java.util.Collection.class,java.util.Collection.class};pcFieldFlags=new byte[]{5,5,5,5};PCRegistry.register(org.apache.openjpa.persistence.jdbc.order.Owner.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"Owner",new org.apache.openjpa.persistence.jdbc.order.Owner());}
    /**
     * Unmanaged reads return the field directly; managed reads call accessingField with the
     * absolute index first.
     */
    private static final java.util.Collection pcGetbikeColl(org.apache.openjpa.persistence.jdbc.order.Owner inst){if(inst.pcStateManager==null)return inst.bikeColl;((StateManager)((StateManager)inst.pcStateManager)).accessingField(pcInheritedFieldCount+0);return inst.bikeColl;}
    /**
     * When managed, the assignment is left to the manager, which receives the old and new
     * references through settingObjectField.
     */
    private static final void pcSetbikeColl(org.apache.openjpa.persistence.jdbc.order.Owner inst,java.util.Collection val){if(inst.pcStateManager==null){inst.bikeColl=val;return;}((StateManager)inst.pcStateManager).settingObjectField(inst,pcInheritedFieldCount+0,inst.bikeColl,val,0);}
    private static final java.util.Collection pcGetcars(org.apache.openjpa.persistence.jdbc.order.Owner inst){if(inst.pcStateManager==null)return inst.cars;((StateManager)((StateManager)inst.pcStateManager)).accessingField(pcInheritedFieldCount+1);return inst.cars;}
    private static final void pcSetcars(org.apache.openjpa.persistence.jdbc.order.Owner inst,java.util.Collection val){if(inst.pcStateManager==null){inst.cars=val;return;}((StateManager)inst.pcStateManager).settingObjectField(inst,pcInheritedFieldCount+1,inst.cars,val,0);}
    private static final java.util.Collection pcGethomes(org.apache.openjpa.persistence.jdbc.order.Owner inst){if(inst.pcStateManager==null)return inst.homes;((StateManager)((StateManager)inst.pcStateManager)).accessingField(pcInheritedFieldCount+2);return inst.homes;}
    private static final void pcSethomes(org.apache.openjpa.persistence.jdbc.order.Owner inst,java.util.Collection val){if(inst.pcStateManager==null){inst.homes=val;return;}((StateManager)inst.pcStateManager).settingObjectField(inst,pcInheritedFieldCount+2,inst.homes,val,0);}
    private static final java.util.Collection pcGetwidgets(org.apache.openjpa.persistence.jdbc.order.Owner inst){if(inst.pcStateManager==null)return inst.widgets;((StateManager)((StateManager)inst.pcStateManager)).accessingField(pcInheritedFieldCount+3);return inst.widgets;}
    private static final void pcSetwidgets(org.apache.openjpa.persistence.jdbc.order.Owner inst,java.util.Collection val){if(inst.pcStateManager==null){inst.widgets=val;return;}((StateManager)inst.pcStateManager).settingObjectField(inst,pcInheritedFieldCount+3,inst.widgets,val,0);}
}
