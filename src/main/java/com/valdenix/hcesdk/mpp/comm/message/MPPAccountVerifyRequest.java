/*
 * Builds the JSON body of an account verify request for Gson. The constructor sets the message
 * type and version, then draws the wallet ID, a new stan and the device ID from the KeyConfig,
 * SequenceGenerator and DeviceIdGenerator singletons. The enrolment ID, issuer reference, terms ID
 * and the list of CVResponse objects are left for the caller to set before the object is
 * serialized.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.api.CVResponse;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;
import java.util.List;

public class MPPAccountVerifyRequest {

    final static String LOGTAG = MPPAccountVerifyRequest.class.getName();

    /**
     * Either declared exception comes from the singleton lookups below. If one is thrown, the
     * object is never returned to the caller.
     */
    public MPPAccountVerifyRequest() throws DBNotInitialisedException, SQLException {
        setMessageType("accountVerifyRequest");
        setVersion("1.0");

        setWalletID(KeyConfig.getInstance().getWalletId());
        setStan(SequenceGenerator.getInstance().nextId());
        setDeviceID(DeviceIdGenerator.getInstance().generateDeviceId());
    }

    @SerializedName("deviceID")
    private String deviceID;

    /**
     * The constructor leaves this field null, and with Gson's default settings it is omitted from
     * the JSON until the caller sets it.
     */
    @SerializedName("enrolID")
    private String enrolID;

    @SerializedName("issuerRef")
    private String issuerRef;

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference.
     * Any change the caller makes to the list afterwards therefore shows up in the serialized
     * message. Gson writes the list as a JSON array of CVResponse objects.
     */
    @SerializedName("listOfCVResponse")
    private List<CVResponse> listOfCVResponse; //list of cv response.


    @SerializedName("messageType")
    private String messageType;


    @SerializedName("stan")
    private String stan;

    /**
     * This is a caller-supplied string that is sent as-is, and nothing in this class checks its
     * value.
     */
    @SerializedName("tncID")
    private String tncID;

    @SerializedName("version")
    private String version;

    @SerializedName("walletID")
    private String walletID;


    public String getDeviceID() {
        return deviceID;
    }

    public String getEnrolID() {
        return enrolID;
    }

    public String getIssuerRef() {
        return issuerRef;
    }

    public List<CVResponse> getListOfCVResponse() {
        return listOfCVResponse;
    }

    public String getMessageType() {
        return messageType;
    }

   public String getStan() {
        return stan;
    }

    public String getTncID() {
        return tncID;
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

    public void setEnrolID(String enrolID) {
        this.enrolID = enrolID;
    }

    public void setIssuerRef(String issuerRef) {
        this.issuerRef = issuerRef;
    }

    public void setListOfCVResponse(List<CVResponse> listOfCVResponse) {
        this.listOfCVResponse = listOfCVResponse;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setStan(String stan) {
        this.stan = stan;
    }

    public void setTncID(String tncID) {
        this.tncID = tncID;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }


}
