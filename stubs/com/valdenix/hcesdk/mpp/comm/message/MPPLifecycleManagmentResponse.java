// Stand-in for the HCE card SDK's own MPP server response message (MPPLifecycleManagmentResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

public class MPPLifecycleManagmentResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String cardState;

    public String getCardState() {
        return cardState;
    }
}
