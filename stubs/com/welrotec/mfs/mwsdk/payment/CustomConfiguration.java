// Stand-in for the wallet SDK's custom payment configuration (absent from the tree; no registry serves it): the base
// class of util.payment.PaymentConfig, which uses nothing of it.
package com.welrotec.mfs.mwsdk.payment;

public abstract class CustomConfiguration {
}
