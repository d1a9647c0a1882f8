// Stand-in for the wallet SDK's access-token listener (absent from the tree; no registry serves it): the callbacks its
// implementers (WelrotecTransactionHistoryCallback, GatewayNewAccessTokenListener) override.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;

public interface AccessTokenListener {
    void onSuccess(String digitalCardId, String accessToken);

    void onError(String digitalCardId, ProvisioningServiceError error);
}
