/*
 * Builds the JSON body of a card face request for Gson. The constructor needs no wallet or device
 * lookup, so it declares no checked exceptions. It sets the message type and version and takes
 * only the stan from SequenceGenerator, leaving the card face ID for the caller.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.sequence.SequenceGenerator;

public class MPPCardfaceRequest {

    /**
     * The Java name ends in "Id" but the JSON key is "cardfaceID". The annotation, not the field
     * name, decides which key is sent.
     */
    @SerializedName("cardfaceID")
    private String cardfaceId;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("stan")
    private String stan;

    @SerializedName("version")
    private String version;



    public MPPCardfaceRequest() {
        setMessageType("cardfaceRequest");
        setVersion("1.0");
        setStan(SequenceGenerator.getInstance().nextId());
    }

    public String getCardfaceId() {
        return cardfaceId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getStan() {
        return stan;
    }

    public String getVersion() {
        return version;
    }

    public void setCardfaceId(String cardfaceId) {
        this.cardfaceId = cardfaceId;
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
}
