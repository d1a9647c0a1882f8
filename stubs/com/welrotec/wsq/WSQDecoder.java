// Stand-in for the vendor WSQ fingerprint-image decoder (native vendor library; not part of this build).
package com.welrotec.wsq;

public class WSQDecoder {
    public static WSQImage decode(byte[] data) {
        throw new UnsupportedOperationException("The WSQ decoder library is not part of this build");
    }
}
