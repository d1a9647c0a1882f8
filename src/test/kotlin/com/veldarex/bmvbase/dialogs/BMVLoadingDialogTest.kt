package com.veldarex.bmvbase.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The loading screen that settings and the BMV CNIC step show (`show(childFragmentManager, "")`) once the fingerprint
 * scanner has answered, while the answer is sent: it dims the screen until the caller's next event dismisses it, and
 * (unlike the newer loading screen) back closes it. The callers stop before (`SettingsFragment.kt:233`,
 * `VerifyCNICFragment.kt:371`), so a plain screen shows it as they do.
 */
@RunWith(RobolectricTestRunner::class)
class BMVLoadingDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun show(): BMVLoadingDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val loading = BMVLoadingDialog.newInstance()
        loading.show(screen.childFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading.requireDialog().isShowing)
        return loading
    }

    @Test
    fun theLoadingScreenDimsTheCallerAndBackClosesIt() {
        val loading = show()
        val dialog = loading.requireDialog()
        assertEquals(0.8f, dialog.window!!.attributes.dimAmount, 0f)
        dialog.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(loading.isAdded)
    }
}
