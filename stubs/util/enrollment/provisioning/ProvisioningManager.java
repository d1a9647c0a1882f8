// Stand-in for the wallet SDK's provisioning manager (absent from the tree; no registry serves it): the synthetic
// accessors that its runnables (EnrollTask, CodeRequiredTask, InitCompleteTask, ReadyCompleteTask, PushListener,
// GetAccessTokenTask) call on it. Each setter keeps what it is given (a card's token, error or status per card) and each
// getter returns it; the wallet engine's status is the SDK's native engine, which is not part of this build: reading
// it fails with the SDK's internal-component error. ResponseCallback reads the two session byte arrays (nothing in the
// build sets them) and hands an entered code to the engine, which is not part of this build either.
package util.enrollment.provisioning;

import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener;
import com.welrotec.mfs.mwsdk.provisioning.listener.EnrollingServiceListener;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceCodeType;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServicePinType;

import java.util.HashMap;
import java.util.Map;

import util.secure.keygen.ByteSink;

public class ProvisioningManager {
    interface CompletionListener {
        void onComplete();
    }

    private static final String TAG = "ProvisioningManager";

    private final String digitalCardId;
    private final ByteSink codeSink;
    private final CompletionListener initListener;
    private final CompletionListener readyListener;
    private final Map<String, Object> cardResults = new HashMap<>();
    private EnrollingServiceListener enrollingListener;
    private AccessTokenListener accessTokenListener;
    private ProvisioningServicePinType pinType;
    private ProvisioningServiceCodeType codeType;
    private ProvisioningServiceError error;
    private int statusCode;
    private Boolean pushProcessed;
    private String pushError;
    private byte[] sessionKey;
    private byte[] sessionData;

    public ProvisioningManager(String digitalCardId, ByteSink codeSink, CompletionListener initListener,
            CompletionListener readyListener) {
        this.digitalCardId = digitalCardId;
        this.codeSink = codeSink;
        this.initListener = initListener;
        this.readyListener = readyListener;
    }

    static String access$54400() {
        return TAG;
    }

    static void access$13300(ProvisioningManager manager, EnrollingServiceListener listener) {
        manager.enrollingListener = listener;
    }

    static int access$21000(ProvisioningManager manager) throws InternalComponentException {
        throw new InternalComponentException("the wallet SDK's native engine is not part of this build");
    }

    static void access$36400(ProvisioningManager manager, int statusCode) {
        manager.statusCode = statusCode;
    }

    static void access$58500(ProvisioningManager manager, ProvisioningServiceError error) {
        manager.error = error;
    }

    static void access$53400(ProvisioningManager manager, ProvisioningServicePinType pinType) {
        manager.pinType = pinType;
    }

    static void access$42800(ProvisioningManager manager, ProvisioningServiceCodeType codeType) {
        manager.codeType = codeType;
    }

    static String access$14700(ProvisioningManager manager) {
        return manager.digitalCardId;
    }

    static ByteSink access$55600(ProvisioningManager manager) {
        return manager.codeSink;
    }

    static CompletionListener access$41700(ProvisioningManager manager) {
        return manager.initListener;
    }

    static CompletionListener access$35700(ProvisioningManager manager) {
        return manager.readyListener;
    }

    static boolean access$37500(ProvisioningManager manager, String digitalCardId) {
        return digitalCardId != null && digitalCardId.equals(manager.digitalCardId);
    }

    static void access$25900(ProvisioningManager manager, Boolean processed) {
        manager.pushProcessed = processed;
    }

    static void access$60000(ProvisioningManager manager, String message) {
        manager.pushError = message;
    }

    static void access$52000(ProvisioningManager manager, AccessTokenListener listener) {
        manager.accessTokenListener = listener;
    }

    static void access$27700(ProvisioningManager manager, String digitalCardId, int statusCode) {
        manager.cardResults.put(digitalCardId, statusCode);
    }

    static void access$16600(ProvisioningManager manager, String digitalCardId, ProvisioningServiceError error,
            String message) {
        manager.cardResults.put(digitalCardId, error);
    }

    static void access$60900(ProvisioningManager manager, String digitalCardId, String token, String message) {
        manager.cardResults.put(digitalCardId, token);
    }

    static byte[] access$7800(ProvisioningManager manager) {
        return manager.sessionKey;
    }

    static byte[] access$49800(ProvisioningManager manager) {
        return manager.sessionData;
    }

    static void access$46300(ProvisioningManager manager, byte[] sessionKey, byte[] sessionData, byte[] code,
            byte[] key) {
        throw new UnsupportedOperationException("the wallet SDK's provisioning engine is not part of this build");
    }
}
