// Stand-in for the wallet SDK's string-decoding state holder CipherState (util.sdk.crypto.cipher; absent from the tree,
// no registry serves it): a plain class with the public static fields its caller
// (util.payment.contactless.ContactlessPresenter) uses. It decodes nothing.
package util.sdk.crypto.cipher;

public class CipherState {
    public static final Object LOCK = new Object();
    public static int index;
}
