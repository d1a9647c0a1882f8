// Stand-in for the wallet SDK's card-holder authentication state (absent from the tree; no registry serves it): the
// three values util.enrollment.provisioning's AuthStateSuccessTask reads before handing it to its listener.
package com.welrotec.mfs.mwsdk.provisioning.model;

public class AuthenticationState {
    private final String state;
    private final String cvm;
    private final String tokenID;

    public AuthenticationState(String state, String cvm, String tokenID) {
        this.state = state;
        this.cvm = cvm;
        this.tokenID = tokenID;
    }

    public String getState() {
        return state;
    }

    public String getCvm() {
        return cvm;
    }

    public String getTokenID() {
        return tokenID;
    }
}
