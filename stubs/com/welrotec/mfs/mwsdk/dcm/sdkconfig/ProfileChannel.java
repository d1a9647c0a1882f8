// Stand-in for the wallet SDK's card-profile payment channels (absent from the tree; no registry serves it): the
// channels that util.payment.support.MediaChannelChecker compares with the configured channel code. The SDK's codes are
// given nowhere; each is its ordinal plus one, as one byte (a guess).
package com.welrotec.mfs.mwsdk.dcm.sdkconfig;

public enum ProfileChannel {
    CONTACTLESS, QR, DSRP, CONTACTLESS_AND_QR, CONTACTLESS_AND_DSRP, CONTACTLESS_AND_DSRP_AND_QR;

    public byte[] getCode() {
        return new byte[]{(byte) (ordinal() + 1)};
    }
}
