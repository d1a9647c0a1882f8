package com.sylelia.connect.carfinance;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sylelia.connect.carfinance";
    public static final String BUILD_TYPE = "release";
    public static final boolean IS_HERMES_ENABLED = true;
    public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
    private static final byte[] encodedBytes = {};
    private static final int decodeOffset = 192;
    private static int slotA = 0, slotB = 1, lastSlot = 0, seedIndex = 1;
    private static byte[] byteData = null;
    private static int keyA, keyB, keyC;
    private static short[] shortData = null;

    static void initKeys() {
        keyA = -929774188;
        keyB = -1355977414;
        keyC = 9640769;
        byteData = (new byte[]{});
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptString(int lengthSeed, int index, final short length, final byte xorKey, final int mixValue, Object[] result) {
        try {
            PositionHolder state = new PositionHolder();
            final StringBuilder sb = new StringBuilder();
            int keyValue = keyB;
            Throwable failure;
            decode: {
                int byteVal;
                try {
                    Object[] objectArr = new Object[2];
                    objectArr[1] = keyValue;
                    objectArr[0] = lengthSeed;
                    Object invoked = MethodLookup.getCachedMethod(-1536757839);
                    if (invoked == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int arg2 = 185 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        int arg4 = 6 - (android.os.Process.myTid() >> 22);
                        char char1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte countLength = encodedBytes[2];
                        byte decoded = (byte) (countLength + 1);
                        String decode = decodeText(decoded, (byte) decoded, (byte) -countLength);
                        invoked = MethodLookup.lookupMethod(arg2, arg4, char1, 436898351, false, decode,
                                new Class[]{int.class, int.class});
                    }
                    byteVal = (Integer) ((Method) invoked).invoke(null, objectArr);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                boolean signCheck = byteVal == -1;
                if (signCheck) {
                    byte[] tempByteData = byteData;
                    if (tempByteData != null) {
                        int slot = slotB + 37;
                        slotA = slot % 128;
                        int size;
                        byte[] decodedByteData;
                        if (slot % 2 != 0) {
                            size = tempByteData.length;
                            decodedByteData = new byte[size];
                        } else {
                            size = tempByteData.length;
                            decodedByteData = new byte[size];
                        }
                        for (int pos = 0; pos < size; pos++) {
                            int loopSlot = slotB + 55;
                            slotA = loopSlot % 128;
                            byte rawByte = tempByteData[pos];
                            byte byteValue;
                            try {
                                Object[] objectArr = {(int) rawByte};
                                Object invoked = MethodLookup.getCachedMethod(1027704143);
                                if (invoked == null) {
                                    int arg2 = 344 - Color.blue(0);
                                    int arg4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 6;
                                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    invoked = MethodLookup.lookupMethod(arg2, arg4,
                                            (char) ((actionKeyTimeout < 0L ? -1
                                            : actionKeyTimeout == 0L ? 0 : 1) - 1), -2094145327, false, "",
                                            new Class[]{int.class});
                                }
                                byteValue = (Byte) ((Method) invoked).invoke(null, objectArr);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedByteData[pos] = byteValue;
                        }
                        tempByteData = decodedByteData;
                    }
                    if (tempByteData != null) {
                        int slotBnAV = slotA + 85;
                        slotB = slotBnAV % 128;
                        byte[] byteDataArr = byteData;
                        int keyANew = keyA;
                        int lookupIndex;
                        try {
                            Object[] objectArr = new Object[2];
                            objectArr[1] = keyANew;
                            objectArr[0] = index;
                            Object invoked = MethodLookup.getCachedMethod(-1536757839);
                            if (invoked == null) {
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int arg22 = 183 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1);
                                int arg4 = 5 - TextUtils.lastIndexOf("", '0', 0);
                                char char1 = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                byte countLength = encodedBytes[2];
                                byte decoded = (byte) (countLength + 1);
                                String decode = decodeText(decoded, (byte) decoded, (byte) -countLength);
                                invoked = MethodLookup.lookupMethod(arg22, arg4, char1, 436898351, false, decode,
                                        new Class[]{int.class, int.class});
                            }
                            lookupIndex = (Integer) ((Method) invoked).invoke(null, objectArr);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        byteVal = (byte) ((byte) (int) (byteDataArr[lookupIndex] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        byteVal = (short) ((short) (int) (shortData[index
                                + (int) (keyA ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyB ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                if (byteVal > 0) {
                    int n5 = slotB + 61;
                    slotA = n5 % 128;
                    int start;
                    int adjust;
                    if (n5 % 2 != 0) {
                        start = (index - byteVal - 2) / (int) (keyA + 3102604924969381171L);
                        adjust = signCheck ? 1 : 0;
                    } else {
                        start = index + byteVal - 2 + (int) (keyA ^ 0x2b0eaabdaf2d6d33L);
                        adjust = signCheck ? 1 : 0;
                    }
                    state.index = start + adjust;
                    keyValue = keyC;
                    Object resultObject;
                    try {
                        Object[] objectArr3 = new Object[4];
                        objectArr3[3] = sb;
                        objectArr3[2] = keyValue;
                        objectArr3[1] = mixValue;
                        objectArr3[0] = state;
                        Object invoked2 = MethodLookup.getCachedMethod(1851659315);
                        if (invoked2 == null) {
                            int arg2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 142;
                            int arg4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 6;
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            char arg5Char = (char) (28755
                                    - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                            byte encoded = (byte) (encodedBytes[2] + 1);
                            byte encodedCopy = (byte) encoded;
                            String encodedStr = decodeText(encoded, encodedCopy, (byte) encodedCopy);
                            invoked2 = MethodLookup.lookupMethod(arg2, arg4, arg5Char, -802000467, false, encodedStr,
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        resultObject = ((Method) invoked2).invoke(null, objectArr3);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) resultObject).append(state.current);
                    state.previous = state.current;
                    byte[] finalByteData = byteData;
                    if (finalByteData != null) {
                        int size = finalByteData.length;
                        byte[] unmaskedData = new byte[size];
                        for (int pos = 0; pos < size; pos++) {
                            unmaskedData[pos] = (byte) (int) (finalByteData[pos] ^ 0x2b0eaabdaf2d6d33L);
                        }
                        finalByteData = unmaskedData;
                    }
                    boolean hasByteData = finalByteData != null;
                    state.counter = 1;
                    while (state.counter < byteVal) {
                        if (hasByteData) {
                            byte dataPos = (byte) (int) (byteData[state.index--] ^ 0x2b0eaabdaf2d6d33L);
                            state.current = (char) (state.previous + ((byte) (dataPos + length) ^ xorKey));
                        } else {
                            short dataPos = (short) (int) (shortData[state.index--] ^ 0x2b0eaabdaf2d6d33L);
                            state.current = (char) (state.previous + ((short) (dataPos + length) ^ xorKey));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a method name from encodedBytes.
    private static String decodeText(byte length, int offset, int keyOffset) {
        int position = 4 - length * 4;
        offset = offset * 3 + 1;
        byte[] source = encodedBytes;
        keyOffset = 110 - keyOffset * 2;
        byte[] decodedData = new byte[offset];
        int count = 0;
        if (source == null) {
            keyOffset = position + -offset;
            position++;
        }
        while (true) {
            decodedData[count] = (byte) keyOffset;
            count++;
            if (count == offset) {
                String decoded = new String(decodedData, 0);
                return decoded;
            }
            keyOffset += -source[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final String PARTNER_CONFIG_API_BASE;
    public static final String KASHF_DOMAIN;

    static {
        initKeys();
        int apiLengthSeed = 31 - Color.red(0);
        int apiIndex = View.MeasureSpec.getSize(0) - 1740220583;
        long uptime = SystemClock.uptimeMillis();
        short apiLength = (short) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
        long uptimeAgain = SystemClock.uptimeMillis();
        byte apiXorKey = (byte) ((uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 19);
        int apiMixValue = ExpandableListView.getPackedPositionGroup(0L) + 1346472438;
        Object[] apiResult = new Object[1];
        decryptString(apiLengthSeed, apiIndex, apiLength, apiXorKey, apiMixValue, apiResult);
        PARTNER_CONFIG_API_BASE = ((String) apiResult[0]).intern();
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int domainLengthSeed = (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 22;
        int domainIndex = Color.red(0) - 1740220544;
        short domainLength = (short) KeyEvent.keyCodeFromString("");
        byte domainXorKey = (byte) (KeyEvent.keyCodeFromString("") - 68);
        int domainMixValue = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1346472438;
        Object[] domainResult = new Object[1];
        decryptString(domainLengthSeed, domainIndex, domainLength, domainXorKey, domainMixValue, domainResult);
        KASHF_DOMAIN = ((String) domainResult[0]).intern();
        int check = seedIndex + 69;
        lastSlot = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

}
