package util.storage.db;

import android.content.ContentValues;

import java.util.Map;

/** Represents a preference storage system where data are stored as key/value pairs. */
public interface ContentStore {

    /**
     * Initializes the database.
     *
     * @param  table the given table name.
     */
    void open(Row table) throws CipherResult;

    /**
     * Closes the database and wills release any system resources held.
     *
     * @param  table the given table name.
     */
    void close(Row table) throws CipherResult;

    /**
     * Check if the given key exists.
     *
     * @param  table the given table name.
     */
    boolean exists(Row table, String key) throws CipherResult;

    /**
     * Retrieves the given preferences based on the given {@link Row}.
     *
     * @param table the given table name.
     * @param key the given key identifier.
     * @return a map containing key/value pairs.
     */
    Map<String, byte[]> load(Row table, String key) throws CipherResult;

    /**
     * Adds a new preference entry in the database.
     *
     * @param table the given table name.
     * @param key the given key identifier.
     * @param entry row values represents to a single preference (key/value pairs).
     */
    void insert(Row table, String key, ContentValues entry) throws CipherResult;

    /** Modifies existing row based on the given {@link Row row} parameters.
     *
     *  @param  table   the given table name.
     *  @param  key     the given key identifier.
     *  @param  entry   row values represents to a single preference (key/value pairs).
     */
    void update(Row table, String key, ContentValues entry) throws CipherResult;

    /**
     * Clears rows based on the given {@link Row} parameters.
     * @param table the given table name.
     * @param key the key identifier or null for all
     */
    boolean delete(Row table, String key) throws CipherResult;
}
