/*
 * Navigates from the account-opening guidelines screen to the biometric scan screen inside the
 * smart account navigation graph, and back again. A NavHostFragment in a bare FragmentActivity
 * gets the inflated graph with guidelines as its start. Generated directions then push guidelines
 * and the scan screen, and the scan's back arrow must leave guidelines current.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.ui.accountopening.guidelines.MAGuidelinesFragmentDirections
import app.com.brd.ui.accountopening.selectaccounttype.SelectAccountTypeFragmentDirections
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account opening's guidelines lead to the biometric scan step, whose back arrow returns to them. */
@RunWith(RobolectricTestRunner::class)
class SABiometricScanFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theGuidelinesOpenTheScanAndItsBackArrowReturns() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is ready on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // The start destination is changed before the graph is assigned, since assigning a graph
        // navigates to its start destination.
        nav.graph = NavInflater(activity, nav.navigatorProvider).inflate(R.xml.smart_account_navigation)
            .apply { setStartDestination(R.id.MAGuidelinesFragment2) }
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToMAGuidelinesFragment2("1"))
        shadowOf(Looper.getMainLooper()).idle()

        nav.navigate(MAGuidelinesFragmentDirections.actionMAGuidelinesFragment2ToSaBiometricScanFragment())
        shadowOf(Looper.getMainLooper()).idle()
        // The host makes the current destination's fragment its primary navigation fragment, so
        // the cast gets the scan screen.
        val screen = host.childFragmentManager.primaryNavigationFragment as SABiometricScanFragment

        screen.binding.componentTopHeader.arrowBack.performClick()
        // Advances the paused main looper by three seconds so delayed work after the click runs
        // before the destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.MAGuidelinesFragment2, nav.currentDestination?.id)
    }
}
