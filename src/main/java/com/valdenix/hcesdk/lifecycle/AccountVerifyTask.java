/*
 * Runs one account-verify round trip and reports the result through a StatusCallback. The
 * constructor stores the enrolment id, terms id, CV responses, issuer reference and callback.
 * doInBackground calls verifyAccount, which builds an MPPAccountVerifyRequest, sends it through
 * the inherited sendSecureRequest, and turns an accepted response into an IDVList or returns null.
 * onPostExecute passes that value to notifyResult, which calls the callback's success or failure.
 * The response code is compared against a string that decodeConstant rebuilds at run time from int
 * pairs, key words and reflectively resolved helpers, while static counters are updated along the
 * way.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.api.CVResponse;
import com.valdenix.hcesdk.api.IDVList;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountVerifyRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountVerifyResponse;

import java.lang.reflect.Method;
import java.util.List;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

public class AccountVerifyTask extends MppSecureTask {
    static {
        initKeyParts();
        seedValue = 182;
    }

    private static final byte[] encodedBytes = {};
    /**
     * The first static block sets this through initKeyParts before the field declarations run;
     * since this field has no initializer, running the declarations in textual order does not
     * overwrite that assignment.
     */
    private static int[] keyParts;
    /**
     * Being final, it is assigned exactly once, by the first static block.
     */
    private static final int seedValue;
    /**
     * stateA and stateB are changed only inside decodeConstant, each time as (other + constant) %
     * 128, which keeps them in 0..127 while the inputs stay non-negative.
     */
    private static int stateA = 0;

    private static int stateB = 1;
    /**
     * counterA and counterB are the same kind of per-class counters, updated in the task's
     * lifecycle methods and shared by every instance.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int initCounterA = 0;
    private static int initCounterB = 1;

    /**
     * The four request fields are copied unchanged into the request in verifyAccount; only enrolID
     * is checked there.
     */
    String enrolID;
    String tncID;
    List<CVResponse> cvResponses;
    String issuerRef;
    /**
     * Receives the IDVList on success or a fixed message on failure; notifyResult dereferences it
     * without a null check.
     */
    StatusCallback<IDVList, String> callback;
    static String TAG3 = "";

    static {
        int i = initCounterA + 49;
        initCounterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }
    }
    /*
     * <p>
     * Construct the task
     * </p>
     *
     * @param enrolId  Enrollment id
     * @param tncId    Tnc id
     * @param cvResps  List of CV elements
     * @param issuerR  Issuer ref id
     * @param callback Callback for success and failure
     */
    public AccountVerifyTask(String enrolId, String tncId,
                             List<CVResponse> cvResps, String issuerR,
                             StatusCallback<IDVList, String> callback) {
        // References are stored as given with no validation, so a null enrolID is caught only
        // later, when verifyAccount runs.
        this.callback = callback;
        enrolID = enrolId;
        tncID = tncId;
        cvResponses = cvResps;
        issuerRef = issuerR;
        AppLog.logError(TAG3,"in create account verify task");
    }
    /*
     * <p>
     * This method will do the account verify
     * </p>
     *
     * @return IDV list
     */
    protected IDVList verifyAccount(Void... aVoid){
        // Every failure path returns null instead of throwing, so notifyResult always gets either
        // a usable IDVList or null.
        int i2 = counterB + 81;
        counterA = i2 % 128;
        AppLog.logError(TAG3,"in account verify task");
        // A missing enrolment id stops before any request is built or sent.
        if(enrolID== null){
            AppLog.logError(TAG3,"enrollID is null in account verify");
            int i4 = counterA + 119;
            counterB = i4 % 128;
            return null;
        }

        MPPAccountVerifyRequest reqCVToken;
        // Setter failures are logged and turned into a null result, so nothing is sent for a
        // half-built request.
        try {
            reqCVToken = new MPPAccountVerifyRequest();
            reqCVToken.setEnrolID(enrolID);
            reqCVToken.setTncID(tncID);
            reqCVToken.setListOfCVResponse(cvResponses);
            reqCVToken.setIssuerRef(issuerRef);
        } catch (Exception e) {
            AppLog.logException(TAG3, e.getMessage(), e);
            return null;
        }
        MPPAccountVerifyResponse response;
        try {
            // The inherited sendSecureRequest does the transport; its result is cast to the
            // response class, and any exception, including a failed cast, becomes a null result.
            response = (MPPAccountVerifyResponse) sendSecureRequest(reqCVToken,
                    MPPAccountVerifyResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG3, e.getMessage(), e);
            return null;
        }
        // A missing response and a missing response code are both treated as failure, which lets
        // the comparison below call equalsIgnoreCase safely.
        if(response== null) {
            int i6 = counterB + 93;
            counterA = i6 % 128;
            AppLog.logError(TAG3,"Account verify response null");
            return null;
        }else if(response.getRespCode()== null){
            int i8 = counterA + 101;
            counterB = i8 % 128;
            AppLog.logError(TAG3,"Account verify response null");
            return null;
        }
        String respCode = response.getRespCode();
        Object[] decoded = new Object[1];
        // getPackedPositionType(0L) gives the group type 0, so the length argument is 2. The two
        // ints yield four chars, and decodeConstant keeps only the first two.
        decodeConstant(2 - ExpandableListView.getPackedPositionType(0L), new int[]{793987768, 1962172897}, decoded);
        // The comparison ignores case; intern only returns the canonical instance and does not
        // change the outcome of equalsIgnoreCase.
        if (respCode.equalsIgnoreCase(((String) decoded[0]).intern())) {
            // The returned IDVList takes its list, enrolment id and OTP flag straight from the
            // response.
            IDVList idv = new IDVList();
            idv.setIdvList(response.getListOfIDV());
            idv.setEnrollID(response.getEnrolID());
            idv.setOtpRequired(response.getOtpRequired());
            // A null IDV list is only logged; the IDVList is still returned as a success.
            if (response.getListOfIDV() == null)
                AppLog.logError(TAG3,"Null list of idv");
            return idv;
        }
        // Any other response code is logged with its value and reported as failure.
        AppLog.logError(TAG3,"Account verify response error msg: resp code: "
                + response.getRespCode());
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        int i2 = counterA + 83;
        counterB = i2 % 128;
        // The cast requires the argument array to have runtime type Void[] (or be null); any other
        // array type throws ClassCastException here.
        IDVList iDVList = verifyAccount((Void[]) objects);
        int i4 = counterA + 109;
        counterB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return iDVList;
    }

    @Override
    protected void onPostExecute(Object result) {
        int i2 = counterA + 65;
        counterB = i2 % 128;
        // Hands the background result to notifyResult, which selects the callback path.
        notifyResult((IDVList) result);
        int i4 = counterB + 51;
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }
    /*
     * <p>
     * Notify result to caller app
     * </p>
     *
     * @param idvList List of IDV
     */
    protected void notifyResult(IDVList idvList) {
        int i2 = counterB + 93;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        // A null result, from any failure branch in verifyAccount, becomes callback.failure with a
        // fixed message; the detailed reason is only in the log.
        if(idvList== null) {
            callback.failure("error in account verify");
            return;
        }
        this.callback.success(idvList);
        int i3 = counterA + 61;
        counterB = i3 % 128;
    }

    // Decodes an obfuscated constant and stores it in result[0].
    private static void decodeConstant(int number, int[] xorParts, Object[] result) {
        try {
            IntArrayUtils util = new IntArrayUtils();
            char[] charParts = new char[4];
            char[] resultChars = new char[xorParts.length * 2];
            // First pass: each keyParts entry is mapped through a static int-to-int method, and
            // from the mapped array only its length is used later.
            int[] currentKeys = keyParts;
            Throwable error;
            decode: {
                if (currentKeys != null) {
                    int i2 = stateA + 17;
                    stateB = i2 % 128;
                    int length;
                    int[] temp;
                    // Both branches allocate the same array; the parity test only changes the
                    // counters.
                    if (i2 % 2 == 0) {
                        length = currentKeys.length;
                        temp = new int[length];
                    } else {
                        length = currentKeys.length;
                        temp = new int[length];
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        int i4 = stateA + 109;
                        stateB = i4 % 128;
                        // Both branches look up the same method id, resolve it through
                        // MethodLookup on a cache miss, and invoke it statically with the key;
                        // they differ only in the expressions that build the resolve arguments.
                        if (i4 % 2 == 0) {
                            int key = currentKeys[i3];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = MethodLookup.getCached(-642622809);
                                if (method == null) {
                                    int i6 = 511 - (KeyEvent.getMaxKeyCode() >> 16);
                                    int i7 = TextUtils.indexOf("", '0') + 4;
                                    char c1 = (char) (Color.alpha(0) + 37198);
                                    byte b = encodedBytes[0];
                                    byte b1 = (byte) (b - 1);
                                    method = MethodLookup.resolve(i6, i7, c1, 1742618425, false,
                                            buildString(b1, (byte) b1, (byte) b), new Class[]{int.class});
                                }
                                // The receiver is null because the resolved method is static, and
                                // the boxed Integer result is unboxed.
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // A failure leaves the labelled block, and the code after it
                                // rethrows the underlying cause.
                                error = e1;
                                break decode;
                            }
                            temp[i3] = intValue;
                        } else {
                            int key = currentKeys[i3];
                            int intValue;
                            try {
                                Object[] args = {key};
                                Object method = MethodLookup.getCached(-642622809);
                                if (method == null) {
                                    int i6 = (android.os.Process.myTid() >> 22) + 511;
                                    int i7 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 3;
                                    char c1 = (char) (37198 - KeyEvent.keyCodeFromString(""));
                                    byte b = encodedBytes[0];
                                    byte b1 = (byte) (b - 1);
                                    method = MethodLookup.resolve(i6, i7, c1, 1742618425, false,
                                            buildString(b1, (byte) b1, (byte) b), new Class[]{int.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            temp[i3] = intValue;
                        }
                    }
                    currentKeys = temp;
                }
                // numArr is sized by the mapped key count. The second pass below maps keyParts
                // again, and its first length entries are copied into numArr.
                int length = currentKeys.length;
                int[] numArr = new int[length];
                int[] keys = keyParts;
                if (keys != null) {
                    int i5 = stateA + 31;
                    stateB = i5 % 128;
                    int length2 = keys.length;
                    int[] keys2 = new int[length2];
                    for (int i7 = 0; i7 < length2; i7++) {
                        int i8 = stateA + 55;
                        stateB = i8 % 128;
                        int key = keys[i7];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = MethodLookup.getCached(-642622809);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                int i10 = 510 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                                int i11 = KeyEvent.normalizeMetaState(0) + 3;
                                long packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0);
                                char c1 = (char) (37197
                                        - (packedPositionForChild2 < 0L ? -1 : packedPositionForChild2 == 0L ? 0 : 1));
                                byte b = encodedBytes[0];
                                byte b1 = (byte) (b - 1);
                                method = MethodLookup.resolve(i10, i11, c1, 1742618425, false,
                                        buildString(b1, (byte) b1, (byte) b), new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        keys2[i7] = intValue;
                    }
                    keys = keys2;
                }
                System.arraycopy(keys, 0, numArr, 0, length);
                // Each step reads xorParts[index] and xorParts[index + 1] and writes four chars at
                // index * 2, so xorParts needs an even length. Nothing in this loop changes index
                // directly.
                util.index = 0;
                while (true) {
                    if (util.index < xorParts.length) {
                        int i10 = stateB + 93;
                        stateA = i10 % 128;
                        // Splitting each int into high and low 16-bit chars and joining them again
                        // rebuilds the same int; for example, 0x00010002 becomes chars 1 and 2 and
                        // then left = 0x10002.
                        charParts[0] = (char) (xorParts[util.index] >> 16);
                        charParts[1] = (char) xorParts[util.index];
                        charParts[2] = (char) (xorParts[util.index + 1] >> 16);
                        charParts[3] = (char) xorParts[util.index + 1];
                        util.left = charParts[0] << '\u0010';
                        util.left += charParts[1];
                        util.right = charParts[2] << '\u0010';
                        util.right += charParts[3];
                        // numArr goes through transformKeys before and after each block, and it
                        // needs at least 18 entries because indices 16 and 17 are read below.
                        IntArrayUtils.transformKeys(numArr);
                        // Sixteen rounds: XOR the left half with the round key, pass it through
                        // mix, feed that to the resolved four-argument method together with util,
                        // then move right into left and put the method's result in right.
                        for (int z = 0; z < 16; z++) {
                            int i12 = stateA + 1;
                            stateB = i12 % 128;
                            util.left ^= numArr[z];
                            int mixed = IntArrayUtils.mix(util.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = util;
                                args[2] = util;
                                args[1] = mixed;
                                args[0] = util;
                                Object method = MethodLookup.getCached(1115630962);
                                if (method == null) {
                                    int i14 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 535;
                                    int i15 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    char c1 = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                                    byte b = (byte) (encodedBytes[0] - 1);
                                    byte b1 = (byte) b;
                                    method = MethodLookup.resolve(i14, i15, c1, -65845012, false,
                                            buildString(b, b1, (byte) b1),
                                            new Class[]{Object.class, int.class, Object.class, Object.class});
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Unlike the other lookups, a failure here unwraps the invocation
                                // exception and propagates at once through the outer catch.
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            util.left = util.right;
                            util.right = intValue;
                        }
                        // Swaps the halves back to undo the last round's swap, then XORs right
                        // with numArr[16] and left with numArr[17].
                        int number2 = util.left;
                        util.left = util.right;
                        util.right = number2;
                        util.right ^= numArr[16];
                        util.left ^= numArr[17];
                        int number3 = util.left;
                        int nextResult = util.right;
                        // The unsigned shift splits each half into two 16-bit chars without sign
                        // extension.
                        charParts[0] = (char) (util.left >>> 16);
                        charParts[1] = (char) util.left;
                        charParts[2] = (char) (util.right >>> 16);
                        charParts[3] = (char) util.right;
                        IntArrayUtils.transformKeys(numArr);
                        resultChars[util.index * 2] = charParts[0];
                        resultChars[(util.index * 2) + 1] = charParts[1];
                        resultChars[(util.index * 2) + 2] = charParts[2];
                        resultChars[(util.index * 2) + 3] = charParts[3];
                        try {
                            // After this call succeeds, the loop starts the next int pair.
                            Object[] args = {util, util};
                            Object method = MethodLookup.getCached(-286704317);
                            if (method == null) {
                                int i16 = 24 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                int i17 = 6 - Drawable.resolveOpacity(0, 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                method = MethodLookup.resolve(i16, i17,
                                        (char) (10250
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        1350916317, false, "", new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    // Only the first number chars are kept; with number 2 and two ints, chars 0
                    // and 1 of the four decoded chars.
                    result[0] = new String(resultChars, 0, number);
                    return;
                }
            }
            // Reached only through break decode from a key pass; an invocation wrapper is
            // unwrapped so the cause is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows a checked Throwable without declaring it. The throw keyword
            // only satisfies the compiler, because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    static void initKeyParts() {
        // Called from the first static block, so keyParts is set before decodeConstant can run.
        keyParts = new int[]{};
    }

    private static String buildString(byte times, byte adjust, byte padding) {
        // The first byte is 101 - padding, and each later byte adds encodedBytes[timesVal] to the
        // running key, starting at index times * 3 + 4.
        int key = 101 - padding;
        byte[] obfArray = encodedBytes;
        int timesVal = (times * 3) + 4;
        // The output length is 1 - 4 * adjust and the loop ends when i reaches -4 * adjust; for
        // example, adjust = -1 gives five bytes, with the last written at i = 4.
        byte[] deobfArray = new byte[1 - (4 * adjust)];
        int check = 0 - (4 * adjust);
        int i = -1;
        boolean flag = obfArray == null;
        if (flag) {
            key += timesVal;
            timesVal += 1;
        }
        while (true) {
            i = i + 1;
            deobfArray[i] = (byte) key;
            if (i == check) {
                break;
            }
            int next = obfArray[timesVal];
            key += next;
            timesVal = timesVal + 1;
        }
        // This String constructor takes a high byte, so each char is the byte masked to 0..255
        // with a zero high byte.
        return new String(deobfArray, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is rethrown as the same object and
        // type, with no wrapping.
        throw (T) thrown;
    }
}
