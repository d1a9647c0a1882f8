/*
 * Checks payment preconditions and turns a failed check into an early reply. The checks cover SDK
 * readiness, SDK service state, a configured code, and screen and keyguard state. Most methods
 * return a non-null byte array when a check fails, and that array is the response to hand back.
 * Null means the caller may go on. Where a failure is reported, the listener is cast to
 * ContactlessPaymentServiceListener and told through PaymentCallbacks, sometimes posted to the
 * main thread. Nearly every method reads the static counter or cursor, writes a new value into the
 * other, and throws when the new value has the wrong parity.
 */
package util.apdu;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode;
import com.welrotec.mfs.mwsdk.payment.PaymentServiceListener;
import com.welrotec.mfs.mwsdk.payment.engine.ContactlessPaymentServiceListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKController;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKServiceState;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import util.core.shared.strings.DecodeState;
import util.device.FlagHolder;
import util.device.ScreenState;
import util.observable.MainThread;
import util.core.wallet.logging.WalletLogger;
import util.core.wallet.readiness.ReadinessChecker;
import util.config.AppConfig;

public final class PaymentStateDispatcher {

    /**
     * Shared text passed as the error message when readiness fails.
     */
    static final String emptyString;
    /**
     * Paired with cursor: each method derives one from the other modulo 128, so call order changes
     * which parity branches are taken.
     */
    static int counter;
    static int cursor;
    static {
        emptyString = "";
        counter = 68;
        cursor = 1;
    }

    /**
     * Returns emptyString after two parity checks and updates only cursor. Starting from counter
     * 68, i1 = ((68|29)<<1) - (68^29) = 125 - 28 = 97, which is odd. Then i = 68 + 119 = 187, also
     * odd, and cursor ends at 187 % 128 = 59.
     */
    private static String loadEmptyString() {
        int i = counter;
        int i1 = ((i | 0x1d) << 1) - (i ^ 0x1d);
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        String s = emptyString;
        i += 119;
        cursor = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns null when ReadinessChecker reports ready. Otherwise it returns a two-byte response
     * and queues an INTERNAL_ERROR callback.
     */
    public static byte[] dispatchWhenReady(PaymentServiceListener listener) {

        // Starting from cursor 1, i = 14 and counter becomes 14; being even, this skips the
        // throwing branch.
        int i = cursor + 13;
        counter = i % 128;
        if (i % 2 != 0) {
            ReadinessChecker.isReady();
            throw new ArithmeticException();
        }
        if (!ReadinessChecker.isReady()) {

            // The callback is posted to the main thread, so it runs after this method has already
            // returned its response.
            MainThread.getInstance().runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    PaymentCallbacks.notifyError((ContactlessPaymentServiceListener)listener,
                            PaymentServiceErrorCode.INTERNAL_ERROR, emptyString);
                }
            });
            return new byte[] {105, -123};
        }
        // With counter 14, i1 = 27, which is odd, so the ready path reaches return null.
        int i1 = counter + 13;
        cursor = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Sets the FlagHolder flag to true only when the keyguard is locked; it never clears the flag.
     */
    public static void initSdkFlags() {

        int i = counter;
        cursor = (((i | 0xd) << 1) - (i ^ 0xd)) % 128;
        try {
            if (ScreenState.isKeyguardLocked()) {
                int i1 = cursor;
                counter = ((i1 & 0x3d) + (i1 | 0x3d)) % 128;
                FlagHolder.setFlag(true);
                int i2 = counter;
                cursor = ((i2 ^ 0x73) + ((i2 & 0x73) << 1)) % 128;
            }
        }
        catch (Exception exception) {
            exception.getMessage();
        }
        int i1 = counter;
        int i2 = ((i1 | 0x51) << 1) - (i1 ^ 0x51);
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only the two not-ready states produce a reply: an error posted to the main thread plus a
     * two-byte response. Every other SDK state returns null. The state is read once and captured
     * by the Runnable, so the callback reports the state seen here even if the SDK moves on before
     * it runs.
     */
    public static byte[] notifySdkState(PaymentServiceListener listener) {

        int i = counter;
        cursor = ((i & 0x6d) + (i | 0x6d)) % 128;
        SDKServiceState state = SDKController.getInstance().getSDKServiceState();

        switch (state) {

            case STATE_NOT_INITIALIZED:
            case STATE_INITIALIZING_IN_PROGRESS: {

                MainThread.getInstance().runOnMainThread(new Runnable() {

                    // These static fields belong to the Runnable and shadow the outer counter
                    // inside run and decodeString; outer code at the end of the case still uses
                    // PaymentStateDispatcher.counter.
                    private static int counter = 1;
                    private static int seed = 291;
                    private static int phase;
                    private static char[] keyChars = {};
                    private static boolean useBytes = true;
                    private static boolean useString = true;

                    @Override
                    public void run() {

                        ContactlessPaymentServiceListener castedToContactless1 = (ContactlessPaymentServiceListener)listener;
                        // A listener that is not a contactless listener gets past the cast only if
                        // it is null, and a null listener receives no callback.
                        if (castedToContactless1 != null) {
                            counter = (phase + 95) % 128;
                            loadEmptyString();
                            PaymentServiceErrorCode serviceError;
                            String msg;
                            // The error code matches the captured state:
                            // PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED or
                            // PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING, each with its own decoded
                            // message.
                            if (SDKServiceState.STATE_NOT_INITIALIZED == state) {
                                serviceError = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED;
                                msg = decodeString(null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, null, "").intern();
                            }
                            else {
                                serviceError = PaymentServiceErrorCode.PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING;
                                msg = decodeString(null, 127 - Color.blue(0), null, "").intern();
                            }
                            loadEmptyString();
                            // The log entry is written before the listener is notified, so it
                            // appears even if the callback throws.
                            WalletLogger.log(decodeString(null, (ViewConfiguration.getScrollBarSize() >> 8) + 127, null, "").intern(),
                                    decodeString(null, View.resolveSizeAndState(0, 0, 0) + 127, null, "").intern());
                            PaymentCallbacks.notifyError(castedToContactless1, serviceError, msg);
                        }
                        else {
                            loadEmptyString();
                        }
                        int i2 = counter + 75;
                        phase = i2 % 128;
                        if (i2 % 2 != 0) {
                            throw null;
                        }
                    }

                    // Reverses the input and maps each element through the key table.
                    private static String decodeString(int[] values, int offset, String values2, String values3) {
                        // The input comes from values3 when useBytes is set, from values2 when
                        // useString is set, and from values otherwise. Each element is read from
                        // last to first, used as an index into keyChars, and then seed is
                        // subtracted. For bytes the offset is added to the index, while for chars
                        // and ints it is subtracted.
                        byte[] bytes;
                        try {
                            bytes = values3 != null ? values3.getBytes("") : null;
                        }
                        catch (UnsupportedEncodingException e) {
                            // A charset name that the platform rejects surfaces as an unchecked
                            // IllegalStateException, so callers need no throws clause.
                            throw new IllegalStateException(e);
                        }
                        char[] chars = values2 != null ? values2.toCharArray() : null;
                        // DecodeState.index and DecodeState.length are shared statics, so the lock
                        // keeps concurrent decodes from overwriting each other's loop state.
                        synchronized (DecodeState.lock) {
                            char[] chars2 = keyChars;
                            int ivalue = seed;
                            char[] result;
                            if (useBytes) {
                                result = new char[DecodeState.length = bytes.length];
                                for (DecodeState.index = 0;
                                        DecodeState.index < DecodeState.length;
                                        DecodeState.index++) {
                                    result[DecodeState.index] = (char)(chars2[bytes[(DecodeState.length - 1 - DecodeState.index)] + offset] - ivalue);
                                }
                                return (new String(result));
                            }
                            if (useString) {
                                result = new char[DecodeState.length = chars.length];
                                for (DecodeState.index = 0;
                                        DecodeState.index < DecodeState.length;
                                        DecodeState.index++) {
                                    result[DecodeState.index] = (char)(chars2[chars[(DecodeState.length - 1 - DecodeState.index)] - offset] - ivalue);
                                }
                                return (new String(result));
                            }
                            result = new char[DecodeState.length = values.length];
                            for (DecodeState.index = 0;
                                    DecodeState.index < DecodeState.length;
                                    DecodeState.index++) {
                                result[DecodeState.index] = (char)(chars2[values[(DecodeState.length - 1 - DecodeState.index)] - offset] - ivalue);
                            }
                            return (new String(result));
                        }
                    }
                });

                // The response array is created before the parity check, but it is returned only
                // when counter + 103 is odd.
                byte[] bytes = new byte[] {105, -123};
                int i1 = counter + 103;
                cursor = i1 % 128;
                if (i1 % 2 == 0) {
                    throw new ArithmeticException();
                }
                return bytes;
            }

            default:
                return null;
        }
    }

    /**
     * When the configured code differs from -91, the code goes straight to
     * PaymentCallbacks.notifyErrorCode on the calling thread and a two-byte response is returned.
     * For -91 the result is null.
     */
    public static byte[] notifyStatusCode(final PaymentServiceListener listener) {

        new HashMap<>();
        ContactlessPaymentServiceListener castedToContactless = (ContactlessPaymentServiceListener)listener;
        int code = AppConfig.getInstance().getCode();

        if (code != -91) {
            int i1 = counter;
            cursor = ((i1 & 9) + (i1 | 9)) % 128;
            PaymentCallbacks.notifyErrorCode(castedToContactless, code);
            byte[] rval = new byte[] {105, -123};
            int i2 = cursor + 35;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return rval;
        }
        int i1 = cursor;
        int i2 = ((i1 | 0x31) << 1) - (i1 ^ 0x31);
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Both branches report INTERNAL_ERROR with the exception's message before anything else. Which
     * branch runs depends on the parity of counter + 23.
     */
    public static byte[] reportInternalError(Exception exception, PaymentServiceListener listener) {
        int i = counter + 23;
        cursor = i % 128;
        if (i % 2 != 0) {
            ContactlessPaymentServiceListener castedToContactless = (ContactlessPaymentServiceListener)listener;
            exception.getMessage();
            PaymentCallbacks.notifyError(castedToContactless, PaymentServiceErrorCode.INTERNAL_ERROR, exception.getMessage());
            // This branch answers with the shared ResponseConstants.DEFAULT_RESPONSE instead of a
            // freshly built array.
            byte[] rval = ResponseConstants.DEFAULT_RESPONSE;
            int i1 = cursor + 27;
            counter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return rval;
        }
        ContactlessPaymentServiceListener castedToContactless = (ContactlessPaymentServiceListener)listener;
        exception.getMessage();
        PaymentCallbacks.notifyError(castedToContactless, PaymentServiceErrorCode.INTERNAL_ERROR, exception.getMessage());
        byte[] rval = ResponseConstants.DEFAULT_RESPONSE;
        throw null;
    }

    /**
     * Only a false flag with the screen off yields the two-byte response, and no listener callback
     * is made. A true flag skips the screen query entirely and reaches the null path.
     */
    public static byte[] checkFlagAndNotify(PaymentServiceListener listener, boolean flag) {

        int i = counter;
        int i1 = ((i ^ 0x75) + ((i & 0x75) << 1)) % 128;
        cursor = i1;
        if (flag == false) {
            counter = ((i1 & 0x47) + (i1 | 0x47)) % 128;
            // The screen check uses the Context held by MainThread, so that singleton must be set
            // up before this method is called with flag false.
            if (!ScreenState.isScreenOn(MainThread.getInstance().getContext())) {
                int i2 = counter;
                int i3 = (i2 & 0x7b) + (i2 | 0x7b);
                cursor = i3 % 128;
                if (i3 % 2 == 0) {
                    throw new ArithmeticException();
                }
                return new byte[] {106, -126};
            }
        }
        int i2 = counter + 121;
        cursor = i2 % 128;
        if (i2 % 2 == 0) {
            throw new ArithmeticException();
        }
        return null;
    }
}
