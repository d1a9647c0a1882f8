/*
 * Reports the outcome of cardholder verification for a contactless payment. verifyCardholder
 * checks the shared state and method in VerificationContext and, for biometric or device-keyguard
 * verification, reads the signed payload from the ServiceLocator. The payload status and the
 * status given to the constructor decide what is sent to ResultReporter. When a verified payload
 * meets a status other than NONE or DONE, the channel gate is also disabled and the payment engine
 * is cancelled and finished. Each report is bracketed by two ErrorConverter.report calls whose
 * labels come from decodeString, using static keys that are set when the class loads.
 */
package util.payment.contactless;

import android.graphics.Color;
import android.text.TextUtils;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.PaymentType;
import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

import util.apdu.PaymentEngineHolder;
import util.apdu.PaymentErrors;
import util.sdk.payment.card.DigitalizedCardImpl;
import util.card.pin.SignedPayload;
import util.sdk.payment.pin.VerificationState;
import util.codec.ErrorConverter;
import util.sdk.payment.cvm.PayloadStatus;
import util.device.FlagHolder;
import util.sdk.payment.verification.ResultReporter;
import util.sdk.payment.verification.VerificationContext;
import util.sdk.payment.service.ServiceKeys;
import util.sdk.payment.service.ServiceLocator;
import util.sdk.payment.channel.ChannelGate;
import util.sdk.crypto.cipher.CipherState;

public class ContactlessPresenter {
    /**
     * card must be a DigitalizedCardImpl, or the cast on assignment throws ClassCastException.
     */
    public ContactlessPresenter(final PaymentType paymentType, final DigitalizedCard card, CipherResult.Status status, final ErrorListener errorListener) {
        this.card = null;
        this.error = null;
        this.paymentType = paymentType;
        this.card = (DigitalizedCardImpl) card;
        this.verificationState = status;
        this.error = errorListener;
    }

    public void verifyCardholder() {
        final VerificationState verificationState = VerificationContext.instance.getState();
        // Goes on only when the state is NONE or REQUIRED; any other state returns without
        // reporting.
        if(verificationState != VerificationState.NONE) {
            if (verificationState != VerificationState.REQUIRED) {
                return;
            }
        }
        final CHVerificationMethod method = VerificationContext.instance.getMethod();
        // Only BIOMETRICS and DEVICE_KEYGUARD reach the result handling; every other method
        // returns.
        switch (method) {
            default: {
                return;
            }
            case BIOMETRICS:
            case DEVICE_KEYGUARD: {
                handleVerificationResult();
            }
        }
    }

    private void handleVerificationResult() {
        // The SIGNED_PAYLOAD entry must hold a SignedPayload, or the cast fails.
        final Object o = ServiceLocator.getInstance().lookup(ServiceKeys.SIGNED_PAYLOAD).get();
        final SignedPayload signedPayload = (SignedPayload) o;
        signedPayload.getPayload();
        if (signedPayload.getPayload() == PayloadStatus.VERIFIED) {
            // With status NONE or DONE, a verified payload is reported as (true,
            // PaymentErrors.hasError()), or as (false, false) when FlagHolder's flag is set.
            if (this.verificationState == CipherResult.Status.NONE || this.verificationState == CipherResult.Status.DONE) {
                if (!FlagHolder.getFlag()) {
                    reportResult(true, PaymentErrors.hasError());
                } else {
                    reportResult(false, false);
                }
            } else {
                // For any other status the gate is disabled, (true, true) is reported, the flag is
                // cleared, and the engine is marked cancelled before finish is called.
                ChannelGate.instance.setEnabled(false);
                reportResult(true, true);
                FlagHolder.setFlag(false);
                PaymentEngineHolder.instance.getEngine().setCancelled(true);
                PaymentEngineHolder.instance.getEngine().finish();
            }
        } else {
            // Statuses other than VERIFIED and FAILED report nothing; FAILED reports (false,
            // false) only for NONE or DONE.
            if (signedPayload.getPayload() != PayloadStatus.FAILED) {
                return;
            }
            if (this.verificationState == CipherResult.Status.NONE || this.verificationState == CipherResult.Status.DONE) {
                reportResult(false, false);
            }
        }
    }

    private void reportResult(final boolean b, final boolean b2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Color.argb(0, 0, 0, 0) is 0, so the label length is the code of '.', which is 46; the
        // timestamp is taken before the first ErrorConverter call.
        ErrorConverter.report(decodeString(EMPTY, Color.argb(0, 0, 0, 0) + '.').intern(), currentTimeMillis);
        final long currentTimeMillis2 = System.currentTimeMillis();
        // The second timestamp is taken just before this call, so the closing ErrorConverter call
        // measures from here.
        ResultReporter.instance.report(b, b2);
        ErrorConverter.report(decodeString(EMPTY, TextUtils.indexOf((CharSequence) "", '0') + '>').intern(), currentTimeMillis2);
    }

    /**
     * Key chars for decodeString, assigned by initKeys; keyD and keyB go into the update of the
     * second char of a pair, and keyA and keyC into the first.
     */
    private static char keyC;
    private static char keyB;
    private static char keyD;
    private static char keyA;

    /**
     * Starts as NONE, but the constructor replaces it with the status it is given.
     */
    private CipherResult.Status verificationState = CipherResult.Status.NONE;
    private PaymentType paymentType;
    private DigitalizedCardImpl card;
    private ErrorListener error;

    // Decodes an obfuscated string two characters at a time over 16 rounds.
    private static String decodeString(final String str, final int n) {
        char[] charArray;
        if (str != null) {
            charArray = str.toCharArray();
        } else {
            charArray = null;
        }
        final char[] array = charArray;
        // The loop index is the static CipherState.index, so the whole decode holds
        // CipherState.LOCK.
        synchronized (CipherState.LOCK) {
            final char[] a = new char[array.length];
            // Chars are taken in pairs, so the input length must be even; each pair is decoded on
            // its own.
            for (CipherState.index = 0; CipherState.index < array.length; CipherState.index += 2) {
                final char[] a2 = new char[2];
                a2[0] = array[CipherState.index];
                a2[1] = array[CipherState.index + 1];
                // c starts at a fixed value and drops by 40503 after each of the 16 rounds,
                // wrapping as a char; each round first subtracts from the second char a mix of the
                // first char, keyD, keyB and c, then subtracts from the first char a mix of the
                // new second char, keyA and keyC.
                char c = '\uE368';
                for (int n2 = 0; n2 < 16; ++n2) {
                    final char c2 = a2[1];
                    final char c3 = a2[0];
                    final int n3 = c3 << 4;
                    final int n4 = c2 - (((n3 + ContactlessPresenter.keyD ^ (c3 + c)) ^ (c3 >>> 5) + ContactlessPresenter.keyB));
                    final char c4 = (char)n4;
                    a2[1] = c4;
                    final char c5 = a2[0];
                    final int n5 = c4 << 4;
                    a2[0] = (char)(c5 - (((n5 + ContactlessPresenter.keyA ^ c4 + c) ^ (c4 >>> 5) + ContactlessPresenter.keyC)));
                    c -= 40503;
                }
                a[CipherState.index] = a2[0];
                a[CipherState.index + 1] = a2[1];
            }
            // Only the first n chars are returned, so n must not exceed the input length.
            return new String(a, 0, n);
        }
    }

    static {
        // Runs when the class loads, so the keys are set before any decodeString call.
        initKeys();
    }

    static void initKeys() {
        ContactlessPresenter.keyA = '\u321a';
        ContactlessPresenter.keyB = '\u70e6';
        ContactlessPresenter.keyC = '\ub8cf';
        ContactlessPresenter.keyD = '\u99a1';
    }

    private static final String EMPTY = "";
}
