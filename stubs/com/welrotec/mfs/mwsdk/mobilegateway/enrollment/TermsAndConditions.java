// Stand-in for the wallet SDK's terms and conditions of a card's digitization (absent from the tree; no registry serves it): its callers only pass it on.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class TermsAndConditions {
}
