package com.veldarex.shared.dialogs.otp

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.com.brd.R
import com.veldarex.shared.databinding.DialogOtpCheckListBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The checklist that the OTP dialogs' help opens when no code arrives: it covers the OTP step and both its close icon
 * and its Done take the user back to it. The OTP dialogs themselves stop before they are shown (`OTPDialog.kt:77`,
 * `AnimatedOTPDialog.kt:66`, `OTPAutoFetchDialog.kt:39`), and their `show(fm)` extension decodes a hidden tag
 * (`ExtMiscKt.kt:278`), so the test shows the checklist over an activity with no tag, full screen as they do.
 */
@RunWith(RobolectricTestRunner::class)
class OTPCheckListDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun show(): OTPCheckListDialog {
        val activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val checklist = OTPCheckListDialog()
        checklist.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(checklist.requireDialog().isShowing)
        return checklist
    }

    @Test
    fun closeAndDoneEachTakeTheUserBackToTheOtpStep() {
        listOf<(DialogOtpCheckListBinding) -> Unit>({ it.ivClose.performClick() }, { it.btnDone.performClick() })
            .forEach { tap ->
                val checklist = show()
                tap(DialogOtpCheckListBinding.bind(checklist.requireView()))
                shadowOf(Looper.getMainLooper()).idle()
                assertFalse(checklist.isAdded)
            }
    }
}
