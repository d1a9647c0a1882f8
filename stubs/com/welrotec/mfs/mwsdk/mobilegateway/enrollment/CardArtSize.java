// Stand-in for the wallet SDK's card art size (absent from the tree; no registry serves it): the getters that
// util.card.enrollment.CardArtSizeImpl implements.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface CardArtSize {
    int getWidth();

    int getHeight();
}
