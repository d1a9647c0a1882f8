package app.lifecycle2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.elnorel.network.utils.NetworkUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The Fusion SDK's network-type record, built on the application as the handshake builds it. */
@RunWith(RobolectricTestRunner::class)
class FusionNetworkCheckerTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun capabilities(vararg transports: Int) = ShadowNetworkCapabilities.newInstance().also { caps ->
        transports.forEach { shadowOf(caps).addTransportType(it) }
    }

    @Test
    fun theFirstReportOfANewNetworkSetsItsTypeWithWifiFirst() {
        val app = RuntimeEnvironment.getApplication()
        NetworkUtils.networkConnectionType = ""
        FusionNetworkChecker(app)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = shadowOf(cm).networkCallbacks.single()
        val network = ShadowNetwork.newInstance(7)

        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI))
        assertEquals("wifi", NetworkUtils.networkConnectionType)

        // A later change on the same network is not a new network.
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals("wifi", NetworkUtils.networkConnectionType)

        callback.onAvailable(network)
        callback.onCapabilitiesChanged(network, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertEquals("cellular", NetworkUtils.networkConnectionType)
    }
}
