/*
 * Builds the JSON body of an account update request, which Gson serializes with keys taken from
 * the @SerializedName annotations. The constructor sets the message type and version, then fills
 * the wallet ID, a new stan and the device ID from the KeyConfig, SequenceGenerator and
 * DeviceIdGenerator singletons. The token ID is the one field left for the caller to supply.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPAccountUpdateRequest {


    /**
     * The declared exceptions come from the singleton lookups, and a throw aborts construction.
     */
    public MPPAccountUpdateRequest() throws DBNotInitialisedException, SQLException {

        setMessageType("accountUpdateRequest");
        setVersion("1.0");

        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("stan")
    private String stan;

    /**
     * The constructor does not set this field. With Gson's default settings, it is left out of the
     * JSON while it is null.
     */
    @SerializedName("tokenID")
    private String tokenID;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;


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
