// Stand-in for the wallet SDK's digitization cache (absent from the tree; no registry serves it): util.card.enrollment's
// RequestTask clears a digitization's entry; it keeps the entries in memory.
package util.wallet.gateway.model;

import java.util.HashMap;
import java.util.Map;

public final class DigitizationCache {
    private static final Map<String, Object> ENTRIES = new HashMap<>();

    public static void clear(String digitizationId) {
        ENTRIES.remove(digitizationId);
    }
}
