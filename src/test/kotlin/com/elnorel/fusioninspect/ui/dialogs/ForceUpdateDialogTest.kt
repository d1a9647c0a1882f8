/*
 * Checks the update dialog raised by the show extension on an activity. The dialog reads its texts
 * and the optional flag from APIHelper.forceUpdatePayload, and it appears only while
 * APIHelper.forceUpdateEnabled is set. An optional prompt offers a negative button that closes it
 * and clears the flag, so a later activity shows nothing. A mandatory one hides that button. Each
 * test arms the global flag and payload before building an activity, and idles the main looper so
 * the dialog is shown before it is inspected.
 */
package com.elnorel.fusioninspect.ui.dialogs

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnorel.fusioninspect.R
import com.elnorel.fusioninspect.ui.dialogs.ForceUpdateDialog.dismissDialog
import com.elnorel.fusioninspect.ui.dialogs.ForceUpdateDialog.show
import com.elnorel.network.utils.APIHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The update prompt the service can raise: its texts from the payload, "Later" only when optional, and no prompt once answered. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateDialogTest {

    /**
     * Koin's context is process-wide, so it is stopped after each test.
     */
    @After
    fun stopKoinAfterTest() = stopKoin()

    // The flag is process-wide: leave no prompt armed for the screens of other tests.
    @After
    fun disarmPrompt() {
        APIHelper.forceUpdateEnabled = false
    }

    /**
     * The theme is set on the created activity before setup() runs onCreate, since
     * AppCompatActivity refuses to build its views without an AppCompat theme.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(app.com.brd.R.style.AppTheme) }.setup().get()

    /**
     * Only isOptional varies between the tests, and it is interpolated as a bare JSON boolean.
     */
    private fun payload(optional: Boolean) =
        """{"title":"Update available","message":"Version 5.2 fixes transfers","isOptional":$optional,"positiveCTALabel":"Update","negativeCTALabel":"Later","targetUrl":"https://example.com/app"}"""

    @Test
    fun optionalUpdateShowsThePayloadAndLaterClosesItForGood() {
        APIHelper.forceUpdateEnabled = true
        APIHelper.forceUpdatePayload = payload(optional = true)
        val activity = activity()
        activity.show()
        // Runs whatever the show call posted to the main looper, so the dialog exists before
        // getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        // Title and description come from the payload's title and message, and the buttons from
        // its negative and positive labels.
        assertEquals(listOf("Update available", "Version 5.2 fixes transfers", "Later", "Update"), listOf(text(R.id.tvTitle), text(R.id.tvDescription), text(R.id.btnNegative), text(R.id.btn_positive)))

        dialog.findViewById<View>(R.id.btnNegative).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Both must be false: the dialog closed and the process-wide flag cleared.
        assertFalse(dialog.isShowing || APIHelper.forceUpdateEnabled)
        // Answered: another screen does not ask again.
        ShadowDialog.reset()
        activity().show()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun mandatoryUpdateOffersNoLater() {
        APIHelper.forceUpdateEnabled = true
        APIHelper.forceUpdatePayload = payload(optional = false)
        val activity = activity()
        activity.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNegative).visibility)
        // Closes the dialog raised on this activity.
        activity.dismissDialog()
    }
}
