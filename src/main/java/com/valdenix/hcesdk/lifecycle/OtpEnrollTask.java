/*
 * Runs a one-shot OTP enrollment: the background step builds an MPPOtpRequest from the enrolment
 * ID and IDV type, sends it with sendSecureRequest and turns a matching response into an OtpData,
 * and the post-execute step hands that result to the callback. Every failure along the way, from a
 * null ID to a thrown exception or an unexpected response code, collapses to a null result, which
 * deliverResult reports as a failure. The accepted response code is not stored as a literal but
 * produced at run time by runtimeDecode, which pushes char pairs through sixteen rounds of
 * reflectively resolved mixing routines.
 */
package com.valdenix.hcesdk.lifecycle;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.api.OtpData;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.mpp.comm.message.MPPOtpRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPOtpResponse;

import java.lang.reflect.Method;

import app.reflect.CounterHolder;
import reflect.MethodLookup;

public class OtpEnrollTask extends MppSecureTask {
    /**
     * Set once by the constructor and read when the request is built; a null value stops enroll
     * before any request is made.
     */
    String enrolId;
    String idvType;
    /**
     * Receives exactly one outcome per run, either success with the OtpData or failure with a
     * fixed message.
     */
    StatusCallback<OtpData, String> callback;

    static String TAG10 = "";
    private static final int cipherSeed = 235;
    private static final byte[] cipherTable = new byte[]{};
    private static char keyCharA;
    private static char keyCharB;
    private static char keyMask;
    private static char keyCharC;
    /**
     * Shared static counters that are always reduced modulo 128, so they stay within 0 to 127
     * between updates.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    private static int counterC = 0;
    private static int counterD = 1;

    static {
        initKeyChars();
        int mark = counterD + 27;
        counterC = mark % 128;
        if (mark % 2 != 0) {
            int unused = 78 / 0;
        }
    }

    public OtpEnrollTask(String enrolId, String idvType, StatusCallback<OtpData, String> callback) {
        this.enrolId = enrolId;
        this.idvType = idvType;
        this.callback = callback;
    }

    /**
     * Returns null on every failure path, so callers cannot tell a missing ID from a transport
     * error or a rejected response; only deliverResult turns that null into a failure report.
     */
    protected OtpData enroll(Void... voids) {
        counterA = (counterB + 65) % 128;
        AppLog.logError(TAG10, "in enroll task");
        if (enrolId == null) {
            counterB = (counterA + 117) % 128;
            AppLog.logError(TAG10, "enrollID is null in OtpTask");
            return null;
        }
        MPPOtpRequest mppOtpRequest;
        try {
            mppOtpRequest = new MPPOtpRequest();
            mppOtpRequest.setEnrolID(enrolId);
            mppOtpRequest.setIdvType(idvType);
        } catch (Exception e) {
            AppLog.logException(TAG10, e.getMessage(), e);
            return null;
        }
        MPPOtpResponse otpResponse = null;
        try {
            // Any exception from the secure send is logged and swallowed here, not propagated to
            // the callback.
            otpResponse = (MPPOtpResponse) sendSecureRequest(mppOtpRequest, MPPOtpResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG10, e.getMessage(), e);
            return null;
        }
        if (null == otpResponse) {
            AppLog.logError(TAG10, "OTP response null");
            return null;
        }
        // A response with no code cannot be compared below, so it is treated like a missing
        // response.
        if (otpResponse.getRespCode() == null) {
            int mark = counterA + 75;
            counterB = mark % 128;
            AppLog.logError(TAG10, "OTP response null");
            if (mark % 2 == 0) {
                throw new NullPointerException();
            }
            return null;
        }
        Object[] decoded = new Object[1];
        // The requested length is 2, since MeasureSpec.getMode(0) is 0, and it matches the two
        // chars supplied, so the decoded string takes the whole output.
        runtimeDecode(View.MeasureSpec.getMode(0) + 2, new char[]{'\uad03', '\u2f65'}, decoded);
        // The comparison ignores case; the decoded string is interned before use.
        if (otpResponse.getRespCode().equalsIgnoreCase(((String) decoded[0]).intern())) {
            // Only the expiry, length, max-attempt and enrolment ID fields are copied from the
            // response into the result.
            OtpData otpData = new OtpData();
            otpData.setIdvExpiry(otpResponse.getIdvExpiry());
            otpData.setIdvLength(otpResponse.getIdvLength());
            otpData.setIdvMaxAttempt(otpResponse.getIdvMaxAttempt());
            otpData.setEnrollID(otpResponse.getEnrolID());
            return otpData;
        } else {
            AppLog.logError(TAG10, new StringBuilder("Enroll response error msg: resp code: ")
                    .append(otpResponse.getRespCode()).toString());
        }
        int mark = counterB + 73;
        counterA = mark % 128;
        if (mark % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        counterA = (counterB + 39) % 128;
        // The task arguments are cast to Void[] because enroll takes no real input; all request
        // data comes from the fields.
        OtpData otpData = enroll((Void[]) objects);
        counterA = (counterB + 47) % 128;
        return otpData;
    }

    @Override
    protected void onPostExecute(Object result) {
        counterA = (counterB + 81) % 128;
        deliverResult((OtpData) result);
        int mark = counterB + 55;
        counterA = mark % 128;
        if (mark % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * A null OtpData is the only signal of failure, so any path in enroll that returns null ends
     * up in callback.failure.
     */
    protected void deliverResult(OtpData otpData) {
        int current = counterA;
        counterB = (current + 23) % 128;
        if (otpData == null) {
            current += 29;
            counterB = current % 128;
            if (current % 2 == 0) {
                callback.failure("Failed to send OTP Request");
                throw new NullPointerException();
            }
            callback.failure("Failed to send OTP Request");
            return;
        }
        callback.success(otpData);
    }

    /**
     * Decodes {@code data} two chars at a time through reflectively resolved mixing routines
     * and stores the first {@code length} chars as a String in {@code result[0]}.
     */
    private static void runtimeDecode(int length, char[] data, Object[] result) {
        // Every throwable, checked or not, is passed to rethrow, so it leaves this method
        // unchanged without a throws clause.
        try {
            CounterHolder holder = new CounterHolder();
            char[] decoded = new char[data.length];
            holder.index = 0;
            char[] state = new char[2];
            // The data array must have an even length, because each pass reads data[index] and
            // data[index + 1]; termination depends on the reflective advance call moving
            // holder.index forward.
            while (holder.index < data.length) {
                stateB = (stateA + 83) % 128;
                state[0] = data[holder.index];
                state[1] = data[holder.index + 1];
                // The round key starts at 58224 and drops by 40503 after each of the 16 rounds, so
                // it is 17721 after the first and -22782 after the second, going negative as int
                // arithmetic allows.
                int key = 58224;
                int j = 0;
                while (j < 16) {
                    stateA = (stateB + 55) % 128;
                    char right = state[1];
                    char left = state[0];
                    // Because + binds tighter than ^, this is (left + key) XOR ((left << 4) +
                    // constant); the constant is the low 16 bits of keyMask XOR the long literal,
                    // taken by the char cast.
                    int mixedLeft = left + key ^ (left << 4) + (char) (int) (keyMask ^ 0x6ca76092893fc2dL);
                    int shiftedLeft = left >>> 5;
                    char updatedRight;
                    try {
                        Object[] args = {(int) right, mixedLeft, shiftedLeft, (int) keyCharC};
                        // A cached routine is reused when lookup finds one; otherwise
                        // lookupOrCreate builds it from the derived arguments and the four-int
                        // signature.
                        Object round = MethodLookup.lookup(-1840227751);
                        if (round == null) {
                            int base = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 392;
                            int span = 10 - TextUtils.getTrimmedLength("");
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char tag = (char) (52783 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                            byte delta = (byte) 0;
                            byte index = (byte) delta;
                            round = MethodLookup.lookupOrCreate(base, span, tag, 742145991, false,
                                    buildKeyString(delta, index, (byte) index),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        updatedRight = (Character) ((Method) round).invoke(null, args);
                    } catch (Throwable throwable) {
                        // Method.invoke wraps errors from the target in InvocationTargetException,
                        // so the cause is rethrown when present to surface the routine's own
                        // exception.
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    // The right half is updated before the left, and the left update uses this new
                    // right value, so the two steps cannot be swapped.
                    state[1] = updatedRight;

                    char currentLeft = state[0];
                    int mixedRight = updatedRight + key
                            ^ (updatedRight << 4) + (char) (int) (keyCharA ^ 0x6ca76092893fc2dL);
                    int shiftedRight = updatedRight >>> 5;
                    char updatedLeft;
                    try {
                        Object[] args = {(int) currentLeft, mixedRight, shiftedRight, (int) keyCharB};
                        Object round = MethodLookup.lookup(-1840227751);
                        if (round == null) {
                            int base = 392 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                            int span = 10 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                            char tag = (char) (52783 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte delta = (byte) 0;
                            byte index = (byte) delta;
                            round = MethodLookup.lookupOrCreate(base, span, tag, 742145991, false,
                                    buildKeyString(delta, index, (byte) index),
                                    new Class[]{int.class, int.class, int.class, int.class});
                        }
                        updatedLeft = (Character) ((Method) round).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    state[0] = updatedLeft;

                    key -= 40503;
                    j++;
                }
                // After all 16 rounds the pair is written back at the same index it was read from.
                decoded[holder.index] = state[0];
                decoded[holder.index + 1] = state[1];
                try {
                    Object[] args = {holder, holder};
                    Object advance = MethodLookup.lookup(874239138);
                    if (advance == null) {
                        int base = 407 - TextUtils.indexOf("", '0', 0, 0);
                        int span = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char tag = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                        // Since 235 & 5 is 1, delta is 1 and index is 0, giving buildKeyString a
                        // length of 0.
                        byte delta = (byte) (cipherSeed & 5);
                        byte index = (byte) (delta - 1);
                        advance = MethodLookup.lookupOrCreate(base, span, tag, -1971867332, false,
                                buildKeyString(delta, index, (byte) index),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advance).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }
            // Only the first length chars are kept, so length must not exceed data.length.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs once from the static initializer, before runtimeDecode first reads these chars.
     */
    private static void initKeyChars() {
        keyCharA = '\uDF0D';
        keyCharB = '\u0654';
        keyMask = '\u5736';
        keyCharC = '\u6363';
    }

    /**
     * Builds a byte array of length * 2 + 1 entries and turns it into a String with a high byte of
     * 0. With length 0, as every caller in this class passes, the loop writes only the starting
     * key and returns at once, so the result is one char, delta * 3 + 118, which is 118 for delta
     * 0 and 121 for delta 1. Longer lengths walk cipherTable from index 4 - stateIndex * 3, adding
     * the negated entry to the running key.
     */
    private static String buildKeyString(int delta, int stateIndex, short length) {
        final byte[] buf = cipherTable;
        int key = delta * 3 + 118;
        int ti = 3 - stateIndex * 3;
        int cursor = length * 2;
        byte[] result = new byte[cursor + 1];
        int pos = -1;
        if (buf == null) {
            key = -key + cursor;
            pos = -1;
        }
        while (true) {
            pos++;
            result[pos] = (byte) key;
            ti++;
            if (pos == cursor) {
                return new String(result, 0);
            }
            key = -buf[ti] + key;
        }
    }

    /**
     * The unchecked cast lets a checked throwable escape without being declared; declaring a
     * RuntimeException return type lets callers write throw rethrow(t), which keeps the compiler's
     * flow analysis satisfied even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
