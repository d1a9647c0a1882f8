package app.com.brd

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun manifestApplicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        assertTrue(App.context === RuntimeEnvironment.getApplication())
    }
}
