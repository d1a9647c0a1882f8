// Stand-in for the wallet SDK's string-decoding state StringDecodeState (absent from the tree; no registry serves it): a
// plain class with the public static fields util.device.identity.DeviceIdentifier uses. It decodes nothing.
package util.internal.text.decode;

public class StringDecodeState {
    public static final Object lock = new Object();
    public static int key;
    public static int index;
}
