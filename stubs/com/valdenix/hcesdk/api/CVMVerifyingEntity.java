// Stand-in for the HCE card SDK's own CVM verifying entity (com.valdenix.hcesdk.api): no file holds it; the values its callers name.
package com.valdenix.hcesdk.api;

public enum CVMVerifyingEntity {
    MOBILE_DEVICE_OS,
    MOBILE_APPLICATION
}
