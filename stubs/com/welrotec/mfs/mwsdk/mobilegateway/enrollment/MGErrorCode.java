// Stand-in for the wallet SDK's mobile-gateway error codes (absent from the tree; no registry serves it): the value the
// card-list fetch and the eligibility check report.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum MGErrorCode {
    UNEXPECTED_INTERNAL_ERROR,
    INTERNAL_ERROR,
    CONTEXT_MISSING_ERROR,
    BLOCKED_SECURE_WALLET_ENROLLMENT_REQUIRED,
    SERVER_RESPONSE_JSON_ERROR
}
