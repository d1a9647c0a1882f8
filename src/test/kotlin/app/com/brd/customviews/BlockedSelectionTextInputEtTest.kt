package app.com.brd.customviews

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.com.brd.R
import app.com.brd.databinding.FragmentChangeCreditCardPinBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card-expiry field of the change-credit-card-PIN screen: the caret can't be moved off the end. */
@RunWith(RobolectricTestRunner::class)
class BlockedSelectionTextInputEtTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun theCaretAndAnySelectionStayAtTheEndOfTheText() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val expiry = FragmentChangeCreditCardPinBinding.inflate(LayoutInflater.from(context)).tieExpiry
        expiry.setText("12/27")
        expiry.setSelection(1)
        assertEquals(5 to 5, expiry.selectionStart to expiry.selectionEnd)
        expiry.setSelection(0, 2)
        assertEquals(5 to 5, expiry.selectionStart to expiry.selectionEnd)
    }
}
