// Stand-in for the wallet SDK's settings holder StreamData (absent from the tree; no registry serves it): the settings that
// EntryFilter reads, three groups of key/value pairs by key.
package util.filter;

import java.util.EnumMap;
import java.util.Map;

public final class StreamData {
    public enum SettingKey {
        FIRST, SECOND, THIRD
    }

    public static final class Settings {
        private final Map<SettingKey, Map<String, String>> groups = new EnumMap<>(SettingKey.class);

        public Map<String, String> get(SettingKey key) {
            return groups.get(key);
        }
    }
}
