// Stand-in for the HCE card SDK's own data object IDVList: no file holds it; the members its callers use.
package com.valdenix.hcesdk.api;

public class IDVList {
    private String idvList;

    public void setIdvList(String idvList) {
        this.idvList = idvList;
    }

    private String enrollID;

    public void setEnrollID(String enrollID) {
        this.enrollID = enrollID;
    }

    private String otpRequired;

    public String getOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(String otpRequired) {
        this.otpRequired = otpRequired;
    }
}
