// Stand-in for the HCE card SDK's own MPP server response message (MPPEnrollResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPEnrollResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String listOfCV;

    public String getListOfCV() {
        return listOfCV;
    }

    private String tncID;

    public String getTncID() {
        return tncID;
    }

    public void setTncID(String tncID) {
        this.tncID = tncID;
    }

    private String tnc;

    public String getTnc() {
        return tnc;
    }

    private String cardInfo;

    public String getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(String cardInfo) {
        this.cardInfo = cardInfo;
    }

    private String enrolID;

    public String getEnrolID() {
        return enrolID;
    }

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }
}
