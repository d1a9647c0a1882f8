/*
 * Translates the numeric error code of a failed ServiceRequest into a ProvisioningServiceError,
 * choosing an error category from the code and copying the request's sub-code, raw code, detail
 * and extra alongside it.
 */
package util.provisioning;

import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;

public final class ProvisioningErrorMapper {

  private static final String className = util.payment.sdk.enrollment.EnrollmentProvisioner.class.getName();

  public static ProvisioningServiceError toServiceError(ServiceRequest request) {

    ProvisioningServiceErrorCodes serviceErrorCode;
    int errorCode =  request.getErrorCode();

    // Checks run in order and the first match wins; for example 675 falls in the 671 to 678 range
    // and yields COMMON_SERVER_ERROR, as does any code not listed, such as 500.
    if (523 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.ENROLLMENT_REQUIRED;

    } else if (524 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.CARD_NOT_ENROLLED;

    } else if (597 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.ENROLLMENT_CREDENTIAL_EXPIRED;

    } else if (555 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.ENROLLMENT_TRY_LIMIT_EXCEEDED;

    } else if (554 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.ENROLLMENT_WRONG_ACTIVATION_CODE;

    } else if (561 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.CARD_STATE_DESYNCHRO;

    } else if (581 == errorCode
        || (671 <= errorCode && errorCode <= 678)) {
      serviceErrorCode = ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR;

    } else if (603 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.SDK_NEED_TO_BE_UPGRADED;

    } else if (599 == errorCode) {
      serviceErrorCode = ProvisioningServiceErrorCodes.DEVICE_STATE_NOT_OK;

    } else {
      serviceErrorCode = ProvisioningServiceErrorCodes.COMMON_SERVER_ERROR;
    }

    // When the request has no detail, the chosen category's toString text is used as the message
    // instead.
    return new ProvisioningServiceError(
      serviceErrorCode,
      request.getSubCode(),
      errorCode,
      null,
      (null != request.getDetail() ? request.getDetail() : serviceErrorCode.toString()),
      request.getExtra()
    );
  }
}
