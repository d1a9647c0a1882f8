// Stand-in for the wallet SDK's key source names (absent from the tree; no registry serves it): the one EncryptedBundle
// resolves.
package util.registry;

public enum KeySource {
    DEFAULT
}
