// Stand-in for the wallet SDK's payment type (absent from the tree; no registry serves it): the value its callers name.
package com.welrotec.mfs.mwsdk.dcm;

public enum PaymentType {
    CONTACTLESS,
    QR,
    DSRP
}
