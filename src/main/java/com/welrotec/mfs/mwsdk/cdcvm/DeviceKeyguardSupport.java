package com.welrotec.mfs.mwsdk.cdcvm;

import util.core.service.device.KeySource;

/**
 *   This enum lists the device keyguard support eligibility states.
 *
 */
public enum DeviceKeyguardSupport {
    ANDROID_VERSION_NOT_SUPPORTED(KeySource.androidVersionNotSupported),
    SECURE_LOCK_NOT_PRESENTED(KeySource.secureLockNotPresented),
    SUPPORTED(KeySource.supported);

    private String description;

    private DeviceKeyguardSupport(String description) {
        this.description = description;
    }

    /**
     * This function returns the enum string value.
     *
     */
    @Override
    public final String toString() {

        return this.description;
    }
}
