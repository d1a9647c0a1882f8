package com.valdenix.hcesdk.mpp.comm.message;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

import app.reflect.IntHolder2;
import reflect.MethodLookup;

public class MPPSecureResponse {
    private static final int maskSeed = 227;
    private static final byte[] encodedBytes = {};
    private static char[] scrambledChars = {};
    private static int opCounterA = 0;
    private static int opCounterB = 1;
    private static int stateIndex = 0;
    private static int stateStep = 1;
    @SerializedName("messageType")
    private String messageType;

    @SerializedName("payload")
    private String payload;

    @SerializedName("RequestorID")
    private String RequestorID;

    @SerializedName("respCode")
    private String respCode;

    @SerializedName("version")
    private String version;

    public String getMessageType() {
        int i2 = stateIndex + 113;
        int i3 = stateStep = i2 % 128;
        String messageType = this.messageType;
        int i5 = i3 + 15;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 12 / 0;
        }
        return messageType;
    }

    public String getPayload() {
        int i2 = stateIndex;
        int i3 = i2 + 51;
        stateStep = i3 % 128;
        String payload = this.payload;
        int i5 = i2 + 103;
        stateStep = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 55 / 0;
        }
        return payload;
    }

    public String getRequestorID() {
        int step = stateStep;
        int i2 = step + 115;
        stateIndex = i2 % 128;
        String requestorId = this.RequestorID;
        int i4 = step + 13;
        stateIndex = i4 % 128;
        return requestorId;
    }

    public String getRespCode() {
        int i2 = stateIndex + 89;
        stateStep = i2 % 128;
        int i3 = i2 % 2;
        String respCode = this.respCode;
        if (i3 == 0) {
            int i4 = 11 / 0;
        }
        return respCode;
    }

    public String getVersion() {
        int i2 = stateIndex + 65;
        stateStep = i2 % 128;
        int i3 = i2 % 2;
        String version = this.version;
        if (i3 == 0) {
            int i4 = 40 / 0;
        }
        return version;
    }

    public boolean isAppLoginExpired() {
        String code = this.respCode;
        Object[] decoded = new Object[1];
        unscramble(new int[]{}, new byte[]{1, 1}, false, decoded);
        if (code.compareToIgnoreCase(((String) decoded[0]).intern()) == 0) {
            int i2 = stateIndex + 25;
            stateStep = i2 % 128;
            return true;
        }
        int i2 = stateIndex + 31;
        stateStep = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return false;
    }

    public boolean isAppLoginInvalid() {
        if (this.respCode.compareToIgnoreCase("04") == 0) {
            int i2 = stateIndex + 43;
            int i3 = stateStep = i2 % 128;
            int i5 = i3 + 111;
            stateIndex = i5 % 128;
            return true;
        }
        return false;
    }

    public boolean isSuccessful() {
        int i2 = stateStep + 39;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            String code = getRespCode();
            Object[] decoded = new Object[1];
            unscramble(new int[]{}, new byte[]{0, 0}, false, decoded);
            if (code.compareToIgnoreCase(((String) decoded[0]).intern()) != 0) {
                return false;
            }
        } else {
            String code = getRespCode();
            Object[] decoded = new Object[1];
            unscramble(new int[]{}, new byte[]{0, 0}, true, decoded);
            if (code.compareToIgnoreCase(((String) decoded[0]).intern()) != 0) {
                return false;
            }
        }
        int i3 = stateStep + 37;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return true;
    }

    public void setMessageType(String messageType) {
        int step = stateStep;
        int i2 = step + 103;
        stateIndex = i2 % 128;
        this.messageType = messageType;
        int i4 = step + 71;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setPayload(String payload) {
        int i2 = stateIndex;
        int i3 = i2 + 33;
        stateStep = i3 % 128;
        int i4 = i3 % 2;
        this.payload = payload;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        i2 += 23;
        stateStep = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    public void setRequestorID(String requestorID) {
        int i2 = stateIndex;
        int i3 = i2 + 39;
        stateStep = i3 % 128;
        this.RequestorID = requestorID;
        int i5 = i2 + 37;
        stateStep = i5 % 128;
    }

    public void setRespCode(String respCode) {
        int i2 = stateIndex;
        int i3 = i2 + 81;
        stateStep = i3 % 128;
        this.respCode = respCode;
        int i5 = i2 + 109;
        stateStep = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 57 / 0;
        }
    }

    public void setVersion(String version) {
        int i2 = stateIndex;
        int i3 = i2 + 95;
        stateStep = i3 % 128;
        this.version = version;
        int i5 = i2 + 95;
        stateStep = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void unscramble(int[] params, byte[] flags, boolean reverse, Object[] result) {
        try {
            IntHolder2 intHolder2 = new IntHolder2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = scrambledChars;
            Throwable error;
            decode:
            {
                if (source != null) {
                    int i2 = opCounterB + 67;
                    opCounterA = i2 % 128;
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    for (int j = 0; j < sourceLength; j++) {
                        int i4 = opCounterA + 55;
                        opCounterB = i4 % 128;
                        char c = source[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = MethodLookup.getCached(848394456);
                            if (method == null) {
                                int i6 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 78;
                                int i7 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                                float maxVolume = AudioTrack.getMaxVolume();
                                char c1 = (char) (10757 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte b = (byte) (maskSeed & 0xe);
                                byte b1 = (byte) encodedBytes[0];
                                method = MethodLookup.resolve(i6, i7, c1, -1929568954, false, decodeString(b, b1, (byte) b1),
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[j] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (flags != null) {
                    int i2 = opCounterB + 79;
                    opCounterA = i2 % 128;
                    char[] decoded;
                    char previous;
                    if (i2 % 2 != 0) {
                        decoded = new char[length];
                        intHolder2.index = 1;
                        previous = '\u0001';
                    } else {
                        decoded = new char[length];
                        intHolder2.index = 0;
                        previous = '\0';
                    }
                    while (intHolder2.index < length) {
                        int i3 = opCounterA + 101;
                        opCounterB = i3 % 128;
                        if (flags[intHolder2.index] == 1) {
                            int i5 = opCounterB + 69;
                            opCounterA = i5 % 128;
                            if (i5 % 2 != 0) {
                                int index = intHolder2.index;
                                char c = chars[intHolder2.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) c;
                                    Object method = MethodLookup.getCached(-712647920);
                                    if (method == null) {
                                        int i6 = (android.os.Process.myPid() >> 22) + 484;
                                        int i7 = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                                        char c2 = (char) (33512 - (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte b = (byte) encodedBytes[0];
                                        byte b1 = (byte) b;
                                        method = MethodLookup.resolve(i6, i7, c2, 1810480782, false,
                                                decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decode;
                                }
                                decoded[index] = charValue;
                                throw null;
                            }
                            int index = intHolder2.index;
                            char c = chars[intHolder2.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = MethodLookup.getCached(-712647920);
                                if (method == null) {
                                    int i6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 484;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int i7 = 7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char c2 = (char) (ExpandableListView.getPackedPositionChild(0L) + 33513);
                                    byte b = (byte) encodedBytes[0];
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i6, i7, c2, 1810480782, false,
                                            decodeString(b, b1, (byte) b1), new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[index] = charValue;
                        } else {
                            int index = intHolder2.index;
                            char c = chars[intHolder2.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) c;
                                Object method = MethodLookup.getCached(2099920266);
                                if (method == null) {
                                    method = MethodLookup.resolve(TextUtils.indexOf("", "", 0, 0) + 72,
                                            KeyEvent.normalizeMetaState(0) + 6,
                                            (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 18001), -1018800108,
                                            false, "", new Class[]{int.class, int.class});
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decode;
                            }
                            decoded[index] = charValue;
                        }
                        previous = decoded[intHolder2.index];
                        try {
                            Object[] args = {intHolder2, intHolder2};
                            Object method = MethodLookup.getCached(541561906);
                            if (method == null) {
                                int i5 = ExpandableListView.getPackedPositionGroup(0L) + 460;
                                int i6 = (android.os.Process.myPid() >> 22) + 6;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                char c1 = (char) (54379 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                byte b = (byte) (maskSeed & 5);
                                byte b1 = (byte) encodedBytes[0];
                                method = MethodLookup.resolve(i5, i6, c1, -1641287252, false,
                                        decodeString(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    int i2 = opCounterB + 67;
                    opCounterA = i2 % 128;
                    if (i2 % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 1, copy, 1, length);
                        System.arraycopy(copy, 1, chars, length - rotation, rotation);
                        System.arraycopy(copy, rotation, chars, 1, length * rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int i3 = length - rotation;
                        System.arraycopy(copy, 0, chars, i3, rotation);
                        System.arraycopy(copy, rotation, chars, 0, i3);
                    }
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    intHolder2.index = 0;
                    int i2 = opCounterA + 105;
                    opCounterB = i2 % 128;
                    while (intHolder2.index < length) {
                        reversed[intHolder2.index] = chars[length - intHolder2.index - 1];
                        intHolder2.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    intHolder2.index = 0;
                    while (intHolder2.index < length) {
                        int i2 = opCounterA + 73;
                        opCounterB = i2 % 128;
                        chars[intHolder2.index] = (char) (chars[intHolder2.index] - params[2]);
                        intHolder2.index++;
                        int i4 = opCounterB + 117;
                        opCounterA = i4 % 128;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Builds a string from encodedBytes, starting at the given position.
    private static String decodeString(byte seed, short start, short count) {
        byte[] data = encodedBytes;
        int value = seed * 2 + 102;
        int end = count * 3;
        int position = start * 2 + 5;
        byte[] out = new byte[end + 1];
        int index;
        if (data == null) {
            int previous = position;
            index = 0;
            position++;
            value = previous + -end;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            if (index == end) {
                return new String(out, 0);
            }
            index++;
            byte delta = data[position];
            position++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
