package util.filter;

import android.content.Context;

import java.util.Iterator;
import java.util.Map;

import util.model.CipherException;
import util.model.EntryList;
import util.model.KeyValue;

/**
 * This class filters the given settings according to the embedded rules.
 */
public final class EntryFilter {

    /**
     * Filters the specific settings according to the requested flags.
     * @param context the application context.
     * @param flags the selected settings flags.
     * @param settings the actual settings as provided to the client.
     * @return the filtered entries according to the given settings, or null if none matched.
     * @throws CipherException if the context, the flags or the settings are invalid.
     */
    public EntryList<KeyValue> filterEntries(final Context context, final int flags,
                                             final StreamData.Settings settings)
            throws CipherException {
        // Stays null until an entry is accepted, so callers get null rather than an empty list
        // when every group is missing, empty or has no match.
        EntryList<KeyValue> transferred = null;

        if (context == null) {
            // Context is checked before flags and settings, so a null context reports 103 even
            // when the other arguments are also invalid.
            throw new CipherException(103, null);
        }

        // Check data flags.
        ArgChecker.checkFlags(flags);

        // Any of the bits in 0x1F0000 requires the 0x20000 bit.
        if ((flags & 0x1F0000) != 0) {
            // 0x20000 lies inside the 0x1F0000 mask, so 0x20000 alone passes. 0x40000 alone throws
            // 117, while 0x60000 passes.
            if ((flags & 0x20000) == 0) {
                throw new CipherException(117, null);
            }
        }

        // Check settings.
        if (settings == null) {
            // Reached only after the flag checks, so bad flags are reported before a null settings
            // object.
            throw new CipherException(126, null);
        }

        // Store trusted.
        boolean trustedApps = false;
        // With bit 0x100 set, the method returns right after the first accepted entry. FIRST is
        // scanned before SECOND and THIRD, so the order of the three blocks decides which entry
        // wins.
        if ((flags & 0x100) != 0) {
            trustedApps = true;
        }

        // First settings.
        final Map<String, String> keyValues = settings.get(StreamData.SettingKey.FIRST);
        if (keyValues != null) {
            if (!keyValues.isEmpty()) {
                // Iterate values.
                final Iterator<Map.Entry<String, String>> iterator = keyValues.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<String, String> entry = iterator.next();
                    // Null entries are skipped rather than treated as an error.
                    if (entry != null) {
                        final String value = entry.getValue();

                        // Each group uses its own acceptance test: isAllowed needs the context,
                        // while isPresent and isTrusted check the value alone.
                        if (ArgChecker.isAllowed(context, value)) {
                            // First item added in the entry list.
                            if (transferred == null) {
                                transferred = new EntryList<>();
                            }
                            final KeyValue keyVal = new KeyValue(entry.getKey(), entry.getValue());
                            transferred.add(keyVal);

                            // Only a single entry is requested.
                            if (trustedApps) {
                                return transferred;
                            }
                        }
                    }
                } // while
            }
        } // First

        // Second settings.
        final Map<String, String> values = settings.get(StreamData.SettingKey.SECOND);
        if (values != null) {
            if (!values.isEmpty()) {
                // Iterate values.
                final Iterator<Map.Entry<String, String>> itr = values.entrySet().iterator();
                while (itr.hasNext()) {
                    final Map.Entry<String, String> itrEntry = itr.next();
                    if (itrEntry != null) {
                        if (ArgChecker.isPresent(itrEntry.getValue())) {
                            // First item added in the entry list.
                            if (transferred == null) {
                                transferred = new EntryList<>();
                            }
                            final KeyValue kv = new KeyValue(itrEntry.getKey(), itrEntry.getValue());
                            transferred.add(kv);

                            // Only a single entry is requested.
                            if (trustedApps) {
                                return transferred;
                            }
                        }
                    }
                } // while
            }
        } // Second

        // Third settings.
        final Map<String, String> entries = settings.get(StreamData.SettingKey.THIRD);
        if (entries != null) {
            if (!entries.isEmpty()) {
                // Iterate values.
                final Iterator<Map.Entry<String, String>> iter = entries.entrySet().iterator();
                while (iter.hasNext()) {
                    final Map.Entry<String, String> itrEntry = iter.next();
                    if (itrEntry != null) {
                        if (ArgChecker.isTrusted(itrEntry.getValue())) {
                            // First item added in the entry list.
                            if (transferred == null) {
                                transferred = new EntryList<>();
                            }
                            final KeyValue kv = new KeyValue(itrEntry.getKey(), itrEntry.getValue());
                            transferred.add(kv);

                            // Only a single entry is requested.
                            if (trustedApps) {
                                return transferred;
                            }
                        }
                    }
                } // while
            }
        } // Third

        // Without 0x100, this holds every accepted entry in group order, FIRST, SECOND then THIRD,
        // each group following its map's iteration order.
        return transferred;
    }
}
