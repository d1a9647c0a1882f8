// Stand-in for the wallet SDK's card input method (absent from the tree; no registry serves it): the value its caller names.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public enum InputMethod {
    BANK_APP
}
