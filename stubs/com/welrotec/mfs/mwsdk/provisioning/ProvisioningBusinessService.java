// Stand-in for the wallet SDK's provisioning service (absent from the tree; no registry serves it). The wallet server behind it cannot be reached in this build: an access-token
// request fails, and there is no card whose payment keys could be replenished.
package com.welrotec.mfs.mwsdk.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.listener.AccessTokenListener;
import com.welrotec.mfs.mwsdk.provisioning.model.GetAccessTokenMode;

public class ProvisioningBusinessService {
    public void getAccessToken(String digitalCardId, GetAccessTokenMode mode, AccessTokenListener listener) {
        listener.onError(digitalCardId, null);
    }

    public void requestReplenishment(String tokenizedCardId) {
    }
}
