// Stand-in for the wallet SDK's terms-and-conditions callback holder (absent from the tree; no registry serves it): the
// listener and the request data that ActivationNotifyTask hands the accepted terms to.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditions;

final class TermsCallbacks {
    interface Listener {
        void onSuccess(String requestData, TermsAndConditions terms);
    }

    final Listener listener;
    final String requestData;

    TermsCallbacks(Listener listener, String requestData) {
        this.listener = listener;
        this.requestData = requestData;
    }
}
