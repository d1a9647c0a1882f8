// Stand-in for the wallet SDK's tag-list parser (absent from the tree; no registry serves it): BaseResponseHandler asks
// it for the tags of a prepared response; this build holds no card profile, so there is no such list.
package util.payment.support;

import java.util.List;

public final class TagListParser {
    public List<Byte> parse(byte[] data) {
        return null;
    }
}
