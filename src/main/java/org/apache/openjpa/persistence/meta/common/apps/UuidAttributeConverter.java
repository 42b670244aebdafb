package org.apache.openjpa.persistence.meta.common.apps;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.util.UUID;

/**
 * Stores a UUID as its String form and reads it back from that form; null stays null.
 */
@Converter
public class UuidAttributeConverter implements AttributeConverter<UUID, String> {

    public String convertToDatabaseColumn(UUID attribute) {
        return attribute == null ? null : attribute.toString();
    }

    public UUID convertToEntityAttribute(String dbData) {
        return dbData == null ? null : UUID.fromString(dbData);
    }
}
