/*
 * Builds the JSON body of an account provision request, which Gson serializes using each field's
 * @SerializedName string as the key. The constructor first sets the fixed message type, version
 * and SDK version. It then fills the wallet ID, a new stan and the device ID from the KeyConfig,
 * SequenceGenerator and DeviceIdGenerator singletons, and sets the key type last. The other eight
 * fields stay null until the caller sets them through the setters, so they must be filled before
 * the object is serialized if the message is to carry them.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPAccountProvisionRequest {

    /**
     * Both declared exceptions can only come out of the singleton lookups below. If one is thrown,
     * construction fails and the caller never gets a partly filled request. Each construction
     * calls nextId() once, so a request that is built and then discarded has still made that call.
     */
    public MPPAccountProvisionRequest() throws DBNotInitialisedException, SQLException {

        // These literals go into the JSON exactly as written, so editing one changes every
        // provision request this class produces.
        setMessageType("accountProvisionRequest");
        setVersion("1.0");
        setSdkVersion("1.46");


        // The wallet ID, stan and device ID are looked up fresh for each new object rather than
        // cached in this class.
        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
        // The key type is fixed at construction, but a caller can still overwrite it with
        // setKeyType before serializing.
        setKeyType("LUK");
    }


    /**
     * The JSON key names come from these annotation strings, not from the Java field names.
     * Renaming a field leaves the message unchanged as long as its annotation string is kept.
     */
    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("encryptedDEK")
    private String encryptedDEK;

    @SerializedName("enrolID")
    private String enrolID;

    @SerializedName("fpinfo")
    private String fpinfo;

    @SerializedName("idvValue")
    private String idvValue;

    /**
     * Counts and lifetimes are held as strings, so the caller formats any number itself, and Gson
     * writes them as quoted JSON strings rather than JSON numbers.
     */
    @SerializedName("keyTTL")
    private String keyTTL;

    @SerializedName("keyType")
    private String keyType;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("mppPubKeyId")
    private String mppPubKeyId;

    @SerializedName("numKeys")
    private String numKeys;

    @SerializedName("proid")
    private String proid;

    @SerializedName("sdkVersion")
    private String sdkVersion;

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

    public String getEnrolID() {
        return enrolID;
    }

    public String getFpinfo() {
        return fpinfo;
    }

    public String getIdvValue() {
        return idvValue;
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

    public String getProid() {
        return proid;
    }

    public String getSdkVersion() {
        return sdkVersion;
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

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }

    public void setFpinfo(String fpinfo) {
        this.fpinfo = fpinfo;
    }

    public void setIdvValue(String idvValue) {
        this.idvValue = idvValue;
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

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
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
