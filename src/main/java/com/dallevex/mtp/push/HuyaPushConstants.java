/*
 * Maps the UmSwitch setting between its enum constants and their text names, so a configured
 * string can become a switch value and back.
 */
package com.dallevex.mtp.push;

public class HuyaPushConstants {

    public enum UmSwitch {
        ONLY_ON_SAMSUNG,
        OPEN,
        CLOSE;

        private static final String TEXT_ONLY_ON_SAMSUNG = "ONLY_ON_SAMSUNG";
        private static final String TEXT_OPEN = "OPEN";
        private static final String TEXT_CLOSE = "CLOSE";

        /**
         * Matching is case-sensitive, so null or any unrecognised text, such as "open", falls back
         * to CLOSE.
         */
        public static UmSwitch convertToEnum(String text) {
            if (TEXT_ONLY_ON_SAMSUNG.equals(text)) {
                return ONLY_ON_SAMSUNG;
            } else if (TEXT_OPEN.equals(text)) {
                return OPEN;
            } else {
                return CLOSE;
            }

        }

        /**
         * Null falls through to the last branch and yields the CLOSE text.
         */
        public static String convertToString(UmSwitch e) {
            if (ONLY_ON_SAMSUNG == e) {
                return TEXT_ONLY_ON_SAMSUNG;
            } else if (OPEN == e) {
                return TEXT_OPEN;
            } else {
                return TEXT_CLOSE;
            }
        }
    }
}
