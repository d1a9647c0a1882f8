/*
 * Drives ImageEditorViewModel through its intents and waits on its state flow. Saving writes the
 * bitmap to a file and reports both paths. Selecting a tool emits a sticker event and updates
 * which tools are selected and whether colours show. Shape type and pattern choices update
 * separate button lists. Default returns to the starting state.
 */
package com.elnorel.v2.presentation.imageeditor

import android.graphics.Bitmap
import com.elnorel.v2.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2.presentation.imageeditor.intent.InsertStickerEvent
import com.elnorel.v2.presentation.imageeditor.model.BlurTool
import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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

/** The bug report's screenshot editor: its tools, their options and the saved result. */
@RunWith(RobolectricTestRunner::class)
class ImageEditorViewModelTest {

    @After
    fun stopKoinAfterTest() = stopKoin()

    /**
     * Sends the intent, then blocks for up to five seconds until the state meets until. That
     * predicate is how each step knows its intent has taken effect.
     */
    private fun ImageEditorViewModel.next(intent: EditorIntent, until: (EditorState) -> Boolean) =
        runBlocking { onIntent(intent); withTimeout(5_000) { state.first(until) } }

    @Test
    fun editedScreenshotIsSavedAndReportedWithItsSourcePath() {
        val out = File(RuntimeEnvironment.getApplication().cacheDir, "edited.jpg")
        // The constructor's path is the source screenshot; it comes back unchanged in the saved
        // state.
        val vm = ImageEditorViewModel("/sessions/s1/shot.webp")
        val saved = vm.next(EditorIntent.OnSaveScreenshot(out, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888))) {
            it.state is EditorState.State.OnScreenshotSaved
        }
        // The saved state carries the source path and the path of the file just written.
        assertEquals(EditorState.State.OnScreenshotSaved("/sessions/s1/shot.webp", out.path), saved.state)
        // A non-empty file shows the bitmap was really encoded and written, not only reported.
        assertTrue(out.length() > 0)
    }

    @Test
    fun toolsInsertTheirStickerAndKeepTheirOptions() {
        val vm = ImageEditorViewModel("/in.webp")
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on stickerEvent before the tool is selected and the event cannot be emitted
        // unseen.
        val sticker = CoroutineScope(Dispatchers.IO).async(start = CoroutineStart.UNDISPATCHED) { vm.stickerEvent.first() }
        // Tool index 2 is the shape tool; selecting it inserts a solid-line circle sticker.
        var s = vm.next(EditorIntent.OnToolSelected(2)) { it.toolData is ShapeTool }
        assertEquals(InsertStickerEvent.ShapeSticker(Shape.Circlular, ShapeDrawType.SolidLine), runBlocking { withTimeout(5_000) { sticker.await() } })
        // Of the four tools, only the selected one is marked.
        assertEquals(listOf(false, false, true, false), s.tools!!.map { it.isSelected })
        // The shape tool shows the colour button.
        assertTrue(s.showColorButton)

        // Another shape keeps the chosen pattern's place; a pattern sets how the shape is drawn.
        s = vm.next(EditorIntent.OnShapeTypeChanged(1)) { (it.toolData as ShapeTool).shapeType == Shape.Circlular }
        val circle = s.toolData as ShapeTool
        // Shape type index 1 is the circle, and only its button is selected.
        assertEquals(listOf(false, true), circle.shapeTypeButtons.map { it.isSelected })
        // The pattern selection stays on its first entry after the shape type changes.
        assertEquals(listOf(true, false, false), circle.shapePatternList.map { it.isSelected })
        s = vm.next(EditorIntent.OnShapePatternChanged(2)) { (it.toolData as ShapeTool).shapeDrawType == ShapeDrawType.Filled }
        // Pattern index 2 is Filled, and only that entry is marked.
        assertEquals(listOf(false, false, true), (s.toolData as ShapeTool).shapePatternList.map { it.isSelected })

        // Blur has no colours and keeps the size it is given.
        s = vm.next(EditorIntent.OnToolSelected(3, addNewItem = false)) { it.toolData is BlurTool }
        assertFalse(s.showColorButton)
        // The wait itself checks the result, since it only returns once toolData equals
        // BlurTool(25).
        s = vm.next(EditorIntent.OnBlurSize(25)) { it.toolData == BlurTool(25) }

        s = vm.next(EditorIntent.Default) { it.isDefaultState() }
        // After Default, neither the colour button nor the colour list is shown.
        assertFalse(s.showColorButton || s.showColors)
    }
}
