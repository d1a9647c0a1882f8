// Stand-in for the HCE card SDK's own MPP server response message (MPPReplenishTokensResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

import java.util.List;

public class MPPReplenishTokensResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private List<TokenKeyType> tokenKey;

    public List<TokenKeyType> getTokenKey() {
        return tokenKey;
    }

    private String tokenID;

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }
}
