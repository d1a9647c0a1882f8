// Stand-in for the wallet SDK's card-metadata callback holder (absent from the tree; no registry serves it): the
// listener that CardEnrollSuccessTask hands the enrolled card's metadata to.
package util.cardlist;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardMetaData;

final class CardMetaDataCallbacks {
    interface Listener {
        void onSuccess(CardMetaData metaData);
    }

    final Listener listener;

    CardMetaDataCallbacks(Listener listener) {
        this.listener = listener;
    }
}
