// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the digest
// under KeyDerivation's HMAC, handed on to the served spongycastle (bcprov). Which digest it is is given nowhere: SHA-256 is a guess.
package util.h.xy.ea;

import org.spongycastle.crypto.digests.SHA256Digest;

public class mc extends SHA256Digest {
}
