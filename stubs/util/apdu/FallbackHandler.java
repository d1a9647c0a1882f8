// Stand-in for the wallet SDK's fallback APDU handler FallbackHandler (absent from the tree; no registry serves it): the
// call util.apdu.PaymentResponseProvider makes at the end of a transaction when the fallback is enabled. Its answer is
// the SDK's payment engine's work, which is not part of this build.
package util.apdu;

import android.os.Bundle;

final class FallbackHandler {
    static byte[] handleFallback(byte[] data, Bundle bundle) {
        throw new UnsupportedOperationException("the wallet payment engine is not part of this build");
    }
}
