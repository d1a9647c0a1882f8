// Stand-in for the Zenvonix/Faceoff SDK's LivenessNotSupportedException (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint;

public class LivenessNotSupportedException extends Exception {
    public LivenessNotSupportedException(String message) {
        super(message);
    }
}
