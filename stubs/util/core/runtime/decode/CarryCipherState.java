// Stand-in for the wallet SDK's string-decoding state util.core.runtime.decode.CarryCipherState (absent from the tree; no registry serves it): a plain
// class with the public static members ListSuccessTask uses. It decodes nothing.
package util.core.runtime.decode;

public class CarryCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
}
