package com.veldarex.shared.dialogs

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import com.veldarex.shared.databinding.FragmentDialogBoxBinding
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
 * The message sheet through which the screens show a server's refusal or ask to confirm (logout, delete): OK runs the
 * screen's action, Cancel the other, and closing tells the screen. (The screens show it with a `show(fm)` extension
 * that decodes a hidden tag first, `ExtMiscKt.kt:264`; the test shows it with no tag.)
 */
@RunWith(RobolectricTestRunner::class)
class DialogBoxTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun show(sheet: DialogBox): FragmentDialogBoxBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        sheet.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return sheet.binding
    }

    @Test
    fun aRefusalIsShownAndOkRunsTheScreensAction() {
        val done = mutableListOf<String>()
        val sheet = DialogBox.ok("Invalid OTP", onClick = { done += "ok" }, onDismiss = { done += "closed" })
        with(show(sheet)) {
            assertEquals("Invalid OTP", tvMsg.text.toString())
            assertEquals(View.GONE, tvTitle.visibility)
            assertEquals(View.GONE, btnCancel.visibility)
            assertEquals(sheet.getString(R.string.ok), btnOk.text.toString())
            btnOk.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("closed", "ok"), done.sorted())
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aConfirmationsCancelRunsOnlyTheOtherAction() {
        val done = mutableListOf<String>()
        val sheet = DialogBox.okCancel(
            title = "Logout", message = "Do you want to logout?", negativeText = "Yes", positiveText = "No",
            onNegativeClick = { done += "yes" }, onPositiveClick = { done += "no" }
        )
        with(show(sheet)) {
            assertEquals("Logout", tvTitle.text.toString())
            assertEquals(View.VISIBLE, btnCancel.visibility)
            assertEquals("Yes", btnCancel.text.toString())
            assertEquals("No", btnOk.text.toString())
            btnCancel.performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("yes"), done)
        assertFalse(sheet.isAdded)
    }
}
