/*
 * Declares a store of byte arrays keyed by string alias, with calls to read, write, test or remove
 * one entry or clear all entries, each able to throw StoreException.
 */
package util.crypto.keys2;

import java.io.IOException;

import util.securestore.StoreException;

public interface KeyStore2 {

    byte[] get(String alias) throws IOException, StoreException;

    void put(String alias, byte[] data) throws StoreException, IOException;

    void clear() throws StoreException;

    void remove(String alias) throws IOException, StoreException;

    boolean contains(String alias) throws IOException, StoreException;

    /**
     * Takes a password and a confirmation as char arrays and reports the result of the check as a
     * boolean.
     */
    boolean verifyKey(char[] password, char[] confirm) throws StoreException;
}
