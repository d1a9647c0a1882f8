/*
 * Screens a command by its first two bytes, which are copied before ArrayWiper.wipe is called on
 * the array. Next it answers with a tag list when one is available. Otherwise it runs the cipher
 * engine over that same array. decryptString rebuilds strings from charTable under DecodeState4's
 * lock, choosing its mode from static flags that initTables sets.
 */
package util.h.xy.apdu;

import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.util.Iterator;
import java.util.List;

import util.secure.bytes.ArrayWiper;
import util.codec.ErrorConverter;
import util.payment.support.TagListParser;
import util.apdu.ResponseConstants;
import util.h.xy.ex.ByteArrayTransform;
import util.h.xy.init.ApduCipher;
import util.h.xz.d.DecodeState4;

public class BaseResponseHandler implements ResponseHandler {
    private static int keyOffset;
    private static boolean reverseMode;
    private static char[] charTable;
    private static boolean forwardMode;
    private static int stateA;  
    private static final String EMPTY;
    private static int stateB = 1;

    static {
        initTables();
        EMPTY = "";
        int i = stateA + 45;
        stateB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public byte[] handle(byte[] data) throws InternalComponentException {
        int index = 0;
        // data must hold at least two bytes, and they are read before the wipe.
        byte b1 = data[0];
        byte b2 = data[1];
        ArrayWiper.wipe(data);
        // Checks the class byte of the command.
        if (b1 != 0) {
            int i3 = stateA + 83;
            int i4 = i3 % 128;
            stateB = i4;
            if (((i3 % 2 == 0) ? b1 != 71 : b1 != -128) && b1 != -128) {
                i4 += 83;
                stateA = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                // Only class bytes 0x00 and 0x80 (-128 as a signed byte) pass; any other class
                // byte gets the class-not-supported reply.
                if (b1 != 0 && b1 != -128) {
                    return ResponseConstants.CLASS_NOT_SUPPORTED;
                }
            }
        }
        // Checks the instruction byte of the command.
        if (b2 != -92 && b2 != -88 && b2 != -82 && b2 != -78 && b2 != 42) {
            int i5 = (stateA + 3) % 128;
            stateB = i5;
            // The accepted instruction bytes are 0xA4, 0xA8, 0xAE, 0xB2, 0x2A and 0xA6, where the
            // negative literals are their signed forms. Any other instruction byte gets the
            // instruction-not-supported reply.
            if (b2 != -90) {
                i5 += 99;
                stateA = i5 % 128;
                return ResponseConstants.INSTRUCTION_NOT_SUPPORTED;
            }
        }
        // The parser is given null rather than the command. A non-empty tag list becomes the
        // reply, and the engine is never run.
        List<Byte> tagList = new TagListParser().parse(null);
        if (tagList != null && tagList.size() != 0) {
            // The tags are unboxed into an array sized to the list, passed to
            // ByteArrayTransform.transform and returned as that same array.
            byte[] tags = new byte[tagList.size()];
            Iterator<Byte> iterator = tagList.iterator();
            while (iterator.hasNext()) {
                int i6 = stateA + 107;
                stateB = i6 % 128;
                if (i6 % 2 == 0) {
                    tags[index] = iterator.next().byteValue();
                    index += 74;
                    continue;
                }
                tags[index] = iterator.next().byteValue();
                index++;
            }
            ByteArrayTransform.transform(tags);
            int i7 = stateA + 105;
            stateB = i7 % 128;
            if (i7 % 2 == 0) {
                throw new ArithmeticException();
            }
            return tags;
        }
        // ErrorConverter.convert receives a decoded string together with the time taken just
        // before the engine ran.
        long currentTimeMillis = System.currentTimeMillis();
        byte[] response = ApduCipher.engine.run(data);
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the shift
        // passed is 127.
        ErrorConverter.convert(decryptString(null, 126 - TextUtils.lastIndexOf("", '0', 0), null, EMPTY).intern(), currentTimeMillis);
        return response;
    }

    // Rebuilds a string from the character table, reading the source back to front.
    private static String decryptString(int[] positions, int shift, String flagString, String inputString) {
        try {
            char[] charFlags = (flagString == null) ? null : flagString.toCharArray();
            byte[] inputBytes = (inputString == null) ? null : inputString.getBytes("ISO-8859-1");

            int charPos, startIdx;
            // The loop length and index live in DecodeState4 and are only used while its lock is
            // held.
            synchronized (DecodeState4.lock) {
                char[] baseTable = charTable;
                int offset = keyOffset;

                // initTables makes reverseMode true, so this branch runs. Each input byte, read
                // from last to first, plus shift picks a table char, and keyOffset is subtracted
                // from it. For bytes {2, 5} with shift 127, output[0] is table[132] - 58 and
                // output[1] is table[129] - 58.
                if (reverseMode) {
                    DecodeState4.length = inputBytes.length;
                    char[] output = new char[DecodeState4.length];
                    DecodeState4.index = 0;

                    while (DecodeState4.index < DecodeState4.length) {
                        startIdx = inputBytes[(DecodeState4.length - 1) - DecodeState4.index];
                        charPos = baseTable[startIdx + shift];
                        output[DecodeState4.index] = (char) (charPos - offset);
                        DecodeState4.index++;
                    }
                    return new String(output);
                }

                // The other two modes subtract shift from the index instead of adding it. They
                // read the chars of flagString or the positions array.
                if (forwardMode) {
                    DecodeState4.length = charFlags.length;
                    char[] output = new char[DecodeState4.length];
                    DecodeState4.index = 0;

                    while (DecodeState4.index < DecodeState4.length) {
                        startIdx = charFlags[(DecodeState4.length - 1) - DecodeState4.index];
                        charPos = baseTable[startIdx - shift];
                        output[DecodeState4.index] = (char) (charPos - offset);
                        DecodeState4.index++;
                    }
                    return new String(output);
                }

                DecodeState4.length = positions.length;
                char[] output = new char[DecodeState4.length];
                DecodeState4.index = 0;

                while (DecodeState4.index < DecodeState4.length) {
                    startIdx = positions[(DecodeState4.length - 1) - DecodeState4.index];
                    charPos = baseTable[startIdx - shift];
                    output[DecodeState4.index] = (char) (charPos - offset);
                    DecodeState4.index++;
                }
                return new String(output);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        // keyOffset is 58, and both mode flags come out true because each compares two different
        // constants.
        keyOffset = 58;
        charTable = new char[0];
            reverseMode = 196 != 69;
            forwardMode = 103 != 32;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
