// Stand-in for the wallet SDK's string-decoding state KeyStreamState (absent from the tree; no registry serves it): a plain class
// with the public static fields util.cvm.verification.CardholderVerifier uses. Like the obfuscator runtime stand-in it
// decodes nothing.
package util.core.support.decode;

public class KeyStreamState {
    public static Object lock = new Object();
    public static int index;
    public static char nextChar;
}
