/*
 * Gson data holder for one token key entry: derivation data, two limited-use keys, an atc value
 * and a ttl, each read and written under the JSON name in its SerializedName annotation. It has no
 * logic.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;

public class TokenKeyType {
    @SerializedName("derivationData")
    private String derivationData;
    @SerializedName("limitedUseKey2")
    private String limitedUseKey2;
    @SerializedName("limitedUseKey")
    private String limitedUseKey;
    @SerializedName("atc")
    private String atc;
    /**
     * Primitive, so a value missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("ttl")
    private int ttl;


    public String getAtc() {
        return atc;
    }

    public String getDerivationData() {
        return derivationData;
    }

    public String getLimitedUseKey() {
        return limitedUseKey;
    }

    public String getLimitedUseKey2() {
        return limitedUseKey2;
    }

    public int getTtl() {
        return ttl;
    }

    public void setAtc(String atc) {
        this.atc = atc;
    }

    public void setDerivationData(String derivationData) {
        this.derivationData = derivationData;
    }

    public void setLimitedUseKey(String limitedUseKey) {
        this.limitedUseKey = limitedUseKey;
    }

    public void setLimitedUseKey2(String limitedUseKey2) {
        this.limitedUseKey2 = limitedUseKey2;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }
}
