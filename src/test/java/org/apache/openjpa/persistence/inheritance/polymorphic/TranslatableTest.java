/*
 * Tests Translatable through an empty anonymous subclass: its translations start empty and then
 * hold exactly the one added Translation.
 */
package org.apache.openjpa.persistence.inheritance.polymorphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

/** The translations a translatable hands out. */
public class TranslatableTest {

    @Test
    public void translationsAreEmptyBeforeAnyAddAndHoldWhatWasAdded() {
        Translatable translatable = new Translatable() { };
        assertTrue(translatable.getTranslations().isEmpty());
        Translation translation = new Translation();
        translatable.addTranslation(translation);
        // Equality with a singleton set holds only if getTranslations returns a Set whose single
        // element is that translation.
        assertEquals(Collections.singleton(translation), translatable.getTranslations());
    }
}
