// Stand-in for the HCE card SDK's own MPP server response message (MPPAccountVerifyResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPAccountVerifyResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String listOfIDV;

    public String getListOfIDV() {
        return listOfIDV;
    }

    private String enrolID;

    public String getEnrolID() {
        return enrolID;
    }

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }

    private String otpRequired;

    public String getOtpRequired() {
        return otpRequired;
    }

    public void setOtpRequired(String otpRequired) {
        this.otpRequired = otpRequired;
    }
}
