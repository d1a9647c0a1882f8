/*
 * Keeps the SDK's licensing state in a key-value store under five fixed keys. The version is
 * stored as a 4-byte int, the license id, device certificate and SDK license as string bytes, and
 * the biometric licenses as one JSON map written and read with the injected Gson. Each getter
 * checks contains first and falls back to a default when the key is absent: VERSION, null or an
 * empty map. clear removes all five keys at once.
 */
package com.drateria.sdk.internal.licensing.domain.persistence;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drateria.sdk.internal.licensing.domain.persistence.model.BiometricLicense;
import com.drateria.sdk.model.data.persistence.IKVStore;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Collections;
import java.util.Map;

public class LicensingStorage {

    private static final String KEY_VERSION = "key_version";
    private static final String KEY_LICENSE_ID = "key_license_id";
    private static final String KEY_DEVICE_CERTIFICATE = "key_device_certificate";
    private static final String KEY_SDK_LICENSE = "key_sdk_license";
    private static final String KEY_BIOMETRIC_LICENSES = "key_biometric_licenses";

    /**
     * Returned by getVersion when nothing has been stored under KEY_VERSION, including right after
     * clear.
     */
    private static final int VERSION = 1;

    private final IKVStore mKVStore;
    private final Gson mGson;

    public LicensingStorage(IKVStore kvStore, Gson gson) {
        mKVStore = kvStore;
        mGson = gson;
    }

    /**
     * Decodes the first four stored bytes as a big-endian int, e.g. bytes 00 00 00 01 give 1. A
     * stored array shorter than four bytes yields an empty IntBuffer, and get then throws
     * BufferUnderflowException.
     */
    public int getVersion() {
        if (!mKVStore.contains(KEY_VERSION)) {
            return VERSION;
        }
        byte[] bytes = mKVStore.read(KEY_VERSION);
        IntBuffer intBuf = ByteBuffer.wrap(bytes).asIntBuffer();
        return intBuf.get();
    }

    public void putVersion(int version) {
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, and ByteBuffer's default big-endian order
        // matches the decoding in getVersion.
        ByteBuffer bb = ByteBuffer.allocate(Integer.SIZE / Byte.SIZE);
        bb.putInt(version);
        mKVStore.update(KEY_VERSION, bb.array());
    }

    public String getLicenseId() {
        if (!mKVStore.contains(KEY_LICENSE_ID)) {
            return null;
        }
        // new String(byte[]) uses the platform default charset, the same one getBytes() uses when
        // writing, so the string reads back unchanged.
        return new String(mKVStore.read(KEY_LICENSE_ID));
    }

    public void setLicenseId(String licenseId) {
        // Passing null deletes the key, so a later getLicenseId returns null again rather than
        // stored text.
        if (licenseId == null) {
            mKVStore.delete(KEY_LICENSE_ID);
        } else {
            mKVStore.update(KEY_LICENSE_ID, licenseId.getBytes());
        }
    }

    /**
     * Unlike setLicenseId there is no null branch, so a null certificate throws
     * NullPointerException at getBytes.
     */
    public void putCertificate(String certificate) {
        mKVStore.update(KEY_DEVICE_CERTIFICATE, certificate.getBytes());
    }

    public String getCertificate() {
        if (!mKVStore.contains(KEY_DEVICE_CERTIFICATE)) {
            return null;
        }
        return new String(mKVStore.read(KEY_DEVICE_CERTIFICATE));
    }

    public void removeCertificate() {
        mKVStore.delete(KEY_DEVICE_CERTIFICATE);
    }

    public String getSdkLicense() {
        if (!mKVStore.contains(KEY_SDK_LICENSE)) {
            return null;
        }
        return new String(mKVStore.read(KEY_SDK_LICENSE));
    }

    public void putSdkLicense(String sdkLicense) {
        mKVStore.update(KEY_SDK_LICENSE, sdkLicense.getBytes());
    }

    public void removeSdkLicense() {
        mKVStore.delete(KEY_SDK_LICENSE);
    }

    /**
     * The empty map from Collections.emptyMap is immutable, so callers must copy it before adding
     * entries.
     */
    public Map<String, BiometricLicense> getBiometricLicenses() {
        if (!mKVStore.contains(KEY_BIOMETRIC_LICENSES)) {
            return Collections.emptyMap();
        }
        // The TypeToken keeps the generic type, so Gson builds BiometricLicense values rather than
        // generic maps.
        Type PERSISTENCE_TYPE = new TypeToken<Map<String, BiometricLicense>>() {}.getType();
        String biometricLicensesJson = new String(
                mKVStore.read(KEY_BIOMETRIC_LICENSES));
        return mGson.fromJson(biometricLicensesJson, PERSISTENCE_TYPE);
    }

    public void putBiometricLicenses(Map<String, BiometricLicense> biometricLicenses) {
        // Uses the same mGson as getBiometricLicenses, so the JSON is read back with the
        // configuration it was written with.
        mKVStore.update(KEY_BIOMETRIC_LICENSES, mGson.toJson(biometricLicenses).getBytes());
    }

    public void removeBiometricLicenses() {
        mKVStore.delete(KEY_BIOMETRIC_LICENSES);
    }

    /**
     * Also removes the version, so getVersion afterwards returns the default VERSION.
     */
    public void clear() {
        mKVStore.delete(KEY_VERSION, KEY_LICENSE_ID, KEY_DEVICE_CERTIFICATE, KEY_SDK_LICENSE,
                KEY_BIOMETRIC_LICENSES);
    }
}
