/*
 * Holds the image editor's UI state and turns user actions into new state and one-off sticker
 * events. Tool, color, pattern, size and save actions each adjust the selected tool's data, store
 * it in toolsList, and publish a fresh EditorState through updateEditorState. Selection index,
 * color flags and the current EditorState.State are kept in private fields that mirror the
 * published state, so each action must update both. Events for inserting or adjusting stickers go
 * out on separate shared flows, apart from the state flow.
 */
package com.dev.ccm.presentation.ui.imageeditor

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dev.ccm.R
import com.dev.ccm.presentation.ui.imageeditor.events.BlurStickerEvent
import com.dev.ccm.presentation.ui.imageeditor.events.InsertStickerEvent
import com.dev.ccm.presentation.ui.imageeditor.events.TextStickerEvent
import com.dev.ccm.presentation.ui.imageeditor.model.BlurTool
import com.dev.ccm.presentation.ui.imageeditor.model.ColorTool
import com.dev.ccm.presentation.ui.imageeditor.model.DrawTool
import com.dev.ccm.presentation.ui.imageeditor.model.EditorTool
import com.dev.ccm.presentation.ui.imageeditor.model.FusionToggleButton
import com.dev.ccm.presentation.ui.imageeditor.model.IEditorTool
import com.dev.ccm.presentation.ui.imageeditor.model.Shape
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeDrawType
import com.dev.ccm.presentation.ui.imageeditor.model.ShapeTool
import com.dev.ccm.presentation.ui.imageeditor.model.TextTool
import com.dev.ccm.presentation.ui.imageeditor.model.getAlignmentByPosition
import com.dev.ccm.presentation.ui.imageeditor.model.getLinePatternByPosition
import com.dev.ccm.presentation.ui.imageeditor.model.getPositionByShapeDrawType
import com.dev.ccm.presentation.ui.imageeditor.model.getShapeDrawTypeByPosition
import com.dev.ccm.presentation.ui.imageeditor.model.getShapeTypeByPosition
import com.dev.ccm.presentation.ui.imageeditor.model.getStrokeWidthByPosition
import com.dev.ccm.presentation.ui.imageeditor.state.EditorState
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.utility.FusionUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImageEditorViewModel(private val imagePath: String): ViewModel() {

    /**
     * Index into toolsList of the selected tool, or -1 when none is selected; tool-specific
     * handlers index toolsList with it directly.
     */
    private var mSelectedPosition: Int = -1
    /**
     * The order here fixes the positions the UI passes to onToolSelected: 0 Draw, 1 Type, 2 Shape,
     * 3 Blur.
     */
    private var toolsList = listOf(
        EditorTool(DrawTool(), R.drawable.fi_ic_editor_tool_draw, "Draw"),
        EditorTool(TextTool(), R.drawable.fi_ic_editor_tool_text, "Type"),
        EditorTool(ShapeTool(), R.drawable.fi_ic_editor_tool_shape, "Shape"),
        EditorTool(BlurTool(10), R.drawable.fi_ic_editor_tool_blur, "Blur"),
    )

    val selectedPosition get() = mSelectedPosition

    private var currentColorTool: ColorTool = ColorTool()
    /**
     * These flags and currentState mirror fields of the published EditorState and are written back
     * through updateEditorState.
     */
    private var showColors: Boolean = false
    private var showColorButton: Boolean = false
    private var showDeleteOptions: Boolean = false
    private var currentState: EditorState.State = EditorState.State.Idle
    /**
     * The initial state has no tool selected, colors hidden and the Idle state.
     */
    private val _state = MutableStateFlow(
        EditorState(
        tools = toolsList,
        toolData = null,
        imagePath = imagePath,
        colorTool = currentColorTool,
        showColors = showColors,
        showColorButton = showColorButton,
        showDeleteOptions = showDeleteOptions,
        state = currentState
    ))
    val state = _state.asStateFlow()

    /**
     * These flows have no replay or buffer, so an event emitted while nothing is collecting is
     * dropped rather than kept for a later collector.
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
     * Each omitted argument keeps the current published value, except state, which falls back to
     * currentState. That means a ColorChanged or OnScreenshotSaved state is republished by later
     * updates until another state is passed. tools must be non-null.
     */
    private fun updateEditorState(
        tools: List<EditorTool>? = _state.value.tools,
        toolData: IEditorTool? = _state.value.toolData,
        colorTool: ColorTool = _state.value.colorTool,
        showColors: Boolean = _state.value.showColors,
        showColorButton: Boolean = _state.value.showColorButton,
        showDeleteOptions: Boolean = _state.value.showDeleteOptions,
        state: EditorState.State = currentState,
    ) {
        currentState = state
        val newState = EditorState(
            tools = tools!!,
            toolData = toolData,
            imagePath = imagePath,
            colorTool = colorTool,
            showColors = showColors,
            showColorButton = showColorButton,
            showDeleteOptions = showDeleteOptions,
            state = state
        )
        _state.value = newState
    }

    /**
     * Emits an insert event for the newly chosen tool unless emitEvent is false or the previous
     * tool's data is a ColorTool, then marks only that position as selected.
     */
    fun onToolSelected(position: Int, emitEvent: Boolean = true) {
        val lastObj = if (mSelectedPosition != -1) toolsList[mSelectedPosition].toolData else null
        if(lastObj !is ColorTool && emitEvent) {
            val toolData = toolsList[position].toolData
            // Text maps to a text sticker, Shape to a circular solid-line shape sticker and Blur
            // to a blur sticker; Draw and anything else send Empty.
            val event = when (toolData) {
                is TextTool -> InsertStickerEvent.TextSticker
                is ShapeTool -> InsertStickerEvent.ShapeSticker(Shape.Circlular, ShapeDrawType.SolidLine)
                is BlurTool -> InsertStickerEvent.BlurSticker()
                else -> InsertStickerEvent.Empty
            }
            viewModelScope.launch { _stickerEvent.emit(event) }
        }
        mSelectedPosition = position
        // Rebuilds the list so exactly one entry has isSelected set. For example, position 2 marks
        // Shape selected and clears the others.
        toolsList = toolsList.mapIndexed { index, editorTool ->
            editorTool.copy(isSelected = index == position)
        }

        val toolData = toolsList[mSelectedPosition].toolData
        // Blur has no color controls, so both color flags are cleared. Other tools show the color
        // button but leave the palette's open state as it was.
        if(mSelectedPosition < 0) {
            showColors = false
            showColorButton = false
        } else if(toolData is BlurTool) {
            showColors = false
            showColorButton = false
        } else {
            showColorButton = true
        }
        updateEditorState(
            tools = toolsList,
            toolData = toolData,
            showColors = showColors,
            showColorButton = showColorButton,
        )
    }

    /**
     * Opens or closes the color palette without touching the tool selection.
     */
    fun onColorToolToggle() {
        showColors = !showColors
        updateEditorState(showColors = showColors)
    }

    /**
     * Marks only the tapped color as selected and closes the palette. The ColorChanged state set
     * here stays in effect for later updates that don't pass a state.
     */
    fun onColorChanged(position: Int) = fiVmScopeLaunch {
        val colorTool = _state.value.colorTool
        val newColors = colorTool.colorList.mapIndexed { index, color ->
            color.copy(isSelected = index == position)
        }
        currentColorTool = colorTool.copy(colorList = newColors)
        currentState = EditorState.State.ColorChanged
        showColors = false
        updateEditorState(
            colorTool = currentColorTool, showColors = showColors,
            showColorButton = true, state = currentState
        )
    }

    /**
     * Ignored unless the current tool data is a DrawTool. The new copy replaces the selected
     * entry's toolData in place, so toolsList and the published state stay in step.
     */
    fun onLinePatternChanged(position: Int) {
        val data = _state.value.toolData
        if(data !is DrawTool) return
        val patternButtons = data.linePatternButtons.mapIndexed { index, pattern ->
            pattern.copy(isSelected = index == position)
        }
        toolsList[mSelectedPosition].toolData = data.copy(
            linePattern = getLinePatternByPosition(position),
            linePatternButtons = patternButtons
        )
        updateEditorState(toolsList, toolsList[mSelectedPosition].toolData)
    }

    /**
     * Same flow as onLinePatternChanged, applied to the stroke width and its button row.
     */
    fun onStrokeWidthChanged(position: Int) {
        val data = _state.value.toolData
        if(data !is DrawTool) return
        val strokeWidthButtons = data.strokeWidthButtons.mapIndexed { index, width ->
            width.copy(isSelected = index == position)
        }
        toolsList[mSelectedPosition].toolData = data.copy(
            strokeWidth = getStrokeWidthByPosition(position),
            strokeWidthButtons = strokeWidthButtons
        )
        updateEditorState(toolsList, toolsList[mSelectedPosition].toolData)
    }

    /**
     * The alignment is sent to the text sticker before the state is published, so an existing
     * sticker can follow the new setting.
     */
    fun onTextAlignment(position: Int) = fiVmScopeLaunch {
        val data = _state.value.toolData
        if(data !is TextTool) return@fiVmScopeLaunch
        val newList = data.alignmentButtons.mapIndexed { index, button ->
            button.copy(isSelected = index == position)
        }
        val alignment = getAlignmentByPosition(position)
        val newData = data.copy(
            alignment = alignment,
            alignmentButtons = newList
        )
        toolsList[mSelectedPosition].toolData = newData
        _textStickerEvent.emit(TextStickerEvent.Alignment(alignment))
        updateEditorState(toolsList, newData)
    }

    /**
     * The size comes from the tapped entry of textSizes, so position must be a valid index into
     * that list.
     */
    fun onTextSizeChanged(position: Int) = fiVmScopeLaunch {
        val data = _state.value.toolData
        if(data !is TextTool) return@fiVmScopeLaunch
        val newList = data.textSizes.mapIndexed { index, textSize ->
            textSize.copy(isSelected = index == position)
        }
        val size = newList[position].size
        val newData = data.copy(
            size = size,
            textSizes = newList
        )
        toolsList[mSelectedPosition].toolData = newData
        _textStickerEvent.emit(TextStickerEvent.TextSize(size))
        updateEditorState(toolsList, newData)
    }

    /**
     * Switching shape rebuilds the pattern buttons for the new shape and keeps the previously
     * chosen draw type highlighted by index. For example, if the current draw type maps to
     * position 1, entry 1 of the new list is selected. If the new list is shorter, no entry is
     * selected, and shapeDrawType itself is left unchanged.
     */
    fun onShapeTypeChanged(position: Int) {
        val data = _state.value.toolData
        if(data !is ShapeTool) return
        val newList = data.shapeTypeButtons.mapIndexed { index, shape ->
            shape.copy(isSelected = index == position)
        }
        val shape = getShapeTypeByPosition(position)
        val lastSelected = getPositionByShapeDrawType(data.shapeDrawType)
        val patternList = data.getPatternType(shape).mapIndexed { index, it ->
            it.copy(isSelected = index == lastSelected)
        }
        val newData = data.copy(
            shapeType = shape, shapeTypeButtons = newList, shapePatternList = patternList
        )
        toolsList[mSelectedPosition].toolData = newData
        updateEditorState(toolsList, newData)
    }

    /**
     * Both the draw type and the button list are updated. The full button list is also emitted so
     * a shape sticker can restyle itself.
     */
    fun onShapePatternChanged(position: Int) = fiVmScopeLaunch {
        val data = _state.value.toolData
        if (data !is ShapeTool) {
            return@fiVmScopeLaunch
        }
        val newList = data.shapePatternList.mapIndexed { index, pattern ->
            pattern.copy(isSelected = index == position)
        }
        val newData = data.copy(
            shapeDrawType = getShapeDrawTypeByPosition(position),
            shapePatternList = newList
        )
        toolsList[mSelectedPosition].toolData = newData
        _shapePatternEvent.emit(newList)
        updateEditorState(toolsList, newData)
    }

    /**
     * The size is stored unchanged, without clamping, and is forwarded to the blur sticker.
     */
    fun onBlurSizeChanged(size: Int) = fiVmScopeLaunch {
        val data = _state.value.toolData
        if(data !is BlurTool) return@fiVmScopeLaunch
        val newData = data.copy(size = size)
        toolsList[mSelectedPosition].toolData = newData
        _blurStickerEvent.emit(BlurStickerEvent.BlurSize(size))
        updateEditorState(toolsList, newData)
    }

    /**
     * On success, publishes OnScreenshotSaved carrying both the source image path and the written
     * file path.
     */
    fun onSaveScreenshot(
        outputFile: File,
        bitmap: Bitmap
    ) = fiVmScopeLaunch {
        try {
            // use closes the stream even when compress throws.
            FileOutputStream(outputFile).use { fos ->
                // Compress the bitmap as a JPEG
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, fos)
            }
            updateEditorState(
                state = EditorState.State.OnScreenshotSaved(
                    inputPath = imagePath,
                    outputPath = outputFile.path
                )
            )
        } catch (e: Throwable) {
            val message = "Failed to save bitmap: ${e.message}"
            // The error is logged only when FusionUtils.isDevBuildSDK() returns true.
            if(FusionUtils.isDevBuildSDK())
                Log.e(ImageEditorViewModel::class.simpleName ?: "TAG", message)
        }
    }

    /**
     * Shows or hides the delete options and always clears any tool selection and color controls,
     * leaving currentState as it is.
     */
    fun onDeleteOptionsToggle(
        state: Boolean
    ) {
        // Returns early when asked to hide while no tool is selected and the options are already
        // hidden, since nothing would change.
        if(! state && _state.value.toolData == null && ! showDeleteOptions) return
        mSelectedPosition = -1
        toolsList = toolsList.map { it.copy(isSelected = false) }
        showColors = false
        showColorButton = false
        showDeleteOptions = state
        updateEditorState(
            tools = toolsList, toolData = null, showDeleteOptions = state,
            showColors = false, showColorButton = false
        )
    }

    /**
     * Clears the selection and returns to Idle, but only when a tool is selected. With no tool
     * selected it returns early, so delete options that are showing stay shown.
     */
    fun resetToDefault() {
        if(_state.value.toolData == null) return
        mSelectedPosition = -1
        toolsList = toolsList.map { it.copy(isSelected = false) }
        showColors = false
        showColorButton = false
        showDeleteOptions = false
        updateEditorState(
            tools = toolsList, toolData = null, showDeleteOptions = false,
            showColors = false, showColorButton = false,
            state = EditorState.State.Idle
        )
    }
}
