/*
 * Asks a server for new limited-use keys (LUKs) for one token when the local store reports a
 * nonzero remaining count, then stores the returned keys and reports the outcome. replenishTokens
 * builds the request, wrapping a per-token DEK under the configured public key and attaching
 * device fingerprint data. It sends the request through sendSecureRequest, checks the response
 * code against a string built at run time by decodeString, and unwraps and stores each key.
 * onTokensReplenished then calls the StatusCallback and fires a ReplenishTokenNotificationTask.
 * Static fields set in the static initializer feed decodeString and decodeLiteral, and a set of
 * static counters is updated along the way.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.bangcle.CryptoTool;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.crypto.DekManager;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.mpp.comm.message.MPPReplenishTokensRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPReplenishTokensResponse;
import com.valdenix.hcesdk.mpp.comm.message.TokenKeyType;
import com.valdenix.hcesdk.orm.database.TokenData;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.storage.ParamStore;

import app.reflect.IntHolder;
import reflect.MethodLookup;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * doInBackground and onPostExecute are overridden from MppSecureTask. The work happens in
 * replenishTokens, and its Integer result (or null) is passed on to onTokensReplenished.
 */
public class TokenReplenishTask extends MppSecureTask {
    static final String LOG_TAG;

    /**
     * Read by decodeString at position counter plus key. initStatics gives it two entries, so key
     * plus length must not exceed 2.
     */
    private static char[] encodedChars;
    /**
     * Passed as the third argument to the second reflective helper for every character
     * decodeString builds.
     */
    private static long seedLong;
    /**
     * Read only by decodeLiteral, and only when its keyLength argument is nonzero. The static
     * initializer sets it to an empty array.
     */
    private static final byte[] encodedBytes;
    private static final int encodedSeed;
    // Counters driving the obfuscated control flow
    private static int decodeCounter;
    /**
     * Each update sets one member of a pair to the other member plus a constant, modulo 128. The
     * values stay in 0..127, and branches test their parity.
     */
    private static int decodeState;
    private static int flowCounter;
    private static int flowState;
    private static int initCounter;
    private static int initState;
    /**
     * Gets success with the number of keys received, or failure with a message.
     */
    StatusCallback<Integer, String> callback;
    /**
     * Picks the token whose remaining-key count is read, forms the DEK tag and is sent with every
     * notification.
     */
    String tokenId;

    public TokenReplenishTask(String tokenId, StatusCallback<Integer, String> callback) {
        this.callback = callback;
        this.tokenId = tokenId;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // With the initial flowCounter of 0 this gives 115, which is odd, so the first call goes
        // straight to the final return.
        flowState = (flowCounter + 115) % 128;
        // The caller must pass a Void array, or no arguments, or this cast fails.
        Void[] voids = (Void[]) params;
        if (flowState % 2 == 0) {
            replenishTokens(voids);
            ((Object) null).hashCode();
            throw null;
        }
        return replenishTokens(voids);
    }

    /**
     * Returns null on any failure, 0 when nothing is requested or no keys come back, and otherwise
     * the size of the returned key list.
     */
    protected Integer replenishTokens(Void... voids) {
        flowState = (flowCounter + 19) % 128;
        MPPReplenishTokensRequest accountProvisionRequest = null;
        try {
            // The request asks for exactly this many keys. For example, a remaining count of 3
            // sends numKeys "3", while 0 returns 0 without any request or callback.
            int remainingLukCount = DataStore.getInstance().getRemainingLuk(tokenId);

            if (remainingLukCount != 0) {
                accountProvisionRequest = new MPPReplenishTokensRequest();
                accountProvisionRequest.setTokenID(tokenId);
                accountProvisionRequest.setNumKeys(Integer.toString(remainingLukCount));

                // The same tag string is used again to unwrap the returned keys, so the two must
                // stay identical.
                String replenishDekTag = "_dek_luk_replenish_" + tokenId;
                // The DEK is wrapped with the configured public key, and its id goes in the next
                // call so the server can tell which key was used.
                accountProvisionRequest.setEncryptedDEK(DekManager.encryptRsa(replenishDekTag,
                        KeyConfig.getInstance().getPublicKey()));

                accountProvisionRequest.setMppPubKeyId(KeyConfig.getInstance().getPublicKeyId());
                String fpInfo = CryptoTool.getFpInfo();
                // If saving the fingerprint fails, the error is only logged and the request goes
                // ahead.
                try {
                    ParamStore.getInstance().setFp(fpInfo);
                    flowCounter = (flowState + 43) % 128;
                } catch (Exception ex) {
                    AppLog.logException(LOG_TAG, "error setting the config for fp", ex);
                }
            } else {
                flowState = (flowCounter + 31) % 128;
                return 0;
            }
            // The fingerprint is read back from ParamStore instead of using fpInfo directly.
            accountProvisionRequest.setFpinfo(ParamStore.getInstance().getFp());
        } catch (Exception ex) {
            AppLog.logException(LOG_TAG, ex.getMessage(), ex);
            callback.failure("error in preparing account provision message");
            return null;
        }

        MPPReplenishTokensResponse response;
        try {
            // The untyped result is cast to the response class. Any exception is logged and turned
            // into null, with no callback here.
            Object instance = sendSecureRequest(accountProvisionRequest, MPPReplenishTokensResponse.class);
            response = (MPPReplenishTokensResponse) instance;
        } catch (Exception ex) {
            AppLog.logException(LOG_TAG, ex.getMessage(), ex);
            return null;
        }

        if (response == null) {
            flowCounter = (flowState + 53) % 128;
            AppLog.logError(LOG_TAG, "replenish token luk response null");
            flowState = (flowCounter + 83) % 128;
            if (flowState % 2 == 0) {
                throw null;
            }
            return null;
        }

        if (response.getRespCode() == null) {
            AppLog.logError(LOG_TAG, "replenish token luk response code null");
            return null;
        }

        String respCode = response.getRespCode();
        // Android sets the top bit of a packed child position, so this value is negative.
        // groupType becomes -1, and then 0 after the increment.
        long groupPos = (long) ExpandableListView.getPackedPositionForChild(0, 0);
        int groupType;
        if (groupPos < 0) {
            groupType = -1;
        } else {
            groupType = (groupPos == 0) ? 0 : 1;
        }
        groupType += 1;
        // TextUtils.indexOf("", "") returns 0, so separator is 0.
        char separator = (char) TextUtils.indexOf("", "");
        long groupPos2 = (long) ExpandableListView.getPackedPositionForChild(0, 0);
        int paramCount;
        if (groupPos2 < 0) {
            paramCount = -1;
        } else {
            paramCount = (groupPos2 == 0) ? 0 : 1;
        }
        // The same negative packed value gives -1 plus 3, which is 2. decodeString(0, 0, 2)
        // therefore reads encodedChars[0] and [1].
        paramCount += 3;
        Object[] decoded = new Object[1];
        decodeString(groupType, separator, paramCount, decoded);
        String expectedResp = ((String) decoded[0]).intern();
        // The code is compared without regard to case. Any other code ends in the else branch,
        // which returns null.
        if (respCode.equalsIgnoreCase(expectedResp)) {
            flowCounter = (flowState + 97) % 128;
            // A matching code with no key list counts as success with 0 keys.
            if (response.getTokenKey() == null) {
                return 0;
            }
            Iterator tokenKeyIterator = response.getTokenKey().iterator();
            while (tokenKeyIterator.hasNext()) {
                TokenKeyType tokenKey = (TokenKeyType) tokenKeyIterator.next();
                // The TokenData takes its token id from the response, not from this task's
                // tokenId.
                TokenData tokenData = new TokenData();
                tokenData.setTokenID(response.getTokenID());
                tokenData.setDerivationData(tokenKey.getDerivationData());
                tokenData.setTtl(tokenKey.getTtl());
                AppLog.logError(LOG_TAG, "TTL in token : " + tokenData.getTtl());
                tokenData.setAtc(tokenKey.getAtc());

                // Any missing field makes the whole call return null. Keys earlier in the list
                // have already been passed to createToken by then.
                if (tokenKey.getLimitedUseKey() == null) {
                    AppLog.logError(LOG_TAG, "Null limited use key");
                    return null;
                } else if (tokenKey.getLimitedUseKey2() == null) {
                    AppLog.logError(LOG_TAG, "Null limited use key 2");
                    return null;
                } else if (tokenKey.getAtc() == null) {
                    AppLog.logError(LOG_TAG, "");
                    return null;
                } else if (tokenKey.getDerivationData() == null) {
                    flowState = (flowCounter + 13) % 128;
                    if (flowState % 2 == 0) {
                        AppLog.logError(LOG_TAG, "Null derivation data");
                        int dummy = 86 / 0;
                        return null;
                    }
                    AppLog.logError(LOG_TAG, "Null derivation data");
                    return null;
                } else {
                    // The debug output never includes the actual LUK value.
                    AppLog.logDebug(LOG_TAG, "Token data : ");
                    if (tokenKey.getAtc() != null) {
                        AppLog.logDebug(LOG_TAG, "Token ATC : " + tokenKey.getAtc());
                    }
                    if (tokenKey.getDerivationData() != null) {
                        AppLog.logDebug(LOG_TAG, "Token Derivation : " + tokenKey.getDerivationData());
                    }
                    AppLog.logDebug(LOG_TAG, "Token TTL : " + tokenKey.getTtl());
                    if (tokenKey.getLimitedUseKey() != null) {
                        AppLog.logDebug(LOG_TAG, "Token LUK : <redacted>");
                        flowCounter = (flowState + 91) % 128;
                    }
                    AppLog.logError(LOG_TAG, "--------------------------------------");
                    try {
                        // Both keys are unwrapped with the replenish DEK tag and wrapped again for
                        // storage. On a SQL or database error the trace is printed and the token
                        // is still created with whatever was set.
                        tokenData.setLuk(DekManager.decryptAndReEncrypt("_dek_luk_replenish_" + tokenId, "", tokenKey.getLimitedUseKey()));
                        tokenData.setLuk2(DekManager.decryptAndReEncrypt("_dek_luk_replenish_" + tokenId, "", tokenKey.getLimitedUseKey2()));
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    } catch (DBNotInitialisedException ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // A storage failure is only printed, and the loop goes on to the next key.
                        DataStore.getInstance().createToken(tokenData);
                    } catch (SQLException ex) {
                        ex.printStackTrace();
                    } catch (DBNotInitialisedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            // Counts every key in the response, including any whose storage step threw.
            return new Integer(response.getTokenKey().size());
        } else {
            AppLog.logError(LOG_TAG, "Replenish LUK response error msg: resp code: " + response.getRespCode());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        // A null result passes through the cast unchanged, and onTokensReplenished treats it as
        // failure.
        flowCounter = (flowState + 9) % 128;
        onTokensReplenished((Integer) result);
        flowCounter = (flowState + 75) % 128;
        if (flowCounter % 2 != 0) {
            int dummy = 8 / 0;
        }
    }

    /**
     * A null result leads to failure plus a notification with "99". Any other value, 0 included,
     * leads to success plus a notification whose tag comes from decodeString.
     */
    protected void onTokensReplenished(Integer result) {
        flowCounter = (flowState + 31) % 128;
        if (flowCounter % 2 != 0) {
            int dummy = 39 / 0;
        }
        if (result == null) {
            callback.failure("Failed replenish token luk");
            Object replenishTag = ReplenishTokenNotificationTask.TAG;
            // The empty callbacks mean the notification's own outcome is ignored.
            ReplenishTokenNotificationTask replenishTokenNotificationTask = new ReplenishTokenNotificationTask("99", tokenId, new StatusCallback<Void, Void>() {
                @Override
                public void success(Void result1) {
                }

                @Override
                public void failure(Void result1) {
                }
            });
            replenishTokenNotificationTask.execute(new Void[]{});
            return;
        }
        callback.success(result);
        Object replenishTag = ReplenishTokenNotificationTask.TAG;
        // A measure spec of 0 has mode UNSPECIFIED and size 0, so this returns 0 and decodeString
        // gets key 0.
        int type = View.getDefaultSize(0, 0);
        // The type bit is clear for a group position, so group 0 packs to 0 and separator becomes
        // 0.
        long packedPos = (long) ExpandableListView.getPackedPositionForGroup(0);
        int packedType;
        if (packedPos < 0) {
            packedType = -1;
        } else {
            packedType = (packedPos == 0) ? 0 : 1;
        }
        char separator = (char) packedType;
        // The empty string has no '0', so this gives -1, and len becomes 2. These are the same
        // arguments as the response-code check in replenishTokens.
        int len = TextUtils.indexOf("", '0');
        len += 3;
        Object[] decoded = new Object[1];
        decodeString(type, separator, len, decoded);
        String tagStr = ((String) decoded[0]).intern();
        ReplenishTokenNotificationTask replenishTokenNotificationTask = new ReplenishTokenNotificationTask(tagStr, tokenId, new StatusCallback<Void, Void>() {
            @Override
            public void success(Void result1) {
            }

            @Override
            public void failure(Void result1) {
            }
        });
        replenishTokenNotificationTask.execute(new Void[]{});
        flowState = (flowCounter + 67) % 128;
        if (flowState % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string through reflectively resolved helper methods
    private static void decodeString(int key, char separator, int length, Object[] output) {
        // Reflective calls wrap errors in InvocationTargetException. The catch unwraps the cause
        // and rethrows it unchecked.
        try {
            IntHolder counter = new IntHolder();
            // Holds one long per output character, so length must not exceed encodedChars.length
            // minus key.
            long[] decoded = new long[length];
            counter.value = 0;
            // Nothing else in the loop changes counter.value, so the loop ends only because the
            // third helper, which receives the IntHolder, advances it.
            while (counter.value < length) {
                int index = encodedChars[counter.value + key];
                Object[] args1 = new Object[1];
                args1[0] = (int) index;
                // Each helper is first looked up by a numeric id. If none is found, findMethod
                // resolves it from a name built by decodeLiteral and the given parameter types.
                // The helper is invoked with a null receiver and must return a boxed Long.
                Object result1 = MethodLookup.lookupMethod(-723015336);
                if (result1 == null) {
                    result1 = MethodLookup.findMethod(
                            112 + (ViewConfiguration.getTouchSlop() >> 8),
                            6 + (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) ExpandableListView.getPackedPositionType(0L),
                            1787546822, false,
                            decodeLiteral((byte) 0, (byte) 0, (byte) (0 + 2)),
                            new Class[]{Integer.TYPE});
                }
                long decodedChar = ((Long) ((Method) result1).invoke(null, args1)).longValue();

                long idx = (long) counter.value;
                // Argument order: value from the first helper, character index, seedLong,
                // separator.
                Object[] args2 = new Object[4];
                args2[3] = (int) separator;
                args2[2] = Long.valueOf(seedLong);
                args2[1] = Long.valueOf(idx);
                args2[0] = Long.valueOf(decodedChar);
                Object result2 = MethodLookup.lookupMethod(-1106379734);
                if (result2 == null) {
                    result2 = MethodLookup.findMethod(
                            535 + TextUtils.indexOf("", "", 0),
                            3 - TextUtils.getOffsetAfter("", 0),
                            (char) Color.green(0),
                            6396340, false,
                            decodeLiteral((byte) 0, (byte) 0, (byte) (0 + 1)),
                            new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE});
                }
                long processed = ((Long) ((Method) result2).invoke(null, args2)).longValue();

                decoded[(int) idx] = processed;

                Object[] args3 = new Object[2];
                args3[1] = counter;
                args3[0] = counter;
                Object result3 = MethodLookup.lookupMethod(-1087935850);
                if (result3 == null) {
                    result3 = MethodLookup.findMethod(
                            414 - (ViewConfiguration.getEdgeSlop() >> 16),
                            10 - View.combineMeasuredStates(0, 0),
                            (char) (-1 - TextUtils.lastIndexOf("", '0')),
                            21696264, false,
                            decodeLiteral((byte) 0, (byte) 0, (byte) 0),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) result3).invoke(null, args3);
                decodeState = (decodeCounter + 91) % 128;
            }
            // The second pass narrows each long to char, keeping its low 16 bits.
            char[] characters = new char[length];

            counter.value = 0;
            decodeCounter = (decodeState + 81) % 128;
            while (counter.value < length) {
                decodeCounter = (decodeState + 11) % 128;
                if (decodeCounter % 2 != 0) {
                    characters[counter.value] = (char) decoded[counter.value];
                    Object[] args = new Object[2];
                    args[1] = counter;
                    args[0] = counter;
                    Object result = MethodLookup.lookupMethod(-1087935850);
                    if (result == null) {
                        result = MethodLookup.findMethod(
                                414 - (ViewConfiguration.getEdgeSlop() >> 16),
                                10 + Color.argb(0, 0, 0, 0),
                                (char) KeyEvent.getDeadChar(0, 0),
                                21696264, false,
                                decodeLiteral((byte) 0, (byte) 0, (byte) 0),
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) result).invoke(null, args);
                    throw null;
                }
                characters[counter.value] = (char) decoded[counter.value];
                Object[] args = new Object[2];
                args[1] = counter;
                args[0] = counter;
                Object result = MethodLookup.lookupMethod(-1087935850);
                if (result == null) {
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    result = MethodLookup.findMethod(
                            414 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)),
                            10 - Gravity.getAbsoluteGravity(0, 0),
                            (char) Color.red(0),
                            21696264, false,
                            decodeLiteral((byte) 0, (byte) 0, (byte) 0),
                            new Class[]{Object.class, Object.class});
                }
                ((Method) result).invoke(null, args);
            }
            // The result goes back through the one-element array because the method returns void.
            output[0] = new String(characters);
        } catch (Throwable throwable) {
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(throwable);
        }
    }

    private static String decodeLiteral(short keyLength, short totalLength, int separator) {
        // Every call passes keyLength 0, so scaledLength and sign are 0 and the result array holds
        // one byte.
        int scaledLength = keyLength * 4;
        byte[] array = encodedBytes;
        int pointer = totalLength * 3 + 4;
        // The first byte is 109 minus twice separator.
        int value = 109 - separator * 2;
        byte[] result = new byte[1 - scaledLength];
        int sign = 0 - scaledLength;
        int idx;
        int delta;
        // encodedBytes is non-null, so the first byte is written. With sign 0 the method returns
        // before it reads the table.
        if (array == null) {
            delta = sign;
            idx = 0;
        } else {
            result[0] = (byte) value;
            idx = 1;
            if (0 == sign) {
                return new String(result, 0);
            }
            delta = array[pointer];
        }
        // Any further byte is the previous value minus the next table entry, starting at offset
        // totalLength times 3 plus 4.
        while (true) {
            value += -delta;
            pointer++;
            int current = idx;
            result[current] = (byte) value;
            idx = current + 1;
            if (current == sign) {
                break;
            }
            delta = array[pointer];
        }
        // This constructor treats its int as the high byte, so with 0 each byte maps to a char in
        // 0..255.
        return new String(result, 0);
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time. Callers write throw
        // rethrow(x) to satisfy flow analysis, although the method itself always throws.
        throw (T) thrown;
    }

    /**
     * Runs from the static initializer after the other fields are set. decodeString depends on
     * both values.
     */
    static void initStatics() {
        encodedChars = new char[]{'\u31ec', '\uf097'};
        seedLong = 8258874441342775463L;
    }

    static {
        // The counters are set before initStatics. Then initCounter becomes (1 + 103) % 128, which
        // is 104 and even, so the throw is skipped.
        LOG_TAG = "";
        encodedBytes = new byte[]{};
        encodedSeed = 71;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        initCounter = 0;
        initState = 1;
        TokenReplenishTask.initStatics();
        initCounter = (initState + 103) % 128;
        if (initCounter % 2 != 0) {
            throw null;
        }
    }
}
