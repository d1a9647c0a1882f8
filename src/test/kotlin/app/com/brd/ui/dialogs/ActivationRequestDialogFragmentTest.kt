/*
 * Shows ActivationRequestDialogFragment twice, each time on a new themed activity, and checks its
 * message and that both of its buttons run the close callback and remove the fragment. closed
 * counts the callback runs across both dialogs, so the second dialog expects 2.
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
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cheque book activation's confirmation, as the activation screen shows it: either button closes it and goes back. */
@RunWith(RobolectricTestRunner::class)
class ActivationRequestDialogFragmentTest {

    /**
     * Koin is started again for each test's App, so it is stopped after every test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Shared by both dialogs in the test; each button should add exactly one.
     */
    private var closed = 0

    private fun shown(): ActivationRequestDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = ActivationRequestDialogFragment.display { closed++ }
        dialog.show(activity.supportFragmentManager, null) // the callers' show() decodes a hidden tag
        // Commits the show transaction, so the view exists before requireView() is called.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /**
     * Idles after the click, so the dismiss transaction has run before isAdded is checked.
     */
    private fun ActivationRequestDialogFragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theConfirmationSaysTheBookWillBeActivatedAndEitherButtonGoesBack() {
        val sent = shown()
        assertEquals(
            sent.getString(R.string.your_chequebook_will_be_activated),
            sent.requireView().findViewById<TextView>(R.id.label_cheque_book_activated).text.toString()
        )
        sent.click(R.id.btn_confirm)
        assertEquals(1, closed)
        assertFalse(sent.isAdded)

        val again = shown()
        again.click(R.id.btn_close)
        assertEquals(2, closed)
        assertFalse(again.isAdded)
    }
}
