// Stand-in for the wallet SDK's payment-service error codes (absent from the tree; no registry serves it): the values its callers (WelrotecPaymentListener, PaymentErrorReporter, PaymentCallbacks, PaymentFlow$3, PaymentStateDispatcher) name.
package com.welrotec.mfs.mwsdk.payment;

public enum PaymentServiceErrorCode {
    POS_COMM_DISCONNECTED,
    CARD_SUSPENDED,
    CARD_NOT_EXISTING,
    CARD_OUT_OF_PAYMENT_KEYS,
    NO_DEFAULT_CARD,
    BIOFP_CONDITION_NOT_SATISFIED,
    PAYMENT_NOT_ALLOWED_UPGRADE_NEEDED,
    PAYMENT_NOT_ALLOWED_SDK_INIT_ONGOING,
    ERROR_READING_PAYMENT_CHANNEL,
    KEY_STORE_INACCESSIBLE,
    PAYMENT_NOT_ALLOWED_SDK_NOT_INITIALIZED,
    CARD_ACTIVATION_FAILED,
    UNSUPPORTED_CARD_TYPE,
    OPERATION_NOT_ALLOWED,
    INTERNAL_ERROR
}
