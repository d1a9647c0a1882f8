/*
 * Carries the five strings of a device enrollment request (challenge, csr, device id, used bundle
 * id and parent license id) as immutable public fields. It has null-safe value equality, a
 * matching hash and a toString that prints every field.
 */
package com.drateria.sdk.internal.licensing.ws.model;

/**
 * The constructor does no checks, so any field may be null.
 */
public class DeviceEnrollmentRequest {
    public final String challenge;
    public final String csr;
    public final String deviceId;
    public final String usedBundleId;
    public final String parentLicenseId;

    public DeviceEnrollmentRequest(String challenge, String csr, String deviceId,
            String usedBundleId, String parentLicenseId) {
        this.challenge = challenge;
        this.csr = csr;
        this.deviceId = deviceId;
        this.usedBundleId = usedBundleId;
        this.parentLicenseId = parentLicenseId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceEnrollmentRequest that = (DeviceEnrollmentRequest) o;

        // Each field is compared null-safely, so two requests with the same fields null in both
        // are equal.
        if (challenge != null ? !challenge.equals(that.challenge) : that.challenge != null) {
            return false;
        }
        if (csr != null ? !csr.equals(that.csr) : that.csr != null) return false;
        if (deviceId != null ? !deviceId.equals(that.deviceId) : that.deviceId != null) {
            return false;
        }
        if (usedBundleId != null ? !usedBundleId.equals(that.usedBundleId)
                                 : that.usedBundleId != null) {
            return false;
        }
        return parentLicenseId != null ? parentLicenseId.equals(that.parentLicenseId)
                                       : that.parentLicenseId == null;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so a request with all five fields null hashes to 0.
        int result = challenge != null ? challenge.hashCode() : 0;
        result = 31 * result + (csr != null ? csr.hashCode() : 0);
        result = 31 * result + (deviceId != null ? deviceId.hashCode() : 0);
        result = 31 * result + (usedBundleId != null ? usedBundleId.hashCode() : 0);
        result = 31 * result + (parentLicenseId != null ? parentLicenseId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, the same output as the literal string
        // "null".
        return "DeviceEnrollmentRequest{" +
                "challenge='" + challenge + '\'' +
                ", csr='" + csr + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", usedBundleId='" + usedBundleId + '\'' +
                ", parentLicenseId='" + parentLicenseId + '\'' +
                '}';
    }
}
