/*
 * E is a JPA entity stored in E4_REL, identified by a single String key eId wrapped in a StringId.
 * It owns two one-to-many collections of VCS and CM, both mapped by those entities' e field and
 * cascading every operation. Public accessors go through static pc helpers that touch the field
 * directly when no StateManager is attached. When one is attached, they report reads and hand
 * writes to it. Managed indexes follow name order rather than declaration order: cms=0, eId=1,
 * name=2, vcss=3.
 */
package org.apache.openjpa.persistence.relations;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

@Entity
@Table(name="E4_REL")
public class E implements PersistenceCapable {

    /**
     * Sole key field; pcNewObjectIdInstance() builds the StringId from its current value, so it
     * must be set before an id is requested.
     */
    @Id
	private String eId;
	
	private String name;
	
	/**
	 * Starts as an empty HashSet, so a new E never returns null here; pcClearFields sets it to
	 * null when pcNewInstance is called with clear=true. Under JPA's mappedBy rule the VCS side
	 * owns the link, so each member's e must point back at this E.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy="e")
	private Set<VCS> vcss = new HashSet<VCS>();
	
	/**
	 * Same initial empty set, clearing rule and owning-side rule as vcss, for CM's e field.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy="e")
	private Set<CM> cms = new HashSet<CM>();
	
	public String getName() {
		return pcGetname(this);
	}
	public void setName(String name) {
		pcSetname(this, name);
	}
	/**
	 * Returns the same Set held in the field, not a copy.
	 */
	public Set<CM> getCms() {
		return pcGetcms(this);
	}
	/**
	 * Replaces the whole collection; when managed, the old and new sets go to the StateManager
	 * under index 0.
	 */
	public void setCms(Set<CM> cms) {
		pcSetcms(this, cms);
	}
	
	public String getEId() {
		return pcGeteId(this);
	}
	/**
	 * Writes index 1; when managed the new key goes to the StateManager rather than straight to
	 * the field.
	 */
	public void setEId(String id) {
		pcSeteId(this, id);
	}
	public Set<VCS> getVcss() {
		return pcGetvcss(this);
	}
	/**
	 * Same write path as setCms, under index 3.
	 */
	public void setVcss(Set<VCS> vcs) {
		pcSetvcss(this, vcs);
	}
	/**
	 * Copying keys into an object id always throws InternalException, because StringId wraps eId
	 * directly through pcNewObjectIdInstance. Copying out reads StringId.getId() into eId, or into
	 * index 1 of the given FieldConsumer. pcNewObjectIdInstance(Object) casts its argument to
	 * String, so any other key type raises ClassCastException. pcCopyFields requires both
	 * instances to share one non-null StateManager: a different one gives
	 * IllegalArgumentException, and none gives IllegalStateException. The copy is shallow, so both
	 * instances then share the same Set objects.
	 */
	public int pcGetEnhancementContractVersion(){return 255933283;}protected void pcClearFields(){cms=null;eId=null;name=null;vcss=null;}public PersistenceCapable pcNewInstance(StateManager pcStateManager,Object oid,boolean clear){E o=new E();if(clear){o.pcClearFields();}o.pcStateManager=pcStateManager;o.pcCopyKeyFieldsFromObjectId(oid);return o;}public PersistenceCapable pcNewInstance(StateManager pcStateManager,boolean clear){E o=new E();if(clear){o.pcClearFields();}o.pcStateManager=pcStateManager;return o;}protected static int pcGetManagedFieldCount(){return 4;}public void pcReplaceField(int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:cms=(Set)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);return;case 1:eId=(String)pcStateManager.replaceStringField(this,index+pcInheritedFieldCount);return;case 2:name=(String)pcStateManager.replaceStringField(this,index+pcInheritedFieldCount);return;case 3:vcss=(Set)pcStateManager.replaceObjectField(this,index+pcInheritedFieldCount);return;}throw new IllegalArgumentException();}public void pcReplaceFields(int[] fields){for(int i=0;i<fields.length;i++)pcReplaceField(fields[i]);}public void pcProvideField(int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,cms);return;case 1:pcStateManager.providedStringField(this,index+pcInheritedFieldCount,eId);return;case 2:pcStateManager.providedStringField(this,index+pcInheritedFieldCount,name);return;case 3:pcStateManager.providedObjectField(this,index+pcInheritedFieldCount,vcss);return;}throw new IllegalArgumentException();}public void pcProvideFields(int[] fields){for(int i=0;i<fields.length;i++)pcProvideField(fields[i]);}protected void pcCopyField(E f,int index){index-=pcInheritedFieldCount;if(index<0)throw new IllegalArgumentException();switch(index){case 0:cms=f.cms;return;case 1:eId=f.eId;return;case 2:name=f.name;return;case 3:vcss=f.vcss;return;}throw new IllegalArgumentException();}public void pcCopyFields(Object obj,int[] fields){E o=(E)obj;if(o.pcStateManager!=pcStateManager)throw new IllegalArgumentException();if(pcStateManager==null)throw new IllegalStateException();for(int i=0;i<fields.length;i++)pcCopyField(o,fields[i]);}public Object pcGetGenericContext(){if(pcStateManager==null)return null;return pcStateManager.getGenericContext();}public Object pcFetchObjectId(){if(pcStateManager==null)return null;return pcStateManager.fetchObjectId();}public boolean pcIsDeleted(){if(pcStateManager==null)return false;return pcStateManager.isDeleted();}public boolean pcIsDirty(){if(pcStateManager==null)return false;StateManager sm=pcStateManager;RedefinitionHelper.dirtyCheck(sm);return sm.isDirty();}public boolean pcIsNew(){if(pcStateManager==null)return false;return pcStateManager.isNew();}public boolean pcIsPersistent(){if(pcStateManager==null)return false;return pcStateManager.isPersistent();}public boolean pcIsTransactional(){if(pcStateManager==null)return false;return pcStateManager.isTransactional();}public boolean pcSerializing(){if(pcStateManager==null)return false;return pcStateManager.serializing();}public void pcDirty(String fieldName){if(pcStateManager==null)return;pcStateManager.dirty(fieldName);}public StateManager pcGetStateManager(){return pcStateManager;}public Object pcGetVersion(){if(pcStateManager==null)return null;return pcStateManager.getVersion();}public void pcReplaceStateManager(StateManager sm)throws SecurityException{if(this.pcStateManager!=null)this.pcStateManager=this.pcStateManager.replaceStateManager(sm);else this.pcStateManager=sm;}public void pcCopyKeyFieldsToObjectId(FieldSupplier fm,Object oid){throw new InternalException();}public void pcCopyKeyFieldsToObjectId(Object oid){throw new InternalException();}public void pcCopyKeyFieldsFromObjectId(FieldConsumer fm,Object oid){StringId oc=(StringId)oid;fm.storeStringField(1+pcInheritedFieldCount,oc.getId());}public void pcCopyKeyFieldsFromObjectId(Object oid){StringId oc=(StringId)oid;eId=oc.getId();}public Object pcNewObjectIdInstance(Object oid){return new StringId(E.class,(String)oid);}public Object pcNewObjectIdInstance(){return new StringId(E.class,eId);}private static final Set pcGetcms(E  inst){if(inst.pcStateManager==null)return inst.cms;int field=0+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.cms;}private static final void pcSetcms(E  inst,Set val){if(inst.pcStateManager==null){inst.cms=val;return;}inst.pcStateManager.settingObjectField(inst,0+pcInheritedFieldCount,inst.cms,val,0);}private static final String pcGeteId(E  inst){if(inst.pcStateManager==null)return inst.eId;int field=1+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.eId;}private static final void pcSeteId(E  inst,String val){if(inst.pcStateManager==null){inst.eId=val;return;}inst.pcStateManager.settingStringField(inst,1+pcInheritedFieldCount,inst.eId,val,0);}private static final String pcGetname(E  inst){if(inst.pcStateManager==null)return inst.name;int field=2+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.name;}private static final void pcSetname(E  inst,String val){if(inst.pcStateManager==null){inst.name=val;return;}inst.pcStateManager.settingStringField(inst,2+pcInheritedFieldCount,inst.name,val,0);}private static final Set pcGetvcss(E  inst){if(inst.pcStateManager==null)return inst.vcss;int field=3+pcInheritedFieldCount;inst.pcStateManager.accessingField(field);return inst.vcss;}private static final void pcSetvcss(E  inst,Set val){if(inst.pcStateManager==null){inst.vcss=val;return;}inst.pcStateManager.settingObjectField(inst,3+pcInheritedFieldCount,inst.vcss,val,0);}public Boolean pcIsDetached(){if(pcStateManager!=null){if(pcStateManager.isDetached())return Boolean.TRUE;else return Boolean.FALSE;}else if(pcGetDetachedState()!=null&&pcGetDetachedState()!=PersistenceCapable.DESERIALIZED)return Boolean.TRUE;else if(!pcisDetachedStateDefinitive())return null;else return Boolean.FALSE;}private boolean pcisDetachedStateDefinitive(){return false;}public Object pcGetDetachedState(){return pcDetachedState;}public void pcSetDetachedState(Object detached){pcDetachedState=detached;}private static int pcInheritedFieldCount;private static String[]pcFieldNames=new String[]{"cms","eId","name","vcss"};private static Class[]pcFieldTypes=new Class[]{Set.class,String.class,String.class,Set.class};private static byte[]pcFieldFlags=new byte[]{5,26,26,5};private static Class pcPCSuperclass=null;transient protected StateManager pcStateManager;private transient Object pcDetachedState;static{PCRegistry.register(E.class,pcFieldNames,pcFieldTypes,pcFieldFlags,pcPCSuperclass,"E",new E());}
}
