/*
 * Queries the host for the lifecycle state of one stored token over a secure request and applies
 * the answer to the local card store. doInBackground calls queryLifecycle, which returns a
 * TokenState on success or null on any failure. onPostExecute passes that value to handleResult,
 * which reports it to the StatusCallback as success or failure. The response code and the deletion
 * and suspension states are compared with strings that decrypt builds from keySchedule and int
 * arrays, through reflectively resolved static helpers. The static counters and keySchedule are
 * shared by every instance.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.mpp.comm.message.MPPLifecycleQueryRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPLifecycleQueryResponse;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.storage.DataStore;

import java.lang.reflect.Method;
import java.sql.SQLException;

import app.reflect.IntArrayUtils;
import reflect.MethodLookup;

/**
 * Sending and response parsing come from MppSecureTask's sendSecureRequest; this class adds the
 * request contents and the mapping from response to stored state.
 */
public  class LifecycleQueryTask extends MppSecureTask {

    /**
     * Receives either the confirmed TokenState or a fixed failure message from handleResult.
     */
    StatusCallback<TokenState, String> callback;
    /**
     * Sent in the request and also used as the key for the card lookup and for every deletion.
     */
    String tokenId;
    String taskId;
    static String TAG7 = "";
    /**
     * Set once by initKeySchedule from the static initializer; decrypt reads it as its key source
     * and never writes it.
     */
    private static int[] keySchedule = null;
    /**
     * Read by decodeName as a table of per-step increments.
     */
    final private static byte[] NAME_BYTES = {};
    private final static int NAME_SEED = 193;
    
    /**
     * decrypt rewrites decryptCounter as decryptStep plus a constant, modulo 128, so it stays in
     * 0..127; decryptStep is never reassigned here.
     */
    private static int decryptCounter = 0;
    private static int decryptStep = 1;
    
    /**
     * queryLifecycle, doInBackground, onPostExecute and handleResult each set one of these two to
     * the other plus a constant, modulo 128; being static, they are shared across tasks.
     */
    private static int flowCounter = 0;
    private static int flowStep = 1;
    
    private static int initCounter = 0;

    private static int initStep = 1;

    /**
     * Every early exit returns null, which handleResult turns into a failure; the arguments are
     * not read.
     */
    protected TokenState queryLifecycle(Void... voids) {

        AppLog.logError(TAG7, "in life cycle query task");
        MPPLifecycleQueryResponse response;

        try {
            // Any exception while building or sending the request, including a failed cast of the
            // reply, is logged and yields null.
            MPPLifecycleQueryRequest mppLifecycleQueryRequest = new MPPLifecycleQueryRequest();
            mppLifecycleQueryRequest.setTokenID(tokenId);
            mppLifecycleQueryRequest.setTaskID(taskId);
            response = (MPPLifecycleQueryResponse) sendSecureRequest(mppLifecycleQueryRequest, MPPLifecycleQueryResponse.class);

        } catch (Exception e) {
            AppLog.logException(TAG7, e.getMessage(), e);
            return null;
        }

        if (response == null) {
            int i1 = flowStep + 63;
            flowCounter = i1 % 128;
            AppLog.logError(TAG7, "lifecycle query response null");
            int i3 = flowStep + 21;
            flowCounter = i3 % 128;
            return null;
        }

        // Checked before the equalsIgnoreCase call below so that a missing code logs and returns
        // instead of throwing.
        if (response.getRespCode() == null) {
            AppLog.logError(TAG7, "lifecycle query response null");
            return null;
        }

        // Length of the expected success code, worked out at runtime; decrypt keeps only that many
        // characters of its output.
        int statusLength = ImageFormat.getBitsPerPixel(0) + 3;
        Object[] status = new Object[1];
        decrypt(statusLength, new int[]{-319224919, 1709303326}, status);
        // Case is ignored, and intern does not change the result of the comparison.
        if (!(response.getRespCode().equalsIgnoreCase(((String) status[0]).intern()))) {
            AppLog.logError(TAG7, "Lifecycle query response error msg: resp code: " + response.getRespCode());
            return null;
        }

        int i1 = flowStep + 53;
        flowCounter = i1 % 128;
        // With no card state in the response, execution falls through to the final return null.
        if (response.getCardState() != null) {

            try {
                // Card lookup uses tokenId; SQLException and DBNotInitialisedException are printed
                // and also end in null.
                CardData card = DataStore.getInstance().getCardById(tokenId);

                if (card == null) {
                    AppLog.logError(TAG7, "cannot find token data to update state");
                    return null;
                }

                int i3 = flowCounter + 109;
                flowStep = i3 % 128;
                int i4 = i3 % 2;
                // Both branches below decode the deletion state from the same empty data array and
                // differ only in the length they pass to decrypt. respCode ends up true only when
                // the host's state matches that string, ignoring case.
                boolean respCode = false;
                if (i4 == 0) {
                    card.getTokenState();
                    int deleteLength = (android.os.Process.myPid() >>> 117) * 81;
                    Object[] respCd = new Object[1];
                    decrypt(deleteLength, new int[]{}, respCd);
                    respCode = response.getCardState().equalsIgnoreCase(((String) respCd[0]).intern());
                } else {
                    card.getTokenState();
                    int deleteLength = 7 - (android.os.Process.myPid() >> 22);
                    Object[] respCd2 = new Object[1];
                    decrypt(deleteLength, new int[]{}, respCd2);
                    respCode = response.getCardState().equalsIgnoreCase(((String) respCd2[0]).intern());
                }

                if (respCode) {

                    AppLog.logError(TAG7, "Host wants to delete the card");

                    // Cards and transactions are removed before tokens, and DELETED is returned
                    // without re-reading the store.
                    DataStore.getInstance().deleteCardsAndTransactions(tokenId);
                    DataStore.getInstance().deleteTokens(tokenId);

                    return TokenState.DELETED;
                } else {

                    // The literal "active" is matched ignoring case; the stored state changes only
                    // when it is SUSPENDED, but ACTIVE is returned in every case.
                    if (response.getCardState().equalsIgnoreCase("active")) {
                        AppLog.logError(TAG7, "Host wants to make the card active again");

                        if (card.getTokenState() == TokenState.SUSPENDED) {
                            AppLog.logError(TAG7, "making the card suspended");
                            card.setTokenState(TokenState.ACTIVE);
                            DataStore.getInstance().updateCard(card);
                        }
                        return TokenState.ACTIVE;
                    }
                    // Color.argb(0, 0, 0, 0) is 0, so the length is 9 and decrypt keeps nine
                    // characters.
                    int suspendLength = 9 - Color.argb(0, 0, 0, 0);
                    Object[] suspendState = new Object[1];
                    decrypt(suspendLength, new int[]{}, suspendState);
                    if (response.getCardState().equalsIgnoreCase(((String) suspendState[0]).intern())) {
                        AppLog.logError(TAG7, "Host wants to suspend the card");

                        // Only an ACTIVE card is written as SUSPENDED; other stored states stay as
                        // they are, yet SUSPENDED is still returned.
                        if (card.getTokenState() == TokenState.ACTIVE) {
                            int i5 = flowStep + 121;
                            flowCounter = i5 % 128;
                            card.setTokenState(TokenState.SUSPENDED);
                            DataStore.getInstance().updateCard(card);
                        }
                        return TokenState.SUSPENDED;
                    }

                    // A state that matches none of the three cases leaves the store untouched and
                    // reports failure.
                    AppLog.logError(TAG7, "unknown card state : " + response.getCardState());
                    return null;
                }

            } catch (SQLException e1) {
                e1.printStackTrace();
            } catch (DBNotInitialisedException e1) {
                e1.printStackTrace();
            }
        } else {
            AppLog.logError(TAG7, "No cardstate in response");
        }
        return null;
    }

    /**
     * The arguments are stored without checks; a null callback only fails later, when handleResult
     * calls it.
     */
    public LifecycleQueryTask(String tokenId, String taskId, StatusCallback<TokenState, String> callback) {
        this.callback = callback;
        this.tokenId  = tokenId;
        this.taskId   = taskId;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        int i1 = flowCounter + 25;
        flowStep = i1 % 128;
        TokenState result = queryLifecycle((Void[]) voids);
        int i3 = flowCounter + 83;
        flowStep = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        int i1 = flowCounter + 113;
        flowStep = i1 % 128;
        int i2 = i1 % 2;
        handleResult((TokenState) result);
        if (i2 == 0) {
            throw null;
        }
    }

    /** Decodes an obfuscated string constant of the given length into out[0]. */
    private static void decrypt(int length, int[] data, Object[] out) {
        try {
            // state carries the two 32-bit halves and the data index between this loop and the
            // reflective helpers, which receive it as their arguments.
            IntArrayUtils state = new IntArrayUtils();
            char[] block = new char[4];
            // Two chars per int of data; length must not exceed data.length * 2, or the String
            // constructor at the end throws.
            char[] chars = new char[data.length * 2];
            int[] keys = keySchedule;
            // Each key is mapped through a static int-to-int method; a cached Method is tried
            // first and is resolved only on a miss.
            if (keys != null) {
                int i1 = decryptStep + 33;
                decryptCounter = i1 % 128;
                int count = keys.length;
                int[] decoded = new int[count];
                for (int i3 = 0; i3 < count; i3++) {
                    try {
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            byte zero = (byte) 0;
                            byte nameLength = zero;
                            method = MethodLookup.resolve(510 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    3 - Color.green(0),
                                    (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 37198),
                                    1742618425, false, decodeName(zero, nameLength, (byte) nameLength),
                                    new Class[]{int.class});
                        }
                        decoded[i3] = (Integer) ((Method) method).invoke(null, keys[i3]);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw (cause);
                        }
                        throw (thrown);
                    }
                }
                keys = decoded;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            // keySchedule is mapped again into a fresh array for the round keys. decryptStep is
            // fixed at 1, so i1 is 66, which is even, and copying starts at index 0.
            int[] source = keySchedule;
            if (source != null) {
                int i1 = decryptStep + 65;
                decryptCounter = i1 % 128;
                int copiedCount = source.length;
                int[] copied = new int[copiedCount];
                // the first entry is skipped on odd counter values
                int i2 = i1 % 2 != 0 ? 1 : 0;
                for (; i2 < copiedCount; i2++) {
                    try {
                        Object method = MethodLookup.getCached(-642622809);
                        if (method == null) {
                            byte zero = (byte) 0;
                            byte nameLength = zero;
                            method = MethodLookup.resolve(511 - KeyEvent.keyCodeFromString(""),
                                    2 - TextUtils.indexOf("", '0', 0),
                                    (char) (37198 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                    1742618425, false, decodeName(zero, nameLength, (byte) nameLength),
                                    new Class[]{int.class});
                        }
                        copied[i2] = (Integer) ((Method) method).invoke(null, source[i2]);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw (cause);
                        }
                        throw (thrown);
                    }
                }
                source = copied;
            }
            // Both arrays come from keySchedule, so source always has at least keyCount entries.
            System.arraycopy(source, 0, roundKeys, 0, keyCount);
            state.index = 0;
            int i3 = decryptStep + 77;
            decryptCounter = i3 % 128;
            // Each pass consumes two ints of data. Nothing here assigns state.index directly; it
            // changes only through the objects passed to the helper at the end of the pass.
            while (state.index < data.length) {
                int i5 = decryptStep + 45;
                decryptCounter = i5 % 128;
                // Splitting into 16-bit chars and joining them again rebuilds each int exactly:
                // 0x00010002 gives block[0] = 1 and block[1] = 2, so left is 0x00010002.
                block[0] = (char) (data[state.index] >> 16);
                block[1] = (char) data[state.index];
                block[2] = (char) (data[state.index + 1] >> 16);
                block[3] = (char) data[state.index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // roundKeys is permuted once before and once after each block, and the permuted
                // array carries over to the next block, so this order decides every later block's
                // keys.
                IntArrayUtils.permuteKeys(roundKeys);
                // Sixteen Feistel-style rounds: left is mixed with roundKeys[i7], passed through
                // roundFunction and the reflective helper, and the halves swap. Entries 16 and 17
                // are used afterwards, so at least 18 round keys are needed.
                for (int i7 = 0; i7 < 16; i7++) {
                    state.left ^= roundKeys[i7];
                    int roundValue = IntArrayUtils.roundFunction(state.left);
                    int intValue;
                    try {
                        Object method = MethodLookup.getCached(1115630962);
                        if (method == null) {
                            byte zero = (byte) 0;
                            byte nameLength = zero;
                            method = MethodLookup.resolve(535 - (android.os.Process.myPid() >> 22),
                                    3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) Color.alpha(0), -65845012, false,
                                    decodeName(zero, nameLength, (byte) (nameLength + 1)),
                                    new Class[]{Object.class, int.class, Object.class, Object.class});
                        }
                        intValue = (Integer) ((Method) method).invoke(null, state, roundValue, state, state);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw (cause);
                        }
                        throw (thrown);
                    }
                    state.left = state.right;
                    state.right = intValue;
                }
                // The swap from the last round is undone before the two final key XORs.
                int left = state.left;
                state.left = state.right;
                state.right = left;
                state.right ^= roundKeys[16];
                state.left ^= roundKeys[17];
                block[0] = (char) (state.left >>> 16);
                block[1] = (char) state.left;
                block[2] = (char) (state.right >>> 16);
                block[3] = (char) state.right;
                IntArrayUtils.permuteKeys(roundKeys);
                // index counts ints of data, two per block, so index * 2 is the char offset of
                // this block's four chars.
                chars[state.index * 2] = block[0];
                chars[(state.index * 2) + 1] = block[1];
                chars[(state.index * 2) + 2] = block[2];
                chars[(state.index * 2) + 3] = block[3];
                try {
                    Object method = MethodLookup.getCached(-286704317);
                    if (method == null) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        method = MethodLookup.resolve(Color.rgb(0, 0, 0) + 16777240,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                (char) (10249 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                1350916317, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw (cause);
                    }
                    throw (thrown);
                }
            }
            // Only the first length chars are kept, so unused tail characters are dropped.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string from a running sum that starts at base + 100 and adds one NAME_BYTES entry
     * per further byte, writing count * 3 + 1 bytes. Every caller passes count 0, so last is 0,
     * one byte is stored and the method returns before reading the table.
     */
    private static String decodeName(byte offset, int count, short base) {
        byte[] bytes = NAME_BYTES;
        int value = base + 100;
        int position = 3 - offset * 3;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int i1;
        // With no table, the starting value becomes position + last instead of base + 100.
        if (bytes == null) {
            i1 = 0;
            value = position + last;
        } else {
            i1 = 0;
        }
        while (true) {
            position++;
            result[i1] = (byte) value;
            if (i1 == last) {
                // The high-byte constructor with 0 turns each byte into the char with the same low
                // eight bits.
                return new String(result, 0);
            }
            i1++;
            value = bytes[position] + value;
        }
    }

    /**
     * null means a failure path in queryLifecycle and produces a fixed message; any other value
     * goes to success unchanged.
     */
    protected void handleResult(TokenState result) {
        if (result == null) {
            int i1 = flowCounter + 71;
            flowStep = i1 % 128;
            callback.failure("error in lifecycle query");
            int i3 = flowStep + 107;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return;
        } else {
            AppLog.logError(TAG7, "sucess in the lifecycle handlng");
            callback.success(result);
            int i1 = flowStep + 73;
            flowCounter = i1 % 128;
        }
    }

    static void initKeySchedule() {
        // Runs from the static initializer, so keySchedule is set before any decrypt call.
        keySchedule = new int[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once on class load, before any instance exists.
        initKeySchedule();
        int i1 = initStep + 33;
        initCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }
    
}
