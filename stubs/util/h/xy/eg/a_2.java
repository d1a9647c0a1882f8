// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the block
// cipher that SecureCipher puts under GCM with a 128-bit tag, AES, handed on to the served spongycastle (bcprov).
package util.h.xy.eg;

import org.spongycastle.crypto.engines.AESEngine;

public class a_2 extends AESEngine {
}
