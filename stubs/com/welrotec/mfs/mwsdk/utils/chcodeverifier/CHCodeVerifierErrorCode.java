// Stand-in for the wallet SDK's cardholder-code verifier error codes (absent from the tree; no registry serves it):
// the value the wallet-PIN runnable reports.
package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

public enum CHCodeVerifierErrorCode {
    WRONG_PIN
}
