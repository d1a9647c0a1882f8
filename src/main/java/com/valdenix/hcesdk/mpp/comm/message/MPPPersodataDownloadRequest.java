/*
 * Holds the fields of a persodata download request as a Gson-mapped object, and each private field
 * is written to JSON under the key in its SerializedName annotation. The constructor fills in the
 * message type, the protocol and SDK version strings and the key type. It also sets three values
 * taken from shared singletons: the wallet id from KeyConfig, the stan from SequenceGenerator and
 * the device id from DeviceIdGenerator. All other fields start null, and the caller fills them
 * through the setters before serialising. With a default Gson instance, fields that are still null
 * are left out of the output.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;
import com.valdenix.hcesdk.sequence.SequenceGenerator;

import java.sql.SQLException;

public class MPPPersodataDownloadRequest {
    /**
     * The JSON keys come from the annotations, not from the field names. Renaming a field leaves
     * the JSON unchanged, but editing an annotation string changes the key that is sent.
     */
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
     * The value is stored and serialised exactly as given; no masking or formatting is applied
     * here.
     */
    @SerializedName("pan")
    private String pan;

    @SerializedName("gcmId")
    private String gcmId;

    /**
     * Counts and lifetimes are carried as strings, so callers must format numbers themselves, and
     * nothing here checks that the values parse.
     */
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

    @SerializedName("inAppProvision")
    private String inAppProvision;

    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("token")
    private String token;

    @SerializedName("proid")
    private String proid;

    /**
     * Construction fails with DBNotInitialisedException or SQLException when the singleton lookups
     * below throw them, so no half-built request is returned to the caller.
     */
    public MPPPersodataDownloadRequest() throws DBNotInitialisedException, SQLException {
        this.setMessageType("persodataDownloadRequest");
        this.setVersion("1.0");
        this.setSdkVersion("1.46");
        this.setWalletID(KeyConfig.getInstance().getWalletId());
        // nextId runs once for each instance built, so a request that is built but never sent has
        // still made that call.
        this.setStan(SequenceGenerator.getInstance().nextId());
        this.setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
        // The defaults set here can still be replaced with the public setters after construction,
        // because nothing locks them.
        this.setKeyType("LUK");
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEncryptedDEK() {
        return encryptedDEK;
    }

    public String getExpiryDate() {
        return expiryDate;
    }


    public String getFpinfo() {
        return fpinfo;
    }

    public String getGcmId() {
        return gcmId;
    }

    public String getInAppProvision() {
        return inAppProvision;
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


    public String getPan() {
        return pan;
    }

    public String getProid() {
        return proid;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getStan() {
        return stan;
    }

    public String getToken() {
        return token;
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

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }


    public void setFpinfo(String fpinfo) {
        this.fpinfo = fpinfo;
    }

    public void setGcmId(String gcmId) {
        this.gcmId = gcmId;
    }

    public void setInAppProvision(String inAppProvision) {
        this.inAppProvision = inAppProvision;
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

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }
}
