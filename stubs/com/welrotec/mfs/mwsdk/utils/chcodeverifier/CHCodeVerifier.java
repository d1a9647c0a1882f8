// Stand-in for the wallet SDK's cardholder-code verifier type (absent from the tree; no registry serves it): the type
// WalletPinManager hands to the wallet-PIN service; no caller calls a member of it.
package com.welrotec.mfs.mwsdk.utils.chcodeverifier;

public interface CHCodeVerifier {
}
