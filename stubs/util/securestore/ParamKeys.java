// Stand-in for the wallet SDK's secure-store field names (absent from the tree; no registry serves it): the four that
// EncryptedBundle stores its parts under.
package util.securestore;

public final class ParamKeys {
    private ParamKeys() {
    }

    public enum Names {
        FIRST,
        SECOND,
        THIRD,
        LAST
    }
}
