// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the HMAC
// over a digest that KeyDerivation's key generator runs, handed on to the served spongycastle (bcprov).
package util.h.xy.eh;

import org.spongycastle.crypto.macs.HMac;

import util.h.xy.ea.mc;

public class b_2 extends HMac {
    public b_2(mc digest) {
        super(digest);
    }
}
