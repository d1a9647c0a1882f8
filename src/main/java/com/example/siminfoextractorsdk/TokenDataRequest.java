/*
 * Gson body for the token update call, sending token and number under those JSON keys.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.annotations.SerializedName;

class TokenDataRequest {
    @SerializedName("token")
    public String token;

    @SerializedName("number")
    public String number;

    public TokenDataRequest(String token, String number) {
        this.token = token;
        this.number = number;
    }
}
