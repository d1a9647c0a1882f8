// Stand-in for the HCE card SDK's own cardholder-verification type (com.valdenix.hcesdk.api): no file holds it; the values its callers name.
package com.valdenix.hcesdk.api;

public enum CVMType {
    SCREEN_UNLOCK,
    PASSCODE,
    OTHER_DEVICE_CVM
}
