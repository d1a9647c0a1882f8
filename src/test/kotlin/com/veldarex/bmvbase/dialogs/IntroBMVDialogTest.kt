package com.veldarex.bmvbase.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import com.veldarex.bmvbase.databinding.DialogIntroBmvBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The biometric verification intro that settings and the BMV CNIC step show in Pakistan before the fingerprint scan:
 * Get Started hands the dialog to the caller, which closes it and starts the scan; back closes it and starts nothing.
 * The callers stop before (`SettingsFragment.kt:233`, `VerifyCNICFragment.kt:371`) and show it under a hidden tag,
 * so the test shows it with the callers' own lambda and no tag.
 */
@RunWith(RobolectricTestRunner::class)
class IntroBMVDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private var scans = 0

    private fun show(): IntroBMVDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val intro = IntroBMVDialog.newInstance { dialog ->
            dialog.dismiss()
            scans++
        }
        intro.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return intro
    }

    @Test
    fun getStartedHandsTheDialogToTheCallerWhichStartsTheScan() {
        val intro = show()
        DialogIntroBmvBinding.bind(intro.requireView()).compContinue.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, scans)
        assertFalse(intro.isAdded)
    }

    @Test
    fun backClosesTheIntroWithoutAScan() {
        val intro = show()
        DialogIntroBmvBinding.bind(intro.requireView()).arrowBack.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(intro.isAdded)
        assertEquals(0, scans)
    }
}
