// Stand-in for the wallet SDK's response transform (absent from the tree; no registry serves it): the member
// BaseResponseHandler calls. The SDK's transform is not part of this build.
package util.h.xy.ex;

public final class ByteArrayTransform {
    public static void transform(byte[] data) {
        throw new UnsupportedOperationException("the wallet SDK's response transform is not part of this build");
    }
}
