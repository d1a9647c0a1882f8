package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.submitcheque

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import app.com.brd.testing.openScreen
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment.AmountCommentDigitalChequeFragmentDirections
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera.FragmentFrontCamera
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera.FragmentFrontCameraDirections
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.imagefront.FragmentChequeFrontDirections
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.session.ChequeSession
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.derived.TutorialScreenFourDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The digital cheque deposit in the cheque graph: the last tutorial step leads to the submit step, then the amount
 * and the front camera, which opens with the cheque that the amount step hands on, then the front image and the back
 * camera. (The image steps' Args put the cheque under a hidden key, so the steps after stop there.)
 */
@RunWith(RobolectricTestRunner::class)
class SubmitChequeFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: shows nothing; the graph's actions are what is looked at. */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
    }

    private fun graphFrom(start: Int): NavHostController {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator("fragment", RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.account_cheque_management_graph).apply { setStartDestination(start) }
        return nav
    }

    @Test
    fun theStepsLeadThroughTheChequeGraph() {
        val cheque = ChequeSession("17/12/2026", 2500.0)
        val nav = graphFrom(R.id.tutorialScreenFour)
        nav.navigate(TutorialScreenFourDirections.actionTutorialScreenFourToSubmitChequeFragment())
        assertEquals(R.id.submitChequeFragment, nav.currentDestination?.id)
        nav.navigate(SubmitChequeFragmentDirections.actionSubmitChequeFragmentToAmountCommentDigitalChequeFragment(cheque))
        assertEquals(R.id.amountCommentDigitalChequeFragment, nav.currentDestination?.id)
        nav.navigate(AmountCommentDigitalChequeFragmentDirections.actionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(cheque))
        assertEquals(R.id.fragmentFrontCamera, nav.currentDestination?.id)
        // The capture leads to the front image, then to the back camera (taken by the actions' ids: the Args put the
        // cheque under a hidden key).
        nav.navigate(FragmentFrontCameraDirections.actionFragmentFrontCameraToFragmentChequeFront(cheque).actionId)
        assertEquals(R.id.fragmentChequeFront, nav.currentDestination?.id)
        nav.navigate(FragmentChequeFrontDirections.actionFragmentChequeFrontToFragmentBackCamera(cheque).actionId)
        assertEquals(R.id.fragmentBackCamera, nav.currentDestination?.id)
    }

    /** The main activity's header (title, subtitle), which the camera step hides. */
    class HeaderHost : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.header_main_layout)
        }
    }

    @Test
    fun theFrontCameraOpensWithTheAmountStepsChequeAndShowsItsHint() {
        val handedOn = AmountCommentDigitalChequeFragmentDirections
            .actionAmountCommentDigitalChequeFragmentToFragmentFrontCamera(ChequeSession("17/12/2026", 2500.0))
        val camera = openScreen(
            R.xml.account_cheque_management_graph, R.id.fragmentFrontCamera, handedOn.arguments, HeaderHost::class.java
        ) as FragmentFrontCamera

        assertEquals(camera.getString(R.string.front_side_of_your_cheque), camera.binding.cameraLay.text)
        // The camera itself starts three seconds later (a device: CameraX has no camera here), so its steps stop there.
        assertEquals(View.VISIBLE, camera.binding.tvRotatePhone.visibility)
    }
}
