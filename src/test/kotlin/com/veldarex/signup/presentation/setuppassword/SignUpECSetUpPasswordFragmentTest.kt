package com.veldarex.signup.presentation.setuppassword

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import app.com.brd.R
import com.veldarex.bmvbase.data.models.BMVModel
import com.veldarex.signup.presentation.congratulation.SignUpECCongratulationsFragmentDirections
import com.veldarex.signup.presentation.createusername.SignUpECCreateUserNameFragmentDirections
import com.veldarex.signup.presentation.signupecbmv.SignUpECBMVFragmentDirections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Sign-up's password step in the outside graph: the user name step's action reaches it, and each way out of it
 * (biometrics, OTP, congratulations) reaches its step. (The screens themselves stop at their header, whose language
 * check decodes hidden data.)
 */
@RunWith(RobolectricTestRunner::class)
class SignUpECSetUpPasswordFragmentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /** Stands for the fragment navigator: records nothing, shows nothing; the graph's actions are what is looked at. */
    private class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("fragment")
    }

    @Test
    fun theStepsActionsLeadThroughTheOutsideGraph() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostController(activity).apply { navigatorProvider.addNavigator("fragment", RecordingNavigator()) }
        nav.graph = nav.navInflater.inflate(R.xml.outside_activity_navigation)
            .apply { setStartDestination(R.id.signUpECCreateUserNameFragment) }
        // The bundles of these Directions use hidden keys: the graph follows their action ids.
        fun go(actionId: Int) = nav.navigate(actionId).let { nav.currentDestination?.id }

        assertEquals(R.id.signUpECSetUpPasswordFragment, go(SignUpECCreateUserNameFragmentDirections
            .actionSignUpECCreateUserNameFragmentToSignUpECSetUpPasswordFragment("ali.khan", "4210112345671", "03001234567").actionId))
        assertEquals(R.id.signUpECOtpFragment,
            go(SignUpECSetUpPasswordFragmentDirections.actionSignUpECSetUpPasswordFragmentToSignUpECOtpFragment(false).actionId))
        nav.popBackStack()
        assertEquals(R.id.signUpECBMVFragment, go(SignUpECSetUpPasswordFragmentDirections
            .actionSignUpECSetUpPasswordFragmentToSignUpECBMVFragment(BMVModel("4210112345671", "ali.khan", "03001234567", "")).actionId))
        assertEquals(R.id.signUpECCongratulationsFragment,
            go(SignUpECBMVFragmentDirections.actionSignUpECBMVFragmentToSignUpECCongratulationsFragment().actionId))
        nav.popBackStack(R.id.signUpECSetUpPasswordFragment, false)
        assertEquals(R.id.signUpECCongratulationsFragment,
            go(SignUpECSetUpPasswordFragmentDirections.actionSignUpECSetUpPasswordFragmentToSignUpECCongratulationsFragment().actionId))
        assertEquals(R.id.signUpECLearnMore,
            go(SignUpECCongratulationsFragmentDirections.actionSignUpECCongratulationsFragmentToSignUpECLearnMore().actionId))
    }
}
