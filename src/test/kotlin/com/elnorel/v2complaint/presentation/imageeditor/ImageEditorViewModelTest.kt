/*
 * Checks that ImageEditorViewModel saves an edited bitmap. The test sends an OnSaveScreenshot
 * intent with an output file and a 20×20 bitmap, then waits up to five seconds for the
 * OnScreenshotSaved state. It expects that state to pair the path given to the constructor with
 * the output path, and the file to be non-empty.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import android.graphics.Bitmap
import com.elnorel.v2complaint.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2complaint.presentation.imageeditor.state.EditorState
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The complaint's screenshot editor: the edited picture is saved and handed back with the path it replaces. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun editedScreenshotIsSavedAndHandedBackWithThePathItReplaces() {
        // The output goes to the app's cache folder, so the test can read its length afterwards.
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "edited.jpg")
        // The constructor's path is the one the saved state reports as replaced.
        val vm = ImageEditorViewModel("/sessions/s1/shot.webp")
        vm.onIntent(EditorIntent.OnSaveScreenshot(out, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
        val saved = runBlocking { withTimeout(5_000) { vm.state.first { it.state is EditorState.State.OnScreenshotSaved } } }
        assertEquals(EditorState.State.OnScreenshotSaved("/sessions/s1/shot.webp", out.path), saved.state)
        // A non-empty file shows that the bitmap was actually written.
        assertTrue(out.length() > 0)
    }
}
