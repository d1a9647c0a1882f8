/*
 * Builds the JSON body of an enrol request for Gson. The constructor sets the message type and
 * version, then fills the wallet ID and public key ID from KeyConfig, a new stan from
 * SequenceGenerator and the device ID from DeviceIdGenerator. The encrypted DEK, GCM ID and PAN
 * are left null for the caller to set. With Gson's default settings, any of them still null at
 * serialization is left out of the message.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPEnrollRequest {

    /**
     * KeyConfig.getInstance() is called once for each of the two values rather than once for both.
     * The declared exceptions come from these lookups, and a throw aborts construction.
     */
    public MPPEnrollRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("enrolRequest");
        setVersion("1.0");
        // This is the only request type in this document whose constructor also fills mppPubKeyId.
        // The others leave it to the caller or do not have it.
        setWalletID(KeyConfig.getInstance().getWalletId());
        setMppPubKeyId(KeyConfig.getInstance().getPublicKeyId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("encryptedDEK")
    private String encryptedDEK;

    @SerializedName("gcmId")
    private String gcmId;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("mppPubKeyId")
    private String mppPubKeyId;

    /**
     * The constructor does not set this field. It is the caller's job, along with encryptedDEK and
     * gcmId, before the request is serialized.
     */
    @SerializedName("pan")
    private String pan;

    @SerializedName("stan")
    private String stan;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;



    public String getDeviceID() {
        return deviceID;
    }

    public String getEncryptedDEK() {
        return encryptedDEK;
    }

    public String getGcmId() {
        return gcmId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMppPubKeyId() {
        return mppPubKeyId;
    }

    public String getPan() {
        return pan;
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

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMppPubKeyId(String mppPubKeyId) {
        this.mppPubKeyId = mppPubKeyId;
    }

    public void setPan(String pan) {
        this.pan = pan;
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
