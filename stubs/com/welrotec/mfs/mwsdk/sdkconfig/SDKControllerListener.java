// Stand-in for the wallet SDK's payment set-up listener (absent from the tree; no registry serves it): the callback
// that util.h.xy.init.PaymentReadiness$1 calls when set-up is done.
package com.welrotec.mfs.mwsdk.sdkconfig;

public interface SDKControllerListener {
    void onSetupComplete();
}
