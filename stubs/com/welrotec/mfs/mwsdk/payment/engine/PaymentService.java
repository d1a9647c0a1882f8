// Stand-in for the wallet SDK's payment service (absent from the tree; no registry serves it). Its callers here
// (QRCodePaymentServiceListener, RemotePaymentServiceListener) only name the type, so it declares no members.
package com.welrotec.mfs.mwsdk.payment.engine;

public interface PaymentService {
}
