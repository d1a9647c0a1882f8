package com.veldarex.forgotpassword.presentation.verifyaccount

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.forgotpassword.data.model.ForgotPasswordModel
import com.veldarex.forgotpassword.presentation.conactverification.ContactVerificationFragmentDirections
import com.veldarex.forgotpassword.presentation.recovercredentialsbmv.RCBMVFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Forgot password's verify account step in the outside graph: the contact verification step's action reaches it, and
 * both ways out of it (straight to the user name, or through biometrics) reach the user name step. (The screens stop at
 * their header, and its view model reads its Args under a hidden key.)
 */
@RunWith(RobolectricTestRunner::class)
class VerifyAccountFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: shows nothing; the graph's actions are what is looked at. */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
    }

    @Test
    fun theStepsActionsLeadThroughTheOutsideGraph() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator("fragment", RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.outside_activity_navigation).apply { setStartDestination(R.id.blankFragment) }
        // The bundles of these Directions use hidden keys: the graph follows their action ids.
        fun go(actionId: Int) = nav.navigate(actionId).let { nav.currentDestination?.id }

        assertEquals(R.id.verifyAccountFragment, go(ContactVerificationFragmentDirections
            .actionBlankFragmentToVerifyAccountFragment(ForgotPasswordModel("03001234567", "4210112345671", 0)).actionId))
        assertEquals(R.id.setUsernameFragment,
            go(VerifyAccountFragmentDirections.actionVerifyAccountFragmentToSetUsernameFragment2("ali.khan").actionId))
        nav.popBackStack()
        assertEquals(R.id.bmvIntroFragment, go(VerifyAccountFragmentDirections
            .actionVerifyAccountFragmentToBmvIntroFragment(BMVModel("4210112345671", "ali.khan", "03001234567", "")).actionId))
        assertEquals(R.id.setUsernameFragment,
            go(RCBMVFragmentDirections.actionBmvIntroFragmentToSetUsernameFragment("ali.khan").actionId))
    }
}
