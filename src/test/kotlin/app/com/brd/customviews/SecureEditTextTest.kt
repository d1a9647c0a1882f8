package app.com.brd.customviews

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The login screen's password field, which lets no text stay selected (so none can be copied). */
@RunWith(RobolectricTestRunner::class)
class SecureEditTextTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aSelectedRangeCollapsesToItsEndAndTheFieldLetsGoOfFocus() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val password = SecureEditText(context, null)
        FrameLayout(context).addView(password)
        password.setText("s3cret!")
        password.requestFocus()
        password.setSelection(2)
        assertEquals(2 to 2, password.selectionStart to password.selectionEnd)
        password.setSelection(1, 5)
        assertEquals(5 to 5, password.selectionStart to password.selectionEnd)
        assertFalse(password.isFocused)
    }
}
