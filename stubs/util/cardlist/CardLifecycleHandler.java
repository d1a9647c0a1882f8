// Stand-in for the wallet SDK's card-lifecycle manager (absent from the tree; no registry serves it): what
// CardServiceFactory creates as the lifecycle manager, and the request building and result reporting of the card
// removal task util.cardlist.EnrollmentTask.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLifeCycleManager;
import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.MGCardLifecycleEventListener;

final class CardLifecycleHandler implements MGCardLifeCycleManager {
    static final String emptyString = "";

    // util.cardlist.EnrollmentTask: the gateway request's body format is the SDK's and is given in no file.
    static util.card.request.GatewayRequest buildRequest(CardLifecycleHandler owner, String appId, String sessionKey,
            String profile, String cryptogramMessage, String walletDeviceId, String cardId, String deviceId,
            byte[] payload, java.util.List extras, String token) {
        throw new IllegalStateException("the wallet gateway's request format is not part of this build");
    }

    // A failed result goes to the caller's listener on the main thread, with its message.
    static void reportResult(CardLifecycleHandler owner, MGCardLifecycleEventListener listener, String cardId,
            EnrollmentResult result) {
        util.codec.ConfigHolder.getInstance().post(() -> listener.onError(cardId, new MobileGatewayError(result.getMessage())));
    }
}
