// Stand-in for the wallet SDK's enrolment result (absent from the tree; no registry serves it): the error code and
// message FetchTask reports to its listener, or the server's code and message (EligibilityCheckTask).
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.MGErrorCode;

public class EnrollmentResult {
    private final MGErrorCode errorCode;
    private final String message;

    private final String serverCode;

    public EnrollmentResult(MGErrorCode errorCode, String message) {
        this.errorCode = errorCode;
        this.serverCode = null;
        this.message = message;
    }

    public EnrollmentResult(String serverCode, String message) {
        this.errorCode = null;
        this.serverCode = serverCode;
        this.message = message;
    }
    public String getMessage() {
        return message;
    }
}
