/*
 * Product is a concrete entity holding a name, image bytes, a float price, a set of distributing
 * companies and an integer key, and it implements the PersistenceCapable contract itself so an
 * OpenJPA StateManager can manage those fields. Public accessors delegate to private static
 * pcGet/pcSet helpers that use the field directly when unmanaged and otherwise notify
 * pcStateManager. The manager exchanges values by absolute index through pcReplaceField and
 * pcProvideField and creates fresh managed objects through pcNewInstance. Field positions follow
 * the alphabetical order of pcFieldNames, which the type and flag arrays, every switch and every
 * accessor offset must match.
 */
package org.apache.openjpa.persistence.models.company.idclass;

import jakarta.persistence.Basic;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.util.HashSet;
import java.util.Set;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.persistence.models.company.ICompany;
import org.apache.openjpa.persistence.models.company.IProduct;
import org.apache.openjpa.util.IntId;
import org.apache.openjpa.util.InternalException;

@Entity(name = "IDC_Product")
public class Product
    implements IProduct, PersistenceCapable
{

    /**
     * Starts at 1 and is pre-incremented by each construction; the static block builds one Product
     * during class initialization, so that object takes id 2 and the first Product created
     * afterwards gets 3.
     */
    private static int ids = 1;

    @Id
    private int id = ++ ids;

    @Basic
    private String name;
    
    @Basic
    private byte[] image;

    @Basic
    private float price;
    
    /**
     * Starts as an empty HashSet so a new object can take distributors at once; pcClearFields
     * replaces it with null.
     */
    @ManyToMany
    private Set<Company> distributors = new HashSet<Company>();
    
    @Override
    public void setName(String name) { pcSetname(this, name); }
    @Override
    public String getName() { return pcGetname(this); }
    
    @Override
    public void setImage(byte[] img) { pcSetimage(this, img); }
    @Override
    public byte[] getImage() { return pcGetimage(this); }
    
    @Override
    public void setPrice(float price) { pcSetprice(this, price); }
    @Override
    public float getPrice() { return pcGetprice(this); }

    /**
     * The cast to Set<Company> is unchecked, so element types are not verified here; a non-Company
     * element fails only when later read as a Company.
     */
    @Override
    public void setDistributors(Set<? extends ICompany> distributors) 
    { 
        pcSetdistributors(this, (Set<Company>)distributors); 
    }
    @Override
    public Set<Company> getDistributors() { return pcGetdistributors(this); }
    
    /**
     * Never assigned, so it holds 0 and absolute indices 0 to 4 equal the local positions in
     * pcFieldNames.
     */
    private static int pcInheritedFieldCount;
    private static String[] pcFieldNames = new String[]
    {
        "distributors", "id", "image", "name", "price"
    };
    private static Class[] pcFieldTypes = new Class[]
    {
        Set.class, int.class, byte[].class, String.class, float.class
    };
    private static byte[] pcFieldFlags = new byte[]
    {
        5, 26, 26, 26, 26
    };
    private static Class pcPCSuperclass;
    protected transient StateManager pcStateManager;
    
    /**
     * Runs after the static arrays are initialized, since register reads them; the Product passed
     * as the registered instance is built here, which advances the shared id counter.
     */
    static
    {
        PCRegistry.register(Product.class, 
            pcFieldNames, pcFieldTypes, pcFieldFlags,
            pcPCSuperclass, "IDC_Product", new Product());
    }

    public int pcGetEnhancementContractVersion()
    {
        return 255933283;
    }

    /**
     * Resets all five fields to Java defaults, distributors to null and price to 0.0F, discarding
     * the HashSet and counter id given by the constructor.
     */
    protected void pcClearFields()
    {
        this.distributors = null;
        this.id = 0;
        this.image = null;
        this.name = null;
        this.price = 0.0F;
    }

    /**
     * Builds a Product, which draws an id from the counter, optionally clears it, attaches the
     * manager directly rather than through pcReplaceStateManager, then overwrites id from oid;
     * with an IntId holding 42 the result has id 42 whatever the counter gave. oid must be an
     * IntId.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clear)
    {
        Product result = new Product();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        result.pcCopyKeyFieldsFromObjectId(oid);
        return result;
    }

    /**
     * Like the other overload but keeps the counter id, or 0 when clear is true.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clear)
    {
        Product result = new Product();
        if (clear)
            result.pcClearFields();
        result.pcStateManager = stateManager;
        return result;
    }

    /**
     * Must equal the length of pcFieldNames; the switches below accept local indices 0 to 4.
     */
    protected static int pcGetManagedFieldCount()
    {
        return 5;
    }

    /**
     * Stores the manager's value for one field; with the zero offset index 2 selects image, which
     * like distributors comes through replaceObjectField and is cast back, while negative or
     * unmatched indices throw IllegalArgumentException.
     */
    public void pcReplaceField(int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            this.distributors = (Set)pcStateManager.replaceObjectField(this, index);
            return;

        case 1:
            this.id = pcStateManager.replaceIntField(this, index);
            return;

        case 2:
            this.image = (byte[])pcStateManager.replaceObjectField(this, index);
            return;

        case 3:
            this.name = (String)pcStateManager.replaceStringField(this, index);
            return;

        case 4:
            this.price = pcStateManager.replaceFloatField(this, index);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcReplaceFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcReplaceField(indices[i]);

    }

    /**
     * Counterpart of pcReplaceField: gives the manager the current value of one field through the
     * provided call for its type.
     */
    public void pcProvideField(int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            pcStateManager.providedObjectField(this, index, this.distributors);
            return;

        case 1:
            pcStateManager.providedIntField(this, index, this.id);
            return;

        case 2:
            pcStateManager.providedObjectField(this, index, this.image);
            return;

        case 3:
            pcStateManager.providedStringField(this, index, this.name);
            return;

        case 4:
            pcStateManager.providedFloatField(this, index, this.price);
            return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int indices[])
    {
        for (int i = 0; i < indices.length; i++)
            pcProvideField(indices[i]);

    }

    /**
     * Copies by reference, so the image array and the distributors set become shared between both
     * objects rather than duplicated.
     */
    protected void pcCopyField(Product fromObject, int index)
    {
        int fieldIndex = index - pcInheritedFieldCount;
        if (fieldIndex < 0)
            throw new IllegalArgumentException();
        switch (fieldIndex)
        {
        case 0:
            this.distributors = fromObject.distributors;
            return;

        case 1:
            this.id = fromObject.id;
            return;

        case 2:
            this.image = fromObject.image;
            return;

        case 3:
            this.name = fromObject.name;
            return;

        case 4:
            this.price = fromObject.price;
            return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Both objects must share one non-null state manager: differing managers throw
     * IllegalArgumentException, two unmanaged objects throw IllegalStateException.
     */
    public void pcCopyFields(Object fromObject, int indices[])
    {
        Product fromObject2 = (Product)fromObject;
        if (fromObject2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int i = 0; i < indices.length; i++)
            pcCopyField(fromObject2, indices[i]);

    }

    public Object pcGetGenericContext()
    {
        if (pcStateManager == null)
            return null;
        else        
            return pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId()
    {
        if (pcStateManager == null)
            return null;
        else        
            return pcStateManager.fetchObjectId();
    }
    public boolean pcIsDeleted()
    {
        if (pcStateManager == null)
            return false;
        else        
            return pcStateManager.isDeleted();
    }

    /**
     * Reads the manager into a local, runs RedefinitionHelper.dirtyCheck on it, then asks isDirty;
     * unmanaged objects report false without either call.
     */
    public boolean pcIsDirty()
    {
        if (pcStateManager == null)
            return false;
        StateManager _pcSM = pcStateManager;
        RedefinitionHelper.dirtyCheck(_pcSM);
        return _pcSM.isDirty();
    }

    public boolean pcIsNew()
    {
        if (pcStateManager == null)
            return false;
        else        
            return pcStateManager.isNew();
    }

    public boolean pcIsPersistent()
    {
        if (pcStateManager == null)
            return false;
        else        
            return pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.isTransactional();
    }

    public boolean pcSerializing()
    {
        if (pcStateManager == null)
            return false;
        else
            return pcStateManager.serializing();
    }

    public void pcDirty(String fieldName)
    {
        if (pcStateManager == null)
            return;
        else
            pcStateManager.dirty(fieldName);
    }

    public StateManager pcGetStateManager()
    {
        return pcStateManager;
    }

    public Object pcGetVersion()
    {
        if (pcStateManager == null)
            return null;
        else
            return pcStateManager.getVersion();
    }

    /**
     * Hands control to the current manager when one exists and keeps whatever it returns; sm is
     * stored directly only when nothing is attached.
     */
    public void pcReplaceStateManager(StateManager sm)
        throws SecurityException
    {
        if (pcStateManager != null)
        {
            pcStateManager = pcStateManager.replaceStateManager(sm);
            return;
        } else
        {
            pcStateManager = sm;
            return;
        }
    }

    /**
     * Both overloads throw InternalException instead of writing the key into an object id.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier fs, Object oid)
    {
        throw new InternalException();
    }

    public void pcCopyKeyFieldsToObjectId(Object oid)
    {
        throw new InternalException();
    }

    /**
     * Passes the IntId's value to the consumer at id's absolute index, 1 with the zero offset; a
     * non-IntId argument fails the cast.
     */
    public void pcCopyKeyFieldsFromObjectId(FieldConsumer fc, Object oid)
    {
        IntId o = (IntId)oid;
        fc.storeIntField(1 + pcInheritedFieldCount, o.getId());
    }

    public void pcCopyKeyFieldsFromObjectId(Object oid)
    {
        IntId o = (IntId)oid;
        this.id = o.getId();
    }

    /**
     * Turns a key given as a String into an IntId for Product; the no-argument overload wraps the
     * current id field instead.
     */
    public Object pcNewObjectIdInstance(Object oid)
    {
        return new IntId(Product.class, (String)oid);
    }

    public Object pcNewObjectIdInstance()
    {
        return new IntId(Product.class, id);
    }

    /**
     * With no manager the set is returned as is; otherwise accessingField is told absolute index 0
     * first, and the set returned is whatever the field holds after that call.
     */
    private static final Set pcGetdistributors(Product instance)
    {
        if (instance.pcStateManager == null)
            return instance.distributors;
        int i = pcInheritedFieldCount + 0;
        instance.pcStateManager.accessingField(i);
        return instance.distributors;
    }

    /**
     * Unmanaged objects take the new set directly; managed ones pass old and new set to
     * settingObjectField and the field is not assigned in this method.
     */
    private static final void pcSetdistributors(Product instance, Set val)
    {
        if (instance.pcStateManager == null)
        {
            instance.distributors = val;
            return;
        } else
        {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.distributors, val, 0);
            return;
        }
    }

    private static final int pcGetid(Product instance)
    {
        if (instance.pcStateManager == null)
            return instance.id;
        int i = pcInheritedFieldCount + 1;
        instance.pcStateManager.accessingField(i);
        return instance.id;
    }

    private static final void pcSetid(Product instance, int val)
    {
        if (instance.pcStateManager == null)
        {
            instance.id = val;
            return;
        } else
        {
            instance.pcStateManager.settingIntField(instance, pcInheritedFieldCount + 1, instance.id, val, 0);
            return;
        }
    }

    private static final byte[] pcGetimage(Product instance)
    {
        if (instance.pcStateManager == null)
            return instance.image;
        int i = pcInheritedFieldCount + 2;
        instance.pcStateManager.accessingField(i);
        return instance.image;
    }

    private static final void pcSetimage(Product instance, byte[] val)
    {
        if (instance.pcStateManager == null)
        {
            instance.image = val;
            return;
        } else
        {
            instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.image, val, 0);
            return;
        }
    }

    private static final String pcGetname(Product instance)
    {
        if (instance.pcStateManager == null)
            return instance.name;
        int i = pcInheritedFieldCount + 3;
        instance.pcStateManager.accessingField(i);
        return instance.name;
    }

    private static final void pcSetname(Product instance, String val)
    {
        if (instance.pcStateManager == null)
        {
            instance.name = val;
            return;
        } else
        {
            instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 3, instance.name, val, 0);
            return;
        }
    }

    /**
     * Reads report absolute index 4; the paired setter uses settingFloatField so old and new price
     * are passed as primitives.
     */
    private static final float pcGetprice(Product instance)
    {
        if (instance.pcStateManager == null)
            return instance.price;
        int i = pcInheritedFieldCount + 4;
        instance.pcStateManager.accessingField(i);
        return instance.price;
    }

    private static final void pcSetprice(Product instance, float val)
    {
        if (instance.pcStateManager == null)
        {
            instance.price = val;
            return;
        } else
        {
            instance.pcStateManager.settingFloatField(instance, pcInheritedFieldCount + 4, instance.price, val, 0);
            return;
        }
    }
    
    /**
     * Gives one of three answers: the manager's isDetached when attached; TRUE when a stored
     * detached state is anything but the DESERIALIZED marker; otherwise null, since
     * pcisDetachedStateDefinitive returns false.
     */
    @Override
    public Boolean pcIsDetached() {
        if (pcStateManager != null) {
            return (pcStateManager.isDetached()) ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) {
            return null;
        }
        return Boolean.FALSE;
    }
    
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so default Java serialization skips it; it changes only through
     * pcSetDetachedState.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }
    
    public void pcSetDetachedState(Object val) {
        this.pcDetachedState = val;
    }
}
