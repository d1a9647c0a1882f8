package app.lifecycle2

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import com.elnorel.shared.extensions.fiGetConnectivityManager

/**
 * A listener that reports whether a newly available network uses Wi-Fi or cellular transport.
 *
 * @param app The application instance to access system services.
 */
abstract class NetworkStateListener(
    private val app: Application
) {
    /**
     * Set by onAvailable and cleared by the next capabilities report, so only the first report
     * after a network appears is forwarded.
     */
    private var isOnline = false
    private val networkCallback: ConnectivityManager.NetworkCallback

    init {
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                isOnline = true
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                super.onCapabilitiesChanged(network, capabilities)
                if (isOnline) {
                    val isWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    // Wi-Fi takes precedence when a network reports both transports.
                    val newNetworkType = when {
                        isWifi -> "wifi"
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
                        else -> null
                    }
                    if (newNetworkType != null) {
                        onNetworkChanged(newNetworkType)
                    }
                }
                // Cleared even when no type was forwarded, so later capability changes on the same
                // network are ignored.
                isOnline = false
            }
        }

        // Registered from the constructor, so callbacks can arrive as soon as the object exists.
        app.fiGetConnectivityManager().requestNetwork(request, networkCallback)
    }

    /**
     * Called when a newly available network reports its transport type.
     *
     * @param networkType The type of the new network ("wifi" or "cellular").
     */
    abstract fun onNetworkChanged(networkType: String)
}
