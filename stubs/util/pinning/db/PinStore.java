// Stand-in for the wallet SDK's certificate-pin store PinStore (absent from the tree; no registry serves it): the pinned
// certificate hashes (byte[] each) of an issuer name, as PinningTrustManager looks them up, and the hash it compares
// them with (SHA-256: the algorithm is given nowhere, a guess).
package util.pinning.db;

import java.util.List;

public interface PinStore {
    List getPins(String name);

    static byte[] hash(byte[] data) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
