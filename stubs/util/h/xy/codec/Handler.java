// Stand-in for the wallet SDK's block handler (absent from the tree; no registry serves it): the one method that
// util.h.xy.codec.HandlerChain calls.
package util.h.xy.codec;

public interface Handler {
    Handler handle(ByteBlock block);
}
