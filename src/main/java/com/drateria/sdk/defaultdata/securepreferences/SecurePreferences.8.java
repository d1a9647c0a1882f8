package com.drateria.sdk.defaultdata.securepreferences;

import android.content.SharedPreferences;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public class SecurePreferences implements SharedPreferences {
    private static final byte[] ENCODED_STRINGS = {};
    private static final byte[] ENCODED_STRINGS_SECONDARY;
    private static final byte[] ENCODED_STRINGS_PRIMARY;
    private static int sFlowState;
    private static char[] sCharTable;
    private final SharedPreferences mDelegate;

    class SecureEditor implements SharedPreferences.Editor {
        private static final byte[] EDITOR_STRING_TABLE = {};
        private static final byte[] EDITOR_SUBTRACTIVE_TABLE;
        private static final byte[] EDITOR_ADDITIVE_TABLE;
        private static int sEditorFlowSeed;
        private static int sEditorFlowState;
        private final SharedPreferences.Editor mDelegate;

        /**
         * Encrypts the value (null stays null) and stores it under the transformed key.
         */
        private SharedPreferences.Editor putEncrypted(String key, String value) {
            synchronized (this) {
                String encryptedValue;
                try {
                    encryptedValue = value != null ? encrypt(value) : null;
                } catch (GeneralSecurityException e) {
                    throw new SecurityException(new StringBuilder("Encryption failed for key=").append(key).toString(), e);
                }
                mDelegate.putString(SecurePreferences.toStoredKey(key), encryptedValue);
            }
            return this;
        }

        /**
         * Creates a random 12-byte initialization vector.
         */
        private byte[] generateIv() {
            int unused = 2 % 2;
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            int next = sEditorFlowSeed + 37;
            sEditorFlowState = next % 128;
            if (next % 2 == 0) {
                int trap = 24 / 0;
            }
            return iv;
        }

        /**
         * Decodes an obfuscated string from the editor's string table.
         */
        private static String decodeString(byte base, short length, byte start) {
            byte[] table = EDITOR_STRING_TABLE;
            int value = 99 - base;
            int index = start * 2 + 4;
            int doubled = length * 2;
            byte[] out = new byte[1 - doubled];
            int last = 0 - doubled;
            int pos;
            if (table == null) {
                pos = 0;
                value += last;
                index++;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    return new String(out, 0);
                }
                byte delta = table[index];
                pos++;
                value += delta;
                index++;
            }
        }

        /**
         * Decodes an obfuscated string by adding table deltas; the result goes to result[0].
         */
        private static void decodeAdditive(int length, short start, int base, Object[] result) {
            int value = 100 - base * 3;
            int index = start * 2 + 4;
            int scaled = length * 3;
            byte[] table = EDITOR_ADDITIVE_TABLE;
            byte[] out = new byte[scaled + 7];
            int last = scaled + 6;
            int pos;
            if (table == null) {
                int saved = index;
                pos = 0;
                index++;
                value = value + saved - 3;
            } else {
                pos = 0;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    result[0] = new String(out, 0);
                    return;
                }
                pos++;
                byte delta = table[index];
                index++;
                value = value + delta - 3;
            }
        }

        /**
         * Decodes an obfuscated string by subtracting table deltas; the result goes to result[0].
         */
        private static void decodeSubtractive(int base, int length, short start, Object[] result) {
            int index = 19 - start * 16;
            byte[] table = EDITOR_SUBTRACTIVE_TABLE;
            int last = length * 16;
            int value = 99 - base;
            byte[] out = new byte[last + 1];
            int pos;
            if (table == null) {
                value = last + -index + 6;
                pos = 0;
            } else {
                pos = 0;
            }
            while (true) {
                index++;
                out[pos] = (byte) value;
                if (pos == last) {
                    result[0] = new String(out, 0);
                    return;
                }
                byte delta = table[index];
                pos++;
                value = value + -delta + 6;
            }
        }

        /**
         * Throws any throwable without declaring it as checked.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
