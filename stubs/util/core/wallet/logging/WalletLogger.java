// Stand-in for the wallet SDK's logger WalletLogger (absent from the tree; no registry serves it): written from its
// caller (util.apdu.PaymentStateDispatcher), it writes each entry to the Android log.
package util.core.wallet.logging;

import android.util.Log;

public final class WalletLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
