/*
 * Shows EnableFingerprintDialogFragment twice on fresh themed activities: the enable button must
 * run the callback once and close the dialog, and the close button must close it without running
 * the callback. enabled counts the callback runs across both dialogs.
 */
package app.com.brd.ui.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The first login's offer to sign in with the fingerprint, as the dashboard shows it: Enable hands on, close does not. */
@RunWith(RobolectricTestRunner::class)
class EnableFingerprintDialogFragmentTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Counts the enable callback across both dialogs of the test.
     */
    private var enabled = 0

    private fun shown(): EnableFingerprintDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = EnableFingerprintDialogFragment.display { enabled++ }
        dialog.show(activity.supportFragmentManager, null) // the callers' show() decodes a hidden tag
        // Commits the show transaction, so requireView() works in click().
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun EnableFingerprintDialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun enableTurnsTheFingerprintOnAndCloseDoesNot() {
        val offer = shown()
        offer.click(R.id.btn_enable)
        assertEquals(1, enabled)
        assertFalse(offer.isAdded)

        val again = shown()
        again.click(R.id.btn_close)
        // Still 1: closing does not call the enable callback.
        assertEquals(1, enabled)
        assertFalse(again.isAdded)
    }
}
