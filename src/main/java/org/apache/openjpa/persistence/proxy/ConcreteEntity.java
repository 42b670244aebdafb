/*
 * Defines a concrete entity that adds one int field to AbstractEntity and implements
 * PersistenceCapable so that a StateManager can manage that field. The field is registered with
 * PCRegistry under the name ConcreteEntity at class initialization. Index-based methods convert
 * the StateManager's absolute index into local position 0 and pass smaller indexes to
 * AbstractEntity. pcGetIDOwningClass names this class as the owner of the identity, and the
 * package-private static helpers mediate field reads and writes when a manager is attached.
 */
package org.apache.openjpa.persistence.proxy;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
public class ConcreteEntity extends AbstractEntity implements PersistenceCapable {

    @Basic
    int field;

    /**
     * Number of managed fields reported by AbstractEntity; field is numbered at exactly this
     * value.
     */
    private static int pcInheritedFieldCount = AbstractEntity.pcGetManagedFieldCount();
    private static String[] pcFieldNames;
    private static Class[] pcFieldTypes;
    private static byte[] pcFieldFlags;
    private static Class pcPCSuperclass = AbstractEntity.class;

    protected transient boolean pcVersionInit;

    static {
        // One entry per managed field; these arrays must match the single switch case below.
        pcFieldNames = new String[]{"field"};
        pcFieldTypes = new Class[]{int.class};
        pcFieldFlags = new byte[]{26};
        PCRegistry.register(ConcreteEntity.class, pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
            "ConcreteEntity", new ConcreteEntity());
    }

    public ConcreteEntity() {
    }

    /**
     * Zeroes the inherited state through super before resetting field.
     */
    protected void pcClearFields() {
	super.pcClearFields();
            field = 0;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    /**
     * The new instance is cleared when requested, then bound to sm, and its key fields are taken
     * from oid last.
     */
    public PersistenceCapable pcNewInstance(
	StateManager sm, java.lang.Object oid,
			boolean clear) {
		org.apache.openjpa.persistence.proxy.ConcreteEntity result = new org.apache.openjpa.persistence.proxy.ConcreteEntity();
		if (clear) {
			result.pcClearFields();
		}
		result.pcStateManager = sm;
		result.pcCopyKeyFieldsFromObjectId(oid);

		return result;

    }

    /**
     * Skips the object-id step, so only clearing and binding to sm are done.
     */
    public PersistenceCapable pcNewInstance(
	StateManager sm, boolean clear) {
			org.apache.openjpa.persistence.proxy.ConcreteEntity result = new org.apache.openjpa.persistence.proxy.ConcreteEntity();
			if (clear) {
				result.pcClearFields();
			}
			result.pcStateManager = sm;
			return result;
        
    }

    /**
     * Adds this class's single field to AbstractEntity's count.
     */
    protected static int pcGetManagedFieldCount() {
        return 1 + org.apache.openjpa.persistence.proxy.AbstractEntity.pcGetManagedFieldCount();
    }

    /**
     * Example: if AbstractEntity reports 2 fields, index 2 reads field from the StateManager,
     * index 1 goes to super, and index 3 throws IllegalArgumentException.
     */
    public void pcReplaceField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i >= 0) {
            switch (i) {
            case 0:
                this.field = pcStateManager.replaceIntField(this, index);
                break;

            default:
                throw new IllegalArgumentException();
            }
        } else {
		super.pcReplaceField(index);
        }
    }

    /**
     * Applies pcReplaceField to each index in turn; nothing happens for an empty array.
     */
    public void pcReplaceFields(int[] fields) {

        for (int i = 0; i < fields.length; i++) {
            pcReplaceField(fields[i]);
        }

    }
    /**
     * Reverse of pcReplaceField: hands the current value of field to the StateManager.
     */
    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i >= 0) {
        switch (i) {
        case 0:
	    pcStateManager.providedIntField(this, index, field);
	    break;

        default:
            throw new IllegalArgumentException();
        }
        } else {
		super.pcProvideField(index);
	}
    }

    /**
     * Provides each listed field in array order.
     */
    public void pcProvideFields(int[] fields) {

	    for (int i = 0; i < fields.length; i++) {
	       pcProvideField(fields[i]);
	    }
   }

    /**
     * Copies field directly from another instance; inherited indexes go to AbstractEntity.
     */
    protected void pcCopyField(org.apache.openjpa.persistence.proxy.ConcreteEntity id, int index) {
        int i = index - pcInheritedFieldCount;
        if (i >= 0) {
        switch (i) {
        case 0:
	    this.field = id.field;
	    break;

        default:
            throw new IllegalArgumentException();
        }
        } else {
		super.pcCopyField(id, index);
        }
    }

    /**
     * Requires fromObject to be this class and to share this object's non-null StateManager,
     * otherwise the cast or one of the checks fails.
     */
    public void pcCopyFields(java.lang.Object fromObject, int[] fields) {
        org.apache.openjpa.persistence.proxy.ConcreteEntity o = (org.apache.openjpa.persistence.proxy.ConcreteEntity) fromObject;

        if (o.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();

        for (int i = 0; i < fields.length; i++) {
            pcCopyField(o, fields[i]);
        }

    }

    /**
     * Overrides the inherited answer so that identity is attributed to this class.
     */
    @Override
    public java.lang.Class pcGetIDOwningClass() {
        return org.apache.openjpa.persistence.proxy.ConcreteEntity.class;
    }

    /**
     * Returns the raw value when unmanaged; otherwise accessingField is called with the absolute
     * index first.
     */
    static final int pcGetfield(org.apache.openjpa.persistence.proxy.ConcreteEntity entity) {
        if (entity.pcStateManager == null) {
	    return entity.field;
        }
        entity.pcStateManager.accessingField(0
            + pcInheritedFieldCount);
        return entity.field;
    }

    /**
     * When managed, the StateManager gets the old and new values and the field is not assigned
     * here.
     */
    static final void pcSetfield(org.apache.openjpa.persistence.proxy.ConcreteEntity entity, int field) {
        if (entity.pcStateManager == null) {
	    entity.field = field;
	} else {
	    entity.pcStateManager.settingIntField(entity, 0
	    + pcInheritedFieldCount,
	    entity.field, field, 0);
            }
      }
	
}
