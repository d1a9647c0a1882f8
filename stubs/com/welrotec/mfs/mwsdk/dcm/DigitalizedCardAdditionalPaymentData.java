// Stand-in for the wallet SDK's additional payment data of a digitized card (absent from the tree; no registry serves it):
// the result type that util.card.CardService2 names; no caller reads a member of it.
package com.welrotec.mfs.mwsdk.dcm;

public class DigitalizedCardAdditionalPaymentData {
}
