/*
 * Builds, concatenates and searches object arrays, and packs a byte[][] into one length-prefixed
 * byte[] and back. merge allocates its result through newInstance, using the first array's runtime
 * class, then hands off to the three-argument merge, which copies first and then last. serialize
 * and deserialize share one layout: a 4-byte big-endian block count, then each block as a 4-byte
 * length followed by its bytes.
 */
package com.drateria.sdk.model.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.security.InvalidParameterException;

public class ArrayHelper {

    @SuppressWarnings("unchecked")
	public static <T> T[] newInstance(Class<T> componentTypeOfReturnedArray, int length) {
        // The argument must be an array class, not the element type, because its component type is
        // what Array.newInstance receives. For example, String[].class gives a String[] of the
        // given length, while a non-array class makes getComponentType return null and the call
        // throw.
        return (T[]) Array.newInstance(componentTypeOfReturnedArray.getComponentType(), length);
    }

    public static <T> T[] merge(T[] first, T[] last) {
        final int m = first.length;
        final int n = last.length;
        // Taking first's runtime class keeps the element type, so merging a String[2] and a
        // String[3] gives a String[5]. Elements of last that the type can't hold make
        // System.arraycopy throw ArrayStoreException.
        T[] result = newInstance((Class<T>) (Class<?>) first.getClass(), m + n);
        return merge(first, last, result);
    }

    public static <T> T[] merge(T[] first, T[] last, T[] dest) {
        final int m = first.length;
        final int n = last.length;
        // dest may be longer than needed, and slots from m+n on keep their earlier values. For
        // example, m=2 and n=3 copied into a length-6 dest leave index 5 untouched.
        if (m+n > dest.length) {
            throw new InvalidParameterException("Length of destination array is not big enough.");
        }
        System.arraycopy(first, 0, dest, 0, m);
        System.arraycopy(last, 0, dest, m, n);
        return dest;
    }

    private static final String EMPTY_STRING = "";

    /**
     * Method will search in the arr parameter if exists an element that starts with the specified prefix String.
     * @return the first element that starts with the prefix String or null if doesn't found any.
     */
    public static String findFirstPrefixInStrArr(String prefix, String[] arr) {
        if (prefix == null || EMPTY_STRING.equals(prefix)) {
            throw new IllegalArgumentException("Invalid prefix " + prefix);
        }
        // A null arr or a null element throws NullPointerException here. Elements are tested in
        // order, so the earliest match wins.
        for (String element : arr) {
            if (element.startsWith(prefix)) {
                return element;
            }
        }
        return null;
    }

    public static byte[] serialize(byte[][] data) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(byteArrayOutputStream);
        // Counts and lengths are big-endian 4-byte ints, so {{1,2},{}} becomes 4+4+2+4 = 14 bytes.
        dataOut.writeInt(data.length);
        for (int i=0; i < data.length; i++) {
            dataOut.writeInt(data[i].length);
            dataOut.write(data[i]);
        }
        dataOut.flush();
        byteArrayOutputStream.flush();
        return byteArrayOutputStream.toByteArray();
    }

    public static byte[][] deserialize(byte[] data) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        DataInputStream in = new DataInputStream(byteArrayInputStream);
        int len = in.readInt();
        byte[][] output = new byte[len][];
        // A count of zero returns an empty array. A negative count has already thrown
        // NegativeArraySizeException at the allocation above, and short input makes readInt or
        // readFully throw EOFException.
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                int totalBytes = in.readInt();
                byte[] data1 = new byte[totalBytes];
                in.readFully(data1);
                output[i] = data1;
            }
        }
        return output;
    }
}
