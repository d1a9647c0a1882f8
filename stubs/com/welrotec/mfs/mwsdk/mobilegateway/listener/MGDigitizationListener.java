// Stand-in for the wallet SDK's digitization listener (absent from the tree; no registry serves it): the members
// ErrorNotifyTask, ActivationCompleteTask and SelectIdvTask call.
package com.welrotec.mfs.mwsdk.mobilegateway.listener;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.IDVMethod;

import java.util.List;

import util.card.enrollment.ActivationState;
import util.cardlist.EnrollmentResult;

public interface MGDigitizationListener {
    void onActivationRequired(ActivationState state);

    void onComplete(String digitizationId);

    void onError(String digitizationId, EnrollmentResult result);

    void onSelectIDVMethod(List<IDVMethod> methods);
}
