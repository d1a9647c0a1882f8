package app.com.brd.customviews

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme settings' switch, which the screen sets from the stored theme without running its own listener. */
@RunWith(RobolectricTestRunner::class)
class CustomSwitchTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun silentChecksAndRestoredStateSkipTheListenerAndTheUsersTogglesReachIt() {
        val context = RuntimeEnvironment.getApplication()
        val switch = CustomSwitch(context).apply { id = 7 }
        val heard = mutableListOf<Boolean>()
        switch.setOnCheckedChangeListener { _, checked -> heard += checked }

        switch.setCheckedSilent(true)
        assertTrue(switch.isChecked)
        assertEquals(emptyList<Boolean>(), heard)

        val saved = android.util.SparseArray<android.os.Parcelable>()
        switch.saveHierarchyState(saved)
        switch.setCheckedSilent(false)
        switch.restoreHierarchyState(saved)
        assertTrue(switch.isChecked)
        assertEquals(emptyList<Boolean>(), heard)

        switch.toggle()
        assertEquals(listOf(false), heard)
    }
}
