/*
 * Tests ImageEditorViewModel, built with the path of the screenshot being edited, through its
 * state flow. The first test saves a blank 20×20 bitmap to a cache file. It then waits up to five
 * seconds for a state reporting the save with both the original path and the new path. The second
 * test toggles tools and checks the visibility flags on state.value directly, because those
 * changes are already visible when each call returns.
 */
package com.dev.ccm.presentation.ui.imageeditor

import android.graphics.Bitmap
import com.dev.ccm.presentation.ui.imageeditor.state.EditorState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The CCM complaint's screenshot editor: the edited picture is saved and handed back with the path it replaces. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    @Test
    fun editedScreenshotIsSavedAndHandedBackWithThePathItReplaces() {
        val vm = ImageEditorViewModel("/sessions/s1/shot.webp")
        // first(until) suspends until a matching state arrives, so the test needs no sleeps;
        // withTimeout turns a state that never comes into a failure after 5 s.
        fun await(until: (EditorState) -> Boolean) = runBlocking { withTimeout(5_000) { vm.state.first(until) } }

        val out = File(RuntimeEnvironment.getApplication().cacheDir, "edited.jpg")
        vm.onSaveScreenshot(out, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))
        val saved = await { it.state is EditorState.State.OnScreenshotSaved }
        // The original path is only carried through as text; the file checked on disk is the
        // output.
        assertEquals(EditorState.State.OnScreenshotSaved("/sessions/s1/shot.webp", out.path), saved.state)
        assertTrue(out.length() > 0)
    }

    @Test
    fun deleteOptionsHideTheColorControlsOfTheDrawTool() {
        val vm = ImageEditorViewModel("/sessions/s1/shot.webp")
        // Selecting tool 0 without an event and then toggling colours sets up a state where both
        // colour flags are true, which the delete options must then clear.
        vm.onToolSelected(0, emitEvent = false)
        vm.onColorToolToggle()
        assertTrue(vm.state.value.showColors && vm.state.value.showColorButton)

        vm.onDeleteOptionsToggle(true)
        val s = vm.state.value
        assertTrue(s.showDeleteOptions)
        assertFalse(s.showColors || s.showColorButton)
    }
}
