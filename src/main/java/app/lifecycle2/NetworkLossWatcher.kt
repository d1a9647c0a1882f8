package app.lifecycle2

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network

import com.elnorel.shared.extensions.fiGetConnectivityManager

/**
 * Waits, while the device has no network, for a network to become available and then runs the
 * given action once.
 */
object NetworkLossWatcher {

    fun init(application: Application, onAvailable: () -> Unit) {
        val connectivityManager = application.fiGetConnectivityManager()
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectivityManager.unregisterNetworkCallback(this)
                onAvailable()
            }
        })
    }
}
