/*
 * Maps a seven-key JSON response onto private String fields through Gson @SerializedName and
 * exposes each field through a getter and a setter. Every one of those fourteen accessors also
 * advances the shared static counters flowState and flowCounter modulo 128. The static helpers
 * rebuild strings from static arrays: decodeLookupName, decodeFieldName and decodeMethodName
 * accumulate byte deltas, while decodeString runs each char of encodedChars through helpers found
 * via MethodLookup. collectMethodNames builds on these: it decodes class and member names, scans
 * the declared methods of a loaded class for one whose reflective properties match, stores that
 * match in a field reached through MethodLookup, and appends either a method description or null
 * to the caller's list. Reflective failures are unwrapped to their cause and rethrown unchecked
 * through sneakyThrow.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.com.brd.ui.account.cardmanagement.creditcardstatement.StartingDateFragment$$ExternalSyntheticLambda0;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Random;

import app.reflect.IntHolder;
import reflect.MethodLookup;

public class MPPNotificationReplenishTokenResponse {
    /**
     * Source bytes for decodeLookupName, which reads them as deltas added to a running byte. Every
     * call in decodeString asks for a length of 0, so none of those calls reads this array.
     */
    private static final byte[] lookupNameData = {};
    /**
     * Only read at the third helper lookup in decodeString, where it is masked with 3 (117 & 3 is
     * 1) to form the base byte, with a length argument one below it, which is 0.
     */
    private static final int lookupNameSeed;
    /**
     * decodeState and decodeCounter are touched only inside decodeString, each time as a sum
     * reduced modulo 128, so they stay within 0..127. The decoded characters never read them.
     */
    private static int decodeState;
    private static int decodeCounter;
    /**
     * Delta bytes for decodeFieldName, which subtracts each entry and adds 6. Callers also read
     * single entries at indexes 7, 10 and 11 to form the start, base and shift arguments.
     */
    private static final byte[] fieldNameData;
    private static final int fieldNameSeed;
    /**
     * Delta bytes for decodeMethodName. The only caller passes start -1 and shift 0, so that call
     * reads entries 4 through 9.
     */
    private static final byte[] methodNameData;
    private static final int methodNameSeed;
    /**
     * flowState and flowCounter are shared by every accessor and by collectMethodNames. Each write
     * is a non-negative sum reduced modulo 128, so starting from 0 and 1 they stay within 0..127.
     * They are plain unsynchronized statics, so concurrent callers can overwrite each other's
     * updates.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Input to decodeString, which reads entries offset through offset + length - 1. An
     * out-of-range offset or length raises ArrayIndexOutOfBoundsException, which leaves through
     * sneakyThrow.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character mixing helper in decodeString,
     * so every position and every call sees the same key.
     */
    private static long charKey;
    @SerializedName("error")
    private String error;
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("stan")
    private String stan;
    @SerializedName("tokenID")
    private String tokenID;
    @SerializedName("version")
    private String version;
    @SerializedName("walletID")
    private String walletID;

    static {
        // Fixes the seeds and starting counter values once, when the class is initialized and
        // before any accessor or helper can run.
        lookupNameSeed = 117;
        decodeState = 0;
        decodeCounter = 1;
        fieldNameData = new byte[]{};
        fieldNameSeed = 247;
        methodNameData = new byte[]{};
        methodNameSeed = 169;
        flowState = 0;
        flowCounter = 1;
        encodedChars = new char[]{};
        charKey = -5253651562984660468L;
    }

    public String getError() {
        // Worked example with the starting counters: flowCounter is 1, so step is 44 and flowState
        // becomes 44. nextStep is then 44 + 77 = 121, which becomes the new flowCounter.
        int step = flowCounter + 43;
        int state = flowState = step % 128;
        String error = this.error;
        int nextStep = state + 77;
        flowCounter = nextStep % 128;
        return error;
    }

    public String getMessageType() {
        // flowCounter is read once and both writes go to flowState, so the second write replaces
        // the first and flowState ends as (counter + 7) % 128. flowCounter itself is left
        // unchanged.
        int counter = flowCounter;
        int step = counter + 41;
        flowState = step % 128;
        String messageType = this.messageType;
        int nextStep = counter + 7;
        flowState = nextStep % 128;
        return messageType;
    }

    public String getRespCode() {
        // Only flowState is written here. The parity test below uses step before the modulo, which
        // has the same parity as step % 128 because 128 is even.
        int step = flowCounter + 13;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return respCode;
    }

    public String getStan() {
        // Both writes go to flowCounter from the same snapshot of flowState, so only the last one
        // survives. For example, flowState 44 leaves flowCounter at 87.
        int state = flowState;
        int step = state + 25;
        flowCounter = step % 128;
        String stan = this.stan;
        int nextStep = state + 43;
        flowCounter = nextStep % 128;
        return stan;
    }

    public String getTokenID() {
        // flowState becomes (flowCounter + 49) % 128, and flowCounter is not changed in this
        // getter.
        int step = flowCounter + 49;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return tokenID;
    }

    public String getVersion() {
        // The updates are chained: the new flowCounter feeds the new flowState. Starting from
        // flowState 0, flowCounter becomes 53 and flowState becomes 102.
        int step = flowState + 53;
        int counter = flowCounter = step % 128;
        String version = this.version;
        int nextStep = counter + 49;
        flowState = nextStep % 128;
        return version;
    }

    public String getWalletID() {
        // Both writes go to flowCounter from one snapshot of flowState, so it ends as (state + 93)
        // % 128 and flowState stays as it was.
        int state = flowState;
        int step = state + 91;
        flowCounter = step % 128;
        String walletID = this.walletID;
        int nextStep = state + 93;
        flowCounter = nextStep % 128;
        return walletID;
    }

    public void setError(String error) {
        // flowCounter becomes (flowState + 75) % 128. The field is assigned before the parity
        // test, so it already holds the new value whichever branch follows.
        int step = flowState + 75;
        flowCounter = step % 128;
        int parity = step % 2;
        this.error = error;
        if (parity == 0) {
            throw null;
        }
    }

    public void setMessageType(String messageType) {
        // Both writes go to flowCounter from the same snapshot of flowState, leaving (state + 103)
        // % 128. The field is stored between the two writes.
        int state = flowState;
        int step = state + 69;
        flowCounter = step % 128;
        this.messageType = messageType;
        int nextStep = state + 103;
        flowCounter = nextStep % 128;
    }

    public void setRespCode(String respCode) {
        // flowCounter becomes (flowState + 23) % 128. The assignment to respCode comes before the
        // parity test, so the field is updated whichever branch follows.
        int step = flowState + 23;
        flowCounter = step % 128;
        int parity = step % 2;
        this.respCode = respCode;
        if (parity == 0) {
            throw null;
        }
    }

    public void setStan(String stan) {
        // counter is reused after the field store: flowCounter gets (flowState + 75) % 128 and
        // flowState then gets (flowCounter + 71) % 128. From flowState 0 that gives flowCounter 75
        // and flowState 18.
        int step = flowState + 75;
        int counter = step % 128;
        flowCounter = counter;
        int parity = step % 2;
        this.stan = stan;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        counter += 71;
        flowState = counter % 128;
    }

    public void setTokenID(String tokenID) {
        // Both writes go to flowCounter from one snapshot of flowState. The field is stored before
        // the parity test on nextStep, so it keeps the new value whichever branch follows.
        int state = flowState;
        int step = state + 11;
        flowCounter = step % 128;
        this.tokenID = tokenID;
        int nextStep = state + 89;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setVersion(String version) {
        // flowCounter ends as (state + 1) % 128, because the second write replaces the first. The
        // parity of nextStep matches that final value.
        int state = flowState;
        int step = state + 123;
        flowCounter = step % 128;
        this.version = version;
        int nextStep = state + 1;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setWalletID(String walletID) {
        // flowCounter is read once and flowState is written twice, ending as (counter + 101) %
        // 128. The field is stored between the two writes.
        int counter = flowCounter;
        int step = counter + 87;
        flowState = step % 128;
        this.walletID = walletID;
        int nextStep = counter + 101;
        flowState = nextStep % 128;
    }

    // Decodes length characters of encodedChars starting at offset through reflectively resolved helpers
    // and stores the resulting string in out[0].
    private static void decodeString(int offset, int length, char seed, Object[] out) {
        // Every Throwable, checked or not, is caught by the outer handler and rethrown through
        // sneakyThrow, so callers never see a wrapper or a declared exception.
        try {
            // The index sits in a mutable IntHolder because it is handed, boxed as an Object, to
            // the (Object, Object) helper. The loops rely on that helper to move index.value
            // forward, since nothing else in this method changes it after each reset.
            IntHolder index = new IntHolder();
            // One long per output character: phase one fills the slots through the mixing helpers,
            // and phase two narrows them to chars.
            long[] values = new long[length];
            index.value = 0;
            Throwable e;
            // Phase one runs until index.value reaches length and then falls into phase two. Any
            // reflective failure records the exception in e and breaks out to the unwrapping code
            // below. A length of 0 skips both loops without calling any helper.
            while (true) {
                if (index.value >= length) {
                    char[] chars = new char[length];
                    // The index is reset so that phase two walks the same positions 0 through
                    // length - 1 that phase one filled.
                    index.value = 0;
                    int next = decodeCounter + 83;
                    decodeState = next % 128;
                    while (true) {
                        if (index.value >= length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Casting the long to int and then to char keeps only its low 16 bits, so
                        // any higher bits the mixing helper produced are dropped.
                        chars[index.value] = (char) (int) values[index.value];
                        try {
                            Object[] args = {index, index};
                            // Cache key -1087935850 names the index-advancing helper. When the
                            // cache has no entry (null), the helper is resolved with parameter
                            // types (Object, Object) and resolve id 21696264, the same pair used
                            // in phase one. It is then invoked statically with a null target.
                            Object ref = MethodLookup.getCached(-1087935850);
                            if (ref == null) {
                                int term5 = TextUtils.lastIndexOf("", '0', 0) + 415;
                                int term6 = 10 - (KeyEvent.getMaxKeyCode() >> 16);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key1 = (char) ((packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1) + 1);
                                // b is 2 and b1 is 0, so decodeLookupName gets a length of 0. It
                                // builds a one-byte name from base 2 without reading
                                // lookupNameData.
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                ref = MethodLookup.resolve(term5, term6, key1, 21696264, false,
                                        decodeLookupName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                            }
                            ((Method) ref).invoke(null, args);
                        } catch (Throwable e1) {
                            // A failed helper lands here. The first break leaves the inner loop,
                            // and the break after it leaves the outer loop, so control reaches the
                            // cause-unwrapping code.
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // This only advances decodeCounter within 0..127. The characters being decoded do
                // not depend on it.
                int step = decodeState + 123;
                decodeCounter = step % 128;
                // The slot index is captured before any helper runs, so both the read of
                // encodedChars and the later write to values[position] use the same slot.
                int position = index.value;
                char encoded = encodedChars[offset + position];
                long longValue;
                try {
                    // The char is widened to int and boxed to match the helper's int.class
                    // parameter. The helper's result is unboxed as a Long.
                    Object[] args = {(int) encoded};
                    Object ref = MethodLookup.getCached(-723015336);
                    if (ref == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // The resolve arguments are built from platform calls and constants. Both
                        // resolution and lookup use cache key -723015336 with resolve id
                        // 1787546822.
                        int term6 = 113 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        int term7 = 6 - View.combineMeasuredStates(0, 0);
                        char key2 = (char) (-16777216 - Color.rgb(0, 0, 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        ref = MethodLookup.resolve(term6, term7, key2, 1787546822, false,
                                decodeLookupName(b, b1, (byte) b1), new Class[]{int.class});
                    }
                    longValue = (Long) ((Method) ref).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long positionValue = position;
                long keyValue = charKey;
                long mixed;
                try {
                    // The mixing helper receives, in order, the first helper's long, the position
                    // as a long, charKey, and the seed char widened to int. This order matches the
                    // parameter types (long, long, long, int) declared at resolution.
                    Object[] args = new Object[4];
                    args[3] = (int) seed;
                    args[2] = keyValue;
                    args[1] = positionValue;
                    args[0] = longValue;
                    Object ref = MethodLookup.getCached(-1106379734);
                    if (ref == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int term6 = 536 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        int term7 = TextUtils.indexOf("", "", 0) + 3;
                        char key2 = (char) (MotionEvent.axisFromString("") + 1);
                        // lookupNameSeed & 3 is 1 and b1 is 0, so this call, like the other two,
                        // asks decodeLookupName for a length of 0.
                        byte b = (byte) (lookupNameSeed & 3);
                        byte b1 = (byte) (b - 1);
                        ref = MethodLookup.resolve(term6, term7, key2, 6396340, false,
                                decodeLookupName(b, b1, (byte) b1),
                                new Class[]{long.class, long.class, long.class, int.class});
                    }
                    mixed = (Long) ((Method) ref).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Stores the mixed value in the slot captured before the helpers ran. Phase two
                // later narrows it to a char.
                values[position] = mixed;
                try {
                    // This is the same index-advancing helper as in phase two. Its call is the
                    // only thing that moves phase one to the next position, and after a normal
                    // return the continue re-tests the index.
                    Object[] args = {index, index};
                    Object ref = MethodLookup.getCached(-1087935850);
                    if (ref == null) {
                        int term6 = 414 - (ViewConfiguration.getTapTimeout() >> 16);
                        int term7 = 10 - TextUtils.getTrimmedLength("");
                        char key2 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                        byte b = (byte) 2;
                        byte b1 = (byte) (b - 2);
                        ref = MethodLookup.resolve(term6, term7, key2, 21696264, false,
                                decodeLookupName(b, b1, (byte) b1), new Class[]{Object.class, Object.class});
                    }
                    ((Method) ref).invoke(null, args);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // The cause is rethrown so that callers see the original exception, and a failure with
            // no cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Looks up a method through reflection, stores it in a cached static field and adds the description of the
    // selected method (or null) to the list.
    public static int collectMethodNames(List list) {
        // The method returns 0 unless the final selection step succeeds, and it appends exactly
        // one entry, possibly null, to list on every normal return. Any failure, including a
        // candidate inspection that throws, aborts the whole call through sneakyThrow.
        try {
            // A one-element array: it is passed whole to the final helper, and index 0 is the only
            // position the selection step at the end can read.
            Method[] methods = new Method[1];
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            int term1 = -TextUtils.lastIndexOf("", '0');
            int opaque = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
            // These sums use the identities (a & b) + (a | b) = a + b, (a ^ b) + ((a & b) << 1) =
            // a + b, ((a | b) << 1) - (a ^ b) = a + b and -~x - 1 = x. They give the offset,
            // length and seed passed to decodeString.
            int term2 = term1 * -419 + 7578;
            int term3 = -(-(~(opaque ^ 0x12 | opaque & 0x12) * 420));
            int term4 = ~term1;
            int term5 = ~(~term1 | 0xffffffed);
            int term6 = ~opaque;
            int term7 = ~(term6 & 0x12 | term6 ^ 0x12);
            int term8 = -(ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] args = new Object[1];
            decodeString(resolveOpacity,
                    (term2 & term3) + (term2 | term3) - ~-(-((term4 & 0x12 | term4 ^ 0x12) * -420)) - 1
                    - ~-(-((term5 & term7 | term5 ^ term7) * 420))
                    - 1, (char) ((term8 ^ 0x922e) + ((term8 & 0x922e) << 1)), args);
            // The decoded class name is loaded with Class.forName. ClassNotFoundException is
            // caught by the outer handler and rethrown unchanged.
            String className = (String) args[0];
            int term9 = flowState;
            // By the addition identity, term10 is flowState + 0x3b. Its value modulo 128 becomes
            // flowCounter, and its parity picks one of the two lookup branches below.
            int term10 = (term9 ^ 0x3b) + ((term9 & 0x3b) << 1);
            flowCounter = term10 % 128;
            int term11 = term10 % 2;
            Class<?> type = Class.forName(className);
            Method method;
            if (term11 == 0) {
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                Object[] args1 = new Object[1];
                decodeMethodName(b, b1, (byte) b1, args1);
                String methodName = (String) args1[0];
                Class[] parameterTypes = new Class[1];
                parameterTypes[1] = byte[].class;
                method = type.getMethod(methodName, parameterTypes);
            } else {
                // The method name is rebuilt from methodNameData: six deltas after a starting
                // byte, seven bytes in all. getMethod then finds a public method, possibly
                // inherited, whose single parameter is byte[], and throws NoSuchMethodException if
                // there is none.
                byte b = (byte) -1;
                byte b1 = (byte) (b + 1);
                Object[] args1 = new Object[1];
                decodeMethodName(b, b1, (byte) b1, args1);
                method = type.getMethod((String) args1[0], byte[].class);
            }
            // The looked-up method becomes the only entry of methods, which is later passed to the
            // helper resolved under cache key 920929823.
            methods[0] = method;
            // Cache key -1659296527 names the field used to keep the matching candidate. Every
            // lookup of that key in this method falls back to resolve id 594887023 with a name
            // from decodeFieldName and null parameter types, because a field has none.
            Object ref1 = MethodLookup.getCached(-1659296527);
            if (ref1 == null) {
                int term12 = TextUtils.getOffsetBefore("", 0) + 436;
                int term13 = 6 - View.getDefaultSize(0, 0);
                char key1 = (char) View.MeasureSpec.getMode(0);
                byte[] data = fieldNameData;
                byte b = (byte) -data[10];
                byte b1 = (byte) data[7];
                Object[] args1 = new Object[1];
                decodeFieldName(b, b1, (byte) b1, args1);
                ref1 = MethodLookup.resolve(term12, term13, key1, 594887023, false, (String) args1[0], null);
            }
            Throwable e;
            // Failures in the helpers after the scan, and in the helper calls that follow a match,
            // break out of this block with e set and are unwrapped at the end of the method. The
            // normal path returns from inside the block.
            failed: {
                // The field is read with a null target. The scan runs only while the field is
                // null, so once a candidate has been stored, later calls skip straight to the
                // helper calls below.
                if (((Field) ref1).get(null) == null) {
                    // getDeclaredMethods lists only the methods declared by that class, in no
                    // guaranteed order. Because the scan stops at the first match, which method
                    // wins can depend on that order.
                    Method[] declaredMethods = ((Class) MethodLookup.loadClass((ViewConfiguration.getWindowTouchSlop()
                            >> 8) + 436, KeyEvent.getDeadChar(0, 0) + 6, (char) Color.argb(0, 0, 0, 0)))
                            .getDeclaredMethods();
                    int length = declaredMethods.length;
                    int position = 0;
                    // The scan ends either at the first candidate that passes every test, through
                    // the unlabeled break after the stored-method helper call, or when the
                    // declared methods run out.
                    while (position < length) {
                        Method candidate = declaredMethods[position];
                        int term13 = flowState + 123;
                        flowCounter = term13 % 128;
                        Throwable e1;
                        // Any reflective exception while testing a candidate breaks out of this
                        // block to the unwrapping code after it. That aborts the whole call rather
                        // than moving on to the next candidate.
                        candidateFailed: {
                            Object[] args1;
                            int term15;
                            int term16;
                            int term17;
                            int opaque1;
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int term18 = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
                                int opaque2 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                // The expressions use the same addition identities as above to
                                // build the offset, length and key for the two decodeString calls
                                // that follow.
                                int term19 = term18 * 303;
                                int term20 = ((term19 | 0xffffe9a9) << 1) - (term19 ^ 0xffffe9a9);
                                int term21 = ~term18;
                                int term22 = ~opaque2;
                                int term23 = term21 ^ term22 | term22 & term21;
                                int term24 = ~(term23 & 0x13 | term23 ^ 0x13);
                                int term25 = term18 | 0x13;
                                int term26 = ~(term25 ^ opaque2 | term25 & opaque2);
                                int term27 = -(-((term24 ^ term26 | term24 & term26) * -302));
                                int term28 = (term20 & term27) + (term27 | term20);
                                int term29 = ~term18;
                                int term30 = term29 & 0x13 | term29 ^ 0x13;
                                int term31 = ~(term30 & opaque2 | term30 ^ opaque2) * -604;
                                int term32 = (term28 & term31) + (term31 | term28);
                                int term33 = ~(0xffffffec | term18);
                                int term34 = ~(opaque2 ^ 0x13 | opaque2 & 0x13);
                                int term35 = (term33 & term34 | term33 ^ term34) * 302;
                                int term36 = -TextUtils.getOffsetAfter("", 0);
                                int term37 = ViewConfiguration.getScrollDefaultDelay() >> 16;
                                int opaque3 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                int term38 = ~term37;
                                int term39 = term38 ^ 0xffff2157 | term38 & ~0xdea8;
                                int term40 = ~opaque3;
                                int term41 = ~(term37 & ~0xdea8 | 0xffff2157 ^ term37);
                                int term42 = ~(0xffff2157 ^ opaque3 | opaque3 & ~0xdea8);
                                int term43 = term37 * 491 - 27873000 + (term39 ^ term40 | term39 & term40) * -490
                                        + (term41 & term42 | term41 ^ term42) * 490;
                                int term44 = term38 * 490;
                                Object[] args2 = new Object[1];
                                decodeString((term32 & term35) + (term35 | term32), (term36 & 0x18) + (term36 | 0x18),
                                        (char) (((term43 | term44) << 1) - (term43 ^ term44)), args2);
                                // First test: a class and a no-argument method name are decoded.
                                // The method is called on the candidate, and its Integer result is
                                // unboxed into args1 for the static check below.
                                Class<?> type1 = Class.forName((String) args2[0]);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int term45 = 42 - ~(convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                int term46 = ViewConfiguration.getWindowTouchSlop() >> 8;
                                int opaque4 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                int term47 = term46 * 370;
                                int term48 = (term47 ^ 0x1158) + ((term47 & 0x1158) << 1);
                                int term49 = term46 ^ 0xc | term46 & 0xc;
                                int term50 = ~opaque4;
                                int term51 = -(-((term49 ^ term50 | term49 & term50) * -369));
                                int term52 = ~term46;
                                int term53 = term52 & term50 | term52 ^ term50;
                                int term54 = ~(~0xc & term46 | 0xfffffff3 ^ term46);
                                int term55 = ~(term46 & opaque4 | term46 ^ opaque4);
                                int term56 = term55 & term54 | term54 ^ term55;
                                int term57 = ~(term53 ^ 0xc | term53 & 0xc);
                                char key2 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                                Object[] args3 = new Object[1];
                                decodeString(term45, (term48 ^ term51) + ((term51 & term48) << 1) + (~term53 | 0xc) * -369
                                        + (term56 & term57 | term56 ^ term57) * 369, key2, args3);
                                // A null parameter-type array and a null argument array both mean
                                // no arguments to the reflection API, so this calls a no-argument
                                // method on candidate.
                                args1 = new Object[]{((Integer) type1.getMethod((String) args3[0], null)
                                        .invoke(candidate, null)).intValue()};
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int term58 = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
                                // These values feed the offset, length and key for decoding the
                                // class of the static boolean check that follows.
                                term15 = ((term58 | 0x36) << 1) - (term58 ^ 0x36);
                                term16 = 25 - ~-TextUtils.indexOf("", "", 0);
                                term17 = ViewConfiguration.getPressedStateDuration() >> 16;
                                opaque1 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                            } catch (Throwable e2) {
                                e1 = e2;
                                break candidateFailed;
                            }
                            int term18 = term17 * 399;
                            int term19 = (term18 & 0xe44f44) + (term18 | 0xe44f44);
                            int term20 = ~term17;
                            int term21 = flowCounter + 33;
                            flowState = term21 % 128;
                            int term23 = ~(term20 & 0x927c | term20 ^ 0x927c);
                            int term24 = ~(0xffff6d83 ^ term17 | ~0x927c & term17);
                            int term25 = term23 ^ term24 | term24 & term23;
                            int term26 = ~(0xffff6d83 | opaque1);
                            int term27 = 398 * (term25 ^ term26 | term25 & term26);
                            int term28 = (term19 & term27) + (term19 | term27) + (term17 ^ 0x927c | term17 & 0x927c) * -1194;
                            int term29 = ~opaque1;
                            int term30 = ~(term29 & ~0x927c | 0xffff6d83 ^ term29);
                            int term31 = ~term17;
                            int term32 = ~(term31 ^ 0x927c | term31 & 0x927c);
                            int term33 = term30 & term32 | term30 ^ term32;
                            int term34 = ~(term17 & ~0x927c | 0xffff6d83 ^ term17);
                            int term35 = (term34 & term33 | term33 ^ term34) * 398;
                            // The char key uses the same addition identities. Only its low 16 bits
                            // survive the cast to char.
                            char key1 = (char) ((term28 ^ term35) + ((term28 & term35) << 1));
                            Class type2;
                            int term36;
                            int term37;
                            int opaque2;
                            try {
                                Object[] args2 = new Object[1];
                                // Second class: its name is decoded and loaded here, and its
                                // static method is looked up by another decoded name in the next
                                // step.
                                decodeString(term15, term16, key1, args2);
                                type2 = Class.forName((String) args2[0]);
                                int term38 = KeyEvent.getMaxKeyCode() >> 16;
                                term36 = (term38 ^ 0x51) + ((term38 & 0x51) << 1);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                term37 = -(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                opaque2 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                            } catch (Throwable e2) {
                                e1 = e2;
                                break candidateFailed;
                            }
                            int term38 = term37 * 50;
                            int term39 = ~opaque2;
                            int term40 = ~(0xfffffff6 ^ term39 | ~9 & term39);
                            int term41 = ~(0xfffffff6 ^ term37 | ~9 & term37);
                            int term42 = (term38 & ~0x368) + (term38 | 0xfffffc97)
                                    - ~-(-((term40 ^ term41 | term41 & term40) * 98)) - 1;
                            int term43 = ~term37;
                            int term44 = flowState;
                            int term45 = (term44 & 0x45) + (term44 | 0x45);
                            flowCounter = term45 % 128;
                            int term47 = -49 * (~(term39 & term43 | term43 ^ term39) | 0xfffffff6
                                    | ~(term37 ^ opaque2 | term37 & opaque2));
                            int term48 = ((term42 | term47) << 1) - (term42 ^ term47);
                            int term49 = ~(opaque2 & ~9 | 0xfffffff6 ^ opaque2);
                            int term50 = ~(term37 & 9 | term37 ^ 9);
                            int term51 = (term50 & term49 | term49 ^ term50) * 49;
                            int term52 = ((term48 | term51) << 1) - (term51 ^ term48);
                            boolean booleanValue;
                            try {
                                int term53 = -(byte) KeyEvent.getModifierMetaStateMask();
                                Object[] args2 = new Object[1];
                                decodeString(term36, term52, (char) (((term53 | 0x3417) << 1) - (term53 ^ 0x3417)), args2);
                                // Calls a static method taking one int (null target) with the
                                // value taken from the candidate. A false result rejects the
                                // candidate, and the scan moves on through the position increment
                                // below.
                                booleanValue = (Boolean) type2.getMethod((String) args2[0], int.class).invoke(null, args1);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break candidateFailed;
                            }
                            if (booleanValue) {
                                // long.class is the primitive long type, which is distinct from
                                // Long.class. A comparison against it matches only the primitive
                                // class object.
                                Class<Long> type3 = long.class;
                                int term53;
                                int term54;
                                int term55;
                                int opaque3;
                                try {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    // Starting here, the offset, length and key are built for
                                    // decoding a third class and another no-argument member of the
                                    // candidate.
                                    term53 = 18 - ~(complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int term56 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                    int opaque4 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                    int term57 = term56 * -433 - 4968;
                                    int term58 = ~term56;
                                    int term59 = ~opaque4;
                                    int term60 = (~(term58 ^ term59 | term58 & term59)
                                            | ~(0xffffffe8 ^ opaque4 | ~0x17 & opaque4)) * 217;
                                    int term61 = ~(0xffffffe8 ^ term59 | ~0x17 & term59);
                                    term54 = ((term57 | term60) << 1) - (term57 ^ term60) + (~(opaque4 & term58
                                            | term58 ^ opaque4) | ~(term58 ^ 0xffffffe8 | term58 & ~0x17)) * 217
                                            + (term56 & term61 | term56 ^ term61) * 217;
                                    term55 = ViewConfiguration.getFadingEdgeLength() >> 16;
                                    opaque3 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break candidateFailed;
                                }
                                int term56 = term55 * 881;
                                int term57 = (term56 ^ 0x2fe4028) + ((term56 & 0x2fe4028) << 1);
                                int term58 = ~term55;
                                int term59 = ~(term58 & opaque3 | term58 ^ opaque3)
                                        | ~(term58 ^ 0xffff2157 | term58 & ~0xdea8);
                                int term60 = flowCounter + 29;
                                flowState = term60 % 128;
                                int term61;
                                int term62;
                                if (term60 % 2 != 0) {
                                    // The parity of the updated counter picks one of two
                                    // expressions for term62 and term61. Both feed the key
                                    // computed just after the branch.
                                    int term63 = term59 | ~(0xffff2157 ^ opaque3 | ~0xdea8 & opaque3);
                                    int term64 = ~term55;
                                    int term65 = ~opaque3;
                                    int term66 = ~(term64 ^ term65 | term64 & term65);
                                    int term67 = term66 & 0xdea8 | term66 ^ 0xdea8;
                                    term61 = term55 & opaque3 | term55 ^ opaque3;
                                    int term68 = ~term61;
                                    term62 = term57 >>> (term63 ^ 0xfffffc90) + ((term63 & ~0x36f) << 1)
                                            << (-880 >>> (term68 & term67 | term67 ^ term68));
                                } else {
                                    int term63 = -(-((~(0xffff2157 | opaque3) | term59) * -880));
                                    int term64 = (term57 & term63) + (term63 | term57);
                                    int term65 = ~term55;
                                    int term66 = ~opaque3;
                                    int term67 = ~(term65 & term66 | term65 ^ term66) | 0xdea8;
                                    term61 = term55 | opaque3;
                                    int term68 = ~term61;
                                    int term69 = (term67 & term68 | term67 ^ term68) * -880;
                                    term62 = (term64 & term69) + (term69 | term64);
                                }
                                int term63 = 880 * ~term61;
                                char key4 = (char) (((term62 | term63) << 1) - (term63 ^ term62));
                                Object ref2;
                                try {
                                    Object[] args2 = new Object[1];
                                    decodeString(term53, term54, key4, args2);
                                    Class<?> type5 = Class.forName((String) args2[0]);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int term64 = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
                                    int opaque4 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                    int term65 = term64 * -464 - 81752;
                                    int term66 = ~term64;
                                    int term67 = opaque4 ^ 0x58 | opaque4 & 0x58;
                                    int term68 = ~term67;
                                    int term69 = (term68 & term66 | term66 ^ term68) * -465;
                                    int term70 = (term65 ^ term69) + ((term65 & term69) << 1);
                                    int term71 = ~(opaque4 | term66);
                                    int term72 = (term71 & 0x58 | term71 ^ 0x58) * 930;
                                    int term73 = (term70 & term72) + (term72 | term70);
                                    int term74 = (term66 & term67 | term67 ^ term66) * 465;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    int term75 = -(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                    char key6 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    Object[] args3 = new Object[1];
                                    decodeString(((term73 | term74) << 1) - (term74 ^ term73),
                                            (term75 ^ 0xe) + ((term75 & 0xe) << 1), key6, args3);
                                    // Calls a decoded no-argument method on the candidate. The
                                    // returned object is then compared with long.class.
                                    ref2 = type5.getMethod((String) args3[0], null).invoke(candidate, null);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break candidateFailed;
                                }
                                // The double negation cancels, so the scan goes further only when
                                // the returned object equals long.class.
                                if (!!type3.equals(ref2)) {
                                    int term64 = flowState;
                                    int term65 = (term64 & 0x37) + (term64 | 0x37);
                                    flowCounter = term65 % 128;
                                    int term67;
                                    int term68;
                                    int opaque4;
                                    try {
                                        // Starting here, the names are built for an accessor on
                                        // the candidate whose result is cast to Object[].
                                        term67 = 19 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        term68 = -(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        opaque4 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break candidateFailed;
                                    }
                                    int term69 = term68 * -1965 + 23616;
                                    int term70 = flowState;
                                    int term71 = (term70 ^ 0x27) + ((term70 & 0x27) << 1);
                                    flowCounter = term71 % 128;
                                    int term73 = 983 * (term68 ^ 0xffffffe7 | term68 & ~0x18);
                                    int term74 = ((term69 | term73) << 1) - (term69 ^ term73);
                                    int term75 = ~term68;
                                    int term76 = (term70 ^ 0xb) + ((term70 & 0xb) << 1);
                                    int term77 = term76 % 128;
                                    flowCounter = term77;
                                    int term78 = term76 % 2;
                                    int term79 = ~opaque4;
                                    int term80;
                                    int term81;
                                    if (term78 == 0) {
                                        int term82 = -(term75 | ~(0xffffffe7 | term79));
                                        term80 = term74 << (term82 & ~0x3d6) + (term82 | 0xfffffc29);
                                        term81 = term79 | ~term68;
                                    } else {
                                        int term82 = ~(0xffffffe7 | term79);
                                        int term83 = -(-((term75 & term82 | term75 ^ term82) * -983));
                                        term80 = (term83 | term74) + (term74 & term83);
                                        int term84 = ~term68;
                                        term81 = term79 & term84 | term84 ^ term79;
                                    }
                                    term77 += 11;
                                    flowState = term77 % 128;
                                    int term83 = ~term81;
                                    int term84 = ~term68;
                                    int term85 = ~(term84 & 0x18 | term84 ^ 0x18);
                                    int term86 = -(-(983 * (term85 & term83 | term83 ^ term85)));
                                    int term87 = (term80 & term86) + (term86 | term80);
                                    Method arrayAccessor;
                                    try {
                                        int term88 = -ExpandableListView.getPackedPositionGroup(0L);
                                        Object[] args2 = new Object[1];
                                        decodeString(term67, term87, (char) (((term88 | 0xdea8) << 1) - (term88 ^ 0xdea8)), args2);
                                        Class<?> type5 = Class.forName((String) args2[0]);
                                        int term89 = ViewConfiguration.getTapTimeout() >> 16;
                                        int term90 = -(-(ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                        int term91 = ViewConfiguration.getDoubleTapTimeout() >> 16;
                                        Object[] args3 = new Object[1];
                                        decodeString(((term89 | 0x66) << 1) - (term89 ^ 0x66), (term90 ^ 0x11) + ((term90 & 0x11) << 1),
                                                (char) ((term91 ^ 0xd189) + ((term91 & 0xd189) << 1)), args3);
                                        arrayAccessor = type5.getMethod((String) args3[0], null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break candidateFailed;
                                    }
                                    int term88 = flowState;
                                    int term89 = (term88 ^ 0x5f) + ((term88 & 0x5f) << 1);
                                    flowCounter = term89 % 128;
                                    Object[] args2;
                                    try {
                                        // The cast to Object[] raises ClassCastException for any
                                        // other result. That exception is caught like any other
                                        // failure and aborts the call.
                                        args2 = (Object[]) arrayAccessor.invoke(candidate, null);
                                    } catch (Throwable e2) {
                                        e1 = e2;
                                        break candidateFailed;
                                    }
                                    // The array must have exactly two entries, the first must be
                                    // long.class, and the second must equal a class loaded by
                                    // another decoded name.
                                    if (args2.length == 2) {
                                        int counter = flowCounter;
                                        int term91 = (counter ^ 0x69) + ((counter & 0x69) << 1);
                                        flowState = term91 % 128;
                                        // The work from here to the Class.forName comparison sits
                                        // outside any try. A failure there, such as a missing
                                        // class, goes straight to the outer handler and
                                        // sneakyThrow.
                                        if (long.class.equals(args2[0])) {
                                            int term93 = -Color.alpha(0);
                                            int opaque5 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                            int term94 = term93 * 193 + 3667;
                                            int term95 = ~opaque5;
                                            int term96 = ~term93;
                                            int term97 = flowState + 21;
                                            flowCounter = term97 % 128;
                                            int term99 = ~(term96 ^ 0x13 | term96 & 0x13);
                                            int term100 = -(-(-192 * (term99 & term95 | term95 ^ term99)));
                                            int term101 = ~term93;
                                            int term102 = ~(term101 & ~0x13 | term101 ^ 0xffffffec);
                                            int term103 = ~(~opaque5 | 0xffffffec);
                                            int term104 = (term94 ^ term100) + ((term94 & term100) << 1)
                                                    - ~((term102 & term103 | term102 ^ term103) * -384) - 1;
                                            int term105 = ~(term96 ^ 0xffffffec | term96 & ~0x13 | opaque5);
                                            int term106 = term95 | 0xffffffec;
                                            int term107 = ~(term106 & term93 | term106 ^ term93);
                                            int term108 = term105 & term107 | term105 ^ term107;
                                            int term109 = term93 & 0x13 | term93 ^ 0x13;
                                            int term110 = ~(term109 & opaque5 | term109 ^ opaque5);
                                            int term111 = -(-((term110 & term108 | term108 ^ term110) * 192));
                                            int term112 = (term104 & term111) + (term111 | term104);
                                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                            int counter1 = flowCounter;
                                            int term113 = (counter1 & 0x61) + (counter1 | 0x61);
                                            flowState = term113 % 128;
                                            int term114 = term113 % 2;
                                            int term115 = elapsedRealtimeNanos < 0L ? -1
                                                    : elapsedRealtimeNanos == 0L ? 0 : 1;
                                            int opaque6;
                                            int term116;
                                            int term117;
                                            if (term114 != 0) {
                                                opaque6 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                                term116 = (-574 >> term115) % -551;
                                                int term118 = ~term115;
                                                int term119 = ~opaque6;
                                                term117 = term118 & term119 | term118 ^ term119;
                                            } else {
                                                opaque6 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                                term116 = term115 * -574 - 13202;
                                                term117 = ~term115 | ~opaque6;
                                            }
                                            int term118 = ~term117;
                                            int term119 = ~(0xffffffe8 | opaque6);
                                            int term120 = ~(~0x17 & opaque6 | 0xffffffe8 ^ opaque6);
                                            int term121 = ~opaque6;
                                            int term122 = ~(term121 | 0x17);
                                            int term123 = term116 + 1150 * (term118 & term119 | term118 ^ term119)
                                                    + (term120 & term122 | term120 ^ term122) * -575;
                                            int term124 = ~term115;
                                            int term125 = flowState;
                                            int term126 = (term125 ^ 0x45) + ((term125 & 0x45) << 1);
                                            flowCounter = term126 % 128;
                                            int term127;
                                            int normalizeMetaState;
                                            int opaque7;
                                            int term128;
                                            if (term126 % 2 == 0) {
                                                int term129 = ~(opaque6 & term124 | term124 ^ opaque6);
                                                int term130 = ~(term115 & term121 | term121 ^ term115);
                                                term127 = term123 << (575 << (term130 & term129 | term129 ^ term130));
                                                normalizeMetaState = KeyEvent.normalizeMetaState(1);
                                                opaque7 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                                term128 = -244 / normalizeMetaState;
                                            } else {
                                                int term129 = ~(opaque6 | term124);
                                                int term130 = ~(term115 | term121);
                                                int term131 = -(-((term130 & term129 | term129 ^ term130) * 575));
                                                term127 = (term131 | term123) + (term123 & term131);
                                                normalizeMetaState = KeyEvent.normalizeMetaState(0);
                                                opaque7 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                                                term128 = normalizeMetaState * -244;
                                            }
                                            int term129 = ~opaque7;
                                            int term130 = ~(term129 & ~0xdea8 | 0xffff2157 ^ term129);
                                            int term131 = ~(0xffff2157 ^ normalizeMetaState | ~0xdea8 & normalizeMetaState);
                                            int term132 = (term128 ^ 0xd5f570) + ((term128 & 0xd5f570) << 1)
                                                    - ~((term130 & term131 | term130 ^ term131) * -245) - 1;
                                            int term133 = ~(0xffff2157 ^ opaque7 | ~0xdea8 & opaque7)
                                                    * -245;
                                            int term134 = flowCounter + 27;
                                            flowState = term134 % 128;
                                            int term136 = term132 + term133;
                                            int term137 = ~(opaque7 & ~0xdea8 | 0xffff2157 ^ opaque7);
                                            int term138 = (term137 & normalizeMetaState | normalizeMetaState ^ term137) * 245;
                                            Object[] args3 = new Object[1];
                                            decodeString(term112, term127, (char) ((term136 & term138) + (term138 | term136)), args3);
                                            // Second entry check: Class.equals is identity, so it
                                            // matches only the very class object that
                                            // Class.forName returns for the decoded name.
                                            if (Class.forName((String) args3[0]).equals(args2[1])) {
                                                int term139 = flowState + 15;
                                                flowCounter = term139 % 128;
                                                // Both parity branches do the same steps with the
                                                // same cache keys and resolve ids. They store
                                                // candidate in the field, read it back, pass it with
                                                // 0L to the (long, Method) helper, and end the scan.
                                                // Only the platform-derived resolve arguments
                                                // differ.
                                                if (term139 % 2 == 0) {
                                                    Object ref3 = MethodLookup.getCached(-1659296527);
                                                    if (ref3 == null) {
                                                        int term140 = View.resolveSize(0, 0) + 436;
                                                        int term141 = 6
                                                                - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                                        char key5 = (char) (android.os.Process.getThreadPriority(0) + 20
                                                                >> 6);
                                                        byte[] data = fieldNameData;
                                                        byte b = (byte) -data[10];
                                                        byte b1 = (byte) data[7];
                                                        Object[] args4 = new Object[1];
                                                        decodeFieldName(b, b1, (byte) b1, args4);
                                                        ref3 = MethodLookup.resolve(term140, term141, key5, 594887023, false,
                                                                (String) args4[0], null);
                                                    }
                                                    ((Field) ref3).set(null, candidate);
                                                    Object ref4 = MethodLookup.getCached(-1659296527);
                                                    if (ref4 == null) {
                                                        int term140 = 436
                                                                - (ViewConfiguration.getPressedStateDuration() >> 16);
                                                        int term141 = 6 - Color.argb(0, 0, 0, 0);
                                                        char key5 = (char) TextUtils.indexOf("", "", 0);
                                                        byte[] data = fieldNameData;
                                                        byte b = (byte) -data[10];
                                                        byte b1 = (byte) data[7];
                                                        Object[] args4 = new Object[1];
                                                        decodeFieldName(b, b1, (byte) b1, args4);
                                                        ref4 = MethodLookup.resolve(term140, term141, key5, 594887023, false,
                                                                (String) args4[0], null);
                                                    }
                                                    // The helper receives whatever the field holds after
                                                    // the set, not the local candidate, so it sees the
                                                    // value stored through the field.
                                                    Object ref5 = ((Field) ref4).get(null);
                                                    try {
                                                        Object[] args4 = new Object[2];
                                                        args4[1] = ref5;
                                                        // The boxed 0L matches the helper's long.class first
                                                        // parameter. The stored method fills the
                                                        // Method.class second parameter.
                                                        args4[0] = 0L;
                                                        Object[] args5 = args4;
                                                        Object ref6 = MethodLookup.getCached(1304646653);
                                                        if (ref6 == null) {
                                                            int term140 = 436 - Color.argb(0, 0, 0, 0);
                                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                                            int term141 = 7 - (elapsedCpuTime < 0L ? -1
                                                                    : elapsedCpuTime == 0L ? 0 : 1);
                                                            char key5 = (char) (ViewConfiguration.getDoubleTapTimeout()
                                                                    >> 16);
                                                            byte[] data = fieldNameData;
                                                            byte b = (byte) data[11];
                                                            byte b1 = (byte) data[10];
                                                            Object[] args6 = new Object[1];
                                                            decodeFieldName(b, b1, (byte) b1, args6);
                                                            ref6 = MethodLookup.resolve(term140, term141, key5, -206621085,
                                                                    false, (String) args6[0],
                                                                    new Class[]{long.class, Method.class});
                                                        }
                                                        ((Long) ((Method) ref6).invoke(null, args5)).longValue();
                                                        // This unlabeled break leaves the while loop over
                                                        // declared methods, skipping any remaining
                                                        // candidates, and continues at the helper calls
                                                        // after the scan.
                                                        break;
                                                    } catch (Throwable e2) {
                                                        // A failure in the stored-method helper exits the
                                                        // failed block, so the error is unwrapped and
                                                        // rethrown instead of moving on to the next
                                                        // candidate.
                                                        e = e2;
                                                        break failed;
                                                    }
                                                }
                                                Object ref3 = MethodLookup.getCached(-1659296527);
                                                if (ref3 == null) {
                                                    int term140 = TextUtils.indexOf("", "", 0, 0) + 436;
                                                    int term141 = KeyEvent.keyCodeFromString("") + 6;
                                                    float length1 = PointF.length(0.0F, 0.0F);
                                                    char key5 = (char) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
                                                    byte[] data = fieldNameData;
                                                    byte b = (byte) -data[10];
                                                    byte b1 = (byte) data[7];
                                                    Object[] args4 = new Object[1];
                                                    decodeFieldName(b, b1, (byte) b1, args4);
                                                    ref3 = MethodLookup.resolve(term140, term141, key5, 594887023, false,
                                                            (String) args4[0], null);
                                                }
                                                ((Field) ref3).set(null, candidate);
                                                Object ref4 = MethodLookup.getCached(-1659296527);
                                                if (ref4 == null) {
                                                    int term140 = TextUtils.getCapsMode("", 0, 0) + 436;
                                                    int term141 = 6 - KeyEvent.getDeadChar(0, 0);
                                                    char key5 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                    byte[] data = fieldNameData;
                                                    byte b = (byte) -data[10];
                                                    byte b1 = (byte) data[7];
                                                    Object[] args4 = new Object[1];
                                                    decodeFieldName(b, b1, (byte) b1, args4);
                                                    ref4 = MethodLookup.resolve(term140, term141, key5, 594887023, false,
                                                            (String) args4[0], null);
                                                }
                                                Object ref5 = ((Field) ref4).get(null);
                                                try {
                                                    Object[] args4 = new Object[2];
                                                    args4[1] = ref5;
                                                    args4[0] = 0L;
                                                    Object[] args5 = args4;
                                                    Object ref6 = MethodLookup.getCached(1304646653);
                                                    if (ref6 == null) {
                                                        int term140 = 436 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                                        int term141 = TextUtils.indexOf("", "") + 6;
                                                        float complexToFloat = TypedValue.complexToFloat(0);
                                                        char key5 = (char) (complexToFloat > 0.0F ? 1
                                                                : complexToFloat == 0.0F ? 0 : -1);
                                                        byte[] data = fieldNameData;
                                                        byte b = (byte) data[11];
                                                        byte b1 = (byte) data[10];
                                                        Object[] args6 = new Object[1];
                                                        decodeFieldName(b, b1, (byte) b1, args6);
                                                        ref6 = MethodLookup.resolve(term140, term141, key5, -206621085, false,
                                                                (String) args6[0], new Class[]{long.class, Method.class});
                                                    }
                                                    ((Long) ((Method) ref6).invoke(null, args5)).longValue();
                                                    break;
                                                } catch (Throwable e2) {
                                                    e = e2;
                                                    break failed;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // By the identity (a ^ b) + ((a & b) << 1) = a + b, this is position +
                            // 1.
                            position = (position ^ 1) + ((position & 1) << 1);
                            continue;
                        }
                        // Candidate-test failures are unwrapped the same way as in decodeString:
                        // the cause if there is one, otherwise the exception itself.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                // This point is reached after a match, after a scan that found nothing, or when
                // the field was already set. If nothing has ever matched, the field still holds
                // null and the next helper receives that null.
                Object ref2 = MethodLookup.getCached(-1659296527);
                if (ref2 == null) {
                    int term12 = View.getDefaultSize(0, 0) + 436;
                    int term13 = 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                    char key1 = (char) (AndroidCharacter.getMirror('0') - 48);
                    byte[] data = fieldNameData;
                    byte b = (byte) -data[10];
                    byte b1 = (byte) data[7];
                    Object[] args1 = new Object[1];
                    decodeFieldName(b, b1, (byte) b1, args1);
                    ref2 = MethodLookup.resolve(term12, term13, key1, 594887023, false, (String) args1[0], null);
                }
                Object ref3 = ((Field) ref2).get(null);
                long longValue;
                try {
                    // The one-Object helper (cache key -1414347526) gets the field's current
                    // value, and its return value is ignored.
                    Object[] args1 = {ref3};
                    Object ref4 = MethodLookup.getCached(-1414347526);
                    if (ref4 == null) {
                        int term12 = 436 - Color.red(0);
                        int term13 = KeyEvent.getDeadChar(0, 0) + 6;
                        float length = PointF.length(0.0F, 0.0F);
                        char key1 = (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                        byte[] data = fieldNameData;
                        byte b = (byte) data[11];
                        byte b1 = (byte) data[10];
                        Object[] args2 = new Object[1];
                        decodeFieldName(b, (byte) (b & 2), b1, args2);
                        ref4 = MethodLookup.resolve(term12, term13, key1, 366911844, false, (String) args2[0],
                                new Class[]{Object.class});
                    }
                    ((Method) ref4).invoke(null, args1);
                    // The helper receives the int 0, the one-element methods array and a null
                    // List. The caller's list is not passed here; it is only appended to further
                    // down.
                    Object[] args2 = new Object[3];
                    args2[2] = null;
                    args2[1] = methods;
                    args2[0] = 0;
                    Object[] args3 = args2;
                    Object ref6 = MethodLookup.getCached(920929823);
                    if (ref6 == null) {
                        int term12 = 523 - Drawable.resolveOpacity(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int term13 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2;
                        char key1 = (char) (7705 - TextUtils.indexOf("", "", 0));
                        byte[] data = fieldNameData;
                        byte b = (byte) data[11];
                        byte b1 = (byte) data[10];
                        Object[] args4 = new Object[1];
                        decodeFieldName(b, (byte) (b & 2), b1, args4);
                        ref6 = MethodLookup.resolve(term12, term13, key1, -2004343935, false, (String) args4[0],
                                new Class[]{int.class, Method[].class, List.class});
                    }
                    longValue = (Long) ((Method) ref6).invoke(null, args3);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                // The long returned by the helper is combined with fixed constants and the process
                // CPU time through sums of bitwise terms. seedInverted and resultInverted are the
                // bitwise complements of seed and longValue.
                long seed = -507992867;
                // getElapsedCpuTime returns a long. The int cast keeps its low 32 bits, which are
                // then widened back to long as cpuTime.
                int term12 = (int) android.os.Process.getElapsedCpuTime();
                long allOnes = -1;
                long seedInverted = seed ^ allOnes;
                Method[] methodsCopy = methods;
                long cpuTime = term12;
                long factor = 566;
                long resultInverted = longValue ^ allOnes;
                long mixed = 567 * seed + -565 * longValue
                        + -566 * ((seedInverted | longValue) ^ allOnes | (seedInverted | cpuTime) ^ allOnes)
                        + ((seed | resultInverted) ^ allOnes) * factor
                        + factor * ((resultInverted | seedInverted | cpuTime) ^ allOnes) + -1599608970;
                int myUid = android.os.Process.myUid();
                int term13 = ~myUid;
                // nextInt(bound) returns a value from 0 up to but excluding the bound, and each
                // call draws from a new Random.
                int nextInt = new Random().nextInt(1050126378);
                int term14 = ~(0xfeffdfff | nextInt);
                // Operator precedence matters here: + binds tighter than &, and & tighter than |.
                // So term15 is the high 32 bits of mixed ANDed with one uid-derived sum, ORed with
                // the low 32 bits ANDed with a sum built from the random value.
                int term15 = (int) (long) ((int) (mixed >> 32) & -2055567968 + (~(0xc4d963f2 | term13) | 0x1a83b99d) * 226
                        + (~(term13 | 0xdedbfbff) | (~(0xe57c4662 | myUid) | 0x812190)) * -113
                        + ~(myUid | 0xc4d963f2) * 113
                        | (int) mixed & 1626224737 + (0x28a50455 | term14) * -476 + term14 * 952
                        + ~(~nextInt | 0xfeffdfff) * 476);
                // The upper byte decides whether a method is selected, the lower bits hold its index.
                int term16 = term15 >>> 24;
                // The low 24 bits give a value from 0 to 16777215.
                int term17 = term15 & 0xffffff;
                int term18;
                // term18 becomes 1 only when the top byte is nonzero and the updated counter is
                // even. Otherwise it stays 0, and the call returns 0 with a null entry.
                if (term16 != 0) {
                    int counter = flowCounter;
                    int term19 = (counter & 0x5f) + (counter | 0x5f);
                    flowState = term19 % 128;
                    if (term19 % 2 == 0) {
                        term18 = 1;
                    } else {
                        term18 = 0;
                    }
                } else {
                    term18 = 0;
                }
                int term19;
                // term19 copies term18 as 0 or 1. It multiplies the return value, so a call that
                // selects nothing returns 0.
                if (term18 != 0) {
                    term19 = 1;
                } else {
                    int counter = flowCounter;
                    int term20 = ((counter | 0x63) << 1) - (counter ^ 0x63);
                    flowState = term20 % 128;
                    term19 = 0;
                }
                String description;
                if (term18 != 0) {
                    int counter = flowCounter;
                    int term20 = ((counter | 0x4f) << 1) - (counter ^ 0x4f);
                    flowState = term20 % 128;
                    if (term20 % 2 != 0) {
                        throw null;
                    }
                    // term17 is never negative, so term17 < 1 means exactly 0, the only valid
                    // index into the one-element methodsCopy.
                    if (term17 < 1) {
                        int term21 = (counter ^ 0xd) + ((counter & 0xd) << 1);
                        flowState = term21 % 128;
                        Method selected = methodsCopy[term17];
                        if (selected != null) {
                            // Method.toString gives the method's declaration text, including
                            // modifiers, return type, declaring class, name and parameter types.
                            description = selected.toString();
                        } else {
                            description = null;
                        }
                    } else {
                        description = null;
                    }
                } else {
                    description = null;
                }
                // Exactly one entry is added per normal call, and it is null unless a method was
                // selected. list must accept null and support add, or add throws.
                list.add(description);
                int opaque1 = StartingDateFragment$$ExternalSyntheticLambda0.opaqueValue();
                int term20 = flowState + 57;
                int term21 = flowCounter = term20 % 128;
                int term23 = term16 ^ opaque1 | term16 & opaque1;
                // The return value is built from the top byte and an opaqueValue result using the
                // same kind of identity-based sums, then scaled by term19.
                int term24 = -2280 + term16 * 382 + (term23 & ~6 | term23 ^ 0xfffffff9) * -381;
                int term25 = term21 + 5;
                flowState = term25 % 128;
                if (term25 % 2 != 0) {
                    throw null;
                }
                int term26 = ~term16;
                int term27 = ~(term26 & ~6 | 0xfffffff9 ^ term26);
                int term28 = ~opaque1;
                int term29 = ~(term28 & term16 | term28 ^ term16);
                int term30 = term29 & term27 | term27 ^ term29;
                int term31 = ~(6 & term16 | 6 ^ term16);
                return (term24 + 381 * (term30 & term31 | term30 ^ term31) + ~(0xfffffff9 ^ term16 | term16 & ~6) * 381)
                        * term19;
            }
            // Errors from the post-scan helpers end up here and are unwrapped to their cause
            // before rethrowing.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // The original Throwable is passed on unchanged. The surrounding throw only satisfies
            // the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a name from lookupNameData for the reflective helper lookups.
    private static String decodeLookupName(int base, byte length, byte start) {
        // index is incremented before each use, so the first data entry read, if any, is 4 - 2 *
        // start.
        int index = 3 - start * 2;
        // The size is always odd: a length of 0 gives one byte and no data reads, and a length of
        // 1 gives three bytes and two data reads.
        int size = length * 2 + 1;
        int current = base * 2 + 105;
        byte[] data = lookupNameData;
        byte[] result = new byte[size];
        int position;
        if (data == null) {
            position = 0;
            current = index + size;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            // Each byte is written before the size check, so exactly size bytes are produced from
            // size - 1 data entries. The cast wraps the running sum modulo 256.
            result[position] = (byte) current;
            if (++position == size) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into the char (b &
                // 0xff), with no charset decoding.
                return new String(result, 0);
            }
            // Each following byte is the previous running value plus the next data entry.
            current += data[index];
        }
    }

    // Builds a name from fieldNameData and stores it in out[0].
    private static void decodeFieldName(short start, int base, int shift, Object[] out) {
        // index is incremented before each use, so the reads cover data[start + 5] through
        // data[start + 4 + last].
        int index = start + 4;
        // A shift of 0 gives 17 bytes, and a shift of 1 gives one byte with no data reads. Any
        // larger shift makes the array size negative, and array creation throws
        // NegativeArraySizeException.
        int sizeOffset = shift * 16;
        byte[] data = fieldNameData;
        // The first byte comes from base alone. The later bytes come from subtracting data
        // entries.
        int current = 99 - base;
        byte[] result = new byte[17 - sizeOffset];
        int last = 16 - sizeOffset;
        int position;
        if (data == null) {
            current = last + -current + 6;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) current;
            int nextPosition = position + 1;
            // The loop stops right after writing position last, so the result holds last + 1 bytes
            // and last data entries are read.
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            // Each step subtracts the next entry and adds 6. The byte cast at the next write wraps
            // the sum modulo 256.
            current = current + -data[index] + 6;
            position = nextPosition;
        }
    }

    // Builds a name from methodNameData and stores it in out[0].
    private static void decodeMethodName(int start, short base, short shift, Object[] out) {
        // With the only caller's start of -1, index starts at 3 and is incremented before each
        // read, so entries 4 through 9 are used.
        int index = start + 4;
        byte[] data = methodNameData;
        int current = base * 3 + 100;
        // A shift of 0 gives 7 bytes and a shift of 1 gives 3. Larger shifts make the size zero or
        // negative.
        int size = 7 - shift * 4;
        byte[] result = new byte[size];
        int position;
        if (data == null) {
            position = 0;
            current = size + index - 3;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            result[position] = (byte) current;
            index++;
            // The loop stops once size bytes are written, after size - 1 data reads. The
            // String(byte[], 0) constructor maps each byte to (b & 0xff).
            if (nextPosition == size) {
                out[0] = new String(result, 0);
                return;
            }
            byte b = data[index];
            position = nextPosition;
            // Each step adds the next entry minus 3 to the running value, and the byte cast at the
            // next write wraps it.
            current = current + b - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never converts the Throwable. At the call
        // sites T is inferred as RuntimeException, which lets checked exceptions pass without
        // being declared. The method always throws and never returns a value.
        throw (T) thrown;
    }
}
