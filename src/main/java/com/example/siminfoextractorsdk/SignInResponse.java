/*
 * Holds a sign-in reply's status string, filled by Gson from the JSON field named status.
 */
package com.example.siminfoextractorsdk;

import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName( "status")
    public String status;

    public String getStatus() {
        return status;
    }
}
