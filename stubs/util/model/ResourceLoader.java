// Stand-in for the wallet SDK's resource loader (absent from the tree; no registry serves it): the call
// util.secure.DeviceSecurity makes for the device's restriction state. The SDK's loader is not part of this build.
package util.model;

import android.content.Context;

public final class ResourceLoader {
    public Object loadResource(Context context, int id) {
        throw new IllegalStateException("the wallet SDK's resource loader is not part of this build");
    }
}
