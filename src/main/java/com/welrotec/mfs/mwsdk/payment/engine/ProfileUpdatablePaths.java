package com.welrotec.mfs.mwsdk.payment.engine;

import util.text.decoding.shared.ByteFlagDecryptor;

/**
 * <p>
 * This class contains the {@link ProfileUpdatablePaths} exposed by the SDK for
 * the different schemes.
 * </p>
 */
public class ProfileUpdatablePaths
{
    /**
     * <p>
     * The updatable paths for Visa.
     * </p>
     */
    public static class Visa
    {
    }


    /**
     * <p>
     * The updatable paths for Mastercard.
     * </p>
     */
    public static class Mastercard
    {
        private static char[] encodedChars;

        public static final String ISSUER_DYNAMIC_DISCRETIONARY_DATA;

        public static final String APPLICATION_PREFERED_NAME_MAIN_AID;

        static
        {
            initEncodedChars();
            ISSUER_DYNAMIC_DISCRETIONARY_DATA = decode(new int[]{}, "", false).intern();
            APPLICATION_PREFERED_NAME_MAIN_AID = decode(new int[]{}, "\u0001\u0001\u0001\u0001", true).intern();
        }

        /**
         * <p>
         * Decodes a string from the shared character table: each character is
         * rebuilt from its flag bit and the previous character, the result is
         * rotated, optionally reversed, and shifted back by an offset.
         * </p>
         */
        private static String decode(int[] params, String flagString, boolean reverse)
        {
            try
            {
                byte[] flags = flagString != null ? flagString.getBytes("ISO-8859-1") : null;
                String result;
                synchronized (ByteFlagDecryptor.lock)
                {
                    int start = params[0];
                    int length = params[1];
                    int offset = params[2];
                    int rotation = params[3];
                    char[] table = encodedChars;
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (flags != null)
                    {
                        char[] decoded = new char[length];
                        ByteFlagDecryptor.index = 0;
                        char previous = '\0';
                        while (ByteFlagDecryptor.index < length)
                        {
                            if (flags[ByteFlagDecryptor.index] == 1)
                            {
                                decoded[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) + 1 - previous);
                            }
                            else
                            {
                                decoded[ByteFlagDecryptor.index] = (char) ((chars[ByteFlagDecryptor.index] << 1) - previous);
                            }
                            previous = decoded[ByteFlagDecryptor.index];
                            ByteFlagDecryptor.index++;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0)
                    {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse)
                    {
                        char[] reversed = new char[length];
                        ByteFlagDecryptor.index = 0;
                        while (ByteFlagDecryptor.index < length)
                        {
                            reversed[ByteFlagDecryptor.index] = chars[length - ByteFlagDecryptor.index - 1];
                            ByteFlagDecryptor.index++;
                        }
                        chars = reversed;
                    }
                    if (offset > 0)
                    {
                        ByteFlagDecryptor.index = 0;
                        while (ByteFlagDecryptor.index < length)
                        {
                            chars[ByteFlagDecryptor.index] = (char) (chars[ByteFlagDecryptor.index] - params[2]);
                            ByteFlagDecryptor.index++;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }
            catch (Throwable thrown)
            {
                throw sneakyThrow(thrown);
            }
        }

        static void initEncodedChars()
        {
            encodedChars = new char[]{};
        }

        // Rethrows any throwable unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T) thrown;
        }
    }


    private ProfileUpdatablePaths()
    {
    }
}
