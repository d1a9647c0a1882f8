/*
 * Carries one transaction upload request for Gson serialisation, with JSON keys given by
 * @SerializedName. Construction sets the header fields (messageType "transUploadRequest", version
 * "1.0", walletID, STAN and deviceID) from KeyConfig, SequenceGenerator and DeviceIdGenerator. The
 * transaction details stay null until the caller sets them: amount, ATC, cryptogram, cryptogram
 * information data, currency, datetime, PAN sequence, token, type and unpredictable number. Every
 * accessor is a plain field read or write.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;

public class MPPTransactionUploadRequest {

    /**
     * A boxed Long, so the amount can stay null until setAmount is called; unlike the String
     * fields, Gson writes it as a JSON number.
     */
    @SerializedName("amount")
    private Long amount;

    @SerializedName("atc")
    private String atc;

    @SerializedName("cryptogram")
    private String cryptogram;

    @SerializedName("cryptogramInformationData")
    private String cryptogramInformationData;

    @SerializedName("currencyCode")
    private String currencyCode;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("deviceID")
    private String deviceID;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("panSeq")
    private String panSeq;

    @SerializedName("stan")
    private String stan;

    @SerializedName("tokenID")
    private String tokenID;

    /**
     * The JSON key is txnType, while the field and its accessors use transType; renaming the field
     * leaves the key unchanged, but editing this annotation changes it.
     */
    @SerializedName("txnType")
    private String transType;

    @SerializedName("unpredictableNo")
    private String unpredictableNo;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;

    /**
     * Fills wallet ID, then STAN, then device ID; if any lookup throws DBNotInitialisedException
     * or SQLException, the constructor propagates it and the caller gets no object.
     */
    public MPPTransactionUploadRequest() throws DBNotInitialisedException, SQLException {
        this.setMessageType("transUploadRequest");
        this.setVersion("1.0");
        this.setWalletID(KeyConfig.getInstance().getWalletId());
        // STAN comes from nextId(), not from caller input, and each new instance calls it exactly
        // once.
        this.setStan(SequenceGenerator.getInstance().nextId());
        this.setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    public Long getAmount() {
        return amount;
    }

    public String getAtc() {
        return atc;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public String getCryptogramInformationData() {
        return cryptogramInformationData;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getPanSeq() {
        return panSeq;
    }

    public String getStan() {
        return stan;
    }

    public String getTokenID() {
        return tokenID;
    }

    public String getTransType() {
        return transType;
    }

    public String getUnpredictableNo() {
        return unpredictableNo;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public void setCryptogramInformationData(String cryptogramInformationData) {
        this.cryptogramInformationData = cryptogramInformationData;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    /**
     * The constructor already sets messageType to "transUploadRequest"; calling this afterwards
     * replaces that value in the serialised request.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPanSeq(String panSeq) {
        this.panSeq = panSeq;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public void setUnpredictableNo(String unpredictableNo) {
        this.unpredictableNo = unpredictableNo;
    }

    /**
     * Overwrites the "1.0" set by the constructor, and it also accepts null.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }
}
