// Stand-in for the wallet SDK's card-enrollment service (absent from the tree; no registry serves it). The mobile gateway server behind it cannot be reached in this build: every
// request reports an error to its listener.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardDigitizationListener;
import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardEligibilityListener;

public class CardEnrollmentService {
    static final String UNREACHABLE = "The wallet gateway server is not part of this build";

    public void checkEligibility(EligibilityData eligibilityData, InstrumentData instrumentData, CardEligibilityListener listener) {
        listener.onError(new MobileGatewayError(UNREACHABLE));
    }

    public void digitizeCard(TermsAndConditions terms, CardDigitizationListener listener) {
        listener.onError(new MobileGatewayError(UNREACHABLE));
    }
}
