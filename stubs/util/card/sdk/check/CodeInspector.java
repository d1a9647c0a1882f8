// Stand-in for the wallet SDK's code check CodeInspector (absent from the tree; no registry serves it): util.card.pin.ChannelCheck
// checks a profile's channel code before matching it, as ArrayWiper.inspect checks its arrays.
package util.card.sdk.check;

public final class CodeInspector {
    public static void inspect(byte[] code) {
        if (code == null) {
            throw new IllegalArgumentException("null channel code");
        }
    }
}
