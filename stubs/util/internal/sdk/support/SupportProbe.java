// Stand-in for the wallet SDK's device support probe (absent from the tree; no registry serves it): the calls
// util.device.identity.DeviceIdentifier makes. The SDK's support service is not part of this build.
package util.internal.sdk.support;

import android.content.Context;

public final class SupportProbe {
    public static boolean isSupported(Context context) {
        throw new IllegalStateException("the wallet SDK's support probe is not part of this build");
    }

    public static boolean isEnabled(Context context) {
        throw new IllegalStateException("the wallet SDK's support probe is not part of this build");
    }

    public static String getIdString(Context context) {
        throw new IllegalStateException("the wallet SDK's support probe is not part of this build");
    }
}
