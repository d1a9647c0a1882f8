// Stand-in for the HCE card SDK's own MPP server response message (MPPOtpResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPOtpResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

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

    private String enrolID;

    public String getEnrolID() {
        return enrolID;
    }

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }
}
