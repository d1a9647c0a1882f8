// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the HKDF key
// generator that KeyDerivation runs, handed on to the served spongycastle (bcprov): ˎ(params) initialises, ˊ(out, off, len)
// fills out, as KeyDerivation calls them.
package util.h.xy.ei;

import org.spongycastle.crypto.generators.HKDFBytesGenerator;

import util.h.xy.eh.b_2;
import util.h.xy.en.rb;

public class ra {
    private final HKDFBytesGenerator generator;

    public ra(b_2 hmac) {
        generator = new HKDFBytesGenerator(hmac.getUnderlyingDigest());
    }

    public void ˎ(rb params) {
        generator.init(params);
    }

    public int ˊ(byte[] out, int outOff, int length) {
        return generator.generateBytes(out, outOff, length);
    }
}
