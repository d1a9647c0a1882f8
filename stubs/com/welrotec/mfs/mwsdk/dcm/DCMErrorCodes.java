// Stand-in for the wallet SDK's card-management error codes (absent from the tree; no registry serves it). Its caller
// here (util.card.CardException) only carries the type, so it declares no constants.
package com.welrotec.mfs.mwsdk.dcm;

public enum DCMErrorCodes {
}
