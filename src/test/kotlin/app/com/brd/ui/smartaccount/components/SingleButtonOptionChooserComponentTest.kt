package app.com.brd.ui.smartaccount.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import app.com.brd.R
import app.com.brd.databinding.LayoutSingleButtonOptionSelectionBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two-button choice of the smart-account card screen: a tap reports which, the chosen one is lit. */
@RunWith(RobolectricTestRunner::class)
class SingleButtonOptionChooserComponentTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aTapReportsItsOptionAndTheChosenOneIsLit() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = LayoutSingleButtonOptionSelectionBinding.inflate(android.view.LayoutInflater.from(context))
        val tapped = mutableListOf<Int>()
        val chooser = SingleButtonOptionChooserComponent(binding, "Debit card", "Virtual card", 0) { tapped += it }
        assertEquals("Virtual card", binding.tvOption2.text.toString())
        binding.cardOption2.performClick()
        binding.cardOption1.performClick()
        assertEquals(listOf(1, 0), tapped)

        fun background(view: android.view.View) = (view.background as ColorDrawable).color
        val white = ContextCompat.getColor(context, R.color.white)
        assertEquals(listOf(white, Color.TRANSPARENT), listOf(background(binding.tvOption1), background(binding.tvOption2)))
        chooser.setSelectedOption(1)
        assertEquals(listOf(Color.TRANSPARENT, white), listOf(background(binding.tvOption1), background(binding.tvOption2)))
    }
}
