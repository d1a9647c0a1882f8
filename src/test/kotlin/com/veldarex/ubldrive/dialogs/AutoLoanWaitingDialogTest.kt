/*
 * Shows the wait dialog on a bare AppCompatActivity under Robolectric, clicks the back arrow found
 * through the dialog's view binding, and checks that the dialog is no longer added to the fragment
 * manager.
 */
package com.veldarex.ubldrive.dialogs

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.veldarex.ubldrive.databinding.DialogAutoLoanWaitingBinding
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The full-screen wait shown while a car-loan request is sent: its back arrow closes it. */
@RunWith(RobolectricTestRunner::class)
class AutoLoanWaitingDialogTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theBackArrowClosesTheWait() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val wait = AutoLoanWaitingDialog.newInstance()
        wait.show(activity.supportFragmentManager, "AutoLoanWaitingDialog")
        // The main looper is drained so the pending fragment transaction runs; before that the
        // dialog has no view and requireView() below would throw.
        shadowOf(Looper.getMainLooper()).idle()

        DialogAutoLoanWaitingBinding.bind(wait.requireView()).arrowBack.performClick()
        // The click's effect on the fragment is only seen after the looper is drained again, as
        // fragment transactions are posted to it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(wait.isAdded)
    }
}
