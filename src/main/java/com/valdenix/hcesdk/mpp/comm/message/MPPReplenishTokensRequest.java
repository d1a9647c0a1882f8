/*
 * Builds the Gson-mapped body of a token replenishment request, and each private field is sent
 * under its SerializedName key. The constructor sets the same fixed values and singleton lookups
 * as the persodata download request; only the message type differs. The fields are a subset of
 * that class's, with tokenID added in place of pan, token and the provisioning fields. Callers
 * fill tokenID, numKeys, keyTTL, mppPubKeyId, encryptedDEK and fpinfo through the setters before
 * serialising.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.sequence.SequenceGenerator;

import java.sql.SQLException;

public class MPPReplenishTokensRequest {

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;

    @SerializedName("stan")
    private String stan;

    @SerializedName("sdkVersion")
    private String sdkVersion;

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("keyType")
    private String keyType;

    /**
     * Unlike the download request, this class sends a token id rather than a pan. The field stays
     * null until setTokenID is called, and a default Gson instance omits it while it is null.
     */
    @SerializedName("tokenID")
    private String tokenID;

    @SerializedName("numKeys")
    private String numKeys;

    @SerializedName("keyTTL")
    private String keyTTL;

    @SerializedName("mppPubKeyId")
    private String mppPubKeyId;

    @SerializedName("encryptedDEK")
    private String encryptedDEK;

    @SerializedName("fpinfo")
    private String fpinfo;

    /**
     * Throws DBNotInitialisedException or SQLException from the wallet, sequence or device id
     * lookups below, and leaves no instance when it does.
     */
    public MPPReplenishTokensRequest() throws DBNotInitialisedException, SQLException {
        // The message type string is the only fixed value that differs from the download request;
        // the version, SDK version and key type all match it.
        this.setMessageType("replenishTokenRequest");
        this.setVersion("1.0");
        this.setSdkVersion("1.46");
        this.setWalletID(KeyConfig.getInstance().getWalletId());
        // nextId runs once per instance, so build a new request for each send rather than reusing
        // an existing one.
        this.setStan(SequenceGenerator.getInstance().nextId());
        this.setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
        this.setKeyType("LUK");
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEncryptedDEK() {
        return encryptedDEK;
    }

    public String getFpinfo() {
        return fpinfo;
    }

    public String getKeyTTL() {
        return keyTTL;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMppPubKeyId() {
        return mppPubKeyId;
    }

    public String getNumKeys() {
        return numKeys;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getStan() {
        return stan;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEncryptedDEK(String encryptedDEK) {
        this.encryptedDEK = encryptedDEK;
    }

    public void setFpinfo(String fpinfo) {
        this.fpinfo = fpinfo;
    }

    public void setKeyTTL(String keyTTL) {
        this.keyTTL = keyTTL;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMppPubKeyId(String mppPubKeyId) {
        this.mppPubKeyId = mppPubKeyId;
    }

    public void setNumKeys(String numKeys) {
        this.numKeys = numKeys;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }
}
