/*
 * Accepts a TLS hostname only if it equals one of four fixed hosts or is a subdomain of one, and
 * it also passes the platform's default verification.
 */
package com.elnorel.network.utils

import android.util.Log
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

class FusionSuiteHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        Log.e("TAG", "Hostname => $hostname")
        val allowed = matchesHost(hostname, "api-host.example") || matchesHost(hostname, "apphost") || matchesHost(
            hostname, "203.0.113.27"
        ) || matchesHost(hostname, "docs-host.example")
        // Both checks must pass, so the certificate is still matched against the hostname.
        return allowed && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }

    private fun matchesHost(hostname: String, host: String): Boolean {
        // Comparison ignores case, and the leading dot means "x.apphost" matches but "myapphost"
        // does not.
        return hostname.equals(host, ignoreCase = true) || hostname.endsWith(".$host", ignoreCase = true)
    }
}
