// Stand-in for the wallet SDK's channel exception (absent from the tree; no registry serves it).
package util.io;

public class ChannelException extends Exception {
    public ChannelException(String message) {
        super(message);
    }

    // util.h.xy.cr.ValueFactory adds an error code; no caller reads it.
    public ChannelException(String message, int code) {
        super(message);
    }
}
