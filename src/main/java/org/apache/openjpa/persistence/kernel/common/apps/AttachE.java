/*
 * Maps the AttachE entity to table K_ATTACHE with a string, an int, a double, a date and lazy
 * links to AttachB and AttachF, and implements the PersistenceCapable contract by hand. Public
 * accessors go through static pcGet/pcSet helpers. With no state manager attached, these read or
 * write the field directly; otherwise they report each access or change to the StateManager. Field
 * numbers 0 to 6 follow the alphabetical order of pcFieldNames and are shared by the accessors and
 * by the replace, provide and copy switches. Identity is an IntId built from id, and detachment is
 * tracked in pcDetachedState across Java serialization.
 */
package org.apache.openjpa.persistence.kernel.common.apps;

import jakarta.persistence.Basic;
import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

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

/**
 * The "all" fetch group lists b and f, so loading with that group brings in both relations even
 * though each is mapped LAZY.
 */
@Entity(name="AttachE")@Table(name="K_ATTACHE")@DiscriminatorValue("ATTACH_E")@FetchGroups(value={@FetchGroup(name="all",attributes={@FetchAttribute(name="b"),@FetchAttribute(name="f")})})public class AttachE implements Serializable, PersistenceCapable{
    // The id is assigned by the provider (AUTO) into column E_ID. The version field is not listed
    // in pcFieldNames, so the state manager never reads or writes it. dateField uses
    // TemporalType.DATE, which keeps only the date part. The f side is mapped by AttachF.e, so
    // AttachF holds the foreign key.
    private static final long serialVersionUID = 1L;@Id@Column(name="E_ID")@GeneratedValue(strategy=GenerationType.AUTO)private int id;private Object version;@Basic private String estr;private int eint;private double edbl;@ManyToOne(fetch=FetchType.LAZY,cascade={CascadeType.PERSIST,CascadeType.MERGE})private AttachB b;@OneToOne(fetch=FetchType.LAZY,mappedBy="e",cascade={CascadeType.PERSIST,CascadeType.MERGE})private AttachF f;@Temporal(TemporalType.DATE)private Date dateField;public int getId(){
        return pcGetid(this);
    }




// Writes go through pcSetestr so that a managed instance reports the change instead of silently
// overwriting the field.
public void setEstr(String estr){
        pcSetestr(this,estr);
    }




public String getEstr(){
        return pcGetestr(this);
    }




public void setEint(int eint){
        pcSeteint(this,eint);
    }




public int getEint(){
        return pcGeteint(this);
    }




public void setEdbl(double edbl){
        pcSetedbl(this,edbl);
    }




public double getEdbl(){
        return pcGetedbl(this);
    }




// Cascades PERSIST and MERGE to the AttachB, so persisting or merging this entity also persists or
// merges the assigned b.
public void setB(AttachB b){
        pcSetb(this,b);
    }




public AttachB getB(){
        return pcGetb(this);
    }




// Because the link is owned by AttachF.e, setting f here alone does not change the stored
// relationship.
public void setF(AttachF f){
        pcSetf(this,f);
    }




public AttachF getF(){
        return pcGetf(this);
    }




// The Date reference is stored as given, so later changes to the same Date object are not reported
// to the state manager.
public void setDateField(Date date){
        pcSetdateField(this,date);
    }




public Date getDateField(){
        return pcGetdateField(this);
    }


    // The three arrays run in parallel by field number; for example, index 3 is "eint" of type
    // int. The inherited count is 0 and pcPCSuperclass stays null, so local and absolute indices
    // are the same.
    private static int pcInheritedFieldCount=0;private static String[] pcFieldNames={"b","dateField","edbl","eint","estr","f","id",};private static Class[] pcFieldTypes={AttachB.class,java.util.Date.class,Double.TYPE,Integer.TYPE,String.class,AttachF.class,Integer.TYPE,};private static byte[] pcFieldFlags={21,26,26,26,26,21,26,};private static Class pcPCSuperclass;
    static{
        // Runs at class load and registers the field metadata together with a prototype instance,
        // which pcNewInstance can later be called on.
        PCRegistry.register(AttachE.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"AttachE",new AttachE());
    }

    public int pcGetEnhancementContractVersion(){
        return 255933283;
    }

    // Resets every managed field to its Java default: null references and zero numbers.
    protected void pcClearFields(){
        b=null;
        dateField=null;
        edbl=0.0;
        eint=0;
        estr=null;
        f=null;
        id=0;
    }

    // Builds a fresh instance, optionally clears it, attaches sm, then copies the primary key out
    // of the IntId so the new instance already carries its id.
    public PersistenceCapable pcNewInstance(StateManager sm,Object oid,boolean clear){
        AttachE result=new AttachE();
        if(clear){
            result.pcClearFields();
        }
        result.pcStateManager=sm;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    public PersistenceCapable pcNewInstance(StateManager sm,boolean clear){
        AttachE result=new AttachE();
        if(clear){
            result.pcClearFields();
        }
        result.pcStateManager=sm;
        return result;
    }

    // Must equal the length of pcFieldNames; the switches below handle exactly cases 0 to 6.
    protected static int pcGetManagedFieldCount(){
        return 7;
    }

    @Override
    public void pcReplaceField(int index){
        // Incoming indices are absolute, so the inherited count is subtracted first; a negative
        // result means the field belongs to a superclass.
        index-=pcInheritedFieldCount;
        if(index<0){
            throw new IllegalArgumentException();
        }
        switch(index){
            case 0:
                // The state manager supplies the new value, which is assigned straight to the
                // field with no change notification.
                this.b=(AttachB)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);
                return;
            case 1:
                this.dateField=(Date)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);
                return;
            case 2:
                this.edbl=(double)pcStateManager.replaceDoubleField(this,index+pcInheritedFieldCount);
                return;
            case 3:
                this.eint=(int)pcStateManager.replaceIntField(this,index+pcInheritedFieldCount);
                return;
            case 4:
                this.estr=(String)pcStateManager.replaceStringField(this,index+pcInheritedFieldCount);
                return;
            case 5:
                this.f=(AttachF)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);
                return;
            case 6:
                this.id=(int)pcStateManager.replaceIntField(this,index+pcInheritedFieldCount);
                return;
        }
        // Any index past 6 is not a field of this class and is rejected.
        throw new IllegalArgumentException();
    }

    @Override
    public void pcReplaceFields(int[] indices){
        for(int i=0;i<indices.length;i++){
            pcReplaceField(indices[i]);
        }
    }

    @Override
    public void pcProvideField(int index){
        // The reverse of pcReplaceField: it hands the current value of the chosen field to the
        // state manager.
        index-=pcInheritedFieldCount;
        if(index<0){
            throw new IllegalArgumentException();
        }
        switch(index){
            case 0:
                pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,b);
                return;
            case 1:
                pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,dateField);
                return;
            case 2:
                pcStateManager.providedDoubleField(this,index+pcInheritedFieldCount,edbl);
                return;
            case 3:
                pcStateManager.providedIntField(this,index+pcInheritedFieldCount,eint);
                return;
            case 4:
                pcStateManager.providedStringField(this,index+pcInheritedFieldCount,estr);
                return;
            case 5:
                pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,f);
                return;
            case 6:
                pcStateManager.providedIntField(this,index+pcInheritedFieldCount,id);
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcProvideFields(int[] indices){
        for(int i=0;i<indices.length;i++){
            pcProvideField(indices[i]);
        }
    }

    // Copies the raw field from another instance by reference, so b, f and dateField end up shared
    // between the two.
    protected void pcCopyField(AttachE from,int index){
        index-=pcInheritedFieldCount;
        if(index<0){
            throw new IllegalArgumentException();
        }
        switch(index){
            case 0:
                b=from.b;
                return;
            case 1:
                dateField=from.dateField;
                return;
            case 2:
                edbl=from.edbl;
                return;
            case 3:
                eint=from.eint;
                return;
            case 4:
                estr=from.estr;
                return;
            case 5:
                f=from.f;
                return;
            case 6:
                id=from.id;
                return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void pcCopyFields(Object from,int[] indices){
        AttachE other=(AttachE)from;
        // Both instances must share one state manager, and it must be non-null. Two unmanaged
        // instances therefore pass the first check but fail the second.
        if(other.pcStateManager!=pcStateManager){
            throw new IllegalArgumentException();
        }
        if(pcStateManager==null){
            throw new IllegalStateException();
        }
        for(int i=0;i<indices.length;i++){
            pcCopyField(other,indices[i]);
        }
    }

    @Override
    public Object pcGetGenericContext(){
        if(pcStateManager==null)
            return null;
        return pcStateManager.getGenericContext();
    }

    @Override
    public Object pcFetchObjectId(){
        if(pcStateManager==null)
            return null;
        return pcStateManager.fetchObjectId();
    }

    @Override
    public boolean pcIsDeleted(){
        if(pcStateManager==null)
            return false;
        return pcStateManager.isDeleted();
    }

    @Override
    public boolean pcIsDirty(){
        if(pcStateManager==null)
            return false;
        StateManager sm=pcStateManager;
        // The redefinition helper runs its dirty check before the state manager is asked, so
        // pending changes are counted first.
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    @Override
    public boolean pcIsNew(){
        if(pcStateManager==null)
            return false;
        return pcStateManager.isNew();
    }

    @Override
    public boolean pcIsPersistent(){
        if(pcStateManager==null)
            return false;
        return pcStateManager.isPersistent();
    }

    @Override
    public boolean pcIsTransactional(){
        if(pcStateManager==null)
            return false;
        return pcStateManager.isTransactional();
    }

    public boolean pcSerializing(){
        if(pcStateManager==null)
            return false;
        return pcStateManager.serializing();
    }

    @Override
    public void pcDirty(String fieldName){
        if(pcStateManager==null)
            return;
        pcStateManager.dirty(fieldName);
    }

    @Override
    public StateManager pcGetStateManager(){
        return pcStateManager;
    }

    @Override
    public Object pcGetVersion(){
        if(pcStateManager==null)
            return null;
        return pcStateManager.getVersion();
    }

    @Override
    public void pcReplaceStateManager(StateManager sm)
    throws SecurityException{
        // When a state manager is already present, it decides what replaces it; only an unmanaged
        // instance takes sm directly.
        if(pcStateManager!=null){
            pcStateManager=pcStateManager.replaceStateManager(sm);
        }else{
            pcStateManager=sm;
        }
    }

    // Transient, so a serialized copy arrives without a state manager and behaves as unmanaged.
    protected transient StateManager pcStateManager;

    @Override
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier,Object oid){
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsToObjectId(Object oid){
        throw new InternalException();
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer,Object oid){
        // Feeds the key into absolute index 6 (the id field) through the consumer rather than
        // setting the field directly.
        IntId o=(IntId)oid;
        consumer.storeIntField(pcInheritedFieldCount+6,o.getId());
    }

    @Override
    public void pcCopyKeyFieldsFromObjectId(Object oid){
        IntId o=(IntId)oid;
        id=o.getId();
    }

    @Override
    public Object pcNewObjectIdInstance(Object obj){
        // The string form of the key is handed to the IntId constructor to parse.
        return new IntId(AttachE.class,(String)obj);
    }

    @Override
    public Object pcNewObjectIdInstance(){
        // An unsaved instance has id 0, so the resulting IntId wraps 0.
        return new IntId(AttachE.class,this.id);
    }

    private static final AttachB pcGetb(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.b;
        }
        // Calls accessingField before the read, giving the state manager a chance to load a lazy
        // field such as b first.
        int idx=0+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.b;
    }

    private static final void pcSetb(AttachE inst,AttachB val){
        if(inst.pcStateManager==null){
            inst.b=val;
            return;
        }
        // Passes both the current and the new value; in this managed branch the field itself is
        // not written here, but left to the state manager.
        inst.pcStateManager.settingObjectField(inst,0+pcInheritedFieldCount,inst.b,val,0);
    }

    private static final Date pcGetdateField(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.dateField;
        }
        int idx=1+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.dateField;
    }

    private static final void pcSetdateField(AttachE inst,Date val){
        if(inst.pcStateManager==null){
            inst.dateField=val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,1+pcInheritedFieldCount,inst.dateField,val,0);
    }

    private static final double pcGetedbl(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.edbl;
        }
        int idx=2+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.edbl;
    }

    private static final void pcSetedbl(AttachE inst,double val){
        if(inst.pcStateManager==null){
            inst.edbl=val;
            return;
        }
        inst.pcStateManager.settingDoubleField(inst,2+pcInheritedFieldCount,inst.edbl,val,0);
    }

    private static final int pcGeteint(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.eint;
        }
        int idx=3+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.eint;
    }

    private static final void pcSeteint(AttachE inst,int val){
        if(inst.pcStateManager==null){
            inst.eint=val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,3+pcInheritedFieldCount,inst.eint,val,0);
    }

    private static final String pcGetestr(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.estr;
        }
        int idx=4+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.estr;
    }

    private static final void pcSetestr(AttachE inst,String val){
        if(inst.pcStateManager==null){
            inst.estr=val;
            return;
        }
        inst.pcStateManager.settingStringField(inst,4+pcInheritedFieldCount,inst.estr,val,0);
    }

    private static final AttachF pcGetf(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.f;
        }
        int idx=5+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.f;
    }

    private static final void pcSetf(AttachE inst,AttachF val){
        if(inst.pcStateManager==null){
            inst.f=val;
            return;
        }
        inst.pcStateManager.settingObjectField(inst,5+pcInheritedFieldCount,inst.f,val,0);
    }

    private static final int pcGetid(AttachE inst){
        if(inst.pcStateManager==null){
            return inst.id;
        }
        int idx=6+pcInheritedFieldCount;
        inst.pcStateManager.accessingField(idx);
        return inst.id;
    }

    private static final void pcSetid(AttachE inst,int val){
        if(inst.pcStateManager==null){
            inst.id=val;
            return;
        }
        inst.pcStateManager.settingIntField(inst,6+pcInheritedFieldCount,inst.id,val,0);
    }

    private transient Object pcDetachedState;

    @Override
    public Boolean pcIsDetached(){
        // A managed instance gets a definite answer from its state manager. Otherwise the answer
        // depends on the detached state and on id.
        if(pcStateManager!=null){
            if(pcStateManager.isDetached()){
                return Boolean.TRUE;
            }else{
                return Boolean.FALSE;
            }
        }
        // Trace for an unmanaged instance: a detached state other than DESERIALIZED gives TRUE,
        // and id 5 gives TRUE. With id 0 and no detached state, pcisDetachedStateDefinitive
        // returns false, so the result is null, meaning unknown.
        if(pcGetDetachedState()!=null&&pcGetDetachedState()!=PersistenceCapable.DESERIALIZED){
            return Boolean.TRUE;
        }else if(id!=0){
            return Boolean.TRUE;
        }else if(!pcisDetachedStateDefinitive()){
            return null;
        }
        if(pcGetDetachedState()==null){
            return Boolean.FALSE;
        }else{
            return null;
        }
    }

    private boolean pcisDetachedStateDefinitive(){
        return false;
    }

    @Override
    public Object pcGetDetachedState(){
        return pcDetachedState;
    }

    @Override
    public void pcSetDetachedState(Object state){
        pcDetachedState=state;
    }

    private void writeObject(ObjectOutputStream s)throws IOException{
        // Reads the serializing flag before writing the fields. If the state manager was
        // serializing, the detached state is cleared afterwards.
        boolean pcOldSerializing=pcSerializing();
        s.defaultWriteObject();
        if(pcOldSerializing)
            pcSetDetachedState(null);
    }

    private void readObject(ObjectInputStream s)throws IOException,ClassNotFoundException{
        // Marks the copy as DESERIALIZED before its fields are read, so pcIsDetached skips the
        // detached-state test and falls through to the id check.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        s.defaultReadObject();
    }
}
