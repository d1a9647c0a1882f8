// Stand-in for the wallet SDK's digitized card details (absent from the tree; no registry serves it): the digits its callers read.
package com.welrotec.mfs.mwsdk.dcm;

public class DigitalizedCardDetails {
    private final String lastFourDigits;
    private final String lastFourDigitsOfDPAN;

    public DigitalizedCardDetails(String lastFourDigits, String lastFourDigitsOfDPAN) {
        this.lastFourDigits = lastFourDigits;
        this.lastFourDigitsOfDPAN = lastFourDigitsOfDPAN;
    }

    public String getLastFourDigits() {
        return lastFourDigits;
    }

    public String getLastFourDigitsOfDPAN() {
        return lastFourDigitsOfDPAN;
    }
}
