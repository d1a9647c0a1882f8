// Stand-in for the wallet SDK's card-activation state (absent from the tree; no registry serves it): the digitization
// id that ErrorNotifyTask and ActivationCompleteTask hand to their listener; getState(), which the activation runnables
// call only as a statement (their null check of the state); RequestTask's error report, which posts the built
// ErrorNotifyTask to the main thread; the identity-verification methods that SelectIdvTask hands on and RequestTask's
// request, reset and continuation, which belong to the wallet gateway server (not part of this build: they throw).
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethod;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGDigitizationListener;

import java.util.List;

import util.cardlist.EnrollmentResult;
import util.cardlist.RequestBuilder2;
import util.observable.MainThread;
import util.wallet.gateway.network.GatewayRequest;

public class ActivationState {
    static final String TAG = "ActivationState";

    private static final String UNREACHABLE = "the wallet gateway server is not part of this build";

    private final String digitizationId;
    private final String requestContext;
    private final String clientInfo;

    public ActivationState(String digitizationId) {
        this(digitizationId, null, null);
    }

    public ActivationState(String digitizationId, String requestContext, String clientInfo) {
        this.digitizationId = digitizationId;
        this.requestContext = requestContext;
        this.clientInfo = clientInfo;
    }

    public String getDigitizationId() {
        return digitizationId;
    }

    public ActivationState getState() {
        return this;
    }

    String getRequestContext() {
        return requestContext;
    }

    String getClientInfo() {
        return clientInfo;
    }

    void notifyError(MGDigitizationListener listener, EnrollmentResult result) {
        MainThread.getInstance().runOnMainThread(new ErrorNotifyTask(this, listener, result));
    }

    public List<IDVMethod> getIdvMethodSelector() {
        throw new IllegalStateException(UNREACHABLE);
    }

    GatewayRequest createRequest(String requestContext, byte[] payload, String settings, String generated, String key,
            String clientInfo) {
        throw new IllegalStateException(UNREACHABLE);
    }

    void continueDigitization(String digitizationId, MGDigitizationListener listener) {
        throw new IllegalStateException(UNREACHABLE);
    }

    void reset(RequestBuilder2 builder, String digitizationId) {
        throw new IllegalStateException(UNREACHABLE);
    }
}
