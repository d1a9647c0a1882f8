/*
 * Builds the JSON body of a login request for Gson. Unlike the other requests here, the
 * constructor assigns the fields directly. It uses a requestor ID and a client ID instead of a
 * wallet ID and a device ID: the value from DeviceIdGenerator is stored as clientID. The
 * constructor also stamps the current time, while the encrypted DEK and MAC stay null until the
 * caller sets them.
 */
package com.valdenix.hcesdk.mpp.comm.message;

import com.google.gson.annotations.SerializedName;
import com.valdenix.hcesdk.device.KeyConfig;
import com.valdenix.hcesdk.device.DeviceIdGenerator;
import com.valdenix.hcesdk.sequence.SequenceGenerator;
import com.valdenix.hcesdk.exception.DBNotInitialisedException;

import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MPPLoginRequest {

    public MPPLoginRequest() throws DBNotInitialisedException, SQLException {
        // A new formatter is made on each construction and used once. Its pattern gives a 14-digit
        // string made of a four-digit year, month, day, 24-hour hour, minute and second, in the
        // device's default time zone. For example, a time of 09:05:07 ends the string with
        // "090507".
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
          messageType="loginRequest";

          version="1.0";
          // The fields are assigned directly rather than through the setters, so logic added to a
          // setter would not run for these constructor values.
          requestorID = KeyConfig.getInstance().getRequesterId();
          mppPubKeyId = KeyConfig.getInstance().getPublicKeyId();
          clientID = DeviceIdGenerator.getInstance().generateDeviceId();
          stan = SequenceGenerator.getInstance().nextId();

          // The timestamp is taken when the object is built, not when it is sent. A request built
          // early and sent later carries the earlier time.
          datetime = formatter.format(new Date());
    }

    @SerializedName("encryptedDEK")
    private String encryptedDEK;

    /**
     * The constructor sets neither mac nor encryptedDEK, so both stay null until the caller fills
     * them in.
     */
    @SerializedName("mac")
    private String mac;

    @SerializedName ("messageType")
    private String messageType ;

    @SerializedName ("version")
    private String version;

    @SerializedName ("requestorID")
    private String requestorID;

    @SerializedName ("mppPubKeyId")
    private String mppPubKeyId;

    /**
     * This holds the value from DeviceIdGenerator under the key "clientID". This message has no
     * "deviceID" key.
     */
    @SerializedName("clientID")
    private String clientID;

    @SerializedName ("stan")
    private String stan;

    /**
     * The JSON key is "dateTime", with a capital T, while the field and its accessors use
     * "datetime".
     */
    @SerializedName("dateTime")
    private String datetime;


    public String getClientID () { return clientID; }

    public String getDatetime () { return datetime;}

    public String getEncryptedDEK () { return encryptedDEK; }

    public String getMac () { return mac; }

    public String getMessageType () { return messageType; }

    public String getMppPubKeyId () { return mppPubKeyId; }

    public String getRequestorID () { return requestorID; }

    public String getStan () { return stan; }

    public String getVersion () { return version; }


    public void setClientID (String clientID) { this.clientID = clientID; }

    public void setDatetime (String datetime) { this.datetime = datetime; }

    public void setEncryptedDEK (String encryptedDEK) { this.encryptedDEK = encryptedDEK; }

    public void setMac (String mac) { this.mac = mac; }

    public void setMessageType (String messageType) { this.messageType = messageType; }

    public void setMppPubKeyId  (String mppPubKeyId) { this.mppPubKeyId = mppPubKeyId; }

    public void setRequestorID (String requestorID) { this.requestorID = requestorID; }

    public void setStan (String stan) { this.stan = stan; }

    public void setVersion (String version) { this.version = version; }



}
