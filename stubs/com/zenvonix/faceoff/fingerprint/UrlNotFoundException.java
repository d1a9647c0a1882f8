// Stand-in for the Zenvonix/Faceoff SDK's UrlNotFoundException (vendor SDK; not part of this build).
package com.zenvonix.faceoff.fingerprint;

public class UrlNotFoundException extends Exception {
    public UrlNotFoundException(String message) {
        super(message);
    }
}
