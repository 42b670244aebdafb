/*
 * Adds one string field, relCourse, to the Course entity, stored under the discriminator value
 * Art, and extends the PersistenceCapable plumbing to cover it. Field indices are absolute across
 * the hierarchy: pcInheritedFieldCount takes Course's managed count, indices below it are passed
 * to the Course implementations, and the first index at or above it is relCourse. getRelCourse
 * reads through pcGetrelCourse, which reports the access to an attached state manager, while both
 * value constructors assign the field directly. Custom writeObject and readObject adjust the
 * detached state around Java serialization.
 */
package org.apache.openjpa.persistence.common.apps;

import jakarta.persistence.DiscriminatorValue;
import jakarta.persistence.Entity;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.StateManager;

@Entity
@DiscriminatorValue("Art")
public class ArtCourse extends Course implements PersistenceCapable {
    private static final long serialVersionUID = 1L;

    private String relCourse;

    public ArtCourse(String relCourse) {
        this.relCourse = relCourse;
    }

    public ArtCourse(int id, String relCourse) {
        super(id);
        this.relCourse = relCourse;

    }

    public String getRelCourse() {
        return pcGetrelCourse(this);
    }

    public int pcGetEnhancementContractVersion() {
        return 255933283;
    }

    public ArtCourse() {
        super();
    }

    protected void pcClearFields() {
        // Clears Course's fields first, then this class's own field.
        super.pcClearFields();
        this.relCourse = null;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, Object obj,
                                            boolean flag) {
        // A true flag clears every field, inherited ones included, through the chained
        // pcClearFields.
        ArtCourse els = new ArtCourse();
        if (flag) {
            els.pcClearFields();
        }
        els.pcStateManager = sm;
        els.pcCopyKeyFieldsFromObjectId(obj);
        return els;
    }

    public PersistenceCapable pcNewInstance(StateManager sm, boolean flag) {
        ArtCourse els = new ArtCourse();
        if (flag) {
            els.pcClearFields();
        }
        els.pcStateManager = sm;
        return els;
    }

    protected static int pcGetManagedFieldCount() {
        // Total count is Course's fields plus relCourse, for example 4 when Course manages 3.
        return 1 + Course.pcGetManagedFieldCount();
    }

    public void pcReplaceField(int index) {
        // Example: if Course manages 3 fields, pcInheritedFieldCount is 3. Index 2 goes to Course,
        // index 3 becomes local 0 and replaces relCourse, and index 4 throws.
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcReplaceField(index);
        } else {

            switch (field) {
            case 0:
                this.relCourse = (String) this.pcStateManager.
                        replaceStringField(this, index);
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    public void pcReplaceFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcReplaceField(fields[i]);
        }
    }

    public void pcProvideField(int index) {
        int field = index - pcInheritedFieldCount;
        if (field < 0) {
            super.pcProvideField(index);
        } else {
            switch (field) {
            case 0:
                this.pcStateManager.providedStringField(this, index,
                                                        relCourse);
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    public void pcProvideFields(int[] fields) {
        for (int i = 0; i < fields.length; ++i) {
            pcProvideField(fields[i]);
        }
    }

    protected void pcCopyField(ArtCourse els, int fieldIndex) {
        int field = fieldIndex - pcInheritedFieldCount;
        if (field < 0) {
            super.pcCopyField(els, fieldIndex);
        } else {
            switch (field) {
            case 0:
                this.relCourse = els.relCourse;
                return;
            }
            throw new IllegalArgumentException();
        }
    }

    public void pcCopyFields(Object other, int[] fields) {
        ArtCourse els = (ArtCourse) other;
        // Two unmanaged instances pass this check, since both managers are null, and then fail the
        // next one with IllegalStateException.
        if (els.pcStateManager != this.pcStateManager) {
            throw new IllegalArgumentException();
        }

        if (this.pcStateManager == null) {
            throw new IllegalStateException();
        }

        for (int i = 0; i < fields.length; ++i) {
            pcCopyField(els, fields[i]);
        }
    }

    private static final String pcGetrelCourse(ArtCourse els) {
        if (els.pcStateManager == null) {
            return els.relCourse;
        }
        // Absolute index of relCourse, equal to Course's managed field count.
        int field = pcInheritedFieldCount + 0;
        els.pcStateManager.accessingField(field);
        return els.relCourse;
    }

    private static final void pcSetrelCourse(ArtCourse els, String desc) {
        if (els.pcStateManager == null) {
            els.relCourse = desc;
            return;
        }
        els.pcStateManager.settingStringField
                (els, pcInheritedFieldCount + 0, els.relCourse, desc, 0);
    }

    /**
     * Evaluated once when the class is initialized, from Course's count at that moment.
     */
    private static int pcInheritedFieldCount = Course.
            pcGetManagedFieldCount();
    private static String[] pcFieldNames = new String[]{"relCourse"};
    private static Class[] pcFieldTypes = new Class[]{String.class};
    private static byte[] pcFieldFlags = new byte[]{26};
    private static Class pcPCSuperclass = Course.class;

    static {
        // Registers relCourse as this class's only own field, with Course as the persistent
        // superclass. The arrays above are already set, because static initializers run in textual
        // order.
        PCRegistry.register(ArtCourse.class, pcFieldNames, pcFieldTypes,
                    pcFieldFlags, pcPCSuperclass, "ArtCourse", new ArtCourse());
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The serializing flag is read before the stream write. The detached state is cleared only
        // when that flag was true, and only after the fields have been written.
        boolean serializing = pcSerializing();
        out.defaultWriteObject();
        if (serializing) {
            pcSetDetachedState(null);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Marks the instance with DESERIALIZED before its fields are read from the stream.
        pcSetDetachedState(PersistenceCapable.DESERIALIZED);
        in.defaultReadObject();
    }

}
