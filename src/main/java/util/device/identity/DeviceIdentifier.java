/*
 * Builds device identifier byte arrays by joining segments end to end. Each builder derives seed
 * bytes by XOR-ing two hex constants from IdConstants, reads a Settings.Secure value, then appends
 * its own device-derived data: reflected capability flags, static fields and cipher output in
 * buildSecureId, a reflected int in buildBasicId, or the getIdWithContext bytes and optional key
 * bytes in buildFullId. getDefaultId and getIdFromSeed return the Base64 form of buildBasicId. The
 * static initializer must fill keyMask, keySeed, charKey, keyBytes and offset before any private
 * string decoder runs, because those decoders produce the setting names, class names and method
 * names used for reflection. The fields counter and state are shared step values, each kept in the
 * range 0 to 127.
 */
package util.device.identity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import util.observable.MainThread;
import util.secure.bytes.ArrayWiper;
import util.digest.sha256.Base64Codec;
import util.device.HexCodec;
import util.h.xy.init.ApduCipher;
import util.h.xy.init.IdConstants;
import util.internal.sdk.support.SupportProbe;
import util.internal.text.decode.CharDecodeState;
import util.internal.text.decode.StringDecodeState;

public final class DeviceIdentifier {

    /**
     * Holds only static members, so the constructor is private and no instances are made.
     */
    private DeviceIdentifier() {
    }

    /**
     * Returns the same Base64-encoded bytes as getIdFromSeed.
     */
    public static byte[] getDefaultId() {
        return getIdFromSeed("");
    }

    /**
     * Base64-encodes the raw bytes from buildBasicId and returns the encoded form as a byte array,
     * not a String.
     */
    public static byte[] getIdFromSeed(String seed) {
        return Base64Codec.encode(buildBasicId());
    }

    /**
     * Joins seven segments into one array. Any exception, including checked ones from reflection,
     * leaves through sneakyThrow without being wrapped.
     */
    public static byte[] buildSecureId() throws InternalComponentException {
        try {
            Context baseCtx = MainThread.getInstance().getContext();

            // Derive seed bytes by XOR'ing the two hex-encoded seeds
            byte[] hexDecodedA = new byte[(IdConstants.seedHexA.length() + 1) / 2];
            // Turns each pair of hex digits into one byte. A 6-character constant gives (6+1)/2 =
            // 3 bytes, from substrings [0,2), [2,4) and [4,6). With an odd length, the last
            // substring would reach past the end, so the constants need an even length.
            for (int i = 0; i < hexDecodedA.length; ++i) {
                hexDecodedA[i] =
                        (byte)Integer.parseInt(IdConstants.seedHexA.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] hexDecodedB = new byte[(IdConstants.seedHexB.length() + 1) / 2];
            for (int i = 0; i < hexDecodedB.length; ++i) {
                hexDecodedB[i] =
                        (byte)Integer.parseInt(IdConstants.seedHexB.substring(2 * i, 2 * i + 2), 16);
            }
            // The result is as long as A. B repeats cyclically through i % length: with A at 4
            // bytes and B at 3, byte 3 is A[3] ^ B[0]. B must not be empty, or the modulo throws
            // ArithmeticException.
            byte[] seedBytes = new byte[hexDecodedA.length];
            for (int i = 0; i < hexDecodedA.length; ++i) {
                seedBytes[i] = (byte)(hexDecodedA[i] ^ hexDecodedB[i % hexDecodedB.length]);
            }

            // The setting name is decoded with key 11213 minus getDoubleTapTimeout() >> 16. That
            // shift is 0 for any timeout below 65536. If the setting is absent, getString returns
            // null, and the later getBytes call then throws.
            String secureSetting = Settings.Secure.getString(baseCtx.getContentResolver(),
                    decryptString("", 11213 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());

            // Obtain, by reflection on the context, the object that is asked about each flag name
            Object flagSource;
            // Loads a class by a decoded name and calls one of its no-argument methods on baseCtx.
            // The returned object becomes the receiver for every flag query below.
            try {
                Class<?> sourceClass = Class.forName(
                        decodeString((byte)(offset | 0x40), keyBytes[47], (short)25));
                byte methodSeed = keyBytes[6];
                flagSource = sourceClass.getMethod(
                        decodeString((short)31, methodSeed, (byte)(methodSeed | 0xf))).invoke(baseCtx);
            } catch (Throwable e) {
                // Reflection wraps errors raised inside the target, for example as
                // InvocationTargetException. Rethrowing the cause lets callers see the real
                // exception. A throwable with no cause is rethrown as it is.
                Throwable ae = e.getCause();
                if (ae != null) {
                    throw ae;
                }
                throw e;
            }

            // Build one flag bit per name from a reflectively invoked boolean method
            long flags = 0L;
            String[] flagMethodNames = IdConstants.flagNames;
            // Shifts before OR-ing, so the first name ends up in the highest bit used. For three
            // names answering true, false, true, the flags are binary 101, which is 5. With more
            // than 64 names, the earliest bits shift out of the long.
            for (String methodName : flagMethodNames) {
                flags = flags << 1;
                boolean capable;
                try {
                    // Each flag name is passed as the single String argument. The result is cast
                    // to Boolean and unboxed, so a null return would throw NullPointerException.
                    byte classSeed = keyBytes[50];
                    capable = (Boolean)Class.forName(
                            decodeString((short)85, classSeed, (byte)(classSeed | 0x19)))
                            .getMethod(decodeString(keyBytes[4], keyBytes[81], (byte)(offset & 0xf0)),
                                    String.class)
                            .invoke(flagSource, methodName);
                } catch (Throwable e) {
                    Throwable ae = e.getCause();
                    if (ae != null) {
                        throw ae;
                    }
                    throw e;
                }
                flags = flags | (capable ? 1L : 0L);
            }

            // Pack capability flags into 8 bytes
            byte[] flagsBytes;
            try {
                ByteArrayOutputStream bos = null;
                DataOutputStream dos = null;
                try {
                    bos = new ByteArrayOutputStream();
                    dos = new DataOutputStream(bos);
                    // writeLong stores the value big-endian in exactly 8 bytes. Flags of 5 become
                    // 00 00 00 00 00 00 00 05.
                    dos.writeLong(flags);
                    flagsBytes = bos.toByteArray();
                } finally {
                    if (dos != null) {
                        dos.close();
                    }
                    if (bos != null) {
                        bos.close();
                    }
                }
            } catch (IOException ex) {
                // PointF.length(0, 0) is 0, so the sign expression gives 0 and the message key is
                // 1607.
                float zeroLength = PointF.length(0.0F, 0.0F);
                throw new InternalComponentException(decryptString("",
                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 1607).intern());
            }

            // Read three static String fields by reflection
            byte[] firstFieldBytes = ((String)Class.forName(
                    decodeString(keyBytes[50], keyBytes[81], (byte)(keyBytes[81] | 8)))
                    .getField(decodeString((short)49, keyBytes[24], keyBytes[124])).get(null)).getBytes();
            // Reads a public static String field through getField and get(null), which is why the
            // receiver is null. All three fields come from the same decoded class name, and
            // getBytes uses the platform default charset.
            byte[] secondFieldBytes = ((String)Class.forName(
                    decodeString(keyBytes[50], keyBytes[81], (byte)(keyBytes[81] | 8)))
                    .getField(decodeString(keyBytes[122], 28, keyBytes[124])).get(null)).getBytes();
            byte[] thirdFieldBytes = ((String)Class.forName(
                    decodeString(keyBytes[50], keyBytes[81], (byte)(keyBytes[81] | 8)))
                    .getField(decodeString((byte)(offset - 5), 25, keyBytes[50])).get(null)).getBytes();

            // Encrypts a one-byte array holding zero. String.valueOf turns the result into text,
            // and that text's bytes become the final segment.
            String cipherOutput = String.valueOf(ApduCipher.engine.encrypt(baseCtx, new byte[] {0}));
            byte[] cipherOutputBytes = cipherOutput.getBytes();

            // Assemble all seven segments in order:
            // seedBytes, secureSetting bytes, flagsBytes, the three field values, cipherOutputBytes
            byte[][] segments = {
                    seedBytes,
                    secureSetting.getBytes(),
                    flagsBytes,
                    firstFieldBytes,
                    secondFieldBytes,
                    thirdFieldBytes,
                    cipherOutputBytes
            };

            // The first pass sizes the buffer exactly, so the copy pass fills it with no gaps.
            // Segment lengths of 4, 16 and 8 give 28.
            int totalLength = 0;
            for (int i = 0; i < segments.length; i++) {
                totalLength += segments[i].length;
            }

            byte[] assembled = new byte[totalLength];
            int pos = 0;
            // Each segment starts at the sum of the lengths before it. In the 4, 16, 8 example,
            // the third segment begins at offset 20.
            for (int i = 0; i < segments.length; i++) {
                byte[] seg = segments[i];
                if (seg != null) {
                    System.arraycopy(seg, 0, assembled, pos, seg.length);
                    pos += seg.length;
                }
            }

            // Wipe sensitive intermediates
            ArrayWiper.wipe(seedBytes);
            ArrayWiper.wipeBytes(secureSetting.getBytes(StandardCharsets.UTF_8));
            ArrayWiper.wipe(flagsBytes);
            ArrayWiper.wipe(firstFieldBytes);
            ArrayWiper.wipe(secondFieldBytes);
            ArrayWiper.wipe(thirdFieldBytes);
            ArrayWiper.wipe(cipherOutputBytes);
            ArrayWiper.wipeBytes(assembled);

            return assembled;
        } catch (Throwable t) {
            // Hands back the original throwable unchanged. Writing "throw" before the call lets
            // the compiler see that the method ends here.
            throw sneakyThrow(t);
        }
    }

    /**
     * Joins three segments: seed bytes, setting bytes, and a reflected int.
     */
    public static byte[] buildBasicId() {
        try {
            Context baseCtx = MainThread.getInstance().getContext();

            // Derive seed bytes by XOR'ing the two hex-encoded seeds
            byte[] hexDecodedA = new byte[(IdConstants.seedHexA.length() + 1) / 2];
            for (int i = 0; i < hexDecodedA.length; ++i) {
                hexDecodedA[i] =
                        (byte)Integer.parseInt(IdConstants.seedHexA.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] hexDecodedB = new byte[(IdConstants.seedHexB.length() + 1) / 2];
            for (int i = 0; i < hexDecodedB.length; ++i) {
                hexDecodedB[i] =
                        (byte)Integer.parseInt(IdConstants.seedHexB.substring(2 * i, 2 * i + 2), 16);
            }
            byte[] seedBytes = new byte[hexDecodedA.length];
            for (int i = 0; i < hexDecodedA.length; ++i) {
                seedBytes[i] = (byte)(hexDecodedA[i] ^ hexDecodedB[i % hexDecodedB.length]);
            }

            // Same key as buildSecureId, 11213, whenever getKeyRepeatDelay() is below 65536 and so
            // shifts to 0.
            String secureSetting = Settings.Secure.getString(baseCtx.getContentResolver(),
                    decryptString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11213).intern());

            // Read an int from a static method looked up by reflection
            int staticValue;
            try {
                // After boot, elapsedRealtime is positive, so its sign minus 1 gives start index
                // 0. Scroll friction is positive, so the mask character is also 0.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Class<?> valueClass = Class.forName(decryptWithKey(
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                        (char)((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        TextUtils.getTrimmedLength("") + 18).intern());
                // Looks up a no-argument method and invokes it with a null receiver, so it must be
                // static. Its Integer result is unboxed.
                java.lang.reflect.Method m = valueClass.getMethod(
                        decryptString("", 17041 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                staticValue = (Integer)m.invoke(null);
            } catch (Throwable e) {
                Throwable ae = e.getCause();
                if (ae != null) {
                    throw ae;
                }
                throw e;
            }

            // Encode the value as 4 bytes
            byte[] staticValueBytes = ArrayWiper.encodeInt(staticValue);

            // Assemble segments in order: seedBytes, secureSetting bytes, staticValueBytes
            byte[][] segments = {
                    seedBytes,
                    secureSetting.getBytes(),
                    staticValueBytes
            };

            // The layout is the seed bytes, then the setting bytes, then the encoded int at the
            // tail.
            int totalLength = 0;
            for (int i = 0; i < segments.length; i++) {
                totalLength += segments[i].length;
            }

            byte[] assembled = new byte[totalLength];
            int pos = 0;
            for (int i = 0; i < segments.length; i++) {
                byte[] seg = segments[i];
                if (seg != null) {
                    System.arraycopy(seg, 0, assembled, pos, seg.length);
                    pos += seg.length;
                }
            }

            // Wipe sensitive intermediates
            ArrayWiper.wipe(seedBytes);
            ArrayWiper.wipeBytes(secureSetting.getBytes(StandardCharsets.UTF_8));
            ArrayWiper.wipeBytes(staticValueBytes);
            ArrayWiper.wipeBytes(assembled);

            return assembled;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Has no catch of its own. Exceptions from the setting lookup or the key sources propagate
     * directly, while getIdWithContext rethrows through sneakyThrow.
     */
    public static byte[] buildFullId() throws InternalComponentException {
        Context baseCtx = MainThread.getInstance().getContext();

        // Derive seed bytes by XOR'ing the two hex-encoded seeds
        byte[] hexDecodedA = new byte[(IdConstants.seedHexA.length() + 1) / 2];
        for (int i = 0; i < hexDecodedA.length; ++i) {
            hexDecodedA[i] =
                    (byte)Integer.parseInt(IdConstants.seedHexA.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] hexDecodedB = new byte[(IdConstants.seedHexB.length() + 1) / 2];
        for (int i = 0; i < hexDecodedB.length; ++i) {
            hexDecodedB[i] =
                    (byte)Integer.parseInt(IdConstants.seedHexB.substring(2 * i, 2 * i + 2), 16);
        }
        byte[] seedBytes = new byte[hexDecodedA.length];
        for (int i = 0; i < hexDecodedA.length; ++i) {
            seedBytes[i] = (byte)(hexDecodedA[i] ^ hexDecodedB[i % hexDecodedB.length]);
        }

        // Uses key 11213, since getMaxKeyCode() is far below 65536 and shifts to 0.
        String secureSetting = Settings.Secure.getString(baseCtx.getContentResolver(),
                decryptString("", 11213 - (KeyEvent.getMaxKeyCode() >> 16)).intern());

        // getIdWithContext runs checkCapabilities itself, so the capability probes run here and
        // again below.
        byte[] basicId = getIdWithContext(baseCtx);

        // Key bytes are only added when all capability checks pass
        byte[] cardKeyBytes = new byte[0];
        // Key bytes are appended only when all three capabilities hold; otherwise the last segment
        // is empty. After class initialization, state is 15, so next is 16 and counter becomes 16.
        // Because 16 is even, the SecureKeyManager branch is taken.
        if (checkCapabilities(baseCtx)) {
            int next = DeviceIdentifier.state + 1;
            DeviceIdentifier.counter = next % 128;
            if (next % 2 != 0 && Build.VERSION.SDK_INT < 50) {
                cardKeyBytes = CipherResult.obtain(baseCtx).getBytes();
            } else {
                cardKeyBytes = SecureKeyManager.getInstance(baseCtx).getKeyBytes();
            }
        }

        // Assemble segments in order: seedBytes, secureSetting bytes, basicId, cardKeyBytes
        byte[][] segments = {
                seedBytes,
                secureSetting.getBytes(),
                basicId,
                cardKeyBytes
        };

        int totalLength = 0;
        for (int i = 0; i < segments.length; i++) {
            totalLength += segments[i].length;
        }

        byte[] assembled = new byte[totalLength];
        int pos = 0;
        for (int i = 0; i < segments.length; i++) {
            byte[] seg = segments[i];
            if (seg != null) {
                System.arraycopy(seg, 0, assembled, pos, seg.length);
                pos += seg.length;
            }
        }

        // Wipe sensitive intermediates
        ArrayWiper.wipe(seedBytes);
        ArrayWiper.wipeBytes(secureSetting.getBytes(StandardCharsets.UTF_8));
        ArrayWiper.wipe(basicId);
        ArrayWiper.wipe(cardKeyBytes);
        ArrayWiper.wipeBytes(assembled);

        return assembled;
    }

    /**
     * All three probes are stored in locals before the AND, so each probe runs even when an
     * earlier one is false.
     */
    public static boolean checkCapabilities(Context context) {
        boolean gsr = SupportProbe.isSupported(context);
        boolean ac = SupportProbe.isEnabled(context);
        boolean rsi = SecureKeyManager.isAvailable();
        return gsr && ac && rsi;
    }

    /**
     * The capable branch returns the hex-decoded id followed by the encoded int. The other branch
     * returns only the encoded int, so the two results differ in length.
     */
    public static byte[] getIdWithContext(Context context) {
        try {
            if (checkCapabilities(context)) {

                // Hex-decoded id string, followed by the reflectively read int
                byte[] idHex = HexCodec.hexToBytes(SupportProbe.getIdString(context));
                int orderMode = 0;
                try {
                    // getPackedPositionGroup(0L) is 0, and getMaxKeyCode() and getEdgeSlop() both
                    // shift to 0. The call is therefore decryptWithKey(0, 0, 18).
                    Class<?> valueClass = Class.forName(decryptWithKey(
                            ExpandableListView.getPackedPositionGroup(0L),
                            (char)(KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getEdgeSlop() >> 16) + 18).intern());
                    // getAbsoluteGravity(0, 0) returns 0, so the key is 17041, the same key
                    // buildBasicId uses for its method name.
                    java.lang.reflect.Method m = valueClass.getMethod(
                            decryptString("", 17041 - Gravity.getAbsoluteGravity(0, 0)).intern());
                    orderMode = (Integer)m.invoke((Object)null);
                } catch (Throwable e) {
                    Throwable ae = e.getCause();
                    if (ae != null) {
                        throw ae;
                    }
                    throw e;
                }

                byte[] orderBytes = ArrayWiper.encodeInt(orderMode);
                byte[] result = new byte[idHex.length + orderBytes.length];
                System.arraycopy(idHex, 0, result, 0, idHex.length);
                // Copies exactly four bytes, so orderBytes must hold at least four. A 16-byte id
                // gives a 20-byte result, with the int at offsets 16 to 19.
                System.arraycopy(orderBytes, 0, result, idHex.length, 4);
                return result;

            } else {
                // Capability check failed: only the reflectively read int
                int orderMode = 0;
                try {
                    // Color.blue(0) is 0, and myPid() >> 22 is 0 for any pid below 4194304. The
                    // call is again decryptWithKey(0, 0, 18).
                    Class<?> valueClass = Class.forName(decryptWithKey(
                            Color.blue(0),
                            (char)Color.blue(0),
                            (android.os.Process.myPid() >> 22) + 18).intern());
                    java.lang.reflect.Method m = valueClass.getMethod(
                            decryptString("", 17040 - TextUtils.indexOf("", '0', 0)).intern());
                    orderMode = (Integer)m.invoke((Object)null);
                } catch (Throwable e) {
                    Throwable ae = e.getCause();
                    if (ae != null) {
                        throw ae;
                    }
                    throw e;
                }
                return ArrayWiper.encodeInt(orderMode);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // --- String decoding keys and state ---
    private static long keySeed;
    /**
     * Source characters for decryptWithKey, indexed from keyBase onward.
     */
    private static char[] charKey;

    /**
     * Set to 43 during class initialization. Read as one input to the decodeString arguments.
     */
    public static int offset;
    /**
     * XOR-ed into every character by decryptString. Only its low 16 bits survive the cast to char.
     */
    private static long keyMask;
    /**
     * The running-sum steps that decodeString reads. It also supplies the seed arguments passed to
     * decodeString.
     */
    public static byte[] keyBytes;

    /**
     * A step value in the range 0 to 127. initStaticBytes, decodeString and buildFullId write it.
     */
    private static int counter;

    /**
     * The companion step value, also in the range 0 to 127. It is read to derive counter and is 15
     * once initialization completes.
     */
    private static int state;
    private static final String className;

    static {
        // Order matters: initKeys, then initStaticBytes, then the step below. Starting from a
        // counter of 0, initStaticBytes sets offset to 43 and leaves counter at 122.
        DeviceIdentifier.offset = 0;
        DeviceIdentifier.keyBytes = null;
        DeviceIdentifier.state = 1;
        DeviceIdentifier.initKeys();
        DeviceIdentifier.initStaticBytes();
        className = DeviceIdentifier.class.getName();
        // 122 + 21 = 143, so state becomes 15. Because 143 is odd, no exception is thrown.
        int next = DeviceIdentifier.counter + 21;
        DeviceIdentifier.state = next % 128;
        if (next % 2 == 0) {
            throw new ArithmeticException();
        }
    }

    /**
     * Decodes each character independently as the character XOR its index times key XOR keyMask.
     */
    private static String decryptString(final String encoded, final int key) {
        final char[] chars = (encoded != null) ? encoded.toCharArray() : null;
        final String decodedString;
        // The index and key live in shared static fields, so the lock stops concurrent decodes
        // from overwriting each other's position.
        synchronized (StringDecodeState.lock) {
            StringDecodeState.key = key;
            final char[] decoded = new char[chars.length];
            StringDecodeState.index = 0;
            while (StringDecodeState.index < chars.length) {
                // At index 3 with key 1607, the character is XOR-ed with 4821 and with keyMask,
                // then cut to 16 bits.
                decoded[StringDecodeState.index] = (char)(chars[StringDecodeState.index]
                        ^ StringDecodeState.index * StringDecodeState.key
                        ^ DeviceIdentifier.keyMask);
                StringDecodeState.index++;
            }
            decodedString = new String(decoded);
        }
        return decodedString;
    }

    /**
     * Produces length characters from charKey[keyBase] to charKey[keyBase + length - 1]. It holds
     * CharDecodeState.lock because the loop index is a shared static field.
     */
    private static String decryptWithKey(int keyBase, char maskXor, int length) {
        synchronized (CharDecodeState.lock) {
            char[] resultChars = new char[length];
            for (CharDecodeState.index = 0; CharDecodeState.index < length; CharDecodeState.index++) {
                // Character i is charKey[keyBase + i] XOR i times keySeed XOR maskXor, truncated
                // to 16 bits.
                resultChars[CharDecodeState.index] = (char)(DeviceIdentifier.charKey[keyBase + CharDecodeState.index] ^ CharDecodeState.index * DeviceIdentifier.keySeed ^ maskXor);
            }
            return new String(resultChars);
        }
    }

    // Builds a string whose characters are running sums over keyBytes
    private static String decodeString(final short indexSeed, final int lengthSeed, final short valueSeed) {
        // Sets counter from state without changing state, unless keyBytes is null.
        int next = (DeviceIdentifier.state + 107) % 128;
        DeviceIdentifier.counter = next;
        // With lengthSeed 30, indexSeed 100 and valueSeed 0, the output has 3 bytes, index starts
        // at 10, and the first byte is 72.
        final int length = 33 - lengthSeed;
        int value = valueSeed + 72;
        int index = 110 - indexSeed;
        final byte[] source = DeviceIdentifier.keyBytes;
        final byte[] result = new byte[length];
        int pos;
        // When keyBytes is null, state advances and an even sum throws ArithmeticException. The
        // first value then also absorbs the index.
        if (source == null) {
            next += 119;
            DeviceIdentifier.state = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
            pos = 0;
            value = index + value - 2;
        } else {
            pos = 0;
        }
        // Each later byte is the previous value plus keyBytes[++index] minus 2. Continuing the
        // example, if keyBytes[11] is 5, the second byte is 75, and the third uses keyBytes[12].
        while (true) {
            index++;
            final int nextPos = pos + 1;
            result[pos] = (byte)value;
            if (nextPos == length) {
                // The hibyte constructor makes each character 0 to 255 from its byte, with a zero
                // high byte.
                return new String(result, 0);
            }
            final byte step = source[index];
            pos = nextPos;
            value = value + step - 2;
        }
    }

    /**
     * Starting from a counter of 0: next is 53, which is odd, so offset becomes 43 and state
     * becomes 53. Then 53 + 69 = 122 sets counter to 122, and because 122 is even, the method
     * returns normally.
     */
    static void initStaticBytes() {
        int next = DeviceIdentifier.counter + 53;
        int current = next % 128;
        DeviceIdentifier.state = current;
        int value;
        if (next % 2 == 0) {
            DeviceIdentifier.keyBytes = new byte[] {};
            value = 24;
        }
        else {
            DeviceIdentifier.keyBytes = new byte[] {};
            value = 43;
        }
        DeviceIdentifier.offset = value;
        current += 69;
        DeviceIdentifier.counter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
    }

    /**
     * Sets the XOR constants and the character table that the two private decoders read.
     */
    static void initKeys() {
        DeviceIdentifier.keyMask = -6755797988044323850L;
        DeviceIdentifier.keySeed = 1922707091060715306L;
        DeviceIdentifier.charKey = new char[] {};
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so a checked throwable is thrown without the
        // compiler requiring it to be declared.
        throw (T) thrown;
    }
}
