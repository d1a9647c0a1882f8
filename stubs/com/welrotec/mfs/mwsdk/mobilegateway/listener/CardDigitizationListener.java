// Stand-in for the wallet SDK's card-digitization listener (absent from the tree; no registry serves it): the callbacks the app's CardDigitization implements.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;

public interface CardDigitizationListener {
    void onSuccess(String digitalCardId);

    void onError(MobileGatewayError error);
}
