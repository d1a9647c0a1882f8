// Stand-in for the wallet SDK's signed certificate request SignedRequest (util.crypto; absent from the tree, no
// registry serves it): util.crypto.CryptoHelper reads its serial counter and builds a request from the signing
// algorithm, subject, subject key, attributes and signing key. The SDK's request format is given nowhere, so build
// throws.
package util.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.security.auth.x500.X500Principal;

import util.core.security.cert.RequestAttributes;

public class SignedRequest {
    public static int counter;

    public SignedRequest(String algorithm, X500Principal subject, PublicKey subjectKey, RequestAttributes attributes,
            PrivateKey signingKey) {
    }

    public byte[] build() {
        throw new IllegalStateException("the wallet SDK's certificate-request signer is not part of this build");
    }
}
