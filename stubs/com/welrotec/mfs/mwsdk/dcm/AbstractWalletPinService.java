// Stand-in for the wallet SDK's wallet-PIN service base (absent from the tree; no registry serves it): the members
// WalletPinManager calls on the service the app attaches. The app's own subclass is given nowhere.
package com.welrotec.mfs.mwsdk.dcm;

import com.welrotec.mfs.mwsdk.utils.chcodeverifier.CHCodeVerifier;

public abstract class AbstractWalletPinService {
    public abstract WalletPinEventListener setupListener();

    public abstract void onSetWalletPin(CHCodeVerifier verifier);

    public abstract void onVerifyWalletPin(CHCodeVerifier verifier);
}
