// Stand-in for the wallet SDK's key registry (absent from the tree; no registry serves it): EncryptedBundle resolves
// the id of the key it stores under. The SDK's key registry is not part of this build: resolving fails.
package util.registry;

public final class AlgorithmRegistry {
    private static final AlgorithmRegistry INSTANCE = new AlgorithmRegistry();

    private AlgorithmRegistry() {
    }

    public static AlgorithmRegistry getInstance() {
        return INSTANCE;
    }

    public byte[] resolve(KeySource source) {
        throw new UnsupportedOperationException("the wallet SDK's key registry is not part of this build");
    }
}
