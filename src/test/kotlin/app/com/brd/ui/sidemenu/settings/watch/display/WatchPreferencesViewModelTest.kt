package app.com.brd.ui.sidemenu.settings.watch.display

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The watch PIN rule: the PIN is accepted at exactly six characters. */
@RunWith(RobolectricTestRunner::class)
class WatchPreferencesViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun pinIsValidAtExactlySixCharacters() {
        val vm = WatchPreferencesViewModel()
        val validity = listOf("", "12345", "123456", "1234567").map {
            vm.watchPin.value = it
            runBlocking { vm.isValidPin.first() }
        }
        assertEquals(listOf(false, false, true, false), validity)
    }
}
