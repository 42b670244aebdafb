/*
 * D is a JPA entity stored in D4_REL whose identity has two parts: its own String id and the key
 * of its many-to-one VC, mirrored by the nested CId class. Each public accessor calls a static pc
 * helper. With no StateManager attached, the helper reads or writes the field directly. Otherwise
 * it reports reads through accessingField and hands writes to settingStringField or
 * settingObjectField. Fields are indexed a=0, c=1, id=2, vc=3, offset by pcInheritedFieldCount.
 * The static initializer registers these names, types and flags with PCRegistry when the class
 * loads.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.Reflection;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.jdbc.ForeignKey;
import org.apache.openjpa.util.ObjectId;

@Entity
@Table(name="D4_REL")
@IdClass(D.CId.class)
public class D implements PersistenceCapable {
	
    public static class CId { 
         
        private String id; 
        private VC.VCId vc;
         
        /**
         * A public no-arg constructor is required here, since pcNewObjectIdInstance() builds an
         * empty CId and fills it reflectively by field name.
         */
        public CId() {
        } 
        
        public VC.VCId getVc() {
			return vc;
		}

		public void setVc(VC.VCId vc) {
			this.vc = vc;
		}

		public String getId() {
			return id;
		} 
         
        public void setId(String id) { 
            this.id = id; 
        } 
         
        /**
         * Compares both parts null-safely: two nulls count as equal, so a CId with id "x" and vc
         * null equals another with id "x" and vc null.
         */
        public boolean equals(Object o) { 
            if (this == o) return true; 
            if ((o == null) || !(o instanceof CId)) return false; 
            CId k = (CId)o; 
            return (getId() == k.getId() || (getId() != null && getId().equals(k.getId()) )) && 
            	(getVc() == k.getVc() || (getVc() != null && getVc().equals(k.getVc())));
        } 
         
        /**
         * XOR of the part hashes, with 0 for a null part, so equal keys always hash alike; with
         * both parts null the result is 0, and with only id set it is id.hashCode().
         */
        public int hashCode() { 
            return (getId() != null ? getId().hashCode() : 0) ^  (getVc() != null ? getVc().hashCode() : 0);
        } 
         
    } 
	
	/**
	 * Plain relation to C with a foreign key constraint; unlike vc it takes no part in identity.
	 */
	@ManyToOne
	@ForeignKey
	private C c;
	
	/**
	 * First key part; its name and type match CId.id, which the key-copying code looks up by the
	 * name "id".
	 */
	@Id
	private String id;
	
	private String a;
	
    /**
     * Second key part: this is a relation, so the key copies VC's own id into CId.vc instead of
     * the VC reference.
     */
    @ManyToOne
    @ForeignKey
    @Id
    private VC vc;
	
	/**
	 * Also used by pcNewInstance and by the static registration, which both call new D().
	 */
	public D() {};
	
	/**
	 * Reads field index 2; when managed, the StateManager is told of the access first so it can
	 * load the value before it is returned.
	 */
	public String getId() {
		return pcGetid(this);
	}
	/**
	 * When managed, the field is not assigned here: the old value and the new one go to the
	 * StateManager under index 2.
	 */
	public void setId(String id) {
		pcSetid(this, id);
	}
	public String getA() {
		return pcGeta(this);
	}
	public void setA(String a) {
		pcSeta(this, a);
	}
	public C getC() {
		return pcGetc(this);
	}
	public void setC(C c) {
		pcSetc(this, c);
	}
	
	
	/**
	 * Same read path as getId, for index 3.
	 */
	public VC getVc() {
		return pcGetvc(this);
	}
	public void setVc(VC vc) {
		pcSetvc(this, vc);
	}
	/**
	 * pcNewObjectIdInstance(Object) always throws because CId has no String or (Class, String)
	 * constructor; the no-arg form wraps an empty CId in an ObjectId. Copying keys to an ObjectId
	 * sets CId.id from id and CId.vc by unwrapping the ObjectId that the VC reports. A VC that
	 * reports no id leaves CId.vc null. Copying from an ObjectId restores id, but vc is resolved
	 * through getPCPrimaryKey and so stays untouched when no StateManager is attached.
	 * pcIsDetached returns null when there is neither a StateManager nor detached state.
	 */
	public int pcGetEnhancementContractVersion(){return 255933283;}protected void pcClearFields(){a=null;c=null;id=null;vc=null;}public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){D o=new D();if(clear){o.pcClearFields();}o.pcStateManager=pcStateManager;o.pcCopyKeyFieldsFromObjectId(oid);return o;}public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){D o=new D();if(clear){o.pcClearFields();}o.pcStateManager=pcStateManager;return o;}protected static int pcGetManagedFieldCount(){return 4;}public void pcReplaceField(int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:a=(String)pcStateManager.replaceStringField(this,index+pcInheritedFieldCount);return;case 1:c=(C)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);return;case 2:id=(String)pcStateManager.replaceStringField(this,index+pcInheritedFieldCount);return;case 3:vc=(VC)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);return;}throw new IllegalArgumentException();}public void pcReplaceFields(int[] fields){for(int i=0;i<fields.length;i++)pcReplaceField(fields[i]);}public void pcProvideField(int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:pcStateManager.providedStringField(this,index+pcInheritedFieldCount,a);return;case 1:pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,c);return;case 2:pcStateManager.providedStringField(this,index+pcInheritedFieldCount,id);return;case 3:pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,vc);return;}throw new IllegalArgumentException();}public void pcProvideFields(int[] fields){for(int i=0;i<fields.length;i++)pcProvideField(fields[i]);}protected void pcCopyField(D f,int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:a=f.a;return;case 1:c=f.c;return;case 2:id=f.id;return;case 3:vc=f.vc;return;}throw new IllegalArgumentException();}public void pcCopyFields(Object obj,int[] fields){D o=(D)obj;if(o.pcStateManager!=pcStateManager)throw new IllegalArgumentException();if(pcStateManager==null)throw new IllegalStateException();for(int i=0;i<fields.length;i++)pcCopyField(o,fields[i]);}public Object pcGetGenericContext(){if(pcStateManager==null)return null;return pcStateManager.getGenericContext();}public Object pcFetchObjectId(){if(pcStateManager==null)return null;return pcStateManager.fetchObjectId();}public boolean pcIsDeleted(){if(pcStateManager==null)return false;return pcStateManager.isDeleted();}public boolean pcIsDirty(){if(pcStateManager==null)return false;StateManager sm=pcStateManager;RedefinitionHelper.dirtyCheck(sm);return sm.isDirty();}public boolean pcIsNew(){if(pcStateManager==null)return false;return pcStateManager.isNew();}public boolean pcIsPersistent(){if(pcStateManager==null)return false;return pcStateManager.isPersistent();}public boolean pcIsTransactional(){if(pcStateManager==null)return false;return pcStateManager.isTransactional();}public boolean pcSerializing(){if(pcStateManager==null)return false;return pcStateManager.serializing();}public void pcDirty(String fieldName){if(pcStateManager==null)return;pcStateManager.dirty(fieldName);}public StateManager pcGetStateManager(){return pcStateManager;}public Object pcGetVersion(){if(pcStateManager==null)return null;return pcStateManager.getVersion();}public void pcReplaceStateManager(StateManager sm)throws SecurityException{if(this.pcStateManager!=null)this.pcStateManager=this.pcStateManager.replaceStateManager(sm);else this.pcStateManager=sm;}public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,Object oid){CId oc;oc=(CId)((ObjectId)oid).getId();int base=pcInheritedFieldCount;Reflection.set(oc,Reflection.findField(CId.class,"id",true),fm.fetchStringField(2+base));Reflection.set(oc,Reflection.findField(CId.class,"vc",true),((ObjectId)fm.fetchObjectField(3+base)).getId());}public void pcCopyKeyFieldsToObjectId(Object oid){CId oc;oc=(CId)((ObjectId)oid).getId();Reflection.set(oc,Reflection.findField(CId.class,"id",true),id);Object vc0=vc!=null?((PersistenceCapable)vc).pcFetchObjectId():null;Reflection.set(oc,Reflection.findField(CId.class,"vc",true),vc0==null?null:(VC.VCId)((ObjectId)vc0).getId());}public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,Object oid){CId oc;oc=(CId)((ObjectId)oid).getId();int base=pcInheritedFieldCount;fm.storeStringField(2+base,(String)Reflection.get(oc,Reflection.findField(CId.class,"id",true)));fm.storeObjectField(3+base,(VC.VCId)Reflection.get(oc,Reflection.findField(CId.class,"vc",true)));}public void pcCopyKeyFieldsFromObjectId(Object oid){CId oc;oc=(CId)((ObjectId)oid).getId();id=(String)Reflection.get(oc,Reflection.findField(CId.class,"id",true));if(pcStateManager==null)return;vc=(VC)pcStateManager.getPCPrimaryKey(oc,3+pcInheritedFieldCount);}public Object pcNewObjectIdInstance(Object oid){throw new IllegalArgumentException("The id type \"class org.apache.openjpa.persistence.relations.D$CId\" specified by persistent type \"class org.apache.openjpa.persistence.relations.D\" does not have a public class org.apache.openjpa.persistence.relations.D$CId(String) or class org.apache.openjpa.persistence.relations.D$CId(Class, String) constructor.");}public Object pcNewObjectIdInstance(){return new ObjectId(D.class,new CId());}private static final String pcGeta(D  inst){if(inst.pcStateManager==null)return inst.a;int field=0+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.a;}private static final void pcSeta(D  inst,String val){if(inst.pcStateManager==null){inst.a=val;return;}inst.pcStateManager.settingStringField(inst,0+pcInheritedFieldCount,inst.a,val,0);}private static final C pcGetc(D  inst){if(inst.pcStateManager==null)return inst.c;int field=1+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.c;}private static final void pcSetc(D  inst,C val){if(inst.pcStateManager==null){inst.c=val;return;}inst.pcStateManager.settingObjectField(inst,1+pcInheritedFieldCount,inst.c,val,0);}private static final String pcGetid(D  inst){if(inst.pcStateManager==null)return inst.id;int field=2+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.id;}private static final void pcSetid(D  inst,String val){if(inst.pcStateManager==null){inst.id=val;return;}inst.pcStateManager.settingStringField(inst,2+pcInheritedFieldCount,inst.id,val,0);}private static final VC pcGetvc(D  inst){if(inst.pcStateManager==null)return inst.vc;int field=3+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.vc;}private static final void pcSetvc(D  inst,VC val){if(inst.pcStateManager==null){inst.vc=val;return;}inst.pcStateManager.settingObjectField(inst,3+pcInheritedFieldCount,inst.vc,val,0);}public Boolean pcIsDetached(){if(pcStateManager!=null){if(pcStateManager.isDetached())return Boolean.TRUE;else return Boolean.FALSE;}else if(pcGetDetachedState()!=null&&pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)return Boolean.TRUE;else if(!pcisDetachedStateDefinitive())return null;else return Boolean.FALSE;}private boolean pcisDetachedStateDefinitive(){return false;}public Object pcGetDetachedState(){return pcDetachedState;}public void pcSetDetachedState(Object detached){pcDetachedState=detached;}private static int pcInheritedFieldCount;private static String[]pcFieldNames=new String[]{"a","c","id","vc"};private static Class[]pcFieldTypes=new Class[]{String.class,C.class,String.class,VC.class};private static byte[]pcFieldFlags=new byte[]{26,10,26,10};private static Class pcPCSuperclass=null;transient protected StateManager pcStateManager;private transient Object pcDetachedState;static{PCRegistry.register(D.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"D",new D());}
}
