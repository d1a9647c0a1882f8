// Stand-in for the wallet SDK's code check (absent from the tree; no registry serves it): ResponseCallback asks it
// whether the code the user entered is there to be processed; otherwise the session keys are wiped.
package util.mobile.wallet.validation;

public final class FlagChecker {
    private FlagChecker() {
    }

    public static boolean isFlagged(byte[] data) {
        return data != null && data.length > 0;
    }
}
