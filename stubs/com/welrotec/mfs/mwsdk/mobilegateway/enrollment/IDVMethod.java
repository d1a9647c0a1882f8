// Stand-in for the wallet SDK's identity-verification method (absent from the tree; no registry serves it): the
// getters that util.card.enrollment.DvMethodImpl implements.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface IDVMethod {
    boolean isOtpRequired();

    String getId();

    String getType();

    String getValue();
}
