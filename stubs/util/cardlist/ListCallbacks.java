// Stand-in for the wallet SDK's card-list callback holder (absent from the tree; no registry serves it): the card-list
// listener that ListSuccessTask hands the fetched list to.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.listener.CardListFetchListener;

final class ListCallbacks {
    final CardListFetchListener listener;

    ListCallbacks(CardListFetchListener listener) {
        this.listener = listener;
    }
}
