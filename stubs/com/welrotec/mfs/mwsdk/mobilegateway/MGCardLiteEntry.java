// Stand-in for the wallet SDK's card list entry type (absent from the tree; no registry serves it): the members its
// implementation (util.cardlist.CardLiteEntry) overrides.
package com.welrotec.mfs.mwsdk.mobilegateway;

import com.welrotec.mfs.mwsdk.mobilegateway.enrollment.CardStatus;

public interface MGCardLiteEntry {
    String getDigitalCardId();

    CardStatus getCardStatus();
}
