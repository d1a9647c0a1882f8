/*
 * Body of the fallback POST; Gson writes operatorCode under the key operatorCode.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.annotations.SerializedName;

class FallbackRequest {
    @SerializedName("operatorCode")
    public String operatorCode;

    public FallbackRequest(String operatorCode) {
        this.operatorCode = operatorCode;
    }
}
