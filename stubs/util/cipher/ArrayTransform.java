// Stand-in for the wallet SDK's string-decoding helper ArrayTransform (absent from the tree; no registry serves it):
// its buffer preparation serves only decoding and, like the obfuscator runtime stand-in, throws.
package util.cipher;

public class ArrayTransform {
    public static char[] transform(long seed, char[] encoded) {
        throw new IllegalStateException("protected member table is not part of this build");
    }
}
