// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the HKDF
// parameters that KeyDerivation builds with ˏ(key, nonce, data), handed on to the served spongycastle (bcprov) as (input key
// material, salt, info), in that order.
package util.h.xy.en;

import org.spongycastle.crypto.params.HKDFParameters;

public class rb extends HKDFParameters {
    private rb(byte[] ikm, byte[] salt, byte[] info) {
        super(ikm, salt, info);
    }

    public static rb ˏ(byte[] ikm, byte[] salt, byte[] info) {
        return new rb(ikm, salt, info);
    }
}
