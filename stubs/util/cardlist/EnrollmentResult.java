// Stand-in for the wallet SDK's enrolment result (absent from the tree; no registry serves it): the error code and
// message FetchTask reports to its listener.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;

public class EnrollmentResult {
    private final MGErrorCode errorCode;
    private final String message;

    public EnrollmentResult(MGErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
