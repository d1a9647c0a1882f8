// Stand-in for the wallet SDK's record store behind a path (absent from the tree; no registry serves it): the
// Channel2 members that util.secure.flow.RecordProcessor calls, over records kept in memory for this path. The SDK's
// three stores (primary, secondary, tertiary) differ in ways no caller shows; the other two are this one (a guess).
package util.h.xy.cr;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import util.io.Channel2;
import util.io.ChannelException;

public class PrimaryChannel implements Channel2 {
    private final String path;
    private final Map<String, byte[][]> records = new LinkedHashMap<>();
    private boolean open = true;

    public PrimaryChannel(String path) {
        this.path = path;
    }

    @Override
    public List readAll() throws ChannelException {
        List<byte[]> keys = new ArrayList<>();
        for (byte[][] record : records.values()) keys.add(record[0].clone());
        return keys;
    }

    @Override
    public byte[] process(byte[] key) throws ChannelException {
        byte[][] record = records.get(new String(key, java.nio.charset.StandardCharsets.ISO_8859_1));
        if (record == null) throw new ChannelException(path);
        return record[1];
    }

    @Override
    public void exchange(byte[] key, byte[] value) throws ChannelException {
        records.put(new String(key, java.nio.charset.StandardCharsets.ISO_8859_1), new byte[][]{key.clone(), value});
    }

    @Override
    public void flush() throws ChannelException {
        open = false;
    }

    @Override
    public boolean isOpen() {
        return open;
    }
}
