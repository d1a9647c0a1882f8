// Stand-in for the wallet SDK's terms-and-conditions session (absent from the tree; no registry serves it): what
// TermsAndConditionsImpl.accept() sets on it, the session bytes and the converter, each kept as given.
package util.card.enrollment;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.TermsAndConditionSession;

import util.codec.ErrorConverter;

final class TermsSession implements TermsAndConditionSession {
    private byte[] sessionBytes;
    private ErrorConverter errorConverter;

    void setSessionBytes(byte[] sessionBytes) {
        this.sessionBytes = sessionBytes;
    }

    void setErrorConverter(ErrorConverter errorConverter) {
        this.errorConverter = errorConverter;
    }
}
