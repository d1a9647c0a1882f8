package com.veldarex.shared.extensions

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The language switch of the voice payment screens: the resources follow a new language, and only a new one. */
@RunWith(RobolectricTestRunner::class)
class ExtContextTest {

    private val startLocale: Locale = Locale.getDefault()

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        Locale.setDefault(startLocale)
        stopKoin()
    }

    @Test
    fun applyNewLocaleSwitchesTheResourcesOnlyWhenTheLanguageChanges() {
        val context = RuntimeEnvironment.getApplication()
        fun shown() = context.resources.configuration.locales.get(0)

        context.applyNewLocale(Locale("ur", "PK"))
        assertEquals(Locale("ur", "PK"), shown())
        assertEquals(Locale("ur", "PK"), Locale.getDefault())

        context.applyNewLocale(Locale("ur", "IN"))
        assertEquals(Locale("ur", "PK"), shown())

        context.applyNewLocale(Locale.US)
        assertEquals(Locale.US, shown())
    }
}
