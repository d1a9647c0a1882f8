/*
 * Gson message body for the "wbSetupRequest" exchange. The constructor fills the message type,
 * version "1.0", a fresh sequence number as stan, the wallet id and a generated device id, each
 * taken from its singleton. mppPubKeyId and encryptedDEK stay null until set. Gson uses each
 * SerializedName as the JSON key, so renaming a Java field leaves the message unchanged.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPWhiteboxSetupRequest {
    @SerializedName("messageType")
    private String messageType;

    @SerializedName("version")
    private String version;
    @SerializedName("stan")
    private String stan;
    @SerializedName("walletID")
    private String walletID;
    @SerializedName("deviceID")
    private String deviceID;
    @SerializedName("mppPubKeyId")
    private String mppPubKeyId;
    @SerializedName("encryptedDEK")
    private String encryptedDEK;

    /**
     * Each construction calls nextId, so building a request uses up a sequence number even if it
     * is never sent; the declared DBNotInitialisedException and SQLException propagate from these
     * lookups.
     */
    public MPPWhiteboxSetupRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("wbSetupRequest");
        setVersion("1.0");
        setStan(SequenceGenerator.getInstance().nextId());
        setWalletID(KeyConfig.getInstance().getWalletId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEncryptedDEK() {
        return encryptedDEK;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMppPubKeyId() {
        return mppPubKeyId;
    }

    public String getStan() {
        return stan;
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

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMppPubKeyId(String mppPubKeyId) {
        this.mppPubKeyId = mppPubKeyId;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }
}
