// Stand-in for the wallet SDK's provisioning-service error (absent from the tree; no registry serves it): the type that
// the access-token listeners receive, and the error that the provisioning tasks build: its code, the server's code and
// sub-code, the digital card it concerns, a message and the cause (the access-token task adds one more value, always
// null there). Each is kept as given; PushListener reads the server's code (as the CPS error code) and the message.
package com.welrotec.mfs.mwsdk.provisioning.model;

public class ProvisioningServiceError {
    private final ProvisioningServiceErrorCodes errorCode;
    private final int serverCode;
    private final int serverSubCode;
    private final String digitalCardId;
    private final String errorMessage;
    private final Throwable cause;

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, int serverCode, int serverSubCode,
            String digitalCardId, String errorMessage, Throwable cause) {
        this.errorCode = errorCode;
        this.serverCode = serverCode;
        this.serverSubCode = serverSubCode;
        this.digitalCardId = digitalCardId;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }

    public ProvisioningServiceError(ProvisioningServiceErrorCodes errorCode, int serverCode, int serverSubCode,
            String digitalCardId, String errorMessage, Throwable cause, Object extra) {
        this(errorCode, serverCode, serverSubCode, digitalCardId, errorMessage, cause);
    }

    public int getCpsErrorCode() {
        return serverCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
