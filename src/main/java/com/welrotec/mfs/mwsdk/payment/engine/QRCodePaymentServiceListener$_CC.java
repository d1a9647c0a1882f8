/*
 * Provides a static counterpart of onNextTransactionReady for QR code payment listeners, which
 * takes the listener as its first argument.
 */
package com.welrotec.mfs.mwsdk.payment.engine;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCard;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;

public final class QRCodePaymentServiceListener$_CC {
    /**
     * Ignores every argument, null ones included, and returns at once.
     */
    public static void $default$onNextTransactionReady(QRCodePaymentServiceListener _this, DeactivationStatus deactivationStatus, DigitalizedCardStatus newReadyCardToBeAddedStatus, DigitalizedCard newReadyCardToBeAdded) {
    }
}
