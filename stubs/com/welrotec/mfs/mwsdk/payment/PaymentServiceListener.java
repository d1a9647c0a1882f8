// Stand-in for the wallet SDK's base payment-service listener (absent from the tree; no registry serves it). Its callers here
// (QRCodePaymentServiceListener, RemotePaymentServiceListener extend it) name the type; PaymentCallbacks hands errors to it.
package com.welrotec.mfs.mwsdk.payment;

import com.welrotec.mfs.mwsdk.sdkconfig.SDKError;

public interface PaymentServiceListener {
    void onError(SDKError<PaymentServiceErrorCode> error);
}
