// Stand-in for the HCE card SDK's own data object OtpData: no file holds it; the members its callers use.
package com.valdenix.hcesdk.api;

public class OtpData {
    private String idvExpiry;

    public String getIdvExpiry() {
        return idvExpiry;
    }

    public void setIdvExpiry(String idvExpiry) {
        this.idvExpiry = idvExpiry;
    }

    private String idvLength;

    public String getIdvLength() {
        return idvLength;
    }

    public void setIdvLength(String idvLength) {
        this.idvLength = idvLength;
    }

    private String idvMaxAttempt;

    public String getIdvMaxAttempt() {
        return idvMaxAttempt;
    }

    public void setIdvMaxAttempt(String idvMaxAttempt) {
        this.idvMaxAttempt = idvMaxAttempt;
    }

    private String enrollID;

    public void setEnrollID(String enrollID) {
        this.enrollID = enrollID;
    }
}
