package app.com.brd.ui.sidemenu.personaldetails.bmvscan

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.com.brd.R
import app.com.brd.databinding.DialogCifBmvHelpBinding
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

/**
 * The help that the personal details' fingerprint scan opens for a user who can't give a fingerprint: its nearby
 * branches link hands back to the scan (which opens the branch locator), and only Done or Close shut it. (The scan
 * itself stops at its device id, `BaseFragmentWithVm.kt:60`, and shows the help with an extension that decodes a hidden
 * tag first, `ExtMisc.kt:122`; the test shows it with no tag.)
 */
@RunWith(RobolectricTestRunner::class)
class CIFBMVHelpDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theNearbyBranchesLinkHandsBackAndDoneCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        var branches = 0
        val dialog = CIFBMVHelpDialog.display { branches++ }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = DialogCifBmvHelpBinding.bind(dialog.requireView())
        binding.txtNearByBranched.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, branches)
        assertTrue(dialog.isAdded)
        // Back and a tap outside do not close it.
        assertFalse(dialog.isCancelable)

        binding.btnDone.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        assertEquals(1, branches)
    }
}
