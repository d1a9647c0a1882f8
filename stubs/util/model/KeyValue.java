// Stand-in for the wallet SDK's key/value entry KeyValue (absent from the tree; no registry serves it): the entry that
// EntryFilter builds from an accepted setting.
package util.model;

public final class KeyValue {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
