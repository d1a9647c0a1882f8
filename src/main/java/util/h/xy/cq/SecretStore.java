/*
 * Contract to write and read back a key as bytes and to report whether a key is loaded.
 */
package util.h.xy.cq;

public interface SecretStore {

    void writeKey(byte[] data) throws KeyAccessException;

    byte[] readKey() throws KeyAccessException;

    boolean isLoaded();
}
