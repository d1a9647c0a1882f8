// Stand-in for the Zenvonix/Faceoff SDK's telemetry record sent to the vendor's server (not part of this build): one
// event with its time, code and JSON payload, as TelemetryHelper builds it (JSON names: the fields' own, a guess).
package com.zenvonix.faceoff.fingerprint.Telemetry;

public class Telemetry {
    private String timestamp;
    private String code;
    private String payload;

    public Telemetry() {}

    public Telemetry(String timestamp, String code, String payload) {
        this.timestamp = timestamp;
        this.code = code;
        this.payload = payload;
    }
}
