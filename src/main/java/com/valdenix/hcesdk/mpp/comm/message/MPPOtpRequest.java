/*
 * Holds an OTP request that Gson serializes under the annotated keys. The constructor sets
 * messageType and version to fixed values, and takes walletID, stan and deviceID from the
 * KeyConfig, SequenceGenerator and DeviceIdGenerator singletons. idvType and enrolID stay null
 * until the caller sets them with their setters.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.sequence.SequenceGenerator;

import java.sql.SQLException;

public class MPPOtpRequest {
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("version")
    private String version;
    @SerializedName("walletID")
    private String walletID;
    @SerializedName("stan")
    private String stan;
    @SerializedName("deviceID")
    private String deviceID;
    @SerializedName("idvType")
    private String idvType;
    @SerializedName("enrolID")
    private String enrolID;

    /**
     * A DBNotInitialisedException or SQLException from any of the three lookups ends construction.
     * Each instance calls nextId once.
     */
    public MPPOtpRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("otpRequest");
        setVersion("1.0");
        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    public String getDeviceID() {
        return this.deviceID;
    }

    public String getEnrolID() {
        return this.enrolID;
    }

    public String getIdvType() {
        return this.idvType;
    }

    public String getMessageType() {
        return this.messageType;
    }

    public String getStan() {
        return this.stan;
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

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }

    /**
     * The value is stored as given with no check.
     */
    public void setIdvType(String idvType) {
        this.idvType = idvType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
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
