/*
 * Checks the QR settings list both ways: each of QRSettingDisplayViewModel's items sends its
 * screen's event on the channel, and each generated direction reaches the matching fragment class
 * in the profile graph. Navigation runs on NavHostControllers whose navigators only record
 * destinations, so no screen is built. Each check reads the controller's current destination
 * class.
 */
package app.com.brd.ui.sidemenu.settings.qrsettings

import android.os.Looper
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.ui.sidemenu.settings.createQrPin.CreateQrPinFragment
import app.com.brd.ui.sidemenu.settings.dailyQRLimit.DailyQrTransLimitFragment
import app.com.brd.ui.sidemenu.settings.defaultQrAccount.DefaultQrAccountFragment
import app.com.brd.ui.sidemenu.settings.display.SettingsFragmentDirections
import app.com.brd.ui.sidemenu.settings.instantQr.InstantQrFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Settings, QR settings: the settings entry reaches the list, each entry of the list sends the event of its screen, and
 * each of the list's actions reaches that screen in the profile graph. The screens stop on hidden data when they are
 * built (`BaseFragmentWithVm.kt:60`, the device id), so the graph is read with recording navigators.
 */
@RunWith(RobolectricTestRunner::class)
class QRSettingDisplayTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Registered under the name fragment so the graph's fragment destinations resolve to it; with
     * Navigator's default navigate, the controller moves to a destination without creating a
     * fragment.
     */
    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    /**
     * Takes the navigator name as a parameter, so one class serves both the dialog and the
     * activity destinations declared in the graph.
     */
    private class Recording(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    /**
     * Each call builds a fresh controller, so no back stack carries over between checks.
     */
    private fun profileGraphAt(screen: Int) = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator(Fragments())
        // Without navigators for these names, setGraph fails on the graph's dialog and activity
        // destinations.
        listOf("dialog", "activity").forEach { navigatorProvider.addNavigator(it, Recording(it)) }
        setGraph(R.xml.management_profile_navigation)
        // Places the controller on the requested destination so the directions used below start
        // from it.
        navigate(screen)
    }

    @Test
    fun eachEntryOfTheListSendsTheEventOfItsScreen() {
        val vm = QRSettingDisplayViewModel()
        // qrSettings holds the list as soon as the view model is built; the !! fails the test if
        // it is null at that point.
        val items = vm.qrSettings.value!!
        val sent = items.map { item ->
            item.action(item.code)
            shadowOf(Looper.getMainLooper()).idle()
            // One event is read per item after idling, so the two lists below line up by index.
            runBlocking { withTimeout(2_000) { vm.channel.first() } }
        }
        assertEquals(listOf(R.string.daily_qr_transaction_limit, R.string.set_qr_pin, R.string.instant_qr, R.string.default_qr_account),
            items.map { it.stringRes })
        assertEquals(
            listOf(QRSettingDisplayViewModel.Events.NavigateToDailyQrTransLimit, QRSettingDisplayViewModel.Events.NavigateToCreateQrPin,
                QRSettingDisplayViewModel.Events.NavigateToInstantQr, QRSettingDisplayViewModel.Events.NavigateToDefaultQrAccount),
            sent
        )
    }

    @Test
    fun theSettingsEntryAndTheListsActionsReachTheirScreens() {
        val settings = profileGraphAt(R.id.settingsFragment)
        settings.navigate(SettingsFragmentDirections.actionSettingsFragmentToQRSettingDisplayFragment())
        assertEquals(QRSettingDisplayFragment::class.java.name, (settings.currentDestination as FragmentNavigator.Destination).className)

        val reached = listOf(
            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToDailyQrTransLimitFragment(),
            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToCreateQrPinFragment(),
            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToInstantQrFragment(),
            QRSettingDisplayFragmentDirections.actionQRSettingDisplayFragmentToDefaultQrAccountFragment()
        ).map { action ->
            val nav = profileGraphAt(R.id.QRSettingDisplayFragment)
            nav.navigate(action)
            (nav.currentDestination as FragmentNavigator.Destination).className
        }
        assertEquals(
            listOf(DailyQrTransLimitFragment::class, CreateQrPinFragment::class, InstantQrFragment::class, DefaultQrAccountFragment::class)
                .map { it.java.name },
            reached
        )
    }
}
