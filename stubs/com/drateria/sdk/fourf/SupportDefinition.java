// Stand-in for the biometrics SDK's per-device support table (vendor code; not in the tree, no registry serves it): no device is
// listed, so the torch stays enabled and metering areas are used where the camera offers them.
package com.drateria.sdk.fourf;

public final class SupportDefinition {
    public static boolean disableTorch = false;

    private SupportDefinition() {}

    public static boolean use_metering_areas() {
        return true;
    }
}
