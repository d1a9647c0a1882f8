/*
 * Builds IntroGenericDialog through newInstance with a heading, a message, a button label and an
 * icon, then checks the texts and both ways out. The listener records the dialog it is given and
 * dismisses it, so the first dialog's closing comes from that dismiss. The second dialog is left
 * through arrow_back, which must close it without calling the listener.
 */
package app.com.brd.ui.dialogs

import android.os.Looper
import android.view.View
import android.widget.TextView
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

/** The intro sheet that the settings' "verify account" entry shows: its texts, its button's action, back closes it. */
@RunWith(RobolectricTestRunner::class)
class IntroGenericDialogTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * The dialogs handed to btnClickListener, in order.
     */
    private val pressed = mutableListOf<IntroGenericDialog>()

    private fun shown(): IntroGenericDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = IntroGenericDialog.newInstance(
            heading = "Biometric verification",
            subHeading = "Verify your account with your fingerprint",
            btnLabel = "Verify account",
            drawable = R.drawable.ic_bmv,
            btnClickListener = { pressed += it; it.dismiss() }
        )
        dialog.show(activity.supportFragmentManager, null) // the callers' show() decodes a hidden tag
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Reads a view's text by id from the dialog's view.
     */
    private fun IntroGenericDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun IntroGenericDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSheetShowsItsTextsAndItsButtonHandsItselfToTheCaller() {
        val intro = shown()
        assertEquals("Biometric verification", intro.text(R.id.tvHeading))
        assertEquals("Verify your account with your fingerprint", intro.text(R.id.tvMessage))
        // compContinue carries the label text, so it is read as a TextView too.
        assertEquals("Verify account", intro.text(R.id.compContinue))
        intro.click(R.id.compContinue)
        assertEquals(listOf(intro), pressed)
        // Closed by the listener's own dismiss() call, not by the dialog itself.
        assertFalse(intro.isAdded)

        val again = shown()
        again.click(R.id.arrow_back)
        // Still one entry: arrow_back closes the dialog without calling the listener.
        assertEquals(1, pressed.size)
        assertTrue(!again.isAdded)
    }
}
