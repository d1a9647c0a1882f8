// Stand-in for the wallet SDK's card-holder verification setting (absent from the tree; no registry serves it): the
// current method that util.provisioning.ServerMessageNotifier reads; none is set until the app sets one.
package util.core.sdk.config;

import com.welrotec.mfs.mwsdk.payment.CHVerificationMethod;

public final class VerificationSettings {
    public static VerificationSettings current = new VerificationSettings(CHVerificationMethod.NONE);

    private final CHVerificationMethod method;

    public VerificationSettings(CHVerificationMethod method) {
        this.method = method;
    }

    public CHVerificationMethod getMethod() {
        return method;
    }
}
