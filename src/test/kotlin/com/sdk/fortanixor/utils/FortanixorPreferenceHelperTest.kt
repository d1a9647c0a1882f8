package com.sdk.fortanixor.utils

import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The daily counter behind the voice command's daily cap. */
@RunWith(RobolectricTestRunner::class)
class FortanixorPreferenceHelperTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun dailyCallCountRisesTodayAndStartsAgainOnANewDay() {
        val context = RuntimeEnvironment.getApplication()
        repeat(2) { FortanixorPreferenceHelper.incrementDailyCallCount(context) }
        assertEquals(2, FortanixorPreferenceHelper.getDailyCallCount(context))
        context.getSharedPreferences("Fido2Prefs", Context.MODE_PRIVATE).edit().putString("last_call_date", "2000-01-01").commit()
        assertEquals(0, FortanixorPreferenceHelper.getDailyCallCount(context))
        FortanixorPreferenceHelper.incrementDailyCallCount(context)
        assertEquals(1, FortanixorPreferenceHelper.getDailyCallCount(context))
    }
}
