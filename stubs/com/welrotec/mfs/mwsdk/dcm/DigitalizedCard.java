// Stand-in for the wallet SDK's digitized card (absent from the tree; no registry serves it). Its callers here
// (QRCodePaymentServiceListener, RemotePaymentServiceListener) only name the type, so it declares no members.
package com.welrotec.mfs.mwsdk.dcm;

public class DigitalizedCard {
}
