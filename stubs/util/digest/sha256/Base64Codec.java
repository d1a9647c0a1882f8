// Stand-in for the wallet SDK's helper Base64Codec (absent from the tree; no registry serves it): the array copy its
// caller uses.
package util.digest.sha256;

public final class Base64Codec {
    public static void copy(byte[] source, int sourcePos, byte[] dest, int destPos, int length) {
        System.arraycopy(source, sourcePos, dest, destPos, length);
    }
}
