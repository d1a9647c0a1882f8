// Stand-in for the HCE card SDK's own data object EnrollData: no file holds it; the members its callers use.
package com.valdenix.hcesdk.api;

public class EnrollData {
    private String cvList;

    public void setCvList(String cvList) {
        this.cvList = cvList;
    }

    private String tncID;

    public String getTncID() {
        return tncID;
    }

    public void setTncID(String tncID) {
        this.tncID = tncID;
    }

    private String tncURL;

    public void setTncURL(String tncURL) {
        this.tncURL = tncURL;
    }

    private String cardInfoList;

    public void setCardInfoList(String cardInfoList) {
        this.cardInfoList = cardInfoList;
    }

    private String enrollID;

    public void setEnrollID(String enrollID) {
        this.enrollID = enrollID;
    }
}
