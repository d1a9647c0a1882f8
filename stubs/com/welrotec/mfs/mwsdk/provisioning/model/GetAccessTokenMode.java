// Stand-in for the wallet SDK's access-token mode (absent from the tree; no registry serves it): the value its caller names.
package com.welrotec.mfs.mwsdk.provisioning.model;

public enum GetAccessTokenMode {
    NO_REFRESH
}
