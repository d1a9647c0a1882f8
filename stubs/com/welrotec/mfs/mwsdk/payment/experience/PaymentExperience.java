// Stand-in for the wallet SDK's payment experience (absent from the tree; no registry serves it): the values its
// callers name.
package com.welrotec.mfs.mwsdk.payment.experience;

public enum PaymentExperience {
    ONE_TAP_ENABLED,
    ONE_TAP_REQUIRES_SDK_INITIALIZED,
    TWO_TAP_ALWAYS
}
