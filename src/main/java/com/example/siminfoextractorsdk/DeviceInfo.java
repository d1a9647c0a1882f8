/*
 * Holds SIM, network and device properties for one subscription as a value object that Gson maps
 * through the @SerializedName keys and that Android can pass between components as a Parcelable.
 * Instances come from the partial constructors, from DeviceInfoBuilder through the all-fields
 * constructor, or from a Parcel, and the copy methods rebuild reduced copies through the builder.
 * writeToParcel and the Parcel constructor must write and read fields in the same order. The field
 * defaults to an empty number, and the constructors and writeToParcel turn a null number into an
 * empty string.
 */
package com.example.siminfoextractorsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Device Information
 */
public class DeviceInfo implements Parcelable {
    /**
     * Defaults to an empty string, so instances from the device-only constructor still carry a
     * non-null number.
     */
    @SerializedName("number")
    public String number = "";

    @SerializedName("androidVersion")
    public String androidVersion;
    @SerializedName("displayName")
    public String displayName;
    @SerializedName("deviceModel")
    public String deviceModel;
    @SerializedName("deviceManufacturer")
    public String deviceManufacturer;
    @SerializedName("deviceBrand")
    public String deviceBrand;
    @SerializedName("deviceCountry")
    public String deviceCountry;

    @SerializedName("operator")
    public String operator;
    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("simCountryIso")
    public String simCountryIso;
    @SerializedName("simOperator")
    public String simOperator;
    @SerializedName("simOperatorName")
    public String simOperatorName;
    @SerializedName("simState")
    public int simState;
    @SerializedName("networkOperatorName")
    public String networkOperatorName;
    @SerializedName("networkType")
    public int networkType;
    /**
     * The Java field has no "is" prefix although the JSON key does; vpnConnected, volteEnabled,
     * volteAvailable and rooted follow the same pattern.
     */
    @SerializedName("isNetworkRoaming")
    public boolean networkRoaming;
    @SerializedName("voiceMailNumber")
    public String voiceMailNumber;
    @SerializedName("signalStrength")
    public int signalStrength;
    @SerializedName("imsi")
    public String imsi;
    @SerializedName("isVpnConnected")
    public boolean vpnConnected = false;
    @SerializedName("subId")
    public int subId;
    @SerializedName("numberExtMethod")
    public String numberExtMethod;
    @SerializedName("simStateValue")
    public String simStateValue;
    @SerializedName("error")
    public String error;
    /**
     * A nested Parcelable, written with writeParcelable and read back with SimInfoError's class
     * loader.
     */
    @SerializedName("errorObject")
    public SimInfoError errorObject;
    @SerializedName("networkStatusType")
    public String networkStatusType;
    @SerializedName("isVolteEnabled")
    public boolean volteEnabled;
    @SerializedName("isVolteAvailable")
    public boolean volteAvailable;
    @SerializedName("isRooted")
    public boolean rooted = false;
    /**
     * Android looks up this exact static name to rebuild instances through the Parcel constructor.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };

    /**
     * Fills only the device fields; SIM and network fields keep Java defaults (null, 0, false) and
     * number stays empty.
     */
    public DeviceInfo(String deviceModel, String deviceManufacturer, String deviceBrand, String deviceCountry, String androidVersion) {
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceBrand = deviceBrand;
        this.deviceCountry = deviceCountry;
        this.androidVersion = androidVersion;
    }

    /**
     * Maps a null number to an empty string; every other field keeps its default.
     */
    public DeviceInfo(String number, String operator, String simOperator) {
        this.number = number != null ? number : "";
        this.operator = operator;
        this.simOperator = simOperator;
    }

    /**
     * Reads in exactly the order writeToParcel writes, which is not declaration order; for
     * example, rooted comes right after subId. Reordering either side shifts every later value. A
     * null number read back becomes empty.
     */
    public DeviceInfo(Parcel in) {
        number = in.readString();
        if (number == null) {
            number = "";
        }
        androidVersion = in.readString();
        displayName = in.readString();
        deviceModel = in.readString();
        deviceManufacturer = in.readString();
        deviceBrand = in.readString();
        deviceCountry = in.readString();
        operator = in.readString();
        operatorName = in.readString();
        simCountryIso = in.readString();
        simOperator = in.readString();
        simOperatorName = in.readString();
        simState = in.readInt();
        networkOperatorName = in.readString();
        networkType = in.readInt();
        networkRoaming = in.readByte() != 0;
        voiceMailNumber = in.readString();
        signalStrength = in.readInt();
        imsi = in.readString();
        vpnConnected = in.readByte() != 0;
        subId = in.readInt();
        rooted = in.readByte() != 0;
        numberExtMethod = in.readString();
        simStateValue = in.readString();
        error = in.readString();
        errorObject = in.readParcelable(SimInfoError.class.getClassLoader());
        networkStatusType = in.readString();
        volteEnabled = in.readByte() != 0;
        volteAvailable = in.readByte() != 0;
    }

    /**
     * DeviceInfoBuilder.build calls this constructor. Its parameter order differs from field
     * order, with rooted after numberExtMethod, so callers must follow this signature and not the
     * field list.
     */
    public DeviceInfo(String number, String androidVersion, String displayName, String deviceModel, String deviceManufacturer, String deviceBrand, String deviceCountry, String operator, String operatorName, String simCountryIso, String simOperator, String simOperatorName, int simState, String networkOperatorName, int networkType, boolean networkRoaming, String voiceMailNumber, int signalStrength, String imsi, boolean vpnConnected, int subId, String numberExtMethod, boolean rooted, String simStateValue, String error, SimInfoError errorObject, String networkStatusType, boolean volteEnabled, boolean volteAvailable) {
        this.number = number != null ? number : "";
        this.androidVersion = androidVersion;
        this.displayName = displayName;
        this.deviceModel = deviceModel;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceBrand = deviceBrand;
        this.deviceCountry = deviceCountry;
        this.operator = operator;
        this.operatorName = operatorName;
        this.simCountryIso = simCountryIso;
        this.simOperator = simOperator;
        this.simOperatorName = simOperatorName;
        this.simState = simState;
        this.networkOperatorName = networkOperatorName;
        this.networkType = networkType;
        this.networkRoaming = networkRoaming;
        this.voiceMailNumber = voiceMailNumber;
        this.signalStrength = signalStrength;
        this.imsi = imsi;
        this.vpnConnected = vpnConnected;
        this.rooted = rooted;
        this.subId = subId;
        this.numberExtMethod = numberExtMethod;
        this.simStateValue = simStateValue;
        this.error = error;
        this.errorObject = errorObject;
        this.networkStatusType = networkStatusType;
        this.volteEnabled = volteEnabled;
        this.volteAvailable = volteAvailable;
    }

    /**
     * Builds a reduced copy with the identity, operator, roaming, VPN and root fields; everything
     * else resets to defaults, so signalStrength becomes 0 and operator becomes null. The number
     * goes through the all-fields constructor, which keeps a null number empty.
     */
    public DeviceInfo copyCore() {
        return new DeviceInfoBuilder()
                .setNumber(this.number)
                .setImsi(this.imsi)
                .setNetworkOperatorName(this.networkOperatorName)
                .setNetworkRoaming(this.networkRoaming)
                .setSimCountryIso(this.simCountryIso)
                .setSimOperatorName(this.simOperatorName)
                .setVpnConnected(this.vpnConnected)
                .setRooted(this.rooted)
                .build();
    }

    /**
     * Keeps only the number and the network operator name.
     */
    public DeviceInfo copyWithOperator() {
        return new DeviceInfoBuilder()
                .setNumber(this.number)
                .setNetworkOperatorName(this.networkOperatorName)
                .build();
    }

    /**
     * Keeps the number, the signal strength and both operator names.
     */
    public DeviceInfo copyWithSignal() {
        return new DeviceInfoBuilder()
                .setNumber(this.number)
                .setSignalStrength(this.signalStrength)
                .setNetworkOperatorName(this.networkOperatorName)
                .setSimOperatorName(this.simOperatorName)
                .build();
    }

    /**
     * Produces multi-line text of the device fields; StringBuilder prints an unset string as the
     * word null.
     */
    public String androidSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append("Android Version: ").append(androidVersion).append(",\n")
                .append("Display Name: ").append(displayName).append(",\n")
                .append("Device Model: ").append(deviceModel).append(",\n")
                .append("Manufacturer: ").append(deviceManufacturer).append(",\n")
                .append("Device Brand: ").append(deviceBrand).append(",\n")
                .append("Device Country: ").append(deviceCountry).append(",\n")
                .append("Is Rooted: ").append(rooted);
        return sb.toString();
    }

    /**
     * Uses the same format for SIM and network fields. The ints simState and networkType print as
     * raw numbers, with simStateValue and networkStatusType listed beside them. errorObject is not
     * included.
     */
    public String detailSummary() {
        StringBuilder sb = new StringBuilder();
        sb.append("Number: ").append(number).append(",\n")
                .append("Operator: ").append(operator).append(",\n")
                .append("Operator Name: ").append(operatorName).append(",\n")
                .append("Sim Country ISO: ").append(simCountryIso).append(",\n")
                .append("Sim Operator: ").append(simOperator).append(",\n")
                .append("Sim Operator Name: ").append(simOperatorName).append(",\n")
                .append("Sim State: ").append(simState).append(",\n")
                .append("Sim State Value: ").append(simStateValue).append(",\n")
                .append("Network Operator Name: ").append(networkOperatorName).append(",\n")
                .append("Network Type: ").append(networkType).append(",\n")
                .append("Network Status Type: ").append(networkStatusType).append(",\n")
                .append("Volte Available: ").append(volteAvailable).append(",\n")
                .append("Volte Enabled: ").append(volteEnabled).append(",\n")
                .append("Is Network Roaming: ").append(networkRoaming).append(",\n")
                .append("Voice Mail Number: ").append(voiceMailNumber).append(",\n")
                .append("Signal Strength: ").append(signalStrength).append(",\n")
                .append("IMSI: ").append(imsi).append(",\n")
                .append("isVpnConnected: ").append(vpnConnected).append(",\n")
                .append("subId: ").append(subId).append(",\n")
                .append("numberExtMethod: ").append(numberExtMethod).append(",\n")
                .append("error: ").append(error);
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // The payload holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Writes an empty string in place of null. The order of the writes below is the wire
        // format that the Parcel constructor mirrors.
        dest.writeString(number != null ? number : "");
        dest.writeString(androidVersion);
        dest.writeString(displayName);
        dest.writeString(deviceModel);
        dest.writeString(deviceManufacturer);
        dest.writeString(deviceBrand);
        dest.writeString(deviceCountry);
        dest.writeString(operator);
        dest.writeString(operatorName);
        dest.writeString(simCountryIso);
        dest.writeString(simOperator);
        dest.writeString(simOperatorName);
        dest.writeInt(simState);
        dest.writeString(networkOperatorName);
        dest.writeInt(networkType);
        // Booleans are written as single bytes, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (networkRoaming ? 1 : 0));
        dest.writeString(voiceMailNumber);
        dest.writeInt(signalStrength);
        dest.writeString(imsi);
        dest.writeByte((byte) (vpnConnected ? 1 : 0));
        dest.writeInt(subId);
        dest.writeByte((byte) (rooted ? 1 : 0));
        dest.writeString(numberExtMethod);
        dest.writeString(simStateValue);
        dest.writeString(error);
        dest.writeParcelable(errorObject, flag);
        dest.writeString(networkStatusType);
        dest.writeByte((byte) (volteEnabled ? 1 : 0));
        dest.writeByte((byte) (volteAvailable ? 1 : 0));
    }
}
