package util.storage.db;

import java.util.Map;

/**
 * Represents a single row in a data table.
 */
public final class Row {

    /**
     * The key of the row.
     */
    private final String key;

    /**
     * The value of the row.
     */
    private final String value;

    /**
     * The values of the row.
     */
    private final Map<String, String> columns;

    public Row(String key, String value, Map<String, String> columns) {
        this.key = key;
        this.value = value;
        this.columns = columns;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public Map<String, String> getColumns() {
        return columns;
    }
}
