package com.drateria.sdk.model.help;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Helper class that contains several useful methods.
 *
 */
public class BytesHelper {

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Transform array of byte into readable hex string
     */
    public static String toHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking drops sign extension; without it, byte -1 would give a negative index.
            // Example: {0x0A, (byte) 0xFF} yields "0AFF", always upper case.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }


    /**
     * Represent an int as string
     * @return The number converted to string and then to bytes.
     */
    public static byte[] toByteArray(int value) {
        // This is decimal text in the default charset, not four binary bytes: 42 becomes {0x34,
        // 0x32}.
        return String.valueOf(value).getBytes();
    }

    /**
     * Return the int of a given bytes array
     * @return the int number converted from string bytes
     */
    public static int toInt(byte[] bytes) {
        // Inverse of toByteArray. Non-numeric bytes throw NumberFormatException.
        return Integer.parseInt(new String(bytes));
    }

    /**
     * Converts an array of byte arrays into a byte array following the format:
     * block count[4 bytes] + block1 length[4 bytes] + block1 data[len(block1) bytes] ... + blockn length[4 bytes] + blockn data[len(blockn) bytes]
     * @param data array of block of bytes
     */
    public static byte[] serialize(byte[][] data) {
        byte[] output = null;
        // Null or empty input yields null rather than an encoded zero count. The layout matches
        // ArrayHelper.serialize, so either deserialize reads it.
        if (data != null && data.length > 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            DataOutputStream dataOut = new DataOutputStream(byteArrayOutputStream);
            try {
                dataOut.writeInt(data.length);
                for (byte[] chunk : data) {
                    serialize(dataOut, chunk);
                }
                dataOut.flush();
                byteArrayOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    dataOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            output = byteArrayOutputStream.toByteArray();
        }
        return output;
    }

    /**
     * Writes the specified bytes into a DataOutputStream following the format:
     * total length[4 bytes] + data[len(data) bytes]
     * @throws IOException thrown by the {@link DataOutputStream} class
     */
    public static void serialize(DataOutputStream dataOut, byte[] data) throws IOException {
        // Both branches write a four-byte length, so an empty block becomes 00000000 with no data.
        // A null block throws NullPointerException.
        if (data.length > 0) {
            dataOut.writeInt(data.length);
            dataOut.write(data);
        } else {
            dataOut.writeInt(0);
        }
    }

    /**
     * Converts the array of bytes into a byte array of byte arrays.
     * This method is able to deserialize it following the format:
     * block count[4 bytes] + block1 length[4 bytes] + block1 data[len(block1) bytes] ... + blockn length[4 bytes] + blockn data[len(blockn) bytes]
     */
    public static byte[][] deserialize(byte[] data) {
        byte[][] output = null;
        if (data != null && data.length > 0) {
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
            DataInputStream in = new DataInputStream(byteArrayInputStream);
            try {
                int len = in.readInt();
                // A count of zero or less returns null. If input ends early, the IOException is
                // printed and null is returned. A negative
                // block length throws NegativeArraySizeException, which is not caught.
                if (len > 0) {
                    output = new byte[len][];
                    for (int i = 0; i < len; i++) {
                        int totalBytes = in.readInt();
                        byte[] data1 = new byte[totalBytes];
                        in.readFully(data1);
                        output[i] = data1;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                output = null;
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return output;
    }

}
