// Stand-in for the fingerprint SDK's FaceoffLicense (absent from the tree; no registry serves it): the licence key an
// app may configure in code. None is configured here: licensing and telemetry then read the manifest's meta-data.
package com.zenvonix.faceoff.fingerprint.licensing;

public final class FaceoffLicense {
    public static String licenseKey;
}
