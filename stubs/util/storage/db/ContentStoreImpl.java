// Stand-in for the wallet SDK's preference database ContentStoreImpl (absent from the tree; no registry serves it): the
// ContentStore that DatabaseProvider creates, keeping each table's rows in memory for the process's life.
package util.storage.db;

import android.content.ContentValues;

import java.util.HashMap;
import java.util.Map;

public final class ContentStoreImpl implements ContentStore {
    private final Map<String, Map<String, Map<String, byte[]>>> tables = new HashMap<>();

    private Map<String, Map<String, byte[]>> table(Row table) throws CipherResult {
        Map<String, Map<String, byte[]>> rows = tables.get(table.getKey());
        if (rows == null) {
            throw new CipherResult("table not open: " + table.getKey());
        }
        return rows;
    }

    private static Map<String, byte[]> toRow(ContentValues entry) {
        Map<String, byte[]> row = new HashMap<>();
        for (String column : entry.keySet()) {
            Object value = entry.get(column);
            row.put(column, value instanceof byte[] ? (byte[]) value : value == null ? null : String.valueOf(value).getBytes());
        }
        return row;
    }

    @Override
    public synchronized void open(Row table) {
        if (!tables.containsKey(table.getKey())) {
            tables.put(table.getKey(), new HashMap<>());
        }
    }

    @Override
    public synchronized void close(Row table) {
    }

    @Override
    public synchronized boolean exists(Row table, String key) throws CipherResult {
        return table(table).containsKey(key);
    }

    @Override
    public synchronized Map<String, byte[]> load(Row table, String key) throws CipherResult {
        return table(table).get(key);
    }

    @Override
    public synchronized void insert(Row table, String key, ContentValues entry) throws CipherResult {
        table(table).put(key, toRow(entry));
    }

    @Override
    public synchronized void update(Row table, String key, ContentValues entry) throws CipherResult {
        Map<String, byte[]> row = table(table).get(key);
        if (row == null) {
            throw new CipherResult("no row " + key);
        }
        row.putAll(toRow(entry));
    }

    @Override
    public synchronized boolean delete(Row table, String key) throws CipherResult {
        return table(table).remove(key) != null;
    }
}
