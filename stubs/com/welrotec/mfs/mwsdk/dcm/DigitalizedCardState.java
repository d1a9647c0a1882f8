// Stand-in for the wallet SDK's digitized card state (absent from the tree; no registry serves it): the states its
// callers name.
package com.welrotec.mfs.mwsdk.dcm;

public enum DigitalizedCardState {
    ACTIVE,
    SUSPENDED
}
