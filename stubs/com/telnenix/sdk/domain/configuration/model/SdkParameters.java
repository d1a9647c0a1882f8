// Stand-in for the Telnenix engagement SDK's start parameters (the SDK is not in the tree; no registry serves it): the app id its caller (TelnenixModelExtensions) reads.
package com.telnenix.sdk.domain.configuration.model;

public class SdkParameters {
    private String appId;

    public String getAppId() {
        return appId;
    }
}
