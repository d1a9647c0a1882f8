/*
 * Runs one card enrollment. The constructor stores a trimmed PAN, the gcmId and a callback.
 * doInBackground calls enroll, and onPostExecute passes its result to deliverResult. enroll
 * rejects a PAN already held by DataStore, builds an MPPEnrollRequest and sends it through the
 * inherited sendSecureRequest. It then turns a response whose code matches into EnrollData; every
 * failure path returns null, which deliverResult reports as a failure. The expected response code
 * is built at run time by decodeChars from a char array, reflectively resolved helpers and static
 * keys that the static initializer sets through initKeys.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.api.EnrollData;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.mpp.comm.message.MPPEnrollRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPEnrollResponse;
import com.valdenix.hcesdk.storage.DataStore;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public class EnrollTask extends MppSecureTask {
    /**
     * keyInt, keyLong and keyChar are XORed into every character that decodeChars produces, so
     * they must be set by initKeys before any decode runs.
     */
    private static int keyInt;
    private static long keyLong;
    private static char keyChar;
    static String TAG4 = "";
    /**
     * The same alias is passed to both DekManager calls that build the request, so both use one
     * stored key.
     */
    static String dekKeyAlias = "ENROLL_DEK";
    private static final byte[] stringData = {};
    private static final int nameSeed = 64;
    private static int decodeCount = 0;
    private static int decodeState = 1;
    private static int flowState = 0;
    private static int flowCounter = 1;
    private static int initCounter = 0;
    private static int initState = 1;
    /**
     * pan stays null when the constructor receives null; the trimmed value otherwise.
     */
    String pan;
    StatusCallback<EnrollData, String> callback;
    String gcmId;

    static {
        // Runs once at class load, so the static keys are in place before any instance calls
        // enroll.
        initKeys();
        int i = initCounter + 91;
        initState = i % 128;
        if (i % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    public EnrollTask(String pan, String gcmId, StatusCallback<EnrollData, String> callback) {
        // On a null PAN the constructor only logs and returns, leaving pan, callback and gcmId all
        // null.
        if (pan == null) {
            AppLog.logError(TAG4, "PAN is null in Enroll");
            int i = flowCounter + 27;
            flowState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        // Both branches store the same trimmed PAN, because appending an empty string changes
        // nothing; length parity only decides whether the counter is updated.
        if (pan.trim().length() % 2 == 1) {
            this.pan = pan.trim() + "";
        } else {
            this.pan = pan.trim();
            flowState = (flowCounter + 49) % 128;
        }
        this.callback = callback;
        this.gcmId = gcmId;
    }

    /**
     * Returns EnrollData only when every step succeeds and the response code matches. Each logged
     * failure returns null instead.
     */
    protected EnrollData enroll(Void... params) {
        int i = flowCounter + 31;
        flowState = i % 128;
        if (i % 2 != 0) {
            AppLog.logError(TAG4, "in enroll task");
            try {
                boolean exists = DataStore.getInstance().hasPan(this.pan);
                int unused = 57 / 0;
                if (exists) {
                    AppLog.logError(TAG4, "PAN already exists in DB");
                    return null;
                }
                AppLog.logError(TAG4, "PAN is uniqueue");
                flowState = (flowCounter + 19) % 128;
            } catch (Exception e) {
                AppLog.logException(TAG4, "Exception in checking whether PAN exists", e);
            }
        } else {
            // The duplicate check runs before any request is built. A PAN already in DataStore
            // ends enrollment with null.
            AppLog.logError(TAG4, "in enroll task");
            try {
                if (DataStore.getInstance().hasPan(this.pan)) {
                    AppLog.logError(TAG4, "PAN already exists in DB");
                    return null;
                }
                AppLog.logError(TAG4, "PAN is uniqueue");
                flowState = (flowCounter + 19) % 128;
            } catch (Exception e) {
                // An exception from the duplicate check is only logged; enrollment then goes on as
                // if the PAN were new.
                AppLog.logException(TAG4, "Exception in checking whether PAN exists", e);
            }
        }
        MPPEnrollRequest mPPEnrollRequest;
        try {
            // Any exception while building the request is logged and returns null, so no request
            // is sent with unset fields.
            mPPEnrollRequest = new MPPEnrollRequest();
            mPPEnrollRequest.setGcmId(this.gcmId);
            AppLog.logError(TAG4, "set gcm : " + this.gcmId);
            // The DEK field takes DekManager.encryptRsa's result for the alias under KeyConfig's
            // public key. The PAN field takes decryptWithStoredKey's result for the same alias.
            mPPEnrollRequest.setEncryptedDEK(DekManager.encryptRsa(dekKeyAlias, KeyConfig.getInstance().getPublicKey()));
            mPPEnrollRequest.setPan(DekManager.decryptWithStoredKey(dekKeyAlias, this.pan));
        } catch (Exception e) {
            AppLog.logException(TAG4, e.getMessage(), e);
            return null;
        }
        MPPEnrollResponse mPPEnrollResponse;
        try {
            // The response is cast to MPPEnrollResponse. A failed send or a failed cast is logged
            // and gives null.
            mPPEnrollResponse = (MPPEnrollResponse) sendSecureRequest(mPPEnrollRequest, MPPEnrollResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG4, e.getMessage(), e);
            return null;
        }
        if (mPPEnrollResponse == null) {
            AppLog.logError(TAG4, "Enroll response null");
            return null;
        }
        // A response with no code is handled like a missing response, so the equalsIgnoreCase call
        // below never sees null.
        if (mPPEnrollResponse.getRespCode() == null) {
            AppLog.logError(TAG4, "Enroll response null");
            return null;
        }
        String respCode = mPPEnrollResponse.getRespCode();
        char[] key = {};
        char[] encoded = {'\u918a', '\ue505'};
        char mask = (char) (View.combineMeasuredStates(0, 0) + 18450);
        int shift = -1 - Process.getGidForName("");
        char[] table = {};
        Object[] decoded = new Object[1];
        // decodeChars writes the expected code into decoded[0]. The comparison uses the interned
        // string and ignores case.
        decodeChars(key, encoded, mask, shift, table, decoded);
        if (respCode.equalsIgnoreCase(((String) decoded[0]).intern())) {
            // Copies the CV list, terms id and URL, card info and enrollment id from the response
            // into a new EnrollData.
            EnrollData enrollData = new EnrollData();
            enrollData.setCvList(mPPEnrollResponse.getListOfCV());
            enrollData.setTncID(mPPEnrollResponse.getTncID());
            enrollData.setTncURL(mPPEnrollResponse.getTnc());
            enrollData.setCardInfoList(mPPEnrollResponse.getCardInfo());
            enrollData.setEnrollID(mPPEnrollResponse.getEnrolID());
            return enrollData;
        }
        AppLog.logError(TAG4, "Enroll response error msg: resp code: " + mPPEnrollResponse.getRespCode());
        return null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        int i = flowState + 23;
        flowCounter = i % 128;
        // params must really be a Void[], or this cast throws ClassCastException.
        Void[] voidParams = (Void[]) params;
        if (i % 2 == 0) {
            enroll(voidParams);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // The EnrollData or null that enroll returns becomes this task's result, which
        // onPostExecute later receives.
        EnrollData enrollData = enroll(voidParams);
        flowCounter = (flowState + 93) % 128;
        return enrollData;
    }

    @Override
    protected void onPostExecute(Object result) {
        int i = flowCounter + 5;
        flowState = i % 128;
        // result must be an EnrollData or null for this cast to succeed.
        deliverResult((EnrollData) result);
        if (i % 2 != 0) {
            throw null;
        }
        int i2 = flowCounter + 83;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int unused = 85 / 0;
        }
    }

    protected void deliverResult(EnrollData enrollData) {
        int i = flowCounter + 61;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // A null result, from any failure in enroll, reaches the callback as failure with a fixed
        // message. A non-null result goes to success.
        if (enrollData == null) {
            this.callback.failure("Failed to enroll");
            int i2 = flowCounter + 29;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return;
        }
        this.callback.success(enrollData);
    }

    /**
     * Decodes an obfuscated string; the result is stored in {@code out[0]}.
     * The per-step helpers are resolved reflectively and cached by {@link MethodLookup}.
     */
    private static void decodeChars(char[] key, char[] input, char mask, int shift, char[] table, Object[] out) {
        try {
            // holder carries the loop index and a value field. It is passed to the first three
            // helpers, and its value is copied into the key after the third call.
            CharIntHolder holder = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // Working copies keep the caller's key and table arrays unchanged while the loop
            // modifies them.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) shift;
            int length = input.length;
            char[] result = new char[length];
            holder.index = 0;
            while (holder.index < length) {
                try {
                    Object[] firstArgs = {holder};
                    // Each helper is first looked up in MethodLookup's cache by a fixed id. Only
                    // on a miss is it resolved from constants, platform calls on fixed inputs and
                    // decodeName, then invoked statically.
                    Object firstMethod = MethodLookup.findCached(-616750766);
                    if (firstMethod == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 362;
                        int size = 6 - TextUtils.getTrimmedLength("");
                        char seed = (char) (TextUtils.indexOf("", "") + 48927);
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        firstMethod = MethodLookup.resolve(offset, size, seed, 1699824844, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 0xe)), new Class[]{Object.class});
                    }
                    // The first two helpers return the table index and the key index used for this
                    // character.
                    int firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                    Object[] secondArgs = {holder};
                    Object secondMethod = MethodLookup.findCached(-2127209001);
                    if (secondMethod == null) {
                        int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 60;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        secondMethod = MethodLookup.resolve(offset,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5,
                                (char) (43249 - (ViewConfiguration.getPressedStateDuration() >> 16)), 1062811721,
                                false, "", new Class[]{Object.class});
                    }
                    int secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    // The key char chosen by holder.index % 4 is multiplied by 32718 and passed,
                    // with the table char at firstIndex, to the third helper.
                    int keyProduct = keyCopy[holder.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    Object[] thirdArgs = new Object[3];
                    thirdArgs[2] = (int) tableChar;
                    thirdArgs[1] = keyProduct;
                    thirdArgs[0] = holder;
                    Object thirdMethod = MethodLookup.findCached(1900689338);
                    if (thirdMethod == null) {
                        int offset = 374 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        int size = -16777210 - Color.rgb(0, 0, 0);
                        char seed = (char) (58976 - View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        thirdMethod = MethodLookup.resolve(offset, size, seed, -819572188, false,
                                decodeName(zero, zeroCopy, (byte) zeroCopy),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) thirdMethod).invoke(null, thirdArgs);
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    Object[] fourthArgs = new Object[2];
                    fourthArgs[1] = (int) secondTableChar;
                    fourthArgs[0] = secondProduct;
                    Object fourthMethod = MethodLookup.findCached(622277679);
                    if (fourthMethod == null) {
                        int offset = 448 - View.MeasureSpec.getSize(0);
                        int size = Process.getGidForName("") + 7;
                        char seed = (char) (59491 - View.resolveSizeAndState(0, 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = zero;
                        fourthMethod = MethodLookup.resolve(offset, size, seed, -1686416975, false,
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)),
                                new Class[]{int.class, int.class});
                    }
                    // The fourth helper combines the second key product with the same table char,
                    // and its char result replaces tableCopy[secondIndex]. Each output character
                    // therefore depends on the state left by the earlier ones.
                    char nextChar = (Character) ((Method) fourthMethod).invoke(null, fourthArgs);
                    tableCopy[secondIndex] = nextChar;
                    keyCopy[secondIndex] = holder.value;
                    // Each output char is the input char XORed with the updated key char and with
                    // keyLong, keyInt and keyChar, each XORed with one shared 64-bit constant and
                    // narrowed to char.
                    result[holder.index] = (char) (int) (input[holder.index] ^ keyCopy[secondIndex]
                            ^ (keyLong ^ 0x44faa26c9055767dL)
                            ^ (int) (keyInt ^ 0x44faa26c9055767dL)
                            ^ (char) (int) (keyChar ^ 0x44faa26c9055767dL));
                    holder.index++;
                    int i = decodeCount + 95;
                    decodeState = i % 128;
                } catch (Throwable th) {
                    // Reflective calls wrap helper exceptions, so the cause is rethrown when there
                    // is one, letting the real error reach the caller.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            String decoded = new String(result);
            int i = decodeCount + 41;
            decodeState = i % 128;
            if (i % 2 == 0) {
                int unused = 6 / 0;
                // The decoded string goes back through out[0] because the method returns void.
                out[0] = decoded;
                return;
            }
            out[0] = decoded;
        } catch (Throwable th) {
            // Any throwable, checked ones included, leaves through sneakyThrow without being
            // wrapped; the throw keyword only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    static void initKeys() {
        // Values XORed into each decoded char. Changing any of them changes every string that
        // decodeChars produces.
        keyLong = -5158603276993960486L;
        keyInt = -1873447299;
        keyChar = '\u767d';
    }

    /**
     * Builds a string of 1 - 2 * lengthSeed bytes, starting from valueSeed * 4 + 66 and
     * subtracting later entries of stringData. With lengthSeed 0, the length is 1, so the loop
     * writes one byte and returns before reading stringData.
     */
    private static String decodeName(byte indexSeed, short lengthSeed, int valueSeed) {
        byte[] data = stringData;
        int index = 4 - indexSeed * 2;
        int value = valueSeed * 4 + 66;
        int length = 1 - lengthSeed * 2;
        byte[] bytes = new byte[length];
        int position;
        if (data == null) {
            value = -value + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // This String constructor takes 0 as the high byte, so each char equals its byte
                // zero-extended.
                return new String(bytes, 0);
            }
            value = -data[index] + value;
            index++;
            position = next;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown
        // unchanged.
        throw (T) thrown;
    }
}
