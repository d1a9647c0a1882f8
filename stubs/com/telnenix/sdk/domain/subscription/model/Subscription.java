// Stand-in for the Telnenix engagement SDK's subscription (the SDK is not in the tree; no registry serves it): the contact key and device id its caller (TelnenixModelExtensions) reads.
package com.telnenix.sdk.domain.subscription.model;

public class Subscription {
    private String contactKey;
    private String safeDeviceId = "";

    public String getContactKey() {
        return contactKey;
    }

    public String getSafeDeviceId() {
        return safeDeviceId;
    }
}
