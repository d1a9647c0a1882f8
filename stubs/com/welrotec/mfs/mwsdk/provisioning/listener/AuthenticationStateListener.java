// Stand-in for the wallet SDK's authentication-state listener (absent from the tree; no registry serves it): the
// callback that util.enrollment.provisioning's AuthSuccessTask and AuthStateSuccessTask call.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.provisioning.model.AuthenticationState;

public interface AuthenticationStateListener {
    void onSuccess(AuthenticationState state);
}
