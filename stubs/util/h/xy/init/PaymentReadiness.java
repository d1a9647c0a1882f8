// Stand-in for the wallet SDK's payment set-up manager (absent from the tree; no registry serves it): the members that
// its pieces (PaymentReadiness$1, $2, $4) and util.card.CardApi call. The payment engine that it sets up is not part
// of this build: it is never ready, and set-up fails with SDK_INIT_FAILED.
package util.h.xy.init;

import android.content.Context;

import com.welrotec.mfs.mwsdk.exception.SDKInitializationException;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKControllerListener;
import com.welrotec.mfs.mwsdk.sdkconfig.SDKInitializeErrorCode;

import util.payment.PaymentConfig;
import util.secure.log.EventLogger;

public final class PaymentReadiness {
    private static final String NOT_IN_BUILD = "the wallet payment engine is not part of this build";
    private static final PaymentReadiness INSTANCE = new PaymentReadiness();

    public static PaymentReadiness getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public void initialize(Context context, PaymentConfig configuration) {
        throw new UnsupportedOperationException(NOT_IN_BUILD);
    }

    public void performInit(SDKControllerListener listener) throws SDKInitializationException {
        throw new SDKInitializationException(SDKInitializeErrorCode.SDK_INIT_FAILED, NOT_IN_BUILD);
    }

    // Synthetic accessors that $4 calls with a failed set-up; what the SDK does with it no file shows: it is logged.
    static void access$6300(SDKControllerListener listener, InitResult result) {
        EventLogger.logError("PaymentReadiness", result.getErrorMessage());
    }

    static void access$7200() {
    }
}
