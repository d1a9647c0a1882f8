// Stand-in for the wallet SDK's obfuscated copy of a crypto library (util.h.xy.e*; absent from the tree): the GCM
// cipher SecureCipher runs, handed on to the served spongycastle (bcprov): ˏ(boolean, params) initialises, ˋ(int) gives the output
// size, ˋ(in, off, len, out, outOff) processes, ˏ(out, off) finishes, as SecureCipher calls them.
package util.h.xy.ek;

import org.spongycastle.crypto.CipherParameters;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.modes.GCMBlockCipher;

import util.h.xy.ec.re;
import util.h.xy.eg.a_2;

public class ma {
    private final GCMBlockCipher cipher;

    public ma(a_2 engine) {
        cipher = new GCMBlockCipher(engine);
    }

    public void ˏ(boolean forEncryption, CipherParameters params) {
        cipher.init(forEncryption, params);
    }

    public int ˋ(int length) {
        return cipher.getOutputSize(length);
    }

    public int ˋ(byte[] in, int inOff, int length, byte[] out, int outOff) {
        return cipher.processBytes(in, inOff, length, out, outOff);
    }

    public int ˏ(byte[] out, int outOff) throws re {
        try {
            return cipher.doFinal(out, outOff);
        } catch (InvalidCipherTextException e) {
            throw new re(e.getMessage());
        }
    }
}
