/*
 * Builds the JSON body of a lifecycle management request for Gson. The constructor sets the
 * message type and version, then fills the wallet ID, a new stan and the device ID from the
 * KeyConfig, SequenceGenerator and DeviceIdGenerator singletons. The action and token ID are left
 * for the caller, so the request names neither an operation nor a token until both setters have
 * run.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPLifecycleManagementRequest {

    /**
     * The declared exceptions come from the singleton lookups. If one is thrown, no request object
     * is produced, and the nextId() call may or may not have happened depending on which lookup
     * failed.
     */
    public MPPLifecycleManagementRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("lifecycleRequest");
        setVersion("1.0");

        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    /**
     * The action is a free-form string. Nothing here checks it against a set of allowed values, so
     * whatever the caller stores is sent unchanged.
     */
    @SerializedName("action")
    private String action;

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("stan")
    private String stan;

    /**
     * The constructor leaves this field null, so it must be set for the request to refer to a
     * token.
     */
    @SerializedName("tokenID")
    private String tokenID;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;


    public String getAction() {
        return action;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getMessageType() {
        return messageType;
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

    public void setAction(String action) {
        this.action = action;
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
