/*
 * Static entry point to the wallet's card service, offering each card query in a blocking form
 * and, for some, a background form. The blocking methods check a readiness flag first. While not
 * ready they return a neutral value: an empty array, an empty string, a void result or null. While
 * ready they call CardService2 and turn a thrown exception into an AsyncResults error instead of
 * letting it escape. The Async variants start one new thread per call, run the matching blocking
 * method there and hand its result to the caller's handler through AsyncNotifier. They return an
 * AsyncTokenImpl at once. The two static counters are shared by all methods and by those worker
 * threads.
 */
package util.card;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.utils.async.AbstractAsyncHandler;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;
import com.welrotec.mfs.mwsdk.utils.async.AsyncToken;

import util.h.xy.init.PaymentReadiness;
import util.h.xy.async.AsyncNotifier;
import util.h.xy.async.AsyncResults;
import util.token.card.flow.CardRegistry;
import util.core.wallet.sdk.CardService2;
import util.observable.MainThread;
import util.common.client.apilog.CardSyncer;
import util.core.wallet.token.AsyncTokenImpl;

public class CardApi {

    /**
     * Returned as the token by getToken while MainThread is not ready, so callers get a successful
     * empty value rather than an error.
     */
    private static final String EMPTY_STRING = "";
    // Step counters advanced on every call; odd/even checks on them guard the methods.
    private static int stepState = 1;
    /**
     * Each bitwise form here equals a plain sum: (a&b)<<1 plus a^b is a+b, so this is (1+63)%128 =
     * 64; (a|b)<<1 minus a^b and (a^b)+((a&b)<<1) are sums too.
     */
    private static int stepSeed = (((stepState & 63) << 1) + (stepState ^ 63)) % 128;

    /**
     * Returns the token before the card ids are known; the handler receives the outcome later,
     * from the worker thread by way of AsyncNotifier.
     */
    public static AsyncToken<String[]> fetchCardIdsAsync(AbstractAsyncHandler<String[]> handler) {

        final AsyncTokenImpl<String[]> token = new AsyncTokenImpl<>();
        // A fresh Thread is started for every call, so overlapping calls run listCardIds
        // concurrently.
        new Thread(() -> {

            stepSeed = (((stepState | 123) << 1) - (stepState ^ 123)) % 128;
            // listCardIds does the readiness check and exception wrapping; this thread only
            // forwards its result together with the token.
            AsyncNotifier.postResult(handler, token, listCardIds());
            int mixed = (stepState ^ 47) + ((stepState & 47) << 1);
            stepSeed = mixed % 128;
            if (mixed % 2 != 0) {
                throw null;
            }
        }).start();
        // With stepSeed at 64 and no write yet from the worker, step is 151, stepState becomes 23
        // and the odd step lets the token be returned.
        int step = stepSeed + 87;
        stepState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return token;
    }

    /**
     * Blocking form: the returned result is already complete, and no handler is involved.
     */
    public static AsyncResult<String[]> listCardIds() {

        stepSeed = (((stepState & 13) << 1) + (stepState ^ 13)) % 128;
        // Before MainThread reports ready the service is not called at all, and callers see a
        // successful result holding zero card ids.
        if (!MainThread.getInstance().isReady()) {

            stepSeed = (stepState + 113) % 128;
            AsyncResult<String[]> result = AsyncResults.resultOf(new String[0]);
            int step = ((stepSeed | 103) << 1) - (stepSeed ^ 103);
            stepState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return result;
        } else {

            try {

                // The service's result, failed or not, is passed back unchanged; only a thrown
                // exception is converted.
                AsyncResult<String[]> result = CardService2.getInstance().fetchCardIds();
                stepSeed = (((stepState | 3) << 1) - (stepState ^ 3)) % 128;
                return result;
            } catch (Exception ex) {

                // Callers must inspect the AsyncResult for failure instead of catching, because
                // service exceptions end up here.
                return AsyncResults.errorOf(ex);
            }
        }
    }

    /**
     * Same pattern as fetchCardIdsAsync: the token comes back at once and the handler later
     * receives addCard's result.
     */
    public static AsyncToken<Void> addCardAsync(PaymentType paymentType, AbstractAsyncHandler<Void> handler) {

        final AsyncTokenImpl<Void> token = new AsyncTokenImpl<>();
        new Thread(() -> {

            int mixed = (stepState ^ 15) + ((stepState & 15) << 1);
            stepSeed = mixed % 128;
            // Each run takes one of the two branches, so addCard is executed once per thread, not
            // twice.
            if (mixed % 2 != 0) {

                AsyncResult<Void> result = addCard(paymentType);
                AsyncNotifier.postResult(handler, token, result);
                throw null;
            }
            AsyncNotifier.postResult(handler, token, addCard(paymentType));
            int next = (stepSeed ^ 119) + ((stepSeed & 119) << 1);
            stepState = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
        }).start();
        stepSeed = (stepState + 93) % 128;
        return token;
    }

    /**
     * Gated on PaymentReadiness rather than MainThread, unlike the other service calls here. It
     * resets the payment type and, after a successful reset only, runs CardSyncer.sync.
     */
    public static AsyncResult<Void> addCard(PaymentType paymentType) {

        stepSeed = (((stepState & 1) << 1) + (stepState ^ 1)) % 128;
        CardOperations cardService = CardService2.getInstance();
        PaymentReadiness paymentReadiness = PaymentReadiness.getInstance();

        // While payments are not ready, a successful void result is returned and the service is
        // never touched.
        if (!paymentReadiness.isReady()) {

            int step = stepSeed + 115;
            stepState = step % 128;
            if (step % 2 == 0) {

                AsyncResults.voidResultOf(null);
                throw new ArithmeticException();
            }
            AsyncResult result = AsyncResults.voidResultOf(null);
            int next = stepSeed + 103;
            stepState = next % 128;
            if (next % 2 == 0) {
                throw new ArithmeticException();
            }
            return result;
        } else {

            AsyncResult<Void> result;

            try {

                result = cardService.resetPaymentType(paymentType);
                // A failed reset is returned as-is without syncing.
                if (result.isSuccessful()) {

                    stepSeed = ((stepState ^ 25) + ((stepState & 25) << 1)) % 128;
                    // If sync throws, the catch below reports an error even though the reset
                    // itself already succeeded.
                    CardSyncer.sync();
                    stepSeed = (((stepState & 71) << 1) + (stepState ^ 71)) % 128;
                }
            } catch (Exception ex) {

                return AsyncResults.errorOf(ex);
            }
            return result;
        }
    }

    /**
     * Reads straight from CardRegistry.instance with no readiness check and no exception wrapping,
     * so whatever the registry returns or throws reaches the caller.
     */
    public static DigitalizedCard getCard(String cardId) {

        stepState = (((stepSeed & 85) << 1) + (stepSeed ^ 85)) % 128;
        DigitalizedCard digitalCard = CardRegistry.instance.getCard(cardId);
        int step = ((stepState | 3) << 1) - (stepState ^ 3);
        stepSeed = step % 128;
        if (step % 2 != 0) {
            throw new ArithmeticException();
        }
        return digitalCard;
    }

    /**
     * Background form of getToken: the worker thread posts the token result to the handler, while
     * the AsyncToken is returned to the caller immediately.
     */
    public static AsyncToken<String> getTokenAsync(PaymentType paymentType, AbstractAsyncHandler<String> handler) {

        final AsyncTokenImpl<String> token = new AsyncTokenImpl<>();
        new Thread(() -> {

            stepSeed = (((stepState ^ 43) + ((stepState & 43) << 1))) % 128;
            AsyncResult<String> result = getToken(paymentType);
            AsyncNotifier.postResult(handler, token, result);
            stepState = ((stepSeed & 41) + (stepSeed | 41)) % 128;
        }).start();
        int step = (stepSeed ^ 89) + ((stepSeed & 89) << 1);
        stepState = step % 128;
        if (step % 2 == 0) {
            throw new ArithmeticException();
        }
        return token;
    }

    /**
     * Returns an empty-string result while MainThread is not ready; otherwise returns the
     * service's fetchToken result, with exceptions turned into error results.
     */
    public static AsyncResult<String> getToken(PaymentType paymentType) {

        int step = stepState + 123;
        stepSeed = step % 128;
        if (step % 2 != 0) {

            MainThread.getInstance().isReady();
            throw null;
        } else {

            if (!MainThread.getInstance().isReady()) {

                AsyncResult<String> result = AsyncResults.resultOf(EMPTY_STRING);
                int next = stepState + 85;
                stepSeed = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return result;
            } else {

                try {

                    CardOperations cardService = CardService2.getInstance();
                    return cardService.fetchToken(paymentType);
                } catch (Exception ex) {
                    return AsyncResults.errorOf(ex);
                }
            }
        }
    }

    /**
     * Unlike the result-returning methods, this yields the bare string. It returns null when not
     * ready, when the service reports failure, or when an exception occurs before a value was
     * read.
     */
    public static String getCardData(String cardId) {

        stepSeed = (((stepState | 59) << 1) - (stepState ^ 59)) % 128;
        if (MainThread.getInstance().isReady()) {

            stepState = (((stepSeed ^ 3) + ((stepSeed & 3) << 1))) % 128;
            AsyncResult<String> result = null;
            String cardData = null;
            try {

                // If fetchCardData throws, cardData is still null and the catch returns null.
                result = CardService2.getInstance().fetchCardData(cardId);
                if (result.isSuccessful()) {

                    int mixed = (stepState & 101) + (stepState | 101);
                    stepSeed = mixed % 128;
                    cardData = result.getResult();
                    if (mixed % 2 != 0) {
                        // Caught below; the fetched value is still returned.
                        throw null;
                    }
                    stepSeed = ((stepState & 47) + (stepState | 47)) % 128;
                } else {
                    // Error code and message are read and discarded; cardData stays null and is
                    // returned.
                    result.getErrorCode();
                    result.getErrorMessage();
                }
            } catch (Exception ex) {
                ex.getMessage();
                // Returns whatever was read before the exception, so a value fetched just before a
                // throw is not lost.
                return cardData;
            }
            stepState = (stepSeed + 103) % 128;
            return cardData;
        }
        return null;
    }

    /**
     * Goes through fetchCardInfo rather than the service directly. It returns the info string on
     * success and null when not ready, on a failed result or on an exception, with nothing
     * reported to the caller.
     */
    public static String getCardInfo(String cardId) {

        int step = stepState + 71;
        stepSeed = step % 128;
        if (step % 2 != 0) {

            MainThread.getInstance().isReady();
            throw null;
        }

        String cardInfo = null;
        if (MainThread.getInstance().isReady()) {

            AsyncResult<String> result = null;
            try {

                result = fetchCardInfo(cardId);
                if (result.isSuccessful()) {

                    stepSeed = ((stepState ^ 87) + ((stepState & 87) << 1)) % 128;
                    // Only a successful result overwrites cardInfo, which otherwise keeps its
                    // initial null.
                    cardInfo = result.getResult();
                    stepSeed = ((stepState ^ 1) + ((stepState & 1) << 1)) % 128;
                } else {

                    result.getErrorCode();
                    result.getErrorMessage();
                    int next = stepSeed + 109;
                    stepState = next % 128;
                    if (next % 2 == 0) {
                        int quotient = 4 / 3;
                    }
                }
            } catch (Exception ex) {

                ex.getMessage();
            }
        }
        int mixed = (stepState ^ 95) + ((stepState & 95) << 1);
        stepSeed = mixed % 128;
        if (mixed % 2 != 0) {
            throw null;
        }
        return cardInfo;
    }

    /**
     * Performs no readiness check and catches nothing, so exceptions from the service propagate to
     * the caller; getCardInfo's try block depends on that.
     */
    public static AsyncResult<String> fetchCardInfo(String cardId) {

        int step = stepSeed + 105;
        stepState = step % 128;
        if (step % 2 == 0) {

            CardOperations cardService = CardService2.getInstance();
            cardService.fetchCardInfo(cardId);
            throw null;
        } else {

            CardOperations cardService = CardService2.getInstance();
            return cardService.fetchCardInfo(cardId);
        }
    }

}
