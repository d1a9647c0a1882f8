// Stand-in for the wallet SDK's card issuer data (absent from the tree; no registry serves it): the getters that
// util.card.enrollment.IssuerInfo implements.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public interface IssuerData {
    String getName();

    String getPhoneNumber();

    String getWebsite();

    String getEmail();
}
