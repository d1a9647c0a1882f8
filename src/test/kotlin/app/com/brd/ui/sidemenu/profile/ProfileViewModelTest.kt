/*
 * Feeds ProfileViewModel one UserIntent at a time and reads the UIState that follows.
 * Robolectric's main looper is drained in between, so work the view model posts there has run. One
 * case checks the personal details tap. The other checks that each granted permission leads to its
 * own picture source.
 */
package app.com.brd.ui.sidemenu.profile

import android.os.Looper
import app.com.brd.ui.sidemenu.profile.ProfileFragment.UserIntent
import app.com.brd.ui.sidemenu.profile.ProfileViewModel.UIState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile screen: its taps lead to the screens and sheets that ProfileFragmentCollector opens. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Sends the intent, idles the main looper, then takes uiState's first value; the two-second
     * timeout fails the test instead of hanging it if nothing arrives.
     */
    private fun ProfileViewModel.next(intent: UserIntent): UIState {
        onTriggerEvent(intent)
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeout(2_000) { uiState.first() } }
    }

    @Test
    fun personalDetailsTapOpensPersonalDetails() {
        assertEquals(UIState.NavigateToPersonalDetails, ProfileViewModel().next(UserIntent.PersonalDetails))
    }

    @Test
    fun aDeniedPermissionOpensNothingAndAGrantedOneOpensItsSource() {
        val vm = ProfileViewModel()
        vm.onTriggerEvent(UserIntent.OnCameraPermission(false))
        assertEquals(UIState.OpenImagePicker, vm.next(UserIntent.OnStoragePermission(true)))
        assertEquals(UIState.OpenCamera, vm.next(UserIntent.OnCameraPermission(true)))
    }
}
