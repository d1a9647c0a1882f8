/*
 * Sends a suspend, resume or delete request for one token and applies the outcome to local
 * storage. doInBackground calls updateLifecycle, which builds an MPPLifecycleManagementRequest,
 * sends it through sendSecureRequest, and compares the response code with a string produced by
 * decode. It then deletes or updates the stored card through DataStore. The Boolean it returns
 * reaches notifyResult by way of onPostExecute, where null becomes a callback failure and any
 * other value a success. decode reads decodeKey, which the static initialiser sets before any
 * instance exists.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.api.TokenState;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.mpp.comm.message.MPPLifecycleManagementRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPLifecycleManagmentResponse;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.storage.DataStore;

import java.lang.reflect.Method;
import java.sql.SQLException;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

/**
 * Token Lifecycle management:
 * API to suspend, resume or delete the token
 *
 */
public class TokenLifecycleTask extends MppSecureTask<Void, Void, Boolean> {

    /**
     * Key mixed into every decode call; it is assigned only by initDecodeKey, which the static
     * block calls.
     */
    private static long decodeKey;
    /**
     * Source bytes that buildName reads when it assembles a method name.
     */
    private static final byte[] NAME_BYTES = {};

    String tokenId;
    TokenState tokenState;
    StatusCallback<String, String> callback;
    /**
     * Log tag. The static block sets it to the name of AccountVerifyTask, so entries from this
     * task appear under that class name.
     */
    static String TAG;

    static {
        initDecodeKey();
        TAG = AccountVerifyTask.class.getName();
    }

    /**
     * Stores the card id used as the token id, the requested target state and the callback. None
     * of them is checked here, so a null id or state shows up only in updateLifecycle, as a
     * failure.
     */
    public TokenLifecycleTask(String cardId, TokenState state, StatusCallback<String, String> cb) {
        super();
        this.callback = cb;
        tokenId = cardId;
        tokenState = state;
    }

    /**
     * Returns true when the server accepts the change and null on every failure path, never false.
     * notifyResult relies on that null to report failure.
     */
    protected Boolean updateLifecycle(Void... voids) {

        if (tokenId == null || tokenState == null) {
            AppLog.logError(TAG, "tokenid or tokenState is null in LifecycleManagment");
            return null;
        }

        MPPLifecycleManagementRequest request;

        try {
            request = new MPPLifecycleManagementRequest();
            request.setTokenID(tokenId);

            // Only these three states set an action. Any other TokenState leaves the action unset,
            // and the request is still sent.
            if (tokenState == TokenState.ACTIVE) {
                request.setAction("resume");
            } else if (tokenState == TokenState.DELETED) {
                request.setAction("delete");
            } else if (tokenState == TokenState.SUSPENDED) {
                request.setAction("suspend");
            }
        } catch (Exception e) {
            AppLog.logException(TAG, e.getMessage(), e);
            return null;
        }

        MPPLifecycleManagmentResponse response;
        try {
            response = (MPPLifecycleManagmentResponse) sendSecureRequest(request, MPPLifecycleManagmentResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG, e.getMessage(), e);
            return null;
        }

        // A missing response and a missing response code both end as failure before any code is
        // compared.
        if (response == null) {
            AppLog.logError(TAG, "lifecycle management response null");
            return null;
        }

        if (response.getRespCode() == null) {
            AppLog.logError(TAG, "lifecycle management response null");
            return null;
        }
        AppLog.logError(TAG, "Response card state : " + response.getCardState());
        Object[] respCodeDecoded = new Object[1];
        // The expected success code is not a literal. decode writes it into respCodeDecoded[0],
        // using an offset taken from a platform call, and the comparison ignores case.
        decode(ViewConfiguration.getScrollBarSize() >> 8, new char[]{}, respCodeDecoded);
        if (response.getRespCode().equalsIgnoreCase(((String) respCodeDecoded[0]).intern())) {
            try {

                // From here the result is true even if storage fails. SQLException and
                // DBNotInitialisedException are only printed, and a missing card is only logged.
                CardData cardData = DataStore.getInstance().getCardById(tokenId);

                if (cardData == null) {
                    AppLog.logError(TAG, "cannot find token data to update state");
                } else if (tokenState == TokenState.DELETED) {
                    DataStore.getInstance().deleteCardsAndTransactions(tokenId);
                    DataStore.getInstance().deleteTokens(tokenId);
                } else {
                    String cardState = response.getCardState();
                    Object[] cardStateDecoded = new Object[1];
                    decode(TextUtils.getOffsetAfter("", 0), new char[]{}, cardStateDecoded);
                    // If the server reports a card state equal to this decoded value, the local
                    // data is removed even though a resume or suspend was requested.
                    if (cardState.equalsIgnoreCase(((String) cardStateDecoded[0]).intern())) {
                        DataStore.getInstance().deleteCardsAndTransactions(tokenId);
                        DataStore.getInstance().deleteTokens(tokenId);
                    } else if (tokenState == TokenState.ACTIVE) {
                        // Otherwise the local state follows the requested state, not the state the
                        // server returned.
                        cardData.setTokenState(TokenState.ACTIVE);
                    } else if (tokenState == TokenState.SUSPENDED) {
                        cardData.setTokenState(TokenState.SUSPENDED);
                    } else {
                        AppLog.logError(TAG, "unknown token state");
                    }
                    DataStore.getInstance().updateCard(cardData);
                }

            } catch (SQLException | DBNotInitialisedException sqle) {
                sqle.printStackTrace();
            }
            return true;
        } else {
            AppLog.logError(TAG,

                    "Account verify response error msg: resp code: " + response.getRespCode());
            return null;
        }
    }

    /**
     * Runs the whole request; its result goes unchanged to onPostExecute, which forwards it to
     * notifyResult.
     */
    @Override
    protected Boolean doInBackground(Void... voids) {
        return updateLifecycle(voids);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyResult(result);
    }

    /**
     * Decodes an encoded character array and stores the resulting string in out[0].
     */
    private static void decode(int offset, char[] data, Object[] out) {
        // The unpacked array keeps four leading characters as a rolling key. Each later character
        // is XORed with the one at position % 4, then passed with its distance from the start and
        // with decodeKey to a method found through MethodLookup, cached by id and resolved on
        // first use. The result replaces the character, and only the characters after the first
        // four form the output.
        try {
            CharPermuter permuter = new CharPermuter();
            char[] chars = CharPermuter.unpack(decodeKey ^ 0xda446ec43d8e9a58L, data, offset);
            permuter.position = 4;
            while (permuter.position < chars.length) {
                permuter.offset = permuter.position - 4;
                int position = permuter.position;
                long value = chars[permuter.position] ^ chars[permuter.position % 4];
                long step = permuter.offset;
                long key = decodeKey;
                Throwable error;
                failed: {
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = step;
                        args[0] = value;
                        Object method = MethodLookup.cached(-212998403);
                        if (method == null) {
                            method = MethodLookup.resolve(106 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    TextUtils.indexOf("", "") + 6, (char) (53785 - View.resolveSize(0, 0)),
                                    1294041955, false, buildName((byte) 0, (byte) 0, (byte) 0),
                                    new Class[]{long.class, long.class, long.class});
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break failed;
                    }
                    chars[position] = decodedChar;
                    try {
                        // The second reflected call receives the permuter twice. The loop body
                        // sets position nowhere else, so the loop ends only if this call moves it
                        // forward.
                        Object[] args = {permuter, permuter};
                        Object method = MethodLookup.cached(1863778244);
                        if (method == null) {
                            method = MethodLookup.resolve(TextUtils.indexOf("", "") + 60,
                                    KeyEvent.keyCodeFromString("") + 6, (char) (43248 - ImageFormat.getBitsPerPixel(0)),
                                    -780494246, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable t) {
                        error = t;
                    }
                }
                // Method.invoke wraps failures of the invoked method, so the cause is rethrown
                // when present to expose the original exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable t) {
            // sneakyThrow lets a checked Throwable leave this method without a throws clause.
            throw sneakyThrow(t);
        }
    }

    /**
     * Maps the task result to the callback: null calls failure with a fixed message, and anything
     * else calls success with an empty string.
     */
    protected void notifyResult(Boolean isSuccess) {

        if (isSuccess == null) {
            callback.failure("error in lifecycle management");
        } else {
            callback.success("");
        }
    }

    /**
     * Called once from the static block, before TAG is set.
     */
    static void initDecodeKey() {
        decodeKey = 909802908675131844L;
    }

    /**
     * Produces length * 4 + 1 characters. The first byte is derived from seed, and each further
     * byte is the previous one minus the next source byte, starting at index start * 3 + 4. new
     * String(bytes, 0) turns each byte into a char with a zero high byte.
     */
    private static String buildName(short start, int seed, short length) {
        int last = length * 4;
        int index = start * 3 + 4;
        byte[] source = NAME_BYTES;
        int value = seed * 4 + 67;
        byte[] result = new byte[last + 1];
        int position;
        if (source == null) {
            position = 0;
            value = index + -value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value += -source[index];
            index++;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so the original Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
