// Stand-in for the wallet SDK's gateway request builder (absent from the tree; no registry serves it):
// util.card.enrollment.RequestTask creates it over the wallet configuration and hands it to the activation state's
// reset; it keeps the configuration.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGWalletConfiguration;

public final class RequestBuilder2 {
    private final MGWalletConfiguration configuration;

    private RequestBuilder2(MGWalletConfiguration configuration) {
        this.configuration = configuration;
    }

    public static RequestBuilder2 create(MGWalletConfiguration configuration) {
        return new RequestBuilder2(configuration);
    }
}
