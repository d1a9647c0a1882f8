package app.com.brd.ui.accountopening.guidelines

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.ui.accountopening.selectaccounttype.SelectAccountTypeFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The account-type step's action opens the guidelines screen, whose view model comes from the module App loads. */
@RunWith(RobolectricTestRunner::class)
class MAGuidelinesFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theAccountTypeActionOpensTheGuidelines() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The graph's own start (the smart account's web page) is left aside: the test starts on the guidelines.
        val graph = NavInflater(activity, host.navController.navigatorProvider).inflate(R.xml.smart_account_navigation)
        graph.setStartDestination(R.id.MAGuidelinesFragment2)
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()

        host.navController.navigate(SelectAccountTypeFragmentDirections.actionSelectAccountTypeFragmentToMAGuidelinesFragment2("1"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.MAGuidelinesFragment2, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as MAGuidelinesFragment
        // The state holds no conditions, so the collector hides every condition row.
        assertEquals(View.GONE, screen.binding.condition1.root.visibility)
        assertEquals(View.GONE, screen.binding.sureCondition1.root.visibility)
    }
}
