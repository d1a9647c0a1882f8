package com.sylelia.connect.locator;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import app.reflect.IntPair;
import reflect.MethodLookup;

/**
 * Build configuration constants for the host application module,
 * including endpoint strings that are decoded when the class loads.
 */
public final class BuildConfig {

    private static boolean useByteIndices;
    private static char[] alphabet;
    private static int alphabetKey;
    private static boolean useCharTable;
    private static final int tableLength = 182;
    private static final byte[] tableBytes = {};

    static void initAlphabet() {
        alphabet = new char[] {};
        alphabetKey = 2083946274;
        useCharTable = true;
        useByteIndices = true;
    }

    public static final String KASHF_DOMAIN;
    public static final String PARTNER_CONFIG_API_BASE;

    /** Whether React Native New Architecture (Fabric/TurboModules) is enabled. */
    public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
    /** The build variant type associated with this configuration ("release"). */
    public static final String BUILD_TYPE = "release";
    /** Whether the Hermes JavaScript engine is enabled. */
    public static final boolean IS_HERMES_ENABLED = true;
    /** Whether this is a debug build. */
    public static final boolean DEBUG = false;
    /** The package name associated with this build. */
    public static final String LIBRARY_PACKAGE_NAME = "com.sylelia.connect.locator";
    private static int stateIndex = 0;
    private static int decodeState = 1;
    private static int sequenceIndex = 0;
    private static int sequenceCounter = 1;
    static {
        initAlphabet();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Object[] partnerConfigResult = new Object[1];
        decodeString(new byte[] {}, null, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126, null, partnerConfigResult);
        PARTNER_CONFIG_API_BASE = ((String) partnerConfigResult[0]).intern();
        Object[] domainResult = new Object[1];
        decodeString(new byte[] {}, null, android.os.Process.getGidForName("") + 128, null, domainResult);
        KASHF_DOMAIN = ((String) domainResult[0]).intern();
        stateIndex = (decodeState + 117) % 128;
    }

    // Builds a short string from a running sum over tableBytes
    private static String decodeLiteral(int offset, int startIndex, short length) {
        int tableIndex = 4 - offset * 3;
        int value = 116 - startIndex * 4;
        byte[] source = tableBytes;
        int resultLength = length * 3 + 1;
        byte[] result = new byte[resultLength];
        int position = 0;
        if (source == null) {
            tableIndex++;
            value = resultLength + value;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == resultLength) {
                return new String(result, 0);
            }
            value += source[tableIndex];
            tableIndex++;
            position = next;
        }
    }

    // Decodes an obfuscated string and stores it in resolvedCallArr[0]
    private static void decodeString(byte[] byteArray,
                                     int[] codePoints, int offset, char[] charArray, Object[] resolvedCallArr){
        try {
            IntPair intPair = new IntPair();
            char[] decodingAlphabet = alphabet;
            if (decodingAlphabet != null) {
                sequenceCounter = (sequenceIndex + 29) % 128;
                char[] converted = new char[decodingAlphabet.length];
                sequenceIndex = (sequenceCounter + 87) % 128;
                for (int i = 0; i < converted.length; i++) {
                    sequenceCounter = (sequenceIndex + 51) % 128;
                    Object convertMethod = MethodLookup.getCached(884647761);
                    if (convertMethod == null) {
                        convertMethod = MethodLookup.resolve(TextUtils.getOffsetBefore("", 0) + 48, 6 - Color.alpha(0),
                                (char) TextUtils.getTrimmedLength(""), -1965636913, false, "",
                                new Class[]{int.class});
                    }
                    converted[i] = (Character) ((Method) convertMethod).invoke(null, new Object[]{(int) decodingAlphabet[i]});
                    sequenceIndex = (sequenceCounter + 23) % 128;
                }
                decodingAlphabet = converted;
            }
            int key = alphabetKey;
            Object keyMethod = MethodLookup.getCached(-527748713);
            if (keyMethod == null) {
                int offsetArg = ExpandableListView.getPackedPositionChild(0L) + 536;
                float minVolume = AudioTrack.getMinVolume();
                int countArg = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3;
                char charArg = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                byte first = (byte) 0;
                byte second = (byte) (first + 1);
                keyMethod = MethodLookup.resolve(offsetArg, countArg, charArg, 1592218633, false,
                        decodeLiteral(first, second, (byte) (second - 1)), new Class[]{int.class});
            }
            int shift = (Integer) ((Method) keyMethod).invoke(null, new Object[]{key});
            if (useByteIndices) {
                intPair.size = byteArray.length;
                char[] decodedFromBytes = new char[intPair.size];
                intPair.index = 0;
                while (intPair.index < intPair.size) {
                    decodedFromBytes[intPair.index] = (char) (decodingAlphabet[byteArray[(intPair.size - 1) - intPair.index] + offset] - shift);
                    Object advanceMethod = MethodLookup.getCached(-986271398);
                    if (advanceMethod == null) {
                        int offsetArg = 296 - TextUtils.getOffsetAfter("", 0);
                        int countArg = 5 - TextUtils.indexOf("", '0');
                        char charArg = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        advanceMethod = MethodLookup.resolve(offsetArg, countArg, charArg, 2069550276, false,
                                decodeLiteral(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{intPair, intPair});
                }
                resolvedCallArr[0] = new String(decodedFromBytes);
                return;
            }
            if (useCharTable) {
                sequenceCounter = (sequenceIndex + 65) % 128;
                intPair.size = charArray.length;
                char[] decodedFromChars = new char[intPair.size];
                intPair.index = 0;
                while (intPair.index < intPair.size) {
                    decodedFromChars[intPair.index] = (char) (decodingAlphabet[charArray[(intPair.size - 1) - intPair.index] - offset] - shift);
                    Object advanceMethod = MethodLookup.getCached(-986271398);
                    if (advanceMethod == null) {
                        int offsetArg = 296 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int countArg = TextUtils.lastIndexOf("", '0', 0) + 7;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char charArg = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        advanceMethod = MethodLookup.resolve(offsetArg, countArg, charArg, 2069550276, false,
                                decodeLiteral(first, second, (byte) second), new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{intPair, intPair});
                }
                resolvedCallArr[0] = new String(decodedFromChars);
                return;
            }
            intPair.size = codePoints.length;
            char[] decodedFromCodePoints = new char[intPair.size];
            intPair.index = 0;
            sequenceIndex = (sequenceCounter + 103) % 128;
            while (intPair.index < intPair.size) {
                int step = sequenceCounter + 111;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    decodedFromCodePoints[intPair.index] = (char) (decodingAlphabet[codePoints[intPair.size / intPair.index] >> offset] + shift);
                } else {
                    decodedFromCodePoints[intPair.index] = (char) (decodingAlphabet[codePoints[(intPair.size - 1) - intPair.index] - offset] - shift);
                    intPair.index++;
                }
            }
            resolvedCallArr[0] = new String(decodedFromCodePoints);
        } catch (Throwable th) {
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
