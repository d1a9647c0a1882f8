/*
 * Holds a replenish-token notification request that Gson serializes under the annotated keys. The
 * constructor fills messageType and version with fixed values, and takes walletID, stan and
 * deviceID from the KeyConfig, SequenceGenerator and DeviceIdGenerator singletons. status and
 * tokenID stay null until a caller sets them.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.sequence.SequenceGenerator;

import java.sql.SQLException;

public class MPPNotificationReplenishTokenRequest {
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("version")
    private String version;
    @SerializedName("walletID")
    private String walletID;
    @SerializedName("stan")
    private String stan;
    @SerializedName("status")
    private String status;
    @SerializedName("deviceID")
    private String deviceID;
    @SerializedName("tokenID")
    private String tokenID;

    /**
     * Any DBNotInitialisedException or SQLException from those lookups escapes the constructor, so
     * no half-built request is returned. Each instance calls nextId exactly once.
     */
    public MPPNotificationReplenishTokenRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("replenishTokenNotifyRequest");
        setVersion("1.0");
        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getStan() {
        return this.stan;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTokenID() {
        return this.tokenID;
    }

    public String getVersion() {
        return this.version;
    }

    public String getWalletID() {
        return this.walletID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    /**
     * No check is applied, so any string, including null, is sent as given.
     */
    public void setStatus(String status) {
        this.status = status;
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
