/*
 * Holds a device enrollment reply, a client certificate string and a list of signed license
 * strings, compared, hashed and printed by value.
 */
package com.drateria.sdk.internal.licensing.ws.model;

import java.util.List;

public class DeviceEnrollmentResponse {
    public final String clientCertificate;
    /**
     * The constructor stores the given list reference, so final stops reassignment but not changes
     * to the list's contents.
     */
    public final List<String> signedLicenses;

    public DeviceEnrollmentResponse(String clientCertificate, List<String> signedLicenses) {
        this.clientCertificate = clientCertificate;
        this.signedLicenses = signedLicenses;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceEnrollmentResponse that = (DeviceEnrollmentResponse) o;

        if (clientCertificate != null ? !clientCertificate.equals(that.clientCertificate)
                                      : that.clientCertificate != null) {
            return false;
        }
        // List.equals is order-sensitive, so lists [a, b] and [b, a] make two responses unequal.
        return signedLicenses != null ? signedLicenses.equals(that.signedLicenses)
                                      : that.signedLicenses == null;
    }

    @Override
    public int hashCode() {
        int result = clientCertificate != null ? clientCertificate.hashCode() : 0;
        // Uses List.hashCode, which depends on element order the same way equals does.
        result = 31 * result + (signedLicenses != null ? signedLicenses.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DeviceEnrollmentResponse{" +
                "clientCertificate='" + clientCertificate + '\'' +
                ", signedLicenses=" + signedLicenses +
                '}';
    }
}
