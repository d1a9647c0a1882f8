/*
 * Collects DeviceInfo values through chained setters, each storing one field and returning this
 * builder. build then hands every value to DeviceInfo's all-fields constructor in that
 * constructor's argument order. Unset fields reach the constructor as Java defaults: null strings,
 * zero ints and false booleans. DeviceInfo's copy methods use the builder to make partial copies.
 * build does not reset the builder, so calling build again or setting more fields afterwards
 * yields further instances that carry every value set so far.
 */
package com.example.siminfoextractorsdk;

class DeviceInfoBuilder {
    /**
     * A null number is left null here; DeviceInfo's constructor turns it into an empty string.
     */
    public String number,
            androidVersion,
            displayName,
            deviceModel,
            deviceManufacturer,
            deviceBrand,
            deviceCountry;

    public String operator,
            operatorName,
            simCountryIso,
            simOperator,
            simOperatorName;
    public int simState;
    public String
            networkOperatorName;
    public int networkType;
    public boolean
            networkRoaming;
    public String voiceMailNumber;
    public int signalStrength;
    public String
            imsi;
    public boolean vpnConnected;
    public int subId;
    public boolean rooted;
    public String numberExtMethod,
            simStateValue, error;
    public SimInfoError errorObject;
    public String networkStatusType;
    public boolean volteEnabled;
    public boolean volteAvailable;

    public DeviceInfoBuilder setAndroidVersion(String androidVersion) {
        this.androidVersion = androidVersion;
        return this;
    }

    public DeviceInfoBuilder setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
        return this;
    }

    public DeviceInfoBuilder setDeviceCountry(String deviceCountry) {
        this.deviceCountry = deviceCountry;
        return this;
    }

    public DeviceInfoBuilder setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
        return this;
    }

    public DeviceInfoBuilder setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
        return this;
    }

    public DeviceInfoBuilder setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public DeviceInfoBuilder setError(String error) {
        this.error = error;
        return this;
    }

    public DeviceInfoBuilder setImsi(String imsi) {
        this.imsi = imsi;
        return this;
    }

    public DeviceInfoBuilder setNetworkOperatorName(String networkOperatorName) {
        this.networkOperatorName = networkOperatorName;
        return this;
    }

    public DeviceInfoBuilder setNetworkStatusType(String networkStatusType) {
        this.networkStatusType = networkStatusType;
        return this;
    }

    public DeviceInfoBuilder setNumber(String number) {
        this.number = number;
        return this;
    }

    public DeviceInfoBuilder setNumberExtMethod(String numberExtMethod) {
        this.numberExtMethod = numberExtMethod;
        return this;
    }

    public DeviceInfoBuilder setOperator(String operator) {
        this.operator = operator;
        return this;
    }

    public DeviceInfoBuilder setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public DeviceInfoBuilder setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
        return this;
    }

    public DeviceInfoBuilder setSimOperator(String simOperator) {
        this.simOperator = simOperator;
        return this;
    }

    public DeviceInfoBuilder setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
        return this;
    }

    public DeviceInfoBuilder setSimStateValue(String simStateValue) {
        this.simStateValue = simStateValue;
        return this;
    }

    public DeviceInfoBuilder setVoiceMailNumber(String voiceMailNumber) {
        this.voiceMailNumber = voiceMailNumber;
        return this;
    }

    public DeviceInfoBuilder setNetworkType(int networkType) {
        this.networkType = networkType;
        return this;
    }

    public DeviceInfoBuilder setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
        return this;
    }

    public DeviceInfoBuilder setSimState(int simState) {
        this.simState = simState;
        return this;
    }

    public DeviceInfoBuilder setSubId(int subId) {
        this.subId = subId;
        return this;
    }

    public DeviceInfoBuilder setNetworkRoaming(boolean networkRoaming) {
        this.networkRoaming = networkRoaming;
        return this;
    }

    /**
     * Takes a boxed Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException; setRooted behaves the same way.
     */
    public DeviceInfoBuilder setVpnConnected(Boolean vpnConnected) {
        this.vpnConnected = vpnConnected;
        return this;
    }

    public DeviceInfoBuilder setVolteEnabled(boolean volteEnabled) {
        this.volteEnabled = volteEnabled;
        return this;
    }

    public DeviceInfoBuilder setRooted(Boolean rooted) {
        this.rooted = rooted;
        return this;
    }

    public DeviceInfoBuilder setVolteAvailable(boolean volteAvailable) {
        this.volteAvailable = volteAvailable;
        return this;
    }

    public DeviceInfoBuilder setErrorObject(SimInfoError errorObject) {
        this.errorObject = errorObject;
        return this;
    }

    /**
     * Arguments must follow the constructor's parameter order, not field declaration order: rooted
     * sits between numberExtMethod and simStateValue. Swapping two same-typed arguments, such as
     * two Strings, would still compile but would put the values in the wrong fields.
     */
    public DeviceInfo build() {
        return new DeviceInfo(number, androidVersion, displayName, deviceModel, deviceManufacturer, deviceBrand, deviceCountry, operator, operatorName,
                simCountryIso, simOperator, simOperatorName, simState, networkOperatorName, networkType, networkRoaming, voiceMailNumber, signalStrength,
                imsi, vpnConnected, subId, numberExtMethod, rooted, simStateValue, error, errorObject, networkStatusType, volteEnabled, volteAvailable);
    }

}
