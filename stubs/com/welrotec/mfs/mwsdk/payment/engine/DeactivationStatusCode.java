// Stand-in for the wallet SDK's deactivation status code (com.welrotec.mfs.mwsdk.payment.engine; absent from the tree):
// DeactivationStatus holds one; no file names a value.
package com.welrotec.mfs.mwsdk.payment.engine;

public enum DeactivationStatusCode {
}
