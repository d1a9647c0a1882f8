/*
 * Shows DepositChequeBannerDialog on a themed activity and clicks its two buttons in turn. taps
 * records each callback, so the order of the calls is checked as well as their count. After
 * Continue the banner must still be added; after the skip button it must be gone.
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

/** The cheque-deposit banner: Continue hands on and leaves it open, "remind me later" hands on and closes it; back does not close it. */
@RunWith(RobolectricTestRunner::class)
class DepositChequeBannerDialogTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    private val taps = mutableListOf<String>()

    private fun DepositChequeBannerDialog.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun continueAndRemindMeLaterEachRunTheirOwnAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val banner = DepositChequeBannerDialog.display(continueBtn = { taps += "continue" }, onRemindMeLaterBtn = { taps += "later" })
        banner.show(activity.supportFragmentManager, null) // the callers' show() decodes a hidden tag
        shadowOf(Looper.getMainLooper()).idle()
        // With isCancelable false, neither back nor a touch outside dismisses the banner.
        assertFalse(banner.isCancelable)

        banner.click(R.id.btn_continue)
        assertEquals(listOf("continue"), taps)
        // Continue runs its action but leaves the banner in place.
        assertTrue(banner.isAdded)

        // btn_skip is the button wired to onRemindMeLaterBtn, as the "later" entry that follows
        // shows.
        banner.click(R.id.btn_skip)
        assertEquals(listOf("continue", "later"), taps)
        assertFalse(banner.isAdded)
    }
}
