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

/** The sheet that asks which period of an account statement to download: last 3, 6, 9 months, a year, custom. */
@RunWith(RobolectricTestRunner::class)
class AccountStatementDialogTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    private val chosen = mutableListOf<String>()

    private fun shown(title: String = "", showGenerate: Boolean = true): AccountStatementDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val dialog = AccountStatementDialog.display(title, showGenerate,
            onLastThree = { chosen += "3" }, onLastSix = { chosen += "6" }, onLastNine = { chosen += "9" },
            onLastOne = { chosen += "12" }, onGenerate = { chosen += "generate" }, onCustom = { chosen += "custom" },
            onClose = { chosen += "close" })
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun choosingAPeriodRunsItsRequestAndClosesTheSheet() {
        val dialog = shown(title = "Savings statement")
        assertEquals("Savings statement", dialog.binding.tvTitle.text.toString())
        dialog.binding.btnLastSix.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("6"), chosen)
        assertFalse(dialog.isAdded)
    }

    // Each button its own request, so that a swapped pair of callbacks shows; "generate" only where offered.
    @Test
    fun eachButtonRunsItsOwnRequestAndGenerateIsOnlyShownWhenOffered() {
        with(shown().binding) {
            listOf(btnLastThree, btnLastNine, btnLastOne, btnGenerate, btnCustom, btnClose).forEach { it.performClick() }
        }
        assertEquals(listOf("3", "9", "12", "generate", "custom", "close"), chosen)
        assertEquals(View.GONE, shown(showGenerate = false).binding.btnGenerate.visibility)
    }
}
