// Stand-in for the wallet SDK's mobile-gateway entry point (absent from the tree; no registry serves it): the services its callers reach through INSTANCE.
package com.welrotec.mfs.mwsdk.mobilegateway;

import android.content.Context;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardEnrollmentService;

public enum MobileGatewayManager {
    INSTANCE;

    private final CardEnrollmentService cardEnrollmentService = new CardEnrollmentService();
    private final CardLifeCycleManager cardLifeCycleManager = new CardLifeCycleManager();
    private Context context;

    public void configure(Context context) {
        this.context = context;
    }

    public CardEnrollmentService getCardEnrollmentService() {
        return cardEnrollmentService;
    }

    public CardLifeCycleManager getCardLifeCycleManager() {
        return cardLifeCycleManager;
    }
}
