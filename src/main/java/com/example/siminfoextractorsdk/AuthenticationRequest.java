package com.example.siminfoextractorsdk;

import com.google.gson.annotations.SerializedName;

/**
 * Request payload for authenticating a bank.
 */
class AuthenticationRequest {

    /**
     * The bank name or identifier.
     */
    @SerializedName("bankName")
    public String bankName;

    /**
     * The name of the channel used.
     */
    @SerializedName("channelName")
    public String channelName;

    /**
     * The license key for bank authentication.
     */
    @SerializedName("licenseKey")
    public String licenseKey;

    /**
     * The SDK method being used.
     */
    @SerializedName("methodName")
    public String methodName;

    /**
     * Initializes a new instance of {@link AuthenticationRequest}.
     *
     * @param bankName     the bank name
     * @param channelName  the channel name
     * @param licenseKey   the license key
     * @param methodName   the SDK method in use
     */
    public AuthenticationRequest(String bankName, String channelName, String licenseKey, String methodName) {
        this.bankName = bankName;
        this.channelName = channelName;
        this.licenseKey = licenseKey;
        this.methodName = methodName;
    }
}
