package com.example.siminfoextractorsdk;

class Config {
    public static String baseUrl = "";
    public static String appId = "";
    public static String licenseKey = "";
    public static String bankName = "";
    public static String channelName = "";
    public static String simSerial = "";

    public static final String PREFIX = "";
    public static final String SUFFIX = "";
    public static final String SEPARATOR = "";

    public static String nonAuthKey = "";
    public static String authKey = "";
    public static String methodName = "";

    public static int tokenExpiryMinutes = 525600;
    public static boolean pExposureBlocked = false;

    public Config() {
    }

    /**
     * Returns the default path.
     *
     * @return an empty string
     */
    public static String defaultPath() {
        return "";
    }


    public static String keyFor(EncryptionType type) {
        if (type == EncryptionType.NonAuth) {
            return nonAuthKey;
        }else if(type == EncryptionType.Auth) {
            return authKey;
        }
        return nonAuthKey ;
    }

    /**
     * Indicates whether the feature is enabled.
     *
     * @return always {@code true}
     */
    public static boolean isEnabled() {
        return true;
    }
}
