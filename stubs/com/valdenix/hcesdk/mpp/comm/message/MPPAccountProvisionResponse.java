// Stand-in for the HCE card SDK's own MPP server response message (MPPAccountProvisionResponse): no file holds it; the fields its callers read, filled by Gson from the server's JSON.
package com.valdenix.hcesdk.mpp.comm.message;

import java.util.List;

public class MPPAccountProvisionResponse {
    private String respCode;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    private String tokenID;

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    private String cardState;

    public String getCardState() {
        return cardState;
    }

    private String maskedPan;

    public String getMaskedPan() {
        return maskedPan;
    }

    public void setMaskedPan(String maskedPan) {
        this.maskedPan = maskedPan;
    }

    private String maskedTokenPan;

    public String getMaskedTokenPan() {
        return maskedTokenPan;
    }

    public void setMaskedTokenPan(String maskedTokenPan) {
        this.maskedTokenPan = maskedTokenPan;
    }

    private String cardfaceIndex;

    public String getCardfaceIndex() {
        return cardfaceIndex;
    }

    private String panHash;

    public String getPanHash() {
        return panHash;
    }

    public void setPanHash(String panHash) {
        this.panHash = panHash;
    }

    private String pan;

    public String getPan() {
        return pan;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    private String bankName;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    private String cardType;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    private String instNumber;

    public String getInstNumber() {
        return instNumber;
    }

    public void setInstNumber(String instNumber) {
        this.instNumber = instNumber;
    }

    private String issuerKeyA;

    public String getIssuerKeyA() {
        return issuerKeyA;
    }

    public void setIssuerKeyA(String issuerKeyA) {
        this.issuerKeyA = issuerKeyA;
    }

    private String initQuota;

    public String getInitQuota() {
        return initQuota;
    }

    private String panExpiry;

    public String getPanExpiry() {
        return panExpiry;
    }

    private String encryptedTLV;

    public String getEncryptedTLV() {
        return encryptedTLV;
    }

    private List<TokenKeyType> tokenKey;

    public List<TokenKeyType> getTokenKey() {
        return tokenKey;
    }
}
