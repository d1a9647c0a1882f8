package app.lifecycle

import androidx.fragment.app.FragmentActivity
import com.elnorel.fusioninspect.ui.activities.ApiCallLogsActivity
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Fusion SDK's tap capture on the host's screens, set up as the SDK's start sets up its screenshot tracker. */
@RunWith(RobolectricTestRunner::class)
class TapTrackingLifecycleTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun aHostScreensWindowIsWrappedOnceForTapsAndTheSdksOwnIsLeftAlone() {
        ScreenshotTracker.initializer.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val original = host.get()
        val wrapped = host.get().window.callback
        assertNotSame(original, wrapped)
        host.pause().resume()
        assertSame(wrapped, host.get().window.callback)

        val sdk = Robolectric.buildActivity(ApiCallLogsActivity::class.java).get()
        val sdkCallback = sdk.window.callback
        ScreenshotTracker.sharedInstance!!.onActivityResumed(sdk)
        assertSame(sdkCallback, sdk.window.callback)
    }
}
