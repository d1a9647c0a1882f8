/*
 * Runs an account update for one token as a background task. doInBackground calls performUpdate,
 * which sends an MPPAccountUpdateRequest through sendSecureRequest and compares the response code
 * with a string built by decodeString. On a match it writes the returned expiry and quota into the
 * stored CardData through DataStore. onPostExecute passes the String result to deliverResult,
 * which sends null to the callback's failure and any other value to success. decodeString depends
 * on the static keyChars and keyChar that initKeys fills from the static initializer, and the flow
 * and toggle counters are static, so every instance and every call shares them.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountUpdateRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPAccountUpdateResponse;
import com.valdenix.hcesdk.orm.database.CardData;
import com.valdenix.hcesdk.storage.DataStore;

import java.lang.reflect.Method;
import java.sql.SQLException;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

/**
 * sendSecureRequest is not declared here, so it comes from MppSecureTask. The overrides of
 * doInBackground and onPostExecute tie this class into its superclass's task lifecycle.
 */
public class AccountUpdateTask extends MppSecureTask {

    /**
     * decodeName reads from this array only when its count is above zero, and every call here
     * passes a count of zero.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedLength = 33;

    /**
     * Must run before any decodeString call, because decodeString reads keyChars and keyChar
     * without checking whether they are set. The static initializer calls it for that reason.
     */
    static void initKeys() {
        keyChars = new char[]{14684};
        keyChar = 3319;
    }

    /**
     * decodeString converts each entry through a reflectively resolved method to build its lookup
     * table. When this is null, the conversion loop is skipped.
     */
    private static char[] keyChars;
    static final String TAG2;
    /**
     * Converted by the same reflected method as the keyChars entries, and the result becomes the
     * table width used for row and column arithmetic in decodeString.
     */
    private static char keyChar;
    /**
     * These counters are stepped modulo 128 on each use, and only the parity of the new sum is
     * tested to pick a branch. None of them feed into a returned value.
     */
    private static int toggleA = 0;
    private static int toggleB = 1;
    private static int flowA = 0;
    private static int flowB = 1;
    private static int flowC = 0;
    private static int flowD = 1;
    /**
     * Receives the final outcome from deliverResult: failure for a null result and success
     * otherwise.
     */
    StatusCallback<String, String> callback;
    /**
     * Identifies the card both in the outgoing request and in the DataStore lookup, so the same
     * value must match the stored card id.
     */
    String tokenId;

    /**
     * Neither argument is checked here. A null tokenId reaches setTokenID and getCardById
     * unchanged.
     */
    public AccountUpdateTask(String tokenId, StatusCallback<String,String> callback) {
        super();
        this.callback = callback;
        this.tokenId = tokenId;
    }

    /**
     * Returns null on every failure path and the empty string on both completion paths.
     * deliverResult relies on this null versus non-null contract.
     */
    protected String performUpdate(Void... unused) {

        {int zero = 2 % 2;}
        MPPAccountUpdateResponse response;
        // Any exception while building or sending the request is logged and turned into null,
        // which is reported as a failure.
        try {

            MPPAccountUpdateRequest request = new MPPAccountUpdateRequest();
            request.setTokenID(tokenId);
            response = (MPPAccountUpdateResponse) sendSecureRequest(request, MPPAccountUpdateResponse.class);
        } catch (Exception e) {
            AppLog.logException(TAG2, e.getMessage(), e);
            return null;
        }

        if (response == null) {
            flowB = (flowA + 119) % 128;
            if ((flowA + 119) % 2 == 0) {

            }
            AppLog.logError(TAG2, "account update response null");
            flowB = (flowA + 21) % 128;
            if ((flowA + 21) % 2 == 0) {
                throw null;
            }
            return null;
        }
        // The code is checked for null first so that the equalsIgnoreCase call below always has a
        // receiver.
        if (response.getRespCode() == null) {
            AppLog.logError(TAG2, "account update response code null");
            return null;
        }
        String respCode = response.getRespCode();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Maps the sign of the timeout to a length. A positive timeout gives 2, which matches the
        // two encoded chars, zero gives 1, and a negative value gives 0.
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1;
        Object[] decoded = new Object[1];
        // makeMeasureSpec with size 0 and UNSPECIFIED, whose mode bits are 0, yields 0, so the
        // shift passed is 122. The decoded text comes back in decoded[0].
        decodeString(new char[]{13860, 13860}, length, (byte) (View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) + 122), decoded);
        // The match ignores case, so the server's code may differ from the expected value only in
        // letter case.
        if (respCode.equalsIgnoreCase(((String) decoded[0]).intern())) {
            flowB = (flowA + 37) % 128;
            if ((flowA + 37) % 2 == 0) {

            }
            CardData cardData = null;
            // A database error is only logged here. cardData stays null, so the flow falls into
            // the not-in-DB branch below.
            try {
                cardData = DataStore.getInstance().getCardById(tokenId);
            } catch (DBNotInitialisedException | SQLException e) {
                AppLog.logError(TAG2, "exception in getting card data");
                flowB = (flowA + 117) % 128;
                if ((flowA + 117) % 2 == 0) {

                }
            }
            if (cardData != null) {
                flowA = (flowB + 65) % 128;
                if ((flowB + 65) % 2 != 0) {
                    response.getExpiryDate();
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                // The expiry is overwritten only when the response carries one, so a missing field
                // keeps the stored value.
                if (response.getExpiryDate() != null)
                    cardData.setExpiry(response.getExpiryDate());
                // amount starts as the stored cumulative amount, so an unparsable quota keeps the
                // old value. For example, "1500" stores 1500, while "12a" leaves the previous
                // amount in place.
                if (response.getQuota() != null) {
                    Number amount = cardData.getCummulativeAmount();
                    try {
                        amount = Long.parseLong(response.getQuota());
                    } catch (Exception e) {
                        AppLog.logError(TAG2, "error parsing quota : " +
                            response.getQuota());
                    }
                    cardData.setCummulativeAmount(amount.longValue());
                }
                // Persists the changes set above. If the update fails, null is returned and
                // reported as a failure, even though the in-memory cardData was already modified.
                try {
                    DataStore.getInstance().updateCard(cardData);
                } catch (SQLException e) {
                    e.printStackTrace();
                    return null;
                } catch (DBNotInitialisedException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                // An unknown token still returns the empty string, so the caller is told the
                // update succeeded.
                AppLog.logError(TAG2, "Updating a token id that is not in the DB " + tokenId);
                return "";
            }
            return "";
        } else {
            // Any response code other than the expected one is logged with its value and reported
            // as a failure.
            AppLog.logError(TAG2, "Account update response error msg: resp code: " +
                response.getRespCode());
            return null;
        }

    }

    /**
     * performUpdate only ever returns null or the empty string, so success always receives an
     * empty string here, and failure always gets the fixed message.
     */
    protected void deliverResult(String errMsg) {
        {int zero = 2 % 2;}
        flowA = (flowB + 59) % 128;
        if ((flowB + 59) % 2 != 0) {

        }
        if (errMsg == null) {
            flowA = (flowB + 31) % 128;
            if ((flowB + 31) % 2 == 0) {

            }
            callback.failure("Failed account update");
        } else {
            callback.success(errMsg);
            flowB = (flowA + 97) % 128;
            if ((flowA + 97) % 2 == 0) {
                throw null;
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        {int zero = 2 % 2;}
        flowA = (flowB + 97) % 128;
        if ((flowB + 97) % 2 == 0) {

        }
        String result = performUpdate((Void[]) params);
        flowB = (flowA + 1) % 128;
        if ((flowA + 1) % 2 == 0) {
            int i = 64 / 0;
            return result;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object result) {
        {int zero = 2 % 2;}
        flowA = (flowB + 63) % 128;
        int parity = (flowB + 63) % 2;
        deliverResult((String) result);
        if (parity != 0) {
            throw null;
        }
        flowB = (flowA + 125) % 128;
        if ((flowA + 125) % 2 == 0) {
            int i = 70 / 0;
        }
    }

    static {
        // TAG2 is assigned before initKeys and before any task runs, so every log call in this
        // class sees its final value.
        TAG2 = "";
        initKeys();
        flowD = (flowC + 85) % 128;
        if ((flowC + 85) % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }

    }

    // Decodes a pair-substituted, XOR-masked char sequence and stores the result in out[0]
    private static void decodeString(char[] encoded, int length, byte shift, Object[] out) {
        // Works in three stages. keyChars becomes a table and keyChar becomes its width, both
        // through a reflected int-to-Character method. The encoded chars are then replaced pair by
        // pair from that table, and finally every char is XORed with a constant.
        try {
            {int zero = 2 % 2;}
            // p carries the current pair index, the pair's chars, and their rows and columns
            // between this loop and the reflected methods that receive it. The row and column
            // fields read below are not set in this method before their first use.
            ParsedFields p = new ParsedFields();
            char[] table = keyChars;
            Throwable failure;
            // Any failed reflective call breaks out of this block to the unwrapping code after it.
            // Normal completion returns from inside the block.
            decode:
            {
                if (table != null) {
                    toggleA = (toggleB + 53) % 128;
                    if ((toggleB + 53) % 2 != 0) {

                    }
                    int tableLength = table.length;
                    char[] converted = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        toggleB = (toggleA + 75) % 128;
                        if ((toggleA + 75) % 2 == 0) {

                        }
                        char entry = table[i];
                        char convertedEntry;
                        try {
                            // The method is looked up by a numeric key first and is built with
                            // create only when lookup returns null.
                            Object method = MethodLookup.lookup(1367257159);
                            if (method == null) {
                                int first = AndroidCharacter.getMirror('0') + 272;
                                int second = 6 - Color.green(0);
                                char key = (char) (3213 - TextUtils.indexOf("", "", 0));
                                byte offset = (byte) 0;
                                byte count = offset;
                                method = MethodLookup.create(first, second, key, -283978279, false,
                                    decodeName(offset, count, (byte) (count + 2)),
                                    new Class[]{int.class});
                            }
                            convertedEntry = (Character) ((Method) method).invoke((Object) null, (int) entry);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        converted[i] = convertedEntry;
                    }
                    // The converted table replaces the local reference only, and the static
                    // keyChars stays unchanged.
                    table = converted;
                }

                char tableWidth;
                try {
                    // This uses the same lookup key as the table conversion, so the width comes
                    // from the same int-to-Character method applied to keyChar.
                    Object method = MethodLookup.lookup(1367257159);
                    if (method == null) {
                        int first = 319 - (byte) KeyEvent.getModifierMetaStateMask();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int second = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        char key = (char) (3214 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                        byte offset = (byte) 0;
                        byte count = offset;
                        method = MethodLookup.create(first, second, key, -283978279, false,
                            decodeName(offset, count, (byte) (count + 2)),
                            new Class[]{int.class});
                    }
                    tableWidth = (Character) ((Method) method).invoke((Object) null, (int) keyChar);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                char[] result = new char[length];
                int pairLength;
                // For an odd length, the last char has no partner and is decoded by subtracting
                // the shift alone. For example, with length 3, pairLength is 2 and result[2] is
                // encoded[2] minus shift.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = length;
                }

                // Pair decoding runs only when at least one full pair exists. With length 0 or 1
                // the loop is skipped.
                if (pairLength > 1) {
                    for (p.index = 0; p.index < pairLength; p.index += 2) {
                        toggleA = (toggleB + 63) % 128;
                        pair:
                        {
                            // Both branches do the same work, and parity only chooses between
                            // them. A pair of identical chars is decoded by subtracting the shift
                            // from each and bypasses the table.
                            if ((toggleB + 63) % 2 != 0) {
                                p.firstChar = encoded[p.index];
                                p.secondChar = encoded[p.index + 1];
                                if (p.firstChar == p.secondChar) {
                                    result[p.index] = (char) (p.firstChar - shift);
                                    result[p.index + 1] = (char) (p.secondChar - shift);
                                    break pair;
                                }
                            } else {
                                p.firstChar = encoded[p.index];
                                p.secondChar = encoded[p.index + 1];
                                if (p.firstChar == p.secondChar) {
                                    result[p.index] = (char) (p.firstChar - shift);
                                    result[p.index + 1] = (char) (p.secondChar - shift);
                                    break pair;
                                }
                            }

                            int column;
                            try {
                                Object method = MethodLookup.lookup(-171403031);
                                if (method == null) {
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    int first = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 112;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    int second = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5;
                                    char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    byte offset = (byte) 0;
                                    byte count = offset;
                                    method = MethodLookup.create(first, second, key, 1269103991, false,
                                        decodeName(offset, count, (byte) count),
                                        new Class[]{Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class});
                                }
                                // The reflected method receives p and the table width and returns
                                // a column number, which is compared with p.secondColumn below.
                                column = (Integer) ((Method) method).invoke(
                                    (Object) null,
                                    p,
                                    p,
                                    (int) tableWidth,
                                    p,
                                    p,
                                    (int) tableWidth,
                                    p,
                                    p,
                                    (int) tableWidth,
                                    p,
                                    p,
                                    (int) tableWidth,
                                    p);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            // When the columns match, the first position comes from another
                            // reflected method and the second is computed directly as row times
                            // width plus column.
                            if (column == p.secondColumn) {
                                toggleA = (toggleB + 123) % 128;
                                if ((toggleB + 123) % 2 != 0) {

                                }
                                int firstIndex;
                                try {
                                    Object method = MethodLookup.lookup(-269196218);
                                    if (method == null) {
                                        int first = 301 - ImageFormat.getBitsPerPixel(0);
                                        int second = 5 - TextUtils.lastIndexOf("", '0');
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        char key = (char) (17107
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                        byte offset = (byte) 0;
                                        byte count = offset;
                                        method = MethodLookup.create(first, second, key, 1368916440, false,
                                            decodeName(offset, count, (byte) (count + 3)),
                                            new Class[]{Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class});
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(
                                        (Object) null,
                                        p,
                                        p,
                                        (int) tableWidth,
                                        (int) tableWidth,
                                        p,
                                        p,
                                        (int) tableWidth,
                                        (int) tableWidth,
                                        p,
                                        (int) tableWidth,
                                        p);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                int secondIndex = p.secondRow * tableWidth + p.secondColumn;
                                result[p.index] = table[firstIndex];
                                result[p.index + 1] = table[secondIndex];
                            } else if (p.firstRow == p.secondRow) {
                                // For a shared row, each column moves one step left with
                                // wraparound. For example, with width 5, column 0 becomes 4 and
                                // column 3 becomes 2.
                                p.firstColumn = (p.firstColumn + tableWidth - 1) % tableWidth;
                                p.secondColumn = (p.secondColumn + tableWidth - 1) % tableWidth;
                                int firstIndex = p.firstRow * tableWidth + p.firstColumn;
                                int secondIndex = p.secondRow * tableWidth + p.secondColumn;
                                result[p.index] = table[firstIndex];
                                result[p.index + 1] = table[secondIndex];
                            } else {
                                // Otherwise the two columns are swapped. For example, with width
                                // 5, first at row 1 column 2 and second at row 3 column 0, the
                                // indexes are 1*5+0=5 and 3*5+2=17.
                                int firstIndex = p.firstRow * tableWidth + p.secondColumn;
                                int secondIndex = p.secondRow * tableWidth + p.firstColumn;
                                result[p.index] = table[firstIndex];
                                result[p.index + 1] = table[secondIndex];
                            }
                        }
                    }
                }

                // The XOR covers every position, including the unpaired last char and the
                // identical pairs decoded by shift alone.
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (result[i] ^ 13722);
                }

                // The result is handed back through out[0], so callers must pass an array of
                // length at least one.
                out[0] = new String(result);
                return;
            }
            // A failed reflective call: surface the underlying cause if there is one
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // rethrow never returns, and writing throw in front of it lets this catch block end
            // without a normal exit.
            throw rethrow(t);
        }
    }

    // Builds the name passed to MethodLookup.create from encodedBytes
    private static String decodeName(short offset, int count, short base) {
        // With the count of zero used by every caller, last is 0 and the buffer holds one byte.
        // The loop stores base plus 117 as that byte and returns before it reads source.
        int last = count * 4;
        int value = base + 117;
        int position = 3 - offset * 4;
        byte[] bytes = new byte[last + 1];
        byte start = 0;
        byte[] source = encodedBytes;
        int index;
        if (source == null) {
            value += -last;
            index = 0;
        } else {
            index = start;
        }

        while (true) {
            ++position;
            int current = (byte) value;
            int next = index + 1;
            bytes[index] = (byte) current;
            if (index == last) {
                // The deprecated String(byte[], int hibyte) constructor turns each byte into a
                // char, with 0 as the high byte.
                return new String(bytes, 0);
            }

            value += -source[position];
            index = next;
        }
    }

    // Throws any Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates unchanged without being declared.
        throw (T) thrown;
    }
}
