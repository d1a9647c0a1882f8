// Stand-in for the fingerprint SDK's telemetry payload ScanningPayload (absent from the tree; no registry serves it):
// the type TelemetryHelper.trackScanning takes; no caller shows its members.
package com.zenvonix.faceoff.fingerprint.Telemetry;

public class ScanningPayload {
}
