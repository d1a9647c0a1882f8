/*
 * Holds the fields of a login reply, which Gson maps to and from the JSON keys in the annotations,
 * and exposes them through getters and setters. Each accessor also steps the static counters
 * stateA and stateB, which all instances share, so the order of accessor calls across every
 * instance decides their values. isSuccessful compares respCode, ignoring case, with a string that
 * decodeString builds at run time. decodeString passes each char through a method that
 * MethodLookup resolves by reflection, then may rotate and reverse the buffer. buildKeyString
 * supplies a name argument to those lookups.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Method;

import app.reflect.IntTriple;
import reflect.MethodLookup;

public class MPPLoginResponse {
    private static final byte[] keyBytes = new byte[0];
    private static final int keySeed = 239;
    /**
     * Passed with every char to the per-char transform in decodeString, so changing it changes
     * every decoded string.
     */
    private static int seedValue = -1215772531;
    /**
     * Shared counters that the accessors step by fixed amounts modulo 128. They start at 0 and 1
     * and only positive steps are added, so they stay in 0..127. The parity of a new value picks a
     * branch in several accessors.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Stepped only inside decodeString's reverse step, by the same modulo-128 rule as stateA and
     * stateB.
     */
    private static int hiddenCounterA = 0;
    private static int hiddenCounterB = 1;

    /**
     * Gson reads these annotations by reflection, so renaming a Java field leaves its JSON key
     * unchanged, while editing an annotation value changes the wire name.
     */
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("version")
    private String version;
    @SerializedName("requestorID")
    private String requestorID;
    @SerializedName("clientID")
    private String clientID;
    @SerializedName("stan")
    private String stan;
    @SerializedName("dateTime")
    private String dateTime;
    @SerializedName("sessionID")
    private String sessionID;
    @SerializedName("encKey")
    private String encKey;
    @SerializedName("macKey")
    private String macKey;
    @SerializedName("respCode")
    private String respCode;
    @SerializedName("error")
    private String error;
    @SerializedName("mac")
    private String mac;

    /**
     * Returns clientID; the counter updates around the read never change the value returned.
     */
    public String getClientID() {
        // Worked example from the start values: stateB 1 gives 122, so stateA becomes 122, then
        // stateB becomes (122 + 65) % 128 = 59.
        int state = stateB + 121;
        int next = stateA = state % 128;
        String clientID = this.clientID;
        int state2 = next + 65;
        stateB = state2 % 128;
        return clientID;
    }

    public String getDateTime() {
        // The old stateB is kept in current and reused for the second step, so the stateA written
        // next is replaced rather than read. From stateB 1: stateA is 90, then 84.
        int current = stateB;
        int state = current + 89;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String dateTime = this.dateTime;
        current += 83;
        stateA = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return dateTime;
    }

    public String getEncKey() {
        int state = stateB + 83;
        int next = state % 128;
        stateA = next;
        if (state % 2 != 0) {
            throw null;
        }
        String encKey = this.encKey;
        next += 3;
        stateB = next % 128;
        return encKey;
    }

    public String getError() {
        int state = stateA + 47;
        int next = stateB = state % 128;
        String error = this.error;
        int state2 = next + 107;
        stateA = state2 % 128;
        return error;
    }

    public String getMac() {
        int state = stateA + 3;
        int next = state % 128;
        stateB = next;
        if (state % 2 == 0) {
            throw null;
        }
        String mac = this.mac;
        next += 125;
        stateA = next % 128;
        return mac;
    }

    public String getMacKey() {
        int current = stateB;
        int state = current + 9;
        stateA = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        // The field is read only after the first parity check, and the second counter step is
        // based on the saved stateB.
        String macKey = this.macKey;
        current += 119;
        stateA = current % 128;
        if (current % 2 != 0) {
            int fault = 45 / 0;
        }
        return macKey;
    }

    public String getMessageType() {
        int state = stateA + 119;
        stateB = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return messageType;
    }

    public String getRequestorID() {
        int current = stateA;
        int state = current + 71;
        stateB = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String requestorID = this.requestorID;
        current += 77;
        stateB = current % 128;
        if (current % 2 == 0) {
            int fault = 2 / 0;
        }
        return requestorID;
    }

    public String getRespCode() {
        int state = stateA + 21;
        int next = stateB = state % 128;
        String respCode = this.respCode;
        int state2 = next + 113;
        stateA = state2 % 128;
        return respCode;
    }

    public String getSessionID() {
        int state = stateB + 83;
        int next = stateA = state % 128;
        String sessionID = this.sessionID;
        int state2 = next + 1;
        stateB = state2 % 128;
        if (state2 % 2 == 0) {
            throw null;
        }
        return sessionID;
    }

    public String getStan() {
        int state = stateA + 93;
        int next = state % 128;
        stateB = next;
        if (state % 2 == 0) {
            throw null;
        }
        String stan = this.stan;
        next += 119;
        stateA = next % 128;
        return stan;
    }

    /**
     * Both counter steps start from the old stateA, so the stateB written first is overwritten
     * before anything reads it. From stateA 0: stateB is 83, then 25.
     */
    public String getVersion() {
        int current = stateA;
        int state = current + 83;
        stateB = state % 128;
        String version = this.version;
        int state2 = current + 25;
        stateB = state2 % 128;
        return version;
    }

    /**
     * Returns true only when respCode is non-null and matches the decoded string, ignoring case. A
     * null respCode skips the comparison and falls through to the false path.
     */
    public boolean isSuccessful() {
        String respCode = this.respCode;
        if (respCode != null) {
            int state = stateB + 1;
            stateA = state % 128;
            int state2;
            // The parity of the updated stateA picks one of two sets of decode arguments. Both
            // pass a two-char input and ask for the result to be reversed.
            if (state % 2 != 0) {
                int key = 6925 % (android.os.Process.getThreadPriority(1) << 91 >> 102);
                char[] encoded = {'\0', '\0'};
                int length = ExpandableListView.getPackedPositionType(1L) + 4;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 1);
                int shift = 1 >>> (packedPosition < 1L ? -1 : packedPosition == 1L ? 0 : 1);
                Object[] decodedStr = new Object[1];
                decodeString(key, encoded, length, shift, true, decodedStr);
                // equalsIgnoreCase compares contents, so interning the decoded string does not
                // change the outcome.
                if (respCode.equalsIgnoreCase(((String) decodedStr[0]).intern())) {
                    state2 = stateA + 59;
                    stateB = state2 % 128;
                    return true;
                }
            } else {
                int key = 214 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                char[] encoded = {'\0', '\0'};
                int length = 2 - ExpandableListView.getPackedPositionType(0L);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                int shift = 1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                Object[] decodedStr = new Object[1];
                decodeString(key, encoded, length, shift, true, decodedStr);
                if (respCode.equalsIgnoreCase(((String) decodedStr[0]).intern())) {
                    state2 = stateA + 59;
                    stateB = state2 % 128;
                    return true;
                }
            }
        }
        // Shared exit for a null respCode and for a respCode that does not match.
        int state = stateB + 59;
        stateA = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Setters step the shared counters the same way the getters do, so calling a setter also
     * changes later branch choices in other accessors.
     */
    public void setClientID(String clientID) {
        int state = stateA + 39;
        int next = stateB = state % 128;
        this.clientID = clientID;
        int state2 = next + 83;
        stateA = state2 % 128;
    }

    public void setDateTime(String dateTime) {
        int state = stateA + 31;
        stateB = state % 128;
        int parity = state % 2;
        // The field is assigned before the parity is tested, so the new value is stored whichever
        // way the branch goes.
        this.dateTime = dateTime;
        if (parity == 0) {
            throw null;
        }
    }

    public void setEncKey(String encKey) {
        int state = stateB + 65;
        stateA = state % 128;
        int parity = state % 2;
        this.encKey = encKey;
        if (parity != 0) {
            throw null;
        }
    }

    public void setError(String error) {
        int state = stateB + 61;
        stateA = state % 128;
        int parity = state % 2;
        this.error = error;
        if (parity != 0) {
            int fault = 4 / 0;
        }
    }

    public void setMac(String mac) {
        int current = stateA;
        int state = current + 67;
        stateB = state % 128;
        this.mac = mac;
        int state2 = current + 93;
        stateB = state2 % 128;
        if (state2 % 2 == 0) {
            int fault = 95 / 0;
        }
    }

    public void setMacKey(String macKey) {
        int current = stateA;
        int state = current + 61;
        stateB = state % 128;
        int parity = state % 2;
        // macKey is stored before the parity test, but the second counter step runs only when that
        // test passes.
        this.macKey = macKey;
        if (parity == 0) {
            throw null;
        }
        current += 35;
        stateB = current % 128;
    }

    public void setMessageType(String messageType) {
        int current = stateB;
        int state = current + 1;
        stateA = state % 128;
        this.messageType = messageType;
        // Both steps start from the old stateB, so the stateA written first is replaced. From
        // stateB 1: stateA is 2, then 22.
        int state2 = current + 21;
        stateA = state2 % 128;
    }

    public void setRequestorID(String requestorID) {
        int current = stateB;
        int state = current + 79;
        stateA = state % 128;
        int parity = state % 2;
        // requestorID is stored before either parity test runs.
        this.requestorID = requestorID;
        if (parity != 0) {
            throw null;
        }
        current += 31;
        stateA = current % 128;
        if (current % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setRespCode(String respCode) {
        int state = stateB + 83;
        stateA = state % 128;
        int parity = state % 2;
        this.respCode = respCode;
        if (parity != 0) {
            int fault = 63 / 0;
        }
    }

    public void setSessionID(String sessionID) {
        int current = stateB;
        int state = current + 93;
        stateA = state % 128;
        this.sessionID = sessionID;
        int state2 = current + 91;
        stateA = state2 % 128;
    }

    public void setStan(String stan) {
        int state = stateB + 97;
        int next = stateA = state % 128;
        this.stan = stan;
        int state2 = next + 115;
        stateB = state2 % 128;
    }

    public void setVersion(String version) {
        int state = stateA + 61;
        stateB = state % 128;
        int parity = state % 2;
        this.version = version;
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string using helper methods resolved reflectively; the helpers also advance the cursor.
    private static void decodeString(int key, char[] chars, int length, int shift, boolean reverse, Object[] out) {
        // All the work sits in one try, so any Throwable, checked or not, leaves through
        // sneakyThrow.
        try {
            // triple carries the loop index, the current char and the rotation offset, and it is
            // passed to the reflective helpers.
            IntTriple triple = new IntTriple();
            char[] buffer = new char[length];
            triple.index = 0;
            while (triple.index < length) {
                triple.value = chars[triple.index];
                // Adds key to each input char. The char cast keeps only the low 16 bits, so a sum
                // above 65535 wraps around.
                buffer[triple.index] = (char) (key + triple.value);
                int position = triple.index;
                char currentChar = buffer[position];
                int adjustedSeed = MPPLoginResponse.seedValue;
                char decodedChar;
                try {
                    Object[] decodeArgs = new Object[2];
                    decodeArgs[1] = adjustedSeed;
                    decodeArgs[0] = (int) currentChar;
                    // Looks up the per-char transform by a fixed id. When getCached returns null,
                    // resolve is asked for it with the given parameters and an (int, int)
                    // signature.
                    Object obj = MethodLookup.getCached(590080652);
                    if (obj == null) {
                        int lookupA = TextUtils.getCapsMode("", 0, 0) + 448;
                        float maxVolume = AudioTrack.getMaxVolume();
                        int lookupB = 7 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                        char lookupC = (char) (59490 - TextUtils.indexOf("", '0', 0, 0));
                        byte first = (byte) keyBytes[0];
                        byte second = (byte) first;
                        obj = MethodLookup.resolve(lookupA, lookupB, lookupC, -1656254702, false,
                                buildKeyString(first, second, (byte) second), new Class[]{int.class, int.class});
                    }
                    // A null receiver means the resolved method is static. Its boxed Character
                    // result is unboxed into decodedChar.
                    decodedChar = (Character) ((Method) obj).invoke(null, decodeArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException. Rethrowing the cause surfaces the helper's own
                    // exception; any other failure is rethrown unchanged.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Overwrites the key-shifted char with the transform's result before the index
                // helper runs.
                buffer[position] = decodedChar;
                try {
                    Object[] copyArgs = {triple, triple};
                    // This helper takes triple for both arguments and its return value is ignored.
                    // It works only through its effect on triple.
                    Object obj2 = MethodLookup.getCached(-490233314);
                    if (obj2 == null) {
                        int lookupA = 508 - TextUtils.indexOf("", "", 0, 0);
                        int lookupB = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                        char lookupC = (char) (22441 - ExpandableListView.getPackedPositionGroup(0L));
                        byte first = (byte) keyBytes[0];
                        byte second = (byte) first;
                        obj2 = MethodLookup.resolve(lookupA, lookupB, lookupC, 1554761600, false,
                                buildKeyString(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) obj2).invoke(null, copyArgs);
                } catch (Throwable e2) {
                    Throwable cause2 = e2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw e2;
                }
            }
            // Rotates left by shift. For example, with length 4, shift 1 and buffer abcd, the
            // first copy puts a at index 3 and the second moves bcd to indices 0..2, giving bcda.
            if (shift > 0) {
                // Stored in triple.offset, and the two copies below read it back from there.
                triple.offset = shift;
                char[] tempBuffer = new char[length];
                System.arraycopy(buffer, 0, tempBuffer, 0, length);
                System.arraycopy(tempBuffer, 0, buffer, length - triple.offset, triple.offset);
                System.arraycopy(tempBuffer, triple.offset, buffer, 0, length - triple.offset);
            }
            // Builds the reversed text in a separate array, so reading buffer is never disturbed
            // by writes.
            if (reverse) {
                int counter = hiddenCounterA + 5;
                hiddenCounterB = counter % 128;
                char[] reversedBuffer = new char[length];
                triple.index = 0;
                while (triple.index < length) {
                    int counter2 = hiddenCounterB + 63;
                    hiddenCounterA = counter2 % 128;
                    Throwable failure;
                    if (counter2 % 2 != 0) {
                        int position2 = triple.index;
                        int remainder = length % triple.index;
                        reversedBuffer[position2] = buffer[0];
                        try {
                            Object[] swapArgs = {triple, triple};
                            Object obj4 = MethodLookup.getCached(-490233314);
                            if (obj4 == null) {
                                int lookupA = 507 - TextUtils.indexOf("", '0');
                                int lookupB = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                                char lookupC = (char) (22441 - (android.os.Process.myTid() >> 22));
                                byte first = (byte) keyBytes[0];
                                byte second = (byte) first;
                                obj4 = MethodLookup.resolve(lookupA, lookupB, lookupC, 1554761600, false,
                                        buildKeyString(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj4).invoke(null, swapArgs);
                            // continue skips the failure handling below, so only a caught
                            // throwable reaches it.
                            continue;
                        } catch (Throwable e3) {
                            failure = e3;
                        }
                    } else {
                        // Fills from the far end. For length 3 and buffer xyz, indices 0, 1 and 2
                        // take z, y and x, giving zyx.
                        reversedBuffer[triple.index] = buffer[length - triple.index - 1];
                        try {
                            Object[] swapArgs2 = {triple, triple};
                            Object obj5 = MethodLookup.getCached(-490233314);
                            if (obj5 == null) {
                                int lookupA = 556 - AndroidCharacter.getMirror('0');
                                int lookupB = ExpandableListView.getPackedPositionType(0L) + 3;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                char lookupC = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22440);
                                byte first = (byte) keyBytes[0];
                                byte second = (byte) first;
                                obj5 = MethodLookup.resolve(lookupA, lookupB, lookupC, 1554761600, false,
                                        buildKeyString(first, second, (byte) (second + 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) obj5).invoke(null, swapArgs2);
                            continue;
                        } catch (Throwable e4) {
                            failure = e4;
                        }
                    }
                    // Same unwrapping as for the per-char transform: the helper's own exception is
                    // rethrown if there is one.
                    Throwable cause3 = failure.getCause();
                    if (cause3 != null) {
                        throw cause3;
                    }
                    throw failure;
                }
                int counter3 = hiddenCounterA + 3;
                hiddenCounterB = counter3 % 128;
                // From here on buffer is the reversed copy, and that is what the result is built
                // from.
                buffer = reversedBuffer;
            }
            // The method is void, so the decoded string is handed back in the first slot of the
            // caller's array.
            out[0] = new String(buffer);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a name from the running sum of key bytes.
    private static String buildKeyString(int base, short offset, int multiplier) {
        // Worked example: base 1, offset 2 and multiplier 3 give start index 2, first byte 96 and
        // last 6. The buffer holds 7 bytes, and each byte after the first adds the next source
        // byte to a running sum.
        int index = 5 - base * 3;
        int value = 99 - multiplier;
        int last = offset * 3;
        byte[] source = keyBytes;
        byte[] buffer = new byte[last + 1];
        int currentIndex;
        if (source == null) {
            value = index + value;
            index++;
            currentIndex = 0;
        } else {
            currentIndex = 0;
        }
        while (true) {
            // The byte cast keeps only the low 8 bits of the running sum.
            buffer[currentIndex] = (byte) value;
            int nextIndex = currentIndex + 1;
            // Stops right after writing buffer[last], so exactly last + 1 bytes are written and
            // the source is read last times.
            if (currentIndex == last) {
                // The hibyte constructor maps each byte to a char with a zero high byte, so every
                // char lies in 0..255.
                return new String(buffer, 0);
            }
            value += source[index];
            index++;
            currentIndex = nextIndex;
        }
    }

    /**
     * The unchecked cast lets any Throwable, including a checked one, escape without a throws
     * clause. The RuntimeException return type lets callers write throw sneakyThrow(th), so no
     * return is needed after the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
