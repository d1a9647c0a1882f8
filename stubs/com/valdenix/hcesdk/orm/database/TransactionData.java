// Stand-in for the HCE card SDK's own ORMLite table of transactions (com.valdenix.hcesdk.orm.database): no file holds it; the columns its callers read and write
// (DataStore orders by "a", marks uploads in "b" and queries the token id as "c").
package com.valdenix.hcesdk.orm.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "trans")
public class TransactionData {
    @DatabaseField(columnName = "a", generatedId = true)
    private long id;

    @DatabaseField(columnName = "b")
    private int uploaded;

    @DatabaseField(columnName = "c")
    private String tokenID;

    @DatabaseField(columnName = "d")
    private long amount;

    @DatabaseField(columnName = "e")
    private String atc;

    @DatabaseField(columnName = "f")
    private String cryptogram;

    @DatabaseField(columnName = "g")
    private String cryptogramInformationData;

    @DatabaseField(columnName = "h")
    private String currencyCode;

    @DatabaseField(columnName = "i")
    private String cvr;

    @DatabaseField(columnName = "j")
    private String dateTime;

    @DatabaseField(columnName = "k")
    private String maskedRealPan;

    @DatabaseField(columnName = "l")
    private String maskedTokenPan;

    @DatabaseField(columnName = "m")
    private String panSeq;

    @DatabaseField(columnName = "n")
    private String transType;

    @DatabaseField(columnName = "o")
    private String unpredictableNumber;

    public TransactionData() {
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getAtc() {
        return atc;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public String getCryptogram() {
        return cryptogram;
    }

    public void setCryptogram(String cryptogram) {
        this.cryptogram = cryptogram;
    }

    public String getCryptogramInformationData() {
        return cryptogramInformationData;
    }

    public void setCryptogramInformationData(String cryptogramInformationData) {
        this.cryptogramInformationData = cryptogramInformationData;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCvr() {
        return cvr;
    }

    public void setCvr(String cvr) {
        this.cvr = cvr;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getMaskedRealPan() {
        return maskedRealPan;
    }

    public void setMaskedRealPan(String maskedRealPan) {
        this.maskedRealPan = maskedRealPan;
    }

    public String getMaskedTokenPan() {
        return maskedTokenPan;
    }

    public void setMaskedTokenPan(String maskedTokenPan) {
        this.maskedTokenPan = maskedTokenPan;
    }

    public String getPanSeq() {
        return panSeq;
    }

    public void setPanSeq(String panSeq) {
        this.panSeq = panSeq;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public String getUnpredictableNumber() {
        return unpredictableNumber;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        this.unpredictableNumber = unpredictableNumber;
    }
}
