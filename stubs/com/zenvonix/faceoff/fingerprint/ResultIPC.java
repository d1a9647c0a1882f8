// Stand-in for the Zenvonix/Faceoff SDK's result hand-over between its scanner screen and the app (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint;

/** No scanner runs in this build, so no response is ever handed over. */
public class ResultIPC {
    private static final ResultIPC INSTANCE = new ResultIPC();

    public static ResultIPC getInstance() {
        return INSTANCE;
    }

    public FingerprintResponse getFingerprintResponse(String key) {
        return null;
    }

    public FingerprintResponse getFingerprintResponse(int key) {
        return getFingerprintResponse(String.valueOf(key));
    }
}
