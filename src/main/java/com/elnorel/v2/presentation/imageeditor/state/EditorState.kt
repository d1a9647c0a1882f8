/*
 * Snapshot of the image editor screen: the tool list, the active tool data, color and
 * delete-option visibility flags, and a State value telling the screen what just happened.
 */
package com.elnorel.v2.presentation.imageeditor.state

import com.elnorel.v2.presentation.imageeditor.model.ColorTool
import com.elnorel.v2.presentation.imageeditor.model.DrawTool
import com.elnorel.v2.presentation.imageeditor.model.EditorTool
import com.elnorel.v2.presentation.imageeditor.model.IEditorTool

data class EditorState(
    val tools:List<EditorTool>? = null,
    val toolData:IEditorTool? = null,

    val imagePath:String? = null,
    val colorTool: ColorTool,
    val showColors:Boolean = false,
    val showColorButton:Boolean = false,
    val showDeleteOptions:Boolean = false,
    val state:State
) {

    fun isDefaultState():Boolean{
        // Null tools yield false, because the null-safe call gives null and null == true is false;
        // an empty list, or one with nothing selected, gives true.
        return tools?.none { it.isSelected } == true
    }

    fun isDrawTool():Boolean {
        return tools?.filter { editorTool ->
            editorTool.isSelected
        }?.map {
            it.toolData
        }?.filterIsInstance<DrawTool>()
            ?.isNotEmpty() ?: false
    }


    fun isNotDrawTool():Boolean{
        return !isDrawTool()
    }

    sealed class State {
        object Idle : State()
        object ColorChanged:State()
        data class OnScreenshotSaved(val inputPath: String,val outputPath:String):State()
    }
}
