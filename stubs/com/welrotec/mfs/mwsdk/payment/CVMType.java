// Stand-in for the wallet SDK's cardholder-verification type (absent from the tree; no registry serves it): the value
// that util.cvm.DelegatedCvmVerifier hands to the secure channel.
package com.welrotec.mfs.mwsdk.payment;

public final class CVMType {
    private final int value;

    public CVMType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
