// Stand-in for the wallet SDK's device-restriction check RestrictionChecker (absent from the tree; no registry serves it):
// the check util.apdu.PaymentResponseProvider makes before it tells the listener of the SDK's state. The rule (the mode
// that the SDK's resource loader reports) is the SDK's and is not part of this build.
package util.apdu;

final class RestrictionChecker {
    static boolean isRestricted() {
        throw new UnsupportedOperationException("the wallet SDK's device-restriction check is not part of this build");
    }
}
