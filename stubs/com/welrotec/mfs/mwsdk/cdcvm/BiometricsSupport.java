// Stand-in for the wallet SDK's biometrics support level (absent from the tree; no registry serves it): the value its callers compare with.
package com.welrotec.mfs.mwsdk.cdcvm;

public enum BiometricsSupport {
    NOT_SUPPORTED,
    SUPPORTED
}
