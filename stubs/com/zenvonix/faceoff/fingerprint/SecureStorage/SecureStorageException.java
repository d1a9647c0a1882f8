// Stand-in for the fingerprint SDK's SecureStorageException (absent from the tree; no registry serves it): the failure
// of its secure preferences.
package com.zenvonix.faceoff.fingerprint.SecureStorage;

public class SecureStorageException extends Exception {
    public SecureStorageException(String message) {
        super(message);
    }
}
