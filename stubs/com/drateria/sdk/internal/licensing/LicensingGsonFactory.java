// Stand-in for the biometrics SDK's licensing Gson factory (vendor code; not in the tree, no registry serves it): the Gson instance that
// LicensingManager parses licence JSON with; a plain Gson (no file shows any adapter it registers).
package com.drateria.sdk.internal.licensing;

import com.google.gson.Gson;

public final class LicensingGsonFactory {
    private LicensingGsonFactory() {}

    public static Gson getGson() {
        return new Gson();
    }
}
