package app.com.brd.customviews

import android.view.ContextThemeWrapper
import app.com.brd.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The all-caps text field, built from its layout attributes. */
@RunWith(RobolectricTestRunner::class)
class UBLTextInputEditTextAllCapsTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun textIsCappedAndCutToTheLayoutsMaxLength() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "5").build()
        val field = UBLTextInputEditTextAllCaps(context, attrs)
        field.setText("abcdefgh")
        assertEquals("ABCDE", field.text.toString())
    }
}
