// Stand-in for the wallet SDK's string-decoding state CipherState (absent from the tree; no registry serves it): a
// plain class with the public static fields its callers use. Like the obfuscator runtime stand-in it decodes nothing.
package util.crypto.text.state;

public class CipherState {
    public static Object lock = new Object();
    public static int index;
}
