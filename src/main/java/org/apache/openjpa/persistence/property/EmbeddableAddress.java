/*
 * Holds a six-part postal address as an embeddable value and implements the same state-tracking
 * contract as the entity, with no identity of its own. Field numbers follow alphabetical order: 0
 * city, 1 country, 2 line1, 3 line2, 4 state and 5 zipCode, matching pcFieldNames. Every dispatch
 * method and accessor helper uses those numbers. The public IAddress getters and setters route
 * through static pcGet and pcSet helpers. These touch the field directly when no state manager is
 * attached, and otherwise report the access or hand old and new values to the manager. The key and
 * object-id methods do nothing or return null.
 */
package org.apache.openjpa.persistence.property;

import jakarta.persistence.Embeddable;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;

@Embeddable
public class EmbeddableAddress
    implements PersistenceCapable, IAddress {

    /**
     * Position i in these arrays describes field number i; the order is alphabetical, not
     * declaration order, so city is 0 and line1 is 2.
     */
    private static String[] pcFieldNames = new String[] { "city", "country",
            "line1", "line2", "state", "zipCode" };

    private static Class[] pcFieldTypes = new Class[] { java.lang.String.class,
            java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class,
            java.lang.String.class };

    private static byte[] pcFieldFlags = new byte[] { 26, 26, 26, 26, 26, 26 };

    /**
     * The six fields are declared in a different order from their field numbers; the numbers come
     * from pcFieldNames and the dispatch methods, not from this listing.
     */
    private String line1;

    private String line2;

    private String city;

    private String state;

    private String zipCode;

    private String country;

    @Override
    public String getLine1() {
        // Goes through pcGetline1, so a managed instance reports access to field 2 before the
        // value is read.
        return pcGetline1(this);
    }

    @Override
    public void setLine1(String line1) {
        // With a manager attached, line1 is not assigned here; pcSetline1 passes the old and new
        // values to the manager instead.
        pcSetline1(this, line1);
    }

    @Override
    public String getLine2() {
        // Same routing as line1, using field number 3.
        return pcGetline2(this);
    }

    @Override
    public void setLine2(String line2) {
        pcSetline2(this, line2);
    }

    @Override
    public String getCity() {
        // Same routing, using field number 0.
        return pcGetcity(this);
    }

    @Override
    public void setCity(String city) {
        pcSetcity(this, city);
    }

    @Override
    public String getState() {
        // Same routing, using field number 4.
        return pcGetstate(this);
    }

    @Override
    public void setState(String state) {
        pcSetstate(this, state);
    }

    @Override
    public String getZipCode() {
        // Same routing, using field number 5.
        return pcGetzipCode(this);
    }

    @Override
    public void setZipCode(String zip) {
        pcSetzipCode(this, zip);
    }

    @Override
    public String getCountry() {
        // Same routing, using field number 1.
        return pcGetcountry(this);
    }

    @Override
    public void setCountry(String country) {
        pcSetcountry(this, country);
    }

    public String toString() {
        // Reads each part through the public getters, so on a managed instance each read notifies
        // the manager once. Null parts print as "null", e.g. with only line1 set to "A" the text
        // continues "line1: A line2: null city: null state: null ...".
        StringBuilder sb = new StringBuilder();
        sb.append("org.apache.openjpa.persistence.compatible.EmbeddableAddress");
        sb.append(":  ");
        sb.append("line1: ");
        sb.append(getLine1());
        sb.append(" ");
        sb.append("line2: ");
        sb.append(getLine2());
        sb.append(" ");
        sb.append("city: ");
        sb.append(getCity());
        sb.append(" ");
        sb.append("state: ");
        sb.append(getState());
        sb.append(" ");
        sb.append("zipCode: ");
        sb.append(getZipCode());
        sb.append(" ");
        sb.append("country: ");
        sb.append(getCountry());
        return sb.toString();
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }
    
    /**
     * Assigns null directly to all six fields, bypassing the manager, unlike the public setters.
     */
    protected void pcClearFields() {
        city = null;
        country = null;
        line1 = null;
        line2 = null;
        state = null;
        zipCode = null;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            Object pcCopy, boolean pcCacheFields) {
        // pcCopy goes to pcCopyKeyFieldsFromObjectId, which is empty in this class, so it has no
        // effect on the new instance.
        EmbeddableAddress result = new EmbeddableAddress();
        if (pcCacheFields)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        result.pcCopyKeyFieldsFromObjectId(pcCopy);
        return result;
    }

    public org.apache.openjpa.enhance.PersistenceCapable pcNewInstance(org.apache.openjpa.enhance.StateManager pcStateManager,
            boolean pcCacheFields) {
        EmbeddableAddress result = new EmbeddableAddress();
        if (pcCacheFields)
            result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * Zero, so the number sent to the manager equals the local field number.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Must stay equal to the metadata array lengths and to one more than the highest field number,
     * 5.
     */
    protected static int pcGetManagedFieldCount() {
        return 6;
    }

    public void pcReplaceField(int pcFieldNumber) {
        // Takes each value from replaceStringField and assigns the field directly, not through the
        // pcSet helpers, so nothing is reported back to the manager. Numbers outside 0..5 throw
        // IllegalArgumentException. Every field is a String, so only the string variant is called.
        if (pcFieldNumber != 0)
            if (pcFieldNumber != 1)
                if (pcFieldNumber != 2)
                    if (pcFieldNumber != 3)
                        if (pcFieldNumber != 4)
                            if (pcFieldNumber != 5)
                                throw new IllegalArgumentException();
                            else
                                this.zipCode = (String) pcStateManager
                                        .replaceStringField(this,
                                                pcInheritedFieldCount
                                                        + pcFieldNumber);
                        else
                            this.state = (String) pcStateManager
                                    .replaceStringField(this,
                                            pcInheritedFieldCount
                                                    + pcFieldNumber);
                    else
                        this.line2 = (String) pcStateManager
                                .replaceStringField(this,
                                        pcInheritedFieldCount + pcFieldNumber);
                else
                    this.line1 = (String) pcStateManager
                            .replaceStringField(this,
                                    pcInheritedFieldCount + pcFieldNumber);
            else
                this.country = (String) pcStateManager.replaceStringField(
                        this, pcInheritedFieldCount + pcFieldNumber);
        else
            this.city = (String) pcStateManager.replaceStringField(this,
                    pcInheritedFieldCount + pcFieldNumber);
    }

    public void pcReplaceFields(int[] pcFieldNumbers) {
        // Array order; an invalid number stops the loop with the earlier fields already replaced.
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcReplaceField(pcFieldNumbers[index]);
    }

    public void pcProvideField(int pcFieldNumber) {
        // Reads the field directly and hands it to providedStringField with the same numbering,
        // e.g. 4 provides state and 2 provides line1.
        if (pcFieldNumber != 0)
            if (pcFieldNumber != 1)
                if (pcFieldNumber != 2)
                    if (pcFieldNumber != 3)
                        if (pcFieldNumber != 4)
                            if (pcFieldNumber != 5)
                                throw new IllegalArgumentException();
                            else
                                pcStateManager.providedStringField(this,
                                        pcInheritedFieldCount + pcFieldNumber,
                                        this.zipCode);
                        else
                            pcStateManager.providedStringField(this,
                                    pcInheritedFieldCount + pcFieldNumber,
                                    this.state);
                    else
                        pcStateManager.providedStringField(this,
                                pcInheritedFieldCount + pcFieldNumber,
                                this.line2);
                else
                    pcStateManager.providedStringField(this,
                            pcInheritedFieldCount + pcFieldNumber, this.line1);
            else
                pcStateManager.providedStringField(this,
                        pcInheritedFieldCount + pcFieldNumber, this.country);
        else
            pcStateManager.providedStringField(this, pcInheritedFieldCount
                    + pcFieldNumber, this.city);
    }

    public void pcProvideFields(int[] pcFieldNumbers) {
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcProvideField(pcFieldNumbers[index]);
    }

    protected void pcCopyField(EmbeddableAddress pc, int pcFieldNumber) {
        // Copies from pc one field at a time, skipping the manager, e.g. 5 copies zipCode and 0
        // copies city.
        if (pcFieldNumber != 0)
            if (pcFieldNumber != 1)
                if (pcFieldNumber != 2)
                    if (pcFieldNumber != 3)
                        if (pcFieldNumber != 4)
                            if (pcFieldNumber != 5)
                                throw new IllegalArgumentException();
                            else
                                this.zipCode = pc.zipCode;
                        else
                            this.state = pc.state;
                    else
                        this.line2 = pc.line2;
                else
                    this.line1 = pc.line1;
            else
                this.country = pc.country;
        else
            this.city = pc.city;
    }

    public void pcCopyFields(Object pc, int[] pcFieldNumbers) {
        EmbeddableAddress pc2 = (EmbeddableAddress) pc;
        // pc must share this instance's manager and that manager must be non-null; two unmanaged
        // addresses fail with IllegalStateException, and a foreign type fails the cast first.
        if (pc2.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        for (int index = 0; index < pcFieldNumbers.length; index++)
            pcCopyField(pc2, pcFieldNumbers[index]);
    }

    public Object pcGetGenericContext() {
        // Unmanaged instances answer null or false here and below; managed ones defer to the
        // manager.
        return (pcStateManager == null) ? null : pcStateManager
                .getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    public boolean pcIsDirty() {
        if (pcStateManager == null)
            return false;
        org.apache.openjpa.enhance.StateManager writeSM = (pcStateManager);
        // dirtyCheck is run on the manager before isDirty is asked.
        RedefinitionHelper.dirtyCheck(writeSM);
        return writeSM.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager
                .isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager
                .serializing();
    }

    public void pcDirty(String property) {
        if (pcStateManager == null)
            return;
        pcStateManager.dirty(property);
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    public org.apache.openjpa.enhance.StateManager pcGetStateManager() {
        return (pcStateManager);
    }

    /**
     * @exclude
     * @nojavadoc
     */
    public void pcReplaceStateManager(org.apache.openjpa.enhance.StateManager sm)
        throws SecurityException {
        // An attached manager decides its own replacement; only an instance with no manager takes
        // sm directly.
        if (pcStateManager != null)
            pcStateManager = pcStateManager.replaceStateManager(sm);
        else
            pcStateManager = sm;
    }

    /**
     * The class has no key fields, so the four key copy methods leave both the instance and the id
     * untouched.
     */
    public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object obj) {
    }

    public void pcCopyKeyFieldsToObjectId(Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object obj) {
    }

    public void pcCopyKeyFieldsFromObjectId(Object obj) {
    }

    /**
     * Both variants return null whatever obj is, because the class builds no object id.
     */
    public Object pcNewObjectIdInstance() {
        return null;
    }

    public Object pcNewObjectIdInstance(Object obj) {
        return null;
    }

    /* Getter and Setter for managed field city */
    private static final String pcGetcity(EmbeddableAddress inst) {
        // Takes the instance explicitly; with no manager it returns the field, otherwise it
        // reports access to field 0 first.
        if (inst.pcStateManager == null)
            return inst.city;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 0);
        return inst.city;
    }

    private static final void pcSetcity(EmbeddableAddress inst,
            String obj) {
        // Unmanaged, it assigns and returns. Managed, settingStringField receives field 0, the
        // current city and obj, and city is not assigned here.
        if (inst.pcStateManager == null) {
            inst.city = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 0, inst.city, obj, 0);
    }

    /* Getter and Setter for managed field country */
    private static final String pcGetcountry(EmbeddableAddress inst) {
        // Same as pcGetcity, for field 1.
        if (inst.pcStateManager == null)
            return inst.country;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 1);
        return inst.country;
    }

    private static final void pcSetcountry(EmbeddableAddress inst,
            String obj) {
        // Same as pcSetcity, for field 1 and country.
        if (inst.pcStateManager == null) {
            inst.country = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 1, inst.country, obj, 0);
    }

    /* Getter and Setter for managed field line1 */
    private static final String pcGetline1(EmbeddableAddress inst) {
        // Same as pcGetcity, for field 2.
        if (inst.pcStateManager == null)
            return inst.line1;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 2);
        return inst.line1;
    }

    private static final void pcSetline1(EmbeddableAddress inst,
            String obj) {
        // Same as pcSetcity, for field 2 and line1.
        if (inst.pcStateManager == null) {
            inst.line1 = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 2, inst.line1, obj, 0);
    }

    /* Getter and Setter for managed field line2 */
    private static final String pcGetline2(EmbeddableAddress inst) {
        // Same as pcGetcity, for field 3.
        if (inst.pcStateManager == null)
            return inst.line2;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 3);
        return inst.line2;
    }

    private static final void pcSetline2(EmbeddableAddress inst,
            String obj) {
        // Same as pcSetcity, for field 3 and line2.
        if (inst.pcStateManager == null) {
            inst.line2 = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 3, inst.line2, obj, 0);
    }

    /* Getter and Setter for managed field state */
    private static final String pcGetstate(EmbeddableAddress inst) {
        // Same as pcGetcity, for field 4.
        if (inst.pcStateManager == null)
            return inst.state;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 4);
        return inst.state;
    }

    private static final void pcSetstate(EmbeddableAddress inst,
            String obj) {
        // Same as pcSetcity, for field 4 and state.
        if (inst.pcStateManager == null) {
            inst.state = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 4, inst.state, obj, 0);
    }

    /* Getter and Setter for managed field zipCode */
    private static final String pcGetzipCode(EmbeddableAddress inst) {
        // Same as pcGetcity, for field 5.
        if (inst.pcStateManager == null)
            return inst.zipCode;
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.accessingField(pcInheritedFieldCount + 5);
        return inst.zipCode;
    }

    private static final void pcSetzipCode(EmbeddableAddress inst,
            String obj) {
        // Same as pcSetcity, for field 5 and zipCode.
        if (inst.pcStateManager == null) {
            inst.zipCode = obj;
            return;
        }
        int pcInheritedFieldCount = 0;
        inst.pcStateManager.settingStringField(inst, pcInheritedFieldCount
                + 5, inst.zipCode, obj, 0);
    }
    
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public Boolean pcIsDetached() {
        // There is no key to test, so without a manager only a detached state other than
        // DESERIALIZED yields TRUE. Otherwise the result is null, because
        // pcisDetachedStateDefinitive returns false.
        if (pcStateManager != null) {
            return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        }
        if (pcGetDetachedState() != null && pcGetDetachedState() != PersistenceCapable.DESERIALIZED) {
            return Boolean.TRUE;
        }
        if (!pcisDetachedStateDefinitive()) { 
            return null;   
        }
        return Boolean.FALSE;
    } 
    
    /**
     * Whether the detached state can be decided without a state manager.
     * 
     * @return always false
     */  
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }
    
    /**
     * Transient, so default Java serialization does not carry it; pcIsDetached reads it through
     * pcGetDetachedState.
     */
    private transient Object pcDetachedState;
    
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }
    
    public void pcSetDetachedState(Object detachedState) {
        pcDetachedState = detachedState;
    }

    /**
     * Null until a manager attaches; every accessor helper and status method branches on it.
     */
    protected transient org.apache.openjpa.enhance.StateManager pcStateManager;

    private static Class pcPCSuperclass;

    static {
        // Registered after the arrays above are initialized, since they come earlier in the
        // source. pcPCSuperclass is never assigned and the name argument is null, so both go in as
        // null with a new instance.
        org.apache.openjpa.enhance.PCRegistry.register(
                org.apache.openjpa.persistence.property.EmbeddableAddress.class,
                pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass,
                null,
                new org.apache.openjpa.persistence.property.EmbeddableAddress());
    }
}
