// Stand-in for the wallet SDK's provisioning-service error codes (absent from the tree; no registry serves it): the
// values that util.enrollment.provisioning's tasks, util.wallet.provisioning.enrollment.ProvisionWorkTask and
// util.provisioning.ProvisioningErrorMapper report.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum ProvisioningServiceErrorCodes {
    ASM_ERROR,
    CARD_NOT_ENROLLED,
    CARD_STATE_DESYNCHRO,
    COMMON_SERVER_ERROR,
    DEVICE_STATE_NOT_OK,
    ENROLLMENT_BLOCKED_SECURE_WALLET_ENROLLMENT_REQUIRED,
    ENROLLMENT_CREDENTIAL_EXPIRED,
    ENROLLMENT_REQUIRED,
    ENROLLMENT_TRY_LIMIT_EXCEEDED,
    ENROLLMENT_WRONG_ACTIVATION_CODE,
    INVALID_DIGITALCARDID,
    SDK_INTERNAL_COMPONENT_ERROR,
    SDK_NEED_TO_BE_UPGRADED
}
