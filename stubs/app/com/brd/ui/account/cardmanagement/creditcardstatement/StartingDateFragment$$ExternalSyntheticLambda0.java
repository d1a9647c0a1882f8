// Stand-in for the obfuscator's opaque-value member injected into a D8-generated lambda class of the app (no source or
// registry holds it); MPPNotificationReplenishTokenResponse's integrity routine reads it. Like the rest of the obfuscator
// runtime stand-in it holds no value: reading it throws.
package app.com.brd.ui.account.cardmanagement.creditcardstatement;

public final class StartingDateFragment$$ExternalSyntheticLambda0 {
    private StartingDateFragment$$ExternalSyntheticLambda0() {
    }

    public static int opaqueValue() {
        throw new UnsupportedOperationException("The protected member table is not part of this build");
    }
}
