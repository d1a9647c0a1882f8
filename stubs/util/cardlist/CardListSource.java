// Stand-in for the wallet SDK's card-list store (absent from the tree; no registry serves it): what FetchTask loads
// the digitized cards from. The SDK's card store is not part of this build: loading throws, and FetchTask reports the
// error to its listener.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.MGCardLiteEntry;

import java.util.Collection;

final class CardListSource {
    static Collection<MGCardLiteEntry> load() {
        throw new IllegalStateException("the wallet's card store is not part of this build");
    }
    // util.cardlist.EnrollmentTask registers a removed card's id with the store.
    static void register(String cardId) {
        throw new IllegalStateException("the wallet's card store is not part of this build");
    }
}
