// Stand-in for the wallet SDK's digitized card status (absent from the tree; no registry serves it): the state its callers read.
package com.welrotec.mfs.mwsdk.dcm;

public class DigitalizedCardStatus {
    private final DigitalizedCardState state;

    public DigitalizedCardStatus(DigitalizedCardState state) {
        this.state = state;
    }

    public DigitalizedCardState getState() {
        return state;
    }
}
