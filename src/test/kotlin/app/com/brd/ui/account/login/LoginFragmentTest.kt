package app.com.brd.ui.account.login

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.com.brd.R
import app.com.brd.ui.activities.BaseActivity
import app.com.brd.ui.activities.OutsideActivity
import app.com.brd.ui.smartaccount.SmartAccountActivity
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.tempbase.tempdata.repo.LoginRepoImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The login screen's sign-up link opens the outside host at sign-up's first step (CNIC); the sign-in loader shows and goes;
 * the smart account's event opens its host on the smart-account graph.
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Opens the login screen as far as it goes. Making its view model stops where the login repository (an object) is
     * set up: that reads APIHelper, whose class set-up decodes a hidden string. A class's set-up fails once per process
     * with ExceptionInInitializerError and with NoClassDefFoundError after, both LinkageErrors. The screen's views are
     * made before the stop.
     */
    private fun openLogin(): ActivityController<BaseActivity> {
        val controller = Robolectric.buildActivity(BaseActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BaseActivity::class.java))
        val stop = assertThrows(LinkageError::class.java) { controller.setup() }
        assertTrue(stop.stackTraceToString(), LoginRepoImpl::class.java.name in stop.stackTraceToString())
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun theSignUpLinkOpensSignUpAtItsFirstStep() {
        // The stop comes before onViewReady; the links need only the views.
        val controller = openLogin()
        val login = controller.get().supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        login.onViewReady()
        login.binding.signUpLabel.performClick()
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(OutsideActivity::class.java.name, started.component?.className)

        // Only created: the CNIC step's own view reads hidden data.
        val outside = Robolectric.buildActivity(OutsideActivity::class.java, started).create().get()
        val navHost = outside.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.signUpECInputCNICFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun theSignInLoaderShowsWhileSigningInAndGoes() {
        // With no view model, the events are handed to the collector as the view model sends them.
        val controller = openLogin()
        val login = controller.get().supportFragmentManager.findFragmentById(R.id.container) as LoginFragment
        val collector = LoginEventCollector(login)

        runBlocking { collector.emit(LoginViewModel.LoginEvents.ShowSignInLoader) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(login.signInLoader), login.childFragmentManager.fragments)

        runBlocking { collector.emit(LoginViewModel.LoginEvents.HideSignInLoader) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), login.childFragmentManager.fragments)
    }

    @Test
    fun theSmartAccountEventOpensItsHostOnTheSmartAccountGraph() {
        val controller = openLogin()
        val login = controller.get().supportFragmentManager.findFragmentById(R.id.container) as LoginFragment

        runBlocking { LoginEventCollector(login).emit(LoginViewModel.LoginEvents.NavigateToSmartAccount(LocationData())) }
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(SmartAccountActivity::class.java.name, started.component?.className)

        // Only created: the graph's first screen (the onboarding's Get started) reads its animation setting from hidden data.
        val host = Robolectric.buildActivity(SmartAccountActivity::class.java, started).create().get()
        val navHost = host.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.smart_account_navigation, navHost.navController.graph.id)
        assertEquals(R.id.saOnBoardingFragment, navHost.navController.currentDestination?.id)
    }
}
