// Stand-in for the wallet SDK's argument checks ArgChecker (absent from the tree; no registry serves it): the four checks that
// EntryFilter calls. No file gives the SDK's flag check beyond the ones EntryFilter makes itself, so checkFlags adds none;
// the three acceptance rules of a setting's value are the SDK's own and are not part of this build: they throw.
package util.filter;

import android.content.Context;

final class ArgChecker {
    static void checkFlags(int flags) {
    }

    static boolean isAllowed(Context context, String value) {
        throw new UnsupportedOperationException("the SDK's acceptance rules are not part of this build");
    }

    static boolean isPresent(String value) {
        throw new UnsupportedOperationException("the SDK's acceptance rules are not part of this build");
    }

    static boolean isTrusted(String value) {
        throw new UnsupportedOperationException("the SDK's acceptance rules are not part of this build");
    }
}
