/*
 * Chooses how a cardholder is verified and builds the matching verifier session for the caller.
 * determineMethod reads the channel gate's PIN state and the CVM state. verify switches on that
 * choice and stores a PIN session, a biometric session or a delegated device session in the
 * instance fields; the callbacks created here read those fields later to reach the caller's
 * listener. isVerified and the session builders turn the wallet channel code into a payment type
 * and ask PinPolicy for a decision, and a rejection stops the card flow. PIN failures go from the
 * ByteSink callback through handleResponse and scheduleRetry to the listener on the main thread.
 */
package util.cvm.verification;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.cdcvm.DeviceCVMVerifyListener;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.dcm.sdkconfig.ProfileChannel;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;
import com.welrotec.mfs.mwsdk.payment.PaymentBusinessManager;
import com.welrotec.mfs.mwsdk.payment.chverification.CHVerificationResult;
import com.welrotec.mfs.mwsdk.payment.engine.PaymentService;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierErrorCode;
import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifierListener;

import java.util.Arrays;

import util.core.support.decode.ByteFlagDecryptor;
import util.core.support.decode.CipherState;
import util.core.support.decode.KeyStreamState;
import util.core.support.decode.LookupDecodeState;
import util.secure.bytes.ArrayWiper;
import util.core.wallet.channel.ChannelHolder;
import util.secure.input.PinVerifierImpl;
import util.cvm.BiometricAuthStarter;
import util.cvm.BiometricCallback;
import util.cvm.BiometricVerification;
import util.cvm.DelegatedCvmVerifier;
import util.core.wallet.cvm.PolicyDecision;
import util.core.wallet.flow.CardFlowController;
import util.core.wallet.gate.ChannelGate;
import util.h.xy.init.InitResult;
import util.secure.keygen.ByteSink;
import util.secure.log.EventLogger;
import util.sdk.core.pin.WalletPinManager;
import util.core.wallet.policy.PinPolicy;
import util.core.wallet.policy.PinState;
import util.core.wallet.state.CvmState;
import util.observable.MainThread;

/**
 * Holds the newest session of each kind in instance fields, so verify must run before any callback
 * that reads them fires; the static counters are shared by all instances.
 */
public class CardholderVerifier {

    // Rolling counters; their parity guards the unreachable throw branches.
    private static int sequenceState;
    /**
     * Character table read by the outer decodeString; initKeyChars assigns it during class
     * initialization, so it is non-null before any instance exists.
     */
    private static char[] keyChars;
    /**
     * Assigned once in the static initializer from the class object.
     */
    private static final String className;
    /**
     * Every write reduces a non-negative sum modulo 128, so the value stays within 0..127.
     */
    private static int counter;
    /**
     * Delegated verifier from createDsrpSession, assigned for DEVICE_KEYGUARD and unmatched
     * methods; it is null when the policy rejected the payment type.
     */
    private DelegatedCvmVerifier pinPayment;
    /**
     * Code elsewhere casts this to PinVerifierImpl, so anything assigned here must be that type or
     * a ClassCastException follows.
     */
    private CHCodeVerifier verifier;
    /**
     * The biometric callbacks reach the caller's listener through this field, so it must be set
     * before they fire.
     */
    private BiometricVerification biometricHandler;

    static {
        // Set before the arithmetic below, which reads sequenceState and then overwrites counter.
        counter = 1;
        // Fills the table before className or any decode step can run.
        initKeyChars();
        className = CardholderVerifier.class.getName();
        // sequenceState still holds its default 0 here, so i is 51, counter becomes 51, and the
        // odd sum skips the throw.
        int i = sequenceState + 51;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns determineMethod's result unchanged; the parity test uses counter as it was before
     * determineMethod updated it, e.g. counter 51 gives i 52, which is even, so the result is
     * returned.
     */
    public CHVerificationResult<CHVerificationMethod> getVerificationResult() {
        int i = counter + 1;
        sequenceState = i % 128;
        CHVerificationResult<CHVerificationMethod> result = determineMethod();
        if (i % 2 != 0) {
            throw new ArithmeticException();
        }
        return result;
    }

    /**
     * Returns a CardVerificationResult of success flag, session and error text; when
     * determineMethod fails, its error message is passed on with no session.
     */
    public CHVerificationResult<Object> verify(ByteSink sink, VerificationFactory factory) {
        int i = sequenceState + 53;
        counter = i % 128;
        if (i % 2 == 0) {
            determineMethod().isSuccessful();
            throw null;
        }
        CHVerificationResult<CHVerificationMethod> result = determineMethod();
        if (!result.isSuccessful()) {
            return new CardVerificationResult<>(false, null, result.getErrorMessage());
        }
        // The method is read from a fresh determineMethod call, not from the result checked above.
        CHVerificationMethod method = determineMethod().getResult();
        switch (method) {
            // The factory is used whenever a sink or a factory is given; createCvmSession runs
            // only when both sink and factory are null.
            case WALLET_PIN: {
                if (sink == null) {
                    int i1 = (sequenceState + 53) % 128;
                    counter = i1;
                    if (factory == null) {
                        i1 += 99;
                        sequenceState = i1 % 128;
                        if (i1 % 2 != 0) {
                            verifier = (PinVerifierImpl) createCvmSession();
                            throw null;
                        }
                        verifier = (PinVerifierImpl) createCvmSession();
                    } else {
                        // The factory's result is cast to PinVerifierImpl, so a factory returning
                        // another type ends in a ClassCastException here.
                        verifier = (PinVerifierImpl) factory.create(method, sink);
                        counter = (sequenceState + 43) % 128;
                    }
                } else {
                    verifier = (PinVerifierImpl) factory.create(method, sink);
                    counter = (sequenceState + 43) % 128;
                }
                // The new PIN session is also kept in verifier, where the sink callback and
                // scheduleRetry look for it.
                return new CardVerificationResult<>(true, verifier, null);
            }
            case BIOMETRICS: {
                // createContactlessSession returns null when the policy rejects, so this can
                // report success with a null session.
                biometricHandler = (BiometricVerification) createContactlessSession();
                return new CardVerificationResult<>(true, biometricHandler, null);
            }
            case DEVICE_KEYGUARD: {
                // createDsrpSession returns null on rejection, leaving pinPayment null inside a
                // successful result.
                pinPayment = (DelegatedCvmVerifier) createDsrpSession();
                return new CardVerificationResult<>(true, pinPayment, null);
            }
            // Unmatched methods such as NONE still build a delegated session but report failure,
            // with a decoded prefix followed by the method's name as the message.
            default: {
                pinPayment = (DelegatedCvmVerifier) createDsrpSession();
                return new CardVerificationResult<>(false, pinPayment, decodeString(new int[]{}, "", false).intern() + method);
            }
        }
    }

    /**
     * Only BIOMETRICS and DEVICE_KEYGUARD are checked against PinPolicy; every other method
     * returns the channel gate's open state instead.
     */
    public boolean isVerified() {
        CHVerificationMethod result = determineMethod().getResult();
        PaymentType paymentType;
        try {
            byte[] channelCode = ChannelHolder.instance.getChannelCode();
            // Four channel codes map to CONTACTLESS (plain, with QR, with DSRP, with DSRP and QR),
            // DSRP maps to DSRP, and a code matching none of them falls to QR.
            if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS.getCode())) {
                paymentType = PaymentType.CONTACTLESS;
            } else {
                int i = counter + 65;
                sequenceState = i % 128;
                if (i % 2 != 0) {
                    Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_QR.getCode());
                    throw new NullPointerException();
                }
                if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_QR.getCode())
                        || Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else {
                    counter = (sequenceState + 49) % 128;
                    if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                        paymentType = PaymentType.CONTACTLESS;
                    } else if (!Arrays.equals(channelCode, ProfileChannel.DSRP.getCode())) {
                        paymentType = PaymentType.QR;
                    } else {
                        paymentType = PaymentType.DSRP;
                        counter = (sequenceState + 71) % 128;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while reading or comparing the channel code leaves paymentType null, and
            // that null is what PinPolicy receives.
            e.getMessage();
            paymentType = null;
        }
        // A WALLET_PIN or NONE method skips the policy and returns through the gate check below.
        if (result != CHVerificationMethod.BIOMETRICS) {
            int i = counter + 67;
            sequenceState = i % 128;
            if (i % 2 != 0) {
                CHVerificationMethod method = CHVerificationMethod.DEVICE_KEYGUARD;
                throw null;
            }
            if (result != CHVerificationMethod.DEVICE_KEYGUARD) {
                return ChannelGate.instance.isOpen();
            }
        }
        // Only an ACCEPTED decision counts as verified; any other decision yields false.
        boolean valid = PinPolicy.instance.evaluate(true, paymentType).getResult() == PolicyDecision.ACCEPTED;
        sequenceState = (counter + 79) % 128;
        return valid;
    }

    /**
     * Static and touching only the channel gate, so the session fields of existing instances stay
     * as they are.
     */
    public static void clearSession() {
        int i = sequenceState + 13;
        counter = i % 128;
        ChannelGate.instance.reset();
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * A null PIN state is treated as FALLBACK; NOT_REQUIRED succeeds with NONE; PIN_ENABLED and
     * BIOMETRIC_ENABLED take the method from CvmState; any other state fails with method NONE and
     * a decoded message.
     */
    private CHVerificationResult<CHVerificationMethod> determineMethod() {
        counter = (sequenceState + 11) % 128;
        CHVerificationMethod method = CHVerificationMethod.NONE;
        PinState cvmState = ChannelGate.instance.getPinState();
        // Example: no state recorded gives null, which becomes FALLBACK and then fails in the
        // branch below, since FALLBACK is neither enabled state.
        if (cvmState == null) {
            counter = (sequenceState + 109) % 128;
            cvmState = PinState.FALLBACK;
        }
        String errMessage = null;
        boolean success = true;
        if (cvmState == PinState.NOT_REQUIRED) {
            method = CHVerificationMethod.NONE;
        } else if (cvmState != PinState.PIN_ENABLED && cvmState != PinState.BIOMETRIC_ENABLED) {
            success = false;
            errMessage = decodeString(new int[]{}, "", false).intern();
        } else {
            method = CvmState.instance.getMethod();
        }
        return new CardVerificationResult<>(success, method, errMessage);
    }

    /**
     * Wraps a PinVerifierImpl around a ByteSink whose write method runs the PIN check and reports
     * back through the outer instance.
     */
    private Object createCvmSession() {
        PinVerifierImpl session = new PinVerifierImpl(new ByteSink() {
            // These statics belong to the anonymous sink class and are separate from the outer
            // counter and sequenceState despite sharing their names.
            private static int counter = 1;
            private static int sequenceState;
            private static int mask;
            private static char seed = '\u9f3e';
            private static long salt;

            @Override
            public final void write(byte[] data) {
                ArrayWiper.wipe(data);
                // One-byte buffer filled by decryptPinKey; on failure handleResponse reads its
                // first byte as the remaining retry count.
                byte[] nextKey = new byte[1];
                // On success the listener is read through the outer verifier field, which verify
                // has assigned to this session before any write can occur.
                if (WalletPinManager.getInstance().decryptPinKey(data, nextKey)) {
                    sequenceState = (counter + 91) % 128;
                    int shift = -1 - TextUtils.lastIndexOf("", '0');
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    EventLogger.log(decodeString(shift, "",
                            (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 14658), "", "").intern(),
                            decodeString(1959752247 - Color.alpha(0), "",
                            (char) (2546 - TextUtils.getOffsetAfter("", 0)), "", "").intern());
                    ((PinVerifierImpl) CardholderVerifier.this.verifier).getListener().onVerificationSuccess();
                } else {
                    // A value at or below zero in nextKey makes handleResponse cancel the card
                    // flow.
                    CardholderVerifier.this.handleResponse(nextKey);
                }
                int i = sequenceState + 85;
                counter = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string with a rolling key stream.
            private static String decodeString(int shift, String message, char key, String stateChars, String keyText) {
                // Each text argument becomes a char array; a null keyText or stateChars fails on
                // clone below with a NullPointerException.
                char[] keys = keyText != null ? keyText.toCharArray() : null;
                char[] state = stateChars != null ? stateChars.toCharArray() : null;
                char[] chars = message != null ? message.toCharArray() : null;
                // The lock serializes use of KeyStreamState's shared static index and nextChar,
                // which every caller of this routine writes.
                synchronized (KeyStreamState.lock) {
                    // Working on clones keeps the arrays built from the arguments unchanged.
                    char[] keyCopy = keys.clone();
                    char[] stateCopy = state.clone();
                    // The key char is mixed into the first key slot and the shift added to the
                    // third state slot before the stream starts.
                    keyCopy[0] = (char) (key ^ keyCopy[0]);
                    stateCopy[2] += (char) shift;
                    int length = chars.length;
                    char[] output = new char[length];
                    KeyStreamState.index = 0;
                    // Slots rotate through 0..3: at index 0, first is 2 and second is 3; at index
                    // 1, first is 3 and second is 0.
                    while (KeyStreamState.index < length) {
                        int first = (KeyStreamState.index + 2) % 4;
                        int second = (KeyStreamState.index + 3) % 4;
                        KeyStreamState.nextChar = (char) ((keyCopy[KeyStreamState.index % 4] * 32718 + stateCopy[first]) % 65535);
                        stateCopy[second] = (char) ((keyCopy[second] * 32718 + stateCopy[first]) / 65535);
                        keyCopy[second] = KeyStreamState.nextChar;
                        // Each output char is the fresh key char XORed with the input char and
                        // with the class's salt, mask and seed statics.
                        output[KeyStreamState.index] = (char) (keyCopy[second] ^ chars[KeyStreamState.index] ^ salt ^ mask ^ seed);
                        KeyStreamState.index++;
                    }
                    return new String(output);
                }
            }
        });
        // Updates the shared counter only after the session is fully built.
        sequenceState = (counter + 79) % 128;
        return session;
    }

    /**
     * Payment type comes from the activated payment service when there is one, otherwise from the
     * channel code; a REJECTED policy decision stops the card flow and returns null.
     */
    private Object createDsrpSession() {
        PaymentService activatedPaymentService = PaymentBusinessManager.getPaymentBusinessService()
                .getActivatedPaymentService();
        PaymentType paymentType;
        if (activatedPaymentService != null) {
            paymentType = activatedPaymentService.getType();
        } else {
            try {
                byte[] channelCode = ChannelHolder.instance.getChannelCode();
                if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else {
                    int i = counter + 121;
                    sequenceState = i % 128;
                    if (i % 2 != 0) {
                        Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_QR.getCode());
                        throw new NullPointerException();
                    }
                    // Same mapping as in isVerified: any contactless combination gives
                    // CONTACTLESS, DSRP gives DSRP, anything else gives QR.
                    if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_QR.getCode())
                            || Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())
                            || Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                        paymentType = PaymentType.CONTACTLESS;
                    } else if (!Arrays.equals(channelCode, ProfileChannel.DSRP.getCode())) {
                        paymentType = PaymentType.QR;
                    } else {
                        int i1 = counter + 39;
                        sequenceState = i1 % 128;
                        if (i1 % 2 != 0) {
                            PaymentType dsrp = PaymentType.DSRP;
                            throw new NullPointerException();
                        }
                        paymentType = PaymentType.DSRP;
                    }
                }
                // Reached only when the mapping completes without an exception.
                sequenceState = (counter + 83) % 128;
            } catch (Exception e) {
                e.getMessage();
                paymentType = null;
            }
        }
        // Only REJECTED stops here; any other decision goes on to build the session.
        if (PinPolicy.instance.evaluate(true, paymentType).getResult() == PolicyDecision.REJECTED) {
            int i = sequenceState + 101;
            counter = i % 128;
            if (i % 2 == 0) {
                cancelVerification();
                throw new ArithmeticException();
            }
            cancelVerification();
            return null;
        }
        // This callback reaches the listener through biometricHandler, not pinPayment, and does
        // not check that field for null before calling getListener.
        BiometricCallback mCallback = new BiometricCallback() {
            // Statics of the anonymous callback, apart from the outer counter of the same name.
            private static int counter = 1;
            private static int mark;
            private static char[] keyChars = {};

            @Override
            public final void onSuccess(boolean success, long value) {
                int i = counter + 99;
                mark = i % 128;
                if (i % 2 != 0) {
                    CardholderVerifier.this.biometricHandler.getListener();
                    throw null;
                }
                // The listener is fetched again for the call, so each call reads the current
                // session's listener.
                if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                    int i1 = counter + 17;
                    mark = i1 % 128;
                    String tag;
                    String message;
                    // The parity of counter plus 17 only decides whether the tag text is decoded
                    // reversed.
                    if (i1 % 2 != 0) {
                        tag = decodeString(new int[]{}, "", false).intern();
                        message = decodeString(new int[]{}, "", false);
                    } else {
                        tag = decodeString(new int[]{}, "", true).intern();
                        message = decodeString(new int[]{}, "", false);
                    }
                    EventLogger.log(tag, message.intern());
                    CardholderVerifier.this.biometricHandler.getListener().onVerifySuccess();
                }
            }

            @Override
            public final void onFailure() {
                mark = (counter + 111) % 128;
                // No listener means no log line and no callback, only the counter updates.
                if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                    int i = mark + 105;
                    counter = i % 128;
                    String tag;
                    String message;
                    if (i % 2 == 0) {
                        tag = decodeString(new int[]{}, "", false).intern();
                        message = decodeString(new int[]{}, "", false);
                    } else {
                        tag = decodeString(new int[]{}, "", true).intern();
                        message = decodeString(new int[]{}, "", true);
                    }
                    EventLogger.log(tag, message.intern());
                    CardholderVerifier.this.biometricHandler.getListener().onVerifyFailed();
                    counter = (mark + 45) % 128;
                }
                int i = mark + 89;
                counter = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
            }

            // Decodes an obfuscated string from the key table.
            private static String decodeString(int[] keys, String message, boolean reverseContent) {
                // The keys array must hold at least four entries, read as start offset, length,
                // shift and rotation size; fewer entries throw an index exception, which the catch
                // rethrows unchanged.
                try {
                    byte[] s = (message != null) ? message.getBytes("") : null;
                    synchronized (ByteFlagDecryptor.lock) {
                        int padStart = keys[0];
                        int length = keys[1];
                        int shift = keys[2];
                        int size = keys[3];
                        char[] dictionary = keyChars;
                        char[] output = new char[length];
                        // Copies length chars of the table from padStart, so padStart plus length
                        // must fit within keyChars.
                        System.arraycopy(dictionary, padStart, output, 0, length);
                        if (s != null) {
                            char[] op = new char[length];
                            ByteFlagDecryptor.index = 0;
                            char prev = 0x0;
                            while (ByteFlagDecryptor.index < length) {
                                // With a flag byte of 1 the char becomes twice the table char plus
                                // one minus the previous result; example: table char 3, flag 1,
                                // previous 0 gives 7, then table char 5, flag 0 gives 10 minus 7,
                                // which is 3.
                                if (s[ByteFlagDecryptor.index] == 1) {
                                    op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) + 1 - prev);
                                } else {
                                    op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) - prev);
                                }
                                prev = op[ByteFlagDecryptor.index];
                                ByteFlagDecryptor.index++;
                            }
                            output = op;
                        }
                        // Rotates left by size: with length 5 and size 2, abcde becomes cdeab.
                        if (size > 0) {
                            char[] buffer = new char[length];
                            System.arraycopy(output, 0, buffer, 0, length);
                            System.arraycopy(buffer, 0, output, length - size, size);
                            System.arraycopy(buffer, size, output, 0, length - size);
                        }
                        // Reverses the whole buffer, e.g. abc becomes cba.
                        if (reverseContent) {
                            char[] buffer = new char[length];
                            ByteFlagDecryptor.index = 0;
                            while (ByteFlagDecryptor.index < length) {
                                buffer[ByteFlagDecryptor.index] = output[length - ByteFlagDecryptor.index - 1];
                                ByteFlagDecryptor.index++;
                            }
                            output = buffer;
                        }
                        // Subtracts the shift value from every char once all other steps are done.
                        if (shift > 0) {
                            ByteFlagDecryptor.index = 0;
                            while (ByteFlagDecryptor.index < length) {
                                output[ByteFlagDecryptor.index] = (char) (output[ByteFlagDecryptor.index] - keys[2]);
                                ByteFlagDecryptor.index++;
                            }
                        }
                        return new String(output);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        };
        return new DelegatedCvmVerifier(mCallback);
    }

    /**
     * Maps the payment type in the same way as createDsrpSession; on rejection it cancels and
     * returns null, otherwise it builds the biometric session.
     */
    private Object createContactlessSession() {
        PaymentService activatedPaymentService = PaymentBusinessManager.getPaymentBusinessService()
                .getActivatedPaymentService();
        PaymentType paymentType;
        if (activatedPaymentService != null) {
            paymentType = activatedPaymentService.getType();
        } else {
            try {
                byte[] channelCode = ChannelHolder.instance.getChannelCode();
                if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS.getCode())
                        || Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_QR.getCode())) {
                    paymentType = PaymentType.CONTACTLESS;
                } else {
                    counter = (sequenceState + 115) % 128;
                    if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP.getCode())) {
                        paymentType = PaymentType.CONTACTLESS;
                    } else {
                        int i = counter + 65;
                        sequenceState = i % 128;
                        if (i % 2 != 0) {
                            Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode());
                            throw new NullPointerException();
                        }
                        if (Arrays.equals(channelCode, ProfileChannel.CONTACTLESS_AND_DSRP_AND_QR.getCode())) {
                            paymentType = PaymentType.CONTACTLESS;
                        } else if (Arrays.equals(channelCode, ProfileChannel.DSRP.getCode())) {
                            sequenceState = (counter + 95) % 128;
                            paymentType = PaymentType.DSRP;
                        } else {
                            paymentType = PaymentType.QR;
                            sequenceState = (counter + 85) % 128;
                        }
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                paymentType = null;
            }
        }
        if (PinPolicy.instance.evaluate(true, paymentType).getResult() == PolicyDecision.REJECTED) {
            cancelVerification();
            return null;
        }
        return createBiometricVerification();
    }

    /**
     * Builds two callbacks, one for prompt events (error, help, result, cancel) and one for
     * success and failure, each forwarding to biometricHandler's listener after a log line, and
     * joins them in one BiometricVerification.
     */
    private Object createBiometricVerification() {
        BiometricAuthStarter.AuthCallback callback2 = new BiometricAuthStarter.AuthCallback() {
            // Four key chars read by this callback's decodeString in every round.
            private static char keyA = '\uf52a';
            private static char keyB = '\ub43d';
            private static char keyC = '\u329b';
            private static char keyD = '\ua1ff';
            private static int gate = 1;
            private static int mark;

            @Override
            public final void onError(int error, CharSequence errorString) {
                // Each prompt event checks both the session field and its listener for null before
                // forwarding.
                if (CardholderVerifier.this.biometricHandler != null) {
                    DeviceCVMVerifyListener listener = CardholderVerifier.this.biometricHandler.getListener();
                    if (listener != null) {
                        // Wraps the boxed error code and its text for the listener; a null
                        // errorString throws a NullPointerException on toString.
                        InitResult result = new InitResult<>(Integer.valueOf(error), errorString.toString());
                        EventLogger.log(decodeString("", (ViewConfiguration.getPressedStateDuration() >> 16) + 4).intern(),
                                decodeString("", 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                        listener.onVerifyError(result);
                        // The return skips the mark update below, which therefore runs only when
                        // the session has no listener.
                        int i = mark + 69;
                        gate = i % 128;
                        return;
                    }
                    mark = (gate + 9) % 128;
                }
            }

            @Override
            public final void onHelp(int helpCode, CharSequence helpString) {
                if (CardholderVerifier.this.biometricHandler != null) {
                    mark = (gate + 79) % 128;
                    if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                        String msg = decodeString("", 4 - KeyEvent.normalizeMetaState(0)).intern();
                        float length = PointF.length(0.0F, 0.0F);
                        EventLogger.log(msg,
                                decodeString("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 13).intern());
                        // Passes the platform's help code and text through unchanged.
                        CardholderVerifier.this.biometricHandler.getListener().onVerifyHelp(helpCode, helpString);
                    }
                    return;
                }
                gate = (mark + 77) % 128;
            }

            @Override
            public final void onResult(boolean success, long signedPayload) {
                if (CardholderVerifier.this.biometricHandler != null) {
                    gate = (mark + 3) % 128;
                    // Reports success whenever a listener is set; neither parameter is read in
                    // this method.
                    if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                        String tag = decodeString("", TextUtils.getTrimmedLength("") + 4).intern();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        EventLogger.log(tag,
                                decodeString("", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 13).intern());
                        CardholderVerifier.this.biometricHandler.getListener().onVerifySuccess();
                    } else {
                        mark = (gate + 77) % 128;
                    }
                    gate = (mark + 119) % 128;
                }
            }

            @Override
            public final void onCancel() {
                gate = (mark + 75) % 128;
                if (CardholderVerifier.this.biometricHandler != null) {
                    int i = gate + 125;
                    mark = i % 128;
                    if (i % 2 != 0) {
                        CardholderVerifier.this.biometricHandler.getListener();
                        throw null;
                    }
                    // A cancelled prompt is reported to the listener as a failed verification.
                    if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        String s3 = decodeString("", (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 3).intern();
                        String s5 = decodeString("", ExpandableListView.getPackedPositionChild(0L) + 14).intern();
                        EventLogger.log(s3, s5);
                        CardholderVerifier.this.biometricHandler.getListener().onVerifyFailed();
                    }
                    return;
                }
                gate = (mark + 101) % 128;
            }

            // Decodes an obfuscated string block cipher style, two chars at a time.
            private static String decodeString(String s, int length) {
                // A null s fails on data.length with a NullPointerException, since the lock block
                // reads it directly.
                char[] data = (s != null) ? s.toCharArray() : null;
                synchronized (CipherState.lock) {
                    char[] sum = new char[data.length];
                    CipherState.counter = 0;
                    char[] buffer = new char[2];
                    // Works on pairs of chars, so s needs an even length; an odd length reads past
                    // the end on the second char.
                    while (CipherState.counter < data.length) {
                        buffer[0] = data[CipherState.counter];
                        buffer[1] = data[CipherState.counter + 1];
                        int curSum = 58224;
                        // Sixteen rounds per pair, each undoing a mix of the other half with
                        // shifted copies, the round sum and two of the key chars, then lowering
                        // the round sum by 40503.
                        for (int i = 0; i < 16; i++) {
                            char high = buffer[1];
                            char low = buffer[0];
                            char updated = (char) (high - (low + curSum ^ (low << 4) + keyD ^ (low >>> 5) + keyB));
                            buffer[1] = updated;
                            buffer[0] = (char) (low - ((updated << 4) + keyA ^ updated + curSum ^ (updated >>> 5) + keyC));
                            curSum -= 40503;
                        }
                        sum[CipherState.counter] = buffer[0];
                        sum[CipherState.counter + 1] = buffer[1];
                        CipherState.counter += 2;
                    }
                    // Only the first length chars are returned, so length must not exceed the
                    // length of s.
                    return new String(sum, 0, length);
                }
            }
        };
        BiometricCallback mCallback = new BiometricCallback() {
            private static int gate = 1;
            // Subtracted from every char looked up in the table.
            private static int inner = 16;
            private static int mark;
            private static char[] keyChars = {};
            // flagA selects the byte-based branch and flagB the char-based branch; keys is read
            // only when both are false.
            private static boolean flagA = true;
            private static boolean flagB = true;

            @Override
            public final void onSuccess(boolean isValid, long tsLatency) {
                if (CardholderVerifier.this.biometricHandler != null) {
                    if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                        EventLogger.log(decodeString(null, 126 - ImageFormat.getBitsPerPixel(0), null, "").intern(),
                                decodeString(null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, "")
                                .intern());
                        CardholderVerifier.this.biometricHandler.getListener().onVerifySuccess();
                        gate = (mark + 87) % 128;
                    }
                    mark = (gate + 1) % 128;
                }
            }

            @Override
            public final void onFailure() {
                if (CardholderVerifier.this.biometricHandler != null) {
                    if (CardholderVerifier.this.biometricHandler.getListener() != null) {
                        mark = (gate + 49) % 128;
                        EventLogger.log(decodeString(null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, "").intern(),
                                decodeString(null, Color.blue(0) + 127, null, "")
                                .intern());
                        CardholderVerifier.this.biometricHandler.getListener().onVerifyFailed();
                    }
                    return;
                }
                mark = (gate + 87) % 128;
            }

            // Decodes an obfuscated string by reversed lookups into the key table.
            private static String decodeString(int[] keys, int shift, String str1, String str2) {
                try {
                    byte[] s2 = (str2 != null) ? str2.getBytes("") : null;
                    char[] s3 = (str1 != null) ? str1.toCharArray() : null;
                    synchronized (LookupDecodeState.lock) {
                        char[] dictionary = keyChars;
                        int dictionaryLen = inner;
                        if (flagA) {
                            char[] dst = new char[LookupDecodeState.length = s2.length];
                            LookupDecodeState.counter = 0;
                            while (LookupDecodeState.counter < LookupDecodeState.length) {
                                // Reads the bytes from last to first, adds shift to find the table
                                // slot, then subtracts inner; example: bytes 2 and 5 with shift 1
                                // give table slot 6 first and slot 3 second, each lowered by 16.
                                dst[LookupDecodeState.counter] = (char) (dictionary[s2[LookupDecodeState.length - 1 - LookupDecodeState.counter] + shift] - dictionaryLen);
                                LookupDecodeState.counter++;
                            }
                            return new String(dst);
                        }
                        if (flagB) {
                            char[] dst = new char[LookupDecodeState.length = s3.length];
                            LookupDecodeState.counter = 0;
                            while (LookupDecodeState.counter < LookupDecodeState.length) {
                                // This branch subtracts shift from each char instead of adding it.
                                dst[LookupDecodeState.counter] = (char) (dictionary[s3[LookupDecodeState.length - 1 - LookupDecodeState.counter] - shift] - dictionaryLen);
                                LookupDecodeState.counter++;
                            }
                            return new String(dst);
                        }
                        char[] dst = new char[LookupDecodeState.length = keys.length];
                        LookupDecodeState.counter = 0;
                        while (LookupDecodeState.counter < LookupDecodeState.length) {
                            dst[LookupDecodeState.counter] = (char) (dictionary[keys[LookupDecodeState.length - 1 - LookupDecodeState.counter] - shift] - dictionaryLen);
                            LookupDecodeState.counter++;
                        }
                        return new String(dst);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        };
        // The session owns both callbacks; the caller stores it in biometricHandler, which those
        // callbacks later read.
        BiometricVerification session = new BiometricVerification(callback2, mCallback);
        counter = (sequenceState + 109) % 128;
        return session;
    }

    private void handleResponse(byte[] response) {
        // Byte keeps the sign, so a raw 0xFF arrives as -1 and counts as no retries left.
        Number result = new Byte(response[0]);
        // At or below zero the flow is cancelled before the listener is told; the parity then
        // decides whether scheduleRetry gets 0 or 1.
        if (result.intValue() <= 0) {
            int i = sequenceState + 81;
            counter = i % 128;
            if (i % 2 == 0) {
                cancelVerification();
                this.scheduleRetry(1);
            } else {
                cancelVerification();
                this.scheduleRetry(0);
            }
        } else {
            // A positive count only reports the error, without cancelling, so the PIN can be
            // entered again.
            this.scheduleRetry(result.intValue());
            sequenceState = (counter + 117) % 128;
        }
        counter = (sequenceState + 67) % 128;
    }

    private void scheduleRetry(int retryCount) {
        // Casts the PIN session, so verifier must hold a PinVerifierImpl; without a listener the
        // failure is dropped silently.
        CHCodeVerifierListener listener = ((PinVerifierImpl) this.verifier).getListener();
        if (listener == null) {
            int i = sequenceState + 7;
            counter = i % 128;
            if (i % 2 == 0) {
                throw new ArithmeticException();
            }
            return;
        }
        // Listener calls are posted to the main thread, not made on the thread that wrote the
        // sink; listener and retryCount are captured at posting time.
        MainThread.getInstance().runOnMainThread(new Runnable() {
            // Inside run, counter refers to this Runnable's own static, not the outer field of the
            // same name.
            private static int counter = 1;
            private static int mark;
            private static char[] keyChars = {};

            @Override
            public final void run() {
                int i = mark + 121;
                counter = i % 128;
                if (i % 2 == 0) {
                    throw new ArithmeticException();
                }
                // A count of zero or less ends the attempts with maxRetryReached instead of an
                // error callback.
                if (retryCount <= 0) {
                    EventLogger.log(decodeString(new int[]{}, "", true).intern(),
                            decodeString(new int[]{}, "", true).intern());
                    listener.maxRetryReached();
                    mark = (counter + 117) % 128;
                    return;
                }
                EventLogger.log(decodeString(new int[]{}, "", true).intern(),
                        decodeString(new int[]{}, "", false).intern());
                CHCodeVerifierErrorCode code = CHCodeVerifierErrorCode.WRONG_PIN;
                InitResult errorInfo = new InitResult<>(code, decodeString(new int[]{}, "", false).intern());
                // Reports the remaining count with a WRONG_PIN code and a decoded message.
                listener.onVerificationError(retryCount, errorInfo);
                int i1 = mark + 75;
                counter = i1 % 128;
                if (i1 % 2 == 0) {
                    int unused = 4 / 5;
                }
            }

            // Decodes an obfuscated string from the key table.
            private static String decodeString(int[] keys, String message, boolean reverseContent) {
                try {
                    // Takes the same four-entry keys layout as the other table routines: start,
                    // length, shift, rotation size.
                    byte[] s = (message != null) ? message.getBytes("") : null;
                    synchronized (ByteFlagDecryptor.lock) {
                        int padStart = keys[0];
                        int length = keys[1];
                        int shift = keys[2];
                        int size = keys[3];
                        char[] dictionary = keyChars;
                        char[] output = new char[length];
                        // The source range starts at padStart in this Runnable's own keyChars
                        // table.
                        System.arraycopy(dictionary, padStart, output, 0, length);
                        if (s != null) {
                            char[] op = new char[length];
                            ByteFlagDecryptor.index = 0;
                            char prev = 0x0;
                            while (ByteFlagDecryptor.index < length) {
                                // Each char depends on the one before it, so the chars must be
                                // handled in order from index 0.
                                if (s[ByteFlagDecryptor.index] == 1) {
                                    op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) + 1 - prev);
                                } else {
                                    op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) - prev);
                                }
                                prev = op[ByteFlagDecryptor.index];
                                ByteFlagDecryptor.index++;
                            }
                            output = op;
                        }
                        // A size of zero or less leaves the order unchanged.
                        if (size > 0) {
                            char[] buffer = new char[length];
                            System.arraycopy(output, 0, buffer, 0, length);
                            System.arraycopy(buffer, 0, output, length - size, size);
                            System.arraycopy(buffer, size, output, 0, length - size);
                        }
                        if (reverseContent) {
                            char[] buffer = new char[length];
                            ByteFlagDecryptor.index = 0;
                            while (ByteFlagDecryptor.index < length) {
                                buffer[ByteFlagDecryptor.index] = output[length - ByteFlagDecryptor.index - 1];
                                ByteFlagDecryptor.index++;
                            }
                            output = buffer;
                        }
                        // The shift is read again from keys[2] in the loop, matching the local
                        // copy above.
                        if (shift > 0) {
                            ByteFlagDecryptor.index = 0;
                            while (ByteFlagDecryptor.index < length) {
                                output[ByteFlagDecryptor.index] = (char) (output[ByteFlagDecryptor.index] - keys[2]);
                                ByteFlagDecryptor.index++;
                            }
                        }
                        return new String(output);
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });
        int i = counter + 67;
        sequenceState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stops the card flow and swallows InternalComponentException after printing it, so callers
     * such as createDsrpSession still return normally; other runtime exceptions propagate.
     */
    private void cancelVerification() {
        sequenceState = (counter + 53) % 128;
        try {
            CardFlowController.stop(true);
        } catch (InternalComponentException e) {
            e.printStackTrace();
        }
        counter = (sequenceState + 39) % 128;
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int[] keys, String msg, boolean top2Bottom) {
        try {
            // A null msg skips the flag pass and leaves the copied table chars as they are.
            byte[] s = (msg != null) ? msg.getBytes("") : null;
            // ByteFlagDecryptor's lock and static index are shared with the anonymous classes'
            // copies of this routine, so only one of them decodes at a time.
            synchronized (ByteFlagDecryptor.lock) {
                int padStart = keys[0];
                int length = keys[1];
                int shift = keys[2];
                int size = keys[3];
                char[] dictionary = keyChars;
                char[] output = new char[length];
                // Copying from keyChars requires padStart and length to lie within the table set
                // by initKeyChars.
                System.arraycopy(dictionary, padStart, output, 0, length);
                if (s != null) {
                    char[] op = new char[length];
                    ByteFlagDecryptor.index = 0;
                    char prev = 0x0;
                    while (ByteFlagDecryptor.index < length) {
                        // A flag byte of 1 adds one bit after doubling; any other byte value adds
                        // nothing.
                        if (s[ByteFlagDecryptor.index] == 1) {
                            op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) + 1 - prev);
                        } else {
                            op[ByteFlagDecryptor.index] = (char) ((output[ByteFlagDecryptor.index] << 1) - prev);
                        }
                        prev = op[ByteFlagDecryptor.index];
                        ByteFlagDecryptor.index++;
                    }
                    output = op;
                }
                // Moves the first size chars to the end, e.g. length 4 and size 1 turn wxyz into
                // xyzw.
                if (size > 0) {
                    char[] buffer = new char[length];
                    System.arraycopy(output, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, output, length - size, size);
                    System.arraycopy(buffer, size, output, 0, length - size);
                }
                // The rotated text is reversed when top2Bottom is true.
                if (top2Bottom) {
                    char[] buffer = new char[length];
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        buffer[ByteFlagDecryptor.index] = output[length - ByteFlagDecryptor.index - 1];
                        ByteFlagDecryptor.index++;
                    }
                    output = buffer;
                }
                // Only a positive shift changes the chars; zero or a negative value leaves them as
                // they are.
                if (shift > 0) {
                    ByteFlagDecryptor.index = 0;
                    while (ByteFlagDecryptor.index < length) {
                        output[ByteFlagDecryptor.index] = (char) (output[ByteFlagDecryptor.index] - keys[2]);
                        ByteFlagDecryptor.index++;
                    }
                }
                return new String(output);
            }
        } catch (Throwable thrown) {
            // Errors from any step, including a short keys array, leave through sneakyThrow
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static initializer and replaces the whole table, so any later call also
     * changes what the outer decodeString reads.
     */
    static void initKeyChars() {
        keyChars = new char[]{};
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable, checked or not, is thrown as it is; the
        // declared return value is never produced, and callers write throw only to satisfy the
        // compiler.
        throw (T) thrown;
    }
}
