// Stand-in for the wallet SDK's payment settings (absent from the tree; no registry serves it): the two settings
// util.apdu.PaymentHandler reads when the point of sale disconnects. The SDK's configuration that would set them is not
// part of this build, so both stay unset (false, 0).
package com.welrotec.mfs.mwsdk.payment;

public final class PaymentSettings {
    private static boolean pureRefundCompletionWithoutGenAC;
    private static int disableDeactivationOnPosDisconnect;

    public static boolean isPURERefundTransactionCompletionWithoutGenAC() {
        return pureRefundCompletionWithoutGenAC;
    }

    public static int getDisableDeactivationOnPosDisconnect() {
        return disableDeactivationOnPosDisconnect;
    }
}
