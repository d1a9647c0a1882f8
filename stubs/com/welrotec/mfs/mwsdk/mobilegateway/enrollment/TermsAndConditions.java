// Stand-in for the wallet SDK's terms and conditions of a card's digitization (absent from the tree; no registry serves
// it): the two members util.card.enrollment.TermsAndConditionsImpl implements (the text, and its acceptance, which opens
// a session).
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface TermsAndConditions {
    String getText();

    TermsAndConditionSession accept();
}
