/*
 * Adds one managed Date value, crtDate, to XMLSuperFieldEntity and registers this subclass with
 * PCRegistry, so a StateManager can handle it by absolute field index. The subclass's own field is
 * numbered after the inherited ones: pcInheritedFieldCount comes from the superclass count of 2,
 * so crtDate is index 2. Each index-based method subtracts that offset, sends a negative result up
 * to the superclass and switches on the rest. With no StateManager attached, getCreateDate and
 * setCreateDate read and write crtDate directly. Once one is attached, they report each read and
 * write to it.
 */
package org.apache.openjpa.persistence.access.xml;

import java.util.Date;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

public class XMLPropertySub3 extends XMLSuperFieldEntity implements PersistenceCapable {

    protected Date crtDate;

    /**
     * Evaluated during class initialization, it asks the superclass for its count of 2, which
     * fixes crtDate at absolute index 2.
     */
    private static int pcInheritedFieldCount = XMLSuperFieldEntity.pcGetManagedFieldCount();

    /**
     * Names, types and flags are parallel arrays with one entry per field this class declares, and
     * entry 0 of each describes crtDate.
     */
    private static String[] pcFieldNames =
            {
                    "createDate"
            };
    private static Class[] pcFieldTypes =
            {
                    Date.class
            };
    private static byte[] pcFieldFlags =
            {
                    26
            };
    private static Class pcPCSuperclass = XMLSuperFieldEntity.class;

    static {
        // Static initializers run in source order, so this block sees the arrays above already
        // assigned; placed earlier, it would register nulls. The no-argument constructor runs
        // here, during class initialization, to build the instance passed in.
        PCRegistry.register(
                XMLPropertySub3.class,
                XMLPropertySub3.pcFieldNames,
                XMLPropertySub3.pcFieldTypes,
                XMLPropertySub3.pcFieldFlags,
                XMLPropertySub3.pcPCSuperclass,
                "XMLPropertySub3",
                new XMLPropertySub3());
    }

    /**
     * Raw read and write of crtDate with no manager notification; the index-based methods use
     * these, while getCreateDate and setCreateDate add the notification.
     */
    protected Date pcgetCreateDate() {
        return crtDate;
    }

    protected void pcsetCreateDate(Date date) {
        crtDate = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof XMLPropertySub3) {
            XMLPropertySub3 ps = (XMLPropertySub3) obj;
            // Dates are compared by their toString forms, and a null date matches only another
            // null. Date.toString drops milliseconds, so two dates in the same second compare
            // equal. Both sides are read through getCreateDate, so an attached manager sees each
            // access.
            String crtDateString = (ps.getCreateDate() != null) ?
                    ps.getCreateDate().toString() : null;
            if (!java.util.Objects.equals(java.util.Objects.toString(getCreateDate(), null), crtDateString))
                return false;

            // Id and name are compared by the superclass only once the dates match.
            return super.equals(obj);
        }
        return false;
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    protected void pcClearFields() {
        super.pcClearFields();
        // Superclass fields are reset first, then crtDate is set to null directly.
        pcsetCreateDate((java.util.Date) null);
    }

    /**
     * Fields are cleared before the manager is attached and the key is copied after it. All of
     * these writes go straight to the fields, so the manager is not notified. The inherited
     * pcCopyKeyFieldsFromObjectId casts oid to IntId and sets id from it.
     */
    public PersistenceCapable pcNewInstance(StateManager stateManager, Object oid, boolean clearFields) {
        XMLPropertySub3 instance = new XMLPropertySub3();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        instance.pcCopyKeyFieldsFromObjectId(oid);
        return instance;
    }

    public PersistenceCapable pcNewInstance(StateManager stateManager, boolean clearFields) {
        XMLPropertySub3 instance = new XMLPropertySub3();
        if (clearFields)
            instance.pcClearFields();
        instance.pcStateManager = stateManager;
        return instance;
    }

    protected static int pcGetManagedFieldCount() {
        // Own field plus the inherited ones: 1 + 2 = 3 managed fields.
        return 1 + XMLSuperFieldEntity.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Index 2 gives i = 0 and loads crtDate from the manager. Index 0 or 1 gives a negative i
        // and goes to the superclass. Index 3 or higher reaches the throw.
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcReplaceField(index);
            return;
        }
        switch (i) {
            case 0:
                // Needs an attached manager; if pcStateManager is null, this throws
                // NullPointerException.
                pcsetCreateDate((java.util.Date) pcStateManager.replaceObjectField(this, index));
                return;
        }
        throw new IllegalArgumentException();
    }

    /**
     * Indices are applied in order, and an empty array does nothing. An invalid index throws after
     * the earlier ones have already been applied.
     */
    public void pcReplaceFields(int[] indices) {
        int i = 0;
        while (i < indices.length) {
            pcReplaceField(indices[i]);
            i++;
        }
    }

    public void pcProvideField(int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcProvideField(index);
            return;
        }
        switch (i) {
            case 0:
                // Hands the current crtDate to the manager without calling accessingField first.
                pcStateManager.providedObjectField(this, index, pcgetCreateDate());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcProvideFields(int[] indices) {
        int i = 0;
        while (i < indices.length) {
            pcProvideField(indices[i]);
            i++;
        }
    }

    /**
     * This overload takes the subclass as source, so pcCopyFields resolves to it. For inherited
     * indices the source is passed up, which is valid because it is also an XMLSuperFieldEntity.
     */
    protected void pcCopyField(XMLPropertySub3 source, int index) {
        int i = index - pcInheritedFieldCount;
        if (i < 0) {
            super.pcCopyField(source, index);
            return;
        }
        switch (i) {
            case 0:
                pcsetCreateDate(source.pcgetCreateDate());
                return;
        }
        throw new IllegalArgumentException();
    }

    public void pcCopyFields(Object obj, int[] indices) {
        XMLPropertySub3 source = (XMLPropertySub3) obj;
        // Both objects must hold the same manager instance, compared by identity, and that manager
        // must be non-null. Two unmanaged objects pass the first check and fail the second.
        if (source.pcStateManager != pcStateManager)
            throw new IllegalArgumentException();
        if (pcStateManager == null)
            throw new IllegalStateException();
        int i = 0;
        while (i < indices.length) {
            pcCopyField(source, indices[i]);
            i++;
        }
    }

    public Date getCreateDate() {
        if (pcStateManager == null)
            return pcgetCreateDate();
        // The manager is told that index 2 is about to be read before the field is returned.
        int j = 0 + XMLPropertySub3.pcInheritedFieldCount;
        pcStateManager.accessingField(j);
        return pcgetCreateDate();
    }

    public void setCreateDate(Date date) {
        if (pcStateManager == null) {
            pcsetCreateDate(date);
            return;
        }
        // With a manager attached, crtDate is not assigned here; the manager receives index 2
        // along with the old and new values.
        pcStateManager.settingObjectField(this, 0 + XMLPropertySub3.pcInheritedFieldCount, pcgetCreateDate(), date, 0);
    }
}
