// Stand-in for the Zenvonix/Faceoff SDK's telemetry record sent to the vendor's server (not part of this build).
package com.zenvonix.faceoff.fingerprint.Telemetry;

public class Telemetry {
    public Telemetry() {}
}
