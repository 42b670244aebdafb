package org.apache.openjpa.persistence.kernel.common.apps;

import java.io.Serializable;
import java.util.StringTokenizer;

/**
 * Root of the AppIdSub classes: it holds the identity class that their ids extend and the
 * delimiter of the ids' String form.
 */
public abstract class AppIdSubA {

    /**
     * Separates the key values in an id's String form.
     */
    public static final String DELIMITER = "::";

    /**
     * Identity class holding pka; subclasses append their own keys to its String form.
     */
    public static class ID implements Serializable {
        private static final long serialVersionUID = 1L;

        public int pka;

        public ID() {
        }

        public ID(String str) {
            fromString(str);
        }

        public int hashCode() {
            return pka;
        }

        /**
         * Equal only to an id of the same class with the same pka.
         */
        public boolean equals(Object other) {
            return other != null && other.getClass() == getClass() && ((ID) other).pka == pka;
        }

        public String toString() {
            return String.valueOf(pka);
        }

        /**
         * Reads pka from the first token and returns the tokenizer for the subclasses' tokens.
         */
        StringTokenizer fromString(String str) {
            StringTokenizer tok = new StringTokenizer(str, DELIMITER);
            pka = Integer.parseInt(tok.nextToken());
            return tok;
        }
    }
}
