// Stand-in for the wallet SDK's cardholder verification method (absent from the tree; no registry serves it): the
// methods its callers name.
package com.welrotec.mfs.mwsdk.payment;

public enum CHVerificationMethod {
    NONE,
    WALLET_PIN,
    DEVICE_KEYGUARD,
    BIOMETRICS
}
