/*
 * Fetches one transaction for a token from the MPP host in the background and reports it through a
 * StatusCallback. doInBackground sends a download request through the inherited sendSecureRequest
 * and compares the response code with a string that decode builds at run time. On a match, it
 * copies the transaction fields into an IssuerTransaction and adds the card's masked PAN when
 * DataStore holds the card. onPostExecute turns a null result into failure and anything else into
 * success. decode depends on the static mask fields that the static initializer sets through
 * initKeys, and on helper methods that it resolves through MethodLookup with names built by
 * decodeName.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.api.IssuerTransaction;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.mpp.comm.message.MPPTransactionDownloadRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPTransactionDownloadResponse;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.storage.DataStore;

import java.lang.reflect.Method;

import app.reflect.CharIntHolder;
import reflect.MethodLookup;

public class TransactionDownloadTask extends MppSecureTask<Void, Void, IssuerTransaction> {

    /**
     * Set once by initKeys in the static initializer; decode folds these masks into every output
     * character.
     */
    private static long maskLong;

    private static char maskChar;

    private static int maskInt;

    private static final byte[] NAME_DATA = new byte[]{};

    /**
     * Called exactly once, from onPostExecute, with either the transaction or a fixed failure
     * message.
     */
    StatusCallback<IssuerTransaction, String> callback;

    final static String TAG1 = "";

    /**
     * Serves both as the token id in the request and as the card id for the DataStore lookup.
     */
    String tokenId;

    static {
        // Runs when the class is initialised, so the masks are set before any decode call.
        initKeys();
    }

    public TransactionDownloadTask(String tokenId, StatusCallback<IssuerTransaction, String> callback) {

        this.callback = callback;

        this.tokenId = tokenId;

    }


    @Override
    protected IssuerTransaction doInBackground(Void... voids) {

        IssuerTransaction data = null;

        MPPTransactionDownloadResponse responseMessage = null;

        try {

            MPPTransactionDownloadRequest requestMessage = new MPPTransactionDownloadRequest();

            requestMessage.setTokenID(tokenId);

            // An exception here, or a null from sendSecureRequest, ends in null and so reaches the
            // callback as a failure.
            responseMessage = (MPPTransactionDownloadResponse) sendSecureRequest(requestMessage, MPPTransactionDownloadResponse.class);

        } catch (Exception e) {

            AppLog.logException(TAG1, e.getMessage(), e);

            return null;

        }

        if (responseMessage == null) {

            return null;

        }

        // A response with no code counts as failure instead of being compared.
        if (responseMessage.getRespCode() == null) {

            return null;

        }

        String respCode = responseMessage.getRespCode();

        // decoded value to compare with
        char[] key = {};
        // The comparison value is produced at run time: decode combines these arrays with the seed
        // and shift below and writes the resulting string into decoded[0].
        char[] encrypted = {'\u3f85', '\u3be4'};
        char seed = (char) (6444 - (ViewConfiguration.getScrollBarSize() >> 8));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // shift is the sign of fraction, as -1, 0 or 1.
        int shift = fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1;
        char[] table = {};
        Object[] decoded = new Object[1];
        decode(key, encrypted, seed, shift, table, decoded);

        // The match ignores case, and intern does not affect it; any other code yields null and
        // therefore a failure callback.
        if (respCode.equalsIgnoreCase(((String) decoded[0]).intern())) {

            data = new IssuerTransaction();

            data.setCurrencyCode(((MPPTransactionDownloadResponse) responseMessage).getCurrencyCode());

            data.setGeoLocation(((MPPTransactionDownloadResponse) responseMessage).getGeoLocation());

            data.setIndustryCategory(((MPPTransactionDownloadResponse) responseMessage).getIndustryCategory());

            data.setMerchName(((MPPTransactionDownloadResponse) responseMessage).getMerchName());

            data.setTransAmount(((MPPTransactionDownloadResponse) responseMessage).getTransAmount());

            data.setTransDate(((MPPTransactionDownloadResponse) responseMessage).getTransDate());

            data.setTransStatus(((MPPTransactionDownloadResponse) responseMessage).getTransStatus());

            data.setTransType(((MPPTransactionDownloadResponse) responseMessage).getTransType());

            // The card lookup is best-effort: an exception or a missing card only leaves the
            // masked PAN unset, and the transaction is still returned.
            CardData cardData = null;

            try {

                cardData = DataStore.getInstance().getCardById(tokenId);

            } catch (Exception e) {

                // a failed card lookup leaves the masked PAN unset

            }

            if (cardData != null) {

                data.setMaskedRealPan(((CardData) cardData).getMaskedRealPan());

            }

            return data;

        }

        return null;

    }


    @Override
    protected void onPostExecute(IssuerTransaction data) {

        // AsyncTask runs this on the main thread, so the callback can touch the UI.
        if (data == null) {

            callback.failure("Failed to get transaction download");

        } else {

            callback.success(data);

        }
    }

    // decodes an obfuscated string into out[0] using reflectively resolved helpers
    private static void decode(char[] key, char[] data, char seed, int shift, char[] table, Object[] out) {
        // Works on copies of key and table, so the caller's arrays are left as passed, while the
        // copies change on every step.
        try {
            CharIntHolder state = new CharIntHolder();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Before the loop, the seed alters the first key character and the shift alters the
            // third table character.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.index = 0;
            // Each pass fills result[state.index]; the four helpers read and update the shared
            // CharIntHolder, so they must run in this order.
            while (state.index < dataLength) {
                int first;
                try {
                    Object[] args = {state};
                    // Each helper is first looked up by numeric id. Only if that returns null is
                    // it loaded with arguments computed here, and it is then invoked as a static
                    // Method with a null receiver.
                    Object method = MethodLookup.find(-616750766);
                    if (method == null) {
                        int start = 361 - TextUtils.lastIndexOf("", '0');
                        int length = Color.alpha(0) + 6;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char id = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48926);
                        byte base = (byte) 0;
                        byte offset = (byte) (base - 1);
                        method = MethodLookup.load(start, length, id, 1699824844, false,
                                decodeName(base, offset, (byte) (offset + 1)), new Class[]{Object.class});
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps exceptions thrown by the helper in an
                    // InvocationTargetException; rethrowing the cause lets the outer catch see the
                    // original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = MethodLookup.find(-2127209001);
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = MethodLookup.load(61
                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                                (char) (TextUtils.getCapsMode("", 0, 0) + 43249), 1062811721, false, "",
                                new Class[]{Object.class});
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key character is chosen by state.index modulo 4, scaled, and passed with the
                // table entry at first to a helper that only updates state.
                int mixed = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[first];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixed;
                    args[0] = state;
                    Object method = MethodLookup.find(1900689338);
                    if (method == null) {
                        int start = Color.green(0) + 374;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5;
                        char id = (char) (58976 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte offset = (byte) -1;
                        method = MethodLookup.load(start, length, id, -819572188, false,
                                decodeName((byte) 14, offset, (byte) (offset + 1)),
                                new Class[]{Object.class, int.class, int.class});
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fourth helper returns a char that replaces the table entry at second; the
                // key entry at second then takes state.value, which the XOR below uses.
                int mixedSecond = keyCopy[second] * 32718;
                char tableSecond = tableCopy[first];
                char next;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) tableSecond;
                    args[0] = mixedSecond;
                    Object method = MethodLookup.find(622277679);
                    if (method == null) {
                        int start = TextUtils.indexOf("", "", 0, 0) + 448;
                        int length = 6 - Color.alpha(0);
                        char id = (char) (59491 - TextUtils.getTrimmedLength(""));
                        byte offset = (byte) -1;
                        method = MethodLookup.load(start, length, id, -1686416975, false,
                                decodeName((byte) 13, offset, (byte) (offset + 1)),
                                new Class[]{int.class, int.class});
                    }
                    next = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                tableCopy[second] = next;
                keyCopy[second] = state.value;
                // Each output character is the input character XORed with the updated key
                // character and with three terms taken from the mask fields.
                result[state.index] = (char) (int) (data[state.index] ^ keyCopy[second]
                        ^ (maskLong ^ 0x44faa26c9055767dL) ^ (int) (maskInt ^ 0x44faa26c9055767dL)
                        ^ (char) (int) (maskChar ^ 0x44faa26c9055767dL));
                state.index++;
            }
            String decodedString = new String(result);
            out[0] = decodedString;
        } catch (Throwable thrown) {
            // Turns every throwable, checked ones included, into an unchecked throw, so callers
            // see the original error and decode needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called only from the static initializer in the shown code.
     */
    static void initKeys() {
        maskLong = 4970463725918451325L;
        maskInt = -1873447299;
        maskChar = '\uf05c';
    }

    // builds a lookup name from NAME_DATA
    private static String decodeName(byte base, int offset, short count) {
        // Output length is 1 - count*4. Every caller passes count as offset + 1 with offset -1, so
        // the length is 1 and the loop writes one byte and returns before it reads source.
        int position = offset + 4;
        byte[] source = NAME_DATA;
        int length = 1 - count * 4;
        int current = 122 - base * 4;
        byte[] bytes = new byte[length];
        int written;
        if (source == null) {
            current = -current + position;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            int nextWritten = written + 1;
            bytes[written] = (byte) current;
            if (nextWritten == length) {
                // This String constructor uses 0 as the high byte of each char, so each byte maps
                // to one char.
                return new String(bytes, 0);
            }
            position++;
            current = -source[position] + current;
            written = nextWritten;
        }
    }

    /**
     * The cast to E is unchecked and erased at run time, so the original throwable propagates
     * unchanged; the RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
