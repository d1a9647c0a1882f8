// Stand-in for the wallet SDK's access-token mode (absent from the tree; no registry serves it): the values its callers name.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum GetAccessTokenMode {
    NO_REFRESH,
    REFRESH
}
