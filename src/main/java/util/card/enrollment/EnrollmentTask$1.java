/*
 * Turns the gateway's answer to an enrollment request into one result for the waiting handler.
 * onResponse reads the result code; when it shows success, it parses the card entries, builds a
 * CardArt from the first entry and marks the result as successful. Otherwise it stores an error
 * made from the code and the message. onFailure turns a transport error into an error result. Each
 * path that returns normally ends with exactly one handler.onComplete call, passing the same
 * taskResult object. Log messages and fixed error texts come from a block decoder that runs under
 * a shared lock.
 */
package util.card.enrollment;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.mobilegateway.utils.MGAbstractAsyncHandler;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;

import util.cardlist.CardEntry;
import util.cardlist.EnrollmentResult;
import util.card.gateway.model.ResponseParser;
import util.card.gateway.network.ErrorResponse;
import util.card.gateway.network.GatewayResponse;
import util.card.gateway.network.callback.ResponseListener;
import util.codec.ErrorConverter;
import util.card.protection.decode.BlockCipher;
import util.secure.log.EventLogger;

/**
 * One instance serves one request: hasError, errorMessage and taskResult are built up during the
 * callback and are not reset afterwards.
 */
final class EnrollmentTask$1 implements ResponseListener {
    String errorMessage;
    boolean hasError;
    final MGAbstractAsyncHandler handler;
    final EnrollmentTask enrollmentTask;

    /**
     * Created through the outer task in the constructor, so the result already exists before any
     * callback runs.
     */
    EnrollmentTask.ResultHolder taskResult;
    /**
     * seedState and lastSeed are static and shared by every listener; they only move through "%
     * 128" updates.
     */
    private static int seedState = 1;
    private static int lastSeed;
    /**
     * The key schedule; decodeString works on a clone of it, so this array itself is never
     * reordered.
     */
    private static int[] decodeKey = new int[0];

    EnrollmentTask$1(EnrollmentTask enrollmentTask, MGAbstractAsyncHandler handler) {
        this.enrollmentTask = enrollmentTask;
        this.handler = handler;
        this.taskResult = this.enrollmentTask.new ResultHolder();
        this.errorMessage = "";
        this.hasError = false;
    }

    @Override
    public final void onResponse(GatewayResponse httpResponse) {
        try {
            EnrollmentTask.traceEvent();

            String responseBody = new String(httpResponse.getBody(), StandardCharsets.UTF_8);

            // The result code is read once and used twice: to pick the success or error branch,
            // and again inside the EnrollmentResult when an error is recorded.
            String resultCode = ResponseParser.getInstance().parseResultCode(httpResponse);
            if (!GatewayResponse.isSuccess(resultCode)) {
                this.hasError = true;
                this.errorMessage = ResponseParser.getInstance().parseErrorMessage(httpResponse);
                EnrollmentTask.traceEvent();

            } else {
                lastSeed = (seedState + 97) % 128;
                EnrollmentTask.traceEvent();
                // This can throw JSONException, which the catch below turns into an error result.
                List<CardEntry> list = ResponseParser.getInstance().parseCardEntries(httpResponse.getBody());

                {
                    // A success code with no entries still counts as a failure, with a fixed
                    // decoded message as the error text.
                    if (list.isEmpty()) {
                        this.hasError = true;
                        this.errorMessage = decodeString(new int[]{}, 36 - TextUtils.indexOf("", '0', 0, 0)).intern();
                        EnrollmentTask.traceEvent();
                    } else {
                        // Only the first entry is used; any further entries are ignored.
                        CardArt cardBitmap = new CardArt();
                        CardEntry rootModule = list.get(0);
                        // Height and width come in as strings. An empty one leaves that dimension
                        // unset, and a non-numeric one makes Integer.parseInt throw
                        // NumberFormatException. The catch only handles JSONException, so that
                        // exception leaves the method and onComplete is not called.
                        String alphaMode = rootModule.getHeight();
                        if (!TextUtils.isEmpty(alphaMode)) {
                            seedState = (lastSeed + 17) % 128;
                            ((CardArtSizeImpl) cardBitmap.getSize()).setHeight(Integer.parseInt(alphaMode));
                        }

                        String mode = rootModule.getWidth();

                        if (!TextUtils.isEmpty(mode)) {
                            int next = lastSeed + 1;
                            seedState = next % 128;

                            if (next % 2 != 0) {
                                ((CardArtSizeImpl) cardBitmap.getSize()).setWidth(Integer.parseInt(mode));
                            } else {
                                ((CardArtSizeImpl) cardBitmap.getSize()).setWidth(Integer.parseInt(mode));
                                throw null;
                            }
                        }

                        // Both setters copy or store what the entry returns; setResource throws if
                        // the entry has no image bytes.
                        cardBitmap.setResource(rootModule.getResource());
                        cardBitmap.setFileType(rootModule.getFileType());
                        this.taskResult.setSuccess(true);
                        this.taskResult.setCardBitmap(cardBitmap);
                        EnrollmentTask.traceEvent();

                    }
                }
                lastSeed = (seedState + 85) % 128;

            }
            // hasError is set on only two paths, a non-success code or an empty entry list, and
            // here both become the same kind of error result.
            if (this.hasError) {
                EnrollmentResult enrollmentResult = new EnrollmentResult(resultCode, this.errorMessage);
                this.taskResult.setSuccess(false);
                this.taskResult.setError(enrollmentResult);
            }
        } catch (JSONException e) {
            // Parse failures use a fixed decoded code and take the exception's message as the
            // text.
            EnrollmentResult enrollmentResult2 = new EnrollmentResult(decodeString(new int[]{}, 10 - TextUtils.indexOf("", "", 0, 0)).intern(), e.getMessage());
            this.taskResult.setSuccess(false);
            this.taskResult.setError(enrollmentResult2);
        }
        EventLogger.log(decodeString(new int[]{}, ExpandableListView.getPackedPositionChild(0)+5).intern(), decodeString(new int[]{}, 10 - TextUtils.indexOf("", "", 0)).intern());
        // Runs after the try/catch, so a JSON error reaches the handler in the same way as a
        // normal result.
        this.handler.onComplete(this.taskResult);
    }

    @Override
    public final void onFailure(ErrorResponse errorResponse) {
        seedState = (lastSeed + 39) % 128;
        // ErrorConverter builds the EnrollmentResult directly from the transport error; no result
        // code is parsed here.
        EnrollmentResult enrollmentResult = ErrorConverter.toResult(errorResponse);
        this.taskResult.setSuccess(false);
        this.taskResult.setError(enrollmentResult);
        EnrollmentTask.traceEvent();
        EventLogger.log(decodeString(new int[]{}, 3 - TextUtils.indexOf("", '0')).intern(), decodeString(new int[]{}, 10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
        this.handler.onComplete(this.taskResult);
        seedState = (lastSeed + 105) % 128;
    }

    // Decodes an obfuscated string, two ints (one 64-bit block) at a time.
    private static String decodeString(final int[] obj, final int length) {
        // BlockCipher keeps its working fields in statics, so each decode holds BlockCipher.lock
        // for its whole run.
        synchronized (BlockCipher.lock) {
            final char[] array = new char[4];
            // Every pair of ints is one block that yields four chars, so the output has twice as
            // many chars as there are ints.
            final char[] array2 = new char[obj.length<<1];
            final int[] array3 = decodeKey.clone();

            for (BlockCipher.index = 0; BlockCipher.index < obj.length; BlockCipher.index += 2) {
                // This is the output offset. For example, the block at index 2 writes chars 4 to
                // 7.
                final int n = BlockCipher.index << 1;
                array[0] = (char)(obj[BlockCipher.index] >> 16);
                array[1] = (char)obj[BlockCipher.index];
                array[2] = (char)(obj[BlockCipher.index + 1] >> 16);
                array[3] = (char)obj[BlockCipher.index + 1];
                // Each int is split into two 16-bit chars and joined again, which gives the 32-bit
                // left and right halves of the block.
                BlockCipher.left = ((array[0] << 16) + array[1]);
                BlockCipher.right = ((array[2] << 16) + array[3]);
                // The cloned key is reversed here and reversed again after the block, so each
                // block starts from the same key order.
                BlockCipher.reverse(array3);
                // Sixteen rounds: left is XORed with key[i], feistel(left) is XORed into right,
                // and then the halves swap.
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.right = BlockCipher.feistel(BlockCipher.left ^= array3[i]) ^ BlockCipher.right;
                    final int previousLeft = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = previousLeft;
                }
                // The extra swap cancels the swap from the last round before key entries 16 and 17
                // are applied.
                final int lastLeft = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = lastLeft;
                BlockCipher.right ^= array3[16];
                BlockCipher.left ^= array3[17];
                final int leftOut = BlockCipher.left;
                final int rightOut = BlockCipher.right;
                array[0] = (char)(BlockCipher.left >>> 16);
                array[1] = (char)BlockCipher.left;
                array[2] = (char)(BlockCipher.right >>> 16);
                array[3] = (char)BlockCipher.right;
                BlockCipher.reverse(array3);
                array2[n] = array[0];
                array2[n+1] = array[1];
                array2[n+2] = array[2];
                array2[n+3] = array[3];
            }

            // Only the first length chars are returned, so length must not be larger than twice
            // obj.length.
            return new String(array2, 0, length);
        }
    }
}
