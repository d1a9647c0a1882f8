// Stand-in for the wallet SDK's enrolled card's metadata (absent from the tree; no registry serves it):
// util.cardlist.CardEnrollSuccessTask only hands it on.
package com.welrotec.mfs.mwsdk.mobilegateway.enrollment;

public class CardMetaData {
}
