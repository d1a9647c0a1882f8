/*
 * Turns image-editor UI intents into one published EditorState and a few one-off sticker events.
 * onIntent only puts intents into an unlimited channel, and a single collector started in init
 * takes them out in order. That collector changes private fields: the tool list, the selected
 * index, the visibility flags, the colour tool and the current state. emitState then copies those
 * fields into the StateFlow. Text, blur and insert-sticker changes also go out through shared
 * flows with no replay, so an event emitted while nothing collects is lost. The screenshot intent
 * writes the given bitmap to a file on the IO dispatcher before the loop goes on.
 */
package com.elnorel.v2.presentation.imageeditor

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elnorel.shared.extensions.fiVmScopeLaunch
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.imageeditor.intent.BlurStickerEvent
import com.elnorel.v2.presentation.imageeditor.intent.EditorIntent
import com.elnorel.v2.presentation.imageeditor.intent.InsertStickerEvent
import com.elnorel.v2.presentation.imageeditor.intent.TextStickerEvent
import com.elnorel.v2.presentation.imageeditor.model.BlurTool
import com.elnorel.v2.presentation.imageeditor.model.ColorTool
import com.elnorel.v2.presentation.imageeditor.model.DrawTool
import com.elnorel.v2.presentation.imageeditor.model.EditorTool
import com.elnorel.v2.presentation.imageeditor.model.FusionToggleButton
import com.elnorel.v2.presentation.imageeditor.model.Shape
import com.elnorel.v2.presentation.imageeditor.model.ShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.ShapeTool
import com.elnorel.v2.presentation.imageeditor.model.TextTool
import com.elnorel.v2.presentation.imageeditor.model.getAlignmentByPosition
import com.elnorel.v2.presentation.imageeditor.model.getLinePatternByPosition
import com.elnorel.v2.presentation.imageeditor.model.getPositionByShapeDrawType
import com.elnorel.v2.presentation.imageeditor.model.getShapeDrawTypeByPosition
import com.elnorel.v2.presentation.imageeditor.model.getShapeTypeByPosition
import com.elnorel.v2.presentation.imageeditor.model.getStrokeWidthByPosition
import com.elnorel.v2.presentation.imageeditor.state.EditorState
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.withContext

class ImageEditorViewModel(
    private val imagePath:String,
) : ViewModel() {

    /**
     * Intent positions index this list directly, so the order fixes the mapping: 0 Draw, 1 Type, 2
     * Shape, 3 Blur. The variable is reassigned on selection and reset, while handlers write
     * toolData and isSelected straight into its elements.
     */
    private var toolsList = listOf(
        EditorTool(
            DrawTool(),
            com.elnorel.bugreport.R.drawable.fi_ic_editor_tool_draw,
            "Draw"
        ),
        EditorTool(
            TextTool(),
            com.elnorel.bugreport.R.drawable.fi_ic_editor_tool_text,
            "Type"
        ),
        EditorTool(
            ShapeTool(),
            com.elnorel.bugreport.R.drawable.fi_ic_editor_tool_shape,
            "Shape"
        ),
        EditorTool(
            BlurTool(10),
            com.elnorel.bugreport.R.drawable.fi_ic_editor_tool_blur,
            "Blur"
        ),
    )

    /**
     * Starts at -1, meaning no tool has been picked yet. The first OnToolSelected sets it, and no
     * shown handler sets it back to -1. Default and OnDeleteOptionsToggle only clear the
     * isSelected flags, so emitState keeps publishing the toolData of the last chosen tool.
     */
    var mSelectedPosition = -1
    private var mLastSelectedTool = -1
    /**
     * With an unlimited buffer, send never has to wait for the collector, and intents are kept in
     * the order they arrive.
     */
    private val editorIntent = Channel<EditorIntent>(Channel.UNLIMITED)
    /**
     * This value goes into every emitted state. It stays at ColorChanged or OnScreenshotSaved
     * until Default or OnDeleteOptionsToggle set it back to Idle, so observers see the same state
     * again in later emissions.
     */
    private var currentState : EditorState.State = EditorState.State.Idle
    private var showColors = false
    private var showColorButton = false
    private var showDeleteOptions = false

    /**
     * OnColorChanged replaces this with a copy whose colour list has one selected entry, and
     * emitState publishes it.
     */
    private var currentColorTool: ColorTool = ColorTool()
    /**
     * The first published state is built from the same fields that later handlers change, so the
     * flow starts out matching them.
     */
    private val _state = MutableStateFlow(
        EditorState(
            tools = toolsList,
            imagePath = imagePath,
            colorTool = currentColorTool,
            state = currentState
        )
    )

    val state: StateFlow<EditorState> = _state.asStateFlow()

    /**
     * These default shared flows have no replay and no buffer. emit waits for current subscribers
     * and returns at once if there are none.
     */
    private var _stickerEvent = MutableSharedFlow<InsertStickerEvent>()
    val stickerEvent = _stickerEvent.asSharedFlow()

    private var _textStickerEvent = MutableSharedFlow<TextStickerEvent>()
    val textStickerEvent = _textStickerEvent.asSharedFlow()

    private var _blurStickerEvent = MutableSharedFlow<BlurStickerEvent>()
    val blurStickerEvent = _blurStickerEvent.asSharedFlow()

    private var _shapePatternEvent = MutableSharedFlow<List<FusionToggleButton>>()
    val shapePatternEvent = _shapePatternEvent.asSharedFlow()

    init {
        // The collector must be running before intents arrive, because the channel is the only way
        // onIntent reaches the state.
        handleIntent()
    }

   // Intents are queued in the channel and handled one after another.
   private fun handleIntent() {
       fiVmScopeLaunch {
           editorIntent.consumeAsFlow().collect { intent ->
               when(intent) {
                   is EditorIntent.OnToolSelected -> {
                       // This is the previously selected tool's data, or null before any
                       // selection. For a first pick of Shape, the value is null, which is not a
                       // ColorTool, so a sticker may be inserted.
                       val lastPosition = if (mSelectedPosition == -1) null else toolsList[mSelectedPosition].toolData
                       if (lastPosition !is ColorTool) {
                           // A sticker event is sent only when the intent asks for a new item.
                           // Draw falls into the else branch and sends Empty, and every new shape
                           // starts as a solid-line circle.
                           if(intent.addNewItem) {
                               val event = when (toolsList[intent.position].toolData) {
                                   is TextTool -> {
                                       InsertStickerEvent.TextSticker
                                   }

                                   is ShapeTool -> {
                                       InsertStickerEvent.ShapeSticker(
                                           Shape.Circlular, ShapeDrawType.SolidLine
                                       )
                                   }

                                   is BlurTool -> {
                                       InsertStickerEvent.BlurSticker()
                                   }

                                   else -> {
                                       InsertStickerEvent.Empty
                                   }
                               }
                               emitEvent(event)
                           }
                       }
                       mSelectedPosition = intent.position
                       mLastSelectedTool = intent.position

                       // Each element is copied with isSelected false, so the flag set next lands
                       // on a new object rather than on one held by the last emitted state.
                       toolsList =
                           toolsList
                               .map { x -> x.copy(isSelected = false) }
                       toolsList[intent.position].isSelected = true

                       // At this point the index has just been used for the lookup, so the tool's
                       // type decides the flags. Blur hides both the colour palette and its
                       // button. Other tools show the button but leave showColors as it was.
                       val listData = toolsList[mSelectedPosition].toolData
                       if(mSelectedPosition < 0) {
                           showColors = false
                           showColorButton = false
                       } else{
                           when(listData) {
                               is BlurTool -> {
                                   showColors = false
                                   showColorButton = false
                               }
                               else -> {
                                   showColorButton = true
                               }
                           }
                       }
                       emitState()
                   }
                   is EditorIntent.OnColorToolToggle -> {
                       // Each intent flips the palette's visibility. Two toggles in a row bring it
                       // back to where it started.
                       showColors = !showColors
                       emitState()

                   }
                   is EditorIntent.OnColorChanged -> {
                       // The colour list is read from the published state rather than
                       // currentColorTool. The two match because every emitState copies
                       // currentColorTool in. For position 2, all entries are copied unselected
                       // and then the third is marked selected. A position outside the list throws
                       // inside the collector.
                       val colorTool = _state.value.colorTool
                       val colors = colorTool.colorList.map {
                           x -> x.copy(isSelected = false)
                       }
                       val selectedColor = colors[intent.position]
                       selectedColor.isSelected = true
                       currentColorTool = colorTool.copy(
                           colorList = colors
                       )
                       currentState = EditorState.State.ColorChanged
                       emitState()
                   }
                   is EditorIntent.OnLinePatternChanged -> {
                       // This guard checks the published toolData, which belongs to the tool at
                       // mSelectedPosition. The updated copy is written back into toolsList so the
                       // next emitState publishes it. An intent sent while another tool is shown
                       // does nothing.
                       if(_state.value.toolData is DrawTool) {
                           val tool = _state.value.toolData as DrawTool
                           val buttons = tool.linePatternButtons
                               .map { x -> x.copy(isSelected = false) }
                           buttons[intent.position].isSelected = true
                           toolsList[mSelectedPosition].toolData = tool.copy(
                               linePattern = getLinePatternByPosition(intent.position),
                               linePatternButtons = buttons
                           )
                           emitState()
                       }
                   }
                   is EditorIntent.OnStrokeWidthChanged -> {
                       // Works like the line-pattern handler: the button at the position is marked
                       // and the stroke width is looked up from the same position.
                       if(_state.value.toolData is DrawTool) {
                           val tool = _state.value.toolData as DrawTool
                           val buttons = tool.strokeWidthButtons
                               .map { x -> x.copy(isSelected = false) }
                           buttons[intent.position].isSelected = true
                           toolsList[mSelectedPosition].toolData = tool.copy(
                               strokeWidth = getStrokeWidthByPosition(intent.position),
                               strokeWidthButtons = buttons
                           )
                           emitState()
                       }
                   }
                   is EditorIntent.OnTextAlignment -> {
                       // The alignment is stored in the tool and also sent to the text sticker, so
                       // an existing sticker follows the choice even though it does not read
                       // EditorState.
                       if(_state.value.toolData is TextTool) {
                           val tool = _state.value.toolData as TextTool
                           val buttons = tool.alignmentButtons
                               .map { x -> x.copy(isSelected = false) }
                           buttons[intent.position].isSelected = true

                           val alignment = getAlignmentByPosition(intent.position)

                           toolsList[mSelectedPosition].toolData = tool.copy(
                               alignment = alignment,
                               alignmentButtons = buttons
                           )
                           _textStickerEvent.emit(TextStickerEvent.Alignment(alignment))
                           emitState()
                       }
                   }
                   is EditorIntent.OnTextSize -> {
                       // The size is taken from the chosen button itself rather than a lookup
                       // function. It is then stored in the tool and sent to the text sticker.
                       if(_state.value.toolData is TextTool) {
                           val tool = _state.value.toolData as TextTool
                           val buttons = tool.textSizes
                               .map { x -> x.copy(isSelected = false) }
                           buttons[intent.position].isSelected = true
                           val size = buttons[intent.position].size
                           toolsList[mSelectedPosition].toolData = tool.copy(
                               size = size,
                               textSizes = buttons
                           )
                           _textStickerEvent.emit(TextStickerEvent.TextSize(size))
                           emitState()
                       }

                   }
                   is EditorIntent.OnShapeTypeChanged -> {
                       // Changing the shape keeps the current draw type. It loads the pattern
                       // buttons for the new shape and marks the one whose position matches that
                       // draw type. For example, if the draw type maps to position 1, the second
                       // pattern button of the new shape is selected.
                       if(_state.value.toolData is ShapeTool) {
                           val tool = _state.value.toolData as ShapeTool
                           val buttons = tool.shapeTypeButtons
                               .map { x -> x.copy(isSelected = false) }
                           buttons[intent.position].isSelected = true
                           val shape = getShapeTypeByPosition(intent.position)
                           val shapeDrawTypePosition = getPositionByShapeDrawType(tool.shapeDrawType)
                           var patternButtons = tool.getPatternType(shape)
                           patternButtons = patternButtons
                               .map { x -> x.copy(isSelected = false) }
                           patternButtons[shapeDrawTypePosition].isSelected = true
                           toolsList[mSelectedPosition].toolData = tool.copy(
                               shapeType = shape,
                               shapeTypeButtons = buttons,
                               shapePatternList = patternButtons
                           )
                           emitState()
                       }
                   }
                   is EditorIntent.OnShapePatternChanged -> {
                       // Only the draw type and the pattern selection change here. The shape type
                       // and its buttons keep their values.
                       if(_state.value.toolData is ShapeTool) {
                           val tool = _state.value.toolData as ShapeTool
                           val patternButtons = tool.shapePatternList
                               .map { x -> x.copy(isSelected = false) }
                           patternButtons[intent.position].isSelected = true
                           val drawType = getShapeDrawTypeByPosition(intent.position)
                           toolsList[mSelectedPosition].toolData = tool.copy(
                               shapeDrawType = drawType,
                               shapePatternList = patternButtons
                           )
                           emitState()
                       }
                   }
                   is EditorIntent.OnBlurSize -> {
                       // The new size is passed positionally as the first property of the copied
                       // BlurTool. It is then sent to the blur sticker so an existing sticker can
                       // resize.
                       val data = _state.value.toolData
                       if(data is BlurTool) {
                           toolsList[mSelectedPosition].toolData = data.copy(intent.size)
                           _blurStickerEvent.emit(BlurStickerEvent.BlurSize(intent.size))
                           emitState()
                       }
                   }
                   is EditorIntent.OnSaveScreenshot -> {
                       // Saving runs on the IO dispatcher while the intent loop waits, so later
                       // intents are handled after the file is written. JPEG quality
                       // 30 trades image detail for a smaller file. On failure no state is
                       // emitted, so observers never get OnScreenshotSaved.
                       withContext(Dispatchers.IO) {
                           try{
                               val file = File(intent.outputFile.path)
                               // use closes the stream even when compress or flush throws, and the
                               // catch below then handles the failure.
                               FileOutputStream(file).use { out ->
                                   intent.bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out)
                                   out.flush()
                               }
                               if (FusionUtils.isDevBuildSDK()) {
                                   Log.e(CoroutineScope::class.simpleName ?: "TAG", "Saved to $file")
                               }
                               // Both the path of the original image and the path of the saved
                               // file are published, so observers can tell which input produced
                               // which output.
                               currentState = EditorState.State.OnScreenshotSaved(
                                   inputPath = imagePath,
                                   outputPath = intent.outputFile.path
                               )
                               emitState()
                           }catch (t: Throwable){
                               if (FusionUtils.isDevBuildSDK()) {
                                   Log.e(CoroutineScope::class.simpleName ?: "TAG", "Failed to save the bitmap")
                               }
                               t.printStackTrace()
                           }

                       }
                   }
                   is EditorIntent.Default -> {
                       // This clears all tool highlights and visibility flags but keeps
                       // mSelectedPosition. The emitted state therefore still carries the last
                       // tool's toolData.
                       toolsList = toolsList
                           .map { x -> x.copy(isSelected = false) }
                       currentState = EditorState.State.Idle
                       mLastSelectedTool = -1
                       showColors = false
                       showColorButton = false
                       showDeleteOptions = false
                       emitState()
                   }
                   is EditorIntent.OnDeleteOptionsToggle -> {
                       // This resets the same fields as Default, except that delete-options
                       // visibility comes from the intent instead of always being false.
                       toolsList = toolsList
                           .map { x -> x.copy(isSelected = false) }
                       currentState = EditorState.State.Idle
                       mLastSelectedTool = -1
                       showColors = false
                       showColorButton = false
                       showDeleteOptions = intent.show
                       emitState()
                   }
               }
           }
       }
   }

    /**
     * Used only when a tool is chosen with addNewItem set. It waits until current subscribers have
     * received the event.
     */
    private suspend fun emitEvent(event : InsertStickerEvent) {
        _stickerEvent.emit(event)
    }

     /**
      * Each call rebuilds the state from the private fields. A StateFlow does not re-deliver a
      * value equal to the current one. With no selection, toolData keeps its previous value;
      * otherwise it is taken from the selected tool in toolsList.
      */
     private suspend fun emitState() {
         _state.emit(
             if(mSelectedPosition < 0) {
                 _state.value.copy(
                     tools = toolsList,
                     colorTool = currentColorTool,
                     showColors = showColors,
                     showColorButton = showColorButton,
                     showDeleteOptions = showDeleteOptions,
                     state = currentState
                 )
             }else{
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
         )
    }

    /**
     * Intents are only enqueued here. The loop started in init does all state changes, so the
     * mutable fields are read and written from that one collector.
     */
    fun onIntent(intent: EditorIntent) {
        fiVmScopeLaunch {
            // Sending into the unlimited channel does not wait for the collector, so this launch
            // ends quickly whatever the loop is doing.
            editorIntent.send(intent)
        }
    }
}
