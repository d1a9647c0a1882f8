// Stand-in for the wallet SDK's card enrolment status (absent from the tree; no registry serves it): the values its
// caller (TransactionMapper) names.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum CardStatus {
    ACTIVE,
    IDV_METHOD_NOT_SELECTED,
    OTP_NEEDED,
    WEB3DS_NEEDED,
    APP2APP_SELECTED
}
