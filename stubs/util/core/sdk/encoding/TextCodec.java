// Stand-in for the wallet SDK's text codec (absent from the tree; no registry serves it): ProvisionRequestBuilder turns
// each JSON value into bytes and back through it. Base64 (no line breaks) is taken as its encoding.
package util.core.sdk.encoding;

import android.util.Base64;

public final class TextCodec {
    public static final TextCodec codec = new TextCodec();

    private TextCodec() {
    }

    public byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
