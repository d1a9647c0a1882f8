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

    // Read by SimInfoExtractor. The encrypted key, base URL and their key are hidden data that
    // this build does not hold, so they stay empty as the other hidden values here do.
    public static String sdkKey = "";
    public static String encryptedKey = "";
    public static String encryptedBaseUrl = "";
    public static String encryptionKey = "";
    public static boolean clearPhoneNumber = false;
    public static int retryCount = 3;
    // The SDK's version name is given nowhere in this build.
    public static String sdkVersion = "";

    public static boolean isLive() {
        return !BuildConfig.DEBUG;
    }

    public static String getVersion() {
        return sdkVersion;
    }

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
