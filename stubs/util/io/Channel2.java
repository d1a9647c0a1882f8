// Stand-in for the wallet SDK's record channel (absent from the tree; no registry serves it): the methods that
// util.secure.flow.RecordProcessor calls.
package util.io;

import java.util.List;

public interface Channel2 {
    List readAll() throws ChannelException;

    byte[] process(byte[] key) throws ChannelException;

    void exchange(byte[] key, byte[] value) throws ChannelException;

    void flush() throws ChannelException;

    boolean isOpen();
}
