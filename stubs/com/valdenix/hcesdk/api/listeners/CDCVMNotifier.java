// Stand-in for the HCE card SDK's own CDCVM listener (com.valdenix.hcesdk.api.listeners): no file holds it; written from its caller
// (CUP_GPO): told when a reader asks for on-device cardholder verification that was not done.
package com.valdenix.hcesdk.api.listeners;

public interface CDCVMNotifier {
    void cdcvmNotAcquired();
}
