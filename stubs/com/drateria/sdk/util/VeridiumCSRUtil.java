// Stand-in for the biometrics SDK's certificate request helper (vendor code; not in the tree, no registry serves it): it would make the
// device's key pair and certificate request for the licence server, and a PKCS#12 store from the server's certificate.
// The licence enrolment is not part of this build and no key is made: both throw saying so.
package com.drateria.sdk.util;

public final class VeridiumCSRUtil {
    private VeridiumCSRUtil() {}

    public static String[] generateCSR(String deviceId, String commonName, String packageName) {
        throw new UnsupportedOperationException("the licence enrolment is not part of this build");
    }

    public static String generateP12(String privateKey, String certificate, String packageName) {
        throw new UnsupportedOperationException("the licence enrolment is not part of this build");
    }
}
