// Stand-in for the wallet SDK's custom payment configuration (absent from the tree; no registry serves it): the base
// class of util.payment.PaymentConfig, which uses nothing of it, and the default that PaymentReadiness$2 builds.
package com.welrotec.mfs.mwsdk.payment;

public abstract class CustomConfiguration {

    // util.h.xy.init.PaymentReadiness$2 builds the default configuration when none is given; no caller sets anything.
    public static class Builder {
        public CustomConfiguration build() {
            return new CustomConfiguration() {
            };
        }
    }
}
