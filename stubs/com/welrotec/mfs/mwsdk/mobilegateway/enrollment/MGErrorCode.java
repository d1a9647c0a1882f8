// Stand-in for the wallet SDK's mobile-gateway error codes (absent from the tree; no registry serves it): the value the
// card-list fetch reports.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum MGErrorCode {
    UNEXPECTED_INTERNAL_ERROR
}
