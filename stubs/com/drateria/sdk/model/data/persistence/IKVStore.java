// Stand-in for the biometrics SDK's key-value store interface (vendor code; not in the tree, no registry serves it): the members
// LicensingStorage calls.
package com.drateria.sdk.model.data.persistence;

public interface IKVStore {
    boolean contains(String key);

    byte[] read(String key);

    void update(String key, byte[] value);

    void delete(String... keys);
}
