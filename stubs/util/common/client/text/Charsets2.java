// Stand-in for the wallet SDK's charset holder Charsets2 (absent from the tree; no registry serves it): the charset in which
// util.token.card.flow.CardLifecycle and util.card.pin.ChannelCheck turn card ids and channel names into bytes.
package util.common.client.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets2 {
    public static final Charset charset = StandardCharsets.UTF_8;
}
