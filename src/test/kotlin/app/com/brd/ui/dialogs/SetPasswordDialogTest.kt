/*
 * Shows SetPasswordDialog with a description and a callback, types into both password fields and
 * checks when the download button can be clicked and when the mismatch error shows. A matching
 * pair of at least 8 characters must reach the callback and close the sheet. The second test walks
 * the button through off, off and on states, changing one field at a time.
 */
package app.com.brd.ui.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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

/** The sheet that asks for a password (at least 8 characters, typed twice) to protect a statement PDF. */
@RunWith(RobolectricTestRunner::class)
class SetPasswordDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Stays null until the dialog hands a password to the callback.
     */
    private var given: String? = null

    private fun shown(): SetPasswordDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = SetPasswordDialog.display("Protect your statement") { given = it }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun matchingPasswordIsHandedToTheCaller() {
        val dialog = shown()
        with(dialog.binding) {
            assertEquals("Protect your statement", tvDesc.text.toString())
            password.setText("statement1")
            rePassword.setText("statement1")
            // isClickable is read as the button's on or off state.
            assertTrue(btnDownload.isClickable)
            btnDownload.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("statement1", given)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun downloadStaysOffUntilBothEntriesMatchAndAreLongEnough() {
        with(shown().binding) {
            assertFalse(btnDownload.isClickable)
            // Seven characters that match: still off, one short of the minimum of 8.
            password.setText("abc1234")
            rePassword.setText("abc1234")
            assertFalse(btnDownload.isClickable)

            // Nine characters now, but the re-entry still holds the old text, so the error shows.
            password.setText("abcd12345")
            assertFalse(btnDownload.isClickable)
            assertEquals(View.VISIBLE, passwordError.visibility)

            // Both fields hold the same 9 characters: the button turns on and the error hides.
            rePassword.setText("abcd12345")
            assertTrue(btnDownload.isClickable)
            assertEquals(View.GONE, passwordError.visibility)

            // The fields now differ only in the last character, which is enough to turn the button
            // off again.
            password.setText("abcd12346")
            assertFalse(btnDownload.isClickable)
            assertEquals(View.VISIBLE, passwordError.visibility)
        }
    }
}
