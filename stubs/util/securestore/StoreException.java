// Stand-in for the wallet SDK's secure-store exception (absent from the tree; no registry serves it).
package util.securestore;

public class StoreException extends Exception {
    public StoreException(String message) {
        super(message);
    }
}
