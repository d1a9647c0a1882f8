/*
 * Editor tool data holding one integer size, usable as an IEditorTool.
 */
package com.elnorel.v2complaint.presentation.imageeditor.model

data class BlurTool(val size : Int) : IEditorTool {

}
