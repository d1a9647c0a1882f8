package app.com.brd.ui.sidemenu.settings.motion

import android.os.Looper
import app.com.brd.R
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The animation speed tabs of the motion settings screen and the title and description each one shows. */
@RunWith(RobolectricTestRunner::class)
class MotionSettingViewModelTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun eachTabShowsItsOwnSpeedAndUnknownTabsTheDefault() {
        val vm = MotionSettingViewModel()
        vm.setTabState(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, vm.tabState.value)
        assertEquals(Pair(R.string.animation_fast, R.string.animation_fast_description), vm.speedDetails.value)
        vm.setTabState(2)
        assertEquals(Pair(R.string.animation_very_fast, R.string.animation_very_fast_description), vm.speedDetails.value)
        vm.setTabState(0)
        assertEquals(Pair(R.string.animation_default, R.string.animation_default_description), vm.speedDetails.value)
        vm.setTabState(7)
        assertEquals(Pair(R.string.animation_default, R.string.animation_default_description), vm.speedDetails.value)
    }
}
