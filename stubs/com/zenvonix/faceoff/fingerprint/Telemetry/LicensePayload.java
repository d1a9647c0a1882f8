// Stand-in for the fingerprint SDK's telemetry payload LicensePayload (absent from the tree; no registry serves it): what
// LicensingHelper reports, as TelemetryHelper sends it through Gson. Its JSON names are the fields' own (a guess).
package com.zenvonix.faceoff.fingerprint.Telemetry;

import com.zenvonix.faceoff.fingerprint.licensing.License;

public class LicensePayload {
    private String error;
    private License license;
    private boolean fromCache;
    private boolean valid;
    private boolean inGracePeriod;

    public LicensePayload(Exception error) {
        this.error = error == null ? null : String.valueOf(error.getMessage());
    }

    public LicensePayload(String error) {
        this.error = error;
    }

    public LicensePayload(License license, boolean fromCache, boolean valid, boolean inGracePeriod) {
        this.license = license;
        this.fromCache = fromCache;
        this.valid = valid;
        this.inGracePeriod = inGracePeriod;
    }
}
