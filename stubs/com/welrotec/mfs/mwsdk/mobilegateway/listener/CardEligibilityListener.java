// Stand-in for the wallet SDK's card-eligibility listener (absent from the tree; no registry serves it): the callbacks its caller (CardEligibilityChecker) implements.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.MobileGatewayError;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IssuerData;
import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditions;

public interface CardEligibilityListener {
    void onSuccess(TermsAndConditions terms, IssuerData issuerData);

    void onError(MobileGatewayError error);
}
