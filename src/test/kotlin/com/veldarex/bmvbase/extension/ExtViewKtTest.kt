package com.veldarex.bmvbase.extension

import android.view.View
import androidx.core.content.ContextCompat
import com.veldarex.bmvbase.R
import com.veldarex.bmvbase.base.PasswordViewModel.ValidationState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The password screens' rule markers: grey until something is typed, green when the rule is met, coral when not. */
@RunWith(RobolectricTestRunner::class)
class ExtViewKtTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachValidationStateTintsTheMarkerWithItsOwnColour() {
        val context = RuntimeEnvironment.getApplication()
        val marker = View(context)
        val tints = listOf(ValidationState.Empty, ValidationState.Success, ValidationState.Failure).map {
            marker.setPasswordToggleBackground(it)
            marker.backgroundTintList!!.defaultColor
        }
        assertEquals(listOf(R.color.mischka, R.color.mountain_meadow, R.color.coral).map { ContextCompat.getColor(context, it) }, tints)
    }
}
