// Stand-in for the wallet SDK's key-algorithm source KeySource (util.crypto; absent from the tree, no registry serves
// it): util.crypto.CryptoHelper asks it for the algorithm name of each key factory and generator. The names are the
// SDK's and given nowhere in the tree, so nextKey throws.
package util.crypto;

public class KeySource {
    public static final KeySource instance = new KeySource();

    public String nextKey() {
        throw new IllegalStateException("the wallet SDK's key-algorithm source is not part of this build");
    }
}
