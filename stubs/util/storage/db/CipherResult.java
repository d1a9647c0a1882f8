// Stand-in for the wallet SDK's database failure (absent from the tree; no registry serves it): the checked exception
// that util.storage.db.ContentStore declares.
package util.storage.db;

public class CipherResult extends Exception {
    public CipherResult(String message) {
        super(message);
    }
}
