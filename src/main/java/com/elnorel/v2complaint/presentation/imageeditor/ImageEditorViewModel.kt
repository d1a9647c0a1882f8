/*
 * Keeps the image editor's screen state and turns user intents into state updates and one-off
 * sticker events. Callers hand intents to onIntent, which queues them on an unbounded channel. A
 * single collector, started from init, takes the intents in turn, changes the mutable fields (tool
 * list, selected position, color tool, visibility flags, current state) and then calls emitState,
 * which copies all of those fields into the StateFlow. Changes to a tool's settings replace that
 * tool's data inside toolsList, and some also emit text or blur sticker events. The screenshot
 * intent writes a JPEG on the IO dispatcher and reports the input and output paths through the
 * state.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.complaint.R
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.imageeditor.intent.BlurStickerEvent
import com.elnorel.v2complaint.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2complaint.presentation.imageeditor.intent.InsertStickerEvent
import com.elnorel.v2complaint.presentation.imageeditor.intent.TextStickerEvent
import com.elnorel.v2complaint.presentation.imageeditor.model.BlurTool
import com.elnorel.v2complaint.presentation.imageeditor.model.ColorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.DrawTool
import com.elnorel.v2complaint.presentation.imageeditor.model.EditorTool
import com.elnorel.v2complaint.presentation.imageeditor.model.FusionToggleButton
import com.elnorel.v2complaint.presentation.imageeditor.model.Shape
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2complaint.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2complaint.presentation.imageeditor.model.TextTool
import com.elnorel.v2complaint.presentation.imageeditor.model.getAlignmentByPosition
import com.elnorel.v2complaint.presentation.imageeditor.model.getLinePatternByPosition
import com.elnorel.v2complaint.presentation.imageeditor.model.getPositionByShapeDrawType
import com.elnorel.v2complaint.presentation.imageeditor.model.getShapeDrawTypeByPosition
import com.elnorel.v2complaint.presentation.imageeditor.model.getShapeTypeByPosition
import com.elnorel.v2complaint.presentation.imageeditor.model.getStrokeWidthByPosition
import com.elnorel.v2complaint.presentation.imageeditor.state.EditorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * imagePath is copied into the first state and reused as inputPath when a screenshot is saved.
 */
class ImageEditorViewModel(internal val imagePath: String) : ViewModel() {

    /**
     * Intent positions index this list directly: 0 is draw, 1 is text, 2 is shape and 3 is blur.
     * The whole list is replaced by copies whenever the selection changes, but the toolData of
     * single entries is also reassigned in place by the settings handlers.
     */
    private var toolsList = listOf(
        EditorTool(DrawTool(), R.drawable.fi_ic_editor_tool_draw, "Draw"),
        EditorTool(TextTool(), R.drawable.fi_ic_editor_tool_text, "Type"),
        EditorTool(ShapeTool(), R.drawable.fi_ic_editor_tool_shape, "Shape"),
        EditorTool(BlurTool(10), R.drawable.fi_ic_editor_tool_blur, "Blur")
    )

    /**
     * Holds -1 until the first OnToolSelected and is only written there. Default and
     * OnDeleteOptionsToggle leave it as it is, so emitState keeps sending that tool's toolData
     * even after every tool is shown as unselected.
     */
    var mSelectedPosition = -1
    private var mLastSelectedTool = -1

    private val editorIntent = Channel<EditorIntent>(Channel.UNLIMITED)

    /**
     * Only OnColorChanged replaces this. Every emitState copies it into the state, so it and
     * _state.value.colorTool stay the same after each emission.
     */
    private var currentColorTool = ColorTool()

    /**
     * Stays at its last value until another handler overwrites it. For example, after
     * ColorChanged, later tool-setting intents still emit ColorChanged until Default,
     * OnDeleteOptionsToggle or a successful screenshot sets a new value.
     */
    private var currentState: EditorState.State = EditorState.State.Idle

    /**
     * The first state is built from the initial fields. Its toolData is left at EditorState's own
     * default, because no tool is selected yet.
     */
    private val _state = MutableStateFlow(
        EditorState(
            tools = toolsList,
            imagePath = imagePath,
            colorTool = currentColorTool,
            state = currentState
        )
    )
    val state = _state.asStateFlow()

    /**
     * These SharedFlows have no replay or buffer, so emit suspends the intent collector until the
     * current subscribers take the event. An event emitted while nothing collects is dropped.
     */
    private val _stickerEvent = MutableSharedFlow<InsertStickerEvent>()
    val stickerEvent = _stickerEvent.asSharedFlow()

    private val _textStickerEvent = MutableSharedFlow<TextStickerEvent>()
    val textStickerEvent = _textStickerEvent.asSharedFlow()

    private val _blurStickerEvent = MutableSharedFlow<BlurStickerEvent>()
    val blurStickerEvent = _blurStickerEvent.asSharedFlow()

    private val _shapePatternEvent = MutableSharedFlow<List<FusionToggleButton>>()
    val shapePatternEvent = _shapePatternEvent.asSharedFlow()

    /**
     * These three flags reach the UI only through emitState. Tool selection, color toggling,
     * Default and OnDeleteOptionsToggle each set them before emitting.
     */
    private var showColorButton = false
    private var showColors = false
    private var showDeleteOptions = false

    /**
     * Starting the collector here means intents sent through onIntent right after construction
     * wait in the channel until the collector reads them.
     */
    init {
        handleIntent()
    }

    private fun handleIntent() {
        fiVmScopeLaunch {
            // The channel can be consumed only once, and this single collector handles one intent
            // at a time, so the mutable fields below are only changed in arrival order here.
            editorIntent.consumeAsFlow().collect { intent ->
                when (intent) {
                    is EditorIntent.OnToolSelected -> {
                        // With no earlier selection (-1), prevToolData is null, which is not a
                        // ColorTool, so the first selection can still insert a sticker.
                        val prevToolData = if (mSelectedPosition != -1) {
                            toolsList[mSelectedPosition].toolData
                        } else {
                            null
                        }

                        // The insert event is chosen from the newly selected tool. TextTool gives
                        // a text sticker, ShapeTool gives a circular solid-line shape and BlurTool
                        // gives a blur sticker. Any other tool, such as the draw tool at position
                        // 0, gives Empty. Nothing is emitted when addNewItem is false.
                        if (prevToolData !is ColorTool) {
                            if (intent.addNewItem) {
                                emitEvent(
                                    when (toolsList[intent.position].toolData) {
                                        is TextTool -> {
                                            InsertStickerEvent.TextSticker
                                        }
                                        is ShapeTool -> {
                                            InsertStickerEvent.ShapeSticker(
                                                type = Shape.Circlular,
                                                pattern = ShapeDrawType.SolidLine
                                            )
                                        }
                                        is BlurTool -> {
                                            InsertStickerEvent.BlurSticker()
                                        }
                                        else -> InsertStickerEvent.Empty
                                    }
                                )
                            }
                        }

                        mSelectedPosition = intent.position
                        mLastSelectedTool = intent.position
                        // Each entry is copied before isSelected is set, so the EditorTool objects
                        // held by the earlier state are not changed. Only the entry at
                        // intent.position ends up selected.
                        val updatedToolData = toolsList.map {
                            it.copy(isSelected = false)
                        }

                        // Update selection state
                        updatedToolData[intent.position].isSelected = true
                        toolsList = updatedToolData

                        // Get current selected position's tool data
                        val resultantToolData =
                            toolsList[mSelectedPosition].toolData

                        /**
                         * Updates the `showColorButton` variable based on the selected tool.
                         *
                         * - If no tool is selected or the current tool is a `BlurTool`, the `showColorButton` is set to `false`.
                         * - Otherwise, the `showColorButton` is set to `true`.
                         */
                        showColorButton = when {
                            mSelectedPosition < 0 -> {
                                // No tool is selected yet
                                showColors = false
                                false
                            }
                            // Example: selecting position 3 (blur) sets showColorButton and
                            // showColors to false. Selecting 0, 1 or 2 sets showColorButton to
                            // true and keeps showColors as it was.
                            resultantToolData is BlurTool -> {
                                // Disable color button for Blur tool
                                showColors = false
                                false
                            }
                            else -> {
                                // Default visibility for other tools
                                true
                            }
                        }

                        // Update the state with the selected tool's data
                        emitState()
                    }
                    is EditorIntent.OnColorToolToggle -> {
                        // This flips the flag whatever tool is selected. Two toggles in a row
                        // bring back the earlier visibility.
                        showColors = !showColors
                        emitState()
                    }
                    is EditorIntent.OnColorChanged -> {
                        // The new list copies every color unselected and then marks only the given
                        // position. The position must be a valid index of colorList.
                        val colorTool = _state.value.colorTool
                        val toolData = colorTool.colorList.map { it.copy(isSelected = false) }
                        toolData[intent.position].isSelected = true
                        currentColorTool = colorTool.copy(colorList = toolData)
                        currentState = EditorState.State.ColorChanged
                        emitState()
                    }
                    is EditorIntent.OnLinePatternChanged -> {
                        // The type is checked on the last emitted toolData, but the result is
                        // written to toolsList at mSelectedPosition. These agree because emitState
                        // always takes toolData from that same index. The same pattern is used by
                        // each settings handler below.
                        if (_state.value.toolData is DrawTool) {
                            val toolData =
                                _state.value.toolData as DrawTool
                            val patternTypes =
                                toolData.linePatternButtons.map { it.copy(isSelected = false) }
                            patternTypes[intent.position].isSelected = true

                            // Assigning toolData mutates the EditorTool instance that the current
                            // state's tools list also holds. The following emitState still
                            // produces a state with different toolData, so the StateFlow takes it.
                            toolsList[mSelectedPosition].toolData =
                                toolData.copy(
                                    linePattern = getLinePatternByPosition(intent.position),
                                    linePatternButtons = patternTypes
                                )
                            emitState()
                        }
                    }
                    is EditorIntent.OnStrokeWidthChanged -> {
                        // This works like the line pattern handler: the button row gets one
                        // selected entry, and the stroke width value is looked up from the same
                        // position.
                        if (_state.value.toolData is DrawTool) {
                            val toolData =
                                _state.value.toolData as DrawTool
                            val strokeWidthButtons =
                                toolData.strokeWidthButtons.map { it.copy(isSelected = false) }
                            strokeWidthButtons[intent.position].isSelected = true
                            toolsList[mSelectedPosition].toolData =
                                toolData.copy(
                                    strokeWidth = getStrokeWidthByPosition(intent.position),
                                    strokeWidthButtons = strokeWidthButtons
                                )
                            emitState()
                        }
                    }
                    is EditorIntent.OnTextAlignment -> {
                        // Besides the state update, the new alignment goes out as a text sticker
                        // event. The collector waits for that emission before it emits the state.
                        if (_state.value.toolData is TextTool) {
                            val toolData =
                                _state.value.toolData as TextTool
                            val alignmentButtons =
                                toolData.alignmentButtons.map { it.copy(isSelected = false) }
                            alignmentButtons[intent.position].isSelected = true
                            val alignment = getAlignmentByPosition(intent.position)
                            toolsList[mSelectedPosition].toolData =
                                toolData.copy(
                                    alignment = alignment,
                                    alignmentButtons = alignmentButtons
                                )
                            _textStickerEvent.emit(TextStickerEvent.Alignment(alignment))
                            emitState()
                        }
                    }
                    is EditorIntent.OnTextSize -> {
                        if (_state.value.toolData is TextTool) {
                            val toolData =
                                _state.value.toolData as TextTool
                            // The size is read from the chosen button itself rather than through a
                            // lookup function, so the button list decides which value is applied.
                            val textSizes = toolData.textSizes.map { it.copy(isSelected = false) }
                            textSizes[intent.position].isSelected = true
                            val textSize = textSizes[intent.position].size
                            toolsList[mSelectedPosition].toolData =
                                toolData.copy(
                                    size = textSize,
                                    textSizes = textSizes
                                )
                            _textStickerEvent.emit(TextStickerEvent.TextSize(textSize))
                            emitState()
                        }
                    }
                    is EditorIntent.OnShapeTypeChanged -> {
                        if (_state.value.toolData is ShapeTool) {
                            val toolData =
                                _state.value.toolData as ShapeTool

                            // Switching the shape type rebuilds the pattern list for that type.
                            // The current draw type is carried over: if it maps to position p,
                            // entry p of the new list is marked selected, and shapeDrawType itself
                            // is left unchanged. The new type's pattern list must therefore have
                            // an entry at p.
                            val shapeTypeButtons =
                                toolData.shapeTypeButtons.map { it.copy(isSelected = false) }
                            shapeTypeButtons[intent.position].isSelected = true
                            val shapeType = getShapeTypeByPosition(intent.position)

                            // Reset the shape type pattern selection
                            val currentPosition =
                                getPositionByShapeDrawType(toolData.shapeDrawType)
                            val patternList = toolData.getPatternType(shapeType)
                                .map { it.copy(isSelected = false) }
                            patternList[currentPosition].isSelected = true

                            val updatedToolData = toolData.copy(
                                shapeType = shapeType,
                                shapeTypeButtons = shapeTypeButtons,
                                shapePatternList = patternList
                            )
                            toolsList[mSelectedPosition].toolData = updatedToolData
                            emitState()
                        }
                    }
                    is EditorIntent.OnShapePatternChanged -> {
                        if (_state.value.toolData is ShapeTool) {
                            val toolData =
                                _state.value.toolData as ShapeTool

                            // The draw type is looked up from the position, and the matching
                            // button is the only one marked, so the two values stay paired.
                            val shapePatternList =
                                toolData.shapePatternList.map { it.copy(isSelected = false) }
                            shapePatternList[intent.position].isSelected = true
                            val shapeDrawType = getShapeDrawTypeByPosition(intent.position)
                            toolsList[mSelectedPosition].toolData =
                                toolData.copy(
                                    shapeDrawType = shapeDrawType,
                                    shapePatternList = shapePatternList
                                )
                            emitState()
                        }
                    }
                    is EditorIntent.OnBlurSize -> {
                        // The blur size comes straight from the intent rather than from a button
                        // list. It is stored on the selected tool and also sent as a blur sticker
                        // event.
                        val toolData = _state.value.toolData

                        if (toolData is BlurTool) {
                            val tool = toolsList[mSelectedPosition]
                            tool.toolData = toolData.copy(
                                size = intent.size
                            )
                            _blurStickerEvent.emit(BlurStickerEvent.BlurSize(intent.size))
                            emitState()
                        }
                    }
                    is EditorIntent.OnSaveScreenshot -> {
                        // Run in background
                        withContext(Dispatchers.IO) {
                            // simpleName of CoroutineScope is "CoroutineScope", so that is the tag
                            // these log lines use.
                            val tag = CoroutineScope::class.simpleName ?: "TAG"

                            try {
                                // use closes the stream even when compress or flush throws. The
                                // value 30 is the JPEG quality passed to Bitmap.compress, on its
                                // 0–100 scale.
                                FileOutputStream(File(intent.outputFile.path)).use { fos ->
                                    intent.bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos)
                                    fos.flush()
                                }

                                val log = "Saved to ${File(intent.outputFile.path)}"

                                // Logging happens only when FusionUtils.isDevBuildSDK() returns
                                // true, and Log.e is used for the success message too.
                                if (FusionUtils.isDevBuildSDK()) {
                                    Log.e(tag, log)
                                }

                                // This state is set only after the file has been written without
                                // an exception, so its outputPath points to a finished file.
                                currentState =
                                    EditorState.State.OnScreenshotSaved(
                                        inputPath = imagePath,
                                        outputPath = intent.outputFile.path
                                    )

                                emitState()
                            } catch (e: Throwable) {
                                if (FusionUtils.isDevBuildSDK()) {
                                    Log.e(
                                        tag, "Failed to save the bitmap"
                                    )
                                }
                                e.printStackTrace()
                            }
                        }
                    }
                    is EditorIntent.OnDeleteOptionsToggle -> {
                        // Every tool is deselected and the color UI is hidden, while the
                        // delete-options flag follows intent.show.
                        val toolData =
                            toolsList.map {
                                it.copy(isSelected = false)
                            }
                        toolsList = toolData
                        currentState = EditorState.State.Idle
                        mLastSelectedTool = -1
                        showColorButton = false
                        showColors = false

                        showDeleteOptions = intent.show

                        emitState()
                    }
                    is EditorIntent.Default -> {
                        // Does the same reset as OnDeleteOptionsToggle, except that delete options
                        // are always hidden.
                        val toolData = toolsList.map { it.copy(isSelected = false) }
                        toolsList = toolData
                        currentState = EditorState.State.Idle
                        mLastSelectedTool = -1
                        showColorButton = false
                        showColors = false

                        showDeleteOptions = false

                        emitState()
                    }
                }
            }
        }
    }

    /**
     * Forwards the event to the sticker SharedFlow, suspending the caller as described for that
     * flow.
     */
    private suspend fun emitEvent(event: InsertStickerEvent) {
        this._stickerEvent.emit(event)
    }

    /**
     * Builds each new state by copying the last one, so any field not listed here keeps its
     * previous value. With no selection, toolData is not touched. Otherwise it is refreshed from
     * toolsList at mSelectedPosition, which must then be a valid index. StateFlow skips a value
     * equal to the current one, so a repeated identical intent may produce no new emission.
     */
    private suspend fun emitState() {
        val state = if (mSelectedPosition < 0) {
            _state.value.copy(
                tools = toolsList,
                colorTool = currentColorTool,
                showColors = showColors,
                showColorButton = showColorButton,
                showDeleteOptions = showDeleteOptions,
                state = currentState
            )
        } else {
            _state.value.copy(
                tools = toolsList,
                toolData = toolsList[mSelectedPosition].toolData,
                colorTool = currentColorTool,
                showColors = showColors,
                showColorButton = showColorButton,
                showDeleteOptions = showDeleteOptions,
                state = currentState
            )
        }
        this._state.emit(state)
    }

    /**
     * Each call starts its own coroutine to send the intent. Because the channel is unlimited,
     * send never waits for the collector to catch up.
     */
    fun onIntent(intent: EditorIntent) {
        fiVmScopeLaunch {
            editorIntent.send(intent)
        }
    }

}
