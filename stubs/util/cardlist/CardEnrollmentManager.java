// Stand-in for the wallet SDK's card-enrolment manager (absent from the tree; no registry serves it): the log tag that
// its runnables (ActivationNotifyTask, IssuerEligibilityTask, ListSuccessTask) read, and the synthetic accessors that
// EligibilityCheckTask calls on it. Each keeps what it is given (the converter, each result or status reported for a
// listener); the request it builds and the answer it handles belong to the wallet gateway, which is not part of this
// build: both throw.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.EligibilityData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.InstrumentData;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardEligibilityListener;

import java.util.HashMap;
import java.util.Map;

import util.codec.ErrorConverter;
import util.core.wallet.remote.GatewayRequest;
import util.core.wallet.remote.GatewayResponse;

public class CardEnrollmentManager {
    static final String TAG = "CardEnrollmentManager";

    private static final String UNREACHABLE = "the wallet gateway server is not part of this build";

    private final String appId;
    private final boolean busy;
    private final Map<CardEligibilityListener, Object> reported = new HashMap<>();
    private ErrorConverter converter;

    public CardEnrollmentManager(String appId, boolean busy) {
        this.appId = appId;
        this.busy = busy;
    }

    static void access$14700(CardEnrollmentManager manager, ErrorConverter converter) {
        manager.converter = converter;
    }

    static String access$49800(CardEnrollmentManager manager) {
        return manager.appId;
    }

    static boolean access$27700(CardEnrollmentManager manager) {
        return manager.busy;
    }

    static GatewayRequest access$35700(CardEnrollmentManager manager, String appId, EligibilityData eligibilityData,
            InstrumentData instrumentData, String challenge, String payload, String key, String publicKey) {
        throw new IllegalStateException(UNREACHABLE);
    }

    static void access$25900(CardEnrollmentManager manager, GatewayResponse response, CardEligibilityListener listener) {
        throw new IllegalStateException(UNREACHABLE);
    }

    static void access$36400(CardEnrollmentManager manager, CardEligibilityListener listener, int status) {
        manager.reported.put(listener, status);
    }

    static void access$37500(CardEnrollmentManager manager, CardEligibilityListener listener, EnrollmentResult result) {
        manager.reported.put(listener, result);
    }

    static void access$46300(CardEnrollmentManager manager, CardEligibilityListener listener, EnrollmentResult result) {
        manager.reported.put(listener, result);
    }
}
