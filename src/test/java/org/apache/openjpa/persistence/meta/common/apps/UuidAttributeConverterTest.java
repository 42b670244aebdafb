/*
 * Converts a random UUID to its canonical String and back through UuidAttributeConverter and
 * requires exact equality both ways. It also checks that null passes through either direction as
 * null instead of throwing.
 */
package org.apache.openjpa.persistence.meta.common.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.UUID;

import org.junit.Test;

public class UuidAttributeConverterTest {

    @Test
    public void uuidRoundTripsThroughItsStringForm() {
        UuidAttributeConverter converter = new UuidAttributeConverter();
        UUID uuid = UUID.randomUUID();
        assertEquals(uuid.toString(), converter.convertToDatabaseColumn(uuid));
        assertEquals(uuid, converter.convertToEntityAttribute(uuid.toString()));
        assertNull(converter.convertToDatabaseColumn(null));
        assertNull(converter.convertToEntityAttribute(null));
    }
}
