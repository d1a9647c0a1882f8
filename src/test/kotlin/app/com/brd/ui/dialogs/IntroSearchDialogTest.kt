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

/** The local search's first-use introduction: Get Started closes it and opens the search; back only closes it. */
@RunWith(RobolectricTestRunner::class)
class IntroSearchDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private var searchOpened = 0

    private fun shown(): IntroSearchDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = IntroSearchDialog.newInstance { searchOpened++ }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun IntroSearchDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun getStartedOpensTheSearchAndBackDoesNot() {
        val intro = shown()
        intro.click(R.id.compContinue)
        assertEquals(1, searchOpened)
        assertFalse(intro.isAdded)

        val again = shown()
        again.click(R.id.arrow_back)
        assertEquals(1, searchOpened)
        assertFalse(again.isAdded)
    }
}
