/*
 * Represents a pair of an object identifier and an arbitrary value that encodes as a two-element
 * ASN.1 sequence. Instances come from the public constructor or from getInstance. getInstance
 * passes existing pairs through and rejects null with an IllegalArgumentException whose message is
 * built by decryptString. Any other object is read as a sequence through SequenceReader, taking
 * elements 0 and 1. toPrimitive rebuilds the sequence in that same order. The static counters
 * indexState and nextIndex are advanced modulo 128 by the accessors and getInstance, and their
 * parity decides whether some calls throw instead of returning.
 */
package util.security.encoding.algorithms;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import util.security.encoding.asn1.SequenceBuilder;
import util.security.encoding.asn1.ObjectIdentifier;
import util.security.encoding.asn1.SequenceReader;
import util.security.encoding.asn1.VectorBuilder;
import util.security.encoding.asn1.AnyValue;
import util.security.encoding.asn1.EncodableBase;
import util.security.encoding.asn1.Primitive;
import util.security.strings.cipher.DecodeState3;

public final class AlgorithmPair
        extends EncodableBase {
    /**
     * Shared by all instances. indexState starts at 1, so the first getInstance call sees 74,
     * which is even, and goes on.
     */
    private static int indexState = 1;
    private static int nextIndex;
    /**
     * decodeKey is added to the caller's offset to index the tables, so callers pass offsets that
     * include its negation.
     */
    private static int decodeKey = -254949278;
    private static int decodeStep = 125;
    private ObjectIdentifier algorithm;
    private AnyValue parameters;

    // Decodes an obfuscated string from the cipher tables of this class.
    private static String decryptString(byte xorKey, int offset, short addend, int charBase, int lengthAdjust) {
        String result;
        int length;
        // DecodeState3 keeps the index, count and char state in static fields, so the lock
        // serialises every decode that uses them.
        synchronized (DecodeState3.lock) {
            StringBuilder builder = new StringBuilder();
            int stepValue = decodeStep;

            int flag;
            // The length is lengthAdjust plus decodeStep. A sum of exactly -1 means the length is
            // instead stored in the table at the offset, and flag then moves the char run one
            // entry past that stored length.
            length = lengthAdjust + stepValue;
            if (length == -1) {
                flag = 1;
            }
            else {
                flag = 0;
            }
            if (flag != 0) {
                // cipherBytes is created at class load and never set to null in this class, so the
                // byte path is taken and cipherShorts is not read.
                byte[] bytes = cipherBytes;
                if (bytes != null) {
                    int byteValue = bytes[decodeKey + offset];
                    // The stored entry plus decodeStep is truncated to a byte, so a stored length
                    // cannot exceed 127.
                    length = (byte) (stepValue + byteValue);
                }
                else {
                    int shortValue = cipherShorts[decodeKey + offset];
                    length = (short) (stepValue + shortValue);
                }
            }

            // A length of zero or less leaves the builder empty, and an empty string is returned.
            if (length > 0) {
                // Entries are read backwards, from this highest index down to the first entry of
                // the run, one entry for each char after the first.
                DecodeState3.index = offset + length - 2 + decodeKey + flag;
                // The first char does not come from the table: it is charBase plus decodeCount,
                // truncated to 16 bits.
                DecodeState3.current = (char) (charBase + decodeCount);
                builder.append(DecodeState3.current);
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.count = 1;
                while (DecodeState3.count < length) {
                    byte[] bytes;
                    if ((bytes = cipherBytes) != null) {
                        byte byteValue = bytes[DecodeState3.index--];
                        // Each later char is the previous one plus (xorKey XOR the entry plus
                        // addend, as a byte). For example, a previous char of 65, xorKey 64 and an
                        // entry-plus-addend of 3 give 65 + (64 ^ 3) = 65 + 67 = 132.
                        DecodeState3.current = (char) (DecodeState3.previous + (xorKey ^ (byte) (byteValue + addend)));
                    }
                    else {
                        short shortValue = cipherShorts[DecodeState3.index--];
                        DecodeState3.current = (char) (DecodeState3.previous + (xorKey ^ (short) (shortValue + addend)));
                    }
                    builder.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    ++DecodeState3.count;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private static int decodeCount = -791465991;
    private static byte[] cipherBytes = new byte[27];
    private static short[] cipherShorts;

    static {
        cipherBytes[0] = (byte) -98;
        cipherBytes[1] = (byte) -123;
        cipherBytes[2] = (byte) -57;
        cipherBytes[3] = (byte) -122;
        cipherBytes[4] = (byte) -7;
        cipherBytes[5] = (byte) -111;
        cipherBytes[6] = (byte) -15;
        cipherBytes[7] = (byte) -123;
        cipherBytes[8] = (byte) -119;
        cipherBytes[9] = (byte) -87;
        cipherBytes[10] = (byte) -39;
        cipherBytes[11] = (byte) -109;
        cipherBytes[12] = (byte) 2;
        cipherBytes[13] = (byte) 75;
        cipherBytes[14] = (byte) 54;
        cipherBytes[15] = (byte) -119;
        cipherBytes[16] = (byte) 77;
        cipherBytes[17] = (byte) 63;
        cipherBytes[18] = (byte) -12;
        cipherBytes[19] = (byte) -115;
        cipherBytes[20] = (byte) -113;
        cipherBytes[21] = (byte) -17;
        cipherBytes[22] = (byte) 90;
        cipherBytes[23] = (byte) 56;
        cipherBytes[24] = (byte) -124;
        cipherBytes[25] = (byte) -5;
        cipherBytes[26] = (byte) -117;
    }

    public final AnyValue getParameters() {
        // nextIndex + 61 decides the outcome: an odd sum returns parameters, while an even one
        // throws a NullPointerException.
        int i = nextIndex + 61;
        indexState = i % 128;
        if (i % 2 != 0) {
            return parameters;
        }
        throw null;
    }

    public final ObjectIdentifier getAlgorithm() {
        // Sets nextIndex to indexState + 83 and indexState to that plus 117, both modulo 128;
        // algorithm is returned either way.
        indexState = ((nextIndex = (indexState + 83) % 128) + 117) % 128;
        return algorithm;
    }

    @Override
    public final Primitive toPrimitive() {
        // algorithm goes first and parameters second, the same order the private constructor reads
        // back with indexes 0 and 1.
        VectorBuilder vector = new VectorBuilder(2);
        vector.add(algorithm);
        vector.add(parameters);
        SequenceBuilder sequence = new SequenceBuilder(vector);
        // The sequence is already built when this parity check runs; an even sum throws instead of
        // returning it.
        int i = nextIndex + 23;
        indexState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return sequence;
    }

    public static AlgorithmPair getInstance(Object o) {
        // indexState + 73 must be even for any conversion to happen; an odd sum throws
        // ArithmeticException before the argument is examined.
        int i = indexState + 73;
        nextIndex = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        // An existing pair is returned as the same object.
        if (o instanceof AlgorithmPair) {
            indexState = (nextIndex + 99) % 128;
            return (AlgorithmPair) o;
        }
        if (o == null) {
            // The xorKey, offset, addend, char base and length adjustment are each formed from
            // framework calls plus constants, and the decoded text becomes the exception message.
            throw new IllegalArgumentException(decryptString((byte) (View.MeasureSpec.getMode(0) + 64),
                    TextUtils.getCapsMode("", 0, 0) + 254949278, (short) (ImageFormat.getBitsPerPixel(0) - 67),
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 791466101, TextUtils.getCapsMode("", 0, 0) - 126)
                    .intern());
        }
        // Any other object is read as a sequence; SequenceReader.read decides which inputs it
        // accepts.
        return new AlgorithmPair(SequenceReader.read(o));
    }

    private AlgorithmPair(SequenceReader reader) {
        // Element 0 must be an ObjectIdentifier or the cast throws ClassCastException; element 1
        // is kept as any value.
        this.algorithm = (ObjectIdentifier) reader.get(0);
        this.parameters = reader.get(1);
    }

    public AlgorithmPair(ObjectIdentifier algorithm, AnyValue parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }
}
