// Stand-in for the wallet SDK's access-token listener (absent from the tree; no registry serves it): the one callback its caller passes as a lambda.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.CardAccessToken;

public interface AccessTokenListener {
    void onResult(CardAccessToken accessToken);
}
