// Stand-in for the wallet SDK's enrolment listener (absent from the tree; no registry serves it): the callback that
// util.enrollment.provisioning's CodeRequiredTask calls with the verifier that takes the activation code.
package com.welrotec.mfs.mwsdk.provisioning.listener;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;

public interface EnrollingServiceListener {
    void onCodeRequired(CHCodeVerifier verifier);
}
