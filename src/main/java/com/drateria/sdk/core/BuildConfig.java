package com.drateria.sdk.core;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import reflect.MethodLookup;
import app.reflect.PositionHolder;

public final class BuildConfig {
    private static int offsetBase;

    private static final int stringSeed = 154;

    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    private static int seedChar;

    private static int keyOffset;
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.drateria.sdk.core";
    public static final String LICENSING_BASE_URL;
    private static final byte[] stringData = {};

    private static int opIndexA = 0x0;
    private static int opIndexB = 1;
    private static int stateIndex = 0;
    private static int initCounter = 1;

    // Decodes LICENSING_BASE_URL.
    static {
        initStatics();
        int offsetRaw = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 80;
        int finalOffset = 1451038042 + TextUtils.indexOf("", '0', 0);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        short totalWords = (short) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 75);
        byte wordIndex = (byte) (ExpandableListView.getPackedPositionType(0L) + 33);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int k = 2119527882 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decryptLiteral(offsetRaw, finalOffset, totalWords, wordIndex, k, result);
        LICENSING_BASE_URL = ((String) result[0]).intern();
        int counter = initCounter + 3;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    /**
     * Decodes an encoded string literal into result[0], resolving the helper methods reflectively.
     */
    private static void decryptLiteral(int offsetRaw, int finalOffset, short totalWords, byte wordIndex, int k, Object[] result) {
        try {
            PositionHolder positionHolder = new PositionHolder();
            StringBuilder output = new StringBuilder();
            int characterCount = keyOffset;
            Throwable error;
            decode: {
                int intKey;
                try {
                    Object[] keyReference = new Object[2];
                    keyReference[1] = characterCount;
                    keyReference[0] = offsetRaw;
                    Object sizeReference = MethodLookup.getCached(-1536757839);
                    if (sizeReference == null) {
                        int lookupOffset = android.os.Process.getGidForName("") + 185;
                        int lookupLength = 6 - (android.os.Process.myTid() >> 22);
                        char lookupKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        sizeReference = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 436898351, false,
                                stringDecode(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    intKey = (Integer) ((Method) sizeReference).invoke(null, keyReference);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int flag;
                if (intKey == -1) {
                    flag = 1;
                } else {
                    flag = 0;
                }
                if (flag != 0) {
                    int counter = opIndexB + 89;
                    opIndexA = counter % 128;
                    if (counter % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decoded = new byte[length];
                        for (int i = 0; i < length; i++) {
                            byte encoded = bytes[i];
                            byte decodedByte;
                            try {
                                Object[] arguments = {(int) encoded};
                                Object sizeReference = MethodLookup.getCached(1027704143);
                                if (sizeReference == null) {
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    sizeReference = MethodLookup.lookupMethod(344 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                            5 - ImageFormat.getBitsPerPixel(0), (char) TextUtils.getOffsetAfter("", 0),
                                            -2094145327, false, "", new Class[]{int.class});
                                }
                                decodedByte = (Byte) ((Method) sizeReference).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decoded[i] = decodedByte;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        int next = opIndexA + 79;
                        opIndexB = next % 128;
                        byte[] table = encodedBytes;
                        int base = offsetBase;
                        int index;
                        try {
                            Object[] keyReference = new Object[2];
                            keyReference[1] = base;
                            keyReference[0] = finalOffset;
                            Object sizeReference = MethodLookup.getCached(-1536757839);
                            if (sizeReference == null) {
                                int lookupOffset = KeyEvent.keyCodeFromString("") + 184;
                                long realtime = SystemClock.elapsedRealtimeNanos();
                                int lookupLength = 7 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                                char lookupKey = (char) Drawable.resolveOpacity(0, 0);
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                sizeReference = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, 436898351, false,
                                        stringDecode(first, second, (byte) second), new Class[]{int.class, int.class});
                            }
                            index = (Integer) ((Method) sizeReference).invoke(null, keyReference);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        intKey = (byte) ((byte) (int) (table[index] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
                    } else {
                        intKey = (short) ((short) (int) (encodedShorts[finalOffset
                                + (int) (offsetBase ^ 0x2b0eaabdaf2d6d33L)] ^ 0x2b0eaabdaf2d6d33L)
                                + (int) (keyOffset ^ 0x2b0eaabdaf2d6d33L));
                    }
                }
                if (intKey > 0) {
                    positionHolder.bytePos = finalOffset + intKey - 2 + (int) (offsetBase ^ 0x2b0eaabdaf2d6d33L)
                            + flag;
                    int seed = seedChar;
                    Object appended;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = output;
                        arguments[2] = seed;
                        arguments[1] = k;
                        arguments[0] = positionHolder;
                        Object sizeReference = MethodLookup.getCached(1851659315);
                        if (sizeReference == null) {
                            int lookupOffset = 142 - Color.alpha(0);
                            int lookupLength = 6 - View.resolveSizeAndState(0, 0, 0);
                            char lookupKey = (char) (28755 - View.MeasureSpec.getMode(0));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            sizeReference = MethodLookup.lookupMethod(lookupOffset, lookupLength, lookupKey, -802000467, false,
                                    stringDecode(first, second, (byte) second),
                                    new Class[]{Object.class, int.class, int.class, Object.class});
                        }
                        appended = ((Method) sizeReference).invoke(null, arguments);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(positionHolder.current);
                    positionHolder.previous = positionHolder.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int counter = opIndexA + 45;
                        opIndexB = counter % 128;
                        int length;
                        byte[] newBuffer;
                        int index;
                        if (counter % 2 == 0) {
                            length = bytes.length;
                            newBuffer = new byte[length];
                            index = 1;
                        } else {
                            length = bytes.length;
                            newBuffer = new byte[length];
                            index = 0;
                        }
                        while (index < length) {
                            int step = opIndexA + 123;
                            int next = opIndexB = step % 128;
                            newBuffer[index] = (byte) (int) (bytes[index] ^ 0x2b0eaabdaf2d6d33L);
                            index++;
                            int after = next + 37;
                            opIndexA = after % 128;
                        }
                        bytes = newBuffer;
                    }
                    int prevAliveFlag;
                    if (bytes != null) {
                        int counter = opIndexA + 39;
                        opIndexB = counter % 128;
                        prevAliveFlag = 1;
                    } else {
                        prevAliveFlag = 0;
                    }
                    positionHolder.step = 1;
                    while (positionHolder.step < intKey) {
                        if (prevAliveFlag != 0) {
                            byte newValue = (byte) (int) (encodedBytes[positionHolder.bytePos--]
                                    ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((byte) (newValue + totalWords) ^ wordIndex));
                        } else {
                            short newValue = (short) (int) (encodedShorts[positionHolder.bytePos--] ^ 0x2b0eaabdaf2d6d33L);
                            positionHolder.current = (char) (positionHolder.previous + ((short) (newValue + totalWords) ^ wordIndex));
                        }
                        output.append(positionHolder.current);
                        positionHolder.previous = positionHolder.current;
                        positionHolder.step++;
                    }
                }
                result[0] = output.toString();
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable anyException) {
            throw sneakyThrow(anyException);
        }
    }

    static void initStatics() {
        offsetBase = 112166804;

        keyOffset = -1355977348;

        seedChar = 780664748;

        encodedBytes = new byte[]{};
    }

    /**
     * Builds a method name from stringData.
     */
    private static String stringDecode(byte base, short total, int size) {
        int count = size * 2;
        int index = total * 4 + 4;
        int shift = base * 2 + 108;
        byte[] cutBuffer = stringData;
        byte[] buffer = new byte[1 - count];
        int last = 0 - count;
        int ch;
        if (cutBuffer == null) {
            int previous = index;
            index++;
            shift = previous + last;
            ch = 0;
        } else {
            ch = 0;
        }
        while (true) {
            buffer[ch] = (byte) shift;
            int next = ch + 1;
            if (ch == last) {
                return new String(buffer, 0);
            }
            byte incr = cutBuffer[index];
            index++;
            shift += incr;
            ch = next;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable anyException) throws T {
        throw (T) anyException;
    }
}
