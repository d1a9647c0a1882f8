/*
 * Opens two smart account steps, with their view models from App's Koin, on a smart account graph
 * whose start is the step before each one. It then checks where they lead. The select-reason step
 * saves the chosen reason through a proxy SmartAccountRepo and reaches the branch step. The selfie
 * help goes back to the fingerprint step. Destinations are recorded without building their
 * fragments.
 */
package app.com.brd.ui.smartaccount

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.data.models.smartaccount.SAAccountPrefLOVModel
import app.com.brd.data.models.smartaccount.SaSaveUblAccount
import app.com.brd.data.repo.smartaccount.SmartAccountRepo
import app.com.brd.ui.smartaccount.accountinfo.selectreason.SABusinessDetailSelectReasonFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.SAFacialHelpFragment
import app.com.brd.ui.smartaccount.cardactivationandsignup.thumbscan.SAThumbScanFragmentDirections
import com.veldarex.network.utils.Result
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Smart account steps written from their view models: each opens with its view model from App's Koin, in the smart
 * account graph; the screens they lead to are recorded, not built (those read hidden data when they open).
 */
@RunWith(RobolectricTestRunner::class)
class SAStepScreensTest {

    @After
    fun stopKoinAfterTest() {
        // The test writes the LOV model into SmartAccountSession and the step stores reasonId
        // there; clearing keeps both from reaching a later test.
        SmartAccountSession.clearSession()
        stopKoin()
    }

    @Navigator.Name("fragment")
    private class Fragments : Navigator<FragmentNavigator.Destination>() {
        override fun createDestination() = FragmentNavigator.Destination(this)
    }

    /** Shows [screen] in an activity, on a graph that stands at [at] after [before] (the step that leads to it). */
    private fun <F : Fragment> open(screen: F, before: Int, at: (NavHostController) -> Unit): Pair<F, NavHostController> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow builds the screen's view at once, so requireView below has a view to attach
        // the controller to.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(Fragments())
            // The start destination is the step before the screen, so at can follow the real
            // action that leads to it.
            graph = navInflater.inflate(R.xml.smart_account_navigation).apply { setStartDestination(before) }
        }
        at(nav)
        Navigation.setViewNavController(screen.requireView(), nav)
        shadowOf(Looper.getMainLooper()).idle()
        return screen to nav
    }

    @Test
    fun theChosenReasonIsSavedAndTheBranchStepOpens() {
        val sentReasons = mutableListOf<Any?>()
        // Stands for the server: step 7 is saved; any other call fails.
        val server = Proxy.newProxyInstance(SmartAccountRepo::class.java.classLoader, arrayOf(SmartAccountRepo::class.java)) { _, m, args ->
            if (m.name == "saveSmartAccountStep7") {
                sentReasons += args[4]
                Result.Success(SaSaveUblAccount("00", "", null))
            } else Result.Error("offline")
        } as SmartAccountRepo
        // Put into App's running Koin so SmartAccountRepo resolves to the proxy.
        loadKoinModules(module { single<SmartAccountRepo> { server } })
        // Worked case: position 1 is the reason with id 7.0, and the saved argument and reasonId
        // both read 7, so the id reaches the save without its .0.
        val reasons = listOf(SAAccountPrefLOVModel.SAP2MReasonsList("3.0", "Salary"), SAAccountPrefLOVModel.SAP2MReasonsList("7.0", "Business"))
        SmartAccountSession.saAccountPrefLOVModel = SAAccountPrefLOVModel(
            "00", "", emptyList(), emptyList(), SAAccountPrefLOVModel.SAOutDSLov(emptyList(), emptyList(), emptyList(), reasons)
        )
        val (screen, nav) = open(SABusinessDetailSelectReasonFragment(), R.id.SABusinessDetailFragment) {
            it.navigate(R.id.action_SABusinessDetailFragment_to_SABusinessDetailSelectReasonFragment)
        }

        // Continue does nothing until a reason is chosen.
        screen.binding.componentContinue.btnContinue.performClick()
        // Advances the main looper clock by one second, so delayed work from the click has run
        // before the check that nothing was sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(emptyList<Any?>(), sentReasons)

        // Chooses the second reason by setting the view model's position directly rather than
        // through the list.
        screen.viewModel.selectedReasonPosition.value = 1
        screen.binding.componentContinue.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("7"), sentReasons)
        assertEquals("7", SmartAccountSession.reasonId)
        assertEquals(R.id.saSelectBranchFragment, nav.currentDestination?.id)
    }

    @Test
    fun theSelfieHelpGoesBackToTheFingerprintStep() {
        val (screen, nav) = open(SAFacialHelpFragment(), R.id.saThumbScanFragment) {
            it.navigate(SAThumbScanFragmentDirections.actionSaThumbScanFragmentToSaFacialHelpFragment())
        }
        assertEquals(screen.getString(R.string.next), screen.binding.componentContinue.btnContinue.text.toString())

        screen.binding.componentTopHeader.arrowBack.performClick()
        // Back pops the help and leaves the fingerprint step, the start destination, on top.
        assertEquals(R.id.saThumbScanFragment, nav.currentDestination?.id)
    }
}
