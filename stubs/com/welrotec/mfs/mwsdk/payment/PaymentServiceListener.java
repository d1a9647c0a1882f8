// Stand-in for the wallet SDK's base payment-service listener (absent from the tree; no registry serves it). Its callers here
// (QRCodePaymentServiceListener, RemotePaymentServiceListener extend it) only name the type, so it declares no members.
package com.welrotec.mfs.mwsdk.payment;

public interface PaymentServiceListener {
}
