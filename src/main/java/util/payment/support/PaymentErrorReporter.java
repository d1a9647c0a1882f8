/*
 * Reacts to any event by trying to reset the card service and mark the payment service
 * uninitialized. On failure it posts a PAYMENT_ERROR event carrying KEY_STORE_INACCESSIBLE. If no
 * CardService2 is available yet, it waits up to 200 ms on the CardService2InitChecker latch and
 * looks the service up again. If the wait times out or is interrupted, it posts the error and
 * stops. Messages come from decode, which reads the static table under DecodeState4.lock.
 */
package util.payment.support;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;

import java.util.concurrent.TimeUnit;

import util.sdk.strings.decode.DecodeState4;
import util.sdk.wallet.access.PaymentServiceAccess;
import util.card.CardService2;
import util.sdk.wallet.cardutils.CardServiceUtils2;
import util.sdk.wallet.engine.PaymentServiceHolder;
import util.apdu.PaymentErrors;
import util.sdk.wallet.events.EventHub;
import util.sdk.wallet.events.EventPayload;
import util.sdk.wallet.events.EventType;
import util.sdk.wallet.init.CardService2InitChecker;
import util.observable.MainThread;

public class PaymentErrorReporter {
    private static char[] table;
    private static int shift;
    private static boolean fromBytes;
    private static boolean fromChars;

    static {
        // Only this static block assigns these fields, so shift is always 77 and both mode flags
        // are always true.
        shift = 77;
        table = new char[]{};
        fromBytes = true;
        fromChars = true;
    }

    /**
     * The event object is ignored, so every call triggers the same reset attempt.
     */
    public void onEvent(Object obj) {
        reportKeyStoreError();
    }

    private void reportKeyStoreError() {
        CardService2 cardService = CardServiceUtils2.getCardService(MainThread.getInstance().getContext());

        if (cardService == null) {
            try {
                // await returns false when 200 ms pass before the latch reaches zero, and true as
                // soon as it does.
                boolean ok = CardService2InitChecker.INSTANCE.getLatch().await(200L, TimeUnit.MILLISECONDS);
                if (!ok) {
                    EventPayload failure = new EventPayload<>(PaymentErrors.create(PaymentServiceErrorCode.KEY_STORE_INACCESSIBLE,
                            decode(null, TextUtils.indexOf("", '0') + 128, null, "").intern()));
                    EventHub.getInstance().post(EventType.PAYMENT_ERROR, failure);
                    return;
                }
            } catch (InterruptedException e) {
                PaymentServiceErrorCode code = PaymentServiceErrorCode.KEY_STORE_INACCESSIBLE;
                String message = decode(null, 127 - (ViewConfiguration.getLongPressTimeout() >> 16), null, "").intern();
                EventPayload failure = new EventPayload<>(PaymentErrors.create(code, message));
                EventHub.getInstance().post(EventType.PAYMENT_ERROR, failure);
                return;
            }

            // The service is looked up again because the first lookup found none and
            // initialization has since signalled the latch.
            cardService = CardServiceUtils2.getCardService(MainThread.getInstance().getContext());
        }

        try {
            cardService.resetService();
            PaymentService paymentService = PaymentServiceHolder.INSTANCE.getPaymentService();
            // A null payment service still counts as success: the card service was reset and no
            // error is posted.
            if (paymentService != null) {
                // A service that does not implement PaymentServiceAccess has no initialized flag
                // to clear, so the method returns without posting anything.
                if (!(paymentService instanceof PaymentServiceAccess)) {
                    return;
                }
                ((PaymentServiceAccess) paymentService).setInitialized(false);
            }
            return;
        } catch (InternalComponentException e) {
            // The message is read but not kept. Control falls through, so a failed reset always
            // ends in the KEY_STORE_INACCESSIBLE post below.
            e.getMessage();
        }

        PaymentServiceErrorCode code = PaymentServiceErrorCode.KEY_STORE_INACCESSIBLE;
        String message = decode(null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, null, "").intern();
        EventPayload failure = new EventPayload<>(PaymentErrors.create(code, message));
        EventHub.getInstance().post(EventType.PAYMENT_ERROR, failure);
    }

    // Rebuilds a string in reverse order from the table, using codes from bytes, chars or ints.
    private static String decode(int[] codes, int offset, String chars, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // The lock guards the shared static DecodeState4.length and index, which every loop
            // below uses as its bound and counter.
            synchronized (DecodeState4.lock) {
                char[] source = table;
                int delta = shift;
                // fromBytes is checked first, then fromChars, then the int codes. With both flags
                // true, only the byte path runs.
                if (fromBytes) {
                    char[] out = new char[DecodeState4.length = byteCodes.length];
                    DecodeState4.index = 0;
                    while (DecodeState4.index < DecodeState4.length) {
                        // Codes are read from last to first, so the output is reversed. For codes
                        // [a, b], out[0] comes from b and out[1] from a. The byte path adds offset
                        // to each code before indexing the table, while the char and int paths
                        // subtract it, and every path subtracts shift from the char it reads.
                        out[DecodeState4.index] = (char) (source[byteCodes[DecodeState4.length - 1 - DecodeState4.index] + offset] - delta);
                        DecodeState4.index++;
                    }
                    return new String(out);
                }
                if (fromChars) {
                    char[] out = new char[DecodeState4.length = charCodes.length];
                    DecodeState4.index = 0;
                    while (DecodeState4.index < DecodeState4.length) {
                        out[DecodeState4.index] = (char) (source[charCodes[DecodeState4.length - 1 - DecodeState4.index] - offset] - delta);
                        DecodeState4.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[DecodeState4.length = codes.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    out[DecodeState4.index] = (char) (source[codes[DecodeState4.length - 1 - DecodeState4.index] - offset] - delta);
                    DecodeState4.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves decode unchanged and unwrapped. rethrow never
            // returns, so writing throw here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
