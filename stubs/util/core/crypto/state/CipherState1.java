// Stand-in for the wallet SDK's string-decoding state CipherState1 (absent from the tree; no registry serves it): a plain
// class with the public static fields util.secure.DeviceSecurity uses. Like the obfuscator runtime stand-in it decodes
// nothing.
package util.core.crypto.state;

public class CipherState1 {
    public static final Object GLOCK = new Object();
    public static int index;
    public static char value;
}
