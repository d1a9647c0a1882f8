// Stand-in for the HCE card SDK's own MPP server response message (MPPAccountUpdateResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPAccountUpdateResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String expiryDate;

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    private String quota;

    public String getQuota() {
        return quota;
    }
}
