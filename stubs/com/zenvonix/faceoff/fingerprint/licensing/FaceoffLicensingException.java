// Stand-in for the fingerprint SDK's FaceoffLicensingException (absent from the tree; no registry serves it): the
// licensing failure LicensingHelper records.
package com.zenvonix.faceoff.fingerprint.licensing;

public class FaceoffLicensingException extends Exception {
    public FaceoffLicensingException(String message) {
        super(message);
    }
}
