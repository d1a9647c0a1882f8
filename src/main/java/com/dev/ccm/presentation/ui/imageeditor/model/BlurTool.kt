/*
 * Holds a mutable blur size as one kind of editor tool data.
 */
package com.dev.ccm.presentation.ui.imageeditor.model

data class BlurTool(
    var size: Int) : IEditorTool
