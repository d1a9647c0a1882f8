package app.lifecycle

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elnorel.fusioninspect.R
import com.elnorel.network.utils.APIHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The Fusion SDK's force-update prompt over the host's screens, registered as the SDK's start registers it. */
@RunWith(RobolectricTestRunner::class)
class ForceUpdateLifecycleTest {

    // Robolectric builds a new App for every test in one process; Koin is global, so each test stops it.
    @After
    fun stopKoinAfterTest() {
        APIHelper.forceUpdateEnabled = false
        APIHelper.forceUpdatePayload = null
        stopKoin()
    }

    @Test
    fun aResumedScreenShowsThePromptAgainUntilTheScreenIsDestroyed() {
        APIHelper.forceUpdateEnabled = true
        APIHelper.forceUpdatePayload = """{"title":"Update","message":"A new version is out","isOptional":false}"""
        ForceUpdateLifecycle.register(RuntimeEnvironment.getApplication())

        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertEquals("Update", prompt.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("A new version is out", prompt.findViewById<TextView>(R.id.tvDescription)!!.text.toString())

        // Hidden behind another screen and back: the same prompt shows again.
        prompt.hide()
        screen.pause().resume()
        assertSame(prompt, ShadowDialog.getLatestDialog())
        assertTrue(prompt.isShowing)

        screen.pause().stop().destroy()
        assertFalse(prompt.isShowing)
    }
}
