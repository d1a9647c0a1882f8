/*
 * Uploads each locally stored transaction to the payment server in the background and reports the
 * outcome through a StatusCallback. doInBackground runs uploadTransactions, which reads all
 * transactions from DataStore and sends one secure request per transaction. It checks each
 * response code against a string rebuilt by decodeString and marks accepted transactions as
 * uploaded. The first failure of any kind stops the loop and yields null, and onPostExecute then
 * routes null to the callback's failure and a count to its success. The static key table and key
 * char are set once by the static initializer and feed decodeString, which obtains helper methods
 * reflectively through MethodLookup.
 */
package com.valdenix.hcesdk.lifecycle;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valdenix.hcesdk.apilog.AppLog;
import com.valdenix.hcesdk.callback.StatusCallback;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.storage.DataStore;
import com.valdenix.hcesdk.mpp.comm.message.MPPTransactionUploadRequest;
import com.valdenix.hcesdk.mpp.comm.message.MPPTransactionUploadResponse;
import com.valdenix.hcesdk.orm.database.TransactionData;

import reflect.MethodLookup;
import app.reflect.ParsedFields;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;

public class TransactionUploadTask extends MppSecureTask<Void, Void, Integer> {

    static final String TAG = "";
    /**
     * Must be non-null, since notifyResult calls it without a check.
     */
    StatusCallback<Integer, String> callback;

    public TransactionUploadTask( StatusCallback<Integer, String> callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground( Void... voids ) {

        Integer result = uploadTransactions(voids);

        return result;
    }

    @Override
    protected void onPostExecute( Integer result ) {
        notifyResult( result );
    }

    /**
     * A null result covers every failure path in uploadTransactions, so the callback cannot tell a
     * database error from a rejected response; any non-null value is the number of transactions
     * read.
     */
    protected void notifyResult( Integer result ) {
        if( result == null ) {
            callback.failure( "Failed transaction uploaded" );
        } else {
            callback.success(result);
        }
    }

    /**
     * Returns the size of the list read at the start, or null as soon as any step fails.
     * Transactions handled before a failure have already been sent and marked, and nothing is
     * rolled back.
     */
    protected Integer uploadTransactions( Void... voids) {
        MPPTransactionUploadResponse transactionUploadResponse;
        ArrayList<TransactionData> transactionDataList;

        // Both database exceptions are handled the same way, ending the upload before any request
        // is sent.
        try {
            transactionDataList = DataStore.getInstance().getAllTransactions();
        } catch( DBNotInitialisedException e ) {
            AppLog.logError( TAG, "exception getting transaction history" );
            return null;
        } catch( SQLException e ) {
            AppLog.logError( TAG, "exception getting transaction history" );
            return null;
        }

        if( transactionDataList == null ) {
            AppLog.logError( TAG, "null transaction history" );
            return null;
        }

        // For an empty list no request is sent and the method returns 0, which notifyResult
        // reports as success.
        for( TransactionData txn : transactionDataList ) {

            try {
                // Each request is a fresh copy of the ten fields of one stored record.
                MPPTransactionUploadRequest transactionUploadRequest = new MPPTransactionUploadRequest();
                transactionUploadRequest.setTokenID(txn.getTokenID());
                transactionUploadRequest.setAmount(txn.getAmount());
                transactionUploadRequest.setAtc(txn.getAtc());
                transactionUploadRequest.setCryptogram(txn.getCryptogram());
                transactionUploadRequest.setCryptogramInformationData(txn.getCryptogramInformationData());
                transactionUploadRequest.setCurrencyCode(txn.getCurrencyCode());
                transactionUploadRequest.setDatetime(txn.getDateTime());
                transactionUploadRequest.setUnpredictableNo(txn.getUnpredictableNumber());
                transactionUploadRequest.setPanSeq(txn.getPanSeq());
                transactionUploadRequest.setTransType(txn.getTransType());

                //send request message to MPP to log transaction
                transactionUploadResponse = (MPPTransactionUploadResponse) sendSecureRequest(
                        transactionUploadRequest,
                        MPPTransactionUploadResponse.class);
            } catch( Exception e ) {
                // Any exception while building or sending, including a failed cast of the
                // response, aborts the whole upload, not just this transaction.
                AppLog.logException( TAG, e.getMessage(),  e );
                return null;
            }

            if( transactionUploadResponse == null ) {
                return null;
            }

            // This check also keeps the equalsIgnoreCase call below from being made on a null
            // code.
            if( transactionUploadResponse.getRespCode() == null ) {
                return null;
            }

            String respCode = transactionUploadResponse.getRespCode();
            // The expected response code is not a literal; it is rebuilt from these chars on every
            // iteration.
            char[] encodedCode = {'\u35ea', '\u35ea'};
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, 0, 0) gives 0.0, so the sign term is 0 and codeLength is 2, the
            // length of encodedCode.
            int codeLength = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2;
            // MeasureSpec.getSize(0) is 0, so codeShift is 64, the amount decodeString subtracts
            // from unpaired or doubled chars.
            byte codeShift = (byte) (64 - View.MeasureSpec.getSize(0));
            Object[] decoded = new Object[1];
            decodeString(encodedCode, codeLength, codeShift, decoded);

            //any response code other than the expected one aborts the upload
            if( !respCode.equalsIgnoreCase(((String) decoded[0]).intern()) ) {
                AppLog.logError( TAG, "transaction upload response error msg: resp code: " +
                        transactionUploadResponse.getRespCode());
                return null;
            }

            // The flag is set on the in-memory record before it is persisted; if
            // markTransactionUsed fails the error is only logged and the loop continues, so this
            // transaction still counts in the returned size.
            txn.setUploaded(1);
            try {
                DataStore.getInstance().markTransactionUsed(txn);
            } catch(SQLException e) {
                AppLog.logError(TAG,"exception setting transaction to uploaded");
            } catch (DBNotInitialisedException e) {
                AppLog.logError(TAG,"exception setting transaction to uploaded");
            }
        }

        return transactionDataList.size();

    }


    /**
     * keyTable holds the masked grid chars and keyChar the masked grid width; decodeString unmasks
     * local copies and never writes them back.
     */
    private static char[]keyTable;
    private static char keyChar;

    /**
     * Source of the running deltas that decryptString adds when it reads past its first byte.
     */
    private static final byte[] encodedBytes = new byte[] {};
    private static final int encodedSeed=85;

    static {
        // Runs once at class load, so both keys are set before any decodeString call.
        initKeys();
    }

    static void initKeys(){
        keyTable = new char[] {'\u395c'};
        keyChar = '\u0cf7';
    }

    /**
     * Builds 1 - 2 * count bytes by accumulation: the first byte is seed + 117, and each later
     * byte adds the next entry of encodedBytes. With count 0, as in every call here, the array has
     * one byte and the loop returns right after writing it, before reading encodedBytes.
     */
    private static java.lang.String decryptString(short initial, int count, byte seed){
        int total = 2 * count;
        int acc = seed + 117;
        int pos = 3 - 2 * initial;
        byte[] result = new byte[1 - total];
        int idx = -1;
        int last = -total;
        if (encodedBytes==null) acc+=last;
        for (;;) {
            result[++idx] = (byte)acc;
            pos++;
            if (idx == last) return new String(result, 0);
            acc+=encodedBytes[pos];
        }
    }

    // Digraph substitution over the unmasked key table, followed by an XOR of every char.
    private static void decodeString(char[] argv, int argc, byte any, Object[] argp) {
        try {
            // Carries the current pair index, the two chars and their row and column positions;
            // the row and column fields read below are not assigned in this method, and the
            // invoked helpers all receive this object.
            ParsedFields var = new ParsedFields();
            char[] table = keyTable;

            // the key table and the grid width are unmasked through a method resolved at runtime
            if (table != null) {
                int tableLength = table.length;
                char[] unmasked = new char[tableLength];
                // Each masked char is turned into its unmasked form by a static helper that takes
                // an int and returns a Character.
                for (int i = 0; i < tableLength; i++) {
                    Object[] args = {(int) table[i]};
                    // A null from find makes the code build the method with resolve, and the
                    // lookup is repeated for every char.
                    Object method = MethodLookup.find(1367257159);
                    if (method == null) {
                        int first = 320 - Color.green(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int second = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6;
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        char third = (char) (3213
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        method = MethodLookup.resolve(first, second, third, -283978279, false,
                                decryptString((short) 0, 0, (byte) 2),
                                new Class[]{int.class});
                    }
                    // The null receiver means the resolved method must be static.
                    unmasked[i] = (Character) ((Method) method).invoke(null, args);
                }
                table = unmasked;
            }

            Object[] keyArgs = {(int) keyChar};
            Object keyMethod = MethodLookup.find(1367257159);
            if (keyMethod == null) {
                int first = 320 - View.combineMeasuredStates(0, 0);
                int second = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                char third = (char) (3212 - TextUtils.indexOf("", '0', 0, 0));
                keyMethod = MethodLookup.resolve(first, second, third, -283978279, false,
                        decryptString((short) 0, 0, (byte) 2),
                        new Class[]{int.class});
            }
            // mag is the grid width, used both as the row stride in row * mag + column and as the
            // modulus for column wrap-around.
            char mag = (Character) ((Method) keyMethod).invoke(null, keyArgs);

            final char[] buf = new char[argc];
            int bufLim = argc;
            // An odd final char has no partner, so it is only shifted down by any and the pairing
            // loop stops one short; with argc 2, as from uploadTransactions, this branch is
            // skipped.
            if (bufLim%2 != 0) {
                bufLim-=1;
                buf[bufLim] = (char) (argv[bufLim] - any);
            }
            if (bufLim > 1) {
                var.index = 0;
                while (var.index < bufLim) {
                    var.firstChar = argv[var.index];
                    var.secondChar = argv[var.index + 1];
                    // Doubled chars are not looked up in the grid, only shifted like the odd tail.
                    if (var.firstChar == var.secondChar) {
                        buf[var.index] = (char) (var.firstChar - any);
                        buf[var.index + 1] = (char) (var.secondChar - any);
                    } else {
                        Object[] positionArgs = {var, var, (int) mag, var, var, (int) mag, var, var,
                                (int) mag, var, var, (int) mag, var};
                        Object positionMethod = MethodLookup.find(-171403031);
                        if (positionMethod == null) {
                            int first = 112 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int second = 5 - ImageFormat.getBitsPerPixel(0);
                            char third = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            positionMethod = MethodLookup.resolve(first, second, third, 1269103991, false,
                                    decryptString((short) 0, 0, (byte) 0),
                                    new Class[]{Object.class, Object.class, int.class, Object.class,
                                    Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class});
                        }
                        // The helper's result is compared with secondColumn to detect a pair
                        // sharing a column.
                        int position = (Integer) ((Method) positionMethod).invoke(null, positionArgs);

                        // In the same-column case the first output index comes from another
                        // resolved helper, and the second is the row-major index of the second
                        // char's own cell.
                        if (position == var.secondColumn) {
                            Object[] columnArgs = {var, var, (int) mag, (int) mag, var, var, (int) mag,
                                    (int) mag, var, (int) mag, var};
                            Object columnMethod = MethodLookup.find(-269196218);
                            if (columnMethod == null) {
                                int first = (ViewConfiguration.getTapTimeout() >> 16) + 302;
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int second = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
                                char third = (char) (TextUtils.getOffsetAfter("", 0) + 17106);
                                columnMethod = MethodLookup.resolve(first, second, third, 1368916440, false,
                                        decryptString((short) 0, 0, (byte) 3),
                                        new Class[]{Object.class, Object.class, int.class, int.class,
                                        Object.class, Object.class, int.class, int.class, Object.class,
                                        int.class, Object.class});
                            }
                            int firstIndex = (Integer) ((Method) columnMethod).invoke(null, columnArgs);
                            int secondIndex = var.secondRow * mag + var.secondColumn;
                            buf[var.index] = table[firstIndex];
                            buf[var.index + 1] = table[secondIndex];
                        } else if (var.firstRow == var.secondRow) {
                            // In the same-row case both columns move one left with wrap-around;
                            // adding mag - 1 before the modulo keeps the value non-negative, for
                            // example with mag 5 column 0 becomes 4 and column 3 becomes 2.
                            var.firstColumn = (var.firstColumn + mag - 1) % mag;
                            var.secondColumn = (var.secondColumn + mag - 1) % mag;
                            int firstIndex = var.firstRow * mag + var.firstColumn;
                            int secondIndex = var.secondRow * mag + var.secondColumn;
                            buf[var.index] = table[firstIndex];
                            buf[var.index + 1] = table[secondIndex];
                        } else {
                            // Otherwise the two cells are opposite corners of a rectangle, and
                            // each output takes its own row and the other char's column.
                            int firstIndex = var.firstRow * mag + var.secondColumn;
                            int secondIndex = var.secondRow * mag + var.firstColumn;
                            buf[var.index] = table[firstIndex];
                            buf[var.index + 1] = table[secondIndex];
                        }
                    }
                    // Pairs never overlap, so the index moves two chars at a time.
                    var.index += 2;
                }
            }
            // The XOR is applied after substitution to all argc chars, the odd tail included.
            for(int i = 0;i < argc; i++) {
                buf[i]=(char)(buf[i]^0x359a);
            }
            argp[0] = new String(buf);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable propagate without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
     * branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
