package com.veldarex.shared.dialogs.bmv

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.veldarex.shared.databinding.DialogBmvHelpBinding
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

/** The biometric-verification help of device registration: "verify at a branch" runs the caller's action, the cross closes. */
@RunWith(RobolectricTestRunner::class)
class BMVHelpDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun verifyAtBranchRunsTheActionAndOnlyTheCrossCloses() {
        val activity: FragmentActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var branchCalls = 0
        val help = BMVHelpDialog.display { branchCalls++ }
        help.show(activity.supportFragmentManager, "help")
        idle()
        val binding = DialogBmvHelpBinding.bind(help.requireView())
        binding.btnDone.performClick()
        idle()
        assertEquals(1, branchCalls)
        assertTrue(help.isAdded)
        assertFalse(help.isCancelable)
        binding.btnClose.performClick()
        idle()
        assertFalse(help.isAdded)
    }
}
