// Stand-in for the wallet SDK's card art image (absent from the tree; no registry serves it): the getters that
// util.card.enrollment.CardArt implements.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface CardBitmap {
    CardArtSize getSize();

    byte[] getResource();

    String getFileType();
}
