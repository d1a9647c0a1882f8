// Stand-in for the wallet SDK's helper Base64Codec (absent from the tree; no registry serves it): the array copy its
// caller uses, and the Base64 encoding (no line breaks) util.device.identity.DeviceIdentifier gives an id in.
package util.digest.sha256;

public final class Base64Codec {
    public static void copy(byte[] source, int sourcePos, byte[] dest, int destPos, int length) {
        System.arraycopy(source, sourcePos, dest, destPos, length);
    }

    public static byte[] encode(byte[] data) {
        return java.util.Base64.getEncoder().encode(data);
    }
}
