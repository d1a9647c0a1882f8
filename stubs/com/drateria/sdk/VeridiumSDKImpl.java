// Stand-in for the biometrics SDK's core (vendor code; not in the tree, no registry serves it): only the version code that
// ExportConfig writes into its software info. No file gives the SDK's version, so it reports 0.
package com.drateria.sdk;

public final class VeridiumSDKImpl {
    private VeridiumSDKImpl() {}

    public static int getVersionCode() {
        return 0;
    }
}
