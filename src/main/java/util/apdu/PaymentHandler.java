/*
 * Runs one contactless payment session through three entry points. startTransaction answers busy
 * while a deactivation is running. processCommand acts on the first byte of a payload and returns
 * a response without that byte. finishTransaction clears the session flags, wipes the AID it is
 * given and detaches the activated payment service's listener. The constructor hands the same
 * SessionState to the ApduHandler, so both read and write one set of flags. Command 1, or a POS
 * disconnect during a PURE refund, marks the session as deactivating, cancels the contactless
 * service and clears the flag again on a background task.
 */
package util.apdu;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessService;
import com.welrotec.mfs.mwsdk.payment.PaymentSettings;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.payment.engine.TransactionContext;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import util.collect.MethodMarker;
import util.h.xy.apdu2.ApduHandler;
import util.codec.ErrorConverter;
import util.payment.PaymentFlow;
import util.payment.PaymentSessionCounter;
import util.secure.log.EventLogger;
import util.secure.bytes.ArrayWiper;
import util.wallet.payment.service.ContactlessPaymentService;
import util.wallet.payment.service.PaymentServiceAccess;
import util.observable.MainThread;
import util.wallet.support.strings.CipherState;

/**
 * Drives a contactless payment session: its start, the dispatch of commands and its end.
 */
public abstract class PaymentHandler implements ResponseConstants {
    // Scrambled counters updated on most calls
    private static int scratchIndex = 1;
    /**
     * Several branches below choose their path by whether this counter, plus a constant, is odd or
     * even.
     */
    private static int scratchSeed;
    /**
     * Assigned once in the static initializer, to the fully qualified name of PaymentHandler.
     */
    private final static String className;

    /**
     * The four key chars A to D are the round keys that decryptString mixes into each char pair.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * Called from the static initializer before anything else there, so the keys are set before
     * decryptString can run.
     */
    static void initKeys() {
        keyC = '\u5215';
        keyA = '\u539f';
        keyD = '\u297d';
        keyB = '\u63b9';
    }

    /**
     * The same object the ApduHandler receives, so flags changed by either side are seen by both.
     */
    protected SessionState sessionState;
    protected ApduHandler transactionHelper;
    /**
     * Written only by command 3 in dispatchCommand and never reset here; once it is non-null,
     * processCommand returns it in place of the incoming payload.
     */
    protected byte[] responseBytes;

    // Initializes the payment handler with the session state for per-transaction state management
    public PaymentHandler(SessionState vars) {
        sessionState = vars;
        transactionHelper = new ApduHandler(sessionState);
    }

    /**
     * Handles the start of a transaction. Returns a busy response if a deactivation is already in progress.
     */
    @Override
    @MethodMarker
    public byte[] startTransaction(byte[] aid, Bundle extras) {
        // Locks on the handler, so concurrent starts on one instance run one at a time.
        synchronized (this) {
            scratchIndex = (scratchSeed + 27) % 128;
            long now = System.currentTimeMillis();
            // While a command 1 or a PURE refund disconnect is being processed, the start is
            // refused; the parity of the counter decides between throwing and returning
            // BUSY_RESPONSE.
            if (sessionState.isDeactivating()) {
                scratchSeed = (scratchIndex + 99) % 128;
                if ((scratchIndex + 99) % 128 % 2 != 0) {
                    throw new NullPointerException();
                } else {
                    return BUSY_RESPONSE;
                }
            }
            // When not deactivating, the start time is passed to ErrorConverter under a label
            // produced by decryptString.
            ErrorConverter.record(decryptString("", 51 - Color.red(0)).intern(), now);
        }
        // A null result means this step produces no response bytes of its own.
        return null;
    }

    /**
     * Ends the transaction: wipes the command, detaches the listener of the active payment service
     * and reports the end of the contactless transaction.
     */
    @Override
    @MethodMarker
    public byte[] finishTransaction(byte[] aid, Bundle extras) {
        PaymentBusinessService paymentBusinessService;
        PaymentService paymentService;

        // Both branches of this parity test carry out the same steps.
        scratchSeed = (scratchIndex + (109 - 12)) % 128;
        if (scratchSeed % 2 != 0) {
            sessionState.setPaymentActive(false);
            // Overwrites the caller's AID array, so the caller cannot read it after this call.
            ArrayWiper.wipe(aid);

            if (sessionState.isDeactivating()) {}

            paymentBusinessService = PaymentBusinessManager.getPaymentBusinessService();
            // When a payment service is activated, its listener is detached and an empty response
            // ends the call early, skipping the engine and error steps below.
            paymentService = paymentBusinessService.getActivatedPaymentService();
            if (paymentService != null) {
                ((PaymentServiceAccess) paymentService).setListener(null);
                return new byte[0];
            }
        } else {
            sessionState.setPaymentActive(false);
            ArrayWiper.wipe(aid);
            if (sessionState.isDeactivating()) {}
            paymentBusinessService = PaymentBusinessManager.getPaymentBusinessService();
            paymentService = paymentBusinessService.getActivatedPaymentService();
            if (paymentService != null) {
                ((PaymentServiceAccess) paymentService).setListener(null);
                return new byte[0];
            }
        }

        // Reached only when no payment service was activated.
        scratchIndex = (scratchSeed + 61) % 128;
        PaymentEngineHolder.engine.get().setSynced(false);
        // getPaymentActive reads the posConnected field, and setPaymentActive2 writes it; a
        // connected POS is marked disconnected and the listener is told the transaction started.
        if (!!sessionState.getPaymentActive()) {
            sessionState.setPaymentActive2(false);
            PaymentCallbacks.notifyTransactionStarted(AidRegistry.instance.getListener());
            scratchSeed = (scratchIndex + (71 + 6)) % 128;
        }

        PaymentErrors.report(PaymentType.CONTACTLESS, AidRegistry.instance.getListener());
        // The service is queried again; if there is still none, NO_SERVICE_RESPONSE is returned
        // instead of an empty array.
        paymentService = paymentBusinessService.getActivatedPaymentService();
        if (paymentService == null) {
 return NO_SERVICE_RESPONSE;
}

        ((PaymentServiceAccess) paymentService).setListener(null);
        return new byte[0];
    }

    /**
     * Processes a command and returns the response without its leading command byte.
     */
    @Override
    @MethodMarker
    public byte[] processCommand(byte[] aid, Bundle extras, byte[] payload) {
        // Runs first so that command 3 can store its response in responseBytes before it is read
        // below.
        dispatchCommand(aid, extras, payload);
        if (responseBytes != null) {
            scratchIndex = (scratchSeed + 29) % 128;
            if ((scratchSeed + 29) % 128 % 2 == 0) {
                throw null;
            }
            payload = responseBytes;
        } else {
            // When nothing has been stored, the payload goes to the ApduHandler, but only if it
            // has a listener.
            if (transactionHelper.listener != null) {
                scratchIndex = (scratchSeed + 51) % 128;
                transactionHelper.onResponse(aid, extras, payload);
            }
        }
        // Either path drops the first byte; for example, payload {3, 0x90, 0x00} with no stored
        // response returns {0x90, 0x00}.
        return stripCommandByte(payload);
    }

    /**
     * Copies bytes 1 to the end; an empty array gives a size of -1 and throws
     * NegativeArraySizeException.
     */
    private byte[] stripCommandByte(byte[] bytes) {
        scratchSeed = (scratchIndex + 25) % 128;
        byte[] result = new byte[bytes.length - 1];
        System.arraycopy(bytes, 1, result, 0, result.length);
        scratchIndex = (scratchSeed + 19) % 128;
        return result;
    }

    private void dispatchCommand(byte[] aid, Bundle extras, byte[] payload) {
        // The first byte picks the command: 1 cancels, 2 completes, 3 runs an APDU exchange and 5
        // marks completing; any other value does nothing. An empty payload throws
        // ArrayIndexOutOfBoundsException here.
        byte commandOp = payload[0];
        if (commandOp == (byte) 1) {
            // Set before the task is queued, so startTransaction answers busy until the task
            // clears the flag.
            sessionState.setDeactivating(true);
            // Captured once, so the background task and the cancel below act on the same service
            // instance.
            PaymentService paymentService = PaymentBusinessManager.getPaymentBusinessService().getActivatedPaymentService();

            // Runs on AsyncTask's default executor; it notifies the service listener and then
            // clears the deactivating flag. It is not ordered against the cancel call below.
            AsyncTask.execute(new Runnable() {
                // These static counters belong to the anonymous class and hide the outer counters
                // of the same name.
                private static int scratchIndex = 1;
                private static int scratchSeed;

                @Override
                public final void run() {
                    scratchIndex = (scratchSeed + 51) % 128;
                    PaymentService service = paymentService;
                    notifyServiceListener(service);
                    sessionState.setDeactivating(false);
                    if (sessionState.isDeactivating()) {}
                    scratchIndex = (scratchSeed + 109) % 128;
                }
            });

            // Only a ContactlessPaymentService is cancelled; any other service just gets the
            // background notification.
            if (paymentService instanceof ContactlessPaymentService) {
                ((ContactlessPaymentService) paymentService).cancel();
            }
        } else if (commandOp == (byte) 2) {
            scratchIndex = (scratchSeed + 11) % 128;
            // Command 2 marks the payment active and refreshes the session before asking the
            // service to complete.
            sessionState.setPaymentActive(true);
            sessionState.updateSession();
            PaymentService paymentService = PaymentBusinessManager.getPaymentBusinessService().getActivatedPaymentService();
            if (paymentService instanceof ContactlessPaymentService) {
                // complete() is posted to the main thread, so it may run after processCommand has
                // returned.
                MainThread.getInstance().runOnMainThread(new Runnable() {
                private static int scratchSeed = 1;
                private static int scratchIndex;

                @Override
                public final void run() {
                    scratchIndex = (scratchSeed + 45) % 128;
                    ((ContactlessPaymentService) paymentService).complete();
                    scratchIndex = (scratchSeed + 13) % 128;
                }
            });
            }
        } else if (commandOp == (byte) 3) {
            // Both branches run the same sequence: handle, dispatch, store the result, then pass
            // its code on.
            scratchIndex = (scratchSeed - (-12) + 53) % 128;
            if ((scratchSeed - (-12) + 53) % 128 % 2 == 0) {
                transactionHelper.handleCommand(aid, extras);
                byte[] dispatchResult = transactionHelper.dispatchApdu(aid, extras);
                // Stored before processCommand checks responseBytes, which is how the APDU
                // response reaches the caller.
                responseBytes = dispatchResult;
                transactionHelper.dispatchCode(dispatchResult);
                throw new ArithmeticException();
            }
            transactionHelper.handleCommand(aid, extras);
            byte[] dispatchResult = transactionHelper.dispatchApdu(aid, extras);
            responseBytes = dispatchResult;
            transactionHelper.dispatchCode(dispatchResult);
        } else if (commandOp == (byte) 5) {
            scratchIndex = (scratchSeed + 47) % 128;
            // This flag is what resolveTransactionContext checks before it deactivates during a
            // PURE refund.
            sessionState.setCompleting(true);
        }
    }

    /**
     * Resolves the transaction context for {@code pos}, updating the session state and applying the PURE refund settings.
     */
    public TransactionContext getTransactionContext(int pos) {
        // Holds the handler's lock for the whole resolution, so it cannot interleave with
        // startTransaction or notifyServiceListener on the same instance.
        synchronized (this) {
            scratchSeed = (scratchIndex + (105 - 16)) % 128;
            TransactionContext context = resolveTransactionContext(pos);
            scratchSeed = (scratchIndex + 43) % 128;
            if ((scratchIndex + 43) % 128 % 2 != 0) {
                throw null;
            } else {
                return context;
            }
        }
    }

    private TransactionContext resolveTransactionContext(int pos) {
        // The position is logged under a label from decryptString before any state is checked.
        EventLogger.log(decryptString("", TextUtils.indexOf("", "") + 4).intern(), Integer.toString(pos));
        // Nothing is resolved until the SDK reports STATE_INITIALIZED; otherwise the listener is
        // notified and null is returned.
        if (SDKController.getInstance().getSDKServiceState() != SDKServiceState.STATE_INITIALIZED) {
            PaymentCallbacks.notifyNotInitialized(AidRegistry.instance.getListener());
            return null;
        }

        // The refund flag is cleared and the ApduHandler reset on every resolution, before a path
        // is chosen.
        sessionState.setRefundPending(false);
        if (transactionHelper != null) {
            transactionHelper.reset();
        }

        // The results of these two reads are discarded; only their counter updates take effect.
        sessionState.getRefundPending();
        sessionState.isDeactivating();
        TransactionContext context = null;
        // With no active payment flow, the result stays null.
        if (PaymentFlow.instance.getActive() != null) {
            scratchIndex = (scratchSeed + 47) % 128;
            // A nonzero position takes its context from the flow, except that position 1 returns
            // null while getRefundPending (which reads paymentActive) is set or a deactivation is
            // running.
            if (pos != 0) {
                if (pos == 1) {
                    scratchSeed = (scratchIndex + 51) % 128;
                    if (sessionState.getRefundPending() || sessionState.isDeactivating()) {
                        return null;
                    }
                }
                context = PaymentFlow.instance.getContext(pos);
            } else if (!sessionState.getRefundPending()) {
                scratchSeed = (scratchIndex + 41) % 128;
                if (!sessionState.isDeactivating()) {
                    scratchIndex = (scratchSeed + 83) % 128;
                    if ((scratchSeed + 83) % 128 % 2 == 0) {
                        PaymentSettings.isPURERefundTransactionCompletionWithoutGenAC();
                        throw null;
                    }
                    // A PURE refund completed without GEN AC deactivates the payment service instead
                    if (!PaymentSettings.isPURERefundTransactionCompletionWithoutGenAC() || !sessionState.isCompleting()) {
                        // The context is fetched only when this setting returns 0.
                        if (PaymentSettings.getDisableDeactivationOnPosDisconnect() == 0) {
                            context = PaymentFlow.instance.getContext(pos);
                        }

                        int numPaymentSessions = PaymentSessionCounter.count();
                        int maxSessions = PaymentSessionCounter.remaining();

                        // When both counts are positive, the listener gets the interruption with
                        // the count and the remaining count becomes count minus 1; for example, a
                        // count of 3 sets remaining to 2.
                        if (maxSessions > 0 && numPaymentSessions > 0) {
                            PaymentCallbacks.notifyTransactionInterrupted(AidRegistry.instance.getListener(), numPaymentSessions);
                            PaymentSessionCounter.setRemaining(numPaymentSessions - 1);

                            PaymentErrors.errors.setEnabled(true);
                            // Error tracking is switched on and recorded against the current
                            // session id and this position.
                            PaymentErrors.errors.update(PaymentSessionCounter.currentId(), pos);
                        } else {
                            // With no sessions counted or none remaining, a plain disconnect is
                            // reported instead.
                            PaymentCallbacks.notifyDisconnected(AidRegistry.instance.getListener());
                        }
                    } else {
                        // Same deactivation sequence as command 1: flag set first, service
                        // captured, notification and flag reset in the background, then cancel.
                        sessionState.setDeactivating(true);
                        PaymentService paymentService = PaymentBusinessManager.getPaymentBusinessService().getActivatedPaymentService();

                        AsyncTask.execute(new Runnable() {
                            private static int scratchSeed = 1;
                            private static int scratchIndex;

                            @Override
                            public final void run() {
                                // (s & 69) + (s | 69) equals s + 69, so with s = 1 this gives 70.
                                scratchIndex = ((scratchSeed & 69) + (scratchSeed | 69)) % 128;
                                PaymentService service = paymentService;
                                notifyServiceListener(service);
                                sessionState.setDeactivating(false);
                                if (sessionState.isDeactivating()) {}
                                scratchSeed = (scratchIndex + 65) % 128;
                                if ((scratchIndex + 65) % 128 % 2 == 0) {
                                    throw new ArithmeticException();
                                }
                            }
                        });

                        if (paymentService instanceof ContactlessPaymentService) {
                            ((ContactlessPaymentService) paymentService).cancel();
                        }
                    }
                }
            }
        }
        return context;
    }

    private void notifyServiceListener(PaymentService service) {
        // Locks on the handler, so the notification from a background task cannot overlap
        // getTransactionContext on the same instance.
        synchronized (this) {
            scratchSeed = (scratchIndex + (129 - 108)) % 128;
            // The parity picks whether paymentActive and the engine's active flag are both set
            // true or both set false; the session is cleared either way.
            if ((scratchIndex + (129 - 108)) % 128 % 2 != 0) {
                sessionState.setPaymentActive(true);
                sessionState.clearSession();
                PaymentEngineHolder.engine.get().setActive(true);
                // With no service there is no listener to call, so the method returns after the
                // flag changes.
                if (service == null) {
 return;
}
            } else {
                sessionState.setPaymentActive(false);
                sessionState.clearSession();
                PaymentEngineHolder.engine.get().setActive(false);
                if (service == null) {
                    return;
                }
            }

            // setNotified writes SessionState's busy field; the engine context is then fetched
            // with argument 100 and passed to the service's listener.
            sessionState.setNotified(true);
            TransactionContext context = PaymentEngineHolder.engine.fetchContext(100);
            PaymentCallbacks.notifyTransactionCompleted(service.getPaymentServiceListener(), context);
            scratchSeed = (scratchIndex + (169 + (-78))) % 128;
        }
    }

    // Decodes an obfuscated string with a 16-round Feistel cipher over pairs of chars
    private static String decryptString(String encoded, int length) {
        char[] decryptedChars;
        String decoded;
        // The shared CipherState.position is written during decoding, so the whole decode runs
        // under CipherState.lock.
        synchronized (CipherState.lock) {
            if (encoded == null) {
                decryptedChars = null;
            } else {
                decryptedChars = encoded.toCharArray();
            }
            char[] decodedChars = new char[decryptedChars.length];
            CipherState.position = 0;
            char[] block = new char[2];
            // Chars are taken two at a time, so an input of odd length reads past the end of the
            // array and throws.
            while (CipherState.position < decryptedChars.length) {
                block[0] = decryptedChars[CipherState.position];
                block[1] = decryptedChars[CipherState.position + 1];
                int sum = 58224;
                int round = 0;
                // Each of the 16 rounds updates block[1] from block[0] and then block[0] from the
                // new block[1]; sum starts at 58224 and drops by 40503 each round. Arithmetic is
                // done in int and cast back to char, so it wraps modulo 65536.
                while (round < 16) {
                    char right = (char) (block[1] - (((block[0] << 4) + keyB) ^ (block[0] + sum) ^ ((block[0] >>> 5) + keyA)));
                    block[1] = right;
                    block[0] = (char) (block[0] - ((right << 4) + keyC ^ right + sum ^ (right >>> 5) + keyD));
                    sum -= 40503;
                    round++;
                }
                decodedChars[CipherState.position] = block[0];
                decodedChars[CipherState.position + 1] = block[1];
                CipherState.position += 2;
            }
            // Only the first length chars are kept; a length greater than the decoded length
            // throws StringIndexOutOfBoundsException.
            decoded = new String(decodedChars, 0, length);
        }
        return decoded;
    }

    static {
        // The keys must be set first, because the class's later calls to decryptString depend on
        // them.
        initKeys();
        className = PaymentHandler.class.getName();
        scratchSeed = (scratchIndex + 37) % 128;
    }
}
