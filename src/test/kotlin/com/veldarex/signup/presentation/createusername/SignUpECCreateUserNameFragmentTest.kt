package com.veldarex.signup.presentation.createusername

import android.os.Looper
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The sign-up user name screen, its view model from the module App loads: Next opens at five characters. */
@RunWith(RobolectricTestRunner::class)
class SignUpECCreateUserNameFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    @Test
    fun nextOpensOnlyForANameOfFiveCharactersOrMore() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val screen = SignUpECCreateUserNameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        idle()
        val next = screen.binding.componentContinue.btnContinue
        val rule = screen.binding.txtMustBeBetween5To25Characters

        screen.binding.userNameField.setText("ali")
        idle()
        assertFalse(next.isClickable)
        assertTrue(rule.isVisible)

        screen.binding.userNameField.setText("ali.khan")
        idle()
        assertTrue(next.isClickable)
        assertFalse(rule.isVisible)
    }
}
